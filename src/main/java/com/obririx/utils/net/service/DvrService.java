/*
 * Camera endpoints reached through the client that RetrofitFactory.getDvrService builds from the
 * camera IP. They consist of multipart file uploads to fixed paths and two GET requests whose
 * complete URL the caller passes in.
 */
package com.obririx.utils.net.service;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface DvrService {

    /**
     * The leading slash resolves this path from the camera host root.
     */
    @POST("/action/upload")
    @Multipart
    Call<Void> uploadA60_323File(@Part MultipartBody.Part file);

    @GET
    Call<String> setA60DVRUpdateMode(@Url String url);

    @GET
    Call<String> startA60DVRUpdate(@Url String url);

    @POST("/cgi-bin/FWupload.cgi")
    @Multipart
    Call<Void> uploadFile(@Part MultipartBody.Part file);

    @POST("/cgi-bin/upload.cgi")
    @Multipart
    Call<Void> uploadSGKFile(@Part MultipartBody.Part file);
}
