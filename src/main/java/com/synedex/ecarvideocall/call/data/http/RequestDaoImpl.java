/*
 * Builds request parameters from a subclass's key list and the values passed at call time,
 * optionally signs them, sends them through AfinalManager, and turns the string reply into
 * listener callbacks. A subclass supplies getUrl and getKeys. Callers must call setRequestListener
 * before any request method, because the shared callBacker reads the listener and Type fields when
 * the reply arrives. With a Type set, the reply is parsed into a Response and routed to
 * requestSuccess or requestFailer by its success flags; without one, the raw string is passed on.
 * Network failures are reported as ERROR_CODE_EXCEPTION with a more specific message.
 */
package com.synedex.ecarvideocall.call.data.http;

import android.text.TextUtils;

import com.synedex.ecarvideocall.call.data.http.frame.AfinalManager;
import com.synedex.ecarvideocall.call.data.http.secret.AuthSigHelpter;
import com.synedex.ecarvideocall.call.data.local.bean.Response;
import com.synedex.ecarvideocall.call.log.ErrorReport;
import com.synedex.ecarvideocall.call.log.LogUtil;
import com.synedex.ecarvideocall.call.utils.HttpUtils;
import com.synedex.ecarvideocall.call.utils.JsonParsingUtils;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Random;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 网络请求的基类，任何网络请求都要继承该类
 */
public abstract class RequestDaoImpl implements RequestDao {

    private static final String TAG = RequestDaoImpl.class.getSimpleName();


    /**
     * Error code reported when the server replies with an empty body; it reaches the listener as a
     * string, e.g. "100001".
     */
    public static final int ERROR_CODE_NODATE = 100001;

    /**
     * 网络请求异常码
     */
    public static final int ERROR_CODE_EXCEPTION = 100002;

    /**
     * 请求任务的结果返回回调
     */
    private RequestListener listener;

    /**
     * 请求任务回调的返回数据类型
     */
    private Type type;

    /**
     * 请求任务返回的结果回调
     */
    AjaxCallBack<String> callBacker = new AjaxCallBack<String>() {

        // Only a non-empty body reaches parsing; an empty string reports ERROR_CODE_NODATE, while
        // a null response produces no listener callback at all.
        @Override
        public void onSuccess(String response) {
            super.onSuccess(response);
            if (null != response) {
                String result = response.toString();
                if (!TextUtils.isEmpty(result)) {
                    parsing(response);//解析返回的数据
                } else {
                    requestFailer(ERROR_CODE_NODATE + "",
                            "服务器返回的数据为null");
                }
            }

        }//请求成功回调

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);

            ///网络请求异常，这里提示出错信息
            if (t instanceof SocketTimeoutException) {
                strMsg = "网络请求超时";
            } else if (t instanceof SocketException) {
                strMsg = "网络连接异常";
            } else if (t instanceof UnknownHostException) {
                strMsg = "域名解析错误";
            }

            requestFailer(ERROR_CODE_EXCEPTION + "", strMsg);
            if (!PreferenceUtil.getInstance().getBooleanValue("com.synedex.set.websocket.environment", true)) {
            }

            // The throwable goes to ErrorReport only after the listener has been notified.
            ErrorReport.getInstance().handleException(t);
        }
    };

    /**
     * 创建异步请求任务的回调
     */
    @Override
    public void setRequestListener(RequestListener listener, Type type) {
        // Both fields are read by callBacker when a reply arrives; a later call replaces them, so
        // one instance serves one listener and result type at a time.
        this.listener = listener;
        this.type = type;
    }

    /**
     * 请求地址的url
     */
    private String requestUrl;

    /**
     * Called twice per request, once to send and once to build the log string, so it should return
     * the same value both times.
     */
    protected abstract String getUrl();//获得url

    /**
     * Keys pair with values by position, and their count must equal the number of values passed to
     * a request method, or parameter building throws IllegalArgumentException.
     */
    protected abstract String[] getKeys();//获取key值数组


    /**
     * 不需要签名的get请求
     */
    @Override
    public void getRequestInfoByGet(Object... values) {
        String url = getUrl();
        AjaxParams params = getParams(false, values);
        // The "?"-joined params are only for the log line; doGet receives url and params
        // separately.
        requestUrl = "---【GET】:" + getUrl() + (params != null ? "?" + params.toString() : "");
        LogUtil.i("reqlog", requestUrl);
        AfinalManager.getInstance().doGet(url, params, callBacker);//带参数执行

    }

    /**
     * 签名的请求（以GET方式执行）
     */
    @Override
    public void getSignRequestInfoByPost(Object... values) {
        // Although named for POST, this sends a signed request with GET through doGet.
        String url = getUrl();//获得url
        AjaxParams params = getParams(true, values);//获取参数
        requestUrl = "---【GET】:" + getUrl() + (params != null ? "?" + params.toString() : "");
        LogUtil.i("reqlog", requestUrl);
        AfinalManager.getInstance().doGet(url, params, callBacker);//带参数执行

    }

    /**
     * 不需要签名的Post请求
     */
    @Override
    public void getNoSignRequestInfoByPost(Object... values) {
        String url = getUrl();
        AjaxParams params = getParams(false, values);
        requestUrl = "---【POST】:" + getUrl() + (params != null ? params.toString() : "");
        LogUtil.e("reqlog", requestUrl);
        AfinalManager.getInstance().doPostByKeyValue(url, params, callBacker);//带参执行
    }

    /**
     * 签名的Post请求
     */
    @Override
    public void getRequestInfoByPost(Object... values) {
        String url = getUrl();//获得url
        AjaxParams params;

        // A URL containing "Tcp" (case-sensitive) is signed with the socket app key from
        // VideoSettingsManager instead of HttpUtils.TCP_APPKEY.
        if (url.contains("Tcp")) {
            params = getSocketParams(true, values);//获取参数
        } else {
            params = getParams(true, values);//获取参数
        }
        requestUrl = "---【POST】:" + getUrl() + (params != null ? params.toString() : "");
        LogUtil.e("reqlog", requestUrl);
        AfinalManager.getInstance().doPostByKeyValue(url, params, callBacker);//带参执行
    }

    /**
     * 签名的Post请求 ecar特有签名
     */
    @Override
    public void getOtherSignByPost(Object... values) {
        String url = getUrl();//获得url
        // The signature here comes only from the terminalId value, not from the whole parameter
        // set.
        AjaxParams params = getOtherSignParams(true, values);//获取参数
        requestUrl = "---【POST】:" + getUrl() + (params != null ? params.toString() : "");
        LogUtil.e("reqlog", requestUrl);
        AfinalManager.getInstance().doPostByKeyValue(url, params, callBacker);//带参执行
    }

    /**
     * 相应的对获得参数做组装，此处暂时没有加密
     */
    private AjaxParams getParams(boolean isSign, Object... values) {
        // Returns null when there are no keys or no values; AfinalManager then takes its no-params
        // paths.
        AjaxParams params = null;
        String[] keys = getKeys();
        if (keys == null || values == null || values.length == 0) {
            return params;
        }
        int length = values.length;
        if (length != keys.length) {//如果与key值的个数不等于key值内容数组长度
            throw new IllegalArgumentException("参数不正确.....");
        }
        HashMap<String, String> paramMap = new HashMap<String, String>();
        HashMap<Object, Object> paramMapSign = new HashMap<>();


        int index = 0;
        int index1 = 0;
        // Both maps get the same stringified pairs: paramMap is sent, and paramMapSign feeds the
        // signer. A null value becomes the string "null" through String.valueOf, and a repeated
        // key keeps its last value.
        for (Object value : values) {
            paramMapSign.put(keys[index++], String.valueOf(value));
            paramMap.put(keys[index1++], String.valueOf(value));
        }

        // Timestamp and nonce are always computed but are only added when isSign is true.
        String timestamp = String.valueOf(System.currentTimeMillis());//时间戳
        String nonce = getNonceStr();//随机数
        if (isSign) {
            paramMap.put("nonce", nonce);
            paramMap.put("timestamp", timestamp);
            paramMap.put("appKey", HttpUtils.TCP_APPKEY);
            paramMapSign.put("nonce", nonce);
            paramMapSign.put("timestamp", timestamp);
            paramMapSign.put("appKey", HttpUtils.TCP_APPKEY);
            // The signer sees the business pairs plus nonce, timestamp and appKey; sign is added
            // to paramMap afterwards, so it is not part of its own input. Example: keys {"id"} and
            // values {5} give a signer input of id=5, nonce, timestamp and appKey.
            String sign = new AuthSigHelpter().getSig(paramMapSign);//签名
            paramMap.put("sign", sign);
        }
        params = new AjaxParams(paramMap);
        return params;
    }

    /**
     * TCP 特需签名
     *
     * @param isSign
     * @param values
     * @return
     */
    private AjaxParams getSocketParams(boolean isSign, Object... values) {
        // Same steps as getParams, except that appKey comes from VideoSettingsManager for both the
        // sent and the signed map.
        AjaxParams params = null;
        String[] keys = getKeys();
        if (keys == null || values == null || values.length == 0) {
            return params;
        }
        int length = values.length;
        if (length != keys.length) {//如果与key值的个数不等于key值内容数组长度
            throw new IllegalArgumentException("参数不正确.....");
        }
        HashMap<String, String> paramMap = new HashMap<String, String>();
        HashMap<Object, Object> paramMapSign = new HashMap<>();


        int index = 0;
        int index1 = 0;
        for (Object value : values) {
            paramMapSign.put(keys[index++], String.valueOf(value));
            paramMap.put(keys[index1++], String.valueOf(value));
        }

        String timestamp = String.valueOf(System.currentTimeMillis());//时间戳
        String nonce = getNonceStr();//随机数
        if (isSign) {
            paramMap.put("nonce", nonce);
            paramMap.put("timestamp", timestamp);
            paramMap.put("appKey", VideoSettingsManager.getInstance().getSOCKET_APPKEY());
            paramMapSign.put("nonce", nonce);
            paramMapSign.put("timestamp", timestamp);
            paramMapSign.put("appKey", VideoSettingsManager.getInstance().getSOCKET_APPKEY());
            String sign = new AuthSigHelpter().getSig(paramMapSign);//签名
            paramMap.put("sign", sign);
        }
        params = new AjaxParams(paramMap);
        return params;
    }

    /*******************************OkHttp请求*********************************************/
    private RequestBody okHttpGetParams(boolean isSign, Object... values) {
        // Builds an OkHttp form body instead of AjaxParams, with the same null and count rules as
        // getParams.
        RequestBody body = null;

        String[] keys = getKeys();
        if (keys == null || values == null || values.length == 0) {
            return body;
        }
        int length = values.length;
        if (length != keys.length) {//如果与key值的个数不等于key值内容数组长度
            throw new IllegalArgumentException("参数不正确.....");
        }
        HashMap<String, String> paramMap = new HashMap<>();
        HashMap<Object, Object> paramMapSign = new HashMap<>();
        FormBody.Builder formBuilder = new FormBody.Builder();


        int index = 0;
        int index1 = 0;
        int index2 = 0;
        for (Object value : values) {
            paramMapSign.put(keys[index++], String.valueOf(value));
            paramMap.put(keys[index1++], String.valueOf(value));
            // The form body receives only the business pairs here and sign below; nonce, timestamp
            // and appKey go into the two maps but not into formBuilder.
            formBuilder.add(keys[index2++], String.valueOf(value));
        }

        String timestamp = String.valueOf(System.currentTimeMillis());//时间戳
        String nonce = getNonceStr();//随机数
        if (isSign) {
            paramMap.put("nonce", nonce);
            paramMap.put("timestamp", timestamp);
            // The app key comes from AuthSigHelpter.getAppKey rather than from HttpUtils or
            // VideoSettingsManager.
            paramMap.put("appKey", new AuthSigHelpter().getAppKey());
            paramMapSign.put("nonce", nonce);
            paramMapSign.put("timestamp", timestamp);
            paramMapSign.put("appKey", new AuthSigHelpter().getAppKey());
            String sign = new AuthSigHelpter().getSig(paramMapSign);//签名
            paramMap.put("sign", sign);
            formBuilder.add("sign", sign);
        }
        body = formBuilder.build();
        return body;
    }

    /**
     * ecar特有的签名规则：以terminalId拼接后签名
     *
     * @param isSign
     * @param values
     * @return
     */
    private AjaxParams getOtherSignParams(boolean isSign, Object... values) {
        // Stays "" if no key equals "terminalId", in which case the signature input is just the
        // literal suffix.
        String terminalId = "";
        AjaxParams params = null;
        String[] keys = getKeys();
        if (keys == null || values == null || values.length == 0) {
            return params;
        }
        int length = values.length;
        if (length != keys.length) {//如果与key值的个数不等于key值内容数组长度
            throw new IllegalArgumentException("参数不正确.....");
        }
        HashMap<String, String> paramMap = new HashMap<String, String>();
        HashMap<Object, Object> paramMapSign = new HashMap<>();


        int index = 0;
        int index1 = 0;
        for (Object value : values) {
            // Only paramMap is filled; this scheme adds no nonce, timestamp or appKey.
            paramMap.put(keys[index1++], String.valueOf(value));
            if (keys[index++].equals("terminalId")) {
                terminalId = String.valueOf(value);
            }
        }


        if (isSign) {
            // The input is the terminalId value followed by the literal suffix; for example,
            // terminalId "T01" signs "T01terminalecar".
            String sign = new AuthSigHelpter().getOtherSign(terminalId + "terminalecar");//签名
            paramMap.put("sign", sign);
        }
        params = new AjaxParams(paramMap);
        return params;
    }


    /**
     * 根据Type解析后台数据，从后台返回的一般都是JSON数据
     *
     * @param result 本次请求返回的数据
     */
    private void parsing(String result) {
        if (type != null) {
            /**
             * 通过Gson按Type解析返回的数据
             */
            Object obj = JsonParsingUtils.jsonToObjectForGson(result, type);
            // The cast requires the configured Type to produce a Response; any other parsed class
            // throws ClassCastException here.
            Response mResponseBean = (Response) obj;
            // A null parse result produces no listener callback.
            if (null != mResponseBean) {

                /** 判断是否成功：isSucceed为"0"，或success为"true"/"1"时表示成功 */
                String flag1 = mResponseBean.getIsSucceed();//成功标志位
                String flag2 = mResponseBean.getSuccess();///新接口返回的成功标志位

                // Success needs isSucceed "0", or success "true" or "1". For example, isSucceed
                // "1" with success null takes the failure branch.
                if ("0".equals(flag1) || "true".equals(flag2) || "1".equals(flag2)) {
                    Object data = mResponseBean.getData();//获取返回的数据
                    requestSuccess(data);//通过回调返回数据
                } else {//返回数据失败
                    String errorCode = mResponseBean.getErrorCode();//服务端返回的错误码
                    String error1 = mResponseBean.getErrorMessage();
                    String error2 = mResponseBean.getError();
                    String errorMessage = "";
                    // errorMessage is preferred; when it is empty, the error field is used, and
                    // that may be null.
                    if (!TextUtils.isEmpty(error1))
                        errorMessage = error1;
                    else
                        errorMessage = error2;
                    requestFailer(errorCode, errorMessage);//通过回调返回错误信息
                }
            }
        } else { //直接将返回的数据发回去
            // With no Type, the raw response string is handed to the listener unchanged.
            requestSuccess(result);
        }
    }

    /**
     * 请求成功
     */
    protected void requestSuccess(Object data) {
        // With no listener set, results are dropped without notice.
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

    /**
     * 请求失败
     */
    protected void requestFailer(String errorCode, String errorMsg) {
        if (listener != null)
            listener.onFailer(errorCode, errorMsg);
    }

    /**
     * 产生随机数
     *
     * @return nonce随机数
     */
    private String getNonceStr() {
        // The nonce is a decimal string from 0 to 9999 without zero padding, e.g. "472".
        Random random = new Random();
        return String.valueOf(random.nextInt(10000));
    }
}
