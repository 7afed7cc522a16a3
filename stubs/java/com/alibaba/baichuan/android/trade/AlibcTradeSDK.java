// Stand-in for the Baichuan trade SDK (no registry serves it). The app uses it only for the Taobao sign-in, which
// MemberSDK stands in for, so init has nothing to prepare.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }
}
