// Stand-in for the Zego AVKit2 SDK (served by no registry): recorded audio (old form).
package com.zego.zegoavkit2.callback;

public interface ZegoAudioRecordCallback {
    void onAudioRecordCallback(byte[] data, int sampleRate, int channelCount, int bitDepth);
}
