/*
 * General-purpose Retrofit calls: a GET to any URL given by the caller, GETs that carry a JSON
 * string as strData to /api/getdata or to a given URL, and a POST of a JSON RequestBody to
 * /api/postdata.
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

public interface DefaultHttpApi {

    @GET()
    Call<String> getSimpleApi(@Url String url);

    @GET("/api/getdata")
    Call<String> getServiceApi(@Query("strData") String jsonStr);

    @GET()
    Call<String> getServiceApi(@Url String url, @Query("strData") String jsonStr);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> postServiceApi(@Body RequestBody jsonStr);
}
