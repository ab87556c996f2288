/*
 * Shows company search results and the screens around them. With no keyword, it shows browse
 * history and hot search terms. When an event with code 3 brings a keyword, initData sends a
 * company advanced search and a people search through mPresenter. When a token is present,
 * advancedSearch then asks getFocus for the user's follows, so followed companies are marked
 * before the list is shown. The export button opens an email dialog for VIP users; other users get
 * a VIP purchase dialog that pays through the Alipay SDK or WXUtils. Much state is held in shared
 * fields: the reused request map, search_key, keyFlags, filtrateBean and the base class's PAGE,
 * SIZE and pages.
 */
package com.lanmezo.quanchacha.ui.search.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.HistoryActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.HistoryAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.QiYeRenAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.SearchHotAdapter;
import com.lanmezo.quanchacha.ui.search.assist.SearchHelp;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CompanyFragment extends BaseSmartRefreshFragment {

    private TextView tv_more,tv_person_num,tv_enterprise_num,tv_empty;
    private LinearLayout ll_type,ll_personnel;
    /**
     * Current page of search results. advancedSearch and getFocus share it so that getFocus can
     * mark follows on the same objects before they reach the adapter.
     */
    private List<SearchBean> dataList;
    private UserBean userBean;
    /**
     * One request map reused by most requests. Each user clears and refills it, except
     * advancedSearch, which adds the follow-query keys on top of what is already there.
     */
    private Map<String, Object> map;
    /**
     * Serves as the event code handleEvents answers for keywords, the search type given to
     * SearchHelp, and the type a SearchHistoryBean must carry to be stored.
     */
    private final int type = 3;
    private QiYeRenAdapter qiYeRenAdapter;
    private CompanyAdapter companyAdapter;
    private SearchHelp searchHelp;
    /**
     * Adapter position of the last follow or unfollow tap. qwdFollowSaveFollow reads it to store
     * the new follow id on that item.
     */
    private int followPos;
    private LinearLayout ll_history,lin_noSearch,lin_search;
    private HistoryAdapter historyAdapter;
    private SearchHotAdapter searchHotAdapter;
    /**
     * Latest keyword from an event with code 3. An empty value keeps the idle history/hot view and
     * makes initData do nothing.
     */
    private String keyword;


    public static CompanyFragment newInstance(Bundle bundle) {
        CompanyFragment fragment = new CompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_qi_ye;
    }

    @Override
    public void initViews() {
        // Starts in the idle state with setNoRefresh(3). initData switches to setNoRefresh(1) once
        // a keyword is searched, and an empty keyword switches back.
        setFresfresh(findView(R.id.refreshLayout));
        setNoRefresh(3);
        lin_noSearch=findView(R.id.lin_noSearch);
        tv_more=findView(R.id.tv_more);
        ll_history=findView(R.id.ll_history);
        findView(R.id.del_history).setOnClickListener(this);
        findView(R.id.tv_export).setOnClickListener(this);
        findView(R.id.tv_export_label).setOnClickListener(this);
        userBean = ConantPalmer.getUserBean();
        RecyclerView recycle_history = findView(R.id.recycle_history);
        recycle_history.setLayoutManager(new LinearLayoutManager(activity));
        // Tapping a history entry opens company details, with the entry's string scan_id turned
        // into a long by ToolUtils.getLongValue.
        recycle_history.setAdapter(historyAdapter=new HistoryAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                BrowseBean choseData = historyAdapter.getChoseData(position);
             String scan_id = choseData.getScan_id();
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(scan_id));
            }
        }));

        RecyclerView recycle_hot = findView(R.id.recycle_hot);
        recycle_hot.setLayoutManager(new GridLayoutManager(activity,2));
        // Hot terms are laid out two per row. A tap passes the term to the host activity, and the
        // cast means this fragment must be hosted by SearchActivity, or it throws
        // ClassCastException.
        recycle_hot.setAdapter(searchHotAdapter=new SearchHotAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                HotSearchBean choseData = searchHotAdapter.getChoseData( position);
                ((SearchActivity)(activity)).setKeyword(choseData.getKeyword());
            }
        }));
        lin_search=findView(R.id.lin_search);
        ll_type=findView(R.id.ll_type);
        ll_personnel=findView(R.id.ll_personnel);
        tv_person_num=findView(R.id.tv_person_num);
        RecyclerView recycle_personnel = findView(R.id.recycle_ren);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));

        recycle_personnel.setAdapter(qiYeRenAdapter=new QiYeRenAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {

                // A true result from isLogin() stops the tap before any details screen opens.
                if (isLogin()) return;
                SearchRenBean choseData = qiYeRenAdapter.getChoseData( position);
                String id = choseData.get_source().getId();
                PersonnelDetailsActivity.startDetailsActivity(activity, id);
            }
        }));
        RecyclerView recycle_company = findView(R.id.recycle_qiye);
        recycle_company.setLayoutManager(new LinearLayoutManager(activity));
        // Besides item taps, the adapter reports person-name taps, follow toggles and login
        // requests; onLogin calls isLogin() only for its side effect.
        recycle_company.setAdapter(companyAdapter=new CompanyAdapter(activity,1, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id,name);
            }

            @Override
            public void onItemClickListener(View v, int position) {
                if (isLogin()) return;
                SearchBean choseData = companyAdapter.getChoseData(position);
                long company_id = choseData.get_source().getCompany_id();
                CompanyDetailsActivity.startDetailsActivity(activity, company_id);
            }

            @Override
            public void onTypeListener(int type, int pos) {
                // The position is saved before the request so the follow-add response can find the
                // same item.
                followPos = pos;
                SearchBean data = companyAdapter.getChoseData(pos);
                SearchBean.SourceBean source = data.get_source();
                // Type 1 adds a follow built from the company's name, id and image. Any other type
                // removes the follow by source.getId(), which is the follow record id written by
                // getFocus or qwdFollowSaveFollow, not the company id.
                if (type == 1) {
                    Map<String, Object> map = new HashMap<>();
                    // userBean was captured once in initViews, and Integer.parseInt throws
                    // NumberFormatException if the stored user id is not numeric.
                    map.put("user_id",Integer.parseInt(userBean.getUserId()));
                    map.put("itype", "1");
                    map.put("name", source.getCompany_name());
                    map.put("focuson_id", String.valueOf(source.getCompany_id()));
                    map.put("img", source.getCompany_image());
                    map.put("flag", "0");
                    mPresenter.getFocusAdd(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    listId.add(Long.valueOf(source.getId()));
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", listId);
                    map.put("user_id",Integer.parseInt(userBean.getUserId()));
                    mPresenter.getFocusDel(map);
                }
            }

            @Override
            public void onLogin() {
                isLogin();
            }
        }));
        tv_empty = findView(R.id.tv_empty);
        tv_enterprise_num = findView(R.id.tv_enterprise_num);
        tv_more.setOnClickListener(this);
        // SearchHelp reports two kinds of change. For pos 1, the bean picks which extra fields the
        // keyword is matched against, and keyFlags keeps them in the order reg_location,
        // business_scope, brand, legal_person, executivex, each true only when its value is "1".
        // Any other pos replaces the filter. Both reset to page 1 and search again.
        searchHelp = new SearchHelp(activity, dbController, type, new OnSelectListenerImpl<SearchFiltrateBean>(){
            @Override
            public void onConfig(SearchFiltrateBean bean,int pos) {
                if (pos==1){
                    search_key=bean;
                    keyFlags = new boolean[]{"1".equals(bean.getReg_location()), "1".equals(bean.getBusiness_scope()), "1".equals(bean.getBrand()), "1".equals(bean.getLegal_person()), "1".equals(bean.getExecutivex())};
                }else {
                    filtrateBean=bean;
                }
                PAGE = 1;
                initData();
            }
        });
        searchHelp.initView(contView);
        searchHelp.getDbData();
        map=new HashMap<>();
        // Loads the first page of hot terms, 10 per page, whether or not the user is logged in.
        mPresenter.hotSearchList(0,10);
        // Browse history is per user, so it is requested only when a token exists.
        if ( isHaveToken()){
            getInIt("1","2");
        }
    }
    /**
     * Requests browse history for the given itype and flag at the current PAGE and SIZE. Every
     * shown caller passes "1" and "2".
     */
    public void getInIt(String itype,String flag) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id",Integer.parseInt(userBean.getUserId()));
        map.put("itype", itype);
        map.put("flag", flag);
        map.put("page_size", SIZE);
        map.put("page_index", PAGE);
        mPresenter.getBrowselist(map);
    }
    /**
     * Runs after a follow add. It stores the returned follow id on the item at followPos so a
     * later unfollow on that row can send it.
     */
    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body){
        if (body.getData()!=null){
            SearchBean data = companyAdapter.getChoseData(followPos);
            SearchBean.SourceBean source = data.get_source();
            source.setId(body.getData().getId());
        }
    }
    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        List<HotSearchBean> records = body.getData().getRecords();
        searchHotAdapter.setData(records);
    }
    /**
     * A null list leaves the history view as it was. A non-empty list shows the section, and the
     * "more" link appears only at 20 or more entries: 20 shows it, 19 hides it.
     */
    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        if (body.getResult().getDataList() == null) return;
        List<BrowseBean> dataList = body.getResult().getDataList();
        if (ToolUtils.isList(dataList)) {
            ll_history.setVisibility(View.VISIBLE);
            tv_more.setVisibility(dataList.size() >= 20 ? View.VISIBLE : View.GONE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        historyAdapter.setData(dataList);
    }
    /**
     * For code 3, the new keyword always resets to page 1, and an empty keyword returns the screen
     * to the idle view. When the fragment is hidden, the search is not run; isFirstLoad is set
     * instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        int code = event.getCode();
        if (code == type) {
            keyword=event.getData();
            PAGE = 1;
            if (TextUtils.isEmpty(keyword)){
                setNoRefresh(3);
                lin_noSearch.setVisibility(View.VISIBLE);
                lin_search.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);}
            if (isVisible) {
                initData();
            } else {
                isFirstLoad = true;
            }
        }
        // Code 18 carries a payment result as a string. "0" toasts success, sends event 19 and
        // finishes the host activity, "-1" toasts failure, and any other value is shown as
        // cancelled.
        if (code ==18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<String>(19, ""));
                activity.finish();
            } else if(event.getData().equals("-1")){
                ToastUtils.show("支付失败");
            }else {
                ToastUtils.show("支付取消");
            }
        }
    }
    /**
     * Runs on an EventBus background thread, so the database insert stays off the main thread.
     * Only code 4 events whose history type matches this fragment's type are stored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void handleEvent(Event<SearchHistoryBean> event) {
        if (event.getCode() == 4) {
            SearchHistoryBean data = event.getData();
            if (data.getType() == type){
                searchHelp.insertSearchHistory(data);
            }
        }
    }
    /**
     * Builds and sends two requests from the same keyword. The company advanced search is paged by
     * PAGE and SIZE; company_name always gets the keyword, and each optional field gets it only
     * when its keyFlags entry is true, otherwise null. The people search always asks for page 1
     * with 10 rows.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(keyword)) {
            setNoRefresh(1);
            lin_noSearch.setVisibility(View.GONE);
            lin_search.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
            map.clear();
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            search_key.setCompany_name(keyword);
            search_key.setReg_location(keyFlags[0]?keyword:null);
            search_key.setBusiness_scope(keyFlags[1]?keyword:null);
            search_key.setBrand(keyFlags[2]?keyword:null);
            search_key.setLegal_person(keyFlags[3]?keyword:null);
            search_key.setExecutivex(keyFlags[4]?keyword:null);
            map.put("search_key",search_key);
            map.put("filter",filtrateBean);
            mPresenter.advancedSearch(map);
            companyAdapter.setKeyWord(keyword);
            // receiveBean records the current conditions, search key and name so that the
            // export-label tap can send them later.
            receiveBean.setConditions(filtrateBean);
            receiveBean.setSearch_key(search_key);
            receiveBean.setCompany_name(keyword);
            // The map is cleared and refilled for the people search, so the advanced-search keys
            // are gone by the time this request is built.
            map.clear();
            map.put("page_index", 1);
            map.put("page_size", 10);
            map.put("search_key", keyword);
            mPresenter.getHumanSearch(map);
        }
    }
    @Override
    public void searchHumanSearch(BaseModel<BaseListModel<SearchRenBean>> body){
        BaseListModel<SearchRenBean> result = body.getResult();
        // The people row is hidden when the list is empty, and the count shows the server's total,
        // not the size of this page.
        ll_personnel.setVisibility(ToolUtils.isList(result.getDataList()) ? View.VISIBLE : View.GONE);
        tv_person_num.setText(String.valueOf(result.getPaging().getTotalRecords()));
        qiYeRenAdapter.setData(result.getDataList());
    }
    /**
     * Reused for every search. initData overwrites its fields each time instead of making a new
     * object.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Five match flags in the order listed for SearchHelp's pos 1; all start false, so at first
     * only company_name carries the keyword.
     */
    private boolean[] keyFlags = new boolean[5];
    private SearchFiltrateBean filtrateBean=new SearchFiltrateBean();
    /**
     * Total count from the last advanced search. A value of 0 blocks the export-label request.
     */
    private int totalRecords;
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body){
        BaseListModel<SearchBean> result = body.getResult();
        PagingBean paging = result.getPaging();
        // Page count by ceiling division. For example, 45 records with SIZE 20 gives (45 + 19) /
        // 20 = 3 pages.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        totalRecords= paging.getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(result.getPaging().getTotalRecords()));
        searchHelp.setDataNumber(String.valueOf(result.getPaging().getTotalRecords()));
        List<String> idList = new ArrayList<>();
        dataList = result.getDataList();
        // An empty result, on any page, clears the adapter and shows the empty label.
        if (!ToolUtils.isList(dataList)) {
            tv_empty.setVisibility(View.VISIBLE);
            companyAdapter.setData(null);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        // With a token, display waits for getFocus so follows can be marked first; the company ids
        // are collected, and the follow query keys are added to the shared map. Without a token
        // the page is shown at once: it replaces the list on page 1 and is appended after that.
        if (isHaveToken()){ for (int i = 0; i < dataList.size(); i++) {
            SearchBean data = dataList.get(i);
            SearchBean.SourceBean source = data.get_source();
            idList.add(String.valueOf(source.getCompany_id()));
        }
        map.put("user_id",Integer.parseInt(userBean.getUserId()));
            map.put("itype", "1");
            map.put("flag", "2");
            map.put("page_size", SIZE);
            mPresenter.getFocus(map);
        }else {
            if (PAGE == 1) {
                companyAdapter.setData(dataList);
            } else {
                companyAdapter.setMoreData(dataList);
            }

        }
    }


    /**
     * Compares each result's company_id, as a string, against every follow's data_id. For example,
     * company 1001 matches data_id "1001" and gets attention set and its id replaced by the follow
     * record id. A null follow list counts as empty, so nothing is marked, but the page is still
     * shown.
     */
    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {
        if (body.getResult() == null) return;
        List<FollowBean> data = body.getResult().getDataList();
        if (data == null) data = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            SearchBean bean = dataList.get(i);
            SearchBean.SourceBean source = bean.get_source();
            long company_id = source.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                FollowBean followBean = data.get(j);
                if (String.valueOf(company_id).equals(followBean.getData_id())) {
                    source.setAttention(true);
                    source.setId(followBean.getId());
                }
            }
        }
        // Page 1 replaces the list and later pages append, the same as the path without a token in
        // advancedSearch.
        if (PAGE == 1) {
            companyAdapter.setData(dataList);
        } else {
            companyAdapter.setMoreData(dataList);
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Opens the full history screen with type 0.
            case R.id.tv_more:
                startActivity(new Intent(activity, HistoryActivity.class).putExtra(ConantPalmer.TYPE,0));
                break;
            // Deletes only the entries selected in the history adapter, and only after the user
            // confirms the dialog.
            case R.id.del_history:
                PopUtils.newIntence().showHintTwainDialog(activity, "删除历史", "确定要删除浏览历史？",
                        "取消", "删除", new OnSelectListenerImpl<Object>(){
                    @Override
                    public void onConfig() {
                        getDel(historyAdapter.getSelect());
                    }
                });
                break;
            // VIP users go straight to the email dialog. Others trigger a package request and the
            // purchase dialog. qwdVipParamSelectList writes to tv_config and giveVipDayAdapter,
            // which showVipDialog creates, so the dialog must exist before that response is
            // handled.
            case R.id.tv_export:
                if (userBean.isVip()) {
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                } else {
                    mPresenter.qwdVipParamSelectList(0);
                    showVipDialog(activity);
                }
                break;
            case R.id.tv_export_label:
                // Reads the user fresh instead of using the userBean field captured in initViews.
                UserBean userBean = ConantPalmer.getUserBean();
                    // Sends the stored search conditions along with totalRecords as the count.
                    // receiveMap is never cleared, so each tap overwrites the same four keys.
                    if (totalRecords!=0) {
                        receiveMap.put("conditions", receiveBean);
                        receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                        receiveMap.put("api", "base/advancedSearch");
                        receiveMap.put("count", totalRecords);
                        mPresenter.getReceive(receiveMap);
                    } else {
                        com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
                    }
                break;
        }
    }


    /**
     * Asks the server to delete the given browse-record ids for the current user.
     */
    public void getDel(List<Integer> list){
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id",Integer.parseInt(userBean.getUserId()));
        map.put("id", list);
        mPresenter.getBroDel(map);
    }

    @Override
    public void getBroDel(BaseModel body) {
        // Only retCode "000000" clears the list; any other code leaves the entries shown.
        if (body.getRetCode().equals("000000")){
            historyAdapter.setData(null);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent returns early, even when the request code is LOGIN.
        if (intent == null) return;
        // After login, history is loaded and the current keyword is searched again from page 1, so
        // follow marks appear.
        if (requestCode == ConantPalmer.LOGIN) {
            getInIt("1","2");
            PAGE = 1;
            initData();
        }
    }
    /**
     * Views and adapters of the purchase dialog. They are reassigned each time showVipDialog runs,
     * and the callbacks below write to them.
     */
    private GiveVipDayAdapter giveVipDayAdapter;
    private RecyclerView recycle_pay,recycle_vip;
    private TextView tv_config,vip_intent;
    private ImageView tv_image;
    private LinearLayout tv_code;
    private EditText ed_key;
    /**
     * Trimmed business-code text. It stays null until the user types, and null counts as no code
     * in getBusinss.
     */
    private String trim;
    private PayAdapter payAdapter;

    /**
     * The confirm button needs a non-empty email. With a keyword set, it builds an export request
     * that uses search_key's portray field plus the same optional fields as initData. company_name
     * still holds whatever initData last wrote, because search_key is shared. Then onConfig is
     * called and the dialog closes.
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send,null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> {
            ToolUtils.startWeb(activity,"https://www.company.example/#/");
        });
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
                if (!TextUtils.isEmpty(content)) {
                    if (!TextUtils.isEmpty(keyword)) {
                        setNoRefresh(1);
                        lin_noSearch.setVisibility(View.GONE);
                        lin_search.setVisibility(View.VISIBLE);
                        ll_type.setVisibility(View.VISIBLE);
                        map.clear();
                        map.put("page_index", 1);
                        // realAmount is the price of the package last tapped in the purchase
                        // dialog and starts at 0. For example, a free package for a non-VIP user
                        // exports 10 rows, while VIP users or paid packages get 6000.
                        if (realAmount==0&&!userBean.isVip()) {
                            map.put("page_size", 10);
                        } else {
                        map.put("page_size",6000);
                    }
                        search_key.setPortray(keyword);
                        search_key.setReg_location(keyFlags[0]?keyword:null);
                        search_key.setBusiness_scope(keyFlags[1]?keyword:null);
                        search_key.setBrand(keyFlags[2]?keyword:null);
                        search_key.setLegal_person(keyFlags[3]?keyword:null);
                        search_key.setExecutivex(keyFlags[4]?keyword:null);
                        map.put("search_key",search_key);
                        Log.e(TAG, "dbg-------mapshowEditDialog:111111 " +map );
                        map.put("filter",filtrateBean);
                        map.put("user_id",Integer.parseInt(userBean.getUserId()));
                        map.put("email_address",content);
                        Log.e(TAG, "dbg-------mapshowEditDialog:111111 " +map );
                        mPresenter.getDataExport(map);

                    }

                }
                if (iClick != null) {
                    iClick.onConfig(content);
                }
            normalDialog.dismiss();
        });
        // The dialog is centered, full width and dimmed at 0.45, and a tap outside does not close
        // it, so only the two buttons end it.
        Window dialogWindow = normalDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    public void showVipDialog(Activity activity) {
        // Builds the purchase dialog, which has a package row, a payment-method grid, an optional
        // business-code field and a pay or export button whose action changes with the chosen
        // package.
        final Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View show = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window dialogWindow = normalDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        tv_config = show.findViewById(R.id.tv_config);
        vip_intent = show.findViewById(R.id.vip_intent);
        tv_code = show.findViewById(R.id.tv_code);
        tv_image = show.findViewById(R.id.tv_image);
        ed_key = show.findViewById(R.id.ed_key);
        ed_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit checks the code again against the selected package. getBusinss sends
                // a request only at exactly six characters, and otherwise resets the discount and
                // shows the plain price.
                trim=s.toString().trim();
                getBusinss(trim,paid,1,price);
            }
        });
            // The code field stays hidden until the code row is tapped.
            tv_code.setOnClickListener(v-> {
                ed_key.setVisibility(View.VISIBLE);
                tv_image.setSelected(true);
            });
        recycle_vip = show.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        recycle_vip.setAdapter(giveVipDayAdapter = new GiveVipDayAdapter(activity,1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Choosing a package updates selectPos, realAmount, paid and price. A zero-price
                // package turns the button into "export now", which closes this dialog and opens
                // the email dialog. A priced package turns it into a pay button and checks the
                // current code again against the new package.
                selectPos=position;
                giveVipDayAdapter.setSelect(position);
                VipBean data = (VipBean)giveVipDayAdapter.getChoseData( position);
                realAmount=data.getRealAmount();
                paid=data.getId();
                price=data.getRealAmount();
                if (data.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone-> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                    } );
                } else {
                    tv_config.setText("立即支付 ￥" + data.getRealAmount());
                    tv_config.setOnClickListener(vone-> {
                        SpendMoney();
                    } );
                    getBusinss(trim,paid,1,price);
                }

            }
        }));
        // Starts from VipUtil's local list. qwdVipParamSelectList later replaces it with the
        // server list that SpendMoney indexes by selectPos.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        recycle_pay = show.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity,2));
        // SpendMoney reads the selected pay method from this adapter: content "0" goes to Alipay,
        // and anything else to wxPay.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                payAdapter.setSelect(position);
                Log.e(TAG, "dbg----vip---onItemClickListener: " +position );
                CommonType typeBeanSelectList = (CommonType)payAdapter.getChoseData(position);
                Log.e(TAG, "dbg----vip---: " +typeBeanSelectList.getContent()+typeBeanSelectList.getName() );
            }
        });
        vip_intent.setOnClickListener(v->{
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
            show.findViewById(R.id.iv_close).setOnClickListener(v->{
                normalDialog.dismiss();
            });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(show);
        normalDialog.show();
    }

    private int paid;
    private int discount_amount;
    private double realAmount;
    /**
     * Sends the code only when it is exactly six characters. The amount is cut to an int, so 99.9
     * is sent as 99. The reset branch shows the price field, not the amount argument.
     */
    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {
            if (business_code == null || business_code == "" || business_code.length() != 6) {
                discount_amount = 0;
                tv_config.setText("立即支付 ￥" +ToolUtils.getFormatter(price));
            } else {
            Map<String, Object> map = new HashMap<>();
                map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
            map.put("business_code", business_code);
            map.put("pay_id",pay_id );
            map.put("pack_code", pack_code);
            map.put("amount", new Double(amount).intValue());
            mPresenter.getBusinsscode(map);
        }
    }

    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        // On "000000" with a result, stores the discount that SpendMoney later takes off the
        // price. The label shows the amount minus the discount with both cut to ints, so 99.0
        // minus 10 shows 89.
        if (body.getRetCode().equals("000000")){
            if (body.getResult() == null) return;
            BusinessCodeBean data = body.getResult();
            discount_amount=data.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount +"￥立即支付 ￥" +
                    ToolUtils.getFormatter(data.getAmount().intValue()-data.getDiscount_amount().intValue()));
        }
    }


    private double price;
    /**
     * Needs the data list from qwdVipParamSelectList, because it reads the package at selectPos.
     * orderAmount is that package's price and refreshes the price field, and payAmount takes off
     * discount_amount: 99.0 with a discount of 10 gives 89.0. The original amount is formatted and
     * then parsed to an int for the order bean.
     */
    public void SpendMoney() {
        Map<String, Object> mapone = new HashMap<>();
        mapone.put("title", "示例" + data.get(selectPos).getRemark() + "VIP");
        mapone.put("orderAmount",price=data.get(selectPos).getRealAmount());
        mapone.put("payAmount", price-discount_amount);
        mapone.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        mapone.put("qwdVipOrder", vipOrderBean);
        CommonType typeBeanSelectList = payAdapter.getSelectList();
        if (typeBeanSelectList.getContent().equals("0") ){
            mPresenter.aliPay(mapone);
        }else {
            mPresenter.wxPay(mapone);
        }
    }
    /**
     * Passes the signed order string from the server straight to the Alipay SDK call in payZFB.
     */
    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        String param = data.getParam();
        payZFB(param);
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
                // Copies the server's signing fields into the pay request. A null order body is
                // ignored without a message.
                OrderFormBean data = body.getData();
                if (data != null) {
                    ThrPay payReq = new ThrPay();
                    payReq.setNonceStr(data.getNoncestr());
                    payReq.setPartnerId(data.getPartnerid());
                    payReq.setPrepayId(data.getPrepayid());
                    payReq.setSign(data.getSign());
                    payReq.setTimeStamp(data.getTimestamp());
                    WXUtils.getInstance().pay(activity, payReq);
        }
    }

    /**
     * PayTask.payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread.
     * Its result map is posted with what = 1 to the handler on the main looper, so the toasts and
     * finish run on the UI thread.
     */
    public void payZFB(final String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Bound to the main looper, so the thread in payZFB can hand results back to the UI. Status
     * "6001" is shown as cancelled, and every status other than "9000" and "6001" as failure.
     * Success sends event 19 and finishes the activity, the same as event code 18 with "0".
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("payMess", "payCode :" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event<String>(19, ""));
                        activity.finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                    break;
            }
        }

    };
    @Override
    public void getDataExport(BaseModel boby) {
        // Only a response with a null result gets a message. "000000" says the export was sent and
        // to check the mail, and "100014" says today's export limit is reached; any other code
        // shows nothing.
        if (boby.getResult() == null) {
            if (boby.getRetCode().equals("000000")){
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            } if (boby.getRetCode().equals("100014")){
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }
        }
    private int selectPos;
    /**
     * Server package list. SpendMoney indexes it with selectPos, so it must be loaded before a
     * payment starts.
     */
    private List<VipBean> data;
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body){
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean data = this.data.get(0);
            data.setSelect(true);
            paid=data.getId();
            price=data.getRealAmount();
            if (data.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(v-> {
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                } );
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(data.getRealAmount()));
                tv_config.setOnClickListener(v-> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }
    /**
     * Filled by initData and sent by the export-label tap. It is created once, so each search
     * overwrites its fields.
     */
    private ReceiveBean receiveBean=new ReceiveBean();
    private Map<String, Object> receiveMap=new HashMap<>();

}
