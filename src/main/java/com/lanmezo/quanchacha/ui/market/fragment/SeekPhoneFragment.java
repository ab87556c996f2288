/*
 * Runs a phone-number collection screen: criteria come from a filter panel (SeekPhoneUi) or from
 * an advanced search picked in another activity, and pages of 50 results are requested in turn and
 * shown in an auto-scrolling list. The listener's onConfig sends the first request, and MyHandler
 * then asks for each next page on a fixed delay. All request builders share PAGE, map, keyword and
 * the two search flags. Stopping collection offers to save the collected rows as a workbench task.
 * Export sends results to an email address; non-VIP users first get a package dialog with a
 * business-code discount and Alipay or WX payment.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.DataListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.sales.SalesFiltrateBean;
import com.lanmezo.quanchacha.bean.sales.SalesPhoneNumBean;
import com.lanmezo.quanchacha.bean.sales.SalesSaveBean;
import com.lanmezo.quanchacha.bean.sales.SalesSaveTaskBean;
import com.lanmezo.quanchacha.bean.sales.SalesTagBean;
import com.lanmezo.quanchacha.bean.search.AdvancedSearchDataSaveBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.home.activity.MainMapLabelActivity;
import com.lanmezo.quanchacha.ui.market.adapter.SeekPhoneAdapter;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.SearchAdvancedSeekActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeekPhoneFragment extends BaseMVPFragment {
    private LinearLayout ll_number,lin_filtrate;
    private TextView tv_number, tv_export, vip_intent,tv_config,tv_packUp;
    private AutoPollRecyclerView recycle;
    private SeekPhoneAdapter adapter;
    /**
     * isAdvancedSearch picks which builder (advancedSearch or getPhoneNum) every page and export
     * uses. isExport turns the next builder call into an email export instead of a page request;
     * the builder that reads it clears it, and so do showEditDialog and the VIP dialog's
     * dismissal.
     */
    private boolean isAdvancedSearch = false, isExport = false;
    private SeekPhoneUi seekPhoneUi;
    /**
     * isRoll is true from onConfig until a pause or close. While it is set, the scroll listener
     * mirrors the roll position into tv_number and onPause advances PAGE.
     */
    private boolean isRoll = false;
    private SalesFiltrateBean filtrateBean;
    /**
     * Last search text, used to seed the default task name in addWork; when it is empty the name
     * is the date alone.
     */
    private String keyword = "";
    private AdvancedSearchDataSaveBean saveBean;
    private SearchModel searchModel;
    /**
     * One shared request body: every builder clears and refills it, so the email callbacks add
     * their address to whatever it holds when the user confirms.
     */
    private Map<String, Object> map;
    private MyHandler handler;
    private LinearLayoutManager linearLayoutManager;
    /**
     * SeekPhoneUi drives collection through this listener. onConfig starts the timed paging, and
     * onPause, onClose and onDestroyView are the only places that stop it.
     */
    private final OnSelectListenerImpl<SalesFiltrateBean> listener = new OnSelectListenerImpl<SalesFiltrateBean>() {
        @Override
        public void onConfig(SalesFiltrateBean data) {
            // The panel collapses and the toggle shows the expand label, keeping tv_packUp's text
            // in step with the panel state that onClick reads back.
            lin_filtrate.setVisibility(View.GONE);
            tv_packUp.setVisibility(View.VISIBLE);
            tv_packUp.setText("展开");
            isRoll = true;
            tv_export.setVisibility(View.VISIBLE);
            ll_number.setVisibility(View.VISIBLE);
            filtrateBean = data;
            if (isAdvancedSearch) {
                advancedSearch();
            } else {
                getPhoneNum();
            }
            // First tick after the delay. With PAGE at 1, page 1 goes out now, page 2 at 4.5 s and
            // page 3 at 9 s, each asking for 50 rows.
            handler.sendEmptyMessageDelayed(1, time);
        }

        @Override
        public void onPause() {
            // The current page has already been requested, so a restart continues with the next one.
            if (isRoll) PAGE++;
            isRoll = false;
            recycle.stopRoll();
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onClose() {
            isRoll = false;
            recycle.stopRoll();
            handler.removeCallbacksAndMessages(null);
            // PAGE returns to 1 so the next run replaces the list instead of appending. The
            // counter then shows the real row count, and the task dialog opens for those rows.
            PAGE = 1;
            tv_number.setText(String.valueOf(adapter.getItemCount()));
            addWork();
        }

        @Override
        public void onClear() {
            // Reopens the panel and sets the collapse label, again keeping the label text matched
            // to visibility.
            lin_filtrate.setVisibility(View.VISIBLE);
            tv_packUp.setText("收起");
        }
    };
    /**
     * Delay in milliseconds between page requests, used for the first tick and for every
     * reschedule.
     */
    private final int time = 4500;
    public static SeekPhoneFragment newInstance(Bundle args) {
        SeekPhoneFragment fragment = new SeekPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_seek_phones;
    }

    @Override
    public void initViews() {
        ll_number = findView(R.id.ll_number);
        tv_number = findView(R.id.tv_number);
        tv_export = findView(R.id.tv_export);
        recycle = findView(R.id.recycle);
        lin_filtrate = findView(R.id.lin_filtrate);
        tv_packUp = findView(R.id.tv_packUp);
        // The scroll listener below queries this same manager for the last visible position.
        linearLayoutManager = new LinearLayoutManager(activity);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new SeekPhoneAdapter(activity, new OnAdapterClickListenerImpl());
        recycle.setAdapter(adapter);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While rolling, the counter follows the scroll position; onClose later overwrites
                // it with the adapter's item count.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (isRoll)
                    tv_number.setText(String.valueOf(lastVisibleItem));
            }
        });
        findView(R.id.tv_addWork).setOnClickListener(this);
        findView(R.id.lin_advancedSearch).setOnClickListener(this);
        findView(R.id.tv_save).setOnClickListener(this);
        findView(R.id.tv_export).setOnClickListener(this);
        findView(R.id.lin_range).setOnClickListener(this);
        findView(R.id.tv_range).setOnClickListener(this);
        tv_packUp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // handler and map are only created here, so onConfig, which uses both, works only after
        // initData has run.
        handler = new MyHandler();
        map = new HashMap<>();
        seekPhoneUi = new SeekPhoneUi(activity, listener);
        seekPhoneUi.initView(contView);
        seekPhoneUi.initData();
        // A previously saved filter set restores the panel. Cloud tags are fetched only when none
        // is stored, and they arrive in getSalesTag.
        SalesSaveBean salesSaveBean = DbController.getInstance().querySalesSaveBean();
        if (salesSaveBean != null) {
            seekPhoneUi.setData(salesSaveBean);
        } else {
            mPresenter.getSalesTag();
        }
    }

    /**
     * 获取云筛选标签
     *
     * @param body
     */
    @Override
    public void getSalesTag(BaseModel<DataListModel<SalesTagBean>> body) {
        seekPhoneUi.setSalesTag(body.getResult().getDatalist());
    }

    /**
     * 根据云筛选查找电话
     */
    private void getPhoneNum() {
        // Without a filter bean only the paging fields are sent, or only the email on export. The
        // keyword is taken here so addWork can name the task after it.
        map.clear();
        if (filtrateBean != null) {
            keyword = filtrateBean.getSearch_key();
            map.put("search_key", ToolUtils.getString(filtrateBean.getSearch_key()));
            map.put("filter", filtrateBean.getFilter());
            map.put("location", filtrateBean.getLocation());
            map.put("contacts", filtrateBean.getContacts());
            map.put("similar_customer", filtrateBean.getSimilar_customer());
        }
        // Export path: the page fields are left out, and the request waits for the email dialog's
        // confirm, which adds email_address and calls salesPhoneExport.
        if (isExport) {
            isExport = false;
            PopUtils.newIntence().showEmailDialog(activity, "输入邮箱地址", new OnSelectListenerImpl<String>() {

                @Override
                public void onConfig(String s) {
                    map.put("email_address", s);
                    mPresenter.salesPhoneExport(map);
                }
            });
        } else {
            //添加分页
            map.put("page_index", PAGE);
            map.put("page_size", 50);
            mPresenter.getSalesPhoneNum(map);
        }
    }

    /**
     * 高级搜索找电话
     */
    private void advancedSearch() {
        // searchModel must already be set. isAdvancedSearch only becomes true in onActivityResult,
        // right after searchModel is assigned there.
        keyword = searchModel.getSearch_key() != null ? searchModel.getSearch_key().getCompany_name() : "";
        map.clear();
        map.put("search_key", searchModel.getSearch_key());
        map.put("filter", searchModel.getFilter());
        if (isExport) {
            isExport = false;
            PopUtils.newIntence().showEmailDialog(activity, "输入邮箱地址", new OnSelectListenerImpl<String>() {
                @Override
                public void onConfig(String s) {
                    map.put("email_address", s);
                    mPresenter.salesPhoneExport(map);
                }

            });
        } else {
            map.put("page_index", PAGE);
            map.put("page_size", 50);
            mPresenter.getHighSearchPhone(map);
        }
    }

    /**
     * 根据云筛选查找
     *
     * @param body
     */
    @Override
    public void getSalesPhoneNum(BaseModel<BaseListModel<SalesPhoneNumBean>> body) {
        showList(body);
    }

    /**
     * 高级搜索查找
     *
     * @param body
     */
    @Override
    public void getHighSearchPhone(BaseModel<BaseListModel<SalesPhoneNumBean>> body) {
        showList(body);
    }

    private void showList(BaseModel<BaseListModel<SalesPhoneNumBean>> body) {
        BaseListModel<SalesPhoneNumBean> result = body.getResult();
        List<SalesPhoneNumBean> list = result.getDataList();
        // PAGE 1 replaces the rows and any later page appends, so each tick grows the list by up
        // to 50. The roll is restarted on every response.
        if (PAGE == 1) {
            adapter.setData(list);
        } else {
            adapter.setMoreData(list);
        }
        recycle.startRoll();
    }

    /**
     * Each tick advances PAGE before building the request and then reschedules itself with the
     * same delay; the loop has no end condition of its own.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            PAGE++;
            if (isAdvancedSearch) {
                advancedSearch();
            } else {
                getPhoneNum();
            }
            handler.sendEmptyMessageDelayed(1, time);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.lin_advancedSearch:
                // When isLogin returns true the click ends here. Otherwise the current saveBean is
                // passed in so the search screen reopens with the previous criteria, and the
                // result comes back under ConantPalmer.UPDATE.
                if (isLogin()) return;
                intent = new Intent(activity, SearchAdvancedSeekActivity.class);
                startActivityForResult(intent.putExtra(ConantPalmer.DATA_BEAN, saveBean), ConantPalmer.UPDATE);
                break;
            case R.id.lin_range:
            case R.id.tv_range:
                if (isLogin()) return;
                intent = new Intent(activity, MainMapLabelActivity.class);
                intent.putExtra("comitt", "1");
                // Request code 100 is matched in onActivityResult to read the picked location.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_addWork:
                addWork();
                break;
            case R.id.tv_export:
                // Export is refused while SeekPhoneUi reports collection in progress. isExport is
                // set first, so a VIP goes straight to the email prompt. A non-VIP gets the
                // package list requested and the VIP dialog shown, and closing that dialog clears
                // the flag.
                if (!seekPhoneUi.isGather()) {
                    isExport = true;
                    if (isAdvancedSearch) {
                        UserBean userBean = ConantPalmer.getUserBean();
                        if (userBean.isVip()) {
                            advancedSearch();
                        } else {
                            mPresenter.qwdVipParamSelectList(0);
                            showVipDialog(activity);

                        }
                    } else {
                        UserBean userBean = ConantPalmer.getUserBean();
                        if(userBean.isVip()){
                            getPhoneNum();
                        }else{
                            mPresenter.qwdVipParamSelectList(0);
                            showVipDialog(activity);
                        }
                    }
                } else {
                    ToastUtils.show("正在采集中，当前功能不可用");
                }
                break;
            case R.id.tv_packUp:
                // The label text itself holds the panel state: the expand label means the panel is
                // currently hidden.
                if (tv_packUp.getText().toString().equals("展开")) {
                    lin_filtrate.setVisibility(View.VISIBLE);
                    tv_packUp.setText("收起");
                } else {
                    tv_packUp.setText("展开");
                    lin_filtrate.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_save:
                // Advanced-search criteria are stored as history only when one was chosen; the
                // panel's own state is saved every time.
                if (saveBean != null)
                    DbController.getInstance().insertSearchHistory(saveBean);
                seekPhoneUi.saveData(DbController.getInstance());
                ToastUtils.show("保存成功");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Event code 18 carries a payment result string: "0" is success, "-1" is failure and
        // anything else is a cancel. On success event 19 is sent and the host activity finishes,
        // the same as the Alipay success branch in mHandler.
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

    /**
     * Shows a text-input dialog. On confirm with non-empty text, it rebuilds map for a single
     * export of page 1 with the current criteria. When isExport is set, the text is sent as
     * email_address and the method returns before iClick.onConfig is called and before the dialog
     * is dismissed.
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {

        final Dialog normalDialog = new Dialog(activity, R.style.dialog);

        /*填充对话框的布局*/
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        /*初始化控件*/
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> ToolUtils.startWeb(activity, "https://www.app.example/#/"));
        /*取消按钮*/
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        /*确定按钮*/
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // Empty input only shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            } else if (!TextUtils.isEmpty(content)) {
                map.clear();
                // If neither advanced criteria nor a filter bean exists, the export body carries
                // only email_address.
                if (isAdvancedSearch) {
                    map.put("page_index", 1);
                    // A non-VIP who picked a zero-price package has realAmount 0 and gets
                    // page_size 10. A VIP, or a selected package with a non-zero price, gets 6000.
                    map.put("page_size", realAmount != 0 || ConantPalmer.getUserBean().isVip() ? 6000 : 10);
                    map.put("search_key", searchModel.getSearch_key());
                    map.put("filter", searchModel.getFilter());
                } else if (filtrateBean != null) {
                    keyword = filtrateBean.getSearch_key();
                    map.put("page_index", 1);
                    UserBean userBean = ConantPalmer.getUserBean();
                    if (realAmount != 0 || userBean.isVip()) {
                        map.put("page_size", 6000);
                    } else {
                        map.put("page_size", 10);
                    }
                    map.put("search_key", ToolUtils.getString(filtrateBean.getSearch_key()));
                    map.put("filter", filtrateBean.getFilter());
                    map.put("location", filtrateBean.getLocation());
                    map.put("contacts", filtrateBean.getContacts());
                    map.put("similar_customer", filtrateBean.getSimilar_customer());
                }
                if (isExport) {
                    isExport = false;
                    map.put("email_address", content);
                    mPresenter.salesPhoneExport(map);
                    return;
                }
            }

            // Reached only when isExport was already clear: the caller's listener gets the text
            // and the dialog closes.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        /*点击外部时不关闭弹框*/
        normalDialog.setCanceledOnTouchOutside(false);
        /*把填充布局添加到对话框里*/
        normalDialog.setContentView(inflate);
        /*显示对话框*/
        normalDialog.show();
    }

    /**
     * Builds the package dialog with a horizontal package list, a two-column grid of pay methods,
     * and a business-code field that re-prices the order on every edit. The package list starts
     * from VipUtil and is replaced when qwdVipParamSelectList answers. The widgets are kept in
     * fields because the server callbacks update tv_config after the dialog is shown.
     */
    public void showVipDialog(Activity activity) {

        final Dialog normalDialog = new Dialog(activity, R.style.infoDialog);

        /*填充对话框的布局*/
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        /*设置window属性*/
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);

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
                // Each edit stores the trimmed code and rechecks it against the current package id
                // and price.
                trim = s.toString().trim();
                getBusinss(trim, paid, 1, price);
            }
        });
        // Tapping the code row reveals the input field and marks its icon as selected.
        tv_code.setOnClickListener(v -> {
            ed_key.setVisibility(View.VISIBLE);
            tv_image.setSelected(true);
        });
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {

                // Selecting a package records its index, id and price for SpendMoney and
                // getBusinss, and sets realAmount for showEditDialog's page size. It also rebinds
                // the button: a zero price exports directly through showEditDialog, and any other
                // price starts payment.
                selectPos = position;
                giveVipDayAdapter.setSelect(position);
                VipBean vip = (VipBean) giveVipDayAdapter.getChoseData(position);
                realAmount = vip.getRealAmount();
                paid = vip.getId();
                price = vip.getRealAmount();
                if (vip.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(v1 -> {
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>());
                    });

                } else {
                    tv_config.setText("立即支付 ￥" + vip.getRealAmount());
                    tv_config.setOnClickListener(v1 -> {
                        SpendMoney();
                    });
                }
                // Re-runs the code check so any discount is recomputed for the newly selected
                // package.
                getBusinss(trim, paid, 1, price);

            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Only the selection is recorded here; SpendMoney reads it back through
                // getSelectList.
                payAdapter.setSelect(position);
                CommonType common = (CommonType) payAdapter.getChoseData(position);
                Log.e(TAG, "dev----vip---onItemClickListener: " + common.getContent() + common.getName());

            }
        });
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        /*设置点击外部时关闭弹框*/
        normalDialog.setCanceledOnTouchOutside(true);
        // Closing the dialog by any route cancels the pending export flag.
        normalDialog.setOnDismissListener(d -> isExport = false);
        /*把填充布局添加到对话框里*/
        normalDialog.setContentView(inflate);

        /*显示对话框*/
        normalDialog.show();
    }

    private GiveVipDayAdapter giveVipDayAdapter;
    private List<VipBean> data;
    private RecyclerView recycle_vip, recycle_pay;
    private PayAdapter payAdapter;
    /**
     * selectPos indexes into data, paid is the package id sent as pay_id, and discount_amount is
     * the last discount from getBusinsscode, which SpendMoney subtracts.
     */
    private int selectPos, paid, discount_amount;
    private LinearLayout tv_code;
    private ImageView tv_image;
    private EditText ed_key;
    /**
     * Last trimmed business code; it is null until the field is first edited, and getBusinss
     * treats null like an invalid code.
     */
    private String trim;

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {

        // The first server package is preselected: its index, id and price are taken and the
        // button is bound to it.
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean vip = data.get(0);
            vip.setSelect(true);
            selectPos = 0;
            paid = vip.getId();
            price = vip.getRealAmount();
            if (vip.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(v1 -> showEditDialog(activity, "导出数据", new OnSelectListenerImpl<>()));
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vip.getRealAmount()));
                tv_config.setOnClickListener(v1 -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }

    public void getBusinss(String business_code, int pay_id, int pack_code, double amount) {
        // Only a six-character code is sent for checking. For example, "12345" just resets
        // discount_amount to 0 and shows the undiscounted price.
        if (business_code == null || business_code == "" || business_code.length() != 6) {
            discount_amount = 0;
            tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(price));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("business_code", business_code);
        map.put("pay_id", pay_id);
        map.put("pack_code", pack_code);
        // The amount is truncated to whole units, so 99.9 is sent as 99. Every call in this class
        // passes 1 as pack_code, and the reply arrives in getBusinsscode.
        map.put("amount", new Double(amount).intValue());
        mPresenter.getBusinsscode(map);
    }

    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {
        // Only a "000000" return code with a non-null result changes anything. The label shows the
        // server's amount minus its discount, both as integers: amount 99 with discount 20 shows
        // 79.
        if (body.getRetCode().equals("000000")) {
            if (body.getResult() == null) {
                return;
            }
            BusinessCodeBean result = body.getResult();
            discount_amount = result.getDiscount_amount();
            tv_config.setText("已优惠" + discount_amount + "￥立即支付 ￥"
                    + ToolUtils.getFormatter(result.getAmount().intValue() - result.getDiscount_amount().intValue()));
        }
    }

    /**
     * data must already hold the qwdVipParamSelectList reply, because selectPos indexes it.
     * orderAmount is the package price, and payAmount subtracts the last discount, so price 99
     * with discount 20 pays 79. A selected pay method with content "0" goes to aliPay; any other
     * goes to wxPay.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查"+data.get(selectPos).getRemark()+"VIP");
        price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount",  price- discount_amount);
        map.put("orderType", "0");
        VipOrderBean vipOrderBean = new VipOrderBean();
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);  //人数系数
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", vipOrderBean);
        CommonType selectList = payAdapter.getSelectList();
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    private double price, realAmount;

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {

        // The server's order string is passed to payZFB unchanged.
        payZFB(body.getData().getParam());

    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {

        // A null order body does nothing; otherwise its signing fields are copied into ThrPay and
        // WXUtils starts the payment.
        OrderFormBean data = body.getData();
        if (data != null) {
            ThrPay order = new ThrPay();
            order.setNonceStr(data.getNoncestr());
            order.setPartnerId(data.getPartnerid());
            order.setPrepayId(data.getPrepayid());
            order.setSign(data.getSign());
            order.setTimeStamp(data.getTimestamp());
            WXUtils.getInstance().pay(activity, order);

        }
    }

    public void payZFB(String orderInfo) {

        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread and posts
        // its result map to mHandler with what set to 1.
        Runnable payRunnable = () -> {
            PayTask aliPay = new PayTask(activity);
            Map<String, String> result = aliPay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                Log.d("payMess", "payCode :" + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.show("支付成功");
                    // Sends event 19 and finishes the host activity, matching the success branch
                    // in handleEvents.
                    EventBusUtils.sendEvent(new Event<>(19, ""));
                   activity.finish();

                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // Status 6001 is shown as a cancel; every other status, including a missing
                    // one, is shown as a failure.
                    ToastUtils.show("支付取消");
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtils.show("支付失败");
                }
            }
        }
    };
    @Override
    public void salesPhoneExport(BaseModel body) {
        // Only confirms that the request was accepted; the data itself goes to the email address
        // the user gave.
        ToastUtils.show("已发送至邮箱，请注意查收!");
    }

    /**
     * 添加到工作台
     */
    private void addWork() {
        String saveKey;
        // With no keyword the default task name is the date alone; otherwise it is the keyword, an
        // underscore, then the date. For example, keyword "abc" yields "abc_" followed by the
        // formatted date, and the user can edit it in the dialog.
        if (TextUtils.isEmpty(keyword)) {
            saveKey = TimeUtil.getTime("yyyy年MM月dd日");
        } else {
            saveKey = keyword + "_" + TimeUtil.getTime("yyyy年MM月dd日");
        }
        PopUtils.newIntence().showEditDialog(activity, "添加到工作台", saveKey, "请输入任务名称", new OnSelectListenerImpl<String>() {

            @Override
            public void onConfig(String s) {
                // The shared map is reused here. Every row currently in the adapter becomes one
                // task entry holding the company name, the address and the contact object's string
                // form.
                map.clear();
                map.put("name", s);
                List<SalesPhoneNumBean> dataList = adapter.getData();
                List<SalesSaveTaskBean> list = new ArrayList<>();
                for (SalesPhoneNumBean bean : dataList) {
                    SalesPhoneNumBean.SourceBean source = bean.get_source();
                    SalesSaveTaskBean save = new SalesSaveTaskBean();
                    save.setName(source.getCompany_name());
                    save.setAddress(source.getAddress());
                    save.setPhone(source.getContact().toString());
                    list.add(save);
                }
                map.put("dxbTaskFormList", list);
                mPresenter.dxbTaskSave(map);
            }
        });
    }

    @Override
    public void dxbTaskSave(BaseModel body) {
        // Shows the server's message and sends event 22.
        ToastUtils.show(body.getMessage());
        EventBusUtils.sendEvent(new Event<>(22, ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result without data is ignored for both request codes.
        if (data == null) return;
        if (requestCode == ConantPalmer.UPDATE) {
            saveBean = (AdvancedSearchDataSaveBean) data.getSerializableExtra(ConantPalmer.DATA_BEAN);
            searchModel = saveBean.getSearchModel();
            SearchFiltrateBean filter = searchModel.getFilter();
            SearchFiltrateBean search_key = searchModel.getSearch_key();
            // PAGE returns to 1 so the next run starts a fresh list. Advanced mode turns on only
            // when the returned model has a filter or a search key; otherwise the panel's cloud
            // filter stays in use.
            PAGE = 1;
            if (filter != null || search_key != null) {
                isAdvancedSearch = true;
                seekPhoneUi.setAdvancedSearch(true);
            } else {
                isAdvancedSearch = false;
                seekPhoneUi.setAdvancedSearch(false);
            }
        } else {
            // Reached for request 100 or for any result code 200. The chosen location's latitude
            // is only shown in a toast and logged.
            if (requestCode == 100 || resultCode == 200) {
                SearchLocation dataonly = (SearchLocation) data.getSerializableExtra("dataonly");
                com.lanmezo.quanchacha.utils.ToastUtils.showToast(""+dataonly.getLat());
                Log.e(TAG, "onActivityResult: "+dataonly.getLat() );
            }
        }
    }

}
