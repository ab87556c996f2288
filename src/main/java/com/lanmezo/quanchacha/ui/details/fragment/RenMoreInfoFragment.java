/*
 * Shows three fixed grids of entries for one person: basic information, legal status and
 * historical company information. initViews only reads the person id. The grids are built in
 * setPersonInfo, which must be called with the person's base info before screenShot has a view to
 * capture. Each grid gets its own InfoAdapter filled from a static DataUtils list, plus a click
 * listener that holds the person id and name and is handed its adapter back.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.adapter.InfoAdapter;
import com.lanmezo.quanchacha.ui.details.clickl.BaseInfoOnRenAdapterListener;
import com.lanmezo.quanchacha.ui.details.clickl.PersonnelHistoryInfoOnAdapterListener;
import com.lanmezo.quanchacha.utils.BitmapUtils;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;

public class RenMoreInfoFragment extends BaseMVPFragment {

    /*
     * 个人基本信息
     * 法驴状态信息
     * 历史公司信息
     * */
    private InfoAdapter infoAdapter;
    private InfoAdapter faLvAdapter;
    private InfoAdapter historyInfoAdapter;
    /**
     * The person id as a string from ConantPalmer.ID, or null without arguments; it is passed to
     * all three listeners.
     */
    private String id;

    private RecyclerView recycle_baseInfo;

    private RecyclerView recycle_faLv;
    private RecyclerView recycle_history_info;

    /**
     * Assigned only inside setPersonInfo.
     */
    private NestedScrollView scrollView;


    public static RenMoreInfoFragment newInstance(Bundle args) {
        RenMoreInfoFragment fragment = new RenMoreInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ren_moreinfo;
    }

    @Override
    public void initViews() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString(ConantPalmer.ID);
        }


    }

    /**
     * Nothing is requested here; content arrives only through setPersonInfo.
     */
    @Override
    public void initData() {
    }

    public void setPersonInfo(PersonnelBaseInfoBean body) {

        // Every call looks the views up again and replaces all three adapters and listeners, so a
        // second call rebuilds the grids from scratch.
        scrollView = findView(R.id.scrollView);
        recycle_baseInfo = findView(R.id.recycle_baseInfo);
        // Four columns per row. The entries come from the same static list whatever body holds;
        // only the listeners use body, and only its name.
        recycle_baseInfo.setLayoutManager(new GridLayoutManager(activity, 4));
        infoAdapter = new InfoAdapter(activity);
        recycle_baseInfo.setAdapter(infoAdapter);
        infoAdapter.setData(DataUtils.getRenDetailsBaseInfoList());


        // 法驴状态
        recycle_faLv = findView(R.id.recycle_faLv);
        recycle_faLv.setLayoutManager(new GridLayoutManager(activity, 4));
        faLvAdapter = new InfoAdapter(activity);
        recycle_faLv.setAdapter(faLvAdapter);
        faLvAdapter.setData(DataUtils.getRenDetailsFaInfoList());

        // 历史公司信息
        recycle_history_info = findView(R.id.recycle_history_info);
        recycle_history_info.setLayoutManager(new GridLayoutManager(activity, 4));
        historyInfoAdapter = new InfoAdapter(activity);
        recycle_history_info.setAdapter(historyInfoAdapter);
        historyInfoAdapter.setData(DataUtils.getRenDetailsLSGSXXInfoList());

        // Basic info and legal status use the same listener class, but each grid gets its own
        // instance bound to its own adapter. History entries use
        // PersonnelHistoryInfoOnAdapterListener.
        BaseInfoOnRenAdapterListener baseInfoListener = new BaseInfoOnRenAdapterListener(activity, id, body.getName());
        infoAdapter.setIClickListener(baseInfoListener);
        baseInfoListener.setAdapter(infoAdapter);

        // 法驴状态统一
        BaseInfoOnRenAdapterListener legalStatusListener = new BaseInfoOnRenAdapterListener(activity, id, body.getName());
        faLvAdapter.setIClickListener(legalStatusListener);
        legalStatusListener.setAdapter(faLvAdapter);

        PersonnelHistoryInfoOnAdapterListener historyInfoListener = new PersonnelHistoryInfoOnAdapterListener(activity, id, body.getName());
        historyInfoAdapter.setIClickListener(historyInfoListener);
        historyInfoListener.setAdapter(historyInfoAdapter);
    }

    public Bitmap screenShot() {
        // 获取长图
        return BitmapUtils.getBitmapByView(scrollView);
    }
}
