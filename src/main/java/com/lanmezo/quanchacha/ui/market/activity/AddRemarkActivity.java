/*
 * Records the outcome of a sales call for one task. The task is loaded by the id in the intent,
 * and the screen shows its name, phone numbers, address and remarks. Six label groups are laid
 * out: one for reasons a call did not connect and five for outcomes of a connected call, with any
 * previously saved outcome preselected. Only one group may hold a selection, because each group's
 * click goes through onClear. On confirm, config turns the chosen label and the remark into a
 * field map and sends it through the presenter. The edit callback then broadcasts event 20 and
 * closes the screen.
 */
package com.lanmezo.quanchacha.ui.market.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.sales.CallLogBean;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.receiver.phone.PhoneBroadcastReceiver;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.market.adapter.LabelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拨打情况记录
 */
public class AddRemarkActivity extends BaseMVPActivity {

    // 客户名称
    private TextView tv_name;
    // 手机号码
    TextView tv_phone;
    // 切换电话
    private TextView tv_phone_move;
    // 地址
    private TextView tv_address;
    // 备注内容
    private EditText ed_content;

    /**
     * weiAdapter holds the unconnected labels, which carry resId 0. The other five groups hold
     * connected labels, which carry resId 1 and detail ids "0" to "9" spread across them.
     */
    private LabelAdapter weiAdapter;
    private LabelAdapter zhongAdapter;
    private LabelAdapter jiaoAdapter;
    private LabelAdapter ordinaryAdapter;
    private LabelAdapter willNotAdapter;
    private LabelAdapter turnDownAdapter;

    /**
     * The group that holds the current selection. It is null until the user taps a label or a
     * saved outcome is preselected, and config refuses to submit while it is null.
     */
    private LabelAdapter adapter;

    private String id;
    /**
     * Read from the intent with a default of 0. Only type 0 sets RESULT_OK before the screen
     * closes.
     */
    private int type;
    /**
     * Filled only when the intent carried no phone number, from the task's phone string.
     */
    private List<String> phoneList;
    private DxbTaskBean data;
    /**
     * Set only if call-log permission is granted. It adds the call count and talk time to the
     * submitted map.
     */
    private CallLogBean callLogBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_remark;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("拨打情况记录");

        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_phone_move = findViewById(R.id.tv_phone_move);
        tv_address = findViewById(R.id.tv_address);
        ed_content = findViewById(R.id.ed_content);

        FlowTagLayout flow_wei = findViewById(R.id.flow_wei);
        // Each group's click handler passes its own adapter to onClear, so tapping a label in one
        // group empties the other five.
        weiAdapter = new LabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                onClear(weiAdapter);
            }
        });
        flow_wei.setAdapter(weiAdapter);

        FlowTagLayout flow_zhong = findViewById(R.id.flow_zhong);
        zhongAdapter = new LabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                onClear(zhongAdapter);
            }
        });
        flow_zhong.setAdapter(zhongAdapter);

        FlowTagLayout flow_jiao = findViewById(R.id.flow_jiao);
        jiaoAdapter = new LabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                onClear(jiaoAdapter);
            }
        });
        flow_jiao.setAdapter(jiaoAdapter);

        FlowTagLayout flow_ordinary = findViewById(R.id.flow_ordinary);
        ordinaryAdapter = new LabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                onClear(ordinaryAdapter);
            }
        });
        flow_ordinary.setAdapter(ordinaryAdapter);

        FlowTagLayout flow_will_not = findViewById(R.id.flow_will_not);
        willNotAdapter = new LabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                onClear(willNotAdapter);
            }
        });
        flow_will_not.setAdapter(willNotAdapter);

        FlowTagLayout flow_turn_down = findViewById(R.id.flow_turn_down);
        turnDownAdapter = new LabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                onClear(turnDownAdapter);
            }
        });
        flow_turn_down.setAdapter(turnDownAdapter);

        findViewById(R.id.tv_config).setOnClickListener(v -> {
            config();
        });
        findViewById(R.id.tv_phone_move).setOnClickListener(v -> {
            // Picking a number in the dialog only changes the displayed text. config does not
            // submit the phone number.
            PopUtils.newIntence().showSetDialogs(activity, phoneList, new OnSelectListenerImpl<String>() {
                @Override
                public void onConfig(String phone) {
                    tv_phone.setText(phone);
                }
            });
        });
    }

    /**
     * 只能一组
     */
    private void onClear(LabelAdapter adapter) {
        // Each of the six adapters is compared with equals against the tapped one. For example, a
        // tap in jiaoAdapter clears wei, zhong, ordinary, willNot and turnDown, leaves jiao as it
        // is, and records jiao as the active group.
        this.adapter = adapter;
        if (!weiAdapter.equals(adapter)) {
            weiAdapter.clearData();
        }
        if (!zhongAdapter.equals(adapter)) {
            zhongAdapter.clearData();
        }
        if (!jiaoAdapter.equals(adapter)) {
            jiaoAdapter.clearData();
        }
        if (!ordinaryAdapter.equals(adapter)) {
            ordinaryAdapter.clearData();
        }
        if (!willNotAdapter.equals(adapter)) {
            willNotAdapter.clearData();
        }
        if (!turnDownAdapter.equals(adapter)) {
            turnDownAdapter.clearData();
        }
    }

    @Override
    protected void getData() {
        id = getIntent().getStringExtra(ConantPalmer.ID);
        type = getIntent().getIntExtra(ConantPalmer.TYPE, 0);
        // The detail request starts before the intent phone is shown. The result does not
        // overwrite that phone, because dxbTaskFormSearchDetail fills the phone only when the text
        // view is still empty.
        mPresenter.dxbTaskFormSearchDetail(id);
        String phone = getIntent().getStringExtra(ConantPalmer.DATA);
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setText(phone);
            // The call log is read only in the permission callback. If permission is refused,
            // callLogBean stays null and config leaves out callNumber and talkTime.
            PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.CALL_LOG, 1, code -> {
                callLogBean = PhoneBroadcastReceiver.getContentCallLog(activity, phone);
            });
        }
    }

    @Override
    public void dxbTaskFormSearchDetail(BaseModel<DxbTaskBean> t) {
        data = t.getData();
        tv_name.setText(ToolUtils.getString(data.getName()));

        // Runs only when the intent supplied no phone. The task's phone string is split into a
        // list, the first number is shown, and the switch control becomes visible.
        if (TextUtils.isEmpty(tv_phone.getText().toString())) {
            phoneList = MyTextUtils.getStringListToList(data.getPhone());
            if (ToolUtils.isList(phoneList)) {
                tv_phone.setText(phoneList.get(0));
                tv_phone_move.setVisibility(View.VISIBLE);
            }
        }
        tv_address.setText(ToolUtils.getString(data.getAddress()));
        ed_content.setText(ToolUtils.getString(data.getContactRemarks()));
        // The unconnected labels have ids "0" to "3" in list order, so the saved detail can be
        // used directly as an index. For example, "2" selects position 2.
        List<CommonType> list0 = new ArrayList<>();
        list0.add(new CommonType("空号", "0", 0));
        list0.add(new CommonType("停机", "1", 0));
        list0.add(new CommonType("欠费", "2", 0));
        list0.add(new CommonType("号码错误", "3", 0));

        // 未接通
        String connectFlag = ToolUtils.getString(data.getConnectFlag());
        // A saved connectFlag of "0" preselects an unconnected reason in weiAdapter and makes it
        // the active group.
        if (connectFlag.equals("0")) {
            String unConnectDetails = ToolUtils.getString(data.getUnConnectDetails());
            if (!TextUtils.isEmpty(unConnectDetails)) {
                list0.get(ToolUtils.getIntValue(unConnectDetails)).setSelect(true);
                adapter = weiAdapter;
            }
        }
        weiAdapter.setData(list0);

        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("意愿较强", "0", 1));
        list.add(new CommonType("邀约加微信成功", "1", 1));
        list.add(new CommonType("直接成单", "2", 1));

        List<CommonType> list1 = new ArrayList<>();
        list1.add(new CommonType("有意愿第二次沟通", "3", 1));
        list1.add(new CommonType("可转告相关负责人", "4", 1));

        List<CommonType> list2 = new ArrayList<>();
        list2.add(new CommonType("联系电话占线", "5", 1));
        list2.add(new CommonType("不在服务区", "6", 1));
        list2.add(new CommonType("总机转接无人接听", "7", 1));

        List<CommonType> list3 = new ArrayList<>();
        list3.add(new CommonType("意愿不大", "8", 1));

        List<CommonType> list4 = new ArrayList<>();
        list4.add(new CommonType("直接拒绝", "9", 1));
        // 已接通
        if (connectFlag.equals("1")) {
            String connectDetails = ToolUtils.getString(data.getConnectDetails());
            if (!TextUtils.isEmpty(connectDetails)) {
                switch (connectDetails) {
                    case "0":
                        list.get(0).setSelect(true);
                        adapter = zhongAdapter;
                        break;
                    case "1":
                        list.get(1).setSelect(true);
                        adapter = zhongAdapter;
                        break;
                    case "2":
                        list.get(2).setSelect(true);
                        adapter = zhongAdapter;
                        break;
                    case "3":
                        list1.get(0).setSelect(true);
                        adapter = jiaoAdapter;
                        break;
                    case "4":
                        list1.get(1).setSelect(true);
                        adapter = jiaoAdapter;
                        break;
                    case "5":
                        list2.get(0).setSelect(true);
                        adapter = ordinaryAdapter;
                        break;
                    case "6":
                        list2.get(1).setSelect(true);
                        adapter = ordinaryAdapter;
                        break;
                    case "7":
                        list2.get(2).setSelect(true);
                        adapter = ordinaryAdapter;
                        break;
                    case "8":
                        list3.get(0).setSelect(true);
                        adapter = willNotAdapter;
                        break;
                    case "9":
                        list4.get(0).setSelect(true);
                        adapter = turnDownAdapter;
                        break;
                }
            }
        }
        // The lists are handed to the adapters only after their select flags are set, so the
        // preselected label shows as soon as the groups appear.
        zhongAdapter.setData(list);
        jiaoAdapter.setData(list1);
        ordinaryAdapter.setData(list2);
        willNotAdapter.setData(list3);
        turnDownAdapter.setData(list4);
    }

    private void config() {
        if (adapter == null) {
            ToastUtils.showShort(activity, "请选择接通情况");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The active group's first chosen label supplies both the connect flag (its resId, 0 or 1)
        // and the detail id.
        CommonType bean = adapter.getChoseData().get(0);
        map.put("connectFlag", bean.getResId());
        if (bean.getResId() == 0) {
            map.put("unConnectDetails", bean.getId());
        } else {
            // This local id hides the task-id field. The task id was already put into the map
            // above, so "id" keeps the task id.
            String id = bean.getId();
            String customerType = "";
            // customerType is derived from the detail id: "0" to "2" give "0", "3" and "4" give
            // "1", and "5" to "9" give "2". For example, id "7" gives "2".
            if (id.equals("0") || id.equals("1") || id.equals("2")) {
                customerType = "0";
            }
            if (id.equals("3") || id.equals("4")) {
                customerType = "1";
            }
            if (id.equals("5") || id.equals("6") || id.equals("7") || id.equals("8") || id.equals("9")) {
                customerType = "2";
            }
            map.put("customerType", customerType);
            map.put("connectDetails", id);
        }
        // The remark is sent exactly as typed, with no trim, and an empty string is sent when
        // nothing was entered.
        map.put("contactRemarks", ed_content.getText().toString());
        map.put("finishFlag", "1");
        if (callLogBean != null) {
            // The stored call count is increased by one, so a task with 2 calls is saved with 3.
            // The talk time comes from the matching call-log entry.
            map.put("callNumber", data.getCallNumber() + 1);
            map.put("talkTime", callLogBean.getDuration());
        }
        mPresenter.dxbTaskFormEdit(map);
    }

    @Override
    public void dxbTaskFormEdit(BaseModel t) {
        // Event 20 goes out before the screen closes, so listeners can reload the task list.
        EventBusUtils.sendEvent(new Event<>(20, ""));
        ToastUtils.showShort(activity, t.getMessage());
        if (type == 0) {
            setResult(RESULT_OK, new Intent());
        }

        finish();
    }
}
