package com.obririx.hzboxbeta;
import android.support.annotation.IdRes;

/**
 * Nested id constants of R2, each an IdRes resource identifier.
 */
public final class R2 {
    /**
     * Holds only static final int constants, so no instance of it is ever needed. Every value here
     * is a compile-time constant. That lets a name appear as a switch case label or an annotation
     * argument, where a non-constant int would not compile. Java copies each value into any class
     * that refers to it when that class is compiled. If a number here changes, every user has to
     * be recompiled, or it keeps the old value.
     */
    public static final class id {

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
    }
}
