/*
 * Entry form for searching closed enforcement cases by name and number. getData does nothing, and
 * tapping the confirm button runs config. config checks that the name is at least two characters
 * long and then opens the result list with both inputs.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

/**
 * 终本案件查询
 */
public class EndCaseSearchActivity extends BaseMVPActivity {

    private EditText ed_name;
    private EditText ed_number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_case_search;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("终本案件查询");

        ed_name = findViewById(R.id.ed_name);
        ed_number = findViewById(R.id.ed_number);
        findViewById(R.id.tv_config).setOnClickListener(v -> {
            config();
        });

    }

    @Override
    protected void getData() {

    }

    private void config() {
        String name = ed_name.getText().toString();
        String number = ed_number.getText().toString();
        // A one-character name such as "张" is rejected with a toast, and nothing opens.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            ToastUtils.show("名称不能小于2个字");
            return;
        }
        // The number is not checked and may be empty. The name goes as DATA and the number as
        // DATA_BEAN.
        startActivity(new Intent(activity, EndCaseSearchListActivity.class).putExtra(ConantPalmer.DATA, name).putExtra(ConantPalmer.DATA_BEAN, number));
    }
}
