package com.milato.hzsmartapp.support;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets one Retrofit method set its own timeouts through headers, e.g. UploadFileApi's
 * {@code @Headers({"CONNECT_TIMEOUT:20000","READ_TIMEOUT:20000","WRITE_TIMEOUT:20000"})}: each value
 * (milliseconds) replaces the client's timeout for that call, and the header is taken off before
 * the request is sent. Requests without them keep the client's settings.
 */
public class TimeHeaderInterceptor implements Interceptor {

    private static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    private static final String READ_TIMEOUT = "READ_TIMEOUT";
    private static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String connect = request.header(CONNECT_TIMEOUT);
        String read = request.header(READ_TIMEOUT);
        String write = request.header(WRITE_TIMEOUT);
        if (!TextUtils.isEmpty(connect)) {
            chain = chain.withConnectTimeout(Integer.parseInt(connect.trim()), TimeUnit.MILLISECONDS);
        }
        if (!TextUtils.isEmpty(read)) {
            chain = chain.withReadTimeout(Integer.parseInt(read.trim()), TimeUnit.MILLISECONDS);
        }
        if (!TextUtils.isEmpty(write)) {
            chain = chain.withWriteTimeout(Integer.parseInt(write.trim()), TimeUnit.MILLISECONDS);
        }
        Request newRequest = request.newBuilder()
                .removeHeader(CONNECT_TIMEOUT)
                .removeHeader(READ_TIMEOUT)
                .removeHeader(WRITE_TIMEOUT)
                .build();
        return chain.proceed(newRequest);
    }
}
