/*
 * Shows one person's details as a two-page view: page 0 is the person info fragment and page 1 is
 * the person updates fragment, keyed by the string id in the launch intent. The start page comes
 * from an optional index extra, and a public switch can turn off swiping on the NoScrollViewPager.
 * The title text and tab strip share the top bar; setBarTitle stores the choice in isShows, and
 * titleIsShow applies it on page 0. On any other page the tabs are always shown. The share menu
 * sends the user to a mini-program share, a long screenshot or the correction screen.
 */
package com.lanmezo.quanchacha.ui.details;

import android.app.Activity;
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
import com.lanmezo.quanchacha.ui.details.fragment.RenDetailsFragment;
import com.lanmezo.quanchacha.ui.details.fragment.RenDynamicDetailsFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.UniAppConfig;
import com.lanmezo.quanchacha.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 人员详情页面
 */
public class PersonnelDetailsActivity extends BaseMVPActivity {
    TextView tv_title;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    RenDetailsFragment renDetailsFragment;
    private RenDynamicDetailsFragment renDynamicDetailsFragment;
    private List<Fragment> fragments;
    String id;
    private int index;//页面
    private boolean isShows;//是否显示标题切换
    /**
     * An Activity argument selects this more specific overload; both overloads put only the id in
     * the intent, so index stays at 0 when the screen is opened through them.
     */
    public static void startDetailsActivity(Activity activity, String id) {
        activity.startActivity(new Intent(activity, PersonnelDetailsActivity.class).putExtra(ConantPalmer.ID, id));
    }
    public static void startDetailsActivity(Context activity, String id) {
        activity.startActivity(new Intent(activity, PersonnelDetailsActivity.class).putExtra(ConantPalmer.ID, id));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_ren;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra(ConantPalmer.ID);
        // Defaults to 0, the person info page, when no index extra is present.
        index = getIntent().getIntExtra(ConantPalmer.INDEX,0);
        tv_title = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        //人员详情
        Bundle bundle = new Bundle();
        bundle.putString(ConantPalmer.ID, id);
        renDetailsFragment =RenDetailsFragment.newInstance(bundle);
        //人员动态
        Bundle dynamicBundle = new Bundle();
        dynamicBundle.putString(ConantPalmer.ID, id);
        renDynamicDetailsFragment =RenDynamicDetailsFragment.newInstance(dynamicBundle);

        fragments = new ArrayList<>();
        fragments.add(renDetailsFragment);
        fragments.add(renDynamicDetailsFragment);

        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("人员", "0"));
        tabList.add(new CommonType("动态", "1"));
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);

        tabLayout.setViewPager(viewPager);
        // The page is set before the listener is added, so this first selection does not call
        // onPageSelected, and the bar keeps its layout state until the page changes or setBarTitle
        // is called.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
        //返回
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        //分享
        findViewById(R.id.iv_share).setOnClickListener(v -> {
            showPersonnelShare(new OnSelectListenerImpl<String>() {
                @Override
                public void onConfig(String type) {
                    // equals is called on type, so type must be non-null; a type that matches no
                    // branch does nothing.
                    if (type.equals("WeChat")){
                        // The share uses the title text as it is at tap time and a bitmap provided
                        // by the person info fragment.
                        ShareUtil.shareMiniApp(UniAppConfig.SHARE_PERSONNEL_DETAIL, id, tv_title.getText().toString(),renDetailsFragment.getShareBitmap());
                    }
                    else if (type.equals("longPic")){
                        renDetailsFragment.screenShot();
                    }
                    else if (type.equals("infoError")){
                        if (renDetailsFragment != null)
                            startActivity(new Intent(activity, CompanyInfoErrorActivity.class).putExtra(ConantPalmer.DATA, renDetailsFragment.getBaseInfoBean()).putExtra(ConantPalmer.TYPE,2));
                    }
                }
            });
        });
    }
    @Override
    protected void getData(){

    }

    public void setBarTitle(boolean isShow) {
        // Returns early when the value is unchanged, so repeated calls with the same flag do not
        // reapply the visibility.
        if (isShows == isShow) {
            return;
        }
        isShows = isShow;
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


    /**
     * Passes the flag straight to the NoScrollViewPager; tapping a tab can still change the page
     * through the bound tab strip.
     */
    public void setViewPagerNoScroll(boolean isNoScroll){
        viewPager.setNoScroll(isNoScroll);
    }
}
