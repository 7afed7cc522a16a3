/*
 * Receives completion and error events that EcarAudioPlayer forwards from its MediaPlayer.
 */
package com.synedex.ecarvideocall.call.audio;

import android.media.MediaPlayer;

/**
 * 音频播放回调
 */
public interface AudioPlayerListner {
    void onError(MediaPlayer mp, int what, int extra);

    void onCompletion(MediaPlayer mp);
}
