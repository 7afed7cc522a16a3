package com.milato.hzsmartapp.support;

import android.view.View;

/**
 * 标题导航回调接口
 *
 */
public interface NaviViewCallback {

    /**
     * 左部点击
     *
     * @param v 点击的 view
     */
    void onLeftClick(View v);

    /**
     * 中部点击
     *
     * @param v 点击的 view
     */
    void onMiddleClick(View v);

    /**
     * 右部点击
     *
     * @param v 点击的 view
     */
    void onRightClick(View v);
}
