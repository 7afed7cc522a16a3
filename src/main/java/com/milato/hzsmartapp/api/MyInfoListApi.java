/*
 * Retrofit service with one strData GET to /api/getdata and one JSON POST to /api/postdata, both
 * returning the body as a String.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的关注、我的粉丝,以及取消关注
 */
public interface MyInfoListApi {

    @GET("/api/getdata")
    Call<String> getMyInfoList(@Query("strData") String str);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> updateTopicContent(@Body RequestBody body);
}
