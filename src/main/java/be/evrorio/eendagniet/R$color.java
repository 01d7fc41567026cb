package be.evrorio.eendagniet;

/**
 * Each constant is a resource ID, not a color value, so pass it to a resource lookup such as
 * getColor rather than using it as an ARGB int. An ID follows the 0xPPTTEEEE layout: package byte
 * 0x7f, type byte 0x0d, then a 16-bit entry index.
 */
public final class R$color {
    /**
     * Only the low 16 bits differ within this class. For example, 0x7f0d0088 is entry 0x0088 of
     * type 0x0d, and no two fields here share an ID.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d0088;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d0089;
    public static final int abc_color_highlight_material = 0x7f0d008a;
    /**
     * IDs are not ordered by name. This field has entry 0x0000 while its neighbours sit near
     * 0x0088, so code must not assume alphabetical or contiguous IDs when iterating or comparing.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d008b;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d008c;
    public static final int abc_primary_text_material_dark = 0x7f0d008d;
    public static final int abc_primary_text_material_light = 0x7f0d008e;
    public static final int abc_search_url_text = 0x7f0d008f;
    public static final int abc_search_url_text_normal = 0x7f0d0001;
    public static final int abc_search_url_text_pressed = 0x7f0d0002;
    public static final int abc_search_url_text_selected = 0x7f0d0003;
    public static final int abc_secondary_text_material_dark = 0x7f0d0090;
    public static final int abc_secondary_text_material_light = 0x7f0d0091;
    public static final int accent_material_dark = 0x7f0d0004;
    public static final int accent_material_light = 0x7f0d0005;
    public static final int actionbar_background = 0x7f0d0006;
    public static final int actionbar_background_transparent_66 = 0x7f0d0007;
    public static final int actionbar_background_transparent_99 = 0x7f0d0008;
    public static final int actionbar_title = 0x7f0d0009;
    public static final int activity_color_beveiligingsplan = 0x7f0d000a;
    public static final int activity_color_risicoanalyse = 0x7f0d000b;
    public static final int activity_color_risicoanalyse_tint2 = 0x7f0d000c;
    public static final int activity_color_tips_and_info = 0x7f0d000d;
    public static final int activity_color_valuables = 0x7f0d000e;
    public static final int background_floating_material_dark = 0x7f0d000f;
    public static final int background_floating_material_light = 0x7f0d0010;
    public static final int background_material_dark = 0x7f0d0011;
    public static final int background_material_light = 0x7f0d0012;
    public static final int background_tab_pressed = 0x7f0d0013;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d0014;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0015;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0016;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0017;
    public static final int bright_foreground_material_dark = 0x7f0d0018;
    public static final int bright_foreground_material_light = 0x7f0d0019;
    public static final int button_material_dark = 0x7f0d001a;
    public static final int button_material_light = 0x7f0d001b;
    public static final int card_background = 0x7f0d001c;
    public static final int card_button_text = 0x7f0d001d;
    public static final int card_detailing = 0x7f0d001e;
    public static final int card_footer_button_pressed = 0x7f0d001f;
    public static final int card_footer_button_selected = 0x7f0d0020;
    public static final int card_header_text = 0x7f0d0021;
    public static final int card_shadow_1 = 0x7f0d0022;
    public static final int card_shadow_2 = 0x7f0d0023;
    public static final int common_action_bar_splitter = 0x7f0d0024;
    public static final int common_signin_btn_dark_text_default = 0x7f0d0025;
    public static final int common_signin_btn_dark_text_disabled = 0x7f0d0026;
    public static final int common_signin_btn_dark_text_focused = 0x7f0d0027;
    public static final int common_signin_btn_dark_text_pressed = 0x7f0d0028;
    public static final int common_signin_btn_default_background = 0x7f0d0029;
    public static final int common_signin_btn_light_text_default = 0x7f0d002a;
    public static final int common_signin_btn_light_text_disabled = 0x7f0d002b;
    public static final int common_signin_btn_light_text_focused = 0x7f0d002c;
    public static final int common_signin_btn_light_text_pressed = 0x7f0d002d;
    /**
     * This entry (0x0092) and the others from 0x0088 upward follow the plain colors in numbering.
     * Treat it only as an opaque ID, and resolve it through the resource system like any other.
     */
    public static final int common_signin_btn_text_dark = 0x7f0d0092;
    public static final int common_signin_btn_text_light = 0x7f0d0093;
    public static final int default_circle_indicator_fill_color = 0x7f0d002e;
    public static final int default_circle_indicator_page_color = 0x7f0d002f;
    public static final int default_circle_indicator_stroke_color = 0x7f0d0030;
    public static final int default_line_indicator_selected_color = 0x7f0d0031;
    public static final int default_line_indicator_unselected_color = 0x7f0d0032;
    public static final int default_title_indicator_footer_color = 0x7f0d0033;
    public static final int default_title_indicator_selected_color = 0x7f0d0034;
    public static final int default_title_indicator_text_color = 0x7f0d0035;
    public static final int default_underline_indicator_selected_color = 0x7f0d0036;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d0037;
    public static final int dim_foreground_disabled_material_light = 0x7f0d0038;
    public static final int dim_foreground_material_dark = 0x7f0d0039;
    public static final int dim_foreground_material_light = 0x7f0d003a;
    public static final int drawer_background = 0x7f0d003b;
    public static final int een_dag_niet = 0x7f0d003c;
    public static final int een_dag_niet_darker = 0x7f0d003d;
    public static final int een_dag_niet_lighter = 0x7f0d003e;
    public static final int facebook_blueblueblue = 0x7f0d003f;
    public static final int foreground_material_dark = 0x7f0d0040;
    public static final int foreground_material_light = 0x7f0d0041;
    public static final int highlighted_text_material_dark = 0x7f0d0042;
    public static final int highlighted_text_material_light = 0x7f0d0043;
    public static final int hint_foreground_material_dark = 0x7f0d0044;
    public static final int hint_foreground_material_light = 0x7f0d0045;
    public static final int material_blue_grey_800 = 0x7f0d0046;
    public static final int material_blue_grey_900 = 0x7f0d0047;
    public static final int material_blue_grey_950 = 0x7f0d0048;
    public static final int material_deep_teal_200 = 0x7f0d0049;
    public static final int material_deep_teal_500 = 0x7f0d004a;
    public static final int material_grey_100 = 0x7f0d004b;
    public static final int material_grey_300 = 0x7f0d004c;
    public static final int material_grey_50 = 0x7f0d004d;
    public static final int material_grey_600 = 0x7f0d004e;
    public static final int material_grey_800 = 0x7f0d004f;
    public static final int material_grey_850 = 0x7f0d0050;
    public static final int material_grey_900 = 0x7f0d0051;
    public static final int pastel_alizarin = 0x7f0d0052;
    public static final int pastel_amethyst = 0x7f0d0053;
    public static final int pastel_asbestos = 0x7f0d0054;
    public static final int pastel_belize_hole = 0x7f0d0055;
    public static final int pastel_carrot = 0x7f0d0056;
    public static final int pastel_clouds = 0x7f0d0057;
    public static final int pastel_concrete = 0x7f0d0058;
    public static final int pastel_emerald = 0x7f0d0059;
    public static final int pastel_emerald_transparent = 0x7f0d005a;
    public static final int pastel_green_sea = 0x7f0d005b;
    public static final int pastel_midnight_blue = 0x7f0d005c;
    public static final int pastel_nephritis = 0x7f0d005d;
    public static final int pastel_orange = 0x7f0d005e;
    public static final int pastel_peter_river = 0x7f0d005f;
    public static final int pastel_pomegranate = 0x7f0d0060;
    public static final int pastel_pomegranate_transparent = 0x7f0d0061;
    public static final int pastel_pumpkin = 0x7f0d0062;
    public static final int pastel_silver = 0x7f0d0063;
    public static final int pastel_sun_flower = 0x7f0d0064;
    public static final int pastel_wet_asphalt = 0x7f0d0065;
    public static final int pastel_wisteria = 0x7f0d0066;
    public static final int primary = 0x7f0d0067;
    public static final int primary_dark_material_dark = 0x7f0d0068;
    public static final int primary_dark_material_light = 0x7f0d0069;
    public static final int primary_darker = 0x7f0d006a;
    public static final int primary_light = 0x7f0d006b;
    public static final int primary_material_dark = 0x7f0d006c;
    public static final int primary_material_light = 0x7f0d006d;
    public static final int primary_text_default_material_dark = 0x7f0d006e;
    public static final int primary_text_default_material_light = 0x7f0d006f;
    public static final int primary_text_disabled_material_dark = 0x7f0d0070;
    public static final int primary_text_disabled_material_light = 0x7f0d0071;
    public static final int ripple_material_dark = 0x7f0d0072;
    public static final int ripple_material_light = 0x7f0d0073;
    public static final int secondary_text_default_material_dark = 0x7f0d0074;
    public static final int secondary_text_default_material_light = 0x7f0d0075;
    public static final int secondary_text_disabled_material_dark = 0x7f0d0076;
    public static final int secondary_text_disabled_material_light = 0x7f0d0077;
    public static final int selector_focused = 0x7f0d0078;
    public static final int selector_pressed = 0x7f0d0079;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d007a;
    public static final int switch_thumb_disabled_material_light = 0x7f0d007b;
    public static final int switch_thumb_material_dark = 0x7f0d0094;
    public static final int switch_thumb_material_light = 0x7f0d0095;
    public static final int switch_thumb_normal_material_dark = 0x7f0d007c;
    public static final int switch_thumb_normal_material_light = 0x7f0d007d;
    public static final int theme_background = 0x7f0d007e;
    public static final int theme_background_transparent = 0x7f0d007f;
    public static final int vpi__background_holo_dark = 0x7f0d0080;
    public static final int vpi__background_holo_light = 0x7f0d0081;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0d0082;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0d0083;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0d0084;
    public static final int vpi__bright_foreground_holo_light = 0x7f0d0085;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0d0086;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0d0087;
    /**
     * The highest entry in this class is 0x0097, which is 152 IDs from 0x0000. A value outside
     * 0x7f0d0000..0x7f0d0097 did not come from this class.
     */
    public static final int vpi__dark_theme = 0x7f0d0096;
    public static final int vpi__light_theme = 0x7f0d0097;
}
