// Stand-in for the ILOP SDK's bundle page registrar (no registry serves it).
package com.aliyun.iot.aep.sdk.framework.bundle;

import android.app.Application;

public interface IBundleRegister {
    void registerPage(Application application, PageConfigure pageConfigure);
}
