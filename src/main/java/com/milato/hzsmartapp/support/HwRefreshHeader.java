package com.milato.hzsmartapp.support;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header, given to every SmartRefreshLayout with setRefreshHeader: a
 * centred spinner shown while the list refreshes.
 */
public class HwRefreshHeader extends LinearLayout implements RefreshHeader {

    public HwRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
    }
}
