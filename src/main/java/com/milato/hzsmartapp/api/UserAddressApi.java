/*
 * Address calls whose URLs come from the caller. Edits and deletions post a JSON body, and the
 * list query takes a user id, optionally narrowed by an address id through the overloaded second
 * form.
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

public interface UserAddressApi {

     @Headers({"Content-Type: application/json","Accept: application/json"})
     @POST
     Call<String> editUserAddress(@Url String url, @Body RequestBody body);

     @Headers({"Content-Type: application/json","Accept: application/json"})
     @POST
     Call<String> deleteUserAddress(@Url String url, @Body RequestBody body);

     @GET
     Call<String> getUserAddressList(@Url String url, @Query("userId") String userId);

     @GET
     Call<String> getUserAddressList(@Url String url, @Query("userId") String userId, @Query("addressId") String addressId);

}
