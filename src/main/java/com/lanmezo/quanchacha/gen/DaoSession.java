/*
 * Builds the set of data-access objects that share one database connection. It handles three
 * entity tables. For each one, it takes that DAO's config from the supplied map, clones it, and
 * gives the clone an identity cache of the requested type. It then builds the DAO on that copy
 * with this session and registers the DAO under its entity class. The getters always hand back
 * those same three instances, and clear() empties only the caches.
 */
package com.lanmezo.quanchacha.gen;

import com.lanmezo.quanchacha.bean.sales.SalesSaveBean;
import com.lanmezo.quanchacha.bean.search.AdvancedSearchDataSaveBean;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig salesSaveBeanDaoConfig;
    private final DaoConfig advancedSearchDataSaveBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    private final SalesSaveBeanDao salesSaveBeanDao;
    private final AdvancedSearchDataSaveBeanDao advancedSearchDataSaveBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity cache instead of changing the shared
        // config in the map. If the map has no entry for the DAO class, get yields null and the
        // clone call throws NullPointerException.
        salesSaveBeanDaoConfig = daoConfigMap.get(SalesSaveBeanDao.class).clone();
        salesSaveBeanDaoConfig.initIdentityScope(type);

        advancedSearchDataSaveBeanDaoConfig = daoConfigMap.get(AdvancedSearchDataSaveBeanDao.class).clone();
        advancedSearchDataSaveBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all three configs have their identity scopes, and each DAO
        // keeps a reference to this session.
        salesSaveBeanDao = new SalesSaveBeanDao(salesSaveBeanDaoConfig, this);
        advancedSearchDataSaveBeanDao = new AdvancedSearchDataSaveBeanDao(advancedSearchDataSaveBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        // Registering maps the entity class to its DAO, so the session's generic operations can
        // find the right DAO from an entity's class.
        registerDao(SalesSaveBean.class, salesSaveBeanDao);
        registerDao(AdvancedSearchDataSaveBean.class, advancedSearchDataSaveBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }
    
    /**
     * Empties the cached entity objects of all three tables without touching stored rows, so later
     * loads build fresh objects from the database.
     */
    public void clear() {
        salesSaveBeanDaoConfig.clearIdentityScope();
        advancedSearchDataSaveBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
    }

    public SalesSaveBeanDao getSalesSaveBeanDao() {
        return salesSaveBeanDao;
    }

    public AdvancedSearchDataSaveBeanDao getAdvancedSearchDataSaveBeanDao() {
        return advancedSearchDataSaveBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}
