/*
 * Builds the HTTP endpoint addresses the app calls, choosing formal or test hosts from one boolean
 * preference that defaults to the formal side. Two base-address methods, one for the port-7070
 * service and one for the video service on port 8099, are joined with fixed paths, and the wechat
 * base and the ad base follow the same flag. Most endpoint constants are static finals built from
 * these methods during class initialization, so they capture the preference and screen type as
 * they stand when the class is first used. The public getter methods instead re-read the
 * preference on every call. A few constants are fixed absolute addresses or bare paths that ignore
 * the flag.
 */
package com.synedex.ecarvideocall.call.data.http;

import com.synedex.ecarvideocall.call.machine.MachineConfig;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;

/**
 * Every member is static, so an instance carries no state and callers use the class directly.
 */
public class HttpConfig {

    public final static String OS_VERSION  = "2.9.1";

    /**
     * These are relative paths with no host, so a caller must put a base address such as
     * getServerAddr() in front; the trailing "?" lets a query string be appended directly.
     */
    public static final String ERROR_MSG_UPLOAD="/service/errormsg/upload?";
    public static final String PHOTO_VIDEO_CALLBACK="/service/image/picVideoCallBack?";
    public static final String UPLOAD_CALL_BACK="/service/tencent/callback?";
    /**
     * Absolute and pinned to the formal host, so these two signing addresses do not change with
     * the environment preference.
     */
    public static final String SIGN_FILE_SIGN_URL="http://eoc.vendor.example:7070/service/tencent/sign?";
    public static final String SIGN_PHOTO_VIDEO_SIGN_URL="http://eoc.vendor.example:7070/service/image/picSign?";

    //发送微信的url
    public static final String  WEIXIN_STR= "http://weixin.qq.com/r/PLACEHOLDER_ID";
    //车管家后台第二个url
    private static final String SERVER_IP_ADDR_FORMAL = "eoc.vendor.example";//正式环境
    private static final String SERVER_IP_ADDR_TEST = "sdktest.vendor.example";//测试
    private static final String SERVER_PORT = "7070";
    /**
     * Reads the environment flag on each call. True, or no stored value since the default is true,
     * yields the formal host with port 7070; false yields the test host on the same port.
     */
    public  static String getServerAddr() {
        if (PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment",true)) {
            return "http://"+SERVER_IP_ADDR_FORMAL+":"+SERVER_PORT;
        } else {
            return "http://"+SERVER_IP_ADDR_TEST+":"+SERVER_PORT ;
        }
    }

    /**
     * Same flag test as getServerAddr, but returns only the host name, without scheme or port.
     */
    public static String getServerIp(){
        if (PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment",true)) {
            return SERVER_IP_ADDR_FORMAL;
        } else {
            return SERVER_IP_ADDR_TEST ;
        }
    }

    /**
     * Boxed and null until setIsFormalEnvironment runs, so the getter can return null, and
     * unboxing that into a primitive boolean would throw NullPointerException. The address methods
     * in this class choose hosts from the stored preference, not from this field.
     */
    public static Boolean IS_FORMAL_ENVIRONMENT;
    public  static Boolean getIsFormalEnvironment(){
        return IS_FORMAL_ENVIRONMENT;
    }
    public static void setIsFormalEnvironment(Boolean is_formal_env){
        IS_FORMAL_ENVIRONMENT = is_formal_env;
    }



    //更换后台地址
    private static final String VIEDO_SERVER_IP_ADDR_FORMAL = "skxb.vendor.example";//车管家后台第一个url
    private static final String VIEDO_SERVER_IP_ADDR_TEST = "skxbtest.vendor.example";//测试
    private static final String VIEDO_SERVER_PORT = "8099";
    private static final String VIEDO_SERVER_PORT_DEVE="8098";
    private static final String VIEDO_SERVER_IP_ADDR_DEVE="10.10.21.100";

    /**
     * Base for the video service. When the flag is true or unset, it returns the formal host on
     * port 8099; with the flag false, the final branch returns the test host, also on port 8099.
     */
    public static String getVideoServerAddr() {
        if(PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment",true)){
            return "http://"+VIEDO_SERVER_IP_ADDR_FORMAL+":"+VIEDO_SERVER_PORT;
        }else if(PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment",true)){
            return "http://"+VIEDO_SERVER_IP_ADDR_DEVE+":"+VIEDO_SERVER_PORT_DEVE;
        }else{
            return "http://"+VIEDO_SERVER_IP_ADDR_TEST+":"+VIEDO_SERVER_PORT;
        }

    }

    /**
     * Both branches go through getServerAddr, which re-reads the same flag, so the host and the
     * path agree. Formal gives the port-7070 formal base plus /service/track/message?, and test
     * puts /eoc_track in front of that same path on the test host.
     */
    public static String getDataSourceUrl() {
        if(PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment",true)){
            return getServerAddr() + "/service/track/message?";
        }else{
            return getServerAddr()+"/eoc_track/service/track/message?";
        }
    }

    /**
     * Base for the ad service. Unlike the other bases, its test branch is a literal numeric
     * address rather than a test host name; both branches use port 7070.
     */
    public static String getAD_Url(){
        if(PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment",true)){
            return "http://eoc.vendor.example:7070";
        }else{
            return "http://203.0.113.22:7070";
        }

    }

    /**
     * Picks the page directory by screen type on top of the video base: isBigScreen() false gives
     * skxb, true gives dpj_skxb. The private page getters below follow the same rule and serve
     * only to initialize the page constants further down.
     */
    private static String getOpenVipUrl(){
        if(!MachineConfig.getInstance().isBigScreen()){
            return getVideoServerAddr()+"/platformsSafety/skxb/openVip.html";
        }else{
            return getVideoServerAddr()+"/platformsSafety/dpj_skxb/openVip.html";
        }
    }

    private static String getDetailUrl(){
        if(!MachineConfig.getInstance().isBigScreen()){
            return getVideoServerAddr()+"/platformsSafety/skxb/detail.html";
        }else{
            return getVideoServerAddr()+"/platformsSafety/dpj_skxb/detail.html";
        }
    }

    private static String getPrivilegeUrl(){
        if(!MachineConfig.getInstance().isBigScreen()){
            return getVideoServerAddr()+"/platformsSafety/skxb/privilege.html";
        }else{
            return getVideoServerAddr()+"/platformsSafety/dpj_skxb/privilege.html";
        }
    }

    private static String getVipUrl(){
        if(!MachineConfig.getInstance().isBigScreen()){
            return getVideoServerAddr()+"/platformsSafety/skxb/vip.html";
        }else{
            return getVideoServerAddr()+"/platformsSafety/dpj_skxb/vip.html";
        }
    }

    /**
     * concat here behaves the same as the + joins in the getters above, since the video base is
     * never null.
     */
    private static String getLightsUrl(){
        if(!MachineConfig.getInstance().isBigScreen()){
            return getVideoServerAddr().concat("/platformsSafety/skxb/lights.html");
        }else {
            return getVideoServerAddr().concat("/platformsSafety/dpj_skxb/lights.html");
        }
    }

    private static String getFaultUrl(){
        if(!MachineConfig.getInstance().isBigScreen()){
            return getVideoServerAddr().concat("/platformsSafety/skxb/faultDiagnosis.html");
        }else {
            return getVideoServerAddr().concat("/platformsSafety/dpj_skxb/faultDiagnosis.html");
        }
    }

    /**
     * From here on, each static final is evaluated once, in declaration order, when the class
     * initializes, so the flag and screen type it embeds stay fixed for the life of the process.
     * For example, if the flag is false at load time, GET_TIMES_AND_VIP stays on the test host
     * even after the preference is switched to formal; only callers of the getter methods see the
     * change.
     */
    public static final String UPLOAD_APP_TRAFFIC_URL = getServerAddr()+"/service/flow/appUploadflow?";//上传流量信息

    public static final String GET_TIMES_AND_VIP=getVideoServerAddr()+"/skxb_gw/service/renew/geCustomerInfo";

    public static final String UPLOAD_POSITION=getVideoServerAddr()+"/skxb_gw/service/navigation/uploadLocation?";
    public static final String DOWANLOAD_POSITION=getVideoServerAddr()+"/skxb_gw/service/navigation/fetchDest?";
    public static final String RESCUE_REQUEST=getVideoServerAddr()+"/skxb_gw/service/navigation/emergency?";
    public static final String GET_WAITOR_INFO_REQUEST=getVideoServerAddr()+"/skxb_gw/service/junjieDevice/check?";
    /**
     * This path sits under /SKXB rather than /skxb_gw, on the same video base.
     */
    public static final String GET_WAITOR_PIC_REQUEST=getVideoServerAddr()+"/SKXB/userRest/downFile.do?";

    public static final String REQUEST_RESISTER_INFO=getVideoServerAddr()+"/skxb_gw/service/device/regist?";
    public static final String REQUEST_ADD_CAR=getVideoServerAddr()+"/skxb_gw/service/junjieDevice/addCar?";
    /**
     * Same path as CHECK_URL below, so both constants resolve to one endpoint.
     */
    public static final String REQUEST_SHANGRUI_REGISTER_INFO=getVideoServerAddr()+"/skxb_gw/service/device/check?";
    public static final String REQUEST_BIND_PHONE=getVideoServerAddr()+"/skxb_gw/service/junjieDevice/updateUser?";
    public static final String REQUEST_UN_BIND=getVideoServerAddr()+"/skxb_gw/service/junjieDevice/untie?";
    public static final String REQUEST_USER_LOGIN=getVideoServerAddr()+"/skxb_gw/service/junjieDevice/carGuardLogin?";
    public static final String REQUEST_GET_RESCUE_INFO=getVideoServerAddr()+"/skxb_gw/service/common-open/getRescueInfo?";
    public static final String REQUEST_GET_PACKAGE_INFO=getVideoServerAddr()+"/skxb_gw/service/common-open/renewProductInfo?";
    public static final String REQUEST_GET_WEIZHANG=getVideoServerAddr()+"/skxb_gw/service/common-open/queryViolation?";
    public static final String REQUEST_USER_DIRECT_LOGIN=getVideoServerAddr()+"/skxb_gw/service/junjieDevice/srCollisionLogin?";
    public static final String REQUEST_NO_LICENSE_DIRECT_LOGIN=getVideoServerAddr()+"/skxb_gw/service/common-open/lisencesRegist?";
    public static final String REQUEST_YEMA_DIRECT_LOGIN=getVideoServerAddr()+"/skxb_gw/service/device/lisencesRegist?";
    public static final String REQUEST_EXIST_USER_LOGIN=getVideoServerAddr()+"/skxb_gw/service/junjieDevice/existLogin?";
    public static final String REQUEST_BIND_PUSH_RELATION = getVideoServerAddr()+"/platformsSafety/service/loginController/bindingSendRelation?";
    public static final String REQUEST_UNBIND_PUSH_RELATION = getVideoServerAddr()+"/platformsSafety/service/loginController/deleteBindingSendRelation?";
    public static final String REQUEST_SWITCH_DEVICE = getVideoServerAddr()+"/platformsSafety/service/loginController/replaceBindingSendRelation?";

    public static final String REQUEST_SET_NICKNAME = getVideoServerAddr() + "/SKXB/customerRest/updateCustomerWechatName.do?";
    public static final String REQUEST_SET_USER_IMAGE = getVideoServerAddr() + "/SKXB/customerRest/uploadUserPortrait.do?";

    public static final String REQUEST_PHONE_DOC= getVideoServerAddr() + "/platformsSafety/service/loginController/pushOrderForYiNuo?";
    public static final String REQUEST_SET_EMERGENCY_CONTACT= getVideoServerAddr() + "/SKXB/customerRest/updateCustomerEmergContact.do?";

    public static final String FIND_RESISTER_INFO = getVideoServerAddr()+"/skxb_gw/service/junjieDevice/findRegisterInfo?";//绑定信息查询
    public static final String CHECK_URL=getVideoServerAddr()+"/skxb_gw/service/device/check?";//设备领取查询
    /**
     * Has no trailing "?", so any parameters must be added with their own separator or sent in the
     * body.
     */
    public static final String HEARTBEAT_TIME = getVideoServerAddr()+"/skxb_gw/service/config/heartbeat";//获取免点火唤醒时间
    public static final String RESCUE_CALLBACK = getVideoServerAddr()+"/skxb_gw/service/call/callBack?";//上传救援信息到车联网后台
    public static final String EVALUATION_SHOW_URL = getVideoServerAddr()+"/SKXB/callLog/getAverage.do";//获取平均星级
    public static final String UPLOAD_TRIP_DATA=getVideoServerAddr()+"/platformsSafety/service/v1/travelStatistic/info/collects?";//上传行程数据至车联网
    /*****************获取首页数据*********************/
    public static final String GET_HOME_DATA=getVideoServerAddr()+"/platformsSafety/service/menuController/findMenuAndSafety";


    public static final String GET_ROAD_DATA=getVideoServerAddr()+"/platformsSafety/service/trafficController/findTraffic?";
    public static final String NOTIFY_FREED_PROMBLE_URL=getVideoServerAddr()+"/platformsSafety/service/file/fileCallBack?";
    /**
     * Identical to NOTIFY_FREED_PROMBLE_URL; both point at the same file callback.
     */
    public static final String NOTIFY_UPLOAD_GSENSOR_URL=getVideoServerAddr()+"/platformsSafety/service/file/fileCallBack?";
    //设置中的地址配置
    public static final String MINE_SETTING_URL =getVideoServerAddr()+"/platformsSafety/service/commonPoiController/findCommonPoi?";
    public static final String GET_THRESHOLD_CONFIG_URL=getVideoServerAddr()+"/platformsSafety/service/driveConfigController/getInfo";

    /**
     * A fixed literal address and port rather than getVideoServerAddr(), so it ignores the
     * environment flag. PD_UPDATE_MOBILE below uses the same path on the flag-driven video base.
     */
    public static final String MINE_CUSTOM_INFO="http://192.168.2.112:8099/SKXB/customerRest/findCustomerById.do?";

    public static final String MINE_INFO_URL=getVideoServerAddr()+"/platformsSafety/service/v1/car/findCarListByCid";

    /**
     * Resolved once at load like the rest, so the socket configuration is always fetched from the
     * environment chosen at startup.
     */
    public static final String GET_WEBSOCKET_CONFIG_URL=getVideoServerAddr()+"/skxbState/service/tcp/outer/v1.0/getTcpConfig?";//新版webSocket的服务器地址配置

    /**
     * Built from getAD_Url rather than from either service base, so ad requests use the separate
     * ad host and its own test address.
     */
    public static final String AD_URL=getAD_Url()+"/bd/service/terminal/operationTask?";

    //上传体验计划的流水
    public static final String UPLOAD_GPS_EXPDRIVING_URL = getVideoServerAddr().concat("/SKXB/collisionRest/uploadGpsInfo.do?");

    public static final String UPLOAD_EXPDRIVING_INFO_URL=getServerAddr()+"/service/car/emergency?";

    /**
     * Public map-service endpoints that do not depend on the flag; WEB_ADDRESS_GAODE below holds
     * the same address as GAODE_ADDRESS_REQUEST.
     */
    public static final String GAODE_ADDRESS_REQUEST="http://restapi.amap.com/v3/geocode/regeo?";//根据经纬度获取高德地址
    public static final String GPS_TO_GAODE = "http://restapi.amap.com/v3/assistant/coordinate/convert?";//gps经纬度转换为高德经纬度


    public static final String WEB_ADDRESS_GAODE = "http://restapi.amap.com/v3/geocode/regeo?";//高德地址获取（备用）

    //直装绑定和切换推送对象
    public static final String NEW_BIND_URL =getSIMUrl()+"/wechat/business/getQrcodeBlind.do?";

    public static final String REQUEST_MAIN_MENULIST = getVideoServerAddr()+"/platformsSafety/service/menuController/menuList?";//获取主app卡片列表

    //每日用车统计
    public static final String REQUEST_SAMEDAY_TRIPDATA_URL = getVideoServerAddr()+"/platformsSafety/service/v1/travelStatistic/info/daylyInfo?";//同天用车记录

    public static final String TIRED_TRIP_CHAT = getVideoServerAddr()+"/skxb_gw/service/chat/fatigueChatReset?";

    /**
     * These page constants come from the private getters above, which also call isBigScreen(), so
     * whatever MachineConfig reports at class load decides which page set every later caller gets.
     */
    public static final String WEB_OPEN_VIP = getOpenVipUrl();//权益

    //个人中心信息
    public static final String WEB_MESSAGE_DETIAL =getDetailUrl() ;

    public static final String WEB_PRAGRE_VIP=getPrivilegeUrl();//自驾

    public static final String WEB_FORMAL_PRAGRE_VIP=getVipUrl();

    public static final String LIGHT_LOGO_URL=getLightsUrl();

    public static final String ANSWER_QUE_URL=getFaultUrl();

    public static final String ECODE_URL=getVideoServerAddr()+"/platformsSafety/skxb/addCarOne.html?";

    /**
     * Calls getSIMUrl() even though it is declared further down. This works because that method
     * reads only literals and the preference, not any static field that might still be unset
     * during initialization.
     */
    public static final String OFF_QRCODE_URL=getSIMUrl().concat("/platformsSafety/wx/sos/register.html?");
    public static final String ONLINE_QRCODE_URL=getSIMUrl().concat("/index.php");
    public static final String OFF_BIND_PHONE=getSIMUrl().concat("/platformsSafety/wx/sos/bind.html?");
    public static final String PD_BIND_PHONE=getSIMUrl().concat("/platformsSafety/wx/sos/bdPhone.html?");
    /**
     * Resolves to the same endpoint as REQUEST_PHONE_DOC.
     */
    public static final String PD_CALL_DOCTOR=getVideoServerAddr().concat("/platformsSafety/service/loginController/pushOrderForYiNuo?");
    public static final String PD_UPDATE_MOBILE=getVideoServerAddr().concat("/SKXB/customerRest/findCustomerById.do?");

    public static final String STATEMENT_URL=getVideoServerAddr()+"/platformsSafety/skxb/protocol.html";
    public static final String DOWN_PHONE_APP_URL=getVideoServerAddr()+"/platformsSafety/skxb/download.html";
    public static final String PUSH_ADD_CARINFO=getVideoServerAddr()+"/platformsSafety/skxb/info.html";

    //查询写板
    public static final String QUERY_SEND_STATE=getVideoServerAddr()+"/skxb_gw/service/push/getCache";

    /**
     * The test is negated compared with the other getters: a stored false selects the test wechat
     * host, while true or an absent value selects the formal one, so the outcome matches the other
     * bases.
     */
    public static String getSIMUrl(){
        String simUrl;
        if(!PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment",true)){
            simUrl="http://wechattest.vendor.example";
        }else{
            simUrl="http://wechat.vendor.example";
        }
        return simUrl;
    }

    //申请验证码
    public static final String GET_VERIFICAT = getVideoServerAddr()+"/skxb_gw/service/junjieDevice/getVerifycode";

    //登陆软件
    public static final String LOGIN_APP = getVideoServerAddr()+"/platformsSafety/service/terminalController/findSKXBTerminalList";

}
