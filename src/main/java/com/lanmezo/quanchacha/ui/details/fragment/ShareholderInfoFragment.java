/*
 * Lists a company's shareholders, filtered by two popups for shareholder type and holding ratio.
 * Each popup stores its chosen id in a field and calls getList. getList rebuilds the shared
 * request map from companyId and both filters and asks the presenter, and the response goes to
 * showListData. Tapping a row opens person or company details depending on the investor type.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.personne.ShareholderBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.ShareholderAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindow;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 公司详情子中的股东
 */
public class ShareholderInfoFragment extends BaseSmartListFragment {

    /**
     * Read from the arguments in initData; it stays 0 when there are none.
     */
    private long companyId;
    private Map<String, Object> map;
    /**
     * Defaults to "0" and is always sent, converted to an int by ToolUtils.getIntValue.
     */
    private String shareHolderType = "0";
    private ShareholderAdapter adapter;
    /**
     * Null until the ratio popup is used; while empty, the ratio key is left out of the request.
     */
    private String ratio;

    public static ShareholderInfoFragment newInstance(Bundle args) {
        ShareholderInfoFragment fragment = new ShareholderInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shareholder_info;
    }

    @Override
    public void initViews() {
        findRefresh();
        setNoRefresh(1);
        // 股东类型
        AListPopWindow shareholderTypePopWindow=new AListPopWindow(activity, "shareholderType", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType item) {
                shareHolderType = item.getId();
                getList();
            }
        });
        shareholderTypePopWindow.setView(contView,1);
        // 持股比例
        AListPopWindow ratioPopWindow=new AListPopWindow(activity, "shareholderShare", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType item) {
                ratio = item.getId();
                getList();
            }
        });
        ratioPopWindow.setView(contView,2);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            companyId = arguments.getLong(ConantPalmer.ID);
        }

        // getList clears this map first, so it must exist before the first call.
        map = new HashMap<>();
        getList();
    }

    @Override
    protected void getList() {
        // Clearing drops any earlier ratio. For example, with ratio null and type "0", the request
        // holds only company_id and shareHolderType 0.
        map.clear();
        map.put("company_id", companyId);
        if (!TextUtils.isEmpty(ratio)) map.put("ratio", ToolUtils.getIntValue(ratio));
        map.put("shareHolderType", ToolUtils.getIntValue(shareHolderType));
        mPresenter.getShareholderList(map);
    }

    @Override
    public void getShareholderList(BaseModel<BaseListModel<ShareholderBean>> body) {
        // PAGE is set back to 1 on each response, before the list is shown.
        PAGE = 1;
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new ShareholderAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                ShareholderBean choseData = adapter.getChoseData(pos);
                // investor_type 1 opens personnel details with the row's company_id and
                // investor_name. Any other value opens company details for investor_id converted
                // to a long.
                if (choseData.getInvestor_type()==1){
                    startPersonnelDetails(choseData.getCompany_id(), choseData.getInvestor_name());
                }else{
                    CompanyDetailsActivity.startDetailsActivity(activity,ToolUtils.getLongValue(choseData.getInvestor_id()));
                }
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
