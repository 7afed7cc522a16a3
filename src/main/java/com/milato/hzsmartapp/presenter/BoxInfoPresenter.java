/*
 * Presenter for the box-info screen. Each request method turns its arguments into a query string
 * and hands it to the model built in the constructor. Each show or set method is a callback that
 * forwards its outcome unchanged to the view. The user-info and feed-id requests also build a
 * signed query: fixed parameter names are sorted, their names and values are joined between two
 * copies of the app secret, and the result is hashed with TextUtil.stringToMD5 and upper-cased
 * into the sign parameter. The view and model are set once in the constructor and never reassigned
 * afterwards.
 */
package com.milato.hzsmartapp.presenter;

import android.util.Log;

import com.milato.hzsmartapp.contract.BoxInfoContract;
import com.milato.hzsmartapp.entity.JDAuthInfoEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.model.BoxInfoMode;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.TextUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class BoxInfoPresenter implements BoxInfoContract.IPresenter{
    private String Tag = getClass().getSimpleName();
    private BoxInfoContract.IView mView = null;
    private BoxInfoContract.IModel mModel = null;
    public BoxInfoPresenter(BoxInfoContract.IView mView) {
        this.mView = mView;
        // The model is handed this presenter, which is the object whose callback methods below
        // relay results to the view.
        mModel = new BoxInfoMode(this);
    }
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onError(int errCode) {

    }

    @Override
    public void requestBoxInfo(String deviceID) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("device_id",deviceID);
        map.put("isRefreshToken", "false");
        String url = GsonUtils.getInstance().getGson().toJson(map);
        // The query actually passed on is this hand-built string. For deviceID "A1" it is
        // "?isRefreshToken=false&device_id=A1", and the value is concatenated without URL
        // encoding.
        url="?isRefreshToken=false&device_id="+deviceID;
        mModel.showBoxInfo(url);
    }

    @Override
    public void showBoxInfo(boolean isSuccess,int code, ResponeXLEntity<String> obj) {
        mView.showBoxInfo(isSuccess,code,obj);
    }

    @Override
    public void requestBoxInfoAndUser(String deviceID) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("device_id",deviceID);
        map.put("isRefreshToken", "false");
        String url = GsonUtils.getInstance().getGson().toJson(map);
        // Same query shape as requestBoxInfo; only the model method that receives it differs.
        url="?isRefreshToken=false&device_id="+deviceID;
        mModel.showBoxInfoAndUser(url);
    }

    @Override
    public void showBoxInfoAndUser(boolean isSuccess,int code, ResponeXLEntity<String> obj, JDAuthInfoEntity object) {
        mView.showBoxInfoAndUser(isSuccess,code,obj,object);
    }

    @Override
    public void getAccessToken(String code, String state, String deviceid) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        map.put("state", state);
        map.put("device_id", deviceid);
        String url = GsonUtils.getInstance().getGson().toJson(map);
        // For code "c", state "s" and device "d" this yields "?code=c&state=s&device_id=d", with
        // values inserted verbatim.
        url = "?"+"code="+code+"&"+"state="+state+"&"+"device_id="+deviceid;
        Log.e(Tag,"getAccessToken device_id="+deviceid);
        mModel.getAccessToken(url);
    }

    @Override
    public void showAccessToken(boolean isSuccess,int code, ResponeXLEntity<String> res, JDAuthInfoEntity object) {
        mView.showAccessToken(isSuccess,code,res,object);
    }

    @Override
    public void cancelJDAuth(String feedid, String deviceid, String JDToken) {
        // The token is sent in the query as access_token, after feed_id and device_id, with no
        // encoding.
        String param = "?"+"feed_id="+feedid+"&"+"device_id="+deviceid+"&"+"access_token="+JDToken;
        mModel.cancelJDAuth(param);
    }

    @Override
    public void showCancelJDAuth(boolean isSuccess, int code, ResponeXLEntity<String> res) {
      mView.showCancelJDAuth(isSuccess,code,res);
    }

    @Override
    public void getJDUserInfo(String access_token, String feed_id) {
        //初始化值
        // 接口key
        String appKey = "YOUR_JD_APP_KEY";
        // app secret
        String appSecret = "YOUR_JD_APP_SECRET";
        // These are the names of every parameter that takes part in the signature. After the sort
        // the order is 360buy_param_json, access_token, app_key, feed_id, method, timestamp, v,
        // because the digit '3' sorts before any lowercase letter.
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("timestamp");
        arrayList.add("v");
        arrayList.add("app_key");
        arrayList.add("method");
        arrayList.add("access_token");
        arrayList.add("feed_id");
        arrayList.add("360buy_param_json");
        // 配置 -- 结束

        // 排序
        Collections.sort(arrayList);

        // 动态变量
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The timestamp, formatted with the device's default time zone, and v are both signed and
        // sent, so the value in the query matches the one hashed.
        String v = "4.0";
        String method = "jingdong.smart.api.userinfo.get";

        // 字符串截取 -- 开始
        StringBuilder sb = new StringBuilder();
        // sb collects the text to hash and sbResult the query tail. Each branch writes to both so
        // that signed and sent values match, except 360buy_param_json, which goes only into sb.
        StringBuilder sbResult = new StringBuilder();
        // AppSecret
        sb.append(appSecret);

        // Walking the sorted names makes sb read: secret, "360buy_param_json{}",
        // "access_token"+token, "app_key"+key, "feed_id"+feed, "method"+method, "timestamp"+time,
        // "v4.0", then the secret again.
        for (int i = 0; i < arrayList.size(); i++) {
            if ("timestamp".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("timestamp").append(timestamp);
                sbResult.append("&timestamp=").append(timestamp);
            } else if ("v".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("v").append(v);
                sbResult.append("&v=").append(v);
            } else if ("app_key".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("app_key").append(appKey);
                sbResult.append("&app_key=").append(appKey);
            } else if ("method".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("method").append(method);
                sbResult.append("&method=").append(method);
            } else if ("access_token".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("access_token").append(access_token);
                sbResult.append("&access_token=").append(access_token);
            } else if("feed_id".equalsIgnoreCase(arrayList.get(i))){
                sb.append("feed_id").append(feed_id);
                sbResult.append("&feed_id=").append(feed_id);
            }else if ("360buy_param_json".equalsIgnoreCase(arrayList.get(i))) {
                // 业务参数只参与签名，不拼到请求参数里
                sb.append("360buy_param_json{}");
            }
        }

        // AppSecret
        sb.append(appSecret);
        // 字符串截取 -- 结束
        // 生成sign
        String urlWithOutEncode = TextUtil.stringToMD5(sb.toString());
        // The hex digest is upper-cased. The sign pair leads the query and is followed by the
        // &-prefixed pairs from sbResult.
        String sign = urlWithOutEncode.toUpperCase();
        String param = "?"+"sign="+sign + sbResult;
        // The literal "{}" body must equal the 360buy_param_json value that was hashed; changing
        // one without the other makes the signature differ.
        mModel.getJDUserInfo(param,"{}");
    }

    @Override
    public void showJDUserInfo(boolean isSuccess, JSONObject jobect) {
        mView.showJDUserInfo(isSuccess,jobect);
    }

    @Override
    public void getJDFeedID(String access_token, String deviceIP, String deviceID) {
        //初始化值
        // 接口key
        String appKey = "YOUR_JD_APP_KEY";
        // app secret
        String appSecret = "YOUR_JD_APP_SECRET";
        // Same list as in getJDUserInfo but without feed_id, so the sorted order is
        // 360buy_param_json, access_token, app_key, method, timestamp, v.
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("timestamp");
        arrayList.add("v");
        arrayList.add("app_key");
        arrayList.add("method");
        arrayList.add("access_token");
        arrayList.add("360buy_param_json");
        // 配置 -- 结束

        // 排序
        Collections.sort(arrayList);

        // 动态变量
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String v = "4.0";
        String method = "jingdong.smart.api.device.active";
        StringBuilder sb = new StringBuilder();
        StringBuilder sbResult = new StringBuilder();
        String client_ip = deviceIP;
        String device_id = deviceID;
        HashMap<String,String> device = new HashMap<String,String>();
        device.put("client_ip",client_ip);
        device.put("device_id",device_id);
        // device_info is the JSON of client_ip and device_id. The same string is hashed as
        // 360buy_param_json and passed to the model as the body, so the two always agree.
        String device_info = GsonUtils.getInstance().getGson().toJson(device);

        // 字符串截取 -- 开始
        // AppSecret
        sb.append(appSecret);

        for (int i = 0; i < arrayList.size(); i++) {
            if ("timestamp".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("timestamp").append(timestamp);
                sbResult.append("&timestamp=").append(timestamp);
            } else if ("v".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("v").append(v);
                sbResult.append("&v=").append(v);
            } else if ("app_key".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("app_key").append(appKey);
                sbResult.append("&app_key=").append(appKey);
            } else if ("method".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("method").append(method);
                sbResult.append("&method=").append(method);
            } else if ("access_token".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("access_token").append(access_token);
                sbResult.append("&access_token=").append(access_token);
            } else if("feed_id".equalsIgnoreCase(arrayList.get(i))){
                // feed_id 不参与此接口的签名
            }else if ("360buy_param_json".equalsIgnoreCase(arrayList.get(i))) {
                sb.append("360buy_param_json").append(device_info);
            }
        }
        // AppSecret
        sb.append(appSecret);
        // 字符串截取 -- 结束
        // 生成sign
        String urlWithOutEncode = TextUtil.stringToMD5(sb.toString());
        String sign = urlWithOutEncode.toUpperCase();
        // Example:
        // "?sign=ABC...&access_token=T&app_key=K&method=jingdong.smart.api.device.active&timestamp=...&v=4.0".
        // 360buy_param_json never appears in the query.
        String param = "?"+"sign="+sign + sbResult;
        // device_info goes to the model as a separate argument, the exact string that entered the
        // hash.
        mModel.getJDFeedID(param,device_info);
    }

    @Override
    public void setJDFeedID(boolean isSuccess, JSONObject obj) {
        // Relays the model's result unchanged, with no check of isSuccess or of a null obj here.
        mView.setJDFeedID(isSuccess,obj);
    }
}
