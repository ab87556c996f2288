/*
 * Wraps a greenDAO session over the SQLite file "alldimensions.db" and exposes the app's saved
 * searches through a lazily created shared instance. The constructor opens a writable database,
 * builds the DaoMaster and session, and caches three DAOs that every other method uses. Keyword
 * search history is stored as many rows filtered by an int type. After a save here, the advanced
 * search and the sales search each hold just one row, replaced on every save.
 */
package com.lanmezo.quanchacha.gen.up;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.quanchacha.bean.sales.SalesSaveBean;
import com.lanmezo.quanchacha.bean.search.AdvancedSearchDataSaveBean;
import com.lanmezo.quanchacha.gen.AdvancedSearchDataSaveBeanDao;
import com.lanmezo.quanchacha.gen.DaoMaster;
import com.lanmezo.quanchacha.gen.DaoSession;
import com.lanmezo.quanchacha.gen.SalesSaveBeanDao;
import com.lanmezo.quanchacha.gen.SearchHistoryBeanDao;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

public class DbController {

    private Context context;
    private static DbController mDbController;
    private MySqlLiteOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SearchHistoryBeanDao searchHistoryBeanDao;
    private AdvancedSearchDataSaveBeanDao advancedSearchDataSaveBeanDao;
    private SalesSaveBeanDao salesSaveBeanDao;


    /**
     * Double-checked locking creates the instance once; later calls ignore their Context and
     * return the first instance.
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * Returns null until the Context overload has run at least once, so callers must initialise
     * through that overload first.
     */
    public static DbController getInstance() {
        return mDbController;
    }

    public DbController(Context context) {
        this.context = context;
        mHelper = new MySqlLiteOpenHelper(context, "alldimensions.db", null);
        // The writable database is opened here, so schema creation or upgrade through
        // MySqlLiteOpenHelper happens during construction rather than on first query.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        searchHistoryBeanDao = mDaoSession.getSearchHistoryBeanDao();
        advancedSearchDataSaveBeanDao = mDaoSession.getAdvancedSearchDataSaveBeanDao();
        salesSaveBeanDao = mDaoSession.getSalesSaveBeanDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        return mHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        return mHelper.getWritableDatabase();
    }

    //插入搜索历史
    public void insertSearchHistory(SearchHistoryBean searchHistoryBean) {
        searchHistoryBeanDao.insert(searchHistoryBean);
    }

    //查询搜索历史
    public List<SearchHistoryBean> querySearchHistory(int type) {
        // Keeps rows whose Type equals the given value and lists the highest Id first; an
        // unmatched type yields whatever empty list the query builder returns.
        List<SearchHistoryBean> searchHistoryBeans = searchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Type.in(type)).orderDesc(SearchHistoryBeanDao.Properties.Id).list();
        return searchHistoryBeans;
    }

    //删除搜索历史
    public void delSearchHistory(SearchHistoryBean bean) {
        searchHistoryBeanDao.delete(bean);
    }

    public void delSearchHistory(int type) {
        // Matching rows are loaded first and then deleted one at a time; an unmatched type deletes
        // nothing.
        List<SearchHistoryBean> searchHistoryBeans = searchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.Type.in(type)).list();
        for (SearchHistoryBean bean : searchHistoryBeans) {
            searchHistoryBeanDao.delete(bean);
        }
    }

    // Only the most recently saved advanced search is kept
    public void insertSearchHistory(AdvancedSearchDataSaveBean saveBean) {
        advancedSearchDataSaveBeanDao.deleteAll();
        advancedSearchDataSaveBeanDao.insert(saveBean);
    }

    /**
     * Clears both single-row tables while leaving the keyword search history untouched.
     */
    public void deleteSearchHistory() {
        advancedSearchDataSaveBeanDao.deleteAll();
        salesSaveBeanDao.deleteAll();
    }

    public AdvancedSearchDataSaveBean queryAdvancedSaveBean() {
        List<AdvancedSearchDataSaveBean> list = advancedSearchDataSaveBeanDao.queryBuilder().list();
        // Returns the first row when ToolUtils.isList accepts the list, otherwise null, for
        // example before anything has been saved.
        if (ToolUtils.isList(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }


    // Only the most recently saved sales search is kept
    public void insertSalesHistory(SalesSaveBean salesSaveBean) {
        salesSaveBeanDao.deleteAll();
        salesSaveBeanDao.insert(salesSaveBean);
    }


    public SalesSaveBean querySalesSaveBean() {
        // Same lookup as for the advanced search: the first stored row, or null.
        List<SalesSaveBean> list = salesSaveBeanDao.queryBuilder().list();
        if (ToolUtils.isList(list)) {
            return list.get(0);
        } else {
            return null;
        }
    }

}
