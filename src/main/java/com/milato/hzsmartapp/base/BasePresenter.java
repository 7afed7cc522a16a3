/*
 * Lifecycle callbacks and onError with an integer code; implementers must provide all of them.
 */
package com.milato.hzsmartapp.base;

public interface BasePresenter {

    void onStart();

    void onRestart();

    void onStop();

    void onError(int errorCode);

    void onCreate();

    void onDestory();
}
