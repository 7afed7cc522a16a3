// Stand-in for the ILOP SDK's bundle manager (no registry serves it). The pages of the vendor's bundles come with
// those bundles, and the app ships none, so the registrar gets an empty page configuration.
package com.aliyun.iot.aep.sdk.framework.bundle;

import android.app.Application;

public class BundleManager {

    public static void init(Application application, IBundleRegister register) {
        register.registerPage(application, new PageConfigure());
    }
}
