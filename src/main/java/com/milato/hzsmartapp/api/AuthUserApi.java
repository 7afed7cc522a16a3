/*
 * Retrofit service with two POST requests to full URLs given on each call, both returning the
 * response body as a String.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 实名认证:身份证识别(url 为识别服务地址, key 为 "APPCODE xxx")和保存用户信息
 */
public interface AuthUserApi {

    @POST
    Call<String> postServiceApi(@Url String url, @Header("Authorization") String key, @Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<String> UpdateUserInfo(@Url String url, @Body RequestBody body);
}
