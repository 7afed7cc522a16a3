/*
 * Single GET to /api/getdata that carries a caller-built JSON string as strData.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RefuelListApi {

    @GET("/api/getdata")
    Call<String> requestRefuelWithYear(@Query("strData") String jsonStr);
    
}
