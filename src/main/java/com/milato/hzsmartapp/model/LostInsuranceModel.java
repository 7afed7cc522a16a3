/*
 * Network model for the lost-insurance screen: each public method builds one Retrofit call from
 * InsuranceApi or DefaultHttpApi, enqueues it, and in the callback turns the raw string body into
 * an entity with Gson before reporting to the presenter through the matching show method. Every
 * report is a success flag plus a payload, and most failure paths (non-200 code, transport error,
 * parse error) pass false with null. The methods share only the presenter, the API proxies and the
 * Type tokens set up once in the constructor, so they need no particular call order and may run
 * concurrently.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;
import android.util.Log;

import com.obririx.entity.BasePagingQueryData;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.api.InsuranceApi;
import com.milato.hzsmartapp.contract.LostInsuranceConstract;
import com.milato.hzsmartapp.entity.BaseResponePageEntity;
import com.milato.hzsmartapp.entity.CarBrandEntity;
import com.milato.hzsmartapp.entity.CarTypeEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.InsuranceResultEntity;
import com.milato.hzsmartapp.entity.ResponeDJCarEntity;
import com.milato.hzsmartapp.entity.ResponeInsuranceEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.SimpleCarInfoEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the presenter given at construction and calls back into it from asynchronous Retrofit
 * callbacks, so each public method returns before its result is known.
 */
public class LostInsuranceModel implements LostInsuranceConstract.IModel {

    /**
     * Log tag is the fully qualified class name.
     */
    private String Tag = getClass().getName();
    private LostInsuranceConstract.IPresenter mPresenter = null;
    private Gson gson = null;
    private InsuranceApi apiService = null;
    private String url = "";
    private Type insuranceType = null;
    private Type userBoxInfoType = null;
    private Type carBrandListType = null;
    private Type carTypeListType = null;
    private Type boxInfoType = null;
    private Type pageType = null;
    private Type orderListType = null;
    private Type bindDevicesType = null;
    private Type dealerResponseType = null;
    private Type dealerInfoType = null;
    private DefaultHttpApi defaultHttpApi = null;

    /**
     * Both API interfaces are proxies created from the one Retrofit instance held by the
     * RetrofitUtil singleton, so they share its base configuration.
     */
    public LostInsuranceModel(LostInsuranceConstract.IPresenter presenter) {
        mPresenter = presenter;
        gson = new Gson();
        apiService = RetrofitUtil.getInstance().getRetrofit().create(InsuranceApi.class);
        defaultHttpApi = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        // Gson cannot recover generic type arguments from a Class at runtime, so each nested
        // response shape is captured once as a Type through an anonymous TypeToken subclass and
        // reused by every callback.
        insuranceType = new TypeToken<ResponeInsuranceEntity<InsuranceResultEntity>>() {
        }.getType();
        userBoxInfoType = new TypeToken<BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>>>() {
        }.getType();
        carBrandListType = new TypeToken<ResponeDJCarEntity<ArrayList<CarBrandEntity>>>() {
        }.getType();
        carTypeListType = new TypeToken<ResponeDJCarEntity<ArrayList<CarTypeEntity>>>() {
        }.getType();
        boxInfoType = new TypeToken<ResponeXLEntity<SimpleCarInfoEntity>>() {
        }.getType();
        // pageType and dealerResponseType describe envelopes whose data field is itself a JSON
        // string, which the callbacks decode in a second pass with orderListType or
        // dealerInfoType.
        pageType = new TypeToken<ResponePageEntity>() {
        }.getType();
        orderListType = new TypeToken<ArrayList<HZOrderInfoEntity>>() {
        }.getType();
        bindDevicesType = new TypeToken<BaseResponse<BasePagingQueryData<HzCarInfoEntity>>>() {
        }.getType();
        dealerResponseType = new TypeToken<BaseResponePageEntity<String>>() {
        }.getType();
        dealerInfoType = new TypeToken<DealerInfoEntity>() {
        }.getType();
    }

    @Override
    public void applyforInsurance(String json) {
        // The caller's JSON text is sent unchanged as the request body with a UTF-8 JSON media
        // type; it is not checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<String> call = apiService.applyforLostInsurance("https://iov.vehicle-cloud.example/anon/carboxvin/applyCarInsuranceService.dev", body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 200 code only means the HTTP exchange succeeded; a body that then fails to
                // parse is reported as failure, the same as a non-200 code.
                int code = response.code();
                String respone = response.body();
                if (code == 200 && mPresenter != null) {
                    Log.e(Tag, "4");
                    Log.e(Tag, respone);
                    ResponeInsuranceEntity<String> mEntity = null;
                    try {
                        mEntity = gson.fromJson(respone, insuranceType);
                    } catch (Exception e) {
                        mPresenter.showApplyforInsurance(false, null);
                        return;
                    }
                    mPresenter.showApplyforInsurance(true, mEntity);
                } else {
                    mPresenter.showApplyforInsurance(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mPresenter != null) {
                    mPresenter.showApplyforInsurance(false, null);
                }
            }
        });
    }

    @Override
    public void queryInsurance(String content) {
        // The content string is forwarded as-is, so any encoding it needs is done by the caller.
        Call<String> call = apiService.queryLostInsurance("http://iov.vehicle-cloud.example/anon/carboxvin/queryCarInsuranceService.dev", content);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respone = response.body();
                if (code == 200 && mPresenter != null) {
                    Log.e(Tag, "3");
                    Log.e(Tag, respone);
                    ResponeInsuranceEntity<InsuranceResultEntity> mEntity = null;
                    try {
                        mEntity = gson.fromJson(respone, insuranceType);
                    } catch (Exception e) {
                        mPresenter.showQueryInsurance(false, null);
                        return;
                    }
                    mPresenter.showQueryInsurance(true, mEntity);
                } else if (mPresenter != null) {
                    mPresenter.showQueryInsurance(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mPresenter != null) {
                    mPresenter.showQueryInsurance(false, null);
                }
            }
        });
    }

    @Override
    public void queryUserBoxInfo(String userId, int status) {
        // The status value is forwarded unchanged, and the whole paging envelope reaches the
        // presenter, so checking its success flag and records is left to the presenter.
        Call<String> call = apiService.queryUserBoxInfo("http://iov.vehicle-cloud.example/anon/carboxuser/get_list.dev", userId, status);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respone = response.body();
                if (code == 200 && mPresenter != null) {
                    Log.e(Tag, "2");
                    Log.e(Tag, respone);
                    BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>> mEntity = null;
                    try {
                        mEntity = gson.fromJson(respone, userBoxInfoType);
                    } catch (Exception e) {
                        mPresenter.showUserBoxInfo(false, null);
                        return;
                    }
                    mPresenter.showUserBoxInfo(true, mEntity);
                } else if (mPresenter != null) {
                    mPresenter.showUserBoxInfo(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mPresenter != null) {
                    mPresenter.showUserBoxInfo(false, null);
                }
            }
        });
    }

    @Override
    public void getCarBrandList(HashMap<String, String> content) {

        // Each request parameter is read from the map by key, so a missing key passes null to the
        // API; the signature and timestamp must already be computed by the caller.
        Call<String> call = apiService.getCarAllBrand("https://dj.glsx.com.cn/rop-dj/router", content.get("method"), content.get("format")
                , content.get("appKey"), content.get("v"), content.get("sign"), content.get("timestamp"), content.get("source"), content.get("needCarSeries"));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respone = response.body();
                if (code == 200 && mPresenter != null) {
                    Log.e(Tag, "1");
                    Log.e(Tag, respone);
                    ResponeDJCarEntity<ArrayList<CarBrandEntity>> mEntity = null;
                    try {
                        mEntity = gson.fromJson(respone, carBrandListType);
                    } catch (Exception e) {
                        mPresenter.showCarBrandList(false, null);
                        return;
                    }
                    mPresenter.showCarBrandList(true, mEntity);
                } else if (mPresenter != null) {
                    mPresenter.showCarBrandList(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mPresenter != null) {
                    mPresenter.showCarBrandList(false, null);
                }
            }
        });
    }

    @Override
    public void getCarTypeList(HashMap<String, String> content) {

        // Integer.valueOf throws NumberFormatException when carSeriesId is missing or not numeric,
        // before any call is created, so the presenter then hears nothing; for example "12"
        // becomes 12.
        Call<String> call = apiService.getCarAllType("https://dj.glsx.com.cn/rop-dj/router", content.get("method"), content.get("format")
                , content.get("appKey"), content.get("v"), content.get("sign"), content.get("timestamp"), content.get("source"), Integer.valueOf(content.get("carSeriesId")));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respone = response.body();
                if (code == 200 && mPresenter != null) {
                    Log.e(Tag, respone);
                    ResponeDJCarEntity<ArrayList<CarTypeEntity>> mEntity = null;
                    try {
                        mEntity = gson.fromJson(respone, carTypeListType);
                    } catch (Exception e) {
                        mPresenter.showCarTypeList(false, null);
                        return;
                    }
                    mPresenter.showCarTypeList(true, mEntity);
                } else if (mPresenter != null) {
                    mPresenter.showCarTypeList(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mPresenter != null) {
                    mPresenter.showCarTypeList(false, null);
                }
            }
        });
    }

    @Override
    public void getBoxInfo(String id) {
        // Only the id is passed; the endpoint address comes from the InsuranceApi declaration.
        Call<String> call = apiService.getBoxInfo(id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String respone = response.body();
                if (code == 200 && mPresenter != null) {
                    Log.e(Tag, respone);
                    ResponeXLEntity<SimpleCarInfoEntity> mEntity = null;
                    try {
                        mEntity = gson.fromJson(respone, boxInfoType);
                    } catch (Exception e) {
                    }
                    // Success needs a parsed envelope with status 0 and isSuccess() true; a
                    // swallowed parse error leaves mEntity null and lands in the failure branch.
                    // Only the data payload, not the envelope, reaches the presenter.
                    if (mEntity != null && mEntity.getStatus() == 0
                            && mEntity.isSuccess()) {
                        mPresenter.showBoxInfo(true, mEntity.getData());
                    } else {
                        mPresenter.showBoxInfo(false, null);
                    }
                } else if (mPresenter != null) {
                    mPresenter.showBoxInfo(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mPresenter != null) {
                    mPresenter.showBoxInfo(false, null);
                }
            }
        });
    }

    @Override
    public void getOrderList(String content) {
        // Uses DefaultHttpApi and the shared Gson from GsonUtils rather than this class's own Gson
        // instance.
        Call<String> call = defaultHttpApi.getServiceApi(content);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String result = response.body();
                if (code == 200) {
                    ArrayList<HZOrderInfoEntity> mList = null;
                    try {
                        ResponePageEntity mEntity = GsonUtils.getInstance().getGson()
                                .fromJson(result, pageType);
                        // Two-stage decode: the envelope's data holds the order list as a JSON
                        // string. For example data "[]" yields an empty list, while null or empty
                        // data leaves mList null and still reports success with a null list.
                        if (mEntity != null && !TextUtils.isEmpty(mEntity.getData())) {
                            mList = GsonUtils.getInstance().getGson().fromJson(mEntity.getData(), orderListType);
                        }
                    } catch (Exception e) {
                        // From here down the callbacks call mPresenter without a null check, so
                        // these methods need a non-null presenter.
                        mPresenter.showOrderList(false, null);
                        return;
                    }
                    mPresenter.showOrderList(true, mList);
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

    @Override
    public void getUserBindDevices(String userid) {
        // The two integer arguments are fixed for every call; only the user id varies.
        Call<String> call = apiService.queryUserBindDeviceList("http://iov.vehicle-cloud.example/anon/carboxuser/get_list.dev", userid, 0, 1);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String result = response.body();
                if (code == 200) {
                    BaseResponse<BasePagingQueryData<HzCarInfoEntity>> mList = null;
                    try {
                        // Parse errors are swallowed here; the null checks below turn them into a
                        // failure report.
                        mList = GsonUtils.getInstance().getGson().fromJson(result, bindDevicesType);
                    } catch (Exception e) {

                    }
                    // All four conditions must hold before the records list is handed over; an
                    // empty records list still counts as success.
                    if (mList != null && mList.isSuccess() && mList.getData() != null && mList.getData().getRecords() != null) {
                        mPresenter.showUserBindDevices(true,
                                mList.getData().getRecords());
                    } else {
                        mPresenter.showUserBindDevices(false, null);
                    }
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
    public void queryDealerInfo(String content) {
        // The request goes through InsuranceApi.getServiceApi with the caller-built content
        // string.
        Call<String> call = apiService.getServiceApi(content);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String result = response.body();
                if (code == 200) {
                    BaseResponePageEntity<String> pageEntity = null;
                    DealerInfoEntity info = null;
                    try {
                        pageEntity = GsonUtils.getInstance().getGson().fromJson(result, dealerResponseType);
                        // For an empty body Gson returns null, so getData() throws here, the catch
                        // leaves both locals null, and the check below reports failure.
                        if (!TextUtils.isEmpty(pageEntity.getData())) {
                            info = GsonUtils.getInstance().getGson().fromJson(pageEntity.getData(), dealerInfoType);
                        }
                    } catch (Exception e) {

                    }
                    // && binds tighter than ||, so success is either a decoded dealer info, or an
                    // envelope whose isResult() is false with empty data, which reports true with
                    // a null info. Example: result false and data "" gives showDealerInfo(true,
                    // null); result true and data "" gives false with null.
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
}
