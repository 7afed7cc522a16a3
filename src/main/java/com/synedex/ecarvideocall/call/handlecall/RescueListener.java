/*
 * Reports numeric call errors and textual call-state changes to the listener.
 */
package com.synedex.ecarvideocall.call.handlecall;

/**
 * 通话状态回调
 */
public interface RescueListener {
    void onCallError(int errorCode);

    void onCallState(String callState);
}
