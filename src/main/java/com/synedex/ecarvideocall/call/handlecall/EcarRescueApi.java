/*
 * Controls one rescue call. startRescue receives the ViewLive list to render into, the toggles
 * switch mic, camera, speaker and torch, and setOnCallListener registers a RescueListener for call
 * state and errors.
 */
package com.synedex.ecarvideocall.call.handlecall;

import com.synedex.ecarvideocall.call.widgets.ViewLive;

import java.util.LinkedList;

/**
 * 手机救援接口
 */
public interface EcarRescueApi {
    void startRescue(LinkedList<ViewLive> mListViewLive);

    void finishRescue();

    void enableMic(boolean enableMic);

    void setFrontCam(boolean enableFrontCamera);

    void enableCamera(boolean enableCamera);

    void enableSpeaker(boolean enableSpeaker);

    void setBuiltInSpeaker(boolean enableBuiltInSpeaker);

    void enableTorch(boolean enableTorch);

    void setOnCallListener(RescueListener rescueListener);
}
