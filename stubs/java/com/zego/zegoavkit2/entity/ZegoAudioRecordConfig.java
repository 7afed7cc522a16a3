// Stand-in for the Zego AVKit2 SDK (served by no registry): which audio to record.
package com.zego.zegoavkit2.entity;

public class ZegoAudioRecordConfig {
    public int mask;
    public int sampleRate;
    public int channels;
}
