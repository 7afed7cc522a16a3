/*
 * Runs HTTP GET downloads into local files on a fixed pool of five threads and reports each file's
 * status to an optional Handler. A caller gets the shared instance, may set a Handler and a
 * User-Agent, then queues work with addDownloadFile. Each task sends a GET_DOWNLOAD_FILE_LEN
 * message carrying a FileBean once the response status is known or the download fails. The pool
 * also keeps a lock-guarded list of URLs that is filled when a task is created and emptied when it
 * ends, so has() tells whether a URL is queued or still downloading.
 */
package com.milato.hzsmartapp.component;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.entity.FileBean;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地自定义下载类
 */
public class DownloadFilePool {

    private static DownloadFilePool instance = null;
    /**
     * Tasks beyond five running ones wait in the executor's unbounded queue instead of being
     * rejected.
     */
    private final int MaxPool = 5; // 最大下载数
    private ExecutorService threadpool = null; // 线程池
    private Handler mHandler = null;

    private Object lock = new Object();
    /**
     * Guarded by lock, and it can hold the same URL more than once when that URL is queued again.
     */
    private ArrayList<String> urllist = new ArrayList<>();

    //userAgent
    private String agent = "";

    private DownloadFilePool() {
        super();
        threadpool = Executors.newFixedThreadPool(MaxPool);
    }

    public void setAgent(String userAgent) {
        agent = userAgent;
    }

    // 单例
    public static DownloadFilePool getInstance() {
        if (instance == null) {
            instance = new DownloadFilePool();
        }
        return instance;
    }

    //添加到下载线程
    public void addDownloadFile(long id, String url, String path) {
        // The runnable's constructor records the URL on the caller's thread, so has(url) is
        // already true when this method returns, before the task starts running.
        DownloadRunnable mRunnable = new DownloadRunnable(id, url, path);
        threadpool.execute(mRunnable);
    }

    /**
     * Download threads read this field only when they report, so a handler set later still gets
     * reports from tasks already queued, and with null no reports are sent.
     */
    public void setHandler(Handler h) {
        mHandler = h;
    }

    public void add(String url) {
        synchronized (lock) {
            urllist.add(url);
        }
    }

    public boolean has(String url) {
        boolean rst = false;
        synchronized (lock) {
            for (String s : urllist) {
                if (s.equals(url)) {
                    rst = true;
                    break;
                }
            }
        }
        return rst;
    }

    /**
     * Drops every entry equal to url, so if one URL was queued twice, the first task to finish
     * clears both and has() returns false while the second still runs.
     */
    public void remove(String url) {
        synchronized (lock) {
            Iterator<String> it = urllist.iterator();
            while (it.hasNext()) {
                String s = it.next();
                if (url.equals(s)) {
                    it.remove();
                }
            }
        }
    }

    class DownloadRunnable implements Runnable {

        private String httpUrl = "";
        private String localPath = "";
        private long dbID = -1;

        public DownloadRunnable(long id, String url, String path) {
            httpUrl = url;
            dbID = id;
            localPath = path;
            add(url);
        }

        @Override
        public void run() {
            BufferedInputStream buffinput = null;
            FileOutputStream fileOutputStream = null;
            HttpURLConnection connection = null;
            byte[] buff = new byte[1024];
            long filelen = 0L;

            try {
                URL url = new URL(httpUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                //如果userAgent不为空
                if (!TextUtils.isEmpty(agent)) {
                    connection.setRequestProperty("User-Agent", agent);
                }
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.connect();

                //构建成功
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // getContentLengthLong needs API 24; the int version returns -1 for lengths
                    // above Integer.MAX_VALUE, and both return -1 when the server sends no length.
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        filelen = connection.getContentLengthLong();
                    } else {
                        filelen = connection.getContentLength();
                    }


                    // This success report goes out before any bytes are read, and no message marks
                    // the end of a finished copy.
                    if (mHandler != null) {
                        FileBean bean = new FileBean();
                        bean.setDbID(dbID); //ID
                        bean.setFilelen(filelen); //文件大小
                        bean.setStatus(true); //获取大小的状态
                        bean.setLocalpath(localPath); //文件保存路径

                        Message msg = new Message();
                        msg.what = WhatCode.GET_DOWNLOAD_FILE_LEN;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    }

                    //如果构建不成功
                } else {
                    //如果构建不成功 发送异常
                    if (mHandler != null) {
                        FileBean bean = new FileBean();
                        bean.setDbID(dbID);
                        bean.setFilelen(0);
                        bean.setStatus(false);
                        bean.setLocalpath(localPath);

                        Message msg = new Message();
                        msg.what = WhatCode.GET_DOWNLOAD_FILE_LEN;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    }
                    // Returning here still runs the finally block, so the URL is removed from
                    // urllist.
                    return;
                }


                //开始下载文件
                buffinput = new BufferedInputStream(connection.getInputStream());
                // Opens the file for overwrite; if its parent directory does not exist the
                // constructor throws and the catch below reports failure.
                fileOutputStream = new FileOutputStream(new File(localPath));
                int len = 0;
                while ((len = buffinput.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                    fileOutputStream.flush();
                }

            } catch (Exception e) {
                // An error after the success report sends a second message for the same dbID with
                // status false and length 0, so a receiver can see both.
                if (mHandler != null) {
                    FileBean bean = new FileBean();
                    bean.setDbID(dbID);
                    bean.setFilelen(0);
                    bean.setStatus(false);
                    bean.setLocalpath(localPath);

                    Message msg = new Message();
                    msg.what = WhatCode.GET_DOWNLOAD_FILE_LEN;
                    msg.obj = bean;
                    mHandler.sendMessage(msg);
                }
            } finally {
                //下载完毕
                if (buffinput != null) {
                    try {
                        buffinput.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
                // Runs on every path, including the early return and any exception, so
                // has(httpUrl) turns false as soon as the task ends.
                remove(httpUrl);
            }
        }
    }

}
