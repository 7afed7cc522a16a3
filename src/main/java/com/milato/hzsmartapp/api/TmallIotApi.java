/*
 * Declares three Retrofit form-encoded POST calls whose endpoint URL is given by the caller and
 * whose responses come back as raw strings. Each call carries the same envelope of method, format,
 * v, sign_method, app_key, timestamp and sign fields, which the caller must fill in, including the
 * computed sign. The calls differ only in their payload fields.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TmallIotApi {

    /**
     * Sends merchant_user_id and schema_key as the payload; registeredDevice adds serial_no and
     * req_time to these two.
     */
    @FormUrlEncoded
    @POST
    Call<String> queryDeviceInfo(@Url String url, @Field("method") String method
         , @Field("format") String format
            , @Field("v") String v
            , @Field("sign_method") String sign_method
            , @Field("app_key") String app_key
            , @Field("timestamp") String timestamp
            , @Field("sign") String sign
            , @Field("merchant_user_id") String merchant_user_id
            , @Field("schema_key") String schema_key);

    //注册绑定
    @FormUrlEncoded
    @POST
    Call<String> registeredDevice(@Url String url, @Field("method") String method
            , @Field("format") String format
            , @Field("v") String v
            , @Field("sign_method") String sign_method
            , @Field("app_key") String app_key
            , @Field("timestamp") String timestamp
            , @Field("sign") String sign
            , @Field("serial_no") String serial_no
            , @Field("merchant_user_id") String merchant_user_id
            , @Field("schema_key") String schema_key
            , @Field("req_time") String req_time);

    /**
     * Takes the same parameter list as queryDeviceInfo, so only the URL and the method value
     * passed in tell the two requests apart.
     */
    @FormUrlEncoded
    @POST
    Call<String> cancelDeviceBind(@Url String url, @Field("method") String method
            , @Field("format") String format
            , @Field("v") String v
            , @Field("sign_method") String sign_method
            , @Field("app_key") String app_key
            , @Field("timestamp") String timestamp
            , @Field("sign") String sign
            , @Field("merchant_user_id") String merchant_user_id
            , @Field("schema_key") String schema_key);
}
