/*
 * Wraps a libVLC MediaPlayer in a LinearLayout that inflates its own video surface, play/pause
 * box, seek bar, time labels and orientation toggle, and registers itself as the listener for all
 * of them. setVideoPath binds the player's video output to the SurfaceView and loads a media item.
 * play, pause, stop and seek then drive the player, while onEvent pushes playback state back into
 * the controls and to an optional HwVlcCallback. When libVLC reports a video size, or the surface
 * container's bounds change, updateVideoSurfaces resizes the surface and its parent to fit the
 * current size mode. The onActivity methods detach, reattach, stop and release the player to
 * follow the host Activity's lifecycle.
 */
package com.milato.hzsmartapp.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.LibVLCUtil;
import com.milato.hzsmartapp.util.LogUtil;

import java.text.DecimalFormat;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public class HwVlcVideoPlayer extends LinearLayout implements MediaPlayer.EventListener, IVLCVout.Callback ,SurfaceHolder.Callback,View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener,IVLCVout.OnNewVideoLayoutListener,View.OnLayoutChangeListener {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    String Tag = this.getClass().getSimpleName();
    /**
     * Bound to the Looper of the thread that constructs the view, normally the main thread, so the
     * posted resize runs where views may be touched.
     */
    private final Handler mHandler = new Handler();
    private WindowManager windowManager = null;
    private MediaPlayer mediaPlayer = null;
    private View mView = null;
    private LayoutInflater mInflater = null;
    private RelativeLayout rl_sv_parent = null;
    private SurfaceView  sv_video= null;
    private LibVLC mLibVLC = null;
    private IVLCVout mIVLCVout = null;
    private SurfaceHolder surfaceHolder = null;
    private Media mMedia = null;
    private SeekBar sb_progress = null;
    private TextView tv_crt_time = null;
    private TextView tv_max_time = null;
    private CheckBox cb_play_pause = null;
    private String videoPath = "";
    private RelativeLayout rl_play_pause = null;

    /**
     * Set in init to the pattern "#00", which pads to at least two digits: 5 becomes "05".
     */
    private DecimalFormat mFormat = null;
    /**
     * Target position in milliseconds, written while the user drags the seek bar and applied when
     * the drag ends.
     */
    private long seekTime = 0;
    private LinearLayout ll_controller = null;

    /**
     * Read from the view's XML attributes in init; when false the controller bar is hidden.
     */
    private boolean showController = true;

    private HwVlcCallback callback = null;
    /**
     * Chooses how setVideoPath turns the path into a Media, and is kept so restart can reload the
     * same source.
     */
    private Type type ;

    private RelativeLayout rl_video_screensize = null;
    private CheckBox cb_screensize = null;

    /**
     * HTTP paths are parsed into a Uri; LOCAL paths are passed to Media as a plain string.
     */
    public enum Type{
        HTTP,
        LOCAL
    }

    /**
     * Unlike the other constructors, this one does not call init.
     */
    public HwVlcVideoPlayer(Context context) {
        super(context);
    }

    public HwVlcVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public HwVlcVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HwVlcVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    /**
     * Builds the control once: reads the styled attribute, inflates the layout, looks up and wires
     * the child views, and creates the MediaPlayer with this as its event listener. No media is
     * loaded here; setVideoPath does that.
     */
    private void init(Context mContext,AttributeSet attrs){
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.HwVlcVideoPlayer);
        // Reads index 0 of the HwVlcVideoPlayer styleable, defaulting to true when the attribute
        // is absent; the TypedArray must be recycled once read.
        showController = ta.getBoolean(0,true);
        ta.recycle();

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mInflater = LayoutInflater.from(mContext);
        // Inflated without attaching, so its layout params are resolved against this view; it is
        // added explicitly further down.
        mView = mInflater.inflate(R.layout.vlc_video_player_layout,this,false);

        ll_controller = (LinearLayout) mView.findViewById(R.id.ll_video_controller_player);
        if (showController) {
            ll_controller.setVisibility(View.VISIBLE);
        } else {
            ll_controller.setVisibility(View.GONE);
        }

        rl_sv_parent = ( RelativeLayout)mView.findViewById(R.id.rl_vlc_video_player);
        // Any bounds change of the surface container posts mRunnable through onLayoutChange.
        rl_sv_parent.addOnLayoutChangeListener(this);
        sv_video = (SurfaceView) mView.findViewById(R.id.sv_vlc_video_screen);
        tv_crt_time = (TextView)mView.findViewById(R.id.tv_video_controller_current_time);
        tv_crt_time.setText("00:00");
        tv_max_time = (TextView)mView.findViewById(R.id.tv_video_controller_count_time);
        tv_max_time.setText("00:00");

        cb_play_pause= (CheckBox)mView.findViewById(R.id.cb_video_controller_play_pause);
        // Set before the listener is attached, so this initial value fires no change callback.
        cb_play_pause.setChecked(false);
        cb_play_pause.setOnCheckedChangeListener(this);
        rl_play_pause = (RelativeLayout) mView.findViewById(R.id.rl_video_controller_play_pause);
        rl_play_pause.setOnClickListener(this);

        // 使用VLC播放，播放网络视频
        mLibVLC = LibVLCUtil.getLibVLC(null);
        mediaPlayer = new MediaPlayer(mLibVLC);
        mediaPlayer.setEventListener(this);
        surfaceHolder = sv_video.getHolder();
        // Keeps the display awake while this surface is shown.
        surfaceHolder.setKeepScreenOn(true);
        // The SurfaceHolder callbacks below are empty; the surface is bound to libVLC through
        // IVLCVout in setVideoPath.
        surfaceHolder.addCallback(this);

        sb_progress = (SeekBar)mView.findViewById(R.id.sb_video_controller_progress);
        sb_progress.setProgress(0);
        sb_progress.setOnSeekBarChangeListener(this);

        this.addView(mView);

        mFormat = new DecimalFormat("#00");

        cb_screensize = (CheckBox) mView.findViewById(R.id.cb_video_controller_full_screen);
        rl_video_screensize = (RelativeLayout) mView.findViewById(R.id.rl_video_controller_full_screen);
        // The full-screen checkbox gets no listener of its own; its state is read when its
        // container is clicked.
        rl_video_screensize.setOnClickListener(this);
    }

    /**
     * 自动播放
     */
    public void play(){
        // Otherwise the player is started only if it is not already playing, with the play/pause
        // box checked first.
        if (mediaPlayer.getPlayerState() == 6) {//播出完毕
            restart();
        }else{
            if (!mediaPlayer.isPlaying()) {
                cb_play_pause.setChecked(true);
                mediaPlayer.play();
            }
        }
    }

    /**
     * Pauses playback and unhooks the event listener and video output, so no events or frames
     * reach the views while the Activity is in the background; onActivityRestart reverses each
     * step.
     */
    public void onActivityPause(){
        cb_play_pause.setChecked(false);
        if (mediaPlayer!=null) {
            mediaPlayer.pause();
            mediaPlayer.setEventListener(null);
        }

        if (mIVLCVout != null) {
            mIVLCVout.detachViews();
            mIVLCVout.removeCallback(this);
        }
    }

    /**
     * Reuses mIVLCVout, so setVideoPath must have run earlier. The video view is set before
     * attachViews, and passing this registers onNewVideoLayout again.
     */
    public void onActivityRestart(){
        sv_video.requestLayout();
        mIVLCVout.setVideoView(sv_video);
        mIVLCVout.attachViews(this);
        mIVLCVout.addCallback(this);
        mediaPlayer.setEventListener(this);
    }

    public void onActivityStop(){
        stop();
    }

    /**
     * The callback is cleared first, so no events from the stop inside destroy reach the host.
     */
    public void onActivityDestroy(){
        this.callback = null;
        destroy();
    }

    /**
     * 暂停
     */
    public void pause(){
        // When the player is not playing, nothing changes, including the checkbox.
        if (mediaPlayer.isPlaying()){
            cb_play_pause.setChecked(false);
            mediaPlayer.pause();
        }
    }

    /**
     * 停止
     */
    public void stop(){
        cb_play_pause.setChecked(false);
        mediaPlayer.stop();
    }

    /**
     * 销毁
     */
    public void destroy(){
        // Drops any pending surface resize so it cannot run after the player is released.
        mHandler.removeCallbacks(mRunnable);
        if (mediaPlayer!=null){
            mediaPlayer.stop();
        }

        if (mIVLCVout != null) {
            mIVLCVout.detachViews();
            mIVLCVout.removeCallback(this);
        }
        if (mediaPlayer!=null) {
            mediaPlayer.setEventListener(null);
            // After release the player cannot be used again, and every control method here calls
            // into it.
            mediaPlayer.release();
        }
    }

    /**
     * 设置媒体视频地址
     * @param path
     */
    public void setVideoPath(String path,Type type){
        // Path and type are stored so restart can reload the same media.
        this.videoPath = path;
        this.type = type;

        //绑定视频输出
        if (mIVLCVout==null||!mIVLCVout.areViewsAttached()) {
            mIVLCVout = mediaPlayer.getVLCVout();
            mIVLCVout.addCallback(this);
            mIVLCVout.setVideoView(sv_video);
            mIVLCVout.setVideoSurface(surfaceHolder.getSurface(), surfaceHolder);
            mIVLCVout.attachViews(this);
        }

        //加入视频地址
        if(this.type==Type.HTTP){
            mMedia = new Media(mLibVLC, Uri.parse(path));
        }else if(this.type == Type.LOCAL){
            mMedia = new Media(mLibVLC, path);
        }

        mediaPlayer.setMedia(mMedia);
        // The player holds its own reference after setMedia, so the local one is released at once.
        mMedia.release();
    }

    /**
     * Reloads the stored path and type and plays from the start; play and onClick use it when the
     * player reports the finished state.
     */
    public void restart(){
        setVideoPath(videoPath,type);
        cb_play_pause.setChecked(true);
        mediaPlayer.play();
    }

    /**
     * 视频播放状态监听
     * @param event
     */
    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (event.type == MediaPlayer.Event.Playing) {
            //播放
            long maxTime = mediaPlayer.getLength();
            // Length is in milliseconds. For 125000 the value is 125 s, seconds are 125 % 60 = 5,
            // shown as "05", minutes are 125 / 60 % 60 = 2, shown as "02", and the label reads
            // "02:05".
            String max_time1 = mFormat.format(maxTime / 1000 % 60);
            String max_time2 = mFormat.format(maxTime / 1000 / 60 % 60);
            tv_crt_time.setText("00:00");
            tv_max_time.setText(max_time2+ ":" + max_time1);
            LogUtil.E(Tag, "Playing------ ");
            cb_play_pause.setChecked(true);
        } else if (event.type == MediaPlayer.Event.TimeChanged) {
            //时间发生改变
            long crtTime = mediaPlayer.getTime();
            long maxTime = mediaPlayer.getLength();
            String crt_time1 = mFormat.format(crtTime / 1000 % 60);
            String crt_time2 = mFormat.format(crtTime / 1000 / 60 % 60);
            tv_crt_time.setText(crt_time2 + ":" + crt_time1);
            // The bar uses a 0..1000 scale: at 30000 ms of 120000 ms it is 0.25 * 1000 = 250. A
            // current time past the reported length resets the bar to 0.
            if (crtTime > maxTime) {
                sb_progress.setProgress(0);
            } else {
                int progress = (int) ((1.0f * crtTime / maxTime) * (1000));
                sb_progress.setProgress(progress);
            }

            if(callback!=null) callback.onTimeChange(crtTime);

        }else if (event.type==MediaPlayer.Event.EndReached){
            //播放完毕
            sb_progress.setProgress(0);
            tv_crt_time.setText("00:00");
            cb_play_pause.setChecked(false);
            LogUtil.E(Tag, "EndReached------");
        }

        // Every event type, whether handled above or not, is passed to the callback after the
        // views are updated.
        if(callback!=null) callback.onStateChange(event.type);
    }

    @Override
    public void onSurfacesCreated(IVLCVout ivlcVout) {

    }

    @Override
    public void onSurfacesDestroyed(IVLCVout ivlcVout) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // The checkbox shows the state before the click. If it is checked, the player is paused
        // only when getPlayerState returns 3. If it is unchecked, a finished player is restarted
        // and any other state plays. The box is then flipped whatever the player did.
        if (v.getId() == R.id.rl_video_controller_play_pause) {
            boolean flag = cb_play_pause.isChecked();
            if (flag) {
                if (mediaPlayer.getPlayerState() == 3) {
                    mediaPlayer.pause();
                }
            } else {
                if (mediaPlayer.getPlayerState() == 6) {//播出完毕
                    restart();
                } else {
                    mediaPlayer.play();
                }
            }
            cb_play_pause.setChecked(!flag);
        }else if(v.getId() == R.id.rl_video_controller_full_screen){
            // The view's Context must be an Activity for this cast; the requested orientation
            // follows the full-screen box, landscape when it is checked.
            if(cb_screensize.isChecked()){
                ((Activity)(this.getContext())).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }else{
                ((Activity)(this.getContext())).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user set seekTime: progress 500 of max 1000 on a 120000 ms video gives
        // 60000 ms. A zero length or zero progress seeks to the start.
        if (fromUser) {
            long max_time = mediaPlayer.getLength();
            if (max_time == 0 || progress == 0) {
                seekTime = 0;
            } else {
                seekTime = (long) ((progress * 1.0f / seekBar.getMax()) * max_time);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pausing during the drag stops TimeChanged events from moving the bar under the finger.
        pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback resumes first and then jumps to seekTime; when the media is not seekable, the
        // position stays as is and only a log line is written.
        LogUtil.E(Tag, "onStopTrackingTouch------  seektime=" + seekTime);
        mediaPlayer.getLength();
        play();
        if (mediaPlayer.isSeekable()){
            mediaPlayer.setTime(seekTime);
        }else{
            LogUtil.E(Tag, "onStopTrackingTouch------不能");
        }
    }

    /**
     * 获取视频时长
     * @return
     */
    public int getVideoTime(){
        // The cast applies to the millisecond length before the division: 125000 ms gives 125
        // seconds. Without a player it returns 0.
        return mediaPlayer!=null? (int) mediaPlayer.getLength()/1000:0;
    }

    public void setHwVideoCallback(HwVlcCallback callback){
        this.callback = callback;
    }

    /**
     * 视频进度跳转
     * @param time
     */
    public void seek(long time){
        // Time is in milliseconds, the same unit as seekTime and onTimeChange.
        if (mediaPlayer!=null){
            mediaPlayer.setTime(time);
        }
    }

    /**
     * 设置音量
     * @param volume
     */
    public void sound(int volume){
        // Clamps to 0..100 before passing the value on: -5 becomes 0 and 150 becomes 100.
        int level = 0;
        if(volume<0) level = 0;
        else if(volume>100) level = 100;
        else level = volume;
        if(mediaPlayer!=null) mediaPlayer.setVolume(level);
    }

    /**
     * Posted from onLayoutChange, so the resize runs after the layout pass, when the measured
     * sizes are current.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            updateVideoSurfaces();
        }
    };

    /**
     * Video geometry reported by onNewVideoLayout: full buffer size, visible area, and sample
     * aspect ratio as numerator and denominator.
     */
    private int mVideoHeight = 0;
    private int mVideoWidth = 0;
    private int mVideoVisibleHeight = 0;
    private int mVideoVisibleWidth = 0;
    private int mVideoSarNum = 0;
    private int mVideoSarDen = 0;

    /**
     * Sizes the SurfaceView and its parent so the visible video fits this view's measured size
     * under the mode in CURRENT_SIZE. The parent frame gets the display size, and the surface is
     * enlarged by the full/visible ratio so any hidden border falls outside the frame.
     */
    private void updateVideoSurfaces() {
        int sw = getMeasuredWidth();
        int sh = getMeasuredHeight();

        // Before the first measure both sizes are 0, so nothing is resized until a later layout.
        if (sw * sh == 0) {
            Log.e(Tag, "Invalid surface size");
            return;
        }
        mediaPlayer.getVLCVout().setWindowSize(sw, sh);

        ViewGroup.LayoutParams lp = sv_video.getLayoutParams();
        // Until a video size is known, both views fill the parent and libVLC places the picture
        // itself through changeMediaPlayerLayout.
        if (mVideoWidth * mVideoHeight == 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            sv_video.setLayoutParams(lp);
            lp = rl_sv_parent.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rl_sv_parent.setLayoutParams(lp);
            changeMediaPlayerLayout(sw, sh);
            return;
        }

        if (lp.width == lp.height && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            /* We handle the placement of the video using Android View LayoutParams */
            mediaPlayer.setAspectRatio(null);
            mediaPlayer.setScale(0);
        }

        double dw = sw, dh = sh;
        final boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // When the measured shape disagrees with the configured orientation, such as wider than
        // tall in portrait, width and height are swapped to match the orientation.
        if (sw > sh && isPortrait || sw < sh && !isPortrait) {
            dw = sh;
            dh = sw;
        }

        // compute the aspect ratio
        double ar, vw;
        // Equal numerator and denominator, including both 0, are taken as square pixels. Otherwise
        // the visible width is stretched by sarNum/sarDen, so 720 wide at 4:3 gives 960.
        if (mVideoSarDen == mVideoSarNum) {
            /* No indication about the density, assuming 1:1 */
            vw = mVideoVisibleWidth;
            ar = vw / mVideoVisibleHeight;
        } else {
            /* Use the specified aspect ratio */
            vw = mVideoVisibleWidth * (double) mVideoSarNum / mVideoSarDen;
            ar = vw / mVideoVisibleHeight;
        }

        // compute the display aspect ratio
        double dar = dw / dh;

        switch (CURRENT_SIZE) {
            case SURFACE_BEST_FIT:
                // Best fit keeps the whole picture. With a 1080x1920 display (dar 0.5625) and
                // 1920x1080 video (ar about 1.78), the first branch runs and the height becomes
                // 1080 / 1.78 = 607.5.
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_FIT_SCREEN:
                // Fit screen reverses the comparison, so the picture covers the display and the
                // frame crops the overflow.
                if (dar >= ar)
                    dh = dw / ar; /* horizontal */
                else
                    dw = dh * ar; /* vertical */
                break;
            case SURFACE_FILL:
                break;
            case SURFACE_16_9:
                ar = 16.0 / 9.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_4_3:
                ar = 4.0 / 3.0;
                if (dar < ar)
                    dh = dw / ar;
                else
                    dw = dh * ar;
                break;
            case SURFACE_ORIGINAL:
                // Original keeps the visible height and the aspect-corrected width unchanged.
                dh = mVideoVisibleHeight;
                dw = vw;
                break;
        }

        // set display size
        lp.width  = (int) Math.ceil(dw * mVideoWidth / mVideoVisibleWidth);
        // With full height 1088, visible height 1080 and dh 607.5, the surface gets ceil(607.5 *
        // 1088 / 1080) = 612 while the frame below gets floor(607.5) = 607, cropping the extra
        // rows.
        lp.height = (int) Math.ceil(dh * mVideoHeight / mVideoVisibleHeight);
        sv_video.setLayoutParams(lp);

        // set frame size (crop if necessary)
        lp = rl_sv_parent.getLayoutParams();
        lp.width  = (int) Math.floor(dw);
        lp.height = (int) Math.floor(dh);
        rl_sv_parent.setLayoutParams(lp);

        sv_video.invalidate();
    }

    /**
     * Resizes the libVLC mediaPlayer output according to the current surface size mode
     * and the given display size.
     */
    private void changeMediaPlayerLayout(int displayW, int displayH) {
        /* Change the video placement using mediaPlayer */
        switch (CURRENT_SIZE) {
            // Scale 0 with no aspect override lets libVLC fit the picture to the window itself.
            case SURFACE_BEST_FIT:
                mediaPlayer.setAspectRatio(null);
                mediaPlayer.setScale(0);
                break;
            case SURFACE_FIT_SCREEN:
            case SURFACE_FILL: {
                Media.VideoTrack vtrack = mediaPlayer.getCurrentVideoTrack();
                // Without a current video track, the placement is left unchanged.
                if (vtrack == null)
                    return;
                // LeftBottom and RightTop are quarter-turn orientations, so the track's width and
                // height are swapped before being compared with the display.
                final boolean videoSwapped = vtrack.orientation == Media.VideoTrack.Orientation.LeftBottom
                        || vtrack.orientation == Media.VideoTrack.Orientation.RightTop;
                if (CURRENT_SIZE == SURFACE_FIT_SCREEN) {
                    int videoW = vtrack.width;
                    int videoH = vtrack.height;

                    if (videoSwapped) {
                        int swap = videoW;
                        videoW = videoH;
                        videoH = swap;
                    }
                    if (vtrack.sarNum != vtrack.sarDen)
                        videoW = videoW * vtrack.sarNum / vtrack.sarDen;

                    float ar = videoW / (float) videoH;
                    float dar = displayW / (float) displayH;

                    // For 1280x720 video on a 1080x1920 display, dar 0.56 is below ar 1.78, so the
                    // vertical branch gives scale 1920 / 720, about 2.67.
                    float scale;
                    if (dar >= ar)
                        scale = displayW / (float) videoW; /* horizontal */
                    else
                        scale = displayH / (float) videoH; /* vertical */
                    mediaPlayer.setScale(scale);
                    mediaPlayer.setAspectRatio(null);
                } else {
                    // Fill stretches the picture to the display's own ratio, written as "W:H" and
                    // swapped for rotated video.
                    mediaPlayer.setScale(0);
                    mediaPlayer.setAspectRatio(!videoSwapped ? ""+displayW+":"+displayH
                            : ""+displayH+":"+displayW);
                }
                break;
            }
            case SURFACE_16_9:
                mediaPlayer.setAspectRatio("16:9");
                mediaPlayer.setScale(0);
                break;
            case SURFACE_4_3:
                mediaPlayer.setAspectRatio("4:3");
                mediaPlayer.setScale(0);
                break;
            case SURFACE_ORIGINAL:
                mediaPlayer.setAspectRatio(null);
                // Scale 1 shows the video at its native pixel size.
                mediaPlayer.setScale(1);
                break;
        }
    }

    /**
     * Size modes chosen through CURRENT_SIZE, which starts at best fit; both layout paths switch
     * on it.
     */
    private final int SURFACE_BEST_FIT = 0;
    private final int SURFACE_FIT_SCREEN = 1;
    private final int SURFACE_FILL = 2;
    private final int SURFACE_16_9 = 3;
    private final int SURFACE_4_3 = 4;
    private final int SURFACE_ORIGINAL = 5;
    private int CURRENT_SIZE = SURFACE_BEST_FIT;

    /**
     * Reached through the listener registered by attachViews(this); stores the new geometry and
     * resizes at once rather than through the handler.
     */
    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        mVideoWidth = width;
        mVideoHeight = height;
        mVideoVisibleWidth  = visibleWidth;
        mVideoVisibleHeight = visibleHeight;
        mVideoSarNum = sarNum;
        mVideoSarDen = sarDen;
        updateVideoSurfaces();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only real bound changes trigger work, and removing the pending runnable before posting
        // folds several changes into a single resize.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.post(mRunnable);
        }
    }
}
