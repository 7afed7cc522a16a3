package com.obririx.hzboxbeta;
import android.support.annotation.DimenRes;

/**
 * Holder for resource ids kept as compile-time constants. The class is final and only holds nested
 * static classes, so nothing is instantiated or extended; callers read the fields directly, as in
 * R2.dimen.dialog_w.
 */
public final class R2 {

  /**
   * One nested class per resource type, named in lower case to match that type. Every field here
   * is a dimension id and nothing else, so a layout, color or string id does not belong in this
   * class.
   */
  public static final class dimen {
    /**
     * Each field is a static final int with a constant initializer, which makes it a compile-time
     * constant. It can therefore be used in annotation arguments and switch labels. Java also
     * copies the number into every class that reads it, so a changed value only reaches callers
     * after they are recompiled.
     */
    @DimenRes
    public static final int bind_device_item_padding_tb = 0x7f0700ac;
    @DimenRes
    public static final int bind_device_item_title_padding_lr = 0x7f0700ad;
    /**
     * The int is an id, not a size. Turning it into pixels needs a Resources lookup, for example
     * getDimensionPixelSize. Using the raw number as a width or margin would give a huge,
     * meaningless length.
     */
    @DimenRes
    public static final int bind_device_item_txt_info_margin_l = 0x7f0700ae;
    /**
     * Ids follow the Android package/type/entry layout 0xPPTTEEEE. Every entry here shares the
     * prefix 0x7f07, and only the low four hex digits differ. For example, 0x7f0700af splits into
     * package 0x7f, type 0x07 and entry 0x00af, which is 175.
     */
    @DimenRes
    public static final int blank_tip_img_h = 0x7f0700af;
    /**
     * Entry numbers go up by exactly one per field in declaration order, from 0x00ac (172) for the
     * first field to 0x01bc (444) for the last. That gives 444 − 172 + 1 = 273 dimension ids with
     * no gaps. Adding or removing one field shifts the numbers of every field after it.
     */
    @DimenRes
    public static final int blank_tip_img_w = 0x7f0700b0;
    /**
     * Fields are sorted by name in plain character order, and the ids follow that same order. An
     * id can be checked by its position: blank_tip_txt_margin_t is the sixth field, so its entry
     * is 0x00ac + 5 = 0x00b1.
     */
    @DimenRes
    public static final int blank_tip_txt_margin_t = 0x7f0700b1;
    @DimenRes
    public static final int bluetooth_list_item_padding_tb = 0x7f0700b2;
    @DimenRes
    public static final int bluetooth_list_item_selector_size = 0x7f0700b3;
    @DimenRes
    public static final int bluetooth_list_refresh_margin_b = 0x7f0700b4;
    @DimenRes
    public static final int bluetooth_list_refresh_margin_t = 0x7f0700b5;
    @DimenRes
    public static final int bluetooth_list_refresh_padding_lr = 0x7f0700b6;
    @DimenRes
    public static final int bluetooth_list_refresh_padding_tb = 0x7f0700b7;
    @DimenRes
    public static final int bottomview_ele_margin_b = 0x7f0700b8;
    @DimenRes
    public static final int bottomview_ele_margin_t = 0x7f0700b9;
    @DimenRes
    public static final int bottomview_h = 0x7f0700ba;
    @DimenRes
    public static final int bottomview_img_h = 0x7f0700bb;
    @DimenRes
    public static final int bottomview_img_margin_lr = 0x7f0700bc;
    @DimenRes
    public static final int bottomview_img_w = 0x7f0700bd;
    @DimenRes
    public static final int bottomview_shadowele_margin_t = 0x7f0700be;
    @DimenRes
    public static final int boutique_item_hei = 0x7f0700bf;
    @DimenRes
    public static final int boutique_item_wid = 0x7f0700c0;
    @DimenRes
    public static final int box_setting_item_arrow_size = 0x7f0700c1;
    @DimenRes
    public static final int box_setting_item_margin_t = 0x7f0700c2;
    @DimenRes
    public static final int box_setting_item_padding_tb = 0x7f0700c3;
    @DimenRes
    public static final int box_setting_item_update_padding_lr = 0x7f0700c4;
    @DimenRes
    public static final int box_setting_item_update_padding_tb = 0x7f0700c5;
    @DimenRes
    public static final int box_setting_item_val_margin_tb = 0x7f0700c6;
    @DimenRes
    public static final int box_setting_item_value_margin_t = 0x7f0700c7;
    @DimenRes
    public static final int box_setting_item_version_margin_l = 0x7f0700c8;
    @DimenRes
    public static final int box_setting_item_voice_margin_tb = 0x7f0700c9;
    @DimenRes
    public static final int browse_image_indicate_margin_b = 0x7f0700ca;
    @DimenRes
    public static final int browse_image_indicate_wh = 0x7f0700cb;
    @DimenRes
    public static final int buy_service_pack_info_limit_time_margin = 0x7f0700cc;
    @DimenRes
    public static final int buy_service_pack_info_margin_lr = 0x7f0700cd;
    @DimenRes
    public static final int buy_service_pack_info_margin_t = 0x7f0700ce;
    @DimenRes
    public static final int buy_service_pack_info_name_margin_b = 0x7f0700cf;
    @DimenRes
    public static final int buy_service_pack_pay_nodata_img_w = 0x7f0700d0;
    @DimenRes
    public static final int buy_service_pack_pay_nodata_margin_t = 0x7f0700d1;
    @DimenRes
    public static final int buy_service_pack_pay_sure_margin_b = 0x7f0700d2;
    @DimenRes
    public static final int buy_service_pack_pay_sure_margin_t = 0x7f0700d3;
    @DimenRes
    public static final int buy_service_pack_pay_sure_padding_lr = 0x7f0700d4;
    @DimenRes
    public static final int buy_service_pack_pay_sure_padding_tb = 0x7f0700d5;
    @DimenRes
    public static final int buy_service_pack_style_margin_t = 0x7f0700d6;
    @DimenRes
    public static final int car_assirtant_current_data_hei = 0x7f0700d7;
    @DimenRes
    public static final int car_assirtant_current_data_margin_lr = 0x7f0700d8;
    @DimenRes
    public static final int car_assirtant_current_data_margin_t = 0x7f0700d9;
    @DimenRes
    public static final int car_assirtant_info_hei = 0x7f0700da;
    @DimenRes
    public static final int car_assirtant_info_wid = 0x7f0700db;
    @DimenRes
    public static final int car_assistant_clear_pbd_padding_lr = 0x7f0700dc;
    @DimenRes
    public static final int car_assistant_clear_pbd_padding_tb = 0x7f0700dd;
    @DimenRes
    public static final int car_assistant_container_describe_padding_lr = 0x7f0700de;
    @DimenRes
    public static final int car_assistant_container_describe_padding_tb = 0x7f0700df;
    @DimenRes
    public static final int car_assistant_container_describe_unit_matgin_lr = 0x7f0700e0;
    @DimenRes
    public static final int car_assistant_container_padding_r = 0x7f0700e1;
    @DimenRes
    public static final int car_assistant_container_padding_tb = 0x7f0700e2;
    @DimenRes
    public static final int car_assistant_current_data_descibe_margin_t = 0x7f0700e3;
    @DimenRes
    public static final int car_assistant_current_data_title_margin_t = 0x7f0700e4;
    @DimenRes
    public static final int car_assistant_current_data_title_padding_lr = 0x7f0700e5;
    @DimenRes
    public static final int car_assistant_current_data_title_padding_tb = 0x7f0700e6;
    @DimenRes
    public static final int car_assistant_current_data_unit_margin_lr = 0x7f0700e7;
    @DimenRes
    public static final int car_assistant_current_month_hei = 0x7f0700e8;
    @DimenRes
    public static final int car_assistant_current_month_margin_t = 0x7f0700e9;
    @DimenRes
    public static final int car_assistant_current_month_title_margin_t = 0x7f0700ea;
    @DimenRes
    public static final int car_assistant_current_month_top = 0x7f0700eb;
    @DimenRes
    public static final int car_assistant_fuel_margin_tb = 0x7f0700ec;
    @DimenRes
    public static final int car_assistant_item_icon_wd = 0x7f0700ed;
    @DimenRes
    public static final int car_assistant_item_margin_lr = 0x7f0700ee;
    @DimenRes
    public static final int car_assistant_item_padding_lr = 0x7f0700ef;
    @DimenRes
    public static final int car_assistant_item_padding_tb = 0x7f0700f0;
    @DimenRes
    public static final int car_assistant_item_title_margin_lr = 0x7f0700f1;
    @DimenRes
    public static final int car_assistant_item_val_margin_lr = 0x7f0700f2;
    @DimenRes
    public static final int car_assistant_list_corner = 0x7f0700f3;
    @DimenRes
    public static final int car_assistant_list_margin_tb = 0x7f0700f4;
    @DimenRes
    public static final int car_assistant_overhaul_margin_tb = 0x7f0700f5;
    @DimenRes
    public static final int car_assistant_speed_bg_hei = 0x7f0700f6;
    @DimenRes
    public static final int car_assistant_speed_bg_wid = 0x7f0700f7;
    @DimenRes
    public static final int car_assistant_speed_unit_margin_b = 0x7f0700f8;
    @DimenRes
    public static final int car_assistant_total_data_margin_t = 0x7f0700f9;
    @DimenRes
    public static final int car_assistant_wifi_btn_padding_lr = 0x7f0700fa;
    @DimenRes
    public static final int car_assistant_wifi_btn_padding_tb = 0x7f0700fb;
    @DimenRes
    public static final int car_assistant_wifi_connect_padding_lr = 0x7f0700fc;
    @DimenRes
    public static final int car_assistant_wifi_connect_tip_icon_size = 0x7f0700fd;
    @DimenRes
    public static final int car_assistant_wifi_connect_tip_padding_tb = 0x7f0700fe;
    @DimenRes
    public static final int car_assistant_wifi_connect_tip_txt_margin_left = 0x7f0700ff;
    @DimenRes
    public static final int car_monitor_device_nums_padding_lr = 0x7f070100;
    /**
     * The cardview_, compat_ and design_ names share the same 0x7f07 prefix and the same unbroken
     * run of numbers as the app's own names. A single sequence covers all of them, so they cannot
     * be renumbered separately.
     */
    @DimenRes
    public static final int cardview_compat_inset_shadow = 0x7f070101;
    @DimenRes
    public static final int cardview_default_elevation = 0x7f070102;
    @DimenRes
    public static final int cardview_default_radius = 0x7f070103;
    @DimenRes
    public static final int celsius_paint1_width = 0x7f070104;
    @DimenRes
    public static final int celsiusview_hei = 0x7f070105;
    @DimenRes
    public static final int celsiusview_wid = 0x7f070106;
    @DimenRes
    public static final int choose_device_button_h = 0x7f070107;
    @DimenRes
    public static final int choose_device_item_bottom_padding_tb = 0x7f070108;
    @DimenRes
    public static final int choose_device_item_head_padding_tb = 0x7f070109;
    @DimenRes
    public static final int choose_device_item_info_padding_tb = 0x7f07010a;
    @DimenRes
    public static final int choose_device_item_padding_tb = 0x7f07010b;
    @DimenRes
    public static final int choose_device_item_select_margin_l = 0x7f07010c;
    @DimenRes
    public static final int choose_device_item_select_wh = 0x7f07010d;
    @DimenRes
    public static final int choose_device_list_hei = 0x7f07010e;
    @DimenRes
    public static final int choose_device_list_wid = 0x7f07010f;
    @DimenRes
    public static final int choose_device_padding_lr = 0x7f070110;
    @DimenRes
    public static final int choose_device_radius = 0x7f070111;
    @DimenRes
    public static final int choose_file_item_cb_margin_tr = 0x7f070112;
    @DimenRes
    public static final int choose_file_item_space_h = 0x7f070113;
    @DimenRes
    public static final int choose_file_item_space_w = 0x7f070114;
    @DimenRes
    public static final int choose_file_item_wid = 0x7f070115;
    @DimenRes
    public static final int choose_file_list_choose_wh = 0x7f070116;
    @DimenRes
    public static final int choose_file_list_margin_lr = 0x7f070117;
    @DimenRes
    public static final int choose_file_list_margin_t = 0x7f070118;
    @DimenRes
    public static final int choose_media_titles_h = 0x7f070119;
    @DimenRes
    public static final int choose_sound_item_padding_lr = 0x7f07011a;
    @DimenRes
    public static final int choose_sound_item_padding_tb = 0x7f07011b;
    @DimenRes
    public static final int choose_tag_view_margin_lr = 0x7f07011c;
    @DimenRes
    public static final int choose_tag_view_margin_tb = 0x7f07011d;
    @DimenRes
    public static final int choose_tag_view_padding_lr = 0x7f07011e;
    @DimenRes
    public static final int choose_tag_view_padding_tb = 0x7f07011f;
    @DimenRes
    public static final int choose_tags_ele_margin_lr = 0x7f070120;
    @DimenRes
    public static final int choose_tags_input_margin_lr = 0x7f070121;
    @DimenRes
    public static final int choose_tags_input_padding_lrtb = 0x7f070122;
    @DimenRes
    public static final int choose_tags_service_list_margin_t = 0x7f070123;
    @DimenRes
    public static final int choose_tags_show_padding_tb = 0x7f070124;
    /**
     * The com_facebook_ names are ordinary entries in this list. They sit between choose_tags_ and
     * community_ only because of where "com_" falls in the sort, and they take consecutive ids
     * like every other field.
     */
    @DimenRes
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f070125;
    @DimenRes
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f070126;
    @DimenRes
    public static final int com_facebook_button_corner_radius = 0x7f070127;
    @DimenRes
    public static final int com_facebook_button_login_corner_radius = 0x7f070128;
    @DimenRes
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f070129;
    @DimenRes
    public static final int com_facebook_likeboxcountview_border_width = 0x7f07012a;
    @DimenRes
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f07012b;
    @DimenRes
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f07012c;
    @DimenRes
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f07012d;
    @DimenRes
    public static final int com_facebook_likeboxcountview_text_size = 0x7f07012e;
    @DimenRes
    public static final int com_facebook_likeview_edge_padding = 0x7f07012f;
    @DimenRes
    public static final int com_facebook_likeview_internal_padding = 0x7f070130;
    @DimenRes
    public static final int com_facebook_likeview_text_size = 0x7f070131;
    @DimenRes
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f070132;
    @DimenRes
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f070133;
    @DimenRes
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f070134;
    @DimenRes
    public static final int com_facebook_share_button_compound_drawable_padding = 0x7f070135;
    @DimenRes
    public static final int com_facebook_share_button_padding_bottom = 0x7f070136;
    @DimenRes
    public static final int com_facebook_share_button_padding_left = 0x7f070137;
    @DimenRes
    public static final int com_facebook_share_button_padding_right = 0x7f070138;
    @DimenRes
    public static final int com_facebook_share_button_padding_top = 0x7f070139;
    @DimenRes
    public static final int com_facebook_share_button_text_size = 0x7f07013a;
    @DimenRes
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f07013b;
    @DimenRes
    public static final int community_item_choose_margin_r = 0x7f07013c;
    @DimenRes
    public static final int community_item_choose_wh = 0x7f07013d;
    @DimenRes
    public static final int community_item_delete_padding_lr = 0x7f07013e;
    @DimenRes
    public static final int community_item_describe_margin_top = 0x7f07013f;
    @DimenRes
    public static final int community_item_follow_padding_lr = 0x7f070140;
    @DimenRes
    public static final int community_item_follow_padding_tb = 0x7f070141;
    @DimenRes
    public static final int community_item_icon_margin_tb = 0x7f070142;
    @DimenRes
    public static final int community_item_icon_txt_margin_lr = 0x7f070143;
    @DimenRes
    public static final int community_item_icon_wh = 0x7f070144;
    @DimenRes
    public static final int community_item_info_margin_tb = 0x7f070145;
    @DimenRes
    public static final int community_item_info_margin_top = 0x7f070146;
    @DimenRes
    public static final int community_item_inner_padding_left = 0x7f070147;
    @DimenRes
    public static final int community_item_nums_icon_wh = 0x7f070148;
    @DimenRes
    public static final int community_item_nums_margin_lr = 0x7f070149;
    @DimenRes
    public static final int community_item_padding_lr = 0x7f07014a;
    @DimenRes
    public static final int community_item_topic_hot_margin_left = 0x7f07014b;
    @DimenRes
    public static final int community_item_topic_hot_wh = 0x7f07014c;
    @DimenRes
    public static final int community_list_nav_margin_left = 0x7f07014d;
    @DimenRes
    public static final int community_list_navback_hei = 0x7f07014e;
    @DimenRes
    public static final int community_list_navback_margin_right = 0x7f07014f;
    @DimenRes
    public static final int community_list_navback_wid = 0x7f070150;
    @DimenRes
    public static final int community_list_title_height = 0x7f070151;
    @DimenRes
    public static final int community_tab_indicator_height = 0x7f070152;
    @DimenRes
    public static final int community_tab_margin_b = 0x7f070153;
    /**
     * Underscores and letters are compared character by character. That is why compat_ comes after
     * community_, and complaint_ comes after compat_.
     */
    @DimenRes
    public static final int compat_button_inset_horizontal_material = 0x7f070154;
    @DimenRes
    public static final int compat_button_inset_vertical_material = 0x7f070155;
    @DimenRes
    public static final int compat_button_padding_horizontal_material = 0x7f070156;
    @DimenRes
    public static final int compat_button_padding_vertical_material = 0x7f070157;
    @DimenRes
    public static final int compat_control_corner_material = 0x7f070158;
    @DimenRes
    public static final int compat_notification_large_icon_max_height = 0x7f070159;
    @DimenRes
    public static final int compat_notification_large_icon_max_width = 0x7f07015a;
    @DimenRes
    public static final int complaint_content_input_h = 0x7f07015b;
    @DimenRes
    public static final int complaint_content_input_margin_t = 0x7f07015c;
    @DimenRes
    public static final int complaint_content_input_padding_tblr = 0x7f07015d;
    @DimenRes
    public static final int complaint_content_margin_t = 0x7f07015e;
    @DimenRes
    public static final int complaint_content_padding_lr = 0x7f07015f;
    @DimenRes
    public static final int complaint_item_padding_tb = 0x7f070160;
    @DimenRes
    public static final int complaint_item_radio_wh = 0x7f070161;
    /**
     * The design_ entries continue the same run without a break. design_appbar_elevation is
     * 0x7f070162, one more than complaint_item_radio_wh at 0x7f070161.
     */
    @DimenRes
    public static final int design_appbar_elevation = 0x7f070162;
    @DimenRes
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070163;
    @DimenRes
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070164;
    @DimenRes
    public static final int design_bottom_navigation_active_text_size = 0x7f070165;
    @DimenRes
    public static final int design_bottom_navigation_elevation = 0x7f070166;
    @DimenRes
    public static final int design_bottom_navigation_height = 0x7f070167;
    @DimenRes
    public static final int design_bottom_navigation_icon_size = 0x7f070168;
    @DimenRes
    public static final int design_bottom_navigation_item_max_width = 0x7f070169;
    @DimenRes
    public static final int design_bottom_navigation_item_min_width = 0x7f07016a;
    @DimenRes
    public static final int design_bottom_navigation_margin = 0x7f07016b;
    @DimenRes
    public static final int design_bottom_navigation_shadow_height = 0x7f07016c;
    @DimenRes
    public static final int design_bottom_navigation_text_size = 0x7f07016d;
    @DimenRes
    public static final int design_bottom_sheet_modal_elevation = 0x7f07016e;
    @DimenRes
    public static final int design_bottom_sheet_peek_height_min = 0x7f07016f;
    @DimenRes
    public static final int design_fab_border_width = 0x7f070170;
    @DimenRes
    public static final int design_fab_elevation = 0x7f070171;
    @DimenRes
    public static final int design_fab_image_size = 0x7f070172;
    @DimenRes
    public static final int design_fab_size_mini = 0x7f070173;
    @DimenRes
    public static final int design_fab_size_normal = 0x7f070174;
    @DimenRes
    public static final int design_fab_translation_z_hovered_focused = 0x7f070175;
    @DimenRes
    public static final int design_fab_translation_z_pressed = 0x7f070176;
    @DimenRes
    public static final int design_navigation_elevation = 0x7f070177;
    @DimenRes
    public static final int design_navigation_icon_padding = 0x7f070178;
    @DimenRes
    public static final int design_navigation_icon_size = 0x7f070179;
    @DimenRes
    public static final int design_navigation_item_horizontal_padding = 0x7f07017a;
    @DimenRes
    public static final int design_navigation_item_icon_padding = 0x7f07017b;
    @DimenRes
    public static final int design_navigation_max_width = 0x7f07017c;
    @DimenRes
    public static final int design_navigation_padding_bottom = 0x7f07017d;
    @DimenRes
    public static final int design_navigation_separator_vertical_padding = 0x7f07017e;
    @DimenRes
    public static final int design_snackbar_action_inline_max_width = 0x7f07017f;
    @DimenRes
    public static final int design_snackbar_background_corner_radius = 0x7f070180;
    @DimenRes
    public static final int design_snackbar_elevation = 0x7f070181;
    @DimenRes
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f070182;
    @DimenRes
    public static final int design_snackbar_max_width = 0x7f070183;
    @DimenRes
    public static final int design_snackbar_min_width = 0x7f070184;
    @DimenRes
    public static final int design_snackbar_padding_horizontal = 0x7f070185;
    @DimenRes
    public static final int design_snackbar_padding_vertical = 0x7f070186;
    @DimenRes
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070187;
    @DimenRes
    public static final int design_snackbar_text_size = 0x7f070188;
    @DimenRes
    public static final int design_tab_max_width = 0x7f070189;
    @DimenRes
    public static final int design_tab_scrollable_min_width = 0x7f07018a;
    @DimenRes
    public static final int design_tab_text_size = 0x7f07018b;
    @DimenRes
    public static final int design_tab_text_size_2line = 0x7f07018c;
    @DimenRes
    public static final int design_textinput_caption_translate_y = 0x7f07018d;
    /**
     * Names are kept exactly as written, spelling included, because code that refers to them must
     * use the identical name. Correcting a name here alone would break those references.
     */
    @DimenRes
    public static final int device_settting_seek_vol_hei = 0x7f07018e;
    @DimenRes
    public static final int device_settting_seek_vol_radius = 0x7f07018f;
    @DimenRes
    public static final int dialog_btn_padding_lr = 0x7f070190;
    @DimenRes
    public static final int dialog_w = 0x7f070191;
    @DimenRes
    public static final int dicuss_topic_item_content_padding_tb = 0x7f070192;
    @DimenRes
    public static final int dicuss_topic_item_gl2 = 0x7f070193;
    @DimenRes
    public static final int dicuss_topic_item_gl3 = 0x7f070194;
    @DimenRes
    public static final int dicuss_topic_item_icon_wh = 0x7f070195;
    @DimenRes
    public static final int dicuss_topic_item_padding_lr = 0x7f070196;
    @DimenRes
    public static final int dicuss_topic_item_time_padding_tb = 0x7f070197;
    /**
     * The dimen_ numbers sort as text, not as numbers. Because character order puts "0" before
     * "_", the order is dimen_1, dimen_10, dimen_100, dimen_11, and dimen_2 only comes after
     * dimen_180. The digit in a name says nothing about its id; dimen_2 is 0x7f0701a6 while
     * dimen_10 is the lower 0x7f07019a.
     */
    @DimenRes
    public static final int dimen_0 = 0x7f070198;
    @DimenRes
    public static final int dimen_1 = 0x7f070199;
    /**
     * The digits in these names are part of the name only. Nothing here states what length a field
     * resolves to, so the size has to be read from the resource value, not inferred from the name.
     */
    @DimenRes
    public static final int dimen_10 = 0x7f07019a;
    @DimenRes
    public static final int dimen_100 = 0x7f07019b;
    @DimenRes
    public static final int dimen_11 = 0x7f07019c;
    @DimenRes
    public static final int dimen_12 = 0x7f07019d;
    @DimenRes
    public static final int dimen_120 = 0x7f07019e;
    @DimenRes
    public static final int dimen_13 = 0x7f07019f;
    @DimenRes
    public static final int dimen_14 = 0x7f0701a0;
    @DimenRes
    public static final int dimen_15 = 0x7f0701a1;
    @DimenRes
    public static final int dimen_150 = 0x7f0701a2;
    @DimenRes
    public static final int dimen_17 = 0x7f0701a3;
    @DimenRes
    public static final int dimen_18 = 0x7f0701a4;
    @DimenRes
    public static final int dimen_180 = 0x7f0701a5;
    /**
     * dimen_2 follows dimen_180 and comes before dimen_20. This is the same character-order rule,
     * with "_" placed after "0" through "8".
     */
    @DimenRes
    public static final int dimen_2 = 0x7f0701a6;
    @DimenRes
    public static final int dimen_20 = 0x7f0701a7;
    @DimenRes
    public static final int dimen_200 = 0x7f0701a8;
    @DimenRes
    public static final int dimen_22 = 0x7f0701a9;
    @DimenRes
    public static final int dimen_225 = 0x7f0701aa;
    @DimenRes
    public static final int dimen_23 = 0x7f0701ab;
    @DimenRes
    public static final int dimen_24 = 0x7f0701ac;
    @DimenRes
    public static final int dimen_25 = 0x7f0701ad;
    @DimenRes
    public static final int dimen_27 = 0x7f0701ae;
    @DimenRes
    public static final int dimen_28 = 0x7f0701af;
    @DimenRes
    public static final int dimen_29 = 0x7f0701b0;
    @DimenRes
    public static final int dimen_3 = 0x7f0701b1;
    @DimenRes
    public static final int dimen_30 = 0x7f0701b2;
    @DimenRes
    public static final int dimen_33 = 0x7f0701b3;
    @DimenRes
    public static final int dimen_35 = 0x7f0701b4;
    @DimenRes
    public static final int dimen_36 = 0x7f0701b5;
    @DimenRes
    public static final int dimen_37 = 0x7f0701b6;
    @DimenRes
    public static final int dimen_38 = 0x7f0701b7;
    @DimenRes
    public static final int dimen_4 = 0x7f0701b8;
    @DimenRes
    public static final int dimen_40 = 0x7f0701b9;
    @DimenRes
    public static final int dimen_42 = 0x7f0701ba;
    @DimenRes
    public static final int dimen_43 = 0x7f0701bb;
    /**
     * dimen_45 is the last field, with entry 0x01bc. Any later dimension name would take
     * 0x7f0701bd, and one sorted before it would push this field's id up by one.
     */
    @DimenRes
    public static final int dimen_45 = 0x7f0701bc;
  }
}
