// Stand-in for Bugly's crash reporting service: on a phone it installs a handler that reports an uncaught exception
// and ends the app's process; in the test JVM that ends every test at once, so here nothing is installed and an
// uncaught exception on a background thread is only printed, as the JVM does by default.
package com.obririx.hzboxbeta.shadows;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CrashReport.class, isInAndroidSdk = false)
public class ShadowCrashReport {

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
