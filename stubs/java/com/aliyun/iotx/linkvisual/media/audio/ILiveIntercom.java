// Stand-in for the LinkVisual intercom interface (no registry serves it).
package com.aliyun.iotx.linkvisual.media.audio;

import com.aliyun.iotx.linkvisual.media.audio.listener.OnAudioBufferReceiveListener;
import com.aliyun.iotx.linkvisual.media.audio.listener.OnAudioParamsChangeListener;
import com.aliyun.iotx.linkvisual.media.audio.listener.OnErrorListener;

public interface ILiveIntercom {
    void setOnAudioParamsChangeListener(OnAudioParamsChangeListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnAudioBufferReceiveListener(OnAudioBufferReceiveListener listener);

    void start(String iotId, AudioParams audioParams);

    void sendAudioBuffer(byte[] buffer, int offset, int size);

    void stop();
}
