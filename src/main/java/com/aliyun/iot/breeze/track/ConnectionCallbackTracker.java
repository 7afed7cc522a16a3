/*
 * Wraps a caller's connection callback so that a "breezeConnect" tracking session, started when
 * the wrapper is built, ends once the link reaches connected (code 0) or disconnected (code -1),
 * after any non-null delegate has heard the change.
 */
package com.aliyun.iot.breeze.track;

import android.bluetooth.BluetoothProfile;

import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;

/**
 * ConnectionCallback
 */
public class ConnectionCallbackTracker implements IBreeze.ConnectionCallback {
    private IBreeze.ConnectionCallback delegate;
    private TrackSession tracker;

    public ConnectionCallbackTracker(IBreeze.ConnectionCallback delegate){
        this.delegate = delegate;

        tracker = new TrackSession("breezeConnect");
        tracker.start();
    }

    @Override
    public void onConnectionStateChange(IBreezeDevice breezeDevice, int newState, int status) {
        if(delegate != null)
            delegate.onConnectionStateChange(breezeDevice, newState, status);

        // Other states, such as connecting, leave the session open, so only a final outcome is
        // recorded.
        if(newState == BluetoothProfile.STATE_CONNECTED)
            tracker.end(0);
        else if(newState == BluetoothProfile.STATE_DISCONNECTED)
            tracker.end(-1);
    }
}
