/*
 * Lists the companies a given investor has invested in, with three popup filters for region, main
 * industry and ownership ratio. Picking an option in any popup stores its parameter in a filter
 * field and calls initData, which restarts at page 1 and calls getList. getList sends the filtered
 * investments request, then a second request for the filter options. The reply to that second
 * request rebuilds the three option lists and hands them back to the popups. Tapping a row opens
 * that company's details, and tapping a person goes to startPersonnelDetails.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.LinkedTreeMap;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.company.FilterBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.InvestmentsAbroadAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindows;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvestmentsAbroadFragment extends BaseSmartListFragment {

    private AListPopWindows regionPopWindow;
    private AListPopWindows industryPopWindow;
    private AListPopWindows ratioPopWindow;
    private InvestmentsAbroadAdapter adapter;
    /**
     * The option lists are created empty in initType and are filled only when the filter reply
     * arrives in getInvestmentsFilter.
     */
    private List<TypeBean> cityList;
    private List<TypeBean> categoryList;//主营行业
    private List<TypeBean> ownershipList;//股权占比

    /**
     * Selected filter values: null, or 0 for ratio, means nothing is chosen yet, and each stays
     * set until another option in the same popup is picked.
     */
    private String province;
    private String industrycode;
    private double ratio;
    /**
     * Investor id, read again from the arguments on every initData call.
     */
    private long id;

    public static InvestmentsAbroadFragment newInstance(Bundle args) {
        InvestmentsAbroadFragment fragment = new InvestmentsAbroadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_investments_abroad;
    }

    @Override
    public void initViews() {
        findRefresh();
        setNoRefresh(1);
        initType();
    }

    private void initType() {
        cityList = new ArrayList<>();
        categoryList = new ArrayList<>();
        ownershipList = new ArrayList<>();

        // The popups are built over the still-empty lists, so they have no options until the first
        // filter reply.
        regionPopWindow = new AListPopWindows(activity, cityList, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean result) {
                province = result.getParameter();
                initData();
            }
        });
        regionPopWindow.setView(contView, 1);

        industryPopWindow = new AListPopWindows(activity, categoryList, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean result) {
                industrycode = result.getParameter();
                initData();
            }
        });
        industryPopWindow.setView(contView, 2);

        ratioPopWindow = new AListPopWindows(activity, ownershipList, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean result) {
                // Throws NumberFormatException if a ratio option's parameter is not numeric.
                ratio = Double.parseDouble(result.getParameter());
                initData();
            }
        });
        ratioPopWindow.setView(contView, 3);
    }

    @Override
    protected void getList() {
        // Province and industry code are added even while null, since ArrayMap accepts null
        // values.
        Map<String, Object> map = new ArrayMap<>();
        map.put("investor_id", id);
        map.put("investor_type", 1);
        map.put("base", province);
        map.put("category_code", industrycode);
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        // Zero is the field's default, so it stands for no ratio filter and the key is left out.
        if (ratio != 0) {
            map.put("ratio", ratio);
        }
        mPresenter.getInvestments(map);
        // The same map is cleared and refilled with only the investor id and type, so the filter
        // options do not depend on the current selections.
        map.clear();
        map.put("investor_id", id);
        map.put("investor_type", 1);
        mPresenter.getInvestmentsFilter(map);
    }

    @Override
    public void initData() {
        id = getArguments().getLong(ConantPalmer.ID);
        // Resetting to page 1 makes every filter change restart the list from its first page.
        PAGE = 1;
        getList();
    }

    @Override
    public void getInvestmentsFilter(BaseModel<FilterBean> result) {
        FilterBean bean = result.getResult();
        // Clearing before refilling keeps options from piling up, because a filter request goes
        // out on each getList call.
        cityList.clear();
        categoryList.clear();
        ownershipList.clear();
        List<FilterBean.BaseFilterBean> baseList = bean.getBase_filter();
        for (FilterBean.BaseFilterBean baseBean : baseList) {
            cityList.add(new TypeBean(baseBean.getTag(), baseBean.getValue()));
        }
        regionPopWindow.setData(cityList);
        List<FilterBean.CategoryFilterBean> categoryFilters = bean.getCategory_filter();
        for (FilterBean.CategoryFilterBean categoryBean : categoryFilters) {
            Object tag = categoryBean.getTag();
            // A category tag arrives either as a plain string or, when the JSON holds an object,
            // as a Gson LinkedTreeMap, whose cate1 entry then becomes the label.
            if (tag instanceof String) {
                categoryList.add(new TypeBean((String) tag, categoryBean.getValue()));
            } else {
                LinkedTreeMap<String, String> linkedTreeMap = (LinkedTreeMap<String, String>) categoryBean.getTag();
                categoryList.add(new TypeBean(linkedTreeMap.get("cate1"), categoryBean.getValue()));
            }
        }
        industryPopWindow.setData(categoryList);
        List<FilterBean.RatioFilterBean> ratioList = bean.getRatio_filter();
        for (FilterBean.RatioFilterBean ratioBean : ratioList) {
            ownershipList.add(new TypeBean(ratioBean.getTag(), ratioBean.getValue()));
        }
        ratioPopWindow.setData(ownershipList);
    }

    @Override
    public void getInvestments(BaseModel<BaseListModel<CompanyBean>> result) {
        BaseListModel<CompanyBean> baseListModel = result.getResult();
        // The page's data list goes straight to the adapter rather than through showListData as in
        // the sibling fragments.
        adapter.setData(baseListModel.getDataList());
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new InvestmentsAbroadAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Looks up the tapped row by position and opens company details with its company
                // id.
                CompanyBean item = adapter.getChoseData(position);
                CompanyDetailsActivity.startDetailsActivity(activity, item.getCompany_id());
            }

            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
