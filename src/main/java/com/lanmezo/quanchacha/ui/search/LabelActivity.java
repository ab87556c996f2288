/*
 * Shows a paged list of companies found by a label, business or company search taken from the
 * launching intent, with a filter bar, a keyword box, follow toggles, export by email, claiming
 * the result set and a VIP purchase dialog. getData and getList build one request from search_key,
 * filtrateBean and keyFlags and send it through mPresenter.getSearchLabel. getSearchLabel fills
 * the adapter, totalRecords and pages, then asks for follow status, which qwdFollowSearchFollow
 * marks on the same dataList. The VIP dialog callbacks store the chosen package in paid, price,
 * realAmount and selectPos, and store the code discount in discount_amount; SpendMoney reads all
 * of these to build the order. qwdVipParamSelectList writes to tv_config and giveVipDayAdapter,
 * which exist only after showVipDialog has run.
 */
package com.lanmezo.quanchacha.ui.search;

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
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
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
import com.lanmezo.quanchacha.ui.search.adapter.LabelCoustmoerAdapter;
import com.lanmezo.quanchacha.ui.search.assist.LabelSearchHelp;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelActivity extends BaseSmartListActivity {
    /**
     * Passed to LabelSearchHelp when the filter bar is built; the code shown never changes it from
     * 0.
     */
    private int type = 0;
    private LabelCoustmoerAdapter labelCoustmoerAdapter;
    private UserBean userBean;
    /**
     * Holds the page most recently returned by getSearchLabel; qwdFollowSearchFollow sets the
     * follow marks on these same items.
     */
    private List<SearchLabelBean.Datalist> dataList;
    /**
     * Shared request map; getData, getList and the export dialog each assign a new one, and the
     * follow callbacks and getSearchLabel clear it and reuse it, so it must be created before any
     * follow action.
     */
    private Map<String, Object> map;
    private String title = "";
    /**
     * The intent's "type" extra; "1", "0" and "3" choose whether title, title or comid goes into
     * search_key. Any other value leaves those fields as they were, and the value must be present
     * because equals is called on it.
     */
    private String desc;
    private String keyword;
    /**
     * Index of the chosen package in data; SpendMoney reads price, remark and time limit at this
     * index.
     */
    private int selectPos;
    private String comid;
    /**
     * Price of the chosen package; together with a non-VIP user, a value of 0 limits an export to
     * 10 rows.
     */
    private double realAmount;
    private LabelSearchHelp labelSearchHelp;
    /**
     * Sent as "search_key". It is edited in place on every request and replaced whole when the
     * filter bar confirms panel 1.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Sent as "filter" and replaced whenever the filter bar confirms any panel other than 1.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    /**
     * The order is registered address, business scope, brand, legal person and executive, matching
     * both the flag array in initView and the setters used when building requests.
     */
    private boolean[] keyFlags = new boolean[5];
    private LinearLayout ll_type;//顶部类型容器
    private TextView tv_enterprise_num, tv_empty, tv_export, tv_export_label, vip_intent;//企业数量，页面空白，导出，领取
    private EditText ed_keyword;
    Dialog normalDialog;
    private TextView tv_config;
    private GiveVipDayAdapter giveVipDayAdapter;
    private String trim;
    /**
     * Id of the chosen package; it is sent as pay_id when a discount code is checked.
     */
    private int paid;
    private double price;
    private EditText ed_key;
    private PayAdapter payAdapter;
    private RecyclerView recycle_vip;
    private RecyclerView recycle_pay;
    /**
     * Package list from the server; it stays null until qwdVipParamSelectList runs, and SpendMoney
     * indexes it.
     */
    private List<VipBean> data;
    private LinearLayout tv_code;
    private ImageView tv_image;
    /**
     * Discount from the last valid business code; SpendMoney subtracts it from price, and
     * getBusinss resets it to 0 for a code that is not 6 characters long.
     */
    private int discount_amount;
    /**
     * Total hit count from the last search; claiming is allowed only while it is not 0.
     */
    private int totalRecords;//总数
    private Map<String, Object> receiveMap = new HashMap<>();
    /**
     * Holds the conditions sent when claiming. getData refreshes it, while getList updates only
     * its company name.
     */
    private ReceiveBean receiveBean = new ReceiveBean();//传递参数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Builds the list adapter; each row click opens company details, and each follow toggle
        // saves or deletes a follow for that row's company.
        labelCoustmoerAdapter = new LabelCoustmoerAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onPersonnelDetails(long companyId, String personName) {
                startPersonnelDetails(companyId, personName);
                super.onPersonnelDetails(companyId, personName);
            }

            @Override
            public void onItemClickListener(View view, int pos) {
                SearchLabelBean.Datalist data = labelCoustmoerAdapter.getChoseData(pos);
                SearchLabelBean.Datalist.Source labelSource = data.get_source();
                long company_id = labelSource.getCompany_id();
                CompanyDetailsActivity.startDetailsActivity(activity, company_id);
                super.onItemClickListener(view, pos);
            }
            @Override
            public void onTypeListener(int type, int pos) {
                // Records which row was toggled so a later follow callback can locate it.
                followPos = pos;
                SearchLabelBean.Datalist data = labelCoustmoerAdapter.getChoseData(pos);
                SearchLabelBean.Datalist.Source labelSource = data.get_source();
                // Type 1 saves a follow using the company name, id and image. Any other type
                // deletes a follow through a list holding only this company id.
                if (type == 1) {
                    map.clear();
                    map.put("type", 1);
                    map.put("name", labelSource.getCompany_name());
                    map.put("dataId", labelSource.getCompany_id());
                    map.put("img", labelSource.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    listId.add(labelSource.getCompany_id());
                    mPresenter.qwdFollowDeleteFollow(listId);
                }
            }
        });
        return labelCoustmoerAdapter;
    }

    private int followPos;
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Reads the extras: "titleonly" becomes the page title and the search value for desc "1"
        // or "0", and "comid" is used when desc is "3".
        String titleonly = intent.getStringExtra("titleonly");
        desc = intent.getStringExtra("type");
        comid = intent.getStringExtra("comid");
        Log.e(TAG, "jdoe-----接受initView: "+comid );
        title = titleonly;
        findTopBar();
        ll_type = findViewById(R.id.ll_type);
        tv_enterprise_num = findViewById(R.id.tv_enterprise_num);//顶部筛选栏-->企业数量
        tv_empty = findViewById(R.id.tv_empty);
        tv_export = findViewById(R.id.tv_export);//导出数据
        tv_export_label = findViewById(R.id.tv_export_label);//领取
        findRefresh();
        setTopTitle(title);
        initListener();
        // 顶部筛选栏
        labelSearchHelp = new LabelSearchHelp(activity, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean bean, int pos) {//接受内容
                Log.e(TAG, "jdoe---------onConfig: " + pos);
                if(pos==1){
                    search_key = bean;
                    keyFlags = new boolean[]{"1".equals(bean.getReg_location()), "1".equals(bean.getBusiness_scope()), "1".equals(bean.getBrand()), "1".equals(bean.getLegal_person()), "1".equals(bean.getExecutivex())};
                }else {
                    filtrateBean = bean;
                }
                PAGE = 1;
                getData();
                Log.e(TAG, "jdoe---: " + filtrateBean.toString());
            }
        });
        labelSearchHelp.initView(inflate);

        // A VIP goes straight to the email dialog. Anyone else triggers a package list request and
        // the purchase dialog, which that request's response then fills.
        tv_export.setOnClickListener(v -> {//导出
            userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl());
            } else {
                //开通VIP
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });

        // userBean is read fresh so the claim carries the current user id, which must parse as an
        // integer. receiveBean holds the conditions last set by getData.
        tv_export_label.setOnClickListener(v -> {
            userBean = ConantPalmer.getUserBean();
            //查询数量不为0时才可领取
            if(totalRecords!=0){
                receiveMap.put("conditions", receiveBean);
                receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveMap.put("api","search/CustomerMarketList");
                receiveMap.put("count",totalRecords);
                mPresenter.getReceive(receiveMap);
            }else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
            }});

    }

    @Override
    protected void getData() {
        // A new map is made on each call, so earlier pages' maps held elsewhere are not changed;
        // the clear that follows acts on an empty map.
        map = new HashMap<>();
        ll_type.setVisibility(View.VISIBLE);//头部筛选显示
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        Log.e(TAG, "jdoe---业务传参: " + desc);
        // keyword is null until the first text change, and after that it is the trimmed text;
        // unlike getList, an empty string is sent as it is.
        search_key.setCompany_name(keyword);
        // "1" searches by portray and "0" by business, clearing portray. "3" clears both and
        // searches by comid; a comid set here stays on search_key for any later desc value.
        if (desc.equals("1")) {
            search_key.setPortray(title);
            Log.e(TAG, "jdoe-------desc:111 " + search_key);
        } else if (desc.equals("0")) {
            search_key.setPortray(null);
            search_key.setBusiness(title);
            Log.e(TAG, "jdoe-------desc:0000 " + search_key);
        }else if(desc.equals("3")){
            search_key.setPortray(null);
            search_key.setBusiness(null);
            search_key.setCompany_id(comid);
            Log.e(TAG, "jdoe-------desc:comid "+comid );
        }
        // A field that held "1" when the filter bar was confirmed means the keyword should also be
        // matched there. The flag is replaced
        // by the keyword, and any other value is cleared to null.
        search_key.setReg_location(keyFlags[0] ? keyword : null);//注册地址
        search_key.setBusiness_scope(keyFlags[1] ? keyword : null);//经营范围
        search_key.setBrand(keyFlags[2] ? keyword : null);//品牌
        search_key.setLegal_person(keyFlags[3] ? keyword : null);//法人
        search_key.setExecutivex(keyFlags[4] ? keyword : null);//高管
        map.put("search_key", search_key);
        Log.e(TAG, "jdoe-------map:222111 " + map);
        map.put("filter", filtrateBean);
        // Keeps the claim conditions in step with the list so a claim covers exactly what is
        // shown.
        receiveBean.setSearch_key(search_key);
        receiveBean.setConditions(filtrateBean);
        receiveBean.setCompany_name(keyword);
        mPresenter.getSearchLabel(map);
    }

    @Override
    protected void getList() {
        map = new HashMap<>();
        ll_type.setVisibility(View.VISIBLE);//头部筛选显示
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        Log.e(TAG, "jdoe---业务传参: " + desc);
            // An empty box is sent as null, not as "", so the company name filter is dropped.
            if (keyword != null && keyword.equals("")) {
                keyword = null;
            }
        search_key.setCompany_name(keyword);
        if (desc.equals("1")) {
            search_key.setPortray(title);
            Log.e(TAG, "jdoe-------desc:111 " + search_key);
        } else if (desc.equals("0")) {
            search_key.setPortray(null);
            search_key.setBusiness(title);
            Log.e(TAG, "jdoe-------desc:0000 " + search_key);
        }else if(desc.equals("3")){
            search_key.setPortray(null);
            search_key.setBusiness(null);
            search_key.setCompany_id(comid);
            Log.e(TAG, "jdoe-------desc:comid "+comid );
        }
        search_key.setReg_location(keyFlags[0] ? keyword : null);//注册地址
        search_key.setBusiness_scope(keyFlags[1] ? keyword : null);//经营范围
        search_key.setBrand(keyFlags[2] ? keyword : null);//品牌
        search_key.setLegal_person(keyFlags[3] ? keyword : null);//法人
        search_key.setExecutivex(keyFlags[4] ? keyword : null);//高管
        map.put("search_key", search_key);
        Log.e(TAG, "jdoe-------map:222111 " + map);
        map.put("filter", filtrateBean);
        receiveBean.setCompany_name(keyword);
        mPresenter.getSearchLabel(map);
    }

    private void initListener() {
        findViewById(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findViewById(R.id.ed_keyword);
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String content) {

            }
        });
        // Each edit stores the trimmed text in keyword and search_key and reloads the list through
        // onrefresh, so searching happens while typing without a confirm step.
        ed_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search_key.setCompany_name(s.toString().trim());
                keyword = s.toString().trim();
                onrefresh();
                Log.e(TAG, "jdoe-----输入内容: " + keyword);
            }
        });

        final ImageView iv_empty = findViewById(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    @Override
    public void getSearchLabel(BaseModel<SearchLabelBean> result) {
        // A null response changes nothing, so the count, list and page total keep the previous
        // search's values.
        if (result == null) return;
        SearchLabelBean searchLabelBean = result.getResult();
        // The total comes from paging, not from the size of this page, so it counts every hit
        // across all pages.
        totalRecords = searchLabelBean.getPaging().getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(totalRecords));//企业总数
        dataList = searchLabelBean.getDatalist();
        // Page 1 replaces the adapter contents and later pages are appended.
        if (PAGE == 1) {
            labelCoustmoerAdapter.setData(searchLabelBean.getDatalist());
        } else {
            labelCoustmoerAdapter.setMoreData(searchLabelBean.getDatalist());
        }
        // Collects this page's company ids and asks which of them are followed. List.toString
        // sends them as "[12, 34]" for ids 12 and 34, and an empty page sends "[]".
        if(dataList!=null){
            List<String> idList = new ArrayList<>();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    SearchLabelBean.Datalist data = dataList.get(i);
                    SearchLabelBean.Datalist.Source labelSource = data.get_source();
                    idList.add(String.valueOf(labelSource.getCompany_id()));
                }
            }
            map.clear();
            map.put("dataIds", idList.toString());
            map.put("type", 1);
            mPresenter.qwdFollowSearchFollow(map);
        }

        // Ceiling division gives the page count; for example, if SIZE is 10, 25 records give (25 +
        // 9) / 10 = 3 pages, and 0 records give 0.
        pages = ((searchLabelBean.getPaging().getTotalRecords()) + SIZE - 1) / SIZE;// 总页数
        if (searchLabelBean.getDatalist() != null) {
            int size = searchLabelBean.getDatalist().size();
        }
        Log.e(TAG, "jdoe---getSearchLabel: " + searchLabelBean.getDatalist());
    }

    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> result) {
        // Marks each company on the current page whose id, as a string, equals a returned dataId.
        // Matches set attention to true and never clear it.
        List<CollectBean> data = result.getData();
        if (dataList == null) return;
        // 标记已关注的企业
        for (int i = 0; i < dataList.size(); i++) {
            SearchLabelBean.Datalist datalist = dataList.get(i);
            SearchLabelBean.Datalist.Source labelSource = datalist.get_source();
            long company_id = labelSource.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                CollectBean collectBean = data.get(j);
                if (String.valueOf(company_id).equals(collectBean.getDataId())) {
                    labelSource.setAttention(true);
                }
            }
        }
        // Page 1 is reset from dataList; later pages were already appended in getSearchLabel, so
        // only a redraw is requested.
        if (PAGE == 1) {
            labelCoustmoerAdapter.setData(dataList);
        } else {
            labelCoustmoerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for an email address and, on confirm, sends an export request built like getData,
     * except that it always starts at page 1 and uses a large page size.
     */
    public void showEditDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        //创建对话框
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity, "https://www.app.example/#/"));
        dia_can.setOnClickListener(v -> {
            if (iClick != null) iClick.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // An empty address shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.VISIBLE);//头部筛选显示
                map.clear();
                map.put("page_index", 1);
                //限制前10条
                if (realAmount == 0 && !userBean.isVip()) {
                    map.put("page_size", 10);
                } else {
                    map.put("page_size", 6000);
                }
                Log.e(TAG, "jdoe---业务传参: " + desc);
                if (keyword != null && keyword.equals("")) {
                    keyword = null;
                }
                search_key.setCompany_name(keyword);
                if (desc.equals("1")) {
                    search_key.setPortray(title);
                    Log.e(TAG, "jdoe-------desc:111 " + search_key);
                } else if (desc.equals("0")) {
                    search_key.setPortray(null);
                    search_key.setBusiness(title);
                    Log.e(TAG, "jdoe-------desc:0000 " + search_key);
                }else if(desc.equals("3")){
                    search_key.setPortray(null);
                    search_key.setBusiness(null);
                    search_key.setCompany_id(comid);
                    Log.e(TAG, "jdoe-------desc:comid "+comid );
                }

                // userBean was loaded by the export click before this dialog opened, and its id
                // must parse as an integer.
                map.put("user_id", Integer.parseInt(userBean.getUserId()));//用户id
                map.put("email_address", content);//邮箱
                search_key.setReg_location(keyFlags[0] ? keyword : null);//注册地址
                search_key.setBusiness_scope(keyFlags[1] ? keyword : null);//经营范围
                search_key.setBrand(keyFlags[2] ? keyword : null);//品牌
                search_key.setLegal_person(keyFlags[3] ? keyword : null);//法人
                search_key.setExecutivex(keyFlags[4] ? keyword : null);//高管
                map.put("search_key", search_key);
                Log.e(TAG, "jdoe-------map:222111 " + map);
                map.put("filter", filtrateBean);
                mPresenter.getDataExport(map);
            }
            // The listener is called only after the request is sent, then the dialog closes.
            if (iClick != null) iClick.onConfig(content);
            normalDialog.dismiss();
        });
        // The dialog spans the full width, sits centred, dims the background to 0.45 and ignores
        // taps outside it.
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    @Override
    public void getReceive(BaseModel body) {
        // Only return code "000000" shows a toast; any other code gives no feedback.
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    public void showVipDialog(Activity activity) {
        // Kept in a field so the package callbacks, including those registered later by
        // qwdVipParamSelectList, can dismiss it before opening the export dialog.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        //初始化控件
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        tv_code = inflate.findViewById(R.id.tv_code);
        tv_image = inflate.findViewById(R.id.tv_image);
        ed_key = inflate.findViewById(R.id.ed_key);
        // Each edit re-checks the code against the currently chosen package and price.
        ed_key.addTextChangedListener(new TextWatcher() {//优惠码
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                trim = s.toString().trim();
                getBusinss(trim, paid, 1, price);
            }
        });
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // Stores the chosen package for SpendMoney and the discount check.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean selectData = (VipBean) giveVipDayAdapter.getChoseData(pos);
                realAmount = selectData.getRealAmount();
                paid = selectData.getId();
                //给获取的价格赋值
                price = selectData.getRealAmount();
                // A free package binds tv_config to the export dialog, a paid one to SpendMoney.
                if (selectData.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + selectData.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        //购买vip的接口支付
                        SpendMoney();
                    });
                    // A paid package re-checks the entered code, since the discount depends on
                    // pay_id and amount.
                    getBusinss(trim, paid, 1, price);
                }
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // The dialog first shows the local package list; qwdVipParamSelectList replaces it when
        // the server list arrives.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        // The code box stays hidden until this row is tapped.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // Tapping a row marks a payment method; SpendMoney reads it back through getSelectList.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                payAdapter.setSelect(pos);
                CommonType selectList = (CommonType) payAdapter.getChoseData(pos);
                Log.e(TAG, "jdoe----vip---onItemClickListener: " + selectList.getContent() + selectList.getName());
            }
        });
        vip_intent.setOnClickListener(v -> {
            //这里调用的vip的活动页面
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        //点击外部是否可以关闭
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Only a 6-character code is sent for checking. Null or any other length resets the discount,
     * and the button shows the full price from the field, not from ammount.
     */
    public void getBusinss(String trim, int paid, int buy_count, double ammount) {
        if (trim == null || trim == "" || trim.length() != 6) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
            map.put("business_code", trim);
            map.put("pay_id", paid);
            map.put("pack_code", buy_count);
            // The amount is truncated to an int, so 99.9 is sent as 99.
            map.put("amount", new Double(ammount).intValue());
            mPresenter.getBusinsscode(map);
        }
    }

    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> result) {
        // On success the button shows the discount and the amount minus it, both as ints; for
        // example, amount 199 and discount 20 show 179. A failure leaves the previous label and
        // discount_amount in place.
        if (result.getRetCode().equals("000000")) {
            if (result.getResult() == null) return;
            BusinessCodeBean businessCodeBean = result.getResult();
            discount_amount = businessCodeBean.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥" + ToolUtils.getFormatter(businessCodeBean.getAmount().intValue() - businessCodeBean.getDiscount_amount().intValue()));
        }
    }

    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        // price is re-read from the server list at selectPos, so data must have been loaded by
        // qwdVipParamSelectList before paying.
        price = data.get(selectPos).getRealAmount();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        map.put("orderAmount", price);
        //底部金额
        map.put("payAmount", price - discount_amount);
        map.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        // The price is formatted and then converted to an int for the order record.
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", vipOrderBean);
        // A payment method with content "0" goes through aliPay; any other method goes through
        // wxPay.
        CommonType selectList = payAdapter.getSelectList();
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> result) {
        // The returned order string is passed to the Alipay SDK through payZFB.
        OrderFormBean data = result.getData();
        String param = data.getParam();
        payZFB(param);
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> result) {
        OrderFormBean data = result.getData();
        // A response without data does nothing, so no payment screen opens.
        if (data != null) {
            ThrPay thrPay = new ThrPay();
            thrPay.setNonceStr(data.getNoncestr());
            thrPay.setPartnerId(data.getPartnerid());
            thrPay.setPrepayId(data.getPrepayid());
            thrPay.setSign(data.getSign());
            thrPay.setTimeStamp(data.getTimestamp());
            WXUtils wxUtils = WXUtils.getInstance();
            wxUtils.pay(activity, thrPay);
        }
    }


    public void payZFB(final String orderInfo) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread and posts
        // its result map as message 1.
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
     * Bound to the main looper so that the toasts and finish run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        // A successful payment posts event 19 and closes this activity.
                        EventBusUtils.sendEvent(new Event(19, ""));
                        activity.finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        // 支付失败
                        ToastUtils.show("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> result) {
        // 获取数据成功后调用
        data = result.getData();
        // The first package is preselected, and the button is set up exactly as in the package
        // click callback; an empty or missing list leaves the button unchanged.
        if (ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            paid = vipBean.getId();
            price = vipBean.getRealAmount();
            //用户免费可以导出
            if (vipBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl());
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        // The adapter is replaced with the server list even when that list is empty.
        giveVipDayAdapter.setData(data);
    }

    @Override
    public void getDataExport(BaseModel body) {
        // The success toast appears only when the code is "000000" and the result is null; any
        // other reply shows nothing.
        if (body.getResult() == null && body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }
}
