/*
 * Contract for the video-call screen. initLayoutView builds the root view, the update methods move
 * it through the calling, talking and hang-up states using WaitorInfoBean data, and
 * getVideoShowView supplies the ViewLive list that EcarRescueApi.startRescue takes.
 */
package com.synedex.ecarvideocall.call.ui;

import android.view.View;

import com.synedex.ecarvideocall.call.websocket.bean.WaitorInfoBean;
import com.synedex.ecarvideocall.call.widgets.ViewLive;

import java.util.LinkedList;

/**
 * 视频通话UI
 */
public interface CallUIManager {
    View initLayoutView();

    void updateCallingUI();

    void updateVideoVisibleUI();

    void updateWaitorInfo(WaitorInfoBean mWaitorInfoBean);

    void updateTalkingUI(WaitorInfoBean mWaitorInfoBean);

    void updateHangonUI();

    void removeCallUI();

    void setOnCallListener(CallUIClickListener callUIListener);

    LinkedList<ViewLive> getVideoShowView();
}
