// Stand-in for the Link SDK's usage tracker (no registry serves it). Usage statistics go to the vendor's own
// analytics, which are not rebuilt, so a record is only logged.
package com.aliyun.alink.linksdk.tools.ut;

import android.util.Log;

import java.util.Map;

public class AUserTrack {

    public static void record(String eventName, Map<String, String> properties) {
        Log.d("AUserTrack", eventName + " " + properties);
    }
}
