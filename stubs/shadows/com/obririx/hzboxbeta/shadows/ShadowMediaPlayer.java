// Stand-in for libVLC's native player: no picture or sound; for the media set it reports opening, playing, time and
// position every 250 ms on the main looper, and the end once the clip's length (read from a local MP4) is reached.
// A local file that is missing, or a location without a scheme, is an error; a stream has no length and plays
// until it is stopped.
package com.obririx.hzboxbeta.shadows;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

@Implements(MediaPlayer.class)
public class ShadowMediaPlayer {
    private static final int TICK_MS = 250;
    // libvlc_state_t
    private static final int IDLE = 0, OPENING = 1, PLAYING = 3, PAUSED = 4, STOPPED = 5, ENDED = 6, ERROR = 7;

    @RealObject
    private MediaPlayer mRealPlayer;
    private final Handler mClock = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    private Uri mUri;
    private int mState = IDLE;
    private long mTime;
    private long mLength;

    @Implementation
    protected void nativeSetMedia(Media media) {
        mClock.removeCallbacks(mTick);
        mUri = media == null ? null : media.getUri();
        mState = IDLE;
        mTime = 0;
        event(MediaPlayer.Event.MediaChanged, 0, 0);
    }

    @Implementation
    protected void nativePlay() {
        if (mUri == null || mState == PLAYING) {
            return;
        }
        if (mState != PAUSED) {
            mState = OPENING;
            event(MediaPlayer.Event.Opening, 0, 0);
            mLength = length(mUri);
            if (mLength < 0) {
                mState = ERROR;
                event(MediaPlayer.Event.EncounteredError, 0, 0);
                return;
            }
            mTime = 0;
            event(MediaPlayer.Event.LengthChanged, mLength, 0);
        }
        mState = PLAYING;
        event(MediaPlayer.Event.Playing, 0, 0);
        mClock.postDelayed(mTick, TICK_MS);
    }

    @Implementation
    protected void pause() {
        if (mState == PLAYING) {
            mClock.removeCallbacks(mTick);
            mState = PAUSED;
            event(MediaPlayer.Event.Paused, 0, 0);
        }
    }

    @Implementation
    protected void nativeStop() {
        mClock.removeCallbacks(mTick);
        if (mState != IDLE && mState != STOPPED) {
            mState = STOPPED;
            mTime = 0;
            event(MediaPlayer.Event.Stopped, 0, 0);
        }
    }

    @Implementation
    protected void nativeRelease() {
        mClock.removeCallbacks(mTick);
    }

    @Implementation
    protected boolean isPlaying() {
        return mState == PLAYING;
    }

    @Implementation
    protected int getPlayerState() {
        return mState;
    }

    @Implementation
    protected long getTime() {
        return mTime;
    }

    @Implementation
    protected long setTime(long time) {
        mTime = mLength > 0 ? Math.min(Math.max(0, time), mLength) : Math.max(0, time);
        event(MediaPlayer.Event.TimeChanged, mTime, 0);
        return mTime;
    }

    @Implementation
    protected long getLength() {
        return mLength;
    }

    @Implementation
    protected float getPosition() {
        return mLength > 0 ? (float) mTime / mLength : 0;
    }

    @Implementation
    protected void setPosition(float position) {
        setTime((long) (position * mLength));
    }

    private void tick() {
        mTime = mLength > 0 ? Math.min(mTime + TICK_MS, mLength) : mTime + TICK_MS;
        event(MediaPlayer.Event.TimeChanged, mTime, 0);
        event(MediaPlayer.Event.PositionChanged, 0, getPosition());
        if (mLength > 0 && mTime == mLength) {
            mState = ENDED;
            event(MediaPlayer.Event.EndReached, 0, 0);
        } else {
            mClock.postDelayed(mTick, TICK_MS);
        }
    }

    // As libvlc's event thread does: the player builds the event and posts it to its listener.
    private void event(int type, long arg, float argf) {
        ReflectionHelpers.callInstanceMethod(MediaPlayer.class.getSuperclass(), mRealPlayer, "dispatchEventFromNative",
                from(int.class, type), from(long.class, arg), from(long.class, 0L), from(float.class, argf));
    }

    // Length in ms: -1 for a missing local file or no scheme, 0 when unknown (a stream, or a file without an MP4
    // header).
    private static long length(Uri uri) {
        if (uri.getScheme() == null) {
            return -1;
        }
        if (!"file".equals(uri.getScheme())) {
            return 0;
        }
        File file = new File(uri.getPath());
        if (!file.isFile()) {
            return -1;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return mvhdDuration(in, 0, in.length());
        } catch (IOException e) {
            return 0;
        }
    }

    // Walks the MP4 boxes down to moov/mvhd and returns its duration over its timescale.
    private static long mvhdDuration(RandomAccessFile in, long from, long to) throws IOException {
        long pos = from;
        while (pos + 8 <= to) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            int type = in.readInt();
            if (size < 8) {
                return 0;
            }
            if (type == 0x6d6f6f76) { // moov
                return mvhdDuration(in, pos + 8, pos + size);
            }
            if (type == 0x6d766864) { // mvhd
                int version = in.readUnsignedByte();
                in.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                return timescale > 0 ? duration * 1000 / timescale : 0;
            }
            pos += size;
        }
        return 0;
    }
}
