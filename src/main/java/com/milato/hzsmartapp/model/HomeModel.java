/*
 * Loads the home screen's banners, recommended items and work orders over Retrofit as raw JSON
 * strings, parses them with Gson and passes the results to the presenter. Banners and advisory
 * items are also stored through the DaoSession's DAOs, and the banner and recommend paths show
 * those stored rows when a request fails. Banner and recommend calls are registered under Tag so
 * that cancelHttp can stop them. The Gson instance, the Type fields and the presenter are shared
 * by all of the asynchronous callbacks.
 */
package com.milato.hzsmartapp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milato.hzsmartapp.api.BannerApi;
import com.milato.hzsmartapp.api.DefaultHttpApi;
import com.milato.hzsmartapp.api.TopicListApi;
import com.milato.hzsmartapp.contract.HomeContract;
import com.milato.hzsmartapp.entity.ADEntity;
import com.milato.hzsmartapp.entity.ADEntityDao;
import com.milato.hzsmartapp.entity.ADImageEntity;
import com.milato.hzsmartapp.entity.ADImageEntityDao;
import com.milato.hzsmartapp.entity.AdvisoryEntity;
import com.milato.hzsmartapp.entity.AdvisoryEntityDao;
import com.milato.hzsmartapp.entity.DaoSession;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.util.DBUtil;
import com.milato.hzsmartapp.util.GsonUtils;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel implements HomeContract.IModel {
    /**
     * The simple class name is used as the key when calls are registered and cancelled through
     * RetrofitUtil, so every call added under it is cancelled together.
     */
    String Tag = getClass().getSimpleName();
    private HomeContract.IPresenter mPresenter = null;
    /**
     * The banner and recommend callbacks each set this to a fresh token just before they parse.
     */
    private Type type = null;
    private Gson gson = null;

    private DefaultHttpApi defaultApiService = null;
    /**
     * type1 and type2 drive the two-step parse in getOrderList: first the page wrapper, then the
     * order list held in its data string.
     */
    private Type type1 = null;
    private Type type2 = null;
    private Type type3 = null;

    public HomeModel(HomeContract.IPresenter mPresenter) {
        this.mPresenter = mPresenter;
        gson = new Gson();
        // Built once here and reused by getOrderList. The banner and recommend methods instead
        // build their own service on each call.
        defaultApiService = RetrofitUtil.getInstance().getRetrofit().create(DefaultHttpApi.class);

        type1 = new TypeToken<ResponePageEntity>() {
        }.getType();

        // An anonymous TypeToken subclass keeps the ArrayList element type, which erasure would
        // otherwise drop, so Gson can build HZOrderInfoEntity objects and not plain maps.
        type2 = new TypeToken<ArrayList<HZOrderInfoEntity>>() {
        }.getType();

        type3 = new TypeToken<ResponeEntity>() {
        }.getType();
    }

    /**
     * 获取广告信息
     *
     * @param params
     */
    @Override
    public void getHomeBannerUrl(String params) {
        // A new BannerApi proxy is created on every call to this method.
        BannerApi apiService = RetrofitUtil.getInstance().getRetrofit().create(BannerApi.class);
        Call<String> call = apiService.getBannerInfo(params);
        // Registering under Tag lets cancelHttp cancel this request if it is still in flight.
        RetrofitUtil.getInstance().addCall(Tag, call);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String result = response.body();
                // Only a 200 reply is parsed. Any other status shows the banners stored by
                // saveBannerInDB.
                if (response.code() == 200) {
                    ResponeEntity mEntity = null;
                    type = new TypeToken<ResponeEntity>() {
                    }.getType();
                    try {
                        // On a parse error, or when the body is null, mEntity stays null and the
                        // presenter is shown the cache instead.
                        mEntity = gson.fromJson(result, type);
                    } catch (Exception ex) {
                    }
                    if (mEntity != null) {
                        mPresenter.responeBannerUrl(mEntity);
                    } else {
                        mPresenter.showBannerCache(getBannerFromDB());
                    }
                } else {
                    mPresenter.showBannerCache(getBannerFromDB());
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.E(Tag, "  " + t.getMessage());
                mPresenter.showBannerCache(getBannerFromDB());
            }
        });
    }

    /**
     * 获取咨询
     *
     * @param params
     */
    @Override
    public void getRecommendList(String params) {

        TopicListApi apiService = RetrofitUtil.getInstance().getRetrofit().create(TopicListApi.class);
        Call<String> call = apiService.getRecommendList(params);
        RetrofitUtil.getInstance().addCall(Tag, call);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logs the raw body before the status check, so error bodies, which are usually
                // null here, are logged too.
                LogUtil.E(Tag,response.body());
                if (response.code() == 200) {
                    ResponePageEntity mEntity = null;
                    type = new TypeToken<ResponePageEntity>() {
                    }.getType();
                    try {
                        mEntity = gson.fromJson(response.body(), type);
                        // If parsing returns null, this call throws, the catch logs it, and
                        // responeRecommend receives null. Unlike the banner path, a bad 200 body
                        // does not fall back to the cache.
                        LogUtil.E(Tag,mEntity.getData());
                    } catch (Exception ex) {
                        LogUtil.E(Tag,ex.getMessage());
                    }
                    mPresenter.responeRecommend(mEntity);
                } else {
                    mPresenter.showRecommendCache(getAdvisoryFromDB());
                    // The cache is shown first and the HTTP status is reported afterwards. For
                    // example, a 500 shows the stored items and then calls onError(500).
                    mPresenter.onError(response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtil.E(Tag,t.getMessage());
                mPresenter.showRecommendCache(getAdvisoryFromDB());
                // A transport failure has no HTTP status, so the fixed value 1001 is reported
                // after the cache is shown.
                mPresenter.onError(1001);
            }
        });

    }


    /**
     * 取消请求
     */
    @Override
    public void cancelHttp() {
        RetrofitUtil.getInstance().cancelAllByTag(Tag);
    }

    @Override
    public void saveBannerInDB(ArrayList<ADEntity> mList) {
        // A null or empty list leaves the existing cache untouched, so an empty reply never wipes
        // the stored banners.
        if (mList != null && mList.size() > 0) {
            DaoSession daoSession = DBUtil.getInstance().getDaoSession();
            if (daoSession != null) {
                ADEntityDao adEntityDao = daoSession.getADEntityDao();
                // Deletes only the home banner rows (AdHome with PageHome) and their AdHome
                // images. Rows for other business types or locations stay in the tables.
                adEntityDao.queryBuilder().where(ADEntityDao.Properties.BusinessType.eq("AdHome")
                        , ADEntityDao.Properties.AdLocation.eq("PageHome")).buildDelete().executeDeleteWithoutDetachingEntities();

                ADImageEntityDao adImageEntityDao = daoSession.getADImageEntityDao();
                adImageEntityDao.queryBuilder().where(ADImageEntityDao.Properties.BusinessType.eq("AdHome")).buildDelete().executeDeleteWithoutDetachingEntities();

                for (ADEntity mEntity : mList) {
                    ADImageEntity imageEntity = mEntity.getUploadFile();
                    // An image with the same key may still exist under another business type, so
                    // it is removed first to keep insert from hitting an existing key. Entries
                    // without an upload file are saved without an image.
                    if (imageEntity != null) {
                        adImageEntityDao.deleteByKey(imageEntity.getId());
                        adImageEntityDao.insert(imageEntity);
                    }
                    // The banner row is inserted whether or not it has an image.
                    adEntityDao.insert(mEntity);
                }
            }
        }
    }

    @Override
    public ArrayList<ADEntity> getBannerFromDB() {
        // Returns null when no DaoSession is available, so the presenter's cache methods may
        // receive null.
        ArrayList<ADEntity> mList = null;
        DaoSession daoSession = DBUtil.getInstance().getDaoSession();
        if (daoSession != null) {
            ADEntityDao adEntityDao = daoSession.getADEntityDao();
            ADImageEntityDao adImageEntityDao = daoSession.getADImageEntityDao();
            List<ADEntity> adEntites = adEntityDao.queryBuilder().where(ADEntityDao.Properties.BusinessType.eq("AdHome"),
                    ADEntityDao.Properties.AdLocation.eq("PageHome")).list();
            List<ADImageEntity> imageEntities = adImageEntityDao.queryBuilder().where(ADImageEntityDao.Properties.BusinessType.eq("AdHome")).list();

            // For each banner, the first AdHome image whose BusinessId equals the banner id is
            // attached. With 5 banners and 5 images this makes up to 25 comparisons, and a banner
            // with no match keeps no upload file.
            for (ADEntity mEntity : adEntites) {
                for (ADImageEntity imageEntity : imageEntities) {
                    if (imageEntity.getBusinessId().equals(mEntity.getId())) {
                        mEntity.setUploadFile(imageEntity);
                        break;
                    }
                }
            }
            mList = (ArrayList<ADEntity>) adEntites;
        }
        return mList;
    }

    @Override
    public void saveAdvisoryInDB(ArrayList<AdvisoryEntity> mList) {
        if (mList != null && mList.size() > 0) {
            DaoSession daoSession = DBUtil.getInstance().getDaoSession();
            if (daoSession != null) {
                // The advisory cache is replaced as a whole: every News image and every advisory
                // row is deleted before the new list is inserted.
                ADImageEntityDao adImageEntityDao = daoSession.getADImageEntityDao();
                AdvisoryEntityDao adEntityDao = daoSession.getAdvisoryEntityDao();
                adImageEntityDao.queryBuilder().where(ADImageEntityDao.Properties.BusinessType.eq("News"))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                adEntityDao.deleteAll();
                for (AdvisoryEntity mEntity : mList) {
                    ADImageEntity imageEntity = mEntity.getUploadFile();
                    // Every item's upload file is dereferenced here with no null check. Its image
                    // is deleted by key first so that an image with the same key under another
                    // business type does not clash on insert.
                    adImageEntityDao.deleteByKey(imageEntity.getId());
                    adImageEntityDao.insert(imageEntity);
                    adEntityDao.insert(mEntity);
                }
            }
        }
    }

    @Override
    public ArrayList<AdvisoryEntity> getAdvisoryFromDB() {
        ArrayList<AdvisoryEntity> mList = null;
        DaoSession daoSession = DBUtil.getInstance().getDaoSession();
        if (daoSession != null) {
            AdvisoryEntityDao adEntityDao = daoSession.getAdvisoryEntityDao();
            ADImageEntityDao adImageEntityDao = daoSession.getADImageEntityDao();
            // Reads every advisory row with no filter, because saveAdvisoryInDB keeps only the
            // latest list.
            List<AdvisoryEntity> adEntites = adEntityDao.queryBuilder().list();
            for (AdvisoryEntity mEntity : adEntites) {
                // Runs one image query per item, matched on BusinessId and not on business type.
                // For example, 10 items cost 10 extra queries, and the first matching image is
                // used.
                List<ADImageEntity> mADList = adImageEntityDao.queryBuilder()
                        .where(ADImageEntityDao.Properties.BusinessId.eq(mEntity.getId())).list();
                if (mADList != null && mADList.size() > 0) {
                    mEntity.setUploadFile(mADList.get(0));
                }
            }
            mList = (ArrayList<AdvisoryEntity>) adEntites;
        }
        return mList;
    }

    /**
     * 获取工单
     *
     * @param strwhere
     */
    @Override
    public void getOrderList(String strwhere) {
        // Uses the service built in the constructor.
        Call<String> call = defaultApiService.getServiceApi(strwhere);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                int code = response.code();
                String body = response.body();
                if (code == 200) {
                    ArrayList<HZOrderInfoEntity> mList = null;
                    try {
                        // The reply is a page wrapper whose data field is itself JSON text, so it
                        // is parsed twice. For example, a data string "[{...},{...}]" becomes a
                        // list of two orders, while an empty data string leaves mList null.
                        ResponePageEntity responeGwenEntity = GsonUtils.getInstance().getGson().fromJson(body, type1);
                        if (responeGwenEntity != null && !TextUtils.isEmpty(responeGwenEntity.getData())) {
                            mList = GsonUtils.getInstance().getGson().fromJson(responeGwenEntity.getData(), type2);
                        }
                    } catch (Exception ex) {
                        // A parse failure reports false and returns early, so the success report
                        // below is never reached.
                        mPresenter.showOrderList(false, null);
                        return;
                    }
                    // A 200 reply is reported as success even when data was empty; the list is
                    // null in that case.
                    mPresenter.showOrderList(true, mList);

                } else {
                    // Any status other than 200 is reported as false with no list.
                    mPresenter.showOrderList(false, null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mPresenter.showOrderList(false, null);
            }
        });
    }
}
