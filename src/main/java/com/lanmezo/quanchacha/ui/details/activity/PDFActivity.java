/*
 * Loads the address passed under ConantPalmer.DATA into a WebView prepared by ToolUtils, with
 * built-in zoom turned on so wide report pages can be pinched.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.webkit.WebView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 报告预览：打开 ConantPalmer.DATA 里的报告地址
 */
public class PDFActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("报告预览");
        WebView webView = findViewById(R.id.web_view);
        ToolUtils.settingWebView(webView);
        webView.getSettings().setBuiltInZoomControls(true);
        // Loading starts here in initView, so getData has nothing left to do.
        webView.loadUrl(getIntent().getStringExtra(ConantPalmer.DATA));
    }

    @Override
    protected void getData() {

    }
}
