// Stand-in for the JD smart cloud SDK's entry point (no registry serves it): keeps its settings.
package com.jd.smartcloudmobilesdk.init;

import android.content.Context;

public class JDSmartSDK {

    private static final JDSmartSDK sInstance = new JDSmartSDK();
    private int mServer;
    private boolean isDebug;
    private String mAppKey;

    public static JDSmartSDK getInstance() {
        return sInstance;
    }

    public void setServer(int server) {
        mServer = server;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void init(Context context, String appKey) {
        mAppKey = appKey;
    }
}
