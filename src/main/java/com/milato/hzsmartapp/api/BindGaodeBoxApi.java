/*
 * Retrofit interface whose three GETs take the target URL from the caller through @Url and add
 * userKeyid plus other query values: iotId, boxImei, or the isDeleted and bindStatus integers.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BindGaodeBoxApi {

    @GET
    Call<String> requestBindGaodeBox(@Url String url,@Query("userKeyid") String userKeyid,
                                     @Query("iotId") String iotId);

    @GET
    Call<String> queryUserBindDeviceList(@Url String url, @Query("userKeyid") String userKeyid,
                                         @Query("isDeleted") int isDeleted,
                                         @Query("bindStatus") int bindStatus);

    @GET
    Call<String> unbindGaodeBox(@Url String url, @Query("userKeyid") String userKeyid,
                                @Query("boxImei") String boxImei);
}
