/*
 * Abstract callback in which every method takes a urlFlag, so one subclass can serve several
 * requests by branching on the flag. It covers start, loading progress, success with info or a
 * File, onError with a ResponseBase, and onFailure with a Throwable. progress returns an afinal
 * AjaxCallBack.
 */
package com.synedex.ecarvideocall.call.ecarlib;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 按 urlFlag 区分请求的回调
 */
public abstract class IAjaxCallBack {
    public abstract void onSuccess(int urlFlag, Object info, String data);

    public abstract void onError(int urlFlag, ResponseBase info);

    public abstract void onFailure(int urlFlag, Throwable t, int errorNo, String strMsg);

    public abstract void onStart(int urlFlag);

    public abstract boolean isProgress(int urlFlag);

    public abstract int getRate(int urlFlag);

    public abstract void onLoading(int urlFlag, long count, long current);

    public abstract AjaxCallBack<Object> progress(int urlFlag, boolean progress, int rate);

    public abstract void onSuccess(int urlFlag, File t);
}
