// Stand-in for the ILOP SDK's PushManager (no registry serves it). Downstream messages reach the app through
// MobileChannel in these stand-ins, so there is nothing to set up here.
package com.aliyun.iot.aep.sdk;

import android.app.Application;

public class PushManager {

    private static final PushManager sInstance = new PushManager();

    public static PushManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
    }

    public void bindUser() {
    }
}
