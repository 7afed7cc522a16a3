// Stand-in for the Zego AVKit2 SDK (served by no registry): audio pre-processing settings (only passed through).
package com.zego.zegoavkit2.entity;

public class ZegoExtPrepSet {
}
