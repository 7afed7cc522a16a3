// Stand-in for the Zego AVKit2 SDK (served by no registry): the engine's enums and its stream quality report.
package com.zego.zegoavkit2;

public class ZegoAVKitCommon {

    /**
     * Only the values the app names are listed here; the SDK's own enums have more, such as
     * capture rotations past 0 degrees and other view modes.
     */
    public enum ZegoRemoteViewIndex {
        First(0), Second(1), Third(2);

        public final int code;

        ZegoRemoteViewIndex(int code) {
            this.code = code;
        }
    }

    public enum ZegoVideoViewMode {
        ScaleAspectFill(1);

        public final int code;

        ZegoVideoViewMode(int code) {
            this.code = code;
        }
    }

    public enum ZegoCameraCaptureRotation {
        Rotate_0(0);

        public final int code;

        ZegoCameraCaptureRotation(int code) {
            this.code = code;
        }
    }

    // The app names none of the values below; the engine only reads their codes.
    public enum ZegoFilter {
        ;

        public final int code;

        ZegoFilter(int code) {
            this.code = code;
        }
    }

    public enum ZegoLatencyMode {
        ;

        public final int code;

        ZegoLatencyMode(int code) {
            this.code = code;
        }
    }

    public enum VideoStreamLayer {
        ;

        public final int code;

        VideoStreamLayer(int code) {
            this.code = code;
        }
    }

    public enum VideoEncoderRateControlStrategy {
        ;

        public final int code;

        VideoEncoderRateControlStrategy(int code) {
            this.code = code;
        }
    }

    public enum VideoCodecAvc {
        ;

        public final int code;

        VideoCodecAvc(int code) {
            this.code = code;
        }
    }

    public static class StreamQuality {
        public int quality;
        public double videoFPS;
        public double videoBitrate;
        public double audioBitrate;
        public int rtt;
        public int pktLostRate;
    }
}
