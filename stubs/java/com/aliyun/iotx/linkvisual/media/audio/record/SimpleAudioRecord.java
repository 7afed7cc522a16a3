// Stand-in for the LinkVisual recorder (a microphone device no registry serves): it reports start and end and
// records nothing.
package com.aliyun.iotx.linkvisual.media.audio.record;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;

public class SimpleAudioRecord {

    private AudioRecordListener mListener;
    private boolean isRecording = false;

    public SimpleAudioRecord(int audioSource, AudioParams params) {
    }

    public void setAudioRecordListener(AudioRecordListener listener) {
        mListener = listener;
    }

    /** No recording session exists, so no audio effect can attach to one. */
    public int getAudioSessionId() {
        return 0;
    }

    public void start() {
        if (!isRecording) {
            isRecording = true;
            mListener.onRecordStart();
        }
    }

    public void stop() {
        if (isRecording) {
            isRecording = false;
            mListener.onRecordEnd();
        }
    }
}
