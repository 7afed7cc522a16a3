/*
 * Reports success text, error text, and progress as a total and a current count.
 */
package com.milato.hzsmartapp.biz;

/**
 * 文件上传(OSS)的结果回调
 */
public interface UploadResultCallback {

    void onSucceed(String respone);

    void onFailed(String error);

    void onProgress(long total, long current);
}
