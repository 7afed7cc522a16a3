/*
 * A video view that plays through libVLC into a full-size SurfaceView child. initPlayer builds a
 * Media from a URL or a file, applies the network cache option, creates the MediaPlayer and
 * attaches the surface, but playback starts only when start is called. Player events and video
 * size reports are passed to an OnChangeListener. The stored video size lets changeSurfaceSize
 * keep the aspect ratio. Apart from releasePlayer, the player methods use mediaPlayer without a
 * null check, so they need initPlayer first and cannot follow releasePlayer.
 */
package com.obririx.page.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obririx.utils.LibVLCUtil;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;

/**
 * 基于 libVLC 的视频播放控件，播放网络地址或本地文件，状态通过 OnChangeListener 回调
 */
public class PlayerView extends FrameLayout implements IVLCVout.OnNewVideoLayoutListener, MediaPlayer.EventListener {

    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    /**
     * Milliseconds; read only when a Media is built, so a change affects the next initPlayer call.
     */
    private int netWorkCache = 1500;
    private int videoWidth;
    private int videoHeight;
    private OnChangeListener onChangeListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 网络缓存时长（毫秒），在 initPlayer 之前设置
     */
    public void setNetWorkCache(int netWorkCache) {
        this.netWorkCache = netWorkCache;
    }

    public void initPlayer(String url) {
        // A network address is parsed as a Uri, while the File overload passes a plain absolute
        // path.
        initPlayer(new Media(LibVLCUtil.getLibVLC(null), Uri.parse(url)));
    }

    public void initPlayer(File file) {
        initPlayer(new Media(LibVLCUtil.getLibVLC(null), file.getAbsolutePath()));
    }

    private void initPlayer(Media media) {
        // The leading colon makes this an option of this Media only.
        media.addOption(":network-caching=" + netWorkCache);
        mediaPlayer = new MediaPlayer(LibVLCUtil.getLibVLC(null));
        mediaPlayer.setMedia(media);
        // The local Media reference is released once it has been handed to the player.
        media.release();
        mediaPlayer.setEventListener(this);
        // This attaches the surface only; the caller still has to call start.
        resumePlay();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public boolean isAttachViewsReady() {
        return mediaPlayer.getVLCVout().areViewsAttached();
    }

    /**
     * 把画面挂到控件上，暂停时摘下后再播放前调用
     */
    public void resumePlay() {
        IVLCVout vout = mediaPlayer.getVLCVout();
        // The check stops a second attach when the views are already attached, for example right
        // after initPlayer.
        if (!vout.areViewsAttached()) {
            vout.setVideoView(surfaceView);
            // Passing this registers onNewVideoLayout for size reports.
            vout.attachViews(this);
        }
    }

    public void start() {
        mediaPlayer.play();
    }

    /**
     * @param isDetachViews 是否同时摘下画面（页面不可见时）
     */
    public void pausePlay(boolean isDetachViews) {
        mediaPlayer.pause();
        if (isDetachViews) {
            // After a detach, resumePlay must run before start, or there is no surface to draw on.
            mediaPlayer.getVLCVout().detachViews();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public long getTime() {
        return mediaPlayer.getTime();
    }

    public void setTime(long time) {
        mediaPlayer.setTime(time);
    }

    public void seek(int time) {
        mediaPlayer.setTime(time);
    }

    public long getLength() {
        return mediaPlayer.getLength();
    }

    public void releasePlayer() {
        // The null check makes a repeated release do nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // The views are detached and the listener removed before release, so no callbacks
            // arrive afterwards.
            mediaPlayer.getVLCVout().detachViews();
            mediaPlayer.setEventListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 按给定宽度保持视频比例
     */
    public void changeSurfaceSize(int width) {
        // For a 1920x1080 video and width 1080 this gives 1080*1080/1920 = 607 after integer
        // division. Before any size report, videoWidth is 0 and the 16:9 fallback gives the same
        // 607.
        int height = videoWidth == 0 ? width * 9 / 16 : width * videoHeight / videoWidth;
        changeSurfaceSize(width, height);
    }

    public void changeSurfaceSize(int width, int height) {
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        surfaceView.setLayoutParams(params);
        // Tells libVLC the new output size so it scales to the resized surface.
        mediaPlayer.getVLCVout().setWindowSize(width, height);
    }

    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        // Stores the coded size only; the visible size and the sample aspect ratio are not kept.
        videoWidth = width;
        videoHeight = height;
        if (onChangeListener != null) {
            onChangeListener.onNewLayout();
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (onChangeListener == null) {
            return;
        }
        // Event types not listed here are ignored.
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                onChangeListener.onBuffer(event.getBuffering());
                break;
            case MediaPlayer.Event.Playing:
                onChangeListener.onPlaying();
                break;
            case MediaPlayer.Event.Paused:
                onChangeListener.onPause();
                break;
            case MediaPlayer.Event.EndReached:
                onChangeListener.onEnd();
                break;
            case MediaPlayer.Event.TimeChanged:
                onChangeListener.onTimeChange(event);
                break;
        }
    }

    public interface OnChangeListener {
        void onBuffer(float buffer);

        void onEnd();

        void onNewLayout();

        void onPause();

        void onPlaying();

        void onTimeChange(MediaPlayer.Event event);
    }
}
