/*
 * Builds Retrofit service proxies for the app's endpoint interfaces. Each getter asks
 * RetrofitClient.getInstance for a client bound to the application context and a base URL, then
 * calls create with the interface class. The no-argument variants take their host from Urls, and
 * the String variants let the caller supply the base URL.
 */
package com.obririx.utils.net.retrofit;

import com.obririx.MyApplication;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.Urls;
import com.obririx.utils.net.service.CarInfoManagerService;
import com.obririx.utils.net.service.CarMonitorService;
import com.obririx.utils.net.service.DvrService;
import com.obririx.utils.net.service.LoginService;
import com.obririx.utils.net.service.TrajectoryPlaybackService;

public class RetrofitFactory {



    public static TrajectoryPlaybackService getTrajectoryPlaybackService(){
        return RetrofitClient.getInstance(MyApplication.getInstance(),Urls.HOST_LOCATION).create(TrajectoryPlaybackService.class);
    }

    public static LoginService getLoginService() {
        return RetrofitClient.getInstance(MyApplication.getInstance(),Urls.HOST_USER).create(LoginService.class);
    }

    public static LoginService getLoginService(String url) {
        return RetrofitClient.getInstance(MyApplication.getInstance(),url).create(LoginService.class);
    }

    public static CarInfoManagerService getCarInfoManagerService() {
        return RetrofitClient.getInstance(MyApplication.getInstance(),Urls.HOST_CAR).create(CarInfoManagerService.class);
    }

    public static CarInfoManagerService getCarInfoManagerService(String url) {
        return RetrofitClient.getInstance(MyApplication.getInstance(),url).create(CarInfoManagerService.class);
    }


    public static CarMonitorService getCarMonitorService() {
        return RetrofitClient.getInstance(MyApplication.getInstance(),Urls.HOST_CAR).create(CarMonitorService.class);
    }

    public static CarMonitorService getCarMonitorService(String url) {
        return RetrofitClient.getInstance(MyApplication.getInstance(),url).create(CarMonitorService.class);
    }

    /**
     * Builds the base URL from CameraCommand.getCameraIp over plain HTTP on every call, so it
     * follows whatever IP that method returns at that moment. DvrService's leading-slash paths are
     * then resolved from this host's root.
     */
    public static DvrService getDvrService(){
        return RetrofitClient.getInstance(MyApplication.getInstance(),"http://" + CameraCommand.getCameraIp()).create(DvrService.class);
    }
}
