package com.obririx.hzboxbeta;
import android.support.annotation.IdRes;

/**
 * Holds the view ids as compile-time constants. Since every field is static final with a literal
 * value, javac copies the number into each class that reads it. A change here therefore reaches a
 * caller only when that caller is recompiled too. The same property lets these ids appear in
 * annotation attributes and in switch case labels, where only constant expressions are accepted.
 */
public final class R2 {

  /**
   * One constant per view id. Each value must equal the id that the built resource table gives the
   * view of the same name. If a value here differs from that table, a lookup by it returns some
   * other view, or null when no view in the inflated layout carries that number. Nothing in this
   * class checks the match, so the two must change together.
   */
  public static final class id {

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
  }
}
