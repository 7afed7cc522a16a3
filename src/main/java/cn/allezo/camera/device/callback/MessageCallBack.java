/*
 * Two-method callback reporting a positive or negative outcome to a listener.
 */
package cn.allezo.camera.device.callback;

public interface MessageCallBack {
    void onMessageCallBackOK();
    void onMessageCallBackNO();


}
