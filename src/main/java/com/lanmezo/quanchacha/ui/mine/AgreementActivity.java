/*
 * Shows either the user agreement or the privacy policy. The TYPE extra picks the title and the
 * resource key passed to the presenter. The returned HTML content is wrapped with the shared CSS
 * and rendered in a WebView.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.webkit.WebView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.user.AgreementBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.Constant;

public class AgreementActivity extends BaseMVPActivity {

    private WebView webView;
    private int type;
    public static final int USER_AGREEMENT=1;
    public static final int PRIVACY_POLICY=2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        findTopBar();
        // If the extra is missing, the screen falls back to USER_AGREEMENT; any value other than 1
        // or 2 sets no title and requests nothing.
        type = getIntent().getIntExtra(ConantPalmer.TYPE,USER_AGREEMENT);
        if (type == USER_AGREEMENT){
            setTopTitle("用户协议");
            mPresenter.qwdStaticResource("USER");
        }else if (type == PRIVACY_POLICY){
            setTopTitle("隐私政策");
            mPresenter.qwdStaticResource("PRIVACY");
        }
        webView = findViewById(R.id.web);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void qwdStaticResource(BaseModel<AgreementBean> body) {

        AgreementBean data = body.getData();
        if (data!=null){
            // Constant.css goes inside a header element ahead of the content; when data is null
            // the WebView stays blank.
            String html = "<html><header>"+ Constant.css+"</header>"+data.getContent()+"</html>";
            // With a null base URL, relative links in the content are not resolved against any
            // site; the page is decoded as UTF-8 HTML.
            webView.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
        }
    }
}
