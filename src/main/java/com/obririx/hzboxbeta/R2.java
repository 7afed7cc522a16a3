package com.obririx.hzboxbeta;

import android.support.annotation.StringRes;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. That
 * lets them appear in annotation arguments and switch case labels. It also means the compiler
 * copies the number into every class that reads it, so changing a value here has no effect on
 * already compiled callers until they are rebuilt.
 */
public final class R2 {
    /**
     * The nested class is named after the resource type, so a reference reads R2.string.name.
     * Numbers must stay unique within this class, because two names sharing one id would resolve
     * to the same text. Names must also stay in sorted order with consecutive entry indexes, so
     * that each constant matches its position in the string table.
     */
    public static final class string {
        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type
         * byte, then a 16-bit entry index. Here 0x7f100000 splits into package 0x7f, type 0x10 and
         * entry 0, so this is the first string in the table. Every entry in this class shares the
         * 0x7f10 prefix, so only the low 16 bits tell them apart. The annotation marks the int as
         * a string resource id so that lint can flag it when it is passed where another resource
         * type is expected. It is checked at build time only.
         */
        @StringRes
        public static final int Authorization_cancel = 0x7f100000;
        @StringRes
        public static final int Authorization_step = 0x7f100001;
        @StringRes
        public static final int Authorization_step_1 = 0x7f100002;
        @StringRes
        public static final int Authorization_step_2 = 0x7f100003;
        @StringRes
        public static final int Command_Failed = 0x7f100004;
        @StringRes
        public static final int Command_Succeeded = 0x7f100005;
        /**
         * Uppercase names sort ahead of every lowercase one. That is why Authorization_*,
         * Command_*, No, ONE_MIN, THREE_MIN, TOW_MIN and Yes take entries 0 to 10 before the abc_
         * block starts. Yes, for instance, is 0x7f10000a, which is entry 10.
         */
        @StringRes
        public static final int No = 0x7f100006;
        @StringRes
        public static final int ONE_MIN = 0x7f100007;
        @StringRes
        public static final int THREE_MIN = 0x7f100008;
        @StringRes
        public static final int TOW_MIN = 0x7f100009;
        @StringRes
        public static final int Yes = 0x7f10000a;
        /**
         * The abc_ entries run without gaps from 0x7f10000b to 0x7f100031, which is 0x31 - 0x0b +
         * 1 = 39 ids. A name added to this block would push every later entry, from about_app
         * onward, up by one.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f10000b;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f10000c;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f10000d;
        @StringRes
        public static final int abc_action_mode_done = 0x7f10000e;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f10000f;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f100010;
        @StringRes
        public static final int abc_capital_off = 0x7f100011;
        @StringRes
        public static final int abc_capital_on = 0x7f100012;
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f100013;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f100014;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f100015;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f100016;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f100017;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f100018;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f100019;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f10001a;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f10001b;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f10001c;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f10001d;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f10001e;
        @StringRes
        public static final int abc_menu_alt_shortcut_label = 0x7f10001f;
        @StringRes
        public static final int abc_menu_ctrl_shortcut_label = 0x7f100020;
        @StringRes
        public static final int abc_menu_delete_shortcut_label = 0x7f100021;
        @StringRes
        public static final int abc_menu_enter_shortcut_label = 0x7f100022;
        @StringRes
        public static final int abc_menu_function_shortcut_label = 0x7f100023;
        @StringRes
        public static final int abc_menu_meta_shortcut_label = 0x7f100024;
        @StringRes
        public static final int abc_menu_shift_shortcut_label = 0x7f100025;
        @StringRes
        public static final int abc_menu_space_shortcut_label = 0x7f100026;
        @StringRes
        public static final int abc_menu_sym_shortcut_label = 0x7f100027;
        @StringRes
        public static final int abc_prepend_shortcut_label = 0x7f100028;
        @StringRes
        public static final int abc_search_hint = 0x7f100029;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f10002a;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f10002b;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f10002c;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f10002d;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f10002e;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f10002f;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f100030;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f100031;
        @StringRes
        public static final int about_app = 0x7f100032;
        @StringRes
        public static final int about_copyright_cn = 0x7f100033;
        @StringRes
        public static final int about_copyright_en = 0x7f100034;
        @StringRes
        public static final int about_hz_app = 0x7f100035;
        @StringRes
        public static final int about_hz_bean = 0x7f100036;
        @StringRes
        public static final int about_item1_content = 0x7f100037;
        @StringRes
        public static final int about_item1_title = 0x7f100038;
        @StringRes
        public static final int about_item2_content = 0x7f100039;
        @StringRes
        public static final int about_item2_title = 0x7f10003a;
        @StringRes
        public static final int about_item3_content = 0x7f10003b;
        @StringRes
        public static final int about_item3_title = 0x7f10003c;
        @StringRes
        public static final int about_title_text = 0x7f10003d;
        @StringRes
        public static final int about_version_name = 0x7f10003e;
        @StringRes
        public static final int account_cancel = 0x7f10003f;
        @StringRes
        public static final int account_choose_find_pwd_style = 0x7f100040;
        @StringRes
        public static final int account_choose_find_pwd_style_email = 0x7f100041;
        @StringRes
        public static final int account_choose_find_pwd_style_phone = 0x7f100042;
        @StringRes
        public static final int account_choose_register_style = 0x7f100043;
        @StringRes
        public static final int account_data_exception = 0x7f100044;
        @StringRes
        public static final int account_get_userinfo_exception = 0x7f100045;
        @StringRes
        public static final int account_login_exception = 0x7f100046;
        @StringRes
        public static final int account_login_failed = 0x7f100047;
        @StringRes
        public static final int account_login_success = 0x7f100048;
        @StringRes
        public static final int account_logout_failed = 0x7f100049;
        @StringRes
        public static final int account_logout_success = 0x7f10004a;
        @StringRes
        public static final int account_not_login = 0x7f10004b;
        @StringRes
        public static final int account_phone_register = 0x7f10004c;
        @StringRes
        public static final int account_title = 0x7f10004d;
        @StringRes
        public static final int action_settings = 0x7f10004e;
        @StringRes
        public static final int action_sign_in = 0x7f10004f;
        @StringRes
        public static final int action_sign_in_short = 0x7f100050;
        @StringRes
        public static final int add_address_1 = 0x7f100051;
        @StringRes
        public static final int add_address_2 = 0x7f100052;
        @StringRes
        public static final int add_car_info = 0x7f100053;
        @StringRes
        public static final int add_device = 0x7f100054;
        @StringRes
        public static final int add_device_dvr = 0x7f100055;
        @StringRes
        public static final int add_device_for_iot_1 = 0x7f100056;
        @StringRes
        public static final int add_device_for_iot_2 = 0x7f100057;
        @StringRes
        public static final int add_device_hint = 0x7f100058;
        @StringRes
        public static final int add_dvr = 0x7f100059;
        @StringRes
        public static final int add_dvr_hint = 0x7f10005a;
        @StringRes
        public static final int add_new_address = 0x7f10005b;
        @StringRes
        public static final int add_tags = 0x7f10005c;
        @StringRes
        public static final int add_user_id = 0x7f10005d;
        @StringRes
        public static final int add_user_id_front = 0x7f10005e;
        @StringRes
        public static final int add_user_id_rear = 0x7f10005f;
        @StringRes
        public static final int address_form_address1 = 0x7f100060;
        @StringRes
        public static final int address_form_address2 = 0x7f100061;
        @StringRes
        public static final int address_form_name = 0x7f100062;
        @StringRes
        public static final int address_form_phone = 0x7f100063;
        @StringRes
        public static final int address_manage = 0x7f100064;
        /**
         * Entries are numbered in plain character order of their names, not by the numeric value
         * of a suffix. address_tip_1 is 0x7f100065, address_tip_10 through address_tip_15 follow
         * at 0x7f100066 to 0x7f10006b, and address_tip_2 only comes at 0x7f10006c. Because the
         * numbering is positional, adding or removing one name shifts every later entry by one. A
         * value kept outside the build would then point at a different string.
         */
        @StringRes
        public static final int address_tip_1 = 0x7f100065;
        @StringRes
        public static final int address_tip_10 = 0x7f100066;
        @StringRes
        public static final int address_tip_11 = 0x7f100067;
        @StringRes
        public static final int address_tip_12 = 0x7f100068;
        @StringRes
        public static final int address_tip_13 = 0x7f100069;
        @StringRes
        public static final int address_tip_14 = 0x7f10006a;
        @StringRes
        public static final int address_tip_15 = 0x7f10006b;
        /**
         * address_tip_2 lands after address_tip_15 because the comparison stops at the first
         * differing character, where '1' sorts before '2'. Any further address_tip_ names from 16
         * to 19 would therefore be inserted before this entry and shift it.
         */
        @StringRes
        public static final int address_tip_2 = 0x7f10006c;
        @StringRes
        public static final int address_tip_3 = 0x7f10006d;
        @StringRes
        public static final int address_tip_4 = 0x7f10006e;
        @StringRes
        public static final int address_tip_5 = 0x7f10006f;
        @StringRes
        public static final int address_tip_6 = 0x7f100070;
        @StringRes
        public static final int address_tip_7 = 0x7f100071;
        @StringRes
        public static final int address_tip_8 = 0x7f100072;
        @StringRes
        public static final int address_tip_9 = 0x7f100073;
        @StringRes
        public static final int advanced = 0x7f100074;
        @StringRes
        public static final int after_sale_serv_desc = 0x7f100075;
        @StringRes
        public static final int after_sale_serv_title = 0x7f100076;
        @StringRes
        public static final int alarm_frequency_level_key = 0x7f100077;
        @StringRes
        public static final int alarm_frequency_level_sum = 0x7f100078;
        @StringRes
        public static final int alarm_frequency_level_title = 0x7f100079;
        @StringRes
        public static final int alarm_notify_setting_sum = 0x7f10007a;
        @StringRes
        public static final int alarm_notify_setting_title = 0x7f10007b;
        @StringRes
        public static final int alarm_notify_settings_key = 0x7f10007c;
        @StringRes
        public static final int alarm_set = 0x7f10007d;
        @StringRes
        public static final int alarm_switch_key = 0x7f10007e;
        @StringRes
        public static final int alarm_switch_title = 0x7f10007f;
        @StringRes
        public static final int alarm_title = 0x7f100080;
        @StringRes
        public static final int alert_dialog_cancel = 0x7f100081;
        @StringRes
        public static final int alert_dialog_ok = 0x7f100082;
        /**
         * The ali_sdk_openaccount_ names fill the contiguous range 0x7f100083 to 0x7f1000f4, which
         * is 114 ids. Underscore sorts after every uppercase letter, and here it falls between the
         * "i" of ali_ and the "s" of alisdk_. That is why this block precedes the alisdk_message_
         * entries even though it is shorter at the split point.
         */
        @StringRes
        public static final int ali_sdk_openaccount_cancel = 0x7f100083;
        @StringRes
        public static final int ali_sdk_openaccount_confirm = 0x7f100084;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_icon_arrow_down = 0x7f100085;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_icon_arrow_up = 0x7f100086;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_icon_eye = 0x7f100087;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_icon_eye_open = 0x7f100088;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_loading_progress_message = 0x7f100089;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_network_not_available_message = 0x7f10008a;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_system_exception = 0x7f10008b;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_activity_basewebviewactivity_strings_menulist_copy = 0x7f10008c;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_alert_msg_after_login = 0x7f10008d;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_back_message = 0x7f10008e;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_close_message = 0x7f10008f;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_go_email_register_check = 0x7f100090;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_go_email_register_check_no = 0x7f100091;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_go_email_register_check_yes = 0x7f100092;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_iknow = 0x7f100093;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_jaq_default_verify_error = 0x7f100094;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_jaq_nocapcha_verify_error = 0x7f100095;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_jaq_sms_verify_error = 0x7f100096;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_mobile = 0x7f100097;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_mobile_or_login_id = 0x7f100098;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_network_exception = 0x7f100099;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_offline_exception = 0x7f10009a;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_qr_confirm_title_bar = 0x7f10009b;
        @StringRes
        public static final int ali_sdk_openaccount_dynamic_text_system_exception = 0x7f10009c;
        @StringRes
        public static final int ali_sdk_openaccount_email_code_success_hint = 0x7f10009d;
        @StringRes
        public static final int ali_sdk_openaccount_icon_alipay = 0x7f10009e;
        @StringRes
        public static final int ali_sdk_openaccount_icon_back = 0x7f10009f;
        @StringRes
        public static final int ali_sdk_openaccount_icon_check_code = 0x7f1000a0;
        @StringRes
        public static final int ali_sdk_openaccount_icon_clear = 0x7f1000a1;
        @StringRes
        public static final int ali_sdk_openaccount_icon_mobile = 0x7f1000a2;
        @StringRes
        public static final int ali_sdk_openaccount_icon_password = 0x7f1000a3;
        @StringRes
        public static final int ali_sdk_openaccount_icon_qq = 0x7f1000a4;
        @StringRes
        public static final int ali_sdk_openaccount_icon_qr_close = 0x7f1000a5;
        @StringRes
        public static final int ali_sdk_openaccount_icon_qr_scan = 0x7f1000a6;
        @StringRes
        public static final int ali_sdk_openaccount_icon_qr_text = 0x7f1000a7;
        @StringRes
        public static final int ali_sdk_openaccount_icon_refresh_check_code = 0x7f1000a8;
        @StringRes
        public static final int ali_sdk_openaccount_icon_sms_code = 0x7f1000a9;
        @StringRes
        public static final int ali_sdk_openaccount_icon_taobao = 0x7f1000aa;
        @StringRes
        public static final int ali_sdk_openaccount_icon_user = 0x7f1000ab;
        @StringRes
        public static final int ali_sdk_openaccount_icon_weibo = 0x7f1000ac;
        @StringRes
        public static final int ali_sdk_openaccount_icon_weixin = 0x7f1000ad;
        @StringRes
        public static final int ali_sdk_openaccount_login_icon_qr_password = 0x7f1000ae;
        @StringRes
        public static final int ali_sdk_openaccount_ssl_error_info = 0x7f1000af;
        @StringRes
        public static final int ali_sdk_openaccount_ssl_error_title = 0x7f1000b0;
        @StringRes
        public static final int ali_sdk_openaccount_text_account_device = 0x7f1000b1;
        @StringRes
        public static final int ali_sdk_openaccount_text_account_nonexist = 0x7f1000b2;
        @StringRes
        public static final int ali_sdk_openaccount_text_account_security_info = 0x7f1000b3;
        @StringRes
        public static final int ali_sdk_openaccount_text_account_security_title = 0x7f1000b4;
        @StringRes
        public static final int ali_sdk_openaccount_text_agree = 0x7f1000b5;
        @StringRes
        public static final int ali_sdk_openaccount_text_alipay = 0x7f1000b6;
        @StringRes
        public static final int ali_sdk_openaccount_text_already_register = 0x7f1000b7;
        @StringRes
        public static final int ali_sdk_openaccount_text_change_mobile = 0x7f1000b8;
        @StringRes
        public static final int ali_sdk_openaccount_text_check_code = 0x7f1000b9;
        @StringRes
        public static final int ali_sdk_openaccount_text_checkcode = 0x7f1000ba;
        @StringRes
        public static final int ali_sdk_openaccount_text_checkmail = 0x7f1000bb;
        @StringRes
        public static final int ali_sdk_openaccount_text_confirm = 0x7f1000bc;
        @StringRes
        public static final int ali_sdk_openaccount_text_confirm_login = 0x7f1000bd;
        @StringRes
        public static final int ali_sdk_openaccount_text_confirm_pwd = 0x7f1000be;
        @StringRes
        public static final int ali_sdk_openaccount_text_confirm_register = 0x7f1000bf;
        @StringRes
        public static final int ali_sdk_openaccount_text_count_down = 0x7f1000c0;
        @StringRes
        public static final int ali_sdk_openaccount_text_delete = 0x7f1000c1;
        @StringRes
        public static final int ali_sdk_openaccount_text_device_current = 0x7f1000c2;
        @StringRes
        public static final int ali_sdk_openaccount_text_device_logintime = 0x7f1000c3;
        @StringRes
        public static final int ali_sdk_openaccount_text_device_name = 0x7f1000c4;
        @StringRes
        public static final int ali_sdk_openaccount_text_device_not_del_current = 0x7f1000c5;
        @StringRes
        public static final int ali_sdk_openaccount_text_email_register = 0x7f1000c6;
        @StringRes
        public static final int ali_sdk_openaccount_text_email_reset_password = 0x7f1000c7;
        @StringRes
        public static final int ali_sdk_openaccount_text_enter_check_code = 0x7f1000c8;
        @StringRes
        public static final int ali_sdk_openaccount_text_enter_mobile = 0x7f1000c9;
        @StringRes
        public static final int ali_sdk_openaccount_text_exit = 0x7f1000ca;
        @StringRes
        public static final int ali_sdk_openaccount_text_exit_register = 0x7f1000cb;
        @StringRes
        public static final int ali_sdk_openaccount_text_find_password = 0x7f1000cc;
        @StringRes
        public static final int ali_sdk_openaccount_text_forget_password = 0x7f1000cd;
        @StringRes
        public static final int ali_sdk_openaccount_text_free_register = 0x7f1000ce;
        @StringRes
        public static final int ali_sdk_openaccount_text_login = 0x7f1000cf;
        @StringRes
        public static final int ali_sdk_openaccount_text_loginId = 0x7f1000d0;
        @StringRes
        public static final int ali_sdk_openaccount_text_login_password = 0x7f1000d1;
        @StringRes
        public static final int ali_sdk_openaccount_text_mail = 0x7f1000d2;
        @StringRes
        public static final int ali_sdk_openaccount_text_mobile_country_code_subfix = 0x7f1000d3;
        @StringRes
        public static final int ali_sdk_openaccount_text_mobile_country_default_code = 0x7f1000d4;
        @StringRes
        public static final int ali_sdk_openaccount_text_mobile_country_search_hint = 0x7f1000d5;
        @StringRes
        public static final int ali_sdk_openaccount_text_mobile_country_title = 0x7f1000d6;
        @StringRes
        public static final int ali_sdk_openaccount_text_new_password = 0x7f1000d7;
        @StringRes
        public static final int ali_sdk_openaccount_text_new_pwd = 0x7f1000d8;
        @StringRes
        public static final int ali_sdk_openaccount_text_next_step = 0x7f1000d9;
        @StringRes
        public static final int ali_sdk_openaccount_text_no_password_login = 0x7f1000da;
        @StringRes
        public static final int ali_sdk_openaccount_text_not_register = 0x7f1000db;
        @StringRes
        public static final int ali_sdk_openaccount_text_other_plateform_login = 0x7f1000dc;
        @StringRes
        public static final int ali_sdk_openaccount_text_password = 0x7f1000dd;
        @StringRes
        public static final int ali_sdk_openaccount_text_protocol = 0x7f1000de;
        @StringRes
        public static final int ali_sdk_openaccount_text_qq = 0x7f1000df;
        @StringRes
        public static final int ali_sdk_openaccount_text_qr_login_title_bar = 0x7f1000e0;
        @StringRes
        public static final int ali_sdk_openaccount_text_register = 0x7f1000e1;
        @StringRes
        public static final int ali_sdk_openaccount_text_register_confirm = 0x7f1000e2;
        @StringRes
        public static final int ali_sdk_openaccount_text_register_hot_regions = 0x7f1000e3;
        @StringRes
        public static final int ali_sdk_openaccount_text_register_password_rule = 0x7f1000e4;
        @StringRes
        public static final int ali_sdk_openaccount_text_reset_password = 0x7f1000e5;
        @StringRes
        public static final int ali_sdk_openaccount_text_reset_password_rule = 0x7f1000e6;
        @StringRes
        public static final int ali_sdk_openaccount_text_send_sms_code = 0x7f1000e7;
        @StringRes
        public static final int ali_sdk_openaccount_text_sendmail = 0x7f1000e8;
        @StringRes
        public static final int ali_sdk_openaccount_text_set_account_info = 0x7f1000e9;
        @StringRes
        public static final int ali_sdk_openaccount_text_set_password = 0x7f1000ea;
        @StringRes
        public static final int ali_sdk_openaccount_text_set_pwd = 0x7f1000eb;
        @StringRes
        public static final int ali_sdk_openaccount_text_sms_code = 0x7f1000ec;
        @StringRes
        public static final int ali_sdk_openaccount_text_sms_login = 0x7f1000ed;
        @StringRes
        public static final int ali_sdk_openaccount_text_sms_register = 0x7f1000ee;
        @StringRes
        public static final int ali_sdk_openaccount_text_taobao = 0x7f1000ef;
        @StringRes
        public static final int ali_sdk_openaccount_text_username = 0x7f1000f0;
        @StringRes
        public static final int ali_sdk_openaccount_text_weibo = 0x7f1000f1;
        @StringRes
        public static final int ali_sdk_openaccount_text_weixin = 0x7f1000f2;
        @StringRes
        public static final int ali_sdk_openaccount_text_whether_to_login = 0x7f1000f3;
        @StringRes
        public static final int ali_sdk_openaccount_text_whether_to_register = 0x7f1000f4;
        /**
         * The same character ordering puts codes with more digits ahead of shorter ones when their
         * first digit is smaller. So alisdk_message_10008_action at 0x7f1000f5 precedes
         * alisdk_message_14_message at 0x7f1000fd, and both precede the 801 group at 0x7f100102.
         * Within one code the suffixes run action, message, name, type, so the four ids of a full
         * group are consecutive, for example 0x7f1000f5 to 0x7f1000f8 for 10008.
         */
        @StringRes
        public static final int alisdk_message_10008_action = 0x7f1000f5;
        @StringRes
        public static final int alisdk_message_10008_message = 0x7f1000f6;
        @StringRes
        public static final int alisdk_message_10008_name = 0x7f1000f7;
        @StringRes
        public static final int alisdk_message_10008_type = 0x7f1000f8;
        @StringRes
        public static final int alisdk_message_10009_action = 0x7f1000f9;
        @StringRes
        public static final int alisdk_message_10009_message = 0x7f1000fa;
        @StringRes
        public static final int alisdk_message_10009_name = 0x7f1000fb;
        @StringRes
        public static final int alisdk_message_10009_type = 0x7f1000fc;
        /**
         * Code 14 has only a message entry, so it occupies a single id, 0x7f1000fd. The next code,
         * 17, starts immediately at 0x7f1000fe with no gap left for missing suffixes.
         */
        @StringRes
        public static final int alisdk_message_14_message = 0x7f1000fd;
        @StringRes
        public static final int alisdk_message_17_action = 0x7f1000fe;
        @StringRes
        public static final int alisdk_message_17_message = 0x7f1000ff;
        @StringRes
        public static final int alisdk_message_17_name = 0x7f100100;
        @StringRes
        public static final int alisdk_message_17_type = 0x7f100101;
        @StringRes
        public static final int alisdk_message_801_action = 0x7f100102;
        @StringRes
        public static final int alisdk_message_801_message = 0x7f100103;
        @StringRes
        public static final int alisdk_message_801_name = 0x7f100104;
        @StringRes
        public static final int alisdk_message_801_type = 0x7f100105;
        @StringRes
        public static final int alisdk_message_802_action = 0x7f100106;
        @StringRes
        public static final int alisdk_message_802_message = 0x7f100107;
        @StringRes
        public static final int alisdk_message_802_name = 0x7f100108;
        @StringRes
        public static final int alisdk_message_802_type = 0x7f100109;
        @StringRes
        public static final int alisdk_message_803_action = 0x7f10010a;
        @StringRes
        public static final int alisdk_message_803_message = 0x7f10010b;
        @StringRes
        public static final int alisdk_message_803_name = 0x7f10010c;
        @StringRes
        public static final int alisdk_message_803_type = 0x7f10010d;
        @StringRes
        public static final int alisdk_message_804_action = 0x7f10010e;
        @StringRes
        public static final int alisdk_message_804_message = 0x7f10010f;
    }
}
