/*
 * Shows people search results for the keyword shared by the search screen and, while no keyword is
 * set, a hot-search grid and the user's browse history. initViews builds the adapters and the
 * SearchHelp filter helper, requests hot searches, and loads browse history through getInIt.
 * Keyword events with code 3 lead to initData, which sends the keyword, PAGE and any province or
 * industry filter; searchHumanSearch then fills or extends RenAdapter. The one map field is
 * cleared and refilled by getInIt, initData and getDel, so each request carries only its own keys.
 * Browse history can be deleted after a confirm dialog, and history events with code 4 are stored
 * when their type matches.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.HistoryActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryRenAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.RenAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotRenAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelp;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class PersonnelFragment extends BaseSmartRefreshFragment {
    private SearchHotRenAdapter searchHotAdapter;
    /**
     * Compared with SearchHistoryBean.getType() in handleEvent and passed to SearchHelp, so only
     * history of this type is inserted by this fragment.
     */
    private final int type = 4;
    private RenAdapter renAdapter;
    private TextView tv_enterprise_num;
    private SearchHelp searchHelp;
    /**
     * Null until a filter is confirmed; until then initData adds neither province nor industy
     * keys.
     */
    private SearchFiltrateBean filtrateBean;
    private String keyword;
    private Map<String, Object> map;
    private TextView tv_empty;
    private LinearLayout lin_noSearch;
    private LinearLayout lin_search;
    private LinearLayout ll_type;

    private TextView tv_more;
    private HistoryRenAdapter historyAdapter;
    private LinearLayout ll_history;

    public static PersonnelFragment newInstance(Bundle bundle) {
        PersonnelFragment fragment = new PersonnelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_renyuan;
    }

    @Override
    public void initViews() {
        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(3);

        lin_noSearch = findView(R.id.lin_noSearch);

        lin_noSearch = findView(R.id.lin_noSearch);


        ll_history = findView(R.id.ll_history);
        tv_more = findView(R.id.tv_more);
        // The click is handled in onViewClick, which opens a confirm dialog before anything is
        // deleted.
        findView(R.id.del_history).setOnClickListener(this);

        RecyclerView recycle_history = findView(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        recycle_history.setAdapter(historyAdapter = new HistoryRenAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // A history row opens the person's details using the row's scan_id.
                BrowseBean bean = historyAdapter.getChoseData(pos);
                String scan_id = bean.getScan_id();
                PersonnelDetailsActivity.startDetailsActivity(activity, scan_id);
            }
        }));

        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        // Hot keywords are laid out three to a row.
        recycle_hot.setLayoutManager(new GridLayoutManager(activity, 3));
        recycle_hot.setAdapter(searchHotAdapter = new SearchHotRenAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The keyword is handed to the host, which must be a SearchActivity for the cast
                // to succeed.
                HotSearchBean choseData = searchHotAdapter.getChoseData(pos);
                ((SearchActivity) activity).setKeyword(choseData.getKeyword());
            }
        }));

        lin_search = findView(R.id.lin_search);
        ll_type = findView(R.id.ll_type);
        tv_enterprise_num = findView(R.id.tv_enterprise_num);
        RecyclerView recycle_personnel = findView(R.id.recycle_ren);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity));
        recycle_personnel.setAdapter(renAdapter = new RenAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SearchRenBean choseData = renAdapter.getChoseData(pos);
                PersonnelDetailsActivity.startDetailsActivity(activity, choseData.get_source().getId());
            }

            // therePos indexes the partner list of the row at pos, so a partner tap opens details
            // by that partner's company id and name rather than by the row's own id.
            @Override
            public void onChildListener(int therePos, int pos) {
                SearchRenBean choseData = renAdapter.getChoseData(pos);
                SearchRenBean.SourceBean.PartnerBean partnerBean = choseData.get_source().getPartner().get(therePos);
                startPersonnelDetails(partnerBean.getCompany_id(), partnerBean.getHuman_name());
            }
        }));

        tv_empty = findView(R.id.tv_empty);

        tv_more.setOnClickListener(this);
        searchHelp = new SearchHelp(activity, dbController, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean bean, int pos) {
                filtrateBean = bean;
                Log.e(TAG, "dev---人员----onConfig: " + String.valueOf(filtrateBean)+"\n"+pos);
                // Resetting PAGE makes the filtered results replace the list instead of being
                // appended.
                PAGE = 1;
                initData();
            }
        });
        searchHelp.initView(contView);
        searchHelp.getDbData();

        map = new HashMap<>();
        mPresenter.hotSearchList(1, 12);
        // Loads browse history with itype and flag both "2" at the current PAGE; it must follow
        // the creation of map, which getInIt clears and fills.
        getInIt("2", "2");

    }

    public void getInIt(String itype, String flag) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", itype);
        map.put("flag", flag);
        map.put("page_size", SIZE);
        map.put("page_index", PAGE);
        mPresenter.getBrowselist(map);
    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        searchHotAdapter.setData(body.getData().getRecords());
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // A null list returns early and leaves the history section as it was.
        if (body.getResult().getDataList() == null) {
            return;
        }
        List<BrowseBean> dataList = body.getResult().getDataList();
        if (ToolUtils.isList(dataList)) {
            ll_history.setVisibility(View.VISIBLE);
            // The link to the full history appears only when the returned list has at least 20
            // entries.
            tv_more.setVisibility(dataList.size() >= 20 ? View.VISIBLE : View.GONE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        // An empty but non-null list is still passed on, so the adapter is emptied and the section
        // is hidden.
        historyAdapter.setData(dataList);

    }

    /**
     * PAGE is reset to 1 for each new keyword. An empty keyword only restores the hot-search
     * view, since initData skips the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 3) {
            keyword = event.getData();
            PAGE = 1;
            if (TextUtils.isEmpty(keyword)) {
                setNoRefresh(3);
                lin_noSearch.setVisibility(View.VISIBLE);
                lin_search.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }


            // When the fragment is hidden, no request is sent here; only isFirstLoad is set.
            if (isVisible) {
                initData();
            } else {
                isFirstLoad = true;
            }
        }
    }

    /**
     * ASYNC delivery runs the handler on a background thread, so the database insert stays off the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        if (event.getCode() == 4) {
            SearchHistoryBean bean = event.getData();
            if (bean.getType() == type) {
                searchHelp.insertSearchHistory(bean);
            }
        }
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);

            // Clearing drops keys left by getInIt or getDel, such as user_id, itype or id, which
            // share this map.
            map.clear();
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            map.put("search_key", keyword);
            if (filtrateBean != null) {
                // An empty selection sends no key, so province and industy narrow the search only
                // when something is chosen.
                if (ToolUtils.isList(filtrateBean.getProvince())) {
                    map.put("province", filtrateBean.getProvince());//省份
                }
                if (ToolUtils.isList(filtrateBean.getPrimInduCode())) {
                    map.put("industy", filtrateBean.getPrimInduCode());//行业
                }
            }
            mPresenter.getHumanSearch(map);
        }

    }

    @Override
    public void searchHumanSearch(BaseModel<BaseListModel<SearchRenBean>> body) {
        BaseListModel<SearchRenBean> result = body.getResult();
        PagingBean paging = result.getPaging();
        // Ceiling division: 21 records with a SIZE of 10 gives (21 + 9) / 10 = 3 pages; 0 records
        // gives 0.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        tv_enterprise_num.setText(String.valueOf(result.getPaging().getTotalRecords()));

        List<SearchRenBean> dataList = result.getDataList();
        if (ToolUtils.isList(dataList)) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            // An empty result clears every row and shows the empty label, even when a later page
            // was requested.
            renAdapter.setData(null);
            return;
        }
        // Page 1 replaces the adapter contents; later pages are appended.
        if (PAGE == 1) {
            renAdapter.setData(dataList);
        } else {
            renAdapter.setMoreData(dataList);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);

        switch (v.getId()) {
            case R.id.del_history:
                // Only the confirm callback calls getDel, with the ids currently selected in the
                // history adapter.
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史",
                        "确定要删除浏览历史？", "取消", "删除",
                        new OnSelectListenerImpl() {
                            @Override
                            public void onConfig() {
                                getDel(historyAdapter.getSelect());
                            }
                        });
                break;
            case R.id.tv_more:
                // Opens the full history screen with TYPE set to 1.
                startActivity(new Intent(activity, HistoryActivity.class).putExtra(ConantPalmer.TYPE, 1));
                break;
        }
    }

    public void getDel(List<Integer> list) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        // All selected ids go in one request under the single "id" key.
        map.put("id", list);
        mPresenter.getBroDel(map);
    }

    @Override
    public void getBroDel(BaseModel body) {
        // Only a return code equal to "000000" clears the history list; any other code leaves it
        // shown.
        if (body.getRetCode().equals("000000")) {
            historyAdapter.setData(null);
        }
    }
}
