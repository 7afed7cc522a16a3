/*
 * Retrofit GET to /api/getdata that sends a caller-built JSON string as strData.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BannerApi {

    @GET("/api/getdata")
    Call<String> getBannerInfo(@Query("strData") String jsonStr);
}
