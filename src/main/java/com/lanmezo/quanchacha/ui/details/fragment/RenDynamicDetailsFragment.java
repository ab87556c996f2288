/*
 * Shows a person's picture and name, a follow button and two tabbed pages of that person's
 * dynamics. initData reads the person id from the arguments and builds the pager. It then asks the
 * presenter for the person's base info and for whether the current user already follows the
 * person; the answers come back through getHumanBase and getFocusQue. The button's text doubles as
 * its state: attention() adds a follow when the text reads "+关注" and otherwise deletes the record
 * held in followId, which the add and query callbacks fill. The self-dynamics child posts event 23
 * with its total, and handleEvent writes that total into the first tab's title.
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
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowAddBean;
import com.lanmezo.quanchacha.bean.user.FollowInputBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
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
 * 相关人员动态
 */
public class RenDynamicDetailsFragment extends BaseMVPFragment {

    /**
     * Read from the arguments under ConantPalmer.ID in initData and passed to both children under
     * ConantPalmer.IDS.
     */
    private String personnelId;
    private List<Fragment> fragments;
    private RenDynamicOneselfFragment dynamicOneselfFragment;
    private RenDynamicRelevanceFragment dynamicRelevanceFragment;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PhotoImageView iv_companyImg;
    private TextView tv_companyName;
    private TextView tv_attention;
    private PersonnelBaseInfoBean personnel_info;
    /**
     * Id of the current user's follow record for this person, sent back in the delete request.
     * getFocusAdd, getFocusQue or qwdFollowSaveFollow sets it; it stays 0 until one of them runs.
     */
    private long followId;
    /**
     * Must run after initData has read personnelId, because the bundle built here copies the id
     * into both children. Tab titles pair with fragments by position, so tab 0 is the self page
     * that handleEvent relabels.
     */
    private void initView() {
        tabLayout = findView(R.id.tab);
        viewPager = findView(R.id.vp);
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString(ConantPalmer.IDS, personnelId);
        dynamicOneselfFragment = RenDynamicOneselfFragment.newInstance(bundle);
        dynamicRelevanceFragment = RenDynamicRelevanceFragment.newInstance(bundle);
        fragments.add(dynamicOneselfFragment);
        fragments.add(dynamicRelevanceFragment);
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("自身动态", "0"));
        tabList.add(new CommonType("关联动态", "1"));
        // With the offscreen limit set to the tab count of 2, both children are created up front.
        // The self page therefore loads its statistics and posts its total without being opened.
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), tabList, fragments);
        //给ViewPager设置适配器
        viewPager.setAdapter(homePagerAdapter);
        //limit也就是要显示的页数   *注意对应fragment会被预加载*
        viewPager.setOffscreenPageLimit(tabList.size());
        //将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setViewPager(viewPager);

        iv_companyImg = findView(R.id.iv_companyImg);
        tv_companyName = findView(R.id.tv_companyName);
        tv_attention = findView(R.id.tv_attention);
        // Clicks go through onViewClick, which ignores them until base info has arrived.
        tv_attention.setOnClickListener(this);
    }

    public static RenDynamicDetailsFragment newInstance(Bundle bundle) {
        RenDynamicDetailsFragment fragment = new RenDynamicDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            personnelId = getArguments().getString(ConantPalmer.ID);
        }
        initView();
        // The same map is reused below, so the focus query also carries "id" along with user_id,
        // itype and a one-element focuson_id list.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", personnelId);
        mPresenter.getHumanBase(requestParams);

        List<String> focusIdList = new ArrayList<>();
        focusIdList.add(personnelId);
        UserBean userBean = ConantPalmer.getUserBean();
        // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
        // integer.
        requestParams.put("user_id", Integer.parseInt(userBean.getUserId()));
        requestParams.put("itype", "2");
        requestParams.put("focuson_id", focusIdList);
        mPresenter.getFocusQue(requestParams);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // attention() reads the person's name and image, so clicks are dropped until getHumanBase
        // has stored a non-null result.
        if (personnel_info == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_attention:
                attention();
                break;
        }
    }

    @Override
    public void getHumanBase(BaseModel<PersonnelBaseInfoBean> baseModel) {
        // Stored even when null, which keeps the follow button inert.
        personnel_info = baseModel.getResult();
        if (personnel_info == null) {
            return;
        }
        setPersonImages(activity, personnel_info.getImage(), personnel_info.getName(), iv_companyImg);
        tv_companyName.setText(personnel_info.getName());
    }

    @Override
    public void getFocusAdd(BaseModel<FollowInputBean> baseModel) {
        if (baseModel.getResult() == null) return;
        // A successful add keeps the new record's id so that the next click can delete it.
        followId = baseModel.getResult().getId().intValue();
        tv_attention.setText("已关注");
    }

    @Override
    public void getFocusQue(BaseModel<BaseListModel<FollowAddBean>> baseModel) {
        if (baseModel.getResult() == null) return;
        List<FollowAddBean> dataList = baseModel.getResult().getDataList();
        // A missing or empty list means no follow exists, and the label keeps its current text.
        // Otherwise the first record's id is kept for a later delete.
        if (ToolUtils.isList(dataList)) {
            followId = dataList.get(0).getId().intValue();
            tv_attention.setText("已关注");
        }
    }

    private void attention() {
        // Compares against the exact label. Any other text, such as "已关注", takes the delete
        // branch.
        if (tv_attention.getText().toString().equals("+关注")) {
            Map<String, Object> requestParams = new HashMap<>();
            UserBean userBean = ConantPalmer.getUserBean();
            requestParams.put("user_id", Integer.parseInt(userBean.getUserId()));
            requestParams.put("itype", "2");
            requestParams.put("name", personnel_info.getName());
            // Here focuson_id is the plain id, while the query in initData sends it as a list.
            requestParams.put("focuson_id", personnelId);
            requestParams.put("img", personnel_info.getImage());
            requestParams.put("flag", "0");
            mPresenter.getFocusAdd(requestParams);
        } else {
            // Delete takes a list of follow ids; only the single id in followId is sent.
            List<Long> followIdList = new ArrayList<>();
            followIdList.add(followId);
            UserBean userBean = ConantPalmer.getUserBean();
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("id", followIdList);
            requestParams.put("user_id", Integer.parseInt(userBean.getUserId()));
            mPresenter.getFocusDel(requestParams);
        }
    }

    /**
     * 关注接口
     * @param collectBeanBaseModel
     */
    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> collectBeanBaseModel) {
        // Reads the saved record's id through getData rather than getResult.
        followId = collectBeanBaseModel.getData().getId();
        tv_attention.setText("已关注");
    }
    /**
     * 取消关注接口
     * @param baseModel
     */
    @Override
    public void qwdFollowDeleteFollow(BaseModel baseModel) {

        tv_attention.setText("+关注");
    }
    @Override
    public void getFocusDel(BaseModel baseModel) {
        // Resetting the label means the next click adds a follow again.
        tv_attention.setText("+关注");
    }

    /**
     * Runs on the main thread because it updates a tab view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<Integer> event) {
        // Only code 23 is handled. For example, data 15 retitles the first tab "自身动态 15".
        if (event.getCode() == 23) {
            tabLayout.getTitleView(0).setText("自身动态 " + String.valueOf(event.getData()));
        }
    }
}
