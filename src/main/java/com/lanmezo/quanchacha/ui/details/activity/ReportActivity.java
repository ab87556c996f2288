/*
 * Lets the user order a company credit report by email and open sample reports. initView reads the
 * CompanyBean from the intent and fills the email field from the logged-in user. A download tap
 * runs a chain of calls: downloadConfig checks the email and shows progress, download sends
 * saveOrder, and the saveOrder callback passes the returned string to downloadReport. The
 * downloadReport callback hides progress and offers a link to the order list. The format buttons
 * and the report buttons share one onClick switch.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.mine.OrderActivity;
import com.lanmezo.quanchacha.ui.mine.VipPopActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 报告
 */
public class ReportActivity extends BaseMVPActivity {
    private TextView tv_download_basics, tv_download_specialty, tv_pdf, tv_word, tv_exportData;
    private EditText ed_content;
    /**
     * Starts as PDF and is changed only by the two format buttons.
     */
    private boolean isPdf = true;
    /**
     * Both the export intent and the order request read this bean's id and name, so the launching
     * intent must supply it under ConantPalmer.DATA.
     */
    private CompanyBean companyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("报告");
        setRightTitle("我的订单");
        companyBean = (CompanyBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        ed_content = findViewById(R.id.ed_content);
        tv_pdf = findViewById(R.id.tv_pdf);
        tv_word = findViewById(R.id.tv_word);
        tv_exportData = findViewById(R.id.tv_exportData);
        tv_download_basics = findViewById(R.id.tv_download_basics);
        tv_download_specialty = findViewById(R.id.tv_download_specialty);
        tv_download_basics.setOnClickListener(this);
        tv_download_specialty.setOnClickListener(this);
        tv_pdf.setOnClickListener(this);
        tv_word.setOnClickListener(this);
        tv_exportData.setOnClickListener(this);
        findViewById(R.id.tv_look_custom).setOnClickListener(this);
        findViewById(R.id.tv_look_basics).setOnClickListener(this);
        findViewById(R.id.tv_look_specialty).setOnClickListener(this);
        // The email field is prefilled only when a user is stored; otherwise the user types an
        // address.
        UserBean userBean = ConantPalmer.getUserBean();
        if (userBean != null) {
            ed_content.setText(ToolUtils.getString(userBean.getEmail()));
        }
    }

    @Override
    protected void clickRight() {
        startActivity(new Intent(activity, OrderActivity.class));
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download_basics:
                //下载基础
                downloadConfig("R1", tv_download_basics);
                break;
            case R.id.tv_download_specialty:
                //下载专业
                if (ConantPalmer.getUserBean().isShow()) {
                    downloadConfig("R2", tv_download_specialty);
                } else {
                    startActivity(new Intent(activity, VipPopActivity.class));
                }

                break;
            case R.id.tv_exportData:
                //导出数据
                startActivity(new Intent(activity, ExportDataActivity.class).putExtra(ConantPalmer.ID, ToolUtils.getLongValue(companyBean.getId())));
                break;
            // The custom and basic preview buttons open the same sample PDF.
            case R.id.tv_look_basics:
            case R.id.tv_look_custom:
                //基础
                startActivity(new Intent(activity, PDFActivity.class).putExtra(ConantPalmer.DATA, "https://files.example/report/202106/%E6%A0%B7%E6%9C%AC-%E4%BC%81%E4%B8%9A%E4%BF%A1%E7%94%A8%E6%8A%A5%E5%91%8A%E5%9F%BA%E7%A1%80%E7%89%88.pdf"));
                break;
            case R.id.tv_look_specialty:
                //专业
                startActivity(new Intent(activity, PDFActivity.class).putExtra(ConantPalmer.DATA, "https://files.example/report/202106/%E6%A0%B7%E6%9C%AC-%E4%BC%81%E4%B8%9A%E4%BF%A1%E7%94%A8%E6%8A%A5%E5%91%8A%E4%B8%93%E4%B8%9A%E7%89%88.pdf"));
                break;
            case R.id.tv_pdf:
                //格式pdf
                isPdf = true;
                tv_pdf.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                tv_pdf.setBackgroundResource(R.drawable.round_k_appcolor_3);
                tv_word.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                tv_word.setBackgroundResource(R.drawable.round_hui_3);
                break;
            case R.id.tv_word:
                //格式word
                isPdf = false;
                tv_pdf.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                tv_pdf.setBackgroundResource(R.drawable.round_hui_3);
                tv_word.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                tv_word.setBackgroundResource(R.drawable.round_k_appcolor_3);
                break;
        }
    }

    /**
     * 报告R1，R2
     */
    private void downloadConfig(String type, TextView view) {
        // An empty email stops here, before any request is sent or the button is changed, so the
        // user can fill in the field and tap again.
        if (TextUtils.isEmpty(ed_content.getText().toString())) {
            ToastUtils.showShort(activity, "请输入接收邮箱");
            return;
        }
        // The progress shown here is hidden only in downloadReport, after both chained requests
        // have returned.
        showProgress(true);
        download(type);
        //下载颜色改变
        view.setClickable(false);
        view.setBackgroundResource(R.drawable.round_hui_3);
        view.setTextColor(ToolUtils.showColor(activity, R.color.color999999));
        view.setText("已发送");
    }

    private void download(String reportType) {
        Map<String, Object> map = new HashMap<>();
        // Any type other than "R1" gets the professional title; onClick passes only "R1" or "R2".
        String title = reportType.equals("R1") ? "企业信用报告-基础版" : "企业信用报告-专业版";
        map.put("title", title);
        map.put("orderAmount", 0);
        map.put("payAmount", 0);
        map.put("orderType", 1);
        map.put("dataId", companyBean.getId());
        map.put("dataType", "2");
        map.put("dataName", companyBean.getName());
        map.put("reportType", reportType);
        // The email is read from the field at send time, so edits made after the screen opened are
        // used.
        map.put("email", ed_content.getText().toString());
        mPresenter.saveOrder(map);
    }

    @Override
    public void saveOrder(BaseModel<String> body) {
        // The order request's data string is the argument for the second request, so
        // downloadReport always runs only after saveOrder succeeds.
        String data = body.getData();
        mPresenter.downloadReport(data);
    }

    @Override
    public void downloadReport(BaseModel body) {
        showProgress(false);
        // onConfig opens the order list, the same screen the top bar's right title opens.
        PopUtils.newIntence().showHintTwainDialog(activity, "提示", "我们正在积极为您准备最新的报告信息，预计需要几分钟时间给您发送报告，请注意查收。", "完成", "查看订单", new OnSelectListenerImpl<Object>() {
            @Override
            public void onConfig() {
                startActivity(new Intent(activity, OrderActivity.class));
            }
        });
    }


}
