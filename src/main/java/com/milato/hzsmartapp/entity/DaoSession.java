/*
 * Builds one greenDAO session over a database. It takes the shared per-DAO configurations and
 * gives each of the six DAOs its own cloned config, with an identity scope of the requested type.
 * It then constructs the DAOs bound to this session and registers each one under its entity class.
 * Callers reach a DAO through its getter, or use inherited session methods that look the DAO up by
 * the entity's class. clear() empties the six identity scopes, so a later query reads entities
 * from the database again instead of returning cached instances.
 */
package com.milato.hzsmartapp.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig aDEntityDaoConfig;
    private final DaoConfig aDImageEntityDaoConfig;
    private final DaoConfig advisoryEntityDaoConfig;
    private final DaoConfig communityEntityDaoConfig;
    private final DaoConfig oTAVersionBeanDaoConfig;
    private final DaoConfig topicEntityDaoConfig;

    private final ADEntityDao aDEntityDao;
    private final ADImageEntityDao aDImageEntityDao;
    private final AdvisoryEntityDao advisoryEntityDao;
    private final CommunityEntityDao communityEntityDao;
    private final OTAVersionBeanDao oTAVersionBeanDao;
    private final TopicEntityDao topicEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config held in the shared map
        // and from other sessions. The map must hold an entry for each DAO class used here; an
        // absent entry returns null and the clone call throws NullPointerException.
        aDEntityDaoConfig = daoConfigMap.get(ADEntityDao.class).clone();
        // The type decides whether entities are cached by key; IdentityScopeType.None turns the
        // cache off.
        aDEntityDaoConfig.initIdentityScope(type);

        aDImageEntityDaoConfig = daoConfigMap.get(ADImageEntityDao.class).clone();
        aDImageEntityDaoConfig.initIdentityScope(type);

        advisoryEntityDaoConfig = daoConfigMap.get(AdvisoryEntityDao.class).clone();
        advisoryEntityDaoConfig.initIdentityScope(type);

        communityEntityDaoConfig = daoConfigMap.get(CommunityEntityDao.class).clone();
        communityEntityDaoConfig.initIdentityScope(type);

        oTAVersionBeanDaoConfig = daoConfigMap.get(OTAVersionBeanDao.class).clone();
        oTAVersionBeanDaoConfig.initIdentityScope(type);

        topicEntityDaoConfig = daoConfigMap.get(TopicEntityDao.class).clone();
        topicEntityDaoConfig.initIdentityScope(type);

        // The DAOs are created only after all six configs are cloned and scoped, and each receives
        // this session.
        aDEntityDao = new ADEntityDao(aDEntityDaoConfig, this);
        aDImageEntityDao = new ADImageEntityDao(aDImageEntityDaoConfig, this);
        advisoryEntityDao = new AdvisoryEntityDao(advisoryEntityDaoConfig, this);
        communityEntityDao = new CommunityEntityDao(communityEntityDaoConfig, this);
        oTAVersionBeanDao = new OTAVersionBeanDao(oTAVersionBeanDaoConfig, this);
        topicEntityDao = new TopicEntityDao(topicEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, so inherited calls such as
        // insert(entity) can find the right one; an unregistered class cannot be handled that way.
        registerDao(ADEntity.class, aDEntityDao);
        registerDao(ADImageEntity.class, aDImageEntityDao);
        registerDao(AdvisoryEntity.class, advisoryEntityDao);
        registerDao(CommunityEntity.class, communityEntityDao);
        registerDao(OTAVersionBean.class, oTAVersionBeanDao);
        registerDao(TopicEntity.class, topicEntityDao);
    }
    
    /**
     * Clears only the caches; database rows and the DAO objects stay as they are.
     */
    public void clear() {
        aDEntityDaoConfig.clearIdentityScope();
        aDImageEntityDaoConfig.clearIdentityScope();
        advisoryEntityDaoConfig.clearIdentityScope();
        communityEntityDaoConfig.clearIdentityScope();
        oTAVersionBeanDaoConfig.clearIdentityScope();
        topicEntityDaoConfig.clearIdentityScope();
    }

    public ADEntityDao getADEntityDao() {
        return aDEntityDao;
    }

    public ADImageEntityDao getADImageEntityDao() {
        return aDImageEntityDao;
    }

    public AdvisoryEntityDao getAdvisoryEntityDao() {
        return advisoryEntityDao;
    }

    public CommunityEntityDao getCommunityEntityDao() {
        return communityEntityDao;
    }

    public OTAVersionBeanDao getOTAVersionBeanDao() {
        return oTAVersionBeanDao;
    }

    public TopicEntityDao getTopicEntityDao() {
        return topicEntityDao;
    }

}
