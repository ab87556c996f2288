/*
 * Opens a fixed API-platform page in a WebView with JavaScript and zoom controls on, and keeps the
 * view on that page: every link the page tries to follow reloads the same address. getData does
 * nothing.
 */
package com.lanmezo.quanchacha.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;

public class WebAPIActivity extends BaseMVPActivity {

    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_apiactivity);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_apiactivity;
    }

    @Override
    protected void initView() {

        findTopBar();
        setTopTitle("API平台");

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            // Returning true tells the WebView the app handled the navigation, so the requested
            // url is never loaded; the fixed page is loaded instead, sending any clicked link back
            // to the start.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl("https://company.example/#/Api");
                return true;
            }
        });
        webView.loadUrl("https://company.example/#/Api");
    }

    @Override
    protected void getData() {
    }
}
