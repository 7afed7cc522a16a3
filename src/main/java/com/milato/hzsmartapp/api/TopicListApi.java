/*
 * Retrofit calls for topics and recommendations. Reads send one string as the strData query to
 * /api/getdata, and writes post a JSON body to /api/postdata; every response is returned as a raw
 * string.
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

public interface TopicListApi {

     @GET("/api/getdata")
     Call<String> getTopicList(@Query("strData") String str);

     @Headers({"Content-Type: application/json","Accept: application/json"})
     @POST("/api/postdata")
     Call<String> postTopicAboutNum(@Body RequestBody body);

     /**
      * Same endpoint and headers as postTopicAboutNum, so the two calls differ only in the body
      * the caller builds.
      */
     @Headers({"Content-Type: application/json","Accept: application/json"})
     @POST("/api/postdata")
     Call<String> deleteSelfTopic(@Body RequestBody body);

     @GET("/api/getdata")
     Call<String> getRecommendList(@Query("strData") String str);

     @GET
     Call<String> getUserInfo(@Url String url, @Query("id") String uid);

     @Deprecated
     Call<String> getXLUserIcon(@Url String url, @Query("data") String uid);

}
