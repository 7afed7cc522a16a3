/*
 * Holds one SocketClientDemo in a static field. connectSocketClient first releases any previous
 * client, then creates a new one whose listener republishes received and sent strings on EventBus
 * under ON_SOCKET_RECEIVE_MSG and ON_SOCKET_SEND_MSG, and starts its thread, so every connection
 * gets a fresh client and Timer.
 */
package com.obririx.socket;

import org.simple.eventbus.EventBus;

public class SocketUtil {

    private static SocketClientDemo socketClientDemo;

    /**
     * 连接socket
     */
    public static SocketClientDemo connectSocketClient(){
        releaseSocketClient();

        socketClientDemo = new SocketClientDemo();

        socketClientDemo.addSocketListener(new SocketListener() {
            @Override
            public void onReceiveMsg(String msg) {
                EventBus.getDefault().post(msg, "ON_SOCKET_RECEIVE_MSG");
            }

            @Override
            public void onSendMsg(String msg) {
                EventBus.getDefault().post(msg, "ON_SOCKET_SEND_MSG");
            }
        });
        socketClientDemo.start();
        return socketClientDemo;
    }

    /**
     *清除
     */
    public static void releaseSocketClient() {
        if (socketClientDemo != null) {
            socketClientDemo.releaseRES();
            // Once the field is cleared, getSocketClientDemo returns null until the next connect.
            socketClientDemo = null;
        }
    }

    public static SocketClientDemo getSocketClientDemo() {
        return socketClientDemo;
    }
}
