/*
 * Shows one court announcement. getData reads the id passed by the search screen, with 0 if the
 * extra is absent, and asks the presenter for that announcement's detail. The presenter callback
 * then writes nine fields of the result into the matching text views found in initView.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementDetailsBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

//法院公告详情
public class CourtAnnouncementDetailsActivity extends BaseMVPActivity {
    private TextView bltntypename;
    private TextView publishdate;
    private TextView publishpage;
    private TextView up_date;
    private TextView party1;
    private TextView party2;
    private TextView caseno;
    private TextView content;
    private TextView courtcode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_announcement_details;
    }

    @Override
    protected void initView() {
        // The top bar is looked up first so the title can be set on it.
        findTopBar();
        setTopTitle("法院公告详情");

        bltntypename = findViewById(R.id.bltntypename);
        publishdate = findViewById(R.id.publishdate);
        publishpage = findViewById(R.id.publishpage);
        up_date = findViewById(R.id.up_date);
        party1 = findViewById(R.id.party1);
        party2 = findViewById(R.id.party2);
        caseno = findViewById(R.id.caseno);
        content = findViewById(R.id.content);
        courtcode = findViewById(R.id.courtcode);
    }

    @Override
    protected void getData() {
        //法院公告-详情
        int id = getIntent().getIntExtra(ConantPalmer.ID, 0);
        Map<String, Object> map = new HashMap<>();
        // The id is the only request parameter; a missing extra sends 0.
        map.put("id", id);
        mPresenter.getCourtAnnouncementDetail(map);
    }

    @Override
    public void getCourtAnnouncementDetail(BaseModel<CourtAnnouncementDetailsBean> body) {
        CourtAnnouncementDetailsBean bean = body.getResult();

        // Every value passes through ToolUtils.getValueString before display, one view per field
        // of the bean, in the same order the views were found in initView.
        bltntypename.setText(ToolUtils.getValueString(bean.getBltntypename()));
        publishdate.setText(ToolUtils.getValueString(bean.getPublishdate()));
        publishpage.setText(ToolUtils.getValueString(bean.getPublishpage()));
        up_date.setText(ToolUtils.getValueString(bean.getUp_date()));
        party1.setText(ToolUtils.getValueString(bean.getParty1()));
        party2.setText(ToolUtils.getValueString(bean.getParty2()));
        caseno.setText(ToolUtils.getValueString(bean.getCaseno()));
        content.setText(ToolUtils.getValueString(bean.getContent()));
        courtcode.setText(ToolUtils.getValueString(bean.getCourtcode()));
    }
}
