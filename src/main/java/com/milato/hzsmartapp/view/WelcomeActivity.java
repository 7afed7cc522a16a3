/*
 * Plays a full-screen welcome video and then routes the user onward: to MainActivity when
 * UserInfoHelper reports a login, otherwise to LoginActivity. Transient audio focus is requested
 * in onCreate with a stored listener and released with that same listener in onDestroy. Playback
 * starts in onStart and pauses in onPause; the completion and error listeners both do the same
 * routing and finish this activity, so back navigation does not return here.
 */
package com.milato.hzsmartapp.view;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.support.HZVideoView;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity
{
    private HZVideoView vv_welcome = null;

    private Intent mIntent = null;

    private boolean isfirst = false;

    /**
     * Kept as a field because abandonAudioFocus must receive the same listener instance that
     * requestAudioFocus was given.
     */
    private AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = null;

    private AudioManager audioManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener()
        {
            @Override
            public void onAudioFocusChange(int focusChange)
            {

            }
        };
        audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        // AUDIOFOCUS_GAIN_TRANSIENT asks for focus on the music stream only for a short period,
        // suited to a clip that plays once.
        audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);


        vv_welcome = (HZVideoView) findViewById(R.id.vv_welcome_video);

        String uri = ("android.resource://");

        vv_welcome.setVideoURI(Uri.parse(uri));
        vv_welcome.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer)
            {
                // Scale-to-fit-with-cropping fills the whole view while keeping the aspect ratio,
                // cutting off any overflowing edges.
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
        });

        vv_welcome.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                //判断用户是否已经登陆过,如果登陆过，直接跳转至主页，否则跳转至登陆页
                if (UserInfoHelper.isLogin())
                {
                    mIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                } else
                {
                    mIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                }
                startActivity(mIntent);
                // Finishing after starting the next screen removes the welcome screen from the
                // back stack.
                finish();
            }
        });

        vv_welcome.setOnErrorListener(new MediaPlayer.OnErrorListener()
        {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
            {
                //判断用户是否已经登陆过,如果登陆过，直接跳转至主页，否则跳转至登陆页
                if (UserInfoHelper.isLogin())
                {
                    mIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                } else
                {
                    mIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                }
                startActivity(mIntent);
                finish();
                // Returning false reports the error as unhandled to the media player.
                return false;
            }
        });

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (vv_welcome.isPlaying())
        {
            vv_welcome.resume();
        } else
        {
            vv_welcome.start();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pausing here pairs with the start or resume in onStart when the screen becomes visible
        // again.
        vv_welcome.pause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (vv_welcome != null)
        {
            vv_welcome.clearFocus();
        }
        // The null checks cover the case where onCreate did not reach these assignments.
        if (audioManager != null && onAudioFocusChangeListener != null)
        {
            audioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }
}
