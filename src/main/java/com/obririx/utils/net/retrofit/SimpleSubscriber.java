/*
 * RxJava observer that unwraps a BaseResponse envelope. Responses that pass isOk hand their data
 * to onSuccess; all others log the message and go to onFail. Transport errors are only printed and
 * logged, and they hide the loading dialog; they never reach onSuccess or onFail.
 */
package com.obririx.utils.net.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleSubscriber<T> implements Observer<BaseResponse<T>> {

    /**
     * Holds the last envelope received, so getBaseResponse can expose its status and message after
     * onNext. It is null until an item arrives.
     */
    private BaseResponse response;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        response = tBaseResponse;
        if (tBaseResponse.isOk()) {
            onSuccess(tBaseResponse.getData());
        } else {
            LogUtil.e("msg:" + tBaseResponse.getMsg());
            // The password-error toast appears only when onFail returns true and the message
            // contains "password", so a subclass can suppress it by returning false.
            if (onFail(tBaseResponse.getMsg())
                    && !TextUtils.isEmpty(tBaseResponse.getMsg()) && tBaseResponse.getMsg().contains("password")) {
                ToastUtil.toast(R.string.password_error);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LoadingUtil.hideLoadingDialog();
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            Log.e("SimpleSubscriber", ((ExceptionHandle.ResponeThrowable) e).message);
        }
    }


    @Override
    public void onComplete() {

    }

    public BaseResponse getBaseResponse() {
        return response;
    }

    public abstract void onSuccess(T t);

    public abstract boolean onFail(String msg);
}
