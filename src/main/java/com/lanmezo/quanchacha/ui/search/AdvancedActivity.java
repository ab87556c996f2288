/*
 * Hosts four search-filter fragments in a tabbed ViewPager, with tab entries from
 * DataUtils.getAdvancedList, and holds a SearchFragmentModel that callers read and replace through
 * getBean and setBean. refreshPages calls getInIt on each of the four fragments, so it can only
 * run after initView has built them. The "intclean" setting is cleared when the top-bar back is
 * used and on every hardware back press. A second hardware back press within 2000 ms sends the
 * user to the home screen and finishes the activity.
 */
package com.lanmezo.quanchacha.ui.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchFragmentModel;
import com.lanmezo.quanchacha.ui.base.BaseActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.search.fragment.AbnormalFragment;
import com.lanmezo.quanchacha.ui.search.fragment.AdvancedFragment;
import com.lanmezo.quanchacha.ui.search.fragment.PropertyRightFragment;
import com.lanmezo.quanchacha.ui.search.fragment.RiskintoFragment;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvancedActivity extends BaseActivity {


    private ViewPager viewPager;
    /**
     * True until the first hardware back press, which only records the time and never leaves the
     * screen.
     */
    private boolean isFirst = true;
    /**
     * Time in milliseconds of the latest back press that did not exit; the next press is measured
     * against it.
     */
    private long lastTime;
    private AdvancedFragment advancedFragment;
    private AbnormalFragment abnormalFragment;
    private PropertyRightFragment propertyRightFragment;
    private RiskintoFragment riskintoFragment;
    /**
     * Starts as an empty model and is replaced, not copied, by setBean.
     */
    private SearchFragmentModel searchFragmentModel = new SearchFragmentModel();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_item;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("高级搜索");

        SlidingTabLayout slidingTabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);

        List<Fragment> fragmentList = new ArrayList<>();
        List<CommonType> commonTypes = DataUtils.getAdvancedList();

       // The order of fragmentList is the page order handed to HomePagerAdapter together with the
       // tab types in commonTypes.
       advancedFragment = AdvancedFragment.newInstance(new Bundle());
        Bundle bundle = new Bundle();
        abnormalFragment = AbnormalFragment.newInstance(bundle);
         bundle = new Bundle();
         propertyRightFragment = PropertyRightFragment.newInstance(bundle);
         riskintoFragment = RiskintoFragment.newInstance(new Bundle());

        fragmentList.add(advancedFragment);
        fragmentList.add(abnormalFragment);
       fragmentList.add(propertyRightFragment);
      fragmentList.add(riskintoFragment);
        HomePagerAdapter homeAdapter = new HomePagerAdapter(getSupportFragmentManager(), commonTypes, fragmentList);

        viewPager.setAdapter(homeAdapter);
        // The limit equals the tab count, so all four fragments stay created after first load and
        // refreshPages can reach each of them.
        viewPager.setOffscreenPageLimit(commonTypes.size());
        slidingTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void getData() {

    }

    /**
     * The four fields are null until initView runs, so calling this earlier throws; pages are
     * refreshed in tab order.
     */
    public void refreshPages() {
       advancedFragment.getInIt(); abnormalFragment.getInIt();
        propertyRightFragment.getInIt();
        riskintoFragment.getInIt();
    }


    @Override
    protected void clickBack() {
        super.clickBack();

        // Runs after the base back handling, so the setting is cleared even though super.clickBack
        // has already run.
        StorageUtil.cleanSetting(activity, "intclean");
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never simply pops this screen. Example: presses at t=0,
        // 1500 ms: the second is under 2000 ms and goes home; presses at t=0, 2500 ms: the second
        // only resets lastTime, and a third at 3000 ms exits.
        if (isFirst) {
            StorageUtil.cleanSetting(activity, "intclean");
            lastTime = System.currentTimeMillis();
            isFirst = false;
        } else if (System.currentTimeMillis() - lastTime < 2000) {
            StorageUtil.cleanSetting(activity, "intclean");
            // 如果双击间隔小于2000毫秒则退出应用

            Intent home = new Intent(Intent.ACTION_MAIN);
            // ACTION_MAIN with CATEGORY_HOME opens the launcher; NEW_TASK is set on the launcher
            // intent, and finish then closes this screen.
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            finish();
        } else {
            StorageUtil.cleanSetting(activity, "intclean");
            // 时间超过2000毫秒
            lastTime = System.currentTimeMillis();
        }
    }

    public void setBean(SearchFragmentModel bean){
        // Keeps the caller's object itself, so later changes by the caller are seen through
        // getBean.
        this.searchFragmentModel = bean;
    }

    public SearchFragmentModel getBean(){
        return this.searchFragmentModel;
    }

}
