package com.obririx.hzboxbeta;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Each field is a static final int with a constant initializer, so it is a compile-time constant.
 * Java copies such values into every class that reads them, so changing a value here means
 * recompiling all users. Being constants, they can also appear as annotation element values and
 * switch case labels.
 */
public final class R2 {
	/**
	 * Field names here follow Java's string ordering, in which digits sort before uppercase and
	 * uppercase before lowercase. Entry numbers rise with that order. A field inserted mid-list
	 * would shift every later id by one, and the ids already copied into compiled callers would no
	 * longer match.
	 */
	public static final class color {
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
	}
}
