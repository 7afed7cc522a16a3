package com.obririx.hzboxbeta;
import android.support.annotation.DimenRes;

/**
 * Holds only constant resource IDs, grouped in nested classes by resource type. References take
 * the form R2.dimen.name. The class is final, so it cannot be subclassed.
 */
public final class R2 {

  /**
   * Every field here is static final and set from an int literal, so each one is a compile-time
   * constant. That lets it appear where Java requires constants, such as annotation arguments and
   * switch case labels. Callers get the number copied into their own class files, so a changed
   * value here only reaches a caller after that caller is recompiled.
   */
  public static final class dimen {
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
  }
}
