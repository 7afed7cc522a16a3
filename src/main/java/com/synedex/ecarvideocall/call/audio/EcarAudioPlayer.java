/*
 * Wraps one MediaPlayer for prompt tones. The constructor picks the audio stream and installs
 * handlers that forward events to whatever listener is set at that moment. setPlayerSrc resets the
 * player, loads a clip, prepares it and starts it. After release the instance must not be used
 * again.
 */
package com.synedex.ecarvideocall.call.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 提示音播放器，每次 setPlayerSrc 播放一段音频，播完或出错时通知 AudioPlayerListner
 */
public class EcarAudioPlayer {
    private MediaPlayer mPlayer;
    private AudioPlayerListner mListener;

    /**
     * @param isVoiceCall true 时用通话音频流播放
     */
    public EcarAudioPlayer(Context context, boolean isVoiceCall) {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(isVoiceCall ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The listener is read when the event fires, so it may be set before or after
                // construction; while it is null, events are dropped.
                if (mListener != null) {
                    mListener.onCompletion(mp);
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mListener != null) {
                    mListener.onError(mp, what, extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
    }

    public void setAudioPlayerListner(AudioPlayerListner listener) {
        mListener = listener;
    }

    public void setPlayerSrc(AssetFileDescriptor aFileDesc) throws Exception {
        // reset returns the player to idle, which makes setDataSource legal even when a previous
        // clip is still playing or has finished.
        mPlayer.reset();
        mPlayer.setDataSource(aFileDesc.getFileDescriptor(), aFileDesc.getStartOffset(), aFileDesc.getLength());
        // The descriptor is closed here, so callers must not reuse it.
        aFileDesc.close();
        // prepare blocks the calling thread until the clip is ready.
        mPlayer.prepare();
        mPlayer.start();
    }

    public void release() {
        mPlayer.release();
    }
}
