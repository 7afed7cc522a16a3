/*
 * Fetches the community topic list and sends follow requests over HTTP, and keeps a local database
 * copy of the community list with each entry's attached image. Each network method creates a
 * service from the shared Retrofit instance and enqueues the call asynchronously. It then
 * registers the call under this class's tag, so cancelHttp can cancel everything still in flight
 * in one step. A 200 response is parsed with Gson and handed to the presenter, which gets null
 * when parsing fails. Other statuses and transport failures report an error code instead. The save
 * method replaces the cached community table with the given list, and the load method reads it
 * back and reattaches images.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.CommunityApi;
import com.milato.hzsmartapp.contract.AllCommunityContract;
import com.milato.hzsmartapp.entity.ADImageEntity;
import com.milato.hzsmartapp.entity.ADImageEntityDao;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.CommunityEntityDao;
import com.milato.hzsmartapp.entity.DaoSession;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.presenter.AllCommunityPresenter;
import com.milato.hzsmartapp.util.DBUtil;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCommunityModel implements AllCommunityContract.IModel {
    /**
     * Groups every call this model enqueues so cancelHttp can cancel them together; it holds the
     * runtime simple class name.
     */
    String  Tag             = getClass().getSimpleName();
    private AllCommunityPresenter mPresenter = null;

    /**
     * Assigned inside each callback just before parsing; it carries no meaning between calls.
     */
    private Type type = null;
    private Gson gson = null;
    public AllCommunityModel(AllCommunityContract.IPresenter presenter){
        // The interface is cast to the concrete presenter, so constructing with any other
        // IPresenter implementation throws ClassCastException.
        mPresenter = (AllCommunityPresenter) presenter;
        gson = new Gson();
    }
    @Override
    public void getCommunityList(String token) {
        CommunityApi  apiService = RetrofitUtil.getInstance().getRetrofit().create(CommunityApi.class);
        Call<String> call = apiService.getTopicList(token);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only exactly 200 is treated as success; any other status, including other 2xx
                // codes, reports error 1004.
                if(response.code() == 200){
                    ResponeEntity mEntity=null;
                    type = new TypeToken<ResponeEntity  >(){}.getType();
                    // Parse errors are swallowed so the presenter is still called, with a null
                    // entity it must handle.
                    try {
                        mEntity = gson.fromJson(response.body(),type);
                    } catch (Exception e) {
                    }
                    mPresenter.responeCommunity(mEntity);
                }else{
                    mPresenter.onError(1004);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.E(Tag,t.getMessage());
                mPresenter.onError(1004);
            }
        });
        // Registration happens after enqueue and ties the call to Tag, which is what cancelHttp
        // uses to find it.
        RetrofitUtil.getInstance().addCall(Tag,call);
    }

    @Override
    public void makeMyFollow(String params) {
        CommunityApi  apiService = RetrofitUtil.getInstance().getRetrofit().create(CommunityApi.class);
        // The params string is sent verbatim as the JSON body, so callers must pass already
        // serialized JSON.
        MediaType parse = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(parse, params);
        Call<String> call = apiService.makeMyFollow(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.code() == 200){
                    LogUtil.E(Tag,response.body());
                    ResponePageEntity entity =null;
                    type = new TypeToken<ResponePageEntity  >(){}.getType();
                    try {
                        entity = gson.fromJson(response.body(),type);
                    } catch (Exception e) {
                    }
                    mPresenter.showMyFollow(entity);
                }else{
                    // Follow failures use code 1007, kept apart from the 1004 used by the list
                    // request.
                    mPresenter.onError(1007);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.onError(1007);
            }
        });
        RetrofitUtil.getInstance().addCall(Tag,call);
    }

    @Override
    public void cancelHttp() {
        // Cancels every call registered under Tag, whether it came from the list request or the
        // follow request.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }

    @Override
    public void saveAllCommunityInDB(ArrayList<CommunityEntity>  list) {
        // Without a database session the method does nothing.
        DaoSession daoSession = DBUtil.getInstance().getDaoSession();
        if(daoSession != null) {
            // A null or empty list leaves the existing cache untouched rather than clearing it.
            if (list != null && list.size() > 0) {
                CommunityEntityDao communityEntityDao = daoSession.getCommunityEntityDao();
                ADImageEntityDao adImageEntityDao = daoSession.getADImageEntityDao();
                // This pass only removes images whose ids appear in the incoming list; images with
                // other ids stay in their table.
                for (CommunityEntity entity : list){
                    if(entity.getUploadFile() != null){
                        adImageEntityDao.deleteByKey(entity.getUploadFile().getId());
                    }
                }
                // Clears every community row so the table ends up holding exactly the new list.
                communityEntityDao.deleteAll();
                for (CommunityEntity entity : list){
                    if(entity.getUploadFile() != null) {
                        // Deleting again before each insert makes the insert act as a replace,
                        // even when two entries in the list carry the same image id.
                        adImageEntityDao.deleteByKey(entity.getUploadFile().getId());
                        adImageEntityDao.insert(entity.getUploadFile());
                    }
                    communityEntityDao.insert(entity);
                }
            }
        }
    }

    @Override
    public ArrayList<CommunityEntity> getAllCommunityFromDB() {
        ArrayList<CommunityEntity> communityEntities =null;
        DaoSession daoSession = DBUtil.getInstance().getDaoSession();
        if(daoSession != null) {
            CommunityEntityDao communityEntityDao = daoSession.getCommunityEntityDao();
            ADImageEntityDao adImageEntityDao = daoSession.getADImageEntityDao();
            List<CommunityEntity> list = communityEntityDao.queryBuilder().list();
            for (CommunityEntity entity : list){
                // Images are linked by BusinessId equal to the community id, with one query per
                // community; for a community with id 7, the first image whose BusinessId is 7 is
                // attached and any further matches are ignored.
                List<ADImageEntity> imglist = adImageEntityDao.queryBuilder().where(ADImageEntityDao.Properties.BusinessId.eq(entity.getId())).list();
                if(imglist.size()>0){
                    entity.setUploadFile(imglist.get(0));
                }
            }
            communityEntities = (ArrayList) list;
        }
        // Null only when there is no database session; an empty table yields an empty list.
        return communityEntities;
    }
}
