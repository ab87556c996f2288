/*
 * Holds one page of list results with the same fields as BaseCouserModel except
 * portray_aggregation: datalist holds items of type T, paging the page data, and the rest the
 * grouping data returned alongside. Setters keep the caller's list reference and getters hand it
 * back as is, so changes to a returned list show up in the model, and every field is null until
 * set.
 */
package com.lanmezo.quanchacha.bean.model;

import com.lanmezo.quanchacha.bean.ChangeBean;
import com.lanmezo.quanchacha.bean.other.ProvinceTypeBean;
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.bean.quick.AggsBean;

import java.util.List;

public class BaseListModel<T> {
    private AggsBean aggs;
    private List<ChangeBean> legal_representative;
    private List<TypeBean> group_items;
    private PagingBean paging;
    private List<T> datalist;
    private List<ProvinceTypeBean> provinceGroup;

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

    public List<TypeBean> getGroupItems() {
        return group_items;
    }

    /**
     * Writes group_items, the field getGroupItems reads, even though the two names differ.
     */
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
