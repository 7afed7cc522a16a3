/*
 * Factory that turns a context, origin, SOS type, request code and handler into an EcarRescueApi.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.Context;
import android.os.Handler;

/**
 * 按 sdk 提供商创建音视频通话
 */
public interface MachineCall {
    EcarRescueApi createCallManager(Context context, String form, int sosType, String sosReqCode, Handler videoHandler);
}
