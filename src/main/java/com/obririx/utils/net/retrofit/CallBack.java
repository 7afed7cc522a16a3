/*
 * Request listener whose start, completion and progress hooks default to no-ops; subclasses must
 * implement the success and error callbacks.
 */
package com.obririx.utils.net.retrofit;

public abstract class CallBack {

    //请求开始
    public void onStart() {
    }

    //请求完成
    public void onCompleted() {
    }


    //上传下载进度
    public void onProgress(long fileSizeDownloaded) {

    }

    //请求成功的回调
    public abstract void onSucess(String url, String msg, long code);

    //请求失败的回调
    public abstract void onError(Throwable e);
}
