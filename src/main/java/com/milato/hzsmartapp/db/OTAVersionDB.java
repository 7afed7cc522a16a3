/*
 * Stores and looks up OTA version records, one OTAVersionBean per row, through a single shared
 * OTAVersionBeanDao taken from the DBUtil session when the instance is first built. The lookups
 * match on device type, on type plus version number, or on id. Each lookup first clears the DAO's
 * cached entities, then returns the first matching row, a count, or that row's id, falling back to
 * null, 0 or -1. Writes go straight to the DAO, and addOrUpdateEntityByType picks update or insert
 * by whether the bean already has an id.
 */
package com.milato.hzsmartapp.db;

import android.text.TextUtils;

import com.milato.hzsmartapp.entity.OTAVersionBean;
import com.milato.hzsmartapp.entity.OTAVersionBeanDao;
import com.milato.hzsmartapp.util.DBUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 版本记录DB
 */

public class OTAVersionDB {
    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares the same
     * DAO.
     */
    private static OTAVersionDB instance = null;
    private OTAVersionBeanDao mOTAVersionBeanDao = null;

    private OTAVersionDB()
    {
        mOTAVersionBeanDao = DBUtil.getInstance().getDaoSession().getOTAVersionBeanDao();
    }
    public static OTAVersionDB getInstance(){
        if(instance == null){
            instance = new OTAVersionDB();
        }
        return instance;
    }

    public OTAVersionBean  getEntityByType(String deiviceType){
        if(TextUtils.isEmpty(deiviceType)||mOTAVersionBeanDao==null){
            return null;
        }
        // detachAll drops the entities greenDAO has cached for this DAO, so the query below builds
        // fresh objects from the table instead of returning an instance a caller may have changed
        // without saving.
        mOTAVersionBeanDao.detachAll();
        QueryBuilder<OTAVersionBean> qb = mOTAVersionBeanDao.queryBuilder();
        List<OTAVersionBean> entityData = qb.where(OTAVersionBeanDao.Properties.DeviceType.eq(deiviceType)).list();
        if(entityData!=null && entityData.size()>0){
            // Only the first row is returned; the query sets no order, so if several rows share
            // the device type, the database decides which one comes first.
            return entityData.get(0);
        }else{
            return null;
        }
    }

    public OTAVersionBean  getEntity(String deiviceType,String versionNo){
        if(TextUtils.isEmpty(deiviceType)||mOTAVersionBeanDao==null){
            return null;
        }
        mOTAVersionBeanDao.detachAll();
        QueryBuilder<OTAVersionBean> qb = mOTAVersionBeanDao.queryBuilder();
        // Both conditions are joined with AND, so a row must match the device type and the version
        // number.
        List<OTAVersionBean> entityData = qb.where(OTAVersionBeanDao.Properties.DeviceType.eq(deiviceType),
                OTAVersionBeanDao.Properties.VersionNo.eq(versionNo)).list();
        if(entityData!=null && entityData.size()>0){
            return entityData.get(0);
        }else{
            return null;
        }
    }


    public OTAVersionBean  getEntityByID(long id){
        mOTAVersionBeanDao.detachAll();
        QueryBuilder<OTAVersionBean> qb = mOTAVersionBeanDao.queryBuilder();
        List<OTAVersionBean> entityData = qb.where(OTAVersionBeanDao.Properties.Id.eq(id)).list();
        if(entityData!=null && entityData.size()>0){
            return entityData.get(0);
        }else{
            return null;
        }
    }
    public int getCountByType(String deiviceType){
        if(TextUtils.isEmpty(deiviceType)||mOTAVersionBeanDao==null){
            return 0;
        }
        mOTAVersionBeanDao.detachAll();
        QueryBuilder<OTAVersionBean> qb = mOTAVersionBeanDao.queryBuilder();
        List<OTAVersionBean> entityData = qb.where(OTAVersionBeanDao.Properties.DeviceType.eq(deiviceType)).list();
        // Counts by loading every matching row and taking the list size; a null result gives 0.
        if(entityData!=null){
            return entityData.size();
        }
        return 0;
    }

    public boolean addOrUpdateEntityByType(OTAVersionBean entity){
        // A bean that carries an id, e.g. 5, overwrites the row with that key; a bean with no id
        // is inserted as a new row. True is returned either way, so a failure reaches the caller
        // only as an exception from the DAO.
        if(entity!=null && entity.getId()!=null){
            mOTAVersionBeanDao.update(entity);
        }else{
            mOTAVersionBeanDao.insert(entity);
        }
        return true;
    }


    public long getIDByType(String deiviceType){
        if(TextUtils.isEmpty(deiviceType)||mOTAVersionBeanDao==null){
            // -1 means no row was found, and is also returned for an empty type or a missing DAO.
            return -1;
        }
        mOTAVersionBeanDao.detachAll();
        QueryBuilder<OTAVersionBean> qb = mOTAVersionBeanDao.queryBuilder();
        List<OTAVersionBean> entityData = qb.where(OTAVersionBeanDao.Properties.DeviceType.eq(deiviceType)).list();
        if(entityData!=null && entityData.size()>0){
            return entityData.get(0).getId();
        }else{
            return -1;
        }
    }

    /**
     * 添加记录
     */
    public void addEntity(OTAVersionBean otaEntity){
        mOTAVersionBeanDao.insert(otaEntity);
    }

    /**
     * 更新记录
     */
    public void updateEntity(OTAVersionBean otaEntity){
        mOTAVersionBeanDao.update(otaEntity);
    }


}
