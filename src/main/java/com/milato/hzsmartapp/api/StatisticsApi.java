/*
 * Two strData GETs to /api/getdata, plus three calls against URLs given by the caller: GETs that
 * send userId or id, and a POST of a RequestBody that declares no headers here.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface StatisticsApi {

    @GET("/api/getdata")
    Call<String> getUserStatistics(@Query("strData") String jsonStr);

    @GET("/api/getdata")
    Call<String> getHZSalerInfo(@Query("strData") String jsonStr);

    @GET
    Call<String> getWxPublicCode(@Url String url, @Query("userId") String userId);

    @POST
    Call<String> setWxPublicStatus(@Url String url, @Body RequestBody jsonStr);

    @GET
    Call<String> getHZUserInfo(@Url String url, @Query("id") String id);

}
