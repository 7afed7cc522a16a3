/*
 * Retrofit interface with two identical GETs to /api/getdata, each sending a caller-built JSON
 * string as strData.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CarAssistantAPI {

    @GET("/api/getdata")
    Call<String> requestOBDInfo(@Query("strData") String jsonStr);

    @GET("/api/getdata")
    Call<String> requestOBDDataBy_Moth(@Query("strData") String jsonStr);
}
