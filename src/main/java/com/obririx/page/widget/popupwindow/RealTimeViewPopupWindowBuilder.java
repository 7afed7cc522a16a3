/*
 * Builds a popup window by inflating a fixed settings layout in the constructor and passing it to
 * the inherited builder through view(); nothing else is configured here.
 */
package com.obririx.page.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obririx.hzboxbeta.R;

/**
 * 实时播放-设置
 */
public class RealTimeViewPopupWindowBuilder extends BasePopupWindow.Builder{

    private LayoutInflater layoutInflater;
    public RealTimeViewPopupWindowBuilder(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        View resView = layoutInflater.inflate(R.layout.hz_dvr_setting_popup_window,null);
        view(resView);
    }


}
