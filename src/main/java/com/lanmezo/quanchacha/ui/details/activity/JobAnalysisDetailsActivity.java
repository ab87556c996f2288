/*
 * Shows the details of one job posting. getData reads the posting id as a string extra, converts
 * it with ToolUtils.getIntValue and asks the presenter for it. getJobDetail receives the result,
 * keeps it in bean and writes its fields into the text views found in initView. Tapping the
 * company name opens that company's details once bean is set.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * desc   : 招聘详情
 */
public class JobAnalysisDetailsActivity extends BaseMVPActivity {

    private TextView title, ori_salary, company_name, city, experience, education, start_date, source, description;
    /**
     * Null until getJobDetail runs; the company-name click checks it before use.
     */
    private CompanyBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_analysisi_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("招聘详情");
        title = findViewById(R.id.title);
        ori_salary = findViewById(R.id.ori_salary);
        company_name = findViewById(R.id.company_name);
        city = findViewById(R.id.city);
        experience = findViewById(R.id.experience);
        education = findViewById(R.id.education);
        start_date = findViewById(R.id.start_date);
        source = findViewById(R.id.source);
        description = findViewById(R.id.description);

        company_name.setOnClickListener(v -> {
            // A tap before the detail response arrives does nothing.
            if (bean != null) {
                CompanyDetailsActivity.startDetailsActivity(activity,
                        bean.getCompany_id());
            }
        });
    }

    @Override
    protected void getData() {
        // Unlike the long ids on the sibling screens, this id arrives as a string and is parsed to
        // an int before the request.
        String id = getIntent().getStringExtra(ConantPalmer.ID);
        mPresenter.getJobDetail(ToolUtils.getIntValue(id));
    }

    @Override
    public void getJobDetail(BaseModel<CompanyBean> body) {
        // The result is kept so that the later company-name tap can read its company id.
        bean = body.getResult();
        title.setText(bean.getTitle());
        ori_salary.setText(bean.getOri_salary());
        company_name.setText(bean.getCompany_name());
        // City and district are joined with an underscore, e.g. city A and district B show as
        // "A_B". Java string concatenation renders a null part as "null".
        city.setText(bean.getCity() + "_" + bean.getDistrict());
        experience.setText(bean.getExperience());
        education.setText(bean.getEducation());
        start_date.setText(bean.getStart_date());
        source.setText(bean.getSource());
        description.setText(bean.getDescription());
    }
}
