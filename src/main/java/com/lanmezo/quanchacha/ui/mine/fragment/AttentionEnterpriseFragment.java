/*
 * Shows the signed-in user's followed enterprises as a paged list, filters the loaded rows by name
 * as the user types, and lets them select rows and unfollow them. It also offers a VIP package
 * dialog that leads either to a data export dialog or to a paid order. getList and the unfollow
 * handlers fill the shared map and call the presenter. The presenter's callbacks (getFocus,
 * getFocusDel, aliPay, wxPay, qwdVipParamSelectList, getDataExport) then update the adapter or
 * start payment. Payment results come back on the main thread through mHandler for PayTask and
 * through handleEvents for the other channel, and both finish the host activity on success.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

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
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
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
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.AttentionEnterpriseAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionEnterpriseFragment extends BaseSmartListFragment {

    private EditText ed_content;
    private TextView tv_collect_num;
    private TextView tv_edit;
    private LinearLayout ll_bot;
    private ImageView iv_select;
    private TextView tv_cancel;
    private AttentionEnterpriseAdapter adapter;
    /**
     * Every row loaded so far across all pages, which is the source the name filter searches. It
     * is replaced on page 1 and appended to on later pages.
     */
    private List<FollowBean> list = new ArrayList<>();
    /**
     * Request parameters shared by getList, both unfollow handlers and the export dialog. Each of
     * them clears it first, so a request carries only its own keys.
     */
    private Map<String, Object> map = new HashMap<>();
    private TextView tv_select;
    private boolean isRefresh;
    /**
     * Sent as search_key with the export request. Each of its fields is rewritten there from
     * keyword before sending.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private String keyword;
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    private TextView tv_config;
    private String companyName;
    private TextView vip_intent;
    /**
     * The rows of list whose name contains the current search text; rebuilt on every edit.
     */
    private List<FollowBean> dataone = new ArrayList<>();
    /**
     * Price of the package last tapped in the VIP dialog; stays 0 until one is tapped. The export
     * dialog reads it to choose the page size.
     */
    private double realAmount;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    private RecyclerView recycle_vip;
    private RecyclerView recycle_pay;
    /**
     * Index into data of the chosen VIP package; SpendMoney reads data at this index.
     */
    private int selectPos;
    /**
     * Package list from the server, set only in qwdVipParamSelectList.
     */
    private List<VipBean> data;

    /**
     * Factory that passes the bundle on as the fragment's arguments.
     */
    public static AttentionEnterpriseFragment newInstance(Bundle bundle) {
        AttentionEnterpriseFragment fragment = new AttentionEnterpriseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_enterprise;
    }

    @Override
    public void initViews() {
        findRefresh();
        ed_content = findView(R.id.ed_content);
        tv_collect_num = findView(R.id.tv_collect_num);
        tv_edit = findView(R.id.tv_edit);
        ll_bot = findView(R.id.ll_bot);
        iv_select = findView(R.id.iv_select);
        tv_select = findView(R.id.tv_select);
        tv_cancel = findView(R.id.tv_cancel);
        // Filters the input in onTextChanged, then re-filters the followed list in
        // afterTextChanged.
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips what ToolUtils.stringFilter rejects. The setText call re-enters this
                // watcher, but on that pass text already equals filtered, so it does not loop. The
                // cursor is moved to the end because setText would otherwise reset it.
                String text = ed_content.getText().toString();
                String filtered = ToolUtils.stringFilter(text);
                if (!text.equals(filtered)) {
                    ed_content.setText(filtered);
                    //设置新的光标所在位置
                    ed_content.setSelection(filtered.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only rows already loaded into list, by plain substring match on the
                // name. An empty box matches every row, since contains("") is true. For example,
                // with names "甲公司" and "乙商行", typing "公司" keeps one row and the counter reads 1.
                // This count is the filtered size, not the server total that getFocus shows.
                dataone.clear();
                String content = s.toString();
                for (int i = 0; i < list.size(); i++) {
                    String title = list.get(i).getName();
                    if (title.contains(content)) {
                        dataone.add(list.get(i));

                    }
                }
                adapter.setData(dataone);
                tv_collect_num.setText("关注列表 " + dataone.size());
            }
        });
        // The label text is the only record of edit mode. Entering it shows the row checkboxes and
        // the bottom action bar; leaving it hides both.
        tv_edit.setOnClickListener(view -> {
            if (tv_edit.getText().toString().equals("编辑")) {
                tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                tv_edit.setText("完成");
                adapter.setShowSelect(true);
                ll_bot.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                tv_edit.setText("编辑");
                adapter.setShowSelect(false);
                ll_bot.setVisibility(View.GONE);
            }
        });
        // Toggles select-all, again using the label as the state. The icon follows the label, and
        // the unfollow button then shows how many rows the adapter now reports as selected.
        tv_select.setOnClickListener(view -> {
            if (tv_select.getText().toString().equals("全选")) {
                adapter.setSelect(true);
                tv_select.setText("取消全选");
                iv_select.setImageResource(R.mipmap.xuan1);
            } else {
                adapter.setSelect(false);
                tv_select.setText("全选");
                iv_select.setImageResource(R.mipmap.xuan2);
            }
            tv_cancel.setText("取消关注（" + adapter.getSelect().size() + "）");
        });
        // Unfollows every selected row in one request, sending the list of ids from getSelectOnly.
        // With nothing selected it only shows a toast. On success getFocusDel reloads from page 1.
        tv_cancel.setOnClickListener(view -> {
            List<Long> select = adapter.getSelectOnly();
            if (ToolUtils.isList(select)) {
                isRefresh = true;
                map.clear();
                UserBean userBean = ConantPalmer.getUserBean();
                map.put("id", select);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                mPresenter.getFocusDel(map);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请选选择");
            }
        });
    }


    @Override
    public void initData() {
        getList();

    }

    @Override
    protected void getList() {
        // The request sends user_id, itype, flag, page_index and page_size, with page_size taken
        // from SIZE.
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", "1");
        map.put("flag", "2");
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        mPresenter.getFocus(map);
    }


    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {
        if (body.getResult().getDataList() == null){
            return;
        }
        List<FollowBean> dataList = body.getResult().getDataList();
        // list holds every page loaded so far, so the search filter sees all rows.
        if (PAGE == 1) {
            // Page 1 starts list afresh, so a reload after unfollowing drops rows that are no
            // longer followed.
            list = new ArrayList<>();
        }
        list.addAll(dataList);
        if (PAGE == 1) {
            adapter.setData(dataList);
        } else {
            adapter.setMoreData(dataList);
        }
        // The counter shows the server's total, and pages lets load more ask for the next page.
        int total = body.getResult().getPaging() != null ? body.getResult().getPaging().getTotalRecords() : list.size();
        // Ceiling division: 25 records with SIZE 10 gives (25 + 9) / 10 = 3 pages, and 20 records
        // gives 2.
        pages = (total + SIZE - 1) / SIZE;
        // An empty list shows the label with no number.
        if (total == 0) {
            tv_collect_num.setText("关注列表 ");
        } else {
            tv_collect_num.setText("关注列表 " + total);
        }
        // Passes true when no rows are loaded and false otherwise.
        setGone(ToolUtils.isList(list) ? false : true);
        Log.e(TAG, "getFocus: " + dataList);
    }

    @Override
    public void getFocusDel(BaseModel body) {
        // The list is read again from page 1 only once the server has removed the follows, so the
        // reply can't still hold them.
        PAGE = 1;
        getList();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Row taps open the company details using data_id. Deleting a single row instead sends the
        // row's id, the same key the bulk unfollow sends.
        adapter = new AttentionEnterpriseAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                String dataId = adapter.getChoseData(pos).getData_id();
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(dataId));
            }

            @Override
            public void onChoseListener(int pos) {
                // Keeps the select-all control in step with manual ticking. With 3 rows and all 3
                // ticked the label switches to the deselect text; unticking one switches it back.
                // The unfollow count is updated either way.
                int size = adapter.getSelect().size();
                if (size == adapter.getItemCount()) {
                    tv_select.setText("取消全选");
                    iv_select.setImageResource(R.mipmap.xuan1);
                } else {
                    tv_select.setText("全选");
                    iv_select.setImageResource(R.mipmap.xuan2);
                }
                tv_cancel.setText("取消关注（" + size + "）");
            }

            @Override
            public void onDelItemListener(int pos) {
                // Unfollows just this row, wrapping its id in a one-element list because the
                // request's id field takes a list.
                List<Long> listId = new ArrayList<>();
                FollowBean choseData = adapter.getChoseData(pos);
                listId.add(Long.valueOf(choseData.getId()));
                map.clear();
                UserBean userBean = ConantPalmer.getUserBean();
                map.put("id", listId);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                mPresenter.getFocusDel(map);
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * Asks for an address and sends the export request. The local ed_content shadows the search
     * box field, so the search box is untouched. The dialog is created on every call and is not
     * stored in the normalDialog field.
     */
    public void showEditDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = view.findViewById(R.id.dia_title);
        dia_title.setText(name);
        EditText ed_content = view.findViewById(R.id.ed_content);
        TextView dia_can = view.findViewById(R.id.dia_can);
        TextView dia_con = view.findViewById(R.id.dia_con);
        TextView dia_web = view.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(v -> {
            ToolUtils.startWeb(activity, "https://www.corp.example/#/");
        });
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // An empty address shows a toast and returns without dismissing, so the user can
            // retry.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                setNoRefresh(1);
                map.clear();
                map.put("page_index", PAGE);
                UserBean userBean = ConantPalmer.getUserBean();
                // A non-VIP user with a free package (realAmount still 0) gets a page size of 10.
                // Otherwise the page size is the number of ticked rows, so with 4 ticked it is 4.
                if (realAmount == 0 && !userBean.isVip()) {
                    map.put("page_size", 10);
                } else {
                    map.put("page_size", adapter.getSelect().size());
                }
                map.put("email_address", content);
                // Each search_key field whose current value reads "1" is replaced by keyword, and
                // any other value is cleared to null. The export therefore searches keyword only
                // in the fields flagged with "1".
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key", search_key);
                map.put("filter", filtrateBean);
                mPresenter.getDataExport(map);
            }
            // The listener runs after the request has been sent, and then the dialog closes.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        // Centred, full width, with the background dimmed behind it. Outside touches do not close
        // it, so it ends only through its buttons.
        Window dialogWindow = normalDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.45f; //阴影
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(view);
        normalDialog.show();
    }

    /**
     * The VIP dialog, kept as a field so the package listeners and qwdVipParamSelectList can
     * dismiss it before opening the export dialog.
     */
    Dialog normalDialog;

    /**
     * 升级VIP提示
     *
     * @param activity
     */
    public void showVipDialog(Activity activity) {
        // Builds the VIP dialog and assigns tv_config, giveVipDayAdapter and payAdapter.
        // qwdVipParamSelectList and SpendMoney use these fields, so this method must have run
        // before either of them.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window dialogWindow = normalDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.55f; //阴影
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(lp);
        tv_config = (TextView) view.findViewById(R.id.tv_config);
        vip_intent = (TextView) view.findViewById(R.id.vip_intent);
        recycle_vip = (RecyclerView) view.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // Records the tapped index for SpendMoney and rebinds the action button to match
                // this package's price.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean vipbean = (VipBean) giveVipDayAdapter.getChoseData(pos);
                realAmount = vipbean.getRealAmount();
                // A free package binds the button to the export dialog. A paid package binds the
                // button to SpendMoney.
                if (vipbean.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(v -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + vipbean.getRealAmount());
                    tv_config.setOnClickListener(v -> {
                        SpendMoney();
                    });
                }
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Starts with the list from VipUtil. qwdVipParamSelectList later replaces it with the
        // server's packages, which SpendMoney indexes through data.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        recycle_pay = (RecyclerView) view.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // The chosen payment method here decides the channel in SpendMoney.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                payAdapter.setSelect(pos);
                CommonType choseData = (CommonType) payAdapter.getChoseData(pos);
                Log.e(TAG, "dev----vip---onItemClickListener: " + choseData.getContent()+choseData.getName());
            }
        });
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        // Unlike the export dialog, this one can be dismissed by touching outside it.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(view);
        normalDialog.show();
    }

    /**
     * Builds an order for the package at selectPos in data and sends it to the channel chosen in
     * payAdapter. A content of "0" goes to aliPay, and any other content goes to wxPay. Order and
     * pay amounts are both the package's real amount.
     */
    public void SpendMoney() {
        // A local map, so the field map used by list requests is left unchanged.
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price);
        map.put("orderType", "0");
        VipOrderBean bean = new VipOrderBean();
        // The price is formatted with ToolUtils.getFormatter and that text is parsed to an int for
        // the old amount.
        bean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        bean.setDayCount(data.get(selectPos).getTimeLimit());
        bean.setVipType(0);
        bean.setPersonCount(1);
        bean.setVipParam(data.get(selectPos).getRemark());
        bean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", bean);
        CommonType selectList = payAdapter.getSelectList();
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // Hands the server-signed order string straight to payZFB.
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        // Copies the signed order fields into ThrPay for WXUtils. A null order starts no payment
        // and gives no message.
        OrderFormBean data = body.getData();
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

    /**
     * 支付宝支付
     */
    public void payZFB(String orderInfo) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its result
        // map is posted to mHandler with what = 1 for handling on the main thread.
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
     * VIP套餐列表返回
     *
     * @param body
     */
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        // Stores the server's packages, marks the first as selected, resets selectPos to 0 and
        // binds the action button the same way a tap would. Here the price is shown through
        // ToolUtils.getFormatter. An empty or null list selects nothing and leaves the button as
        // it was, but is still passed to the adapter.
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean bean = data.get(0);
            bean.setSelect(true);
            selectPos = 0;
            if (bean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(v -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(bean.getRealAmount()));
                tv_config.setOnClickListener(v -> {
                    SpendMoney();
                });
            }
        }
        giveVipDayAdapter.setData(data);
    }

    //微信支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void handleEvents(com.lanmezo.quanchacha.event.Event<String> event) {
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

    @Override
    public void getDataExport(BaseModel body) {
        // A success toast is shown only when the result is null and the return code is "000000".
        // Any other reply shows nothing.
        if (body.getResult() == null && body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }


    /**
     * Bound to the main looper so the toasts and activity.finish() run on the UI thread, even
     * though the payment result comes from the pay thread started in payZFB.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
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
}
