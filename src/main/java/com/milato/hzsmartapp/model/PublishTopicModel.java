/*
 * Uploads picture files as one multipart request and posts a topic as a JSON body, reporting
 * parsed replies or error code 1001 to the presenter. The two calls are independent: uploadImgs
 * hands its parsed reply to the presenter's pushTopic, while pushTopic hands its reply to the
 * presenter's uploadResult. Each request builds its own Retrofit service proxy and parses with the
 * Gson owned by this model.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.PublishTopicApi;
import com.milato.hzsmartapp.contract.PublishTopicConstract;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePublishEntity;
import com.milato.hzsmartapp.util.FileUtil;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发帖的Model实现类
 */
public class PublishTopicModel implements PublishTopicConstract.IModel {
    String Tag=getClass().getSimpleName();
    private PublishTopicConstract.IPresenter mPresneter=null;
    private Gson gson=null;
    /**
     * Shared by both callbacks and reassigned just before each parse, so it only holds the type of
     * the most recent response.
     */
    private Type mType=null;

    public PublishTopicModel(PublishTopicConstract.IPresenter presenter){
        mPresneter=presenter;
        gson=new Gson();
    }

    @Override
    public void uploadImgs(ArrayList<FileEntity> fileList, String uid, String type) {
        Map<String, RequestBody> maps=new IdentityHashMap<>();
        // With a null or empty list no request is made and the presenter is never called back.
        if(fileList!=null && fileList.size()>0){
            for (FileEntity entity:fileList){
                File file=new File(entity.getPath());
                // The media type of each part comes from FileUtil based on the file name, and is
                // logged.
                String accept= FileUtil.getInstance().getFileAccept(entity.getName());
                LogUtil.E(Tag,accept);
                RequestBody requestBody=RequestBody.create(MediaType.parse(accept),file);
                // The map key becomes the part name in Content-Disposition. Embedding the quote
                // breaks the key into a "files" field plus a filename. Each key is a new string
                // and the map compares keys by identity, so files that share a name are all uploaded.
                maps.put("files\"; filename=\""+entity.getName(),requestBody);
            }
            PublishTopicApi apiService=RetrofitUtil.getInstance().getRetrofit().create(PublishTopicApi.class);
            // uid and type are passed to uploadFileList together with the part map.
            Call<String> call=apiService.uploadFileList(maps,uid,type);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LogUtil.E(Tag,response.body());
                    // The body is logged before the status check, so error bodies are logged too.
                    if(response.code()==200){
                        ResponePublishEntity responeEntity=null;
                        mType=new TypeToken<ResponePublishEntity>(){}.getType();
                        try{
                            // A body that fails to parse is swallowed, and the presenter then
                            // receives null, so it must accept a null entity.
                            responeEntity=gson.fromJson(response.body(),mType);
                        }catch (Exception e){

                        }
                        mPresneter.pushTopic(responeEntity);
                    }else {
                        // A non-200 status and a transport failure both map to the same error code
                        // 1001.
                        mPresneter.onError(1001);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.E(Tag,t.getMessage());
                    mPresneter.onError(1001);
                }
            });
        }
    }

    @Override
    public void pushTopic(String json) {
        PublishTopicApi apiService=RetrofitUtil.getInstance().getRetrofit().create(PublishTopicApi.class);
        // The caller supplies the full topic JSON, which is sent unchanged.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Call<String> call=apiService.getTopicList(requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.E(Tag,response.body());
                if(response.code()==200){
                    ResponeEntity entity=null;
                    mType=new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        entity=gson.fromJson(response.body(),mType);
                    }catch (Exception e){

                    }
                    // As with uploads, a parse failure reaches uploadResult as null rather than
                    // through onError.
                    mPresneter.uploadResult(entity);
                }else {
                    mPresneter.onError(1001);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.E(Tag,t.getMessage());
                mPresneter.onError(1001);
            }
        });
    }
}
