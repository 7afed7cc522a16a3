/*
 * Retrofit declaration of the GPS trail endpoints. Each method is a GET whose arguments become
 * query parameters, and each returns an Observable of BaseResponse around the payload.
 * ServiceImpl.getLocationByTime calls the two-argument getTrailData with a day-only start time.
 * The three-argument overload targets the same path and adds a "num" limit.
 */
package com.obririx.utils.net.service;

import com.obririx.entity.CityVisitCountEntity;
import com.obririx.entity.TrailEntity;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.milato.hzsmartapp.entity.TimeTrackSectionEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *<p> 轨迹回放</p>
 */

public interface TrajectoryPlaybackService {

    //根据设备名称和起始时间，查找轨迹
    @Deprecated
    @GET("anon/gps/get_trail_gps_data.gps")
    Observable<BaseResponse<List<TrailEntity>>> getTrailData(@Query("deviceName") String deviceId,
                                                             @Query("startTime") String startTime);

    //根据设备名称和起始时间，查找起始时间后的指定数量轨迹
    @GET("anon/gps/get_trail_gps_data.gps")
    Observable<BaseResponse<List<TrailEntity>>> getTrailData(@Query("deviceName") String deviceId,
                                                             @Query("startTime") String startTime,
                                                             @Query("num") String num);

    /**
     * Fetches per-city visit counts for one device.
     */
    @GET("anon/gps/get_city_visit_count.gps")
    Observable<BaseResponse<List<CityVisitCountEntity>>> getCityVisitCount(@Query("deviceName") String deviceId);

    /**
     * The range parameters here are named "start" and "end", unlike the "startTime" used by the
     * trail calls.
     */
    @GET("anon/gps/get_devicename_gpstime_list.gps")
    Observable<BaseResponse<List<TimeTrackSectionEntity>>> getCarTrackSectionInfo(@Query("deviceName") String deviceId,
                                                                                  @Query("start") String start,
                                                                                  @Query("end") String end);

    /**
     * Removes trail data for a device from startTime, using a GET request like the other calls.
     */
    @GET("anon/gps/delete_trail_gpsdata.gps")
    Observable<BaseResponse<String>> deleteTrail(@Query("deviceName") String deviceId,
                                                      @Query("startTime") String startTime);

    /**
     * Takes only the device name, with no time bound.
     */
    @GET("anon/gps/delete_all_trail_gpsdata.gps")
    Observable<BaseResponse<String>> deleteAllTrail(@Query("deviceName") String deviceId);
}
