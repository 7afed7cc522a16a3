/*
 * Retrofit interface whose two methods send the same GET to /api/getdata, each carrying a
 * caller-built JSON string as strData.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MileageHistoryApi {

    @GET("/api/getdata")
    Call<String> requestMileageHistoryWithYear(@Query("strData") String jsonStr);

    @GET("/api/getdata")
    Call<String> mileageRank(@Query("strData") String jsonStr);
    
}
