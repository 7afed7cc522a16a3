/*
 * Fetches banner ads, a boutique topic list and the user's followed communities over Retrofit,
 * parses each JSON reply into a ResponeEntity with Gson, and hands the result to the
 * FollowPresenter. When a request fails or returns a non-200 code, the model reads the matching
 * greenDAO cache through its showXFromDB methods and gives that to the presenter instead. The save
 * methods replace cached ad, community and topic rows together with their ADImageEntity rows. The
 * read methods reattach images by matching BusinessId to the owning row's id. The boutique and
 * my-follow requests are registered under Tag, so cancelHttp can cancel them.
 */
package com.milato.hzsmartapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.BannerApi;
import com.milato.hzsmartapp.api.FollowApi;
import com.milato.hzsmartapp.contract.FollowContract;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.ADEntityDao;
import com.milato.hzsmartapp.entity.ADImageEntity;
import com.milato.hzsmartapp.entity.ADImageEntityDao;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.milato.hzsmartapp.entity.CommunityEntityDao;
import com.milato.hzsmartapp.entity.DaoSession;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.TopicEntity;
import com.milato.hzsmartapp.entity.TopicEntityDao;
import com.milato.hzsmartapp.presenter.FollowPresenter;
import com.milato.hzsmartapp.util.DBUtil;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowModel implements FollowContract.IModel {

    /**
     * Resolves to "FollowModel". It labels log lines and keys the calls registered with
     * RetrofitUtil, so cancelHttp cancels only calls registered by this model.
     */
    public String Tag=this.getClass().getSimpleName();

    /**
     * Set in the constructor by casting the contract presenter. Passing any IPresenter that is not
     * a FollowPresenter throws ClassCastException at construction.
     */
    private FollowPresenter mPresenter=null;
    /**
     * Shared by all three callbacks, each of which sets it to the ResponeEntity type just before
     * parsing.
     */
    private Type type=null;
    private Gson gson=null;

    public FollowModel(FollowContract.IPresenter presenter){

        this.mPresenter= (FollowPresenter) presenter;

        gson=new Gson();

    }


    @Override
    public void getFollowBannerUrl(String banner) {

        BannerApi apiService= RetrofitUtil.getInstance().getRetrofit().create(BannerApi.class);

        Call<String> call=apiService.getBannerInfo(banner);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int responeCode=response.code();
                String data=response.body();

                if(responeCode==200){
                    ResponeEntity mEntity=null;
                    type=new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        // A parse failure is swallowed and leaves mEntity null. On a 200 the
                        // presenter then gets the cached banners instead.
                        mEntity=gson.fromJson(data,type);
                    }catch(Exception e){}

                    if(mEntity==null){
                        mPresenter.showFollowBannerFromDB(showFollowBannerFromDB());
                    }else {
                        mPresenter.responeBannerUrl(mEntity);
                    }
                }else {

                    mPresenter.showFollowBannerFromDB(showFollowBannerFromDB());

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // The failure message is only logged; the presenter still gets the cached banners
                // on the next line.
                LogUtil.E(Tag,"  "+t.getMessage());
                mPresenter.showFollowBannerFromDB(showFollowBannerFromDB());

            }
        });

    }

    @Override
    public void getFollowBoutiqueList(String boutique) {

        FollowApi apiService=RetrofitUtil.getInstance().getRetrofit().create(FollowApi.class);

        Call<String> call=apiService.getBoutiqueList(boutique);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int responeCode=response.code();
                String data=response.body();
                if(responeCode==200){

                    ResponeEntity mEntity=null;
                    type=new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        mEntity=gson.fromJson(data,type);
                    }catch(Exception e){}

                    mPresenter.responeBoutiqueList(mEntity);

                }else {

                    mPresenter.showShareListFromDB(showShareListFromDB());

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mPresenter.showShareListFromDB(showShareListFromDB());

            }
        });


        // Registering after enqueue lets cancelHttp cancel the request while it is still in
        // flight.
        RetrofitUtil.getInstance().addCall(Tag,call);


    }

    @Override
    public void requestMyFollow(String mysubscribe) {

        FollowApi apiService=RetrofitUtil.getInstance().getRetrofit().create(FollowApi.class);

        Call<String> call=apiService.getMyFollowTopic(mysubscribe);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                int responeCode=response.code();
                String data=response.body();

                if(responeCode==200){

                    ResponeEntity mEntity=null;
                    type=new TypeToken<ResponeEntity>(){}.getType();
                    try{
                        mEntity=gson.fromJson(data,type);
                    }catch(Exception e){}

                    // As with the boutique list, a reply that fails to parse reaches the presenter
                    // as null, with no cache fallback.
                    mPresenter.responeMyFollow(mEntity);

                }else {

                    mPresenter.showFollowListFromDB(showFollowListFromDB());
                    mPresenter.onError(1004);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                mPresenter.showFollowListFromDB(showFollowListFromDB());
                mPresenter.onError(1004);
            }
        });

        RetrofitUtil.getInstance().addCall(Tag,call);


    }

    @Override
    public void cancelHttp() {

        // Cancels whatever calls RetrofitUtil holds under this model's Tag.
        RetrofitUtil.getInstance().cancelAllByTag(Tag);

    }

    @Override
    public void saveFollowBannerInDB(ArrayList<ADEntity> list) {

        DaoSession session = DBUtil.getInstance().getDaoSession();
        if(session !=null){

            if(list!=null&&list.size()>0){

                ADEntityDao adEntityDao = session.getADEntityDao();

                ADImageEntityDao adImageEntityDao = session.getADImageEntityDao();

                adEntityDao.queryBuilder()
                        .where(ADEntityDao.Properties.BusinessType.eq("AdCarBlog"),
                                ADEntityDao.Properties.AdLocation.eq("BlogHome"))
                        .buildDelete().executeDeleteWithoutDetachingEntities();

                // The image delete filters on business type alone, so it clears AdCarBlog images
                // regardless of ad location.
                adImageEntityDao.queryBuilder()
                        .where(ADImageEntityDao.Properties.BusinessType.eq("AdCarBlog"))
                        .buildDelete().executeDeleteWithoutDetachingEntities();


                for(ADEntity mEntity:list){

                    adEntityDao.insert(mEntity);
                    // The image row is deleted by key before insert so that an image shared by two
                    // entries does not hit a duplicate key. Entries without an upload file are
                    // saved without an image.
                    if(mEntity.getUploadFile()!=null){
                        adImageEntityDao.deleteByKey(mEntity.getUploadFile().getId());
                        adImageEntityDao.insert(mEntity.getUploadFile());
                    }
                }

            }
        }


    }

    @Override
    public ArrayList<ADEntity> showFollowBannerFromDB() {

        ArrayList<ADEntity> list=null;


        DaoSession session = DBUtil.getInstance().getDaoSession();
        if(session !=null){

                ADEntityDao adEntityDao = session.getADEntityDao();

                ADImageEntityDao adImageEntityDao = session.getADImageEntityDao();

                List<ADEntity> adList = adEntityDao.queryBuilder()
                        .where(ADEntityDao.Properties.BusinessType.eq("AdCarBlog"))
                        .list();
                for(ADEntity entity:adList){

                    List<ADImageEntity> imglist = adImageEntityDao.queryBuilder()
                            .where(ADImageEntityDao.Properties.BusinessId.eq(entity.getId()))
                            .list();

                    if(imglist.size()>0){
                        entity.setUploadFile(imglist.get(0));
                    }

                }


                // The cast treats the query result as an ArrayList; any other List implementation
                // would throw ClassCastException.
                list=(ArrayList)adList;
        }



        return list;
    }

    @Override
    public void saveFollowListInDB(ArrayList<CommunityEntity> list) {

        DaoSession session = DBUtil.getInstance().getDaoSession();

        if(session !=null){

            if(list!=null&&list.size()>0){

                CommunityEntityDao communityEntityDao = session.getCommunityEntityDao();
                ADImageEntityDao adImageEntityDao = session.getADImageEntityDao();

                for(CommunityEntity entity:list){

                    if(entity.getUploadFile()!=null){
                        adImageEntityDao.deleteByKey(entity.getUploadFile().getId());
                    }
                    communityEntityDao.deleteByKey(entity.getId());
                }


                for(CommunityEntity entity:list){

                    // The image key is deleted again right before insert, because two communities
                    // can carry the same image and the second insert would otherwise hit a
                    // duplicate key.
                    if(entity.getUploadFile()!=null){
                        adImageEntityDao.deleteByKey(entity.getUploadFile().getId());
                        adImageEntityDao.insert(entity.getUploadFile());
                    }
                    communityEntityDao.insert(entity);
                }


            }


        }


    }

    @Override
    public ArrayList<CommunityEntity> showFollowListFromDB() {

        ArrayList<CommunityEntity> list=null;

        DaoSession session = DBUtil.getInstance().getDaoSession();
        if(session !=null){

            CommunityEntityDao communityEntityDao = session.getCommunityEntityDao();
            ADImageEntityDao adImageEntityDao = session.getADImageEntityDao();


            List<CommunityEntity> communityList = communityEntityDao.queryBuilder()
                    .where(CommunityEntityDao.Properties.SubscribeStatus.eq(1))
                    .list();



            for(CommunityEntity entity:communityList){

                List<ADImageEntity> imglist = adImageEntityDao.queryBuilder()
                        .where(ADImageEntityDao.Properties.BusinessId.eq(entity.getId()))
                        .list();

                if(imglist.size()>0){
                    entity.setUploadFile(imglist.get(0));
                }
            }

            list=(ArrayList)communityList;

        }


        return list;
    }

    @Override
    public void saveShareInDB(ArrayList<TopicEntity> list) {

        DaoSession session = DBUtil.getInstance().getDaoSession();

        if(session !=null){

            if(list!=null&&list.size()>0){

                TopicEntityDao topicEntityDao = session.getTopicEntityDao();
                ADImageEntityDao adImageEntityDao = session.getADImageEntityDao();

                for(TopicEntity entity:list){

                    adImageEntityDao.queryBuilder()
                            .where(ADImageEntityDao.Properties.BusinessId.eq(entity.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    topicEntityDao.deleteByKey(entity.getId());
                }


                for(TopicEntity entity:list){

                    ArrayList<ADImageEntity> imglist = entity.getUploadFiles();

                    if(imglist!=null){
                        for(ADImageEntity imgEntity:imglist){

                            adImageEntityDao.deleteByKey(imgEntity.getId());
                            adImageEntityDao.insert(imgEntity);

                        }
                    }

                    topicEntityDao.insert(entity);
                }


            }


        }


    }

    @Override
    public ArrayList<TopicEntity> showShareListFromDB() {

        ArrayList<TopicEntity> list=null;

        DaoSession session = DBUtil.getInstance().getDaoSession();
        if(session !=null){

            TopicEntityDao topicEntityDao = session.getTopicEntityDao();
            ADImageEntityDao adImageEntityDao = session.getADImageEntityDao();


            List<TopicEntity> topicList = topicEntityDao.queryBuilder()
                    .where(TopicEntityDao.Properties.SubscribeStatus.eq(1))
                    .list();


            if(topicList!=null){
                for(TopicEntity entity:topicList){


                    List<ADImageEntity> imgList = adImageEntityDao.queryBuilder()
                            .where(ADImageEntityDao.Properties.BusinessId.eq(entity.getId()))
                            .list();

                    entity.setUploadFiles((ArrayList)imgList);
                }
            }


            list=(ArrayList)topicList;

        }


        return list;
    }

}
