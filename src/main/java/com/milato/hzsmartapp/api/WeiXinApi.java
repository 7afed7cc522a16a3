/*
 * Two GET calls with caller-supplied URLs: the first sends appid, secret, code and grant_type, and
 * the second sends an access_token and openid.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WeiXinApi {

    @GET
    Call<String> getUserInfo(@Url String url, @Query("appid") String appid, @Query("secret") String secret
            , @Query("code") String code, @Query("grant_type") String grant_type);

    @GET
    Call<String> getWXUserInfo(@Url String url, @Query("access_token") String access_token
            , @Query("openid") String openid);
}
