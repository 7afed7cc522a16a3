package com.obririx.hzboxbeta;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Each nested class holds the IDs of one resource type. The fields are static final int literals,
 * so they are compile-time constants. That lets them appear in annotation attributes and switch
 * labels, but javac also copies their values into every class that reads them. If a value here
 * changes, every reader must be recompiled too, or it keeps the old number. None of these IDs is
 * 0, so callers can keep using 0 to mean "no resource".
 */
public final class R2 {
  /**
   * Every ID has the form 0xPPTTEEEE: a package byte (0x7f here), a type byte and a 16-bit entry
   * index. All strings use type byte 0x10. A type can therefore hold at most 65536 entries.
   */
  public static final class string {
    /**
     * Worked example: 0x7f100872 is package 0x7f, type 0x10 and entry 0x0872, which is 2162. The
     * entry index rises by exactly one per constant from here on.
     */
    @StringRes
    public static final int to_device_detail = 0x7f100872;
    @StringRes
    public static final int to_home_page = 0x7f100873;
    @StringRes
    public static final int to_market_fail = 0x7f100874;
    /**
     * Entry numbers follow the byte order of the names, not dictionary order. '_' (0x5F) sorts
     * before 'a' (0x61), so to_market_fail (0x0874) comes before toast_report_bug_item (0x0875).
     */
    @StringRes
    public static final int toast_report_bug_item = 0x7f100875;
    @StringRes
    public static final int topic = 0x7f100876;
    @StringRes
    public static final int topic_follow = 0x7f100877;
    @StringRes
    public static final int topic_nolist = 0x7f100878;
    @StringRes
    public static final int topic_nolist_active = 0x7f100879;
    @StringRes
    public static final int topic_nolist_new = 0x7f10087a;
    @StringRes
    public static final int topic_push_fail = 0x7f10087b;
    @StringRes
    public static final int topic_push_success = 0x7f10087c;
    @StringRes
    public static final int total_distance = 0x7f10087d;
    @StringRes
    public static final int total_oil_quantity = 0x7f10087e;
    @StringRes
    public static final int track_data_failed = 0x7f10087f;
    @StringRes
    public static final int track_data_no = 0x7f100880;
    @StringRes
    public static final int track_playback = 0x7f100881;
    @StringRes
    public static final int traffic_pay = 0x7f100882;
    @StringRes
    public static final int trajectory_info = 0x7f100883;
    @StringRes
    public static final int trajectory_playback = 0x7f100884;
    @StringRes
    public static final int troubleshooting = 0x7f100885;
    @StringRes
    public static final int try_after_downloading = 0x7f100886;
    @StringRes
    public static final int tue = 0x7f100887;
    @StringRes
    public static final int turn_up_audio = 0x7f100888;
    @StringRes
    public static final int un_selected_device_hint = 0x7f100889;
    @StringRes
    public static final int unbind = 0x7f10088a;
    @StringRes
    public static final int unbind_device_confirm = 0x7f10088b;
    @StringRes
    public static final int unbind_device_failed = 0x7f10088c;
    @StringRes
    public static final int unbind_device_success = 0x7f10088d;
    @StringRes
    public static final int unbind_gaode_box = 0x7f10088e;
    @StringRes
    public static final int unbind_key = 0x7f10088f;
    @StringRes
    public static final int unbind_title = 0x7f100890;
    @StringRes
    public static final int unbound = 0x7f100891;
    @StringRes
    public static final int unbound_success = 0x7f100892;
    @StringRes
    public static final int unbundling_text = 0x7f100893;
    @StringRes
    public static final int uncheck_gaode_box_connect_dvr = 0x7f100894;
    @StringRes
    public static final int unconnect_obd_buy = 0x7f100895;
    @StringRes
    public static final int unconnect_obd_describe = 0x7f100896;
    @StringRes
    public static final int unconnect_obd_device = 0x7f100897;
    @StringRes
    public static final int uninstall_baidu_map = 0x7f100898;
    @StringRes
    public static final int uninstall_gaode_map = 0x7f100899;
    @StringRes
    public static final int uninvited_content = 0x7f10089a;
    @StringRes
    public static final int unit_1 = 0x7f10089b;
    @StringRes
    public static final int unit_rmb = 0x7f10089c;
    @StringRes
    public static final int unknow_file_format = 0x7f10089d;
    @StringRes
    public static final int unknown = 0x7f10089e;
    @StringRes
    public static final int unnamed = 0x7f10089f;
    @StringRes
    public static final int unpaid = 0x7f1008a0;
    @StringRes
    public static final int unregistered = 0x7f1008a1;
    @StringRes
    public static final int unused = 0x7f1008a2;
    @StringRes
    public static final int update = 0x7f1008a3;
    @StringRes
    public static final int update_app_version = 0x7f1008a4;
    @StringRes
    public static final int update_app_version_context = 0x7f1008a5;
    @StringRes
    public static final int update_app_version_title = 0x7f1008a6;
    @StringRes
    public static final int update_box_version_0 = 0x7f1008a7;
    @StringRes
    public static final int update_box_version_1 = 0x7f1008a8;
    @StringRes
    public static final int update_box_version_2 = 0x7f1008a9;
    @StringRes
    public static final int update_box_version_3 = 0x7f1008aa;
    @StringRes
    public static final int update_box_version_tip1 = 0x7f1008ab;
    @StringRes
    public static final int update_box_version_title = 0x7f1008ac;
    @StringRes
    public static final int update_box_wifi_finish = 0x7f1008ad;
    @StringRes
    public static final int update_new_address = 0x7f1008ae;
    @StringRes
    public static final int update_number = 0x7f1008af;
    @StringRes
    public static final int update_version = 0x7f1008b0;
    @StringRes
    public static final int upgrading = 0x7f1008b1;
    @StringRes
    public static final int upload_community_icon_hint = 0x7f1008b2;
    @StringRes
    public static final int upload_files = 0x7f1008b3;
    @StringRes
    public static final int upload_forum_file_failed = 0x7f1008b4;
    @StringRes
    public static final int upload_version_file_fail = 0x7f1008b5;
    @StringRes
    public static final int uploading = 0x7f1008b6;
    @StringRes
    public static final int uploading_error = 0x7f1008b7;
    @StringRes
    public static final int uploading_success = 0x7f1008b8;
    @StringRes
    public static final int use_coupon_tip1 = 0x7f1008b9;
    @StringRes
    public static final int use_coupon_tip2 = 0x7f1008ba;
    @StringRes
    public static final int use_coupon_tip3 = 0x7f1008bb;
    @StringRes
    public static final int use_coupon_tip4 = 0x7f1008bc;
    @StringRes
    public static final int use_coupon_tip5 = 0x7f1008bd;
    @StringRes
    public static final int use_coupon_tip6 = 0x7f1008be;
    @StringRes
    public static final int use_coupon_tip7 = 0x7f1008bf;
    /**
     * use_coupon_tip7 comes before used for the same reason: '_' sorts before 'd'.
     */
    @StringRes
    public static final int used = 0x7f1008c0;
    @StringRes
    public static final int user_account_expired_other = 0x7f1008c1;
    @StringRes
    public static final int user_auth_describe = 0x7f1008c2;
    @StringRes
    public static final int user_bind_box_except = 0x7f1008c3;
    @StringRes
    public static final int user_list = 0x7f1008c4;
    @StringRes
    public static final int using_now = 0x7f1008c5;
    @StringRes
    public static final int valuation_dialog_activity_value = 0x7f1008c6;
    @StringRes
    public static final int vehicle_footprint = 0x7f1008c7;
    @StringRes
    public static final int vehicle_position = 0x7f1008c8;
    @StringRes
    public static final int verificat = 0x7f1008c9;
    @StringRes
    public static final int verified_id = 0x7f1008ca;
    @StringRes
    public static final int verify_user_id_failed = 0x7f1008cb;
    @StringRes
    public static final int verify_user_id_front_failed = 0x7f1008cc;
    @StringRes
    public static final int verify_user_id_rear_failed = 0x7f1008cd;
    @StringRes
    public static final int verify_user_id_save_failed = 0x7f1008ce;
    @StringRes
    public static final int verify_user_id_save_finish = 0x7f1008cf;
    @StringRes
    public static final int verify_user_id_upload_failed = 0x7f1008d0;
    @StringRes
    public static final int version_info = 0x7f1008d1;
    @StringRes
    public static final int video_all_time = 0x7f1008d2;
    @StringRes
    public static final int video_cassette_pause_failed = 0x7f1008d3;
    @StringRes
    public static final int video_cassette_pause_success = 0x7f1008d4;
    @StringRes
    public static final int video_cassette_start_failed = 0x7f1008d5;
    @StringRes
    public static final int video_cassette_start_success = 0x7f1008d6;
    @StringRes
    public static final int video_choose_sound = 0x7f1008d7;
    @StringRes
    public static final int video_file_empty_hint = 0x7f1008d8;
    @StringRes
    public static final int video_file_front = 0x7f1008d9;
    @StringRes
    public static final int video_file_rear = 0x7f1008da;
    @StringRes
    public static final int video_files = 0x7f1008db;
    @StringRes
    public static final int video_in_limit_secends = 0x7f1008dc;
    @StringRes
    public static final int video_is_finished = 0x7f1008dd;
    @StringRes
    public static final int video_resolution = 0x7f1008de;
    @StringRes
    public static final int video_segmentation = 0x7f1008df;
    @StringRes
    public static final int video_select_time = 0x7f1008e0;
    @StringRes
    public static final int video_setting = 0x7f1008e1;
    @StringRes
    public static final int video_short_rec_failed = 0x7f1008e2;
    @StringRes
    public static final int video_short_rec_start = 0x7f1008e3;
    @StringRes
    public static final int video_short_rec_success = 0x7f1008e4;
    @StringRes
    public static final int video_sound = 0x7f1008e5;
    @StringRes
    public static final int video_time = 0x7f1008e6;
    @StringRes
    public static final int video_voice_title = 0x7f1008e7;
    @StringRes
    public static final int view_details = 0x7f1008e8;
    @StringRes
    public static final int vin = 0x7f1008e9;
    @StringRes
    public static final int violation_enquiry_content = 0x7f1008ea;
    @StringRes
    public static final int violation_enquiry_title = 0x7f1008eb;
    @StringRes
    public static final int vip_has_expired = 0x7f1008ec;
    @StringRes
    public static final int voice_detect_sensitivity_key = 0x7f1008ed;
    @StringRes
    public static final int voice_detect_sensitivity_sum = 0x7f1008ee;
    @StringRes
    public static final int voice_detect_sensitivity_title = 0x7f1008ef;
    @StringRes
    public static final int voice_take_pic = 0x7f1008f0;
    @StringRes
    public static final int voice_take_video = 0x7f1008f1;
    @StringRes
    public static final int wait = 0x7f1008f2;
    @StringRes
    public static final int wait_to_wake_up_title = 0x7f1008f3;
    @StringRes
    public static final int waitor_service = 0x7f1008f4;
    @StringRes
    public static final int wake_up_dvr = 0x7f1008f5;
    @StringRes
    public static final int wake_up_dvr_title = 0x7f1008f6;
    @StringRes
    public static final int wake_up_fail = 0x7f1008f7;
    @StringRes
    public static final int wakeup_device_fail = 0x7f1008f8;
    @StringRes
    public static final int wakeup_device_ok = 0x7f1008f9;
    @StringRes
    public static final int wakeup_device_step_1 = 0x7f1008fa;
    @StringRes
    public static final int wakeup_device_step_2 = 0x7f1008fb;
    @StringRes
    public static final int wakeup_device_step_3 = 0x7f1008fc;
    @StringRes
    public static final int wakeup_device_step_4 = 0x7f1008fd;
    @StringRes
    public static final int wakeup_device_step_5 = 0x7f1008fe;
    @StringRes
    public static final int want_install_tmall_content = 0x7f1008ff;
    @StringRes
    public static final int want_install_tmall_title = 0x7f100900;
    @StringRes
    public static final int want_report = 0x7f100901;
    @StringRes
    public static final int warning_message = 0x7f100902;
    @StringRes
    public static final int weather = 0x7f100903;
    @StringRes
    public static final int wechat = 0x7f100904;
    @StringRes
    public static final int wechat_make_appointment_title = 0x7f100905;
    @StringRes
    public static final int wechat_meet_person_title = 0x7f100906;
    @StringRes
    public static final int wechat_navi_cancel = 0x7f100907;
    @StringRes
    public static final int wechat_navi_pointName_lable = 0x7f100908;
    @StringRes
    public static final int wechat_navi_yes = 0x7f100909;
    @StringRes
    public static final int wed = 0x7f10090a;
    @StringRes
    public static final int whether_download = 0x7f10090b;
    @StringRes
    public static final int wifi_changing_network = 0x7f10090c;
    @StringRes
    public static final int wifi_error_or_connect_unstable = 0x7f10090d;
    @StringRes
    public static final int wifi_name_limit = 0x7f10090e;
    @StringRes
    public static final int wifi_psw_limit = 0x7f10090f;
    @StringRes
    public static final int wrong_auth_code = 0x7f100910;
    @StringRes
    public static final int wrong_img_auth_code = 0x7f100911;
    @StringRes
    public static final int year = 0x7f100912;
    @StringRes
    public static final int year_ago = 0x7f100913;
    @StringRes
    public static final int years = 0x7f100914;
    @StringRes
    public static final int yuan = 0x7f100915;
    @StringRes
    public static final int zero = 0x7f100916;
    /**
     * This is the last string entry: 0x0917 is 2327, so this class covers entries 2162 to 2327,
     * 166 constants with no gaps. Resource IDs are not guaranteed to stay the same between builds.
     * A number written to storage or sent off the device may therefore point at a different string
     * later; store the resource name if it must outlive the build.
     */
    @StringRes
    public static final int zhao_ren_liao_tian = 0x7f100917;
  }

  /**
   * Integer resources use type byte 0x0a and run from entry 0x0000 to 0x000e, 15 constants. Each
   * field is the ID of an integer, not the integer itself. The value must be read through
   * Resources.getInteger.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;
    @IntegerRes
    public static final int abc_config_activityShortDur = 0x7f0a0001;
    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 0x7f0a0002;
    @IntegerRes
    public static final int bottom_sheet_slide_duration = 0x7f0a0003;
    @IntegerRes
    public static final int cancel_button_image_alpha = 0x7f0a0004;
    @IntegerRes
    public static final int config_tooltipAnimTime = 0x7f0a0005;
    @IntegerRes
    public static final int design_snackbar_text_max_lines = 0x7f0a0006;
    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0a0007;
    /**
     * Passing one of these IDs straight through as a number gives a nonsense value. For example,
     * hide_password_duration is 0x7f0a0008 = 2130706432 + 655360 + 8 = 2131361800. Used as a
     * duration in milliseconds, that is about 24 days instead of the configured value.
     */
    @IntegerRes
    public static final int hide_password_duration = 0x7f0a0008;
    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 0x7f0a0009;
    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 0x7f0a000a;
    @IntegerRes
    public static final int mtrl_chip_anim_duration = 0x7f0a000b;
    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a000c;
    @IntegerRes
    public static final int show_password_duration = 0x7f0a000d;
    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0x7f0a000e;
  }

  /**
   * View and item IDs use type byte 0x09 and start again at entry 0x0000. Each nested class has
   * its own type byte, so equal entry numbers in different classes never give equal IDs. For
   * example, to_device_detail (0x7f100872) and ALT (0x7f090000) cannot clash even if their entry
   * indexes happen to match.
   */
  public static final class id {
    /**
     * Capitalised names get the lowest entries because uppercase letters sort before lowercase in
     * byte order. Entries 0x0000 to 0x000b go to the twelve names that start with a capital.
     */
    @IdRes
    public static final int ALT = 0x7f090000;
    @IdRes
    public static final int CTRL = 0x7f090001;
    @IdRes
    public static final int FUNCTION = 0x7f090002;
    /**
     * FixedBehind comes after FUNCTION because 'U' (0x55) sorts before 'i' (0x69). Likewise Scale
     * comes after SYM and SHIFT. The order is case-sensitive, so a mixed-case name cannot be
     * slotted in by reading alphabetically.
     */
    @IdRes
    public static final int FixedBehind = 0x7f090003;
    @IdRes
    public static final int FixedFront = 0x7f090004;
    @IdRes
    public static final int META = 0x7f090005;
    @IdRes
    public static final int MatchLayout = 0x7f090006;
    @IdRes
    public static final int SHIFT = 0x7f090007;
    @IdRes
    public static final int SYM = 0x7f090008;
    @IdRes
    public static final int Scale = 0x7f090009;
    @IdRes
    public static final int SnaploadingImageView = 0x7f09000a;
    @IdRes
    public static final int Translate = 0x7f09000b;
    /**
     * This is the first lowercase name, at entry 0x000c (12), right after the last capitalised
     * one, Translate.
     */
    @IdRes
    public static final int abl_topiclist_navi = 0x7f09000c;
    @IdRes
    public static final int about_appkey_textview = 0x7f09000d;
    @IdRes
    public static final int about_copyright_en_textview = 0x7f09000e;
    @IdRes
    public static final int about_deviceid_textview = 0x7f09000f;
    @IdRes
    public static final int about_topbar_view = 0x7f090010;
    @IdRes
    public static final int about_traceid_textview = 0x7f090011;
    @IdRes
    public static final int about_version_notice_relativelayout = 0x7f090012;
    @IdRes
    public static final int about_version_textview = 0x7f090013;
    @IdRes
    public static final int account_loading_loadview = 0x7f090014;
    @IdRes
    public static final int account_login_textview = 0x7f090015;
    @IdRes
    public static final int account_logout_textview = 0x7f090016;
    @IdRes
    public static final int action0 = 0x7f090017;
    @IdRes
    public static final int action_bar = 0x7f090018;
    @IdRes
    public static final int action_bar_activity_content = 0x7f090019;
    @IdRes
    public static final int action_bar_container = 0x7f09001a;
    @IdRes
    public static final int action_bar_root = 0x7f09001b;
    @IdRes
    public static final int action_bar_spinner = 0x7f09001c;
    @IdRes
    public static final int action_bar_subtitle = 0x7f09001d;
    @IdRes
    public static final int action_bar_title = 0x7f09001e;
    @IdRes
    public static final int action_container = 0x7f09001f;
    @IdRes
    public static final int action_context_bar = 0x7f090020;
    @IdRes
    public static final int action_divider = 0x7f090021;
    @IdRes
    public static final int action_image = 0x7f090022;
    @IdRes
    public static final int action_ly = 0x7f090023;
    @IdRes
    public static final int action_menu_divider = 0x7f090024;
    @IdRes
    public static final int action_menu_presenter = 0x7f090025;
    @IdRes
    public static final int action_mode_bar = 0x7f090026;
    @IdRes
    public static final int action_mode_bar_stub = 0x7f090027;
    @IdRes
    public static final int action_mode_close_button = 0x7f090028;
    @IdRes
    public static final int action_text = 0x7f090029;
    @IdRes
    public static final int actionbarLayoutId = 0x7f09002a;
    @IdRes
    public static final int actions = 0x7f09002b;
    @IdRes
    public static final int activity_chooser_view_content = 0x7f09002c;
    /**
     * Short, general names such as add, all, always, auto and back are plain constants of this
     * class. They do not clash with fields of the same name in other nested classes, because Java
     * scopes each field to its own class.
     */
    @IdRes
    public static final int add = 0x7f09002d;
    @IdRes
    public static final int alertTitle = 0x7f09002e;
    @IdRes
    public static final int ali_oa_send_email_success_tip = 0x7f09002f;
    @IdRes
    public static final int ali_sdk_openaccount_progress_dialog_message = 0x7f090030;
    @IdRes
    public static final int ali_sdk_openaccount_title_bar = 0x7f090031;
    @IdRes
    public static final int ali_user_checkcode_next = 0x7f090032;
    @IdRes
    public static final int ali_user_confirm_textview = 0x7f090033;
    @IdRes
    public static final int ali_user_content = 0x7f090034;
    @IdRes
    public static final int ali_user_find_pwd = 0x7f090035;
    @IdRes
    public static final int ali_user_main_content = 0x7f090036;
    @IdRes
    public static final int ali_user_mobile_input_box = 0x7f090037;
    @IdRes
    public static final int ali_user_mobile_next = 0x7f090038;
    @IdRes
    public static final int ali_user_phone_textview = 0x7f090039;
    @IdRes
    public static final int ali_user_pwd_confirm_input_box = 0x7f09003a;
    @IdRes
    public static final int ali_user_pwd_input_box = 0x7f09003b;
    @IdRes
    public static final int ali_user_register_confirm_cancel = 0x7f09003c;
    @IdRes
    public static final int ali_user_register_confirm_mobile_textview = 0x7f09003d;
    @IdRes
    public static final int ali_user_register_confirm_next = 0x7f09003e;
    @IdRes
    public static final int ali_user_register_confirm_protocol = 0x7f09003f;
    @IdRes
    public static final int ali_user_register_protocol = 0x7f090040;
    @IdRes
    public static final int ali_user_register_protocol_cb = 0x7f090041;
    @IdRes
    public static final int ali_user_resend_checkcode = 0x7f090042;
    @IdRes
    public static final int ali_user_reset_pwd_next = 0x7f090043;
    @IdRes
    public static final int ali_user_toolbar = 0x7f090044;
    @IdRes
    public static final int alipay = 0x7f090045;
    @IdRes
    public static final int alisdk_openaccount_id_current_device = 0x7f090046;
    @IdRes
    public static final int alisdk_openaccount_id_device_name = 0x7f090047;
    @IdRes
    public static final int alisdk_openaccount_id_gmt_create = 0x7f090048;
    @IdRes
    public static final int alisdk_openaccount_id_item_delete_bt = 0x7f090049;
    @IdRes
    public static final int alisdk_openaccount_id_item_swipe_left = 0x7f09004a;
    @IdRes
    public static final int alisdk_openaccount_login_qr_text_view = 0x7f09004b;
    @IdRes
    public static final int alisdk_openaccount_login_qr_title_bar = 0x7f09004c;
    @IdRes
    public static final int alisdk_openaccount_login_web_view = 0x7f09004d;
    @IdRes
    public static final int alisdk_openaccount_qr_login_button_close = 0x7f09004e;
    @IdRes
    public static final int aliuser_appbar = 0x7f09004f;
    @IdRes
    public static final int aliuser_content_frame = 0x7f090050;
    @IdRes
    public static final int aliuser_web_progress_bar = 0x7f090051;
    @IdRes
    public static final int aliuser_webview_contain = 0x7f090052;
    @IdRes
    public static final int all = 0x7f090053;
    @IdRes
    public static final int aloadview2_imageview_icon = 0x7f090054;
    @IdRes
    public static final int aloadview2_linearlayout_root = 0x7f090055;
    @IdRes
    public static final int aloadview2_textview_retry = 0x7f090056;
    @IdRes
    public static final int aloadview2_textview_tip = 0x7f090057;
    @IdRes
    public static final int alogWebView = 0x7f090058;
    @IdRes
    public static final int alog_clear_btn = 0x7f090059;
    @IdRes
    public static final int alog_copy_btn = 0x7f09005a;
    @IdRes
    public static final int alog_d_btn = 0x7f09005b;
    @IdRes
    public static final int alog_e_btn = 0x7f09005c;
    @IdRes
    public static final int alog_i_btn = 0x7f09005d;
    @IdRes
    public static final int alog_keywords_et = 0x7f09005e;
    @IdRes
    public static final int alog_lable = 0x7f09005f;
    @IdRes
    public static final int alog_rg = 0x7f090060;
    @IdRes
    public static final int alog_show_sv = 0x7f090061;
    @IdRes
    public static final int alog_show_tv = 0x7f090062;
    @IdRes
    public static final int alog_sysinfo = 0x7f090063;
    @IdRes
    public static final int alog_v_btn = 0x7f090064;
    @IdRes
    public static final int alog_w_btn = 0x7f090065;
    @IdRes
    public static final int always = 0x7f090066;
    @IdRes
    public static final int api_client_demo_api_version_edittext = 0x7f090067;
    @IdRes
    public static final int api_client_demo_host_edittext = 0x7f090068;
    @IdRes
    public static final int api_client_demo_language_cn_radiobutton = 0x7f090069;
    @IdRes
    public static final int api_client_demo_language_en_radiobutton = 0x7f09006a;
    @IdRes
    public static final int api_client_demo_language_radiogroup = 0x7f09006b;
    @IdRes
    public static final int api_client_demo_menu_api_list = 0x7f09006c;
    @IdRes
    public static final int api_client_demo_menu_login = 0x7f09006d;
    @IdRes
    public static final int api_client_demo_menu_unlogin = 0x7f09006e;
    @IdRes
    public static final int api_client_demo_menus = 0x7f09006f;
    @IdRes
    public static final int api_client_demo_params_edittext = 0x7f090070;
    @IdRes
    public static final int api_client_demo_path_edittext = 0x7f090071;
    @IdRes
    public static final int api_client_demo_result_copy_button = 0x7f090072;
    @IdRes
    public static final int api_client_demo_result_edittext = 0x7f090073;
    @IdRes
    public static final int api_client_demo_scheme_http_radiobutton = 0x7f090074;
    @IdRes
    public static final int api_client_demo_scheme_https_radiobutton = 0x7f090075;
    @IdRes
    public static final int api_client_demo_scheme_radiogroup = 0x7f090076;
    @IdRes
    public static final int api_client_demo_test_button = 0x7f090077;
    @IdRes
    public static final int async = 0x7f090078;
    @IdRes
    public static final int audio_photo_iv = 0x7f090079;
    @IdRes
    public static final int auto = 0x7f09007a;
    @IdRes
    public static final int automatic = 0x7f09007b;
    @IdRes
    public static final int back = 0x7f09007c;
    @IdRes
    public static final int bannerContainer = 0x7f09007d;
    @IdRes
    public static final int bannerDefaultImage = 0x7f09007e;
    @IdRes
    public static final int bannerTitle = 0x7f09007f;
    @IdRes
    public static final int bannerViewPager = 0x7f090080;
    @IdRes
    public static final int banner_follow_top = 0x7f090081;
    @IdRes
    public static final int banner_home_top = 0x7f090082;
    @IdRes
    public static final int barcode_image_view = 0x7f090083;
    @IdRes
    public static final int barrier = 0x7f090084;
    @IdRes
    public static final int baseline = 0x7f090085;
    @IdRes
    public static final int beginning = 0x7f090086;
    @IdRes
    public static final int bg_preview = 0x7f090087;
    @IdRes
    public static final int bind_and_use_btn = 0x7f090088;
    @IdRes
    public static final int bind_info_panel = 0x7f090089;
    @IdRes
    public static final int blocking = 0x7f09008a;
    /**
     * This is the last id entry: 0x008b is 139, so this class holds entries 0 to 139, 140
     * constants in unbroken sequence.
     */
    @IdRes
    public static final int both_month_week_view = 0x7f09008b;
  }
}
