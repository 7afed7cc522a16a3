/*
 * Every constructor runs init, which adds the SurfaceView and creates this view's own MediaPlayer
 * over the LibVLC instance shared through VlcUtils. playUri binds the surface on first use and
 * starts a new Media, and onSizeChanged keeps VLC's window matched to the view. The player reports
 * events to onEvent, which forwards some of them to the callback. Detaching from the window
 * releases the player for good.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milato.hzsmartapp.util.VlcUtils;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

/**
 * Controller-less LibVLC player on a full-size SurfaceView. It plays one uri and reports time,
 * buffering, the end and errors to a VideoCallback.
 */
public class ExVlcVideoPlayer extends FrameLayout implements MediaPlayer.EventListener {

    private SurfaceView sv_video = null;
    private LibVLC mLibVLC = null;
    private MediaPlayer mediaPlayer = null;
    private VideoCallback callback = null;

    public ExVlcVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public ExVlcVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExVlcVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        sv_video = new SurfaceView(mContext);
        // The surface fills the whole layout, so the video area follows this view's size.
        addView(sv_video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLibVLC = VlcUtils.getInstance().getLibVLC();
        mediaPlayer = new MediaPlayer(mLibVLC);
        // Player events arrive in onEvent below.
        mediaPlayer.setEventListener(this);
    }

    public void setVideoCallback(VideoCallback callback) {
        this.callback = callback;
    }

    /**
     * 播放视频，path 为 uri 字符串
     */
    public void playUri(String path) {
        IVLCVout vout = mediaPlayer.getVLCVout();
        // The surface is attached only once; later calls reuse it and only replace the Media.
        if (!vout.areViewsAttached()) {
            vout.setVideoView(sv_video);
            vout.attachViews();
        }
        Media media = new Media(mLibVLC, Uri.parse(path));
        mediaPlayer.setMedia(media);
        // The local Media is released as soon as it has been handed to the player; each call
        // builds a new one.
        media.release();
        mediaPlayer.play();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // libVLC scales the picture to the window size it is told.
        mediaPlayer.getVLCVout().setWindowSize(w, h);
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Events are dropped until a callback is set, and again if it is set back to null.
        if (callback == null) {
            return;
        }
        if (event.type == MediaPlayer.Event.TimeChanged) {
            // Length and current time are read from the player when the event fires. Event types
            // other than these four are ignored.
            callback.onTimeChange(mediaPlayer.getLength(), mediaPlayer.getTime());
        } else if (event.type == MediaPlayer.Event.Buffering) {
            callback.onVideoBuffering();
        } else if (event.type == MediaPlayer.Event.EndReached) {
            callback.onVideoFinish();
        } else if (event.type == MediaPlayer.Event.EncounteredError) {
            callback.onVideoError();
        }
    }

    /**
     * The player lives as long as the view is on screen; leaving the window stops and releases
     * it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is cleared before stop so that stopping sends no callbacks. init runs only
        // in the constructors, so this view must not be asked to play after detaching.
        mediaPlayer.setEventListener(null);
        mediaPlayer.stop();
        mediaPlayer.getVLCVout().detachViews();
        mediaPlayer.release();
    }
}
