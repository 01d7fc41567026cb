package be.evrorio.eendagniet;

/**
 * Holds one int identifier per string resource. The values climb by exactly one from line to line,
 * starting at 2131165184, so an entry's offset in the block is its value minus that start. Each
 * field is a static final int set to a literal, which makes it a compile-time constant: Java
 * copies the number into every class that reads it. If any value here changes, every class that
 * uses it must be recompiled, or it keeps the old number. The class is final and holds only
 * constants, so it is only read, never extended or instantiated for state.
 */
public final class R$string {
  /**
   * This is the first entry and the base of the run. Its value, 2131165184, is the lowest in the
   * block, and every other field is this number plus its position. For example,
   * abc_action_bar_home_description is 2131165185, offset 1.
   */
  public static final int com_crashlytics_android_build_id = 2131165184;
  /**
   * The abc_ group follows in consecutive slots, 2131165185 through 2131165201. Inserting a field
   * between existing ones without shifting the later values would break the one-step rule the rest
   * of the block keeps.
   */
  public static final int abc_action_bar_home_description = 2131165185;
  public static final int abc_action_bar_home_description_format = 2131165186;
  public static final int abc_action_bar_home_subtitle_description_format = 2131165187;
  public static final int abc_action_bar_up_description = 2131165188;
  public static final int abc_action_menu_overflow_description = 2131165189;
  public static final int abc_action_mode_done = 2131165190;
  public static final int abc_activity_chooser_view_see_all = 2131165191;
  public static final int abc_activitychooserview_choose_application = 2131165192;
  public static final int abc_search_hint = 2131165193;
  public static final int abc_searchview_description_clear = 2131165194;
  public static final int abc_searchview_description_query = 2131165195;
  public static final int abc_searchview_description_search = 2131165196;
  public static final int abc_searchview_description_submit = 2131165197;
  public static final int abc_searchview_description_voice = 2131165198;
  public static final int abc_shareactionprovider_share_with = 2131165199;
  public static final int abc_shareactionprovider_share_with_application = 2131165200;
  public static final int abc_toolbar_collapse_description = 2131165201;
  /**
   * The common_ group runs from 2131165202 to 2131165233. Its names follow the Google Play
   * services and Android Wear wording, but the values sit in the same single run as the app's own
   * strings.
   */
  public static final int common_android_wear_notification_needs_update_text = 2131165202;
  public static final int common_android_wear_update_text = 2131165203;
  public static final int common_android_wear_update_title = 2131165204;
  public static final int common_google_play_services_api_unavailable_text = 2131165205;
  public static final int common_google_play_services_enable_button = 2131165206;
  public static final int common_google_play_services_enable_text = 2131165207;
  public static final int common_google_play_services_enable_title = 2131165208;
  public static final int common_google_play_services_error_notification_requested_by_msg = 2131165209;
  public static final int common_google_play_services_install_button = 2131165210;
  public static final int common_google_play_services_install_text_phone = 2131165211;
  public static final int common_google_play_services_install_text_tablet = 2131165212;
  public static final int common_google_play_services_install_title = 2131165213;
  public static final int common_google_play_services_invalid_account_text = 2131165214;
  public static final int common_google_play_services_invalid_account_title = 2131165215;
  public static final int common_google_play_services_needs_enabling_title = 2131165216;
  public static final int common_google_play_services_network_error_text = 2131165217;
  public static final int common_google_play_services_network_error_title = 2131165218;
  public static final int common_google_play_services_notification_needs_update_title = 2131165219;
  public static final int common_google_play_services_notification_ticker = 2131165220;
  public static final int common_google_play_services_sign_in_failed_text = 2131165221;
  public static final int common_google_play_services_sign_in_failed_title = 2131165222;
  public static final int common_google_play_services_unknown_issue = 2131165223;
  public static final int common_google_play_services_unsupported_text = 2131165224;
  public static final int common_google_play_services_unsupported_title = 2131165225;
  public static final int common_google_play_services_update_button = 2131165226;
  public static final int common_google_play_services_update_text = 2131165227;
  public static final int common_google_play_services_update_title = 2131165228;
  public static final int common_google_play_services_updating_text = 2131165229;
  public static final int common_google_play_services_updating_title = 2131165230;
  public static final int common_open_on_phone = 2131165231;
  public static final int common_signin_button_text = 2131165232;
  public static final int common_signin_button_text_long = 2131165233;
  /**
   * This is the last entry before the app-named strings. The next value, 2131165235, continues the
   * count with no gap.
   */
  public static final int status_bar_notification_info_overflow = 2131165234;
  /**
   * The app's own string identifiers start here at 2131165235. The names below mix Dutch and
   * English and are used exactly as they stand. Lookups depend only on the field name and number,
   * never on the wording.
   */
  public static final int aanvraag_via_policeonweb_be = 2131165235;
  public static final int add = 2131165236;
  public static final int advisor_email_subject = 2131165237;
  public static final int advisor_link = 2131165238;
  public static final int app_name = 2131165239;
  public static final int cancel = 2131165240;
  public static final int change_postal_code = 2131165241;
  public static final int confirm = 2131165242;
  public static final int contact = 2131165243;
  public static final int diefstalpreventieadviseur = 2131165244;
  public static final int edit = 2131165245;
  public static final int elektronische_maatregelen = 2131165246;
  public static final int error_pictures_missing = 2131165247;
  public static final int error_title_required = 2131165248;
  public static final int exporteren = 2131165249;
  public static final int facebook = 2131165250;
  public static final int forgot = 2131165251;
  public static final int intro_choose_submunicipal = 2131165252;
  public static final int intro_enter_zipcode = 2131165253;
  public static final int intro_registratiemap = 2131165254;
  public static final int invalid_zipcode = 2131165255;
  public static final int link_besafe_be = 2131165256;
  public static final int link_diefstalpreventie_hasselt = 2131165257;
  public static final int link_een_dag_niet_be = 2131165258;
  public static final int link_facebook = 2131165259;
  public static final int link_minfin_fgov_be = 2131165260;
  public static final int link_policeonweb_be = 2131165261;
  public static final int link_twitter = 2131165262;
  public static final int loading_advisors = 2131165263;
  public static final int new_valuables_cancel = 2131165264;
  public static final int new_valuables_title = 2131165265;
  public static final int next = 2131165266;
  public static final int no = 2131165267;
  public static final int no_valuable_type_selected = 2131165268;
  public static final int previous = 2131165269;
  public static final int region = 2131165270;
  public static final int registratie_via_policeonweb_be = 2131165271;
  public static final int reset = 2131165272;
  public static final int reset_password_warning = 2131165273;
  public static final int reset_pin = 2131165274;
  public static final int reset_pin_warning = 2131165275;
  /**
   * The risico_ fields are split into two runs, 2131165276 through 2131165283 and then 2131165284.
   * risico_superhigh comes after risico_question_building_type, so the order follows the names as
   * sorted, not the levels from low to high.
   */
  public static final int risico_class = 2131165276;
  public static final int risico_error_required = 2131165277;
  public static final int risico_high = 2131165278;
  public static final int risico_low = 2131165279;
  public static final int risico_normal = 2131165280;
  public static final int risico_option_type_appartment = 2131165281;
  public static final int risico_option_type_house = 2131165282;
  public static final int risico_question_building_type = 2131165283;
  public static final int risico_superhigh = 2131165284;
  public static final int save = 2131165285;
  public static final int security_help = 2131165286;
  public static final int security_measures_error_no_categories_selected = 2131165287;
  public static final int select_type_of_valuable = 2131165288;
  public static final int share = 2131165289;
  public static final int show_tips = 2131165290;
  public static final int sober_electronical_measures_alarm = 2131165291;
  public static final int sober_electronical_measures_alarm_controleer = 2131165292;
  public static final int sober_electronical_measures_alarm_controleer_text = 2131165293;
  public static final int sober_electronical_measures_alarm_vermeld = 2131165294;
  public static final int sober_electronical_measures_detection_types = 2131165295;
  public static final int sober_electronical_measures_intro = 2131165296;
  public static final int sober_electronical_measures_memo = 2131165297;
  public static final int sober_electronical_measures_onderhoud = 2131165298;
  public static final int sober_electronical_measures_onderhoud_text = 2131165299;
  public static final int sober_electronical_measures_registration = 2131165300;
  public static final int sober_electronical_measures_tip = 2131165301;
  public static final int sober_electronical_measures_tip_text = 2131165302;
  public static final int sober_electronical_measures_title = 2131165303;
  public static final int sober_electronical_measures_when = 2131165304;
  public static final int sober_electronical_measures_when_text = 2131165305;
  public static final int sober_electronical_measures_who = 2131165306;
  public static final int sober_electronical_measures_who_text = 2131165307;
  /**
   * There are two sober_ families side by side, sober_electronical_measures_ and
   * sober_security_measures_. They occupy 2131165291 through 2131165311, with sober_title last at
   * 2131165311.
   */
  public static final int sober_security_measures_result_none = 2131165308;
  public static final int sober_security_measures_result_primary_secondary = 2131165309;
  public static final int sober_security_measures_select_category_title = 2131165310;
  public static final int sober_title = 2131165311;
  public static final int splash_menu_beveiligingsplan = 2131165312;
  public static final int splash_menu_beveiligingsplan_description = 2131165313;
  public static final int splash_menu_registratiemap = 2131165314;
  public static final int splash_menu_registratiemap_description = 2131165315;
  public static final int splash_menu_risicoanalyse = 2131165316;
  public static final int splash_menu_risicoanalyse_description = 2131165317;
  public static final int splash_menu_tipseninfo = 2131165318;
  public static final int splash_menu_tipseninfo_description = 2131165319;
  public static final int tips = 2131165320;
  public static final int tips_and_info_diefstaladviseur_diefstalpreventie = 2131165321;
  public static final int tips_and_info_taxreduction = 2131165322;
  public static final int tips_and_info_taxreduction_besafe_be = 2131165323;
  public static final int tips_and_info_taxreduction_bonus_description = 2131165324;
  public static final int tips_and_info_taxreduction_bonus_title = 2131165325;
  public static final int tips_and_info_taxreduction_conditions = 2131165326;
  public static final int tips_and_info_taxreduction_een_dag_niet_be = 2131165327;
  public static final int tips_and_info_taxreduction_intro = 2131165328;
  public static final int tips_and_info_taxreduction_links = 2131165329;
  public static final int tips_and_info_taxreduction_materials = 2131165330;
  public static final int tips_and_info_taxreduction_minfin_fgov = 2131165331;
  public static final int tips_een_dag_niet = 2131165332;
  public static final int tips_een_dag_niet_2 = 2131165333;
  public static final int tips_inbraakpreventieadviseur_about = 2131165334;
  public static final int tips_inbraakpreventieadviseur_about_text = 2131165335;
  public static final int tips_vakantietoezicht = 2131165336;
  public static final int tips_vakantietoezicht_text = 2131165337;
  public static final int tips_vakantietoezicht_tips = 2131165338;
  public static final int tips_vakantietoezicht_tips_text = 2131165339;
  public static final int title = 2131165340;
  public static final int title_required = 2131165341;
  public static final int try_again = 2131165342;
  public static final int twitter = 2131165343;
  public static final int valuable_add_picture = 2131165344;
  public static final int valuable_bicycle = 2131165345;
  public static final int valuable_confirm = 2131165346;
  public static final int valuable_delete_confirm = 2131165347;
  public static final int valuable_delete_picture_confirm = 2131165348;
  public static final int valuable_meta = 2131165349;
  public static final int valuable_pictures = 2131165350;
  public static final int valuable_save = 2131165351;
  public static final int valuable_type = 2131165352;
  /**
   * valuable_type_all, at 2131165353, is one member of the valuable_type_ run, which ends at
   * 2131165358. It shares the same spacing as its neighbors and is never set apart from them.
   */
  public static final int valuable_type_all = 2131165353;
  public static final int valuable_type_antique = 2131165354;
  public static final int valuable_type_bejeweld = 2131165355;
  public static final int valuable_type_bicycle = 2131165356;
  public static final int valuable_type_object = 2131165357;
  public static final int valuable_type_vehicle = 2131165358;
  public static final int valuable_warranty = 2131165359;
  public static final int valuable_yearofpurchase = 2131165360;
  public static final int valuables_add_new = 2131165361;
  public static final int valuables_add_valuable = 2131165362;
  public static final int valuables_antiques = 2131165363;
  public static final int valuables_artist = 2131165364;
  public static final int valuables_brand = 2131165365;
  public static final int valuables_caster = 2131165366;
  public static final int valuables_chassis = 2131165367;
  public static final int valuables_color = 2131165368;
  public static final int valuables_dateregistration = 2131165369;
  public static final int valuables_depth = 2131165370;
  public static final int valuables_description = 2131165371;
  public static final int valuables_designerbrand = 2131165372;
  public static final int valuables_diameter = 2131165373;
  public static final int valuables_dimension_weight = 2131165374;
  public static final int valuables_empty = 2131165375;
  public static final int valuables_engraved = 2131165376;
  public static final int valuables_engravednumber = 2131165377;
  /**
   * The valuables_export_ fields cover the states busy, email_invalid, failed, finished, message
   * and not_yet, in slots 2131165378 through 2131165383, one apart.
   */
  public static final int valuables_export_busy = 2131165378;
  public static final int valuables_export_email_invalid = 2131165379;
  public static final int valuables_export_failed = 2131165380;
  public static final int valuables_export_finished = 2131165381;
  public static final int valuables_export_message = 2131165382;
  public static final int valuables_export_not_yet = 2131165383;
  public static final int valuables_fabricationnumber = 2131165384;
  public static final int valuables_factory = 2131165385;
  public static final int valuables_foot_border = 2131165386;
  public static final int valuables_fuel = 2131165387;
  public static final int valuables_geo_origin = 2131165388;
  public static final int valuables_gps = 2131165389;
  public static final int valuables_hallmark = 2131165390;
  public static final int valuables_height = 2131165391;
  public static final int valuables_hifi = 2131165392;
  public static final int valuables_inscriptions = 2131165393;
  public static final int valuables_jewel_description = 2131165394;
  public static final int valuables_juwiel = 2131165395;
  public static final int valuables_kind = 2131165396;
  public static final int valuables_length = 2131165397;
  public static final int valuables_licenceplate = 2131165398;
  public static final int valuables_lining = 2131165399;
  public static final int valuables_marks = 2131165400;
  public static final int valuables_material = 2131165401;
  public static final int valuables_model = 2131165402;
  public static final int valuables_no_valuables = 2131165403;
  public static final int valuables_numberofdoors = 2131165404;
  public static final int valuables_object = 2131165405;
  public static final int valuables_publisher = 2131165406;
  public static final int valuables_rockdescription = 2131165407;
  public static final int valuables_serial_number = 2131165408;
  public static final int valuables_set_pin = 2131165409;
  public static final int valuables_set_pin_warning = 2131165410;
  public static final int valuables_signature = 2131165411;
  public static final int valuables_special = 2131165412;
  public static final int valuables_stamp = 2131165413;
  public static final int valuables_stamp_description = 2131165414;
  public static final int valuables_stamps = 2131165415;
  public static final int valuables_technique = 2131165416;
  public static final int valuables_title = 2131165417;
  public static final int valuables_type = 2131165418;
  public static final int valuables_unlock_pin = 2131165419;
  public static final int valuables_value = 2131165420;
  public static final int valuables_vehicle = 2131165421;
  public static final int valuables_weight = 2131165422;
  public static final int valuables_width = 2131165423;
  public static final int warning = 2131165424;
  public static final int yes = 2131165425;
  /**
   * The last four fields come after the alphabetical run, which ends at yes (2131165425). They
   * continue the count at 2131165426, so their place in the block is not alphabetical.
   */
  public static final int action_settings = 2131165426;
  public static final int auth_google_play_services_client_facebook_display_name = 2131165427;
  public static final int auth_google_play_services_client_google_display_name = 2131165428;
  /**
   * This is the highest value in the block. 2131165429 minus 2131165184 is 245, which gives 246
   * identifiers in total, from offset 0 to offset 245.
   */
  public static final int hello_world = 2131165429;
}
