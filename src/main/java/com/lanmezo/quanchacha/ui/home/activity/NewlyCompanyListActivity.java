/*
 * Shows a paged list of newly registered companies in the province passed in the launching intent,
 * and lets the user filter it, follow or unfollow rows, claim the result set and export it by
 * email. Each search goes through mPresenter.searchNewCompany, and a non-empty page then triggers
 * a follow-status lookup, whose response is what finally puts the rows into the adapter. Export
 * depends on VIP status: other users get a package dialog whose chosen price, business-code
 * discount and payment method feed SpendMoney, which starts an Alipay or WXUtils payment. A
 * successful payment on either path broadcasts event 19 and finishes the screen. The map field is
 * cleared and refilled by several different requests, so its contents always belong to whichever
 * request built it last.
 */
package com.lanmezo.quanchacha.ui.home.activity;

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
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.MinMaxBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.PagingBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.ReceiveBean;
import com.lanmezo.quanchacha.bean.search.SearchAreaBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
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
import com.lanmezo.quanchacha.ui.home.adapter.NewlyCompanyListAdapter;
import com.lanmezo.quanchacha.ui.home.assist.NewlyCompanyHelp;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc 新增企业列表
 */
public class NewlyCompanyListActivity extends BaseSmartListActivity {

    /**
     * Package list from the latest qwdVipParamSelectList response; SpendMoney indexes it with
     * selectPos.
     */
    private List<VipBean> data;
    /**
     * Rows of the latest search page, kept until the follow lookup answers so setSelect can mark
     * them before they reach the adapter.
     */
    private List<SearchBean> dataList;
    private NewlyCompanyListAdapter adapter;
    private TextView tv_number;
    /**
     * Keyword fields sent with an export; a field that holds "1" when the export starts is
     * replaced by keyword, and any other value becomes null.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private GiveVipDayAdapter giveVipDayAdapter;
    private RecyclerView recycle_pay;
    private PayAdapter payAdapter;
    private RecyclerView recycle_vip;
    /**
     * Index into data of the chosen package, used by SpendMoney.
     */
    private int selectPos;
    /**
     * Id of the chosen package, sent as pay_id when a business code is checked.
     */
    private int paid;
    private TextView tv_config;
    private TextView vip_intent;
    private LinearLayout tv_code;
    private ImageView tv_image;
    private EditText ed_key;
    /**
     * Last trimmed text of the business code field, checked again whenever the package changes.
     */
    private String trim;
    /**
     * Price of the package tapped in the dialog; zero, combined with a non-VIP user, limits an
     * export to 10 rows.
     */
    private double realAmount;
    private TextView tv_empty;
    private TextView tv_export;
    private TextView tv_export_label;
    /**
     * Amount shown on the pay button and charged; package selection, the package response and
     * SpendMoney all write it.
     */
    private double price;
    /**
     * Request map that is cleared and reused by search, follow lookup, follow save and export
     * requests.
     */
    private Map<String, Object> map;
    /**
     * Discount from the last accepted business code, reset to 0 whenever the code is not six
     * characters long; SpendMoney subtracts it from the price.
     */
    private int discount_amount;
    /**
     * Package dialog built by showVipDialog; its buttons and the package response dismiss it.
     */
    Dialog normalDialog;
    private String keyword;
    /**
     * Record count from the last search; a claim is refused while it is 0.
     */
    private int totalRecords;
    /**
     * Current search filter; getData replaces it with a province-only filter, and the helper's
     * confirm replaces it with the user's choice.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    /**
     * Single-entry list holding provinceId, built in getData; getList puts it back onto whatever
     * filter is current so the province restriction survives filter changes.
     */
    private List<SearchAreaBean> province;
    private NewlyCompanyHelp nearbyHelp;
    private List<MinMaxBean> estiblish_time;
    /**
     * Radius sent with the export location.
     */
    private String distance = "1KM";
    private Map<String, Object> receiveMap = new HashMap<>();
    /**
     * Mirror of the current filter, sent as the conditions of a claim.
     */
    private ReceiveBean receiveBean = new ReceiveBean();
    /**
     * Row position of the last follow or unfollow tap.
     */
    private int followPos;
    private String provinceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newly_company_list;
    }

    @Override
    protected void initView() {
        // The intent carries both the province name, used for the title, and its id, used for the
        // filter.
        String province = getIntent().getStringExtra(ConantPalmer.DATA);
        provinceId = getIntent().getStringExtra(ConantPalmer.ID);
        findTopBar();
        setTopTitle(province + "新增企业");
        findRefresh();
        setNoRefresh(1);
        tv_number = findViewById(R.id.tv_number);
        tv_empty = findViewById(R.id.tv_empty);
        tv_export = findViewById(R.id.tv_export);
        tv_export_label = findViewById(R.id.tv_export_label);
        nearbyHelp = new NewlyCompanyHelp(activity, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean dataBean, int selectPos) {
                // Replacing filtrateBean drops the province set in getData; getList restores it
                // from province before the request goes out.
                filtrateBean = dataBean;
                estiblish_time = dataBean.getEstiblish_time();
                PAGE = 1;
                Log.e(TAG, "jdoe----NewlyCompanyHelp---onConfig: " + filtrateBean);
                onrefresh();
                getList();
            }
        });
        nearbyHelp.initView(inflate);
        tv_export.setOnClickListener(v -> {
            UserBean userBean = ConantPalmer.getUserBean();
            // VIP users go straight to the export dialog. Other users first trigger a package
            // request and then get the package dialog, whose views the qwdVipParamSelectList response fills.
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>() {
                });
            } else {
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });

        tv_export_label.setOnClickListener(v -> {
            UserBean userBean = ConantPalmer.getUserBean();
            // A claim sends the latest search's conditions, the user id parsed to an int, the
            // search api path and the record count, so the server can rebuild the same result set.
            if (totalRecords!=0){
                receiveMap.put("conditions", receiveBean);
                receiveMap.put("user_id", Integer.parseInt(userBean.getUserId()));
                receiveMap.put("api", "search/NewCompanys");
                receiveMap.put("count", totalRecords);
                mPresenter.getReceive(receiveMap);
            }else {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("查询数量为0不可领取，请重新查询");
            }

        });
    }

    @Override
    protected void getData() {
        // The map is created before the location check, so the later clear calls in getList and
        // the callbacks always have an object to work on.
        map = new HashMap<>();
        MapLocationBean locationBean = AliMapLocation.getMapLocationBean();
        // No search is sent until a location fix with a nonzero latitude exists, even though the
        // search request itself carries no location.
        if (locationBean == null || locationBean.getLat() == 0) {
            return;
        }
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        // The first load always starts from a fresh filter restricted to the one province.
        filtrateBean = new SearchFiltrateBean();
        province = new ArrayList<>();
        SearchAreaBean searchAreaBean = new SearchAreaBean();
        searchAreaBean.setPr(provinceId);
        province.add(searchAreaBean);
        filtrateBean.setProvince(province);

        map.put("filter", filtrateBean);
        // receiveBean mirrors the filter of the latest search. The claim request from tv_export_label therefore
        // sends the same conditions that produced totalRecords.
        receiveBean.setConditions(filtrateBean);
        mPresenter.searchNewCompany(map);
    }

    @Override
    protected void getList() {
        // Rebuilds the request from the shared filter with the current page, province and
        // establishment-time range.
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        filtrateBean.setProvince(province);
        filtrateBean.setEstiblish_time(estiblish_time);
        map.put("filter", filtrateBean);
        receiveBean.setConditions(filtrateBean);
        Log.e(TAG, "jdoe---getList: " + filtrateBean);
        mPresenter.searchNewCompany(map);
    }


    /**
     * EventBus delivers this on the main thread; only code 18, which carries a payment result as
     * text, is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 18) {
            // For event 18, "0" means success, "-1" means failure and any other value means
            // cancelled. Success broadcasts event 19 and closes this screen, matching the Alipay
            // path in mHandler.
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

    @Override
    public void getReceive(BaseModel body) {
        // Only the success code gives feedback; any other code is silent.
        if (body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    @Override
    public void searchNewCompany(BaseModel<BaseListModel<SearchBean>> body) {
        BaseListModel<SearchBean> result = body.getResult();
        if (result == null) {
            return;
        }
        PagingBean paging = result.getPaging();
        // Page count is a ceiling division; with SIZE 20 and 45 records, (45 + 19) / 20 gives 3
        // pages.
        pages = (paging.getTotalRecords() + SIZE - 1) / SIZE;
        totalRecords = paging.getTotalRecords();
        // The same total is shown both in the filter helper and in tv_number.
        nearbyHelp.setDataNumber(String.valueOf(paging.getTotalRecords()));
        tv_number.setText(String.valueOf(paging.getTotalRecords()));
        List<String> idList = new ArrayList<>();
        dataList = result.getDataList();
        // An empty page clears the adapter at once, whatever the page number, and no follow lookup
        // is sent.
        if (!ToolUtils.isList(dataList)) {
            tv_empty.setVisibility(View.VISIBLE);
            adapter.setData(null);
        } else {
            tv_empty.setVisibility(View.GONE);
            for (int i = 0; i < dataList.size(); i++) {
                SearchBean searchBean = dataList.get(i);
                SearchBean.SourceBean sourceBean = searchBean.get_source();
                idList.add(String.valueOf(sourceBean.getCompany_id()));
            }
            map.clear();
            // List.toString gives a bracketed, comma-separated form, for example ids 101 and 102
            // become "[101, 102]".
            map.put("dataIds", idList.toString());
            map.put("type", 1);
            // The adapter is updated only after this lookup answers, in qwdFollowSearchFollow.
            mPresenter.qwdFollowSearchFollow(map);
        }
    }

    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        List<CollectBean> collectBeanList = body.getData();
        setSelect(collectBeanList);
        // Page 1 replaces the list and later pages append; dataList still holds the page that
        // searchNewCompany stored.
        if (PAGE == 1) {
            adapter.setData(dataList);
        } else {
            adapter.setMoreData(dataList);
        }

    }

    /**
     * Each row is compared with every follow record by the company id as a string. A match marks
     * the row as followed and stores the follow record id, which the unfollow tap later sends to delete the
     * follow.
     */
    private void setSelect(List<CollectBean> collectBeanList) {
        if (dataList == null) {
            return;
        }
        for (SearchBean bean : dataList) {
            SearchBean.SourceBean dataBean = bean.get_source();
            long company_id = dataBean.getCompany_id();
            for (CollectBean collectBean : collectBeanList) {
                // Rows with no matching record keep their current attention flag; nothing sets it
                // back to false.
                if (String.valueOf(company_id).equals(collectBean.getDataId())) {
                    dataBean.setAttention(true);
                    dataBean.setId(collectBean.getId());
                }
            }
        }
    }


    /**
     * Builds the export dialog; the confirm button needs a non-empty email address and sends the
     * export with the current filter.
     */
    public void showEditDialog(final Activity activity, String name, final OnSelectListenerImpl<String> iClick) {
        // This local dialog shadows the normalDialog field, so the package dialog and this one are
        // dismissed separately.
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        // 获取控件
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        final EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener((view) -> {
            ToolUtils.startWeb(activity, "https://www.app-portal.example/#/");
        });

        dia_can.setOnClickListener((view) -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener((view) -> {
            String content = ed_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                MapLocationBean locationBean = AliMapLocation.getMapLocationBean();
                setNoRefresh(1);
                map.clear();
                map.put("page_index", 1);
                UserBean userBean = ConantPalmer.getUserBean();
                // Row limit: a free package picked by a non-VIP user exports 10 rows, and
                // everything else exports 6000, for example any VIP user.
                if (realAmount == 0 && !userBean.isVip()) {
                    map.put("page_size", 10);
                } else {
                    map.put("page_size", 6000);
                }
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                // Location is attached only when a fix exists, with the radius from distance.
                if (locationBean != null) {
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                }
                // portray always gets keyword; the other five fields get keyword only when they
                // currently hold "1", otherwise they are sent as null.
                search_key.setPortray(keyword);
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key", search_key);
                Log.e(TAG, "jdoe-------mapshowEditDialog:111111 " + map);
                map.put("filter", filtrateBean);
                map.put("email_address", content);

                Log.e(TAG, "jdoe-------mapshowEditDialog:111111 " + map);
                mPresenter.getNewCompanDataExport(map);
            }
            // The caller's listener runs after the export request has been sent, and the dialog
            // then closes.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });

        // Full-width, centered, dimmed at 0.45, and not closed by an outside touch, so only the
        // two buttons end it.
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Builds the package dialog and stores its views in fields, which qwdVipParamSelectList and
     * getBusinsscode later write to.
     */
    public void showVipDialog(final Activity activity) {
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // These fields must be set before the package response arrives; the tv_export handler
        // calls this right after starting that request, so the views exist when the reply comes.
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
                // Every edit re-checks the code against the current package id and price with pack
                // code 1; getBusinss ignores anything that is not six characters.
                trim = s.toString().trim();
                getBusinss(trim, paid, 1, price);
            }
        });


        // The code input stays hidden until this row is tapped.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);

        });
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // A tap updates the selection index, package id and both price fields before the
                // button is reconfigured.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean bean = (VipBean) giveVipDayAdapter.getChoseData(pos);
                realAmount = bean.getRealAmount();
                paid = bean.getId();
                price = bean.getRealAmount();
                // A free package turns the button into an export shortcut and returns before the
                // business-code check.
                if (bean.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>() {
                        });
                    });
                    return;
                } else {
                    tv_config.setText("立即支付 ￥" + bean.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();
                    });
                }
                // The amount may have changed with the new paid package, so any entered business
                // code is checked again.
                getBusinss(trim, paid, 1, price);
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Starts with the local list from VipUtil; qwdVipParamSelectList later replaces it with
        // the server list.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // Two-column grid of payment methods; SpendMoney reads the selected entry's content to
        // pick the payment channel.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                payAdapter.setSelect(pos);
                CommonType fff = (CommonType) payAdapter.getChoseData(pos);
                Log.e(TAG, "jdoe----vip---onItemClickListener: " + fff.getContent() + fff.getName());
            }
        });
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        inflate.findViewById(R.id.iv_close).setOnClickListener((view) -> { //取消事件
            normalDialog.dismiss();

        });
        // Unlike the export dialog, this one also closes on an outside touch.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    @Override
    public void getNewCompanDataExport(BaseModel cityListBeans) {
        // Feedback is shown only when the result is null: "000000" means the export succeeded and
        // "100014" means the daily export limit was reached.
        if (cityListBeans.getResult() == null) {
            if (cityListBeans.getRetCode().equals("000000")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
            }
            if (cityListBeans.getRetCode().equals("100014")) {
                com.lanmezo.quanchacha.utils.ToastUtils.showToast("今日用户导出已达上线");
            }
        }
    }


    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        // The first package is preselected and its id and price become the current ones; the list
        // is passed to the adapter even when it is empty.
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            paid = vipBean.getId();
            price = vipBean.getRealAmount();
            if (vipBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>() {
                    });
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                selectPos = 0;
                tv_config.setOnClickListener(vone -> {
                    SpendMoney();
                });
            }
        }
        giveVipDayAdapter.setData(data);
    }

    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {
        // Only a code of exactly six characters is sent for checking; any other length clears the
        // discount and shows the full price.
        if (business_code == null || business_code == "" || business_code.length() != 6) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", Integer.parseInt(ConantPalmer.getUserBean().getUserId()));
        map.put("business_code", business_code);
        map.put("pay_id", pay_id);
        map.put("pack_code", pack_code);
        // The amount is truncated to an int, so 99.9 is sent as 99.
        map.put("amount", new Double(amount).intValue());
        mPresenter.getBusinsscode(map);
    }

    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        // On success the button shows the discount and the net amount, for example amount 100 and
        // discount 20 give 80; any other code leaves the previous text and discount in place.
        if (body.getRetCode().equals("000000")) {
            if (body.getResult() == null) {
                return;
            }
            BusinessCodeBean bean = body.getResult();
            discount_amount = bean.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥" + "立即支付 ￥" + ToolUtils.getFormatter(bean.getAmount().intValue() - bean.getDiscount_amount().intValue()));
        }
    }


    /**
     * Builds the order from the package at selectPos, so data must already hold the server list
     * when this runs.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        // The assignment also refreshes price; payAmount is the price minus the discount, for
        // example 68.0 minus 10 gives 58.0.
        map.put("orderAmount", price = data.get(selectPos).getRealAmount());
        map.put("payAmount", price - discount_amount);
        map.put("orderType", "0");
        VipOrderBean bean = new VipOrderBean();
        bean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        bean.setDayCount(data.get(selectPos).getTimeLimit());
        bean.setVipType(0);
        bean.setPersonCount(1);
        bean.setVipParam(data.get(selectPos).getRemark());
        bean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", bean);
        CommonType selectList = payAdapter.getSelectList();
        // Content "0" in the selected payment entry chooses Alipay; any other value chooses the
        // WXUtils path.
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> calculateBean) {
        // The order parameter string from the server is handed straight to the Alipay SDK.
        payZFB(calculateBean.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> calculateBean) {
        // The order fields are copied into a ThrPay for WXUtils; a null order starts no payment,
        // and that result comes back through handleEvents.
        OrderFormBean data = calculateBean.getData();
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

    // 处理支付宝支付结果
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, which payZFB posts with the Alipay result map as obj.
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        com.hjq.toast.ToastUtils.show("支付成功");
                        EventBusUtils.sendEvent(new Event<>(19, ""));
                        activity.finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //取消
                        com.hjq.toast.ToastUtils.show("支付取消");
                    } else {
                        com.hjq.toast.ToastUtils.show("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the payment ends, so it runs on its own thread; the true flag asks the
     * SDK to show its loading view, and the result reaches the main thread through mHandler.
     */
    public void payZFB(final String payInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // A row tap opens company details by company id; the type button follows when type is 1
        // and otherwise unfollows.
        adapter = new NewlyCompanyListAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                SearchBean searchBean = adapter.getChoseData(pos);
                SearchBean.SourceBean sourceBean = searchBean.get_source();
                CompanyDetailsActivity.startDetailsActivity(activity, sourceBean.getCompany_id());
            }
            @Override
            public void onTypeListener(int type, int pos) {
                // The tapped position is remembered so the save response in qwdFollowSaveFollow can attach the new
                // follow id to the same row.
                followPos = pos;
                SearchBean searchBean = adapter.getChoseData(pos);
                SearchBean.SourceBean sourceBean = searchBean.get_source();
                if (type == 1) {
                    // The shared map is cleared here, so a follow save replaces whatever the last
                    // search or lookup left in it.
                    map.clear();
                    map.put("type", 1);
                    map.put("name", sourceBean.getCompany_name());
                    map.put("dataId", sourceBean.getCompany_id());
                    map.put("img", sourceBean.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    // Unfollow sends the follow record id that setSelect or qwdFollowSaveFollow
                    // stored on the row.
                    listId.add(sourceBean.getId());
                    mPresenter.qwdFollowDeleteFollow(listId);
                }
            }
        });
        return adapter;
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // Stores the new follow record id on the row at followPos so that a later unfollow tap can
        // delete it.
        if (body.getData()!=null){
            SearchBean searchBean = adapter.getChoseData(followPos);
            SearchBean.SourceBean sourceBean = searchBean.get_source();
            sourceBean.setId(body.getData().getId());
        }

    }

    /**
     * Plain vertical list for the company rows.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
