package com.aliyun.iot.ilop.page.scan;

public final class R {
    public static final class drawable {
        public static final int rect_round_white_bg = 2131231592;
        public static final int scan_back_arrow_svg_white = 2131231626;
        public static final int scan_rect_tranblack_bg = 2131231628;
        public static final int scan_backarrow_white = 2131231627;
    }

    public static final class raw {
        public static final int beep = 2131689473;
    }

    public static final class id {
        public static final int textview_resultview_des = 2131297846;
        public static final int scanactivity_back_linearlayout = 2131297705;
        public static final int scan_fragment = 2131297702;
        public static final int scanactivity_topbar_linearlayout = 2131297706;
        public static final int scanactivity_album_textview = 2131297704;
        public static final int imageview_resultview_view = 2131296875;
        public static final int scan_preview_surfaceview = 2131297703;
    }

    public static final class layout {
        public static final int scan_frgment = 2131493323;
        public static final int view_showalbumpic = 2131493377;
        public static final int scan_activity = 2131493322;
    }

    public static final class string {
        public static final int nofoundbarcode = 2131756633;
        public static final int scan_module_name = 2131756939;
        public static final int app_name = 2131755494;
        public static final int ilop_page_scan_type_range_tip = 2131756273;
        public static final int ilop_page_scan_hint_text = 2131756270;
        public static final int ilop_page_scan_nobarcode_in_pic = 2131756271;
        public static final int ilop_page_scan_title = 2131756272;
    }

    public static final class color {
        public static final int result_minor_text = 2131100046;
        public static final int color_white_gray = 2131099831;
        public static final int color_white = 2131099830;
        public static final int scancolor = 2131100056;
        public static final int transparent = 2131100099;
        public static final int result_text = 2131100048;
        public static final int result_view = 2131100049;
        public static final int color_gray = 2131099828;
        public static final int color_tranblack = 2131099829;
        public static final int contents_text = 2131099854;
        public static final int encode_view = 2131099877;
        public static final int possible_result_points = 2131100010;
        public static final int result_points = 2131100047;
        public static final int scan_text_white = 2131100055;
        public static final int status_text = 2131100073;
        public static final int viewfinder_laser = 2131100103;
        public static final int viewfinder_mask = 2131100104;
    }

    public static final class style {
        public static final int AppTheme = 2131820562;
        public static final int ScanAppTheme = 2131820851;
    }
}
