/*
 * Shows the result of a scanned business card and lets the user save it. getData reads a
 * BusinessCardBean from the intent, fills the editable fields and, when the card has a company
 * name, asks the presenter for that company's info. The reply arrives in getCompanyInfo and fills
 * the company summary row; with no name, that row is hidden instead. Tapping the confirm view runs
 * config, which sends the current field text and the first face photo to saveCard. The saveCard
 * callback shows the server message and closes the screen. getData writes into the views that
 * initView looks up.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.quick.BusinessCardBean;
import com.lanmezo.quanchacha.bean.user.UpPhotoBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCardActivity extends BaseMVPActivity {
    private TextView companyName;
    private EditText realName;
    private EditText phone;
    private EditText email;
    private EditText industry;
    private EditText jobType;
    private EditText companyAddress;
    private ImageView iv_pic;
    /**
     * Photo list taken from the scanned card; config sends only its first element, as img.
     */
    private List<UpPhotoBean> face;
    private TextView tv_attention,
            tv_legalPersonName,
            tv_regCapital,
            tv_estiblishTime;
    private LinearLayout lin_company;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_card;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("名片扫描结果");
        lin_company = findViewById(R.id.lin_company);
        tv_attention = findViewById(R.id.tv_attention);
        tv_legalPersonName = findViewById(R.id.tv_legalPersonName);
        tv_regCapital = findViewById(R.id.tv_regCapital);
        tv_estiblishTime = findViewById(R.id.tv_estiblishTime);
        companyName = findViewById(R.id.companyName);
        realName = findViewById(R.id.realName);
        phone = findViewById(R.id.phone);
        email = findViewById(R.id.email);
        industry = findViewById(R.id.industry);
        jobType = findViewById(R.id.jobType);
        companyAddress = findViewById(R.id.companyAddress);
        iv_pic = findViewById(R.id.iv_pic);

        findViewById(R.id.tv_config).setOnClickListener(v -> config());
    }

    @Override
    protected void getData() {
        // The intent is expected to carry a BusinessCardBean under ConantPalmer.DATA, and the next
        // line reads from it directly.
        BusinessCardBean data = (BusinessCardBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        face = data.getFace();
        companyName.setText(data.getCompanyName());

        // TextUtils.isEmpty treats null and "" alike, so either case skips the company lookup and
        // hides lin_company.
        if (!TextUtils.isEmpty(data.getCompanyName())) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", data.getCompanyName());
            mPresenter.getCompanyInfo(map);
        } else {
            lin_company.setVisibility(View.GONE);
        }

        realName.setText(data.getRealName());
        phone.setText(data.getPhone());
        email.setText(data.getEmail());
        jobType.setText(data.getJobType());
        companyAddress.setText(data.getCompanyAddress());
        // Glide loads the card image asynchronously into iv_pic, tied to this activity.
        Glide.with(activity).load(data.getPic()).into(iv_pic);
    }

    @Override
    public void getCompanyInfo(BaseModel<CompanyBean> result) {
        CompanyBean data = result.getResult();
        // A null result leaves the company row showing whatever the layout holds.
        if (data != null) {
            tv_attention.setText(ToolUtils.getValueString(data.getReg_status()));
            tv_legalPersonName.setText(ToolUtils.getValueString(data.getLegal_person_name()));
            tv_regCapital.setText(ToolUtils.getValueString(data.getReg_capital()));
            // The establish time is formatted as a date only, year-month-day.
            tv_estiblishTime.setText(TimeUtil.getTime(data.getEstiblish_time(), "yyyy-MM-dd"));
        }
    }

    /**
     * 保存一系列东西
     */
    private void config() {
        // Reads the edit texts at click time, so any changes the user made to the scanned values
        // are what get saved.
        Map<String, Object> map = new HashMap<>();
        map.put("realName", realName.getText().toString());
        map.put("phone", phone.getText().toString());
        map.put("email", email.getText().toString());
        map.put("companyName", companyName.getText().toString());
        map.put("industry", industry.getText().toString());
        map.put("jobType", jobType.getText().toString());
        map.put("companyAddress", companyAddress.getText().toString());
        // Puts the UpPhotoBean object itself into the map, which is why the map's values are typed
        // Object.
        map.put("img", face.get(0));
        mPresenter.saveCard(map);
    }

    @Override
    public void saveCard(BaseModel result) {
        // The screen closes after any save response, with the server's message shown as a toast.
        ToastUtils.show(result.getMessage());
        finish();
    }
}
