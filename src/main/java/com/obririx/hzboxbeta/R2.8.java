package com.obririx.hzboxbeta;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field in this class is a compile-time constant, a static final int set from a literal.
 * That is what lets these ids appear in annotation arguments and switch case labels. It also means
 * javac copies the value into each class that reads it. So if a value here changes, every user
 * must be recompiled, or it keeps the old number.
 */
public final class R2 {
  /**
   * Drawable resource ids, one constant per drawable, with field names matching the resource
   * names. All values here share the top two bytes 0x7f08 and differ only in the low 16 bits. For
   * example, 0x7f080006 splits into package byte 0x7f, type byte 0x08 and entry index 0x0006. The
   * entries climb by exactly one in the order the names are listed, so no two drawables share an
   * id.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 0x7f080007;

    @DrawableRes
    public static final int abc_btn_borderless_material = 0x7f080008;

    @DrawableRes
    public static final int abc_btn_check_material = 0x7f080009;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;

    @DrawableRes
    public static final int abc_btn_colored_material = 0x7f08000c;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;

    @DrawableRes
    public static final int abc_btn_radio_material = 0x7f08000e;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 0x7f080013;

    @DrawableRes
    public static final int abc_cab_background_top_material = 0x7f080014;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;

    @DrawableRes
    public static final int abc_control_background_material = 0x7f080016;

    @DrawableRes
    public static final int abc_dialog_material_background = 0x7f080017;

    @DrawableRes
    public static final int abc_edit_text_material = 0x7f080018;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 0x7f080019;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;

    @DrawableRes
    public static final int abc_ic_clear_material = 0x7f08001b;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 0x7f08001d;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 0x7f080020;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;

    @DrawableRes
    public static final int abc_ic_search_api_material = 0x7f080024;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 0x7f080025;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 0x7f080026;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 0x7f080027;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 0x7f08002c;

    @DrawableRes
    public static final int abc_item_background_holo_light = 0x7f08002d;

    @DrawableRes
    public static final int abc_list_divider_material = 0x7f08002e;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;

    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f080030;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f080031;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f080032;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f080033;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f080037;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f080038;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f080039;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f08003b;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f08003c;

    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f08003d;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f08003e;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003f;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080040;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080041;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080042;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080043;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f080044;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f080045;

    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f080046;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080047;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f080048;

    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f080049;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;

    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f08004b;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;

    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f08004d;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004e;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f08004f;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080050;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080051;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080052;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080053;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080054;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080055;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080056;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080057;

    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f080058;

    /**
     * This name follows the same rule as the rest: the value is the next entry index after the one
     * above, 0x59 following 0x58. Inserting a constant between two existing ones means renumbering
     * every later entry.
     */
    @DrawableRes
    public static final int abc_vector_test = 0x7f080059;

    /**
     * From here on the names no longer carry the abc_ prefix, but they share the same type byte
     * and keep counting up without a gap. 0x7f08005a directly follows 0x7f080059.
     */
    @DrawableRes
    public static final int accident_assistant = 0x7f08005a;

    @DrawableRes
    public static final int action_blue_bg = 0x7f08005b;

    @DrawableRes
    public static final int action_btn_bg = 0x7f08005c;

    @DrawableRes
    public static final int action_green_bg = 0x7f08005d;

    @DrawableRes
    public static final int add_car = 0x7f08005e;

    @DrawableRes
    public static final int add_device = 0x7f08005f;

    @DrawableRes
    public static final int add_device_bg = 0x7f080060;

    @DrawableRes
    public static final int add_device_big = 0x7f080061;

    @DrawableRes
    public static final int add_device_small = 0x7f080062;

    @DrawableRes
    public static final int addr_selector = 0x7f080063;

    @DrawableRes
    public static final int address_info_input_bg = 0x7f080064;

    @DrawableRes
    public static final int address_item_default_selector = 0x7f080065;

    @DrawableRes
    public static final int alert_dialog_bg = 0x7f080066;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_corners_button = 0x7f080067;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_corners_white = 0x7f080068;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_dotted_line_gray = 0x7f080069;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_main_button = 0x7f08006a;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_main_button_white = 0x7f08006b;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_oval_alipay = 0x7f08006c;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_oval_qq = 0x7f08006d;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_oval_taobao = 0x7f08006e;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_oval_weibo = 0x7f08006f;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_oval_weixin = 0x7f080070;

    @DrawableRes
    public static final int ali_sdk_openaccount_bg_topline_gray = 0x7f080071;

    @DrawableRes
    public static final int ali_sdk_openaccount_btn_main_background_white = 0x7f080072;

    @DrawableRes
    public static final int ali_sdk_openaccount_btn_main_press_background = 0x7f080073;

    @DrawableRes
    public static final int ali_sdk_openaccount_check_code_cursor = 0x7f080074;

    @DrawableRes
    public static final int ali_sdk_openaccount_device_divider_line = 0x7f080075;

    @DrawableRes
    public static final int ali_sdk_openaccount_device_item_selector = 0x7f080076;

    @DrawableRes
    public static final int ali_sdk_openaccount_edit_bottom_line = 0x7f080077;
  }

  /**
   * View ids, one per name, used to find views and tag them. All values here share the top two
   * bytes 0x7f09, which differ from the 0x7f08 of the drawable block. So an id constant can never
   * equal a drawable constant, even when the low 16 bits match. Inside this block the entries
   * again rise by one in listed order, for example 0x07f5, 0x07f6, 0x07f7.
   */
  public static final class id {
    @IdRes
    public static final int tv_set_collision_sensitivity = 0x7f0907f5;

    @IdRes
    public static final int tv_set_device_voice = 0x7f0907f6;

    @IdRes
    public static final int tv_set_safe_password = 0x7f0907f7;

    @IdRes
    public static final int tv_set_sound_item_1 = 0x7f0907f8;

    @IdRes
    public static final int tv_set_sound_item_2 = 0x7f0907f9;

    @IdRes
    public static final int tv_set_sound_item_3 = 0x7f0907fa;

    @IdRes
    public static final int tv_share = 0x7f0907fb;

    @IdRes
    public static final int tv_share_to_car_community = 0x7f0907fc;

    @IdRes
    public static final int tv_share_to_other = 0x7f0907fd;

    @IdRes
    public static final int tv_share_to_wechat = 0x7f0907fe;

    @IdRes
    public static final int tv_sharp_slowdown = 0x7f0907ff;

    @IdRes
    public static final int tv_show_saler_code = 0x7f090800;

    @IdRes
    public static final int tv_size = 0x7f090801;

    @IdRes
    public static final int tv_skip_bind = 0x7f090802;

    @IdRes
    public static final int tv_soshelp_card_iccid = 0x7f090803;

    @IdRes
    public static final int tv_soshelp_card_imei = 0x7f090804;

    @IdRes
    public static final int tv_soshelp_card_regist = 0x7f090805;

    @IdRes
    public static final int tv_soshelp_iccid = 0x7f090806;

    @IdRes
    public static final int tv_soshelp_imei = 0x7f090807;

    @IdRes
    public static final int tv_soshelp_life_content = 0x7f090808;

    @IdRes
    public static final int tv_soshelp_life_title = 0x7f090809;

    @IdRes
    public static final int tv_soshelp_road_content = 0x7f09080a;

    @IdRes
    public static final int tv_soshelp_road_title = 0x7f09080b;

    @IdRes
    public static final int tv_soshelp_yicard_register = 0x7f09080c;

    @IdRes
    public static final int tv_sosregister_submit = 0x7f09080d;

    @IdRes
    public static final int tv_status = 0x7f09080e;

    @IdRes
    public static final int tv_submit = 0x7f09080f;

    @IdRes
    public static final int tv_third_login_title = 0x7f090810;

    @IdRes
    public static final int tv_third_title = 0x7f090811;

    @IdRes
    public static final int tv_time = 0x7f090812;

    @IdRes
    public static final int tv_title = 0x7f090813;

    @IdRes
    public static final int tv_tmall_iot_Authorization = 0x7f090814;

    @IdRes
    public static final int tv_tmall_iot_Authorization_cancel = 0x7f090815;

    @IdRes
    public static final int tv_tmall_iot_item_device_code = 0x7f090816;

    @IdRes
    public static final int tv_tmall_iot_item_device_name = 0x7f090817;

    @IdRes
    public static final int tv_to_detail = 0x7f090818;

    @IdRes
    public static final int tv_to_home_page = 0x7f090819;

    @IdRes
    public static final int tv_topic_item_content = 0x7f09081a;

    @IdRes
    public static final int tv_topic_item_delete = 0x7f09081b;

    @IdRes
    public static final int tv_topic_item_like_num = 0x7f09081c;

    @IdRes
    public static final int tv_topic_item_location = 0x7f09081d;

    @IdRes
    public static final int tv_topic_item_name = 0x7f09081e;

    @IdRes
    public static final int tv_topic_item_read_num = 0x7f09081f;

    @IdRes
    public static final int tv_topic_item_time = 0x7f090820;

    @IdRes
    public static final int tv_total_duration = 0x7f090821;

    @IdRes
    public static final int tv_total_time = 0x7f090822;

    @IdRes
    public static final int tv_unbind_device = 0x7f090823;

    @IdRes
    public static final int tv_unbind_gaode_box = 0x7f090824;

    @IdRes
    public static final int tv_unbound = 0x7f090825;

    @IdRes
    public static final int tv_uninvited_cancel = 0x7f090826;

    @IdRes
    public static final int tv_uninvited_content = 0x7f090827;

    @IdRes
    public static final int tv_uninvited_sure = 0x7f090828;

    @IdRes
    public static final int tv_unit_package_yuan = 0x7f090829;

    @IdRes
    public static final int tv_update_become_salers = 0x7f09082a;

    @IdRes
    public static final int tv_update_box_version_btn = 0x7f09082b;

    @IdRes
    public static final int tv_update_dvr_version_btn = 0x7f09082c;

    @IdRes
    public static final int tv_update_dvr_version_hide = 0x7f09082d;

    @IdRes
    public static final int tv_update_file_tip = 0x7f09082e;

    @IdRes
    public static final int tv_update_progress = 0x7f09082f;

    @IdRes
    public static final int tv_update_progress_upgrading = 0x7f090830;

    @IdRes
    public static final int tv_update_version = 0x7f090831;

    @IdRes
    public static final int tv_update_version_context1 = 0x7f090832;

    @IdRes
    public static final int tv_update_version_context2 = 0x7f090833;

    @IdRes
    public static final int tv_user_name = 0x7f090834;

    @IdRes
    public static final int tv_version = 0x7f090835;

    @IdRes
    public static final int tv_version_cancel = 0x7f090836;

    @IdRes
    public static final int tv_version_code = 0x7f090837;

    @IdRes
    public static final int tv_version_info = 0x7f090838;

    @IdRes
    public static final int tv_version_sure1 = 0x7f090839;

    @IdRes
    public static final int tv_version_sure2 = 0x7f09083a;

    @IdRes
    public static final int tv_video_controller_count_time = 0x7f09083b;

    @IdRes
    public static final int tv_video_controller_current_time = 0x7f09083c;

    @IdRes
    public static final int tv_video_sound_name = 0x7f09083d;

    @IdRes
    public static final int tv_video_time = 0x7f09083e;

    @IdRes
    public static final int tv_vin = 0x7f09083f;

    @IdRes
    public static final int tv_vip_package_describe = 0x7f090840;

    @IdRes
    public static final int tv_wake_up_context = 0x7f090841;

    @IdRes
    public static final int tv_weizhang_jiekou = 0x7f090842;

    @IdRes
    public static final int tv_welcome_enter = 0x7f090843;

    @IdRes
    public static final int tv_welcome_time = 0x7f090844;

    @IdRes
    public static final int tv_wx_public_save_photo = 0x7f090845;

    @IdRes
    public static final int tv_wx_public_save_tip = 0x7f090846;

    /**
     * Short names like this one are ordinary id names and take their place in the sequence like
     * any other. Here the value is 0x7f090847, right after 0x7f090846.
     */
    @IdRes
    public static final int txt = 0x7f090847;

    @IdRes
    public static final int type_text_view = 0x7f090848;

    @IdRes
    public static final int unbind_eq_ll = 0x7f090849;

    /**
     * This is a view id whose name matches a word also used as an attribute value. Only its value
     * as a resource id is defined here, 0x7f09084a.
     */
    @IdRes
    public static final int uniform = 0x7f09084a;

    @IdRes
    public static final int unknown = 0x7f09084b;

    @IdRes
    public static final int unlabeled = 0x7f09084c;

    @IdRes
    public static final int up = 0x7f09084d;

    @IdRes
    public static final int up_btn = 0x7f09084e;

    @IdRes
    public static final int up_left_btn = 0x7f09084f;

    @IdRes
    public static final int up_right_btn = 0x7f090850;

    @IdRes
    public static final int updata_dialog_loading_message = 0x7f090851;

    @IdRes
    public static final int updata_dialog_loading_progress = 0x7f090852;

    @IdRes
    public static final int update_box_version_close = 0x7f090853;

    @IdRes
    public static final int update_box_version_container = 0x7f090854;

    @IdRes
    public static final int uploadChosenFiles = 0x7f090855;

    @IdRes
    public static final int uploadFileComplete = 0x7f090856;

    @IdRes
    public static final int uploadFileName = 0x7f090857;

    @IdRes
    public static final int uploadFileProgress = 0x7f090858;

    @IdRes
    public static final int uploadFilesLL = 0x7f090859;

    @IdRes
    public static final int uploadPanel = 0x7f09085a;

    @IdRes
    public static final int useLogo = 0x7f09085b;

    @IdRes
    public static final int v_camera_video_quality = 0x7f09085c;

    @IdRes
    public static final int v_discuss_topic_report_gap = 0x7f09085d;

    @IdRes
    public static final int v_dvr_device_vol_line = 0x7f09085e;

    @IdRes
    public static final int v_gap_home_1 = 0x7f09085f;

    @IdRes
    public static final int v_item_line = 0x7f090860;

    @IdRes
    public static final int v_location_item_line = 0x7f090861;

    @IdRes
    public static final int v_video_setting_time_lapse_line = 0x7f090862;

    @IdRes
    public static final int vfv_publish_topic_video_cover = 0x7f090863;

    @IdRes
    public static final int video_background_rl = 0x7f090864;

    @IdRes
    public static final int video_btn = 0x7f090865;

    @IdRes
    public static final int video_buffering_bar = 0x7f090866;

    @IdRes
    public static final int video_panel_rl = 0x7f090867;

    @IdRes
    public static final int video_pause_ibtn = 0x7f090868;

    @IdRes
    public static final int video_play_ibtn = 0x7f090869;

    @IdRes
    public static final int video_view_fl = 0x7f09086a;

    @IdRes
    public static final int viewTag = 0x7f09086b;

    @IdRes
    public static final int view_blank = 0x7f09086c;

    @IdRes
    public static final int view_divider = 0x7f09086d;

    @IdRes
    public static final int view_edit = 0x7f09086e;

    @IdRes
    public static final int view_offset_helper = 0x7f09086f;

    @IdRes
    public static final int view_pager = 0x7f090870;

    @IdRes
    public static final int viewfinder_view = 0x7f090871;

    @IdRes
    public static final int viewpager_inner = 0x7f090872;

    /**
     * This is a view id named visible, not the View.VISIBLE visibility flag. Passing it to
     * setVisibility would pass a large resource id rather than a visibility state.
     */
    @IdRes
    public static final int visible = 0x7f090873;

    @IdRes
    public static final int vl_big_view = 0x7f090874;

    @IdRes
    public static final int vl_small_view1 = 0x7f090875;

    @IdRes
    public static final int vl_small_view2 = 0x7f090876;

    @IdRes
    public static final int vp_app_loading = 0x7f090877;

    @IdRes
    public static final int vp_browse_image = 0x7f090878;

    @IdRes
    public static final int vp_choose_media_pager = 0x7f090879;

    @IdRes
    public static final int vp_community_page = 0x7f09087a;

    @IdRes
    public static final int vp_distance_total_pages = 0x7f09087b;

    @IdRes
    public static final int vp_exchange_productinfo_imgs = 0x7f09087c;

    @IdRes
    public static final int vp_month = 0x7f09087d;

    @IdRes
    public static final int vp_myinfo_page = 0x7f09087e;

    @IdRes
    public static final int vp_obd_mileage_page = 0x7f09087f;

    @IdRes
    public static final int vp_week = 0x7f090880;

    @IdRes
    public static final int vtv_editor_video_frame = 0x7f090881;

    @IdRes
    public static final int vv_topic_item_video = 0x7f090882;

    @IdRes
    public static final int vv_welcome_video = 0x7f090883;

    @IdRes
    public static final int web_view = 0x7f090884;

    @IdRes
    public static final int weibo = 0x7f090885;

    @IdRes
    public static final int weixin = 0x7f090886;

    @IdRes
    public static final int window_about_view = 0x7f090887;

    @IdRes
    public static final int window_home_view = 0x7f090888;

    @IdRes
    public static final int window_log_view = 0x7f090889;

    @IdRes
    public static final int window_scan_view = 0x7f09088a;

    @IdRes
    public static final int withText = 0x7f09088b;

    @IdRes
    public static final int wl_choose_tags_service = 0x7f09088c;

    @IdRes
    public static final int wl_choose_tags_target = 0x7f09088d;

    @IdRes
    public static final int wll_add_community_tags = 0x7f09088e;

    @IdRes
    public static final int wll_discuss_topic_tags_container = 0x7f09088f;

    @IdRes
    public static final int wll_publish_topic_tags = 0x7f090890;

    @IdRes
    public static final int wll_topic_item_tags_container = 0x7f090891;

    /**
     * This id and the two after it, wrap_content and wrap_reverse, are plain view ids with
     * consecutive values 0x7f090892 to 0x7f090894. They are not layout size constants or flex-wrap
     * modes. Using them as LayoutParams sizes would pass these large positive numbers instead.
     */
    @IdRes
    public static final int wrap = 0x7f090892;

    /**
     * This is not ViewGroup.LayoutParams.WRAP_CONTENT, which is a negative sentinel. This value is
     * a positive resource id, 0x7f090893, and can only identify a view.
     */
    @IdRes
    public static final int wrap_content = 0x7f090893;

    @IdRes
    public static final int wrap_reverse = 0x7f090894;

    @IdRes
    public static final int wvPopwin = 0x7f090895;

    @IdRes
    public static final int wv_about_us_web = 0x7f090896;

    @IdRes
    public static final int wv_advisory_html = 0x7f090897;

    @IdRes
    public static final int wv_browse_web = 0x7f090898;

    @IdRes
    public static final int wv_my_previlige = 0x7f090899;

    @IdRes
    public static final int wv_pay_sos_vip = 0x7f09089a;

    @IdRes
    public static final int xrv_comment_list_scroll = 0x7f09089b;

    @IdRes
    public static final int xrv_new_topic_list_refresh = 0x7f09089c;

    @IdRes
    public static final int xrv_topic_list_scroll = 0x7f09089d;

    @IdRes
    public static final int zoom = 0x7f09089e;

    @IdRes
    public static final int zoom_in_btn = 0x7f09089f;

    /**
     * This is the last id in the block, 0x7f0908a0. A new view id added by hand would have to take
     * a value above it, still under the 0x7f09 prefix and not used by any other name, to keep ids
     * unique.
     */
    @IdRes
    public static final int zoom_out_btn = 0x7f0908a0;
  }
}
