/*
 * Wraps a set of HTTP request DAOs behind static methods and turns each DAO reply into a callback
 * on a caller-supplied HttpListener, tagged with a numeric result code. Each method creates its
 * DAO once in a static field, installs a new RequestListener that closes over this call's
 * arguments and listener, and then sends the post. Replies come back through that listener, which
 * logs them and forwards success with one code and failure with the code one higher, for example
 * 3009 and 3010. The static flags isSecondReq and isSucced are shared across methods, so one
 * request's outcome can change how another retries or what another returns.
 */
package com.synedex.ecarvideocall.call.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synedex.ecarvideocall.call.Bean.RegisterInfoBean;
import com.synedex.ecarvideocall.call.data.http.GetVerificatDao;
import com.synedex.ecarvideocall.call.data.http.RequestDao;
import com.synedex.ecarvideocall.call.data.http.RequestListener;
import com.synedex.ecarvideocall.call.data.http.post.video.AddCarDao;
import com.synedex.ecarvideocall.call.data.http.post.video.BindPhoneDao;
import com.synedex.ecarvideocall.call.data.http.post.video.BindPushRelationDao;
import com.synedex.ecarvideocall.call.data.http.post.video.ExistLoginDao;
import com.synedex.ecarvideocall.call.data.http.post.video.FindRegisterInfoDao;
import com.synedex.ecarvideocall.call.data.http.post.video.GetPackageDao;
import com.synedex.ecarvideocall.call.data.http.post.video.GetRescueDao;
import com.synedex.ecarvideocall.call.data.http.post.video.GetWeiZhangDao;
import com.synedex.ecarvideocall.call.data.http.post.video.PhoneDocDao;
import com.synedex.ecarvideocall.call.data.http.post.video.RegisterInfoDao;
import com.synedex.ecarvideocall.call.data.http.post.video.SetEmergencyContactDao;
import com.synedex.ecarvideocall.call.data.http.post.video.SetNickNameDao;
import com.synedex.ecarvideocall.call.data.http.post.video.SwitchDefaultDevice;
import com.synedex.ecarvideocall.call.data.http.post.video.UnBindDao;
import com.synedex.ecarvideocall.call.data.http.post.video.UnBindPushRelationDao;
import com.synedex.ecarvideocall.call.data.http.post.video.UploadPicDao;
import com.synedex.ecarvideocall.call.data.http.post.video.UserDirectLoginDao;
import com.synedex.ecarvideocall.call.data.http.post.video.UserLoginDao;
import com.synedex.ecarvideocall.call.data.http.post.ws.WebSockeConfigDao;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WSConfigBean;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WebSocketConfigBean;
import com.synedex.ecarvideocall.call.handlecall.HttpListener;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.websocket.WebSocketConfig;
import com.synedex.ecarvideocall.call.widgets.UpdataDialog;

import java.net.URLDecoder;

import org.json.JSONException;

/**
 * Every member a caller uses is static. Each DAO field is created on first use and reused by later
 * calls.
 */
public class HttpUtils {
    /**
     * Public, and stays null until getVerificatData runs for the first time.
     */
    public static GetVerificatDao getVerificatDao;
    private static UserLoginDao mUserLoginDao;
    private static UserDirectLoginDao mUserDirectLoginDao;
    private static BindPhoneDao mBindPhoneDao;
    /**
     * Set only by a successful unBindPushRelation reply. getRegisterInfo, addCar and
     * findRegisterInfo return whatever it holds at that moment, which is null until then.
     */
    private static RegisterInfoBean registerInfoObject;
    private static UploadPicDao mUploadPicDao;
    private static SetNickNameDao mSetNickNameDao;
    /**
     * Declared as the RequestDao type but assigned a WebSockeConfigDao in getWebSocketConfig,
     * which installs the generic listener from getRequestListener on it.
     */
    private static RequestDao mWebSockeConfig;
    private static SetEmergencyContactDao mSetEmergencyContactDao;
    private static UnBindDao mUnBindDao;
    private static BindPushRelationDao mBindPushRelationDao;
    private static UnBindPushRelationDao mUnBindPushRelationDao;
    private static SwitchDefaultDevice mSwitchDefaultDeviceDao;
    private static RegisterInfoDao mRegisterInfoDao;
    private static PhoneDocDao mPhoneDoc;
    private static ExistLoginDao mExistLoginDao;
    private static FindRegisterInfoDao mFindRegisterInfoDao;
    private static AddCarDao mAddCarDao;


    //车辆救援
    private static GetRescueDao mGetRescueDao;
    //查询套餐
    private static GetPackageDao mGetPackageDao;
    //查询违章
    private static GetWeiZhangDao mGetWeiZhangDao;
    /**
     * Read once when the class is initialized. A later change to the app key in
     * VideoSettingsManager does not reach TCP_APPKEY, and first use of HttpUtils needs
     * VideoSettingsManager.getInstance() to work.
     */
    public static final String TCP_APPKEY = VideoSettingsManager.getInstance().getAppKey();

    /**
     * Sent as the type argument of both push-relation posts and of the websocket config post.
     */
    private  static final String sendType = "1";
    public HttpUtils() {

    }

    // 失败后是否已经重试过一次
    private static boolean isSecondReq = false;
    private String deviceImei;

    /**
     * The only action getRequestListener handles. A listener built for any other value does
     * nothing in either callback.
     */
    private static final int ACTION_WSCONFIG = 3;
    /**
     * Posts the registration request and reports 3009 with the raw reply when it is non-empty, or
     * 3010 on failure. An empty reply produces no callback at all. The returned value is
     * registerInfoObject, not this request's reply.
     */
    public static RegisterInfoBean getRegisterInfo(String mode, String imei, String iccid, String deviceId, String mobile, final HttpListener httpListener) {
        if (mRegisterInfoDao == null) {
            mRegisterInfoDao = new RegisterInfoDao();
        }
        // Installed again on every call so that the reply reaches this call's httpListener, not
        // the one from an earlier call.
        mRegisterInfoDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String RegisterInfoResult = result.toString();
                LogUtil.e("getRegisterInfo", "服务器返回的结果：" + RegisterInfoResult);
                if (!TextUtils.isEmpty(RegisterInfoResult)) {
                    httpListener.onSuccess("3009", RegisterInfoResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("getRegisterInfo", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3010", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("getRegisterInfo", "  deviceid=" + deviceId + " imei=" + imei);
        mRegisterInfoDao.getNoSignRequestInfoByPost(mode, iccid, iccid, imei, mobile);
        return registerInfoObject;
    }


    /**
     * Posts a car's frame number, plate, engine number and id for a device. It reports 3037 with a
     * non-empty reply or 3038 on failure, and returns registerInfoObject as it stands.
     */
    public static RegisterInfoBean addCar(final String imei, String frameNumber, String carNo, String engineNumber, String carID, final HttpListener httpListener) {
        if (mAddCarDao == null) {
            mAddCarDao = new AddCarDao();
        }
        mAddCarDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String RegisterInfoResult = result.toString();
                LogUtil.e("getRegisterInfo", "服务器返回的结果：" + RegisterInfoResult);
                if (!TextUtils.isEmpty(RegisterInfoResult)) {
                    httpListener.onSuccess("3037", RegisterInfoResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("getRegisterInfo", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3038", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("getRegisterInfo", "  imei=" + imei + " carNo=" + carNo);
        // carNo may arrive URL-encoded. Decoding as UTF-8 turns "A%20B" into "A B", and a plus
        // sign also becomes a space. If decoding throws, the empty catch leaves carNo as it was
        // passed in.
        try {
            carNo = URLDecoder.decode(carNo, "UTF-8");
        } catch (Exception e) {

        }
        // The decoded carNo is what gets posted, while the log line above still shows the value as
        // received.
        mAddCarDao.getNoSignRequestInfoByPost(imei, frameNumber, carNo, engineNumber, carID);
        return registerInfoObject;
    }


    /**
     * Looks up registration by Wi-Fi MAC and IMEI. 3035 carries a non-empty reply and 3036 a
     * failure. The returned registerInfoObject is not updated by this request.
     */
    public static RegisterInfoBean findRegisterInfo(String wifiMac, String imei, final HttpListener httpListener) {
        if (mFindRegisterInfoDao == null) {
            mFindRegisterInfoDao = new FindRegisterInfoDao();
        }
        mFindRegisterInfoDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String findRegisterResult = result.toString();
                LogUtil.e("findRegisterInfo", "服务器返回的结果：" + findRegisterResult);
                if (!TextUtils.isEmpty(findRegisterResult)) {
                    httpListener.onSuccess("3035", findRegisterResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("findRegisterInfo", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3036", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("findRegisterInfo", " imei=" + imei);
        mFindRegisterInfoDao.getNoSignRequestInfoByPost(wifiMac, imei);
        return registerInfoObject;
    }


    /**
     * Posts a mobile number and IMEI, reporting 3033 for a non-empty reply or 3034 on failure, and
     * retries once after a failure.
     */
    public static void notifyPhoneDoc(final String mobile, final String imei, final HttpListener httpListener) {
        if (mPhoneDoc == null) {
            mPhoneDoc = new PhoneDocDao();
        }
        mPhoneDoc.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String findRegisterResult = result.toString();
                LogUtil.e("PhoneDoc", "服务器返回的结果：" + findRegisterResult);
                if (!TextUtils.isEmpty(findRegisterResult)) {
                    httpListener.onSuccess("3033", findRegisterResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("PhoneDoc", "错误码：" + errorCode + ",错误信息：" + error);
                // The failure is reported before the retry starts, so the caller sees 3034 and
                // then either 3033 or a second 3034. On the first failure isSecondReq is false, so
                // it is set true and the method is called again. A second failure finds it true,
                // resets it and stops. A success at any point resets it to false.
                httpListener.onFailer("3034", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                    notifyPhoneDoc(mobile, imei, httpListener);
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("PhoneDoc", "  mobile=" + mobile + " imei=" + imei);
        mPhoneDoc.getNoSignRequestInfoByPost(mobile, imei);

    }


    public static void userDirectLogin(final Context context, final String imei, final String mobile, String carCode, String deviceType, String spCode, String businessCode, String productId, final HttpListener httpListener) {

        // While VideoSettingsManager.isDial is set, the request is not sent and httpListener
        // receives no callback.
        if (VideoSettingsManager.isDial) {
            LogUtil.e("userDirectLogin", "正在通话中，不启动");
        } else {
            if (mUserDirectLoginDao == null) {
                mUserDirectLoginDao = new UserDirectLoginDao();
            }
            mUserDirectLoginDao.setRequestListener(new RequestListener() {
                @Override
                public void onSuccess(Object result) {
                    isSecondReq = false;
                    String userinfoResult = result.toString();
                    LogUtil.e("userDirectLogin", "服务器返回的结果：" + userinfoResult);
                    // The reply is parsed with fastjson and judged by its "success" field, not
                    // just by being non-empty. If parsing yields null, nothing is reported.
                    JSONObject objLogin = JSON.parseObject(userinfoResult);
                    if (objLogin != null) {
                        if ("true".equals(objLogin.getString("success"))) {
                            httpListener.onSuccess("3041", userinfoResult);
                        } else if ("false".equals(objLogin.getString("success"))) {
                            String msg = objLogin.getString("error");
                            UpdataDialog.newInstance().dismiss();
                            String errorCode = objLogin.getString("errorCode");
                            httpListener.onFailer("3042", errorCode, msg);
                        }
                    }

                }

                @Override
                public void onFailer(String errorCode, String error) {
                    LogUtil.e("userDirectLogin", "错误码：" + errorCode + ",错误信息：" + error);
                    httpListener.onFailer("3042", errorCode, error);
                    if (isSecondReq == false) {
                        isSecondReq = true;
                    } else {
                        isSecondReq = false;
                    }
                }
            }, null);
            LogUtil.e("userLogin", "  imei=" + imei);
            // Sent through getRequestInfoByPost with a trailing true, the same DAO entry point
            // getWebSocketConfig uses, rather than the no-sign post most methods here use.
            mUserDirectLoginDao.getRequestInfoByPost(imei, mobile, carCode, deviceType, spCode, businessCode, productId, true);
        }
    }

    /**
     * Posts IMEI, current IP and the white-check flag. 3021 carries a non-empty reply and 3022 a
     * failure, with no retry.
     */
    public static void userLogin(String imei, String curIp, boolean whiteCheck, final HttpListener httpListener) {
        if (mUserLoginDao == null) {
            mUserLoginDao = new UserLoginDao();
        }
        mUserLoginDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String userinfoResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + userinfoResult);
                if(!TextUtils.isEmpty(userinfoResult)){
                    httpListener.onSuccess("3021", userinfoResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3022", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("userLogin", " imei=" + imei);
        mUserLoginDao.getNoSignRequestInfoByPost(imei, curIp, whiteCheck);
    }


    /**
     * Sends the same request through the same shared mUserLoginDao as userLogin and differs only
     * in its codes, 3057 and 3058. Both methods install their listener on that one DAO, so the
     * listener from whichever ran last is the one in place.
     */
    public static void getUserInfo(String imei, String curIp, boolean whiteCheck,final HttpListener httpListener) {
        if (mUserLoginDao == null) {
            mUserLoginDao = new UserLoginDao();
        }
        mUserLoginDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String userinfoResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + userinfoResult);
                if(!TextUtils.isEmpty(userinfoResult)){
                    httpListener.onSuccess("3057", userinfoResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3058", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("userLogin", " imei=" + imei);
        mUserLoginDao.getNoSignRequestInfoByPost(imei, curIp, whiteCheck);
    }


    /**
     * Uses the success-field handling of userDirectLogin. "true" gives 3051, "false" dismisses
     * UpdataDialog and gives 3052 with the server's errorCode and error, and a transport failure
     * also gives 3052.
     */
    public static void getRescueInfo(int terminalType, int answerState, String cid, boolean noSogn, final HttpListener httpListener) {
        if (mGetRescueDao == null) {
            mGetRescueDao = new GetRescueDao();
        }
        mGetRescueDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String userinfoResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + userinfoResult);
                JSONObject objLogin = JSON.parseObject(userinfoResult);
                if (objLogin != null) {
                    if ("true".equals(objLogin.getString("success"))) {
                        httpListener.onSuccess("3051", userinfoResult);
                    } else if ("false".equals(objLogin.getString("success"))) {
                        String msg = objLogin.getString("error");
                        UpdataDialog.newInstance().dismiss();
                        String errorCode = objLogin.getString("errorCode");
                        httpListener.onFailer("3052", errorCode, msg);
                    }
                }

            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3052", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        // terminalType, answerState, cid and noSogn are passed to the DAO unchanged.
        mGetRescueDao.getNoSignRequestInfoByPost(terminalType, answerState, cid, noSogn);
    }


    /**
     * Uses the same success-field handling with codes 3055 and 3056. The post carries a trailing
     * true after the device fields.
     */
    public static void getWeiZhang(String imei, String carCode, String vin, String engineNum, String deviceType, final HttpListener httpListener) {
        if (mGetWeiZhangDao == null) {
            mGetWeiZhangDao = new GetWeiZhangDao();
        }
        mGetWeiZhangDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String userinfoResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + userinfoResult);
                JSONObject objLogin = JSON.parseObject(userinfoResult);
                if (objLogin != null) {
                    if ("true".equals(objLogin.getString("success"))) {
                        httpListener.onSuccess("3055", userinfoResult);
                    } else if ("false".equals(objLogin.getString("success"))) {
                        String msg = objLogin.getString("error");
                        UpdataDialog.newInstance().dismiss();
                        String errorCode = objLogin.getString("errorCode");
                        httpListener.onFailer("3056", errorCode, msg);
                    }
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3056", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        mGetWeiZhangDao.getNoSignRequestInfoByPost(imei, carCode, vin, engineNum, deviceType, true);
    }

    /**
     * Uses the same success-field handling with codes 3053 and 3054 for a cid and ICCID.
     */
    public static void getPackageInfo(String cid, String iccid, boolean noSogn, final HttpListener httpListener) {
        if (mGetPackageDao == null) {
            mGetPackageDao = new GetPackageDao();
        }
        mGetPackageDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String userinfoResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + userinfoResult);
                JSONObject objLogin = JSON.parseObject(userinfoResult);
                if (objLogin != null) {
                    if ("true".equals(objLogin.getString("success"))) {
                        httpListener.onSuccess("3053", userinfoResult);
                    } else if ("false".equals(objLogin.getString("success"))) {
                        String msg = objLogin.getString("error");
                        UpdataDialog.newInstance().dismiss();
                        String errorCode = objLogin.getString("errorCode");
                        httpListener.onFailer("3054", errorCode, msg);
                    }
                }

            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3054", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        mGetPackageDao.getNoSignRequestInfoByPost(cid, iccid, noSogn);
    }


    /**
     * Posts Wi-Fi MAC and IMEI. 3039 carries a non-empty reply and 3040 a failure, with no retry.
     */
    public static void existLogin(String wifiMac, String imei, final HttpListener httpListener) {
        if (mExistLoginDao == null) {
            mExistLoginDao = new ExistLoginDao();
        }
        mExistLoginDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String userinfoResult = result.toString();
                LogUtil.e("existLogin", "服务器返回的结果：" + userinfoResult);
                if (!TextUtils.isEmpty(userinfoResult)) {
                    httpListener.onSuccess("3039", userinfoResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("existLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3040", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("userLogin", "  wifiMac=" + wifiMac + " imei=" + imei);
        mExistLoginDao.getNoSignRequestInfoByPost(wifiMac, imei);
    }

    /**
     * Sets the nickname for a cid, reporting 3025 or 3026, and retries once after a failure using
     * the shared isSecondReq flag.
     */
    public static void setNickName(final String wechatName, final String cid, final HttpListener httpListener) {
        if (mSetNickNameDao == null) {
            mSetNickNameDao = new SetNickNameDao();
        }
        mSetNickNameDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String nickNameResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + nickNameResult);
                if (!TextUtils.isEmpty(nickNameResult)) {
                    httpListener.onSuccess("3025", nickNameResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3026", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                    // The retry reuses the final parameters this listener captured, so the second
                    // attempt sends the same name and cid.
                    setNickName(wechatName, cid, httpListener);
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("setNickName", "  wechatName=" + wechatName + " cid=" + cid);
        mSetNickNameDao.getNoSignRequestInfoByPost(wechatName, cid);
    }


    /**
     * Uploads an image value with cid and type. It reports 3029 for a non-empty reply or 3030 on
     * failure, with one retry.
     */
    public static void setUserImage(final String image, final String cid, final String type, final HttpListener httpListener) {
        if (mUploadPicDao == null) {
            mUploadPicDao = new UploadPicDao();
        }
        mUploadPicDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String imageResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + imageResult);
                if (!TextUtils.isEmpty(imageResult)) {
                    httpListener.onSuccess("3029", imageResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3030", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                    // Called again with the same image, cid and type, so the whole image value is
                    // posted a second time.
                    setUserImage(image, cid, type, httpListener);
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("setUploadPic", "  image=" + image + " cid=" + cid);
        mUploadPicDao.getNoSignRequestInfoByPost(image, cid, type);
    }


    /**
     * Sets an emergency contact for a cid and reports 3027 or 3028. After a failure it retries
     * once with the same captured name, mobile and cid.
     */
    public static void setEmergencyContact(final String contactName, final String contactMobile, final String cid, final HttpListener httpListener) {
        if (mSetEmergencyContactDao == null) {
            mSetEmergencyContactDao = new SetEmergencyContactDao();
        }
        mSetEmergencyContactDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String emergencyContactResult = result.toString();
                LogUtil.e("userLogin", "服务器返回的结果：" + emergencyContactResult);
                if (!TextUtils.isEmpty(emergencyContactResult)) {
                    httpListener.onSuccess("3027", emergencyContactResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("userLogin", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3028", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                    setEmergencyContact(contactName, contactMobile, cid, httpListener);
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("setEmergencyContact", "  contactName=" + contactName + "  contactMobile=" + contactMobile + " cid=" + cid);

        mSetEmergencyContactDao.getNoSignRequestInfoByPost(contactName, contactMobile, cid);
    }


    /**
     * Binds a mobile number using the verification code, IMEI and current IP. 3023 carries a
     * non-empty reply and 3024 a failure, with no retry.
     */
    public static void bindPhone(String mobile, String strVerifyCode, String imei, String curIp, final HttpListener httpListener) {
        if (mBindPhoneDao == null) {
            mBindPhoneDao = new BindPhoneDao();
        }
        mBindPhoneDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String bindResult = result.toString();
                LogUtil.e("bindPhone", "服务器返回的结果：" + bindResult);
                if (!TextUtils.isEmpty(bindResult)) {
                    httpListener.onSuccess("3023", bindResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("bindPhone", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3024", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("bindPhone", "  mobile=" + mobile);
        mBindPhoneDao.getNoSignRequestInfoByPost(mobile, strVerifyCode, imei, curIp);
    }


    /**
     * Posts MAC and IMEI to unbind. It reports 3031 or 3032 and retries once after a failure.
     */
    public static void unBind(final String mac, final String imei, final HttpListener httpListener) {
        if (mUnBindDao == null) {
            mUnBindDao = new UnBindDao();
        }
        mUnBindDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String unBindResult = result.toString();
                LogUtil.e("unbind", "服务器返回的结果：" + unBindResult);
                if (!TextUtils.isEmpty(unBindResult)) {
                    httpListener.onSuccess("3031", unBindResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("unbind", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3032", errorCode, error);
                if (isSecondReq == false) {
                    isSecondReq = true;
                    // The retry reposts the same MAC and IMEI after 3032 has already been reported
                    // for the first attempt.
                    unBind(mac, imei, httpListener);
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("unbind", "  mac=" + mac + " imei=" + imei);
        mUnBindDao.getNoSignRequestInfoByPost(mac, imei);

    }


    /**
     * Result flag shared by unBindPushRelation, bindPushRelation, switchDefaultDevice and
     * getWebSocketConfig. Each of their listeners sets it true on success and false on failure, so
     * it holds the latest outcome among them.
     */
    private static boolean isSucced = false;

    /**
     * Takes no HttpListener. A non-empty reply sets isSucced and is parsed into
     * registerInfoObject, the value that getRegisterInfo, addCar and findRegisterInfo return.
     */
    public static boolean unBindPushRelation(final String appKey, final String imei, final String registrationID) {
        if (mUnBindPushRelationDao == null) {
            mUnBindPushRelationDao = new UnBindPushRelationDao();
        }
        mUnBindPushRelationDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String unBindPushRelationResult = result.toString();
                LogUtil.e("unBindPushRelation", "服务器返回的结果：" + unBindPushRelationResult);
                if (!TextUtils.isEmpty(unBindPushRelationResult)) {
                    isSucced = true;
                    registerInfoObject = JSONObject.parseObject(unBindPushRelationResult, RegisterInfoBean.class);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("unBindPushRelation", "错误码：" + errorCode + ",错误信息：" + error);
                isSucced = false;
                if (isSecondReq == false) {
                    isSecondReq = true;
                    // The retry re-enters this method, which installs a new listener and reposts.
                    // Its boolean return is discarded here.
                    unBindPushRelation(appKey, imei, registrationID);
                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("bindPushRelation", "  appKey=" + appKey + " imei=" + imei);
        // sendType "1" follows appKey, IMEI and registration ID in the post.
        mUnBindPushRelationDao.getNoSignRequestInfoByPost(appKey, imei, registrationID, sendType);
        // Returns isSucced as it stands once the post call returns. It reflects this request only
        // if the listener has already run by then; otherwise it holds the previous outcome among
        // the four methods sharing the flag.
        return isSucced;
    }


    /**
     * Registers a push relation and reports 3011 or 3012, with one retry after a failure. It also
     * updates isSucced, which is the value it returns.
     */
    public static boolean bindPushRelation(final String appKey, final String imei, final String registrationID, final HttpListener httpListener) {
        if (mBindPushRelationDao == null) {
            mBindPushRelationDao = new BindPushRelationDao();
        }
        mBindPushRelationDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String bindPushRelationResult = result.toString();
                LogUtil.e("bindPushRelation", "服务器返回的结果：" + bindPushRelationResult);
                if (!TextUtils.isEmpty(bindPushRelationResult)) {
                    isSucced = true;
                    httpListener.onSuccess("3011", bindPushRelationResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("bindPushRelation", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3012", errorCode, error);
                isSucced = false;
                if (isSecondReq == false) {
                    isSecondReq = true;
                    // The retry posts the same appKey, IMEI and registration ID, and httpListener
                    // is called again with the second attempt's result.
                    bindPushRelation(appKey, imei, registrationID, httpListener);

                } else {
                    isSecondReq = false;
                }
            }
        }, null);
        LogUtil.e("bindPushRelation", "  appKey=" + appKey + " imei=" + imei);
        mBindPushRelationDao.getNoSignRequestInfoByPost(appKey, imei, registrationID, sendType);
        return isSucced;
    }


    /**
     * Switches the default device from oldImei to newImei with newIccid. It reports 3015 or 3016,
     * retries once, and updates and returns isSucced like the push-relation methods.
     */
    public static boolean switchDefaultDevice(final String newIccid, final String newImei, final String oldImei, final HttpListener httpListener) {
        if (mSwitchDefaultDeviceDao == null) {
            mSwitchDefaultDeviceDao = new SwitchDefaultDevice();
        }
        mSwitchDefaultDeviceDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                isSecondReq = false;
                String switchDefaultDeviceResult = result.toString();
                LogUtil.e("switchDefaultDevice", "服务器返回的结果：" + switchDefaultDeviceResult);
                if (!TextUtils.isEmpty(switchDefaultDeviceResult)) {
                    isSucced = true;
                    httpListener.onSuccess("3015", switchDefaultDeviceResult);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                LogUtil.e("switchDefaultDevice", "错误码：" + errorCode + ",错误信息：" + error);
                httpListener.onFailer("3016", errorCode, error);
                isSucced = false;
                if (isSecondReq == false) {
                    isSecondReq = true;
                    switchDefaultDevice(newIccid, newImei, oldImei, httpListener);

                } else {
                    isSecondReq = false;
                }
            }

        }, null);
        LogUtil.e("switchDefaultDevice", "  newImei=" + newImei + " oldImei=" + oldImei);
        mSwitchDefaultDeviceDao.getNoSignRequestInfoByPost(newIccid, newImei, oldImei);
        return isSucced;
    }


    /**
     * Fetches the websocket configuration with the generic listener for ACTION_WSCONFIG, so
     * results arrive as 3017 or 3018. There is no retry, and isSecondReq is neither read nor
     * changed.
     */
    public static boolean getWebSocketConfig(Context context, final HttpListener httpListener) {
        if (mWebSockeConfig == null) {
            mWebSockeConfig = new WebSockeConfigDao();
        }
        // Passing ACTION_WSCONFIG selects the only branch that getRequestListener handles.
        mWebSockeConfig.setRequestListener(getRequestListener(ACTION_WSCONFIG, httpListener), null);
        new SharePreferenceTools(context);
        // The post carries sendType, the id code, app name and version from VideoSettingsManager,
        // and the TCP_APPKEY fixed at class load.
        mWebSockeConfig.getRequestInfoByPost(sendType, VideoSettingsManager.getIdCode(),VideoSettingsManager.getAppName(), VideoSettingsManager.getVersion(), TCP_APPKEY);
        return isSucced;
    }


    /**
     * Builds one listener that dispatches on action. The same object handles both callbacks, so
     * onSuccess can send bad replies through its own onFailer.
     */
    private static RequestListener getRequestListener(final int action, final HttpListener httpListener) {
        return new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                String wsresult;

                switch (action) {
                    case ACTION_WSCONFIG:
                        // 返回数据为空或解析不出配置时按失败处理
                        wsresult = result.toString();
                        if (TextUtils.isEmpty(wsresult)) {
                            // Calling this listener's own onFailer keeps a single error exit:
                            // httpListener gets 3018 with code 10000, and isSucced is set false.
                            onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                        } else {
                            // 3017 is sent only after the reply passes the checks. A reply that
                            // fails them triggers 3018 instead.
                            WebSocketConfigBean mWebSocketConfig = JsonParsingUtils.jsonToObjectForFastJson(wsresult, WebSocketConfigBean.class);
                            // A null bean from a failed parse is caught by the null check.
                            // Comparing "true" with getSuccess also rejects a null or any other
                            // success value.
                            if (mWebSocketConfig != null && "true".equals(mWebSocketConfig.getSuccess())) {
                                WSConfigBean mWSConfigBean = mWebSocketConfig.getData();
                                if (mWSConfigBean != null) {
                                    // The config is stored and isSucced set before 3017 is sent,
                                    // so both are already updated when httpListener runs.
                                    WebSocketConfig.setWebSocketConfig(mWSConfigBean);
                                    isSucced = true;
                                    httpListener.onSuccess("3017", wsresult);
                                } else {
                                    onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                                }
                            } else {
                                onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                switch (action) {
                    case ACTION_WSCONFIG:

                        // errorCode is passed through as given. Replies rejected inside onSuccess
                        // arrive here with 10000.
                        httpListener.onFailer("3018", errorCode, error);
                        LogUtil.e("melier", "errorCode:" + errorCode + ",erroe:" + error);
                        isSucced = false;
                        break;
                }
            }
        };
    }


    /**
     * Requests an SMS verification code through the signed post. 3019 is sent only when "success"
     * is exactly "true". Any other value produces no callback. A body that fails to parse or lacks
     * "success" reports 3020, as transport failures do. isSecondReq is not touched.
     */
    public static void getVerificatData(String mobile,final HttpListener httpListener) {
        if (getVerificatDao == null) {
            getVerificatDao = new GetVerificatDao();
        }
        getVerificatDao.setRequestListener(new RequestListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    String data2 = result.toString();
                    org.json.JSONObject data = new org.json.JSONObject(data2);
                    LogUtil.e("skxb", "getVerificatData():data == " + data);
                    // org.json's getString throws JSONException when "success" is missing. The
                    // catch block then prints the trace and reports 3020.
                    if ("true".equals(data.getString("success"))) {
                        httpListener.onSuccess("3019",data2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The parse error's message is sent as the error text with the fixed code
                    // 10000, the same local code the websocket path uses.
                    httpListener.onFailer("3020", "10000", e.getMessage());
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                // Transport failures pass the DAO's own error code and text through unchanged
                // under 3020.
                httpListener.onFailer("3020",errorCode,error);
                LogUtil.e("skxb", "getVerificatData():error == " + error);
            }
        },null);
        getVerificatDao.getSignRequestInfoByPost(mobile);
    }


    public static boolean IS_NEED_WEBSOCKT_CONFIGINFO = true;
}
