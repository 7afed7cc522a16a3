package com.milato.hzsmartapp.support;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.milato.hzsmartapp.util.VlcUtils;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * LibVLC player without a view of its own: it renders into a SurfaceView owned by a screen (for
 * example the one of support.VideoView) and reports every libVLC event with the current and total
 * time to a MediaCallback. The screen drives it through its own lifecycle calls.
 */
public class HwVlcMediaPlayer implements MediaPlayer.EventListener {

    private LibVLC mLibVLC = null;
    private MediaPlayer mediaPlayer = null;
    private View mParentView = null;
    private SurfaceView sv_video = null;
    private String mPath = null;
    private MediaCallback callback = null;

    public HwVlcMediaPlayer(Context context) {
        mLibVLC = VlcUtils.getInstance().getLibVLC();
        mediaPlayer = new MediaPlayer(mLibVLC);
        mediaPlayer.setEventListener(this);
    }

    public void setCallback(MediaCallback callback) {
        this.callback = callback;
    }

    /**
     * Binds the video output to the given surface; parent is the container that setSize resizes.
     * Called again after onStop, which detaches the output.
     */
    public void setPlayView(View parent, SurfaceView surfaceView) {
        mParentView = parent;
        sv_video = surfaceView;
        IVLCVout vout = mediaPlayer.getVLCVout();
        if (vout.areViewsAttached()) {
            vout.detachViews();
        }
        vout.setVideoView(sv_video);
        vout.attachViews();
    }

    /**
     * 设置网络视频地址
     */
    public void setSource(String path) {
        mPath = path;
        Media media = new Media(mLibVLC, Uri.parse(path));
        mediaPlayer.setMedia(media);
        media.release();
    }

    /**
     * Gives the container and the libVLC window the size in pixels, e.g. the screen size when the
     * video goes full screen.
     */
    public void setSize(int width, int height) {
        if (mParentView != null) {
            ViewGroup.LayoutParams lp = mParentView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            mParentView.setLayoutParams(lp);
        }
        mediaPlayer.getVLCVout().setWindowSize(width, height);
    }

    public void play() {
        // State 6 is "ended": the media is set again so playback restarts from the beginning.
        if (mediaPlayer.getPlayerState() == 6 && mPath != null) {
            setSource(mPath);
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.play();
        }
    }

    /**
     * 跳转到 percent（0~1）对应的位置
     */
    public void setProgressPercent(float percent) {
        if (mediaPlayer.isSeekable()) {
            mediaPlayer.setPosition(percent);
        }
    }

    public void onPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void onStop() {
        mediaPlayer.stop();
        mediaPlayer.getVLCVout().detachViews();
    }

    public void onDestroy() {
        callback = null;
        mediaPlayer.setEventListener(null);
        mediaPlayer.stop();
        mediaPlayer.getVLCVout().detachViews();
        mediaPlayer.release();
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (callback != null) {
            callback.onMedia(mediaPlayer.getTime(), mediaPlayer.getLength(), event);
        }
    }

    public interface MediaCallback {
        /**
         * @param current 当前时间，毫秒
         * @param max     总时长，毫秒
         */
        void onMedia(long current, long max, MediaPlayer.Event event);
    }
}
