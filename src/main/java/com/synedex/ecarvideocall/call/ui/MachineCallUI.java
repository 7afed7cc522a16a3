/*
 * Factory that builds a CallUIManager for an Activity and an SOS request.
 */
package com.synedex.ecarvideocall.call.ui;

import android.app.Activity;

/**
 * 创建视频通话UI
 */
public interface MachineCallUI {
    CallUIManager createCallUIManager(Activity context, String from, int sosType, String sosReqCode);
}
