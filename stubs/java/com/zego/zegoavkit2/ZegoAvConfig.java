// Stand-in for the Zego AVKit2 SDK (served by no registry): capture and encode settings of one quality level.
package com.zego.zegoavkit2;

public class ZegoAvConfig {

    /**
     * Only Low exists here, while the SDK offers several levels; capture and encode sizes share
     * one pair.
     */
    public enum Level {
        Low(320, 240, 15, 300 * 1000);

        final int width;
        final int height;
        final int fps;
        final int bitrate;

        Level(int width, int height, int fps, int bitrate) {
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.bitrate = bitrate;
        }
    }

    private final Level mLevel;

    public ZegoAvConfig(Level level) {
        mLevel = level;
    }

    public int getVideoEncodeResolutionWidth() {
        return mLevel.width;
    }

    public int getVideoEncodeResolutionHeight() {
        return mLevel.height;
    }

    public int getVideoCaptureResolutionWidth() {
        return mLevel.width;
    }

    public int getVideoCaptureResolutionHeight() {
        return mLevel.height;
    }

    public int getVideoFPS() {
        return mLevel.fps;
    }

    public int getVideoBitrate() {
        return mLevel.bitrate;
    }

}
