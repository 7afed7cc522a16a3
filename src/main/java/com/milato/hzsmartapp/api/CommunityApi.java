/*
 * Retrofit service with the same getdata and postdata split as the other APIs, plus a multipart
 * file upload to /api/appUpload.
 */
package com.milato.hzsmartapp.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 社区:社区列表、关注社区、上传社区图片、创建社区
 */
public interface CommunityApi {

    @GET("/api/getdata")
    Call<String> getTopicList(@Query("strData") String str);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> makeMyFollow(@Body RequestBody body);

    /**
     * Each map entry becomes one multipart part named by its key, while user and fileBType travel
     * as query parameters in the URL.
     */
    @Multipart
    @POST("/api/appUpload")
    Call<String> uploadFileList(@PartMap Map<String, RequestBody> params, @Query("user") String userName
            , @Query("fileBType") String fileBType);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> createCommunity(@Body RequestBody body);
}
