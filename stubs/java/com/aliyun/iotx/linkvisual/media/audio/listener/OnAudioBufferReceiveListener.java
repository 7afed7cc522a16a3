// Stand-in for the LinkVisual intercom audio listener (no registry serves it).
package com.aliyun.iotx.linkvisual.media.audio.listener;

public interface OnAudioBufferReceiveListener {
    void onAudioBufferRecevie(byte[] buffer, int size);
}
