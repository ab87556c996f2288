/*
 * Shows a company's business registration details: text fields plus four lists for shareholders,
 * staff, change records and branches, with a BusinessInfoScroll tab strip linked to the page
 * sections. initView binds the views and adapters, getData reads the company id and asks the
 * presenter for the details, and the getEntDetail callback fills the views. company_id is shared
 * between getData and the click handlers that open person details. initView must run before
 * getEntDetail, because the fields, adapters and tab helper it assigns are used there.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.BusinessBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.BranchAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ChangeAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.PersonnelAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ShareholdersAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

public class BusinessInfoActivity extends BaseMVPActivity {

    /**
     * Created and bound in initView, and filled by initData at the end of getEntDetail.
     */
    private BusinessInfoScroll scroll;
    private ShareholdersAdapter shareholderAdapter;
    private PersonnelAdapter personnelAdapter;
    private ChangeAdapter changeAdapter;
    private BranchAdapter branchAdapter;
    private TextView legal_person_name;
    private TextView estiblish_time,reg_status,reg_capital,actual_capital;
    private TextView company_org_type,insured_person,credit_code,tax_no;
    private TextView reg_number,org_number,category_name,business_scope;
    private TextView from_time,approved_time,reg_institute,phone,phone_move,email;
    private TextView reg_location,english_name,personnel_size,ie_creditcode,taxpayer_qualification;
    /**
     * Set in getData and read by every person-details click handler, so those handlers pass 0 if
     * the Intent had no id.
     */
    private long company_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_info;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("");
        scroll = new BusinessInfoScroll(activity);
        // Must run before scroll.initData in getEntDetail, because it creates the tab adapter that
        // initData fills.
        scroll.initView(inflate);
        legal_person_name=findViewById(R.id.legal_person_name);
        // Passes whatever text the view holds when tapped, which is the legal person's name once
        // getEntDetail has run.
        legal_person_name.setOnClickListener(v -> {
            startPersonnelDetails(company_id,legal_person_name.getText().toString());
        });
        estiblish_time=findViewById(R.id.estiblish_time);
        reg_status=findViewById(R.id.reg_status);
        reg_capital=findViewById(R.id.reg_capital);
        actual_capital=findViewById(R.id.actual_capital);
        company_org_type=findViewById(R.id.company_org_type);
        insured_person=findViewById(R.id.insured_person);
        credit_code=findViewById(R.id.credit_code);
        tax_no=findViewById(R.id.tax_no);
        reg_number=findViewById(R.id.reg_number);
        org_number=findViewById(R.id.org_number);
        category_name=findViewById(R.id.category_name);
        business_scope=findViewById(R.id.business_scope);
        from_time=findViewById(R.id.from_time);
        approved_time=findViewById(R.id.approved_time);
        reg_institute=findViewById(R.id.reg_institute);
        phone=findViewById(R.id.phone);
        phone_move=findViewById(R.id.phone_move);
        email=findViewById(R.id.email);
        reg_location=findViewById(R.id.reg_location);
        english_name=findViewById(R.id.english_name);
        personnel_size=findViewById(R.id.personnel_size);
        ie_creditcode=findViewById(R.id.ie_creditcode);
        taxpayer_qualification=findViewById(R.id.taxpayer_qualification);

        RecyclerView recycle_shareholder=findViewById(R.id.recycle_shareholder);
        recycle_shareholder.setLayoutManager(new LinearLayoutManager(activity));
        shareholderAdapter = new ShareholdersAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                BusinessBean.InvestorListBean choseData = shareholderAdapter.getChoseData(position);
                // An investor_type of 1 opens person details by name. Any other type opens company
                // details, with investor_id converted by ToolUtils.getLongValue.
                if(choseData.getInvestor_type()==1){
                    startPersonnelDetails(company_id,choseData.getName());
                }else{
                    CompanyDetailsActivity.startDetailsActivity(activity,ToolUtils.getLongValue(choseData.getInvestor_id()));
                }

            }
        });
        recycle_shareholder.setAdapter(shareholderAdapter);

        RecyclerView recycle_personnel=findViewById(R.id.recycle_personnel);
        recycle_personnel.setLayoutManager(new LinearLayoutManager(activity));
        personnelAdapter = new PersonnelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                BusinessBean.CompanyStaffBean choseData = personnelAdapter.getChoseData(position);
                startPersonnelDetails(company_id,choseData.getName());
            }
        });
        recycle_personnel.setAdapter(personnelAdapter);

        RecyclerView recycle_change=findViewById(R.id.recycle_change);
        recycle_change.setLayoutManager(new LinearLayoutManager(activity));
        // Change records get a plain OnAdapterClickListenerImpl, so no item-click behaviour is
        // overridden for this list.
        changeAdapter = new ChangeAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_change.setAdapter(changeAdapter);

        RecyclerView recycle_branch=findViewById(R.id.recycle_branch);
        recycle_branch.setLayoutManager(new LinearLayoutManager(activity));
        branchAdapter = new BranchAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View v, int position) {
                CompanyBean choseData = branchAdapter.getChoseData(position);
                CompanyDetailsActivity.startDetailsActivity(activity,ToolUtils.getLongValue(choseData.getId()));
            }
        });
        recycle_branch.setAdapter(branchAdapter);


    }
    @Override
    protected void getData() {
        company_id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        mPresenter.getEntDetail(company_id);
    }

    @Override
    public void getEntDetail(BaseModel<BusinessBean> baseModel) {
        // baseModel.getResult() is used without a null check, so the response must carry a result.
        BusinessBean result = baseModel.getResult();
        CompanyBean base_company = result.getBase_company();
        // With no base company the method returns before filling anything, so the text fields, the
        // four lists and the tab strip all stay unfilled.
        if(base_company==null){
            return;
        }
        setTopTitle(base_company.getName());
        legal_person_name.setText(base_company.getLegal_person_name());
        // Timestamps go through TimeUtil.getTime with a yyyy-MM-dd pattern. The validity line
        // below joins the start and end dates with " 至 ".
        estiblish_time.setText(TimeUtil.getTime(base_company.getEstiblish_time(), "yyyy-MM-dd"));
        reg_status.setText(base_company.getReg_status());
        reg_capital.setText(base_company.getReg_capital());
        actual_capital.setText(ToolUtils.getValueString(base_company.getActual_capital()));
        company_org_type.setText(base_company.getCompany_org_type());
        insured_person.setText(base_company.getInsured_person());
        credit_code.setText(base_company.getCredit_code());
        tax_no.setText(base_company.getTax_no());
        reg_number.setText(base_company.getReg_number());
        org_number.setText(base_company.getOrg_number());
        category_name.setText(ToolUtils.getValueString(base_company.getIndusty()));
        business_scope.setText(base_company.getBusiness_scope());
        from_time.setText(TimeUtil.getTime(base_company.getFrom_time(), "yyyy-MM-dd")+" 至 "+TimeUtil.getTime(base_company.getTo_time(), "yyyy-MM-dd"));
        approved_time.setText(TimeUtil.getTime(base_company.getApproved_time(), "yyyy-MM-dd"));
        reg_institute.setText(base_company.getReg_institute());
        List<String> toal_phone = base_company.getToal_phone();
        // The first number goes into phone. With three numbers, for example, phone shows the first
        // one and phone_move shows "更多2"; tapping phone_move opens a dialog with all three. When
        // ToolUtils.isList rejects the list, phone shows "-".
        if(ToolUtils.isList(toal_phone)) {
            phone.setText(toal_phone.get(0));
            if (toal_phone.size() > 1) {
                // phone_move is made visible only here, so with a single number it keeps the
                // visibility set in the layout.
                phone_move.setVisibility(View.VISIBLE);
                phone_move.setText("更多" + (toal_phone.size() - 1));
                phone_move.setOnClickListener(v -> {
                    PopUtils.newIntence().showMorePhoneDialog(activity,toal_phone, new OnSelectListenerImpl<String>());
                });
            }
        }else{
            phone.setText("-");
        }
        email.setText(base_company.getEmail());
        reg_location.setText(base_company.getReg_location());
        findViewById(R.id.lin_location).setOnClickListener(v -> {

        });
        english_name.setText(ToolUtils.getValueString(base_company.getEnglish_name()));
        personnel_size.setText(ToolUtils.getValueString(base_company.getPersonnel_size()));
        ie_creditcode.setText(ToolUtils.getValueString(base_company.getIe_creditcode()));
        taxpayer_qualification.setText(ToolUtils.getValueString(base_company.getTaxpayer_qualification()));

        // getCompany_investor_entpub() is dereferenced directly, so the response must include it.
        List<BusinessBean.InvestorListBean> investor_list = result.getCompany_investor_entpub().getDatalist();
        shareholderAdapter.setData(investor_list);

        List<BusinessBean.CompanyStaffBean> company_staff = result.getCompany_staff();
        personnelAdapter.setData(company_staff);

        List<BusinessBean.CompanyChangeinfoBean> company_changeinfo = result.getCompany_changeinfo();
        changeAdapter.setData(company_changeinfo);

        List<CompanyBean> branch_company = result.getBranch_company();
        branchAdapter.setData(branch_company);

        // Runs last and builds the tab labels, with counts taken from the same result.
        scroll.initData(result);
    }

}
