/*
 * Keeps one shared EcarRescueApi, built lazily under the class lock by MachineCallImpl; only the
 * first call after startup or after destroyCallManager uses its arguments, and later calls get the
 * cached object.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.Context;
import android.os.Handler;

/**
   * 类描述：  音视频工厂类 (管理音视频通话)
 */

public class MachineCallFactory {
    private static EcarRescueApi ecarRescueApi;

    public static final synchronized EcarRescueApi getCallManagerInstance(Context context, String form, int sosType, String sosReqCode , Handler callHandler) {
        // If createCallManager returned null for an unmatched provider, the field stays null and
        // the next call tries again.
        if (ecarRescueApi == null) {
            ecarRescueApi = new MachineCallImpl().createCallManager(context, form, sosType, sosReqCode, callHandler);

        }
        return ecarRescueApi;
    }

    /**
     * 释放全局的 ecarRescueApi，下次获取时重新创建
     */
    public static final synchronized void destroyCallManager(){
        ecarRescueApi = null;
    }
}
