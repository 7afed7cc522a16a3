// Stand-in for afinal (net.tsz.afinal), which was only ever shipped as a jar and no registry serves:
// GET and form POST through OkHttp on a background thread, with the callbacks on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FinalHttp {

    private int mTimeout = 10 * 1000;
    private int mRetryCount;

    /** Connect and read timeout, in milliseconds. */
    public void configTimeout(int timeout) {
        mTimeout = timeout;
    }

    /** How many times a request that got no reply is sent again. */
    public void configRequestExecutionRetryCount(int count) {
        mRetryCount = count;
    }

    public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        execute(new Request.Builder().url(params == null ? url : url + "?" + params).build(), callBack);
    }

    public void post(String url, AjaxCallBack<? extends Object> callBack) {
        post(url, null, callBack);
    }

    public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.getParams().entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        execute(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    @SuppressWarnings("unchecked")
    private void execute(final Request request, AjaxCallBack<? extends Object> callBack) {
        final AjaxCallBack<Object> result = (AjaxCallBack<Object>) callBack;
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeout, TimeUnit.MILLISECONDS)
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException error = null;
                for (int attempt = 0; attempt <= mRetryCount; attempt++) {
                    try (Response response = client.newCall(request).execute()) {
                        final int code = response.code();
                        final String message = response.message();
                        final String body = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (code >= 200 && code < 300) {
                                    result.onSuccess(body);
                                } else {
                                    result.onFailure(new IOException("HTTP " + code + " " + message), code, message);
                                }
                            }
                        });
                        return;
                    } catch (IOException e) {
                        error = e;
                    }
                }
                final IOException failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.onFailure(failure, 0, failure.getMessage());
                    }
                });
            }
        }).start();
    }
}
