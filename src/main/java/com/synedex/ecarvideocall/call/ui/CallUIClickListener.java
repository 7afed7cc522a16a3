/*
 * Receives the call screen's hang-up and mute-toggle button events.
 */
package com.synedex.ecarvideocall.call.ui;

/**
 * 通话界面按钮回调
 */
public interface CallUIClickListener {
    void onCallUIEndCall();

    void onCallSilent(boolean isSilent);
}
