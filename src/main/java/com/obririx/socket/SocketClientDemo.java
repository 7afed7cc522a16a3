/*
 * Keeps one TCP connection to the box and exchanges newline-terminated JSON commands over it. run
 * opens the socket, starts a read thread and a write thread that share it, and schedules a
 * heartbeat every 3 seconds. Callers only append strings to a concurrent queue, which the write
 * thread drains every 500 ms. The read thread handles bye and heart_beat replies itself and hands
 * other parsed lines to the listener. Link events go to myHandler on the main thread, which
 * updates isConnected, releases everything on an unexpected close and republishes each code on
 * EventBus under SOCKET_CONNECT_STATUS.
 */
package com.obririx.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.obririx.entity.CMDEntity;
import com.obririx.entity.ResultEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.BoxCommand;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.simple.eventbus.EventBus;

/**
 * Socket客户端连接，在同一个连接上分别开启发送线程与读取线程
 */
public class SocketClientDemo extends Thread {

    /**
     * Overwritten with BoxCommand.getBoxIp() at the start of every run, before connecting.
     */
    public static String IP = "192.168.208.107";

    /**
     * socket
     */
    private Socket mSocket = null;
    /**
     * 接收读写socket
     */
    private BufferedReader mBufferedReader = null;
    /**
     * 发送读写socket
     */
    private PrintWriter mPrintWriter = null;

    /**
     * 发送线程与读取线程
     */
    private SocketReadThread readThread;
    private SocketWriteThread writeThread;

    /**
     * 待发送的命令队列
     */
    private Queue<String> commandQueue = new ConcurrentLinkedQueue<>();

    /**
     * 最后的心跳时间
     */
    private long LAST_HEARTBEAT_TIME = 0;

    /**
     * 是否已经连接
     */
    private boolean isConnected = false;

    /**
     * 心跳的Timer
     */
    Timer heartbeatTimer = new Timer();
    /**
     * The first tick only records a start time; later ticks compare against the last heart_beat
     * reply, which processReceiveMsg refreshes. With no replies at all, the check runs at 3, 6, 9
     * and 12 s (12000 is not greater than 12000) and first reports the link closed at 15 s. A
     * heartbeat is queued on every tick either way.
     */
    TimerTask heartbeatTask = new TimerTask() {
        @Override
        public void run() {
            if (LAST_HEARTBEAT_TIME == 0) {
                LAST_HEARTBEAT_TIME = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - LAST_HEARTBEAT_TIME > 12000) { //在这个等待时间内还没有得到心跳检测回应，则表示已断开链接
                myHandler.sendEmptyMessage(HANDLER_CODE_LINK_CLOSED);
            }
            sendCommand("heart_beat");
        }
    };

    private SocketListener mSocketListener;

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void addSocketListener(SocketListener listener) {
        mSocketListener = listener;
    }

    private Gson mGson = new Gson();

    @Override
    public void run() {
        super.run();
        try {

            // 1.创建客户端Socket，指定服务器地址和端口
            IP = BoxCommand.getBoxIp();
            Log.w("test123", IP + "");

            // Blocks until the connection is made or throws; when it throws, mSocket stays unset
            // and the catch below handles it.
            mSocket = new Socket(IP, BoxCommand.SOCKET_PORT);// 设备与服务器相连
            // 判断客户端和服务器是否连接成功
            if (mSocket.isConnected() && myHandler != null) {
                myHandler.sendEmptyMessage(HANDLER_CODE_LINK_CONNECTED);
            }

            // Both threads read mSocket when they start, so they are created only after it is
            // assigned.
            readThread = new SocketReadThread();
            readThread.start();

            writeThread = new SocketWriteThread();
            writeThread.start();

            // heartbeatTask is null after releaseRES, so a release before this point keeps the
            // heartbeat from being scheduled.
            if (heartbeatTask != null) {
                //每隔三秒发送心跳检测
                heartbeatTimer.schedule(heartbeatTask, 0, 3 * 1000);
            }

        } catch (IOException e) {
            // A socket that exists and reports connected means the failure came after the connect
            // and is posted as LINK_FAIL; otherwise LINK_ERR is posted.
            e.printStackTrace();
            // A cancelled Timer cannot be scheduled again, so a new connection needs a new
            // instance.
            heartbeatTimer.cancel();
            //判断是否因为链接关闭，导致的链接异常
            if (mSocket != null && mSocket.isConnected()) {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(HANDLER_CODE_LINK_FAIL);
                }
            } else {
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(HANDLER_CODE_LINK_ERR);
                }
            }
        }
    }

    /**
     * 封装良好的指令发送函数，省去复杂的Json指令拼接操作
     *
     * @param command
     */
    public void sendCommand(String command) {
        // Serializes a CMDEntity with only cmd set; the write thread's println adds the line end
        // the other side splits on.
        CMDEntity cmdEntity = new CMDEntity();
        cmdEntity.setCmd(command);
        commandQueue.add(mGson.toJson(cmdEntity));
    }

    /**
     * 直接发送传进来的Json指令
     *
     * @param jsonCommand
     */
    public void sendJsonCommand(String jsonCommand) {
        // Queued as given plus \r\n, and println then adds its own line separator after it.
        commandQueue.add(jsonCommand + "\r\n");
    }

    /**
     * 封装良好的指令发送函数，利用其它形参省去复杂的Json指令拼接操作
     */
    public void sendCommand(String command, List<String> params) {
        // Like the single-argument form, but also carries params in the JSON.
        CMDEntity cmdEntity = new CMDEntity();
        cmdEntity.setCmd(command);
        cmdEntity.setParams(params);
        commandQueue.add(mGson.toJson(cmdEntity));
    }

    /**
     * 收发命令线程
     */

    public class SocketReadThread extends Thread {

        private static final String TAG = "SocketReadThread";

        /**
         * volatile so a release() from another thread is seen. It is checked only between lines,
         * so a thread blocked in readLine stops when the socket is closed instead.
         */
        private volatile boolean mStopThread = false;

        public void release() {
            //停止线程
            this.mStopThread = true;
        }

        @Override
        public void run() {
            if (mSocket != null) {
                try {
                    // 输入流
                    mBufferedReader = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));

                    // 不断读取Socket的输入流内容
                    String str;
                    // readLine returns null when the peer closes the stream, which ends the loop;
                    // each line is expected to hold one JSON object.
                    while (!mStopThread && (str = mBufferedReader.readLine()) != null) {// 这里是以\n 结束 所以服务器发送String时需要增加\n
                        Log.w("test123", "server read :" + str);
                        // processReceiveMsg runs first, so bye and heartbeat handling happens
                        // before the listener is called.
                        processReceiveMsg(str);
                        //统一将收到的数据交给监听者
                        ResultEntity resultEntity;
                        try {
                            // The line is parsed a second time here; a line that is not valid JSON
                            // is skipped and never reaches the listener.
                            resultEntity = mGson.fromJson(str, ResultEntity.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            continue;
                        }
                        //将心跳检测数据过滤掉
                        if (resultEntity != null && !"heart_beat".equals(resultEntity.getCmd())) {
                            if (mSocketListener != null) {
                                mSocketListener.onReceiveMsg(str);
                            }
                        }
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (mBufferedReader != null) {
                            mBufferedReader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public class SocketWriteThread extends Thread {

        private static final String TAG = "SocketWriteThread";

        private volatile boolean mStopThread = false;

        public void release() {
            //停止线程
            this.mStopThread = true;
        }

        @Override
        public void run() {
            if (mSocket != null) {
                try {
                    // Autoflush is on, so println flushes already; checkError below then reports
                    // whether that write failed.
                    mPrintWriter = new PrintWriter(mSocket.getOutputStream(), true);

                    while (!mStopThread) {

                        //在轮询线程中集中发送
                        while (!commandQueue.isEmpty()) {
                            // peek rather than poll: a command leaves the queue only after a write
                            // without error, so a failed write keeps it at the head and retries it
                            // on the next pass, 500 ms later.
                            String cmd = commandQueue.peek();
                            Log.w("test123", "server write :" + cmd);
                            //当有消息需要发送时，将commandQueue中的所有元素消息全部发送出去
                            mPrintWriter.println(cmd); // 写一个命令
                            // 必须要flush

                            mPrintWriter.flush();
                            // On a write error the drain stops for this pass, and the socket check
                            // and sleep still run.
                            if (mPrintWriter.checkError()) {
                                break;
                            }
                            commandQueue.poll();
                            if (mSocketListener != null) {
                                mSocketListener.onSendMsg(cmd);
                            }

                        }

                        // Copied to a local because releaseLastSocket can set mSocket to null from
                        // another thread between the null check and isClosed.
                        Socket socket = mSocket;
                        // A closed socket posts LINK_CLOSED, whose handler calls releaseRES and so
                        // sets the stop flag that ends this loop.
                        if (socket != null && socket.isClosed()) {
                            if (myHandler != null) {
                                myHandler.sendEmptyMessage(HANDLER_CODE_LINK_CLOSED);
                            }
                        }


                        // 线程睡眠一段时间
                        Thread.sleep(500);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (mPrintWriter != null) {
                        mPrintWriter.close();
                    }
                }
            }
        }
    }


    /**
     * 释放当前连接的Socket
     */
    public void releaseLastSocket() {
        // Closing the socket also ends the read thread's blocking readLine with an exception;
        // mSocket is nulled when close succeeds or the socket was already closed.
        try {
            if (mSocket != null && !mSocket.isClosed()) {
                mSocket.close();
            }
            mSocket = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Can run more than once: the task is nulled after its first cancel, later Timer.cancel calls
     * have no effect, and releaseLastSocket skips a closed socket. It is reached from the main
     * thread on LINK_CLOSED, from the read thread on bye and from SocketUtil.
     */
    public void releaseRES() {
        if (readThread != null) {
            readThread.release();
        }

        if (writeThread != null) {
            writeThread.release();
        }

        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        heartbeatTimer.cancel();
        releaseLastSocket();
    }

    /**
     * Handles the replies the client acts on itself. bye tears down the connection and posts
     * ACTIVE_DISCONNECT, heart_beat refreshes the time the heartbeat task checks, and bind_device
     * logs the first two result entries. Any exception, such as invalid JSON or a result list with
     * fewer than two entries, is caught and printed.
     */
    public void processReceiveMsg(String result) {
        try {
            ResultEntity resultEntity = mGson.fromJson(result, ResultEntity.class);
            if (resultEntity == null) {
                return;
            }

            if ("bye".equals(resultEntity.getCmd())) {
                ToastUtil.toast(R.string.box_release_hint);
                releaseRES();
                if (myHandler != null) {
                    myHandler.sendEmptyMessage(HANDLER_CODE_ACTIVE_DISCONNECT);
                }

            } else if ("heart_beat".equals(resultEntity.getCmd())) {
                LAST_HEARTBEAT_TIME = System.currentTimeMillis();
            } else if ("bind_device".equals(resultEntity.getCmd())) { //绑定设备回复
                List<String> tmp = (List<String>) resultEntity.getResult();
                Log.w("test123", tmp.get(0) + " " + tmp.get(1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //是否已经连接
    public boolean isConnected() {
        // Reflects the last status code handled on the main thread, so it lags the socket until
        // myHandler has run.
        return isConnected;
    }


    //断开连接的原因

    public static final int HANDLER_CODE_LINK_CONNECTED = 0;//建立成功

    //建立过程出错
    public static final int HANDLER_CODE_LINK_FAIL = 1;//建立失败

    //意外中断
    public static final int HANDLER_CODE_LINK_CLOSED = 10;//断开链接

    //连接中断
    public static final int HANDLER_CODE_LINK_ERR = 11;

    //盒子主动断开
    public static final int HANDLER_CODE_ACTIVE_DISCONNECT = 12;


    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sent the
     * code. Every code, including ones outside the switch, is republished on EventBus after the
     * switch.
     */
    public Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_CODE_LINK_CONNECTED: {
                    //建立成功
                    isConnected = true;
                }
                break;
                case HANDLER_CODE_LINK_FAIL: {
                    //建立失败
                    isConnected = false;

                }
                break;
                case HANDLER_CODE_LINK_CLOSED: {
                    //意外中断
                    isConnected = false;

                    // Only an unexpected close releases resources here; on bye, processReceiveMsg
                    // has already released them before posting ACTIVE_DISCONNECT.
                    releaseRES();
                }
                break;
                case HANDLER_CODE_LINK_ERR: {
                    isConnected = false;

                }
                break;
                case HANDLER_CODE_ACTIVE_DISCONNECT: {
                    isConnected = false;

                }
                break;
            }
            EventBus.getDefault().post(msg.what, "SOCKET_CONNECT_STATUS");
        }
    };
}
