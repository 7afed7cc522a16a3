/*
 * Builds a video player view: it inflates a layout holding a surface for the picture, an image
 * mask over it, and a controller bar with play/pause, full-screen, back, a seek bar and two time
 * labels. Taps and seek-bar drags go out through the Callback interface, while the host pushes
 * playback state back in with setVideoValue. The play/pause and full-screen check boxes hold the
 * view's play and screen-mode state. Callback-driven actions only happen after setCallback has
 * been called.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

import java.text.DecimalFormat;

public class VideoView extends LinearLayout
        implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener{
    private View mView = null;
    private LayoutInflater mInflater = null;
    private SurfaceView sv_video = null;
    private boolean isShowMask = false;
    private ImageView iv_suface_mask = null;
    private SeekBar sb_progress = null;
    /**
     * Seek bar scale; 1000 steps give position in tenths of a percent and are passed to the
     * callback as the maximum.
     */
    private final int maxProgress = 1000;
    private TextView tv_crt_time = null;
    private TextView tv_max_time = null;
    private CheckBox cb_play_pause = null;
    private RelativeLayout rl_video_screensize = null;
    private CheckBox cb_screensize = null;
    private RelativeLayout rl_play_pause = null;
    private LinearLayout ll_controller = null;
    /**
     * Pads time parts to two digits, set up in init.
     */
    private DecimalFormat mFormat = null;
    /**
     * Taken from the styled attribute in init; when false the controller bar is removed from
     * layout (GONE).
     */
    private boolean showController = true;
    private WindowManager windowManager = null;
    private RelativeLayout rl_video_parent = null;
    private Callback callback = null;
    private View rl_video_screen_navi = null;
    private LinearLayout ll_video_screen_back = null;

    public VideoView(Context context) {
        super(context);
        // Passing null attrs still yields a TypedArray, so the attribute default of true applies.
        init(context,null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs);
    }

    private void init(Context mContext,AttributeSet attrs){
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.VideoView);
        // first attribute of the VideoView styleable: whether the controller bar is shown
        showController = array.getBoolean(0, true);
        array.recycle();
        windowManager = (WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE);
        mInflater = LayoutInflater.from(mContext);
        // Inflated without attaching so the view can be added explicitly with addView after its
        // children are wired.
        mView = mInflater.inflate(R.layout.vlc_video_player_layout,this,false);
        ll_controller = mView.findViewById(R.id.ll_video_controller_player);
        if (showController){
            ll_controller.setVisibility(VISIBLE);
        }else {
            ll_controller.setVisibility(GONE);
        }
        sv_video = mView.findViewById(R.id.sv_vlc_video_screen);
        iv_suface_mask = mView.findViewById(R.id.iv_vlc_video_screen_mask);
        tv_crt_time = mView.findViewById(R.id.tv_video_controller_current_time);
        tv_crt_time.setText("00:00");
        tv_max_time = mView.findViewById(R.id.tv_video_controller_count_time);
        tv_max_time.setText("00:00");
        cb_play_pause = mView.findViewById(R.id.cb_video_controller_play_pause);
        cb_play_pause.setChecked(false);
        cb_play_pause.setOnCheckedChangeListener(this);
        rl_play_pause = mView.findViewById(R.id.rl_video_controller_play_pause);
        rl_play_pause.setOnClickListener(this);
        sb_progress = mView.findViewById(R.id.sb_video_controller_progress);
        sb_progress.setProgress(0);
        sb_progress.setOnSeekBarChangeListener(this);
        sb_progress.setMax(maxProgress);
        addView(mView);
        // Pattern "#00" turns 5 into "05" and 42 into "42".
        mFormat = new DecimalFormat("#00");
        cb_screensize = mView.findViewById(R.id.cb_video_controller_full_screen);
        cb_screensize.setChecked(false);
        rl_video_screensize = mView.findViewById(R.id.rl_video_controller_full_screen);
        rl_video_screensize.setOnClickListener(this);
        rl_video_parent = mView.findViewById(R.id.rl_vlc_video_player);
        rl_video_screen_navi = mView.findViewById(R.id.ll_video_player_navi);
        ll_video_screen_back = mView.findViewById(R.id.ll_video_player_back);
        ll_video_screen_back.setOnClickListener(this);
    }

    public View getParentView(){
        return rl_video_parent;
    }

    public SurfaceView getSurfaceView() {
        return sv_video;
    }

    public void stop() {
        // Only unchecks the play box; the callback is not told, so the host must stop playback
        // itself.
        cb_play_pause.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        // Tapping the play/pause area flips the check box and reports the new state; without a
        // callback nothing changes.
        if (v.getId() == R.id.rl_video_controller_play_pause){
            if (callback != null){
                boolean flag = cb_play_pause.isChecked();
                cb_play_pause.setChecked(!flag);
                callback.playOrPause(!flag);
            }
        }else if (v.getId() == R.id.rl_video_controller_full_screen){
            if (callback != null){
                boolean flag = cb_screensize.isChecked();
                if (!flag){
                    rl_video_screen_navi.setVisibility(VISIBLE);
                }else {
                    rl_video_screen_navi.setVisibility(GONE);
                }
                callback.playOrPause(false);
                cb_play_pause.setChecked(false);
                cb_screensize.setChecked(!flag);
                callback.isFullScreen(!flag);
            }
        }else if (v.getId() == R.id.ll_video_player_back){
            if (callback != null){
                boolean flag = cb_screensize.isChecked();
                rl_video_screen_navi.setVisibility(GONE);
                callback.playOrPause(false);
                cb_play_pause.setChecked(false);
                cb_screensize.setChecked(!flag);
                callback.isFullScreen(!flag);
            }
        }
    }

    public void setSurfaceMask(Bitmap bitmap){
        if (iv_suface_mask != null && bitmap != null){
            iv_suface_mask.setImageBitmap(bitmap);
        }
    }

    public ImageView getSurfaceMask(){
        return iv_suface_mask;
    }

    public void showHideMask(boolean flag){
        // Skips the call when the state is unchanged; since isShowMask starts false, a first call
        // with false leaves the mask's layout visibility as it is.
        if (iv_suface_mask != null && flag != isShowMask){
            isShowMask = flag;
            iv_suface_mask.setVisibility(flag?VISIBLE:GONE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are forwarded, so setProgress calls from setVideoValue do not loop back
        // into a seek.
        if (fromUser){
            if (callback != null){
                callback.changePlayProgress(progress, maxProgress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback is paused while the thumb is dragged and resumed to playing on release,
        // whatever the state before.
        if (callback != null){
            callback.playOrPause(false);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (callback != null){
            callback.playOrPause(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Host-side hooks: seek position as progressValue out of maxValue, play state and full-screen
     * mode.
     */
    public interface Callback{
        void changePlayProgress(int progressValue, int maxValue);
        void playOrPause(boolean isPlay);
        void isFullScreen(boolean fullScreen);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Times are divided by 1000 into whole seconds; minutes wrap at 60, so hours are dropped.
     * Example: count_time 125000 gives 125 s, "02:05"; 3725000 also shows "02:05".
     */
    public void setVideoValue(long crt_time, long count_time, boolean is_playing) {
        if(count_time == 0){
            tv_max_time.setText("00:00");
        }else {
            String max_time1 = mFormat.format((count_time / 1000) % 60);
            String max_time2 = mFormat.format((count_time / 1000) / 60 % 60 );
            tv_max_time.setText(max_time2 + ":" + max_time1);
        }
        if (crt_time == 0){
            tv_crt_time.setText("00:00");
        }else {
            String crt_time1 = mFormat.format((crt_time / 1000) % 60);
            String crt_time2 = mFormat.format((crt_time / 1000) / 60 % 60);
            tv_crt_time.setText(crt_time2 + ":" + crt_time1);
        }
        // A zero total skips the division. Example: crt_time 62500 of 125000 gives 0.5, progress
        // 500.
        if (count_time == 0){
            sb_progress.setProgress(0);
        }else {
            float value = crt_time * 1.0f / count_time;
            sb_progress.setProgress((int) (value * maxProgress));
        }
        // Reflects the host's play state without calling back, as the check box listener does
        // nothing.
        cb_play_pause.setChecked(is_playing);
    }
}
