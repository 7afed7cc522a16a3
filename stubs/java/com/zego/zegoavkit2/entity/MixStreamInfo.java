// Stand-in for the Zego AVKit2 SDK (served by no registry): one input of a mixed stream (only passed through).
package com.zego.zegoavkit2.entity;

public class MixStreamInfo {
}
