package com.obririx.hzboxbeta;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field here is a compile-time constant (static final int with a literal initializer), so
 * javac copies the value into each class that reads it instead of loading it from this class.
 * After any id changes, every class that references it must be recompiled, or it will keep the old
 * number and resolve whatever resource now sits at that slot.
 */
public final class R2 {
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
  }

  /**
   * Dimen ids use type byte 0x07. This class does not start at entry 0. The first field is entry
   * 0x04e8 = 1256, so only the names that sort last are declared here. The same name-order and
   * consecutive-numbering rules as the color class apply.
   */
  public static final class dimen {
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
}
