// Stand-in for the Zego AVKit2 SDK (a jar plus native engine, served by no registry): the engine's up-calls.
package com.zego.zegoavkit2.callback;

import android.graphics.Bitmap;

import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.entity.ZegoAudioFrame;

import java.nio.ByteBuffer;
import java.util.HashMap;

public interface ZegoLiveCallback_jni {
    void onLoginChannel(String liveChannel, int errorCode);

    void onPublishSucc(String streamID, String liveChannel, HashMap<String, Object> info);

    void onPublishStop(int errorCode, String streamID, String liveChannel);

    void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info);

    void onPlaySucc(String streamID, String liveChannel);

    void onPlayStop(int errorCode, String streamID, String liveChannel);

    void onVideoSizeChanged(String streamID, int width, int height);

    void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex viewIndex);

    void onTakeLocalViewSnapshot(Bitmap bitmap);

    void onCaptureVideoSize(int width, int height);

    void onCaptureVideoFirstFrame();

    void onPlayQualityUpdate(String streamID, ZegoAVKitCommon.StreamQuality quality);

    void onPublishQulityUpdate(String streamID, ZegoAVKitCommon.StreamQuality quality);

    AuxData onAuxCallback(int dataLen);

    int dequeueInputBuffer(int width, int height, int y_stride);

    ByteBuffer getInputBuffer(int index);

    void queueInputBuffer(int index, int channelIdx, int width, int height, int y_stride);

    void onAudioRecordCallback(byte[] data, int sampleRate, int channelCount, int bitDepth, int type);

    void onLiveEvent(int event, HashMap<String, String> info);

    void onDeviceError(String deviceName, int errorCode);

    void onRecvMediaSideInfo(ByteBuffer data, int dataLen);

    void onAVEngineStart();

    void onAVEngineStop();

    ZegoAudioFrame onAudioPrep2(ZegoAudioFrame inFrame);
}
