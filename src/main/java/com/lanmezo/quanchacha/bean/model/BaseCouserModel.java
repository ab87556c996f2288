/*
 * Holds one page of list results together with the grouping data returned with it: datalist
 * carries the items, paging the page data, and the other five fields the aggregation and group
 * lists. Accessors store and return references with no copying or checks, so every field stays
 * null until set, and a list taken from a getter is the same object the model holds.
 */
package com.lanmezo.quanchacha.bean.model;

import com.lanmezo.quanchacha.bean.ChangeBean;
import com.lanmezo.quanchacha.bean.other.ProvinceTypeBean;
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.bean.quick.AggsBean;

import java.util.List;

public class BaseCouserModel<T> {
    private AggsBean aggs;
    private List<ChangeBean> legal_representative;
    private List<TypeBean> group_items;
    private PagingBean paging;
    /**
     * T is the element type, so each entry of datalist is a T.
     */
    private List<T> datalist;
    private List<String> portray_aggregation;
    private List<ProvinceTypeBean> provinceGroup;

    public List<String> getPortray_aggregation() {
        return portray_aggregation;
    }

    public void setPortray_aggregation(List<String> portray_aggregation) {
        this.portray_aggregation = portray_aggregation;
    }

    public List<ProvinceTypeBean> getProvinceGroup() {
        return provinceGroup;
    }

    public void setProvinceGroup(List<ProvinceTypeBean> provinceGroup) {
        this.provinceGroup = provinceGroup;
    }

    public AggsBean getAggs() {
        return aggs;
    }

    public void setAggs(AggsBean aggs) {
        this.aggs = aggs;
    }

    public List<ChangeBean> getLegal_representative() {
        return legal_representative;
    }

    public void setLegal_representative(List<ChangeBean> legal_representative) {
        this.legal_representative = legal_representative;
    }

    /**
     * The accessor names differ from the fields (getGroupItems for group_items, getDataList for
     * datalist), so anything that binds by field name and anything that binds by accessor name see
     * different property names.
     */
    public List<TypeBean> getGroupItems() {
        return group_items;
    }

    public void setGroupItems(List<TypeBean> groupItems) {
        group_items = groupItems;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public List<T> getDataList() {
        return datalist;
    }

    public void setDataList(List<T> dataList) {
        datalist = dataList;
    }
}
