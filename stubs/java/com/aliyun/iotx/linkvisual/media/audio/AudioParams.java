// Stand-in for the LinkVisual audio parameters (no registry serves it).
package com.aliyun.iotx.linkvisual.media.audio;

import android.media.AudioFormat;

public class AudioParams {

    public static final AudioParams AUDIOPARAM_MONO_8K_PCM = new AudioParams(8000, AudioFormat.CHANNEL_IN_MONO, "PCM");
    public static final AudioParams AUDIOPARAM_MONO_8K_G711A = new AudioParams(8000, AudioFormat.CHANNEL_IN_MONO, "G711A");

    public final int sampleRate;
    public final int channelConfig;
    public final String encoding;

    public AudioParams(int sampleRate, int channelConfig, String encoding) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
    }
}
