/*
 * Shows a fixed H5 page in a WebView under a top bar titled with the page name. The WebView is
 * configured through ToolUtils.settingWebView before the URL is loaded, so those settings apply to
 * that load. getData does nothing because the page fetches its own content.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.webkit.WebView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseActivity;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 企业图谱（H5 页面）
 */
public class PicWebActivity extends BaseActivity {

    private final String url = "https://m.app.example/h5/pages/macroblock-page/atlas-page";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("企业图谱");
        WebView webView = findViewById(R.id.web_view);
        ToolUtils.settingWebView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void getData() {

    }
}
