/*
 * Collects three keyword inputs for a custom-customer search. Each EditText has a TextWatcher that
 * stores its trimmed text in a matching field after every edit. The editor-action callbacks do
 * nothing. When the submit button is clicked, LabelActivity is started with only the bottom
 * field's text as "titleonly" and a "type" of "1".
 */
package com.lanmezo.quanchacha.ui.market;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseActivity;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

public class MyLable_CustActivity extends BaseActivity {

    private Button bot_conmit;

    private EditText ed_keyword;
    private EditText ed_keyword_center;
    private EditText ed_keyword_bottom;

    /**
     * Each keyword field is null until its EditText is edited for the first time, because only
     * afterTextChanged assigns it.
     */
    private String keyword;
    private String keyword_cen;
    private String keyword_bot;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lable_cust;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("定制客户");
        bot_conmit = findViewById(R.id.bot_conmit);

        // The activity itself is the click listener, and onClick sends the submit button's id to
        // showStartActivity.
        bot_conmit.setOnClickListener(this);
        // Each init method looks up its own EditText and attaches its listeners, so all three must
        // run here, after the layout is set, or the lookups return nothing.
        initListener();
        initListener_cen();
        initListenerbot();
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bot_conmit:
                // keyword_bot is the only value passed on. If the bottom field was never typed in,
                // the extra is null.
                showStartActivity(keyword_bot);
                break;
        }
    }

    /**
     * Builds one Intent for LabelActivity, with the given text under "titleonly" and the fixed
     * string "1" under "type".
     */
    public void showStartActivity(String buslness) {
        startActivity(new Intent(activity, LabelActivity.class).putExtra("titleonly", buslness).putExtra("type", "1"));
    }

    private void initListener() {
        ed_keyword = findViewById(R.id.ed_keyword);
        // The editor-action hook takes the field's content but ignores it, so pressing the
        // keyboard action key triggers nothing.
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {

            @Override
            public void onEditorActionListener(String content) {
            }
        });
        ed_keyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before it is stored, so "  shop " is kept as "shop". A field
                // holding only spaces becomes an empty string, not null.
                keyword = s.toString().trim();
                Log.e(TAG, "haowx-----top--输入内容: "+keyword );
            }
        });
    }

    private void initListener_cen() {
        ed_keyword_center = findViewById(R.id.ed_keyword_center);
        ed_keyword_center.setOnEditorActionListener(new OnEditorActionListener(activity) {

            @Override
            public void onEditorActionListener(String content) {
            }
        });
        ed_keyword_center.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the top field. The middle value is stored and logged but is not
                // sent anywhere by this class.
                keyword_cen = s.toString().trim();
                Log.e(TAG, "haowx-----center--输入内容: "+keyword_cen );

            }
        });
    }
    private void initListenerbot() {
       ed_keyword_bottom = findViewById(R.id.ed_keyword_bottom);
        ed_keyword_bottom.setOnEditorActionListener(new OnEditorActionListener(activity) {

            @Override
            public void onEditorActionListener(String content) {
            }
        });
        ed_keyword_bottom.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is the value read by the submit click, so it always reflects the latest
                // edit to the bottom field.
                keyword_bot = s.toString().trim();
                Log.e(TAG, "haowx-----bottom--输入内容: "+keyword_bot );
            }
        });
    }

}
