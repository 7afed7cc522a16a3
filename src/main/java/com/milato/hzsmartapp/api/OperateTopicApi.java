/*
 * POST to /api/postdata with the caller's RequestBody, without declaring extra headers.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OperateTopicApi {

    @POST("/api/postdata")
    Call<String> likeAndReadTopic(@Body RequestBody jsonStr);

}
