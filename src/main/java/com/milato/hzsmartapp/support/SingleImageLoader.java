/*
 * A lazily created singleton worker thread that downloads images one at a time. Callers queue
 * ImgRequestEntity objects with addImgUrl, which wakes the thread through lockObj. run takes the
 * oldest entry, fetches its URL over HTTP, decodes a Bitmap into the entity and posts the entity
 * to a main-looper Handler, which passes it to the registered callback. finish stops the loop and
 * empties the queue.
 */
package com.milato.hzsmartapp.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.entity.ImgRequestEntity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SingleImageLoader extends Thread {

    private static SingleImageLoader instance = null;
    private ArrayList<ImgRequestEntity> imgList = new ArrayList<>();
    private Object lockObj = new Object();
    private volatile boolean isRunning = true;
    private Handler mHandler = null;
    private ImageLoaderCallback callback = null;

    private SingleImageLoader() {
        // The handler is bound to the main looper, so callback.setImageView runs on the UI thread
        // rather than on this worker thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.SINGLE_IMAGE_REQUEST && callback != null) {
                    callback.setImageView((ImgRequestEntity) msg.obj);
                }
            }
        };
    }

    public void setCallback(ImageLoaderCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates and starts the worker thread on the first call; later calls return that same thread.
     */
    public static SingleImageLoader getInstance() {
        if (instance == null) {
            instance = new SingleImageLoader();
            instance.start();
        }
        return instance;
    }

    /**
     * Null entities are ignored. notify wakes the worker if it is blocked in run's wait because
     * the queue was empty.
     */
    public void addImgUrl(ImgRequestEntity entity) {
        if (entity != null) {
            synchronized (lockObj) {
                imgList.add(entity);
                lockObj.notify();
            }
        }
    }

    @Override
    public void run() {
        super.run();
        while (isRunning) {
            ImgRequestEntity entity = null;
            HttpURLConnection imgUrlConn = null;
            // Only the removal is done under the lock; the download runs outside it, so addImgUrl
            // is not blocked during network I/O.
            synchronized (lockObj) {
                if (imgList.size() > 0) {
                    entity = imgList.remove(0);
                }
            }
            // When the queue was empty, entity stays null; the exception this raises is caught and
            // logged, and the null check below skips posting.
            try {
                URL imageUrl = new URL(entity.getUrl());
                imgUrlConn = (HttpURLConnection) imageUrl.openConnection();
                imgUrlConn.setRequestMethod("GET");
                // The 15000 ms read and connect timeouts bound how long one request can hold up
                // the rest of the queue.
                imgUrlConn.setReadTimeout(15000);
                imgUrlConn.setConnectTimeout(15000);
                imgUrlConn.addRequestProperty("Connection", "Keep-Alive");
                Bitmap bitmap = BitmapFactory.decodeStream(imgUrlConn.getInputStream());
                // BitmapFactory.decodeStream returns null for undecodable data, and the entity is
                // still posted with that null bitmap.
                entity.setBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("aaaa", "downloadImage: " + e);
            } finally {
                if (imgUrlConn != null) {
                    try {
                        if (imgUrlConn.getInputStream() != null) {
                            imgUrlConn.getInputStream().close();
                        }
                    } catch (Exception e) {
                    }
                    imgUrlConn.disconnect();
                }
            }

            Message msg = new Message();
            msg.what = WhatCode.SINGLE_IMAGE_REQUEST;
            msg.obj = entity;
            // The entity is posted even after a failed download, carrying whatever bitmap it
            // holds.
            if (mHandler != null && entity != null) {
                mHandler.sendMessage(msg);
            }

            // The queue is rechecked under the lock before waiting, so a request added during the
            // download (whose notify found no waiter) is still processed without sleeping.
            if (isRunning) {
                // Wait for new requests when the queue is empty
                synchronized (lockObj) {
                    if (imgList.isEmpty()) {
                        try {
                            lockObj.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public void clearRequest(String tag) {

        synchronized (lockObj) {

        }
    }

    public void clearAll() {

    }

    /**
     * Clearing the list and notifying under the lock wakes a waiting worker, which then sees
     * isRunning false and leaves the loop.
     */
    public void finish() {
        isRunning = false;
        synchronized (lockObj) {
            imgList.clear();
            lockObj.notify();
        }
    }

    public interface ImageLoaderCallback {

        void setImageView(ImgRequestEntity entity);

    }
}
