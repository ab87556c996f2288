/*
 * Shows one person's photo, name and description. getData sends the id from the intent through the
 * presenter, and the reply arrives at getHumanBase, the method the human/GetHumanBase path is
 * routed to, which fills the three views found in initView.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 人物百科
 */
public class PersonEncyclopediaActivity extends BaseMVPActivity {

    private PhotoImageView iv_photo;
    private TextView tv_name;
    private TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_encyclopedia;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("人物百科");
        iv_photo = findViewById(R.id.iv_photo);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
    }

    @Override
    protected void getData() {
        // 人员id (human_pid) 以字符串传入，和人员详情页一样用 "id" 请求基本信息
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra(ConantPalmer.ID));
        mPresenter.getHumanBase(map);
    }

    @Override
    public void getHumanBase(BaseModel<PersonnelBaseInfoBean> body) {
        PersonnelBaseInfoBean bean = body.getResult();
        // A reply with no result leaves the page as initView left it.
        if (bean == null) {
            return;
        }
        setPersonImages(bean.getImage(), bean.getName(), iv_photo);
        tv_name.setText(ToolUtils.getValueString(bean.getName()));
        tv_content.setText(ToolUtils.getValueString(bean.getDescription()));
    }
}
