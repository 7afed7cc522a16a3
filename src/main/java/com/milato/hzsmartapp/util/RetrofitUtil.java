/*
 * Provides one shared Retrofit instance built on an OkHttp client with a five-second connect
 * timeout, TimeHeaderInterceptor and the scalars converter. It also groups in-flight calls by tag,
 * so a screen can cancel its own requests together.
 */
package com.milato.hzsmartapp.util;

import com.milato.hzsmartapp.support.TimeHeaderInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtil {

    private static RetrofitUtil instance = null;

    /**
     * 管理retrofit call
     */
    private Map<String, List<Call>> callManage = null;

    private Retrofit mRetrofit = null;

    private RetrofitUtil() {
        callManage = new HashMap<>();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5, TimeUnit.SECONDS);
        builder.addInterceptor(new TimeHeaderInterceptor());
        OkHttpClient mHttpClient = builder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl("http://iov.example")
                .client(mHttpClient).addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    public static RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Calls are appended per tag and stay listed after they finish; only cancelAllByTag removes
     * them.
     */
    public void addCall(String mTag, Call mCall) {
        List<Call> calls = callManage.get(mTag);
        if (calls == null) {
            calls = new ArrayList<>();
            callManage.put(mTag, calls);
        }
        calls.add(mCall);
    }


    public void cancelAllByTag(String mTag) {
        // The list is removed first, so calls added later under the same tag start a new list and
        // are not cancelled by this call.
        List<Call> calls = callManage.remove(mTag);
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }


}
