/*
 * Builds a Retrofit instance on an OkHttp client with 15 s connect and 30 s read timeouts and an
 * interceptor that adds fixed headers to every request. Responses go through the scalars converter
 * and then Gson, and calls can return RxJava2 types. Each getInstance builds a new client with
 * nothing cached. schedulersTransformer runs a call on the io scheduler, delivers results through
 * a main-looper Scheduler, and rewraps errors through ExceptionHandle.
 */
package com.obririx.utils.net.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obririx.utils.net.Urls;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 客户端：baseUrl 为空时用 Urls.HOST（此时接口以 @Url 给出完整地址），headers 加到每个请求上
 */
public class RetrofitClient {

    /**
     * Posts every scheduled task to the main looper, so observers that observe on it run on the UI
     * thread.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    });

    private final Retrofit retrofit;

    /**
     * headers must not be null. The interceptor keeps this map reference and reads it on every
     * request, so later changes to the caller's map show up in later requests.
     */
    private RetrofitClient(Context context, String baseUrl, final Map<String, String> headers) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws java.io.IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            // header() replaces any header of the same name already on the
                            // request.
                            builder.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(TextUtils.isEmpty(baseUrl) ? Urls.HOST : baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance(Context context, String baseUrl) {
        return new RetrofitClient(context, baseUrl, new HashMap<String, String>());
    }

    public static RetrofitClient getInstance(Context context, String baseUrl, Map<String, String> headers) {
        return new RetrofitClient(context, baseUrl, headers);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * 请求在 io 线程，结果回到主线程；异常转为 ExceptionHandle.ResponeThrowable。T 为应答中 data 的类型
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> schedulersTransformer() {
        return new ObservableTransformer<BaseResponse<T>, BaseResponse<T>>() {
            @Override
            public ObservableSource<BaseResponse<T>> apply(Observable<BaseResponse<T>> upstream) {
                // Work is subscribed on io and results are observed on the main thread. Because
                // error mapping comes after observeOn, the mapped error also reaches subscribers
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(MAIN_THREAD)
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseResponse<T>>>() {
                            @Override
                            public ObservableSource<? extends BaseResponse<T>> apply(Throwable throwable) {
                                // Every upstream error becomes a ResponeThrowable; errors that
                                // match no known case get code UNKNOWN.
                                return Observable.error(ExceptionHandle.handleException(throwable));
                            }
                        });
            }
        };
    }
}
