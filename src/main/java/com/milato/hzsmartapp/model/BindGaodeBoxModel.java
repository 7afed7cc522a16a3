/*
 * Binds and unbinds a Gaode box for a user id and IMSI, and lists the devices bound to a user,
 * each through a full-address call on one shared service. Bind and unbind results reach the
 * presenter as two flags. The first flag says whether HTTP 200 arrived, and the second says
 * whether the parsed wrapper reported success. So (true,false) means the server answered but
 * refused or sent unparseable JSON, and (false,false) means a non-200 status or a transport
 * failure. The device list is passed on only when every level of the paged response is present.
 * Both parse types are built once in the constructor.
 */
package com.milato.hzsmartapp.model;

import com.obririx.entity.BasePagingQueryData;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.BindGaodeBoxApi;
import com.milato.hzsmartapp.contract.BindGaodeBoxConstract;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindGaodeBoxModel implements BindGaodeBoxConstract.IModel {
    private BindGaodeBoxApi     bindGaodeBoxApi     = null;
    private Type                mType1              =null;
    private Type                mType2              =null;
    private BindGaodeBoxConstract.IPresenter            mPresenter  = null;
    public BindGaodeBoxModel(BindGaodeBoxConstract.IPresenter presenter){
        mPresenter = presenter;
        bindGaodeBoxApi = RetrofitUtil.getInstance().getRetrofit().create(BindGaodeBoxApi.class);
        // mType1 reads bind and unbind replies, whose data is ignored; mType2 reads the paged
        // device list.
        mType1 =  new TypeToken<ResponeXLEntity<Object>>(){}.getType();
        mType2 =  new TypeToken<BaseResponse<BasePagingQueryData<HzCarInfoEntity>>>(){}.getType();
    }
    @Override
    public void bindGaoDeBox(String uid, String imsi) {
        Call<String> call = bindGaodeBoxApi.requestBindGaodeBox("http://iov.carbox.example/anon/carboxuser/bindGaodeCarbox.dev", uid, imsi);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                if(code == 200){
                    ResponeXLEntity<Object> xlEntity =null;
                    try {
                        xlEntity = GsonUtils.getInstance().getGson().fromJson(body,mType1);
                    } catch (Exception e) {
                    }
                    // Example: a 200 whose wrapper reports failure gives (true,false); a parse
                    // exception also leaves xlEntity null and gives (true,false).
                    if(xlEntity != null && xlEntity.isSuccess()){
                        mPresenter.bindGaoDeBoxResult(true,true);
                    }else{
                        mPresenter.bindGaoDeBoxResult(true,false);
                    }
                }else{
                    // A non-200 status reports the same pair as a transport failure.
                    mPresenter.bindGaoDeBoxResult(false,false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.bindGaoDeBoxResult(false,false);
            }
        });
    }

    @Override
    public void getUserBindDevices(String uid) {
        Call<String> call = bindGaodeBoxApi.queryUserBindDeviceList("http://iov.carbox.example/anon/carboxuser/get_list.dev", uid, 0, 1);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                if(code == 200 ){
                    BaseResponse<BasePagingQueryData<HzCarInfoEntity>> respone = null;
                    try {
                        respone =GsonUtils.getInstance().getGson().fromJson(body,mType2);
                    } catch (Exception e) {
                    }
                    // Every level must be present and the wrapper must report success; an empty
                    // records list still counts as success and is passed on as is.
                    if(respone != null && respone.isSuccess() && respone.getData()!=null && respone.getData().getRecords()!=null){
                        mPresenter.showUserBindDevices(true,respone.getData().getRecords());
                    }else{
                        mPresenter.showUserBindDevices(false, null);
                    }
                }else{
                    mPresenter.showUserBindDevices(false,null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showUserBindDevices(false,null);
            }
        });
    }

    @Override
    public void unbindGaodeBox(String uid, String imsi) {
        Call<String> call = bindGaodeBoxApi.unbindGaodeBox("http://iov.carbox.example/anon/carboxuser/unbindGaodeCarbox.dev", uid, imsi);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                if(code == 200){
                    ResponeXLEntity<Object> xlEntity =null;
                    try {
                        xlEntity = GsonUtils.getInstance().getGson().fromJson(body,mType1);
                    } catch (Exception e) {
                    }
                    // Same two-flag rule as binding: the first flag means the server answered with
                    // 200, the second that it reported success.
                    if(xlEntity != null && xlEntity.isSuccess()){
                        mPresenter.unbindGaodeBoxResult(true,true);
                    }else{
                        mPresenter.unbindGaodeBoxResult(true,false);
                    }
                }else{
                    // Non-200 statuses and transport failures both give (false,false).
                    mPresenter.unbindGaodeBoxResult(false,false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.unbindGaodeBoxResult(false,false);
            }
        });
    }
}
