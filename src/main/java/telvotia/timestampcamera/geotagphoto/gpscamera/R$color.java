/*
 * Gives color names fixed int identifiers, held in public static fields of a final class whose
 * only constructor is private, so code reaches them only through static access such as
 * R$color.white. Nothing here reads or changes the fields; each keeps its initial literal unless
 * other code assigns to it. The fields are listed in lexicographic name order, and their values
 * rise down the list with some gaps, so a field's value cannot be worked out by counting lines.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera;

/**
 * The class is final and has a private constructor, so it cannot be subclassed or instantiated,
 * and every use goes through the class name. The fields are not declared final, so they are not
 * compile-time constants: a reader such as R$color.black loads the current field value at run time
 * rather than having it inlined, and no field here can serve as a switch case label.
 */
public final class R$color {
    /**
     * Name order and value order agree but are not spaced evenly: black is 0x7f060021 and the next
     * name, camere_tools_backgraound_color, is 0x7f060030, a step of 0x30 - 0x21 = 15 rather than
     * 1.
     */
    public static int black = 0x7f060021;
    /**
     * Another gap follows: this is 0x7f060030, and the next field, color_address_btn_backgraound,
     * is 0x7f060035, five higher.
     */
    public static int camere_tools_backgraound_color = 0x7f060030;
    /**
     * From here through color_zoom_info_seekbar_thumb_border the values run with no gaps, one step
     * per field, from 0x7f060035 to 0x7f06012b: 0x12b - 0x35 = 246, plus one, gives the 247 fields
     * in that span.
     */
    public static int color_address_btn_backgraound = 0x7f060035;
    public static int color_address_btn_no_backgraound = 0x7f060036;
    public static int color_address_btn_text = 0x7f060037;
    public static int color_address_item_text = 0x7f060038;
    public static int color_address_line_backgraound = 0x7f060039;
    /**
     * This field and semi_transparent_black further down are separate fields with separate values
     * (0x7f06003a and 0x7f0603f4), so assigning or reading one has no effect on the other.
     */
    public static int color_address_set_switch_semi_transparent_black = 0x7f06003a;
    public static int color_address_title_text = 0x7f06003b;
    public static int color_address_update_frequency_backgraound = 0x7f06003c;
    public static int color_address_update_frequency_item_text = 0x7f06003d;
    public static int color_address_update_frequency_select_backgraound = 0x7f06003e;
    public static int color_address_update_frequency_select_item_text = 0x7f06003f;
    public static int color_address_update_frequency_select_line_backgraound = 0x7f060040;
    public static int color_address_update_frequency_text = 0x7f060041;
    /**
     * The color_bottom_dialog_ fields form one consecutive block from 0x7f060042 to 0x7f06005f,
     * which is 0x5f - 0x42 + 1 = 30 fields in name order.
     */
    public static int color_bottom_dialog_backgraound = 0x7f060042;
    public static int color_bottom_dialog_comment_select_btn_no_backgraound = 0x7f060043;
    public static int color_bottom_dialog_comment_select_btn_no_border = 0x7f060044;
    public static int color_bottom_dialog_comment_select_btn_no_text = 0x7f060045;
    public static int color_bottom_dialog_comment_select_btn_yes_backgraound = 0x7f060046;
    public static int color_bottom_dialog_comment_select_btn_yes_text = 0x7f060047;
    public static int color_bottom_dialog_comment_select_content_text = 0x7f060048;
    public static int color_bottom_dialog_content_text = 0x7f060049;
    public static int color_bottom_dialog_edit_text_backgraound = 0x7f06004a;
    public static int color_bottom_dialog_rating_btn_feedback_backgraound = 0x7f06004b;
    public static int color_bottom_dialog_rating_btn_feedback_text = 0x7f06004c;
    public static int color_bottom_dialog_rating_btn_rate_backgraound = 0x7f06004d;
    public static int color_bottom_dialog_rating_btn_rate_on_google_play_backgraound = 0x7f06004e;
    public static int color_bottom_dialog_rating_btn_rate_on_google_play_text = 0x7f06004f;
    public static int color_bottom_dialog_rating_btn_rate_text = 0x7f060050;
    public static int color_bottom_dialog_rating_content_text = 0x7f060051;
    public static int color_bottom_dialog_rating_title_text = 0x7f060052;
    public static int color_bottom_dialog_set_map_type_content_text = 0x7f060053;
    public static int color_bottom_dialog_set_map_type_select = 0x7f060054;
    public static int color_bottom_dialog_set_map_type_title_text = 0x7f060055;
    public static int color_bottom_dialog_set_note_btn_cancel_text = 0x7f060056;
    public static int color_bottom_dialog_set_note_btn_save_text = 0x7f060057;
    /**
     * Names such as content_hiht_text sort letter by letter like any other name, so this field
     * comes before content_statistics_text because 'h' precedes 's'.
     */
    public static int color_bottom_dialog_set_note_content_hiht_text = 0x7f060058;
    public static int color_bottom_dialog_set_note_content_statistics_text = 0x7f060059;
    public static int color_bottom_dialog_set_note_content_statistics_tips_text = 0x7f06005a;
    public static int color_bottom_dialog_set_note_content_text = 0x7f06005b;
    public static int color_bottom_dialog_set_note_title_text = 0x7f06005c;
    public static int color_bottom_dialog_steps_content_text = 0x7f06005d;
    public static int color_bottom_dialog_steps_title_text = 0x7f06005e;
    public static int color_bottom_dialog_title_text = 0x7f06005f;
    /**
     * The color_camera_ block starts directly after color_bottom_dialog_title_text, at 0x7f060060
     * one step above 0x7f06005f, and covers 0x60 to 0x66.
     */
    public static int color_camera_bottom_text = 0x7f060060;
    public static int color_camera_mode_selected_text = 0x7f060061;
    public static int color_camera_mode_text = 0x7f060062;
    public static int color_camera_record_time_dot_backgraound = 0x7f060063;
    public static int color_camera_record_time_text = 0x7f060064;
    public static int color_camera_set_backgraound = 0x7f060065;
    public static int color_camera_set_text = 0x7f060066;
    public static int color_common_backgraound = 0x7f060067;
    public static int color_common_button_backgraound = 0x7f060068;
    public static int color_common_button_grey_backgraound = 0x7f060069;
    public static int color_common_button_text = 0x7f06006a;
    public static int color_common_ripple = 0x7f06006b;
    public static int color_common_title_text = 0x7f06006c;
    public static int color_common_top_button_backgraound = 0x7f06006d;
    public static int color_common_top_button_text = 0x7f06006e;
    public static int color_common_up_down_arrow_backgraound = 0x7f06006f;
    /**
     * color_del_bottom_dialog_ covers 0x7f060070 to 0x7f060076, seven fields, and the
     * color_dialog_no_network_ block continues straight on from 0x77.
     */
    public static int color_del_bottom_dialog_backgraound = 0x7f060070;
    public static int color_del_bottom_dialog_btn_cancel_backgraound = 0x7f060071;
    public static int color_del_bottom_dialog_btn_cancel_text = 0x7f060072;
    public static int color_del_bottom_dialog_btn_del_backgraound = 0x7f060073;
    public static int color_del_bottom_dialog_btn_del_text = 0x7f060074;
    public static int color_del_bottom_dialog_content_text = 0x7f060075;
    public static int color_del_bottom_dialog_title_text = 0x7f060076;
    public static int color_dialog_no_network_backgraound = 0x7f060077;
    public static int color_dialog_no_network_btn_backgraound = 0x7f060078;
    public static int color_dialog_no_network_btn_check_text = 0x7f060079;
    public static int color_dialog_no_network_btn_skip_text = 0x7f06007a;
    public static int color_dialog_no_network_content_text = 0x7f06007b;
    public static int color_dialog_no_network_title_text = 0x7f06007c;
    /**
     * The color_feedback_ block covers 0x7f06007d to 0x7f06008d, which is 0x8d - 0x7d + 1 = 17
     * fields. btn_submit sorts after bottom_dialog because "bt" is greater than "bo".
     */
    public static int color_feedback_bottom_dialog_btn_backgraound = 0x7f06007d;
    public static int color_feedback_bottom_dialog_btn_text = 0x7f06007e;
    public static int color_feedback_bottom_dialog_content_text = 0x7f06007f;
    public static int color_feedback_bottom_dialog_title_text = 0x7f060080;
    public static int color_feedback_btn_submit_backgraound = 0x7f060081;
    public static int color_feedback_btn_submit_disabled_backgraound = 0x7f060082;
    public static int color_feedback_btn_submit_text = 0x7f060083;
    public static int color_feedback_contect_text = 0x7f060084;
    public static int color_feedback_input_external_backgraound = 0x7f060085;
    public static int color_feedback_input_hith_text = 0x7f060086;
    public static int color_feedback_input_interior_backgraound = 0x7f060087;
    public static int color_feedback_input_text = 0x7f060088;
    public static int color_feedback_photo_item_add_backgraound = 0x7f060089;
    public static int color_feedback_photo_item_text = 0x7f06008a;
    public static int color_feedback_problem_type_backgraound = 0x7f06008b;
    public static int color_feedback_problem_type_item_text = 0x7f06008c;
    public static int color_feedback_problem_type_title_text = 0x7f06008d;
    public static int color_gallery_bottom_btn_del_text = 0x7f06008e;
    public static int color_gallery_bottom_btn_text = 0x7f06008f;
    public static int color_gallery_bottom_tools_backgraound = 0x7f060090;
    public static int color_gallery_no_photo_tips_text = 0x7f060091;
    public static int color_gallery_photo_info_item_photo_selected_backgraound = 0x7f060092;
    public static int color_gallery_photo_info_item_title_text = 0x7f060093;
    public static int color_gallery_top_btn_text = 0x7f060094;
    public static int color_gallery_video_duration_backgraound = 0x7f060095;
    public static int color_gallery_video_duration_text = 0x7f060096;
    public static int color_gps_guide_backgraound = 0x7f060097;
    public static int color_gps_map_move_guide_tips_backgraound = 0x7f060098;
    public static int color_gps_map_move_guide_tips_text = 0x7f060099;
    public static int color_gps_map_move_tips_backgraound = 0x7f06009a;
    public static int color_gps_map_move_tips_text = 0x7f06009b;
    public static int color_language_dialog_backgraound = 0x7f06009c;
    public static int color_language_dialog_btn_backgraound = 0x7f06009d;
    public static int color_language_dialog_btn_text = 0x7f06009e;
    public static int color_language_dialog_item_text = 0x7f06009f;
    /**
     * These names end in background rather than the backgraound used by their neighbours, and they
     * are ordered by the same character comparison; they take 0x7f0600a0 to 0x7f0600a3.
     */
    public static int color_main_bottom_camera_mode_btn_background = 0x7f0600a0;
    public static int color_main_bottom_camera_mode_btn_select_background = 0x7f0600a1;
    public static int color_main_bottom_camera_record_time_background = 0x7f0600a2;
    public static int color_main_bottom_tool_background = 0x7f0600a3;
    public static int color_permission_item_backgraound = 0x7f0600a4;
    public static int color_permission_item_line_backgraound = 0x7f0600a5;
    public static int color_permission_item_tips = 0x7f0600a6;
    public static int color_permission_item_title = 0x7f0600a7;
    public static int color_permission_tips = 0x7f0600a8;
    public static int color_permission_title = 0x7f0600a9;
    public static int color_permission_yellow_point = 0x7f0600aa;
    public static int color_popup_flash_backgraound = 0x7f0600ab;
    public static int color_popup_flash_item_text = 0x7f0600ac;
    public static int color_popup_flash_item_text_select = 0x7f0600ad;
    public static int color_preview_photo_num_backgraound = 0x7f0600ae;
    public static int color_preview_photo_num_text = 0x7f0600af;
    public static int color_setting_item_backgraound = 0x7f0600b0;
    public static int color_setting_item_right_text = 0x7f0600b1;
    public static int color_setting_item_tips_text = 0x7f0600b2;
    public static int color_setting_item_title_text = 0x7f0600b3;
    public static int color_splash_app_name_text = 0x7f0600b4;
    public static int color_splash_backgraound = 0x7f0600b5;
    /**
     * The color_stamp_ names start here at 0x7f0600b6, and the color_stamp_set_ entries after it
     * run from 0x7f0600b7 to 0x7f06011c, which is 0x11c - 0xb7 + 1 = 102 fields.
     */
    public static int color_stamp_info_weather_temperature_text_color = 0x7f0600b6;
    public static int color_stamp_set_address_content_set_backgraound = 0x7f0600b7;
    public static int color_stamp_set_address_content_set_border = 0x7f0600b8;
    public static int color_stamp_set_address_content_set_text = 0x7f0600b9;
    public static int color_stamp_set_address_gps_address_content_backgraound = 0x7f0600ba;
    public static int color_stamp_set_address_gps_address_content_border = 0x7f0600bb;
    public static int color_stamp_set_address_gps_address_content_text = 0x7f0600bc;
    public static int color_stamp_set_address_gps_address_format_select_pop_backgraound = 0x7f0600bd;
    public static int color_stamp_set_address_gps_address_format_select_pop_item_backgraound = 0x7f0600be;
    public static int color_stamp_set_address_gps_address_format_select_pop_item_select_backgraound = 0x7f0600bf;
    public static int color_stamp_set_address_gps_address_format_select_pop_item_select_text = 0x7f0600c0;
    public static int color_stamp_set_address_gps_address_format_select_pop_item_text = 0x7f0600c1;
    public static int color_stamp_set_address_gps_address_format_select_pop_title_black_text = 0x7f0600c2;
    public static int color_stamp_set_address_gps_address_format_select_pop_title_blue_backgraound = 0x7f0600c3;
    public static int color_stamp_set_address_gps_address_format_select_pop_title_white_text = 0x7f0600c4;
    public static int color_stamp_set_address_gps_address_format_select_pop_title_yellow_backgraound = 0x7f0600c5;
    public static int color_stamp_set_address_gps_map_type_display_backgraound = 0x7f0600c6;
    public static int color_stamp_set_address_gps_map_type_display_text = 0x7f0600c7;
    public static int color_stamp_set_address_gps_map_type_pop_backgraound = 0x7f0600c8;
    public static int color_stamp_set_address_gps_map_type_pop_item_selcet_text = 0x7f0600c9;
    public static int color_stamp_set_address_gps_map_type_pop_item_text = 0x7f0600ca;
    public static int color_stamp_set_address_settings_text = 0x7f0600cb;
    public static int color_stamp_set_address_update_frequency_backgraound = 0x7f0600cc;
    public static int color_stamp_set_address_update_frequency_text = 0x7f0600cd;
    public static int color_stamp_set_backgraound = 0x7f0600ce;
    public static int color_stamp_set_btn_cancel_text = 0x7f0600cf;
    public static int color_stamp_set_btn_ok_text = 0x7f0600d0;
    /**
     * The 32 numbered fields take consecutive values 0x7f0600d1 to 0x7f0600f0 in string order, not
     * numeric order. For example, _1 is 0x7f0600d1, _10 is 0x7f0600d2, _19 is 0x7f0600da, and only
     * then _2 at 0x7f0600dc, because "10" sorts before "2".
     */
    public static int color_stamp_set_color_1 = 0x7f0600d1;
    public static int color_stamp_set_color_10 = 0x7f0600d2;
    public static int color_stamp_set_color_11 = 0x7f0600d3;
    public static int color_stamp_set_color_12 = 0x7f0600d4;
    public static int color_stamp_set_color_13 = 0x7f0600d5;
    public static int color_stamp_set_color_14 = 0x7f0600d6;
    public static int color_stamp_set_color_15 = 0x7f0600d7;
    public static int color_stamp_set_color_16 = 0x7f0600d8;
    public static int color_stamp_set_color_17 = 0x7f0600d9;
    public static int color_stamp_set_color_18 = 0x7f0600da;
    public static int color_stamp_set_color_19 = 0x7f0600db;
    public static int color_stamp_set_color_2 = 0x7f0600dc;
    public static int color_stamp_set_color_20 = 0x7f0600dd;
    public static int color_stamp_set_color_21 = 0x7f0600de;
    public static int color_stamp_set_color_22 = 0x7f0600df;
    public static int color_stamp_set_color_23 = 0x7f0600e0;
    public static int color_stamp_set_color_24 = 0x7f0600e1;
    public static int color_stamp_set_color_25 = 0x7f0600e2;
    public static int color_stamp_set_color_26 = 0x7f0600e3;
    public static int color_stamp_set_color_27 = 0x7f0600e4;
    public static int color_stamp_set_color_28 = 0x7f0600e5;
    public static int color_stamp_set_color_29 = 0x7f0600e6;
    public static int color_stamp_set_color_3 = 0x7f0600e7;
    public static int color_stamp_set_color_30 = 0x7f0600e8;
    public static int color_stamp_set_color_31 = 0x7f0600e9;
    public static int color_stamp_set_color_32 = 0x7f0600ea;
    public static int color_stamp_set_color_4 = 0x7f0600eb;
    public static int color_stamp_set_color_5 = 0x7f0600ec;
    public static int color_stamp_set_color_6 = 0x7f0600ed;
    public static int color_stamp_set_color_7 = 0x7f0600ee;
    public static int color_stamp_set_color_8 = 0x7f0600ef;
    public static int color_stamp_set_color_9 = 0x7f0600f0;
    /**
     * This sorts after color_stamp_set_color_9 because 'p' comes after the digit '9', and its
     * value 0x7f0600f1 is one above _9's 0x7f0600f0.
     */
    public static int color_stamp_set_color_percentage_seekbar_backgraound = 0x7f0600f1;
    public static int color_stamp_set_color_percentage_seekbar_progress = 0x7f0600f2;
    public static int color_stamp_set_color_percentage_text = 0x7f0600f3;
    public static int color_stamp_set_color_tab_selected_text = 0x7f0600f4;
    public static int color_stamp_set_color_tab_text = 0x7f0600f5;
    public static int color_stamp_set_date_format_sub_set_item_text = 0x7f0600f6;
    public static int color_stamp_set_date_format_sub_set_title_text = 0x7f0600f7;
    public static int color_stamp_set_date_format_tool_backgraound = 0x7f0600f8;
    public static int color_stamp_set_date_format_tool_text = 0x7f0600f9;
    public static int color_stamp_set_date_format_week_hour_item_backgraound = 0x7f0600fa;
    public static int color_stamp_set_date_format_week_hour_item_select_backgraound = 0x7f0600fb;
    public static int color_stamp_set_date_format_week_hour_item_text_text = 0x7f0600fc;
    public static int color_stamp_set_date_format_ymd_format_select_popup_window_backgraound = 0x7f0600fd;
    public static int color_stamp_set_date_format_ymd_format_select_popup_window_item_backgraound = 0x7f0600fe;
    public static int color_stamp_set_date_format_ymd_format_select_popup_window_item_select_backgraound = 0x7f0600ff;
    public static int color_stamp_set_date_format_ymd_format_select_popup_window_item_select_text = 0x7f060100;
    public static int color_stamp_set_date_format_ymd_format_select_popup_window_item_text = 0x7f060101;
    public static int color_stamp_set_date_format_ymd_select_content_backgraound = 0x7f060102;
    public static int color_stamp_set_date_format_ymd_select_content_text = 0x7f060103;
    public static int color_stamp_set_date_item_gray_text = 0x7f060104;
    public static int color_stamp_set_date_item_select_text = 0x7f060105;
    public static int color_stamp_set_date_item_text = 0x7f060106;
    public static int color_stamp_set_date_title_text = 0x7f060107;
    public static int color_stamp_set_item_backgraound = 0x7f060108;
    public static int color_stamp_set_item_line = 0x7f060109;
    public static int color_stamp_set_item_select_backgraound = 0x7f06010a;
    public static int color_stamp_set_item_select_text = 0x7f06010b;
    public static int color_stamp_set_item_text = 0x7f06010c;
    public static int color_stamp_set_note_btn_add_backgraound = 0x7f06010d;
    public static int color_stamp_set_note_btn_add_border = 0x7f06010e;
    public static int color_stamp_set_note_btn_add_text = 0x7f06010f;
    public static int color_stamp_set_note_item_backgraound = 0x7f060110;
    public static int color_stamp_set_note_item_select_backgraound = 0x7f060111;
    public static int color_stamp_set_note_item_select_text = 0x7f060112;
    public static int color_stamp_set_note_item_text = 0x7f060113;
    public static int color_stamp_set_note_item_tools_popup_window_backgraound = 0x7f060114;
    public static int color_stamp_set_note_item_tools_popup_window_item_text = 0x7f060115;
    public static int color_stamp_set_note_title_text = 0x7f060116;
    public static int color_stamp_set_top_title_text = 0x7f060117;
    public static int color_stamp_set_weather_temperature_item_backgraound = 0x7f060118;
    public static int color_stamp_set_weather_temperature_item_select_backgraound = 0x7f060119;
    public static int color_stamp_set_weather_temperature_item_select_text = 0x7f06011a;
    public static int color_stamp_set_weather_temperature_item_text = 0x7f06011b;
    public static int color_stamp_set_weather_title_text = 0x7f06011c;
    /**
     * color_stamp_stamp_info_ comes after every color_stamp_set_ name because "st" sorts after
     * "se", and it takes the next value, 0x7f06011d.
     */
    public static int color_stamp_stamp_info_backgraound = 0x7f06011d;
    public static int color_stamp_tab_selected = 0x7f06011e;
    public static int color_stamp_tab_selected_text = 0x7f06011f;
    public static int color_stamp_tab_text = 0x7f060120;
    public static int color_stamp_tab_view_backgraound = 0x7f060121;
    public static int color_stamp_tab_view_item_tips_text = 0x7f060122;
    public static int color_stamp_tab_view_item_tips_text_off = 0x7f060123;
    public static int color_stamp_tab_view_item_title_text = 0x7f060124;
    /**
     * The color_zoom_info_ fields end the gap-free run, covering 0x7f060125 to 0x7f06012b, seven
     * fields.
     */
    public static int color_zoom_info_ratio_backgraound = 0x7f060125;
    public static int color_zoom_info_ratio_border = 0x7f060126;
    public static int color_zoom_info_ratio_changeing_text = 0x7f060127;
    public static int color_zoom_info_ratio_text = 0x7f060128;
    public static int color_zoom_info_seekbar_progress_backgraound = 0x7f060129;
    public static int color_zoom_info_seekbar_thumb_backgraound = 0x7f06012a;
    public static int color_zoom_info_seekbar_thumb_border = 0x7f06012b;
    /**
     * Here the values jump from 0x7f06012b to 0x7f0603ea. The purple_ fields step by one from
     * 0x7f0603ea to 0x7f0603ec.
     */
    public static int purple_200 = 0x7f0603ea;
    public static int purple_500 = 0x7f0603eb;
    public static int purple_700 = 0x7f0603ec;
    /**
     * Gaps continue in this last stretch: purple_700 is 0x7f0603ec and this field is 0x7f0603f4,
     * eight higher. stamp_text_default_color follows at 0x7f0603f5.
     */
    public static int semi_transparent_black = 0x7f0603f4;
    public static int stamp_text_default_color = 0x7f0603f5;
    /**
     * teal_200 at 0x7f0603fc and teal_700 at 0x7f0603fd are adjacent, after a gap of seven from
     * stamp_text_default_color.
     */
    public static int teal_200 = 0x7f0603fc;
    public static int teal_700 = 0x7f0603fd;
    /**
     * white is last in name order and has the highest value in the class, 0x7f060402.
     */
    public static int white = 0x7f060402;

    /**
     * The private constructor is the only constructor, so no R$color object can be created and
     * every field above is used only statically.
     */
    private R$color() {
    }
}
