/*
 * Shows one annual report, split into sections: basic information, shareholders, online shops,
 * outside investments, assets, equity changes, amendment records, guarantees given and social
 * insurance. initView binds every view and creates one RecyclerView adapter per list section.
 * getData parses the report id from the intent and asks the presenter for the detail. The response
 * handed to getAnnualReportdetail fills the AnnalsScroll helper, the text views and the adapters.
 * The basic-info block is kept in a field so that later taps on the email, phone and address views
 * can act on it.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.company.CompanyYearBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.AnnalsShareholderAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.AnnalsWebAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ChangeEquityAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ForeignAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.GuaranteeAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ModificationAdapter;
import com.lanmezo.quanchacha.ui.home.activity.PublicNavigationActivity;
import com.lanmezo.quanchacha.ui.other.WebsiteActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.List;

public class AnnalsDetailsActivity extends BaseMVPActivity {

    /**
     * Gets the inflated layout in initView and the whole report in getAnnualReportdetail, in that
     * order.
     */
    private AnnalsScroll scroll;
    /**
     * Assigned only when the detail response arrives. onViewClick reads the email, postal address,
     * company name and coordinates from it.
     */
    private CompanyYearBean.BasicinfoDataBean basicInfoData;
    //基本信息
    private PhotoImageView iv_photo;
    private TextView company_name;
    private TextView reg_number;
    private TextView credit_code;
    private TextView manage_state;
    private TextView employee_num;
    private TextView phone_number;
    private TextView email;
    private TextView postcode;
    private TextView postal_address;
    private TextView tv_stockRights;
    //股东信息
    private AnnalsShareholderAdapter annalsShareholderAdapter;
    private TextView tv_shareholder;
    private RecyclerView recycle_shareholder;
    //网店信息
    private RecyclerView recycle_personnel;
    private AnnalsWebAdapter annalsWebAdapter;
    //对外投资
    private RecyclerView recycle_change;
    private ForeignAdapter foreignAdapter;
    //资产状况信息
    private TextView total_assets;
    private TextView total_equity;
    private TextView total_sales;
    private TextView prime_bus_profit;
    private TextView total_profit;
    private TextView retained_profit;
    private TextView total_tax;
    private TextView total_liability;
    //股权变更信息
    private RecyclerView recycle_change_equity;
    private ChangeEquityAdapter changeEquityAdapter;
    //修改记录
    private RecyclerView recycle_amendment_record;
    private ModificationAdapter amendmentRecordAdapter;
    //对外提供担保
    private RecyclerView recycle_guarantee;
    private GuaranteeAdapter guaranteeAdapter;
    //社保信息
    private TextView endowment_insurance;
    private TextView medical_insurance;
    private TextView maternity_insurance;
    private TextView unemployment_insurance;
    private TextView employment_injury_insurance;
    private TextView endowment_insurance_base;
    private TextView medical_insurance_base;
    private TextView maternity_insurance_base;
    private TextView unemployment_insurance_base;
    private TextView endowment_insurance_pay_amount;
    private TextView medical_insurance_pay_amount;
    private TextView maternity_insurance_pay_amount;
    private TextView unemployment_insurance_pay_amount;
    private TextView employment_injury_insurance_pay_amount;
    private TextView endowment_insurance_owe_amount;
    private TextView medical_insurance_owe_amount;
    private TextView maternity_insurance_owe_amount;
    private TextView unemployment_insurance_owe_amount;
    private TextView employment_injury_insurance_owe_amount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_annals_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        String title = getIntent().getStringExtra(ConantPalmer.TITLE);
        // The title is the report year sent by AnnalsActivity, so a year of 2019 gives the heading
        // "2019年度报告". With no TITLE extra the string is null, and Java concatenation shows it as
        // "null".
        setTopTitle(title + "年度报告");

        scroll = new AnnalsScroll(activity);
        // Must run before scroll.initData, which getAnnualReportdetail calls later with the loaded
        // report.
        scroll.initView(inflate);
        //基本信息
        iv_photo = findViewById(R.id.iv_photo);
        company_name = findViewById(R.id.company_name);
        reg_number = findViewById(R.id.reg_number);
        credit_code = findViewById(R.id.credit_code);
        manage_state = findViewById(R.id.manage_state);
        employee_num = findViewById(R.id.employee_num);
        phone_number = findViewById(R.id.phone_number);
        email = findViewById(R.id.email);
        postcode = findViewById(R.id.postcode);
        postal_address = findViewById(R.id.postal_address);
        //股东信息
        tv_shareholder = findViewById(R.id.tv_shareholder);
        tv_stockRights = findViewById(R.id.tv_stockRights);
        recycle_shareholder = findViewById(R.id.recycle_shareholder);
        recycle_shareholder.setLayoutManager(new LinearLayoutManager(activity));
        // This listener does not override onItemClickListener, so the activity sets no tap action
        // for shareholder rows. The same holds for the equity-change, amendment and guarantee
        // lists below.
        annalsShareholderAdapter = new AnnalsShareholderAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_shareholder.setAdapter(annalsShareholderAdapter);
        //网店信息
        recycle_personnel = findViewById(R.id.recycle_personnel);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity));
        annalsWebAdapter = new AnnalsWebAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Opens WebsiteActivity with the tapped shop's website passed as the DATA extra.
                startActivity(new Intent(activity, WebsiteActivity.class)
                        .putExtra(ConantPalmer.DATA, annalsWebAdapter.getChoseData(pos).getWebsite()));
            }
        });
        recycle_personnel.setAdapter(annalsWebAdapter);
        //对外投资
        recycle_change = findViewById(R.id.recycle_change);
        recycle_change.setLayoutManager(new LinearLayoutManager(activity));
        foreignAdapter = new ForeignAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Opens the company detail screen for the company this report's owner invested in,
                // using that row's outcompany_id.
                CompanyDetailsActivity.startDetailsActivity(activity, foreignAdapter.getChoseData(pos).getOutcompany_id());
            }
        });
        recycle_change.setAdapter(foreignAdapter);
        //资产状况信息
        total_assets = findViewById(R.id.total_assets);
        total_equity = findViewById(R.id.total_equity);
        total_sales = findViewById(R.id.total_sales);
        prime_bus_profit = findViewById(R.id.prime_bus_profit);
        total_profit = findViewById(R.id.total_profit);
        retained_profit = findViewById(R.id.retained_profit);
        total_tax = findViewById(R.id.total_tax);
        total_liability = findViewById(R.id.total_liability);
        //股权变更信息
        recycle_change_equity = findViewById(R.id.recycle_change_equity);
        recycle_change_equity.setLayoutManager(new LinearLayoutManager(activity));
        changeEquityAdapter = new ChangeEquityAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_change_equity.setAdapter(changeEquityAdapter);
        //修改记录
        recycle_amendment_record = findViewById(R.id.recycle_amendment_record);
        recycle_amendment_record.setLayoutManager(new LinearLayoutManager(activity));
        amendmentRecordAdapter = new ModificationAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_amendment_record.setAdapter(amendmentRecordAdapter);
        //对外提供担保
        recycle_guarantee = findViewById(R.id.recycle_guarantee);
        recycle_guarantee.setLayoutManager(new LinearLayoutManager(activity));
        guaranteeAdapter = new GuaranteeAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_guarantee.setAdapter(guaranteeAdapter);

        //社保信息
        endowment_insurance = findViewById(R.id.endowment_insurance);
        medical_insurance = findViewById(R.id.medical_insurance);
        maternity_insurance = findViewById(R.id.maternity_insurance);
        unemployment_insurance = findViewById(R.id.unemployment_insurance);
        employment_injury_insurance = findViewById(R.id.employment_injury_insurance);
        endowment_insurance_base = findViewById(R.id.endowment_insurance_base);
        medical_insurance_base = findViewById(R.id.medical_insurance_base);
        maternity_insurance_base = findViewById(R.id.maternity_insurance_base);
        unemployment_insurance_base = findViewById(R.id.unemployment_insurance_base);
        endowment_insurance_pay_amount = findViewById(R.id.endowment_insurance_pay_amount);
        medical_insurance_pay_amount = findViewById(R.id.medical_insurance_pay_amount);
        maternity_insurance_pay_amount = findViewById(R.id.maternity_insurance_pay_amount);
        unemployment_insurance_pay_amount = findViewById(R.id.unemployment_insurance_pay_amount);
        employment_injury_insurance_pay_amount = findViewById(R.id.employment_injury_insurance_pay_amount);
        endowment_insurance_owe_amount = findViewById(R.id.endowment_insurance_owe_amount);
        medical_insurance_owe_amount = findViewById(R.id.medical_insurance_owe_amount);
        maternity_insurance_owe_amount = findViewById(R.id.maternity_insurance_owe_amount);
        unemployment_insurance_owe_amount = findViewById(R.id.unemployment_insurance_owe_amount);
        employment_injury_insurance_owe_amount = findViewById(R.id.employment_injury_insurance_owe_amount);

        // These three views pass their taps to this activity. onViewClick then picks the action by
        // view id.
        phone_number.setOnClickListener(this);
        postal_address.setOnClickListener(this);
        email.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // The id arrives as a string extra and is parsed here. A missing or non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        String id = getIntent().getStringExtra(ConantPalmer.ID);
        mPresenter.getAnnualReportdetail(Long.parseLong(id));
    }

    @Override
    public void getAnnualReportdetail(BaseModel<CompanyYearBean> body) {
        CompanyYearBean result = body.getResult();

        // The AnnalsScroll helper gets the full report before the individual sections are filled.
        scroll.initData(result);

        // Stored in the field as well as used here, because onViewClick needs it after this method
        // returns.
        basicInfoData = result.getBasicinfo_data();
        setCompanyImage(basicInfoData.getCompany_image(), basicInfoData.getCompany_name(), iv_photo);
        company_name.setText(basicInfoData.getCompany_name());
        // The registration number, qita_guquan and qudong_zr go through ToolUtils.getValueString.
        // The other basic-info values are set as they come.
        reg_number.setText(ToolUtils.getValueString(basicInfoData.getReg_number()));
        credit_code.setText(basicInfoData.getCredit_code());
        manage_state.setText(basicInfoData.getManage_state());
        employee_num.setText(basicInfoData.getEmployee_num());
        phone_number.setText(basicInfoData.getPhone_number());
        email.setText(basicInfoData.getEmail());
        // The postcode is wrapped in a fixed label, so postcode 100000 shows as
        // "企业通讯地址（邮编：100000）".
        postcode.setText("企业通讯地址（邮编：" + basicInfoData.getPostcode() + "）");
        postal_address.setText(basicInfoData.getPostal_address());

        // tv_shareholder shows qita_guquan and tv_stockRights shows qudong_zr.
        tv_shareholder.setText(ToolUtils.getValueString(basicInfoData.getQita_guquan()));
        tv_stockRights.setText(ToolUtils.getValueString(basicInfoData.getQudong_zr()));
        //股东信息
        List<CompanyYearBean.PartnerListBean> partnerList = result.getPartner_list();
        // Each list section replaces its adapter's rows with the matching list from this report.
        annalsShareholderAdapter.setData(partnerList);
        //网店信息
        List<CompanyYearBean.WebsiteListBean> webSiteList = result.getWebsite_list();
        annalsWebAdapter.setData(webSiteList);
        //对外投资
        List<CompanyYearBean.InvestinfoListBean> investinfo_list = result.getInvestinfo_list();
        foreignAdapter.setData(investinfo_list);
        //资产状况信息
        CompanyYearBean.AssetsDataBean assetsData = result.getAssets_data();
        // Asset figures are shown exactly as the report gives them, with no formatting.
        total_assets.setText(assetsData.getTotal_assets());
        total_equity.setText(assetsData.getTotal_equity());
        total_sales.setText(assetsData.getTotal_sales());
        prime_bus_profit.setText(assetsData.getPrime_bus_profit());
        total_profit.setText(assetsData.getTotal_profit());
        retained_profit.setText(assetsData.getRetained_profit());
        total_tax.setText(assetsData.getTotal_tax());
        total_liability.setText(assetsData.getTotal_liability());
        //股权变更信息
        List<CompanyYearBean.StockchangeListBean> stockchange_list = result.getStockchange_list();
        changeEquityAdapter.setData(stockchange_list);
        //修改记录
        List<CompanyYearBean.ChangelistBean> changelist = result.getChangelist();
        amendmentRecordAdapter.setData(changelist);
        //对外提供担保
        List<CompanyYearBean.ProvideassuranceListBean> provideassurance_list = result.getProvideassurance_list();
        guaranteeAdapter.setData(provideassurance_list);
        //社保信息
        CompanyYearBean.SocialSecurityBean socialSecurity = result.getSocial_security();
        // Nineteen values are set here. Coverage, paid amount and owed amount are each set for
        // five insurance types, and a base for only four, since employment injury insurance has no
        // base view.
        endowment_insurance.setText(socialSecurity.getEndowment_insurance());
        medical_insurance.setText(socialSecurity.getMedical_insurance());
        maternity_insurance.setText(socialSecurity.getMaternity_insurance());
        unemployment_insurance.setText(socialSecurity.getUnemployment_insurance());
        employment_injury_insurance.setText(socialSecurity.getEmployment_injury_insurance());
        endowment_insurance_base.setText(socialSecurity.getEndowment_insurance_base());
        medical_insurance_base.setText(socialSecurity.getMedical_insurance_base());
        maternity_insurance_base.setText(socialSecurity.getMaternity_insurance_base());
        unemployment_insurance_base.setText(socialSecurity.getUnemployment_insurance_base());
        endowment_insurance_pay_amount.setText(socialSecurity.getEndowment_insurance_pay_amount());
        medical_insurance_pay_amount.setText(socialSecurity.getMedical_insurance_pay_amount());
        maternity_insurance_pay_amount.setText(socialSecurity.getMaternity_insurance_pay_amount());
        unemployment_insurance_pay_amount.setText(socialSecurity.getUnemployment_insurance_pay_amount());
        employment_injury_insurance_pay_amount.setText(socialSecurity.getEmployment_injury_insurance_pay_amount());
        endowment_insurance_owe_amount.setText(socialSecurity.getEndowment_insurance_owe_amount());
        medical_insurance_owe_amount.setText(socialSecurity.getMedical_insurance_owe_amount());
        maternity_insurance_owe_amount.setText(socialSecurity.getMaternity_insurance_owe_amount());
        unemployment_insurance_owe_amount.setText(socialSecurity.getUnemployment_insurance_owe_amount());
        employment_injury_insurance_owe_amount.setText(socialSecurity.getEmployment_injury_insurance_owe_amount());
    }

    @Override
    protected void onViewClick(View v) {
        // The base handler runs first, then this switch handles the three views registered in
        // initView.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.email:
                // Opens an email to the report's address with an empty second argument.
                ToolUtils.sendEmail(basicInfoData.getEmail(), "", activity);
                break;
            case R.id.phone_number:
                // Asks for the CALL_PHONE permission with request code 1. The callback ignores its
                // code argument and dials whatever text the phone view shows at that moment.
                PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.CALL_PHONE, 1, code -> {
                    ToolUtils.callPhone(activity, phone_number.getText().toString());
                });

                break;
            case R.id.postal_address:
                // Builds a NavigationBean from the stored basic info (address, company name,
                // latitude and longitude) and opens the navigation screen with it.
                NavigationBean navigationBean = new NavigationBean();
                navigationBean.setAddress(basicInfoData.getPostal_address());
                navigationBean.setCompany_name(basicInfoData.getCompany_name());
                navigationBean.setLat(basicInfoData.getLat());
                navigationBean.setLon(basicInfoData.getLon());
                PublicNavigationActivity.startActivity(activity, navigationBean);
                break;
        }
    }

}
