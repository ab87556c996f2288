/*
 * Hosts four search fragments in a ViewPager tied to a SlidingTabLayout, with the tab list taken
 * from DataUtils.getAdvancedList(). initViews builds the fragments and keeps references to them so
 * refreshPages can call getInIt on each, which means refreshPages needs initViews to have run
 * first. onBackPressed clears the "intclean" setting on every press and goes to the home screen
 * only when two presses fall within 2000 ms. setBean and getBean hold a SearchFragmentModel for
 * callers.
 */
package com.lanmezo.quanchacha.ui.look.adapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchFragmentModel;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.search.fragment.AbnormalFragmentActivity;
import com.lanmezo.quanchacha.ui.search.fragment.AdvancedFragmentActivity;
import com.lanmezo.quanchacha.ui.search.fragment.PropertyRightFragmentActivity;
import com.lanmezo.quanchacha.ui.search.fragment.RiskintoFragmentActivity;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查一查二级页面
 */
public class Main_Look_only_Fragment extends BaseMVPFragment {


    private ViewPager viewPager;
    /**
     * True until the first back press; after that, lastTime decides whether a press counts as the
     * second of a pair.
     */
    private boolean isFirst = true;
    /**
     * Time of the last back press that did not exit, in milliseconds from
     * System.currentTimeMillis().
     */
    private long lastTime;

    /**
     * 失联主体Fragment
     */
    private AdvancedFragmentActivity advancedFragment;

    /**
     * 经营异常Fragment
     */
    private AbnormalFragmentActivity abnormalFragment;
    /**
     * 股权穿透Fragment
     */
    private PropertyRightFragmentActivity propertyRightFragment;
    /**
     * 风险情报Fragment
     */
    private RiskintoFragmentActivity riskintoFragment;

    /**
     * Starts as a new empty model, so getBean returns non-null until setBean replaces it.
     */
    private SearchFragmentModel searchFragmentModel = new SearchFragmentModel();

    public static Main_Look_only_Fragment newInstance(Bundle bundle) {
        Main_Look_only_Fragment fragment = new Main_Look_only_Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main__look_only_;
    }

    @Override
    public void initViews() {
        SlidingTabLayout tabLayout = findView(R.id.tab);
        viewPager = findView(R.id.vp);
        List<Fragment> fragments = new ArrayList<>();
        // This list is passed to HomePagerAdapter along with the fragments, and its size sets the
        // offscreen limit below.
        List<CommonType> searchTypeList = DataUtils.getAdvancedList();
        advancedFragment = AdvancedFragmentActivity.newInstance(new Bundle());

        abnormalFragment = AbnormalFragmentActivity.newInstance(new Bundle());
        propertyRightFragment = PropertyRightFragmentActivity.newInstance(new Bundle());
        riskintoFragment = RiskintoFragmentActivity.newInstance(new Bundle());
        // The order in which fragments are added is the page order.
        fragments.add(advancedFragment);
        fragments.add(abnormalFragment);
        fragments.add(propertyRightFragment);
        fragments.add(riskintoFragment);
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), searchTypeList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // The offscreen limit equals the number of tab entries, so that many pages on each side of
        // the current one are kept alive as the user swipes.
        viewPager.setOffscreenPageLimit(searchTypeList.size());
        // The tabs are linked only after the adapter has been set on the pager.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void initData() {

    }

    /**
     * Calls getInIt on each of the four pages; the fields are null before initViews runs, so an
     * earlier call would throw.
     */
    public void refreshPages() {


        advancedFragment.getInIt();
        abnormalFragment.getInIt();
        propertyRightFragment.getInIt();
        riskintoFragment.getInIt();

    }

    protected void clickBack() {
        //调用退出时删除隐藏的缓存
        StorageUtil.cleanSetting(activity, "intclean");
    }

    /**
     * Example: a press at 0 ms records the time; a press at 1500 ms is under 2000 and exits; a
     * press at 2500 ms instead becomes the new start time.
     */
    public void onBackPressed() {
        if (isFirst) {
            //调用退出时删除隐藏的缓存
            StorageUtil.cleanSetting(activity, "intclean");
            lastTime = System.currentTimeMillis();
            isFirst = false;
        } else {
            if (System.currentTimeMillis() - lastTime < 2000) {
                //调用退出时删除隐藏的缓存
                StorageUtil.cleanSetting(activity, "intclean");
                // Exiting launches the home-screen intent in a new task and then finishes the host
                // activity.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                activity.finish();
            } else {
                //调用退出时删除隐藏的缓存
                StorageUtil.cleanSetting(activity, "intclean");
                // A late press restarts the 2000 ms window instead of exiting.
                lastTime = System.currentTimeMillis();
            }
        }
    }

    public void setBean(SearchFragmentModel searchFragmentModel) {
        // Only the reference is stored, so the caller and this fragment share the same model
        // object.
        this.searchFragmentModel = searchFragmentModel;
    }

    public SearchFragmentModel getBean() {
        return searchFragmentModel;
    }
}
