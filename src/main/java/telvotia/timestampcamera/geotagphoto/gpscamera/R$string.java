/*
 * Gives each string resource name an int identifier, one public static int field per name. Names
 * fall into groups by prefix, such as camera_, comment_, feedback_, gallery_, permission_ and
 * stamp_. The fields are listed in the character-code order of their names, and their values rise
 * strictly along that order, so no two fields share a value. The class holds only these fields and
 * a private constructor. Being public and static, each field is reached by class and field name
 * without an instance, and it yields only its int.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera;

public final class R$string {
    /**
     * Numbering is not contiguous across groups: app_name is 2131886135 and the next field,
     * camera_btn_gallery, is 2131886150, a step of 15. Inside the camera_ group the step is 1, up
     * to camera_set_sound at 2131886162.
     */
    public static int app_name = 2131886135;
    public static int camera_btn_gallery = 2131886150;
    public static int camera_btn_stamp = 2131886151;
    public static int camera_flash_auto = 2131886152;
    public static int camera_flash_off = 2131886153;
    public static int camera_flash_on = 2131886154;
    public static int camera_mode_photo = 2131886155;
    public static int camera_mode_video = 2131886156;
    public static int camera_set_grid = 2131886157;
    /**
     * The four scale entries follow the character order of their suffixes. "16_9" comes before
     * "1_1" because '6' (0x36) is below '_' (0x5F), then come "4_3" and "full", and their values
     * run from 2131886158 to 2131886161.
     */
    public static int camera_set_scale_16_9 = 2131886158;
    public static int camera_set_scale_1_1 = 2131886159;
    public static int camera_set_scale_4_3 = 2131886160;
    public static int camera_set_scale_full = 2131886161;
    public static int camera_set_sound = 2131886162;
    /**
     * Only the identifier is stored here; the text behind it is not in this class. This field
     * sorts before comment_btn_feedback (2131886170) because '_' (0x5F) is below 'm' (0x6D).
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886169;
    public static int comment_btn_feedback = 2131886170;
    public static int comment_btn_no = 2131886171;
    public static int comment_btn_rate = 2131886172;
    public static int comment_btn_rate_on_google_play = 2131886173;
    public static int comment_btn_yes = 2131886174;
    public static int comment_content_not_have_star = 2131886175;
    public static int comment_content_star_1 = 2131886176;
    public static int comment_content_star_2 = 2131886177;
    public static int comment_content_star_3 = 2131886178;
    public static int comment_content_star_4 = 2131886179;
    public static int comment_content_star_5 = 2131886180;
    public static int comment_inquiry = 2131886181;
    public static int comment_star_tips = 2131886182;
    public static int comment_star_title = 2131886183;
    /**
     * common_ follows every comment_ field because "comme" sorts before "commo", and the values
     * stay consecutive: 2131886183, then 2131886184.
     */
    public static int common_btn_cancel = 2131886184;
    public static int common_btn_ok = 2131886185;
    public static int del_dialog_btn_cancel = 2131886207;
    public static int del_dialog_btn_delete = 2131886208;
    public static int del_dialog_content = 2131886209;
    public static int del_dialog_title = 2131886210;
    public static int feedback_btn_submit = 2131886273;
    public static int feedback_content = 2131886274;
    public static int feedback_email_feedback_content = 2131886275;
    public static int feedback_email_feedback_got_it = 2131886276;
    public static int feedback_email_feedback_support = 2131886277;
    public static int feedback_email_feedback_title = 2131886278;
    public static int feedback_input_tips = 2131886279;
    public static int feedback_picture = 2131886280;
    public static int feedback_problem_type_content_display = 2131886281;
    public static int feedback_problem_type_file_loading = 2131886282;
    public static int feedback_problem_type_lack_of_features = 2131886283;
    public static int feedback_problem_type_others = 2131886284;
    public static int feedback_problem_type_title = 2131886285;
    public static int feedback_problem_type_ui_issues = 2131886286;
    public static int feedback_title = 2131886287;
    public static int gallery_btn_delete = 2131886288;
    public static int gallery_btn_select = 2131886289;
    public static int gallery_btn_share = 2131886290;
    public static int gallery_no_photo = 2131886291;
    public static int gallery_title = 2131886292;
    /**
     * The mixed-case name keeps its place by character code: "gcm_" comes before "google_" because
     * 'c' is below 'o'. Like google_api_key and the rest of this run, the field holds an int
     * identifier, not the value of the resource.
     */
    public static int gcm_defaultSenderId = 2131886293;
    public static int google_api_key = 2131886294;
    public static int google_app_id = 2131886295;
    public static int google_crash_reporting_api_key = 2131886296;
    public static int google_storage_bucket = 2131886297;
    public static int gps_map_location_guide_tips = 2131886298;
    public static int gps_map_tips = 2131886299;
    /**
     * A name that is a prefix of another sorts first, so gps_title (2131886300) comes before
     * gps_title_alternative (2131886301) and gps_title_default (2131886302).
     */
    public static int gps_title = 2131886300;
    public static int gps_title_alternative = 2131886301;
    public static int gps_title_default = 2131886302;
    public static int map_current_location = 2131886324;
    /**
     * The name stands as declared, and any lookup must use hybridh exactly. The four map_ fields
     * run consecutively from 2131886324 to 2131886327.
     */
    public static int map_type_hybridh = 2131886325;
    public static int map_type_normal = 2131886326;
    public static int map_type_satellite = 2131886327;
    public static int network_dialog_btn_check = 2131886416;
    public static int network_dialog_btn_skip = 2131886417;
    public static int network_dialog_content = 2131886418;
    public static int network_dialog_title = 2131886419;
    public static int no_network_address = 2131886420;
    /**
     * The permission_ group spans 25 fields with values 2131886440 through 2131886464 in steps of
     * 1. privacy_policy_title and project_id continue the run at 2131886465 and 2131886466.
     */
    public static int permission_btn_allow_all = 2131886440;
    public static int permission_dialog_btn_allow = 2131886441;
    public static int permission_dialog_btn_grant = 2131886442;
    public static int permission_dialog_btn_grant_permission = 2131886443;
    public static int permission_dialog_content_camera = 2131886444;
    public static int permission_dialog_content_gps = 2131886445;
    public static int permission_dialog_content_record = 2131886446;
    public static int permission_dialog_content_storage = 2131886447;
    public static int permission_dialog_steps = 2131886448;
    public static int permission_dialog_steps_one = 2131886449;
    public static int permission_dialog_steps_one_allow = 2131886450;
    public static int permission_dialog_steps_one_grant = 2131886451;
    public static int permission_dialog_steps_two_camera = 2131886452;
    public static int permission_dialog_steps_two_gps = 2131886453;
    public static int permission_dialog_steps_two_record = 2131886454;
    public static int permission_dialog_steps_two_storage = 2131886455;
    public static int permission_dialog_title = 2131886456;
    public static int permission_item_camera = 2131886457;
    public static int permission_item_camera_tips = 2131886458;
    public static int permission_item_gps = 2131886459;
    public static int permission_item_gps_tips = 2131886460;
    public static int permission_item_storage = 2131886461;
    public static int permission_item_storage_tips = 2131886462;
    public static int permission_tips = 2131886463;
    public static int permission_title = 2131886464;
    public static int privacy_policy_title = 2131886465;
    public static int project_id = 2131886466;
    /**
     * After select_language_btn_ok at 2131886480 the numbering skips 2131886481 and resumes with
     * setting_item_feedback at 2131886482.
     */
    public static int select_language_btn_ok = 2131886480;
    public static int setting_item_feedback = 2131886482;
    public static int setting_item_language = 2131886483;
    public static int setting_item_privacy_policy = 2131886484;
    public static int setting_item_save_path = 2131886485;
    public static int setting_item_share = 2131886486;
    public static int setting_item_version = 2131886487;
    public static int setting_title = 2131886488;
    public static int share_app_introduce = 2131886489;
    public static int splash_app_name = 2131886492;
    /**
     * The stamp_ group is one unbroken run of 63 fields, from 2131886493 here to
     * stamp_tab_view_weather at 2131886555.
     */
    public static int stamp_btn_save = 2131886493;
    public static int stamp_set_address_content_set = 2131886494;
    public static int stamp_set_address_set_settings = 2131886495;
    public static int stamp_set_address_set_settings_city = 2131886496;
    public static int stamp_set_address_set_settings_country = 2131886497;
    public static int stamp_set_address_set_settings_post_code = 2131886498;
    public static int stamp_set_address_set_settings_province = 2131886499;
    public static int stamp_set_address_set_settings_region = 2131886500;
    public static int stamp_set_address_set_settings_street = 2131886501;
    public static int stamp_set_address_set_settings_title = 2131886502;
    public static int stamp_set_address_set_settings_update_frequency = 2131886503;
    /**
     * The three frequency options sort as "15", "30", "manual" because '1' is below '3' and both
     * digits are below letters.
     */
    public static int stamp_set_address_set_settings_update_frequency_15 = 2131886504;
    public static int stamp_set_address_set_settings_update_frequency_30 = 2131886505;
    public static int stamp_set_address_set_settings_update_frequency_manual = 2131886506;
    public static int stamp_set_address_set_update = 2131886507;
    public static int stamp_set_address_title = 2131886508;
    public static int stamp_set_date_format = 2131886509;
    public static int stamp_set_date_format_date_title = 2131886510;
    public static int stamp_set_date_format_time_12 = 2131886511;
    public static int stamp_set_date_format_time_24 = 2131886512;
    public static int stamp_set_date_format_time_title = 2131886513;
    public static int stamp_set_date_format_title = 2131886514;
    public static int stamp_set_date_format_week_full_name = 2131886515;
    public static int stamp_set_date_format_week_short_form = 2131886516;
    public static int stamp_set_date_format_week_title = 2131886517;
    public static int stamp_set_date_title = 2131886518;
    public static int stamp_set_longitude_latitude_title = 2131886519;
    public static int stamp_set_note_add = 2131886520;
    /**
     * note_add_not_symbo comes before note_add_symbo because 'n' is below 's'; both names are used
     * as declared.
     */
    public static int stamp_set_note_add_not_symbo = 2131886521;
    public static int stamp_set_note_add_symbo = 2131886522;
    public static int stamp_set_note_btn_cancel = 2131886523;
    public static int stamp_set_note_btn_del = 2131886524;
    public static int stamp_set_note_btn_save = 2131886525;
    /**
     * note_del_tips_content and note_del_tips_title come before note_delete because '_' (0x5F) is
     * below 'e' (0x65).
     */
    public static int stamp_set_note_del_tips_content = 2131886526;
    public static int stamp_set_note_del_tips_title = 2131886527;
    public static int stamp_set_note_delete = 2131886528;
    public static int stamp_set_note_edit = 2131886529;
    public static int stamp_set_note_input_tips = 2131886530;
    public static int stamp_set_note_none = 2131886531;
    public static int stamp_set_note_title = 2131886532;
    public static int stamp_set_size_and_position_position = 2131886533;
    public static int stamp_set_size_and_position_preview = 2131886534;
    public static int stamp_set_size_and_position_size = 2131886535;
    public static int stamp_set_size_and_position_title = 2131886536;
    public static int stamp_set_weather_c = 2131886537;
    public static int stamp_set_weather_f = 2131886538;
    public static int stamp_set_weather_title = 2131886539;
    public static int stamp_tab_content = 2131886540;
    public static int stamp_tab_style = 2131886541;
    public static int stamp_tab_view_altitude = 2131886542;
    public static int stamp_tab_view_background = 2131886543;
    public static int stamp_tab_view_coordinate = 2131886544;
    public static int stamp_tab_view_date = 2131886545;
    public static int stamp_tab_view_font = 2131886546;
    public static int stamp_tab_view_gps = 2131886547;
    public static int stamp_tab_view_longitude_latitude = 2131886548;
    public static int stamp_tab_view_map = 2131886549;
    public static int stamp_tab_view_map_type = 2131886550;
    public static int stamp_tab_view_note = 2131886551;
    public static int stamp_tab_view_size_and_position = 2131886552;
    /**
     * tips_off comes before tips_on because 'f' is below 'n', which gives them 2131886553 and
     * 2131886554.
     */
    public static int stamp_tab_view_tips_off = 2131886553;
    public static int stamp_tab_view_tips_on = 2131886554;
    public static int stamp_tab_view_weather = 2131886555;
    /**
     * This is the last and highest value in the class, 2131886560, five above
     * stamp_tab_view_weather.
     */
    public static int toast_double_back_exit = 2131886560;

    /**
     * The private constructor keeps the class from being instantiated outside itself; every field
     * is static and is reached through the class name.
     */
    private R$string() {
    }
}
