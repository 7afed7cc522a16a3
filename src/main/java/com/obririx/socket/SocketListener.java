/*
 * Receives each non-heartbeat line read from the box and each command written.
 */
package com.obririx.socket;

public interface SocketListener {

    void onReceiveMsg(String msg);

    void onSendMsg(String msg);

}
