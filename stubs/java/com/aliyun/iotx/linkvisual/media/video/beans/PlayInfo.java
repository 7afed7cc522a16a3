// Stand-in for the LinkVisual player statistics (no registry serves it). Nothing is decoded, so both stay 0.
package com.aliyun.iotx.linkvisual.media.video.beans;

public class PlayInfo {
    public int bitRate;
    public int frameRate;
}
