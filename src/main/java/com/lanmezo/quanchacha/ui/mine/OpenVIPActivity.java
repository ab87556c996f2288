/*
 * Runs the membership center, which has a two-tab pager of OpenVipFragment pages, a vertically
 * scrolling ticker of purchase notices, and a header card showing the user's membership state.
 * initView builds the pager and the ticker from fixed data. getData shows a progress indicator and
 * asks the presenter for the user's info. When selectUserInfo receives it, the user is cached in
 * ConantPalmer and the header picks one of two looks, depending on whether the user holds either
 * kind of membership.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.mine.fragment.OpenVipFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通vip
 */
public class OpenVIPActivity extends BaseMVPActivity {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Both tabs use the same fragment class; only the TYPE argument in its bundle, 1 or 2, tells
     * the two pages apart.
     */
    private OpenVipFragment openVipFragment1;
    private OpenVipFragment openVipFragment2;
    private List<Fragment> fragments;
    private VerticalScrollTextView text_view;
    private LinearLayout ll_vip_bag;
    private LinearLayout ll_noVip;
    private LinearLayout ll_vip;
    private TextView tv_vipTime, tv_name;
    private ImageView iv_photo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("会员中心");
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt(ConantPalmer.TYPE, 1);
        openVipFragment1 = OpenVipFragment.newInstance(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putInt(ConantPalmer.TYPE, 2);
        openVipFragment2 = OpenVipFragment.newInstance(bundle1);
        fragments.add(openVipFragment1);
        fragments.add(openVipFragment2);
        // The tabs are built here rather than taken from DataUtils. Their positions match the
        // fragment list: the TYPE 1 page is under the first tab and the TYPE 2 page under the
        // second.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("VIP会员", "0"));
        tabList.add(new CommonType("企业套餐", "1"));
        //初始化适配器
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        viewPager.setOffscreenPageLimit(tabList.size());
        tabLayout.setViewPager(viewPager);

        ll_vip_bag = findViewById(R.id.ll_vip_bag);
        ll_noVip = findViewById(R.id.ll_noVip);
        ll_vip = findViewById(R.id.ll_vip);
        tv_vipTime = findViewById(R.id.tv_vipTime);
        tv_name = findViewById(R.id.tv_name);
        text_view = (VerticalScrollTextView) findViewById(R.id.text_view);
        iv_photo = findViewById(R.id.iv_photo);
        // These are fixed text entries, not loaded from the presenter; each entry becomes one
        // ticker line.
        List<String> list = new ArrayList<>();
        list.add("130****1001购买了3年VIP，1小时前");
        list.add("131****1002购买了3年VIP，1小时前");
        list.add("132****1003购买了3年VIP，2小时前");
        list.add("133****1004购买了3年VIP，5小时前");
        list.add("134****1005购买了3年VIP，2小时前");
        list.add("135****1006购买了3年VIP，2小时前");
        //设置数据源
        text_view.setDataSource(list);
        //打开动画
        text_view.startPlay();
    }

    @Override
    protected void getData() {
        // Progress is shown before the request, and the response arrives in selectUserInfo.
        showProgress(true);
        mPresenter.selectUserInfo();
    }

    @Override
    public void selectUserInfo(BaseModel<UserBean> body) {
        UserBean userBean = body.getData();
        // The fetched user is cached in ConantPalmer's shared state before the header is updated.
        ConantPalmer.setUserBean(userBean);
        tv_name.setText(ToolUtils.getString(userBean.getNickName(), ConantPalmer.DEFAULT_NAME));
        GlideUtils.loadPhotoCircle(activity, ToolUtils.getString(userBean.getPhoto()), iv_photo);
        // The non-VIP look applies only when both flags are false. For example, isVip false with
        // isPackageVip true takes the else branch and shows an end date.
        if (!userBean.isVip() && !userBean.isPackageVip()) {
            ll_vip_bag.setBackgroundResource(R.drawable.round_hui_3);
            tv_name.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
            ll_noVip.setVisibility(View.VISIBLE);
            ll_vip.setVisibility(View.GONE);
            // The text is cleared so the non-VIP card shows no expiry, even if an earlier response
            // in this activity had filled it.
            tv_vipTime.setText("");
        } else {
            ll_vip_bag.setBackgroundResource(R.drawable.round_vip);
            tv_name.setTextColor(ToolUtils.showColor(activity, R.color.color_6A3906));
            ll_noVip.setVisibility(View.GONE);
            ll_vip.setVisibility(View.VISIBLE);
            // The end time is formatted as yyyy-MM-dd and followed by 到期. The same getVipEndTime
            // value is used whichever of the two membership flags was true.
            tv_vipTime.setText(TimeUtil.getTime(userBean.getVipEndTime(), "yyyy-MM-dd") + " 到期");
        }
    }
}
