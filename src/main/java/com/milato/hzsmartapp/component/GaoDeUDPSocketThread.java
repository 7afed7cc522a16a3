/*
 * Listens for UDP datagrams on port 60009 on a background thread and hands each non-empty payload,
 * decoded as text, to a Handler as GAODE_UDP_RECEVICE. Each outer pass resolves the address set by
 * setIP, opens a new multicast socket and tries to join that group, then receives until an error.
 * It then waits up to two seconds on lock before trying again. setIP and finish both notify lock
 * to end that wait early, and finish also closes the socket so a blocked receive fails and the
 * thread exits.
 */
package com.milato.hzsmartapp.component;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.milato.hzsmartapp.common.WhatCode;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/***
 * 发现局域网中的高德照相机
 * 说明：主要实现UDPSocket的通信
 */
public class GaoDeUDPSocketThread extends Thread {
    private final String Tag = this.getClass().getSimpleName();

    private InetAddress mInetAddress = null;
    public volatile boolean isStop = false; //是否停止线程


    private Handler mHandler = null;


    private String ip = null;
    private int port = 60009; //组播端口号

    private DatagramPacket mDatagramPacket = null;
    private volatile MulticastSocket mMulticastSocket = null;


    /**
     * One 1024-byte buffer is reused for every packet, and datagrams longer than this are cut to
     * its size.
     */
    private byte[] data = null;

    private Object lock = new Object();

    public GaoDeUDPSocketThread(Handler handler) {
        mHandler = handler;
        data = new byte[1024];
    }

    @Override
    public void run() {
        super.run();
        while (true) {
            synchronized (lock) {
                if (isStop) {
                    if (mMulticastSocket != null) mMulticastSocket.close();
                    return;
                }
            }

            Log.e(Tag, "----------1");
            try {
                // Before setIP is called ip is null, which getByName resolves to the loopback
                // address instead of failing.
                mInetAddress = InetAddress.getByName(ip);
                // The previous pass's socket is closed first so the new socket can bind the same
                // port.
                if (mMulticastSocket != null) mMulticastSocket.close();
                mMulticastSocket = new MulticastSocket(port);
                mMulticastSocket.joinGroup(mInetAddress);

            } catch (Exception e) {
                // A broadcast address cannot join a group, but the socket still receives on its
                // port. Only a socket that could not be opened skips the receive loop.
                if (mMulticastSocket == null || mMulticastSocket.isClosed()) mInetAddress = null;
                Log.e(Tag, "join group failed", e);
            }

            Log.e(Tag, "----------2   isstop="+isStop+"  mInetAddress="+mInetAddress);
            //持续接收数据，出错或未设置地址时等待后重新加入组播
            while (!isStop && mInetAddress != null) {
                try {
                    mDatagramPacket = new DatagramPacket(data, data.length);
                    if (null != mMulticastSocket) {
                        mMulticastSocket.receive(mDatagramPacket);
                    }
                } catch (Exception e) {
                    Log.e(Tag, "----------2-3");
                    e.printStackTrace();
                    break;
                }
                Log.e(Tag, "----------3");

                if (mDatagramPacket.getAddress() != null) {
                    if (mHandler != null) {
                        // Only the first getLength() bytes of the shared buffer belong to this
                        // packet, and they are decoded with the platform default charset.
                        String datas = new String(data, 0, mDatagramPacket.getLength());
                        if (!TextUtils.isEmpty(datas)) {
                            Log.e(Tag, datas);

                            Message msg = new Message();
                            msg.what = WhatCode.GAODE_UDP_RECEVICE;
                            msg.obj = datas;
                            mHandler.sendMessage(msg);
                        }

                    }
                }
            }
            try {
                synchronized (lock) {
                    Log.e(Tag, "----------4");
                    lock.wait(2000);
                }
            } catch (Exception e) {
            }
        }

    }

    public void setIP(String s) {
        if (!TextUtils.isEmpty(s)) {
            synchronized (lock) {
                ip = s;
                lock.notifyAll();
            }
        }
    }


    public void finish() {
        try {
            synchronized (lock) {
                // The receive loop reads isStop outside the lock. Closing the socket ends a
                // blocked receive().
                isStop = true;
                MulticastSocket s = mMulticastSocket;
                if (s != null) s.close();
                lock.notifyAll();
            }
        } catch (Exception e) {
        }
    }
}
