/*
 * Multipart upload to /api/appUpload, plus a POST of a JSON RequestBody to /api/postdata.
 */
package com.milato.hzsmartapp.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface PublishTopicApi {

    /**
     * Each map entry becomes one part named by its key, while user and fileBType travel as URL
     * query parameters, not as parts.
     */
    @Multipart
    @POST("/api/appUpload")
    Call<String> uploadFileList(@PartMap Map<String, RequestBody> map,@Query("user") String user,
                                @Query("fileBType") String fileBType);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/api/postdata")
    Call<String> getTopicList(@Body RequestBody jsonStr);
}
