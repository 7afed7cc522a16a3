/*
 * GET of a URL given by the caller. Because of @Streaming, Retrofit hands back the body without
 * first reading all of it into memory.
 */
package com.milato.hzsmartapp.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadFileApi {
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
