package com.milato.hzsmartapp.support;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of a file upload. FileRequestBody reports the bytes written through onLoading
 * while the request is sent; the response then arrives in onSuccess, a failure in onFailure.
 */
public abstract class FileCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /**
     * @param total    请求体总字节数
     * @param progress 已写出的字节数
     */
    public void onLoading(long total, long progress) {

    }
}
