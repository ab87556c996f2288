/*
 * Builds and runs a full-screen dropdown popup of advanced company-search filters. The popup is
 * created on the first show and reused after that. Each tag group, the grouped advanced list and
 * the custom min/max inputs write their choice straight into one of two shared beans: search_key
 * for the search scope and filter for the criteria. Each change is pushed to the OnSelectListener
 * through onConfig at once, with 1 or 2 as the second argument, so confirming only closes the
 * window. The preset range tags and the custom inputs of the same criterion clear each other.
 * Cancel resets every selection and sends empty values, and every dismissal reports onClose.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MinMaxBean;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.pop.adapter.AdvancedAdapter;
import com.lanmezo.quanchacha.ui.pop.adapter.SearchAdvancedLabelAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.PickerViewUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as its own touch interceptor and dismiss listener, and as the click listener for cancel,
 * confirm and the two year fields.
 */
public class SearchAdvancedWindow implements View.OnTouchListener, PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * Receives every change. onConfig with 1 carries search_key, and onConfig with 2 carries
     * filter, or a fresh bean on cancel. onClose fires on each dismissal.
     */
    private final OnSelectListener<SearchFiltrateBean> iClick;
    private final Activity activity;
    /**
     * Holds the six scope flags. Each flag is "1" when its option is chosen and "" otherwise, and
     * the bean is always sent with 1.
     */
    private final SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Each handler sets only its own field of this bean and leaves the others alone, so choices
     * from different groups add up until cancel.
     */
    private final SearchFiltrateBean filter = new SearchFiltrateBean();
    /**
     * These range lists are reused in place: each is cleared and refilled, then handed to its
     * filter setter. Each one holds either the chosen preset tag ranges or a single custom range,
     * never both.
     */
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();
    /**
     * One list of flag strings shared by many yes/no groups. Each group removes its own earlier
     * flag before adding a new one, so it replaces its choice instead of stacking.
     */
    private final List<String> filterFlags = new ArrayList<>();
    /**
     * Each of these lists holds at most the one chosen name. It is cleared before the name is
     * added.
     */
    private final List<String> capital_type = new ArrayList<>();
    private final List<String> institution = new ArrayList<>();
    private final List<String> company_org_type = new ArrayList<>();
    private final List<String> reg_status = new ArrayList<>();
    private final List<String> company_tag = new ArrayList<>();
    private final List<String> financing_info = new ArrayList<>();
    private final List<String> listed_status = new ArrayList<>();
    private final List<String> patent_type = new ArrayList<>();
    private final List<String> qualification_certificate = new ArrayList<>();

    /**
     * Null until the first showPop. Its null state decides whether showPop builds a new window or
     * shows the existing one again.
     */
    private Solve7PopupWindow mPopupWindow;
    /**
     * onTouch uses the bottom edge of this layout as the boundary of the visible content.
     */
    private LinearLayout ll_pop_lay;

    private TextView tv_enterprise_num;
    /**
     * Caches the count so that a setDataNumber call made before the views exist still shows up
     * when initView runs. It holds "0" until it is set.
     */
    private String number = "0";
    private SearchAdvancedLabelAdapter scopeAdapter;//范围
    private SearchAdvancedLabelAdapter ageLimitAdapter;//成立年限
    private SearchAdvancedLabelAdapter registeredCapitalAdapter;//注册资本
    private SearchAdvancedLabelAdapter filtrationAdapter;//已剔除
    private SearchAdvancedLabelAdapter phoneAdapter;//联系电话
    private SearchAdvancedLabelAdapter cellPhoneNumberAdapter;//手机号
    private SearchAdvancedLabelAdapter informationAdapter;//含信用信息
    private SearchAdvancedLabelAdapter capitalAdapter;//股权投资
    private SearchAdvancedLabelAdapter contributorsAdapter;//参保人数
    private SearchAdvancedLabelAdapter organizationAdapter;//企业机构类型
    private SearchAdvancedLabelAdapter enterpriseAdapter;//企业类型
    private SearchAdvancedLabelAdapter branchAdapter;//是否有分支机构
    private AdvancedAdapter advancedAdapter;//高级版
    /**
     * Holds the twelve tag adapters. Only cancel reads it, to clear their selections.
     * advancedAdapter is kept apart because it is cleared with setClear.
     */
    private List<SearchAdvancedLabelAdapter> adapterList;


    /**
     * 成立年份
     */
    private LinearLayout ll_year;
    /**
     * tv_year_lin is the separator between the two picker-filled year fields. It is recolored
     * together with them.
     */
    private TextView tv_year_lin;
    private TextView tv_min_year, tv_max_year;

    /**
     * 注册资本
     */
    private LinearLayout lin_price;
    private TextView tv_price_lin;
    /**
     * The text typed here is turned into numbers by ToolUtils.toCapital inside setPrice.
     */
    private EditText ed_min_price, ed_max_price;

    /**
     * 参保人数
     */

    private LinearLayout lin_person;
    private TextView tv_lin_person;
    /**
     * These bounds are passed on as the typed strings, without parsing.
     */
    private EditText ed_min_person, ed_max_person;


    /**
     * Only stores its arguments. No view exists until the first showPop.
     */
    public SearchAdvancedWindow(Activity activity, OnSelectListener<SearchFiltrateBean> iClick) {
        this.activity = activity;
        this.iClick = iClick;

    }

    /**
     * On the first call, initPopWindow creates the window and also shows it, so this branch never
     * shows the window twice.
     */
    public void showPop(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        } else {
            initPopWindow(view);
        }

    }

    /**
     * Posts the show to the main looper after delayMillis, so the caller may be on any thread.
     * Even a delay of 0 runs on a later pass of the loop.
     */
    public void showPop(View view, int delayMillis) {

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(view);
            } else {
                initPopWindow(view);
            }

        }, delayMillis);
    }

    /**
     * Called when this popup window is dismissed.
     */
    @Override
    public void onDismiss() {
        // Every dismissal ends here, including the confirm button and the outside-touch check in
        // onTouch.
        iClick.onClose();
    }

    /**
     * 判断事件是否在控件(popWindow)外,是的话关闭popWindow
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // The popup fills its parent, so anything below ll_pop_lay is the translucent backdrop.
        // For example, if the content bottom is at 800, a touch at y 950 dismisses the popup and a
        // touch at y 600 does not.
        if (mPopupWindow != null && mPopupWindow.isShowing() && event.getY() > ll_pop_lay.getBottom()) {
            mPopupWindow.dismiss();
        }
        // Returning false lets the popup handle the event as usual, so touches inside the content
        // still reach its views.
        return false;
    }

    private void initPopWindow(View view) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_advanced_search, null);
        // MATCH_PARENT in both directions covers the area below the anchor. The focusable flag
        // lets the popup take key input.
        mPopupWindow = new Solve7PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow的视图内容
        mPopupWindow.setContentView(contentView);
        //设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        //设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setOutsideTouchable(true);
        //设置PopupWindow的触摸拦截
        mPopupWindow.setTouchInterceptor(this);
        //添加PopupWindow的关闭监听
        mPopupWindow.setOnDismissListener(this);
        //设置PopupWindow显示的位置
        mPopupWindow.showAsDropDown(view);

        // The views are bound after the window is shown. The adapters, data and listeners are all
        // set up inside initView.
        initView(contentView);

    }


    /**
     * Runs once per popup. It binds the views and gives each tag group an adapter whose click
     * handler rebuilds that group's part of filter or search_key. It then loads the option lists
     * from DataUtils, registers the tag adapters for cancel, and finally attaches the text and
     * picker listeners.
     */
    private void initView(View contentView) {
        /**
         * Adapter
         */
        adapterList= new ArrayList<>();
        tv_enterprise_num = contentView.findViewById(R.id.tv_enterprise_num);
        // Shows whatever count setDataNumber cached before the popup existed.
        tv_enterprise_num.setText(number);

        ll_pop_lay = contentView.findViewById(R.id.ll_pop_lay);
        //注册资本
        lin_price = contentView.findViewById(R.id.lin_price);
        ed_min_price = contentView.findViewById(R.id.ed_min_price);
        ed_max_price = contentView.findViewById(R.id.ed_max_price);
        tv_price_lin = contentView.findViewById(R.id.tv_price_lin);
        //成立年份
        ll_year = contentView.findViewById(R.id.ll_year);
        tv_min_year = contentView.findViewById(R.id.tv_min_year);
        tv_max_year = contentView.findViewById(R.id.tv_max_year);
        tv_year_lin = contentView.findViewById(R.id.tv_year_lin);

        FlowTagLayout flow_scope = contentView.findViewById(R.id.flow_scope);//范围
        FlowTagLayout flow_ageLimit = contentView.findViewById(R.id.flow_ageLimit);//成立年限
        FlowTagLayout flow_registeredCapital = contentView.findViewById(R.id.flow_registeredCapital);//注册资本
        FlowTagLayout flow_filtration = contentView.findViewById(R.id.flow_filtration);//已剔除
        FlowTagLayout flow_phone = contentView.findViewById(R.id.flow_phone);//联系电话
        FlowTagLayout flow_cell_phone_number = contentView.findViewById(R.id.flow_cell_phone_number);//手机号
        FlowTagLayout flow_credibility_information = contentView.findViewById(R.id.flow_credibility_information);//含信用信息
        FlowTagLayout flow_types_capital = contentView.findViewById(R.id.flow_types_capital);//股权投资
        FlowTagLayout flow_contributors_in = contentView.findViewById(R.id.flow_contributors_in);//参保人数
        FlowTagLayout flow_type_organization = contentView.findViewById(R.id.flow_type_organization);//企业机构类型
        FlowTagLayout flow_type_enterprise = contentView.findViewById(R.id.flow_type_enterprise);//企业类型
        FlowTagLayout flow_branch = contentView.findViewById(R.id.flow_branch);//是否有分支机构

        // Both buttons are routed through onClick by their view id.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_config).setOnClickListener(this);

        //范围
        flow_scope.setAdapter(scopeAdapter = new SearchAdvancedLabelAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            // Scope allows several choices. The handler first resets all six flags, then sets "1"
            // for each chosen upload name, so a deselected option drops out. An unknown name
            // resets the flags to company_name alone, but later items in the loop can still set
            // others. For example, choosing brand and legal_person sets those two to "1" and the
            // other four to "".
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> choseData = scopeAdapter.getChoseData();
                clearScope();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    switch (advancedBean.getUploadName()) {
                        case "company_name"://企业名称
                            search_key.setCompany_name("1");
                            break;
                        case "legal_person"://法人姓名
                            search_key.setLegal_person("1");
                            break;
                        case "executivex"://高管姓名
                            search_key.setExecutivex("1");
                            break;
                        case "business_scope"://经营范围
                            search_key.setBusiness_scope("1");
                            break;
                        case "brand"://品牌
                            search_key.setBrand("1");
                            break;
                        case "reg_location"://企业地址
                            search_key.setReg_location("1");
                            break;
                        default:
                            search_key.setCompany_name("1");
                            search_key.setReg_location("");
                            search_key.setBusiness_scope("");
                            search_key.setBrand("");
                            search_key.setBrand("");
                            search_key.setLegal_person("");
                            search_key.setExecutivex("");
                            break;
                    }
                }
                iClick.onConfig(search_key, 1);

            }
        }));


        //成立年份
        flow_ageLimit.setAdapter(ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // clearYear first empties the custom year fields. Each chosen id then adds one range
            // built from today's yyyy-MM-dd string and getTimeLater offsets. For id 2 the range
            // runs from today offset -730 to today offset -365. The ranges touch end to end: id 1
            // covers -365 to today, and id 6 covers 1900-01-01 to -3650.
            @Override
            public void onItemClickListener(View view, int pos) {
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> choseData = ageLimitAdapter.getChoseData();

                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    switch (advancedBean.getId()) {
                        case 1:
                            String time1 = TimeUtil.getTime("yyyy-MM-dd");
                            String l1 = TimeUtil.getTimeLater(time1, "yyyy-MM-dd", -365);
                            minMaxYearList.add(new MinMaxBean(l1, time1));
                            break;
                        case 2:
                            String time2 = TimeUtil.getTime("yyyy-MM-dd");
                            String minTime2 = TimeUtil.getTimeLater(time2, "yyyy-MM-dd", -365);
                            String l2 = TimeUtil.getTimeLater(time2, "yyyy-MM-dd", -730);
                            minMaxYearList.add(new MinMaxBean(l2, minTime2));
                            break;
                        case 3:
                            String time3 = TimeUtil.getTime("yyyy-MM-dd");
                            String minTime3 = TimeUtil.getTimeLater(time3, "yyyy-MM-dd", -730);
                            String l3 = TimeUtil.getTimeLater(time3, "yyyy-MM-dd", -1095);
                            minMaxYearList.add(new MinMaxBean(l3, minTime3));
                            break;
                        case 4:
                            String time4 = TimeUtil.getTime("yyyy-MM-dd");
                            String minTime4 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -1095);
                            String l4 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -1825);
                            minMaxYearList.add(new MinMaxBean(l4, minTime4));
                            break;
                        case 5:
                            String time5 = TimeUtil.getTime("yyyy-MM-dd");
                            String minTime5 = TimeUtil.getTimeLater(time5, "yyyy-MM-dd", -1825);
                            String l5 = TimeUtil.getTimeLater(time5, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean(l5, minTime5));
                            break;
                        case 6:
                            String time6 = TimeUtil.getTime("yyyy-MM-dd");
                            String minTime6 = TimeUtil.getTimeLater(time6, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean("1900-01-01", minTime6));
                            break;
                        default:
                            break;
                    }
                }

                // When isList accepts the list, it becomes the criterion. Otherwise the field is
                // set to null, so an empty selection removes the criterion instead of sending an
                // empty list.
                if (ToolUtils.isList(minMaxYearList)) {
                    filter.setEstiblish_time(minMaxYearList);
                } else {
                    filter.setEstiblish_time(null);
                }

                iClick.onConfig(filter, 2);

            }
        }));

        //注册资本
        flow_registeredCapital.setAdapter(registeredCapitalAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // Follows the same pattern with fixed bounds: id 3 gives 2000000 to 5000000, and id 6
            // tops out at 999999999. clearPrice empties the custom fields, which fires setPrice,
            // but setPrice stops at its empty check.
            @Override
            public void onItemClickListener(View view, int pos) {
                clearPrice();
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    switch (advancedBean.getId()) {
                        case 1:
                            minMaxRegCapitalList.add(new MinMaxBean(0, 1000000));
                            break;
                        case 2:
                            minMaxRegCapitalList.add(new MinMaxBean(1000000, 2000000));
                            break;
                        case 3:
                            minMaxRegCapitalList.add(new MinMaxBean(2000000, 5000000));
                            break;
                        case 4:
                            minMaxRegCapitalList.add(new MinMaxBean(5000000, 10000000));
                            break;
                        case 5:
                            minMaxRegCapitalList.add(new MinMaxBean(10000000, 50000000));
                            break;
                        case 6:
                            minMaxRegCapitalList.add(new MinMaxBean(50000000, 999999999));
                            break;
                        default:
                            break;
                    }

                }

                if (ToolUtils.isList(minMaxRegCapitalList)) {
                    filter.setReg_capital(minMaxRegCapitalList);
                } else {
                    filter.setReg_capital(null);
                }

                iClick.onConfig(filter, 2);

            }
        }));

        //已剔除
        flow_filtration.setAdapter(filtrationAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // This handler and the other single-choice groups rely on the adapter reporting at
            // least one chosen item after a click. The first item is passed to filtrate.
            @Override
            public void onItemClickListener(View view, int pos) {

                AdvancedBean bean = filtrationAdapter.getChoseData().get(0);

                filtrate(bean);

            }

        }));
        //联系电话
        flow_phone.setAdapter(phoneAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                AdvancedBean bean = phoneAdapter.getChoseData().get(0);
                filtrate(bean);

            }
        }));
        //手机号
        flow_cell_phone_number.setAdapter(cellPhoneNumberAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // Removes the two phone flags by exact match rather than filtrate's substring match.
            // It then adds the new upload name if there is one, so an option with an empty upload
            // name leaves no phone flag at all.
            @Override
            public void onItemClickListener(View view, int pos) {
                AdvancedBean bean = cellPhoneNumberAdapter.getChoseData().get(0);
                for (Iterator<String> it = filterFlags.iterator(); it.hasNext(); ) {
                    String flag = it.next();
                    if (flag.equals("phone_boolean") || flag.equals("n_phone_boolean")) {
                        it.remove();
                    }
                }
                if (!TextUtils.isEmpty(bean.getUploadName())) {
                    filterFlags.add(bean.getUploadName());
                }
                filter.setF(filterFlags);
                iClick.onConfig(filter, 2);

            }
        }));
        //含信用信息
        flow_credibility_information.setAdapter(informationAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {

                AdvancedBean bean = informationAdapter.getChoseData().get(0);
                filtrate(bean);

            }
        }));
        //股权投资
        flow_types_capital.setAdapter(capitalAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // Uses the display name rather than the upload name. There is no "不限" check, so any
            // chosen name becomes the single entry.
            @Override
            public void onItemClickListener(View view, int pos) {

                List<AdvancedBean> choseData = capitalAdapter.getChoseData();
                capital_type.clear();
                capital_type.add(choseData.get(0).getName());
                filter.setCapital_type(capital_type);
                iClick.onConfig(filter, 2);

            }
        }));


        //参保人数
        lin_person = contentView.findViewById(R.id.lin_person);
        ed_min_person = contentView.findViewById(R.id.ed_min_person);
        ed_max_person = contentView.findViewById(R.id.ed_max_person);
        tv_lin_person = contentView.findViewById(R.id.tv_lin_person);
        // Adjacent options do not overlap: for example, 49 ends one range and 50 starts the next.
        // Id 1 is the exact range 0 to 0, and id 8 is capped at 999999. The custom person fields
        // are cleared first.
        flow_contributors_in.setAdapter(contributorsAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int pos) {
                clearPerson();
                minMaxInsuredPerNumList.clear();

                List<AdvancedBean> choseData = contributorsAdapter.getChoseData();
                for (int i = 0; i < choseData.size(); i++) {
                    AdvancedBean bean = choseData.get(i);
                    switch (bean.getId()) {
                        //0
                        case 1:
                            minMaxInsuredPerNumList.add(new MinMaxBean(0, 0));
                            break;
                        //1-49
                        case 2:
                            minMaxInsuredPerNumList.add(new MinMaxBean(1, 49));
                            break;
                        //50-99
                        case 3:
                            minMaxInsuredPerNumList.add(new MinMaxBean(50, 99));
                            break;
                        //100-499
                        case 4:
                            minMaxInsuredPerNumList.add(new MinMaxBean(100, 499));
                            break;
                        //500-999
                        case 5:
                            minMaxInsuredPerNumList.add(new MinMaxBean(500, 999));
                            break;
                        //1000-4999
                        case 6:
                            minMaxInsuredPerNumList.add(new MinMaxBean(1000, 4999));
                            break;
                        //5000-9999
                        case 7:
                            minMaxInsuredPerNumList.add(new MinMaxBean(5000, 9999));
                            break;
                        //10000+
                        case 8:
                            minMaxInsuredPerNumList.add(new MinMaxBean(10000, 999999));
                            break;
                        default:
                            break;
                    }
                }
                if (ToolUtils.isList(minMaxInsuredPerNumList)) {
                    filter.setInsured_pernum(minMaxInsuredPerNumList);
                } else {
                    filter.setInsured_pernum(null);
                }
                iClick.onConfig(filter, 2);
            }
        }));

        //企业机构类型

        flow_type_organization.setAdapter(organizationAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // Choosing the option named "不限" sets the field to null, which removes the criterion.
            // Any other name becomes the single list entry.
            @Override
            public void onItemClickListener(View view, int pos) {
                List<AdvancedBean> choseData = organizationAdapter.getChoseData();
                institution.clear();
                String name = choseData.get(0).getName();
                if (name.equals("不限")) {
                    filter.setInstitution(null);
                } else {
                    institution.add(name);
                    filter.setInstitution(institution);
                }
                iClick.onConfig(filter, 2);

            }
        }));

        //企业类型
        flow_type_enterprise.setAdapter(enterpriseAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // Works the same way as the institution handler, but for company_org_type.
            @Override
            public void onItemClickListener(View view, int pos) {

                List<AdvancedBean> choseData = enterpriseAdapter.getChoseData();
                company_org_type.clear();
                String name = choseData.get(0).getName();
                if (name.equals("不限")) {
                    filter.setCompany_org_type(null);
                } else {
                    company_org_type.add(name);
                    filter.setCompany_org_type(company_org_type);
                }
                iClick.onConfig(filter, 2);

            }
        }));

        //是否有分支机构
        flow_branch.setAdapter(branchAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            // A yes/no flag group, handled through filtrate like the phone and credit groups.
            @Override
            public void onItemClickListener(View view, int pos) {
                AdvancedBean bean = branchAdapter.getChoseData().get(0);
                filtrate(bean);
            }
        }));


        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Turning off vertical scrolling keeps the grouped list from scrolling on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(advancedAdapter = new AdvancedAdapter(activity, new OnAdapterClickListenerImpl() {
            // parentPos picks the group through getChoseData, and pos picks the option inside that
            // group's list. The group id then decides which field of filter changes.
            @Override
            public void onChildListener(int parentPos, int pos) {

                AdvancedBean parentBean = advancedAdapter.getChoseData(parentPos);
                // Every id from 0 through 28 has a case, and any other id does nothing. Ids 0, 11,
                // 12, 13, 24 and 28 replace a single-name list. Id 4 swaps an exact pair of flags,
                // and all the remaining ids go through filtrate.
                switch (parentBean.getId()) {
                    case 0://注册状态
                        List<AdvancedBean> reg_statuses = parentBean.getList();
                        reg_status.clear();
                        // Reads the option at pos from the group's own list, so pos must fall
                        // within that list.
                        String name = reg_statuses.get(pos).getName();
                        reg_status.add(name);
                        filter.setReg_status(reg_status);
                        iClick.onConfig(filter, 2);
                        break;
                    case 11://公司标签
                        company_tag.clear();
                        company_tag.add(parentBean.getList().get(pos).getName());
                        filter.setCompany_tag(company_tag);
                        iClick.onConfig(filter, 2);
                        break;
                    case 12://融资信息
                        financing_info.clear();
                        financing_info.add(parentBean.getList().get(pos).getName());
                        filter.setFinancing_info(financing_info);
                        iClick.onConfig(filter, 2);
                        break;
                    case 13://上市状态
                        listed_status.clear();
                        listed_status.add(parentBean.getList().get(pos).getName());
                        filter.setListed_status(listed_status);
                        iClick.onConfig(filter, 2);
                        break;
                    case 24://专利类型
                        patent_type.clear();
                        patent_type.add(parentBean.getList().get(pos).getName());
                        filter.setPatent_type(patent_type);
                        iClick.onConfig(filter, 2);
                        break;
                    case 4://有网站或公众号
                        AdvancedBean nameBean = parentBean.getList().get(pos);
                        // Works like the phone handler: only the two exact website flags are
                        // removed before the new upload name, if any, is added.
                        for (Iterator<String> it = filterFlags.iterator(); it.hasNext(); ) {
                            String flag = it.next();
                            if (flag.equals("website_icp_boolean") || flag.equals("n_website_icp_boolean")) {
                                it.remove();
                            }
                        }
                        if (!TextUtils.isEmpty(nameBean.getUploadName())) {
                            filterFlags.add(nameBean.getUploadName());
                        }
                        filter.setF(filterFlags);
                        iClick.onConfig(filter, 2);
                        break;
                    case 28://资质证书
                        qualification_certificate.clear();
                        qualification_certificate.add(parentBean.getList().get(pos).getName());
                        filter.setQualification_certificate(qualification_certificate);
                        iClick.onConfig(filter, 2);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 25:
                    case 26:
                    case 27:
                        // These groups are yes/no flags, and all of them share filterFlags.
                        AdvancedBean bean = parentBean.getList().get(pos);
                        filtrate(bean);
                        break;

                }

            }
        }));

        //范围
        scopeAdapter.setData(DataUtils.getScopeList());
        //成立年份
        ageLimitAdapter.setData(DataUtils.getAgeLimitList());
        //注册资本
        registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList());
        //已剔除
        filtrationAdapter.setData(DataUtils.getFiltrationList());
        //联系电话
        phoneAdapter.setData(DataUtils.getPhoneList());
        //手机号
        cellPhoneNumberAdapter.setData(DataUtils.getCellPhoneList());
        //含信用信息
        informationAdapter.setData(DataUtils.getInformationList());
        //股权投资
        capitalAdapter.setData(DataUtils.getCapitalList());
        //参保人数
        contributorsAdapter.setData(DataUtils.getContributorsList());
        //企业机构类型
        organizationAdapter.setData(DataUtils.getOrganizationList());
        //企业类型
        enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList());
        //是否有分支机构
        branchAdapter.setData(DataUtils.getBranchList());
        //高级版
        advancedAdapter.setData(DataUtils.getAdvancedData());

        // The order does not matter, because cancel only clears each adapter in turn.
        adapterList.add(scopeAdapter);
        adapterList.add(ageLimitAdapter);
        adapterList.add(registeredCapitalAdapter);
        adapterList.add(filtrationAdapter);
        adapterList.add(phoneAdapter);
        adapterList.add(cellPhoneNumberAdapter);
        adapterList.add(informationAdapter);
        adapterList.add(capitalAdapter);
        adapterList.add(contributorsAdapter);
        adapterList.add(organizationAdapter);
        adapterList.add(enterpriseAdapter);
        adapterList.add(branchAdapter);

        // Must run after the EditTexts and year fields are bound, because the listeners attach to
        // those fields.
        initListener();
    }


    /**
     * The four watchers act only in afterTextChanged, so every edit calls setPrice or setPerson.
     * Those methods do nothing until both bounds of the pair are non-empty. The year fields open a
     * picker through onClick instead.
     */
    private void initListener() {

        ed_min_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setPrice();
            }
        });

        ed_max_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setPrice();
            }
        });

        ed_min_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setPerson();
            }
        });

        ed_max_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setPerson();
            }
        });

        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);


    }

    /**
     * 以上逻辑都为单选所以直接适配
     */
    private void filtrate(AdvancedBean bean) {

        // Removes every flag that contains the bean's upload-name id as a substring, then adds the
        // bean's upload name if it is not empty. For example, if the list holds A_yes and the id
        // is A, A_yes is removed. A bean named A_no then leaves [A_no], and a bean with an empty
        // name leaves the group with no flag.
        for (Iterator<String> it = filterFlags.iterator(); it.hasNext(); ) {
            String flag = it.next();
            if (flag.contains(bean.getUploadNameId())) {
                it.remove();
            }
        }
        if (!TextUtils.isEmpty(bean.getUploadName())) {
            filterFlags.add(bean.getUploadName());
        }
        // The whole filter is sent with 2 after each flag change.
        filter.setF(filterFlags);
        iClick.onConfig(filter, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel://取消
                cancel();
                break;
            case R.id.tv_config://确定
                // Confirm only closes the window, because every choice was already sent. onDismiss
                // then calls onClose.
                mPopupWindow.dismiss();
                break;
            case R.id.tv_min_year:
                // A new picker opens on each tap. The picked time is formatted as yyyy-MM-dd, and
                // setYear then acts only once both ends are filled.
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl<String>() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_min_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;

            case R.id.tv_max_year:
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl<String>() {
                    @Override
                    public void onTimeSelect(String time) {
                        tv_max_year.setText(TimeUtil.getTime(time, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 成立年份
     */
    private void setYear() {
        // Acts only when both ends are set. It deselects the age tags, switches the block to
        // highlight colors, and replaces the list with one custom range made from the two strings
        // as picked.
        String minTime = tv_min_year.getText().toString();
        String maxTime = tv_max_year.getText().toString();
        if (!TextUtils.isEmpty(minTime) && !TextUtils.isEmpty(maxTime)) {
            ageLimitAdapter.clearData();
            ll_year.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
            tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxYearList.clear();
            minMaxYearList.add(new MinMaxBean(minTime, maxTime));
            filter.setEstiblish_time(minMaxYearList);
            iClick.onConfig(filter, 2);
        }
    }


    /**
     * Restores the grey look and empties both year texts. It does not touch minMaxYearList or
     * filter, because its callers do that.
     */
    private void clearYear() {
        ll_year.setBackgroundResource(R.drawable.round_hui_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        tv_min_year.setText("");
        tv_max_year.setText("");
    }


    /**
     * 注册资本
     */
    private void setPrice() {
        // Runs on each edit of either field. When both fields have text, it deselects the capital
        // tags, highlights the block and converts both bounds with toCapital. A
        // NumberFormatException leaves the list empty and sets reg_capital to null, but the
        // listener is still notified.
        String minPrice = ed_min_price.getText().toString();
        String maxPrice = ed_max_price.getText().toString();
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            registeredCapitalAdapter.clearData();
            lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
            tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
            ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
            ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
            minMaxRegCapitalList.clear();
            try {
                minMaxRegCapitalList.add(new MinMaxBean(ToolUtils.toCapital(minPrice), ToolUtils.toCapital(maxPrice)));
                filter.setReg_capital(minMaxRegCapitalList);
            } catch (NumberFormatException e) {
                filter.setReg_capital(null);
            }
            iClick.onConfig(filter, 2);
        }
    }

    /**
     * setText("") fires both price watchers. They call setPrice, which stops at the empty check,
     * so clearing never deselects tags or notifies again.
     */
    private void clearPrice() {
        lin_price.setBackgroundResource(R.drawable.round_hui_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_price.setText("");
        ed_max_price.setText("");
    }


    /**
     * 参保人数
     */
    private void setPerson() {
        // Passes min and max to MinMaxBean as raw strings, unlike setPrice, which converts them.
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
            iClick.onConfig(filter, 2);
        }
    }

    /**
     * Its setText("") calls fire the person watchers the same way, and setPerson returns early.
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
     * May be called before the popup exists. The count is cached, and the text is updated only
     * when the view is already bound.
     */
    public void setDataNumber(String number) {
        this.number = number;
        if (tv_enterprise_num != null) {
            tv_enterprise_num.setText(number);
        }


    }


    /**
     * Resets all six scope flags to "". The scope handler calls it before rebuilding, and cancel
     * calls it before sending.
     */
    private void clearScope() {
        search_key.setCompany_name("");
        search_key.setLegal_person("");
        search_key.setExecutivex("");
        search_key.setBusiness_scope("");
        search_key.setBrand("");
        search_key.setReg_location("");
    }

    /**
     * 取消
     */
    private void cancel() {

        // Clears the tag selections first, then the advanced list, the range and name lists, and
        // the custom fields.
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }

        advancedAdapter.setClear();

        //成立时间
        minMaxYearList.clear();
        //注册资本
        minMaxRegCapitalList.clear();
        //参保人数
        minMaxInsuredPerNumList.clear();
        // filterFlags is emptied here, so the flags of every yes/no group are dropped together.
        filterFlags.clear();
        capital_type.clear();
        institution.clear();
        company_org_type.clear();
        reg_status.clear();
        company_tag.clear();
        financing_info.clear();
        listed_status.clear();
        patent_type.clear();
        qualification_certificate.clear();


        // Each clear call empties its fields, which fires the watchers. Those watchers return
        // early because the fields are empty.
        clearPerson();
        clearPrice();
        clearYear();
        // Sends a new empty bean rather than the filter field, then the emptied search_key.
        iClick.onConfig(new SearchFiltrateBean(), 2);
        // search_key is emptied before it is sent, so the listener receives all six scope flags as
        // "".
        clearScope();
        iClick.onConfig(search_key, 1);

    }

}
