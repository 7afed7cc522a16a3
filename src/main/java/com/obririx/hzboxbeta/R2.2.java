package com.obririx.hzboxbeta;
import android.support.annotation.StringRes;

/**
 * Every field here is a static final int with a constant initializer, so javac copies the number
 * straight into each class that reads it. Changing a value here does not reach classes already
 * compiled against the old number until they are rebuilt. The same property lets these fields
 * serve as switch case labels and as annotation arguments, where non-constant values are rejected.
 */
public final class R2 {
  /**
   * The lowercase nested class is read as R2.string.name. It only groups int constants and has no
   * behavior of its own.
   */
  public static final class string {
    /**
     * The annotation feeds static checks, so passing one of these ints where another resource kind
     * is expected can be flagged. It does not change the value and enforces nothing at runtime.
     */
    @StringRes
    public static final int membership_title_addpag = 0x7f1005dc;
    @StringRes
    public static final int membership_title_addvip = 0x7f1005dd;
    @StringRes
    public static final int membership_title_more = 0x7f1005de;
    @StringRes
    public static final int menu_encode_mecard = 0x7f1005df;
    @StringRes
    public static final int menu_encode_vcard = 0x7f1005e0;
    @StringRes
    public static final int menu_help = 0x7f1005e1;
    @StringRes
    public static final int menu_history = 0x7f1005e2;
    @StringRes
    public static final int menu_settings = 0x7f1005e3;
    @StringRes
    public static final int menu_share = 0x7f1005e4;
    @StringRes
    public static final int message_center = 0x7f1005e5;
    @StringRes
    public static final int messenger_send_button_text = 0x7f1005e6;
    @StringRes
    public static final int mic = 0x7f1005e7;
    /**
     * The field holds an id, not text. Code that needs the characters, such as a lookup key, must
     * resolve this id through the platform's resources first. Comparing the int itself with a
     * stored string never matches.
     */
    @StringRes
    public static final int mic_switch_key = 0x7f1005e8;
    @StringRes
    public static final int mic_switch_title = 0x7f1005e9;
    @StringRes
    public static final int middle = 0x7f1005ea;
    @StringRes
    public static final int mine_bind_text1 = 0x7f1005eb;
    @StringRes
    public static final int mine_bind_text11 = 0x7f1005ec;
    @StringRes
    public static final int mine_bind_text2 = 0x7f1005ed;
    @StringRes
    public static final int mine_bind_text21 = 0x7f1005ee;
    @StringRes
    public static final int mine_bind_text3 = 0x7f1005ef;
    @StringRes
    public static final int mine_bind_text31 = 0x7f1005f0;
    @StringRes
    public static final int mine_bindphone_text1 = 0x7f1005f1;
    @StringRes
    public static final int mine_bindphone_text2 = 0x7f1005f2;
    @StringRes
    public static final int mine_bindphone_text3 = 0x7f1005f3;
    @StringRes
    public static final int mine_cancel = 0x7f1005f4;
    @StringRes
    public static final int mine_data = 0x7f1005f5;
    @StringRes
    public static final int mine_info_myprivate = 0x7f1005f6;
    @StringRes
    public static final int mine_info_notice = 0x7f1005f7;
    @StringRes
    public static final int mine_not_member = 0x7f1005f8;
    @StringRes
    public static final int mine_open_member = 0x7f1005f9;
    @StringRes
    public static final int mine_prompt = 0x7f1005fa;
    @StringRes
    public static final int mine_select = 0x7f1005fb;
    @StringRes
    public static final int mine_setting = 0x7f1005fc;
    @StringRes
    public static final int mine_setting_ecode_text1 = 0x7f1005fd;
    @StringRes
    public static final int mine_setting_ecode_text2 = 0x7f1005fe;
    @StringRes
    public static final int minutes_ago = 0x7f1005ff;
    @StringRes
    public static final int mobile_data_connect = 0x7f100600;
    @StringRes
    public static final int mobile_data_not_connect = 0x7f100601;
    @StringRes
    public static final int mon = 0x7f100602;
    @StringRes
    public static final int money_deduct_card = 0x7f100603;
    @StringRes
    public static final int money_deduct_card_dialog_sure = 0x7f100604;
    @StringRes
    public static final int money_deduct_card_dialog_tip = 0x7f100605;
    @StringRes
    public static final int money_deduct_card_expiring_soon = 0x7f100606;
    @StringRes
    public static final int money_deduct_card_price = 0x7f100607;
    @StringRes
    public static final int money_deduct_card_time_describe = 0x7f100608;
    @StringRes
    public static final int money_deduct_card_time_limit = 0x7f100609;
    @StringRes
    public static final int money_deduct_card_use_now = 0x7f10060a;
    @StringRes
    public static final int money_deduct_card_used = 0x7f10060b;
    @StringRes
    public static final int month = 0x7f10060c;
    @StringRes
    public static final int more = 0x7f10060d;
    /**
     * This is a separate id from more just above (0x7f10060e against 0x7f10060d). Code that tests
     * for one of them with == will not match the other.
     */
    @StringRes
    public static final int more_1 = 0x7f10060e;
    @StringRes
    public static final int more_than_zero = 0x7f10060f;
    /**
     * This entry and its _sum and _title neighbours are three unrelated ints. Nothing in this
     * class links them, and their values are simply adjacent: 0x7f100610, 0x7f100611 and
     * 0x7f100612.
     */
    @StringRes
    public static final int motion_detect_sensitivity_key = 0x7f100610;
    @StringRes
    public static final int motion_detect_sensitivity_sum = 0x7f100611;
    @StringRes
    public static final int motion_detect_sensitivity_title = 0x7f100612;
    @StringRes
    public static final int msg_bulk_mode_scanned = 0x7f100613;
    @StringRes
    public static final int msg_camera_framework_bug = 0x7f100614;
    @StringRes
    public static final int msg_default_format = 0x7f100615;
    @StringRes
    public static final int msg_default_meta = 0x7f100616;
    @StringRes
    public static final int msg_default_mms_subject = 0x7f100617;
    @StringRes
    public static final int msg_default_status = 0x7f100618;
    @StringRes
    public static final int msg_default_time = 0x7f100619;
    @StringRes
    public static final int msg_default_type = 0x7f10061a;
    @StringRes
    public static final int msg_encode_contents_failed = 0x7f10061b;
    @StringRes
    public static final int msg_error = 0x7f10061c;
    @StringRes
    public static final int msg_google_books = 0x7f10061d;
    @StringRes
    public static final int msg_google_product = 0x7f10061e;
    @StringRes
    public static final int msg_intent_failed = 0x7f10061f;
    @StringRes
    public static final int msg_invalid_value = 0x7f100620;
    @StringRes
    public static final int msg_redirect = 0x7f100621;
    @StringRes
    public static final int msg_sbc_book_not_searchable = 0x7f100622;
    @StringRes
    public static final int msg_sbc_failed = 0x7f100623;
    @StringRes
    public static final int msg_sbc_no_page_returned = 0x7f100624;
    @StringRes
    public static final int msg_sbc_page = 0x7f100625;
    @StringRes
    public static final int msg_sbc_results = 0x7f100626;
    @StringRes
    public static final int msg_sbc_searching_book = 0x7f100627;
    @StringRes
    public static final int msg_sbc_snippet_unavailable = 0x7f100628;
    @StringRes
    public static final int msg_share_explanation = 0x7f100629;
    @StringRes
    public static final int msg_share_text = 0x7f10062a;
    @StringRes
    public static final int msg_sure = 0x7f10062b;
    @StringRes
    public static final int msg_unmount_usb = 0x7f10062c;
    @StringRes
    public static final int mtrl_chip_close_icon_content_description = 0x7f10062d;
    @StringRes
    public static final int my = 0x7f10062e;
    @StringRes
    public static final int my_attention_count = 0x7f10062f;
    @StringRes
    public static final int my_car_oil_user = 0x7f100630;
    @StringRes
    public static final int my_car_oil_user_hint = 0x7f100631;
    @StringRes
    public static final int my_car_oil_user_title = 0x7f100632;
    @StringRes
    public static final int my_card_bag = 0x7f100633;
    @StringRes
    public static final int my_card_bag_empty = 0x7f100634;
    @StringRes
    public static final int my_fans_count = 0x7f100635;
    @StringRes
    public static final int my_hz_bean = 0x7f100636;
    @StringRes
    public static final int my_location = 0x7f100637;
    @StringRes
    public static final int my_location_error = 0x7f100638;
    @StringRes
    public static final int my_location_error2 = 0x7f100639;
    @StringRes
    public static final int my_nickname = 0x7f10063a;
    @StringRes
    public static final int my_position = 0x7f10063b;
    @StringRes
    public static final int my_post_count = 0x7f10063c;
    @StringRes
    public static final int my_privilege = 0x7f10063d;
    @StringRes
    public static final int myself = 0x7f10063e;
    @StringRes
    public static final int navi_top_index = 0x7f10063f;
    @StringRes
    public static final int navigation = 0x7f100640;
    @StringRes
    public static final int navigation_find_car = 0x7f100641;
    @StringRes
    public static final int navigation_find_car_describe = 0x7f100642;
    @StringRes
    public static final int need_not_to_update = 0x7f100643;
    /**
     * These five network entries each have their own id, from 0x7f100644 through 0x7f100648.
     * Handling one of them covers none of the others.
     */
    @StringRes
    public static final int net_work_error = 0x7f100644;
    @StringRes
    public static final int network_disconnect = 0x7f100645;
    @StringRes
    public static final int network_disconnected = 0x7f100646;
    @StringRes
    public static final int network_unavailable = 0x7f100647;
    @StringRes
    public static final int network_unuseable = 0x7f100648;
    @StringRes
    public static final int next_step = 0x7f100649;
    @StringRes
    public static final int nick_name = 0x7f10064a;
    @StringRes
    public static final int no_address_tip = 0x7f10064b;
    @StringRes
    public static final int no_bind_phone = 0x7f10064c;
    @StringRes
    public static final int no_choose_device = 0x7f10064d;
    @StringRes
    public static final int no_data = 0x7f10064e;
    @StringRes
    public static final int no_device_imei_iccid = 0x7f10064f;
    @StringRes
    public static final int no_device_selected = 0x7f100650;
    @StringRes
    public static final int no_gsensor_text1 = 0x7f100651;
    @StringRes
    public static final int no_gsensor_text2 = 0x7f100652;
    @StringRes
    public static final int no_illegal_desc = 0x7f100653;
    @StringRes
    public static final int no_link_device_title = 0x7f100654;
    @StringRes
    public static final int no_more = 0x7f100655;
    @StringRes
    public static final int no_package = 0x7f100656;
    @StringRes
    public static final int no_permision_write_strorage = 0x7f100657;
    @StringRes
    public static final int no_write_permission = 0x7f100658;
    @StringRes
    public static final int nofoundbarcode = 0x7f100659;
    @StringRes
    public static final int non_member_context = 0x7f10065a;
    @StringRes
    public static final int non_member_title = 0x7f10065b;
    @StringRes
    public static final int non_overhaul_mileage = 0x7f10065c;
    @StringRes
    public static final int non_standard_drive = 0x7f10065d;
    @StringRes
    public static final int none = 0x7f10065e;
    @StringRes
    public static final int normal = 0x7f10065f;
    @StringRes
    public static final int not_bad = 0x7f100660;
    @StringRes
    public static final int not_bind_goto_check = 0x7f100661;
    @StringRes
    public static final int not_client_box = 0x7f100662;
    @StringRes
    public static final int not_connect_device_wifi = 0x7f100663;
    @StringRes
    public static final int not_connect_unpreviewable = 0x7f100664;
    @StringRes
    public static final int not_hz_saler = 0x7f100665;
    /**
     * This is a different id from need_not_to_update (0x7f100666 against 0x7f100643). Code that
     * switches on one value does not catch the other.
     */
    @StringRes
    public static final int not_need_to_update = 0x7f100666;
    @StringRes
    public static final int notifi_tip = 0x7f100667;
    @StringRes
    public static final int notifi_tip_content = 0x7f100668;
    @StringRes
    public static final int null_road = 0x7f100669;
    /**
     * This is an ordinary nonzero id like every other entry in the run, with value 0x7f10066a. The
     * field's name does not affect its value or how it compares.
     */
    @StringRes
    public static final int nulll = 0x7f10066a;
    @StringRes
    public static final int num = 0x7f10066b;
    @StringRes
    public static final int num_illegal_desc = 0x7f10066c;
    @StringRes
    public static final int num_mileage = 0x7f10066d;
    @StringRes
    public static final int num_times = 0x7f10066e;
    @StringRes
    public static final int obd = 0x7f10066f;
    @StringRes
    public static final int off = 0x7f100670;
    @StringRes
    public static final int offline = 0x7f100671;
    @StringRes
    public static final int offline_hint_content = 0x7f100672;
    @StringRes
    public static final int offline_hint_title = 0x7f100673;
    @StringRes
    public static final int oil_quantity_setting = 0x7f100674;
    @StringRes
    public static final int online = 0x7f100675;
    @StringRes
    public static final int open_eye_remote = 0x7f100676;
    @StringRes
    public static final int open_eye_remote_2 = 0x7f100677;
    @StringRes
    public static final int open_eye_take_picture = 0x7f100678;
    @StringRes
    public static final int open_eye_take_picture_2 = 0x7f100679;
    @StringRes
    public static final int open_wifi_setting = 0x7f10067a;
    @StringRes
    public static final int operating_delete = 0x7f10067b;
    @StringRes
    public static final int operation_failed = 0x7f10067c;
    @StringRes
    public static final int order_has_no_bind_device = 0x7f10067d;
    @StringRes
    public static final int order_list = 0x7f10067e;
    @StringRes
    public static final int order_package_bind = 0x7f10067f;
    @StringRes
    public static final int order_package_code = 0x7f100680;
    @StringRes
    public static final int order_package_name = 0x7f100681;
    @StringRes
    public static final int order_package_pay = 0x7f100682;
    @StringRes
    public static final int order_package_status = 0x7f100683;
    @StringRes
    public static final int order_package_time = 0x7f100684;
    @StringRes
    public static final int original_sound = 0x7f100685;
    @StringRes
    public static final int ota = 0x7f100686;
    @StringRes
    public static final int ota_all_latest_version = 0x7f100687;
    @StringRes
    public static final int ota_current_version = 0x7f100688;
    @StringRes
    public static final int ota_dialog_negative = 0x7f100689;
    @StringRes
    public static final int ota_dialog_positive = 0x7f10068a;
    @StringRes
    public static final int ota_did_upgrade = 0x7f10068b;
    @StringRes
    public static final int ota_did_upgrade_error = 0x7f10068c;
    @StringRes
    public static final int ota_did_upgrade_failure = 0x7f10068d;
    @StringRes
    public static final int ota_did_upgrade_try_again = 0x7f10068e;
    @StringRes
    public static final int ota_doing_upgrade = 0x7f10068f;
    @StringRes
    public static final int ota_get_info_error = 0x7f100690;
    @StringRes
    public static final int ota_loading = 0x7f100691;
    @StringRes
    public static final int ota_network_error = 0x7f100692;
    @StringRes
    public static final int ota_pre_upgrade = 0x7f100693;
    @StringRes
    public static final int ota_refresh = 0x7f100694;
    @StringRes
    public static final int ota_upgrade_success = 0x7f100695;
    @StringRes
    public static final int other = 0x7f100696;
    @StringRes
    public static final int other_reason = 0x7f100697;
    @StringRes
    public static final int package_order_code = 0x7f100698;
    @StringRes
    public static final int package_order_time = 0x7f100699;
    @StringRes
    public static final int pagern_appversion_not_match = 0x7f10069a;
    @StringRes
    public static final int pagern_back_to_home = 0x7f10069b;
    @StringRes
    public static final int pagern_iconfont_download_failed = 0x7f10069c;
    @StringRes
    public static final int pagern_js_eval_error = 0x7f10069d;
    @StringRes
    public static final int pagern_loading = 0x7f10069e;
    @StringRes
    public static final int pagern_non_network_tip = 0x7f10069f;
    @StringRes
    public static final int pagern_resource_not_found = 0x7f1006a0;
    @StringRes
    public static final int pagern_server_busy = 0x7f1006a1;
    @StringRes
    public static final int paid = 0x7f1006a2;
    @StringRes
    public static final int parking_monitor = 0x7f1006a3;
    @StringRes
    public static final int parking_monitor_hint = 0x7f1006a4;
    @StringRes
    public static final int password_empty = 0x7f1006a5;
    @StringRes
    public static final int password_error = 0x7f1006a6;
    @StringRes
    public static final int password_fail = 0x7f1006a7;
    @StringRes
    public static final int password_inconformity = 0x7f1006a8;
    @StringRes
    public static final int password_toggle_content_description = 0x7f1006a9;
    @StringRes
    public static final int path_password_eye = 0x7f1006aa;
    @StringRes
    public static final int path_password_eye_mask_strike_through = 0x7f1006ab;
    @StringRes
    public static final int path_password_eye_mask_visible = 0x7f1006ac;
    @StringRes
    public static final int path_password_strike_through = 0x7f1006ad;
    @StringRes
    public static final int pause_video_cassette_title = 0x7f1006ae;
    /**
     * pay and pay_1 are distinct constants, one apart: 0x7f1006af and 0x7f1006b0.
     */
    @StringRes
    public static final int pay = 0x7f1006af;
    @StringRes
    public static final int pay_1 = 0x7f1006b0;
    @StringRes
    public static final int pay_money_failed = 0x7f1006b1;
    @StringRes
    public static final int pay_money_result = 0x7f1006b2;
    @StringRes
    public static final int pay_money_success = 0x7f1006b3;
    @StringRes
    public static final int pay_money_success_thx = 0x7f1006b4;
    /**
     * This sits in the middle of the pay_ group. All of that group's ids are consecutive from
     * 0x7f1006af to 0x7f1006be because of name ordering, not because the entries relate to each
     * other.
     */
    @StringRes
    public static final int pay_phone_data = 0x7f1006b5;
    @StringRes
    public static final int pay_result_cancel = 0x7f1006b6;
    @StringRes
    public static final int pay_result_failed = 0x7f1006b7;
    @StringRes
    public static final int pay_result_success = 0x7f1006b8;
    @StringRes
    public static final int pay_sure = 0x7f1006b9;
    @StringRes
    public static final int pay_tip_1 = 0x7f1006ba;
    @StringRes
    public static final int pay_tip_2 = 0x7f1006bb;
    @StringRes
    public static final int pay_tip_3 = 0x7f1006bc;
    @StringRes
    public static final int pay_with_weixin = 0x7f1006bd;
    @StringRes
    public static final int pay_with_zhifubao = 0x7f1006be;
    @StringRes
    public static final int pd_add_service = 0x7f1006bf;
    @StringRes
    public static final int pd_bind_success_btn_text = 0x7f1006c0;
    @StringRes
    public static final int pd_bind_success_desc = 0x7f1006c1;
    @StringRes
    public static final int pd_bind_success_text = 0x7f1006c2;
    @StringRes
    public static final int pd_bind_success_title = 0x7f1006c3;
    @StringRes
    public static final int pd_cancle = 0x7f1006c4;
    @StringRes
    public static final int pd_net_unwork_desc = 0x7f1006c5;
    @StringRes
    public static final int pd_net_unwork_tel = 0x7f1006c6;
    @StringRes
    public static final int pd_net_unwork_title = 0x7f1006c7;
    @StringRes
    public static final int pd_qrcode_desc = 0x7f1006c8;
    @StringRes
    public static final int pd_vip_desc = 0x7f1006c9;
    @StringRes
    public static final int permission_no_readwrite = 0x7f1006ca;
    @StringRes
    public static final int permission_rationale = 0x7f1006cb;
    @StringRes
    public static final int permission_tip_1 = 0x7f1006cc;
    @StringRes
    public static final int phone_auth_code = 0x7f1006cd;
    @StringRes
    public static final int phone_data_package = 0x7f1006ce;
    @StringRes
    public static final int phone_file = 0x7f1006cf;
    @StringRes
    public static final int phone_num_error_type = 0x7f1006d0;
    @StringRes
    public static final int phone_number = 0x7f1006d1;
    @StringRes
    public static final int phone_number_not_standard = 0x7f1006d2;
    @StringRes
    public static final int phone_package_money = 0x7f1006d3;
    @StringRes
    public static final int phonenum = 0x7f1006d4;
    @StringRes
    public static final int photo_album_success = 0x7f1006d5;
    @StringRes
    public static final int play_abnormal = 0x7f1006d6;
    @StringRes
    public static final int play_end = 0x7f1006d7;
    @StringRes
    public static final int play_error = 0x7f1006d8;
    @StringRes
    public static final int play_stream_failed = 0x7f1006d9;
    @StringRes
    public static final int play_stream_success = 0x7f1006da;
    /**
     * Ids are compared as plain ints. Two entries never share a value here, so equality on these
     * fields identifies exactly one entry.
     */
    @StringRes
    public static final int please_select_file = 0x7f1006db;
    @StringRes
    public static final int post_failed = 0x7f1006dc;
    @StringRes
    public static final int post_question = 0x7f1006dd;
    @StringRes
    public static final int post_success = 0x7f1006de;
    @StringRes
    public static final int post_wx_message = 0x7f1006df;
    @StringRes
    public static final int power_off = 0x7f1006e0;
    @StringRes
    public static final int power_on = 0x7f1006e1;
    @StringRes
    public static final int preferences_actions_title = 0x7f1006e2;
    @StringRes
    public static final int preferences_auto_focus_title = 0x7f1006e3;
    @StringRes
    public static final int preferences_auto_open_web_title = 0x7f1006e4;
    @StringRes
    public static final int preferences_bulk_mode_summary = 0x7f1006e5;
    @StringRes
    public static final int preferences_bulk_mode_title = 0x7f1006e6;
    @StringRes
    public static final int preferences_copy_to_clipboard_title = 0x7f1006e7;
    @StringRes
    public static final int preferences_custom_product_search_summary = 0x7f1006e8;
    @StringRes
    public static final int preferences_custom_product_search_title = 0x7f1006e9;
    /**
     * The capital letters in the _1D_, _Aztec_, _Data_Matrix_, _PDF417_ and _QR_ names are part of
     * the Java identifiers. Java names are case-sensitive, so references must match the spelling
     * exactly.
     */
    @StringRes
    public static final int preferences_decode_1D_industrial_title = 0x7f1006ea;
    @StringRes
    public static final int preferences_decode_1D_product_title = 0x7f1006eb;
    @StringRes
    public static final int preferences_decode_Aztec_title = 0x7f1006ec;
    @StringRes
    public static final int preferences_decode_Data_Matrix_title = 0x7f1006ed;
    @StringRes
    public static final int preferences_decode_PDF417_title = 0x7f1006ee;
    @StringRes
    public static final int preferences_decode_QR_title = 0x7f1006ef;
    @StringRes
    public static final int preferences_device_bug_workarounds_title = 0x7f1006f0;
    @StringRes
    public static final int preferences_disable_barcode_scene_mode_title = 0x7f1006f1;
    @StringRes
    public static final int preferences_disable_continuous_focus_summary = 0x7f1006f2;
    @StringRes
    public static final int preferences_disable_continuous_focus_title = 0x7f1006f3;
    @StringRes
    public static final int preferences_disable_exposure_title = 0x7f1006f4;
    @StringRes
    public static final int preferences_disable_metering_title = 0x7f1006f5;
    @StringRes
    public static final int preferences_front_light_auto = 0x7f1006f6;
    @StringRes
    public static final int preferences_front_light_off = 0x7f1006f7;
    @StringRes
    public static final int preferences_front_light_on = 0x7f1006f8;
    @StringRes
    public static final int preferences_front_light_summary = 0x7f1006f9;
    @StringRes
    public static final int preferences_front_light_title = 0x7f1006fa;
    @StringRes
    public static final int preferences_general_title = 0x7f1006fb;
    @StringRes
    public static final int preferences_history_summary = 0x7f1006fc;
    @StringRes
    public static final int preferences_history_title = 0x7f1006fd;
    @StringRes
    public static final int preferences_invert_scan_summary = 0x7f1006fe;
    @StringRes
    public static final int preferences_invert_scan_title = 0x7f1006ff;
    @StringRes
    public static final int preferences_name = 0x7f100700;
    @StringRes
    public static final int preferences_orientation_title = 0x7f100701;
    @StringRes
    public static final int preferences_play_beep_title = 0x7f100702;
    @StringRes
    public static final int preferences_remember_duplicates_summary = 0x7f100703;
    @StringRes
    public static final int preferences_remember_duplicates_title = 0x7f100704;
    @StringRes
    public static final int preferences_result_title = 0x7f100705;
    @StringRes
    public static final int preferences_scanning_title = 0x7f100706;
    @StringRes
    public static final int preferences_search_country = 0x7f100707;
    @StringRes
    public static final int preferences_supplemental_summary = 0x7f100708;
    @StringRes
    public static final int preferences_supplemental_title = 0x7f100709;
    @StringRes
    public static final int preferences_vibrate_title = 0x7f10070a;
    @StringRes
    public static final int privacy_switch_title = 0x7f10070b;
    @StringRes
    public static final int private_doctor_desc = 0x7f10070c;
    @StringRes
    public static final int private_doctor_title = 0x7f10070d;
    @StringRes
    public static final int product_detail = 0x7f10070e;
    @StringRes
    public static final int product_info_error = 0x7f10070f;
    @StringRes
    public static final int progress = 0x7f100710;
    @StringRes
    public static final int prompt_email = 0x7f100711;
    @StringRes
    public static final int prompt_password = 0x7f100712;
    @StringRes
    public static final int publish = 0x7f100713;
    @StringRes
    public static final int publish_comment = 0x7f100714;
    @StringRes
    public static final int publish_setting = 0x7f100715;
    @StringRes
    public static final int publish_stream_success = 0x7f100716;
    @StringRes
    public static final int publish_tags_tip1 = 0x7f100717;
    @StringRes
    public static final int publish_topic = 0x7f100718;
    /**
     * The footer labels and the plain pull-to-refresh labels below are separate ids, 0x7f100719 to
     * 0x7f10071b and 0x7f10071d to 0x7f10071f. Using one set does not update the other.
     */
    @StringRes
    public static final int pull_to_refresh_footer_pull_label = 0x7f100719;
    @StringRes
    public static final int pull_to_refresh_footer_refreshing_label = 0x7f10071a;
    @StringRes
    public static final int pull_to_refresh_footer_release_label = 0x7f10071b;
    @StringRes
    public static final int pull_to_refresh_ok = 0x7f10071c;
    @StringRes
    public static final int pull_to_refresh_pull_label = 0x7f10071d;
    @StringRes
    public static final int pull_to_refresh_refreshing_label = 0x7f10071e;
    @StringRes
    public static final int pull_to_refresh_release_label = 0x7f10071f;
    @StringRes
    public static final int purchase_now = 0x7f100720;
    @StringRes
    public static final int query = 0x7f100721;
    @StringRes
    public static final int question = 0x7f100722;
    @StringRes
    public static final int question_empty = 0x7f100723;
    /**
     * This is the last and highest value in the run, 0x7f100724. Any check that treats the run as
     * a range must include it as the upper bound.
     */
    @StringRes
    public static final int quit = 0x7f100724;
  }
}
