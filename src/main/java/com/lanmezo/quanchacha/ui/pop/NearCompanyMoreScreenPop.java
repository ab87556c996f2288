/*
 * Builds and drives a drop-down filter panel for a company search: a full-size popup holding tag
 * groups, min/max entry fields and a nested list of option groups. Each selection rewrites one
 * field of a single shared SearchFiltrateBean and at once hands it to the OnSelectListener through
 * onConfig, so the listener sees the filter after every change, not only on confirm. For
 * establishment date, registered capital and insured headcount, the label chips and the custom
 * min/max fields exclude each other: picking a chip clears the fields, and a complete custom range
 * clears the chips. Many options share filterTags, which is pruned and refilled before each setF
 * call. The popup view is built on the first showPop and reused afterwards, so selections persist
 * between openings until cancel resets them.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.annotation.SuppressLint;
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
 * Acts as its own touch interceptor, dismiss listener and click handler, so all popup events route
 * back into this one object and its shared filter state.
 */
public class NearCompanyMoreScreenPop implements View.OnTouchListener, PopupWindow.OnDismissListener, View.OnClickListener {

    private final Activity activity;
    /**
     * Receives onConfig after every selection change, onConfig with a fresh bean and 2 on cancel,
     * and onClose whenever the popup is dismissed.
     */
    private final OnSelectListener<SearchFiltrateBean> iClick;
    /**
     * All view fields are looked up in initView and stay null until the first showPop, so the set
     * and clear helpers must not run before the popup has been built.
     */
    private LinearLayout ll_pop_lay,lin_price, ll_year, lin_person;
    private EditText ed_min_price, ed_max_price, ed_min_person, ed_max_person;
    private TextView tv_min_year, tv_max_year, tv_price_lin, tv_year_lin, tv_lin_person, tv_enterprise_num;
    private Solve7PopupWindow mPopupWindow;
    private AdvancedAdapter advancedAdapter;
    /**
     * The eleven label adapters; each is also added to adapterList so cancel can clear them in one
     * loop.
     */
    private SearchAdvancedLabelAdapter ageLimitAdapter,//成立年限
            registeredCapitalAdapter,//注册资本
            filtrationAdapter,
            phoneAdapter,//手机号码
            cellPhoneNumberAdapter,//可查询手机号
            informationAdapter,
            capitalAdapter,//资本类型
            contributorsAdapter,//缴纳社保人数
            organizationAdapter,//机构类型
            enterpriseAdapter,//企业类型
            branchAdapter;//分公司
    /**
     * One filter instance for the popup's whole life; every callback mutates a field and resends
     * this same object, so earlier choices in other groups are kept.
     */
    private final SearchFiltrateBean filter = new SearchFiltrateBean();
    /**
     * Holds either the chosen capital chips or one custom range from the price fields; the chip
     * callback and setPrice both clear it first, so the two sources never mix.
     */
    private final List<MinMaxBean> minMaxRegCapitalList = new ArrayList<>();//注册资本
    /**
     * Filled the same way as the capital list, from either the contributor chips or the person
     * fields via setPerson.
     */
    private final List<MinMaxBean> minMaxInsuredPerNumList = new ArrayList<>();//缴纳社保人数
    private final List<String> capital_type = new ArrayList<>();//资本类型
    private final List<String> institution = new ArrayList<>();//机构类型
    private final List<String> company_org_type = new ArrayList<>();//企业类型
    private final List<String> reg_status = new ArrayList<>();//企业状态
    private final List<String> company_tag = new ArrayList<>();//企业标签
    private final List<String> financing_info = new ArrayList<>();//融资信息
    private final List<String> listed_status = new ArrayList<>();//上市状态
    private final List<String> patent_type = new ArrayList<>();//专利类型
    private final List<String> qualification_certificate = new ArrayList<>();//资质证书类型
    /**
     * Shared by every option routed through filtrate plus the phone and website pairs; each
     * handler removes its own tags before adding the new one, so the list holds at most one tag
     * per option group.
     */
    private final List<String> filterTags = new ArrayList<>();//标签
    private List<SearchAdvancedLabelAdapter> adapterList;
    /**
     * Kept as a string so setDataNumber can store a count before the view exists; initView copies
     * it into tv_enterprise_num.
     */
    private String number = "0";


    public NearCompanyMoreScreenPop(Activity activity, OnSelectListener<SearchFiltrateBean> iClick) {
        this.activity = activity;
        this.iClick = iClick;
    }

    /**
     * The first call builds and shows the window; later calls reuse it, so earlier selections are
     * still shown when it reopens.
     */
    public void showPop(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        } else {
            initPopWindow(view);
        }
    }

    /**
     * Same as showPop(View) but runs after time milliseconds on the main looper, so it may be
     * called from any thread; a window created here is still built on the main thread.
     */
    public void showPop(View view, int time) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(view);
            } else {
                initPopWindow(view);
            }
        }, time);
    }

    @Override
    public void onDismiss() {
        // Runs for every way the popup closes, including the confirm button and the backdrop tap
        // in onTouch, so the listener is told about the close once per dismissal.
        iClick.onClose();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The window fills its parent with a part-translucent background, so a touch whose y lies
        // below ll_pop_lay falls on that backdrop and closes the popup.
        if (mPopupWindow != null && mPopupWindow.isShowing() && event.getY() > ll_pop_lay.getBottom()) {
            mPopupWindow.dismiss();
        }
        // Returning false leaves the event to normal handling, so touches inside the panel still
        // reach its fields and chips.
        return false;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initPopWindow(View view) {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_near_company_more_screen, null);
        // Both dimensions are MATCH_PARENT, which is what lets the area below the panel act as a
        // tap-to-close backdrop in onTouch.
        mPopupWindow = new Solve7PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(inflate);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);
        // The window is shown before initView wires its contents; both run in the same main-thread
        // call, so no touch can arrive in between.
        mPopupWindow.showAsDropDown(view);
        initView(inflate);
    }

    /**
     * Order matters here: every adapter is created and attached before setData fills it, and
     * initListener runs last because it uses the edit and year fields found above.
     */
    private void initView(View inflate) {
        adapterList = new ArrayList<>();
        tv_enterprise_num = inflate.findViewById(R.id.tv_enterprise_num);
        // Shows a count stored earlier by setDataNumber, or the default "0" if none was set.
        tv_enterprise_num.setText(number);

        ll_pop_lay = inflate.findViewById(R.id.ll_pop_lay);

        lin_price = inflate.findViewById(R.id.lin_price);
        ed_min_price = inflate.findViewById(R.id.ed_min_price);
        ed_max_price = inflate.findViewById(R.id.ed_max_price);
        tv_price_lin = inflate.findViewById(R.id.tv_price_lin);

        ll_year = inflate.findViewById(R.id.ll_year);
        tv_min_year = inflate.findViewById(R.id.tv_min_year);
        tv_max_year = inflate.findViewById(R.id.tv_max_year);
        tv_year_lin = inflate.findViewById(R.id.tv_year_lin);

        FlowTagLayout flow_ageLimit = inflate.findViewById(R.id.flow_ageLimit);//成立年限
        FlowTagLayout flow_registeredCapital = inflate.findViewById(R.id.flow_registeredCapital);//注册资本
        FlowTagLayout flow_filtration = inflate.findViewById(R.id.flow_filtration);
        FlowTagLayout flow_phone = inflate.findViewById(R.id.flow_phone);//手机号码
        FlowTagLayout flow_cell_phone_number = inflate.findViewById(R.id.flow_cell_phone_number);//可查询手机号
        FlowTagLayout flow_credibility_information = inflate.findViewById(R.id.flow_credibility_information);//可信信息
        FlowTagLayout flow_types_capital = inflate.findViewById(R.id.flow_types_capital);//资本类型
        FlowTagLayout flow_contributors_in = inflate.findViewById(R.id.flow_contributors_in);//缴纳社保
        FlowTagLayout flow_type_organization = inflate.findViewById(R.id.flow_type_organization);//机构类型
        FlowTagLayout flow_type_enterprise = inflate.findViewById(R.id.flow_type_enterprise);//企业类型
        FlowTagLayout flow_branch = inflate.findViewById(R.id.flow_branch);//分公司
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(this);
        inflate.findViewById(R.id.tv_config).setOnClickListener(this);

        // Each label callback reads the adapter's full current choice through getChoseData,
        // rebuilds its list from scratch and resends the filter; nothing depends on the clicked
        // position.
        flow_ageLimit.setAdapter(ageLimitAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Choosing a chip wipes the custom date fields so the chips and a typed range are
                // never active together; setYear clears the chips in the other direction.
                clearYear();
                minMaxYearList.clear();
                List<AdvancedBean> choseData = ageLimitAdapter.getChoseData();
                for (int i=0;i< choseData.size();i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    // Each chip maps to a [older date, newer date] pair counted back from today in
                    // whole 365-day years, ignoring leap days; for example id 3 gives today minus
                    // 1095 days to today minus 730 days.
                    switch (advancedBean.getId()) {
                        case 1:
                            //1年以内
                            String time1 = TimeUtil.getTime("yyyy-MM-dd");
                            String time2 = TimeUtil.getTimeLater(time1, "yyyy-MM-dd", -365);
                            minMaxYearList.add(new MinMaxBean(time2, time1));
                            break;
                        case 2:
                            //1-2年(不含)
                            String time4 = TimeUtil.getTime("yyyy-MM-dd");
                            String time5 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -365);
                            String time6 = TimeUtil.getTimeLater(time4, "yyyy-MM-dd", -730);
                            minMaxYearList.add(new MinMaxBean(time6, time5));
                            break;
                        case 3:
                            //2-3年(不含)
                            String time7 = TimeUtil.getTime("yyyy-MM-dd");
                            String time8 = TimeUtil.getTimeLater(time7, "yyyy-MM-dd", -730);
                            String time9 = TimeUtil.getTimeLater(time7, "yyyy-MM-dd", -1095);
                            minMaxYearList.add(new MinMaxBean(time9, time8));
                            break;
                        case 4:
                            //3-5年(不含)
                            String time10 = TimeUtil.getTime("yyyy-MM-dd");
                            String time11 = TimeUtil.getTimeLater(time10, "yyyy-MM-dd", -1095);
                            String time12 = TimeUtil.getTimeLater(time10, "yyyy-MM-dd", -1825);
                            minMaxYearList.add(new MinMaxBean(time12, time11));
                            break;
                        case 5:
                            //5-10年(不含)
                            String time13 = TimeUtil.getTime("yyyy-MM-dd");
                            String time14 = TimeUtil.getTimeLater(time13, "yyyy-MM-dd", -1825);
                            String time16 = TimeUtil.getTimeLater(time13, "yyyy-MM-dd", -3650);
                            minMaxYearList.add(new MinMaxBean(time16, time14));
                            break;
                        case 6:
                            //10年以上(含)
                            String time17 = TimeUtil.getTime("yyyy-MM-dd");
                            String time18 = TimeUtil.getTimeLater(time17, "yyyy-MM-dd", -3650);
                            // The oldest band has no real lower bound, so it starts from the fixed
                            // date 1900-01-01 and ends ten 365-day years before today.
                            minMaxYearList.add(new MinMaxBean("1900-01-01", time18));
                            break;
                    }
                }

                // Any chosen chip sends the list; otherwise the field is set to null rather than
                // to an empty list.
                if (ToolUtils.isList(minMaxYearList)) {
                    filter.setEstiblish_time(minMaxYearList);
                }else {
                    filter.setEstiblish_time(null);
                }
                iClick.onConfig(filter);
            }
        }));

        flow_registeredCapital.setAdapter(registeredCapitalAdapter = new SearchAdvancedLabelAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Clearing the price fields with setText("") fires their watchers, but setPrice
                // returns at once on an empty field, so the chip selection being built here is not
                // wiped.
                clearPrice();
                // Values follow the labels' units; for example, label 3 gives 200 to 500.
                minMaxRegCapitalList.clear();
                List<AdvancedBean> choseData = registeredCapitalAdapter.getChoseData();
                for (int i=0;i< choseData.size();i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    // Several chips may be chosen at once; each adds its own pair, so ids 2 and 3
                    // together yield the two ranges 100 to 200 and 200 to 500.
                    switch (advancedBean.getId()) {
                        case 1:
                            //100万以下
                            minMaxRegCapitalList.add(new MinMaxBean(0, 100));
                            break;
                        case 2:
                            //100-200万(含)
                            minMaxRegCapitalList.add(new MinMaxBean(100, 200));
                            break;
                        case 3:
                            //200-500万(含)
                            minMaxRegCapitalList.add(new MinMaxBean(200, 500));
                            break;
                        case 4:
                            //500-1000万(含)
                            minMaxRegCapitalList.add(new MinMaxBean(500, 1000));
                            break;
                        case 5:
                            //1000-5000万(含)
                            minMaxRegCapitalList.add(new MinMaxBean(1000, 5000));
                            break;
                        case 6:
                            //5000万以上
                            minMaxRegCapitalList.add(new MinMaxBean(5000, 999999999));
                            break;
                    }
                }
                // With nothing chosen the field is set to null instead of being left as an empty
                // list.
                if (ToolUtils.isList(minMaxRegCapitalList)) {
                    filter.setReg_capital(minMaxRegCapitalList);
                }else {
                    filter.setReg_capital(null);
                }
                iClick.onConfig(filter);
            }
        }));

        // Single-choice groups: only the first chosen item is used, and filtrate swaps its tag in
        // filterTags.
        flow_filtration.setAdapter(filtrationAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = filtrationAdapter.getChoseData();
                filtrate(choseData.get(0));
            }
        }));

        flow_phone.setAdapter(phoneAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = phoneAdapter.getChoseData();
                AdvancedBean advancedBean = choseData.get(0);
                filtrate(advancedBean);
            }
        }));

        flow_cell_phone_number.setAdapter(cellPhoneNumberAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = cellPhoneNumberAdapter.getChoseData();
                AdvancedBean advancedBean = choseData.get(0);

                // Both forms of the phone tag are removed before the new one is added, so the
                // filter never carries phone_boolean and n_phone_boolean together; an option with
                // an empty upload name just clears the pair.
                Iterator<String> iterator = filterTags.iterator();
                while (iterator.hasNext()){
                    String next = iterator.next();
                    if (next.equals("phone_boolean")||next.equals("n_phone_boolean")){
                        iterator.remove();
                    }
                }
                if (!TextUtils.isEmpty(advancedBean.getUploadName())){
                    filterTags.add(advancedBean.getUploadName());
                }
                filter.setF(filterTags);
                iClick.onConfig(filter);
            }
        }));

        flow_credibility_information.setAdapter(informationAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = informationAdapter.getChoseData();
                filtrate(choseData.get(0));
            }
        }));

        // Always sends one capital type name; unlike the organization and enterprise groups there
        // is no 不限 check here, so that label is sent as a name.
        flow_types_capital.setAdapter(capitalAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = capitalAdapter.getChoseData();
                capital_type.clear();
                capital_type.add(choseData.get(0).getName());
                filter.setCapital_type(capital_type);
                iClick.onConfig(filter);
            }
        }));

        // These person views are looked up here because setPerson and clearPerson use them through
        // the contributor callback below.
        lin_person = inflate.findViewById(R.id.lin_person);
        ed_min_person = inflate.findViewById(R.id.ed_min_person);
        ed_max_person = inflate.findViewById(R.id.ed_max_person);
        tv_lin_person = inflate.findViewById(R.id.tv_lin_person);
        flow_contributors_in.setAdapter(contributorsAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // As with capital, clearPerson empties the fields first and setPerson returns
                // early on empty text, so the chip choice survives.
                clearPerson();
                minMaxInsuredPerNumList.clear();
                List<AdvancedBean> choseData = contributorsAdapter.getChoseData();
                for (int i=0;i< choseData.size();i++) {
                    AdvancedBean advancedBean = choseData.get(i);
                    switch (advancedBean.getId()) {
                        case 1:
                            //0
                            minMaxInsuredPerNumList.add(new MinMaxBean(0, 0));
                            break;
                        case 2:
                            //1-49人
                            minMaxInsuredPerNumList.add(new MinMaxBean(1, 49));
                            break;
                        case 3:
                            //50-99人
                            minMaxInsuredPerNumList.add(new MinMaxBean(50, 99));
                            break;
                        case 4:
                            //100-499人
                            minMaxInsuredPerNumList.add(new MinMaxBean(100, 499));
                            break;
                        case 5:
                            //500-999人
                            minMaxInsuredPerNumList.add(new MinMaxBean(500, 999));
                            break;
                        case 6:
                            //1000-4999人
                            minMaxInsuredPerNumList.add(new MinMaxBean(1000, 4999));
                            break;
                        case 7:
                            //5000-9999人
                            minMaxInsuredPerNumList.add(new MinMaxBean(5000, 9999));
                            break;
                        case 8:
                            //10000-999999
                            minMaxInsuredPerNumList.add(new MinMaxBean(10000,999999));
                            break;
                    }
                }
                if (ToolUtils.isList(minMaxInsuredPerNumList)) {
                    filter.setInsured_pernum(minMaxInsuredPerNumList);
                }else {
                    filter.setInsured_pernum(null);
                }
                iClick.onConfig(filter);
            }
        }));

        flow_type_organization.setAdapter(organizationAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = organizationAdapter.getChoseData();
                institution.clear();
                String name = choseData.get(0).getName();
                // The 不限 label removes the constraint by setting the field to null; any other
                // label becomes the only list entry.
                if (name.equals("不限")){
                    filter.setInstitution(null);
                }else {
                    institution.add(name);
                    filter.setInstitution(institution);
                }
                iClick.onConfig(filter);
            }
        }));

        flow_type_enterprise.setAdapter(enterpriseAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = enterpriseAdapter.getChoseData();
                company_org_type.clear();
                String name = choseData.get(0).getName();
                // Same rule as the organization group: 不限 sets null, anything else becomes the
                // single entry.
                if (name.equals("不限")){
                    filter.setCompany_org_type(null);
                }else {
                    company_org_type.add(name);
                    filter.setCompany_org_type(company_org_type);
                }
                iClick.onConfig(filter);
            }
        }));

        flow_branch.setAdapter(branchAdapter=new SearchAdvancedLabelAdapter(activity,3,new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                List<AdvancedBean> choseData = branchAdapter.getChoseData();
                filtrate(choseData.get(0));
            }
        }));

        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        // canScrollVertically returns false, so this list does not scroll on its own and gestures
        // are left to whatever contains it.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(advancedAdapter = new AdvancedAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChildListener(int parentPosition, int childPosition) {
                // The group id, not the list position, decides which filter field the chosen child
                // updates; ids 0 to 28 are all handled, and any other id changes nothing.
                AdvancedBean advancedBean = advancedAdapter.getChoseData(parentPosition);
                switch (advancedBean.getId()){
                    case 0://企业状态
                        List<AdvancedBean> statusList = advancedBean.getList();
                        reg_status.clear();
                        String name = statusList.get(childPosition).getName();
                        reg_status.add(name);
                        filter.setReg_status(reg_status);
                        iClick.onConfig(filter);
                        break;
                    // These groups share the tag scheme: each child carries an upload name and
                    // name id, and filtrate replaces that group's tag in filterTags.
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
                         filtrate(advancedBean.getList().get(childPosition));
                        break;
                    case 4://网站备案
                        AdvancedBean websiteBean = advancedBean.getList().get(childPosition);
                        // Like the phone group, both website_icp forms are removed first so at
                        // most one of them stays in filterTags.
                        Iterator<String> iterator = filterTags.iterator();
                        while (iterator.hasNext()){
                            String next = iterator.next();
                            if (next.equals("website_icp_boolean")||next.equals("n_website_icp_boolean")){
                                iterator.remove();
                            }
                        }
                        if (!TextUtils.isEmpty(websiteBean.getUploadName())) {
                            filterTags.add(websiteBean.getUploadName());
                        }
                        filter.setF(filterTags);
                        iClick.onConfig(filter);
                        break;
                    // Groups 11, 12, 13, 24 and 28 are single choice: the list is cleared and
                    // holds only the tapped child's name.
                    case 11://企业标签
                        company_tag.clear();
                        company_tag.add(advancedBean.getList().get(childPosition).getName());
                        filter.setCompany_tag(company_tag);
                        iClick.onConfig(filter);
                        break;
                    case 12://融资信息
                        financing_info.clear();
                        financing_info.add(advancedBean.getList().get(childPosition).getName());
                        filter.setFinancing_info(financing_info);
                        iClick.onConfig(filter);
                        break;
                    case 13://上市状态
                        listed_status.clear();
                        listed_status.add(advancedBean.getList().get(childPosition).getName());
                        filter.setListed_status(listed_status);
                        iClick.onConfig(filter);
                        break;
                    case 24://专利类型
                        patent_type.clear();
                        patent_type.add(advancedBean.getList().get(childPosition).getName());
                        filter.setPatent_type(patent_type);
                        iClick.onConfig(filter);
                        break;
                    case 28://资质证书类型
                        qualification_certificate.clear();
                        qualification_certificate.add(advancedBean.getList().get(childPosition).getName());
                        filter.setQualification_certificate(qualification_certificate);
                        iClick.onConfig(filter);
                        break;
                }
            }
        }));
        // Data is loaded only after every adapter is attached; the advanced list gets its groups
        // the same way, but it is not in adapterList and is reset separately in cancel.
        ageLimitAdapter.setData(DataUtils.getAgeLimitList());
        registeredCapitalAdapter.setData(DataUtils.getRegisteredCapitalList());
        filtrationAdapter.setData(DataUtils.getFiltrationList());
        phoneAdapter.setData(DataUtils.getPhoneList());
        cellPhoneNumberAdapter.setData(DataUtils.getCellPhoneList());
        informationAdapter.setData(DataUtils.getInformationList());
        capitalAdapter.setData(DataUtils.getCapitalList());
        contributorsAdapter.setData(DataUtils.getContributorsList());
        organizationAdapter.setData(DataUtils.getOrganizationList());
        enterpriseAdapter.setData(DataUtils.getTypeEnterpriseList());
        branchAdapter.setData(DataUtils.getBranchList());
        advancedAdapter.setData(DataUtils.getAdvancedData());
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
        initListener();
    }

    private void initListener() {
        // Each edit fires setPrice on every keystroke; nothing is sent until both fields have
        // text, and after that every further keystroke sends the filter again.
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
        // The year fields are not typed into; clicks open a date picker through onClick, and its
        // result calls setYear.
        tv_min_year.setOnClickListener(this);
        tv_max_year.setOnClickListener(this);
    }

    /**
     * Removes every tag whose text contains the option's upload name id, so both a tag and its
     * prefixed n_ variant are dropped (for id abc, both abc and n_abc go), then adds the new
     * upload name if it is not empty.
     */
    private void filtrate(AdvancedBean advancedBean) {
        Iterator<String> iterator = filterTags.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.contains(advancedBean.getUploadNameId())) {
                iterator.remove();
            }
        }
        if (!TextUtils.isEmpty(advancedBean.getUploadName())) {
            filterTags.add(advancedBean.getUploadName());
        }
        filter.setF(filterTags);
        iClick.onConfig(filter);
    }

    @Override
    public void onClick(View v) {
        // Confirm only dismisses, because the filter was already sent on each change; onDismiss
        // then tells the listener via onClose.
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_config:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_max_year:
                // The picker's result is reformatted to yyyy-MM-dd before setYear reads it back
                // from the view text.
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl<String>() {
                    @Override
                    public void onTimeSelect(String s) {
                        tv_max_year.setText(TimeUtil.getTime(s, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
            case R.id.tv_min_year:
                PickerViewUtils.newInstance().initTimePicker_YTD(activity, new OnSelectListenerImpl<String>() {
                    @Override
                    public void onTimeSelect(String s) {
                        tv_min_year.setText(TimeUtil.getTime(s, "yyyy-MM-dd"));
                        setYear();
                    }
                });
                break;
        }
    }

    // 成立日期
    private final List<MinMaxBean> minMaxYearList = new ArrayList<>();
    /**
     * Applies a custom date range only when both ends are filled; it then clears the age chips and
     * highlights the date box so the chips and the custom range stay exclusive.
     */
    private void setYear() {
        String minDate = tv_min_year.getText().toString();
        String maxDate = tv_max_year.getText().toString();

        if (TextUtils.isEmpty(minDate)) {
            return;
        }
        if (TextUtils.isEmpty(maxDate)) {
            return;
        }
        ageLimitAdapter.clearData();
        ll_year.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_year_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
        tv_min_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
        tv_max_year.setTextColor(ToolUtils.showColor(activity, R.color.white));
        minMaxYearList.clear();
        // The texts are passed on as yyyy-MM-dd strings, the same format the age chips produce.
        minMaxYearList.add(new MinMaxBean(minDate,maxDate));
        filter.setEstiblish_time(minMaxYearList);
        iClick.onConfig(filter);
    }

    /**
     * Resets the date box to its neutral colours and empties both texts; this does not fire
     * setYear, which only runs from the picker.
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
     * Both texts go into MinMaxBean unparsed; an empty field returns early, which is also what
     * keeps clearPrice from undoing a chip choice.
     */
    private void setPrice() {
        String min = ed_min_price.getText().toString();
        String max = ed_max_price.getText().toString();

        if (TextUtils.isEmpty(min)) {
            return;
        }
        if (TextUtils.isEmpty(max)) {
            return;
        }
        // A complete custom range replaces any chosen capital chips and highlights the price box.
        registeredCapitalAdapter.clearData();
        lin_price.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_price_lin.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
        ed_min_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
        ed_max_price.setTextColor(ToolUtils.showColor(activity, R.color.white));
        minMaxRegCapitalList.clear();
        minMaxRegCapitalList.add(new MinMaxBean(min,max));
        filter.setReg_capital(minMaxRegCapitalList);
        iClick.onConfig(filter);
    }

    /**
     * setText("") here re-enters setPrice through the watchers, which then stops at the empty-text
     * check.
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
     * Same pattern as setPrice for the insured headcount fields: both must be filled, then the
     * contributor chips are cleared and the range is sent.
     */
    private void setPerson() {
        String min = ed_min_person.getText().toString();
        String max = ed_max_person.getText().toString();

        if (TextUtils.isEmpty(min)) {
            return;
        }
        if (TextUtils.isEmpty(max)) {
            return;
        }
        contributorsAdapter.clearData();
        lin_person.setBackgroundResource(R.drawable.round_appcolor_3);
        tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.white));
        ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
        ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.white));
        minMaxInsuredPerNumList.clear();
        minMaxInsuredPerNumList.add(new MinMaxBean(min,max));
        filter.setInsured_pernum(minMaxInsuredPerNumList);
        iClick.onConfig(filter);
    }

    private void clearPerson() {
        lin_person.setBackgroundResource(R.drawable.round_hui_3);
        tv_lin_person.setBackgroundColor(ToolUtils.showColor(activity, R.color.color666666));
        ed_min_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_max_person.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
        ed_min_person.setText("");
        ed_max_person.setText("");
    }

    /**
     * Resets every adapter, list and custom field but does not dismiss the popup; the listener
     * gets a new empty SearchFiltrateBean with 2 instead of the shared filter, and the shared
     * filter's fields are not reassigned here.
     */
    private void cancel() {
        for (int i = 0; i < adapterList.size(); i++) {
            adapterList.get(i).clearData();
        }
        advancedAdapter.setClear();
        minMaxYearList.clear();
        minMaxRegCapitalList.clear();
        minMaxInsuredPerNumList.clear();
        filterTags.clear();
        capital_type.clear();
        institution.clear();
        company_org_type.clear();
        reg_status.clear();
        company_tag.clear();
        financing_info.clear();
        listed_status.clear();
        patent_type.clear();
        qualification_certificate.clear();
        // These helpers empty the edit fields, whose watchers return early on empty text, so no
        // onConfig with the old filter is sent during the reset.
        clearPerson();
        clearPrice();
        clearYear();
        iClick.onConfig(new SearchFiltrateBean(), 2);
    }

    //设置数量
    public void setDataNumber(String number){
        // The value is stored so a later first initView can show it; if the view already exists it
        // is updated at once.
        this.number=number;
        if (tv_enterprise_num!=null){
            tv_enterprise_num.setText(number);
        }
    }

}
