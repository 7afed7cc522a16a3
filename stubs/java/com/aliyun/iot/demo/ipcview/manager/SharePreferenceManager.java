// Stand-in for the LinkVisual IPC demo's settings store (a vendor sample no registry serves): the camera settings
// SettingsCtrl read from the device, with listeners told the key of each value that changes.
package com.aliyun.iot.demo.ipcview.manager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SharePreferenceManager {

    public interface OnCallSetListener {
        void onCallSet(String key);
    }

    private static final SharePreferenceManager sInstance = new SharePreferenceManager();
    private final Set<OnCallSetListener> mListeners = new CopyOnWriteArraySet<>();
    private int mStreamVideoQuality = 1;
    private boolean isForceIFrame = false;

    public static SharePreferenceManager getInstance() {
        return sInstance;
    }

    public void registerOnCallSetListener(OnCallSetListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterOnCallSetListener(OnCallSetListener listener) {
        mListeners.remove(listener);
    }

    public int getStreamVideoQuality() {
        return mStreamVideoQuality;
    }

    public Boolean getForceIFrameSwitch() {
        return isForceIFrame;
    }

    void setStreamVideoQuality(int quality) {
        mStreamVideoQuality = quality;
        notifySet("StreamVideoQuality");
    }

    void setForceIFrameSwitch(boolean isForceIFrame) {
        this.isForceIFrame = isForceIFrame;
        notifySet("ForceIFrame");
    }

    private void notifySet(String key) {
        for (OnCallSetListener listener : mListeners) {
            listener.onCallSet(key);
        }
    }
}
