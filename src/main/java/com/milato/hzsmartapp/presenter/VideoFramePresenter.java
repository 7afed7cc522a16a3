/*
 * Extracts still frames from a video file, scales each to 400x300 and hands the result to the
 * view. asyncVideoFrame runs one AsyncTask per request on a two-thread pool, each with its own
 * MediaMetadataRetriever opened on the given path, and delivers the entity through onPostExecute.
 * A separate worker thread takes VideoFrameEntity items from framelist under objLock, decodes them
 * with the shared mRetriever and posts results through mhandler. onDestory either stops that
 * worker or releases the retriever directly, then shuts the pool down.
 */
package com.milato.hzsmartapp.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.contract.VideoFrameConstract;
import com.milato.hzsmartapp.entity.VideoFrameEntity;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoFramePresenter implements VideoFrameConstract.IPresenter {
    String Tag = this.getClass().getSimpleName();
    private VideoFrameConstract.IView mView = null;
    private Handler mhandler = null, mhandler2 = null;
    private Thread mThread = null;
    /**
     * Set false under objLock in onDestory, after which the worker is woken so it re-tests this
     * flag and leaves its loop.
     */
    private boolean isRunning = true;
    /**
     * Guards framelist and is the monitor the worker waits on when the queue is empty.
     */
    private Object objLock = new Object();
    private ArrayList<VideoFrameEntity> framelist = null;
    /**
     * Frame results are handed on only while this reference still yields a view.
     */
    private WeakReference<VideoFrameConstract.IView> weakView = null;
    private MediaMetadataRetriever mRetriever = null;
    private ExecutorService mThreadPool = null;

    public VideoFramePresenter(VideoFrameConstract.IView mView) {
        this.mView = mView;
        weakView = new WeakReference<>(mView);
        mRetriever = new MediaMetadataRetriever();

        framelist = new ArrayList<>();
        mThreadPool = Executors.newFixedThreadPool(2);
        // Created without a Looper argument, so it binds to the looper of the thread constructing
        // the presenter, and frames posted by the worker are handled on that thread.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.Video_Frame_Img) {
                    VideoFrameEntity entity = (VideoFrameEntity) msg.obj;
                    VideoFrameConstract.IView view = weakView.get();
                    if (view != null) {
                        mView.showFrame(entity);
                    }
                }
            }
        };
        // Worker that takes queued frames and decodes them one at a time
        mThread = new Thread() {
            @Override
            public void run() {
                super.run();
                while (isRunning) {
                    VideoFrameEntity entity = null;
                    synchronized (objLock) {
                        // On an empty queue the worker waits; after a notify it loops back and
                        // re-checks isRunning before taking anything.
                        if (framelist.size() == 0) {
                            try {
                                objLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Removing from the front decodes frames in the order they were
                            // queued.
                            entity = framelist.remove(0);
                        }

                    }
                    if (entity != null) {
                        Bitmap bitmap = null;
                        try {
                            // getFrameAtTime takes microseconds, so the time is multiplied by
                            // 1,000,000 in long arithmetic; a time of 3 becomes 3,000,001 here.
                            // OPTION_CLOSEST_SYNC returns the nearest sync frame, so the image can
                            // differ from that exact moment.
                            bitmap = mRetriever.getFrameAtTime(entity.getTime() * 1000l * 1000l + 1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        } catch (Exception ex) {
                            LogUtil.E(Tag, ex.getMessage());
                        }
                        try {
                            // A null frame makes this scaling call throw; the catch leaves bitmap
                            // null, and then no message is sent. The fixed 400x300 size does not
                            // keep the source aspect ratio.
                            bitmap = Bitmap.createScaledBitmap(bitmap, 400, 300, false);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        if (bitmap != null) {
                            entity.setBitmap(bitmap);
                            Message msg = new Message();
                            msg.what = WhatCode.Video_Frame_Img;
                            msg.obj = entity;
                            mhandler.sendMessage(msg);
                        }

                    }

                }
                try {
                    // The shared retriever is released here, on the worker's own thread, once the
                    // loop ends.
                    mRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onDestory() {
        // While the worker is alive it owns mRetriever, so it is only told to stop. Setting the
        // flag and notifying under the lock wakes it from wait so it can exit and release the
        // retriever; otherwise the retriever is released right here.
        if (mThread != null && mThread.isAlive()) {
            synchronized (objLock) {
                isRunning = false;
                objLock.notifyAll();
            }
        } else {
            try {
                mRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // shutdown lets tasks already submitted finish but rejects new ones, so a later
        // asyncVideoFrame call would fail at executeOnExecutor.
        mThreadPool.shutdown();

    }

    @Override
    public void asyncVideoFrame(Context context, final String path, VideoFrameEntity entity) {

        new AsyncTask<VideoFrameEntity, Void, VideoFrameEntity>() {

            @Override
            protected VideoFrameEntity doInBackground(VideoFrameEntity... videoFrameEntities) {
                VideoFrameEntity entity = videoFrameEntities[0];
                // Each task opens its own retriever, so the two pool threads share no decoder
                // state with each other or with the worker.
                MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
                File file = new File(path);
                Bitmap bitmap = null;
                LogUtil.E(Tag,"time="+entity.getTime());
                try {
                    mRetriever.setDataSource(file.getAbsolutePath());
                    // No offset is added here: a time of 3 asks for exactly 3,000,000
                    // microseconds.
                    bitmap = mRetriever.getFrameAtTime(entity.getTime() * 1000l * 1000l , MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                } catch (Exception ex) {
                    LogUtil.E(Tag, ex.getMessage());
                }
                try {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 400, 300, false);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    mRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed read or scale still returns the entity, now holding a null bitmap, so
                // the view can receive a frame without an image.
                entity.setBitmap(bitmap);
                return entity;
            }

            @Override
            protected void onPostExecute(VideoFrameEntity videoFrameEntity) {
                super.onPostExecute(videoFrameEntity);
                // Holding the view weakly lets it be collected; if it has gone, the frame is
                // dropped.
                VideoFrameConstract.IView view = weakView.get();
                if (view != null) {
                    view.showFrame(videoFrameEntity);
                }
                cancel(true);
            }
        }.executeOnExecutor(mThreadPool,entity);
    }
}
