/*
 * Plays a demo video from a fixed URL in a PlayerView and drives its control bar: the play/pause
 * icon, elapsed and total time labels, and a seek bar that follows playback. Player callbacks
 * update these controls. The isPlaying flag records whether playback should continue; onPlaying
 * sets it, and onEnd or a user pause clears it. toggleFullScreen, onResume and onPause read it to
 * decide whether to restart. Full screen moves the player container between two FrameLayouts, and
 * hasStart carries a pending restart from toggleFullScreen to the next onNewLayout callback.
 */
package com.obririx.page.activity.dvr;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.PlayerView;
import com.obririx.utils.Constants;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.videolan.libvlc.MediaPlayer;

public class DvrDemonstrateActivity extends BaseActivity {
    @BindView(R.id.hz_dvr_ad)
    protected PlayerView frontCameraVideoPlayer;
    @BindView(R.id.iv_video_mark)
    protected ImageView videoMarkIv;
    @BindView(R.id.iv_play_icon)
    protected ImageView playIconIv;
    @BindView(R.id.tv_cur_duration)
    protected TextView curDurationTv;
    @BindView(R.id.tv_total_duration)
    protected TextView totalDurationTv;
    @BindView(R.id.seek_bar_progress)
    protected SeekBar progressSeekBar;
    @BindView(R.id.iv_full_screen_toggle)
    protected ImageView fullScreenIv;
    @BindView(R.id.fl_full_screen)
    protected FrameLayout fullScreenFl;
    @BindView(R.id.fl_normal)
    protected FrameLayout normalFl;
    @BindView(R.id.fl_player)
    protected FrameLayout playerFl;
    @BindView(R.id.tv_purchase_now)
    protected TextView purchaseNowTv;

    private SimpleDateFormat sp = new SimpleDateFormat("mm:ss");
    /**
     * Flipped on each toggle; the back button and onBackPressed check it so that the first back
     * press leaves full screen instead of finishing.
     */
    private boolean isFullScreen = false;
    private int currentPosition = 0;
    private boolean isPlaying = false;
    /**
     * Always set together with isFullScreen; onNewLayout reads it to choose the surface size, and
     * onEnd reads it to leave full screen.
     */
    private boolean isFrontFullScreen = false;
    /**
     * Set by the runnable that toggleFullScreen posts when playback was active; onNewLayout uses
     * it once to start playback and then resets it to false.
     */
    private boolean hasStart = false;
    private String fileUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_demonstrate_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        // Must be assigned before initPlayer, which hands it to the player.
        fileUrl = "http://media.example/demo/intro.mp4";
        initPlayer();
        initSeekBar();
        playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
        purchaseNowTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        purchaseNowTv.getPaint().setAntiAlias(true);
        timeTask();
    }

    private void initSeekBar() {
        // Stays disabled until onNewLayout has set a real max from the media length and enables
        // it.
        progressSeekBar.setEnabled(false);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Overwritten on every progress change, including the setProgress calls from
            // onTimeChange where fromUser is false, so it reflects only the most recent change.
            boolean isUser = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isUser = fromUser;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isUser) {
                }
            }
        });
    }

    private void initPlayer() {
        frontCameraVideoPlayer.initPlayer(fileUrl);
        frontCameraVideoPlayer.setOnChangeListener(new PlayerView.OnChangeListener() {
            @Override
            public void onBuffer(float buffer) {

            }

            @Override
            public void onEnd() {
                videoMarkIv.setVisibility(View.VISIBLE);
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
                ToastUtil.toast(getString(R.string.play_end));
                // The toggle's posted runnable runs after isPlaying is cleared below, so leaving
                // full screen here does not resume the finished video.
                if (isFrontFullScreen) {
                    toggleFullScreen();
                }
                isPlaying = false;
            }

            @Override
            public void onTimeChange(MediaPlayer.Event event) {
                // Progress is in milliseconds, the same unit as the max taken from getLength in
                // onNewLayout.
                progressSeekBar.setProgress((int) frontCameraVideoPlayer.getTime());
                // A position of 75000 ms is shown as "01:15". Minutes keep counting past 59.
                curDurationTv.setText(formatDuration(frontCameraVideoPlayer.getTime()));
            }

            @Override
            public void onNewLayout() {
                if (isFrontFullScreen) {
                    frontCameraVideoPlayer.changeSurfaceSize(DeviceTools.getWindowHeight(), DeviceTools
                            .getWindowWidth());
                } else {
                    // Inline mode passes only a width: the window width minus 16dp margins on both
                    // sides. For example, if dip2px(16) returns 48 on a 1080px window, the width
                    // is 1080 - 96 = 984.
                    frontCameraVideoPlayer.changeSurfaceSize(DeviceTools.getWindowWidth() - DpPxUtils.dip2px(16) * 2);
                }
                if (hasStart) {
                    // Same start sequence as the play button: call resumePlay only when the
                    // attached views are not ready, then start.
                    if (!frontCameraVideoPlayer.isAttachViewsReady()) {
                        frontCameraVideoPlayer.resumePlay();
                    }
                    frontCameraVideoPlayer.start();
                    hasStart = false;
                }
                // Labels, max and progress are refreshed on every layout, so they also update
                // after a full-screen switch.
                curDurationTv.setText(formatDuration(frontCameraVideoPlayer.getTime()));
                totalDurationTv.setText(formatDuration(frontCameraVideoPlayer.getLength()));
                progressSeekBar.setMax((int) frontCameraVideoPlayer.getLength());
                progressSeekBar.setProgress((int) frontCameraVideoPlayer.getTime());
                progressSeekBar.setEnabled(true);
            }

            @Override
            public void onPlaying() {
                isPlaying = true;
                videoMarkIv.setVisibility(View.GONE);
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_pause);
            }

            @Override
            public void onPause() {
                playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
            }
        });
        frontCameraVideoPlayer.requestFocus();
    }

    private void onPlayerLoadComplete() {

    }

    /**
     * Integer division truncates, so 59999 ms becomes 59 s and shows as "00:59" rather than
     * rounding up to a minute.
     */
    private String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Moves playerFl between the inline and full-screen containers. Playback is paused during the
     * move. It is resumed after the move only if isPlaying, which onEnd() and a user pause clear.
     */
    private void toggleFullScreen() {
        isFullScreen = !isFullScreen;
        isFrontFullScreen = isFullScreen;
        fullScreenIv.setSelected(isFullScreen);
        // Playback is paused before playerFl changes parent.
        frontCameraVideoPlayer.pausePlay(true);
        if (isFullScreen) {
            fullScreenFl.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // A view can have only one parent, so playerFl is removed from its old container
            // before it is added to the new one; adding it first would throw.
            normalFl.removeView(playerFl);
            fullScreenFl.addView(playerFl);
        } else {
            fullScreenFl.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullScreenFl.removeView(playerFl);
            normalFl.addView(playerFl);
        }
        // Always reset to the play icon here; onPlaying switches it back to pause if playback
        // resumes.
        playIconIv.setImageResource(R.mipmap.hz_dvr_icon_play);
        // post queues the check on the UI thread, so isPlaying is read after the current call
        // returns, when any clearing done by the caller has taken effect.
        frontCameraVideoPlayer.post(new Runnable() {
            @Override
            public void run() {
                if (isPlaying) {
                    frontCameraVideoPlayer.resumePlay();
                    hasStart = true;
                }
            }
        });
    }

    private void timeTask() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers the case where the view field was never bound or has been cleared.
        if (frontCameraVideoPlayer != null)
            frontCameraVideoPlayer.releasePlayer();
    }

    @OnClick({R.id.iv_back, R.id.iv_full_screen_toggle, R.id.iv_play_icon, R.id.tv_purchase_now, R.id.tv_add_dvr})
    protected void onClick(View view) {
        // Handles the five views whose click listeners are installed by the binding class.
        switch (view.getId()) {
            case R.id.iv_back:
                if (isFullScreen) {
                    toggleFullScreen();
                } else {
                    finish();
                }
                break;
            case R.id.iv_full_screen_toggle:
                toggleFullScreen();
                break;
            case R.id.iv_play_icon:
                // isPlaying is cleared only on this user pause. The start branch leaves it
                // unchanged, and onPlaying sets it once playback actually begins.
                if (frontCameraVideoPlayer.isPlaying()) {
                    frontCameraVideoPlayer.pausePlay(false);
                    isPlaying = false;
                } else {
                    if (!frontCameraVideoPlayer.isAttachViewsReady()) {
                        frontCameraVideoPlayer.resumePlay();
                    }
                    frontCameraVideoPlayer.start();
                }
                break;
            case R.id.tv_add_dvr:
                // The caller receives result code BOX_MAIN_OPEN_ADD_DVR_POP from this button.
                setResult(Constants.BOX_MAIN_OPEN_ADD_DVR_POP);
                finish();
                break;
            case R.id.tv_purchase_now:
                // Opens the shop page in whichever app handles ACTION_VIEW for that URI.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://shop.example/");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the iv_back button, so the system back key also leaves full screen before
        // leaving the screen.
        if (isFullScreen) {
            toggleFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only if playback was active, so a video the user paused or that ended stays
        // paused when the activity returns.
        if (isPlaying && frontCameraVideoPlayer != null) {
            if (!frontCameraVideoPlayer.isAttachViewsReady()) {
                frontCameraVideoPlayer.resumePlay();
            }
            frontCameraVideoPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPlaying is left set so onResume can restart. This call passes true to pausePlay, while
        // the user pause in onClick passes false.
        if (isPlaying && frontCameraVideoPlayer != null) {
            frontCameraVideoPlayer.pausePlay(true);
        }
    }
}
