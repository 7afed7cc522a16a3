/*
 * Retrofit interface with two identical GETs to /api/getdata, each carrying a caller-built JSON
 * string as strData.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FollowApi {

    @GET("/api/getdata")
    Call<String> getBoutiqueList(@Query("strData") String jsonStr);

    @GET("/api/getdata")
    Call<String> getMyFollowTopic(@Query("strData") String jsonStr);
}
