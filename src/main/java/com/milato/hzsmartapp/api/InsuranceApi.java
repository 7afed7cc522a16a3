/*
 * Retrofit interface that mixes the shared strData GET, GETs and a JSON POST against URLs given by
 * the caller, and two form-encoded POSTs. "/api/getdata" starts at the host root.
 * "anon/carbox/select_detail.dev" has no leading slash, so Retrofit resolves it relative to the
 * base URL's path.
 */
package com.milato.hzsmartapp.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InsuranceApi {

    @GET("/api/getdata")
    Call<String> getServiceApi(@Query("strData") String jsonStr);

    @GET
    Call<String> queryUserBindDeviceList(@Url String url, @Query("userKeyid") String userKeyid,
                                         @Query("isDeleted") int isDeleted,
                                         @Query("bindStatus") int bindStatus);

    @GET
    Call<String> queryUserBoxInfo(@Url String url, @Query("userKeyid") String userKeyid,
                                  @Query("bindStatus") int bindStatus);

    @GET
    Call<String> queryLostInsurance(@Url String url, @Query("strData") String jsonStr);

    @GET("anon/carbox/select_detail.dev")
    Call<String> getBoxInfo(@Query("id") String id);

    /**
     * The caller supplies an OkHttp RequestBody, and these headers declare JSON for both the sent
     * and the accepted content.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<String> applyforLostInsurance(@Url String url, @Body RequestBody jsonStr);

    @FormUrlEncoded
    @POST("")
    Call<String> getCarAllBrand(@Url String url,
                                @Field("method") String method,
                                @Field("format") String format,
                                @Field("appKey") String appKey,
                                @Field("v") String v,
                                @Field("sign") String sign,
                                @Field("timestamp") String timestamp,
                                @Field("source") String source,
                                @Field("needCarSeries") String needCarSeries);

    @FormUrlEncoded
    @POST("")
    Call<String> getCarAllType(@Url String url,
                               @Field("method") String method,
                               @Field("format") String format,
                               @Field("appKey") String appKey,
                               @Field("v") String v,
                               @Field("sign") String sign,
                               @Field("timestamp") String timestamp,
                               @Field("source") String source,
                               @Field("carSeriesId") int carSeriesId);
}
