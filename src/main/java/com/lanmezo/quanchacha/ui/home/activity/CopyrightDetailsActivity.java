package com.lanmezo.quanchacha.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.IntellectualBean;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchBean;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchDetailsBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class CopyrightDetailsActivity extends BaseMVPActivity {

    /**
     * Containers for the two detail sections; getData makes at most one of them visible.
     */
    private LinearLayout lin_tag3, lin_tag2;
    private TextView type, name, author, reg_num, reg_time, finish_time, first_publish_time,
            full_name, simple_name, author_nationality, reg_num2, version, publish_time, reg_time2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copyright_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("著作权详情");
        lin_tag3 = findViewById(R.id.lin_tag3);
        lin_tag2 = findViewById(R.id.lin_tag2);
        type = findViewById(R.id.type);
        name = findViewById(R.id.name);
        author = findViewById(R.id.author);
        reg_num = findViewById(R.id.reg_num);
        reg_time = findViewById(R.id.reg_time);
        finish_time = findViewById(R.id.finish_time);
        first_publish_time = findViewById(R.id.first_publish_time);
        full_name = findViewById(R.id.full_name);
        simple_name = findViewById(R.id.simple_name);
        author_nationality = findViewById(R.id.author_nationality);
        reg_num2 = findViewById(R.id.reg_num2);
        version = findViewById(R.id.version);
        publish_time = findViewById(R.id.publish_time);
        reg_time2 = findViewById(R.id.reg_time2);
    }

    @Override
    protected void getData() {
        // Defaults to 0 when no TYPE extra is given, which matches neither branch, so nothing is
        // requested.
        int type = getIntent().getIntExtra(ConantPalmer.TYPE, 0);
        if (type == 1) {
            IntellectualBean bean = (IntellectualBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
            if (bean != null) {
                IntellectualBean.SourceBean source = bean.get_source();
                int tag = source.getTag();
                if (tag == 3) {
                    lin_tag3.setVisibility(View.VISIBLE);
                    // The IntellectualBean id goes through ToolUtils.getIntValue before the
                    // request, while the search bean's id is passed as it is.
                    mPresenter.getCopyRightWorkDetail(ToolUtils.getIntValue(source.getId()));
                } else if (tag == 2) {
                    lin_tag2.setVisibility(View.VISIBLE);
                    mPresenter.getCopyrightDetail(ToolUtils.getIntValue(source.getId()));
                }
            }
        } else if (type == 2) {//搜索页面进入
            CopyrightSearchBean bean = (CopyrightSearchBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
            if (bean != null) {
                CopyrightSearchBean.SourceBean source = bean.get_source();
                int tag = source.getTag();
                // Same tag rule as for type 1: tag 3 leads to the work detail and tag 2 to the
                // software summary.
                if (tag == 3) {
                    lin_tag3.setVisibility(View.VISIBLE);
                    mPresenter.getCopyRightWorkDetail(source.getId());
                } else if (tag == 2) {
                    lin_tag2.setVisibility(View.VISIBLE);
                    mPresenter.getCopyrightDetail(source.getId());
                }
            }
        }

    }

    //获取作品登记详情
    @Override
    public void getCopyRightWorkDetail(BaseModel<CopyrightSearchDetailsBean> baseModel) {
        CopyrightSearchDetailsBean info = baseModel.getResult();
        // Text fields are passed through ToolUtils.getValueString before display; date fields go
        // through TimeUtil and are shown as year-month-day.
        type.setText(ToolUtils.getValueString(info.getType()));
        name.setText(ToolUtils.getValueString(info.getName()));
        author.setText(ToolUtils.getValueString(info.getAuthor()));
        reg_num.setText(ToolUtils.getValueString(info.getReg_num()));
        reg_time.setText(TimeUtil.getTime(info.getReg_time(), "yyyy-MM-dd"));
        finish_time.setText(TimeUtil.getTime(info.getFinish_time(), "yyyy-MM-dd"));
        first_publish_time.setText(TimeUtil.getTime(info.getFirst_publish_time(), "yyyy-MM-dd"));
    }

    //获取软件著作-概要信息
    @Override
    public void getCopyrightDetail(BaseModel<CopyrightSearchDetailsBean> baseModel) {
        // Reads the result without a null check, like the work detail callback.
        CopyrightSearchDetailsBean info = baseModel.getResult();
        full_name.setText(ToolUtils.getValueString(info.getFull_name()));
        simple_name.setText(ToolUtils.getValueString(info.getSimple_name()));
        author_nationality.setText(ToolUtils.getValueString(info.getAuthor_nationality()));
        // The registration number and time come from the same bean fields as in the work detail,
        // but are written to the second section's own views, reg_num2 and reg_time2.
        reg_num2.setText(ToolUtils.getValueString(info.getReg_num()));
        version.setText(ToolUtils.getValueString(info.getVersion()));
        publish_time.setText(TimeUtil.getTime(info.getPublish_time(), "yyyy-MM-dd"));
        reg_time2.setText(TimeUtil.getTime(info.getReg_time(), "yyyy-MM-dd"));
    }
}
