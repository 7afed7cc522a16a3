// Stand-in for the LinkVisual streaming audio track (a player no registry serves). It plays nothing: while started
// it takes the queued buffers off the queue, so the queue does not grow.
package com.aliyun.iotx.linkvisual.media.audio.audiotrack;

import com.aliyun.iotx.linkvisual.media.audio.AudioParams;

import java.util.concurrent.BlockingQueue;

public class SimpleStreamAudioTrack {

    private final BlockingQueue<byte[]> mQueue;
    private volatile boolean isPlaying = false;

    public SimpleStreamAudioTrack(AudioParams params, int audioMode, BlockingQueue<byte[]> queue, int audioSessionId) {
        mQueue = queue;
    }

    public void start() {
        isPlaying = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isPlaying) {
                    try {
                        mQueue.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();
    }

    public void release() {
        isPlaying = false;
        mQueue.offer(new byte[0]);
    }
}
