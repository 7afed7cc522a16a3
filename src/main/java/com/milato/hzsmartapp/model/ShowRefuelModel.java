/*
 * Requests refuel records through RefuelListApi and passes the parsed envelope, or error code
 * 1004, to the presenter. Each call is registered with RetrofitUtil under the class's simple name,
 * so that cancelHttp can abort it.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.RefuelListApi;
import com.milato.hzsmartapp.contract.ShowRefuelContract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 显示加油记录的Model实现类
 */
public class ShowRefuelModel implements ShowRefuelContract.IModel {
    /**
     * The tag is the simple class name, so calls from every instance of this model share one key
     * in RetrofitUtil.
     */
    private String Tag=getClass().getSimpleName();
    private ShowRefuelContract.IPresenter mPresenter=null;
    private Gson gson=null;
    private Type mType=null;
    private RefuelListApi refuelListApi=null;

    public ShowRefuelModel(ShowRefuelContract.IPresenter presenter){
        mPresenter=presenter;
        gson=new Gson();
        mType=new TypeToken<ResponeEntity>(){}.getType();
        refuelListApi=RetrofitUtil.getInstance().getRetrofit().create(RefuelListApi.class);
    }

    @Override
    public void queryRefuelList(String param) {
        Call<String> call=refuelListApi.requestRefuelWithYear(param);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String context=response.body();
                if(response.code()==200){
                    ResponeEntity entity=null;
                    try{
                        entity=gson.fromJson(context,mType);
                    }catch (Exception e){

                    }
                    // A body that fails to parse is passed on as null rather than reported through
                    // onError.
                    mPresenter.paresRefuelResult(entity);
                }else {
                    //获取记录信息错误
                    mPresenter.onError(1004);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1004);
            }
        });
        // Registration comes after enqueue, which returns at once, so the call can still be
        // cancelled while it is in flight.
        RetrofitUtil.getInstance().addCall(Tag,call);
    }

    @Override
    public void cancelHttp() {
        // Asks RetrofitUtil to cancel every call registered under this tag.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }
}
