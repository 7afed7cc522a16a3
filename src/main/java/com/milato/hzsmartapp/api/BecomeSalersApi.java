/*
 * Retrofit GET to a full URL given by the caller, with phone and type added as query parameters.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BecomeSalersApi {

    @GET
    Call<String> getMsgVerfyCode(@Url String url, @Query("phone") String phone, @Query("type") String type);
}
