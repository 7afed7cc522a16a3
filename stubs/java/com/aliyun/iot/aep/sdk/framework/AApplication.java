// Stand-in for the ILOP SDK's application base class (no registry serves it); the app's MyApplication extends it.
package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

public class AApplication extends Application {
}
