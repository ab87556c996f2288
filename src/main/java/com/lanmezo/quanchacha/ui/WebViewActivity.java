/*
 * Shows a fixed promotion page in a WebView with JavaScript and zoom on, holding the view on that
 * page by reloading it whenever the page tries to navigate. It extends BaseActivity rather than
 * the MVP base, and getData is empty.
 */
package com.lanmezo.quanchacha.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {

        findTopBar();
        setTopTitle("免费领取VIP");

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("utf-8");

        // LOAD_CACHE_ELSE_NETWORK uses any cached copy even if expired and goes to the network
        // only when nothing is cached, so changes to the page may not appear.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebViewClient(new WebViewClient() {
            // Returning true cancels the requested navigation, and the fixed address is loaded
            // again in its place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl("https://mp.company.example/#/activities/popularize");
                return true;
            }
        });
        webView.loadUrl("https://mp.company.example/#/activities/popularize");
    }

    @Override
    protected void getData() {
    }
}
