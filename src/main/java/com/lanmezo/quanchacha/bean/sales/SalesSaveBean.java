/*
 * Holds one saved sales search: an id, a keyword, start and end numbers kept as strings, six lists
 * of CommonType choices and a SalesFiltrateBean. The nested converters implement greenDAO's
 * PropertyConverter, whose convertToDatabaseValue turns a property into its column value on write
 * and whose convertToEntityProperty turns it back on read. Each converter does this with Gson, so
 * the lists and the filter are stored as JSON text.
 */
package com.lanmezo.quanchacha.bean.sales;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanmezo.quanchacha.bean.other.CommonType;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * <p>说明: 存储的实体类</p>
 */
public class SalesSaveBean {
    /**
     * A Long rather than a long, so it can be null, as it is after the no-argument constructor.
     */
    private Long id;
    private String keyword; //关键字
    /**
     * Held as text, and compared as strings "10" orders before "9", so numeric checks on startNum
     * and endNum need parsing first.
     */
    private String startNum; // 开始数量
    private String endNum; // 结束数量
    // 网站信息
    private List<CommonType> webList;
    private List<CommonType> rangeList;
    // 行业
    private List<CommonType> industryList;
    // 标签
    private List<CommonType> labelList;
    // 联系人
    private List<CommonType> personList;
    // 相似客户
    private List<CommonType> clientList;
    // 过滤条件
    private SalesFiltrateBean salesFiltrateBean;

    /**
     * Assigns each argument to the field of the same name in the listed order. Because several
     * arguments share the type List<CommonType>, swapping two of them still compiles but puts the
     * data in the wrong fields.
     */
    public SalesSaveBean(Long id, String keyword, String startNum, String endNum,
            List<CommonType> webList, List<CommonType> rangeList, List<CommonType> industryList, List<CommonType> labelList, List<CommonType> personList, List<CommonType> clientList, SalesFiltrateBean salesFiltrateBean) {
        this.id = id;
        this.keyword = keyword;
        this.startNum = startNum;
        this.endNum = endNum;
        this.webList = webList;
        this.rangeList = rangeList;
        this.industryList = industryList;
        this.labelList = labelList;
        this.personList = personList;
        this.clientList = clientList;
        this.salesFiltrateBean = salesFiltrateBean;
    }

    /**
     * Leaves every field null; the setters fill them afterwards.
     */
    public SalesSaveBean() {
    }

    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Converts a List<CommonType> to and from a JSON string. Its bodies are identical to those of
     * IndustryConverter, LabelConverter, PersonConverter, ClientConverter and WebConverter, so all
     * of them convert the same way and differ only by name.
     */
    public static class RangeConverter implements PropertyConverter<List<CommonType>, String> {
        @Override
        public List<CommonType> convertToEntityProperty(String databaseValue) {
            // The anonymous TypeToken subclass keeps the element type List<CommonType> at runtime.
            // Passing List.class instead would give a list of Gson's generic maps, and reading an
            // element as CommonType would then throw ClassCastException. A null column value gives
            // back null.
            return new Gson().fromJson(databaseValue, new TypeToken<List<CommonType>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CommonType> entityProperty) {
            // Builds a new Gson for each call, so calls share no state. A null list is written as
            // the text null, which the read side turns back into null.
            return new Gson().toJson(entityProperty);
        }
    }

    // 行业
    public static class IndustryConverter implements PropertyConverter<List<CommonType>, String> {
        @Override
        public List<CommonType> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<CommonType>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CommonType> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    // 标签
    public static class LabelConverter implements PropertyConverter<List<CommonType>, String> {
        @Override
        public List<CommonType> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<CommonType>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CommonType> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    // 联系人
    public static class PersonConverter implements PropertyConverter<List<CommonType>, String> {
        @Override
        public List<CommonType> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<CommonType>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CommonType> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    // 相似客户
    public static class ClientConverter implements PropertyConverter<List<CommonType>, String> {
        @Override
        public List<CommonType> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<CommonType>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CommonType> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    // 过滤条件
    public static class SalesFiltrateConverter implements PropertyConverter<SalesFiltrateBean, String> {
        @Override
        public SalesFiltrateBean convertToEntityProperty(String databaseValue) {
            // A Class is enough here because SalesFiltrateBean is not generic; Gson reads the
            // element types of its List<String> fields from their declarations, and keys missing
            // from the stored text leave those fields null.
            return new Gson().fromJson(databaseValue, SalesFiltrateBean.class);
        }

        @Override
        public String convertToDatabaseValue(SalesFiltrateBean entityProperty) {
            // Gson writes each non-null field under its field name, so the stored JSON follows
            // SalesFiltrateBean's field names.
            return new Gson().toJson(entityProperty);
        }
    }

    // 网站信息
    public static class WebConverter implements PropertyConverter<List<CommonType>, String> {
        @Override
        public List<CommonType> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<CommonType>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<CommonType> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    public SalesFiltrateBean getSalesFiltrateBean() {
        return this.salesFiltrateBean;
    }


    public void setSalesFiltrateBean(SalesFiltrateBean salesFiltrateBean) {
        this.salesFiltrateBean = salesFiltrateBean;
    }

    public String getStartNum() {
        return startNum;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public List<CommonType> getWebList() {
        return webList;
    }

    public void setWebList(List<CommonType> webList) {
        this.webList = webList;
    }

    public List<CommonType> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<CommonType> rangeList) {
        this.rangeList = rangeList;
    }

    public List<CommonType> getIndustryList() {
        return industryList;
    }

    public void setIndustryList(List<CommonType> industryList) {
        this.industryList = industryList;
    }

    public List<CommonType> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<CommonType> labelList) {
        this.labelList = labelList;
    }

    public List<CommonType> getPersonList() {
        return personList;
    }

    public void setPersonList(List<CommonType> personList) {
        this.personList = personList;
    }

    public List<CommonType> getClientList() {
        return clientList;
    }

    public void setClientList(List<CommonType> clientList) {
        this.clientList = clientList;
    }
}
