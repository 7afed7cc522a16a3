/*
 * Wraps a caller's response callback so a "breezeSend" tracking session, started when the wrapper
 * is built, ends when the response arrives, after any non-null delegate is notified.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.iot.breeze.api.IBreezeDevice;

/**
 * ResponseCallback
 */
public class ResponseCallbackTracker implements IBreezeDevice.ResponseCallback {
    private IBreezeDevice.ResponseCallback delegate;
    private TrackSession tracker;

    public ResponseCallbackTracker(IBreezeDevice.ResponseCallback delegate) {
        this.delegate = delegate;

        tracker = new TrackSession("breezeSend");
        tracker.start();
    }

    /**
     * Only errCode 1 is remapped to 0; any other code, such as 2, is recorded unchanged.
     */
    @Override
    public void onResponse(int errCode, byte[] response) {
        if (delegate != null)
            delegate.onResponse(errCode, response);

        // code 1 means success and is tracked as 0
        tracker.end(errCode == 1 ? 0 : errCode);
    }
}
