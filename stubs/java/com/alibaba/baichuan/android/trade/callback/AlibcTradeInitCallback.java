// Stand-in for the Baichuan trade SDK's init callback (no registry serves it).
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
