package com.milato.hzsmartapp.support;

/**
 * Events of HwVlcVideoPlayer: the play position on every TimeChanged, and the type of every libVLC
 * event after the view has handled it.
 */
public interface HwVlcCallback {

    /**
     * @param progress 当前播放位置，毫秒
     */
    void onTimeChange(long progress);

    /**
     * @param event MediaPlayer.Event 的 type
     */
    void onStateChange(int event);
}
