/*
 * Opens a detail page for whichever item is tapped in an InfoAdapter list, choosing the
 * UniAppConfig target from the item's label. The constructor fixes the activity, id and name, and
 * setAdapter must be called before the first tap because onItemClickListener reads the tapped item
 * from that adapter. Eight labels pass the stored name and three pass the stored id.
 */
package com.lanmezo.quanchacha.ui.details.clickl;

import android.app.Activity;
import android.view.View;

import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.adapter.InfoAdapter;
import com.lanmezo.quanchacha.utils.UniAppConfig;

public class PersonnelHistoryInfoOnAdapterListener extends OnAdapterClickListenerImpl {
    private Activity activity;
    private String id;
    private String name;
    private InfoAdapter adapter;

    /**
     * The adapter is not taken here; it is attached later through setAdapter.
     */
    public PersonnelHistoryInfoOnAdapterListener(Activity activity,String id,String name) {
            this.activity = activity;
            this.id = id;
            this.name = name;
    }

    public void setAdapter(InfoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Looks up the tapped item by position and switches on its exact label text. A label that
     * matches no case does nothing. Every launch passes the same two trailing values, 1 and 1.
     */
    @Override
    public void onItemClickListener(View child, int position) {
        CommonType choseData = adapter.getChoseData(position);
        switch (choseData.getName()) {
            case "限制高消费":
                UniAppConfig.startAppName(activity, UniAppConfig.LIMITED_CONSUMPTION,  name,1,1);
                break;
            // These three cases look the record up by id instead of by name.
            case "失信信息":
                UniAppConfig.startAppId(activity, UniAppConfig.BREAK_INFO, id,1,1);
                break;
            case "被执行人":
                UniAppConfig.startAppId(activity, UniAppConfig.EXECUTOR, id,1,1);
                break;
            case "终本案件":
                UniAppConfig.startAppId(activity, UniAppConfig.END_CASE, id,1,1);
                break;
            case "股权出质":
                UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_PLEDGE, name,1,1);
                break;
            case "股权冻结":
                UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_FREEZE, name,1,1);
                break;
            case "裁决文书":
                UniAppConfig.startAppName(activity, UniAppConfig.RULING_CLERICAL,  name,1,1);
                break;
            case "立案信息":
                UniAppConfig.startAppName(activity, UniAppConfig.FILE_INFORMATION,  name,1,1);
                break;
            case "法院公告":
                UniAppConfig.startAppName(activity, UniAppConfig.COURT_ANNOUNCEMENT,  name,1,1);
                break;
            case "送达公告":
                UniAppConfig.startAppName(activity, UniAppConfig.DELIVERY_NOTICE,  name,1,1);
                break;
            case "开庭公告":
                UniAppConfig.startAppName(activity, UniAppConfig.HEARING_ANNOUNCEMENT,  name,1,1);
                break;
        }
    }
}
