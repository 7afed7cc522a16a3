// Stand-in for the ILOP SDK's EnvConfigure (no registry serves it): a process-wide table of environment values.
package com.aliyun.iot.aep.sdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EnvConfigure {

    private static final Map<String, String> sEnvArgs = new HashMap<>();

    public static void putEnvArg(String key, String value) {
        sEnvArgs.put(key, value);
    }

    public static String getEnvArg(String key) {
        return sEnvArgs.get(key);
    }

    /**
     * The values are already in the table; the extra key set names app values kept in it, and none is added.
     */
    public static void init(Application application, Set<String> spKeySet) {
    }
}
