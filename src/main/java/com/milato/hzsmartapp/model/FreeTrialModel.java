/*
 * Sends a caller-built JSON string to one generic service endpoint to load salesperson info,
 * package lists and product lists, and reports each outcome to the FreeTrial presenter. Replies
 * are decoded in two stages: an outer envelope whose data field holds a JSON string, then that
 * string into the target type. The constructor builds the API proxy and all Gson type tokens once,
 * and every request reuses them. Each request ends in exactly one presenter call carrying success
 * flags and the data, or null.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.contract.FreeTrialConstract;
import com.milato.hzsmartapp.entity.BaseResponePageEntity;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.MallProductEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeTrialModel implements FreeTrialConstract.IModel {

    private FreeTrialConstract.IPresenter mPresenter=null;
    /**
     * Created once and shared by the three requests, which differ only in the JSON passed to
     * getServiceApi and in how the reply is decoded.
     */
    private DefaultHttpApi apiService=null;
    private Type type1=null;
    private Type type2=null;
    private Type type3=null;
    private Type type4=null;
    private Type type5=null;


    public FreeTrialModel(FreeTrialConstract.IPresenter presenter){

        this.mPresenter=presenter;

        apiService= RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);
        // type1 and type5 decode the salesperson reply, type2 is the paged envelope for both list
        // requests, and type3 and type4 decode its data into package and product lists.
        type1=new TypeToken<ResponeEntity>(){}.getType();
        type2=new TypeToken<BaseResponePageEntity<String>>(){}.getType();
        type3=new TypeToken<ArrayList<PackageEntity>>(){}.getType();
        type4=new TypeToken<ArrayList<MallProductEntity>>(){}.getType();
        type5=new TypeToken<HZSalerInfoEntity>(){}.getType();

    }




    @Override
    public void getSalerInfo(String json) {

        Call<String> call=apiService.getServiceApi(json);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int responeCode=response.code();
                String data=response.body();
                if(responeCode==200){

                    HZSalerInfoEntity entity=null;

                    try{

                        ResponeEntity responeEntity=GsonUtils.getInstance().getGson().fromJson(data,type1);
                        if(responeEntity!=null&&!TextUtils.isEmpty(responeEntity.getData())){
                            entity=GsonUtils.getInstance().getGson().fromJson(responeEntity.getData(),type5);
                        }

                    }catch(Exception e){}

                    // A 200 reply reports success only when an entity was parsed; a parse
                    // failure or empty data reports failure.
                    mPresenter.showSalerInfo(entity!=null,entity);

                }else {
                    mPresenter.showSalerInfo(false,null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mPresenter.showSalerInfo(false,null);

            }
        });


    }

    @Override
    public void getPackageList(String json) {

        Call<String> call=apiService.getServiceApi(json);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int responeCode=response.code();

                String body=response.body();
                if(responeCode==200){

                    BaseResponePageEntity<String> pageEntity=null;
                    try{
                        pageEntity=GsonUtils.getInstance().getGson().fromJson(body,type2);
                    }catch(Exception e){}
                    if(pageEntity!=null&&!TextUtils.isEmpty(pageEntity.getData())){

                        ArrayList<PackageEntity> list=null;
                        try{
                            // A second, separate try means a bad inner string is told apart from a
                            // bad envelope through the first flag.
                            list=GsonUtils.getInstance().getGson().fromJson(pageEntity.getData(),type3);
                        }catch(Exception e){}
                        if(list!=null){

                            mPresenter.showPackageList(true,true,list);

                        }else {
                            mPresenter.showPackageList(true,false,null);
                        }

                    }else {
                        mPresenter.showPackageList(false,false,null);
                    }

                }else {
                    mPresenter.showPackageList(false,false,null);
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mPresenter.showPackageList(false,false,null);

            }
        });



    }

    @Override
    public void getProductList(String json) {

        Call<String> call=apiService.getServiceApi(json);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int responeCode=response.code();

                String body=response.body();
                if(responeCode==200){

                    BaseResponePageEntity<String> pageEntity=null;
                    try{
                        pageEntity=GsonUtils.getInstance().getGson().fromJson(body,type2);
                    }catch(Exception e){}
                    if(pageEntity!=null&&!TextUtils.isEmpty(pageEntity.getData())){

                        ArrayList<MallProductEntity> list1=null;
                        try{
                            list1=GsonUtils.getInstance().getGson().fromJson(pageEntity.getData(),type4);
                        }catch(Exception e){}
                        if(list1!=null){

                            mPresenter.showProductList(true,true,list1);

                        }else {
                            mPresenter.showProductList(true,false,null);
                        }

                    }else {
                        mPresenter.showProductList(false,false,null);
                    }

                }else {
                    mPresenter.showProductList(false,false,null);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Transport failures use the same all-false report as a non-200 code, so the
                // presenter cannot tell them apart.
                mPresenter.showProductList(false,false,null);

            }
        });


    }
}
