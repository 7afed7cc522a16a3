/*
 * Retrofit GET whose whole URL comes from the caller through @Url.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConnectApi {

    @GET
    Call<String> connectDevice(@Url String url);
}
