/*
 * Lists a company's key personnel. getData reads the company id and asks the presenter for the
 * staff in one request that has no page arguments. getCompanystaff hands the result to
 * showListData. Tapping a person opens personnel details using the company id and that person's
 * name.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.personne.PersonnelBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.adapter.KeyPersonnelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

/**
 * desc   : 主要人员
 */
public class KeyPersonnelActivity extends BaseSmartListActivity {

    private KeyPersonnelAdapter adapter;
    /**
     * Company id from the intent; the row click reuses it as well as the initial request.
     */
    private long id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_personnel;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("主要人员");
        findRefresh();
        // setNoRefresh(1) is called right after findRefresh, so it acts on the refresh view that
        // findRefresh has just looked up.
        setNoRefresh(1);
    }

    @Override
    protected void getData() {
        // The default is -1 here rather than the 0 used on the sibling screens, and it is sent to
        // the presenter unchanged.
        id = getIntent().getLongExtra(ConantPalmer.ID, -1);
        mPresenter.getCompanystaff(id);
    }

    @Override
    public void getCompanystaff(BaseModel<BaseListModel<PersonnelBean>> body) {
        // The whole list arrives in one response, since no page index is sent.
        showListData(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new KeyPersonnelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                PersonnelBean choseData = adapter.getChoseData(pos);
                // Details are keyed by the company id plus the person's name; no separate person
                // id is passed.
                startPersonnelDetails(id, choseData.getName());
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
