package be.evrorio.eendagniet;

/**
 * Each constant is a dimension resource ID, not a size in pixels. Resolve it with getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset against the current Resources, so density and
 * configuration apply. The type byte here is 0x09, as in 0x7f09xxxx.
 */
public final class R$dimen {
    /**
     * The 16-bit entry index is not alphabetical. This ID ends in 0x0010, while the next field
     * ends in 0x0017 and the one after that in 0x0001.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f090010;
    public static final int abc_action_bar_default_height = 0x7f090017;
    public static final int abc_action_bar_default_height_material = 0x7f090001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f090011;
    public static final int abc_action_bar_default_padding_start_material = 0x7f090012;
    public static final int abc_action_bar_icon_vertical_padding = 0x7f090018;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f090019;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001a;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001b;
    public static final int abc_action_bar_progress_bar_size = 0x7f090002;
    public static final int abc_action_bar_stacked_max_height = 0x7f09001c;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f09001d;
    public static final int abc_action_bar_subtitle_bottom_margin = 0x7f09001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09001f;
    public static final int abc_action_bar_subtitle_text_size = 0x7f090020;
    public static final int abc_action_bar_subtitle_top_margin = 0x7f090021;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090022;
    public static final int abc_action_bar_title_text_size = 0x7f090023;
    public static final int abc_action_button_min_height_material = 0x7f090024;
    public static final int abc_action_button_min_width_material = 0x7f090025;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090026;
    /**
     * Entry 0x0000 is a real ID here, not a "missing" marker. Only the full 0x7f090000 is
     * meaningful, so do not test the low bits for zero to detect an unset field.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090027;
    public static final int abc_button_inset_vertical_material = 0x7f090028;
    public static final int abc_button_padding_horizontal_material = 0x7f090029;
    public static final int abc_button_padding_vertical_material = 0x7f09002a;
    public static final int abc_config_prefDialogWidth = 0x7f090005;
    public static final int abc_control_corner_material = 0x7f09002b;
    public static final int abc_control_inset_material = 0x7f09002c;
    public static final int abc_control_padding_material = 0x7f09002d;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f09002e;
    public static final int abc_dialog_min_width_major = 0x7f09002f;
    public static final int abc_dialog_min_width_minor = 0x7f090030;
    public static final int abc_dialog_padding_material = 0x7f090031;
    public static final int abc_dialog_padding_top_material = 0x7f090032;
    /**
     * This is declared as a dimension resource even though the name says alpha. Read it through
     * the Resources lookup that matches how it is declared in the resource files, not by casting
     * the ID.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f090033;
    public static final int abc_disabled_alpha_material_light = 0x7f090034;
    public static final int abc_dropdownitem_icon_width = 0x7f090035;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090036;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090037;
    public static final int abc_edit_text_inset_bottom_material = 0x7f090038;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f090039;
    public static final int abc_edit_text_inset_top_material = 0x7f09003a;
    public static final int abc_floating_window_z = 0x7f09003b;
    public static final int abc_list_item_padding_horizontal_material = 0x7f09003c;
    public static final int abc_panel_menu_list_width = 0x7f09003d;
    public static final int abc_search_view_preferred_width = 0x7f09003e;
    public static final int abc_search_view_text_min_width = 0x7f090006;
    public static final int abc_switch_padding = 0x7f090016;
    public static final int abc_text_size_body_1_material = 0x7f09003f;
    public static final int abc_text_size_body_2_material = 0x7f090040;
    public static final int abc_text_size_button_material = 0x7f090041;
    public static final int abc_text_size_caption_material = 0x7f090042;
    public static final int abc_text_size_display_1_material = 0x7f090043;
    public static final int abc_text_size_display_2_material = 0x7f090044;
    public static final int abc_text_size_display_3_material = 0x7f090045;
    public static final int abc_text_size_display_4_material = 0x7f090046;
    public static final int abc_text_size_headline_material = 0x7f090047;
    public static final int abc_text_size_large_material = 0x7f090048;
    public static final int abc_text_size_medium_material = 0x7f090049;
    public static final int abc_text_size_menu_material = 0x7f09004a;
    public static final int abc_text_size_small_material = 0x7f09004b;
    public static final int abc_text_size_subhead_material = 0x7f09004c;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
    public static final int abc_text_size_title_material = 0x7f09004d;
    public static final int abc_text_size_title_material_toolbar = 0x7f090004;
    public static final int activity_horizontal_margin = 0x7f09004e;
    public static final int activity_vertical_margin = 0x7f09004f;
    public static final int big_title = 0x7f090050;
    public static final int card_activity_horizontal_margin = 0x7f090051;
    public static final int card_activity_vertical_margin = 0x7f090052;
    public static final int card_description_size = 0x7f090053;
    public static final int card_footer_text_size = 0x7f090054;
    public static final int card_padding = 0x7f090055;
    public static final int card_title_size = 0x7f090056;
    public static final int checkeablecard_subtitle = 0x7f090057;
    public static final int checkeablecard_title = 0x7f090058;
    public static final int checklist_group_title_text_size = 0x7f090059;
    public static final int default_circle_indicator_gap_width = 0x7f09005a;
    public static final int default_circle_indicator_radius = 0x7f09005b;
    public static final int default_circle_indicator_stroke_width = 0x7f09005c;
    public static final int default_gap = 0x7f09005d;
    public static final int default_line_indicator_gap_width = 0x7f09005e;
    public static final int default_line_indicator_line_width = 0x7f09005f;
    public static final int default_line_indicator_stroke_width = 0x7f090060;
    public static final int default_title_indicator_clip_padding = 0x7f090061;
    public static final int default_title_indicator_footer_indicator_height = 0x7f090062;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f090063;
    public static final int default_title_indicator_footer_line_height = 0x7f090064;
    public static final int default_title_indicator_footer_padding = 0x7f090065;
    public static final int default_title_indicator_text_size = 0x7f090066;
    public static final int default_title_indicator_title_padding = 0x7f090067;
    public static final int default_title_indicator_top_padding = 0x7f090068;
    public static final int dialog_fixed_height_major = 0x7f090007;
    public static final int dialog_fixed_height_minor = 0x7f090008;
    public static final int dialog_fixed_width_major = 0x7f090009;
    public static final int dialog_fixed_width_minor = 0x7f09000a;
    public static final int dialog_title_text_size = 0x7f090069;
    public static final int disabled_alpha_material_dark = 0x7f09006a;
    public static final int disabled_alpha_material_light = 0x7f09006b;
    public static final int drawer_header_height = 0x7f09006c;
    public static final int drawer_map_size = 0x7f09006d;
    public static final int drawer_padding_circle = 0x7f09006e;
    public static final int drawer_title_textsize = 0x7f09000b;
    public static final int flat_button_textsize = 0x7f09006f;
    public static final int flet_hint_margin = 0x7f090013;
    public static final int flet_hint_text_padding_horizontal = 0x7f090014;
    public static final int flet_hint_text_size = 0x7f090015;
    public static final int giant_title = 0x7f090070;
    public static final int highlight_alpha_material_colored = 0x7f090071;
    public static final int highlight_alpha_material_dark = 0x7f090072;
    public static final int highlight_alpha_material_light = 0x7f090073;
    public static final int intro_menu_item_description_size = 0x7f090074;
    public static final int intro_menu_item_icon_size = 0x7f090075;
    public static final int intro_menu_item_title_size = 0x7f090076;
    public static final int intro_postalcode_entry_width = 0x7f090077;
    public static final int medium_title = 0x7f090078;
    public static final int notification_large_icon_height = 0x7f090079;
    public static final int notification_large_icon_width = 0x7f09007a;
    public static final int notification_subtext_size = 0x7f09007b;
    public static final int pin_entry_faux_pin_size = 0x7f09000c;
    public static final int pin_entry_faux_pin_textsize = 0x7f09000d;
    public static final int sober_list_item_icon_size = 0x7f09007c;
    public static final int sober_list_item_text_size = 0x7f09007d;
    public static final int sober_tip_small_text_size = 0x7f09007e;
    public static final int sober_tip_text_size = 0x7f09007f;
    public static final int sober_tip_title_small_text_size = 0x7f090080;
    public static final int sober_tip_title_text_size = 0x7f090081;
    public static final int sober_title_padding = 0x7f090082;
    public static final int splash_menu_divider_padding = 0x7f090083;
    public static final int splash_menu_item_icon = 0x7f09000e;
    public static final int splash_menu_item_padding = 0x7f090084;
    public static final int splash_menu_item_text = 0x7f09000f;
    public static final int splash_menu_padding = 0x7f090085;
    public static final int text_size_regular = 0x7f090086;
    public static final int text_size_small = 0x7f090087;
    public static final int text_size_smaller = 0x7f090088;
    public static final int tiny_title = 0x7f090089;
    public static final int title = 0x7f09008a;
    public static final int valuable_grid_item_menu_icon_padding = 0x7f09008b;
    public static final int valuable_grid_item_menu_icon_size = 0x7f09008c;
    /**
     * The highest entry in this class is 0x008d. Every ID here lies in 0x7f090000..0x7f09008d, and
     * no two fields share a value.
     */
    public static final int valuables_item_margin = 0x7f09008d;
}
