/*
 * Uploads a list of files to the server in one multipart request built with Retrofit and reports
 * the outcome asynchronously through ServiceHttpObservable under code 114. Each file becomes a
 * request body whose media type is looked up from its name. The bodies are collected in a map that
 * is passed with uid and type to UploadFileApi.uploadFileList. A null or empty list sends nothing
 * and produces no notification.
 */
package com.milato.hzsmartapp.component;

import com.milato.hzsmartapp.api.UploadFileApi;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.ServiceResponeEntity;
import com.milato.hzsmartapp.observer.ServiceHttpObservable;
import com.milato.hzsmartapp.util.FileUtil;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceHttpApi {

    String Tag = this.getClass().getSimpleName();

    public void uploadTopicFile(ArrayList<FileEntity> fileList, String uid, String type) {
        Map<String, RequestBody> maps = new IdentityHashMap<>();

        if (fileList != null && fileList.size() > 0) {
            for (FileEntity entity : fileList) {
                File file = new File(entity.getUploadPath());
                String accept = FileUtil.getInstance().getFileAccept(entity.getName());
                LogUtil.E(Tag,accept);
                RequestBody body = RequestBody.create(MediaType.parse(accept), file);

                // The key puts the filename into the multipart part name. Each key is a new string
                // and the map compares keys by identity, so files with the same name are all uploaded.
                maps.put("files\"; filename=\"" + entity.getName(), body);
            }
            //创建网络请求
            UploadFileApi apiService = RetrofitUtil.getInstance().getRetrofit().create(UploadFileApi.class);
            Call<String> call = apiService.uploadFileList(maps, uid, type);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LogUtil.E(Tag, response.body());
                    ServiceResponeEntity entity = new ServiceResponeEntity();
                    entity.setObj(response.body());
                    entity.setCode(response.code());
                    //通知UI刷新
                    ServiceHttpObservable.getInstace().update(114, entity);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.E(Tag, t.getMessage());
                    ServiceResponeEntity entity = new ServiceResponeEntity();
                    entity.setCode(-1);
                    entity.setError(1004);
                    ServiceHttpObservable.getInstace().update(114, entity);
                }
            });
        }
    }
}
