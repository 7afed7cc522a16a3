// Stand-in for the ILOP SDK's application base class (no registry serves it); the app's MyApplication extends it.
package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

import standin.StandInSetting;

public class AApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        StandInSetting.apply();
    }
}
