/*
 * Maps AdvancedSearchDataSaveBean objects to rows of one SQLite table for greenDAO. Plain string
 * fields go into TEXT columns as they are. List fields and the SearchModel are turned into JSON by
 * Gson on write (values, then bindValues) and parsed back with matching types in readEntity. The
 * column order is fixed in four places that must agree: the Properties ordinals, the CREATE TABLE
 * statement, the values array and the readEntity offsets. The _id column is the SQLite row id and
 * is copied back into the entity after insert.
 */
package com.lanmezo.quanchacha.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.bean.search.AdvancedSearchDataSaveBean;
import com.lanmezo.quanchacha.bean.search.SearchModel;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ADVANCED_SEARCH_DATA_SAVE_BEAN".
 * Lists and the SearchModel are stored as JSON text (Gson) and read back with the same types.
*/
public class AdvancedSearchDataSaveBeanDao extends AbstractDao<AdvancedSearchDataSaveBean, Long> {

    public static final String TABLENAME = "ADVANCED_SEARCH_DATA_SAVE_BEAN";

    /**
     * Properties of entity AdvancedSearchDataSaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id key. Each ordinal is also the index in values() and the cursor
         * offset in readEntity, so a new column must be added at the same position in all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Industry = new Property(2, String.class, "industry", false, "INDUSTRY");
        public final static Property IndustryJsonList = new Property(3, String.class, "industryJsonList", false, "INDUSTRY_JSON_LIST");
        public final static Property Address = new Property(4, String.class, "address", false, "ADDRESS");
        public final static Property CityList = new Property(5, String.class, "cityList", false, "CITY_LIST");
        public final static Property MinYear = new Property(6, String.class, "minYear", false, "MIN_YEAR");
        public final static Property MaxYear = new Property(7, String.class, "maxYear", false, "MAX_YEAR");
        public final static Property MinPrice = new Property(8, String.class, "minPrice", false, "MIN_PRICE");
        public final static Property MaxPrice = new Property(9, String.class, "maxPrice", false, "MAX_PRICE");
        public final static Property MinPerson = new Property(10, String.class, "minPerson", false, "MIN_PERSON");
        public final static Property MaxPerson = new Property(11, String.class, "maxPerson", false, "MAX_PERSON");
        public final static Property AgeLimitList_high = new Property(12, String.class, "ageLimitList_high", false, "AGE_LIMIT_LIST_HIGH");
        public final static Property ScopeList_high = new Property(13, String.class, "scopeList_high", false, "SCOPE_LIST_HIGH");
        public final static Property RegisterList_high = new Property(14, String.class, "registerList_high", false, "REGISTER_LIST_HIGH");
        public final static Property RegisteredCapitalList_high = new Property(15, String.class, "registeredCapitalList_high", false, "REGISTERED_CAPITAL_LIST_HIGH");
        public final static Property CapitalTypeList_high = new Property(16, String.class, "capitalTypeList_high", false, "CAPITAL_TYPE_LIST_HIGH");
        public final static Property EnterpriseList_high = new Property(17, String.class, "enterpriseList_high", false, "ENTERPRISE_LIST_HIGH");
        public final static Property OrganizationList_high = new Property(18, String.class, "organizationList_high", false, "ORGANIZATION_LIST_HIGH");
        public final static Property ContributorsList_high = new Property(19, String.class, "contributorsList_high", false, "CONTRIBUTORS_LIST_HIGH");
        public final static Property AdvancedDataList_high = new Property(20, String.class, "advancedDataList_high", false, "ADVANCED_DATA_LIST_HIGH");
        public final static Property AdvancedDataSingleList_high = new Property(21, String.class, "advancedDataSingleList_high", false, "ADVANCED_DATA_SINGLE_LIST_HIGH");
        public final static Property SearchModel = new Property(22, String.class, "searchModel", false, "SEARCH_MODEL");
    }

    /**
     * One Gson instance, shared by every read and write of this DAO.
     */
    private static final Gson GSON = new Gson();
    /**
     * Generic list types for Gson: with a plain List.class the element type would be lost and
     * items would not come back as the bean classes. All ten *_high columns share ADVANCED_LIST.
     */
    private static final Type INDUSTRY_LIST = new TypeToken<List<IndustryJsonBean>>() {}.getType();
    private static final Type CITY_LIST = new TypeToken<List<CityJsonBean>>() {}.getType();
    private static final Type ADVANCED_LIST = new TypeToken<List<AdvancedBean>>() {}.getType();

    public AdvancedSearchDataSaveBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AdvancedSearchDataSaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is, which MySqlLiteOpenHelper
        // relies on during upgrades; with false the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVANCED_SEARCH_DATA_SAVE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"KEYWORD\" TEXT," +
                "\"INDUSTRY\" TEXT," +
                "\"INDUSTRY_JSON_LIST\" TEXT," +
                "\"ADDRESS\" TEXT," +
                "\"CITY_LIST\" TEXT," +
                "\"MIN_YEAR\" TEXT," +
                "\"MAX_YEAR\" TEXT," +
                "\"MIN_PRICE\" TEXT," +
                "\"MAX_PRICE\" TEXT," +
                "\"MIN_PERSON\" TEXT," +
                "\"MAX_PERSON\" TEXT," +
                "\"AGE_LIMIT_LIST_HIGH\" TEXT," +
                "\"SCOPE_LIST_HIGH\" TEXT," +
                "\"REGISTER_LIST_HIGH\" TEXT," +
                "\"REGISTERED_CAPITAL_LIST_HIGH\" TEXT," +
                "\"CAPITAL_TYPE_LIST_HIGH\" TEXT," +
                "\"ENTERPRISE_LIST_HIGH\" TEXT," +
                "\"ORGANIZATION_LIST_HIGH\" TEXT," +
                "\"CONTRIBUTORS_LIST_HIGH\" TEXT," +
                "\"ADVANCED_DATA_LIST_HIGH\" TEXT," +
                "\"ADVANCED_DATA_SINGLE_LIST_HIGH\" TEXT," +
                "\"SEARCH_MODEL\" TEXT);");
    }

    /**
     * Null stays null, so the column is stored as NULL rather than the JSON text "null". An empty
     * list becomes "[]" and reads back as an empty list.
     */
    private static String toJson(Object value) {
        return value == null ? null : GSON.toJson(value);
    }

    /**
     * Column values in column order; a null value stays unbound (NULL).
     */
    private Object[] values(AdvancedSearchDataSaveBean entity) {
        // Worked example: for id null, keyword "abc" and an empty cityList, slot 0 is null and
        // stays unbound, so AUTOINCREMENT picks the id. Slot 1 is "abc" and slot 5 is "[]". Every
        // slot except the id holds a String or null, which bindValues depends on.
        return new Object[]{
                entity.getId(),
                entity.getKeyword(),
                entity.getIndustry(),
                toJson(entity.getIndustryJsonList()),
                entity.getAddress(),
                toJson(entity.getCityList()),
                entity.getMinYear(),
                entity.getMaxYear(),
                entity.getMinPrice(),
                entity.getMaxPrice(),
                entity.getMinPerson(),
                entity.getMaxPerson(),
                toJson(entity.getAgeLimitList_high()),
                toJson(entity.getScopeList_high()),
                toJson(entity.getRegisterList_high()),
                toJson(entity.getRegisteredCapitalList_high()),
                toJson(entity.getCapitalTypeList_high()),
                toJson(entity.getEnterpriseList_high()),
                toJson(entity.getOrganizationList_high()),
                toJson(entity.getContributorsList_high()),
                toJson(entity.getAdvancedDataList_high()),
                toJson(entity.getAdvancedDataSingleList_high()),
                toJson(entity.getSearchModel())
        };
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvancedSearchDataSaveBean entity) {
        // The statement is reused across entities, so old bindings must be cleared; otherwise a
        // null field would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();
        Object[] values = values(entity);
        // Statement parameters start at 1, so values[i] goes to parameter i + 1; for example
        // CITY_LIST at index 5 binds to parameter 6.
        for (int i = 0; i < values.length; i++) {
            // Only the id is a Long, and every other non-null slot is cast to String, so a new
            // non-String field has to be converted in values() first.
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvancedSearchDataSaveBean entity) {
        // Binds exactly like the DatabaseStatement overload above; the two must stay identical
        // because either one may be used, depending on the statement type.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset + 0 is the _id column; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdvancedSearchDataSaveBean readEntity(Cursor cursor, int offset) {
        AdvancedSearchDataSaveBean entity = new AdvancedSearchDataSaveBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /**
     * offset is where this entity's first column sits in the cursor, and field k is read at offset
     * + k.
     */
    @Override
    public void readEntity(Cursor cursor, AdvancedSearchDataSaveBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // getString returns null for a NULL column, so plain text fields come back as null without
        // an isNull check.
        entity.setKeyword(cursor.getString(offset + 1));
        entity.setIndustry(cursor.getString(offset + 2));
        // Gson.fromJson returns null for a null string, so a NULL list column yields a null list,
        // while a stored "[]" yields an empty list.
        entity.setIndustryJsonList(GSON.fromJson(cursor.getString(offset + 3), INDUSTRY_LIST));
        entity.setAddress(cursor.getString(offset + 4));
        entity.setCityList(GSON.fromJson(cursor.getString(offset + 5), CITY_LIST));
        entity.setMinYear(cursor.getString(offset + 6));
        entity.setMaxYear(cursor.getString(offset + 7));
        entity.setMinPrice(cursor.getString(offset + 8));
        entity.setMaxPrice(cursor.getString(offset + 9));
        entity.setMinPerson(cursor.getString(offset + 10));
        entity.setMaxPerson(cursor.getString(offset + 11));
        // All ten *_high columns are parsed with the same List<AdvancedBean> type.
        entity.setAgeLimitList_high(GSON.fromJson(cursor.getString(offset + 12), ADVANCED_LIST));
        entity.setScopeList_high(GSON.fromJson(cursor.getString(offset + 13), ADVANCED_LIST));
        entity.setRegisterList_high(GSON.fromJson(cursor.getString(offset + 14), ADVANCED_LIST));
        entity.setRegisteredCapitalList_high(GSON.fromJson(cursor.getString(offset + 15), ADVANCED_LIST));
        entity.setCapitalTypeList_high(GSON.fromJson(cursor.getString(offset + 16), ADVANCED_LIST));
        entity.setEnterpriseList_high(GSON.fromJson(cursor.getString(offset + 17), ADVANCED_LIST));
        entity.setOrganizationList_high(GSON.fromJson(cursor.getString(offset + 18), ADVANCED_LIST));
        entity.setContributorsList_high(GSON.fromJson(cursor.getString(offset + 19), ADVANCED_LIST));
        entity.setAdvancedDataList_high(GSON.fromJson(cursor.getString(offset + 20), ADVANCED_LIST));
        entity.setAdvancedDataSingleList_high(GSON.fromJson(cursor.getString(offset + 21), ADVANCED_LIST));
        // SearchModel is a single object, so its class is enough for Gson and no TypeToken is
        // needed.
        entity.setSearchModel(GSON.fromJson(cursor.getString(offset + 22), SearchModel.class));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdvancedSearchDataSaveBean entity, long rowId) {
        // The insert's row id equals _id because _id is the INTEGER PRIMARY KEY; storing it in the
        // entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdvancedSearchDataSaveBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvancedSearchDataSaveBean entity) {
        // An entity whose id is still null has not been inserted, so it counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows of this entity in place.
        return true;
    }
    
}
