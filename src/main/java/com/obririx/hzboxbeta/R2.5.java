package com.obririx.hzboxbeta;
import android.support.annotation.IdRes;

/**
 * Holds view id constants under the names used in layouts, so code can refer to a view by name
 * rather than by a raw number. Every field is static final and set from a literal, so each is a
 * compile-time constant. It can appear as an annotation argument or a switch case label. javac
 * copies its value into every class that uses it, so after a value changes here, every class that
 * reads it must be recompiled, or it keeps the old number.
 */
public final class R2 {
  /**
   * Only the id type is declared in this nested class. Each value has 0x7f in its top byte and
   * 0x09 in the next byte, and those two bytes are the same throughout. Only the low 16 bits
   * differ from one field to the next.
   */
  public static final class id {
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

  }
}
