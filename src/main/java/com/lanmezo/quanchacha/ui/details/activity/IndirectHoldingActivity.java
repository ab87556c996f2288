/*
 * Lists companies that one investor holds indirectly, with an optional minimum-share filter.
 * getData reads the investor id from the intent and calls getLists, which builds the request map
 * and asks the presenter. The presenter answers through getIndirectInvestment, which fills the
 * adapter and sets the empty state. Choosing a filter in the popup stores its threshold in
 * parameter and calls getLists again. Tapping a row opens company details, and the adapter's chose
 * callback opens ControlChainActivity with that row's bean.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.ComControlBean;
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.IndirectHoldingAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindows;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc   : 间接控股
 */
public class IndirectHoldingActivity extends BaseSmartListActivity {

    private IndirectHoldingAdapter adapter;
    /**
     * Threshold text from the filter popup; while it is empty, getLists sends no stock_percentmin,
     * and it starts empty.
     */
    private String parameter = "";
    /**
     * Investor id from the intent, reused by every getLists call.
     */
    private long id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indirect_holding;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("间接控股");
        findRefresh();
        // The first entry is built without a threshold string, and the others carry one, e.g. "25"
        // for 25%以上.
        List<TypeBean> type = new ArrayList<>();
        type.add(new TypeBean("不限"));
        type.add(new TypeBean("5%以上", "5"));
        type.add(new TypeBean("25%以上", "25"));
        type.add(new TypeBean("50%以上", "50"));
        type.add(new TypeBean("90%以上", "90"));
        AListPopWindows typeOne = new AListPopWindows(activity, type, new OnSelectListenerImpl<TypeBean>() {
            @Override
            public void onConfig(TypeBean bean) {
                // Reloads the whole list with the new threshold. getLists sends no page fields, so
                // no page counter needs resetting.
                parameter = bean.getParameter();
                getLists();
            }
        });
        typeOne.setView(inflate, 1);
    }

    @Override
    protected void getData() {
        // If the extra is missing, the id becomes 0 and is still sent as investor_id.
        id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        getLists();
    }

    private void getLists() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("investor_id", id);
        // Investor_type is always 2 for this screen.
        map.put("Investor_type", 2);
        // A threshold is sent only when one is set, converted by ToolUtils.getIntValue. For
        // example, 50%以上 sends stock_percentmin 50, while 不限 leaves the key out.
        if (!TextUtils.isEmpty(parameter)){
            map.put("stock_percentmin", ToolUtils.getIntValue(parameter));
        }
        mPresenter.getIndirectInvestment(map);
    }

    @Override
    public void getIndirectInvestment(BaseModel<ComControlBean> body) {
        // The hand_com list is handed to the adapter as received. setGone gets true exactly when
        // ToolUtils.isList rejects that list.
        List<ComControlBean.ControlComBean> hand_com = body.getResult().getHand_com();
        adapter.setData(hand_com);
        setGone(!ToolUtils.isList(hand_com));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter field is assigned here and the click callbacks read it later, so every tap
        // depends on this assignment having run.
        adapter = new IndirectHoldingAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                ComControlBean.ControlComBean bean = adapter.getChoseData(pos);
                // This local id is the tapped company's id string and hides the investor id field.
                // It is converted to a long for the details screen.
                String id = bean.getId();
                CompanyDetailsActivity.startDetailsActivity(activity,
                        ToolUtils.getLongValue(id));
            }

            @Override
            public void onChoseListener(int pos) {
                ComControlBean.ControlComBean bean = adapter.getChoseData(pos);
                // The whole bean is passed to ControlChainActivity under ConantPalmer.DATA.
                startActivity(new Intent(activity, ControlChainActivity.class).putExtra(ConantPalmer.DATA, bean));
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
