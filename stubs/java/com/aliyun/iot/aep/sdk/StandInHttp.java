// Stand-in transport shared by the SDK stand-ins in stubs/ (the vendors' own transports are not served):
// POSTs a JSON body with OkHttp and hands the JSON answer, or the failure, to the caller on the main thread.
package com.aliyun.iot.aep.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ProxySelector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class StandInHttp {

    public interface OnAnswerListener {
        /** answer is null exactly when error is not. */
        void onAnswer(JSONObject answer, Exception error);
    }

    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * The answer body is read as JSON whatever the HTTP status, so a server may report its own code in it.
     */
    public static void post(String url, JSONObject body, final OnAnswerListener listener) {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        // The JVM's current ProxySelector is read for every call.
        sClient.newBuilder().proxySelector(ProxySelector.getDefault()).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    deliver(listener, new JSONObject(response.body().string()), null);
                } catch (Exception e) {
                    deliver(listener, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final OnAnswerListener listener, final JSONObject answer, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAnswer(answer, error);
            }
        });
    }
}
