package com.obririx.utils.net.service;

import com.obririx.entity.BasePagingQueryData;
import com.obririx.entity.CarInfoEntity;
import com.obririx.utils.net.Urls;
import com.obririx.utils.net.retrofit.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 定义请求的所有接口 - 车辆信息管理接口
 *
 */
public interface CarInfoManagerService {


    /**
     * 根据车载盒子Id获取车辆信息
     *
     * @param boxKeyid 盒子Id
     * @return
     */
    @GET(Urls.GET_CAR_INFO_BY_BOX)
    Observable<BaseResponse<CarInfoEntity.CarInfoData>> getCarInfoByBox(@Query("boxKeyid") String boxKeyid);

    /**
     * 根据用户id获取已绑定的车载盒子列表
     *
     * @param userKeyid  用户id
     * @param bindStatus 绑定状态 ：0:未绑定；1:绑定
     * @return 盒子列表信息
     */
    @GET(Urls.GET_BOX_LIST_BY_USER)
    Observable<BaseResponse<BasePagingQueryData<CarInfoEntity>>> getBoxListByUser(@Query("userKeyid") String userKeyid, @Query("bindStatus") int bindStatus);

    /**
     * 根据车载盒子id获取已绑定的用户列表
     *
     * @param boxKeyid   盒子Id
     * @param bindStatus 绑定状态 ：0:未绑定；1:绑定
     * @return 绑定盒子的用户信息
     */
    @GET(Urls.GET_BOX_LIST_BY_USER)
    Observable<BaseResponse<BasePagingQueryData<CarInfoEntity>>> getBoxListByBoxId(@Query("boxKeyid") String boxKeyid, @Query("bindStatus") int bindStatus);

    /**
     * 根据id获取盒子信息。
     *
     * @param id 盒子id
     * @return 盒子的信息
     */
    @GET(Urls.GET_BOX_DETAIL)
    Observable<BaseResponse<CarInfoEntity>> getBoxDetail(@Query("id") String id);

    /**
     * 根据iotId获取盒子信息。
     *
     * @param deviceName 设备iotId
     * @return 盒子信息
     */
    @GET(Urls.GET_BOX_DETAIL_BY_IOT_ID)
    Observable<BaseResponse<CarInfoEntity>> getBoxDetailByIotID(@Query("iotId") String deviceName);

    /**
     * 根据productKey或deviceName获取盒子信息。
     *
     * @param deviceName 设备名称
     * @param productKey 产品Key
     * @return 盒子信息
     */
    @Deprecated
    @GET(Urls.GET_BOX_DETAIL_DEVICE_NAME)
    Observable<BaseResponse<CarInfoEntity>> getBoxDetailByDeviceName(@Query("deviceName") String deviceName, @Query("productKey") String productKey);

    /**
     * 修改盒子绑定的汽车信息
     *
     * @param carInfo 需要修改的汽车信息
     * @return 绑定后的汽车信息
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST(Urls.CHANGE_CAR_INFO_FOR_BOX)
    Observable<BaseResponse<CarInfoEntity>> changeCarInfo(@Body RequestBody carInfo);

    /**
     * 解绑车载盒子
     *
     * @param identityId userid, uuid or openid.
     * @param iotid      盒子Id
     * @return
     */
    @GET(Urls.UN_BIND_BOX_TO_USER)
    Observable<BaseResponse<Object>> unbindBox(@Query("identityId") String identityId, @Query("iotId") String iotid);
}
