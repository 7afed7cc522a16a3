/*
 * Retrofit interface for device version lookup, box network commands, file downloads, warning-file
 * URLs and alarm messages. Its Observable methods emit a BaseResponse envelope that
 * SimpleSubscriber can unwrap. Its Call methods take the complete URL through @Url, so the caller
 * chooses the target and has to execute or enqueue the call itself.
 */
package com.obririx.utils.net.service;

import com.obririx.entity.DvrVersionEntity;
import com.obririx.utils.net.Urls;
import com.obririx.utils.net.retrofit.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 主页杂乱接口
 *
 */
public interface CarMonitorService {

    /**
     * 获取车载盒子版本信息
     *
     * @param otaType type
     * @param otaTypeModel model
     *
     * @return 跟新信息。
     */
    @GET(Urls.GET_DVR_VERSION)
    Observable<BaseResponse<DvrVersionEntity>> getDvrVersion(@Query("otaType") String otaType, @Query("otaTypeModel") String otaTypeModel);
    /**
     * 根据设备名称设置终端开始接收高清码流
     *
     * @param msg
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<JSONObject> flushBoxNet(@Url String url, @Body RequestBody msg);

    /**
     * 下载指定地址的文件。
     *
     * @param url
     * @return
     */
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * Sends the same kind of request as flushBoxNet, but the reply is decoded as a plain Object
     * instead of a JSONObject.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<Object> flushNewBoxNet(@Url String url, @Body RequestBody msg);

    /**
     * The caller's url argument is sent as the key query parameter, and the response data comes
     * back as a String.
     */
    @GET(Urls.GET_WARNING_MESSAGE_URL)
    Observable<BaseResponse<String>> getWarningMessageUrl(@Query("key") String url);

    /**
     * 根据用户ID，获取未读消息列表
     *
     * @param userId 用户ID
     * @return 多个未读消息数组
     */
    @GET(Urls.QUERY_UN_READ_MSG_LIST)
    Observable<BaseResponse<List<String>>> getUnReadMsgList(@Query("userKeyid") String userId);


    /**
     * 根据用户ID，标记消息为已读
     *
     * @param userId    用户ID
     * @param bactchId
     * @param deviceKey
     * @return
     */
    @GET(Urls.SET_MSG_READ)
    Observable<BaseResponse<String>> setMsgRead(@Query("userKeyid") String userId, @Query("batchId") String bactchId, @Query("deviceName") String deviceKey);

}
