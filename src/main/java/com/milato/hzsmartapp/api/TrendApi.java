/*
 * Retrofit calls for the trend feed, using the same strData GET and JSON POST endpoints as the
 * topic calls and returning raw response strings.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TrendApi {
     @GET("/api/getdata")
     Call<String> getTrendList(@Query("strData") String str);

     @Headers({"Content-Type: application/json","Accept: application/json"})
     @POST("/api/postdata")
     Call<String> postTopicAboutNum(@Body RequestBody body);

     /**
      * The URL is given per call, and the user id is appended as the id query.
      */
     @GET
     Call<String> getUserInfo(@Url String url, @Query("id") String uid);

     @Deprecated
     Call<String> getXLUserIcon(@Url String url, @Query("data") String uid);

}
