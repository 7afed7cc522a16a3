/*
 * Plays back a recorded file from a device in two stages: an ioctl exchange that fetches the
 * stream's state and size, then a TCP stream on port 9002 that carries the frames. A socket thread
 * parses each frame, puts a 16-byte pts/type/index block in front of it, and either queues it in
 * mRecordQueue or passes type-7 frames to mSamMedia.OnEncodeAudio; audio buffers come back through
 * AudioData into mAudioQueue. A video thread and an audio thread start with the surface and drain
 * the two queues once mStartDecodeThread is set; when paused, both wait on the shared lock object.
 * Startup runs in order: VideoInfoThread delivers the info, a polling thread waits for both info
 * and a surface, media is initialised, and message 5 opens the socket. The main Handler turns
 * worker messages into UI updates, seek resume and teardown.
 */
package com.obririx.page.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.allezo.camera.device.entity.VideoInfo;
import cn.allezo.camera.device.tool.AVAPIs;
import cn.allezo.camera.device.tool.Logger;
import cn.allezo.camera.device.tool.SamMedia;
import cn.allezo.camera.device.tool.ScreenUtil;

import com.obririx.hzboxbeta.R;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Implements SamMedia.AudioCallBack and registers itself in onCreate, so buffers handed to
 * AudioData reach mAudioQueue for the audio thread.
 */
public class A50VideoPlayerActivity extends FragmentActivity implements SamMedia.AudioCallBack {
    private final String TAG = getClass().getSimpleName();
    /**
     * TCP port that SocketThread connects to on the device address for the frame stream.
     */
    private static final int dstPort = 9002;

    Object mObject = new Object();
    /**
     * Keeps the startup polling thread looping; it is cleared on a failure state, after media init
     * has been tried once, or in onPause.
     */
    private boolean isInitEnd = true;

    private VideoInfo mInfo;
    /**
     * Set only when the device reports state "0"; together with a non-null mSurface it lets the
     * polling thread initialise media.
     */
    private boolean isFileInfo;
    private String mPath;
    private AnimationDrawable animationDrawable;

    private AVAPIs mAvapIs;
    private Socket mSocket = null; //socket
    private SocketThread mSocketThread;
    /**
     * Each entry is an 8-byte little-endian pts, a 4-byte type, a 4-byte index and then the frame
     * payload, as merged by SocketThread.
     */
    private ConcurrentLinkedQueue<byte[]> mRecordQueue = null;
    private Handler mThreadHandler;

    int f1;
    int f2;
    int frameLen1;
    int frameLen2;
    long time1;
    long time2;
    int countFrame = 0;

    /**
     * Runs on the main thread and overrides dispatchMessage, so workers post UI work here by code:
     * 0 info, 1 frame decoded, 2 progress second, 3 resume after seek or end of stream, 4 seek
     * failure, 5 open socket, 99 fatal socket error.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    VideoInfo info = (VideoInfo) msg.obj;
                    // Only "-2", "-3", "-4" and "0" are handled; any other state is ignored, and
                    // the polling thread keeps waiting.
                    if (info.VideoState.equals("-2")) {
                        Toast.makeText(A50VideoPlayerActivity.this, getString(R.string.device_failed_opend_file), Toast.LENGTH_SHORT).show();
                        stopWaitAnimation();
                        isInitEnd = false;
                    } else if (info.VideoState.equals("-3")) {
                        Toast.makeText(A50VideoPlayerActivity.this, getString(R.string.device_failed_file_info), Toast.LENGTH_SHORT).show();
                        stopWaitAnimation();
                        isInitEnd = false;
                    } else if (info.VideoState.equals("-4")) {
                        Toast.makeText(A50VideoPlayerActivity.this, getString(R.string.device_operation_failure), Toast.LENGTH_SHORT).show();
                        stopWaitAnimation();
                        isInitEnd = false;
                    } else if (info.VideoState.equals("0")) {
                        // mInfo is assigned before isFileInfo so that the polling thread, which
                        // checks isFileInfo first, then reads width and height from a filled
                        // mInfo.
                        mInfo = info;
                        isFileInfo = true;
                    }
                    break;

                case 1:
                    // Sent after every decoded video frame; stopWaitAnimation does nothing once
                    // the animation reference is null, so repeats are cheap.
                    stopWaitAnimation();
                    break;

                case 2:
                    // arg1 is whole seconds: 75 becomes 75000 ms and is shown as "01:15", and the
                    // seek bar also moves to 75.
                    String current = getVideoTime(msg.arg1 * 1000);
                    mCurrentTimeTv.setText(current);
                    mSeekBar.setProgress(msg.arg1);
                    break;

                case 3:
                    // Drops both queues and then sets the decode flag again at once, so playback
                    // resumes with whatever arrives next rather than waiting for the 60-packet
                    // buffer.
                    clearBuf();
                    mStartDecodeThread = true;
                    if (mPause = true) {
                        mPlayBtn.setBackgroundResource(R.mipmap.hz_dvr_icon_pause);
                        // notifyAll wakes the video and audio threads blocked in object.wait();
                        // the pause and wait flags are reset under the same lock that the threads
                        // wait on.
                        synchronized (object) {
                            object.notifyAll();
                            mPause = false;
                            mAudioWait = false;
                            mVideoWait = false;
                        }
                    }
                    break;

                case 4:
                    Toast.makeText(A50VideoPlayerActivity.this, getString(R.string.failed_to_get_file), Toast.LENGTH_SHORT).show();
                    break;

                case 5:
                    // Sent by the polling thread only after initMedia has run, so mSamMedia exists
                    // before SocketThread starts handing it audio frames.
                    startSocket();
                    break;

                case 99:
                    // Posted when SocketThread fails with anything other than a "Socket closed"
                    // error; it stops the reader, releases media and ends the activity.
                    stopSocket();
                    delMedia();
                    finish();
                    break;
            }
        }
    };

    /**
     * The null check keeps this to one SocketThread; the constructor runs here on the main thread
     * and starts the wait animation.
     */
    private void startSocket() {
        if (mSocketThread == null) {
            mSocketThread = new SocketThread();
            mSocketThread.startSocketThread();
            mSocketThread.start();
        }
    }

    /**
     * Only clears the thread's run flag; the thread leaves at its next check of that flag, and
     * dropping the reference lets a later startSocket create a fresh thread.
     */
    private void stopSocket() {
        if (mSocketThread != null) {
            mSocketThread.stopSocketThread();
            mSocketThread = null;
        }
    }

    /**
     * Interrupts but keeps the reference; callers follow it with stopSocket, which clears the flag
     * and the reference.
     */
    private void MandatoryStopSocket() {
        if (mSocketThread != null) {
            mSocketThread.interrupt();
        }
    }

    /**
     * Creates the decoder once and sizes it from the stream type: 0 is 1920x1080, 1 is 1280x720, 2
     * is 848x480. For any other type, or when mSamMedia already exists, no init call runs and 0 is
     * returned; the caller treats -1 as failure.
     */
    private int initMedia(int streamType) {
        int results = 0;
        if (mSamMedia == null) {
            mSamMedia = new SamMedia();
            if (streamType == 0) {
                results = mSamMedia.initVideo(mSurface, 1920, 1080, null, 0);
                mSamMedia.initAudio();
            } else if (streamType == 1) {
                results = mSamMedia.initVideo(mSurface, 1280, 720, null, 1);
                mSamMedia.initAudio();
            } else if (streamType == 2) {
                results = mSamMedia.initVideo(mSurface, 848, 480, null, 2);
                mSamMedia.initAudio();
            }
        }
        return results;
    }

    /**
     * Releases the video decoder and the AudioTrack; neither field is nulled, and it is reached
     * from both surfaceDestroyed and onDestroy.
     */
    private void delMedia() {
        if (mSamMedia != null) {
            mSamMedia.releaseVideo();
        }
        if (mAudioTrack != null) {
            mAudioTrack.release();
        }
    }

    /**
     * Needs an exact string match on both dimensions, for example "1280" and "720" give 1, and any
     * other pair gives -1.
     */
    private int GetStream(String w, String h) {
        return w.equals("1920") && h.equals("1080") ? 0 :
                (w.equals("1280") && h.equals("720") ? 1 :
                        (w.equals("848") && h.equals("480") ? 2 : -1));
    }

    /**
     * Called from surfaceCreated; the thread starts right away but only sleeps in 33 ms steps
     * until mStartDecodeThread is set.
     */
    private void startVideoMedia() {
        if (mVideoMediaThread == null) {
            mVideoMediaThread = new VideoMediaThread();
            mVideoMediaThread.startVideoMediaThread();
            mVideoMediaThread.start();
        }
    }

    private void stopVideoMedia() {
        if (mVideoMediaThread != null) {
            mVideoMediaThread.stopVideoMediaThread();
            mVideoMediaThread = null;
        }
    }

    /**
     * Clears the flag and then interrupts, so a thread blocked in object.wait() or SleepThread
     * catches the interruption, loops back and sees the cleared flag.
     */
    private void MandatoryStopVideoMedia() {
        if (mVideoMediaThread != null) {
            mVideoMediaThread.stopVideoMediaThread();
            mVideoMediaThread.interrupt();
        }
    }

    private void startAudioMedia() {
        if (mAudioMediaThread == null) {
            mAudioMediaThread = new AudioMediaThread();
            mAudioMediaThread.startAudioMediaThread();
            mAudioMediaThread.start();
        }
    }

    private void stopAudioMedia() {
        if (mAudioMediaThread != null) {
            mAudioMediaThread.stopAudioMediaThread();
            mAudioMediaThread = null;
        }
    }

    private void MandatoryStopAudioMedia() {
        if (mAudioMediaThread != null) {
            mAudioMediaThread.stopAudioMediaThread();
            mAudioMediaThread.interrupt();
        }
    }

    /**
     * Assigned in surfaceChanged rather than surfaceCreated; the startup polling thread waits
     * until it is non-null before it builds the decoder.
     */
    private Surface mSurface;
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            startVideoMedia();
            startAudioMedia();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            mSurface = holder.getSurface();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clears the surface first so no new init uses it, then interrupts and stops all three
            // workers, empties the queues and releases the decoder and track.
            mSurface = null;
            MandatoryStopSocket();
            MandatoryStopVideoMedia();
            MandatoryStopAudioMedia();
            stopSocket();
            stopVideoMedia();
            stopAudioMedia();
            clearBuf();
            delMedia();
        }
    };

    private AudioMediaThread mAudioMediaThread;
    private AudioTrack mAudioTrack;
    /**
     * Smallest AudioTrack buffer for 8 kHz mono 16-bit PCM; the track is created with four times
     * this size.
     */
    private int buf_size;

    private VideoMediaThread mVideoMediaThread;
    private SamMedia mSamMedia;
    /**
     * Seconds left after a seek. While it is below 6, the video thread forces decoding on.
     * SeekVideoThread recomputes it, and SocketThread sets it to 0 for very short clips.
     */
    private int mRemainTime = 6;

    private boolean mStartDecodeThread;    //开启解码线程标志
    /**
     * Set in onDestroy so that a SocketThread which has not yet connected skips opening a socket.
     */
    private boolean mOpendSocket;

    private SeekBar mSeekBar;
    private TextView mCurrentTimeTv;
    private TextView mTotalTimeTv;
    private ImageView mWaitImg;

    private int SeekDirection = 1;

    int SeekTemp = 0;
    private SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        // A seek runs while playing, or while paused once a worker has reached its wait, and only
        // after the video thread has marked mIsPlay. The queues are cleared before the request so
        // that frames from the old position are not decoded.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (!mPause || mAudioWait || mVideoWait) {
                SeekTemp = mSeekBar.getProgress();
                if (mIsPlay) {
                    clearBuf();
                    int progress = seekBar.getProgress();
                    // The seek bar works in seconds, so 42 is shown as getVideoTime(42000),
                    // "00:42".
                    mCurrentTimeTv.setText(getVideoTime(progress * 1000));
                    new SeekVideoThread(progress).start();
                }
            }
        }
    };

    private boolean mPause;
    /**
     * Set by the video thread on every loop pass where decoding is active, and never cleared here.
     */
    private boolean mIsPlay;
    /**
     * These two flags are set by the workers when they block on object while paused, and reset in
     * message 3.
     */
    private boolean mAudioWait;
    private boolean mVideoWait;
    private TextView mTvPlayErro;

    /**
     * Clip length in milliseconds parsed from the file name; the seek bar maximum is this value
     * divided by 1000.
     */
    private int mVideoDurationTime;
    private int mVideoCurrentTime;

    private LinearLayout mBottomMennu;
    private ImageView mBack;
    private SurfaceView mSurfaceView;
    private ImageView mPlayBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_back_play);
        // Queues and the AudioTrack are created before any worker or callback can touch them.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mAvapIs = AVAPIs.IOCTL_Initialize();
        mRecordQueue = new ConcurrentLinkedQueue<>();
        mAudioQueue = new ConcurrentLinkedQueue<>();

        buf_size = AudioTrack.getMinBufferSize(8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (mAudioTrack == null) {
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, buf_size * 4, AudioTrack.MODE_STREAM);
        }

        Intent intent = getIntent();
        if (intent != null) {
            mPath = intent.getStringExtra("path");
        }

        // mPath must be present and follow the name pattern that getVideoTotalTime parses;
        // otherwise the substring or parse calls throw here, before the view is built.
        mVideoDurationTime = getVideoTotalTime(mPath);
        initView();

        // Polls every 50 ms and runs initMedia once, on the first tick where both the file info
        // and the surface exist, then clears isInitEnd to stop.
        new Thread() {
            @Override
            public void run() {
                while (isInitEnd) {
                    SleepThread(50);
                    if (isFileInfo && mSurface != null) {
                        // A result of -1 shows the error text on the UI thread, and the socket is
                        // never opened.
                        if (initMedia(GetStream(mInfo.VideoWidth, mInfo.VideoHeight)) != -1) {
                            mHandler.sendEmptyMessage(5);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvPlayErro.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        isInitEnd = false;
                    }
                }
            }
        }.start();

        // Its constructor starts the wait animation on the main thread before run begins the
        // device query.
        new VideoInfoThread().start();
        SamMedia.setAudioCallBack(this);
    }

    @SuppressLint("CutPasteId")
    private void initView() {
        mBottomMennu = (LinearLayout) findViewById(R.id.bottom_menu);
        // Sets the menu background to about 55% opacity (140 of 255).
        mBottomMennu.getBackground().setAlpha(140);

        mBack = (ImageView) findViewById(R.id.iv_camera_live_back);
        mBack.setOnClickListener(new BackOnClick());

        mSurfaceView = (SurfaceView) findViewById(R.id.sv_preview);
        mSurfaceView.getHolder().addCallback(mCallback);
        mSurfaceView.setOnClickListener(new LiveOnClick());

        mSeekBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
        // The maximum is in whole seconds, so a 155000 ms clip gives 155 steps.
        mSeekBar.setMax(mVideoDurationTime / 1000);

        mPlayBtn = (ImageView) findViewById(R.id.iv_play);
        mPlayBtn.setOnClickListener(new PlayOnClick());

        mWaitImg = (ImageView) findViewById(R.id.iv_camera_wait);

        mCurrentTimeTv = (TextView) findViewById(R.id.tv_current_time);
        mCurrentTimeTv.setText("00:00");
        mTotalTimeTv = (TextView) findViewById(R.id.tv_total_time);
        mTotalTimeTv.setText(getVideoTime(mVideoDurationTime));

        mTvPlayErro = (TextView) findViewById(R.id.id_tv_paly_error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SamMedia.setAudioCallBack(null);
        // Pending messages are dropped first, so a queued 5 or 99 cannot start a socket or call
        // finish after destruction.
        mHandler.removeCallbacksAndMessages(null);
        // Raised before the workers stop, so a SocketThread that has not yet connected will not
        // open a new socket.
        mOpendSocket = true;
        MandatoryStopSocket();
        MandatoryStopVideoMedia();
        MandatoryStopAudioMedia();
        stopSocket();
        stopVideoMedia();
        stopAudioMedia();
        clearBuf();
        delMedia();
        try {
            if (mSocket != null) {
                mSocket.shutdownInput();
                mSocket.shutdownOutput();
                mSocket.close();
            }
        } catch (Exception e) {
            // closing errors are ignored on teardown
        }
    }

    /**
     * Sends one NET_GET_VIDEO_STREAM request with the path, then polls for the reply every 1.5 s.
     * A reply of exactly three comma-separated fields is posted as message 0; two failed polls,
     * null or malformed, end with a state "-3" message. Example: null then null gives count 2,
     * which posts "-3".
     */
    private class VideoInfoThread extends Thread {
        private VideoInfoThread() {
            startWaitAnimation();
        }

        @Override
        public void run() {
            int count = 0;
            boolean runing = true;
            mAvapIs.avSendIOCtrl(0, mAvapIs.NET_GET_VIDEO_STREAM, mPath, 0);
            while (runing) {
                if (count < 2) {
                    SleepThread(1500);
                    String strdev = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_GET_VIDEO_STREAM);
                    if (strdev == null) {
                        count++;
                    } else {
                        if (strdev.contains(",")) {
                            String[] str = strdev.split(",");
                            if (str.length == 3) {
                                VideoInfo info = new VideoInfo();
                                info.VideoState = str[0];   //返回播放结果标志 -2 打开文件失败 -3获取文件信息失败 0获取成功
                                info.VideoWidth = str[1];  //视频流宽度
                                info.VideoHeight = str[2]; //视频流高度
                                Message message = Message.obtain();
                                message.what = 0;
                                message.obj = info;
                                mHandler.sendMessage(message);
                                runing = false;
                                return;
                            }
                        }
                        if (count >= 2) {
                            mHandler.sendEmptyMessage(2);
                            break;
                        } else {
                            SleepThread(500);
                            count++;
                        }
                    }
                } else {
                    VideoInfo info = new VideoInfo();
                    info.VideoState = "-3";
                    mHandler.obtainMessage(0, info).sendToTarget();
                    break;
                }
            }
        }
    }

    /**
     * While paused it waits on object; otherwise, when decoding is on, it polls one packet,
     * unpacks the 16-byte block, feeds the payload to OnEncodeVideo, reports each new second of
     * pts and sleeps 32 ms, so frames are paced at about 31 per second.
     */
    private class VideoMediaThread extends Thread {

        private boolean isRuning;

        void startVideoMediaThread() {
            isRuning = true;
        }

        void stopVideoMediaThread() {
            isRuning = false;
        }

        @Override
        public void run() {
            long p_pts = 0;
            final byte[] p_pts_buf = new byte[8];
            final byte[] p_type_buf = new byte[4];
            final byte[] p_no_buf = new byte[4];
            long tempPts = 0;

            boolean start_decod = true;
            while (isRuning) {
                if (mPause) {
                    synchronized (object) {
                        mVideoWait = true;
                        try {
                            // Blocks until PlayOnClick or message 3 calls notifyAll; mVideoWait
                            // lets the seek listener act while paused.
                            object.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (mStartDecodeThread && mSamMedia != null) {
                    int size = mRecordQueue.size();
                    if (mRemainTime < 6) {
                        start_decod = true;
                    }
                    if (start_decod) {
                        long start_time = System.currentTimeMillis();
                        byte[] p_count_buf = mRecordQueue.poll();

                        if (p_count_buf != null && mSamMedia != null) {

                            // Offsets match SocketThread's merge: bytes 0–7 pts, 8–11 type, 12–15
                            // index, and the payload from byte 16.
                            System.arraycopy(p_count_buf, 0, p_pts_buf, 0, p_pts_buf.length);
                            System.arraycopy(p_count_buf, 8, p_type_buf, 0, p_type_buf.length);
                            System.arraycopy(p_count_buf, 12, p_no_buf, 0, p_no_buf.length);

                            // The pts is read little-endian and treated as milliseconds, since
                            // pts/1000 is compared with the seek bar's seconds.
                            p_pts = bytes2Long(p_pts_buf);
                            int temp = ByteToInt(p_type_buf, 0);
                            int p_no = ByteToInt(p_no_buf, 0);
                            final byte[] p_v_buff = new byte[p_count_buf.length - 16];
                            System.arraycopy(p_count_buf, 16, p_v_buff, 0, p_v_buff.length);

                            mSamMedia.OnEncodeVideo(p_v_buff, p_v_buff.length);
                            mHandler.sendEmptyMessage(1);

                            // tempPts tracks the last reported second. The first packet seeds it,
                            // and a backward jump after a seek resets it. Example: with tempPts
                            // 4999 and p_pts 5033, second 5 is greater than 4, so message 2 is
                            // posted with arg1 5.
                            if (tempPts == 0) {
                                tempPts = p_pts;
                            }

                            if ((tempPts / 1000) > (p_pts / 1000)) {
                                tempPts = p_pts;
                            }

                            if ((tempPts / 1000) < (p_pts / 1000)) {
                                Message message = Message.obtain();
                                message.what = 2;
                                message.arg1 = (int) (p_pts / 1000);
                                mHandler.sendMessage(message);
                                tempPts = p_pts;
                            }

                            // Decoding stops when the frame reaches the clip's last second; with a
                            // 30000 ms duration, any pts from 30000 to 30999 clears the flag.
                            if ((p_pts / 1000) == mVideoDurationTime / 1000) {
                                mStartDecodeThread = false;
                                continue;
                            }

                            long end_time = System.currentTimeMillis();
                            int elapsedTime = (int) (end_time - start_time);
                            SleepThread(32);
                        }
                    } else {
                        if ((p_pts / 1000) == mVideoDurationTime / 1000) {
                            mStartDecodeThread = false;
                            continue;
                        }
                    }
                    mIsPlay = true;
                } else {
                    SleepThread(33);
                }
            }
        }
    }

    //开启socket连接
    private class SocketThread extends Thread {
        /**
         * Run flag polled between reads; stopSocketThread clears it and does not close the socket.
         */
        private boolean isRuning;

        private SocketThread() {
            startWaitAnimation();
        }

        void startSocketThread() {
            isRuning = true;
        }

        void stopSocketThread() {
            isRuning = false;
        }

        /**
         * Connects once to the device address, sends an 8-byte request, then loops reading a
         * 32-byte header and a body of the length the header gives, and routes each complete
         * frame.
         */
        @Override
        public void run() {
            try {
                if (!mOpendSocket && mSocket == null) {
                    mSocket = new Socket(mAvapIs.IOCTL_GET_DeviceIp(), dstPort);
                    OutputStream outputStream = mSocket.getOutputStream();
                    // write(int) sends one byte, so the four calls after the 4-byte tag add four
                    // zero bytes, 8 bytes in all.
                    outputStream.write("SZBZ".getBytes(), 0, 4);//消息标识
                    outputStream.write(0x00000000);
                    outputStream.write(0x00000000);
                    outputStream.write(0x00000000);
                    outputStream.write(0x00000000);
                    outputStream.flush();

                    DataInputStream inputStream = new DataInputStream(mSocket.getInputStream());
                    // Header layout as read below, little-endian: bytes 4–7 body length, 12–15
                    // frame index, 16–23 pts, byte 25 type.
                    byte head[] = new byte[32];
                    byte pts_buf[] = new byte[8];
                    int len = 32;
                    int temp = 0;
                    int vtemp = 0;
                    while (true) {
                        // read may return fewer bytes than asked, so temp is the fill offset and
                        // the loop continues until all 32 bytes are in.
                        int numread = inputStream.read(head, temp, len - temp);
                        if (numread == -1) {
                            // End of stream posts message 3, which empties the queues and resumes
                            // decoding with nothing left to feed it.
                            mHandler.sendEmptyMessage(3);
                            Logger.e(TAG, " head input stream is return -1");
                            break;
                        }
                        temp += numread;
                        if (temp == len) {
                            temp = 0;
                        } else if (isRuning) {
                            continue;
                        }
                        int frameLen = ByteToInt(head, 4);
                        int frameIndex2 = ByteToInt(head, 12);
                        int frameType = head[25] & 0xff;
                        System.arraycopy(head, 16, pts_buf, 0, 8);
                        long framePts = bytes2Long(pts_buf);
                        byte[] vbuff = new byte[frameLen];

                        // The body is gathered the same way, with vtemp as the offset; an end of
                        // stream in the middle of a body ends the thread without a message.
                        while (true) {
                            int v_numread = inputStream.read(vbuff, vtemp, frameLen - vtemp);
                            if (v_numread == -1) {
                                return;
                            }
                            vtemp += v_numread;
                            if (vtemp == frameLen) {
                                //具体的音视频数据
                                byte[] framepts_buf = getBytesLong(framePts);
                                byte[] frametype_buf = getBytesInt(frameType);
                                byte[] frameno_buf = getBytesInt(frameIndex2);
                                // Builds the 16-byte prefix (8 pts + 4 type + 4 index) in the
                                // layout that the video thread unpacks.
                                byte[] frameinfo_buf = byteMerger(byteMerger(framepts_buf, frametype_buf), frameno_buf);

                                byte[] count_buf = byteMerger(frameinfo_buf, vbuff);
                                // Bodies of length 1 and frames of type 0 are dropped.
                                if (frameLen != 1) {
                                    if (frameType != 0) {
                                        // getBytesInt puts the low byte first, so frametype_buf[0]
                                        // equals frameType for values 0–255, and type 7 goes to
                                        // the decoder's audio path instead of the queue.
                                        if (frametype_buf[0] == 7) {
                                            mSamMedia.OnEncodeAudio(vbuff);
                                        } else {
                                            mRecordQueue.add(count_buf);
                                        }
                                        // Buffering rule: when the name-derived length is under 6
                                        // seconds, decoding starts at once; otherwise it waits for
                                        // 60 queued packets. mRemainTime is zeroed only when
                                        // mVideoDurationTime, in milliseconds, is below 6.
                                        if (!mStartDecodeThread) {
                                            if ((getVideoTotalTime(mPath) / 1000) < 6) {
                                                if (mVideoDurationTime < 6) {
                                                    mRemainTime = 0;
                                                }
                                                mStartDecodeThread = true;
                                            } else {
                                                int bufLength = mRecordQueue.size();
                                                if (bufLength >= 60) {
                                                    mStartDecodeThread = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                vtemp = 0;
                            } else if (isRuning) {
                                continue;
                            }
                            // After each complete body the thread leaves if it has been stopped;
                            // otherwise the break returns to reading the next header.
                            if (!isRuning) {
                                return;
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "AlexReed###:" + e.toString());
                // Closing the socket from onKeyDown or onDestroy raises a "Socket closed" error,
                // which is not escalated; any other failure posts 99 and ends the activity.
                if (e.toString().indexOf("Socket closed") == -1) {
                    mHandler.sendEmptyMessage(99);
                }
            }
        }
    }

    /**
     * Starts the AudioTrack once, then, when not paused and while decoding is on, polls
     * mAudioQueue and writes each buffer after an 8 ms sleep; otherwise it idles in 33 ms steps.
     */
    private class AudioMediaThread extends Thread {

        private boolean isRuning;

        void startAudioMediaThread() {
            isRuning = true;
        }

        void stopAudioMediaThread() {
            isRuning = false;
        }

        @Override
        public void run() {
            boolean start_decod = true;
            byte[] buf;

            if (mAudioTrack != null) {
                mAudioTrack.play();
            }

            while (isRuning) {
                if (mPause) {
                    synchronized (object) {
                        mAudioWait = true;
                        try {
                            // Woken by the same notifyAll as the video thread; mAudioWait is what
                            // the seek listener checks.
                            object.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (mStartDecodeThread) {
                    int audioQueueSize = mAudioQueue.size();
                    if (start_decod) {
                        buf = mAudioQueue.poll();
                        if (buf != null) {
                            if (mAudioTrack != null) {
                                SleepThread(8);
                                mAudioTrack.write(buf, 0, buf.length);
                            }
                        }
                    }
                } else {
                    SleepThread(33);
                }
            }
            Logger.e(TAG, "AudioMediaThread   over");
        }
    }

    /**
     * Asks the device to seek by sending the path with ":" and the target second appended, for
     * example ":42", and reads the reply after 300 ms. "8" means success, "9" posts message 4, and
     * anything else is retried.
     */
    private class SeekVideoThread extends Thread {
        private int progress;

        SeekVideoThread(int progress) {
            startWaitAnimation();
            this.progress = progress;
        }

        @Override
        public void run() {

            int count = 0;
            boolean state = true;

            // up to five attempts; failure is reported after the fourth
            while (state && count < 5) {
                mAvapIs.avSendIOCtrl(0, mAvapIs.NET_PLAYBACK_SEEK, mPath + ":" + progress, 0);
                SleepThread(300);
                String strdev = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_PLAYBACK_SEEK);
                if (strdev != null && strdev.equals("8")) {
                    // Seconds left from the target; seeking to 27 in a 30 s clip gives 3, which is
                    // below 6, so the video thread forces decoding.
                    mRemainTime = (mVideoDurationTime / 1000) - progress;
                    // The time 1000 is an absolute uptime value that has already passed, so
                    // message 3 is queued for immediate delivery.
                    mHandler.sendEmptyMessageAtTime(3, 1000);
                    state = false;
                } else if ("9".equals(strdev)) {
                    mHandler.sendEmptyMessage(4);
                    state = false;
                } else {
                    count++;
                    if (count == 4) {
                        mHandler.sendEmptyMessage(4);
                    }
                }
            }
        }
    }

    /**
     * The null check makes repeat calls no-ops; it is called from worker constructors, so it runs
     * on the thread that creates them, which here is the main thread.
     */
    private void startWaitAnimation() {
        if (animationDrawable == null) {
            mWaitImg.setVisibility(View.VISIBLE);
            animationDrawable = (AnimationDrawable) mWaitImg.getBackground();
            animationDrawable.start();
        }
    }

    private void stopWaitAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop(); //停止帧动画
            mWaitImg.setVisibility(View.GONE);
            animationDrawable = null;
        }
    }

    /**
     * Swallows interruption, so loops that call it stop only by their own flags.
     */
    private void SleepThread(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared lock: both media threads wait on it while paused, and PlayOnClick and message 3 call
     * notifyAll on it.
     */
    final Object object = new Object();

    /**
     * Drops all queued frames and switches decoding off until SocketThread's buffering rule or
     * message 3 sets the flag again.
     */
    private void clearBuf() {
        if (mAudioQueue != null) {
            mAudioQueue.clear();
        }
        if (mRecordQueue != null) {
            mRecordQueue.clear();
        }
        mStartDecodeThread = false;
    }

    /**
     * Little-endian read of four bytes starting at p: bytes 0x10, 0x27, 0x00, 0x00 give 10000.
     */
    private int ByteToInt(byte[] b, int p) {
        return (b[p] & 0xff) | ((b[p + 1] << 8) & 0xff00) | ((b[p + 2] << 16) & 0xff0000) | ((b[p + 3] << 24) & 0xff000000);
    }

    /**
     * Little-endian read: the loop goes from index 7 down to 0, shifting left each time, so
     * byteNum[7] ends up most significant; {0xE8, 0x03, 0, 0, 0, 0, 0, 0} gives 1000.
     */
    public long bytes2Long(byte[] byteNum) {
        long num = 0;
        for (int ix = 8; ix > 0; --ix) {
            num <<= 8;
            num |= (byteNum[ix - 1] & 0xff);
        }
        return num;
    }

    /**
     * Inverse of bytes2Long: the low byte is written first, so the pts survives the merge and
     * unpack round trip unchanged.
     */
    private byte[] getBytesLong(long data) {
        byte[] bytes = new byte[8];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data >> 8) & 0xff);
        bytes[2] = (byte) ((data >> 16) & 0xff);
        bytes[3] = (byte) ((data >> 24) & 0xff);
        bytes[4] = (byte) ((data >> 32) & 0xff);
        bytes[5] = (byte) ((data >> 40) & 0xff);
        bytes[6] = (byte) ((data >> 48) & 0xff);
        bytes[7] = (byte) ((data >> 56) & 0xff);
        return bytes;
    }

    /**
     * Inverse of ByteToInt; 7 becomes {7, 0, 0, 0}.
     */
    private byte[] getBytesInt(int data) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (data & 0xff);
        bytes[1] = (byte) ((data >> 8) & 0xff);
        bytes[2] = (byte) ((data >> 16) & 0xff);
        bytes[3] = (byte) ((data >> 24) & 0xff);
        return bytes;
    }

    private ConcurrentLinkedQueue<byte[]> mAudioQueue = null;

    /**
     * Returns a new array with byte_1 followed by byte_2; neither input is changed.
     */
    public byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * Takes the name after the last "/", the text between the first "_" at index 1 or later and
     * the first ".", and splits it on "_" into start and end stamps. Characters 10–11 of each
     * stamp are minutes and 12 onward are seconds. Example: start 58:40, end 01:15 borrows to give
     * 0:75, wraps to 60:75, and (60−58)·60 + 35 = 155 s, returned as 155000 ms.
     */
    private int getVideoTotalTime(String path) {
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        int startIndex = fileName.indexOf('_', 1) + 1;
        int endIndex = fileName.indexOf(".");
        String timeStr = fileName.substring(startIndex, endIndex);
        String[] array = timeStr.split("_");

        int sminutes = Integer.parseInt(array[0].substring(10, array[0].length() - 2));
        int sseconds = Integer.parseInt(array[0].substring(12, array[0].length()));

        int eminutes = Integer.parseInt(array[1].substring(10, array[1].length() - 2));
        int eseconds = Integer.parseInt(array[1].substring(12, array[1].length()));

        if (eseconds < sseconds) {
            eseconds += 60;
            eminutes -= 1;
        }

        // Only one hour of wrap is handled; fields before position 10 are never read.
        if (eminutes < sminutes) {
            eminutes += 60;
        }

        int timediff = (eminutes - sminutes) * 60 + (eseconds - sseconds);
        return timediff * 1000;
    }

    /**
     * Formats milliseconds as mm:ss in UTC, so no zone offset is added; values of an hour or more
     * wrap the minutes.
     */
    private String getVideoTime(long progress) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the startup polling and pauses the workers before closing the file on the device;
        // the reply is read on the main thread, and the activity then finishes.
        isInitEnd = false;
        mPause = true;
        mAvapIs.avSendIOCtrl(0, mAvapIs.NET_PLAYBACK_FILE_CLOSE, "", 0);
        mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_PLAYBACK_FILE_CLOSE);
        finish();
    }

    File outputFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/outputBuffLog.h264");
    BufferedOutputStream stream = null;

    /**
     * Appends the bytes to outputFile by opening a new buffered stream on each call; errors are
     * only printed.
     */
    public void getFileFromBytes(byte[] b, File outputFile) {
        FileOutputStream fstream;
        try {
            fstream = new FileOutputStream(outputFile, true);
            stream = new BufferedOutputStream(fstream);
            stream.write(b);
            stream.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    File inputFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/inputBuffLog.h264");
    BufferedOutputStream stream1 = null;

    public void getFileFromBytes1(byte[] b, File outputFile, int len) {
        FileOutputStream fstream;
        try {
            fstream = new FileOutputStream(inputFile, true);
            stream1 = new BufferedOutputStream(fstream, len);
            stream1.write(b);
            stream1.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSocket != null) {
                try {
                    mSocket.shutdownInput();
                    mSocket.shutdownOutput();
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    public void AudioData(byte[] buf) {
        if (buf != null) {
            mAudioQueue.add(buf);
        }
    }

    /**
     * True only for a socket that exists, is connected, is not closed and is still open for both
     * input and output.
     */
    private boolean isAlive() {
        if (mSocket == null || mSocket.equals(null) || mSocket.isClosed()
                || !mSocket.isConnected() || mSocket.isInputShutdown()
                || mSocket.isOutputShutdown()) {
            return false;
        } else {
            return true;
        }
    }

    private class LiveOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Toggles the bottom menu and passes ScreenUtil.isStateShow the opposite flag: true
            // when the menu is hidden, false when it is shown.
            if (mBottomMennu.getVisibility() == View.VISIBLE) {
                mBottomMennu.setVisibility(View.GONE);
                ScreenUtil.isStateShow(A50VideoPlayerActivity.this, true);
            } else {
                mBottomMennu.setVisibility(View.VISIBLE);
                ScreenUtil.isStateShow(A50VideoPlayerActivity.this, false);
            }
        }
    }

    private class BackOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private class PlayOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Resuming calls notifyAll so the waiting workers continue; pausing takes effect at
            // each worker's next loop check.
            mPause = !mPause;
            if (mPause) {
                mPlayBtn.setBackgroundResource(R.mipmap.hz_dvr_icon_play);
            } else {
                mPlayBtn.setBackgroundResource(R.mipmap.hz_dvr_icon_pause);
                synchronized (object) {
                    object.notifyAll();
                }
            }

            // The same NET_PLAYBACK_PAUSE command is sent for both pause and resume, on a
            // background thread so the 300 ms wait for the reply stays off the UI thread.
            new Thread() {
                @Override
                public void run() {
                    mAvapIs.avSendIOCtrl(0, mAvapIs.NET_PLAYBACK_PAUSE, "", 0);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_PLAYBACK_PAUSE);
                }
            }.start();
        }
    }
}
