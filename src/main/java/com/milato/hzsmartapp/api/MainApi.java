/*
 * Retrofit GET whose entire URL the caller passes through @Url.
 */
package com.milato.hzsmartapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface MainApi {

    @GET()
    Call<String> getLastVersion(@Url String url);
}
