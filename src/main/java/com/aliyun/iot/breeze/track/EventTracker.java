/*
 * Records one timed event: start() creates a fresh property map holding the start time, and end()
 * adds the end time and error code, then hands the map to AUserTrack under the event name.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.alink.linksdk.tools.ut.AUserTrack;
import com.aliyun.iot.ble.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * UT统计
 */
public class EventTracker {
    private static final String TAG = EventTracker.class.getSimpleName();
    protected Map<String, String> properties;
    protected String eventName;

    public EventTracker(String eventName) {
        this.eventName = eventName;
    }

    public void start() {
        properties = new HashMap<>();
        properties.put("startTime", String.valueOf(System.currentTimeMillis()));
    }

    public void end(int errorCode) {
        Log.d(TAG, "trackEnd errorCode:" + errorCode + " mUtProperties:" + properties + " mEventName:" + eventName);
        // If start() was never called, end() only logs and records nothing.
        if (properties == null) {
            return;
        }
        properties.put("endTime", String.valueOf(System.currentTimeMillis()));
        properties.put("errorCode", String.valueOf(errorCode));
        AUserTrack.record(eventName, properties);
    }
}
