// Stand-in for the LinkVisual intercom params listener (no registry serves it).
package com.aliyun.iotx.linkvisual.media.audio.listener;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;

public interface OnAudioParamsChangeListener {
    void onAudioParamsChange(AudioParams params);
}
