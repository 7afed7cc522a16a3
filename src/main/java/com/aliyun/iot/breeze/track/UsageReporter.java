/*
 * Sends a single "Connected" usage event for Breeze through the API client while this class stays
 * loaded; later calls do nothing.
 */
package com.aliyun.iot.breeze.track;

import com.aliyun.alink.apiclient.biz.ApiClientBiz;
import com.aliyun.alink.apiclient.biz.IApiClientBizCallback;
import com.aliyun.alink.apiclient.biz.IApiClientResponse;
import com.aliyun.alink.linksdk.tools.ALog;

import java.util.concurrent.atomic.AtomicBoolean;

public class UsageReporter {
    private static final String TAG = UsageReporter.class.getSimpleName();
    /**
     * Shared by all callers and never reset, so a failed report is not retried.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    public static void reportOnce() {
        // compareAndSet lets only one caller proceed when several threads call at the same time.
        if (reported.compareAndSet(false, true)) {
            try {
                ALog.d(TAG, "reportUsage");
                ApiClientBiz.getInstance().usageTrack("appSdkTrack", "Breeze", "Connected", null, new IApiClientBizCallback() {
                    @Override
                    public void onFail(Exception e) {
                        ALog.e(TAG, "usageTrack onFail e:" + (e == null ? "empty error" : e.toString()));
                    }

                    @Override
                    public void onResponse(IApiClientResponse iApiClientResponse) {
                        ALog.e(TAG, "usageTrack onResponse:" + (iApiClientResponse == null ? "empty error" : iApiClientResponse.toString()));
                    }
                });
            } catch (Throwable e) {
                // Errors thrown while issuing the request are logged and swallowed, so callers
                // never see them.
                ALog.e(TAG, "usageTrack Throwable e:" + (e == null ? "empty error" : e.toString()));
            }
        }
    }
}
