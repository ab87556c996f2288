/*
 * Shows a web page for one company in a WebView: initViews configures the view through
 * ToolUtils.settingWebView and loads the fixed url with the company id and type 1 appended;
 * initData has nothing to fetch.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

// 数据分析
public class DataAnalysisFragment extends BaseMVPFragment {


    private final String url = "https://m.app.example/h5/pages/macroblock-page/basicInfo-model/investmentsAbroad-page";

    public static DataAnalysisFragment newInstance(Bundle bundle) {
        DataAnalysisFragment fragment = new DataAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_analysis;
    }

    @Override
    public void initViews() {
        WebView web_view = findView(R.id.web_view);
        ToolUtils.settingWebView(web_view);
        long companyId = getArguments().getLong(ConantPalmer.ID);
        // Example: companyId 42 loads url + "?id=42&type=1"; the id comes from the arguments under
        // ConantPalmer.ID, and getLong gives 0 when that key is absent.
        web_view.loadUrl(url + "?id=" + companyId + "&type=" + 1);
    }

    @Override
    public void initData() {

    }

}
