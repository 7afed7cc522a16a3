package com.obririx.hzboxbeta;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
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
        /**
         * Entries run in ASCII order of their names, and each value is one more than the previous
         * one. For example, bottom is 0x7f09008c, bottom_control is 0x7f09008d and bottom_menu is
         * 0x7f09008e. Every value shares the same upper half, 0x7f09, and only the low 16 bits
         * differ. A view is matched by its number, never by field name, so each field's value must
         * equal the id given to that view elsewhere. Two fields holding the same number would make
         * a lookup unable to tell their views apart.
         */
        @IdRes public static final int bottom = 0x7f09008c;
        @IdRes public static final int bottom_control = 0x7f09008d;
        @IdRes public static final int bottom_menu = 0x7f09008e;
        @IdRes public static final int box_count = 0x7f09008f;
        @IdRes public static final int bt_cancel = 0x7f090090;
        @IdRes public static final int bt_clear = 0x7f090091;
        @IdRes public static final int bt_confirm = 0x7f090092;
        @IdRes public static final int bt_del = 0x7f090093;
        @IdRes public static final int bt_reconnect = 0x7f090094;
        @IdRes public static final int bt_refresh = 0x7f090095;
        @IdRes public static final int bt_select_all = 0x7f090096;
        @IdRes public static final int btn_add_event = 0x7f090097;
        @IdRes public static final int btn_android_mode = 0x7f090098;
        @IdRes public static final int btn_back = 0x7f090099;
        @IdRes public static final int btn_cancel = 0x7f09009a;
        @IdRes public static final int btn_check_dvr = 0x7f09009b;
        @IdRes public static final int btn_connect = 0x7f09009c;
        @IdRes public static final int btn_deviceadd_ble = 0x7f09009d;
        @IdRes public static final int btn_dvr = 0x7f09009e;
        @IdRes public static final int btn_dvr_ip = 0x7f09009f;
        @IdRes public static final int btn_factory_mode = 0x7f0900a0;
        @IdRes public static final int btn_gmail = 0x7f0900a1;
        @IdRes public static final int btn_register_email = 0x7f0900a2;
        @IdRes public static final int btn_register_phone = 0x7f0900a3;
        @IdRes public static final int btn_send = 0x7f0900a4;
        @IdRes public static final int btn_start_search = 0x7f0900a5;
        @IdRes public static final int btn_stop_search = 0x7f0900a6;
        /**
         * Under ASCII ordering, "bug..." sorts after "btn_..." because 'u' comes after 't'. The
         * count continues unbroken across that boundary: btn_stop_search is 0x7f0900a6 and
         * bugDescription is 0x7f0900a7.
         */
        @IdRes public static final int bugDescription = 0x7f0900a7;
        @IdRes public static final int bugId = 0x7f0900a8;
        @IdRes public static final int bugIdUrl = 0x7f0900a9;
        @IdRes public static final int bugTitle = 0x7f0900aa;
        @IdRes public static final int button = 0x7f0900ab;
        /**
         * Uppercase letters sort before the underscore in ASCII, 'P' (0x50) before '_' (0x5f).
         * That is why buttonPanel (0x7f0900ac) comes ahead of button_forward (0x7f0900ad).
         */
        @IdRes public static final int buttonPanel = 0x7f0900ac;
        @IdRes public static final int button_forward = 0x7f0900ad;
        @IdRes public static final int bv_main_bottom = 0x7f0900ae;
        @IdRes public static final int calendar_view = 0x7f0900af;
        @IdRes public static final int camera_dev_file_list_back = 0x7f0900b0;
        @IdRes public static final int cancel_action = 0x7f0900b1;
        @IdRes public static final int cancel_button = 0x7f0900b2;
        @IdRes public static final int cancle = 0x7f0900b3;
        @IdRes public static final int capture_btn = 0x7f0900b4;
        @IdRes public static final int card_duration_tv = 0x7f0900b5;
        @IdRes public static final int card_pause_resume_tbtn = 0x7f0900b6;
        @IdRes public static final int card_player_seek_bar = 0x7f0900b7;
        @IdRes public static final int card_player_surface_view = 0x7f0900b8;
        @IdRes public static final int card_video_buffering_bar = 0x7f0900b9;
        @IdRes public static final int card_video_full_screen_tbtn = 0x7f0900ba;
        @IdRes public static final int card_video_rl = 0x7f0900bb;
        @IdRes public static final int card_videos_btn = 0x7f0900bc;
        @IdRes public static final int card_view = 0x7f0900bd;
        @IdRes public static final int catalyst_redbox_title = 0x7f0900be;
        @IdRes public static final int cb_change_camera_toggle = 0x7f0900bf;
        @IdRes public static final int cb_choose_commuity = 0x7f0900c0;
        @IdRes public static final int cb_choose_device = 0x7f0900c1;
        @IdRes public static final int cb_choose_file_img = 0x7f0900c2;
        @IdRes public static final int cb_choose_file_video = 0x7f0900c3;
        @IdRes public static final int cb_community_follow = 0x7f0900c4;
        @IdRes public static final int cb_discuss_topic_comment = 0x7f0900c5;
        @IdRes public static final int cb_discuss_topic_delete = 0x7f0900c6;
        @IdRes public static final int cb_discuss_topic_follow = 0x7f0900c7;
        @IdRes public static final int cb_discuss_topic_like = 0x7f0900c8;
        @IdRes public static final int cb_indicate_index1 = 0x7f0900c9;
        @IdRes public static final int cb_indicate_index2 = 0x7f0900ca;
        @IdRes public static final int cb_indicate_index3 = 0x7f0900cb;
        @IdRes public static final int cb_location_item_select = 0x7f0900cc;
        @IdRes public static final int cb_pay_brand_wx = 0x7f0900cd;
        @IdRes public static final int cb_pay_brand_zfb = 0x7f0900ce;
        @IdRes public static final int cb_tmall_iot_autho_status = 0x7f0900cf;
        @IdRes public static final int cb_topic_item_follow = 0x7f0900d0;
        @IdRes public static final int cb_topic_item_like = 0x7f0900d1;
        @IdRes public static final int cb_topic_item_read = 0x7f0900d2;
        @IdRes public static final int cb_topic_item_reply = 0x7f0900d3;
        @IdRes public static final int cb_topic_item_reply_num = 0x7f0900d4;
        @IdRes public static final int cb_video_controller_full_screen = 0x7f0900d5;
        @IdRes public static final int cb_video_controller_play_pause = 0x7f0900d6;
        @IdRes public static final int cb_video_file_front = 0x7f0900d7;
        @IdRes public static final int cb_video_file_rear = 0x7f0900d8;
        @IdRes public static final int ccv_dvr_sd_memory = 0x7f0900d9;
        @IdRes public static final int center = 0x7f0900da;
        /**
         * centerCrop and center_crop are separate ids with separate numbers, 0x7f0900db and
         * 0x7f0900dd. A lookup using one never returns a view tagged with the other. The same
         * holds for centerInside (0x7f0900dc) and center_inside (0x7f0900df). Pick the spelling
         * that matches the view, not the one that reads better.
         */
        @IdRes public static final int centerCrop = 0x7f0900db;
        /**
         * centerInside sits between centerCrop and center_crop because 'I' sorts before '_'. As a
         * result, the camel-case and underscore forms of one word are not adjacent in the
         * numbering.
         */
        @IdRes public static final int centerInside = 0x7f0900dc;
        @IdRes public static final int center_crop = 0x7f0900dd;
        @IdRes public static final int center_horizontal = 0x7f0900de;
        @IdRes public static final int center_inside = 0x7f0900df;
        @IdRes public static final int center_vertical = 0x7f0900e0;
        @IdRes public static final int chains = 0x7f0900e1;
        @IdRes public static final int change_name_back = 0x7f0900e2;
        @IdRes public static final int change_name_cancel = 0x7f0900e3;
        @IdRes public static final int change_name_et = 0x7f0900e4;
        @IdRes public static final int change_name_save = 0x7f0900e5;
        @IdRes public static final int channel_bind2user_root_linearlayout = 0x7f0900e6;
        @IdRes public static final int channel_connect_status_des = 0x7f0900e7;
        @IdRes public static final int channel_connect_status_icon = 0x7f0900e8;
        @IdRes public static final int channel_connect_status_linearlayout = 0x7f0900e9;
        @IdRes public static final int channel_deletepushmsg_textview = 0x7f0900ea;
        @IdRes public static final int channel_msg_et = 0x7f0900eb;
        @IdRes public static final int channel_publish_msg_et = 0x7f0900ec;
        @IdRes public static final int channel_publish_topic_et = 0x7f0900ed;
        @IdRes public static final int channel_publish_topic_et_delete = 0x7f0900ee;
        @IdRes public static final int channel_publish_tv = 0x7f0900ef;
        @IdRes public static final int channel_scroolview = 0x7f0900f0;
        @IdRes public static final int channel_subscrbie_bind2user = 0x7f0900f1;
        @IdRes public static final int channel_subscribe_all_btn = 0x7f0900f2;
        @IdRes public static final int channel_subscribe_btn = 0x7f0900f3;
        @IdRes public static final int channel_subscribe_singletopic_linearlayout = 0x7f0900f4;
        @IdRes public static final int channel_subscribe_topic_et = 0x7f0900f5;
        @IdRes public static final int check_code_input_box = 0x7f0900f6;
        @IdRes public static final int check_code_layout = 0x7f0900f7;
        @IdRes public static final int checkbox = 0x7f0900f8;
        @IdRes public static final int chooseFiles = 0x7f0900f9;
        @IdRes public static final int choose_cb = 0x7f0900fa;
        @IdRes public static final int chosenFileListTv = 0x7f0900fb;
        @IdRes public static final int chronometer = 0x7f0900fc;
        @IdRes public static final int circleIndicator = 0x7f0900fd;
        @IdRes public static final int cl_auth_user_front = 0x7f0900fe;
        @IdRes public static final int cl_auth_user_rear = 0x7f0900ff;
        @IdRes public static final int cl_bottom_advisory = 0x7f090100;
        @IdRes public static final int cl_bottom_community = 0x7f090101;
        @IdRes public static final int cl_bottom_index = 0x7f090102;
        @IdRes public static final int cl_bottom_realrecord = 0x7f090103;
        @IdRes public static final int cl_bottom_record = 0x7f090104;
        @IdRes public static final int cl_bottom_self = 0x7f090105;
        @IdRes public static final int cl_camera_video_quality = 0x7f090106;
        @IdRes public static final int cl_car_assistant_current_month_info1 = 0x7f090107;
        @IdRes public static final int cl_car_assistant_mileage = 0x7f090108;
        @IdRes public static final int cl_car_assistant_mileage_gas = 0x7f090109;
        @IdRes public static final int cl_community_item_follow_content = 0x7f09010a;
        @IdRes public static final int cl_community_item_myfollow_content = 0x7f09010b;
        @IdRes public static final int cl_community_item_normal_content = 0x7f09010c;
        @IdRes public static final int cl_discuss_topic_imgs_container = 0x7f09010d;
        @IdRes public static final int cl_discuss_topic_item_content = 0x7f09010e;
        @IdRes public static final int cl_discuss_topic_top = 0x7f09010f;
        @IdRes public static final int cl_discuss_topic_top_container = 0x7f090110;
        @IdRes public static final int cl_discuss_topic_video_container = 0x7f090111;
        @IdRes public static final int cl_dvr_guide3 = 0x7f090112;
        @IdRes public static final int cl_dvr_guide3_hint = 0x7f090113;
        @IdRes public static final int cl_dvr_guide5 = 0x7f090114;
        @IdRes public static final int cl_dvr_guide6 = 0x7f090115;
        @IdRes public static final int cl_dvr_video_setting_rotates = 0x7f090116;
        @IdRes public static final int cl_exchange_order_address = 0x7f090117;
        @IdRes public static final int cl_exchange_order_product = 0x7f090118;
        @IdRes public static final int cl_exchange_package_item = 0x7f090119;
        @IdRes public static final int cl_exchange_product_item = 0x7f09011a;
        @IdRes public static final int cl_home_banner = 0x7f09011b;
        @IdRes public static final int cl_main_bottom_mode = 0x7f09011c;
        @IdRes public static final int cl_main_car_service = 0x7f09011d;
        @IdRes public static final int cl_main_device_manage = 0x7f09011e;
        @IdRes public static final int cl_main_find_car = 0x7f09011f;
        @IdRes public static final int cl_main_insurance_service = 0x7f090120;
        @IdRes public static final int cl_main_location_service = 0x7f090121;
        @IdRes public static final int cl_main_monitor_car = 0x7f090122;
        @IdRes public static final int cl_main_phone_file = 0x7f090123;
        @IdRes public static final int cl_main_row1 = 0x7f090124;
        @IdRes public static final int cl_main_row2 = 0x7f090125;
        @IdRes public static final int cl_main_sos_help = 0x7f090126;
        @IdRes public static final int cl_main_top = 0x7f090127;
        @IdRes public static final int cl_mall_points_nodata = 0x7f090128;
        @IdRes public static final int cl_parent = 0x7f090129;
        @IdRes public static final int cl_pop = 0x7f09012a;
        @IdRes public static final int cl_publish_img_item = 0x7f09012b;
        @IdRes public static final int cl_road_service = 0x7f09012c;
        @IdRes public static final int cl_sosholp_life = 0x7f09012d;
        @IdRes public static final int cl_sosholp_road = 0x7f09012e;
        @IdRes public static final int cl_statue_bar = 0x7f09012f;
        @IdRes public static final int cl_tool_bar = 0x7f090130;
        @IdRes public static final int cl_topic_item_container = 0x7f090131;
        @IdRes public static final int cl_topic_item_data = 0x7f090132;
        @IdRes public static final int cl_topic_item_top = 0x7f090133;
        @IdRes public static final int cl_topic_item_userinfo = 0x7f090134;
        @IdRes public static final int cl_topic_item_video_container = 0x7f090135;
        @IdRes public static final int cl_video_setting_gps = 0x7f090136;
        @IdRes public static final int cl_video_setting_time_lapse = 0x7f090137;
        @IdRes public static final int cl_welcome_thrid_root = 0x7f090138;
        @IdRes public static final int cl_wx_public_body = 0x7f090139;
        /**
         * clear (0x7f09013a) and bt_clear (0x7f090091) are different ids. Code that finds one will
         * not find a view declared with the other, even though the names share a word.
         */
        @IdRes public static final int clear = 0x7f09013a;
        @IdRes public static final int clip_horizontal = 0x7f09013b;
        @IdRes public static final int clip_vertical = 0x7f09013c;
        @IdRes public static final int close_btn = 0x7f09013d;
        @IdRes public static final int collapseActionView = 0x7f09013e;
        @IdRes public static final int column = 0x7f09013f;
        @IdRes public static final int column_reverse = 0x7f090140;
        @IdRes public static final int com_alibc_auth_progressbar = 0x7f090141;
        @IdRes public static final int com_facebook_body_frame = 0x7f090142;
        @IdRes public static final int com_facebook_button_xout = 0x7f090143;
        @IdRes public static final int com_facebook_device_auth_instructions = 0x7f090144;
        @IdRes public static final int com_facebook_fragment_container = 0x7f090145;
        @IdRes public static final int com_facebook_login_activity_progress_bar = 0x7f090146;
        @IdRes public static final int com_facebook_smart_instructions_0 = 0x7f090147;
        @IdRes public static final int com_facebook_smart_instructions_or = 0x7f090148;
        @IdRes public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090149;
        @IdRes public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f09014a;
        @IdRes public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f09014b;
        @IdRes public static final int com_taobao_nb_sdk_web_view_title_bar = 0x7f09014c;
        @IdRes public static final int com_taobao_nb_sdk_web_view_title_bar_back_button = 0x7f09014d;
        @IdRes public static final int com_taobao_nb_sdk_web_view_title_bar_close_button = 0x7f09014e;
        @IdRes public static final int com_taobao_nb_sdk_web_view_title_bar_title = 0x7f09014f;
        @IdRes public static final int com_taobao_nb_sdk_webview_click = 0x7f090150;
        @IdRes public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f090151;
        @IdRes public static final int com_taobao_tae_sdk_web_view_title_bar_back_button = 0x7f090152;
        @IdRes public static final int com_taobao_tae_sdk_web_view_title_bar_close_button = 0x7f090153;
        @IdRes public static final int com_taobao_tae_sdk_web_view_title_bar_title = 0x7f090154;
        @IdRes public static final int confirm = 0x7f090155;
        @IdRes public static final int confirmation_code = 0x7f090156;
        @IdRes public static final int container = 0x7f090157;
        @IdRes public static final int content = 0x7f090158;
        @IdRes public static final int contentPanel = 0x7f090159;
        @IdRes public static final int content_container = 0x7f09015a;
        @IdRes public static final int contents_supplement_text_view = 0x7f09015b;
        @IdRes public static final int contents_text_view = 0x7f09015c;
        @IdRes public static final int coordinator = 0x7f09015d;
        @IdRes public static final int country_catalog = 0x7f09015e;
        @IdRes public static final int country_catalog_text = 0x7f09015f;
        @IdRes public static final int country_choose_btn = 0x7f090160;
        @IdRes public static final int country_code = 0x7f090161;
        @IdRes public static final int country_code_subfix = 0x7f090162;
        @IdRes public static final int country_dialog = 0x7f090163;
        @IdRes public static final int country_list = 0x7f090164;
        @IdRes public static final int country_name = 0x7f090165;
        @IdRes public static final int country_sidebar = 0x7f090166;
        @IdRes public static final int ctl_scroll_head = 0x7f090167;
        @IdRes public static final int custom = 0x7f090168;
        @IdRes public static final int customPanel = 0x7f090169;
        @IdRes public static final int cv_car_assistant_temperatrue = 0x7f09016a;
        /**
         * decode, decode_failed and decode_succeeded are three consecutive numbers, 0x7f09016b to
         * 0x7f09016d. Being ints, they can serve as message codes compared by value as well as
         * view ids. Any comparison relies only on the numbers being distinct, which the one-step
         * sequence guarantees.
         */
        @IdRes public static final int decode = 0x7f09016b;
        @IdRes public static final int decode_failed = 0x7f09016c;
        @IdRes public static final int decode_succeeded = 0x7f09016d;
        @IdRes public static final int decor_content_parent = 0x7f09016e;
        @IdRes public static final int default_activity_button = 0x7f09016f;
        @IdRes public static final int default_mode = 0x7f090170;
        @IdRes public static final int definition_ll = 0x7f090171;
        @IdRes public static final int design_bottom_sheet = 0x7f090172;
        @IdRes public static final int design_menu_item_action_area = 0x7f090173;
        @IdRes public static final int design_menu_item_action_area_stub = 0x7f090174;
        @IdRes public static final int design_menu_item_text = 0x7f090175;
        @IdRes public static final int design_navigation_view = 0x7f090176;
        @IdRes public static final int device_add = 0x7f090177;
        @IdRes public static final int device_add_arraw = 0x7f090178;
        @IdRes public static final int device_list = 0x7f090179;
        @IdRes public static final int device_panel = 0x7f09017a;
        @IdRes public static final int device_panel_name = 0x7f09017b;
        @IdRes public static final int device_panel_status = 0x7f09017c;
        @IdRes public static final int device_panel_type = 0x7f09017d;
        @IdRes public static final int deviceadd_iv_bleadd_bg = 0x7f09017e;
        @IdRes public static final int dialog = 0x7f09017f;
        @IdRes public static final int dimensions = 0x7f090180;
        @IdRes public static final int direct = 0x7f090181;
        @IdRes public static final int disableHome = 0x7f090182;
        @IdRes public static final int disabled = 0x7f090183;
        @IdRes public static final int display_always = 0x7f090184;
        @IdRes public static final int down_btn = 0x7f090185;
        @IdRes public static final int down_left_btn = 0x7f090186;
        @IdRes public static final int down_right_btn = 0x7f090187;
        @IdRes public static final int dumpRawLogBtn = 0x7f090188;
        @IdRes public static final int ed_change_device_nickname = 0x7f090189;
        @IdRes public static final int ed_change_fm_freq = 0x7f09018a;
        @IdRes public static final int ed_change_password = 0x7f09018b;
        @IdRes public static final int ed_change_ssid_name = 0x7f09018c;
        @IdRes public static final int ed_confirm_password = 0x7f09018d;
        @IdRes public static final int ed_text = 0x7f09018e;
        @IdRes public static final int edit_query = 0x7f09018f;
        @IdRes public static final int edit_send = 0x7f090190;
        @IdRes public static final int edit_text_auth_code = 0x7f090191;
        @IdRes public static final int edit_text_brand = 0x7f090192;
        @IdRes public static final int edit_text_car_series = 0x7f090193;
        @IdRes public static final int edit_text_confirm_password = 0x7f090194;
        @IdRes public static final int edit_text_confirm_safe_password = 0x7f090195;
        @IdRes public static final int edit_text_contact = 0x7f090196;
        @IdRes public static final int edit_text_content = 0x7f090197;
        @IdRes public static final int edit_text_img_code = 0x7f090198;
        @IdRes public static final int edit_text_msg = 0x7f090199;
        @IdRes public static final int edit_text_password = 0x7f09019a;
        @IdRes public static final int edit_text_phone = 0x7f09019b;
        @IdRes public static final int edit_text_safe_password = 0x7f09019c;
        @IdRes public static final int edt_chosed_country_num = 0x7f09019d;
        @IdRes public static final int edt_chosed_country_num_sub = 0x7f09019e;
        /**
         * Short names such as end, bottom, center, content and container each appear once here and
         * so have a single number. Any two views that use the same name share that number. They
         * are told apart only by which parent view the lookup starts from.
         */
        @IdRes public static final int end = 0x7f09019f;
        @IdRes public static final int end_padder = 0x7f0901a0;
        @IdRes public static final int end_picker = 0x7f0901a1;
        @IdRes public static final int enterAlways = 0x7f0901a2;
        @IdRes public static final int enterAlwaysCollapsed = 0x7f0901a3;
        @IdRes public static final int equipment_setting_changeName = 0x7f0901a4;
        @IdRes public static final int equipment_setting_toolbar = 0x7f0901a5;
        @IdRes public static final int et_add_address_address2 = 0x7f0901a6;
        @IdRes public static final int et_add_address_name = 0x7f0901a7;
        @IdRes public static final int et_add_address_phone = 0x7f0901a8;
        @IdRes public static final int et_add_community_comment_input = 0x7f0901a9;
        @IdRes public static final int et_add_community_describe = 0x7f0901aa;
        @IdRes public static final int et_add_community_title = 0x7f0901ab;
        @IdRes public static final int et_become_hzsalers_companyname = 0x7f0901ac;
        @IdRes public static final int et_become_hzsalers_name = 0x7f0901ad;
        @IdRes public static final int et_become_hzsalers_phonenum = 0x7f0901ae;
        @IdRes public static final int et_become_hzsalers_phonenum_send = 0x7f0901af;
        @IdRes public static final int et_become_hzsalers_sharecode = 0x7f0901b0;
        @IdRes public static final int et_become_hzsalers_verfycode = 0x7f0901b1;
        @IdRes public static final int et_carCode = 0x7f0901b2;
        @IdRes public static final int et_choose_tags_input = 0x7f0901b3;
        @IdRes public static final int et_complaint_topic_input = 0x7f0901b4;
        @IdRes public static final int et_gaode_box_sn = 0x7f0901b5;
        @IdRes public static final int et_imei = 0x7f0901b6;
        @IdRes public static final int et_input_car_series = 0x7f0901b7;
        @IdRes public static final int et_input_phone_num = 0x7f0901b8;
        @IdRes public static final int et_insurance_address2 = 0x7f0901b9;
        @IdRes public static final int et_insurance_carcode = 0x7f0901ba;
        @IdRes public static final int et_insurance_carcolor = 0x7f0901bb;
        @IdRes public static final int et_insurance_carprice = 0x7f0901bc;
        @IdRes public static final int et_insurance_devicecode = 0x7f0901bd;
        @IdRes public static final int et_insurance_enginecode = 0x7f0901be;
        @IdRes public static final int et_insurance_name = 0x7f0901bf;
        @IdRes public static final int et_insurance_phonenum = 0x7f0901c0;
        @IdRes public static final int et_insurance_useridcode = 0x7f0901c1;
        @IdRes public static final int et_insurance_vin = 0x7f0901c2;
        @IdRes public static final int et_mobile = 0x7f0901c3;
        @IdRes public static final int et_publish_topic_content = 0x7f0901c4;
        @IdRes public static final int et_publish_topic_content_nums = 0x7f0901c5;
        @IdRes public static final int et_publish_topic_title = 0x7f0901c6;
        @IdRes public static final int et_publish_topic_title_nums = 0x7f0901c7;
        @IdRes public static final int et_rename_dvr = 0x7f0901c8;
        /**
         * This is the last entry, at 0x7f0901c9. With the first at 0x7f09008c and a step of one,
         * the class holds 0x1c9 - 0x8c + 1 = 318 ids, one per field. An added field that does not
         * continue this count, or that reuses a number already listed, breaks the
         * one-number-per-id rule the lookups rely on.
         */
        @IdRes public static final int event_video_buffering_bar = 0x7f0901c9;
        @IdRes
        public static final int event_video_full_screen_tbtn=0x7f0901ca;

        @IdRes
        public static final int evp_play_video=0x7f0901cb;

        @IdRes
        public static final int exchange_product_info_buy=0x7f0901cc;

        @IdRes
        public static final int exchange_product_info_icon=0x7f0901cd;

        @IdRes
        public static final int exchange_product_info_price=0x7f0901ce;

        @IdRes
        public static final int exitUntilCollapsed=0x7f0901cf;

        @IdRes
        public static final int exo_artwork=0x7f0901d0;

        @IdRes
        public static final int exo_buffering=0x7f0901d1;

        @IdRes
        public static final int exo_content_frame=0x7f0901d2;

        @IdRes
        public static final int exo_controller=0x7f0901d3;

        @IdRes
        public static final int exo_controller_placeholder=0x7f0901d4;

        @IdRes
        public static final int exo_duration=0x7f0901d5;

        @IdRes
        public static final int exo_error_message=0x7f0901d6;

        @IdRes
        public static final int exo_ffwd=0x7f0901d7;

        @IdRes
        public static final int exo_next=0x7f0901d8;

        @IdRes
        public static final int exo_overlay=0x7f0901d9;

        @IdRes
        public static final int exo_pause=0x7f0901da;

        @IdRes
        public static final int exo_play=0x7f0901db;

        @IdRes
        public static final int exo_position=0x7f0901dc;

        @IdRes
        public static final int exo_prev=0x7f0901dd;

        @IdRes
        public static final int exo_progress=0x7f0901de;

        @IdRes
        public static final int exo_repeat_toggle=0x7f0901df;

        @IdRes
        public static final int exo_rew=0x7f0901e0;

        @IdRes
        public static final int exo_shuffle=0x7f0901e1;

        @IdRes
        public static final int exo_shutter=0x7f0901e2;

        @IdRes
        public static final int exo_subtitles=0x7f0901e3;

        @IdRes
        public static final int exo_track_selection_view=0x7f0901e4;

        @IdRes
        public static final int exo_zoom_tbtn=0x7f0901e5;

        @IdRes
        public static final int expand=0x7f0901e6;

        @IdRes
        public static final int expand_activities_button=0x7f0901e7;

        @IdRes
        public static final int expanded_menu=0x7f0901e8;

        /**
         * Short names such as fill, fit, gone, home and info are ordinary ints like every other field
         * here. Which attribute or view uses them is not visible in this class. They must not be
         * confused with framework constants of similar names.
         */
        @IdRes
        public static final int fill=0x7f0901e9;

        @IdRes
        public static final int fill_horizontal=0x7f0901ea;

        @IdRes
        public static final int fill_vertical=0x7f0901eb;

        @IdRes
        public static final int filled=0x7f0901ec;

        @IdRes
        public static final int fit=0x7f0901ed;

        /**
         * fitCenter (0x7f0901ee) and fit_center (0x7f0901f2) are separate ids with different values,
         * and the same holds for the other fit pairs. Swapping one for the other compiles without
         * error but finds a different view, or none.
         */
        @IdRes
        public static final int fitCenter=0x7f0901ee;

        @IdRes
        public static final int fitEnd=0x7f0901ef;

        /**
         * Fields are ordered by raw character code. Uppercase letters (0x41–0x5a) come before '_'
         * (0x5f), and '_' comes before lowercase letters (0x61–0x7a). So fitStart and fitXY sit ahead
         * of fit_center, and exitUntilCollapsed sits ahead of exo_artwork.
         */
        @IdRes
        public static final int fitStart=0x7f0901f0;

        @IdRes
        public static final int fitXY=0x7f0901f1;

        @IdRes
        public static final int fit_center=0x7f0901f2;

        @IdRes
        public static final int fit_end=0x7f0901f3;

        @IdRes
        public static final int fit_start=0x7f0901f4;

        @IdRes
        public static final int fit_xy=0x7f0901f5;

        @IdRes
        public static final int fixed=0x7f0901f6;

        @IdRes
        public static final int fixed_height=0x7f0901f7;

        @IdRes
        public static final int fixed_width=0x7f0901f8;

        @IdRes
        public static final int fl_annual_examination_date=0x7f0901f9;

        @IdRes
        public static final int fl_back_camera=0x7f0901fa;

        @IdRes
        public static final int fl_back_camera_player=0x7f0901fb;

        @IdRes
        public static final int fl_bind_phone=0x7f0901fc;

        @IdRes
        public static final int fl_box_setting_voice=0x7f0901fd;

        @IdRes
        public static final int fl_brand_and_model=0x7f0901fe;

        @IdRes
        public static final int fl_car_displacement=0x7f0901ff;

        /**
         * The entry crosses a byte boundary here. fl_car_displacement is 0x7f0901ff and fl_car_list is
         * 0x7f090200. Any code that reads only the low byte of an id would map this field and later
         * ones back onto earlier entries.
         */
        @IdRes
        public static final int fl_car_list=0x7f090200;

        @IdRes
        public static final int fl_car_number=0x7f090201;

        @IdRes
        public static final int fl_car_number_type=0x7f090202;

        @IdRes
        public static final int fl_content=0x7f090203;

        @IdRes
        public static final int fl_delete=0x7f090204;

        @IdRes
        public static final int fl_display_flip_switch=0x7f090205;

        @IdRes
        public static final int fl_display_gps_watermark_information_switch=0x7f090206;

        @IdRes
        public static final int fl_display_time_lapse_switch=0x7f090207;

        @IdRes
        public static final int fl_driving_license_number=0x7f090208;

        @IdRes
        public static final int fl_engine_number=0x7f090209;

        @IdRes
        public static final int fl_fm_set_switch=0x7f09020a;

        @IdRes
        public static final int fl_front_camera=0x7f09020b;

        @IdRes
        public static final int fl_front_camera_player=0x7f09020c;

        @IdRes
        public static final int fl_full_screen=0x7f09020d;

        @IdRes
        public static final int fl_gl_view=0x7f09020e;

        @IdRes
        public static final int fl_hz_dvr_demonstrate_root=0x7f09020f;

        @IdRes
        public static final int fl_id_verified=0x7f090210;

        @IdRes
        public static final int fl_inspection_period=0x7f090211;

        @IdRes
        public static final int fl_insurance_company=0x7f090212;

        @IdRes
        public static final int fl_insurance_purchase_date=0x7f090213;

        @IdRes
        public static final int fl_last_maintain_date=0x7f090214;

        @IdRes
        public static final int fl_loading_view=0x7f090215;

        @IdRes
        public static final int fl_maintenance_period=0x7f090216;

        @IdRes
        public static final int fl_nick_name=0x7f090217;

        @IdRes
        public static final int fl_normal=0x7f090218;

        @IdRes
        public static final int fl_parking_monitor_switch=0x7f090219;

        @IdRes
        public static final int fl_pay=0x7f09021a;

        @IdRes
        public static final int fl_player=0x7f09021b;

        @IdRes
        public static final int fl_rapidly_accelerate_switch=0x7f09021c;

        @IdRes
        public static final int fl_rename=0x7f09021d;

        @IdRes
        public static final int fl_sharp_slowdown_switch=0x7f09021e;

        @IdRes
        public static final int fl_silent_video_switch=0x7f09021f;

        @IdRes
        public static final int fl_small=0x7f090220;

        @IdRes
        public static final int fl_titlebar=0x7f090221;

        @IdRes
        public static final int fl_update_version=0x7f090222;

        @IdRes
        public static final int fl_user_avatar=0x7f090223;

        @IdRes
        public static final int fl_vin=0x7f090224;

        @IdRes
        public static final int flex_end=0x7f090225;

        @IdRes
        public static final int flex_start=0x7f090226;

        @IdRes
        public static final int focusCrop=0x7f090227;

        @IdRes
        public static final int forever=0x7f090228;

        @IdRes
        public static final int format_text_view=0x7f090229;

        @IdRes
        public static final int fps_text=0x7f09022a;

        @IdRes
        public static final int fragment_live=0x7f09022b;

        @IdRes
        public static final int frameContent=0x7f09022c;

        @IdRes
        public static final int fullWebView=0x7f09022d;

        @IdRes
        public static final int g_guide6_1=0x7f09022e;

        @IdRes
        public static final int g_guide6_2=0x7f09022f;

        @IdRes
        public static final int g_line_1=0x7f090230;

        @IdRes
        public static final int g_line_2=0x7f090231;

        @IdRes
        public static final int g_line_3=0x7f090232;

        @IdRes
        public static final int g_line_4=0x7f090233;

        @IdRes
        public static final int g_road_service_midline=0x7f090234;

        @IdRes
        public static final int g_soshelp_life_midline=0x7f090235;

        @IdRes
        public static final int g_soshelp_road_midline=0x7f090236;

        @IdRes
        public static final int g_tool_bar=0x7f090237;

        @IdRes
        public static final int g_topic_item_info=0x7f090238;

        @IdRes
        public static final int ghost_view=0x7f090239;

        @IdRes
        public static final int gl_line_1=0x7f09023a;

        @IdRes
        public static final int gl_line_2=0x7f09023b;

        @IdRes
        public static final int glide_custom_view_target_tag=0x7f09023c;

        /**
         * goSearchBtn comes before gone because 'S' (0x53) is below 'n' (0x6e). A new field placed by
         * this ordering gets a value between its neighbours, and every field after it moves up by one.
         */
        @IdRes
        public static final int goSearchBtn=0x7f09023d;

        @IdRes
        public static final int gone=0x7f09023e;

        @IdRes
        public static final int group_divider=0x7f09023f;

        @IdRes
        public static final int gsensor_grid=0x7f090240;

        @IdRes
        public static final int gsensor_pull_refresh=0x7f090241;

        @IdRes
        public static final int guideline2=0x7f090242;

        @IdRes
        public static final int guideline3=0x7f090243;

        @IdRes
        public static final int gv_pic=0x7f090244;

        @IdRes
        public static final int hands_free_layout=0x7f090245;

        @IdRes
        public static final int hands_free_tv=0x7f090246;

        @IdRes
        public static final int header=0x7f090247;

        @IdRes
        public static final int high_definition_btn=0x7f090248;

        @IdRes
        public static final int hlcv_avg_oil=0x7f090249;

        @IdRes
        public static final int hlcv_refuel=0x7f09024a;

        @IdRes
        public static final int hls_player_view=0x7f09024b;

        @IdRes
        public static final int hls_video_pannel=0x7f09024c;

        @IdRes
        public static final int hls_video_rl=0x7f09024d;

        /**
         * home and homeAsUp are distinct ids, 0x7f09024e and 0x7f09024f. A name that is a prefix of
         * another always sorts first.
         */
        @IdRes
        public static final int home=0x7f09024e;

        @IdRes
        public static final int homeAsUp=0x7f09024f;

        @IdRes
        public static final int hscv_mileage_history=0x7f090250;

        @IdRes
        public static final int hsv_palettes_cancle_iv=0x7f090251;

        @IdRes
        public static final int hsv_palettes_lv=0x7f090252;

        @IdRes
        public static final int hvvp_topic_editor_video=0x7f090253;

        @IdRes
        public static final int hz_dvr_ad=0x7f090254;

        @IdRes
        public static final int ib_backward=0x7f090255;

        @IdRes
        public static final int ib_silent=0x7f090256;

        @IdRes
        public static final int ib_silent_tv=0x7f090257;

        @IdRes
        public static final int ib_wait_close=0x7f090258;

        @IdRes
        public static final int ib_wait_close_tv=0x7f090259;

        @IdRes
        public static final int icon=0x7f09025a;

        @IdRes
        public static final int icon_group=0x7f09025b;

        @IdRes
        public static final int id_tv_loadingmsg=0x7f09025c;

        @IdRes
        public static final int id_tv_paly_error=0x7f09025d;

        @IdRes
        public static final int ifRoom=0x7f09025e;

        @IdRes
        public static final int ilop_3rd_auth_login_btn=0x7f09025f;

        @IdRes
        public static final int ilop_3rd_auth_login_username=0x7f090260;

        @IdRes
        public static final int ilop_bind_back_btn=0x7f090261;

        @IdRes
        public static final int ilop_main_add_big_btn=0x7f090262;

        @IdRes
        public static final int ilop_main_add_btn=0x7f090263;

        @IdRes
        public static final int ilop_main_back_btn=0x7f090264;

        @IdRes
        public static final int ilop_main_menu=0x7f090265;

        @IdRes
        public static final int ilop_main_menu_add_device_btn=0x7f090266;

        @IdRes
        public static final int ilop_main_menu_scan_btn=0x7f090267;

        @IdRes
        public static final int image=0x7f090268;

        @IdRes
        public static final int image_dialog_root=0x7f090269;

        @IdRes
        public static final int image_rl=0x7f09026a;

        @IdRes
        public static final int imageview_resultview_view=0x7f09026b;

        @IdRes
        public static final int img=0x7f09026c;

        @IdRes
        public static final int imgRichpushBtnBack=0x7f09026d;

        @IdRes
        public static final int imgView=0x7f09026e;

        /**
         * imgbtn_preview falls after imgView because 'b' (0x62) is above 'V' (0x56). For the same
         * reason imgRichpushBtnBack ('R', 0x52) sits between img and imgView.
         */
        @IdRes
        public static final int imgbtn_preview=0x7f09026f;

        @IdRes
        public static final int include_main_bottom_mode=0x7f090270;

        @IdRes
        public static final int indicatorInside=0x7f090271;

        @IdRes
        public static final int info=0x7f090272;

        @IdRes
        public static final int inline=0x7f090273;

        @IdRes
        public static final int input=0x7f090274;

        @IdRes
        public static final int input_box=0x7f090275;

        @IdRes
        public static final int input_history=0x7f090276;

        @IdRes
        public static final int install_tmall_dialog_cancel=0x7f090277;

        @IdRes
        public static final int install_tmall_dialog_sure=0x7f090278;

        @IdRes
        public static final int insurance_applyfor_other=0x7f090279;

        @IdRes
        public static final int insurance_applyfor_status=0x7f09027a;

        @IdRes
        public static final int insurance_applyfor_time=0x7f09027b;

        @IdRes
        public static final int insurance_service_company=0x7f09027c;

        @IdRes
        public static final int insurance_service_name=0x7f09027d;

        @IdRes
        public static final int insurance_service_type=0x7f09027e;

        @IdRes
        public static final int invisible=0x7f09027f;

        @IdRes
        public static final int ipc_history_recyclerview=0x7f090280;

        @IdRes
        public static final int is_all_day_cb=0x7f090281;

        @IdRes
        public static final int is_all_day_ll=0x7f090282;

        @IdRes
        public static final int is_all_day_tv=0x7f090283;

        @IdRes
        public static final int italic=0x7f090284;

        @IdRes
        public static final int item_palettes_circleview=0x7f090285;

        @IdRes
        public static final int item_palettes_ll=0x7f090286;

        @IdRes
        public static final int item_palettes_title=0x7f090287;

        @IdRes
        public static final int item_react_wheelview_parrent=0x7f090288;

        @IdRes
        public static final int item_react_wheelview_unit_tv=0x7f090289;

        @IdRes
        public static final int item_react_wheelview_wheelview=0x7f09028a;

        @IdRes
        public static final int item_touch_helper_previous_elevation=0x7f09028b;

        @IdRes
        public static final int iv_about_content=0x7f09028c;

        @IdRes
        public static final int iv_add_community_delete=0x7f09028d;

        @IdRes
        public static final int iv_add_community_tags_icon=0x7f09028e;

        @IdRes
        public static final int iv_add_community_top=0x7f09028f;

        @IdRes
        public static final int iv_add_community_upload=0x7f090290;

        @IdRes
        public static final int iv_address_item_default=0x7f090291;

        @IdRes
        public static final int iv_address_item_select=0x7f090292;

        @IdRes
        public static final int iv_auth_user_front=0x7f090293;

        @IdRes
        public static final int iv_auth_user_rear=0x7f090294;

        @IdRes
        public static final int iv_back=0x7f090295;

        @IdRes
        public static final int iv_back_camera_picture=0x7f090296;

        @IdRes
        public static final int iv_back_camera_video_play=0x7f090297;

        @IdRes
        public static final int iv_back_full_screen_toggle=0x7f090298;

        @IdRes
        public static final int iv_back_play_icon=0x7f090299;

        @IdRes
        public static final int iv_bg_top=0x7f09029a;

        @IdRes
        public static final int iv_bind_device_icon=0x7f09029b;

        @IdRes
        public static final int iv_bind_device_select=0x7f09029c;

        @IdRes
        public static final int iv_bottom_view_advisory=0x7f09029d;

        @IdRes
        public static final int iv_bottom_view_community=0x7f09029e;

        @IdRes
        public static final int iv_bottom_view_index=0x7f09029f;

        @IdRes
        public static final int iv_bottom_view_record=0x7f0902a0;

        @IdRes
        public static final int iv_bottom_view_self=0x7f0902a1;

        @IdRes
        public static final int iv_box_flush_net=0x7f0902a2;

        @IdRes
        public static final int iv_box_list=0x7f0902a3;

        @IdRes
        public static final int iv_box_set=0x7f0902a4;

        @IdRes
        public static final int iv_brand_type_icon=0x7f0902a5;

        @IdRes
        public static final int iv_calendar=0x7f0902a6;

        @IdRes
        public static final int iv_camera_live_back=0x7f0902a7;

        @IdRes
        public static final int iv_camera_wait=0x7f0902a8;

        @IdRes
        public static final int iv_car_assistant_battery_icon=0x7f0902a9;

        @IdRes
        public static final int iv_car_assistant_item_arrow=0x7f0902aa;

        @IdRes
        public static final int iv_car_assistant_jiayou_icon=0x7f0902ab;

        @IdRes
        public static final int iv_car_assistant_oil_quantity=0x7f0902ac;

        @IdRes
        public static final int iv_car_assistant_overhaul_icon=0x7f0902ad;

        @IdRes
        public static final int iv_car_assistant_overhaul_title=0x7f0902ae;

        @IdRes
        public static final int iv_car_assistant_speed_bg=0x7f0902af;

        @IdRes
        public static final int iv_car_assistant_troubleshooting_icon=0x7f0902b0;

        @IdRes
        public static final int iv_car_assistant_unoverhaul_mileage=0x7f0902b1;

        @IdRes
        public static final int iv_car_jiayou_item_arrow=0x7f0902b2;

        @IdRes
        public static final int iv_change_switch=0x7f0902b3;

        @IdRes
        public static final int iv_change_wifi_link=0x7f0902b4;

        @IdRes
        public static final int iv_choose_file_img=0x7f0902b5;

        @IdRes
        public static final int iv_choose_file_video=0x7f0902b6;

        @IdRes
        public static final int iv_clear_car_series=0x7f0902b7;

        @IdRes
        public static final int iv_clear_phone_num=0x7f0902b8;

        @IdRes
        public static final int iv_close=0x7f0902b9;

        @IdRes
        public static final int iv_close_device_pop=0x7f0902ba;

        @IdRes
        public static final int iv_close_pop=0x7f0902bb;

        @IdRes
        public static final int iv_community_item_follow_count_icon=0x7f0902bc;

        @IdRes
        public static final int iv_community_item_follow_follow_icon=0x7f0902bd;

        @IdRes
        public static final int iv_community_item_follow_icon=0x7f0902be;

        @IdRes
        public static final int iv_community_item_myfollow_count_icon=0x7f0902bf;

        @IdRes
        public static final int iv_community_item_myfollow_follow_icon=0x7f0902c0;

        @IdRes
        public static final int iv_community_item_myfollow_icon=0x7f0902c1;

        @IdRes
        public static final int iv_community_item_normal_count_icon=0x7f0902c2;

        @IdRes
        public static final int iv_community_item_normal_follow_icon=0x7f0902c3;

        @IdRes
        public static final int iv_community_item_normal_icon=0x7f0902c4;

        @IdRes
        public static final int iv_connect_status_icon=0x7f0902c5;

        @IdRes
        public static final int iv_content=0x7f0902c6;

        @IdRes
        public static final int iv_delete=0x7f0902c7;

        @IdRes
        public static final int iv_device_add=0x7f0902c8;

        @IdRes
        public static final int iv_device_list=0x7f0902c9;

        @IdRes
        public static final int iv_diagram=0x7f0902ca;

        @IdRes
        public static final int iv_dialog_loading_one_anim=0x7f0902cb;

        @IdRes
        public static final int iv_discuss_topic_icon=0x7f0902cc;

        @IdRes
        public static final int iv_discuss_topic_img_1=0x7f0902cd;

        @IdRes
        public static final int iv_discuss_topic_img_2=0x7f0902ce;

        @IdRes
        public static final int iv_discuss_topic_img_3=0x7f0902cf;

        @IdRes
        public static final int iv_discuss_topic_img_4=0x7f0902d0;

        @IdRes
        public static final int iv_discuss_topic_img_5=0x7f0902d1;

        @IdRes
        public static final int iv_discuss_topic_img_6=0x7f0902d2;

        @IdRes
        public static final int iv_discuss_topic_img_7=0x7f0902d3;

        @IdRes
        public static final int iv_discuss_topic_img_8=0x7f0902d4;

        @IdRes
        public static final int iv_discuss_topic_img_9=0x7f0902d5;

        @IdRes
        public static final int iv_discuss_topic_item_icon=0x7f0902d6;

        @IdRes
        public static final int iv_discuss_topic_location_icon=0x7f0902d7;

        @IdRes
        public static final int iv_display_flip_switch_slider=0x7f0902d8;

        @IdRes
        public static final int iv_display_gps_watermark_information_switch_slider=0x7f0902d9;

        @IdRes
        public static final int iv_display_img=0x7f0902da;

        @IdRes
        public static final int iv_display_status=0x7f0902db;

        @IdRes
        public static final int iv_display_time_lapse_switch_slider=0x7f0902dc;

        @IdRes
        public static final int iv_dvr=0x7f0902dd;

        @IdRes
        public static final int iv_dvr_files=0x7f0902de;

        @IdRes
        public static final int iv_dvr_guide6_version=0x7f0902df;

        @IdRes
        public static final int iv_dvr_guide6_video_set=0x7f0902e0;

        @IdRes
        public static final int iv_dvr_guide_2_arrow=0x7f0902e1;

        @IdRes
        public static final int iv_dvr_guide_2_content=0x7f0902e2;

        @IdRes
        public static final int iv_dvr_guide_2_setting=0x7f0902e3;

        @IdRes
        public static final int iv_dvr_guide_3_arrow=0x7f0902e4;

        @IdRes
        public static final int iv_dvr_guide_3_content=0x7f0902e5;

        @IdRes
        public static final int iv_dvr_guide_5_arrow=0x7f0902e6;

        @IdRes
        public static final int iv_edit=0x7f0902e7;

        @IdRes
        public static final int iv_empty_device_add=0x7f0902e8;

        @IdRes
        public static final int iv_empty_img=0x7f0902e9;

        @IdRes
        public static final int iv_error_reminder=0x7f0902ea;

        @IdRes
        public static final int iv_exchange_order_product_img=0x7f0902eb;

        @IdRes
        public static final int iv_exchange_product_item_bean=0x7f0902ec;

        @IdRes
        public static final int iv_exchange_product_item_image=0x7f0902ed;

        @IdRes
        public static final int iv_exchange_product_item_name=0x7f0902ee;

        @IdRes
        public static final int iv_exchange_product_item_price=0x7f0902ef;

        @IdRes
        public static final int iv_exchange_record_product_img=0x7f0902f0;

        @IdRes
        public static final int iv_fail=0x7f0902f1;

        @IdRes
        public static final int iv_file_list_wait=0x7f0902f2;

        @IdRes
        public static final int iv_fm_set_switch_slider=0x7f0902f3;

        @IdRes
        public static final int iv_front_camera_picture=0x7f0902f4;

        @IdRes
        public static final int iv_front_camera_video_play=0x7f0902f5;

        @IdRes
        public static final int iv_front_full_screen_toggle=0x7f0902f6;

        @IdRes
        public static final int iv_front_play_icon=0x7f0902f7;

        @IdRes
        public static final int iv_full_screen_toggle=0x7f0902f8;

        @IdRes
        public static final int iv_guide6_device_set=0x7f0902f9;

        @IdRes
        public static final int iv_head_refresh_anim=0x7f0902fa;

        @IdRes
        public static final int iv_icon=0x7f0902fb;

        @IdRes
        public static final int iv_image=0x7f0902fc;

        @IdRes
        public static final int iv_img_code=0x7f0902fd;

        @IdRes
        public static final int iv_index_page1=0x7f0902fe;

        @IdRes
        public static final int iv_index_page2=0x7f0902ff;

        @IdRes
        public static final int iv_jd_auth_close=0x7f090300;

        @IdRes
        public static final int iv_jd_box_change_auth_cancel=0x7f090301;

        @IdRes
        public static final int iv_jd_box_change_auth_code=0x7f090302;

        @IdRes
        public static final int iv_jd_box_change_auth_icon=0x7f090303;

        @IdRes
        public static final int iv_last_month=0x7f090304;

        @IdRes
        public static final int iv_loading_icon=0x7f090305;

        @IdRes
        public static final int iv_loading_one_anim=0x7f090306;

        /**
         * This is the last field shown. 0x0307 − 0x01ca + 1 gives 318 consecutive ids from
         * event_video_full_screen_tbtn through iv_loading_page_content, with no gaps or repeats.
         */
        @IdRes
        public static final int iv_loading_page_content=0x7f090307;


        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte,
         * then a 16-bit entry index. Here the package byte is 0x7f, the type byte is 0x09 and the
         * entry is 0x043e, which is 1086. Because the top byte is 0x7f, any id in this class
         * passes the check in View.setTag(int, Object). That check rejects keys whose top byte is
         * below 2.
         */
        @IdRes public static final int mine_setting_ota_detail_success_imageview                =   0x7f09043e ;
        /**
         * Entries rise by exactly one per line, so no two names share a value. Duplicate values
         * would make a switch that lists both names fail with a duplicate case label.
         */
        @IdRes public static final int mine_setting_ota_detail_tips_textview                     =   0x7f09043f ;
        @IdRes public static final int mine_setting_ota_detail_up_arrow_imageview               =   0x7f090440 ;
        @IdRes public static final int mine_setting_ota_detail_wrapper_linearlayout             =   0x7f090441 ;
        @IdRes public static final int mine_setting_ota_empty_linearlayout                      =   0x7f090442 ;
        @IdRes public static final int mine_setting_ota_list_recyclerview                       =   0x7f090443 ;
        @IdRes public static final int mine_setting_ota_list_refresh_refreshlayout              =   0x7f090444 ;
        /**
         * Names are in plain character order, and the values follow that order. mine_topbar sorts
         * after every mine_setting_ name, so it gets the next entry, 0x0445.
         */
        @IdRes public static final int mine_topbar                                              =   0x7f090445 ;
        @IdRes public static final int mine_topbar_back_container_rl                            =   0x7f090446 ;
        @IdRes public static final int mine_topbar_title_tv                                     =   0x7f090447 ;
        @IdRes public static final int mini                                                     =   0x7f090448 ;
        @IdRes public static final int mobile_input_box                                         =   0x7f090449 ;
        @IdRes public static final int mode_all                                                 =   0x7f09044a ;
        @IdRes public static final int mode_fix                                                 =   0x7f09044b ;
        @IdRes public static final int mode_only_current                                        =   0x7f09044c ;
        @IdRes public static final int mon                                                      =   0x7f09044d ;
        @IdRes public static final int mtrl_child_content_container                             =   0x7f09044e ;
        /**
         * This is an ordinary id constant like the rest; nothing in this class ties it to one use.
         * As a setTag key it is accepted for the reason given on the first constant.
         */
        @IdRes public static final int mtrl_internal_children_alpha_tag                         =   0x7f09044f ;
        @IdRes public static final int multi_mode                                               =   0x7f090450 ;
        @IdRes public static final int multiply                                                 =   0x7f090451 ;
        @IdRes public static final int mv_locus_detail_map                                      =   0x7f090452 ;
        @IdRes public static final int my_about                                                 =   0x7f090453 ;
        @IdRes public static final int my_device_panel                                          =   0x7f090454 ;
        @IdRes public static final int my_device_panel_add                                      =   0x7f090455 ;
        @IdRes public static final int my_message                                               =   0x7f090456 ;
        @IdRes public static final int my_ota                                                   =   0x7f090457 ;
        @IdRes public static final int my_userinfo                                              =   0x7f090458 ;
        @IdRes public static final int my_userlogo_imageview                                    =   0x7f090459 ;
        @IdRes public static final int my_username_textview                                     =   0x7f09045a ;
        @IdRes public static final int my_vdevice_panel                                         =   0x7f09045b ;
        @IdRes public static final int navigation_header_container                              =   0x7f09045c ;
        @IdRes public static final int negative_btn                                             =   0x7f09045d ;
        @IdRes public static final int never                                                    =   0x7f09045e ;
        @IdRes public static final int never_display                                            =   0x7f09045f ;
        @IdRes public static final int next                                                     =   0x7f090460 ;
        @IdRes public static final int none                                                     =   0x7f090461 ;
        @IdRes public static final int nor_definition_btn                                       =   0x7f090462 ;
        @IdRes public static final int normal                                                   =   0x7f090463 ;
        @IdRes public static final int notification_background                                  =   0x7f090464 ;
        @IdRes public static final int notification_main_column                                 =   0x7f090465 ;
        @IdRes public static final int notification_main_column_container                       =   0x7f090466 ;
        @IdRes public static final int nowrap                                                   =   0x7f090467 ;
        /**
         * Uppercase letters sort before lowercase in character order. So numIndicator (capital I)
         * comes before number (lowercase b) and takes the lower value, 0x0468 against 0x046a.
         */
        @IdRes public static final int numIndicator                                             =   0x7f090468 ;
        @IdRes public static final int numIndicatorInside                                       =   0x7f090469 ;
        @IdRes public static final int number                                                   =   0x7f09046a ;
        @IdRes public static final int nv_about_bean_top                                        =   0x7f09046b ;
        @IdRes public static final int nv_about_top                                             =   0x7f09046c ;
        @IdRes public static final int nv_add_address_top                                       =   0x7f09046d ;
        @IdRes public static final int nv_advisory_top                                          =   0x7f09046e ;
        @IdRes public static final int nv_auth_user_id_top                                      =   0x7f09046f ;
        @IdRes public static final int nv_axchange_result_top                                   =   0x7f090470 ;
        @IdRes public static final int nv_become_hzsalers_top                                   =   0x7f090471 ;
        @IdRes public static final int nv_blank_top                                             =   0x7f090472 ;
        @IdRes public static final int nv_bluetooth_list_content                                =   0x7f090473 ;
        @IdRes public static final int nv_bluetooth_list_top                                    =   0x7f090474 ;
        @IdRes public static final int nv_box_main_setting_top                                  =   0x7f090475 ;
        @IdRes public static final int nv_box_setting_user_list_top                             =   0x7f090476 ;
        @IdRes public static final int nv_browse_image_top                                      =   0x7f090477 ;
        @IdRes public static final int nv_browse_web_top                                        =   0x7f090478 ;
        @IdRes public static final int nv_buy_service_pack_top                                  =   0x7f090479 ;
        @IdRes public static final int nv_captrue_top                                           =   0x7f09047a ;
        @IdRes public static final int nv_car_assistant_top                                     =   0x7f09047b ;
        @IdRes public static final int nv_choose_file                                           =   0x7f09047c ;
        @IdRes public static final int nv_choose_media_top                                      =   0x7f09047d ;
        @IdRes public static final int nv_choose_tags_top                                       =   0x7f09047e ;
        @IdRes public static final int nv_community_list_top                                    =   0x7f09047f ;
        @IdRes public static final int nv_complaint_topic                                       =   0x7f090480 ;
        @IdRes public static final int nv_discuss_topcic_top                                    =   0x7f090481 ;
        @IdRes public static final int nv_editor_video_top                                      =   0x7f090482 ;
        @IdRes public static final int nv_exchange_order_top                                    =   0x7f090483 ;
        @IdRes public static final int nv_exchange_productinfo_top                              =   0x7f090484 ;
        @IdRes public static final int nv_exchange_record_top                                   =   0x7f090485 ;
        @IdRes public static final int nv_gaode_box_top                                         =   0x7f090486 ;
        @IdRes public static final int nv_hzsalers_info_top                                     =   0x7f090487 ;
        @IdRes public static final int nv_insurance_lost                                        =   0x7f090488 ;
        @IdRes public static final int nv_jd_auth_top                                           =   0x7f090489 ;
        @IdRes public static final int nv_location_list_top                                     =   0x7f09048a ;
        @IdRes public static final int nv_locus_detail                                          =   0x7f09048b ;
        @IdRes public static final int nv_mall_points_detail_top                                =   0x7f09048c ;
        @IdRes public static final int nv_my_card_bag_list_top                                  =   0x7f09048d ;
        @IdRes public static final int nv_order_list_top                                        =   0x7f09048e ;
        @IdRes public static final int nv_package_order_top                                     =   0x7f09048f ;
        @IdRes public static final int nv_pay_result_head                                       =   0x7f090490 ;
        @IdRes public static final int nv_pay_sos_vip                                           =   0x7f090491 ;
        @IdRes public static final int nv_publish_topic_top                                     =   0x7f090492 ;
        @IdRes public static final int nv_query_violatio_top                                    =   0x7f090493 ;
        @IdRes public static final int nv_realtime_msg_top                                      =   0x7f090494 ;
        @IdRes public static final int nv_select_address_top                                    =   0x7f090495 ;
        @IdRes public static final int nv_service_pack_detail_top                               =   0x7f090496 ;
        @IdRes public static final int nv_show_refuel_title                                     =   0x7f090497 ;
        @IdRes public static final int nv_tmall_iot_top                                         =   0x7f090498 ;
        @IdRes public static final int nv_topic_list_top                                        =   0x7f090499 ;
        @IdRes public static final int nv_total_mileage_top                                     =   0x7f09049a ;
        @IdRes public static final int oauth                                                    =   0x7f09049b ;
        /**
         * The five oauth groups each take three consecutive entries (base, _layout, _text).
         * oauth_1 is 0x049c, oauth_2 is 0x049f and oauth_3 is 0x04a2, a step of 3. That step comes
         * only from how these names sort. Refer to each one by name rather than computing it from
         * another, because any name that sorts between them would shift the rest.
         */
        @IdRes public static final int oauth_1                                                  =   0x7f09049c ;
        @IdRes public static final int oauth_1_layout                                           =   0x7f09049d ;
        @IdRes public static final int oauth_1_text                                             =   0x7f09049e ;
        @IdRes public static final int oauth_2                                                  =   0x7f09049f ;
        @IdRes public static final int oauth_2_layout                                           =   0x7f0904a0 ;
        @IdRes public static final int oauth_2_text                                             =   0x7f0904a1 ;
        @IdRes public static final int oauth_3                                                  =   0x7f0904a2 ;
        @IdRes public static final int oauth_3_layout                                           =   0x7f0904a3 ;
        @IdRes public static final int oauth_3_text                                             =   0x7f0904a4 ;
        @IdRes public static final int oauth_4                                                  =   0x7f0904a5 ;
        @IdRes public static final int oauth_4_layout                                           =   0x7f0904a6 ;
        @IdRes public static final int oauth_4_text                                             =   0x7f0904a7 ;
        @IdRes public static final int oauth_5                                                  =   0x7f0904a8 ;
        @IdRes public static final int oauth_5_layout                                           =   0x7f0904a9 ;
        /**
         * oauth_5_text, at 0x04aa, closes the fifteen oauth entries that start at 0x049c, since
         * 0x04aa - 0x049c + 1 = 15.
         */
        @IdRes public static final int oauth_5_text                                             =   0x7f0904aa ;
        @IdRes public static final int one                                                      =   0x7f0904ab ;
        @IdRes public static final int only_month_view                                          =   0x7f0904ac ;
        @IdRes public static final int only_week_view                                           =   0x7f0904ad ;
        @IdRes public static final int open_auth_btn_cancel                                     =   0x7f0904ae ;
        @IdRes public static final int open_auth_btn_close                                      =   0x7f0904af ;
        @IdRes public static final int open_auth_btn_grant                                      =   0x7f0904b0 ;
        @IdRes public static final int open_auth_desc                                           =   0x7f0904b1 ;
        @IdRes public static final int open_auth_rl                                             =   0x7f0904b2 ;
        @IdRes public static final int open_auth_title                                          =   0x7f0904b3 ;
        @IdRes public static final int open_eye                                                 =   0x7f0904b4 ;
        @IdRes public static final int open_graph                                               =   0x7f0904b5 ;
        @IdRes public static final int open_history                                             =   0x7f0904b6 ;
        @IdRes public static final int ossUrl                                                   =   0x7f0904b7 ;
        @IdRes public static final int other_plateform_login                                    =   0x7f0904b8 ;
        @IdRes public static final int outline                                                  =   0x7f0904b9 ;
        @IdRes public static final int outmost_container                                        =   0x7f0904ba ;
        @IdRes public static final int packed                                                   =   0x7f0904bb ;
        @IdRes public static final int page                                                     =   0x7f0904bc ;
        @IdRes public static final int parallax                                                 =   0x7f0904bd ;
        @IdRes public static final int parent                                                   =   0x7f0904be ;
        @IdRes public static final int parentPanel                                              =   0x7f0904bf ;
        @IdRes public static final int parent_matrix                                            =   0x7f0904c0 ;
        @IdRes public static final int password                                                 =   0x7f0904c1 ;
        @IdRes public static final int password_input_box                                       =   0x7f0904c2 ;
        @IdRes public static final int pb_update_version_progress                               =   0x7f0904c3 ;
        @IdRes public static final int pb_wake_up_progress                                      =   0x7f0904c4 ;
        @IdRes public static final int percent                                                  =   0x7f0904c5 ;
        @IdRes public static final int photo_view                                               =   0x7f0904c6 ;
        @IdRes public static final int pic_iv                                                   =   0x7f0904c7 ;
        @IdRes public static final int picture_btn                                              =   0x7f0904c8 ;
        @IdRes public static final int pin                                                      =   0x7f0904c9 ;
        @IdRes public static final int plan_bind_btn                                            =   0x7f0904ca ;
        @IdRes public static final int plan_unbind_btn                                          =   0x7f0904cb ;
        /**
         * player_back_camera_video and player_front_camera_video are adjacent only because "back"
         * sorts before "front". Code that tells the two apart should compare against each name,
         * not rely on their order or their difference of 1.
         */
        @IdRes public static final int player_back_camera_video                                 =   0x7f0904cc ;
        @IdRes public static final int player_front_camera_video                                =   0x7f0904cd ;
        @IdRes public static final int player_glsurfaceview                                     =   0x7f0904ce ;
        @IdRes public static final int player_info_tv                                           =   0x7f0904cf ;
        @IdRes public static final int player_mobile_network_tips_tv                            =   0x7f0904d0 ;
        @IdRes public static final int player_stream_loading_time_tv                            =   0x7f0904d1 ;
        @IdRes public static final int player_surface                                           =   0x7f0904d2 ;
        @IdRes public static final int player_surface_frame                                     =   0x7f0904d3 ;
        @IdRes public static final int player_surfaceview                                       =   0x7f0904d4 ;
        @IdRes public static final int player_view                                              =   0x7f0904d5 ;
        @IdRes public static final int point                                                    =   0x7f0904d6 ;
        @IdRes public static final int popLayoutId                                              =   0x7f0904d7 ;
        @IdRes public static final int positive_btn                                             =   0x7f0904d8 ;
        @IdRes public static final int preview_view                                             =   0x7f0904d9 ;
        /**
         * progressBarHorizontal sorts before progress_bar because 'B' (0x42) is below '_' (0x5f).
         * That is why the camel-case name takes the lower value, 0x04da.
         */
        @IdRes public static final int progressBarHorizontal                                     =   0x7f0904da ;
        @IdRes public static final int progress_bar                                             =   0x7f0904db ;
        @IdRes public static final int progress_circular                                        =   0x7f0904dc ;
        @IdRes public static final int progress_horizontal                                      =   0x7f0904dd ;
        @IdRes public static final int progressbar                                              =   0x7f0904de ;
        @IdRes public static final int pull_to_load_image                                       =   0x7f0904df ;
        @IdRes public static final int pull_to_load_progress                                    =   0x7f0904e0 ;
        @IdRes public static final int pull_to_load_text                                        =   0x7f0904e1 ;
        @IdRes public static final int pull_to_refresh_header                                   =   0x7f0904e2 ;
        @IdRes public static final int pull_to_refresh_image                                    =   0x7f0904e3 ;
        @IdRes public static final int pull_to_refresh_progress                                 =   0x7f0904e4 ;
        @IdRes public static final int pull_to_refresh_text                                     =   0x7f0904e5 ;
        @IdRes public static final int pull_to_refresh_updated_at                               =   0x7f0904e6 ;
        /**
         * pushPrograssBar is spelled as it stands here. Any reference has to use exactly this
         * identifier, or it will not compile.
         */
        @IdRes public static final int pushPrograssBar                                          =   0x7f0904e7 ;
        @IdRes public static final int push_notification_bg                                     =   0x7f0904e8 ;
        @IdRes public static final int push_notification_big_icon                               =   0x7f0904e9 ;
        @IdRes public static final int push_notification_content                                =   0x7f0904ea ;
        @IdRes public static final int push_notification_content_one_line                       =   0x7f0904eb ;
        @IdRes public static final int push_notification_date                                   =   0x7f0904ec ;
        @IdRes public static final int push_notification_dot                                    =   0x7f0904ed ;
        @IdRes public static final int push_notification_layout_lefttop                         =   0x7f0904ee ;
        @IdRes public static final int push_notification_small_icon                             =   0x7f0904ef ;
        @IdRes public static final int push_notification_style_1                                =   0x7f0904f0 ;
        @IdRes public static final int push_notification_style_1_big_icon                       =   0x7f0904f1 ;
        @IdRes public static final int push_notification_style_1_content                        =   0x7f0904f2 ;
        @IdRes public static final int push_notification_style_1_date                           =   0x7f0904f3 ;
        @IdRes public static final int push_notification_style_1_title                          =   0x7f0904f4 ;
        @IdRes public static final int push_notification_style_default                          =   0x7f0904f5 ;
        @IdRes public static final int push_notification_sub_title                              =   0x7f0904f6 ;
        @IdRes public static final int push_notification_title                                  =   0x7f0904f7 ;
        @IdRes public static final int push_root_view                                           =   0x7f0904f8 ;
        @IdRes public static final int pv_video                                                 =   0x7f0904f9 ;
        /**
         * Short names such as qq, one, mini or row are still plain view ids. Their value says
         * nothing beyond their place in the sorted order.
         */
        @IdRes public static final int qq                                                       =   0x7f0904fa ;
        @IdRes public static final int quit                                                     =   0x7f0904fb ;
        @IdRes public static final int radio                                                    =   0x7f0904fc ;
        @IdRes public static final int range_mode                                               =   0x7f0904fd ;
        @IdRes public static final int rb_complaint_item_select                                 =   0x7f0904fe ;
        @IdRes public static final int real_time_view_setting                                   =   0x7f0904ff ;
        @IdRes public static final int recharge_package_info                                    =   0x7f090500 ;
        @IdRes public static final int recharge_package_name                                   =   0x7f090501 ;
        @IdRes public static final int record_btn                                               =   0x7f090502 ;
        @IdRes public static final int record_rl                                                =   0x7f090503 ;
        @IdRes public static final int refresh                                                  =   0x7f090504 ;
        @IdRes public static final int refreshlayout_load_more_icon                             =   0x7f090505 ;
        @IdRes public static final int register                                                 =   0x7f090506 ;
        @IdRes public static final int remote_player_surface                                    =   0x7f090507 ;
        @IdRes public static final int remote_player_surface_frame                              =   0x7f090508 ;
        @IdRes public static final int remote_subtitles_surface                                 =   0x7f090509 ;
        @IdRes public static final int reportBugBtn                                             =   0x7f09050a ;
        @IdRes public static final int reportBugContinueBtn                                     =   0x7f09050b ;
        @IdRes public static final int reset_password                                           =   0x7f09050c ;
        @IdRes public static final int restart_preview                                          =   0x7f09050d ;
        @IdRes public static final int result_button_view                                       =   0x7f09050e ;
        @IdRes public static final int result_view                                              =   0x7f09050f ;
        @IdRes public static final int return_scan_result                                       =   0x7f090510 ;
        @IdRes public static final int right                                                    =   0x7f090511 ;
        @IdRes public static final int right_btn                                                =   0x7f090512 ;
        @IdRes public static final int right_icon                                               =   0x7f090513 ;
        @IdRes public static final int right_side                                               =   0x7f090514 ;
        /**
         * rlRichpushTitleBar comes before every rl_ name because 'R' (0x52) sorts below '_'
         * (0x5f). So it holds 0x0515, and rl_add_community_add_tags follows at 0x0516.
         */
        @IdRes public static final int rlRichpushTitleBar                                       =   0x7f090515 ;
        @IdRes public static final int rl_add_community_add_tags                                =   0x7f090516 ;
        @IdRes public static final int rl_add_community_item                                    =   0x7f090517 ;
        @IdRes public static final int rl_arrow_left_obd                                        =   0x7f090518 ;
        @IdRes public static final int rl_arrow_right_obd                                       =   0x7f090519 ;
        @IdRes public static final int rl_back_duration_bar                                     =   0x7f09051a ;
        @IdRes public static final int rl_backward                                              =   0x7f09051b ;
        @IdRes public static final int rl_bottom_bar                                            =   0x7f09051c ;
        @IdRes public static final int rl_box_main_setting_alarm                                =   0x7f09051d ;
        @IdRes public static final int rl_box_main_setting_bluetooth                            =   0x7f09051e ;
        @IdRes public static final int rl_box_main_setting_common                               =   0x7f09051f ;
        @IdRes public static final int rl_box_main_setting_deviceinfo                           =   0x7f090520 ;
        @IdRes public static final int rl_box_main_setting_edog                                 =   0x7f090521 ;
        @IdRes public static final int rl_box_main_setting_fm                                   =   0x7f090522 ;
        @IdRes public static final int rl_box_main_setting_jdauth                               =   0x7f090523 ;
        @IdRes public static final int rl_box_main_setting_synchronize                          =   0x7f090524 ;
        @IdRes public static final int rl_box_main_setting_userlist                             =   0x7f090525 ;
        @IdRes public static final int rl_box_main_setting_voice                                =   0x7f090526 ;
        @IdRes public static final int rl_brand_type_list                                       =   0x7f090527 ;
        @IdRes public static final int rl_buy_service_pack_info                                 =   0x7f090528 ;
        @IdRes public static final int rl_camera_file_not_data                                  =   0x7f090529 ;
        @IdRes public static final int rl_carCode                                               =   0x7f09052a ;
        @IdRes public static final int rl_car_assistant_distance                                =   0x7f09052b ;
        @IdRes public static final int rl_car_assistant_gas                                     =   0x7f09052c ;
        @IdRes public static final int rl_car_assistant_ignition                                =   0x7f09052d ;
        @IdRes public static final int rl_change_camera_toggle                                  =   0x7f09052e ;
        @IdRes public static final int rl_community_follow_container                            =   0x7f09052f ;
        @IdRes public static final int rl_dev_vid_title                                         =   0x7f090530 ;
        @IdRes public static final int rl_device_pop                                            =   0x7f090531 ;
        @IdRes public static final int rl_discuss_topic_follow_operation                        =   0x7f090532 ;
        @IdRes public static final int rl_discuss_topic_fullscreen_container                    =   0x7f090533 ;
        @IdRes public static final int rl_discuss_topic_input                                   =   0x7f090534 ;
        @IdRes public static final int rl_download_progress                                     =   0x7f090535 ;
        @IdRes public static final int rl_duration_bar                                          =   0x7f090536 ;
        @IdRes public static final int rl_dvr_guide1                                            =   0x7f090537 ;
        @IdRes public static final int rl_dvr_guide2                                            =   0x7f090538 ;
        @IdRes public static final int rl_dvr_guide4                                            =   0x7f090539 ;
        @IdRes public static final int rl_dvr_guide_2_setting                                   =   0x7f09053a ;
        @IdRes public static final int rl_editor_video_frame                                    =   0x7f09053b ;
        @IdRes public static final int rl_editor_video_info                                     =   0x7f09053c ;
        @IdRes public static final int rl_editor_video_play                                     =   0x7f09053d ;
        @IdRes public static final int rl_editor_video_time                                     =   0x7f09053e ;
        @IdRes public static final int rl_exchange_order_address                                =   0x7f09053f ;
        @IdRes public static final int rl_file_list_wait_bg                                     =   0x7f090540 ;
        @IdRes public static final int rl_front_duration_bar                                    =   0x7f090541 ;
        @IdRes public static final int rl_image_spin_switch                                     =   0x7f090542 ;
        @IdRes public static final int rl_imei                                                  =   0x7f090543 ;
        @IdRes public static final int rl_insurance_address1_list                               =   0x7f090544 ;
        @IdRes public static final int rl_logout                                                =   0x7f090545 ;
        @IdRes public static final int rl_main_hz_recommend                                     =   0x7f090546 ;
        @IdRes public static final int rl_mall_my_hz_bean                                       =   0x7f090547 ;
        @IdRes public static final int rl_mall_points_list                                      =   0x7f090548 ;
        @IdRes public static final int rl_mobile                                                =   0x7f090549 ;
        @IdRes public static final int rl_naviview_middle                                       =   0x7f09054a ;
        @IdRes public static final int rl_naviview_root                                         =   0x7f09054b ;
        @IdRes public static final int rl_new_topic_nolist                                      =   0x7f09054c ;
        @IdRes public static final int rl_parent                                                =   0x7f09054d ;
        @IdRes public static final int rl_pic_test_header                                       =   0x7f09054e ;
        @IdRes public static final int rl_publish_topic_add_location                            =   0x7f09054f ;
        @IdRes public static final int rl_publish_topic_add_tags                                =   0x7f090550 ;
        @IdRes public static final int rl_publish_topic_video                                   =   0x7f090551 ;
        @IdRes public static final int rl_refuel_detail                                         =   0x7f090552 ;
        @IdRes public static final int rl_soshelp_card_info                                     =   0x7f090553 ;
        @IdRes public static final int rl_soshelp_top                                           =   0x7f090554 ;
        @IdRes public static final int rl_sosholp_info_container                                =   0x7f090555 ;
        @IdRes public static final int rl_title_bar                                             =   0x7f090556 ;
        @IdRes public static final int rl_tool_bar                                              =   0x7f090557 ;
        @IdRes public static final int rl_top_bar                                               =   0x7f090558 ;
        @IdRes public static final int rl_topic_item_follow_container                           =   0x7f090559 ;
        @IdRes public static final int rl_topic_item_func_container                             =   0x7f09055a ;
        @IdRes public static final int rl_topic_list_nolist                                     =   0x7f09055b ;
        @IdRes public static final int rl_topic_nolist                                          =   0x7f09055c ;
        @IdRes public static final int rl_video_controller_full_screen                          =   0x7f09055d ;
        @IdRes public static final int rl_video_controller_play_pause                           =   0x7f09055e ;
        @IdRes public static final int rl_video_file_front                                      =   0x7f09055f ;
        @IdRes public static final int rl_video_file_rear                                       =   0x7f090560 ;
        @IdRes public static final int rl_video_sound_container                                 =   0x7f090561 ;
        @IdRes public static final int rl_vlc_video_player                                      =   0x7f090562 ;
        @IdRes public static final int rl_warning_msg_map                                       =   0x7f090563 ;
        /**
         * The rn_ names sort ahead of the rncontainer_ names because '_' (0x5f) is below 'c'
         * (0x63).
         */
        @IdRes public static final int rn_frame_file                                            =   0x7f090564 ;
        @IdRes public static final int rn_frame_method                                          =   0x7f090565 ;
        @IdRes public static final int rn_redbox_copy_button                                    =   0x7f090566 ;
        @IdRes public static final int rn_redbox_dismiss_button                                 =   0x7f090567 ;
        @IdRes public static final int rn_redbox_line_separator                                 =   0x7f090568 ;
        @IdRes public static final int rn_redbox_loading_indicator                              =   0x7f090569 ;
        @IdRes public static final int rn_redbox_reload_button                                  =   0x7f09056a ;
        @IdRes public static final int rn_redbox_report_button                                  =   0x7f09056b ;
        @IdRes public static final int rn_redbox_report_label                                   =   0x7f09056c ;
        @IdRes public static final int rn_redbox_stack                                          =   0x7f09056d ;
        @IdRes public static final int rncontainer_debug_ip_cancel_textview                     =   0x7f09056e ;
        @IdRes public static final int rncontainer_debug_ip_edittext                            =   0x7f09056f ;
        @IdRes public static final int rncontainer_debug_ip_ok_textview                         =   0x7f090570 ;
        @IdRes public static final int rncontainer_env_release_textview                         =   0x7f090571 ;
        @IdRes public static final int rncontainer_env_test_textview                            =   0x7f090572 ;
        @IdRes public static final int rncontainer_link_simple_load_view                        =   0x7f090573 ;
        @IdRes public static final int rncontainer_rn                                           =   0x7f090574 ;
        /**
         * row follows rncontainer_rn because "ro" sorts after "rn". It takes the next entry,
         * 0x0575, and row_reverse follows at 0x0576.
         */
        @IdRes public static final int row                                                      =   0x7f090575 ;
        @IdRes public static final int row_reverse                                              =   0x7f090576 ;
        @IdRes public static final int rule                                                     =   0x7f090577 ;
        @IdRes public static final int rv_address_list                                          =   0x7f090578 ;
        @IdRes public static final int rv_bind_device_list                                      =   0x7f090579 ;
        @IdRes public static final int rv_box_setting_user_list                                 =   0x7f09057a ;
        @IdRes public static final int rv_brand_type_list                                       =   0x7f09057b ;
        @IdRes public static final int rv_choose_device_list                                    =   0x7f09057c ;
        @IdRes public static final int rv_choose_file_list                                      =   0x7f09057d ;
        /**
         * This is the highest entry in the class, 0x057e, which is 1406. Together with the lowest,
         * 1086, that gives 1406 - 1086 + 1 = 321 constants with no gaps. A name that sorts
         * anywhere inside this range would move the value of every name after it.
         */
        @IdRes public static final int rv_choose_media_list                                     =   0x7f09057e ;

        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
         * a 16-bit entry index. For 0x7f0906c2 that gives package 0x7f, type 0x09 and entry 0x06c2.
         * Every constant in this class shares the 0x7f09 prefix, so only the low 16 bits tell them
         * apart.
         */
        @IdRes public static final int tv_car_emissions = 0x7f0906c2;
        @IdRes public static final int tv_car_info = 0x7f0906c3;
        @IdRes public static final int tv_car_info_full_box_name = 0x7f0906c4;
        /**
         * The name is kept exactly as it appears in the resources. Renaming it here alone breaks the
         * link to the layout that declares it, because both spellings must match.
         */
        @IdRes public static final int tv_car_jiayou_fualt = 0x7f0906c5;
        @IdRes public static final int tv_car_monitor = 0x7f0906c6;
        @IdRes public static final int tv_car_number = 0x7f0906c7;
        @IdRes public static final int tv_car_number_type = 0x7f0906c8;
        @IdRes public static final int tv_car_track_item_idx = 0x7f0906c9;
        @IdRes public static final int tv_change_display = 0x7f0906ca;
        @IdRes public static final int tv_change_network = 0x7f0906cb;
        @IdRes public static final int tv_change_password = 0x7f0906cc;
        @IdRes public static final int tv_choose = 0x7f0906cd;
        @IdRes public static final int tv_choose_device_iccid = 0x7f0906ce;
        @IdRes public static final int tv_choose_device_name = 0x7f0906cf;
        @IdRes public static final int tv_choose_device_order = 0x7f0906d0;
        @IdRes public static final int tv_choose_device_sure = 0x7f0906d1;
        @IdRes public static final int tv_choose_tags_hint = 0x7f0906d2;
        @IdRes public static final int tv_city_count = 0x7f0906d3;
        @IdRes public static final int tv_collision_sensitivity = 0x7f0906d4;
        @IdRes public static final int tv_community_boutique_follow = 0x7f0906d5;
        @IdRes public static final int tv_community_boutique_img = 0x7f0906d6;
        @IdRes public static final int tv_community_boutique_name = 0x7f0906d7;
        @IdRes public static final int tv_community_follownum = 0x7f0906d8;
        @IdRes public static final int tv_community_item_follow_count = 0x7f0906d9;
        @IdRes public static final int tv_community_item_follow_describe = 0x7f0906da;
        @IdRes public static final int tv_community_item_follow_follow = 0x7f0906db;
        @IdRes public static final int tv_community_item_follow_follownum = 0x7f0906dc;
        @IdRes public static final int tv_community_item_follow_name = 0x7f0906dd;
        @IdRes public static final int tv_community_item_myfollow_count = 0x7f0906de;
        @IdRes public static final int tv_community_item_myfollow_describe = 0x7f0906df;
        @IdRes public static final int tv_community_item_myfollow_follow = 0x7f0906e0;
        @IdRes public static final int tv_community_item_myfollow_follownum = 0x7f0906e1;
        @IdRes public static final int tv_community_item_myfollow_name = 0x7f0906e2;
        @IdRes public static final int tv_community_item_normal_count = 0x7f0906e3;
        @IdRes public static final int tv_community_item_normal_describe = 0x7f0906e4;
        @IdRes public static final int tv_community_item_normal_follow = 0x7f0906e5;
        @IdRes public static final int tv_community_item_normal_follownum = 0x7f0906e6;
        @IdRes public static final int tv_community_item_normal_name = 0x7f0906e7;
        @IdRes public static final int tv_community_item_normal_self = 0x7f0906e8;
        @IdRes public static final int tv_community_name = 0x7f0906e9;
        @IdRes public static final int tv_community_topicnum = 0x7f0906ea;
        @IdRes public static final int tv_complaint_item_reason = 0x7f0906eb;
        @IdRes public static final int tv_connect_state = 0x7f0906ec;
        /**
         * Short, generic names such as this one may be declared in more than one layout. The id alone
         * does not say which screen a view belongs to; a lookup finds it only inside whatever view
         * tree it is searched from.
         */
        @IdRes public static final int tv_content = 0x7f0906ed;
        @IdRes public static final int tv_coupon = 0x7f0906ee;
        @IdRes public static final int tv_cur_duration = 0x7f0906ef;
        @IdRes public static final int tv_current_time = 0x7f0906f0;
        @IdRes public static final int tv_date = 0x7f0906f1;
        @IdRes public static final int tv_day = 0x7f0906f2;
        @IdRes public static final int tv_delete = 0x7f0906f3;
        @IdRes public static final int tv_dev_file_list_title = 0x7f0906f4;
        @IdRes public static final int tv_dev_video_file_download = 0x7f0906f5;
        @IdRes public static final int tv_dev_video_file_select = 0x7f0906f6;
        @IdRes public static final int tv_device_count = 0x7f0906f7;
        @IdRes public static final int tv_device_hint = 0x7f0906f8;
        @IdRes public static final int tv_device_ip = 0x7f0906f9;
        @IdRes public static final int tv_device_list_title = 0x7f0906fa;
        @IdRes public static final int tv_device_manager = 0x7f0906fb;
        /**
         * This constant and tv_divice_name a little further down are two separate ids with separate
         * values. Swapping one for the other compiles without complaint but binds a different view, or
         * none at all.
         */
        @IdRes public static final int tv_device_name = 0x7f0906fc;
        @IdRes public static final int tv_dimiss_dialog = 0x7f0906fd;
        @IdRes public static final int tv_disconnect_cancel = 0x7f0906fe;
        @IdRes public static final int tv_disconnect_content = 0x7f0906ff;
        @IdRes public static final int tv_disconnect_sure = 0x7f090700;
        @IdRes public static final int tv_discuss_topic_comment_num = 0x7f090701;
        @IdRes public static final int tv_discuss_topic_content = 0x7f090702;
        @IdRes public static final int tv_discuss_topic_item_comment_content = 0x7f090703;
        @IdRes public static final int tv_discuss_topic_item_comment_name = 0x7f090704;
        @IdRes public static final int tv_discuss_topic_item_comment_time = 0x7f090705;
        @IdRes public static final int tv_discuss_topic_like_num = 0x7f090706;
        @IdRes public static final int tv_discuss_topic_list_title = 0x7f090707;
        @IdRes public static final int tv_discuss_topic_location = 0x7f090708;
        @IdRes public static final int tv_discuss_topic_name = 0x7f090709;
        @IdRes public static final int tv_discuss_topic_pop = 0x7f09070a;
        @IdRes public static final int tv_discuss_topic_time = 0x7f09070b;
        @IdRes public static final int tv_discuss_topic_title = 0x7f09070c;
        /**
         * This spelling is distinct from tv_device_name and has its own value, 0x7f09070d as against
         * 0x7f0906fc. Each refers only to the view declared with exactly that name.
         */
        @IdRes public static final int tv_divice_name = 0x7f09070d;
        @IdRes public static final int tv_divice_nums = 0x7f09070e;
        @IdRes public static final int tv_download = 0x7f09070f;
        @IdRes public static final int tv_download_progress = 0x7f090710;
        @IdRes public static final int tv_driving_license_number = 0x7f090711;
        @IdRes public static final int tv_duration = 0x7f090712;
        /**
         * The four step ids carry consecutive values 0x7f090713 to 0x7f090716. That adjacency comes
         * only from name order and may change. Code that needs the steps in sequence should list the
         * four constants by name rather than add an offset to the first one.
         */
        @IdRes public static final int tv_dvr_firmware_step_1 = 0x7f090713;
        @IdRes public static final int tv_dvr_firmware_step_2 = 0x7f090714;
        @IdRes public static final int tv_dvr_firmware_step_3 = 0x7f090715;
        @IdRes public static final int tv_dvr_firmware_step_4 = 0x7f090716;
        @IdRes public static final int tv_dvr_log_change_net = 0x7f090717;
        @IdRes public static final int tv_dvr_log_i_know = 0x7f090718;
        @IdRes public static final int tv_dvr_version = 0x7f090719;
        @IdRes public static final int tv_e_dog_set = 0x7f09071a;
        @IdRes public static final int tv_editor_video_count_time = 0x7f09071b;
        @IdRes public static final int tv_editor_video_limit_time = 0x7f09071c;
        @IdRes public static final int tv_empty_hint = 0x7f09071d;
        @IdRes public static final int tv_empty_title = 0x7f09071e;
        @IdRes public static final int tv_engine_number = 0x7f09071f;
        @IdRes public static final int tv_error_type = 0x7f090720;
        @IdRes public static final int tv_exchange_order_address_add = 0x7f090721;
        @IdRes public static final int tv_exchange_order_address_all_address = 0x7f090722;
        @IdRes public static final int tv_exchange_order_address_name_phone = 0x7f090723;
        @IdRes public static final int tv_exchange_order_pay_notenough = 0x7f090724;
        @IdRes public static final int tv_exchange_order_pay_price = 0x7f090725;
        @IdRes public static final int tv_exchange_order_pay_title = 0x7f090726;
        @IdRes public static final int tv_exchange_order_product_name = 0x7f090727;
        @IdRes public static final int tv_exchange_package_item_buy = 0x7f090728;
        @IdRes public static final int tv_exchange_package_item_share = 0x7f090729;
        @IdRes public static final int tv_exchange_productinfo_name = 0x7f09072a;
        @IdRes public static final int tv_exchange_record_all_address = 0x7f09072b;
        @IdRes public static final int tv_exchange_record_express_delivery_code = 0x7f09072c;
        @IdRes public static final int tv_exchange_record_express_delivery_company = 0x7f09072d;
        @IdRes public static final int tv_exchange_record_express_delivery_status = 0x7f09072e;
        @IdRes public static final int tv_exchange_record_name_phone = 0x7f09072f;
        @IdRes public static final int tv_exchange_record_product_name = 0x7f090730;
        @IdRes public static final int tv_exchange_record_product_price = 0x7f090731;
        @IdRes public static final int tv_exchange_record_time = 0x7f090732;
        @IdRes public static final int tv_expiretime = 0x7f090733;
        @IdRes public static final int tv_explain = 0x7f090734;
        @IdRes public static final int tv_fans = 0x7f090735;
        @IdRes public static final int tv_feedback = 0x7f090736;
        @IdRes public static final int tv_first_title = 0x7f090737;
        @IdRes public static final int tv_fm_freq = 0x7f090738;
        @IdRes public static final int tv_focus_wx_public = 0x7f090739;
        @IdRes public static final int tv_footprint = 0x7f09073a;
        @IdRes public static final int tv_forget_password = 0x7f09073b;
        @IdRes public static final int tv_format_sd_card = 0x7f09073c;
        @IdRes public static final int tv_forward = 0x7f09073d;
        @IdRes public static final int tv_front_camera_title = 0x7f09073e;
        @IdRes public static final int tv_front_camera_video_quality = 0x7f09073f;
        @IdRes public static final int tv_front_cur_duration = 0x7f090740;
        @IdRes public static final int tv_front_total_duration = 0x7f090741;
        @IdRes public static final int tv_gaode_box_dvr_network_sure = 0x7f090742;
        @IdRes public static final int tv_gaode_map_find_car = 0x7f090743;
        @IdRes public static final int tv_get_auth_code = 0x7f090744;
        @IdRes public static final int tv_get_dvr_log_btn = 0x7f090745;
        /**
         * Ids that differ only by a digit or a suffix, like the guide ones here, are still unrelated
         * numbers. They are equal only if their constants are.
         */
        @IdRes public static final int tv_guide1_image_normal = 0x7f090746;
        @IdRes public static final int tv_guide1_image_upside_down = 0x7f090747;
        @IdRes public static final int tv_guide3_image_normal = 0x7f090748;
        @IdRes public static final int tv_guide4_have_read = 0x7f090749;
        @IdRes public static final int tv_guide4_jump = 0x7f09074a;
        @IdRes public static final int tv_guide5_have_read = 0x7f09074b;
        @IdRes public static final int tv_guide6_have_read = 0x7f09074c;
        @IdRes public static final int tv_hint = 0x7f09074d;
        @IdRes public static final int tv_hold_to_talk = 0x7f09074e;
        @IdRes public static final int tv_hotspot_info = 0x7f09074f;
        @IdRes public static final int tv_identification_code = 0x7f090750;
        @IdRes public static final int tv_index_welcome_button = 0x7f090751;
        @IdRes public static final int tv_info = 0x7f090752;
        @IdRes public static final int tv_inspection_period = 0x7f090753;
        @IdRes public static final int tv_insurance = 0x7f090754;
        @IdRes public static final int tv_insurance_address1 = 0x7f090755;
        @IdRes public static final int tv_insurance_applyfor = 0x7f090756;
        @IdRes public static final int tv_insurance_car_brand = 0x7f090757;
        @IdRes public static final int tv_insurance_company = 0x7f090758;
        @IdRes public static final int tv_insurance_purchase_date = 0x7f090759;
        @IdRes public static final int tv_insurance_series = 0x7f09075a;
        @IdRes public static final int tv_insurance_son_brand = 0x7f09075b;
        @IdRes public static final int tv_insurance_style = 0x7f09075c;
        @IdRes public static final int tv_item_device_address = 0x7f09075d;
        @IdRes public static final int tv_item_device_name = 0x7f09075e;
        @IdRes public static final int tv_item_device_status = 0x7f09075f;
        @IdRes public static final int tv_jd_auth_sure = 0x7f090760;
        @IdRes public static final int tv_jd_box_change_auth = 0x7f090761;
        @IdRes public static final int tv_jd_box_start_auth = 0x7f090762;
        @IdRes public static final int tv_last_maintain_date = 0x7f090763;
        @IdRes public static final int tv_liferescue = 0x7f090764;
        @IdRes public static final int tv_limit_insurance_win_sure = 0x7f090765;
        @IdRes public static final int tv_link_device = 0x7f090766;
        @IdRes public static final int tv_link_status = 0x7f090767;
        @IdRes public static final int tv_link_type = 0x7f090768;
        @IdRes public static final int tv_live_quality = 0x7f090769;
        @IdRes public static final int tv_live_stream_speed = 0x7f09076a;
        @IdRes public static final int tv_local_stream_speed = 0x7f09076b;
        @IdRes public static final int tv_location = 0x7f09076c;
        @IdRes public static final int tv_location_item_address = 0x7f09076d;
        @IdRes public static final int tv_location_item_location = 0x7f09076e;
        @IdRes public static final int tv_location_service = 0x7f09076f;
        @IdRes public static final int tv_locus_acceleration_count = 0x7f090770;
        @IdRes public static final int tv_locus_avg_oil = 0x7f090771;
        @IdRes public static final int tv_locus_avg_speed = 0x7f090772;
        @IdRes public static final int tv_locus_deceleration_count = 0x7f090773;
        @IdRes public static final int tv_locus_hot_car = 0x7f090774;
        @IdRes public static final int tv_login = 0x7f090775;
        @IdRes public static final int tv_login_by_taobao = 0x7f090776;
        @IdRes public static final int tv_login_by_wechat = 0x7f090777;
        @IdRes public static final int tv_login_immediately = 0x7f090778;
        @IdRes public static final int tv_logout = 0x7f090779;
        @IdRes public static final int tv_main_car_service = 0x7f09077a;
        @IdRes public static final int tv_main_device_manage = 0x7f09077b;
        @IdRes public static final int tv_main_find_car = 0x7f09077c;
        @IdRes public static final int tv_main_location_service = 0x7f09077d;
        @IdRes public static final int tv_main_monitor_car = 0x7f09077e;
        @IdRes public static final int tv_main_phone_file = 0x7f09077f;
        @IdRes public static final int tv_main_query_violation = 0x7f090780;
        @IdRes public static final int tv_main_sos_help = 0x7f090781;
        @IdRes public static final int tv_maintenance_period = 0x7f090782;
        @IdRes public static final int tv_mall_points_item_exchange = 0x7f090783;
        @IdRes public static final int tv_mall_points_item_name = 0x7f090784;
        @IdRes public static final int tv_mall_points_item_num = 0x7f090785;
        @IdRes public static final int tv_mall_points_item_time = 0x7f090786;
        @IdRes public static final int tv_mall_points_mybeans = 0x7f090787;
        @IdRes public static final int tv_message = 0x7f090788;
        @IdRes public static final int tv_mileage_current_month = 0x7f090789;
        @IdRes public static final int tv_mileage_current_year = 0x7f09078a;
        @IdRes public static final int tv_mobile_data_info = 0x7f09078b;
        @IdRes public static final int tv_month = 0x7f09078c;
        @IdRes public static final int tv_msg = 0x7f09078d;
        @IdRes public static final int tv_my_attention_name = 0x7f09078e;
        @IdRes public static final int tv_my_attention_relation = 0x7f09078f;
        @IdRes public static final int tv_my_card_bag_deuct_sure = 0x7f090790;
        @IdRes public static final int tv_my_card_item_describe = 0x7f090791;
        @IdRes public static final int tv_my_card_item_name = 0x7f090792;
        @IdRes public static final int tv_my_card_item_price = 0x7f090793;
        @IdRes public static final int tv_my_card_item_time_limit = 0x7f090794;
        @IdRes public static final int tv_my_card_item_tip = 0x7f090795;
        @IdRes public static final int tv_my_card_item_use = 0x7f090796;
        @IdRes public static final int tv_my_fans_icon = 0x7f090797;
        @IdRes public static final int tv_my_fans_name = 0x7f090798;
        @IdRes public static final int tv_my_fans_relation = 0x7f090799;
        @IdRes public static final int tv_my_hz_bean_count = 0x7f09079a;
        /**
         * Names are used as they stand; no meaning is read into them beyond matching the resource of
         * the same spelling.
         */
        @IdRes public static final int tv_navi_charge = 0x7f09079b;
        @IdRes public static final int tv_navi_register = 0x7f09079c;
        @IdRes public static final int tv_naviview_center_txt = 0x7f09079d;
        @IdRes public static final int tv_naviview_left_txt = 0x7f09079e;
        @IdRes public static final int tv_naviview_middle_txt = 0x7f09079f;
        @IdRes public static final int tv_naviview_right_button = 0x7f0907a0;
        @IdRes public static final int tv_naviview_right_pagetxt = 0x7f0907a1;
        @IdRes public static final int tv_naviview_right_txt = 0x7f0907a2;
        /**
         * This id and tv_positive below are separate constants, 0x7f0907a3 and 0x7f0907c0. They are
         * not a pair in any sense that this class enforces.
         */
        @IdRes public static final int tv_negative = 0x7f0907a3;
        @IdRes public static final int tv_network_state = 0x7f0907a4;
        @IdRes public static final int tv_nick_name = 0x7f0907a5;
        @IdRes public static final int tv_no_obd_jump_buy = 0x7f0907a6;
        @IdRes public static final int tv_no_share_service_pack_tip = 0x7f0907a7;
        @IdRes public static final int tv_num_count = 0x7f0907a8;
        @IdRes public static final int tv_obd_time_year = 0x7f0907a9;
        @IdRes public static final int tv_open_eye_remote = 0x7f0907aa;
        @IdRes public static final int tv_operate = 0x7f0907ab;
        @IdRes public static final int tv_order_list_item_code = 0x7f0907ac;
        @IdRes public static final int tv_order_list_item_name = 0x7f0907ad;
        @IdRes public static final int tv_order_list_item_pay = 0x7f0907ae;
        @IdRes public static final int tv_order_list_item_status = 0x7f0907af;
        @IdRes public static final int tv_order_list_item_time = 0x7f0907b0;
        @IdRes public static final int tv_p2p_change_mode = 0x7f0907b1;
        @IdRes public static final int tv_p2p_link_device = 0x7f0907b2;
        @IdRes public static final int tv_package_data_code = 0x7f0907b3;
        @IdRes public static final int tv_package_data_name = 0x7f0907b4;
        @IdRes public static final int tv_package_data_price = 0x7f0907b5;
        @IdRes public static final int tv_package_data_time = 0x7f0907b6;
        @IdRes public static final int tv_package_price = 0x7f0907b7;
        @IdRes public static final int tv_parking_monitor = 0x7f0907b8;
        @IdRes public static final int tv_pause_video_cassette_cancel = 0x7f0907b9;
        @IdRes public static final int tv_pause_video_cassette_sure = 0x7f0907ba;
        @IdRes public static final int tv_pay_money_order = 0x7f0907bb;
        @IdRes public static final int tv_pay_result_finish = 0x7f0907bc;
        @IdRes public static final int tv_peccanyservice = 0x7f0907bd;
        @IdRes public static final int tv_pic_file_name = 0x7f0907be;
        @IdRes public static final int tv_pic_time = 0x7f0907bf;
        @IdRes public static final int tv_positive = 0x7f0907c0;
        @IdRes public static final int tv_post = 0x7f0907c1;
        @IdRes public static final int tv_post_question = 0x7f0907c2;
        @IdRes public static final int tv_progress = 0x7f0907c3;
        @IdRes public static final int tv_progress_num = 0x7f0907c4;
        @IdRes public static final int tv_publish_topic_location = 0x7f0907c5;
        @IdRes public static final int tv_publish_topic_tags_hint = 0x7f0907c6;
        @IdRes public static final int tv_purchase_now = 0x7f0907c7;
        @IdRes public static final int tv_quality_color = 0x7f0907c8;
        @IdRes public static final int tv_query_violatio_submit = 0x7f0907c9;
        @IdRes public static final int tv_question = 0x7f0907ca;
        @IdRes public static final int tv_rank_user_code = 0x7f0907cb;
        @IdRes public static final int tv_rank_user_data = 0x7f0907cc;
        @IdRes public static final int tv_rank_user_index = 0x7f0907cd;
        @IdRes public static final int tv_rapidly_accelerate = 0x7f0907ce;
        @IdRes public static final int tv_real_time_take_picture = 0x7f0907cf;
        @IdRes public static final int tv_real_time_video = 0x7f0907d0;
        @IdRes public static final int tv_recharge_package_card_status = 0x7f0907d1;
        @IdRes public static final int tv_recharge_package_current_name = 0x7f0907d2;
        /**
         * Both this constant and tv_choose_device_iccid are plain view ids. Neither holds, checks or
         * formats any value shown in the view; they only name where such a value is placed.
         */
        @IdRes public static final int tv_recharge_package_iccid = 0x7f0907d3;
        @IdRes public static final int tv_recharge_package_pay_money = 0x7f0907d4;
        @IdRes public static final int tv_recharge_package_price = 0x7f0907d5;
        @IdRes public static final int tv_recharge_package_vaild_time = 0x7f0907d6;
        @IdRes public static final int tv_recharge_txt = 0x7f0907d7;
        @IdRes public static final int tv_recommend_item_bg = 0x7f0907d8;
        @IdRes public static final int tv_recommend_item_describe = 0x7f0907d9;
        @IdRes public static final int tv_recommend_item_more = 0x7f0907da;
        @IdRes public static final int tv_recommend_item_title = 0x7f0907db;
        @IdRes public static final int tv_reconnect = 0x7f0907dc;
        @IdRes public static final int tv_reduction_cancel = 0x7f0907dd;
        @IdRes public static final int tv_reduction_sure = 0x7f0907de;
        @IdRes public static final int tv_refresh = 0x7f0907df;
        @IdRes public static final int tv_regisst_become_salers = 0x7f0907e0;
        @IdRes public static final int tv_register = 0x7f0907e1;
        @IdRes public static final int tv_reminder = 0x7f0907e2;
        @IdRes public static final int tv_rename_dvr_cancel = 0x7f0907e3;
        @IdRes public static final int tv_rename_dvr_sure = 0x7f0907e4;
        @IdRes public static final int tv_renew_list = 0x7f0907e5;
        @IdRes public static final int tv_renewal_recharge = 0x7f0907e6;
        @IdRes public static final int tv_rescue_info = 0x7f0907e7;
        @IdRes public static final int tv_review_insurance_ikonw = 0x7f0907e8;
        @IdRes public static final int tv_road_service_content = 0x7f0907e9;
        @IdRes public static final int tv_road_service_title = 0x7f0907ea;
        @IdRes public static final int tv_roadrescue = 0x7f0907eb;
        @IdRes public static final int tv_satellite = 0x7f0907ec;
        @IdRes public static final int tv_satellite_count = 0x7f0907ed;
        @IdRes public static final int tv_save = 0x7f0907ee;
        @IdRes public static final int tv_save_to_system_album = 0x7f0907ef;
        @IdRes public static final int tv_sd_card_info = 0x7f0907f0;
        @IdRes public static final int tv_second_title = 0x7f0907f1;
        @IdRes public static final int tv_selected_all = 0x7f0907f2;
        @IdRes public static final int tv_service_name = 0x7f0907f3;
        /**
         * This is the last entry of the run. From 0x06c2 to 0x07f4 there are 0x7f4 - 0x6c2 + 1 = 307
         * entries, which matches the 307 constants declared here. If the count and the span ever
         * disagree, an id was added, dropped or renumbered by hand.
         */
        @IdRes public static final int tv_service_pack_detail = 0x7f0907f4;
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

        @DrawableRes
        public static final int thumb=0x7f0803de;

        @DrawableRes
        public static final int time_lapse_bottom_bg=0x7f0803df;

        @DrawableRes
        public static final int time_lapse_top_bg=0x7f0803e0;

        @DrawableRes
        public static final int timeout=0x7f0803e1;

        @DrawableRes
        public static final int tired=0x7f0803e2;

        @DrawableRes
        public static final int tmall_device_btn_bg=0x7f0803e3;

        @DrawableRes
        public static final int tmall_device_btn_nor=0x7f0803e4;

        @DrawableRes
        public static final int tmall_device_btn_prs=0x7f0803e5;

        @DrawableRes
        public static final int toast_bg=0x7f0803e6;

        @DrawableRes
        public static final int toggle_camera_image=0x7f0803e7;

        @DrawableRes
        public static final int toolbar_more=0x7f0803e8;

        @DrawableRes
        public static final int tooltip_frame_dark=0x7f0803e9;

        @DrawableRes
        public static final int tooltip_frame_light=0x7f0803ea;

        @DrawableRes
        public static final int topic_icon_add_follow=0x7f0803eb;

        @DrawableRes
        public static final int topic_item_bg=0x7f0803ec;

        @DrawableRes
        public static final int topic_item_delete=0x7f0803ed;

        @DrawableRes
        public static final int topic_item_follow=0x7f0803ee;

        @DrawableRes
        public static final int topic_item_follow_selector=0x7f0803ef;

        @DrawableRes
        public static final int topic_item_followtxt=0x7f0803f0;

        @DrawableRes
        public static final int topic_item_unfollow=0x7f0803f1;

        @DrawableRes
        public static final int tou_xiang=0x7f0803f2;

        @DrawableRes
        public static final int track=0x7f0803f3;

        @DrawableRes
        public static final int transpant_bg=0x7f0803f4;

        @DrawableRes
        public static final int unbundling_btn=0x7f0803f5;

        @DrawableRes
        public static final int unselected=0x7f0803f6;

        @DrawableRes
        public static final int update_bg_pop=0x7f0803f7;

        @DrawableRes
        public static final int update_btn_bg=0x7f0803f8;

        @DrawableRes
        public static final int update_dvr_bottom_left=0x7f0803f9;

        @DrawableRes
        public static final int update_dvr_bottom_right=0x7f0803fa;

        @DrawableRes
        public static final int update_dvr_name_context=0x7f0803fb;

        @DrawableRes
        public static final int update_icon_close=0x7f0803fc;

        @DrawableRes
        public static final int update_img_ok=0x7f0803fd;

        @DrawableRes
        public static final int update_number_bg=0x7f0803fe;

        @DrawableRes
        public static final int update_version_bottom=0x7f0803ff;

        @DrawableRes
        public static final int update_version_bottom_left=0x7f080400;

        @DrawableRes
        public static final int update_version_bottom_right=0x7f080401;

        @DrawableRes
        public static final int update_version_top=0x7f080402;

        @DrawableRes
        public static final int use_btn_bg1=0x7f080403;

        @DrawableRes
        public static final int use_btn_bg2=0x7f080404;

        @DrawableRes
        public static final int use_btn_bg3=0x7f080405;

        @DrawableRes
        public static final int user_about_icon_share=0x7f080406;

        @DrawableRes
        public static final int user_chonzhi_bg_01=0x7f080407;

        @DrawableRes
        public static final int user_chonzhi_bg_02=0x7f080408;

        @DrawableRes
        public static final int user_chonzhi_btn_buy=0x7f080409;

        @DrawableRes
        public static final int user_chonzhi_icon_dindan=0x7f08040a;

        @DrawableRes
        public static final int user_chonzhi_icon_dvrlist=0x7f08040b;

        @DrawableRes
        public static final int user_chonzhi_icon_selected_n=0x7f08040c;

        @DrawableRes
        public static final int user_chonzhi_icon_selected_p=0x7f08040d;

        @DrawableRes
        public static final int user_chonzhi_img_smile=0x7f08040e;

        @DrawableRes
        public static final int user_chonzhi_img_ticket=0x7f08040f;

        @DrawableRes
        public static final int user_chonzhi_img_wx=0x7f080410;

        @DrawableRes
        public static final int user_chonzhi_img_zfb=0x7f080411;

        @DrawableRes
        public static final int user_logo=0x7f080412;

        @DrawableRes
        public static final int using_button_nor=0x7f080413;

        @DrawableRes
        public static final int verify_fail_bg=0x7f080414;

        @DrawableRes
        public static final int verifying_bg=0x7f080415;

        @DrawableRes
        public static final int verylow=0x7f080416;

        @DrawableRes
        public static final int video_black_back=0x7f080417;

        @DrawableRes
        public static final int video_close_button=0x7f080418;

        @DrawableRes
        public static final int video_close_button_original=0x7f080419;

        @DrawableRes
        public static final int video_file_front_bg=0x7f08041a;

        @DrawableRes
        public static final int video_file_front_nor_bg=0x7f08041b;

        @DrawableRes
        public static final int video_file_front_sel_bg=0x7f08041c;

        @DrawableRes
        public static final int video_file_rear_bg=0x7f08041d;

        @DrawableRes
        public static final int video_file_rear_nor_bg=0x7f08041e;

        @DrawableRes
        public static final int video_file_rear_sel_bg=0x7f08041f;

        @DrawableRes
        public static final int video_file_txt_color=0x7f080420;

        @DrawableRes
        public static final int video_frame_bar=0x7f080421;

        @DrawableRes
        public static final int video_fullscreen=0x7f080422;

        @DrawableRes
        public static final int video_play_or_pause_bg=0x7f080423;

        @DrawableRes
        public static final int video_seekbar=0x7f080424;

        @DrawableRes
        public static final int video_silence_button=0x7f080425;

        @DrawableRes
        public static final int video_sound_item_bg=0x7f080426;

        @DrawableRes
        public static final int view=0x7f080427;

        @DrawableRes
        public static final int view_selected=0x7f080428;

        @DrawableRes
        public static final int view_splash=0x7f080429;

        @DrawableRes
        public static final int vip_btn=0x7f08042a;

        @DrawableRes
        public static final int vip_icon=0x7f08042b;

        @DrawableRes
        public static final int vip_upgrade=0x7f08042c;

        @DrawableRes
        public static final int vip_upgrade_n=0x7f08042d;

        @DrawableRes
        public static final int vip_upgrade_s=0x7f08042e;

        @DrawableRes
        public static final int vipicon=0x7f08042f;

        @DrawableRes
        public static final int vol_bar_mode=0x7f080430;

        /**
         * wait_1 to wait_8 hold the consecutive ids 0x7f080431 to 0x7f080438 only because their
         * names sort next to each other. Nothing here keeps them consecutive, so stepping from
         * wait_1 by adding 1 stops working once a drawable whose name sorts between them is added.
         */
        @DrawableRes
        public static final int wait_1=0x7f080431;

        @DrawableRes
        public static final int wait_2=0x7f080432;

        @DrawableRes
        public static final int wait_3=0x7f080433;

        @DrawableRes
        public static final int wait_4=0x7f080434;

        @DrawableRes
        public static final int wait_5=0x7f080435;

        @DrawableRes
        public static final int wait_6=0x7f080436;

        @DrawableRes
        public static final int wait_7=0x7f080437;

        @DrawableRes
        public static final int wait_8=0x7f080438;

        @DrawableRes
        public static final int wake_up_progress=0x7f080439;

        @DrawableRes
        public static final int warming_alert_bg=0x7f08043a;

        @DrawableRes
        public static final int welcome_enter_bg=0x7f08043b;

        @DrawableRes
        public static final int welcome_img=0x7f08043c;

        @DrawableRes
        public static final int welcome_img01=0x7f08043d;

        @DrawableRes
        public static final int welcome_img02=0x7f08043e;

        @DrawableRes
        public static final int welcome_time_bg=0x7f08043f;

        @DrawableRes
        public static final int white_radius=0x7f080440;

        @DrawableRes
        public static final int white_shape=0x7f080441;

        @DrawableRes
        public static final int white_tick=0x7f080442;

        @DrawableRes
        public static final int window_about_svg=0x7f080443;

        @DrawableRes
        public static final int window_home_svg=0x7f080444;

        @DrawableRes
        public static final int window_log_svg=0x7f080445;

        @DrawableRes
        public static final int window_scan_svg=0x7f080446;

        @DrawableRes
        public static final int wx_focus_border_bg=0x7f080447;

        @DrawableRes
        public static final int x=0x7f080448;

        @DrawableRes
        public static final int yw_1222=0x7f080449;

        @DrawableRes
        public static final int yw_1222_114d=0x7f08044a;
    }

    public static final class dimen {

        /**
         * Names with the abc_ prefix sort before the rest and take entries 0 to 0x4a, 75 ids. The
         * first name without that prefix, about_hz_item_margin_t, follows at 0x4b, so adding an
         * abc_ dimen moves every id from there on.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material=0x7f070000;

        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav=0x7f070001;

        @DimenRes
        public static final int abc_action_bar_default_height_material=0x7f070002;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material=0x7f070003;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material=0x7f070004;

        @DimenRes
        public static final int abc_action_bar_elevation_material=0x7f070005;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material=0x7f070006;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material=0x7f070007;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material=0x7f070008;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height=0x7f070009;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width=0x7f07000a;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f07000b;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material=0x7f07000c;

        @DimenRes
        public static final int abc_action_button_min_height_material=0x7f07000d;

        @DimenRes
        public static final int abc_action_button_min_width_material=0x7f07000e;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material=0x7f07000f;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height=0x7f070010;

        @DimenRes
        public static final int abc_alert_dialog_button_dimen=0x7f070011;

        @DimenRes
        public static final int abc_button_inset_horizontal_material=0x7f070012;

        @DimenRes
        public static final int abc_button_inset_vertical_material=0x7f070013;

        @DimenRes
        public static final int abc_button_padding_horizontal_material=0x7f070014;

        @DimenRes
        public static final int abc_button_padding_vertical_material=0x7f070015;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width=0x7f070016;

        @DimenRes
        public static final int abc_config_prefDialogWidth=0x7f070017;

        @DimenRes
        public static final int abc_control_corner_material=0x7f070018;

        @DimenRes
        public static final int abc_control_inset_material=0x7f070019;

        @DimenRes
        public static final int abc_control_padding_material=0x7f07001a;

        @DimenRes
        public static final int abc_dialog_corner_radius_material=0x7f07001b;

        @DimenRes
        public static final int abc_dialog_fixed_height_major=0x7f07001c;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor=0x7f07001d;

        @DimenRes
        public static final int abc_dialog_fixed_width_major=0x7f07001e;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor=0x7f07001f;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f070020;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title=0x7f070021;

        @DimenRes
        public static final int abc_dialog_min_width_major=0x7f070022;

        @DimenRes
        public static final int abc_dialog_min_width_minor=0x7f070023;

        @DimenRes
        public static final int abc_dialog_padding_material=0x7f070024;

        @DimenRes
        public static final int abc_dialog_padding_top_material=0x7f070025;

        @DimenRes
        public static final int abc_dialog_title_divider_material=0x7f070026;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark=0x7f070027;

        @DimenRes
        public static final int abc_disabled_alpha_material_light=0x7f070028;

        @DimenRes
        public static final int abc_dropdownitem_icon_width=0x7f070029;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left=0x7f07002a;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right=0x7f07002b;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material=0x7f07002c;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material=0x7f07002d;

        @DimenRes
        public static final int abc_edit_text_inset_top_material=0x7f07002e;

        @DimenRes
        public static final int abc_floating_window_z=0x7f07002f;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material=0x7f070030;

        @DimenRes
        public static final int abc_panel_menu_list_width=0x7f070031;

        @DimenRes
        public static final int abc_progress_bar_height_material=0x7f070032;

        @DimenRes
        public static final int abc_search_view_preferred_height=0x7f070033;

        @DimenRes
        public static final int abc_search_view_preferred_width=0x7f070034;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material=0x7f070035;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material=0x7f070036;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material=0x7f070037;

        @DimenRes
        public static final int abc_switch_padding=0x7f070038;

        @DimenRes
        public static final int abc_text_size_body_1_material=0x7f070039;

        @DimenRes
        public static final int abc_text_size_body_2_material=0x7f07003a;

        @DimenRes
        public static final int abc_text_size_button_material=0x7f07003b;

        @DimenRes
        public static final int abc_text_size_caption_material=0x7f07003c;

        @DimenRes
        public static final int abc_text_size_display_1_material=0x7f07003d;

        @DimenRes
        public static final int abc_text_size_display_2_material=0x7f07003e;

        @DimenRes
        public static final int abc_text_size_display_3_material=0x7f07003f;

        @DimenRes
        public static final int abc_text_size_display_4_material=0x7f070040;

        @DimenRes
        public static final int abc_text_size_headline_material=0x7f070041;

        @DimenRes
        public static final int abc_text_size_large_material=0x7f070042;

        @DimenRes
        public static final int abc_text_size_medium_material=0x7f070043;

        @DimenRes
        public static final int abc_text_size_menu_header_material=0x7f070044;

        @DimenRes
        public static final int abc_text_size_menu_material=0x7f070045;

        @DimenRes
        public static final int abc_text_size_small_material=0x7f070046;

        @DimenRes
        public static final int abc_text_size_subhead_material=0x7f070047;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar=0x7f070048;

        @DimenRes
        public static final int abc_text_size_title_material=0x7f070049;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar=0x7f07004a;

        @DimenRes
        public static final int about_hz_item_margin_t=0x7f07004b;

        @DimenRes
        public static final int about_hz_title_margin_b=0x7f07004c;

        @DimenRes
        public static final int activity_horizontal_margin=0x7f07004d;

        @DimenRes
        public static final int activity_vertical_margin=0x7f07004e;

        @DimenRes
        public static final int add_address_choose_address_hei=0x7f07004f;

        @DimenRes
        public static final int add_address_choose_padding_tb=0x7f070050;

        @DimenRes
        public static final int add_address_input_padding_tb=0x7f070051;

        @DimenRes
        public static final int add_address_item_arrow_h=0x7f070052;

        @DimenRes
        public static final int add_address_item_arrow_w=0x7f070053;

        @DimenRes
        public static final int add_address_item_padding_tb=0x7f070054;

        @DimenRes
        public static final int add_carInfo_desc=0x7f070055;

        @DimenRes
        public static final int add_community_delete_wh=0x7f070056;

        @DimenRes
        public static final int add_community_describe_hei=0x7f070057;

        @DimenRes
        public static final int add_community_describe_margin_t=0x7f070058;

        @DimenRes
        public static final int add_community_describe_num_margin_b=0x7f070059;

        @DimenRes
        public static final int add_community_describe_padding_tb=0x7f07005a;

        @DimenRes
        public static final int add_community_icon_wh=0x7f07005b;

        @DimenRes
        public static final int add_community_item_hei=0x7f07005c;

        @DimenRes
        public static final int add_community_item_icon_hei=0x7f07005d;

        @DimenRes
        public static final int add_community_item_icon_margin_r=0x7f07005e;

        @DimenRes
        public static final int add_community_item_icon_wid=0x7f07005f;

        @DimenRes
        public static final int add_community_item_margin_t=0x7f070060;

        @DimenRes
        public static final int add_community_padding_lr=0x7f070061;

        @DimenRes
        public static final int add_community_tags_arrow_hei=0x7f070062;

        @DimenRes
        public static final int add_community_tags_arrow_wid=0x7f070063;

        @DimenRes
        public static final int add_community_tags_container_margin_t=0x7f070064;

        @DimenRes
        public static final int add_community_tags_container_padding_tb=0x7f070065;

        @DimenRes
        public static final int add_community_tags_icon_margin_r=0x7f070066;

        @DimenRes
        public static final int add_community_tags_icon_wh=0x7f070067;

        @DimenRes
        public static final int add_community_tags_padding_b=0x7f070068;

        @DimenRes
        public static final int add_community_title_hei=0x7f070069;

        @DimenRes
        public static final int add_community_title_margin_t=0x7f07006a;

        @DimenRes
        public static final int add_community_title_padding_lr=0x7f07006b;

        @DimenRes
        public static final int add_community_uploadtxt_margin_t=0x7f07006c;

        @DimenRes
        public static final int add_topic_floating_button_wh=0x7f07006d;

        @DimenRes
        public static final int add_topic_floating_margin_b=0x7f07006e;

        @DimenRes
        public static final int add_topic_floating_margin_r=0x7f07006f;

        @DimenRes
        public static final int address_list_btn_margin_t=0x7f070070;

        @DimenRes
        public static final int address_list_btn_padding_lr=0x7f070071;

        @DimenRes
        public static final int address_list_btn_padding_tb=0x7f070072;

        @DimenRes
        public static final int address_list_item_all_address_margin_b=0x7f070073;

        @DimenRes
        public static final int address_list_item_edit_icon_margin_lr=0x7f070074;

        @DimenRes
        public static final int address_list_item_edit_icon_size=0x7f070075;

        @DimenRes
        public static final int address_list_item_edit_margin_lr=0x7f070076;

        @DimenRes
        public static final int address_list_item_name_phone_margin_b=0x7f070077;

        @DimenRes
        public static final int address_list_item_oprate_margin_t=0x7f070078;

        @DimenRes
        public static final int address_list_item_padding_tb=0x7f070079;

        @DimenRes
        public static final int address_list_list_margin_t=0x7f07007a;

        @DimenRes
        public static final int address_list_nodata_img_h=0x7f07007b;

        @DimenRes
        public static final int address_list_nodata_img_w=0x7f07007c;

        @DimenRes
        public static final int address_list_nodata_txt_margin_t=0x7f07007d;

        @DimenRes
        public static final int ali_sdk_openaccount_status_bar_height=0x7f07007e;

        @DimenRes
        public static final int ali_sdk_openaccount_swipe_delete_button_width=0x7f07007f;

        @DimenRes
        public static final int ali_sdk_openaccount_title_bar_height=0x7f070080;

        @DimenRes
        public static final int attention_banner_hei=0x7f070081;

        @DimenRes
        public static final int attention_browse_margin_t=0x7f070082;

        @DimenRes
        public static final int attention_browse_padding_lr=0x7f070083;

        @DimenRes
        public static final int attention_browse_padding_tb=0x7f070084;

        @DimenRes
        public static final int attention_data_margin_b=0x7f070085;

        @DimenRes
        public static final int attention_data_padding_b=0x7f070086;

        @DimenRes
        public static final int attention_featured_img_hei=0x7f070087;

        @DimenRes
        public static final int attention_featured_img_wid=0x7f070088;

        @DimenRes
        public static final int attention_featured_margin_left=0x7f070089;

        @DimenRes
        public static final int attention_featured_margin_t=0x7f07008a;

        @DimenRes
        public static final int attention_featured_margin_tb=0x7f07008b;

        @DimenRes
        public static final int attention_featured_padding_lr=0x7f07008c;

        @DimenRes
        public static final int attention_list_minhei=0x7f07008d;

        @DimenRes
        public static final int attention_more_arrow_hei=0x7f07008e;

        @DimenRes
        public static final int attention_more_arrow_wid=0x7f07008f;

        @DimenRes
        public static final int attention_more_margin_r=0x7f070090;

        @DimenRes
        public static final int attention_nolist_bg_hei=0x7f070091;

        @DimenRes
        public static final int attention_nolist_bg_wid=0x7f070092;

        @DimenRes
        public static final int attention_nolist_txt_margin_top=0x7f070093;

        @DimenRes
        public static final int auth_user_id_add_size=0x7f070094;

        @DimenRes
        public static final int auth_user_id_imag_margin_lr=0x7f070095;

        @DimenRes
        public static final int auth_user_id_submit_padding_lr=0x7f070096;

        @DimenRes
        public static final int auth_user_id_submit_padding_tb=0x7f070097;

        @DimenRes
        public static final int auth_user_id_tip_margin_b=0x7f070098;

        @DimenRes
        public static final int auth_user_request_margin_t=0x7f070099;

        @DimenRes
        public static final int auth_user_submit_margin_t=0x7f07009a;

        @DimenRes
        public static final int bbs_myinfo_head=0x7f07009b;

        @DimenRes
        public static final int bbs_myinfo_icon_size=0x7f07009c;

        @DimenRes
        public static final int bbs_myinfo_name_margin_t=0x7f07009d;

        @DimenRes
        public static final int become_hzsalers_form_input_padding_tb=0x7f07009e;

        @DimenRes
        public static final int become_hzsalers_form_item_margin_tb=0x7f07009f;

        @DimenRes
        public static final int become_hzsalers_form_margin_t=0x7f0700a0;

        @DimenRes
        public static final int become_hzsalers_margin_tb=0x7f0700a1;

        @DimenRes
        public static final int become_hzsalers_send_verfy_padding_lr=0x7f0700a2;

        @DimenRes
        public static final int become_hzsalers_send_verfy_padding_tb=0x7f0700a3;

        @DimenRes
        public static final int become_hzsalers_send_verfy_w=0x7f0700a4;

        @DimenRes
        public static final int become_hzsalers_sunbmit_padding_tb=0x7f0700a5;

        @DimenRes
        public static final int become_hzsalers_sunbmit_w=0x7f0700a6;

        @DimenRes
        public static final int bind_device_item_check_margin_l=0x7f0700a7;

        @DimenRes
        public static final int bind_device_item_check_size=0x7f0700a8;

        @DimenRes
        public static final int bind_device_item_describe_margin_t=0x7f0700a9;

        @DimenRes
        public static final int bind_device_item_icon_size=0x7f0700aa;

        /**
         * This is entry 0x00ab, which is 171, the highest dimen index in this class. A dimen whose
         * name sorts after bind_device_item_padding_lr would take 0x7f0700ac, and one sorting
         * earlier would push this field to that value.
         */
        @DimenRes
        public static final int bind_device_item_padding_lr=0x7f0700ab;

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
        /**
         * Entries are sorted by name as text, not by the number in the name, so dimen_46 comes before
         * dimen_5 and dimen_5 before dimen_50. The IDs rise by exactly one in that same order:
         * 0x7f0701bd, 0x7f0701be, 0x7f0701bf. The digits in a name are only part of the name. The
         * constant is a resource ID, not a size of 46. The size itself is read through Resources, for
         * example getDimensionPixelSize(R2.dimen.dimen_46).
         */
        @DimenRes public static final int dimen_46=0x7f0701bd;
        @DimenRes public static final int dimen_5=0x7f0701be;
        @DimenRes public static final int dimen_50=0x7f0701bf;
        @DimenRes public static final int dimen_52=0x7f0701c0;
        @DimenRes public static final int dimen_53=0x7f0701c1;
        @DimenRes public static final int dimen_55=0x7f0701c2;
        @DimenRes public static final int dimen_6=0x7f0701c3;
        @DimenRes public static final int dimen_60=0x7f0701c4;
        @DimenRes public static final int dimen_61=0x7f0701c5;
        @DimenRes public static final int dimen_65=0x7f0701c6;
        @DimenRes public static final int dimen_67=0x7f0701c7;
        @DimenRes public static final int dimen_7=0x7f0701c8;
        @DimenRes public static final int dimen_70=0x7f0701c9;
        @DimenRes public static final int dimen_74=0x7f0701ca;
        @DimenRes public static final int dimen_75=0x7f0701cb;
        @DimenRes public static final int dimen_78=0x7f0701cc;
        @DimenRes public static final int dimen_8=0x7f0701cd;
        @DimenRes public static final int dimen_80=0x7f0701ce;
        @DimenRes public static final int dimen_85=0x7f0701cf;
        @DimenRes public static final int dimen_9=0x7f0701d0;
        @DimenRes public static final int dimen_90=0x7f0701d1;
        @DimenRes public static final int dimen_94=0x7f0701d2;
        @DimenRes public static final int dimen_98=0x7f0701d3;
        @DimenRes public static final int disabled_alpha_material_dark=0x7f0701d4;
        @DimenRes public static final int disabled_alpha_material_light=0x7f0701d5;
        @DimenRes public static final int discuss_topic_bottom_h=0x7f0701d6;
        @DimenRes public static final int discuss_topic_comment_h=0x7f0701d7;
        @DimenRes public static final int discuss_topic_comment_input_padding_lr=0x7f0701d8;
        @DimenRes public static final int discuss_topic_comment_margin_l=0x7f0701d9;
        @DimenRes public static final int discuss_topic_comment_publish_margin_lr=0x7f0701da;
        @DimenRes public static final int discuss_topic_comment_publish_margin_tb=0x7f0701db;
        @DimenRes public static final int discuss_topic_comment_publish_padding_lr=0x7f0701dc;
        @DimenRes public static final int discuss_topic_comment_publish_padding_tb=0x7f0701dd;
        @DimenRes public static final int discuss_topic_comment_publish_radius=0x7f0701de;
        @DimenRes public static final int discuss_topic_comment_w=0x7f0701df;
        @DimenRes public static final int discuss_topic_input_comment_h=0x7f0701e0;
        @DimenRes public static final int discuss_topic_input_padding_lr=0x7f0701e1;
        @DimenRes public static final int discuss_topic_input_padding_tb=0x7f0701e2;
        @DimenRes public static final int discuss_topic_input_txt_padding_lr=0x7f0701e3;
        @DimenRes public static final int discuss_topic_like_h=0x7f0701e4;
        @DimenRes public static final int discuss_topic_like_margin_l=0x7f0701e5;
        @DimenRes public static final int discuss_topic_like_w=0x7f0701e6;
        @DimenRes public static final int discuss_topic_top_content_margin_top=0x7f0701e7;
        @DimenRes public static final int discuss_topic_top_data_margin_top=0x7f0701e8;
        @DimenRes public static final int discuss_topic_top_follow_padding_lr=0x7f0701e9;
        @DimenRes public static final int discuss_topic_top_follow_padding_tb=0x7f0701ea;
        @DimenRes public static final int discuss_topic_top_imgs_margin_lrtb=0x7f0701eb;
        @DimenRes public static final int discuss_topic_top_info_margin_lr=0x7f0701ec;
        @DimenRes public static final int discuss_topic_top_like_hei=0x7f0701ed;
        @DimenRes public static final int discuss_topic_top_like_wid=0x7f0701ee;
        @DimenRes public static final int discuss_topic_top_list_title_margin_tb=0x7f0701ef;
        @DimenRes public static final int discuss_topic_top_location_icon_hei=0x7f0701f0;
        @DimenRes public static final int discuss_topic_top_location_icon_margin_lr=0x7f0701f1;
        @DimenRes public static final int discuss_topic_top_location_icon_wid=0x7f0701f2;
        @DimenRes public static final int discuss_topic_top_location_margin_tb=0x7f0701f3;
        @DimenRes public static final int discuss_topic_top_media_margin_top=0x7f0701f4;
        @DimenRes public static final int discuss_topic_top_name_margin_lr=0x7f0701f5;
        @DimenRes public static final int discuss_topic_top_name_margin_tb=0x7f0701f6;
        @DimenRes public static final int discuss_topic_top_nums_group_margin_lr=0x7f0701f7;
        @DimenRes public static final int discuss_topic_top_nums_margin_lr=0x7f0701f8;
        @DimenRes public static final int discuss_topic_top_padding_lr=0x7f0701f9;
        @DimenRes public static final int discuss_topic_top_padding_tb=0x7f0701fa;
        @DimenRes public static final int discuss_topic_top_report_icon_margin_lr=0x7f0701fb;
        @DimenRes public static final int discuss_topic_top_report_margin_tb=0x7f0701fc;
        @DimenRes public static final int discuss_topic_top_report_wh=0x7f0701fd;
        @DimenRes public static final int discuss_topic_top_tags_container_margin_bot=0x7f0701fe;
        @DimenRes public static final int discuss_topic_top_tags_container_margin_top=0x7f0701ff;
        /**
         * The numbering runs on without a gap from 0x7f0701ff to 0x7f070200. Each ID is still exactly
         * one above the one before it.
         */
        @DimenRes public static final int discuss_topic_top_title_margin_b=0x7f070200;
        @DimenRes public static final int discuss_topic_top_usericon_wh=0x7f070201;
        @DimenRes public static final int discuss_topic_top_video_play_wh=0x7f070202;
        /**
         * dp_10 sorts after every discuss_topic_ name because 'p' follows 'i'. The IDs continue one
         * apart across that boundary: 0x7f070202, then 0x7f070203.
         */
        @DimenRes public static final int dp_10=0x7f070203;
        @DimenRes public static final int dpj_text_guard_desc=0x7f070204;
        @DimenRes public static final int dpj_text_guard_title=0x7f070205;
        @DimenRes public static final int dpj_text_illegal_desc=0x7f070206;
        @DimenRes public static final int dvr_firmware_upgrade_btn_margin_t=0x7f070207;
        @DimenRes public static final int dvr_firmware_upgrade_btn_padding_lr=0x7f070208;
        @DimenRes public static final int dvr_firmware_upgrade_btn_padding_tb=0x7f070209;
        @DimenRes public static final int dvr_firmware_upgrade_close_size=0x7f07020a;
        @DimenRes public static final int dvr_firmware_upgrade_container_h=0x7f07020b;
        @DimenRes public static final int dvr_firmware_upgrade_container_w=0x7f07020c;
        @DimenRes public static final int dvr_firmware_upgrade_corner=0x7f07020d;
        @DimenRes public static final int dvr_firmware_upgrade_progress_padding=0x7f07020e;
        @DimenRes public static final int dvr_firmware_upgrade_progress_size=0x7f07020f;
        @DimenRes public static final int dvr_firmware_upgrade_title_margin_l=0x7f070210;
        @DimenRes public static final int dvr_firmware_upgrade_title_margin_t=0x7f070211;
        @DimenRes public static final int dvr_guide_1_btn1_margin_t=0x7f070212;
        @DimenRes public static final int dvr_guide_1_btn2_margin_t=0x7f070213;
        @DimenRes public static final int dvr_guide_4_btn1_margin_b=0x7f070214;
        @DimenRes public static final int dvr_guide_4_btn1_margin_l=0x7f070215;
        @DimenRes public static final int dvr_guide_5_btn_margin_b=0x7f070216;
        @DimenRes public static final int dvr_guide_6_btn_container_margin_b=0x7f070217;
        @DimenRes public static final int dvr_guide_6_item_margin_t=0x7f070218;
        @DimenRes public static final int dvr_guide_6_txt_margin_b=0x7f070219;
        @DimenRes public static final int dvr_log_dialog_btn_padding_tb=0x7f07021a;
        @DimenRes public static final int dvr_log_dialog_line_space=0x7f07021b;
        @DimenRes public static final int dvr_reduction_dialog_bottom_hei=0x7f07021c;
        @DimenRes public static final int dvr_reduction_dialog_btn_padding_tb=0x7f07021d;
        @DimenRes public static final int dvr_reduction_dialog_context_line_space=0x7f07021e;
        @DimenRes public static final int dvr_reduction_dialog_context_margin_b=0x7f07021f;
        @DimenRes public static final int dvr_reduction_dialog_context_margin_t=0x7f070220;
        @DimenRes public static final int dvr_reduction_dialog_padding_lr=0x7f070221;
        @DimenRes public static final int dvr_reduction_dialog_radius=0x7f070222;
        @DimenRes public static final int dvr_reduction_dialog_wid=0x7f070223;
        @DimenRes public static final int editor_video_frame_hei=0x7f070224;
        @DimenRes public static final int editor_video_info_padding_lr=0x7f070225;
        @DimenRes public static final int editor_video_info_padding_tb=0x7f070226;
        @DimenRes public static final int editor_video_select_time_padding_tb=0x7f070227;
        @DimenRes public static final int editor_video_sound_list_margin_lr=0x7f070228;
        @DimenRes public static final int editor_video_time_icon_wh=0x7f070229;
        @DimenRes public static final int exchange_order_add_address_padding_lr=0x7f07022a;
        @DimenRes public static final int exchange_order_add_address_padding_tb=0x7f07022b;
        @DimenRes public static final int exchange_order_arrow_size=0x7f07022c;
        @DimenRes public static final int exchange_order_item_margin_t=0x7f07022d;
        @DimenRes public static final int exchange_order_item_min_hei=0x7f07022e;
        @DimenRes public static final int exchange_order_item_padding_lr=0x7f07022f;
        @DimenRes public static final int exchange_order_item_padding_tb=0x7f070230;
        @DimenRes public static final int exchange_order_pay_info_hei=0x7f070231;
        @DimenRes public static final int exchange_order_pay_price_margin_lr=0x7f070232;
        @DimenRes public static final int exchange_order_pay_price_padding=0x7f070233;
        @DimenRes public static final int exchange_order_product_img_size=0x7f070234;
        @DimenRes public static final int exchange_order_product_name_margin_l=0x7f070235;
        @DimenRes public static final int exchange_product_indo_buy_padding_lr=0x7f070236;
        @DimenRes public static final int exchange_product_indo_buy_padding_tb=0x7f070237;
        @DimenRes public static final int exchange_product_indo_name_padding_tb=0x7f070238;
        @DimenRes public static final int exchange_product_indo_price_margin_lr=0x7f070239;
        @DimenRes public static final int exchange_product_item_name_margin_b=0x7f07023a;
        @DimenRes public static final int exchange_product_item_name_margin_t=0x7f07023b;
        @DimenRes public static final int exchange_product_item_padding=0x7f07023c;
        @DimenRes public static final int exchange_product_item_price_icon_margin_r=0x7f07023d;
        @DimenRes public static final int exchange_product_item_price_icon_size=0x7f07023e;
        @DimenRes public static final int exchange_record_item_ele_margin_tb=0x7f07023f;
        @DimenRes public static final int exchange_record_item_margin_tb=0x7f070240;
        @DimenRes public static final int exchange_record_item_padding=0x7f070241;
        @DimenRes public static final int exchange_record_item_product_img_size=0x7f070242;
        @DimenRes public static final int exchange_record_item_product_margin_l=0x7f070243;
        @DimenRes public static final int exchange_record_item_product_price_padding=0x7f070244;
        @DimenRes public static final int exchange_record_padding_t=0x7f070245;
        @DimenRes public static final int exchange_result_ok_img_h=0x7f070246;
        @DimenRes public static final int exchange_result_ok_img_w=0x7f070247;
        @DimenRes public static final int exchange_result_ok_margin_t=0x7f070248;
        @DimenRes public static final int exchange_result_ok_txt_margin_t=0x7f070249;
        @DimenRes public static final int exo_media_button_height=0x7f07024a;
        @DimenRes public static final int exo_media_button_width=0x7f07024b;
        @DimenRes public static final int fab_margin=0x7f07024c;
        @DimenRes public static final int fastscroll_default_thickness=0x7f07024d;
        @DimenRes public static final int fastscroll_margin=0x7f07024e;
        @DimenRes public static final int fastscroll_minimum_range=0x7f07024f;
        @DimenRes public static final int file_detail_navi_icon_padding_lr=0x7f070250;
        @DimenRes public static final int file_detail_navi_icon_padding_tb=0x7f070251;
        @DimenRes public static final int follow_boutique_follownum_corner=0x7f070252;
        @DimenRes public static final int follow_boutique_follownum_padding_lr=0x7f070253;
        @DimenRes public static final int follow_boutique_follownum_padding_tb=0x7f070254;
        @DimenRes public static final int follow_boutique_hei=0x7f070255;
        @DimenRes public static final int follow_boutique_item_margin_r=0x7f070256;
        @DimenRes public static final int follow_boutique_list_margin_b=0x7f070257;
        @DimenRes public static final int follow_boutique_num_txt_padding_tb=0x7f070258;
        @DimenRes public static final int follow_boutique_tag_margin_l=0x7f070259;
        @DimenRes public static final int follow_boutique_tag_margin_t=0x7f07025a;
        @DimenRes public static final int follow_boutique_tag_padding_lr=0x7f07025b;
        @DimenRes public static final int follow_boutique_tag_padding_tb=0x7f07025c;
        @DimenRes public static final int follow_boutique_wid=0x7f07025d;
        @DimenRes public static final int follow_indicator_margin_bottom=0x7f07025e;
        /**
         * The same text ordering applies here, so font_size_10 through font_size_50 come first and
         * font_size_8 and font_size_9 come last. Which ID belongs to which size follows from list
         * position, not from the number in the name.
         */
        @DimenRes public static final int font_size_10=0x7f07025f;
        @DimenRes public static final int font_size_11=0x7f070260;
        @DimenRes public static final int font_size_12=0x7f070261;
        @DimenRes public static final int font_size_14=0x7f070262;
        @DimenRes public static final int font_size_15=0x7f070263;
        @DimenRes public static final int font_size_16=0x7f070264;
        @DimenRes public static final int font_size_18=0x7f070265;
        @DimenRes public static final int font_size_20=0x7f070266;
        @DimenRes public static final int font_size_24=0x7f070267;
        @DimenRes public static final int font_size_30=0x7f070268;
        @DimenRes public static final int font_size_32=0x7f070269;
        @DimenRes public static final int font_size_50=0x7f07026a;
        @DimenRes public static final int font_size_8=0x7f07026b;
        @DimenRes public static final int font_size_9=0x7f07026c;
        @DimenRes public static final int free_trial_img_hei=0x7f07026d;
        @DimenRes public static final int free_trial_img_wid=0x7f07026e;
        @DimenRes public static final int free_trial_my_bean_margin_lr=0x7f07026f;
        @DimenRes public static final int free_trial_package_all_margin_tb=0x7f070270;
        @DimenRes public static final int free_trial_product_all_padding_lr=0x7f070271;
        @DimenRes public static final int free_trial_product_all_padding_tb=0x7f070272;
        @DimenRes public static final int free_trial_product_list_margin_t=0x7f070273;
        @DimenRes public static final int free_trial_product_list_top_margin_b=0x7f070274;
        @DimenRes public static final int free_trial_product_list_top_margin_t=0x7f070275;
        @DimenRes public static final int free_trial_title_margin_t=0x7f070276;
        @DimenRes public static final int free_trial_user_info_icon_size=0x7f070277;
        @DimenRes public static final int free_trial_user_info_item_txt_margin_lr=0x7f070278;
        @DimenRes public static final int free_trial_user_info_margin_t=0x7f070279;
        @DimenRes public static final int free_trial_user_info_txt_margin_t=0x7f07027a;
        @DimenRes public static final int gaode_box_dvr_network_dialog_bottom_padding_tb=0x7f07027b;
        @DimenRes public static final int gaode_box_dvr_network_dialog_content_margin_tb=0x7f07027c;
        @DimenRes public static final int gaode_box_dvr_network_dialog_w=0x7f07027d;
        @DimenRes public static final int milato_recommend_item_hei=0x7f07027e;
        @DimenRes public static final int milato_recommend_padding_lr=0x7f07027f;
        @DimenRes public static final int half_padding=0x7f070280;
        @DimenRes public static final int head_refresh_img_hei=0x7f070281;
        @DimenRes public static final int head_refresh_img_margin_tb=0x7f070282;
        @DimenRes public static final int head_refresh_img_wid=0x7f070283;
        @DimenRes public static final int highlight_alpha_material_colored=0x7f070284;
        @DimenRes public static final int highlight_alpha_material_dark=0x7f070285;
        @DimenRes public static final int highlight_alpha_material_light=0x7f070286;
        @DimenRes public static final int hint_alpha_material_dark=0x7f070287;
        @DimenRes public static final int hint_alpha_material_light=0x7f070288;
        @DimenRes public static final int hint_pressed_alpha_material_dark=0x7f070289;
        @DimenRes public static final int hint_pressed_alpha_material_light=0x7f07028a;
        @DimenRes public static final int home_banner_container_hei=0x7f07028b;
        @DimenRes public static final int home_banner_container_margin_t=0x7f07028c;
        @DimenRes public static final int home_banner_indicator_hei=0x7f07028d;
        @DimenRes public static final int home_banner_indicator_margin_lr=0x7f07028e;
        @DimenRes public static final int home_banner_indicator_wid=0x7f07028f;
        @DimenRes public static final int home_icon_wh=0x7f070290;
        @DimenRes public static final int home_item_margin_lr=0x7f070291;
        @DimenRes public static final int home_item_padding_lr=0x7f070292;
        @DimenRes public static final int home_item_row3_margin_tb=0x7f070293;
        @DimenRes public static final int home_item_row3_title_margin_lr=0x7f070294;
        @DimenRes public static final int home_top_banner_height=0x7f070295;
        @DimenRes public static final int home_top_banner_margin_lr=0x7f070296;
        @DimenRes public static final int hz_feed_back_dvr_log_btn_padding_lr=0x7f070297;
        @DimenRes public static final int hz_feed_back_dvr_log_btn_padding_tb=0x7f070298;
        @DimenRes public static final int hz_feed_back_dvr_log_describe_margin_t=0x7f070299;
        @DimenRes public static final int hz_feed_back_dvr_log_margin_t=0x7f07029a;
        @DimenRes public static final int hz_feed_back_dvr_log_padding_tb=0x7f07029b;
        @DimenRes public static final int hz_open_eye_remote_change_camera_margin_r=0x7f07029c;
        @DimenRes public static final int hz_open_eye_remote_change_camera_size=0x7f07029d;
        @DimenRes public static final int hz_open_eye_remote_duration_size=0x7f07029e;
        @DimenRes public static final int hz_open_eye_remote_full_save_size=0x7f07029f;
        @DimenRes public static final int hz_open_eye_remote_full_screen_toggle_size=0x7f0702a0;
        @DimenRes public static final int hz_trajectory_playback_fragment_section_size=0x7f0702a1;
        @DimenRes public static final int index_left_icon_size=0x7f0702a2;
        @DimenRes public static final int index_login_button_margin_b=0x7f0702a3;
        @DimenRes public static final int index_login_button_padding_lr=0x7f0702a4;
        @DimenRes public static final int index_login_button_padding_tb=0x7f0702a5;
        @DimenRes public static final int indicate_lr=0x7f0702a6;
        @DimenRes public static final int indicationview_hei=0x7f0702a7;
        @DimenRes public static final int indicationview_wid=0x7f0702a8;
        @DimenRes public static final int install_tmall_dialog_bottom_hei=0x7f0702a9;
        @DimenRes public static final int install_tmall_dialog_content_padding_tb=0x7f0702aa;
        @DimenRes public static final int install_tmall_dialog_divider_hei=0x7f0702ab;
        @DimenRes public static final int install_tmall_dialog_radius=0x7f0702ac;
        @DimenRes public static final int install_tmall_dialog_title_padding_tb=0x7f0702ad;
        @DimenRes public static final int install_tmall_dialog_wid=0x7f0702ae;
        @DimenRes public static final int insurance_address_hei=0x7f0702af;
        @DimenRes public static final int insurance_address_list_margin_lr=0x7f0702b0;
        @DimenRes public static final int insurance_address_padding_tb=0x7f0702b1;
        @DimenRes public static final int insurance_car_info_btn_margin_lr=0x7f0702b2;
        @DimenRes public static final int insurance_car_info_btn_padding_lr=0x7f0702b3;
        @DimenRes public static final int insurance_car_info_btn_padding_tb=0x7f0702b4;
        @DimenRes public static final int insurance_car_info_hei=0x7f0702b5;
        @DimenRes public static final int insurance_lost_applyfor_margin_tb=0x7f0702b6;
        @DimenRes public static final int insurance_lost_applyfor_padding_tb=0x7f0702b7;
        @DimenRes public static final int insurance_lost_applyfor_wid=0x7f0702b8;
        @DimenRes public static final int insurance_lost_arrow_h=0x7f0702b9;
        @DimenRes public static final int insurance_lost_arrow_w=0x7f0702ba;
        @DimenRes public static final int insurance_lost_input_margin_tb=0x7f0702bb;
        @DimenRes public static final int insurance_lost_input_padding_tb=0x7f0702bc;
        @DimenRes public static final int insurance_lost_item_margin_tb=0x7f0702bd;
        @DimenRes public static final int insurance_lost_result_icon_margin_b=0x7f0702be;
        @DimenRes public static final int insurance_lost_result_icon_size=0x7f0702bf;
        @DimenRes public static final int insurance_lost_result_margin_t=0x7f0702c0;
        @DimenRes public static final int insurance_lost_tip_margin_l=0x7f0702c1;
        @DimenRes public static final int insurance_service_item_padding_tb=0x7f0702c2;
        @DimenRes public static final int item_heigth=0x7f0702c3;
        @DimenRes public static final int item_margin_3=0x7f0702c4;
        @DimenRes public static final int item_margin_6=0x7f0702c5;
        @DimenRes public static final int item_margin_top_10=0x7f0702c6;
        @DimenRes public static final int item_margin_top_26=0x7f0702c7;
        /**
         * Last entry of this block. The 268 entries from dimen_46 up to here take the consecutive IDs
         * 0x7f0701bd through 0x7f0702c8, since 0x2c8 - 0x1bd = 0x10b = 267, plus one. Keeping the list
         * in name order keeps each ID one above the previous.
         */
        @DimenRes public static final int item_margin_top_50=0x7f0702c8;
        @DimenRes
        public static final int video_file_tab_padding_lr=0x7f0704e8;

        @DimenRes
        public static final int video_file_tab_padding_tb=0x7f0704e9;

        @DimenRes
        public static final int video_play_or_pause_wh=0x7f0704ea;

        @DimenRes
        public static final int video_sound_padding_lr=0x7f0704eb;

        @DimenRes
        public static final int video_sound_padding_tb=0x7f0704ec;

        @DimenRes
        public static final int video_sound_select_hei=0x7f0704ed;

        @DimenRes
        public static final int video_sound_select_wid=0x7f0704ee;

        @DimenRes
        public static final int video_timer_hei=0x7f0704ef;

        @DimenRes
        public static final int video_timer_padding_tb=0x7f0704f0;

        /**
         * The prefix changes from video_ to vlc_ here, and the ids continue from 0x04f0 to 0x04f1 with
         * no gap, following name order.
         */
        @DimenRes
        public static final int vlc_video_player_back_padding_lr=0x7f0704f1;

        @DimenRes
        public static final int vlc_video_player_back_padding_tb=0x7f0704f2;

        @DimenRes
        public static final int vlc_video_player_back_size=0x7f0704f3;

        /**
         * welcome_thrid_ names keep their exact spelling. The id is located by that text, so
         * correcting the spelling would change its sort position and renumber it and every entry after
         * it.
         */
        @DimenRes
        public static final int welcome_thrid_enter_margin_b=0x7f0704f4;

        @DimenRes
        public static final int welcome_thrid_enter_padding_lr=0x7f0704f5;

        @DimenRes
        public static final int welcome_thrid_enter_padding_tb=0x7f0704f6;

        @DimenRes
        public static final int welcome_thrid_time_size=0x7f0704f7;

        @DimenRes
        public static final int wx_public_btn_padding_lr=0x7f0704f8;

        @DimenRes
        public static final int wx_public_btn_padding_tb=0x7f0704f9;

        @DimenRes
        public static final int wx_public_close_margin_t=0x7f0704fa;

        @DimenRes
        public static final int wx_public_close_size=0x7f0704fb;

        @DimenRes
        public static final int wx_public_code_padding=0x7f0704fc;

        @DimenRes
        public static final int wx_public_code_size=0x7f0704fd;

        /**
         * This is the highest dimen entry shown. 0x04fe - 0x04e8 = 22, so the dimen class holds 23
         * consecutive ids, 0x7f0704e8 through 0x7f0704fe.
         */
        @DimenRes
        public static final int wx_public_w=0x7f0704fe;
    }

    /**
     * Color resource ids share one package byte and one type byte and differ only in the low 16
     * bits. Entries are numbered 0x0000 upward with no gaps, in name order. Type 0x06 must never
     * appear in the dimen class or the reverse, or lookups hit the wrong resource table.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f060000;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=0x7f060001;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=0x7f060002;

        @ColorRes
        public static final int abc_btn_colored_text_material=0x7f060003;

        @ColorRes
        public static final int abc_color_highlight_material=0x7f060004;

        @ColorRes
        public static final int abc_hint_foreground_material_dark=0x7f060005;

        @ColorRes
        public static final int abc_hint_foreground_material_light=0x7f060006;

        @ColorRes
        public static final int abc_input_method_navigation_guard=0x7f060007;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=0x7f060008;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=0x7f060009;

        @ColorRes
        public static final int abc_primary_text_material_dark=0x7f06000a;

        @ColorRes
        public static final int abc_primary_text_material_light=0x7f06000b;

        @ColorRes
        public static final int abc_search_url_text=0x7f06000c;

        @ColorRes
        public static final int abc_search_url_text_normal=0x7f06000d;

        @ColorRes
        public static final int abc_search_url_text_pressed=0x7f06000e;

        @ColorRes
        public static final int abc_search_url_text_selected=0x7f06000f;

        @ColorRes
        public static final int abc_secondary_text_material_dark=0x7f060010;

        @ColorRes
        public static final int abc_secondary_text_material_light=0x7f060011;

        @ColorRes
        public static final int abc_tint_btn_checkable=0x7f060012;

        @ColorRes
        public static final int abc_tint_default=0x7f060013;

        @ColorRes
        public static final int abc_tint_edittext=0x7f060014;

        @ColorRes
        public static final int abc_tint_seek_thumb=0x7f060015;

        @ColorRes
        public static final int abc_tint_spinner=0x7f060016;

        @ColorRes
        public static final int abc_tint_switch_track=0x7f060017;

        @ColorRes
        public static final int accent_material_dark=0x7f060018;

        @ColorRes
        public static final int accent_material_light=0x7f060019;

        @ColorRes
        public static final int ali_sdk_openaccount_bg_list=0x7f06001a;

        @ColorRes
        public static final int ali_sdk_openaccount_bg_stroke=0x7f06001b;

        @ColorRes
        public static final int ali_sdk_openaccount_black=0x7f06001c;

        @ColorRes
        public static final int ali_sdk_openaccount_button_bg=0x7f06001d;

        @ColorRes
        public static final int ali_sdk_openaccount_button_bg_click=0x7f06001e;

        @ColorRes
        public static final int ali_sdk_openaccount_button_bg_disable=0x7f06001f;

        @ColorRes
        public static final int ali_sdk_openaccount_button_text=0x7f060020;

        @ColorRes
        public static final int ali_sdk_openaccount_button_text_color_selector=0x7f060021;

        @ColorRes
        public static final int ali_sdk_openaccount_button_text_disable=0x7f060022;

        @ColorRes
        public static final int ali_sdk_openaccount_device_list_delete_bt_bg=0x7f060023;

        @ColorRes
        public static final int ali_sdk_openaccount_device_list_item_normal=0x7f060024;

        @ColorRes
        public static final int ali_sdk_openaccount_device_list_item_pressed=0x7f060025;

        @ColorRes
        public static final int ali_sdk_openaccount_frame_edge=0x7f060026;

        @ColorRes
        public static final int ali_sdk_openaccount_green_button=0x7f060027;

        @ColorRes
        public static final int ali_sdk_openaccount_grey=0x7f060028;

        @ColorRes
        public static final int ali_sdk_openaccount_hw_button_color_disable=0x7f060029;

        @ColorRes
        public static final int ali_sdk_openaccount_hw_button_color_normal=0x7f06002a;

        @ColorRes
        public static final int ali_sdk_openaccount_hw_button_color_pressed=0x7f06002b;

        @ColorRes
        public static final int ali_sdk_openaccount_hw_color_primary=0x7f06002c;

        @ColorRes
        public static final int ali_sdk_openaccount_hw_color_primary_dark=0x7f06002d;

        @ColorRes
        public static final int ali_sdk_openaccount_hw_color_primary_disabled=0x7f06002e;

        @ColorRes
        public static final int ali_sdk_openaccount_qr_login_highlight=0x7f06002f;

        @ColorRes
        public static final int ali_sdk_openaccount_red=0x7f060030;

        @ColorRes
        public static final int ali_sdk_openaccount_send_sms_code_text_color_selector=0x7f060031;

        @ColorRes
        public static final int ali_sdk_openaccount_text_dark=0x7f060032;

        @ColorRes
        public static final int ali_sdk_openaccount_text_display=0x7f060033;

        @ColorRes
        public static final int ali_sdk_openaccount_text_hint=0x7f060034;

        @ColorRes
        public static final int ali_sdk_openaccount_text_input=0x7f060035;

        @ColorRes
        public static final int ali_sdk_openaccount_tick_tock=0x7f060036;

        @ColorRes
        public static final int ali_user_color_accent=0x7f060037;

        @ColorRes
        public static final int ali_user_color_orange=0x7f060038;

        @ColorRes
        public static final int ali_user_color_primary=0x7f060039;

        @ColorRes
        public static final int ali_user_color_primary_dark=0x7f06003a;

        @ColorRes
        public static final int ali_user_edit_text_textcolor=0x7f06003b;

        @ColorRes
        public static final int alibc_transparent=0x7f06003c;

        @ColorRes
        public static final int background_floating_material_dark=0x7f06003d;

        @ColorRes
        public static final int background_floating_material_light=0x7f06003e;

        @ColorRes
        public static final int background_material_dark=0x7f06003f;

        @ColorRes
        public static final int background_material_light=0x7f060040;

        @ColorRes
        public static final int bg_add_car_info=0x7f060041;

        @ColorRes
        public static final int bg_black=0x7f060042;

        @ColorRes
        public static final int bg_color_shade=0x7f060043;

        /**
         * The entry order is plain character-code order, not case-insensitive. 'Q' (0x51) sorts before
         * '_' (0x5f), so bg_down_appQcd_color (0x44) comes before bg_down_app_color (0x45). A renamed
         * entry has to be placed by the same rule.
         */
        @ColorRes
        public static final int bg_down_appQcd_color=0x7f060044;

        @ColorRes
        public static final int bg_down_app_color=0x7f060045;

        @ColorRes
        public static final int bg_gray=0x7f060046;

        @ColorRes
        public static final int bg_gray_deep=0x7f060047;

        @ColorRes
        public static final int bg_green=0x7f060048;

        @ColorRes
        public static final int bg_operate_color=0x7f060049;

        @ColorRes
        public static final int bg_yellow=0x7f06004a;

        @ColorRes
        public static final int black=0x7f06004b;

        @ColorRes
        public static final int black_1=0x7f06004c;

        /**
         * Numeric suffixes sort as text, not as numbers. black_1 (0x4c) is followed by black_10 to
         * black_13 (0x4d–0x50), then black_2 (0x51), black_20 (0x52) and black_3 (0x53). Index
         * arithmetic such as "black_n is black_1 plus n" does not hold.
         */
        @ColorRes
        public static final int black_10=0x7f06004d;

        @ColorRes
        public static final int black_11=0x7f06004e;

        @ColorRes
        public static final int black_12=0x7f06004f;

        @ColorRes
        public static final int black_13=0x7f060050;

        @ColorRes
        public static final int black_2=0x7f060051;

        @ColorRes
        public static final int black_20=0x7f060052;

        @ColorRes
        public static final int black_3=0x7f060053;

        @ColorRes
        public static final int black_333333=0x7f060054;

        @ColorRes
        public static final int black_4=0x7f060055;

        @ColorRes
        public static final int black_414141=0x7f060056;

        @ColorRes
        public static final int black_5=0x7f060057;

        @ColorRes
        public static final int black_6=0x7f060058;

        @ColorRes
        public static final int black_7=0x7f060059;

        @ColorRes
        public static final int black_8=0x7f06005a;

        @ColorRes
        public static final int black_9=0x7f06005b;

        @ColorRes
        public static final int black_alpha_50_percent=0x7f06005c;

        @ColorRes
        public static final int black_alpha_70_percent=0x7f06005d;

        /**
         * Inserting a new name shifts every later entry up by one. Adding a color that sorts between
         * black_alpha_70_percent and blue would move blue from 0x5e to 0x5f and renumber everything
         * after it. Ids are therefore tied to the exact resource set they were generated from and
         * should not be kept across edits.
         */
        @ColorRes
        public static final int blue=0x7f06005e;

        @ColorRes
        public static final int blue_0c71f5=0x7f06005f;

        @ColorRes
        public static final int blue_0e29b4=0x7f060060;

        @ColorRes
        public static final int blue_1=0x7f060061;

        @ColorRes
        public static final int blue_10=0x7f060062;

        @ColorRes
        public static final int blue_11=0x7f060063;

        @ColorRes
        public static final int blue_12=0x7f060064;

        @ColorRes
        public static final int blue_13=0x7f060065;

        @ColorRes
        public static final int blue_14=0x7f060066;

        @ColorRes
        public static final int blue_1472ee=0x7f060067;

        @ColorRes
        public static final int blue_15=0x7f060068;

        @ColorRes
        public static final int blue_16=0x7f060069;

        @ColorRes
        public static final int blue_17=0x7f06006a;

        @ColorRes
        public static final int blue_1777f5=0x7f06006b;

        @ColorRes
        public static final int blue_18=0x7f06006c;

        @ColorRes
        public static final int blue_19=0x7f06006d;

        @ColorRes
        public static final int blue_2=0x7f06006e;

        @ColorRes
        public static final int blue_20=0x7f06006f;

        @ColorRes
        public static final int blue_21=0x7f060070;

        @ColorRes
        public static final int blue_22=0x7f060071;

        @ColorRes
        public static final int blue_23=0x7f060072;

        @ColorRes
        public static final int blue_24=0x7f060073;

        @ColorRes
        public static final int blue_25=0x7f060074;

        @ColorRes
        public static final int blue_3=0x7f060075;

        @ColorRes
        public static final int blue_4=0x7f060076;

        @ColorRes
        public static final int blue_5=0x7f060077;

        @ColorRes
        public static final int blue_6=0x7f060078;

        @ColorRes
        public static final int blue_7=0x7f060079;

        @ColorRes
        public static final int blue_7ba1e6=0x7f06007a;

        @ColorRes
        public static final int blue_8=0x7f06007b;

        @ColorRes
        public static final int blue_9=0x7f06007c;

        @ColorRes
        public static final int blue_c9def9=0x7f06007d;

        @ColorRes
        public static final int blue_d3e2f=0x7f06007e;

        @ColorRes
        public static final int blue_reminder=0x7f06007f;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark=0x7f060080;

        @ColorRes
        public static final int bright_foreground_disabled_material_light=0x7f060081;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark=0x7f060082;

        @ColorRes
        public static final int bright_foreground_inverse_material_light=0x7f060083;

        @ColorRes
        public static final int bright_foreground_material_dark=0x7f060084;

        @ColorRes
        public static final int bright_foreground_material_light=0x7f060085;

        @ColorRes
        public static final int brown_01=0x7f060086;

        @ColorRes
        public static final int brown_1=0x7f060087;

        @ColorRes
        public static final int button_material_dark=0x7f060088;

        @ColorRes
        public static final int button_material_light=0x7f060089;

        @ColorRes
        public static final int cardview_dark_background=0x7f06008a;

        @ColorRes
        public static final int cardview_light_background=0x7f06008b;

        @ColorRes
        public static final int cardview_shadow_end_color=0x7f06008c;

        @ColorRes
        public static final int cardview_shadow_start_color=0x7f06008d;

        @ColorRes
        public static final int catalyst_redbox_background=0x7f06008e;

        @ColorRes
        public static final int channeldebug_bgcolor=0x7f06008f;

        @ColorRes
        public static final int channeldebug_color_connect=0x7f060090;

        @ColorRes
        public static final int channeldebug_pri_color=0x7f060091;

        @ColorRes
        public static final int channeldebug_pri_dark_color=0x7f060092;

        @ColorRes
        public static final int channeldebug_pri_unenable_bgcolor=0x7f060093;

        @ColorRes
        public static final int channeldebug_pri_unenable_color=0x7f060094;

        @ColorRes
        public static final int channeldebug_textcolor_graytitle=0x7f060095;

        @ColorRes
        public static final int channeldebug_textcolor_hint=0x7f060096;

        @ColorRes
        public static final int channeldebug_textcolor_normal=0x7f060097;

        @ColorRes
        public static final int channeldebug_topbar_lefttextcolor=0x7f060098;

        @ColorRes
        public static final int colorAccent=0x7f060099;

        @ColorRes
        public static final int colorBg_00000000=0x7f06009a;

        @ColorRes
        public static final int colorNavigation_Y=0x7f06009b;

        @ColorRes
        public static final int colorPrimary=0x7f06009c;

        @ColorRes
        public static final int colorPrimaryDark=0x7f06009d;

        @ColorRes
        public static final int color_00C1DE=0x7f06009e;

        @ColorRes
        public static final int color_00C7B2=0x7f06009f;

        @ColorRes
        public static final int color_1F6BC4=0x7f0600a0;

        @ColorRes
        public static final int color_1FC88B=0x7f0600a1;

        @ColorRes
        public static final int color_333333=0x7f0600a2;

        @ColorRes
        public static final int color_47C1DF=0x7f0600a3;

        @ColorRes
        public static final int color_4D4D4D=0x7f0600a4;

        @ColorRes
        public static final int color_555555=0x7f0600a5;

        /**
         * The hex-like suffix is just part of the field name. The number in the initializer is the
         * resource id, not a color value, and has to be resolved through Resources before it is used
         * as a color.
         */
        @ColorRes
        public static final int color_60000000=0x7f0600a6;

        @ColorRes
        public static final int color_88FFFFFF=0x7f0600a7;

        @ColorRes
        public static final int color_8F8E94=0x7f0600a8;

        @ColorRes
        public static final int color_999999=0x7f0600a9;

        @ColorRes
        public static final int color_9B9B9B=0x7f0600aa;

        @ColorRes
        public static final int color_C64D4D4D=0x7f0600ab;

        @ColorRes
        public static final int color_CCCCCC=0x7f0600ac;

        @ColorRes
        public static final int color_ED001D=0x7f0600ad;

        @ColorRes
        public static final int color_EDEDED=0x7f0600ae;

        @ColorRes
        public static final int color_EFEEF1=0x7f0600af;

        @ColorRes
        public static final int color_EFEFEF=0x7f0600b0;

        @ColorRes
        public static final int color_F6F6F6=0x7f0600b1;

        @ColorRes
        public static final int color_F7F7F7=0x7f0600b2;

        @ColorRes
        public static final int color_FFFFFF=0x7f0600b3;

        @ColorRes
        public static final int color_gray=0x7f0600b4;

        @ColorRes
        public static final int color_tranblack=0x7f0600b5;

        @ColorRes
        public static final int color_white=0x7f0600b6;

        @ColorRes
        public static final int color_white_gray=0x7f0600b7;

        /**
         * Ids are assigned by sorted name alone, not grouped by the library or feature a prefix
         * suggests. The abc_, ali_, com_facebook_ and app-specific names share one continuous entry
         * sequence.
         */
        @ColorRes
        public static final int com_facebook_blue=0x7f0600b8;

        @ColorRes
        public static final int com_facebook_button_background_color=0x7f0600b9;

        @ColorRes
        public static final int com_facebook_button_background_color_disabled=0x7f0600ba;

        @ColorRes
        public static final int com_facebook_button_background_color_focused=0x7f0600bb;

        @ColorRes
        public static final int com_facebook_button_background_color_focused_disabled=0x7f0600bc;

        @ColorRes
        public static final int com_facebook_button_background_color_pressed=0x7f0600bd;

        @ColorRes
        public static final int com_facebook_button_background_color_selected=0x7f0600be;

        @ColorRes
        public static final int com_facebook_button_border_color_focused=0x7f0600bf;

        @ColorRes
        public static final int com_facebook_button_login_background_color=0x7f0600c0;

        @ColorRes
        public static final int com_facebook_button_login_silver_background_color=0x7f0600c1;

        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f0600c2;

        @ColorRes
        public static final int com_facebook_button_send_background_color=0x7f0600c3;

        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed=0x7f0600c4;

        @ColorRes
        public static final int com_facebook_button_text_color=0x7f0600c5;

        @ColorRes
        public static final int com_facebook_device_auth_text=0x7f0600c6;

        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color=0x7f0600c7;

        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color=0x7f0600c8;

        @ColorRes
        public static final int com_facebook_likeview_text_color=0x7f0600c9;

        @ColorRes
        public static final int com_facebook_messenger_blue=0x7f0600ca;

        @ColorRes
        public static final int com_facebook_send_button_text_color=0x7f0600cb;

        @ColorRes
        public static final int com_facebook_share_button_text_color=0x7f0600cc;

        @ColorRes
        public static final int com_smart_login_code=0x7f0600cd;

        @ColorRes
        public static final int contents_text=0x7f0600ce;

        @ColorRes
        public static final int dark_blue=0x7f0600cf;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color=0x7f0600d0;

        @ColorRes
        public static final int design_default_color_primary=0x7f0600d1;

        @ColorRes
        public static final int design_default_color_primary_dark=0x7f0600d2;

        @ColorRes
        public static final int design_error=0x7f0600d3;

        @ColorRes
        public static final int design_fab_shadow_end_color=0x7f0600d4;

        @ColorRes
        public static final int design_fab_shadow_mid_color=0x7f0600d5;

        @ColorRes
        public static final int design_fab_shadow_start_color=0x7f0600d6;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color=0x7f0600d7;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color=0x7f0600d8;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color=0x7f0600d9;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color=0x7f0600da;

        @ColorRes
        public static final int design_snackbar_background_color=0x7f0600db;

        @ColorRes
        public static final int design_tint_password_toggle=0x7f0600dc;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark=0x7f0600dd;

        @ColorRes
        public static final int dim_foreground_disabled_material_light=0x7f0600de;

        @ColorRes
        public static final int dim_foreground_material_dark=0x7f0600df;

        @ColorRes
        public static final int dim_foreground_material_light=0x7f0600e0;

        @ColorRes
        public static final int dpj_main_bg_color=0x7f0600e1;

        @ColorRes
        public static final int dpj_nav_tv_normal=0x7f0600e2;

        @ColorRes
        public static final int dpj_nav_tv_select=0x7f0600e3;

        @ColorRes
        public static final int dpj_navi_textcolor_selector=0x7f0600e4;

        @ColorRes
        public static final int encode_view=0x7f0600e5;

        @ColorRes
        public static final int error_color_material_dark=0x7f0600e6;

        @ColorRes
        public static final int error_color_material_light=0x7f0600e7;

        @ColorRes
        public static final int exo_edit_mode_background_color=0x7f0600e8;

        @ColorRes
        public static final int exo_error_message_background_color=0x7f0600e9;

        @ColorRes
        public static final int foreground_material_dark=0x7f0600ea;

        @ColorRes
        public static final int foreground_material_light=0x7f0600eb;

        @ColorRes
        public static final int gray_1=0x7f0600ec;

        @ColorRes
        public static final int gray_10=0x7f0600ed;

        @ColorRes
        public static final int gray_11=0x7f0600ee;

        @ColorRes
        public static final int gray_12=0x7f0600ef;

        @ColorRes
        public static final int gray_13=0x7f0600f0;

        @ColorRes
        public static final int gray_14=0x7f0600f1;

        @ColorRes
        public static final int gray_15=0x7f0600f2;

        @ColorRes
        public static final int gray_16=0x7f0600f3;

        @ColorRes
        public static final int gray_17=0x7f0600f4;

        @ColorRes
        public static final int gray_18=0x7f0600f5;

        @ColorRes
        public static final int gray_19=0x7f0600f6;

        @ColorRes
        public static final int gray_2=0x7f0600f7;

        @ColorRes
        public static final int gray_20=0x7f0600f8;

        @ColorRes
        public static final int gray_21=0x7f0600f9;

        @ColorRes
        public static final int gray_22=0x7f0600fa;

        @ColorRes
        public static final int gray_23=0x7f0600fb;

        @ColorRes
        public static final int gray_24=0x7f0600fc;

        @ColorRes
        public static final int gray_25=0x7f0600fd;

        @ColorRes
        public static final int gray_26=0x7f0600fe;

        @ColorRes
        public static final int gray_27=0x7f0600ff;

        @ColorRes
        public static final int gray_28=0x7f060100;

        @ColorRes
        public static final int gray_29=0x7f060101;

        @ColorRes
        public static final int gray_3=0x7f060102;

        @ColorRes
        public static final int gray_30=0x7f060103;

        @ColorRes
        public static final int gray_4=0x7f060104;

        @ColorRes
        public static final int gray_4d5561=0x7f060105;

        @ColorRes
        public static final int gray_5=0x7f060106;

        @ColorRes
        public static final int gray_6=0x7f060107;

        @ColorRes
        public static final int gray_7=0x7f060108;

        @ColorRes
        public static final int gray_7d7d7d=0x7f060109;

        @ColorRes
        public static final int gray_8=0x7f06010a;

        @ColorRes
        public static final int gray_888888=0x7f06010b;

        @ColorRes
        public static final int gray_8e8e8e=0x7f06010c;

        @ColorRes
        public static final int gray_9=0x7f06010d;

        @ColorRes
        public static final int gray_a3a3a3=0x7f06010e;

        @ColorRes
        public static final int gray_aaaaaa=0x7f06010f;

        /**
         * This is the highest color entry shown. 0x0110 = 272, so the color class holds 273 ids,
         * 0x7f060000 through 0x7f060110. An id above this inside type 0x06, or any id whose entry is
         * missing from the packaged table, makes Resources lookups throw Resources.NotFoundException.
         */
        @ColorRes
        public static final int gray_b7b7b7=0x7f060110;
        /**
         * Each id packs three fields into one int: package in the top byte, type in the next byte,
         * entry in the low 16 bits. For 0x7f060111 that is package 0x7f, type 0x06 and entry
         * 0x0111 (273). Every id in this class shares the 0x7f06 prefix. Only the low half grows,
         * by one per field, so an id stays unique within its type while its field keeps its
         * position.
         */
        @ColorRes
        public static final int gray_d1d1d1 = 0x7f060111;
        @ColorRes
        public static final int gray_d6d6d6 = 0x7f060112;
        @ColorRes
        public static final int gray_dadada = 0x7f060113;
        @ColorRes
        public static final int gray_e3effa = 0x7f060114;
        @ColorRes
        public static final int gray_f0f0f0 = 0x7f060115;
        @ColorRes
        public static final int green_1 = 0x7f060116;
        @ColorRes
        public static final int green_2 = 0x7f060117;
        @ColorRes
        public static final int grey_text = 0x7f060118;
        @ColorRes
        public static final int header_background = 0x7f060119;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f06011a;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f06011b;
        @ColorRes
        public static final int home_menu_text_color = 0x7f06011c;
        @ColorRes
        public static final int hz_bg_black = 0x7f06011d;
        @ColorRes
        public static final int hz_bg_gray = 0x7f06011e;
        @ColorRes
        public static final int hz_text_gray = 0x7f06011f;
        @ColorRes
        public static final int light_blue = 0x7f060120;
        @ColorRes
        public static final int main_bg_color = 0x7f060121;
        @ColorRes
        public static final int mall_point_num_color = 0x7f060122;
        @ColorRes
        public static final int material_blue_grey_800 = 0x7f060123;
        @ColorRes
        public static final int material_blue_grey_900 = 0x7f060124;
        @ColorRes
        public static final int material_blue_grey_950 = 0x7f060125;
        @ColorRes
        public static final int material_deep_teal_200 = 0x7f060126;
        @ColorRes
        public static final int material_deep_teal_500 = 0x7f060127;
        @ColorRes
        public static final int material_grey_100 = 0x7f060128;
        @ColorRes
        public static final int material_grey_300 = 0x7f060129;
        @ColorRes
        public static final int material_grey_50 = 0x7f06012a;
        @ColorRes
        public static final int material_grey_600 = 0x7f06012b;
        @ColorRes
        public static final int material_grey_800 = 0x7f06012c;
        @ColorRes
        public static final int material_grey_850 = 0x7f06012d;
        @ColorRes
        public static final int material_grey_900 = 0x7f06012e;
        @ColorRes
        public static final int mine_bg_1 = 0x7f06012f;
        @ColorRes
        public static final int mine_bg_2 = 0x7f060130;
        @ColorRes
        public static final int mine_bindphone = 0x7f060131;
        @ColorRes
        public static final int mine_blue = 0x7f060132;
        @ColorRes
        public static final int mine_carer = 0x7f060133;
        @ColorRes
        public static final int mine_color_000000 = 0x7f060134;
        /**
         * mine_color_00000000 comes after mine_color_000000 because a string that is a prefix of
         * another sorts first. The same rule puts whiter before whiter_10 and white before
         * white_10.
         */
        @ColorRes
        public static final int mine_color_00000000 = 0x7f060135;
        @ColorRes
        public static final int mine_color_030303 = 0x7f060136;
        /**
         * Uppercase hex digits in names sort by character code, so mine_color_18A06F (0x137) comes
         * before mine_color_1FC88B (0x138), since '8' is below 'F'. Changing the case of a name
         * could move it in the order.
         */
        @ColorRes
        public static final int mine_color_18A06F = 0x7f060137;
        @ColorRes
        public static final int mine_color_1FC88B = 0x7f060138;
        @ColorRes
        public static final int mine_color_33000000 = 0x7f060139;
        @ColorRes
        public static final int mine_color_333333 = 0x7f06013a;
        @ColorRes
        public static final int mine_color_999999 = 0x7f06013b;
        @ColorRes
        public static final int mine_color_AFB8BD = 0x7f06013c;
        @ColorRes
        public static final int mine_color_CCCCCC = 0x7f06013d;
        @ColorRes
        public static final int mine_color_EDEDED = 0x7f06013e;
        @ColorRes
        public static final int mine_color_F6F6F6 = 0x7f06013f;
        @ColorRes
        public static final int mine_color_FF3838 = 0x7f060140;
        @ColorRes
        public static final int mine_color_FFFFFF = 0x7f060141;
        @ColorRes
        public static final int mine_message = 0x7f060142;
        @ColorRes
        public static final int mine_myinfo = 0x7f060143;
        @ColorRes
        public static final int mine_setting = 0x7f060144;
        @ColorRes
        public static final int mine_vip = 0x7f060145;
        @ColorRes
        public static final int msg_read_color = 0x7f060146;
        /**
         * mtrl_bottom_nav_colored_item_tint sorts before mtrl_bottom_nav_item_tint since 'c' is
         * below 'i'. The two take entries 0x147 and 0x148.
         */
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060147;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 0x7f060148;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 0x7f060149;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 0x7f06014a;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 0x7f06014b;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 0x7f06014c;
        /**
         * mtrl_btn_text_btn_ripple_color precedes mtrl_btn_text_color_disabled at the first
         * differing letter, 'b' against 'c', not by length.
         */
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f06014d;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 0x7f06014e;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 0x7f06014f;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 0x7f060150;
        @ColorRes
        public static final int mtrl_chip_background_color = 0x7f060151;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 0x7f060152;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 0x7f060153;
        @ColorRes
        public static final int mtrl_chip_text_color = 0x7f060154;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 0x7f060155;
        @ColorRes
        public static final int mtrl_scrim_color = 0x7f060156;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 0x7f060157;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 0x7f060158;
        /**
         * mtrl_tabs_icon_color_selector_colored follows mtrl_tabs_icon_color_selector for the same
         * prefix rule, at consecutive entries 0x158 and 0x159.
         */
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060159;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06015a;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 0x7f06015b;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 0x7f06015c;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f06015d;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 0x7f06015e;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06015f;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060160;
        @ColorRes
        public static final int nav_tv_normal = 0x7f060161;
        @ColorRes
        public static final int nav_tv_select = 0x7f060162;
        @ColorRes
        public static final int navi_textcolor_selector = 0x7f060163;
        @ColorRes
        public static final int notification_action_color_filter = 0x7f060164;
        @ColorRes
        public static final int notification_icon_bg_color = 0x7f060165;
        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f060166;
        @ColorRes
        public static final int option_down = 0x7f060167;
        @ColorRes
        public static final int option_up = 0x7f060168;
        @ColorRes
        public static final int orange_f66e02 = 0x7f060169;
        @ColorRes
        public static final int possible_result_points = 0x7f06016a;
        @ColorRes
        public static final int primary_dark_material_dark = 0x7f06016b;
        @ColorRes
        public static final int primary_dark_material_light = 0x7f06016c;
        @ColorRes
        public static final int primary_material_dark = 0x7f06016d;
        @ColorRes
        public static final int primary_material_light = 0x7f06016e;
        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f06016f;
        @ColorRes
        public static final int primary_text_default_material_light = 0x7f060170;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f060171;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f060172;
        @ColorRes
        public static final int ptt_transparent_bg = 0x7f060173;
        @ColorRes
        public static final int record_bg_n = 0x7f060174;
        @ColorRes
        public static final int record_bg_s = 0x7f060175;
        @ColorRes
        public static final int record_text_n = 0x7f060176;
        @ColorRes
        public static final int record_text_s = 0x7f060177;
        /**
         * Names are ordered as text, not as numbers. red_1 is followed by red_10 through red_16
         * and only then red_2, because '0' sorts before '_'. Renumbering these to match the suffix
         * digits would break the one-per-step sequence.
         */
        @ColorRes
        public static final int red_1 = 0x7f060178;
        @ColorRes
        public static final int red_10 = 0x7f060179;
        @ColorRes
        public static final int red_11 = 0x7f06017a;
        @ColorRes
        public static final int red_12 = 0x7f06017b;
        @ColorRes
        public static final int red_13 = 0x7f06017c;
        @ColorRes
        public static final int red_14 = 0x7f06017d;
        @ColorRes
        public static final int red_15 = 0x7f06017e;
        @ColorRes
        public static final int red_16 = 0x7f06017f;
        /**
         * red_2 lands at 0x180, right after red_16 at 0x17f. The suffixes 2 to 9 continue from
         * there up to red_9 at 0x187.
         */
        @ColorRes
        public static final int red_2 = 0x7f060180;
        @ColorRes
        public static final int red_3 = 0x7f060181;
        @ColorRes
        public static final int red_4 = 0x7f060182;
        @ColorRes
        public static final int red_5 = 0x7f060183;
        @ColorRes
        public static final int red_6 = 0x7f060184;
        @ColorRes
        public static final int red_7 = 0x7f060185;
        @ColorRes
        public static final int red_8 = 0x7f060186;
        @ColorRes
        public static final int red_9 = 0x7f060187;
        @ColorRes
        public static final int red_e11d1d = 0x7f060188;
        @ColorRes
        public static final int red_ed0404 = 0x7f060189;
        @ColorRes
        public static final int red_f01627 = 0x7f06018a;
        @ColorRes
        public static final int red_f30b0b = 0x7f06018b;
        @ColorRes
        public static final int red_f43636 = 0x7f06018c;
        @ColorRes
        public static final int register_background = 0x7f06018d;
        @ColorRes
        public static final int result_minor_text = 0x7f06018e;
        @ColorRes
        public static final int result_points = 0x7f06018f;
        @ColorRes
        public static final int result_text = 0x7f060190;
        @ColorRes
        public static final int result_view = 0x7f060191;
        @ColorRes
        public static final int ripple_material_dark = 0x7f060192;
        @ColorRes
        public static final int ripple_material_light = 0x7f060193;
        @ColorRes
        public static final int road_color_green = 0x7f060194;
        @ColorRes
        public static final int road_color_red = 0x7f060195;
        @ColorRes
        public static final int scan_popbgcolor_tranblack = 0x7f060196;
        @ColorRes
        public static final int scan_text_white = 0x7f060197;
        @ColorRes
        public static final int scancolor = 0x7f060198;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f060199;
        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f06019a;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f06019b;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f06019c;
        @ColorRes
        public static final int section_item_txt = 0x7f06019d;
        @ColorRes
        public static final int set_default_color = 0x7f06019e;
        @ColorRes
        public static final int shangrui_blue_text_46 = 0x7f06019f;
        @ColorRes
        public static final int shangrui_blue_text_8 = 0x7f0601a0;
        @ColorRes
        public static final int shangrui_grey_text = 0x7f0601a1;
        @ColorRes
        public static final int shangrui_grey_text_6 = 0x7f0601a2;
        @ColorRes
        public static final int shangrui_grey_text_8 = 0x7f0601a3;
        @ColorRes
        public static final int shangrui_main_page_background = 0x7f0601a4;
        @ColorRes
        public static final int sm_bg_gray = 0x7f0601a5;
        @ColorRes
        public static final int sm_text_deeper_gray = 0x7f0601a6;
        @ColorRes
        public static final int sm_text_gray = 0x7f0601a7;
        @ColorRes
        public static final int sm_text_green = 0x7f0601a8;
        @ColorRes
        public static final int status_text = 0x7f0601a9;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f0601aa;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f0601ab;
        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f0601ac;
        @ColorRes
        public static final int switch_thumb_material_light = 0x7f0601ad;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f0601ae;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f0601af;
        @ColorRes
        public static final int switchbtn_back_color = 0x7f0601b0;
        @ColorRes
        public static final int tab_indicator = 0x7f0601b1;
        @ColorRes
        public static final int text_black = 0x7f0601b2;
        @ColorRes
        public static final int text_blue = 0x7f0601b3;
        @ColorRes
        public static final int text_blue_title = 0x7f0601b4;
        @ColorRes
        public static final int text_disable = 0x7f0601b5;
        @ColorRes
        public static final int text_gray = 0x7f0601b6;
        @ColorRes
        public static final int text_orange = 0x7f0601b7;
        @ColorRes
        public static final int text_pink = 0x7f0601b8;
        @ColorRes
        public static final int text_white = 0x7f0601b9;
        @ColorRes
        public static final int text_yellow = 0x7f0601ba;
        @ColorRes
        public static final int text_yellow_p = 0x7f0601bb;
        @ColorRes
        public static final int textcolor = 0x7f0601bc;
        @ColorRes
        public static final int tint_blue = 0x7f0601bd;
        @ColorRes
        public static final int title_color = 0x7f0601be;
        @ColorRes
        public static final int title_desc_color = 0x7f0601bf;
        @ColorRes
        public static final int tooltip_background_dark = 0x7f0601c0;
        @ColorRes
        public static final int tooltip_background_light = 0x7f0601c1;
        @ColorRes
        public static final int translucent_background = 0x7f0601c2;
        @ColorRes
        public static final int transparent = 0x7f0601c3;
        @ColorRes
        public static final int transparent_background = 0x7f0601c4;
        @ColorRes
        public static final int transparent_dialog = 0x7f0601c5;
        @ColorRes
        public static final int unbind_color = 0x7f0601c6;
        @ColorRes
        public static final int viewfinder_laser = 0x7f0601c7;
        @ColorRes
        public static final int viewfinder_mask = 0x7f0601c8;
        @ColorRes
        public static final int white = 0x7f0601c9;
        /**
         * white_10 (0x1ca) sorts before white_ffffff (0x1cb) because '1' is below 'f'. Both sit
         * between white and whiter, because '_' is below 'r'.
         */
        @ColorRes
        public static final int white_10 = 0x7f0601ca;
        @ColorRes
        public static final int white_ffffff = 0x7f0601cb;
        @ColorRes
        public static final int whiter = 0x7f0601cc;
        @ColorRes
        public static final int whiter_10 = 0x7f0601cd;
        @ColorRes
        public static final int whiter_20 = 0x7f0601ce;
        @ColorRes
        public static final int whiter_30 = 0x7f0601cf;
        @ColorRes
        public static final int whiter_40 = 0x7f0601d0;
        @ColorRes
        public static final int whiter_50 = 0x7f0601d1;
        @ColorRes
        public static final int whiter_60 = 0x7f0601d2;
        @ColorRes
        public static final int whiter_70 = 0x7f0601d3;
        @ColorRes
        public static final int whiter_80 = 0x7f0601d4;
        @ColorRes
        public static final int whiter_90 = 0x7f0601d5;
        @ColorRes
        public static final int yellow_1 = 0x7f0601d6;
        @ColorRes
        public static final int yellow_2 = 0x7f0601d7;
        @ColorRes
        public static final int yellow_3 = 0x7f0601d8;
        @ColorRes
        public static final int yellow_4 = 0x7f0601d9;
        @ColorRes
        public static final int yellow_5 = 0x7f0601da;
        @ColorRes
        public static final int yellow_6 = 0x7f0601db;
        @ColorRes
        public static final int yellow_7 = 0x7f0601dc;
        @ColorRes
        public static final int yellow_8 = 0x7f0601dd;
    }

    /**
     * Boolean ids use type byte 0x05, so they can never equal a color id (0x06) or an attribute id
     * (0x04), even with the same entry number. Entries in this class start at 0 and run to 3.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
        /**
         * The mtrl_ entry sorts after all abc_ entries, so it takes the last slot, 0x7f050003. The
         * four bool ids are contiguous, 0x7f050000 through 0x7f050003.
         */
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 0x7f050003;
    }

    /**
     * Attribute ids use type byte 0x04. Entries here begin at 0 and rise one per field in name
     * order up to 0x52 (82).
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 0x7f040000;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040001;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040002;
        @AttrRes
        public static final int actionBarSize = 0x7f040003;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040004;
        @AttrRes
        public static final int actionBarStyle = 0x7f040005;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040006;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTheme = 0x7f040009;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000a;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000b;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000c;
        @AttrRes
        public static final int actionLayout = 0x7f04000d;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04000e;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f04000f;
        @AttrRes
        public static final int actionModeBackground = 0x7f040010;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040011;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040012;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040013;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040014;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040017;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040018;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001a;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001b;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001c;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04001d;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04001e;
        @AttrRes
        public static final int actionProviderClass = 0x7f04001f;
        @AttrRes
        public static final int actionViewClass = 0x7f040020;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040021;
        /**
         * actualImageScaleType follows activityChooserViewStyle because "actu" sorts after "acti".
         * The ad_marker_ fields follow both because 'd' is above 'c'.
         */
        @AttrRes
        public static final int actualImageScaleType = 0x7f040022;
        @AttrRes
        public static final int actualImageUri = 0x7f040023;
        @AttrRes
        public static final int ad_marker_color = 0x7f040024;
        @AttrRes
        public static final int ad_marker_width = 0x7f040025;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040026;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040027;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040028;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040029;
        /**
         * Underscore (0x5F) sorts below lowercase letters. That puts every ali_sdk_ field, 0x2a
         * through 0x45, before alignContent at 0x46, though both share the "ali" prefix.
         */
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_fill_password_text = 0x7f04002a;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_fill_password_text_color = 0x7f04002b;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_hint = 0x7f04002c;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_historyViewId = 0x7f04002d;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_inputType = 0x7f04002e;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_input_box_clear_btn_color = 0x7f04002f;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_input_maxLength = 0x7f040030;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_leftIconText = 0x7f040031;
        /**
         * The login_oauth_N_bg fields take consecutive entries 0x32 to 0x36 in suffix order. With
         * only single-digit suffixes, text order and numeric order agree.
         */
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_1_bg = 0x7f040032;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_2_bg = 0x7f040033;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_3_bg = 0x7f040034;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_4_bg = 0x7f040035;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_5_bg = 0x7f040036;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_plateform = 0x7f040037;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_text_color = 0x7f040038;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_oauth_text_text_color = 0x7f040039;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 0x7f04003a;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_register_text_color = 0x7f04003b;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_login_reset_password_text_color = 0x7f04003c;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_main_bg = 0x7f04003d;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_next_step_bg = 0x7f04003e;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_send_sms_code_color = 0x7f04003f;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_storeKey = 0x7f040040;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_title_bar_back_text_color = 0x7f040041;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_title_bar_bg = 0x7f040042;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_title_bar_text_color = 0x7f040043;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_title_bar_title = 0x7f040044;
        @AttrRes
        public static final int ali_sdk_openaccount_attrs_title_bar_visibility = 0x7f040045;
        /**
         * alignContent and alignItems sit at 0x46 and 0x47. 'C' sorts below 'I', so the mixed-case
         * names stay in character order.
         */
        @AttrRes
        public static final int alignContent = 0x7f040046;
        @AttrRes
        public static final int alignItems = 0x7f040047;
        @AttrRes
        public static final int allowStacking = 0x7f040048;
        /**
         * aloadview2_ fields come after allowStacking because 'o' is above 'l' in the second
         * letter. Their entries run 0x49 through 0x52, the last in this class.
         */
        @AttrRes
        public static final int aloadview2_errorBackground = 0x7f040049;
        @AttrRes
        public static final int aloadview2_errorIcon = 0x7f04004a;
        @AttrRes
        public static final int aloadview2_errorIconSize = 0x7f04004b;
        @AttrRes
        public static final int aloadview2_errorTipText = 0x7f04004c;
        @AttrRes
        public static final int aloadview2_errorTipTextColor = 0x7f04004d;
        @AttrRes
        public static final int aloadview2_errorTipTextSize = 0x7f04004e;
        @AttrRes
        public static final int aloadview2_loadBackground = 0x7f04004f;
        @AttrRes
        public static final int aloadview2_loadingIcon = 0x7f040050;
        @AttrRes
        public static final int aloadview2_loadingIconSize = 0x7f040051;
        @AttrRes
        public static final int aloadview2_loadingTipText = 0x7f040052;
        /**
         * Because every field here is a static final int initialised with a literal, it is a
         * compile-time constant. Javac copies the value into each class that reads it, so a
         * changed value only reaches callers once they are recompiled. The same rule lets these
         * fields serve as annotation arguments and switch case labels, which a non-final field
         * could not.
         */
        @android.support.annotation.AttrRes
        public static final int aloadview2_loadingTipTextColor = 0x7f040053;
        @android.support.annotation.AttrRes
        public static final int aloadview2_loadingTipTextSize = 0x7f040054;
        @android.support.annotation.AttrRes
        public static final int aloadview2_retryBackground = 0x7f040055;
        @android.support.annotation.AttrRes
        public static final int aloadview2_retryText = 0x7f040056;
        @android.support.annotation.AttrRes
        public static final int aloadview2_retryTextColor = 0x7f040057;
        @android.support.annotation.AttrRes
        public static final int aloadview2_retryTextSize = 0x7f040058;
        /**
         * Short names such as alpha, color, font and height sit in the same flat namespace as the
         * prefixed ones. The name alone is the key, so no two fields in this class may share a
         * name, whatever prefix they lack.
         */
        @android.support.annotation.AttrRes
        public static final int alpha = 0x7f040059;
        @android.support.annotation.AttrRes
        public static final int alphabeticModifiers = 0x7f04005a;
        @android.support.annotation.AttrRes
        public static final int arrowHeadLength = 0x7f04005b;
        @android.support.annotation.AttrRes
        public static final int arrowShaftLength = 0x7f04005c;
        @android.support.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04005d;
        @android.support.annotation.AttrRes
        public static final int autoSizeMaxTextSize = 0x7f04005e;
        @android.support.annotation.AttrRes
        public static final int autoSizeMinTextSize = 0x7f04005f;
        @android.support.annotation.AttrRes
        public static final int autoSizePresetSizes = 0x7f040060;
        @android.support.annotation.AttrRes
        public static final int autoSizeStepGranularity = 0x7f040061;
        @android.support.annotation.AttrRes
        public static final int autoSizeTextType = 0x7f040062;
        @android.support.annotation.AttrRes
        public static final int auto_show = 0x7f040063;
        @android.support.annotation.AttrRes
        public static final int awv_centerTextColor = 0x7f040064;
        @android.support.annotation.AttrRes
        public static final int awv_dividerTextColor = 0x7f040065;
        @android.support.annotation.AttrRes
        public static final int awv_initialPosition = 0x7f040066;
        @android.support.annotation.AttrRes
        public static final int awv_isLoop = 0x7f040067;
        @android.support.annotation.AttrRes
        public static final int awv_itemsVisibleCount = 0x7f040068;
        @android.support.annotation.AttrRes
        public static final int awv_lineSpace = 0x7f040069;
        @android.support.annotation.AttrRes
        public static final int awv_outerTextColor = 0x7f04006a;
        @android.support.annotation.AttrRes
        public static final int awv_scaleX = 0x7f04006b;
        @android.support.annotation.AttrRes
        public static final int awv_textsize = 0x7f04006c;
        @android.support.annotation.AttrRes
        public static final int back_color = 0x7f04006d;
        @android.support.annotation.AttrRes
        public static final int back_width = 0x7f04006e;
        @android.support.annotation.AttrRes
        public static final int background = 0x7f04006f;
        @android.support.annotation.AttrRes
        public static final int backgroundImage = 0x7f040070;
        @android.support.annotation.AttrRes
        public static final int backgroundSplit = 0x7f040071;
        @android.support.annotation.AttrRes
        public static final int backgroundStacked = 0x7f040072;
        @android.support.annotation.AttrRes
        public static final int backgroundTint = 0x7f040073;
        @android.support.annotation.AttrRes
        public static final int backgroundTintMode = 0x7f040074;
        @android.support.annotation.AttrRes
        public static final int banner_default_image = 0x7f040075;
        @android.support.annotation.AttrRes
        public static final int banner_layout = 0x7f040076;
        @android.support.annotation.AttrRes
        public static final int barLength = 0x7f040077;
        /**
         * The order is plain character order, not case-insensitive or word order. An underscore
         * sorts after every capital letter, which is why bar_height follows barLength here.
         * Likewise border_inside_color follows borderWidthEx.
         */
        @android.support.annotation.AttrRes
        public static final int bar_height = 0x7f040078;
        @android.support.annotation.AttrRes
        public static final int barrierAllowsGoneWidgets = 0x7f040079;
        @android.support.annotation.AttrRes
        public static final int barrierDirection = 0x7f04007a;
        @android.support.annotation.AttrRes
        public static final int behavior_autoHide = 0x7f04007b;
        @android.support.annotation.AttrRes
        public static final int behavior_fitToContents = 0x7f04007c;
        @android.support.annotation.AttrRes
        public static final int behavior_hideable = 0x7f04007d;
        @android.support.annotation.AttrRes
        public static final int behavior_overlapTop = 0x7f04007e;
        @android.support.annotation.AttrRes
        public static final int behavior_peekHeight = 0x7f04007f;
        @android.support.annotation.AttrRes
        public static final int behavior_skipCollapsed = 0x7f040080;
        @android.support.annotation.AttrRes
        public static final int bg = 0x7f040081;
        /**
         * These two names end in Demo but follow the same rules as the rest: a literal int
         * constant, in sorted position, one past its neighbour.
         */
        @android.support.annotation.AttrRes
        public static final int bonePluginAPIDemo = 0x7f040082;
        @android.support.annotation.AttrRes
        public static final int bonePluginUIDemo = 0x7f040083;
        @android.support.annotation.AttrRes
        public static final int borderColor = 0x7f040084;
        @android.support.annotation.AttrRes
        public static final int borderWidth = 0x7f040085;
        @android.support.annotation.AttrRes
        public static final int borderWidthEx = 0x7f040086;
        @android.support.annotation.AttrRes
        public static final int border_inside_color = 0x7f040087;
        @android.support.annotation.AttrRes
        public static final int border_outside_color = 0x7f040088;
        @android.support.annotation.AttrRes
        public static final int border_thickness = 0x7f040089;
        @android.support.annotation.AttrRes
        public static final int borderlessButtonStyle = 0x7f04008a;
        @android.support.annotation.AttrRes
        public static final int bottomAppBarStyle = 0x7f04008b;
        @android.support.annotation.AttrRes
        public static final int bottomNavigationStyle = 0x7f04008c;
        @android.support.annotation.AttrRes
        public static final int bottomSheetDialogTheme = 0x7f04008d;
        @android.support.annotation.AttrRes
        public static final int bottomSheetStyle = 0x7f04008e;
        @android.support.annotation.AttrRes
        public static final int boxBackgroundColor = 0x7f04008f;
        @android.support.annotation.AttrRes
        public static final int boxBackgroundMode = 0x7f040090;
        @android.support.annotation.AttrRes
        public static final int boxCollapsedPaddingTop = 0x7f040091;
        @android.support.annotation.AttrRes
        public static final int boxCornerRadiusBottomEnd = 0x7f040092;
        @android.support.annotation.AttrRes
        public static final int boxCornerRadiusBottomStart = 0x7f040093;
        @android.support.annotation.AttrRes
        public static final int boxCornerRadiusTopEnd = 0x7f040094;
        @android.support.annotation.AttrRes
        public static final int boxCornerRadiusTopStart = 0x7f040095;
        @android.support.annotation.AttrRes
        public static final int boxStrokeColor = 0x7f040096;
        @android.support.annotation.AttrRes
        public static final int boxStrokeWidth = 0x7f040097;
        @android.support.annotation.AttrRes
        public static final int buffered_color = 0x7f040098;
        @android.support.annotation.AttrRes
        public static final int buttonBarButtonStyle = 0x7f040099;
        @android.support.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f04009a;
        @android.support.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f04009b;
        @android.support.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f04009c;
        @android.support.annotation.AttrRes
        public static final int buttonBarStyle = 0x7f04009d;
        @android.support.annotation.AttrRes
        public static final int buttonGravity = 0x7f04009e;
        @android.support.annotation.AttrRes
        public static final int buttonIconDimen = 0x7f04009f;
        @android.support.annotation.AttrRes
        public static final int buttonPanelSideLayout = 0x7f0400a0;
        @android.support.annotation.AttrRes
        public static final int buttonStyle = 0x7f0400a1;
        @android.support.annotation.AttrRes
        public static final int buttonStyleSmall = 0x7f0400a2;
        @android.support.annotation.AttrRes
        public static final int buttonTint = 0x7f0400a3;
        @android.support.annotation.AttrRes
        public static final int buttonTintMode = 0x7f0400a4;
        @android.support.annotation.AttrRes
        public static final int calendar_content_view_id = 0x7f0400a5;
        @android.support.annotation.AttrRes
        public static final int calendar_height = 0x7f0400a6;
        @android.support.annotation.AttrRes
        public static final int calendar_match_parent = 0x7f0400a7;
        @android.support.annotation.AttrRes
        public static final int calendar_padding = 0x7f0400a8;
        @android.support.annotation.AttrRes
        public static final int calendar_show_mode = 0x7f0400a9;
        @android.support.annotation.AttrRes
        public static final int cardBackgroundColor = 0x7f0400aa;
        @android.support.annotation.AttrRes
        public static final int cardCornerRadius = 0x7f0400ab;
        @android.support.annotation.AttrRes
        public static final int cardElevation = 0x7f0400ac;
        @android.support.annotation.AttrRes
        public static final int cardMaxElevation = 0x7f0400ad;
        @android.support.annotation.AttrRes
        public static final int cardPreventCornerOverlap = 0x7f0400ae;
        @android.support.annotation.AttrRes
        public static final int cardUseCompatPadding = 0x7f0400af;
        @android.support.annotation.AttrRes
        public static final int cardViewStyle = 0x7f0400b0;
        @android.support.annotation.AttrRes
        public static final int chainUseRtl = 0x7f0400b1;
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 0x7f0400b2;
        @android.support.annotation.AttrRes
        public static final int checkedChip = 0x7f0400b3;
        @android.support.annotation.AttrRes
        public static final int checkedIcon = 0x7f0400b4;
        @android.support.annotation.AttrRes
        public static final int checkedIconEnabled = 0x7f0400b5;
        @android.support.annotation.AttrRes
        public static final int checkedIconVisible = 0x7f0400b6;
        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 0x7f0400b7;
        @android.support.annotation.AttrRes
        public static final int chipBackgroundColor = 0x7f0400b8;
        @android.support.annotation.AttrRes
        public static final int chipCornerRadius = 0x7f0400b9;
        @android.support.annotation.AttrRes
        public static final int chipEndPadding = 0x7f0400ba;
        @android.support.annotation.AttrRes
        public static final int chipGroupStyle = 0x7f0400bb;
        @android.support.annotation.AttrRes
        public static final int chipIcon = 0x7f0400bc;
        @android.support.annotation.AttrRes
        public static final int chipIconEnabled = 0x7f0400bd;
        @android.support.annotation.AttrRes
        public static final int chipIconSize = 0x7f0400be;
        @android.support.annotation.AttrRes
        public static final int chipIconTint = 0x7f0400bf;
        @android.support.annotation.AttrRes
        public static final int chipIconVisible = 0x7f0400c0;
        @android.support.annotation.AttrRes
        public static final int chipMinHeight = 0x7f0400c1;
        @android.support.annotation.AttrRes
        public static final int chipSpacing = 0x7f0400c2;
        @android.support.annotation.AttrRes
        public static final int chipSpacingHorizontal = 0x7f0400c3;
        @android.support.annotation.AttrRes
        public static final int chipSpacingVertical = 0x7f0400c4;
        @android.support.annotation.AttrRes
        public static final int chipStandaloneStyle = 0x7f0400c5;
        @android.support.annotation.AttrRes
        public static final int chipStartPadding = 0x7f0400c6;
        @android.support.annotation.AttrRes
        public static final int chipStrokeColor = 0x7f0400c7;
        @android.support.annotation.AttrRes
        public static final int chipStrokeWidth = 0x7f0400c8;
        @android.support.annotation.AttrRes
        public static final int chipStyle = 0x7f0400c9;
        @android.support.annotation.AttrRes
        public static final int closeIcon = 0x7f0400ca;
        @android.support.annotation.AttrRes
        public static final int closeIconEnabled = 0x7f0400cb;
        @android.support.annotation.AttrRes
        public static final int closeIconEndPadding = 0x7f0400cc;
        @android.support.annotation.AttrRes
        public static final int closeIconSize = 0x7f0400cd;
        @android.support.annotation.AttrRes
        public static final int closeIconStartPadding = 0x7f0400ce;
        @android.support.annotation.AttrRes
        public static final int closeIconTint = 0x7f0400cf;
        @android.support.annotation.AttrRes
        public static final int closeIconVisible = 0x7f0400d0;
        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 0x7f0400d1;
        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 0x7f0400d2;
        @android.support.annotation.AttrRes
        public static final int collapseIcon = 0x7f0400d3;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = 0x7f0400d4;
        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f0400d5;
        @android.support.annotation.AttrRes
        public static final int color = 0x7f0400d6;
        @android.support.annotation.AttrRes
        public static final int colorAccent = 0x7f0400d7;
        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = 0x7f0400d8;
        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 0x7f0400d9;
        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 0x7f0400da;
        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 0x7f0400db;
        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 0x7f0400dc;
        @android.support.annotation.AttrRes
        public static final int colorError = 0x7f0400dd;
        @android.support.annotation.AttrRes
        public static final int colorPrimary = 0x7f0400de;
        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 0x7f0400df;
        @android.support.annotation.AttrRes
        public static final int colorSecondary = 0x7f0400e0;
        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 0x7f0400e1;
        /**
         * Underscore-prefixed names still obey the same ordering. com_ sorts after
         * colorSwitchThumbNormal because 'l' comes before 'm', and before commitIcon because '_'
         * comes before 'm'. A new name must be placed by this rule to keep the sequence sorted.
         */
        @android.support.annotation.AttrRes
        public static final int com_facebook_auxiliary_view_position = 0x7f0400e2;
        @android.support.annotation.AttrRes
        public static final int com_facebook_confirm_logout = 0x7f0400e3;
        @android.support.annotation.AttrRes
        public static final int com_facebook_foreground_color = 0x7f0400e4;
        @android.support.annotation.AttrRes
        public static final int com_facebook_horizontal_alignment = 0x7f0400e5;
        @android.support.annotation.AttrRes
        public static final int com_facebook_is_cropped = 0x7f0400e6;
        @android.support.annotation.AttrRes
        public static final int com_facebook_login_text = 0x7f0400e7;
        @android.support.annotation.AttrRes
        public static final int com_facebook_logout_text = 0x7f0400e8;
        @android.support.annotation.AttrRes
        public static final int com_facebook_object_id = 0x7f0400e9;
        @android.support.annotation.AttrRes
        public static final int com_facebook_object_type = 0x7f0400ea;
        @android.support.annotation.AttrRes
        public static final int com_facebook_preset_size = 0x7f0400eb;
        @android.support.annotation.AttrRes
        public static final int com_facebook_style = 0x7f0400ec;
        @android.support.annotation.AttrRes
        public static final int com_facebook_tooltip_mode = 0x7f0400ed;
        @android.support.annotation.AttrRes
        public static final int commitIcon = 0x7f0400ee;
        @android.support.annotation.AttrRes
        public static final int constraintSet = 0x7f0400ef;
        @android.support.annotation.AttrRes
        public static final int constraint_referenced_ids = 0x7f0400f0;
        @android.support.annotation.AttrRes
        public static final int content = 0x7f0400f1;
        @android.support.annotation.AttrRes
        public static final int contentDescription = 0x7f0400f2;
        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 0x7f0400f3;
        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = 0x7f0400f4;
        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 0x7f0400f5;
        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 0x7f0400f6;
        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 0x7f0400f7;
        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f0400f8;
        @android.support.annotation.AttrRes
        public static final int contentPadding = 0x7f0400f9;
        @android.support.annotation.AttrRes
        public static final int contentPaddingBottom = 0x7f0400fa;
        @android.support.annotation.AttrRes
        public static final int contentPaddingLeft = 0x7f0400fb;
        @android.support.annotation.AttrRes
        public static final int contentPaddingRight = 0x7f0400fc;
        @android.support.annotation.AttrRes
        public static final int contentPaddingTop = 0x7f0400fd;
        @android.support.annotation.AttrRes
        public static final int contentScrim = 0x7f0400fe;
        @android.support.annotation.AttrRes
        public static final int controlBackground = 0x7f0400ff;
        @android.support.annotation.AttrRes
        public static final int controller_layout_id = 0x7f040100;
        @android.support.annotation.AttrRes
        public static final int coordinatorLayoutStyle = 0x7f040101;
        @android.support.annotation.AttrRes
        public static final int cornerRadius = 0x7f040102;
        @android.support.annotation.AttrRes
        public static final int counterEnabled = 0x7f040103;
        @android.support.annotation.AttrRes
        public static final int counterMaxLength = 0x7f040104;
        @android.support.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040105;
        @android.support.annotation.AttrRes
        public static final int counterTextAppearance = 0x7f040106;
        /**
         * The current_day and current_month names sort ahead of current_value, since 'd' and 'm'
         * precede 'v'. Each is still exactly one above its predecessor.
         */
        @android.support.annotation.AttrRes
        public static final int current_day_lunar_text_color = 0x7f040107;
        @android.support.annotation.AttrRes
        public static final int current_day_text_color = 0x7f040108;
        @android.support.annotation.AttrRes
        public static final int current_month_lunar_text_color = 0x7f040109;
        @android.support.annotation.AttrRes
        public static final int current_month_text_color = 0x7f04010a;
        @android.support.annotation.AttrRes
        public static final int current_value = 0x7f04010b;
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 0x7f04010c;
        @android.support.annotation.AttrRes
        public static final int day_text_size = 0x7f04010d;
        @android.support.annotation.AttrRes
        public static final int debuggable = 0x7f04010e;
        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 0x7f04010f;
        @android.support.annotation.AttrRes
        public static final int default_artwork = 0x7f040110;
        @android.support.annotation.AttrRes
        public static final int default_status = 0x7f040111;
        @android.support.annotation.AttrRes
        public static final int delay_time = 0x7f040112;
        @android.support.annotation.AttrRes
        public static final int dhDrawable1 = 0x7f040113;
        @android.support.annotation.AttrRes
        public static final int dhDrawable2 = 0x7f040114;
        @android.support.annotation.AttrRes
        public static final int dhDrawable3 = 0x7f040115;
        @android.support.annotation.AttrRes
        public static final int dialogCornerRadius = 0x7f040116;
        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 0x7f040117;
        @android.support.annotation.AttrRes
        public static final int dialogTheme = 0x7f040118;
        @android.support.annotation.AttrRes
        public static final int displayOptions = 0x7f040119;
        @android.support.annotation.AttrRes
        public static final int divider = 0x7f04011a;
        @android.support.annotation.AttrRes
        public static final int dividerDrawable = 0x7f04011b;
        @android.support.annotation.AttrRes
        public static final int dividerDrawableHorizontal = 0x7f04011c;
        @android.support.annotation.AttrRes
        public static final int dividerDrawableVertical = 0x7f04011d;
        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 0x7f04011e;
        @android.support.annotation.AttrRes
        public static final int dividerPadding = 0x7f04011f;
        @android.support.annotation.AttrRes
        public static final int dividerVertical = 0x7f040120;
        @android.support.annotation.AttrRes
        public static final int drawableSize = 0x7f040121;
        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 0x7f040122;
        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 0x7f040123;
        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040124;
        @android.support.annotation.AttrRes
        public static final int duration = 0x7f040125;
        @android.support.annotation.AttrRes
        public static final int editTextBackground = 0x7f040126;
        @android.support.annotation.AttrRes
        public static final int editTextColor = 0x7f040127;
        @android.support.annotation.AttrRes
        public static final int editTextStyle = 0x7f040128;
        @android.support.annotation.AttrRes
        public static final int elevation = 0x7f040129;
        @android.support.annotation.AttrRes
        public static final int emptyVisibility = 0x7f04012a;
        @android.support.annotation.AttrRes
        public static final int enforceMaterialTheme = 0x7f04012b;
        @android.support.annotation.AttrRes
        public static final int enforceTextAppearance = 0x7f04012c;
        @android.support.annotation.AttrRes
        public static final int errorEnabled = 0x7f04012d;
        @android.support.annotation.AttrRes
        public static final int errorTextAppearance = 0x7f04012e;
        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f04012f;
        @android.support.annotation.AttrRes
        public static final int expanded = 0x7f040130;
        @android.support.annotation.AttrRes
        public static final int expandedTitleGravity = 0x7f040131;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMargin = 0x7f040132;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginBottom = 0x7f040133;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginEnd = 0x7f040134;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginStart = 0x7f040135;
        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginTop = 0x7f040136;
        @android.support.annotation.AttrRes
        public static final int expandedTitleTextAppearance = 0x7f040137;
        @android.support.annotation.AttrRes
        public static final int fabAlignmentMode = 0x7f040138;
        @android.support.annotation.AttrRes
        public static final int fabCradleMargin = 0x7f040139;
        @android.support.annotation.AttrRes
        public static final int fabCradleRoundedCornerRadius = 0x7f04013a;
        @android.support.annotation.AttrRes
        public static final int fabCradleVerticalOffset = 0x7f04013b;
        @android.support.annotation.AttrRes
        public static final int fabCustomSize = 0x7f04013c;
        @android.support.annotation.AttrRes
        public static final int fabSize = 0x7f04013d;
        @android.support.annotation.AttrRes
        public static final int fadeDuration = 0x7f04013e;
        @android.support.annotation.AttrRes
        public static final int failureImage = 0x7f04013f;
        @android.support.annotation.AttrRes
        public static final int failureImageScaleType = 0x7f040140;
        @android.support.annotation.AttrRes
        public static final int fastScrollEnabled = 0x7f040141;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f040142;
        @android.support.annotation.AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f040143;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f040144;
        @android.support.annotation.AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f040145;
        @android.support.annotation.AttrRes
        public static final int fastforward_increment = 0x7f040146;
        /**
         * The run of fgh-prefixed names is kept together only by sorting, not by any grouping in
         * the code. The same holds for the awv_, calendar_ and chip prefixes. Values still rise by
         * one across the whole run.
         */
        @android.support.annotation.AttrRes
        public static final int fghBackColor = 0x7f040147;
        @android.support.annotation.AttrRes
        public static final int fghBallSpeed = 0x7f040148;
        @android.support.annotation.AttrRes
        public static final int fghBlockHorizontalNum = 0x7f040149;
        @android.support.annotation.AttrRes
        public static final int fghLeftColor = 0x7f04014a;
        @android.support.annotation.AttrRes
        public static final int fghMaskTextBottom = 0x7f04014b;
        @android.support.annotation.AttrRes
        public static final int fghMaskTextSizeBottom = 0x7f04014c;
        @android.support.annotation.AttrRes
        public static final int fghMaskTextSizeTop = 0x7f04014d;
        @android.support.annotation.AttrRes
        public static final int fghMaskTextTop = 0x7f04014e;
        @android.support.annotation.AttrRes
        public static final int fghMaskTextTopPull = 0x7f04014f;
        @android.support.annotation.AttrRes
        public static final int fghMaskTextTopRelease = 0x7f040150;
        @android.support.annotation.AttrRes
        public static final int fghMiddleColor = 0x7f040151;
        @android.support.annotation.AttrRes
        public static final int fghRightColor = 0x7f040152;
        @android.support.annotation.AttrRes
        public static final int fghTextGameOver = 0x7f040153;
        @android.support.annotation.AttrRes
        public static final int fghTextLoading = 0x7f040154;
        @android.support.annotation.AttrRes
        public static final int fghTextLoadingFailed = 0x7f040155;
        @android.support.annotation.AttrRes
        public static final int fghTextLoadingFinished = 0x7f040156;
        @android.support.annotation.AttrRes
        public static final int firstBaselineToTopHeight = 0x7f040157;
        @android.support.annotation.AttrRes
        public static final int flexDirection = 0x7f040158;
        @android.support.annotation.AttrRes
        public static final int flexWrap = 0x7f040159;
        @android.support.annotation.AttrRes
        public static final int floatingActionButtonStyle = 0x7f04015a;
        @android.support.annotation.AttrRes
        public static final int font = 0x7f04015b;
        @android.support.annotation.AttrRes
        public static final int fontFamily = 0x7f04015c;
        @android.support.annotation.AttrRes
        public static final int fontProviderAuthority = 0x7f04015d;
        @android.support.annotation.AttrRes
        public static final int fontProviderCerts = 0x7f04015e;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchStrategy = 0x7f04015f;
        @android.support.annotation.AttrRes
        public static final int fontProviderFetchTimeout = 0x7f040160;
        @android.support.annotation.AttrRes
        public static final int fontProviderPackage = 0x7f040161;
        @android.support.annotation.AttrRes
        public static final int fontProviderQuery = 0x7f040162;
        @android.support.annotation.AttrRes
        public static final int fontStyle = 0x7f040163;
        @android.support.annotation.AttrRes
        public static final int fontVariationSettings = 0x7f040164;
        @android.support.annotation.AttrRes
        public static final int fontWeight = 0x7f040165;
        @android.support.annotation.AttrRes
        public static final int foregroundInsidePadding = 0x7f040166;
        @android.support.annotation.AttrRes
        public static final int front_color1 = 0x7f040167;
        @android.support.annotation.AttrRes
        public static final int front_color2 = 0x7f040168;
        @android.support.annotation.AttrRes
        public static final int front_color3 = 0x7f040169;
        @android.support.annotation.AttrRes
        public static final int front_width = 0x7f04016a;
        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 0x7f04016b;
        @android.support.annotation.AttrRes
        public static final int gesture_mode = 0x7f04016c;
        @android.support.annotation.AttrRes
        public static final int goIcon = 0x7f04016d;
        @android.support.annotation.AttrRes
        public static final int gravity = 0x7f04016e;
        @android.support.annotation.AttrRes
        public static final int headerLayout = 0x7f04016f;
        @android.support.annotation.AttrRes
        public static final int height = 0x7f040170;
        @android.support.annotation.AttrRes
        public static final int helperText = 0x7f040171;
        @android.support.annotation.AttrRes
        public static final int helperTextEnabled = 0x7f040172;
        @android.support.annotation.AttrRes
        public static final int helperTextTextAppearance = 0x7f040173;
        @android.support.annotation.AttrRes
        public static final int hideMotionSpec = 0x7f040174;
        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 0x7f040175;
        @android.support.annotation.AttrRes
        public static final int hideOnScroll = 0x7f040176;
        @android.support.annotation.AttrRes
        public static final int hide_during_ads = 0x7f040177;
        @android.support.annotation.AttrRes
        public static final int hide_on_touch = 0x7f040178;
        @android.support.annotation.AttrRes
        public static final int hint = 0x7f040179;
        @android.support.annotation.AttrRes
        public static final int hintAnimationEnabled = 0x7f04017a;
        @android.support.annotation.AttrRes
        public static final int hintEnabled = 0x7f04017b;
        @android.support.annotation.AttrRes
        public static final int hintTextAppearance = 0x7f04017c;
        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 0x7f04017d;
        @android.support.annotation.AttrRes
        public static final int homeLayout = 0x7f04017e;
        @android.support.annotation.AttrRes
        public static final int hoveredFocusedTranslationZ = 0x7f04017f;
        @android.support.annotation.AttrRes
        public static final int icon = 0x7f040180;
        @android.support.annotation.AttrRes
        public static final int iconEndPadding = 0x7f040181;
        @android.support.annotation.AttrRes
        public static final int iconGravity = 0x7f040182;
        @android.support.annotation.AttrRes
        public static final int iconPadding = 0x7f040183;
        @android.support.annotation.AttrRes
        public static final int iconSize = 0x7f040184;
        @android.support.annotation.AttrRes
        public static final int iconStartPadding = 0x7f040185;
        @android.support.annotation.AttrRes
        public static final int iconTint = 0x7f040186;
        @android.support.annotation.AttrRes
        public static final int iconTintMode = 0x7f040187;
        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 0x7f040188;
        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 0x7f040189;
        @android.support.annotation.AttrRes
        public static final int image_scale_type = 0x7f04018a;
        /**
         * This is the highest value in the class. Each value is one more than the field before it,
         * and fields run in ascending name order with no gaps, so value order matches name order.
         * A field added in the middle would break that link unless every later value shifted by
         * one in step with the resource table.
         */
        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 0x7f04018b;
        /**
         * This is the lowest value in attr. Every later field is this number plus its position in
         * the list, counting from 0. For example, showText is 5 places further on, so 2130969278 +
         * 9 − 4 = 2130969287... more simply, 2130969278 + 9 = 2130969287 is the tenth field,
         * showText.
         */
        public static final int shhText = 2130969278;
        public static final int showAsAction = 2130969279;
        public static final int showController = 2130969280;
        public static final int showCtrl = 2130969281;
        public static final int showDivider = 2130969282;
        public static final int showDividerHorizontal = 2130969283;
        public static final int showDividerVertical = 2130969284;
        public static final int showDividers = 2130969285;
        public static final int showMotionSpec = 2130969286;
        public static final int showText = 2130969287;
        public static final int showTitle = 2130969288;
        public static final int show_buffering = 2130969289;
        public static final int show_shuffle_button = 2130969290;
        public static final int show_timeout = 2130969291;
        public static final int shutter_background_color = 2130969292;
        public static final int singleChoiceItemLayout = 2130969293;
        public static final int singleLine = 2130969294;
        public static final int singleSelection = 2130969295;
        public static final int slv_infoarea_loading_background = 2130969296;
        public static final int slv_infoarea_loading_size = 2130969297;
        public static final int slv_infoarea_tip_background = 2130969298;
        public static final int slv_infoarea_tip_size = 2130969299;
        public static final int slv_loading_icon = 2130969300;
        public static final int slv_loading_icon_size = 2130969301;
        public static final int slv_loadtip_icon = 2130969302;
        public static final int slv_loadtip_icon_size = 2130969303;
        public static final int slv_loadview_location = 2130969304;
        public static final int slv_tip2icon_space = 2130969305;
        public static final int slv_tip_color = 2130969306;
        public static final int slv_tip_text = 2130969307;
        public static final int slv_tip_textsize = 2130969308;
        public static final int slv_tipview_location = 2130969309;
        public static final int snackbarButtonStyle = 2130969310;
        public static final int snackbarStyle = 2130969311;
        public static final int spanCount = 2130969312;
        public static final int spinBars = 2130969313;
        public static final int spinnerDropDownItemStyle = 2130969314;
        public static final int spinnerStyle = 2130969315;
        public static final int splitTrack = 2130969316;
        public static final int srcCompat = 2130969317;
        /**
         * The srl-prefixed names form one unbroken block from 2130969318 to 2130969382, which is
         * 65 consecutive values. No name from another prefix sits between them.
         */
        public static final int srlAccentColor = 2130969318;
        public static final int srlAnimatingColor = 2130969319;
        public static final int srlClassicsSpinnerStyle = 2130969320;
        public static final int srlDisableContentWhenLoading = 2130969321;
        public static final int srlDisableContentWhenRefresh = 2130969322;
        public static final int srlDragRate = 2130969323;
        public static final int srlDrawableArrow = 2130969324;
        public static final int srlDrawableArrowSize = 2130969325;
        public static final int srlDrawableMarginRight = 2130969326;
        public static final int srlDrawableProgress = 2130969327;
        public static final int srlDrawableProgressSize = 2130969328;
        public static final int srlDrawableSize = 2130969329;
        public static final int srlEnableAutoLoadMore = 2130969330;
        public static final int srlEnableClipFooterWhenFixedBehind = 2130969331;
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130969332;
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969333;
        public static final int srlEnableFooterFollowWhenNoMoreData = 2130969334;
        public static final int srlEnableFooterTranslationContent = 2130969335;
        public static final int srlEnableHeaderTranslationContent = 2130969336;
        public static final int srlEnableHorizontalDrag = 2130969337;
        public static final int srlEnableLastTime = 2130969338;
        public static final int srlEnableLoadMore = 2130969339;
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130969340;
        public static final int srlEnableNestedScrolling = 2130969341;
        public static final int srlEnableOverScrollBounce = 2130969342;
        public static final int srlEnableOverScrollDrag = 2130969343;
        public static final int srlEnablePreviewInEditMode = 2130969344;
        public static final int srlEnablePullToCloseTwoLevel = 2130969345;
        public static final int srlEnablePureScrollMode = 2130969346;
        public static final int srlEnableRefresh = 2130969347;
        public static final int srlEnableScrollContentWhenLoaded = 2130969348;
        public static final int srlEnableScrollContentWhenRefreshed = 2130969349;
        public static final int srlEnableTwoLevel = 2130969350;
        public static final int srlFinishDuration = 2130969351;
        public static final int srlFixedFooterViewId = 2130969352;
        public static final int srlFixedHeaderViewId = 2130969353;
        public static final int srlFloorDuration = 2130969354;
        public static final int srlFloorRage = 2130969355;
        public static final int srlFooterHeight = 2130969356;
        public static final int srlFooterInsetStart = 2130969357;
        public static final int srlFooterMaxDragRate = 2130969358;
        public static final int srlFooterTranslationViewId = 2130969359;
        public static final int srlFooterTriggerRate = 2130969360;
        public static final int srlHeaderHeight = 2130969361;
        public static final int srlHeaderInsetStart = 2130969362;
        public static final int srlHeaderMaxDragRate = 2130969363;
        public static final int srlHeaderTranslationViewId = 2130969364;
        public static final int srlHeaderTriggerRate = 2130969365;
        public static final int srlMaxRage = 2130969366;
        public static final int srlNormalColor = 2130969367;
        public static final int srlPrimaryColor = 2130969368;
        public static final int srlReboundDuration = 2130969369;
        public static final int srlRefreshRage = 2130969370;
        public static final int srlTextFailed = 2130969371;
        public static final int srlTextFinish = 2130969372;
        public static final int srlTextLoading = 2130969373;
        public static final int srlTextNothing = 2130969374;
        public static final int srlTextPulling = 2130969375;
        public static final int srlTextRefreshing = 2130969376;
        public static final int srlTextRelease = 2130969377;
        public static final int srlTextSecondary = 2130969378;
        public static final int srlTextSizeTime = 2130969379;
        public static final int srlTextSizeTitle = 2130969380;
        public static final int srlTextTimeMarginTop = 2130969381;
        public static final int srlTextUpdate = 2130969382;
        public static final int stackFromEnd = 2130969383;
        public static final int state_above_anchor = 2130969384;
        public static final int state_collapsed = 2130969385;
        public static final int state_collapsible = 2130969386;
        public static final int state_liftable = 2130969387;
        public static final int state_lifted = 2130969388;
        public static final int statusBarBackground = 2130969389;
        public static final int statusBarScrim = 2130969390;
        public static final int string_title = 2130969391;
        public static final int string_unit = 2130969392;
        public static final int strokeColor = 2130969393;
        public static final int strokeWidth = 2130969394;
        public static final int subMenuArrow = 2130969395;
        public static final int submitBackground = 2130969396;
        public static final int subtitle = 2130969397;
        public static final int subtitleTextAppearance = 2130969398;
        public static final int subtitleTextColor = 2130969399;
        public static final int subtitleTextStyle = 2130969400;
        public static final int suggestionRowLayout = 2130969401;
        public static final int surface_type = 2130969402;
        public static final int switchMinWidth = 2130969403;
        public static final int switchPadding = 2130969404;
        public static final int switchStyle = 2130969405;
        public static final int switchTextAppearance = 2130969406;
        public static final int tabBackground = 2130969407;
        public static final int tabContentStart = 2130969408;
        public static final int tabGravity = 2130969409;
        public static final int tabIconTint = 2130969410;
        public static final int tabIconTintMode = 2130969411;
        public static final int tabIndicator = 2130969412;
        public static final int tabIndicatorAnimationDuration = 2130969413;
        public static final int tabIndicatorColor = 2130969414;
        public static final int tabIndicatorFullWidth = 2130969415;
        public static final int tabIndicatorGravity = 2130969416;
        public static final int tabIndicatorHeight = 2130969417;
        public static final int tabInlineLabel = 2130969418;
        public static final int tabMaxWidth = 2130969419;
        public static final int tabMinWidth = 2130969420;
        public static final int tabMode = 2130969421;
        public static final int tabPadding = 2130969422;
        public static final int tabPaddingBottom = 2130969423;
        public static final int tabPaddingEnd = 2130969424;
        public static final int tabPaddingStart = 2130969425;
        public static final int tabPaddingTop = 2130969426;
        public static final int tabRippleColor = 2130969427;
        public static final int tabSelectedTextColor = 2130969428;
        public static final int tabStyle = 2130969429;
        public static final int tabTextAppearance = 2130969430;
        public static final int tabTextColor = 2130969431;
        public static final int tabTitles = 2130969432;
        public static final int tabUnboundedRipple = 2130969433;
        public static final int textAllCaps = 2130969434;
        public static final int textAppearanceBody1 = 2130969435;
        public static final int textAppearanceBody2 = 2130969436;
        public static final int textAppearanceButton = 2130969437;
        public static final int textAppearanceCaption = 2130969438;
        public static final int textAppearanceHeadline1 = 2130969439;
        public static final int textAppearanceHeadline2 = 2130969440;
        public static final int textAppearanceHeadline3 = 2130969441;
        public static final int textAppearanceHeadline4 = 2130969442;
        public static final int textAppearanceHeadline5 = 2130969443;
        public static final int textAppearanceHeadline6 = 2130969444;
        public static final int textAppearanceLargePopupMenu = 2130969445;
        public static final int textAppearanceListItem = 2130969446;
        public static final int textAppearanceListItemSecondary = 2130969447;
        public static final int textAppearanceListItemSmall = 2130969448;
        public static final int textAppearanceOverline = 2130969449;
        public static final int textAppearancePopupMenuHeader = 2130969450;
        public static final int textAppearanceSearchResultSubtitle = 2130969451;
        public static final int textAppearanceSearchResultTitle = 2130969452;
        public static final int textAppearanceSmallPopupMenu = 2130969453;
        public static final int textAppearanceSubtitle1 = 2130969454;
        public static final int textAppearanceSubtitle2 = 2130969455;
        public static final int textColorAlertDialogListItem = 2130969456;
        public static final int textColorSearchUrl = 2130969457;
        public static final int textEndPadding = 2130969458;
        public static final int textInputStyle = 2130969459;
        public static final int textStartPadding = 2130969460;
        public static final int thPrimaryColor = 2130969461;
        public static final int theme = 2130969462;
        public static final int thickness = 2130969463;
        public static final int thumbTextPadding = 2130969464;
        public static final int thumbTint = 2130969465;
        public static final int thumbTintMode = 2130969466;
        public static final int tickMark = 2130969467;
        public static final int tickMarkTint = 2130969468;
        public static final int tickMarkTintMode = 2130969469;
        public static final int tint = 2130969470;
        public static final int tintMode = 2130969471;
        public static final int title = 2130969472;
        public static final int titleEnabled = 2130969473;
        public static final int titleFontSize = 2130969474;
        public static final int titleMargin = 2130969475;
        public static final int titleMarginBottom = 2130969476;
        public static final int titleMarginEnd = 2130969477;
        public static final int titleMarginStart = 2130969478;
        public static final int titleMarginTop = 2130969479;
        public static final int titleMargins = 2130969480;
        public static final int titleTextAppearance = 2130969481;
        public static final int titleTextColor = 2130969482;
        public static final int titleTextStyle = 2130969483;
        public static final int title_background = 2130969484;
        public static final int title_height = 2130969485;
        public static final int title_textcolor = 2130969486;
        public static final int title_textsize = 2130969487;
        public static final int toolbarId = 2130969488;
        public static final int toolbarNavigationButtonStyle = 2130969489;
        public static final int toolbarStyle = 2130969490;
        public static final int tooltipForegroundColor = 2130969491;
        public static final int tooltipFrameBackground = 2130969492;
        public static final int tooltipText = 2130969493;
        public static final int total_engle = 2130969494;
        public static final int touch_target_height = 2130969495;
        public static final int track = 2130969496;
        public static final int trackTint = 2130969497;
        public static final int trackTintMode = 2130969498;
        public static final int ttcIndex = 2130969499;
        public static final int unplayed_color = 2130969500;
        public static final int useCompatPadding = 2130969501;
        public static final int use_artwork = 2130969502;
        public static final int use_controller = 2130969503;
        public static final int viewAspectRatio = 2130969504;
        public static final int viewInflaterClass = 2130969505;
        public static final int voiceIcon = 2130969506;
        /**
         * The week_ names, and later the year_view_ names, are grouped only because they sort
         * together alphabetically. Nothing in this class links them beyond sharing a prefix.
         */
        public static final int week_background = 2130969507;
        public static final int week_bar_height = 2130969508;
        public static final int week_bar_view = 2130969509;
        public static final int week_line_background = 2130969510;
        public static final int week_line_margin = 2130969511;
        public static final int week_start_with = 2130969512;
        public static final int week_text_color = 2130969513;
        public static final int week_text_size = 2130969514;
        public static final int week_view = 2130969515;
        public static final int week_view_scrollable = 2130969516;
        public static final int windowActionBar = 2130969517;
        public static final int windowActionBarOverlay = 2130969518;
        public static final int windowActionModeOverlay = 2130969519;
        public static final int windowFixedHeightMajor = 2130969520;
        public static final int windowFixedHeightMinor = 2130969521;
        public static final int windowFixedWidthMajor = 2130969522;
        public static final int windowFixedWidthMinor = 2130969523;
        public static final int windowMinWidthMajor = 2130969524;
        public static final int windowMinWidthMinor = 2130969525;
        public static final int windowNoTitle = 2130969526;
        public static final int wshAccentColor = 2130969527;
        public static final int wshPrimaryColor = 2130969528;
        public static final int wshShadowColor = 2130969529;
        public static final int wshShadowRadius = 2130969530;
        public static final int year_view = 2130969531;
        public static final int year_view_background = 2130969532;
        public static final int year_view_current_day_text_color = 2130969533;
        public static final int year_view_day_text_color = 2130969534;
        public static final int year_view_day_text_size = 2130969535;
        public static final int year_view_month_height = 2130969536;
        public static final int year_view_month_margin_bottom = 2130969537;
        public static final int year_view_month_margin_top = 2130969538;
        public static final int year_view_month_text_color = 2130969539;
        public static final int year_view_month_text_size = 2130969540;
        public static final int year_view_padding = 2130969541;
        public static final int year_view_scheme_color = 2130969542;
        public static final int year_view_scrollable = 2130969543;
        public static final int year_view_select_text_color = 2130969544;
        public static final int year_view_week_height = 2130969545;
        public static final int year_view_week_text_color = 2130969546;
        /**
         * This is the highest value in attr: 2130969547 = 0x7F0403CB, which is entry 971 under
         * type byte 0x04. A new value placed after it would keep the one-step sequence at
         * 2130969548.
         */
        public static final int year_view_week_text_size = 2130969547;
    }

    /**
     * The values here start at 2130903040 = 0x7F030000. The type byte is 0x03, not the 0x04 used
     * in attr, so no value in this class matches a value in attr. The entries run from 0 to 35
     * with no gaps, again in alphabetical order, apart from the capitalised names. Those come
     * first because uppercase letters sort before lowercase ones.
     */
    public static final class array {
        /**
         * This is entry 0 of type byte 0x03, the lowest value in the class overall.
         */
        public static final int AlarmFrequencyLevel = 2130903040;
        /**
         * Several names come in pairs, where a name is followed by the same name with "Value"
         * added. Each pair sits on two adjacent values, for example 2130903040 and 2130903041. The
         * two fields are still separate constants, and nothing here makes one depend on the other.
         */
        public static final int AlarmFrequencyLevelValue = 2130903041;
        public static final int DayNightMode = 2130903042;
        public static final int DayNightModeValue = 2130903043;
        public static final int ImageFlipState = 2130903044;
        public static final int ImageFlipStateValue = 2130903045;
        public static final int MotionDetectSensitivity = 2130903046;
        public static final int MotionDetectSensitivityValue = 2130903047;
        public static final int StorageRecordMode = 2130903048;
        public static final int StorageRecordModeValue = 2130903049;
        public static final int StorageStatus = 2130903050;
        public static final int StorageStatusValue = 2130903051;
        public static final int StreamVideoQuality = 2130903052;
        public static final int StreamVideoQualityValue = 2130903053;
        public static final int SubStreamVideoQuality = 2130903054;
        public static final int SubStreamVideoQualityValue = 2130903055;
        public static final int VoiceDetectionSensitivity = 2130903056;
        public static final int VoiceDetectionSensitivityValue = 2130903057;
        /**
         * The lowercase names begin at entry 0x12 = 18, directly after the last "Value" field at
         * 0x11. This confirms that the capitalised names fill entries 0 to 17.
         */
        public static final int beauties = 2130903058;
        public static final int branch_integer_array = 2130903059;
        public static final int branch_string_array = 2130903060;
        public static final int complaint_list = 2130903061;
        public static final int filters = 2130903062;
        public static final int live_quality = 2130903063;
        public static final int lunar_first_of_month = 2130903064;
        public static final int lunar_str = 2130903065;
        public static final int month_string_array = 2130903066;
        public static final int poins_details_types = 2130903067;
        public static final int solar_festival = 2130903068;
        public static final int solar_term = 2130903069;
        public static final int special_festivals = 2130903070;
        public static final int tradition_festival = 2130903071;
        public static final int trunk_integer_array = 2130903072;
        public static final int trunk_string_array = 2130903073;
        public static final int week_string_array = 2130903074;
        /**
         * This is the highest value in array: 2130903075 = 0x7F030023, which is entry 35. That
         * gives 36 fields in total.
         */
        public static final int year_view_week_string_array = 2130903075;
    }
}
