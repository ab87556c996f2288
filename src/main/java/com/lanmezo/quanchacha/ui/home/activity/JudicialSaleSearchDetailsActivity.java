/*
 * Shows the details of one judicial sale. It reads an integer id from the launching intent, asks
 * the presenter for the detail record, and fills four text views when the presenter calls back
 * with the result. The callback writes into the views bound in initView, so it depends on initView
 * having run first.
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

public class JudicialSaleSearchDetailsActivity extends BaseMVPActivity {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_department;
    private TextView tv_time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judicial_sale_search_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("司法拍卖详情");
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_department = findViewById(R.id.tv_department);
        tv_time = findViewById(R.id.tv_time);
    }

    @Override
    protected void getData() {
        // A missing extra gives id 0, and that 0 is still sent as the request id.
        int id = getIntent().getIntExtra(ConantPalmer.ID, 0);
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        mPresenter.getJudicialSaleDetail(map);
    }

    @Override
    public void getJudicialSaleDetail(BaseModel<CourtAnnouncementDetailsBean> body) {
        CourtAnnouncementDetailsBean courtAnnouncementDetailsBean = body.getResult();

        // Each text field goes through ToolUtils.getValueString before display, while the end time
        // is formatted with the pattern "yyyy年MM月dd日" instead.
        tv_title.setText(ToolUtils.getValueString(courtAnnouncementDetailsBean.getTitle()));
        tv_content.setText(ToolUtils.getValueString(courtAnnouncementDetailsBean.getContent()));
        tv_department.setText(ToolUtils.getValueString(courtAnnouncementDetailsBean.getDepartment()));
        tv_time.setText(TimeUtil.getTime(courtAnnouncementDetailsBean.getEnd_time(),"yyyy年MM月dd日"));
    }
}
