// Stand-in for the Zego AVKit2 SDK (served by no registry): an audio frame (only passed through).
package com.zego.zegoavkit2.entity;

public class ZegoAudioFrame {
}
