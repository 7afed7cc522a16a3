/*
 * Form-encoded POST to a URL given by the caller, whose only field, 360buy_param_json, carries a
 * JSON string.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface JDBoxApi {

    @FormUrlEncoded
    @POST("")
    Call<String> postJDInfoApi(@Url String url, @Field("360buy_param_json") String json);
}
