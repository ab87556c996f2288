/*
 * Shows the signed-in user's list of received companies, loaded page by page through the
 * presenter, with a client-side name search, an edit mode for cancelling several rows at once, and
 * a per-row delete. It also builds a VIP plan dialog and an export-by-email dialog. A zero-price
 * plan leads to the export dialog, and a paid plan leads to Alipay or WeChat payment. Payment
 * results arrive either from the Alipay worker thread through a main-looper Handler or as EventBus
 * code 18; on success both paths show a toast, post event 19 and finish the activity. Presenter
 * callbacks feed results back, and the shared fields list, data, selectPos, realAmount, tv_config
 * and normalDialog link these steps, so the VIP dialog must be built before the plan list response
 * arrives.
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
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.RecevienBean;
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
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.MyAttentionAdapter;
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

/**
 * 个人 已关注好久信息
 */
public class MyAttenionFragment extends BaseSmartListFragment {
    private RecyclerView recycle_vip, recycle_pay;
    private EditText ed_content;
    private TextView tv_collect_num, tv_edit, tv_select, tv_cancel,tv_config,vip_intent;
    private LinearLayout ll_bot;
    private String keyword, companyName;
    private ImageView iv_select;
    private boolean isRefresh;
    /**
     * Keyword-search flags sent with an export; showEditDialog replaces each field with keyword
     * when its value is "1" and with null otherwise.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    /**
     * Reused buffer for the search results; it is cleared and refilled on every text change rather
     * than reallocated.
     */
    private List<RecevienBean> dataone = new ArrayList<>();
    private MyAttentionAdapter adapter;
    /**
     * Every row loaded so far across pages; null until the first response, which the search
     * watcher checks before filtering.
     */
    private List<RecevienBean> list;
    private GiveVipDayAdapter giveVipDayAdapter;
    /**
     * Index into data of the chosen VIP plan; set to 0 when plans arrive and updated by plan
     * clicks, then read by SpendMoney.
     */
    private int selectPos;
    private PayAdapter payAdapter;
    /**
     * Assigned by showVipDialog and dismissed by the plan buttons; showEditDialog declares its own
     * local dialog of the same name.
     */
    Dialog normalDialog;
    /**
     * Price of the last clicked plan; it stays at its previous value, initially 0, until a plan
     * row is clicked, and it decides the export page size.
     */
    private double realAmount;
    /**
     * Plan list from qwdVipParamSelectList; SpendMoney indexes it with selectPos, so it must be
     * loaded before payment is attempted.
     */
    private List<VipBean> data;
    private Map<String, Object> map;

    /**
     * Factory that attaches the caller's Bundle as fragment arguments.
     */
    public static MyAttenionFragment newInstance(Bundle args) {
        MyAttenionFragment fragment = new MyAttenionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_attenion;
    }

    @Override
    public void initViews() {
        // Binds the pull-to-refresh view from the base class before the other views are looked up.
        findRefresh();
        ed_content = findView(R.id.ed_content);
        tv_collect_num = findView(R.id.tv_collect_num);

        tv_edit = findView(R.id.tv_edit);
        ll_bot = findView(R.id.ll_bot);
        iv_select = findView(R.id.iv_select);
        tv_select = findView(R.id.tv_select);
        tv_cancel = findView(R.id.tv_cancel);
        // Search box: onTextChanged strips disallowed characters and afterTextChanged filters the
        // loaded rows by name.
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText re-enters this callback, but the second pass finds text equal to
                // its filtered form and stops, so there is no endless loop.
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
                // The filter runs on `list`, which holds every page loaded so far. An empty search
                // string matches every name, because contains("") is always true.
                if (list == null) return;
                dataone.clear();
                String content = s.toString();
                for (int i = 0; i < list.size(); i++) {
                    String title = list.get(i).getName();
                    // Matching is a case-sensitive substring test; for example, searching "科技"
                    // keeps a row named "北京科技公司".
                    if (title.contains(content)) {
                        dataone.add(list.get(i));
                    }
                }
                // The counter shows the filtered count here, while getRece shows the server total.
                adapter.setData(dataone);
                tv_collect_num.setText("领取列表 " + dataone.size());
            }
        });
        //编辑
        tv_edit.setOnClickListener(v -> {
            String label = tv_edit.getText().toString();
            if (label.equals("编辑")) {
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
        //全选
        tv_select.setOnClickListener(v -> {
            String label = tv_select.getText().toString();
            if (label.equals("全选")) {
                adapter.setSelect(true);
                tv_select.setText("取消全选");
                iv_select.setImageResource(R.mipmap.xuan1);
            } else {
                adapter.setSelect(false);
                tv_select.setText("全选");
                iv_select.setImageResource(R.mipmap.xuan2);
            }
            tv_cancel.setText("导出通讯录（" + adapter.getSelect().size() + "）");
        });
        //取消
        tv_cancel.setOnClickListener(v -> {
            // Bulk cancel sends the selected ids to the presenter and sets isRefresh, so the
            // delete response resets edit mode and reloads page 1.
            List<Long> listId = adapter.getSelectOnly();
            if (ToolUtils.isList(listId)) {
                isRefresh = true;
                mPresenter.qwdFollowDeleteFollow(listId);
            } else {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请选选择");
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses whatever PAGE the base class holds at start.
        getList();
    }

    /**
     * 我已领取的数据
     */

    @Override
    protected void getList() {
        // Request for received rows: user_id is parsed as an int, so a non-numeric user id throws
        // NumberFormatException; itype and flag are fixed strings.
        Map<String, Object> map = new HashMap<>();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", "1");
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        map.put("flag", "2");
        mPresenter.getRece(map);
    }

    @Override
    public void getRece(BaseModel<BaseListModel<RecevienBean>> body) {
        if (body.getResult() == null) {
            return;
        }
        // Page 1 starts a new accumulated list and a later page appends to it, so after pages 1
        // and 2 the list holds both pages' rows.
        List<RecevienBean> dataList = body.getResult().getDataList();
        // list holds every page loaded so far, so the search filter sees all rows.
        if (PAGE == 1 || list == null) {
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
        // Ceiling division; for example, if SIZE were 10, a total of 23 gives (23 + 9) / 10 = 3
        // pages, and a total of 0 gives 0.
        pages = (total + SIZE - 1) / SIZE;
        // An empty list shows the label with no number.
        if (total == 0) {
            tv_collect_num.setText("领取列表 ");
        } else {
            tv_collect_num.setText("领取列表 " + total);
        }

        //根据数据源长度判断是否隐藏缺省页
        setGone(!ToolUtils.isList(list));
        // The empty-state view is driven by the accumulated list, not by the latest page alone.
        Log.e(TAG, "getRece: " + list);
    }

    @Override
    public void qwdFollowDeleteFollow(BaseModel body) {
        // Only the bulk cancel button sets isRefresh, so a single-row delete from the adapter
        // leaves edit mode and the list unchanged here.
        if (isRefresh) {
            isRefresh = false;
            tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
            tv_edit.setText("编辑");
            adapter.setShowSelect(false);
            tv_cancel.setText("取消领取（0）");
            ll_bot.setVisibility(View.GONE);
            //取消成功刷新列表
            PAGE = 1;
            getList();
        }
    }

    @Override
    public void qwdFollowSelectFollow(BaseModel<BasePageModel<CollectBean>> body) {

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is also kept in the field because the watcher, the buttons and the callbacks
        // below all read from it.
        return adapter = new MyAttentionAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The row's data_id is converted to a long and opens the company details screen.
                String dataId = adapter.getChoseData(pos).getData_id();
                //详情
                CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(dataId));
            }

            @Override
            public void onChoseListener(int pos) {
                // getItemCount counts only the rows currently shown, so after a search, selecting
                // all 3 shown rows switches the label to "取消全选".
                int size = adapter.getSelect().size();
                // 本页上加载的所有数据
                int itemCount = adapter.getItemCount();
                if (size == itemCount) {
                    tv_select.setText("取消全选");
                    iv_select.setImageResource(R.mipmap.xuan1);
                } else {
                    tv_select.setText("全选");
                    iv_select.setImageResource(R.mipmap.xuan2);
                }
                tv_cancel.setText("取消领取（" + size + "）");
            }

            @Override

            public void onDelItemListener(int pos) {
                // A single-row delete sends a one-element id list; isRefresh is left false, so the
                // response does not reload the list.
                List<Long> listId = new ArrayList<>();
                RecevienBean choseData = adapter.getChoseData(pos);
                Long id = choseData.getId();
                listId.add(id);
                //删除收藏或领取的数据
                mPresenter.qwdFollowDeleteFollow(listId);
            }

        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * 导出点击
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        // A local dialog, separate from the field, so closing this export dialog never dismisses
        // the VIP dialog.
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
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
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // An empty email shows a toast and returns, leaving the dialog open; the isEmpty check
            // that follows is therefore always true.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                // Passes 1 to the base class's setNoRefresh before the export request is built.
                setNoRefresh(1);
                //请求接口
                map = new HashMap<>();
                map.put("page_index", PAGE);
                UserBean userBean = ConantPalmer.getUserBean();
                // A zero-price plan for a non-VIP user caps the export at 10 rows; otherwise the
                // size is the number of selected rows, so 4 selected rows gives page_size 4.
                if (realAmount == 0 && !userBean.isVip()) {
                    map.put("page_size", 10);
                } else {
                    map.put("page_size", adapter.getSelect().size());
                }
                map.put("email_address", content);
                // Each flag field is rewritten in the shared search_key: a value of "1" becomes
                // keyword and anything else becomes null, before the object is put in the request.
                search_key.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                search_key.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                search_key.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                search_key.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                search_key.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                map.put("search_key", search_key);
                Log.e(TAG, "haowx-------map:222111 " + map);
                map.put("filter", filtrateBean);
                mPresenter.getDataExport(map);
            }
            // The caller's listener is told about the email only after the request is sent, and
            // then the dialog closes.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        // Removes the decor padding and widens the window to full width so the layout's own
        // margins set the dialog size, with the background dimmed.
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        //不可取消
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * 显示是否开通会员
     */
    public void showVipDialog(Activity activity) {
        // Builds the plan dialog and fills the fields tv_config, giveVipDayAdapter and payAdapter
        // that qwdVipParamSelectList and SpendMoney later use.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = (TextView) inflate.findViewById(R.id.tv_config);
        vip_intent = (TextView) inflate.findViewById(R.id.vip_intent);
        recycle_vip = (RecyclerView) inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The mode argument 1 is passed to GiveVipDayAdapter as given; a plan click records
        // selectPos and realAmount and rewires the confirm button.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = giveVipDayAdapter.getChoseData(pos);
                realAmount = choseData.getRealAmount();
                // Only paid plans attach the payment click here. A zero-amount plan changes the
                // label and attaches the export click.
                if (choseData.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();  //支付
                    });
                }
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // The plan list starts from VipUtil's local list until qwdVipParamSelectList replaces it
        // with server data.
        giveVipDayAdapter.setData(VipUtil.getVipList());
        recycle_pay = (RecyclerView) inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // A payment-method click only marks the selection; SpendMoney reads it later through
        // getSelectList.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                payAdapter.setSelect(pos);
                CommonType data = payAdapter.getChoseData(pos);

            }

        });
        // The VIP link opens the full membership screen without closing this dialog.
        vip_intent.setOnClickListener(v -> startActivity(new Intent(activity, OpenVIPActivity.class)));
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> normalDialog.dismiss());
        // Unlike the export dialog, this one closes on an outside tap or on the close icon.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * 点击事件 支付金额
     */
    public void SpendMoney() {
        // Builds the order for the plan at selectPos in data; both orderAmount and payAmount carry
        // the plan's real amount.
        Map<String, Object> map = new HashMap<>();
        map.put("title", "演示应用" + data.get(selectPos).getRemark() + "VIP");
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price);
        map.put("orderType", "0");
        VipOrderBean bean = new VipOrderBean();
        bean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));  //原价
        bean.setDayCount(data.get(selectPos).getTimeLimit());  //多少天
        bean.setVipType(0);  //会员
        bean.setPersonCount(1);  //使用人数
        bean.setVipParam(data.get(selectPos).getRemark());  //会员类型
        bean.setUserId(ConantPalmer.getUserBean().getUserId());  //user_id
        map.put("qwdVipOrder", bean);
        // A method whose content is "0" goes to Alipay, and any other value goes to WeChat.
        CommonType selectList = payAdapter.getSelectList();
        if (selectList.getContent().equals("0")) {
            //支付宝
            mPresenter.aliPay(map);
        } else {
            //微信
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        // The server-signed order string is handed to the Alipay SDK unchanged.
        String param = data.getParam();
        payZFB(param);
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        // WeChat is started only when the order data is present; the app's signed fields are
        // copied into ThrPay for WXUtils.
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

    public void payZFB(String orderInfo) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread; the result map is
        // then posted to mHandler with what = 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);

            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Bound to the main looper so the toasts and activity.finish run on the UI thread even though
     * the message comes from the payment thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // PayResult wraps the raw result map; only resultStatus decides the outcome
                    // here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    //resultStatus , 9000支付成功
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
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
        // The first plan is preselected. A free first plan wires the button to close this dialog
        // and open the export dialog; a paid one wires it to payment.
        data = body.getData();   //数据
        // Plans are applied only when the list passes ToolUtils.isList, but the adapter receives
        // data in either case.
        if (ToolUtils.isList(data)) {
            VipBean vipBean = data.get(0);  //默认选择第一个
            vipBean.setSelect(true);
            selectPos = 0;
            // tv_config and normalDialog come from showVipDialog; if this response arrives before
            // that dialog is built, these fields are still unset.
            if (vipBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            } else {
                // The price is formatted with ToolUtils.getFormatter here, while a later plan
                // click shows the raw double.
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vone -> {
                    SpendMoney();  //支付
                });
            }
        }
        giveVipDayAdapter.setData(data);
    }

    @Override
    public void getDataExport(BaseModel body) {
        if (body.getResult() != null) return;
        // A toast appears only when the return code is exactly "000000"; any other code produces
        // no message.
        if(body.getRetCode().equals("000000")){
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }

    /**
     * Receives events on the main thread; only code 18 is handled, and it repeats the Alipay
     * handler's success, failure and cancel outcomes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 18) {
            // Data "0" counts as success and "-1" as failure, and any other string is treated as a
            // cancel.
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
}
