/*
 * Builds a popup window whose content is inflated from a fixed settings layout and handed to the
 * inherited builder through view(), which happens right when the builder is created.
 */
package com.obririx.page.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obririx.hzboxbeta.R;

/**
 * A50专用实时设置
 */
public class A50RealTimeViewPopupWindowBuilder extends BasePopupWindow.Builder{

    private LayoutInflater layoutInflater;
    public A50RealTimeViewPopupWindowBuilder(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        View resView = layoutInflater.inflate(R.layout.hz_dvr_a50_setting_popup_window,null);
        view(resView);
    }

}
