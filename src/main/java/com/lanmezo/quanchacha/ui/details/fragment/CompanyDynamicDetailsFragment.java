/*
 * Shows one company's dynamics screen: a header with the company image and name, a follow toggle,
 * and two tabs that hold CompanyDynamicOneselfFragment and CompanyDynamicRelevanceFragment.
 * initData reads the company id and builds the views. It then asks the presenter for the company
 * description and for whether the current user already follows this company; the callbacks fill
 * the header and the follow label. The label's text also serves as the follow state, since
 * attention() picks add or delete from it and every follow callback rewrites it. An event with
 * code 23 adds a count to the first tab's title.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowAddBean;
import com.lanmezo.quanchacha.bean.user.FollowInputBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明: 动态
 */
@BindEventBus
public class CompanyDynamicDetailsFragment extends BaseMVPFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private long companyId;
    private CompanyDynamicOneselfFragment dynamicOneselfFragment;
    private CompanyDynamicRelevanceFragment dynamicRelevanceFragment;
    private PhotoImageView iv_companyImg;
    private TextView tv_companyName;
    /**
     * Stays null until the description arrives, and onViewClick ignores taps while it is null.
     */
    private CompanyBean company_info;
    /**
     * Id of the user's follow record, taken from the add or query result and sent back when
     * unfollowing.
     */
    private long followId;
    private TextView tv_attention;

    public static CompanyDynamicDetailsFragment newInstance(Bundle bundle) {
        CompanyDynamicDetailsFragment fragment = new CompanyDynamicDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    /**
     * Left empty on purpose: views are built in initView, which initData calls only after
     * companyId is read, because both child fragments need that id.
     */
    @Override
    public void initViews() {

    }

    private void initView() {
        tabLayout = findView(R.id.tab);
        viewPager = findView(R.id.vp);
        fragments = new ArrayList<>();
        // Both child fragments get this one Bundle, which holds only the company id.
        Bundle bundle = new Bundle();
        bundle.putLong(ConantPalmer.ID, companyId);
        dynamicOneselfFragment = CompanyDynamicOneselfFragment.newInstance(bundle);
        dynamicRelevanceFragment = CompanyDynamicRelevanceFragment.newInstance(bundle);
        fragments.add(dynamicOneselfFragment);
        fragments.add(dynamicRelevanceFragment);
        List<CommonType> titleList = new ArrayList<>();
        titleList.add(new CommonType("自身动态", "0"));
        titleList.add(new CommonType("关联动态", "1"));
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), titleList, fragments);
        viewPager.setAdapter(adapter);
        // With a limit equal to the tab count (2), neither page is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(titleList.size());
        tabLayout.setViewPager(viewPager);
        iv_companyImg = findView(R.id.iv_companyImg);
        tv_companyName = findView(R.id.tv_companyName);
        tv_attention = findView(R.id.tv_attention);
        tv_attention.setOnClickListener(this);

    }


    @Override
    public void initData() {
        Bundle arguments = getArguments();
        UserBean userBean = ConantPalmer.getUserBean();
        if (arguments != null) {
            // When there are no arguments, companyId stays 0 and every request uses 0.
            companyId = getArguments().getLong(ConantPalmer.ID);
        }
        initView();
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", companyId);
        mPresenter.getCompanyDescription(map);

        List<String> focuson_id =new ArrayList<>();
        focuson_id.add(String.valueOf(companyId));
        // The same map is emptied and refilled so that company_id is not sent with the follow
        // query.
        map.clear();
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
        map.put("user_id",Integer.parseInt(userBean.getUserId()));
        map.put("itype","1");
        // The query sends focuson_id as a one-element list of strings, while the add request in
        // attention() sends it as a plain string.
        map.put("focuson_id",focuson_id);
        mPresenter.getFocusQue(map);

    }


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Until the description arrives, the follow button does nothing, since attention() needs
        // the company's name and image.
        if (company_info == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_attention:
                attention();
                break;
        }
    }

    @Override
    public void getCompanyDescription(BaseModel<CompanyDetailsBean> body) {
        CompanyDetailsBean result = body.getResult();
        // Setting this field is what turns on the follow button in onViewClick.
        this.company_info = result.getCompany_info();
        setCompanyImage(activity, company_info.getCompany_image(), company_info.getName(), iv_companyImg);
        tv_companyName.setText(company_info.getName());

    }


    //关注
    @Override
    public void getFocusAdd(BaseModel<FollowInputBean> body) {
        // A null result leaves both the label and followId unchanged.
        if (body.getResult()==null){
            return;
        }
        // intValue keeps only the low 32 bits of the id before it is widened back to long.
        followId = body.getResult().getId().intValue();
        tv_attention.setText("已关注");


    }

    //查询
    @Override
    public void getFocusQue(BaseModel<BaseListModel<FollowAddBean>> body) {
        if (body.getResult()==null){
            return;
        }
        // Only the first record is used; an empty or missing list leaves the label as it was.
        List<FollowAddBean> dataList = body.getResult().getDataList();
        if (ToolUtils.isList(dataList)) {
            followId = dataList.get(0).getId().intValue();
            tv_attention.setText("已关注");

        }
    }


    private void attention() {
        // The label "+关注" means not followed, so an add request is sent; any other text sends a
        // delete for followId.
        if (tv_attention.getText().toString().equals("+关注")) {
            Map<String, Object> map = new HashMap<>();
            UserBean userBean = ConantPalmer.getUserBean();
            map.put("user_id", Integer.parseInt(userBean.getUserId()));
            map.put("itype", "1");
            map.put("name", company_info.getName());
            map.put("focuson_id", String.valueOf(companyId));
            map.put("img", company_info.getCompany_image());
            map.put("flag", "0");
            mPresenter.getFocusAdd(map);

        } else {
            // The delete request takes its ids as a list; only the current followId is sent.
            List<Long> id = new ArrayList<>();
            id.add(followId);
            UserBean userBean = ConantPalmer.getUserBean();
            Map<String, Object> map = new HashMap<>();
            map.put("id",id);
            map.put("user_id",Integer.parseInt(userBean.getUserId()));
            mPresenter.getFocusDel(map);
        }
    }

    //添加
    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // Unlike the other callbacks, this one reads getData() rather than getResult().
        followId = body.getData().getId();
        tv_attention.setText("已关注");

    }

    //删除
    @Override
    public void qwdFollowDeleteFollow(BaseModel body) {
        tv_attention.setText("+关注");
    }

    //删除
    @Override
    public void getFocusDel(BaseModel body) {
        // Both delete callbacks reset the label to "+关注", which makes the next tap an add again.
        tv_attention.setText("+关注");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<Integer> event) {
        // Code 23 is posted by CompanyDynamicOneselfFragment with its statistics total; for
        // example, a total of 12 sets the title to "自身动态 12". The handler runs on the main thread,
        // so touching the view here is allowed.
        if (event.getCode() == 23) {
            tabLayout.getTitleView(0).setText("自身动态 " + event.getData());
        }
    }
}
