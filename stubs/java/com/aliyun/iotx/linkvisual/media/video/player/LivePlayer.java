// Stand-in for the LinkVisual live player (a native renderer no registry serves). It renders nothing. prepare()
// asks the IoT API (IoTAPIClientImpl) for the data source's live stream:
//   /vision/customer/stream/get, apiVer 2.0.0, iotAuth, params {"iotId","streamType","forceIFrame"}
// A 200 answer reports onPrepared, anything else onError(PlayerException). States reported to the state listener:
// 1 idle, 2 preparing, 3 playing (after start), 4 stopped.
package com.aliyun.iotx.linkvisual.media.video.player;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iotx.linkvisual.devmodel.IPCDevice;
import com.aliyun.iotx.linkvisual.media.video.PlayerException;
import com.aliyun.iotx.linkvisual.media.video.beans.PlayInfo;
import com.aliyun.iotx.linkvisual.media.video.listener.OnErrorListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPlayerStateChangedListener;
import com.aliyun.iotx.linkvisual.media.video.listener.OnPreparedListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the listeners and a state number, and only prepare goes to the network; setSurfaceView,
 * setBufferedFrameCount and the constructor's arguments are ignored here, while the library's
 * player draws the live stream into the given surface.
 */
public class LivePlayer {

    private int mPlayState = 1;
    private Map<String, Object> mDataSource;
    private File mRecordFile;
    private OnErrorListener mOnErrorListener;
    private OnPreparedListener mOnPreparedListener;
    private OnPlayerStateChangedListener mOnPlayerStateChangedListener;

    public LivePlayer(Context context, String appKey, String playerVersion) {
    }

    public void setSurfaceView(GLSurfaceView surfaceView) {
    }

    public void setBufferedFrameCount(int count) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnPlayerStateChangedListener(OnPlayerStateChangedListener listener) {
        mOnPlayerStateChangedListener = listener;
    }

    public void setIPCLiveDataSource(String iotId, int streamType, boolean isEncrypted, int encryptType, Boolean forceIFrame) {
        mDataSource = new HashMap<>();
        mDataSource.put("iotId", iotId);
        mDataSource.put("streamType", streamType);
        mDataSource.put("forceIFrame", forceIFrame);
    }

    public void prepare() {
        setPlayState(2);
        IPCDevice.send("/vision/customer/stream/get", mDataSource, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                reportError(-1, e.toString());
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (mPlayState != 2) {
                    return;
                }
                if (response.getCode() != 200) {
                    reportError(response.getCode(), response.getMessage());
                } else if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
    }

    public void start() {
        setPlayState(3);
    }

    public void stop() {
        setPlayState(4);
    }

    public void release() {
        mPlayState = 1;
    }

    public int getPlayState() {
        return mPlayState;
    }

    public PlayInfo getCurrentPlayInfo() {
        return new PlayInfo();
    }

    /**
     * Only while playing; the file is created and stays as rendered, empty.
     */
    public boolean startRecordingContent(File file) throws IOException {
        if (mPlayState != 3 || !(file.exists() || file.createNewFile())) {
            return false;
        }
        mRecordFile = file;
        return true;
    }

    public boolean stopRecordingContent() {
        boolean isRecording = mRecordFile != null;
        mRecordFile = null;
        return isRecording;
    }

    private void reportError(int code, String message) {
        setPlayState(4);
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(new PlayerException(code, message));
        }
    }

    private void setPlayState(int state) {
        mPlayState = state;
        if (mOnPlayerStateChangedListener != null) {
            mOnPlayerStateChangedListener.onPlayerStateChange(state);
        }
    }
}
