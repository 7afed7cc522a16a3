/*
 * Holds one greenDAO DaoSession over the local cache database for six entity DAOs. init opens the
 * database through an open helper whose onCreate builds the tables and whose onUpgrade drops and
 * rebuilds them. It then registers a DaoConfig for each DAO and wraps them all in a session. init
 * must run before getDaoSession, and each further init call opens a new helper and replaces the
 * session.
 */
package com.milato.hzsmartapp.util;

import android.content.Context;

import com.milato.hzsmartapp.entity.ADEntityDao;
import com.milato.hzsmartapp.entity.ADImageEntityDao;
import com.milato.hzsmartapp.entity.AdvisoryEntityDao;
import com.milato.hzsmartapp.entity.CommunityEntityDao;
import com.milato.hzsmartapp.entity.DaoSession;
import com.milato.hzsmartapp.entity.OTAVersionBeanDao;
import com.milato.hzsmartapp.entity.TopicEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存数据库(greenDAO),在 Application 中 init 一次
 */
public class DBUtil {

    private static final String DB_NAME = "hzsmartapp.db";
    /**
     * Raising this makes onUpgrade drop all six tables, discarding the cached rows, before
     * recreating them.
     */
    private static final int DB_VERSION = 1;

    private static DBUtil instance = null;

    private DaoSession mDaoSession = null;

    public static DBUtil getInstance() {
        // Lazy creation without locking; the instance holds no session until init runs.
        if (instance == null) {
            instance = new DBUtil();
        }
        return instance;
    }

    public void init(Context context) {
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context.getApplicationContext(), DB_NAME, DB_VERSION) {
            @Override
            public void onCreate(Database db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Upgrades do not migrate data: the cache is dropped and rebuilt, and true means a
                // missing table raises no error.
                ADEntityDao.dropTable(db, true);
                ADImageEntityDao.dropTable(db, true);
                AdvisoryEntityDao.dropTable(db, true);
                CommunityEntityDao.dropTable(db, true);
                OTAVersionBeanDao.dropTable(db, true);
                TopicEntityDao.dropTable(db, true);
                createAllTables(db);
            }
        };
        // Opening the writable database here runs onCreate or onUpgrade before any DAO is
        // configured.
        Database db = helper.getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(ADEntityDao.class, new DaoConfig(db, ADEntityDao.class));
        daoConfigMap.put(ADImageEntityDao.class, new DaoConfig(db, ADImageEntityDao.class));
        daoConfigMap.put(AdvisoryEntityDao.class, new DaoConfig(db, AdvisoryEntityDao.class));
        daoConfigMap.put(CommunityEntityDao.class, new DaoConfig(db, CommunityEntityDao.class));
        daoConfigMap.put(OTAVersionBeanDao.class, new DaoConfig(db, OTAVersionBeanDao.class));
        daoConfigMap.put(TopicEntityDao.class, new DaoConfig(db, TopicEntityDao.class));
        // IdentityScopeType.Session makes the session cache entities by key, so loading the same
        // row twice returns the same object.
        mDaoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    private static void createAllTables(Database db) {
        // The true flag makes each create skip a table that already exists.
        ADEntityDao.createTable(db, true);
        ADImageEntityDao.createTable(db, true);
        AdvisoryEntityDao.createTable(db, true);
        CommunityEntityDao.createTable(db, true);
        OTAVersionBeanDao.createTable(db, true);
        TopicEntityDao.createTable(db, true);
    }

    /**
     * init 之前为 null
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
