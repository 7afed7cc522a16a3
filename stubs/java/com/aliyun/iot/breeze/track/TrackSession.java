// Stand-in for the Breeze tracker session (part of the vendor module beside the held trackers): one timed event.
package com.aliyun.iot.breeze.track;

public class TrackSession extends EventTracker {

    public TrackSession(String eventName) {
        super(eventName);
    }
}
