/*
 * Data layer for the recharge package screen: every public request method except the empty
 * queryShuoRuanCard starts one asynchronous call and reports the outcome to the presenter passed
 * to the constructor. None of them returns a value. The two IoT methods, queryFYDevice and
 * queryUserBindList, send their results to the main thread through mHandler; the Retrofit methods
 * call the presenter straight from their callbacks. Response bodies arrive as strings and are
 * parsed with Gson against Type tokens built once in the constructor. Retrofit transport failures
 * report 1001; most unusable answers report 1004 or the HTTP code.
 */
package com.milato.hzsmartapp.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.RechargePageListApi;
import com.milato.hzsmartapp.contract.RechargePackageListContract;
import com.milato.hzsmartapp.entity.BaseResponePageEntity;
import com.milato.hzsmartapp.entity.BoxDeviceInfoEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;
import com.obririx.entity.BasePagingQueryData;
import com.obririx.utils.net.retrofit.BaseResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值套餐:套餐、订单、流量卡信息走 /api/getdata 和 /api/postdata,绑定的盒子、盒子信息、用户信息走各自的地址,
 * 账号下的设备和设备的流量卡(ICCID)走阿里云IoT
 */
public class RechargePackageListModel implements RechargePackageListContract.IModel {

    /**
     * Log tag for LogUtil.E, taken at runtime from the class's simple name.
     */
    private String Tag = getClass().getSimpleName();
    /**
     * Receives every result and error; it is set once in the constructor and never replaced.
     */
    private RechargePackageListContract.IPresenter mPresenter = null;
    private RechargePageListApi apiService = null;
    /**
     * Gson target types. parsePageList and parseRespone reuse pageType and responeType; each of
     * the others serves one or two request methods.
     */
    private Type pageType = null;
    private Type responeType = null;
    private Type packageListType = null;
    private Type orderListType = null;
    private Type bindDevicesType = null;
    private Type boxInfoType = null;
    private Type dealerResponseType = null;
    private Type xlUserInfoType = null;
    /**
     * IoT 的回调不在主线程,通过它回到主线程再交给 presenter
     */
    private Handler mHandler = null;

    public RechargePackageListModel(RechargePackageListContract.IPresenter presenter) {
        mPresenter = presenter;
        // Bound to the main looper, so IoT results reach the presenter on the main thread no
        // matter which thread created this model.
        mHandler = new Handler(Looper.getMainLooper());
        // One Retrofit service built from the shared RetrofitUtil instance serves every HTTP
        // method below.
        apiService = RetrofitUtil.getInstance().getRetrofit().create(RechargePageListApi.class);
        // Anonymous TypeToken subclasses keep generic arguments such as ArrayList<PackageEntity>
        // at runtime, which a plain .class literal cannot express.
        pageType = new TypeToken<ResponePageEntity>() {
        }.getType();
        responeType = new TypeToken<ResponeEntity>() {
        }.getType();
        packageListType = new TypeToken<ArrayList<PackageEntity>>() {
        }.getType();
        orderListType = new TypeToken<ArrayList<HZOrderInfoEntity>>() {
        }.getType();
        bindDevicesType = new TypeToken<BaseResponse<BasePagingQueryData<HzCarInfoEntity>>>() {
        }.getType();
        boxInfoType = new TypeToken<ResponeXLEntity<BoxDeviceInfoEntity>>() {
        }.getType();
        dealerResponseType = new TypeToken<BaseResponePageEntity<String>>() {
        }.getType();
        xlUserInfoType = new TypeToken<ResponeXLEntity<XLUserInfoEntity>>() {
        }.getType();
    }

    /**
     * 获取设备的流量卡信息(盒子状态 boxState 中的 iccid)
     */
    @Override
    public void queryFYDevice(final String iotId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("iotId", iotId);
        // The only parameter is the iotId; the device's properties come back as the response data.
        IoTRequest request = new IoTRequestBuilder().setPath("thing/properties/get")
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Transport failure posts the same failure as an unreadable response.
                postFYDeviceFailed();
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                try {
                    // Only a 200 whose data is a JSONObject is parsed. Any other code or data type
                    // falls through to postFYDeviceFailed.
                    if (response.getCode() == 200 && response.getData() instanceof JSONObject) {
                        // The value under boxState is itself a JSON string, so it is parsed a
                        // second time. For example, value "{\"iccid\":\"X\"}" yields iccid X. A
                        // missing key throws JSONException, which the catch below handles.
                        JSONObject jobj = ((JSONObject) response.getData()).getJSONObject("boxState");
                        JSONObject value = new JSONObject(jobj.getString("value"));
                        final FYDeviceInfoEntity entity = new FYDeviceInfoEntity();
                        entity.setIccid(value.getString("iccid"));
                        // The iotId comes from the method argument, not from the response.
                        entity.setIotID(iotId);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.addFYDeviceInfo(entity);
                            }
                        });
                        // Returning here keeps the failure post below from also firing, so exactly
                        // one of success or failure reaches the presenter.
                        return;
                    }
                } catch (Exception e) {
                    LogUtil.E(Tag, e.getMessage());
                }
                // Reached after a non-200, non-object data or any parse exception.
                postFYDeviceFailed();
            }
        });
    }

    private void postFYDeviceFailed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.addFYDeviceFailed();
            }
        });
    }

    /**
     * 获取账号下绑定的设备
     */
    @Override
    public void queryUserBindList() {
        // Lists the current account's bindings over HTTPS with empty parameters.
        IoTRequest request = new IoTRequestBuilder().setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(new HashMap<String, Object>()).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Transport failure and a bad response both report 1004, so the presenter cannot
                // tell them apart.
                postError(1004);
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse response) {
                if (response.getCode() == 200 && response.getData() instanceof JSONObject) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The raw JSONObject is passed on unparsed; the presenter reads its
                            // fields.
                            mPresenter.showDeviceList((JSONObject) response.getData());
                        }
                    });
                } else {
                    postError(1004);
                }
            }
        });
    }

    /**
     * Sends onError to the main thread; the code is final so the Runnable can capture it.
     */
    private void postError(final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.onError(code);
            }
        });
    }

    @Override
    public void requestPackageList(String type) {
        Call<String> call = apiService.getPackageList(type);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is parsed before the status is checked. A Gson exception is swallowed
                // and leaves entity null.
                ResponePageEntity entity = null;
                try {
                    entity = GsonUtils.getInstance().getGson().fromJson(response.body(), pageType);
                } catch (Exception e) {
                }
                // A 200 with a parsed body goes to explainPackageList. A non-200 or an unparsable
                // body reports 1004, and a transport failure reports 1001.
                if (response.code() == 200 && entity != null) {
                    mPresenter.explainPackageList(entity);
                } else {
                    mPresenter.onError(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1001);
            }
        });
    }

    /**
     * 下单,订单数据在 data 中, msg 为支付串
     */
    @Override
    public void makeOrder(String data) {
        // The data string is sent as the JSON request body exactly as given.
        Call<String> call = apiService.makeOrder(jsonBody(data));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // parseRespone returns null on any non-200, on a parse exception or on an empty
                // body.
                ResponeEntity entity = parseRespone(response);
                if (entity != null) {
                    mPresenter.makeOrderSuccess(entity);
                } else {
                    // The failure code is the HTTP status. For example, a 500 gives
                    // makeOrderFailed(500), while a 200 with an unparsable body gives
                    // makeOrderFailed(200).
                    mPresenter.makeOrderFailed(response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.makeOrderFailed(1001);
            }
        });
    }

    @Override
    public void getPackageList(String data) {
        Call<String> call = apiService.getPackageList(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    // Success needs a non-null list from parsePageList; then both flags are true.
                    // Every failure path passes false, false and null, so the two flags are always
                    // equal here.
                    ArrayList<PackageEntity> list = parsePageList(response.body(), packageListType);
                    if (list != null) {
                        mPresenter.showPackageList(true, true, list);
                    } else {
                        mPresenter.showPackageList(false, false, null);
                    }
                } else {
                    mPresenter.showPackageList(false, false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showPackageList(false, false, null);
            }
        });
    }

    @Override
    public void getOrderList(String data) {
        Call<String> call = apiService.getPackageList(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    // Any 200 reports true even when parsePageList returns null (parse failure,
                    // result false or empty data), so the presenter must handle a null list with a
                    // true result.
                    ArrayList<HZOrderInfoEntity> list = parsePageList(response.body(), orderListType);
                    mPresenter.showOrderList(true, list);
                } else {
                    mPresenter.showOrderList(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showOrderList(false, null);
            }
        });
    }

    /**
     * 流量卡当前套餐
     */
    @Override
    public void getCardInfo(String iccId) {
        Call<String> call = apiService.getCardInfo(iccId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Same rule as makeOrder, except that a bad response reports a fixed 1004 instead
                // of the HTTP code.
                ResponeEntity entity = parseRespone(response);
                if (entity != null) {
                    mPresenter.showCardInfo(entity);
                } else {
                    mPresenter.showCardInfoFailed(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showCardInfoFailed(1001);
            }
        });
    }

    /**
     * 没有调用者
     */
    @Override
    public void queryShuoRuanCard(String iccId) {
    }

    /**
     * 领取免费套餐
     */
    @Override
    public void receivePackage(String data) {
        Call<String> call = apiService.receivePackage(jsonBody(data));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null entity passes the HTTP status to receivePackageFailed, so a 200 with an
                // unparsable body reports 200.
                ResponeEntity entity = parseRespone(response);
                if (entity != null) {
                    mPresenter.receivePackage(entity);
                } else {
                    mPresenter.receivePackageFailed(response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.receivePackageFailed(1001);
            }
        });
    }

    @Override
    public void getUserBindDevices(String userId) {
        // The full address is passed per call together with the user id and the two fixed int
        // arguments.
        Call<String> call = apiService.queryUserBindDeviceList("http://iov.vehicle-cloud.example/anon/carboxuser/get_list.dev", userId, 0, 1);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                BaseResponse<BasePagingQueryData<HzCarInfoEntity>> mList = null;
                try {
                    mList = GsonUtils.getInstance().getGson().fromJson(response.body(), bindDevicesType);
                } catch (Exception e) {
                }
                // Success needs a 200, a parsed body, isSuccess true, non-null data and non-null
                // records. The records list is passed on as it is and may be empty.
                if (response.code() == 200 && mList != null && mList.isSuccess() && mList.getData() != null
                        && mList.getData().getRecords() != null) {
                    mPresenter.showUserBindDevices(true, mList.getData().getRecords());
                } else {
                    mPresenter.showUserBindDevices(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showUserBindDevices(false, null);
            }
        });
    }

    @Override
    public void queryBoxInfo(String boxId) {
        Call<String> call = apiService.queryBoxInfo("http://iov.example/anon/carbox/select_detail.dev", boxId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ResponeXLEntity<BoxDeviceInfoEntity> mEntity = null;
                try {
                    mEntity = GsonUtils.getInstance().getGson().fromJson(response.body(), boxInfoType);
                } catch (Exception e) {
                }
                // Success needs a 200, a parsed body, isSuccess true and non-null data. Anything
                // else, including a swallowed Gson exception, reports false with null.
                if (response.code() == 200 && mEntity != null && mEntity.isSuccess() && mEntity.getData() != null) {
                    mPresenter.showBoxInfo(true, mEntity.getData());
                } else {
                    mPresenter.showBoxInfo(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showBoxInfo(false, null);
            }
        });
    }

    /**
     * 经销商信息:没有经销商时 result 为 false 且 data 为空,也算成功
     */
    @Override
    public void queryDealerInfo(String data) {
        Call<String> call = apiService.getCardInfo(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    BaseResponePageEntity<String> pageEntity = null;
                    DealerInfoEntity info = null;
                    try {
                        pageEntity = GsonUtils.getInstance().getGson().fromJson(response.body(), dealerResponseType);
                        // If the outer parse yields null, getData throws NullPointerException into
                        // the catch, leaving both pageEntity and info null, which counts as
                        // failure.
                        if (!TextUtils.isEmpty(pageEntity.getData())) {
                            info = GsonUtils.getInstance().getGson().fromJson(pageEntity.getData(), DealerInfoEntity.class);
                        }
                    } catch (Exception e) {
                    }
                    // && binds tighter than ||, so this reads (parsed, result false and data
                    // empty) or info parsed. A parsed dealer wins whatever result says. Result
                    // true with empty data fails, and so does data that will not parse as
                    // DealerInfoEntity.
                    if (pageEntity != null && !pageEntity.isResult() && TextUtils.isEmpty(pageEntity.getData()) || info != null) {
                        mPresenter.showDealerInfo(true, info);
                    } else {
                        mPresenter.showDealerInfo(false, null);
                    }
                } else {
                    mPresenter.showDealerInfo(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showDealerInfo(false, null);
            }
        });
    }

    @Override
    public void getNewProductList(String data) {
        Call<String> call = apiService.getPackageList(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    // As in getOrderList, a 200 reports true even when the list is null.
                    ArrayList<PackageEntity> list = parsePageList(response.body(), packageListType);
                    mPresenter.showNewProductList(true, list);
                } else {
                    mPresenter.showNewProductList(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showNewProductList(false, null);
            }
        });
    }

    /**
     * 设备的第一页订单(判断是首充还是续费)
     */
    @Override
    public void getFristOrder(String data) {
        Call<String> call = apiService.getPackageList(data);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    // As in getOrderList, a 200 reports true even when the list is null, so the
                    // presenter must handle a null list with a true result.
                    ArrayList<HZOrderInfoEntity> list = parsePageList(response.body(), orderListType);
                    mPresenter.showFristOrder(true, list);
                } else {
                    mPresenter.showFristOrder(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showFristOrder(false, null);
            }
        });
    }

    @Override
    public void getXLUserInfo(String userId) {
        Call<String> call = apiService.getUserInfo("http://iov.example/anon/businessuser/select_detail_include_photo.hz", userId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ResponeXLEntity<XLUserInfoEntity> entity = null;
                try {
                    // A Gson exception is swallowed and leaves entity null.
                    entity = GsonUtils.getInstance().getGson().fromJson(response.body(), xlUserInfoType);
                } catch (Exception e) {
                }
                if (response.code() == 200 && entity != null && entity.isSuccess()) {
                    mPresenter.showXLUserInfo(true, entity);
                } else {
                    // The failure path still passes the parsed entity when there is one, for
                    // example when isSuccess is false. Only a transport failure passes null.
                    mPresenter.showXLUserInfo(false, entity);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showXLUserInfo(false, null);
            }
        });
    }

    private RequestBody jsonBody(String json) {
        // Used by makeOrder and receivePackage. The string is not checked to be valid JSON before
        // it is sent.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 200 时解析返回体,否则为 null
     */
    private ResponeEntity parseRespone(Response<String> response) {
        if (response.code() != 200) {
            return null;
        }
        try {
            return GsonUtils.getInstance().getGson().fromJson(response.body(), responeType);
        } catch (Exception e) {
            // The exception message is logged and null is returned, the same as for a non-200.
            LogUtil.E(Tag, e.getMessage());
            return null;
        }
    }

    /**
     * 分页返回中 data 为列表的 JSON 字符串;解析失败或为空时返回 null
     */
    private <T> ArrayList<T> parsePageList(String body, Type listType) {
        try {
            // Two-step parse: the outer page answer first, then its data string as the list type.
            // For example, result true with data holding a two-element array yields a list of 2.
            // The caller must pair listType with T, because the cast is unchecked and a mismatch
            // only fails later, when an element is used.
            ResponePageEntity entity = GsonUtils.getInstance().getGson().fromJson(body, pageType);
            if (entity != null && entity.isResult() && !TextUtils.isEmpty(entity.getData())) {
                return GsonUtils.getInstance().getGson().fromJson(entity.getData(), listType);
            }
        } catch (Exception e) {
            LogUtil.E(Tag, e.getMessage());
        }
        return null;
    }
}
