/*
 * Central table of the server hosts, endpoint paths, web page links and body media types used by
 * the app's HTTP layer. The Retrofit service interfaces put the path constants straight into their
 * annotations, so each has to be a compile-time constant String. RetrofitFactory picks one of the
 * HOST_ values as the base URL for a client, and Retrofit resolves each relative path against that
 * base to form the request URL.
 */
package com.obririx.utils.net;

public class Urls {

    public static final String HOST = "http://dev.tunnel.example";
    /**
     * HOST_CAR, HOST_LOCATION, HOST_USER and HOST_FILE hold the same value, so the factory's
     * choice among them only changes the target if one of them is edited.
     */
    public static final String HOST_CAR = "http://api.carbox.example";
    public static final String HOST_LOCATION = "http://api.carbox.example";
    public static final String HOST_USER = "http://api.carbox.example";
    public static final String HOST_FILE = "http://api.carbox.example";

    public static final String GET_AUTH_CODE = "anon/sms/send_code.hz";
    public static final String LOGIN = "anon/alibase/get_authcode.hz";
    public static final String REGISTER = "anon/businessuser/register_phone.hz";

    public static final String GET_USER_INFO_BY_IDENTITY_ID = "anon/businessuser/select_detail_by_identityid.hz";
    public static final String GET_CAR_INFO_BY_BOX = "anon/carboxvin/select_detail_by_boxKeyid.dev";
    public static final String FEED_BACK_USER = "anon/userview/save.hz";
    /**
     * Shared by CarInfoManagerService.getBoxListByUser and getBoxListByBoxId; the two requests
     * differ only in whether userKeyid or boxKeyid is sent as the query parameter.
     */
    public static final String GET_BOX_LIST_BY_USER = "anon/carboxuser/get_list.dev";
    public static final String GET_BOX_DETAIL = "anon/carbox/select_detail.dev";
    /**
     * Still referenced by the deprecated getBoxDetailByDeviceName in CarInfoManagerService, so
     * removing it stops that interface from compiling.
     */
    @Deprecated
    public static final String GET_BOX_DETAIL_DEVICE_NAME = "anon/carbox/select_detail_by_devicename.dev";
    public static final String GET_BOX_DETAIL_BY_IOT_ID = "anon/carbox/select_detail_by_iotId.dev";
    public static final String UPDATE_IDENTITY_ID = "anon/businessuser/update_identityid.hz";
    public static final String UPDATE_USER_PHOTO = "anon/businessuser/update_user_photo.hz";
    public static final String CHECK_BIND_BOX = "anon/carboxuser/check_bindbox.dev";
    public static final String UN_BIND_BOX_TO_USER = "anon/carboxuser/unbind.dev";
    public static final String CHANGE_CAR_INFO_FOR_BOX = "anon/carboxvin/save.dev";
    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path. With the path-less hosts used by the factory, both forms give the
     * same URL.
     */
    public static final String GET_DVR_VERSION = "/anon/version/select_last_one.hz";
    public static final String GET_WARNING_MESSAGE_URL = "uploadfiledvr/get_fileurl.dev";

    public static final String GET_USER_INFO_BY_USER_ID = "anon/businessuser/select_detail.hz";
    public static final String CHANGE_USER_INFO = "anon/businessuser/save.hz";
    public static final String CHANGE_PASSWORD = "anon/businessuser/forgetpassword.hz";

    public static final String QUERY_UN_READ_MSG_LIST = "anon/msg/get_alarmmsg_list_not_split.hz";
    public static final String UPDATE_HZ_USER_INFO = "/anon/businessuser/select_detail_include_photo.hz";

    /**
     * An absolute URL in a Retrofit annotation replaces the base URL entirely, so LoginService
     * reaches these WeChat OAuth endpoints whatever host its client was built with.
     */
    public static final String WX_LOGIN_GET_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String WX_LOGIN_GET_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";
    public static final String SET_MSG_READ = "anon/msg/read_alarmmsg.hz";

    public static final String OFFICIAL_WEBSITE = "http://app.carbox.example/";
    public static final String OFFICIAL_FAQ_WEBSITE = "http://app.carbox.example/faq.html";
    /**
     * %s is a String.format placeholder for the card number, which becomes the value of the
     * card_no query parameter.
     */
    public static final String OFFICIAL_PAY_WEBSITE = "https://iot.cardservice.example/cardhz/cardDetails?inApp=1&card_no=%s";
    public static final String OFFICIAL_TMALL_WEBSITE = "https://shop.example/";

    public static final String GET_TRAIL_DATA = "anon/gps/get_trail_gps_data.gps";
    public static final String GET_CAR_GPS_SECTION = "anon/gps/get_devicename_gpstime_list.gps";
    public static final String DELETE_TRAIL_GPS = "anon/gps/delete_trail_gpsdata.gps";
    public static final String DELETE_ALL_TRAIL_GPS = "anon/gps/delete_all_trail_gpsdata.gps";
    public static final String GET_CITY_VISIT_COUNT = "anon/gps/get_city_visit_count.gps";


    /**
     * OkHttp's MediaType.parse returns null for a malformed string, so these literals must stay
     * valid, or any body built with them is sent without a content type.
     */
    public static class MediaType {
        public static final okhttp3.MediaType JSON_TYPE = okhttp3.MediaType.parse("application/json; charset=utf-8");
        public static final okhttp3.MediaType FILE_TYPE = okhttp3.MediaType.parse("application/octet-stream");
        public static final okhttp3.MediaType TEXT_TYPE = okhttp3.MediaType.parse("text/plain");
    }
}
