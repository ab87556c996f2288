/*
 * Maps SalesSaveBean objects to rows of one SQLite table that has an integer key column and ten
 * text columns. The key and three plain strings are stored as they are. Six lists and one filter
 * object are turned into text on write and parsed back on read, each by a converter object nested
 * in the entity class. Four numberings must agree: the Properties ordinals, the CREATE TABLE
 * column order, the statement bind index (ordinal plus one) and the cursor position (offset plus
 * ordinal). Changing any one column means editing all four, including both bindValues overloads
 * and both readEntity methods.
 */
package com.lanmezo.quanchacha.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.sales.SalesFiltrateBean;
import com.lanmezo.quanchacha.bean.sales.SalesSaveBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SALES_SAVE_BEAN".
*/
public class SalesSaveBeanDao extends AbstractDao<SalesSaveBean, Long> {

    /**
     * This name must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "SALES_SAVE_BEAN";

    /**
     * Properties of entity SalesSaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are column ordinal, Java type, entity field name, primary-key
         * flag and column name. Id is the only key, and it is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property StartNum = new Property(2, String.class, "startNum", false, "START_NUM");
        public final static Property EndNum = new Property(3, String.class, "endNum", false, "END_NUM");
        public final static Property WebList = new Property(4, String.class, "webList", false, "WEB_LIST");
        public final static Property RangeList = new Property(5, String.class, "rangeList", false, "RANGE_LIST");
        public final static Property IndustryList = new Property(6, String.class, "industryList", false, "INDUSTRY_LIST");
        public final static Property LabelList = new Property(7, String.class, "labelList", false, "LABEL_LIST");
        public final static Property PersonList = new Property(8, String.class, "personList", false, "PERSON_LIST");
        public final static Property ClientList = new Property(9, String.class, "clientList", false, "CLIENT_LIST");
        /**
         * The declared type is String, not the entity's SalesFiltrateBean type, because the column
         * holds the converter's text form.
         */
        public final static Property SalesFiltrateBean = new Property(10, String.class, "salesFiltrateBean", false, "SALES_FILTRATE_BEAN");
    }

    /**
     * One converter instance per list or object field, created with the DAO and reused for every
     * row it writes or reads.
     */
    private final SalesSaveBean.WebConverter webListConverter = new SalesSaveBean.WebConverter();
    private final SalesSaveBean.RangeConverter rangeListConverter = new SalesSaveBean.RangeConverter();
    private final SalesSaveBean.IndustryConverter industryListConverter = new SalesSaveBean.IndustryConverter();
    private final SalesSaveBean.LabelConverter labelListConverter = new SalesSaveBean.LabelConverter();
    private final SalesSaveBean.PersonConverter personListConverter = new SalesSaveBean.PersonConverter();
    private final SalesSaveBean.ClientConverter clientListConverter = new SalesSaveBean.ClientConverter();
    private final SalesSaveBean.SalesFiltrateConverter salesFiltrateBeanConverter = new SalesSaveBean.SalesFiltrateConverter();

    public SalesSaveBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, so the DAO is tied to the session that owns its config.
     */
    public SalesSaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed: true gives CREATE TABLE IF NOT EXISTS
        // "SALES_SAVE_BEAN", and false gives CREATE TABLE "SALES_SAVE_BEAN".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, and the column order
        // here defines the positions readEntity reads by.
        db.execSQL("CREATE TABLE " + constraint + "\"SALES_SAVE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"START_NUM\" TEXT," + // 2: startNum
                "\"END_NUM\" TEXT," + // 3: endNum
                "\"WEB_LIST\" TEXT," + // 4: webList
                "\"RANGE_LIST\" TEXT," + // 5: rangeList
                "\"INDUSTRY_LIST\" TEXT," + // 6: industryList
                "\"LABEL_LIST\" TEXT," + // 7: labelList
                "\"PERSON_LIST\" TEXT," + // 8: personList
                "\"CLIENT_LIST\" TEXT," + // 9: clientList
                "\"SALES_FILTRATE_BEAN\" TEXT);"); // 10: salesFiltrateBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error. With false, SQLite rejects
        // the statement when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALES_SAVE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SalesSaveBean entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a null field would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite picks the next row id. For example,
        // inserting into a table whose highest id is 6 gives the row id 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        String startNum = entity.getStartNum();
        if (startNum != null) {
            stmt.bindString(3, startNum);
        }
 
        String endNum = entity.getEndNum();
        if (endNum != null) {
            stmt.bindString(4, endNum);
        }
 
        // Only a null list is stored as NULL. An empty list is non-null, so it still goes through
        // the converter and is stored as whatever text that produces.
        List<CommonType> webList = entity.getWebList();
        if (webList != null) {
            stmt.bindString(5, webListConverter.convertToDatabaseValue(webList));
        }
 
        List<CommonType> rangeList = entity.getRangeList();
        if (rangeList != null) {
            stmt.bindString(6, rangeListConverter.convertToDatabaseValue(rangeList));
        }
 
        List<CommonType> industryList = entity.getIndustryList();
        if (industryList != null) {
            stmt.bindString(7, industryListConverter.convertToDatabaseValue(industryList));
        }
 
        List<CommonType> labelList = entity.getLabelList();
        if (labelList != null) {
            stmt.bindString(8, labelListConverter.convertToDatabaseValue(labelList));
        }
 
        List<CommonType> personList = entity.getPersonList();
        if (personList != null) {
            stmt.bindString(9, personListConverter.convertToDatabaseValue(personList));
        }
 
        List<CommonType> clientList = entity.getClientList();
        if (clientList != null) {
            stmt.bindString(10, clientListConverter.convertToDatabaseValue(clientList));
        }
 
        // Index 11 is ordinal 10 plus one, because SQL statement parameters start at 1.
        SalesFiltrateBean salesFiltrateBean = entity.getSalesFiltrateBean();
        if (salesFiltrateBean != null) {
            stmt.bindString(11, salesFiltrateBeanConverter.convertToDatabaseValue(salesFiltrateBean));
        }
    }

    /**
     * Same binding for Android's own statement type. The two overloads must bind identical indexes
     * and values, or rows would differ depending on which statement path writes them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SalesSaveBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        String startNum = entity.getStartNum();
        if (startNum != null) {
            stmt.bindString(3, startNum);
        }
 
        String endNum = entity.getEndNum();
        if (endNum != null) {
            stmt.bindString(4, endNum);
        }
 
        List<CommonType> webList = entity.getWebList();
        if (webList != null) {
            stmt.bindString(5, webListConverter.convertToDatabaseValue(webList));
        }
 
        List<CommonType> rangeList = entity.getRangeList();
        if (rangeList != null) {
            stmt.bindString(6, rangeListConverter.convertToDatabaseValue(rangeList));
        }
 
        List<CommonType> industryList = entity.getIndustryList();
        if (industryList != null) {
            stmt.bindString(7, industryListConverter.convertToDatabaseValue(industryList));
        }
 
        List<CommonType> labelList = entity.getLabelList();
        if (labelList != null) {
            stmt.bindString(8, labelListConverter.convertToDatabaseValue(labelList));
        }
 
        List<CommonType> personList = entity.getPersonList();
        if (personList != null) {
            stmt.bindString(9, personListConverter.convertToDatabaseValue(personList));
        }
 
        List<CommonType> clientList = entity.getClientList();
        if (clientList != null) {
            stmt.bindString(10, clientListConverter.convertToDatabaseValue(clientList));
        }
 
        SalesFiltrateBean salesFiltrateBean = entity.getSalesFiltrateBean();
        if (salesFiltrateBean != null) {
            stmt.bindString(11, salesFiltrateBeanConverter.convertToDatabaseValue(salesFiltrateBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. Plain queries pass 0, so the key
        // is column 0; joined queries pass a larger start.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SalesSaveBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the SalesSaveBean constructor's parameter order. A NULL column
        // gives a null field without calling the converter. With offset 3, for example, keyword
        // comes from column 4 and the filter object from column 13.
        SalesSaveBean entity = new SalesSaveBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // startNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // endNum
            cursor.isNull(offset + 4) ? null : webListConverter.convertToEntityProperty(cursor.getString(offset + 4)), // webList
            cursor.isNull(offset + 5) ? null : rangeListConverter.convertToEntityProperty(cursor.getString(offset + 5)), // rangeList
            cursor.isNull(offset + 6) ? null : industryListConverter.convertToEntityProperty(cursor.getString(offset + 6)), // industryList
            cursor.isNull(offset + 7) ? null : labelListConverter.convertToEntityProperty(cursor.getString(offset + 7)), // labelList
            cursor.isNull(offset + 8) ? null : personListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // personList
            cursor.isNull(offset + 9) ? null : clientListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // clientList
            cursor.isNull(offset + 10) ? null : salesFiltrateBeanConverter.convertToEntityProperty(cursor.getString(offset + 10)) // salesFiltrateBean
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SalesSaveBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStartNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWebList(cursor.isNull(offset + 4) ? null : webListConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setRangeList(cursor.isNull(offset + 5) ? null : rangeListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setIndustryList(cursor.isNull(offset + 6) ? null : industryListConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setLabelList(cursor.isNull(offset + 7) ? null : labelListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setPersonList(cursor.isNull(offset + 8) ? null : personListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setClientList(cursor.isNull(offset + 9) ? null : clientListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setSalesFiltrateBean(cursor.isNull(offset + 10) ? null : salesFiltrateBeanConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SalesSaveBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SalesSaveBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SalesSaveBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
