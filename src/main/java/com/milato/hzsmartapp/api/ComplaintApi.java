/*
 * Retrofit service with one JSON POST to /api/postdata, whose body the caller builds, returning
 * the reply as a String.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 举报话题
 */
public interface ComplaintApi {

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> submintComplaintContext(@Body RequestBody body);
}
