/*
 * Two calls against URLs given by the caller: a GET that sends userId with the int paging values
 * index and size, and a POST of a RequestBody with JSON Content-Type and Accept headers.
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

public interface MyCardBagApi {

    @GET
    Call<String> getMyCardList(@Url String url, @Query("userId") String userId,
                               @Query("index") int index,
                               @Query("size") int size);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<String> useBagCoupon(@Url String url, @Body RequestBody jsonStr);
}
