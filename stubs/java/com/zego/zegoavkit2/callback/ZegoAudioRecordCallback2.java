// Stand-in for the Zego AVKit2 SDK (served by no registry): recorded audio.
package com.zego.zegoavkit2.callback;

public interface ZegoAudioRecordCallback2 {
    void onAudioRecordCallback(byte[] data, int sampleRate, int channelCount, int bitDepth, int type);
}
