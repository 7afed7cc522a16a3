// Stand-in for the Bone container's config table (no registry serves it).
package com.aliyun.alink.sdk.bone.plugins.config;

import java.util.HashMap;
import java.util.Map;

public class BoneConfig {

    private static final Map<String, String> sConfig = new HashMap<>();

    public static void set(String key, String value) {
        sConfig.put(key, value);
    }
}
