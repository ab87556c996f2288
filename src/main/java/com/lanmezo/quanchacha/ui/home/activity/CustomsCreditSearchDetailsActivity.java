/*
 * Detail screen for one customs credit record. getData reads the id sent by the search list and
 * requests the record, and the callback fills the twelve text views. Ten fields go through
 * ToolUtils.getValueString, and the two dates are formatted as year-month-day.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementDetailsBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 中国海关进出口信用信息详情
 */
public class CustomsCreditSearchDetailsActivity extends BaseMVPActivity {

    private TextView cr_code;
    private TextView customs_registered_address;
    private TextView administrative_division;
    private TextView economic_division;
    private TextView management_category;
    private TextView special_trade_area;
    private TextView status;
    private TextView annual_report;
    private TextView record_date;
    private TextView validity_date;
    private TextView industry_category;
    private TextView types;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customs_credit_search_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("中国海关进出口信用信息");

        cr_code = findViewById(R.id.cr_code);
        customs_registered_address = findViewById(R.id.customs_registered_address);
        administrative_division = findViewById(R.id.administrative_division);
        economic_division = findViewById(R.id.economic_division);
        management_category = findViewById(R.id.management_category);
        special_trade_area = findViewById(R.id.special_trade_area);
        status = findViewById(R.id.status);
        annual_report = findViewById(R.id.annual_report);
        record_date = findViewById(R.id.record_date);
        validity_date = findViewById(R.id.validity_date);
        industry_category = findViewById(R.id.industry_category);
        types = findViewById(R.id.types);

    }

    @Override
    protected void getData() {
        // A missing extra gives id 0, which is still sent to the server.
        int id = getIntent().getIntExtra(ConantPalmer.ID, 0);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mPresenter.getCompanyCustomsBusinessCreditDetail(map);
    }

    @Override
    public void getCompanyCustomsBusinessCreditDetail(BaseModel<CourtAnnouncementDetailsBean> body) {
        // The result is read directly with no null check, so every field below depends on the
        // server returning a record.
        CourtAnnouncementDetailsBean bean = body.getResult();

        cr_code.setText(ToolUtils.getValueString(bean.getCr_code()));
        customs_registered_address.setText(ToolUtils.getValueString(bean.getCustoms_registered_address()));
        administrative_division.setText(ToolUtils.getValueString(bean.getAdministrative_division()));
        economic_division.setText(ToolUtils.getValueString(bean.getEconomic_division()));
        management_category.setText(ToolUtils.getValueString(bean.getManagement_category()));
        special_trade_area.setText(ToolUtils.getValueString(bean.getSpecial_trade_area()));
        status.setText(ToolUtils.getValueString(bean.getStatus()));
        annual_report.setText(ToolUtils.getValueString(bean.getAnnual_report()));
        // Both dates use TimeUtil with the pattern "yyyy-MM-dd", while the other fields are shown
        // as returned.
        record_date.setText(TimeUtil.getTime(bean.getRecord_date(), "yyyy-MM-dd"));
        validity_date.setText(TimeUtil.getTime(bean.getValidity_date(), "yyyy-MM-dd"));
        industry_category.setText(ToolUtils.getValueString(bean.getIndustry_category()));
        types.setText(ToolUtils.getValueString(bean.getTypes()));

    }
}
