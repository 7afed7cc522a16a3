/*
 * Keeps a TCP link to a box at a fixed address and port and relays text lines in both directions
 * through Android Handlers. start submits three loops to the supplied pool. A connect loop opens a
 * socket and reports Box_Connected or Box_DisConnect about once a second. A read loop forwards
 * each received line as Socket_Recv. A Looper thread's sendHandler writes queued Thread_Send
 * strings. All three share mSocket, and a loop that fails closes and clears it so the connect loop
 * opens a new one.
 */
package com.milato.hzsmartapp.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ExecutorService;

public class BoxSocketThread {

    String Tag = this.getClass().getSimpleName();
    private static BoxSocketThread instance = null; //实例
    private boolean connect = false;    //是否连接
    private ExecutorService mPool = null;   //线程池
    /**
     * Guards both polling loops and keeps start from launching duplicates: start sets it, destory
     * clears it, and each loop checks it on every pass.
     */
    private boolean isRunning = false;      //isRunning
    private Socket mSocket = null;          //Socket资源对象
    /**
     * lock1 paces the connect loop and lock2 the read loop. Each loop waits on its lock for up to
     * one interval, and destory notifies both so they stop at once.
     */
    private Object lock1 = new Object();
    private Object lock2 = new Object();
    private Object lock3 = new Object();

    private Handler mHandler = null;        //外部传Handler
    private Runnable mConnectThread = null; //连接线程
    private Runnable mOutputThread = null;  //接收消息线程
    private Runnable mSendThread = null;    //发送线程
    /**
     * Set on the send loop's own thread once that loop runs; until then, send, sendOnline and
     * sendOffline drop their message.
     */
    private Handler sendHandler = null;       //发送线程中绑定的Handler
    private OutputStream outputStream = null;   //字节流
    private PrintWriter printWriter = null;     //发送消息

    /**
     * Milliseconds between connect checks and between read retries; 1000 yields about one status
     * message per second.
     */
    private long intervalConnect = 1000;
    private long intervalOutput = 1000;

    private BoxSocketThread(ExecutorService pool, Handler handler) {
        mPool = pool;
        mHandler = handler;
        if(mPool == null) {
            LogUtil.E(Tag, "pool is null");
        }

        // Every pass sends a status message to the caller's Handler, not only when the status
        // changes, and then waits intervalConnect.
        mConnectThread = new Runnable() {
            @Override
            public void run() {
                while(isRunning) {
                    // Reads the shared field once, so both checks apply to the same object even if
                    // another loop clears mSocket meanwhile.
                    Socket current = mSocket;
                    if(current != null && !current.isClosed()) {
                        mHandler.sendEmptyMessage(WhatCode.Box_Connected);
                    } else {
                        try {
                            // The socket is stored in the shared field before connect returns, so
                            // the other loops may see it while it is still connecting. connect
                            // blocks at most 800 ms, and a timeout or refusal throws an
                            // IOException that is reported as Box_DisConnect.
                            mSocket = new Socket();
                            mSocket.setKeepAlive(true);
                            SocketAddress socAddress = new InetSocketAddress("192.168.43.1", 1211);
                            if(mSocket != null && socAddress != null) {
                                mSocket.connect(socAddress, 800);
                                mHandler.sendEmptyMessage(WhatCode.Box_Connected);
                            } else {
                                mHandler.sendEmptyMessage(WhatCode.Box_DisConnect);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(WhatCode.Box_DisConnect);
                        }
                    }

                    synchronized (lock1) {
                        try {
                            lock1.wait(intervalConnect);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        // Each outer pass wraps the current socket's input in a reader and reads lines until the
        // socket closes, the peer ends the stream, or isRunning turns false.
        mOutputThread = new Runnable() {
            InputStream mInputStream = null;
            InputStreamReader mInputStreamReader = null;
            BufferedReader mBufferedReader = null;

            @Override
            public void run() {
                while(isRunning) {
                    if(isRunning && mSocket != null && !mSocket.isClosed()) {
                        try {
                            mInputStream = mSocket.getInputStream();
                            mInputStreamReader = new InputStreamReader(mInputStream);
                            mBufferedReader = new BufferedReader(mInputStreamReader);
                            String inputStr = null;
                            while(isRunning && mSocket != null && !mSocket.isClosed()) {
                                // readLine strips the line ending and blocks; closing the socket
                                // from destory makes a blocked call throw, which lands in the
                                // catch below.
                                if((inputStr = mBufferedReader.readLine()) != null) {
                                    Message mMessage = new Message();
                                    mMessage.what = WhatCode.Socket_Recv;
                                    mMessage.obj = inputStr;
                                    Log.e("android", "发送退出  --   " + inputStr);
                                    if(mHandler != null) {
                                        mHandler.sendMessage(mMessage);
                                    }
                                } else {
                                    // readLine returned null because the peer closed its side.
                                    // Closes the socket so the connect loop opens a new one, then
                                    // leaves the inner loop and retries after intervalOutput.
                                    mSocket.close();
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // Any setup or read failure closes the reader chain and the socket and
                            // clears mSocket, which makes the connect loop open a fresh socket on
                            // its next pass.
                            LogUtil.E(Tag, "mOutputThread=" + e.getMessage());
                            if(mBufferedReader != null) {
                                try {
                                    mBufferedReader.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            if(mInputStreamReader != null) {
                                try {
                                    mInputStreamReader.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            if(mInputStream != null) {
                                try {
                                    mInputStream.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            if(mSocket != null) {
                                try {
                                    mSocket.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            mSocket = null;
                        }
                    }

                    // The wait is skipped once stopped, so the loop exits at once; otherwise
                    // retries are spaced by intervalOutput.
                    if(isRunning) {
                        synchronized (lock2) {
                            try {
                                lock2.wait(intervalOutput);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Runs only after the loop stops; closing streams the catch already closed has no
                // effect.
                if(mBufferedReader != null) {
                    try {
                        mBufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(mInputStreamReader != null) {
                    try {
                        mInputStreamReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(mInputStream != null) {
                    try {
                        mInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Prepares a Looper, publishes sendHandler and blocks in Looper.loop. destory never ends
        // this loop, so later start calls reuse the same handler.
        mSendThread = new Runnable() {

            @Override
            public void run() {
                if(Looper.myLooper() == null) {
                    Looper.prepare();
                }
                //发送信息使用的Handler
                sendHandler = new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if(msg.what == WhatCode.Thread_Send){
                            boolean flag = false;
                            OutputStream mOutputStream = null;
                            // The string already ends in CRLF, and getBytes encodes it with the
                            // platform default charset.
                            String str = (String) msg.obj;
                            Log.e(Tag, str);
                            if(mSocket != null && !mSocket.isClosed()){
                                try {
                                    Log.e("android", "发送退出  --   " + msg.obj);
                                    mOutputStream = mSocket.getOutputStream();
                                    mOutputStream.write(str.getBytes());
                                    mOutputStream.flush();
                                    Log.e("android", "发送退出   finish  ");
                                } catch (Exception e) {
                                    // A failed write closes the socket and clears mSocket so the
                                    // connect loop reconnects; the message itself is not retried.
                                    Log.e("android", "发送异常     " + e.getMessage());
                                    if(mOutputStream != null) {
                                        try {
                                            mOutputStream.close();
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    if(mSocket != null) {
                                        try {
                                            mSocket.close();
                                        } catch (IOException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    mSocket = null;
                                }
                            } else {
                                if(flag) {
                                    if(mOutputStream != null) {
                                        try {
                                            mOutputStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                };
                Looper.loop();
            }
        };
    }

    //实例化单例模式
    public static BoxSocketThread getInstance(ExecutorService pool, Handler handler) {
        // Creates the instance only once, so the pool and handler from the first call are kept and
        // later arguments are ignored.
        if(instance == null) {
            instance = new BoxSocketThread(pool, handler);
        }
        return instance;
    }

    //每次连接执行之前需要调用这个方法 启动子线程
    public void start() {
        // Submits the loops only with a pool and only when not running. The send loop is submitted
        // only while sendHandler is null, because its Looper outlives destory.
        if(mPool != null) {
            if(!isRunning) {
                isRunning = true;
                mPool.execute(mConnectThread);
                mPool.execute(mOutputThread);
                if(sendHandler == null) {
                    mPool.execute(mSendThread);
                }
            }
        }
    }

    //每次连接完成之后需要调用这个方法 释放子线程
    public void destory() {
        // Clearing isRunning before notifying lets both waiting loops exit early. Closing the
        // socket unblocks a pending readLine.
        isRunning = false;
        synchronized (lock1) {
            lock1.notifyAll();
        }
        synchronized (lock2) {
            lock2.notifyAll();
        }
        if(mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mSocket = null;
        }
    }

    public void sendOnline() {
        if(sendHandler!=null) {
            Message message = new Message();
            message.what = WhatCode.Thread_Send;
            message.obj = "ONLINE\r\n";
            LogUtil.E(Tag, "-----foreground ");
            sendHandler.sendMessage(message);
        }
    }

    /**
     * Appends CRLF so each call is one line for the box; for example, send("X") writes X, CR, LF.
     */
    public void  send(String str){
        if(sendHandler == null) {
            return;
        }
        Message mMessage = new Message();
        mMessage.what = WhatCode.Thread_Send;
        mMessage.obj = str+ "\r\n";
        sendHandler.sendMessage(mMessage);
    }

    /**
     * Takes the same path as sendOnline, with the OFFLINE line.
     */
    public void sendOffline() {
        if(sendHandler!=null) {
            Message message = new Message();
            message.what = WhatCode.Thread_Send;
            message.obj = "OFFLINE\r\n";
            LogUtil.E(Tag, "-----background ");
            sendHandler.sendMessage(message);
        }
    }
}
