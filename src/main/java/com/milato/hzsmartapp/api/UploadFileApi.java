/*
 * Uploads several files in one multipart request: each map entry becomes one part, while user and
 * fileBType travel as query parameters on /api/appUpload.
 */
package com.milato.hzsmartapp.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UploadFileApi {

    @Headers({"CONNECT_TIMEOUT:20000","READ_TIMEOUT:20000","WRITE_TIMEOUT:20000"})
    @Multipart
    @POST("/api/appUpload")
    Call<String> uploadFileList(@PartMap Map<String, RequestBody> params, @Query("user") String userName
            , @Query("fileBType") String fileBType);
}
