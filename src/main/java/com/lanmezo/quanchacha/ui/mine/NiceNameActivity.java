/*
 * One screen edits a single user profile field, chosen by an integer type passed in the intent: 1
 * to 8 for nickname, email, real name, company, industry, job, address and WeChat. initView uses
 * the type to set the title and hint, and prefills the current value from the UserBean extra. On
 * save, confirm puts the trimmed text into a map under that field's key and sends it through the
 * presenter's editUserInfo. The editUserInfo callback then returns RESULT_OK to the caller, posts
 * an event and closes the screen.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑用户信息
 */
public class NiceNameActivity extends BaseMVPActivity {

    private EditText ed_content;
    /**
     * This is read once in initView and reused by confirm, so both switches must list the same
     * cases. It is -1 when the extra is missing.
     */
    private int type;
    /**
     * It is only read to prefill the field; the edited value is never written back to it.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nice_name;
    }

    @Override
    protected void initView() {
        findTopBar();
        //根据类型名称
        ed_content = findViewById(R.id.ed_content);
        // Any value outside 1 to 8, including the -1 default, matches no case below, so the title,
        // text and hint stay unset.
        type = getIntent().getIntExtra(ConantPalmer.TYPE, -1);
        userBean = (UserBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        switch (type) {
            case 1:
                setTopTitle("昵称");
                ed_content.setText(ToolUtils.getString(userBean.getNickName()));
                ed_content.setHint("起一个响亮的昵称吧");
                break;
            case 2:
                setTopTitle("邮箱");
                ed_content.setText(ToolUtils.getString(userBean.getEmail()));
                ed_content.setHint("请输入您的邮箱");
                break;
            case 3:
                setTopTitle("真实姓名");
                ed_content.setText(ToolUtils.getString(userBean.getRealName()));
                ed_content.setHint("请输入您的真实姓名");
                break;
            case 4:
                setTopTitle("企业");
                ed_content.setText(ToolUtils.getString(userBean.getCompanyName()));
                ed_content.setHint("请输入企业名称");
                break;
            case 5:
                setTopTitle("行业");
                ed_content.setText(ToolUtils.getString(userBean.getIndustryName()));
                ed_content.setHint("请输入行业名称");
                break;
            case 6:
                setTopTitle("职务");
                ed_content.setText(ToolUtils.getString(userBean.getJobType()));
                ed_content.setHint("请输入职务名称");
                break;
            case 7:
                setTopTitle("地址");
                ed_content.setText(ToolUtils.getString(userBean.getAddress()));
                ed_content.setHint("请输入地址");
                break;
            case 8:
                setTopTitle("微信");
                ed_content.setText(ToolUtils.getString(userBean.getUnionId()));
                ed_content.setHint("请输入微信号");
                break;
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected below.
        String content = ed_content.getText().toString().trim();
        Log.e(TAG, "confirm: " + content);
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong(activity, "请完善信息");
            return;
        }
        // The map holds a single entry keyed by the edited field, so only that field is sent. For
        // a type outside 1 to 8 the map stays empty but is still passed to the presenter.
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case 1:
                map.put("nickName", content);
                break;
            case 2:
                map.put("email", content);
                break;
            case 3:
                map.put("realName", content);
                break;
            case 4:
                map.put("companyName", content);
                break;
            case 5:
                map.put("industryName", content);
                break;
            case 6:
                map.put("jobType", content);
                break;
            case 7:
                map.put("address", content);
                break;
            case 8:
                map.put("unionId", content);
                break;
        }
        mPresenter.editUserInfo(map);
    }

    @Override
    public void editUserInfo(BaseModel body) {
        super.editUserInfo(body);
        ToastUtils.showLong(activity, body.getMessage());
        setResult(RESULT_OK, new Intent());
        EventBusUtils.sendEvent(new Event<>(7, ""));
        finish();
    }

    @Override
    protected void getData() {

    }
}
