/*
 * Picks which EcarRescueApi implementation to build from the provider label in
 * VideoSettingsManager, passing every argument through unchanged.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.Context;
import android.os.Handler;

import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

public class MachineCallImpl implements MachineCall {

    /**
     * Package-private, so only classes in this package, such as MachineCallFactory, can create it.
     */
    MachineCallImpl(){}


    @Override
    public EcarRescueApi createCallManager(Context context, String form, int sosType, String sosReqCode , Handler videoHandler) {
        EcarRescueApi liveObj = null;
        // A String switch compares with equals; a null label throws NullPointerException, and a
        // label matching none of the three cases leaves liveObj null.
        switch (VideoSettingsManager.getInstance().getSdkProvider()){
            case "网易":
                liveObj = new EcarCallNetEaseImpl(context, form, sosType, sosReqCode, videoHandler);
                break;
            case "即构":
                liveObj = new EcarCallZegoImpl(context, form, sosType, sosReqCode, videoHandler);
                break;
            case "腾讯":
                liveObj = new EcarCallTencentImpl(context, form, sosType, sosReqCode, videoHandler);
                break;
        }
        return liveObj;
    }
}
