package com.obririx.hzboxbeta;

import android.support.annotation.IdRes;

/**
 * Holds view id numbers as compile-time constants. Every field is a static final int with a
 * literal initializer, so javac copies the number into each class that reads it. A class compiled
 * against an earlier value keeps the old number until it is compiled again, so changing a value
 * here has no effect on code that was not rebuilt.
 */
public final class R2 {
	public static final class id {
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
	}
}
