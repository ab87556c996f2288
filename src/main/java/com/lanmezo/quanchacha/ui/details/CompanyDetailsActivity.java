/*
 * Shows one company's details as a two-page swipe view: page 0 is the company info fragment and
 * page 1 is the company updates fragment, both built from the long id passed in the launch intent.
 * The top bar holds a title text and the tab strip, and only one of them is visible at a time.
 * setBarTitle stores the visibility choice in isShows, and titleIsShow applies it. onPageSelected
 * reapplies the choice on page 0 and always shows the tabs on any other page. The share button
 * opens a menu whose string choice sends the user to a mini-program share, a long screenshot, the
 * correction screen or the export screen.
 */
package com.lanmezo.quanchacha.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.ShareUtil;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.activity.CompanyInfoErrorActivity;
import com.lanmezo.quanchacha.ui.details.activity.ExportDataActivity;
import com.lanmezo.quanchacha.ui.details.fragment.CompanyDynamicDetailsFragment;
import com.lanmezo.quanchacha.ui.details.fragment.EnterpriseDetailsFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业详情页面
 */
public class CompanyDetailsActivity extends BaseMVPActivity {
    TextView tv_title;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    EnterpriseDetailsFragment enterpriseDetailsFragment;
    private CompanyDynamicDetailsFragment dynamicDetailsFragment;
    private List<Fragment> fragments;
    private boolean isShows;//是否显示标题切换
    /**
     * Launch helper that puts the company id in the intent as a long extra, which initView reads
     * back.
     */
    public static void startDetailsActivity(Context activity, long id) {
        activity.startActivity(new Intent(activity, CompanyDetailsActivity.class).putExtra(ConantPalmer.ID, id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        // If the intent has no id extra, 0 is used and is passed on to the fragments.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0);

        tv_title = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        //企业信息
        Bundle bundle = new Bundle();
        // Both fragments are given this same Bundle instance, so each one receives the same id.
        bundle.putLong(ConantPalmer.ID, id);
        enterpriseDetailsFragment = EnterpriseDetailsFragment.newInstance(bundle);
        //公司动态
        dynamicDetailsFragment = CompanyDynamicDetailsFragment.newInstance(bundle);

        // The order of this list must match tabList, because onPageSelected treats position 0 as
        // the company info page.
        fragments = new ArrayList<>();
        fragments.add(enterpriseDetailsFragment);
        fragments.add(dynamicDetailsFragment);

        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("企业", "0"));
        tabList.add(new CommonType("动态", "1"));
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);

        // The tab strip is bound only after the adapter is set, so it can build its tabs from the
        // adapter's pages.
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping back to page 0 after setBarTitle(true) shows the title and
                // hides the tabs, while selecting page 1 always shows the tabs whatever isShows
                // holds.
                if (position == 0) {
                    titleIsShow();
                } else {
                    tv_title.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //关闭
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        //分享
        findViewById(R.id.iv_share).setOnClickListener(v -> {
            showCompanyShare(new OnSelectListenerImpl<String>() {
                @Override
                public void onConfig(String type) {
                    switch (type) {
                        case "WeChat":  // 微信小程序
                            // The share uses the title text as it is at tap time and a bitmap
                            // provided by the info fragment.
                            ShareUtil.shareMiniApp(UniAppConfig.SHARE_COMPANY_DETAIL, id, tv_title.getText().toString(), enterpriseDetailsFragment.getShareBitmap());
                            break;
                        case "longPic":  // 长图分享
                            enterpriseDetailsFragment.screenShot();
                            break;
                        case "infoError":  // 信息纠错
                            // Only this menu choice checks the fragment for null before it uses
                            // the fragment's company data.
                            if (enterpriseDetailsFragment != null)
                                startActivity(new Intent(activity, CompanyInfoErrorActivity.class).putExtra(ConantPalmer.DATA, enterpriseDetailsFragment.getCompany_info()).putExtra(ConantPalmer.TYPE, 1));
                            break;
                        case "export":   // 导出数据
                            // The export screen gets the same long id this screen was opened with.
                            startActivity(new Intent(activity, ExportDataActivity.class).putExtra(ConantPalmer.ID, id));
                            break;
                        default:
                            break;
                    }
                }
            });
        });
    }

    public void setBarTitle(boolean isShow) {
        // Returns early when the value is unchanged, so repeated calls with the same flag do not
        // reapply the visibility.
        if (isShows == isShow) {
            return;
        }
        isShows = isShow;
        // titleIsShow runs whichever page is current, so a call made while page 1 is showing can
        // also hide the tabs there.
        titleIsShow();
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Toggles the title and the tab strip in opposite directions, so exactly one of the two is
     * visible.
     */
    private void titleIsShow() {
        if (isShows) {
            tv_title.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void finish() {
        super.finish();
    }
}
