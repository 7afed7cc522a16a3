// Stand-in for what Retrofit finds on a phone (it looks for the Dalvik VM, and Robolectric runs on the JVM): on
// Android a Call's callback runs on the main thread, so the callbacks that touch views work as they would there.
package com.obririx.hzboxbeta.shadows;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        final Handler main = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable runnable) {
                main.post(runnable);
            }
        };
    }
}
