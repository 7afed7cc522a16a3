package com.obririx.hzboxbeta;

/**
 * Holder for resource constants. It has no instance state or behaviour, and every member is read
 * through the nested class, as in R2.attr.alpha.
 */
public final class R2 {

	/**
	 * Each field must hold exactly the ID of the attribute with the same name. A wrong value
	 * compiles without complaint, but then looks up a different attribute, or none, at run time.
	 * Two fields sharing one value would also fail in a single switch, because duplicate case
	 * labels are a compile error.
	 */
	public static final class attr {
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
	}

}
