// Stand-in for the device's own runtime where Retrofit 2.9.0 looks for it: Retrofit picks its Android platform (which
// hands call results to the main thread) only when java.vm.name is "Dalvik", which the JVM under Robolectric is not,
// so the app's callbacks would run on OkHttp's threads. Here Retrofit gets the platform it gets on a phone.
package com.obririx.hzboxbeta.shadows;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected static Object findPlatform() throws ClassNotFoundException {
        return ReflectionHelpers.callConstructor(Class.forName("retrofit2.Platform$Android"));
    }
}
