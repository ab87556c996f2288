/*
 * Builds a page with two switchable halves, each a tab strip bound to its own ViewPager. The left
 * half holds the company and person hot-search fragments; the right half holds three
 * DynamicFragment instances that differ only in their TYPE argument, 0, 1 or 2. initViews creates
 * all five child fragments at once. The two top headers send their clicks to onViewClick, which
 * updates topIndex and then calls setLayout to recolour the headers and show one half while hiding
 * the other. topIndex starts at 0, so before any click the left header counts as selected.
 */
package com.lanmezo.quanchacha.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.find.fargment.DynamicFragment;
import com.lanmezo.quanchacha.ui.find.fargment.HotSearchCompanyFragment;
import com.lanmezo.quanchacha.ui.find.fargment.HotSearchPersonFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseMVPFragment {

    LinearLayout ll_left, ll_right;
    private TextView tv_top_left, tv_top_right;
    private View vv_top_left, vv_top_right;

    /**
     * Selected top header: 0 for the left half, 1 for the right. onViewClick reads it to ignore a
     * click on the header that is already selected, and setLayout reads it to decide which half to
     * show.
     */
    private int topIndex = 0;

    private SlidingTabLayout tab_left;
    private ViewPager vp_left;
    private List<Fragment> fragments_left;

    private SlidingTabLayout tab_right;
    private ViewPager vp_right;
    private List<Fragment> fragments_right;

    private HotSearchCompanyFragment hotSearchCompanyFragment;
    private HotSearchPersonFragment hotSearchPersonFragment;


    private DynamicFragment dynamicFragment_all;
    private DynamicFragment dynamicFragment_attention;
    private DynamicFragment dynamicFragment_friend;

    public static FindFragment newInstance(Bundle bundle) {
        FindFragment fragment = new FindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initViews() {
        ll_left = findView(R.id.ll_left);
        ll_right = findView(R.id.ll_right);
        tv_top_left = findView(R.id.tv_top_left);
        vv_top_left = findView(R.id.vv_top_left);
        tv_top_right = findView(R.id.tv_top_right);
        vv_top_right = findView(R.id.vv_top_right);

        tab_left = findView(R.id.tab_left);
        vp_left = findView(R.id.vp_left);

        tab_right = findView(R.id.tab_right);
        vp_right = findView(R.id.vp_right);


        /**
         * 左边viewpager
         */
        fragments_left = new ArrayList<>();

        hotSearchCompanyFragment = HotSearchCompanyFragment.newInstance(new Bundle());
        hotSearchPersonFragment = HotSearchPersonFragment.newInstance(new Bundle());

        fragments_left.add(hotSearchCompanyFragment);
        fragments_left.add(hotSearchPersonFragment);

        List<CommonType> tabList_left = DataUtils.getFindTabList();
        // getChildFragmentManager ties the pages to this fragment's own lifecycle, not to the
        // hosting activity's.
        HomePagerAdapter fragmentPagerAdapter_left = new HomePagerAdapter(this.getChildFragmentManager(),
                tabList_left, fragments_left);
        vp_left.setAdapter(fragmentPagerAdapter_left);
        // Setting the offscreen limit to the tab count keeps every page of this pager alive once
        // it is created, so switching tabs does not rebuild the hot-search lists.
        vp_left.setOffscreenPageLimit(tabList_left.size());
        // This has to come after setAdapter because the tab layout reads its titles from the
        // pager's adapter.
        tab_left.setViewPager(vp_left);

        /**
         * 右边的viewpager
         */

        fragments_right = new ArrayList<>();

        // Each DynamicFragment gets its own Bundle. The TYPE values 0, 1 and 2 match the order the
        // fragments are added below, so position i of the right pager holds type i.
        Bundle bundle_all = new Bundle();
        bundle_all.putInt(ConantPalmer.TYPE, 0);
        dynamicFragment_all = DynamicFragment.newInstance(bundle_all);

        Bundle bundle_attention = new Bundle();
        bundle_attention.putInt(ConantPalmer.TYPE, 1);
        dynamicFragment_attention = DynamicFragment.newInstance(bundle_attention);

        Bundle bundle_dynamic = new Bundle();
        bundle_dynamic.putInt(ConantPalmer.TYPE, 2);
        dynamicFragment_friend = DynamicFragment.newInstance(bundle_dynamic);


        fragments_right.add(dynamicFragment_all);
        fragments_right.add(dynamicFragment_attention);
        fragments_right.add(dynamicFragment_friend);

        List<CommonType> tabList_right = DataUtils.getDynamicTabList();
        HomePagerAdapter fragmentPagerAdapter_right = new HomePagerAdapter(this.getChildFragmentManager(),
                tabList_right, fragments_right);
        vp_right.setAdapter(fragmentPagerAdapter_right);
        // As on the left, every dynamic page stays alive once it is created.
        vp_right.setOffscreenPageLimit(tabList_right.size());
        tab_right.setViewPager(vp_right);

        // This fragment is the click listener for both headers, so their clicks reach onViewClick
        // through the base class.
        findView(R.id.ll_top_left).setOnClickListener(this);
        findView(R.id.ll_top_right).setOnClickListener(this);



    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_top_left:
                //避免重复点击
                if (topIndex == 0) return;
                // topIndex has to be updated before setLayout runs, because setLayout reads it to
                // choose the half.
                topIndex = 0;
                setLayout();
                break;
            case R.id.ll_top_right:
                //避免重复点击
                if (topIndex == 1) return;
                topIndex = 1;
                setLayout();
                break;
        }
    }

    /**
     * The selected header gets appColor text and a VISIBLE underline. The other header gets
     * color_333333 text and an INVISIBLE underline, which still keeps its space. The hidden half
     * is set to GONE so it takes no space. Example: tapping the right header while topIndex is 0
     * sets it to 1, and this method then shows ll_right and hides ll_left.
     */
    private void setLayout() {
        if (topIndex == 0) {
            tv_top_left.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
            vv_top_left.setVisibility(View.VISIBLE);
            tv_top_right.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
            vv_top_right.setVisibility(View.INVISIBLE);
            ll_left.setVisibility(View.VISIBLE);
            ll_right.setVisibility(View.GONE);
        } else {
            tv_top_right.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
            vv_top_right.setVisibility(View.VISIBLE);
            tv_top_left.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
            vv_top_left.setVisibility(View.INVISIBLE);
            ll_left.setVisibility(View.GONE);
            ll_right.setVisibility(View.VISIBLE);
        }
    }

}
