/*
 * Retrofit service in which reads are GET requests to /api/getdata carrying one strData query, and
 * writes are JSON POST requests to /api/postdata. The three POST methods share one path and differ
 * only in the body the caller builds.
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

/**
 * 话题详情:评论列表、评论、点赞/关注/阅读、删除话题
 */
public interface CommentApi {

    @GET("/api/getdata")
    Call<String> getCommentList(@Query("strData") String str);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> addTopic_AboutNum(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> addPublishComment(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> deleteSelfTopic(@Body RequestBody body);

    /**
     * Takes a full URL on each call and appends the user id as the id query parameter.
     */
    @GET
    Call<String> getUserInfo(@Url String url, @Query("id") String uid);
}
