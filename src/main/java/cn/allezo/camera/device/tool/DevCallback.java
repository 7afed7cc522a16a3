package cn.allezo.camera.device.tool;

/**
 * Receives the audio and video frames that MediaClient hands to AVAPIs.
 */
public interface DevCallback {
    void AudioCallback(byte[] bytes_pkg, int bytes_len);

    void VideoCallback(byte[] bytes_pkg, int len, int frameType, int frameNo, int pts, int resolution);
}
