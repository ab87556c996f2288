/*
 * Shows the detail record of one case. getData reads an id from the launching intent and passes it
 * to the presenter in a request map. The presenter's callback getEndCaseDetail then fills nine
 * text views that initView looked up beforehand. initView must therefore have bound every view
 * before the callback runs, because the callback writes into them directly.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.quick.EndCaseDetailBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

public class EndCaseSearchDetailsActivity extends BaseMVPActivity {
    private TextView case_code;
    private TextView pname;
    private TextView party_card_num;
    private TextView exec_applicant;
    private TextView exec_court_name;
    private TextView case_create_time;
    private TextView case_final_time;
    private TextView exec_money;
    private TextView no_exec_money;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_case_search_list_details;
    }
    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("终本案件详情");
         case_code = findViewById(R.id.case_code);
         pname = findViewById(R.id.pname);
         party_card_num = findViewById(R.id.party_card_num);
         exec_applicant = findViewById(R.id.exec_applicant);
         exec_court_name = findViewById(R.id.exec_court_name);
         case_create_time = findViewById(R.id.case_create_time);
         case_final_time = findViewById(R.id.case_final_time);
         exec_money = findViewById(R.id.exec_money);
         no_exec_money = findViewById(R.id.no_exec_money);
    }

    @Override
    protected void getData() {
        // The id arrives as a string extra under ConantPalmer.ID. If the launcher did not set it,
        // null goes into the request map as the "id" value.
        String id = getIntent().getStringExtra(ConantPalmer.ID);
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        mPresenter.getEndCaseDetail(map);
    }

    @Override
    public void getEndCaseDetail(BaseModel<EndCaseDetailBean> body) {
        EndCaseDetailBean endCaseDetailBean = body.getResult();
        case_code.setText(ToolUtils.getValueString(endCaseDetailBean.getCaseCode()));
        pname.setText(ToolUtils.getValueString(endCaseDetailBean.getPname()));
        party_card_num.setText(ToolUtils.getValueString(endCaseDetailBean.getPartyCardNum()));
        exec_applicant.setText(ToolUtils.getValueString(endCaseDetailBean.getExecApplicant()));
        exec_court_name.setText(ToolUtils.getValueString(endCaseDetailBean.getExecCourtName()));
        case_create_time.setText(TimeUtil.getTime(endCaseDetailBean.getCaseCreateTime(),"yyyy-MM-dd"));
        case_final_time.setText(TimeUtil.getTime(endCaseDetailBean.getCaseFinalTime(),"yyyy-MM-dd"));
        exec_money.setText(ToolUtils.getValueString(endCaseDetailBean.getExecMoney()));
        no_exec_money.setText(ToolUtils.getValueString(endCaseDetailBean.getNoExecMoney()));
    }
}
