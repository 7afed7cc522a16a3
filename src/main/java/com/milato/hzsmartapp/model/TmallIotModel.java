/*
 * Drives two remote services for an account: the bound-device list through the IoT API client SDK,
 * and four signed REST operations through Retrofit. Those operations are register, query
 * authorization, cancel authorization and get token. Device-list replies arrive on the SDK
 * callback and are posted as Messages to a Handler, which inspects them and then calls the
 * presenter. Each REST method fills a parameter map, signs it with TianMaoSign using the app
 * secret, and passes the map's values to a TmallIotApi method. Replies go to an HttpCallback that
 * keeps merchant_user_id as its tag, so the presenter gets the raw body together with that tag.
 * Every failure path reports code 1004.
 */
package com.milato.hzsmartapp.model;

import android.os.Handler;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.Gson;
import com.milato.hzsmartapp.api.TmallIotApi;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.contract.TmallIotContract;
import com.milato.hzsmartapp.support.TianMaoSign;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TmallIotModel implements TmallIotContract.IModel {
    /**
     * Prefix for log output from this class and its callbacks.
     */
    String Tag = getClass().getSimpleName();
    private Gson gson = null;
    private Type mType = null;
    private TmallIotContract.IPresenter mPresenter = null;
    /**
     * Built once in the constructor; each queryUserBindList call produces a fresh request from it.
     */
    private IoTRequestBuilder builder = null;
    /**
     * Parameter map handed to the builder for the bind-list request; nothing in this class adds
     * entries to it.
     */
    private Map<String, Object> maps = null;
    private IoTCallback callback = null;
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that runs this constructor. That thread must therefore have a Looper.
     */
    private Handler mHandler = null;
    private TmallIotApi apiService = null;
    /**
     * Gives the timestamp parameter with separators. format2 gives req_time as 14 digits without
     * separators.
     */
    private SimpleDateFormat format = null;
    private SimpleDateFormat format2 = null;

    public TmallIotModel(TmallIotContract.IPresenter presenter) {
        gson = new Gson();
        mPresenter = presenter;
        maps = new HashMap<>();
        apiService = RetrofitUtil.getInstance().getRetrofit().create(TmallIotApi.class);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format2 = new SimpleDateFormat("yyyyMMddHHmmss");

        // Fixes the path, HTTPS scheme, API version and iotAuth auth type for every bind-list
        // request.
        builder = new IoTRequestBuilder()
                .setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth")
                .setParams(maps);

        // 115 carries an IoTResponse, 116 carries the failure message
        mHandler = new Handler() {
            // Runs on the handler's thread, so presenter calls for the device list happen there
            // and not on the SDK's callback thread.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.User_Devices_List_Success) {
                    LogUtil.E(Tag, "thread=" + Thread.currentThread().getName());
                    IoTResponse ioTResponse = (IoTResponse) msg.obj;
                    int code = ioTResponse.getCode();
                    LogUtil.E(Tag, "code=" + code);
                    // The device list reaches the presenter only for code 200 with JSONObject
                    // data. Any other code, null data or data of another type falls through to
                    // onError.
                    if (code == 200) {
                        Object obj = ioTResponse.getData();
                        // The instanceof test is already false for null, so the null check adds no
                        // extra case.
                        if (obj != null && obj instanceof JSONObject) {
                            JSONObject jobj = (JSONObject) obj;
                            mPresenter.showDeviceList(jobj);
                            return;
                        }
                    }
                    mPresenter.onError(1004);
                } else if (msg.what == WhatCode.User_Devices_List_Fail) {
                    // The payload is the exception message, which may be null.
                    String err = (String) msg.obj;
                    LogUtil.E(Tag, "err=" + err);
                    mPresenter.onError(1004);
                }
            }
        };
        // Both outcomes are wrapped in Messages and sent to mHandler instead of calling the
        // presenter directly.
        callback = new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Message msg = new Message();
                msg.what = WhatCode.User_Devices_List_Fail;
                msg.obj = e.getMessage();
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                Message msg = new Message();
                msg.what = WhatCode.User_Devices_List_Success;
                msg.obj = ioTResponse;
                mHandler.sendMessage(msg);
            }
        };
    }

    @Override
    public void queryUserBindList() {
        // Each call builds a new request and obtains a client from a new factory.
        IoTRequest request = builder.build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, callback);
    }

    @Override
    public void registerDevice(String appkey, String merchant_user_id, String schemaKey,
                               String bindingId, String appSecret) {
        // req_time and timestamp come from two separate Date instances, so they are formatted
        // independently.
        String req_time = format2.format(new Date());
        String timestamp = format.format(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "alibaba.ai.user.quick.register");
        map.put("format", "json");
        map.put("v", "2.0");
        map.put("sign_method", "hmac");
        map.put("app_key", appkey);
        map.put("timestamp",  timestamp);
        map.put("merchant_user_id", merchant_user_id);
        map.put("schema_key", schemaKey);
        map.put("serial_no", bindingId);
        map.put("req_time", req_time);

        // If signing throws, the exception is swallowed and no "sign" entry is added, so
        // map.get("sign") later passes null to the API.
        String sign = null;
        try {
            TianMaoSign sign1 = new TianMaoSign();
            // The signature covers every entry already in the map. That is why it is computed
            // after all other parameters are set and added to the map only afterwards.
            sign = sign1.signTopRequest(map, appSecret, "hmac");
            map.put("sign", sign);
        } catch (Exception e) {
        }
        // Values are read back from the map in the order the TmallIotApi method declares its
        // parameters.
        Call<String> call = apiService.registeredDevice("https://eco.taobao.com/router/rest", map.get("method")
                , map.get("format"), map.get("v"), map.get("sign_method"), map.get("app_key"),
                map.get("timestamp"), map.get("sign"), map.get("serial_no"), map.get("merchant_user_id"),
                map.get("schema_key"), map.get("req_time"));
        // merchant_user_id becomes the callback's tag and is handed back to the presenter with the
        // response.
        HttpCallback callback = new HttpCallback(merchant_user_id) {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (mPresenter != null) {
                    if (response.code() == 200) {
                        String content = response.body();
                        LogUtil.E(Tag, content);
                        // The raw body string is passed on unparsed; interpreting it is left to
                        // the presenter.
                        mPresenter.registerSuccess(content,tag);
                    } else {
                        mPresenter.registerFailed(1004);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                String content = t.getMessage();
                LogUtil.E(Tag, content);
                if (mPresenter != null) {
                    mPresenter.registerFailed(1004);
                }
            }
        };
        call.enqueue(callback);
    }

    @Override
    public void queryDeviceTmallInfo(String appkey, String merchant_user_id, String schemaKey, String appSecret) {
        // Unlike registration, this request carries no req_time or serial_no.
        String timestamp = format.format(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "alibaba.ailab.user.authorized.query");
        map.put("format", "json");
        map.put("v", "2.0");
        map.put("sign_method", "hmac");
        map.put("app_key", appkey);
        map.put("timestamp", timestamp);
        map.put("merchant_user_id", merchant_user_id);
        map.put("schema_key", schemaKey);
        String sign = null;
        try {
            TianMaoSign sign1 = new TianMaoSign();
            sign = sign1.signTopRequest(map, appSecret, "hmac");
            map.put("sign", sign);
        } catch (Exception e) {
        }
        Call<String> call = apiService.queryDeviceInfo("https://eco.taobao.com/router/rest", map.get("method")
                , map.get("format"), map.get("v"), map.get("sign_method"), map.get("app_key"),
                map.get("timestamp"), map.get("sign"),  map.get("merchant_user_id"),
                map.get("schema_key"));
        HttpCallback callback = new HttpCallback(merchant_user_id) {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    String content = response.body();
                    LogUtil.E(Tag, content+"    tag="+tag);
                    if (mPresenter != null) {
                        mPresenter.querySuccess(content,tag);
                    }
                } else {
                    // A non-200 reply to the query is reported through cancelFailed.
                    mPresenter.cancelFailed(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                String content = t.getMessage();
                LogUtil.E(Tag, content);
                mPresenter.cancelFailed(1004);
            }
        };
        call.enqueue(callback);
    }

    @Override
    public void cancelDeviceAuth(String appkey, String merchant_user_id, String schemaKey, String appSecret) {
        String timestamp = format.format(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "alibaba.ailab.user.authorized.cancel");
        map.put("format", "json");
        map.put("v", "2.0");
        map.put("sign_method", "hmac");
        map.put("app_key", appkey);
        map.put("timestamp", timestamp);
        map.put("merchant_user_id", merchant_user_id);
        map.put("schema_key", schemaKey);
        String sign = null;
        try {
            TianMaoSign sign1 = new TianMaoSign();
            sign = sign1.signTopRequest(map, appSecret, "hmac");
            map.put("sign", sign);
        } catch (Exception e) {
        }
        // Uses the same queryDeviceInfo endpoint as the query; the "method" parameter alone
        // selects the cancel operation.
        Call<String> call = apiService.queryDeviceInfo("https://eco.taobao.com/router/rest", map.get("method")
                , map.get("format"), map.get("v"), map.get("sign_method"), map.get("app_key"),
                map.get("timestamp"), map.get("sign"), map.get("merchant_user_id"),
                map.get("schema_key"));
        HttpCallback callback = new HttpCallback(merchant_user_id) {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    String content = response.body();
                    LogUtil.E(Tag, content);
                    // Unlike the other callbacks, this one calls the presenter with no null check.
                    mPresenter.cancelSuccess(content, tag);
                } else {
                    mPresenter.cancelFailed(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                String content = t.getMessage();
                LogUtil.E(Tag, content);
                mPresenter.cancelFailed(1004);
            }
        };
        call.enqueue(callback);
    }

    @Override
    public void requestDeviceToken(String appkey, String merchant_user_id, String schemaKey, String appSecret) {
        String timestamp = format.format(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "alibaba.ailab.user.token.get");
        map.put("format", "json");
        map.put("v", "2.0");
        map.put("sign_method", "hmac");
        map.put("app_key", appkey);
        map.put("timestamp", timestamp);
        map.put("merchant_user_id", merchant_user_id);
        map.put("schema_key", schemaKey);
        String sign = null;
        try {
            TianMaoSign sign1 = new TianMaoSign();
            sign = sign1.signTopRequest(map, appSecret, "hmac");
            map.put("sign", sign);
        } catch (Exception e) {
        }
        Call<String> call = apiService.queryDeviceInfo("https://eco.taobao.com/router/rest", map.get("method")
                , map.get("format"), map.get("v"), map.get("sign_method"), map.get("app_key"),
                map.get("timestamp"), map.get("sign"), map.get("merchant_user_id"),
                map.get("schema_key"));
        HttpCallback callback = new HttpCallback(merchant_user_id) {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    String content = response.body();
                    // Logs only the tag here, not the response body.
                    LogUtil.E(Tag, "token response received    tag="+tag);
                    if (mPresenter != null) {
                        mPresenter.requestTokenSuccess(content,tag);
                    }
                } else {
                    // Non-200 replies and transport failures both report requestTokenFailed with
                    // 1004.
                    mPresenter.requestTokenFailed(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                String content = t.getMessage();
                LogUtil.E(Tag, content);
                mPresenter.requestTokenFailed(1004);
            }
        };
        call.enqueue(callback);
    }


    /**
     * A base Retrofit callback with no-op methods that the anonymous subclasses override. It holds
     * the tag they read when reporting a result.
     */
    class HttpCallback implements retrofit2.Callback<String> {
        protected String tag = "";

        /**
         * Every caller in this class passes merchant_user_id here, despite the parameter's name.
         */
        public HttpCallback(String productKey) {
            this.tag = productKey;
        }

        @Override
        public void onResponse(Call<String> call, Response<String> response) {

        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {

        }
    }
}
