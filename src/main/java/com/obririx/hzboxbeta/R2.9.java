package com.obririx.hzboxbeta;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Resource id constants of the application, grouped by resource type.
 */
public final class R2 {
	
	/**
	 * Each constant is a static final int set from a literal, so it is a compile-time constant. It
	 * may be used in annotation arguments and switch cases, and the compiler copies the value into
	 * every class that reads it. A changed value here therefore reaches already compiled callers
	 * only once they are rebuilt as well.
	 */
	public static final class drawable {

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

    }
}
