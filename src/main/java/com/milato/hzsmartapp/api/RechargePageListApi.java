/*
 * Retrofit interface with two strData GETs to /api/getdata, four GETs to URLs given by the caller
 * that pass userKeyid or id, and two identical JSON POSTs to /api/postdata. For those two POSTs,
 * the body the caller builds is the only difference.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RechargePageListApi {

    @GET("/api/getdata")
    Call<String> getPackageList(@Query("strData") String jsonStr);

    @GET("/api/getdata")
    Call<String> getCardInfo(@Query("strData") String jsonStr);

    /**
     * isDeleted and bindStatus are sent as int query values, the same as in the same-named method
     * of the other interfaces.
     */
    @GET
    Call<String> queryUserBindDeviceList(@Url String url, @Query("userKeyid") String userKeyid,
                                         @Query("isDeleted") int isDeleted,
                                         @Query("bindStatus") int bindStatus);

    @GET
    Call<String> getUserInfo(@Url String url, @Query("id") String id);

    @GET
    Call<String> queryBoxInfo(@Url String url, @Query("id") String id);

    @GET
    Call<String> queryFYDevice(@Url String url, @Query("id") String id);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> makeOrder(@Body RequestBody jsonStr);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> receivePackage(@Body RequestBody jsonStr);
}
