package com.obririx.hzboxbeta;

/**
 * Every field here is a static final int set to a literal, so each one is a compile-time constant.
 * javac copies the value into any class that reads it instead of loading it from here, so a
 * changed value only takes effect in callers that are recompiled. Being constant expressions,
 * these fields can also appear as annotation values and as switch case labels.
 */
public final class R2 {

    /**
     * The values run from 2130969278 to 2130969547 and go up by exactly one per field, in the same
     * alphabetical order as the names. That makes 270 entries with no gaps and no repeated value.
     * Read in hex with Android's package/type/entry layout, the first one is 2130969278 =
     * 0x7F0402BE: package byte 0x7F, type byte 0x04, entry 0x02BE = 702.
     */
    public static final class attr {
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
