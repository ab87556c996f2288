/*
 * A detail screen for one court hearing notice. getData reads the int id passed under
 * ConantPalmer.ID (0 when the extra is absent) and sends it to the presenter as "id". The
 * presenter's result arrives in getCourtNoticesDetail, which writes twelve fields into their text
 * views, each passed through ToolUtils.getValueString first.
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

/**
*@des 开庭公告详情
*/
public class CourtNoticesDetailsActivity extends BaseMVPActivity {
    /**
     * Each view is looked up in initView and written only in getCourtNoticesDetail, so initView
     * must have run before a result arrives.
     */
    private TextView tv_caseReason, //案由
            tv_caseNo,  //案号
            tv_startDate ,   //开庭日期
            tv_area  ,  //承办部门
            tv_planDate  , //立案时间
            tv_contractors  , //承办法官
            tv_judge  ,  //主审法官
            tv_plaintiff  ,  //原告
            tv_defendant  ,  //被告
            tv_court ,   //法院
            tv_courtroom ,   //法庭
            tv_content;     //相关内容



    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_notices_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("开庭公告详情");
        tv_caseReason = findViewById(R.id.tv_caseReason);
        tv_caseNo = findViewById(R.id.tv_caseNo);
        tv_startDate = findViewById(R.id.tv_startDate);
        tv_area = findViewById(R.id.tv_area);
        tv_planDate = findViewById(R.id.tv_planDate);
        tv_contractors = findViewById(R.id.tv_contractors);
        tv_judge = findViewById(R.id.tv_judge);
        tv_plaintiff = findViewById(R.id.tv_plaintiff);
        tv_defendant = findViewById(R.id.tv_defendant);
        tv_court = findViewById(R.id.tv_court);
        tv_courtroom = findViewById(R.id.tv_courtroom);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void getData() {
        /**获取开庭公告传过来的id值*/
        int id = getIntent().getIntExtra(ConantPalmer.ID, 0);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        mPresenter.getCourtNoticesDetail(map);
    }

    @Override
    public void getCourtNoticesDetail(BaseModel<CourtAnnouncementDetailsBean> body) {
        // The result object is used directly; every field below is passed through
        // ToolUtils.getValueString before it is shown.
        CourtAnnouncementDetailsBean court = body.getResult();
        /**案由*/
        tv_caseReason.setText(ToolUtils.getValueString(court.getCaseReason()));
        /**案号*/
        tv_caseNo.setText(ToolUtils.getValueString(court.getCaseno()));
        /**开庭日期*/
        tv_startDate.setText(ToolUtils.getValueString(court.getStartDate()));
        /**承办部门*/
        tv_area.setText(ToolUtils.getValueString(court.getArea()));
        /**立案时间*/
        tv_planDate.setText(ToolUtils.getValueString(court.getPlanDate()));
        /**承办法官*/
        tv_contractors.setText(ToolUtils.getValueString(court.getContractors()));
        /**主审法官*/
        tv_judge.setText(ToolUtils.getValueString(court.getJudge()));
        /**原告*/
        tv_plaintiff.setText(ToolUtils.getValueString(court.getPlaintiff()));
        /**被告*/
        tv_defendant.setText(ToolUtils.getValueString(court.getDefendant()));
        /**法院*/
        tv_court.setText(ToolUtils.getValueString(court.getCourt()));
        /**法庭*/
        tv_courtroom.setText(ToolUtils.getValueString(court.getCourtroom()));
        /**相关内容*/
        tv_content.setText(ToolUtils.getValueString(court.getContent()));
    }

}
