/*
 * A lazily created, process-wide singleton that holds one OkHttpClient with 15-second connect and
 * read timeouts. It runs blocking GET requests on the caller's thread.
 */
package com.synedex.ecarvideocall.call.data.http.frame;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 同步请求客户端
 */
public class OkHttpManager {
    private static OkHttpManager mOkHttpManager;
    private OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized OkHttpManager getInstance() {
        if (mOkHttpManager == null) {
            mOkHttpManager = new OkHttpManager();
        }
        return mOkHttpManager;
    }

    /**
     * 在调用线程上执行 GET，返回响应体；非 2xx 时抛出 IOException
     */
    public String doGet(String url) throws IOException {
        Response response = mOkHttpClient.newCall(new Request.Builder().url(url).build()).execute();
        try {
            // Any non-2xx status becomes an exception; for example, 404 throws IOException "HTTP
            // 404".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The body is read fully into a string before the finally block closes the response
            // and frees the connection.
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
