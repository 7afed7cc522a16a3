// Stand-in for the native Zego AV engine (libzegoavkit, served by no registry): no audio or video moves; it keeps the
// channel, the published and played streams and the device switches, and answers through ZegoLiveCallback_jni in the
// order an engine does: login, then publish and play succeed with the ids passed; logout ends what still runs.
package com.zego.zegoavkit2;

import android.content.Context;
import android.util.Log;

import com.zego.zegoavkit2.callback.ZegoLiveCallback_jni;
import com.zego.zegoavkit2.entity.MixStreamInfo;
import com.zego.zegoavkit2.entity.ZegoExtPrepSet;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZegoAVKitJNI {
    private static ZegoAVKitJNI sInstance;

    private ZegoLiveCallback_jni mCallback;
    private boolean mInited;
    private String mChannel;
    private String mPublishStreamId;
    private final Map<String, Integer> mPlayStreams = new LinkedHashMap<>();
    private boolean mMicOn = true;
    private boolean mSpeakerOn = true;
    private boolean mBuiltInSpeakerOn;
    private boolean mFrontCam = true;
    private boolean mCameraOn = true;
    private boolean mTorchOn;
    private boolean mPreviewing;

    public static synchronized ZegoAVKitJNI getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoAVKitJNI();
        }
        return sInstance;
    }

    public void setZegoLiveCallback_jni(ZegoLiveCallback_jni callback) {
        mCallback = callback;
    }

    /**
     * Loads nothing and reports success with 0, unlike the SDK, which loads the engine's native
     * library from that path.
     */
    public static int ensureSoLoaded(Context context, String soFullPath) {
        return 0;
    }

    public static void logVNotice(String msg) {
        Log.v("ZegoAVKitJNI", msg);
    }

    /**
     * Only a null context fails; appID and appSign are not checked here, while the engine uses
     * them to authorise the app.
     */
    public boolean initAVKit(int appID, byte[] appSign, Context context) {
        mInited = context != null;
        return mInited;
    }

    public boolean unInitAVKit() {
        logoutChannel();
        mInited = false;
        return true;
    }

    /**
     * userId, userName and role are ignored, and onLoginChannel runs on the caller's thread before
     * this returns, whereas the engine answers later from its own thread; mCallback must be set
     * first or this throws.
     */
    public boolean loginChannel(String userId, String userName, String channel, int role) {
        if (!mInited || channel == null) {
            return false;
        }
        mChannel = channel;
        mCallback.onLoginChannel(channel, 0);
        return true;
    }

    public boolean logoutChannel() {
        String channel = mChannel;
        if (channel == null) {
            return false;
        }
        mChannel = null;
        if (mPublishStreamId != null) {
            String streamId = mPublishStreamId;
            mPublishStreamId = null;
            mCallback.onPublishStop(0, streamId, channel);
        }
        List<String> played = new ArrayList<>(mPlayStreams.keySet());
        mPlayStreams.clear();
        for (String streamId : played) {
            mCallback.onPlayStop(0, streamId, channel);
        }
        return true;
    }

    public boolean startPublishWithTitle(String title, String streamID) {
        if (mChannel == null || streamID == null) {
            return false;
        }
        mPublishStreamId = streamID;
        mCallback.onPublishSucc(streamID, mChannel, new HashMap<String, Object>());
        return true;
    }

    /**
     * The mix stream id and the video size are ignored, so the stream is published as a plain one.
     */
    public boolean startPublishMixStream(String title, String streamID, String mixStreamID, int videoWidth, int videoHeight, int flag) {
        return startPublishWithTitle(title, streamID);
    }

    public boolean updateMixStreamConfig(MixStreamInfo[] mixStreamInfoList) {
        return mPublishStreamId != null;
    }

    public boolean stopPublish(int unPublishReason, String extraInfo) {
        boolean wasPublishing = mPublishStreamId != null;
        mPublishStreamId = null;
        return wasPublishing;
    }

    public boolean startPlayStream(String streamID, int viewIndex) {
        if (mChannel == null || streamID == null) {
            return false;
        }
        mPlayStreams.put(streamID, viewIndex);
        mCallback.onPlaySucc(streamID, mChannel);
        return true;
    }

    public boolean stopPlayStream(String streamID) {
        return mPlayStreams.remove(streamID) != null;
    }

    public boolean startPreview() {
        mPreviewing = true;
        return true;
    }

    public boolean stopPreview() {
        mPreviewing = false;
        return true;
    }

    public boolean setFrontCam(boolean front) {
        mFrontCam = front;
        return true;
    }

    public boolean enableCamera(boolean enable) {
        mCameraOn = enable;
        return true;
    }

    public boolean enableMic(boolean enable) {
        mMicOn = enable;
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        mSpeakerOn = enable;
        return true;
    }

    public boolean setBuiltInSpeakerOn(boolean enable) {
        mBuiltInSpeakerOn = enable;
        return true;
    }

    public boolean enableTorch(boolean enable) {
        // The torch is the back camera's light.
        mTorchOn = enable && mCameraOn && !mFrontCam;
        return mTorchOn == enable;
    }

    // What the engine is doing now, for the call's tests to read.
    public String getChannel() {
        return mChannel;
    }

    public String getPublishStreamId() {
        return mPublishStreamId;
    }

    public List<String> getPlayStreamIds() {
        return new ArrayList<>(mPlayStreams.keySet());
    }

    public boolean isMicOn() {
        return mMicOn;
    }

    public boolean isSpeakerOn() {
        return mSpeakerOn;
    }

    public boolean isBuiltInSpeakerOn() {
        return mBuiltInSpeakerOn;
    }

    public boolean isFrontCam() {
        return mFrontCam;
    }

    public boolean isCameraOn() {
        return mCameraOn;
    }

    public boolean isTorchOn() {
        return mTorchOn;
    }

    public boolean isPreviewing() {
        return mPreviewing;
    }

    // There is no picture to take or measure: these answer that nothing was done.
    public boolean takeRemoteViewSnapshot(int viewIndex) {
        return false;
    }

    public boolean takeLocalViewSnapshot() {
        return false;
    }

    public float getCaptureSoundLevel() {
        return 0;
    }

    public float getRemoteSoundLevel(int viewIndex) {
        return 0;
    }

    /**
     * Gives fixed text rather than the engine's version string.
     */
    public String version() {
        return "stand-in";
    }

    /**
     * The active flag is ignored: the result is 0 when any played stream was started on that view
     * index, else -1, and nothing is switched on or off.
     */
    public int activateAudioPlayStream(int viewIndex, boolean active) {
        return mPlayStreams.containsValue(viewIndex) ? 0 : -1;
    }

    public int activateVideoPlayStream(int viewIndex, boolean active) {
        return activateAudioPlayStream(viewIndex, active);
    }

    /**
     * videoLayer is ignored as well.
     */
    public int activateVideoPlayStreamEx(int viewIndex, boolean active, int videoLayer) {
        return activateAudioPlayStream(viewIndex, active);
    }

    // Views, rendering, encoding and logging settings: taken, with nothing to apply them to.
    public void setBusinessType(int businessType) {
    }

    public void setTestEnv(boolean testEnv) {
    }

    public boolean setLogLevel(int logLevel, String logDir, Context context) {
        return true;
    }

    public void uploadLog() {
    }

    public void setVerbose(boolean verbose) {
    }

    public void setExternalRender(boolean externalRender) {
    }

    public boolean setRemoteView(int viewIndex, Object view) {
        return true;
    }

    public boolean setRemoteViewMode(int viewIndex, int mode) {
        return true;
    }

    public boolean setLocalView(Object view) {
        return true;
    }

    public boolean setLocalViewMode(int mode) {
        return true;
    }

    public boolean setVideoEncodeResolution(int width, int height) {
        return true;
    }

    public boolean setVideoCaptureResolution(int width, int height) {
        return true;
    }

    public boolean setVideoFPS(int fps) {
        return true;
    }

    public boolean setVideoBitrate(int bitrate) {
        return true;
    }

    public boolean setBluetoothOn(boolean enable) {
        return true;
    }

    public boolean enableBeautifying(int rate) {
        return true;
    }

    public boolean setFilter(int filter) {
        return true;
    }

    public boolean setPolishStep(float step) {
        return true;
    }

    public boolean setPolishFactor(float factor) {
        return true;
    }

    public boolean setWhitenFactor(float factor) {
        return true;
    }

    public boolean setSharpenFactor(float factor) {
        return true;
    }

    public boolean setCaptureRotation(int rotation) {
        return true;
    }

    public boolean setDisplayRotation(int rotation) {
        return true;
    }

    public boolean setRemoteViewRotation(int rotation, int viewIndex) {
        return true;
    }

    public boolean setLocalViewRotation(int rotation) {
        return true;
    }

    public boolean setAppOrientation(int orientation) {
        return true;
    }

    public boolean enableNoiseSuppress(boolean enable) {
        return true;
    }

    public boolean enableAux(boolean enable) {
        return true;
    }

    public boolean enableAudioRecord(boolean enable) {
        return true;
    }

    public boolean enablePreviewMirror(boolean mirror) {
        return true;
    }

    public boolean enableCaptureMirror(boolean mirror) {
        return true;
    }

    public boolean enableRateControl(boolean enable) {
        return true;
    }

    public void setVideoEncoderRateControlConfig(int strategy, int paramCRF) {
    }

    public boolean setVideoCodecId(int codecId) {
        return true;
    }

    public static void setMediaSideCallback(boolean enable) {
    }

    public static void enableAEC(boolean enable) {
    }

    public static boolean enableSelectedAudioRecord(int mask, int sampleRate, int channels) {
        return true;
    }

    public static boolean setPlayQualityMonitorCycle(int cycle) {
        return true;
    }

    public static void setWaterMarkImagePath(String path) {
    }

    public static void setPreviewWaterMarkRect(int left, int top, int right, int bottom) {
    }

    public static void setPublishWaterMarkRect(int left, int top, int right, int bottom) {
    }

    public static boolean requireHardwareEncoder(boolean require) {
        return true;
    }

    public static boolean requireHardwareDecoder(boolean require) {
        return true;
    }

    /**
     * Counts this stub's three remote view indexes, so it gives 3 rather than the engine's own
     * limit.
     */
    public static int getMaxPlayChannelCount() {
        return ZegoAVKitCommon.ZegoRemoteViewIndex.values().length;
    }

    public static void setCapturePipelineScaleMode(int mode) {
    }

    public static boolean enableAGC(boolean enable) {
        return true;
    }

    public static void setMixStreamOutputAudioConfig(int audioConfig) {
    }

    public static boolean setAudioBitrate(int bitrate) {
        return true;
    }

    public static void enableCheckPoc(boolean check) {
    }

    public static void setMediaSideFlags(boolean flag, boolean withAudio) {
    }

    public static void setLatencyMode(int mode) {
    }

    public static void sendMediaSideInfo(ByteBuffer data, int dataLength, boolean isAudio) {
    }

    public static void setPublishConfig(String targetUrl) {
    }

    public static void setAuxVolume(int ratio) {
    }

    public static void enableDTX(boolean enable) {
    }

    public static void enableVAD(boolean enable) {
    }

    public static void enableTrafficControl(int properties, boolean enable) {
    }

    public static void setMinVideoBitrateForTrafficControl(int minBitrate) {
    }

    public static void setAudioDeviceMode(int mode) {
    }

    public static void setPlayVolume(int volume) {
    }

    public static void setPlayVolume2(int volume, int viewIndex) {
    }

    public static boolean enableLoopback(boolean enable) {
        return true;
    }

    public static void pauseModule(int module) {
    }

    public static void resumeModule(int module) {
    }

    public static void setAudioChannelCount(int count) {
    }

    public static void enableAudioPrep2(boolean enable, ZegoExtPrepSet set) {
    }

    public static void enableAECWhenHeadsetDetected(boolean enable) {
    }

    public static void setConfig(String config) {
    }
}
