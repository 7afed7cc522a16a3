// Stand-in for the LinkVisual intercom (talking to a device, which is not rebuilt). start reports the agreed audio
// parameters to the params listener, or an error when no device is named; sent audio is dropped and the device
// sends none back.
package com.aliyun.iotx.linkvisual.media.audio;

import android.text.TextUtils;

import com.aliyun.iotx.linkvisual.media.audio.listener.OnAudioBufferReceiveListener;
import com.aliyun.iotx.linkvisual.media.audio.listener.OnAudioParamsChangeListener;
import com.aliyun.iotx.linkvisual.media.audio.listener.OnErrorListener;

public class LiveIntercom implements ILiveIntercom {

    private OnAudioParamsChangeListener mOnAudioParamsChangeListener;
    private OnErrorListener mOnErrorListener;

    @Override
    public void setOnAudioParamsChangeListener(OnAudioParamsChangeListener listener) {
        mOnAudioParamsChangeListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnAudioBufferReceiveListener(OnAudioBufferReceiveListener listener) {
    }

    @Override
    public void start(String iotId, AudioParams audioParams) {
        if (TextUtils.isEmpty(iotId)) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(new LiveIntercomException("no device to talk to"));
            }
            return;
        }
        if (mOnAudioParamsChangeListener != null) {
            mOnAudioParamsChangeListener.onAudioParamsChange(audioParams);
        }
    }

    @Override
    public void sendAudioBuffer(byte[] buffer, int offset, int size) {
    }

    @Override
    public void stop() {
    }
}
