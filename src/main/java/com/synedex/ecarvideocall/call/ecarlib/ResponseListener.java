/*
 * Adapter over IAjaxCallBack that gives each callback shown an empty body or a fixed result, so a
 * subclass overrides only the callbacks it needs for a request identified by urlFlag.
 */
package com.synedex.ecarvideocall.call.ecarlib;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

public class ResponseListener extends IAjaxCallBack {

    // 成功方法
    @Override
    public void onSuccess(int urlFlag, Object info, String data){};
    @Override
    public void onError(int urlFlag, ResponseBase info){};
    // 失败时走的方法
    @Override
    public void onFailure(int urlFlag, Throwable t, int errorNo, String strMsg){};
    // 请求开始时走的方法
    @Override
    public void onStart(int urlFlag){};
    // 判断是否需要进度条
    @Override
    public boolean isProgress(int urlFlag){return false;};
    // 获取进度条的进度
    @Override
    public int getRate(int urlFlag){return 0;};
    // 返回进度条的进度
    @Override
    public void onLoading(int urlFlag, long count, long current){};

    /**
     * Returns null, so unless a subclass overrides it no AjaxCallBack is supplied for progress,
     * whatever progress and rate are passed.
     */
    @Override
    public AjaxCallBack<Object> progress(int urlFlag, boolean progress, int rate) {
        return null;
    }

    @Override
    public void onSuccess(int urlFlag, File t) {

    }
}
