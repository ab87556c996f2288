/*
 * Opens a web page inside the app. initView reads the address from the intent, adds a scheme when
 * it is missing, configures the WebView through ToolUtils and loads the address.
 */
package com.lanmezo.quanchacha.ui.other;

import android.text.TextUtils;
import android.webkit.WebView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 网站：在应用内打开 ConantPalmer.DATA 里的网址
 */
public class WebsiteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("网站");
        String url = getIntent().getStringExtra(ConantPalmer.DATA);
        // With no address the title still shows, but the WebView is never configured or loaded and
        // stays empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 年报里的网址多数不带协议头，例如 "www.abc.com"
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        WebView webView = findViewById(R.id.web_view);
        ToolUtils.settingWebView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void getData() {

    }
}
