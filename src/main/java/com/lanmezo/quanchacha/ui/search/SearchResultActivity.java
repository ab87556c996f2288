/*
 * Shows paged results of a company search, built from a SearchModel passed in the intent, and lets
 * the user follow companies, claim the result set, and export it by e-mail. getData seeds
 * search_key and filter, and getList turns them into a request. Each advancedSearch reply then
 * triggers a follow-list request, and that reply marks followed companies before the page reaches
 * the adapter: page 1 replaces the list, later pages append. The map field is shared by the
 * search, follow-lookup and export requests, and each of them clears it before filling it. VIP
 * users export straight from an e-mail dialog; other users get a package dialog where a free
 * package leads to export and a paid one, optionally with a six-character business code, starts an
 * order paid through the Alipay SDK or WXUtils.
 */
package com.lanmezo.quanchacha.ui.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.view.ViewGroup;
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
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PAGE, SIZE, pages, mPresenter, activity and TAG are inherited; the presenter's replies come back
 * through the overridden callbacks below.
 */
public class SearchResultActivity extends BaseSmartListActivity {
    private TextView tv_num, tv_export, tv_export_label, vip_intent;
    /**
     * One request map reused for the search page, the follow lookup and the export; whoever fills
     * it clears it first, so its contents are never carried from one request type to the next.
     */
    private Map<String, Object> map;
    /**
     * Body for the claim request; its conditions entry is receiveBean, so it reflects the search
     * last sent.
     */
    private Map<String, Object> receiveMap = new HashMap<String, Object>();
    /**
     * Mirrors the search_key and filter of the latest search, kept in step by getData and getList,
     * so a claim repeats exactly what is on screen.
     */
    private ReceiveBean receiveBean = new ReceiveBean();
    private CompanyAdapter companyAdapter;
    private String keyword;
    /**
     * The current page as returned by advancedSearch; the follow callbacks mark entries in it and
     * then hand it to the adapter.
     */
    private List<SearchBean> dataList;
    private UserBean userBean;
    /**
     * Adapter position of the last follow or unfollow tap, read later by qwdFollowSaveFollow to
     * attach the returned record id.
     */
    private int followPos;
    private SearchFiltrateBean filter;
    private SearchFiltrateBean search_key;
    /**
     * Total hits from the last paging block; 0 blocks the claim button.
     */
    private int totalRecords;
    /**
     * The package dialog from showVipDialog; showEditDialog uses its own local dialog, so the two
     * can be dismissed independently.
     */
    Dialog normalDialog;
    private PayAdapter payAdapter;
    private LinearLayout tv_code;
    private ImageView tv_image;
    /**
     * Price of the last package tapped in the dialog; 0.0 together with a non-VIP user limits an
     * export to 10 rows.
     */
    private double realAmount;
    private EditText ed_key;
    private RecyclerView recycle_vip, recycle_pay;
    private GiveVipDayAdapter giveVipDayAdapter;
    private List<VipBean> data;
    /**
     * Index into data of the package tapped last, used by SpendMoney; it starts at 0, matching the
     * entry qwdVipParamSelectList preselects.
     */
    private int selectPos;
    private TextView tv_config;
    /**
     * Id of the selected package, sent as pay_id when a business code is checked.
     */
    private int paid;
    /**
     * Full price of the selected package; SpendMoney subtracts discount_amount from it for the
     * amount paid.
     */
    private double price;
    /**
     * Discount granted by the last successful code check; reset to 0 whenever the typed code is
     * not six characters.
     */
    private int discount_amount;
    /**
     * Last trimmed business code, kept so it can be re-checked when the user switches to another
     * paid package.
     */
    private String trim;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("搜索结果");
        findRefresh();
        tv_num = findViewById(R.id.tv_num);
        map = new HashMap<>();
        search_key = new SearchFiltrateBean();
        filter = new SearchFiltrateBean();
        tv_export = findViewById(R.id.tv_export);
        tv_export_label = findViewById(R.id.tv_export_label);
        // The user is read fresh on each tap, so a VIP status gained after payment takes effect
        // without restarting the screen.
        tv_export.setOnClickListener(v -> {
            userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
            } else {
                // Requests the package list before the dialog opens; the reply writes into
                // tv_config and giveVipDayAdapter, which showVipDialog creates, so the dialog must
                // exist by the time it arrives.
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });
        // Claims the whole current result set: the conditions, the numeric user id, a fixed API
        // name and totalRecords as the count; Integer.parseInt throws if the stored id is not
        // numeric.
        tv_export_label.setOnClickListener(v -> {
            UserBean userBean = ConantPalmer.getUserBean();
            if (totalRecords != 0) {
                receiveMap.put("conditions", receiveBean);
                receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveMap.put("api", "base/advancedSearch");
                receiveMap.put("count", totalRecords);
                mPresenter.getReceive(receiveMap);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
            }
        });

        showProgress(true);
    }

    @Override
    protected void getData() {
        // Either part of the SearchModel may be null; getList sends only the parts that are
        // present.
        SearchModel searchModel = (SearchModel) getIntent().getSerializableExtra(ConantPalmer.DATA);
        search_key = searchModel.getSearch_key();
        filter = searchModel.getFilter();
        Log.e(TAG, "getData: " + search_key + "\n" + filter);
        receiveBean.setConditions(filter);
        getList();
    }

    @Override
    protected void getList() {
        // Cleared because the follow lookup and the export leave their own keys in this shared
        // map.
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        // A search key is normalised before every page: an empty company name becomes null, and
        // each other field survives only if it equals the keyword. For example, with company name
        // "abc", a brand of "abc" stays while a brand of "xyz" becomes null; with no keyword,
        // String.equals(null) is false, so every field is nulled.
        if (search_key != null) {
            keyword = search_key.getCompany_name();
            search_key.setCompany_name(TextUtils.isEmpty(keyword) ? null : keyword);
            search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals(keyword) ? keyword : null);
            search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals(keyword) ? keyword : null);
            search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals(keyword) ? keyword : null);
            search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals(keyword) ? keyword : null);
            search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals(keyword) ? keyword : null);
            receiveBean.setSearch_key(search_key);
            map.put("search_key", search_key);
        } else if (!TextUtils.isEmpty(keyword)) {
            search_key = new SearchFiltrateBean();
            search_key.setCompany_name(keyword);
            map.put("search_key", search_key);
            receiveBean.setSearch_key(search_key);
        }
        // The filter is sent only when present, and receiveBean is kept in step so a claim uses
        // the same conditions.
        if (filter != null) {
            map.put("filter", filter);
            receiveBean.setConditions(filter);
        }
        mPresenter.advancedSearch(map);
    }

    @Override
    public void getReceive(BaseModel body) {
        // Only retCode "000000" gives feedback; any other reply is ignored without a message.
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {
        BaseListModel<SearchBean> result = body.getResult();
        PagingBean paging = result.getPaging();
        if (paging != null) {
            // Page count by ceiling division: 45 records with a SIZE of 20 gives (45 + 19) / 20 =
            // 3, and 0 records gives 0. Without a paging block, pages and totalRecords keep their
            // previous values.
            pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
            totalRecords = paging.getTotalRecords();
            tv_num.setText(String.valueOf(paging.getTotalRecords()));
        }
        List<String> idList = new ArrayList<>();
        dataList = result.getDataList();
        if (ToolUtils.isList(dataList)) {
            setGone(false);
            for (int i = 0; i < dataList.size(); i++) {
                SearchBean bean = dataList.get(i);
                SearchBean.SourceBean source_companyVoBean = bean.get_source();
                idList.add(String.valueOf(source_companyVoBean.getCompany_id()));
            }
            // The shared map is rewritten with the follow-list query for this user; the page is
            // shown only when getFocus replies, so followed companies are already marked when rows
            // first appear.
            map.clear();
            userBean = ConantPalmer.getUserBean();
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            map.put("itype", "1");
            map.put("flag", "2");
            map.put("page_size", SIZE);
            mPresenter.getFocus(map);
        } else {
            // An empty reply hides the list and empties the adapter.
            setGone(true);
            companyAdapter.setData(null);
        }
    }

    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        // Same marking as getFocus but matched on CollectBean data ids; the stored record id is
        // what an unfollow later sends.
        List<CollectBean> data = body.getData();
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            SearchBean bean = dataList.get(i);
            SearchBean.SourceBean source_companyVoBean = bean.get_source();
            long company_id = source_companyVoBean.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                CollectBean collectBean = data.get(j);
                if (String.valueOf(company_id).equals(collectBean.getDataId())) {
                    source_companyVoBean.setAttention(true);
                    source_companyVoBean.setId(collectBean.getId());
                }
            }
        }
        companyAdapter.setKeyWord(keyword);
        if (PAGE == 1) {
            companyAdapter.setData(dataList);
        } else {
            companyAdapter.setMoreData(dataList);
        }
    }

    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {
        // A missing follow list is treated as empty, so the page is still shown with nothing
        // marked.
        List<FollowBean> data = body.getResult().getDataList();
        if (data == null) data = new ArrayList<>();
        // Without a loaded page there is nothing to mark or show.
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            SearchBean bean = dataList.get(i);
            SearchBean.SourceBean source_companyVoBean = bean.get_source();
            long company_id = source_companyVoBean.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                FollowBean followBean = data.get(j);
                // Company ids are compared as decimal strings against the follow record's data id;
                // every match sets the attention flag and the record id used for unfollowing.
                if (String.valueOf(company_id).equals(followBean.getData_id())) {
                    source_companyVoBean.setAttention(true);
                    source_companyVoBean.setId(followBean.getId());
                }
            }
        }
        companyAdapter.setKeyWord(keyword);
        // Page 1 replaces the adapter contents; any later page is appended.
        if (PAGE == 1) {
            companyAdapter.setData(dataList);
        } else {
            companyAdapter.setMoreData(dataList);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        companyAdapter = new CompanyAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long id, String person) {
                startPersonnelDetails(id, person);
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                // Items are read from the adapter by position, so clicks act on what is displayed
                // rather than on the last loaded page.
                SearchBean bean = companyAdapter.getChoseData(pos);
                SearchBean.SourceBean source_companyVoBean = bean.get_source();
                long company_id = source_companyVoBean.getCompany_id();
                CompanyDetailsActivity.startDetailsActivity(activity, company_id);
            }

            @Override
            public void onItemLongClickListener(View v, int pos) {
                SearchBean bean = companyAdapter.getChoseData(pos);
                SearchBean.SourceBean source_companyVoBean = bean.get_source();
                SysUtil.CopyToClipboard(activity, source_companyVoBean.getCompany_name());
            }

            @Override
            public void onTypeListener(int type, int pos) {
                // Stored before the request so the reply to a new follow can find the same row.
                followPos = pos;
                SearchBean bean = companyAdapter.getChoseData(pos);
                SearchBean.SourceBean source_companyVoBean = bean.get_source();
                // Type 1 adds a follow for this company; any other type deletes it by the follow
                // record id set earlier from the follow lookups or qwdFollowSaveFollow.
                if (type == 1) {
                    Map<String, Object> map = new HashMap<>();
                    userBean = ConantPalmer.getUserBean();
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    map.put("itype", "1");
                    map.put("name", source_companyVoBean.getCompany_name());
                    map.put("focuson_id", String.valueOf(source_companyVoBean.getCompany_id()));
                    map.put("flag", "0");
                    mPresenter.getFocusAdd(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    listId.add(Long.valueOf(source_companyVoBean.getId()));
                    userBean = ConantPalmer.getUserBean();
                    map.put("id", listId);
                    map.put("user_id", Integer.parseInt(userBean.getUserId()));
                    mPresenter.getFocusDel(map);
                }
            }
        });
        return companyAdapter;
    }

    /**
     * Handles a payment result posted on the event bus with code 18: "0" means success, "-1"
     * failure and anything else cancellation. Success broadcasts code 19 and closes the screen,
     * the same as the Alipay path in mHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<>(19, ""));
                activity.finish();
            } else if (event.getData().equals("-1")) {
                ToastUtils.show("支付失败");
            } else {
                ToastUtils.show("支付取消");
            }
        }
    }

    public void showEditDialog(final Activity activity, String title, final OnSelectListenerImpl<String> iClick) {
        // A local dialog shadowing the field, so closing it never touches the package dialog.
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity, "https://www.company.example/#/"));
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        // Confirm validates and sends the export; the dialog stays open if the address is empty.
        dia_con.setOnClickListener(v -> exportFromDialog(ed_content, activity, iClick, normalDialog, v));
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Touching outside does not dismiss it, so the buttons are the way out.
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    // Requests an export of the current search to the entered e-mail address
    public void exportFromDialog(EditText ed_content, Activity activity, OnSelectListenerImpl iClick, Dialog normalDialog, View v) {
        String content = ed_content.getText().toString();
        // With no address the method returns early: no request is made, the listener is not told
        // and the dialog stays open.
        if (TextUtils.isEmpty(content)) {
            com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            setNoRefresh(1);
            // The shared search map is wiped here; the next getList rebuilds it, so paging is
            // unaffected.
            map.clear();
            map.put("page_index", 1);
            UserBean userBean = ConantPalmer.getUserBean();
            // A non-VIP user exporting through a free package gets 10 rows; everyone else gets up
            // to 6000. For example, a VIP user has !isVip() false, so the 6000 branch is taken.
            if (realAmount == 0.0 && !userBean.isVip()) {
                map.put("page_size", 10);
            } else {
                map.put("page_size", 6000);//这是最大导出数量
            }
            // A secondary field is kept as the keyword only when its current value equals the keyword;
            // every other value becomes null. This writes to the shared search_key, so later page
            // requests see the changed fields.
            search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals(keyword) ? keyword : null);
            search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals(keyword) ? keyword : null);
            search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals(keyword) ? keyword : null);
            search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals(keyword) ? keyword : null);
            search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals(keyword) ? keyword : null);
            map.put("search_key", search_key);
            Log.e(TAG, "dev-------mapshowEditDialog:111111 " + map);
            map.put("filter", filter);
            // The export is addressed by user id and the typed e-mail address; the company name
            // left in search_key by getList is sent unchanged.
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            map.put("email_address", content);
            Log.e(TAG, "dev-------mapshowEditDialog:111111 " + map);
            mPresenter.getDataExport(map);
        }
        // The listener is told only after the request has been made, and then the dialog is
        // closed.
        if (iClick != null) {
            iClick.onConfig(content);
        }
        normalDialog.dismiss();
    }

    public void showVipDialog(final Activity activity) {
        // Kept in the field so the free-package handler in qwdVipParamSelectList can dismiss it
        // before opening the export dialog.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Each opening rebuilds these views and adapters and replaces the fields, so callbacks
        // always act on the latest dialog.
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);
        ed_key = inflate.findViewById(R.id.ed_key);
        ed_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks the code against the current package, so the button label
                // follows the typed text.
                trim = s.toString().trim();
                getBusinss(trim, paid, 1, price);
            }
        });

        // The code field starts hidden; tapping the row reveals it and marks its icon selected.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });

        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Tapping a package records its index, id and price for SpendMoney and the code
                // check.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean bean = (VipBean) giveVipDayAdapter.getChoseData(pos);
                realAmount = bean.getRealAmount();
                paid = bean.getId();
                price = bean.getRealAmount();
                // A free package turns the button into export; unlike the handler set in
                // qwdVipParamSelectList, this one leaves the package dialog open underneath.
                if (bean.getRealAmount() == 0.0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + bean.getRealAmount());
                    tv_config.setOnClickListener(vone -> SpendMoney());
                    // A code typed earlier is re-checked for a newly selected paid package.
                    getBusinss(trim, paid, 1, price);
                }
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Placeholder list shown until qwdVipParamSelectList replaces it with the server list.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        // Payment methods in two columns; the adapter holds the choice, which SpendMoney reads
        // through getSelectList.
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                CommonType bean = (CommonType) payAdapter.getChoseData(pos);
                Log.e(TAG, "dev----vip---onItemClickListener: " + bean.getContent() + bean.getName());
            }
        });
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> normalDialog.dismiss());
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {
        // Anything other than exactly six characters resets the discount and shows the full price;
        // a six-character code is sent for checking, with the amount truncated to an int, so 99.9
        // becomes 99.
        if (business_code == null || business_code == "" || business_code.length() != 6) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
            map.put("business_code", business_code);
            map.put("pay_id", pay_id);
            map.put("pack_code", pack_code);
            map.put("amount", new Double(amount).intValue());
            mPresenter.getBusinsscode(map);
        }
    }

    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        // Only a successful reply with a result changes the discount; a failed check keeps the
        // previous discount and label.
        if (body.getRetCode().equals("000000")) {
            if (body.getResult() == null) return;
            BusinessCodeBean data = body.getResult();
            discount_amount = data.getDiscount_amount();
            // The label shows the discount and the amount minus the discount, both as ints: an
            // amount of 100 with 20 off shows 20 off and 80 to pay.
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥" + ToolUtils.getFormatter(data.getAmount().intValue() - data.getDiscount_amount().intValue()));
        }
    }

    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        // Reads the server list at selectPos, so qwdVipParamSelectList must have filled data
        // first.
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        // The assignment inside put refreshes price from the chosen package before the discount is
        // subtracted: 199.0 with a discount of 20 gives a payAmount of 179.0.
        map.put("orderAmount", this.price = data.get(selectPos).getRealAmount());
        map.put("payAmount", this.price - discount_amount);
        map.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(this.price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", vipOrderBean);
        CommonType bean = payAdapter.getSelectList();
        // Pay-method content "0" routes to the Alipay order; any other choice goes to the wxPay
        // order.
        if (bean.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // The server's signed order string goes straight to the SDK.
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        // The signed fields are copied into ThrPay and handed to WXUtils; with no data nothing
        // happens.
        if (data != null) {
            ThrPay thrPay = new ThrPay();
            thrPay.setNonceStr(data.getNoncestr());
            thrPay.setPartnerId(data.getPartnerid());
            thrPay.setPrepayId(data.getPrepayid());
            thrPay.setSign(data.getSign());
            thrPay.setTimeStamp(data.getTimestamp());
            WXUtils.getInstance().pay(activity, thrPay);
        }
    }

    public void payZFB(final String orderInfo) {
        // PayTask.payV2 blocks until the payment ends, so it runs on a new thread and hands its
        // result map to mHandler as message 1.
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // "9000" is success and "6001" is cancellation; every other status counts as
                    // failure. Success broadcasts event 19 and closes the screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event<>(19, ""));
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
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        // Kept for SpendMoney, which reads the package details at selectPos from this list.
        data = body.getData();
        if (ToolUtils.isList(data)) {
            // Preselects the first package and sets its id and price for the code check and
            // payment, then sets up the button.
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            paid = vipBean.getId();
            this.price = vipBean.getRealAmount();
            if (vipBean.getRealAmount() == 0.0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    // Here the package dialog is closed before the export dialog opens.
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        // Runs even for an empty or missing list, so the adapter always shows what the server
        // sent.
        giveVipDayAdapter.setData(data);
    }

    @Override
    public void getDataExport(BaseModel body) {
        // Feedback is given only when the reply carries no result; "000000" means the export was
        // sent and "100014" means today's export limit was reached, while other codes stay silent.
        if (body.getResult() == null) {
            if (body.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (body.getRetCode().equals("100014")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        CollectBean data = body.getData();
        if (data != null) {
            // The new follow record id is stored on the row at followPos, so unfollowing that row
            // can send it.
            SearchBean bean = companyAdapter.getChoseData(followPos);
            SearchBean.SourceBean source_companyVoBean = bean.get_source();
            source_companyVoBean.setId(body.getData().getId());
        }
    }
}
