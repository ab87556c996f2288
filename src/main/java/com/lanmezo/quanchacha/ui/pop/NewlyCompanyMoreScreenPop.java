/*
 * Shows a full-screen popup of company search filters and pushes the current SearchFiltrateBean to
 * the OnSelectListener after every change. The filters are registered-capital buckets or a typed
 * range, phone, mobile and email tags, capital type, insured-headcount buckets or a typed range,
 * and enterprise type. showPop builds the window once through initPopWindow, initView and
 * initListener, then re-shows the same window so selections stay between openings. Tag adapters
 * and the two min/max EditText pairs write into shared lists that the single filter object is
 * given, and each path clears the other so a preset tag and a typed range are not both active.
 * Cancel resets every list and view and sends a fresh filter; confirm only dismisses, which
 * reports onClose.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MinMaxBean;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Desc:高级筛选
 */
public class NewlyCompanyMoreScreenPop implements View.OnTouchListener,
        PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * One filter instance, changed by every handler and passed to each onConfig call; cancel sends
     * a new empty bean instead of this one.
     */
    private final SearchFiltrateBean filter = new SearchFiltrateBean();
    /**
     * Registered-capital ranges, filled either from the chosen preset tags or from one typed
     * min/max pair; the same list object is handed to the filter each time.
     */
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();
    /**
     * Insured-headcount ranges, built the same way as the capital list, from contributor tags or
     * from the typed person fields.
     */
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();
    /**
     * Upload names from the phone, mobile and email tags; filtrate keeps at most one entry for
     * each uploadNameId match.
     */
    private final List<String> filterNames = new ArrayList<>();
    /**
     * Hold the single chosen capital-type name; cleared and refilled on every click.
     */
    private final List<String> capital_type = new ArrayList<>();
    private final List<String> company_org_type = new ArrayList<>();

    private final Activity activity;
    /**
     * Gets onConfig after every change, onConfig with 2 on cancel, and onClose whenever the popup
     * is dismissed.
     */
    private final OnSelectListener<SearchFiltrateBean> iClick;
    /**
     * Created on the first showPop and reused afterwards, so adapters and typed values keep their
     * state.
     */
    private Solve7PopupWindow mPopupWindow;

    private SearchAdvancedLabelAdapter registeredCapitalAdapter;//注册资金
    private SearchAdvancedLabelAdapter phoneAdapter;//电话
    private SearchAdvancedLabelAdapter emailAdapter;//邮箱
    private SearchAdvancedLabelAdapter cellPhoneNumberAdapter;//手机号码
    private SearchAdvancedLabelAdapter capitalAdapter;//出资方式
    private SearchAdvancedLabelAdapter contributorsAdapter;//参保人数
    private SearchAdvancedLabelAdapter enterpriseAdapter;//企业类型
    /**
     * Content container; onTouch dismisses the popup for touches below its bottom edge.
     */
    private LinearLayout ll_pop_lay;
    private LinearLayout lin_price;
    private EditText ed_min_price;
    private EditText ed_max_price;
    private TextView tv_price_lin;
    private LinearLayout lin_person;
    private EditText ed_min_person;
    private EditText ed_max_person;
    private TextView tv_lin_person;
    private TextView tv_enterprise_num;
    /**
     * All seven tag adapters, kept so cancel can clear each one.
     */
    private List<SearchAdvancedLabelAdapter> adapterList;

    /**
     * Only stores references; nothing is inflated until showPop.
     */
    public NewlyCompanyMoreScreenPop(Activity activity, OnSelectListener<SearchFiltrateBean> iClick) {
        this.activity = activity;
        this.iClick = iClick;
    }

    /**
     * The first call builds the window, and later calls re-show the existing one with its previous
     * selections.
     */
    public void showPop(View v) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(v);
        } else {
            initPopWindow(v);
        }
    }

    public void showPop(View v, int time) {
        // The delay is in milliseconds and the task runs on the main thread, where view and popup
        // calls must be made.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(v);
            } else {
                initPopWindow(v);
            }
        }, time);

    }

    /**
     * Runs for every dismissal, both confirm and the backdrop touch handled in onTouch.
     */
    @Override
    public void onDismiss() {
        iClick.onClose();
    }

    /**
     * The popup is MATCH_PARENT, so the area under the content layout is the translucent backdrop
     * and a touch there dismisses. Returning false lets the popup still handle the event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            if (event.getY() > ll_pop_lay.getBottom()) {
                mPopupWindow.dismiss();
            }
        }
        return false;
    }

    private void initPopWindow(View v) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_newly_company_more, null);
        // Full width and height with focusable true, so the window covers the screen below the
        // anchor view.
        mPopupWindow = new Solve7PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        // Touches go first to this.onTouch, and dismissal is reported to this.onDismiss.
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.showAsDropDown(v);
        initView(view);
    }

    private void initView(View view) {
        adapterList = new ArrayList<>();
        tv_enterprise_num = view.findViewById(R.id.tv_enterprise_num);
        // number holds whatever setDataNumber stored before the window existed, or "0".
        tv_enterprise_num.setText(number);
        ll_pop_lay = view.findViewById(R.id.ll_pop_lay);
        //注册金额
        lin_price = view.findViewById(R.id.lin_price);
        ed_min_price = view.findViewById(R.id.ed_min_price);
        ed_max_price = view.findViewById(R.id.ed_max_price);
        tv_price_lin = view.findViewById(R.id.tv_price_lin);

        FlowTagLayout flow_registeredCapital = view.findViewById(R.id.flow_registeredCapital);
        FlowTagLayout flow_phone = view.findViewById(R.id.flow_phone);
        FlowTagLayout flow_email = view.findViewById(R.id.flow_email);
        FlowTagLayout flow_cell_phone_number = view.findViewById(R.id.flow_cell_phone_number);
        FlowTagLayout flow_types_capital = view.findViewById(R.id.flow_types_capital);
        FlowTagLayout flow_contributors_in = view.findViewById(R.id.flow_contributors_in);
        FlowTagLayout flow_type_enterprise = view.findViewById(R.id.flow_type_enterprise);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_config).setOnClickListener(this);

        // Capital tags: each click rebuilds the ranges from every chosen tag, so several buckets
        // can be sent together.
        flow_registeredCapital.setAdapter(registeredCapitalAdapter = new SearchAdvancedLabelAdapter(activity, 3,
                new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Clearing the typed fields fires setPrice through the watchers, but setPrice
                // returns without effect once a field is empty, so it does not overwrite the tag
                // ranges built below.
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    // Maps tag id to range; for example, ids 2 and 3 chosen give [100,200] and
                    // [200,500]. Ids outside 1 to 6 add nothing.
                    switch (bean.getId()) {
                        case 1:
                            minMaxRegCapitalList.add(new MinMaxBean(0, 100));
                            break;
                        case 2:
                            minMaxRegCapitalList.add(new MinMaxBean(100, 200));
                            break;
                        case 3:
                            minMaxRegCapitalList.add(new MinMaxBean(200, 500));
                            break;
                        case 4:
                            minMaxRegCapitalList.add(new MinMaxBean(500, 1000));
                            break;
                        case 5:
                            minMaxRegCapitalList.add(new MinMaxBean(1000, 5000));
                            break;
                        case 6:
                            minMaxRegCapitalList.add(new MinMaxBean(5000, 999999999));
                            break;
                    }
                }
                if (ToolUtils.isList(minMaxRegCapitalList)) {
                    filter.setReg_capital(minMaxRegCapitalList);
                } else {
                    filter.setReg_capital(null);
                }
                // Each selection is reported at once, not held until confirm.
                iClick.onConfig(filter);
            }
        }));
        flow_types_capital.setAdapter(capitalAdapter = new SearchAdvancedLabelAdapter(activity, 3,
                new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Only the first chosen item is read, so at most one capital type is sent, and
                // unlike enterprise type it is never reset to null here.
                List<AdvancedBean> choseData = capitalAdapter.getChoseData();
                capital_type.clear();
                capital_type.add(choseData.get(0).getName());
                filter.setCapital_type(capital_type);
                iClick.onConfig(filter);
            }
        }));
        lin_person = view.findViewById(R.id.lin_person);
        ed_min_person = view.findViewById(R.id.ed_min_person);
        ed_max_person = view.findViewById(R.id.ed_max_person);
        tv_lin_person = view.findViewById(R.id.tv_lin_person);
        flow_contributors_in.setAdapter(contributorsAdapter = new SearchAdvancedLabelAdapter(activity, 3,
                new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Works like the capital handler: the typed person fields are cleared first (their
                // watcher calls setPerson, which does nothing on empty fields), then buckets are
                // rebuilt from every chosen tag.
                clearPerson();
                minMaxInsuredPerNumList.clear();
                List<AdvancedBean> choseData = contributorsAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    // Buckets do not overlap: id 1 is exactly 0, id 2 gives [1,49] and id 3 gives
                    // [50,99]; ids outside 1 to 8 are skipped.
                    switch (bean.getId()) {
                        case 1:
                            minMaxInsuredPerNumList.add(new MinMaxBean(0, 0));
                            break;
                        case 2:
                            minMaxInsuredPerNumList.add(new MinMaxBean(1, 49));
                            break;
                        case 3:
                            minMaxInsuredPerNumList.add(new MinMaxBean(50, 99));
                            break;
                        case 4:
                            minMaxInsuredPerNumList.add(new MinMaxBean(100, 499));
                            break;
                        case 5:
                            minMaxInsuredPerNumList.add(new MinMaxBean(500, 999));
                            break;
                        case 6:
                            minMaxInsuredPerNumList.add(new MinMaxBean(1000, 4999));
                            break;
                        case 7:
                            minMaxInsuredPerNumList.add(new MinMaxBean(5000, 9999));
                            break;
                        case 8:
                            minMaxInsuredPerNumList.add(new MinMaxBean(10000, 999999));
                            break;
                    }
                }
                if (ToolUtils.isList(minMaxInsuredPerNumList)) {
                    filter.setInsured_pernum(minMaxInsuredPerNumList);
                } else {
                    filter.setInsured_pernum(null);
                }
                iClick.onConfig(filter);
            }
        }));
        flow_type_enterprise.setAdapter(enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 3,
                new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                List<AdvancedBean> choseData = enterpriseAdapter.getChoseData();
                company_org_type.clear();
                String name = choseData.get(0).getName();
                // The "不限" label removes the enterprise-type condition instead of sending that
                // label as a value.
                if (name.equals("不限")) {
                    filter.setCompany_org_type(null);
                } else {
                    company_org_type.add(name);
                    filter.setCompany_org_type(company_org_type);
                }
                iClick.onConfig(filter);
            }
        }));
        // Phone, mobile and email tags each pass their first chosen item to filtrate, so all three
        // share filterNames.
        flow_phone.setAdapter(phoneAdapter = new SearchAdvancedLabelAdapter(activity, 3,
                new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                filtrate(phoneAdapter.getChoseData().get(0));
            }
        }));
        flow_cell_phone_number.setAdapter(cellPhoneNumberAdapter = new SearchAdvancedLabelAdapter(activity, 3,
                new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                filtrate(cellPhoneNumberAdapter.getChoseData().get(0));
            }
        }));
        flow_email.setAdapter(emailAdapter = new SearchAdvancedLabelAdapter(activity, 3,
                new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                filtrate(emailAdapter.getChoseData().get(0));
            }
        }));

        // Data is loaded only after all seven adapters exist.
        registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList());
        phoneAdapter.setData(DataUtils.getPhoneList());
        emailAdapter.setData(DataUtils.getList_2());
        cellPhoneNumberAdapter.setData(DataUtils.getCellPhoneList());
        capitalAdapter.setData(DataUtils.getCapitalList());
        contributorsAdapter.setData(DataUtils.getContributorsList());
        enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList());

        // cancel clears the adapters in this order.
        adapterList.add(registeredCapitalAdapter);
        adapterList.add(phoneAdapter);
        adapterList.add(emailAdapter);
        adapterList.add(cellPhoneNumberAdapter);
        adapterList.add(capitalAdapter);
        adapterList.add(contributorsAdapter);
        adapterList.add(enterpriseAdapter);
        // Watchers are attached last because setPrice and setPerson use registeredCapitalAdapter
        // and contributorsAdapter, which must already be set.
        initListener();
    }

    private void initListener() {
        // Both price fields call setPrice after any edit; it acts only when both fields are
        // non-empty.
        ed_min_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPrice();
            }
        });
        ed_max_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPrice();
            }
        });
        // Both person fields call setPerson after any edit, with the same rule that both ends must
        // be filled.
        ed_min_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPerson();
            }
        });
        ed_max_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setPerson();
            }
        });
    }

    /**
     * Replaces one tag group's entry in filterNames: every name containing the bean's uploadNameId
     * is removed (a substring match), then the bean's upload name is added if non-empty. A tag
     * with an empty upload name therefore just removes that group's condition.
     */
    private void filtrate(AdvancedBean bean) {
        Iterator<String> iterator = filterNames.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.contains(bean.getUploadNameId())) {
                iterator.remove();
            }
        }
        if (!TextUtils.isEmpty(bean.getUploadName())) {
            filterNames.add(bean.getUploadName());
        }
        // The same filterNames list is set on the filter each call.
        filter.setF(filterNames);
        iClick.onConfig(filter);
    }

    /**
     * Cancel resets without closing the popup; confirm only closes it, because each handler has
     * already pushed its change.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_config:
                mPopupWindow.dismiss();
                break;
        }
    }

    //注册金额
    private void setPrice() {
        // Applies a typed capital range once both ends are filled; for example, min "10" and max
        // "50" give a single MinMaxBean("10","50"). The strings are passed as typed, with no
        // parsing or min/max ordering, and the preset tags are cleared and the box recolored as
        // active.
        String min = ed_min_price.getText().toString();
        String max = ed_max_price.getText().toString();
        // Typing only one end leaves the earlier filter value as it was.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            registeredCapitalAdapter.clearData();
            lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxRegCapitalList.clear();
            minMaxRegCapitalList.add(new MinMaxBean(min, max));
            filter.setReg_capital(minMaxRegCapitalList);
            iClick.onConfig(filter);
        }
    }

    /**
     * Restores the inactive colors and empties both fields. Each setText fires the watchers, which
     * stay idle because a field is then empty; the capital list and filter are not touched here.
     */
    private void clearPrice() {
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");
    }

    //参保人数
    private void setPerson() {
        // Same rule as setPrice for headcount: both ends must be filled, then the contributor tags
        // are cleared and one typed range replaces the list.
        String min = ed_min_person.getText().toString();
        String max = ed_max_person.getText().toString();
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            contributorsAdapter.clearData();
            lin_person.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxInsuredPerNumList.clear();
            minMaxInsuredPerNumList.add(new MinMaxBean(min, max));
            filter.setInsured_pernum(minMaxInsuredPerNumList);
            iClick.onConfig(filter);
        }
    }

    /**
     * Same as clearPrice for the headcount fields; minMaxInsuredPerNumList and the filter stay as
     * they are.
     */
    private void clearPerson() {
        lin_person.setBackgroundResource(R.drawable.round_hui_3);
        tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_person.setText("");
        ed_max_person.setText("");
    }

    /**
     * Empties every adapter, every shared list and both typed ranges, then reports a new
     * SearchFiltrateBean with code 2 instead of the reused filter. The popup stays open.
     */
    private void cancel() {
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }
        minMaxRegCapitalList.clear();
        minMaxInsuredPerNumList.clear();
        filterNames.clear();
        capital_type.clear();
        company_org_type.clear();
        clearPerson();
        clearPrice();
        iClick.onConfig(new SearchFiltrateBean(), 2);
    }

    /**
     * Enterprise count for the header; kept here so a value set before the popup is built is shown
     * by initView.
     */
    private String number = "0";

    public void setDataNumber(String number) {
        this.number = number;
        // Before the first showPop the view does not exist yet, so only the field is updated.
        if (tv_enterprise_num != null)
            tv_enterprise_num.setText(number);
    }
}
