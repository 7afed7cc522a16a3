/*
 * Fetches service tags through TagsApi and passes the Gson-parsed ResponeEntity to the presenter's
 * responeTags. It reports error 1004 on a non-200 status, a null body, a parse error or a
 * transport failure. A new TagsApi proxy is created on each request, and the call is not
 * registered with RetrofitUtil, so it cannot be cancelled by tag.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.TagsApi;
import com.milato.hzsmartapp.contract.ChooseTagsContract;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseTagsModel implements ChooseTagsContract.IModel {

    String Tag=getClass().getSimpleName();

    private Gson gson=null;
    private Type mType=null;

    private ChooseTagsContract.IPresneter mPresneter=null;

    public ChooseTagsModel(ChooseTagsContract.IPresneter iPresneter) {

        gson=new Gson();
        mPresneter=iPresneter;
    }

    @Override
    public void requestServiceTags(String params) {

        TagsApi tagsApi=RetrofitUtil.getInstance().getRetrofit().create(TagsApi.class);

        Call<String> tagApiCall=tagsApi.getServiceTags(params);

        tagApiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Without the null-body check, Gson would return null and responeTags would be
                // called with null instead of the error path.
                if(response.code()==200&&response.body()!=null){

                    ResponeEntity mEntity=null;
                    mType=new TypeToken<ResponeEntity>(){}.getType();

                    try {
                        mEntity=gson.fromJson(response.body(),mType);
                        // responeTags sits inside the try, so an exception thrown from it is also
                        // caught, logged and reported as 1004.
                        mPresneter.responeTags(mEntity);
                    }catch (Exception ex){
                        LogUtil.E(Tag,ex.getMessage());
                        mPresneter.onError(1004);
                    }

                }else {
                    mPresneter.onError(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The throwable's message is logged as is, and the presenter gets the same 1004 as
                // for a bad reply.
                LogUtil.E(Tag,t.getMessage());
                mPresneter.onError(1004);
            }
        });
    }
}
