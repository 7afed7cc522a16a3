// Stand-in for the LinkVisual recorder listener (no registry serves it).
package com.aliyun.iotx.linkvisual.media.audio.record;

public interface AudioRecordListener {
    void onRecordStart();

    void onRecordEnd();

    void onBufferReceived(byte[] buffer, int offset, int size);

    void onError(int errorCode, String errorMsg);
}
