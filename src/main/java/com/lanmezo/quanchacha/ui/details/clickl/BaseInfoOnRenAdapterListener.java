/*
 * Routes a tap on an entry of a person's info list to the screen for that entry. The click handler
 * gets the tapped CommonType from the InfoAdapter by position and switches on its display name.
 * Some labels start an in-app activity with the person's id as an extra. Others hand off through
 * UniAppConfig, keyed by either the id or the name. The adapter must be set through setAdapter
 * before the first click, and the id and name are fixed by the constructor for the listener's
 * lifetime.
 */
package com.lanmezo.quanchacha.ui.details.clickl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.activity.EducationActivity;
import com.lanmezo.quanchacha.ui.details.activity.OnTheListActivity;
import com.lanmezo.quanchacha.ui.details.activity.PersonEncyclopediaActivity;
import com.lanmezo.quanchacha.ui.details.activity.RenAffiliatedEnterpriseActivity;
import com.lanmezo.quanchacha.ui.details.activity.RenOfficeListActivity;
import com.lanmezo.quanchacha.ui.details.activity.RenPartnerActivity;
import com.lanmezo.quanchacha.ui.details.adapter.InfoAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.UniAppConfig;

/**
 * Opens the page belonging to a tapped entry of a person's info list.
 */
public class BaseInfoOnRenAdapterListener extends OnAdapterClickListenerImpl {
    /**
     * Context used to start every target screen, whether through an Intent or through
     * UniAppConfig.
     */
    private Activity activity;
    /**
     * Source of the tapped item; it stays null until setAdapter is called, so a click before that
     * throws a NullPointerException at getChoseData.
     */
    private InfoAdapter adapter;
    /**
     * Person identifier, sent as the ConantPalmer.ID String extra and as the key for the id-based
     * UniAppConfig launches.
     */
    private String id;
    /**
     * Person name, used only by the name-based UniAppConfig.startAppName launches.
     */
    private String name;

    public BaseInfoOnRenAdapterListener(Activity activity, String id, String name) {
        this.activity = activity;
        this.id = id;
        this.name = name;
    }

    /**
     * Supplies the adapter whose items this listener resolves; call it after construction and
     * before the list can be tapped.
     */
    public void setAdapter(final InfoAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onItemClickListener(View itemView, int position) {
        // Looks the item up by the clicked position; the label returned by getName decides the
        // target below.
        CommonType bean = adapter.getChoseData(position);
        // Java's string switch compares with equals, so a label must match a case exactly. An
        // unmatched label does nothing, and a null name throws a NullPointerException.
        switch (bean.getName()) {
            // The first three labels share RenAffiliatedEnterpriseActivity and differ only in the
            // TYPE extra: 法定代表人 sends 0, 对外投资 sends 1 and 在外任职 sends 2. That number is the only
            // thing that tells these three launches apart.
            case "法定代表人":
                activity.startActivity(new Intent(activity, RenAffiliatedEnterpriseActivity.class).putExtra(ConantPalmer.TYPE, 0).putExtra(ConantPalmer.ID, id));
                break;
            case "对外投资":
                activity.startActivity(new Intent(activity, RenAffiliatedEnterpriseActivity.class).putExtra(ConantPalmer.TYPE, 1).putExtra(ConantPalmer.ID, id));
                break;
            case "在外任职":
                activity.startActivity(new Intent(activity, RenAffiliatedEnterpriseActivity.class).putExtra(ConantPalmer.TYPE, 2).putExtra(ConantPalmer.ID, id));
                break;
            case "合作伙伴":
                activity.startActivity(new Intent(activity, RenPartnerActivity.class).putExtra(ConantPalmer.ID, id));
                break;
            case "教育经历":
                activity.startActivity(new Intent(activity, EducationActivity.class).putExtra(ConantPalmer.ID, id));
                break;
            case "任职履历":
                activity.startActivity(new Intent(activity, RenOfficeListActivity.class).putExtra(ConantPalmer.ID, id));
                break;
            case "数据分析":
                break;
            case "人物百科":
                activity.startActivity(new Intent(activity, PersonEncyclopediaActivity.class).putExtra(ConantPalmer.ID, id));
                break;
            case "新闻舆情":
                break;
            case "上榜榜单":
                activity.startActivity(new Intent(activity, OnTheListActivity.class).putExtra(ConantPalmer.ID, id));
                break;
            case "财产线索":
                activity.startActivity(new Intent(activity, CompanyDetailsActivity.class));
                break;
            case "司法案件":
                // 司法案件 is the only UniAppConfig launch here that passes neither the id nor the
                // name.
                UniAppConfig.startApp(activity, UniAppConfig.JUDICIAL_CASE);
                break;
            case "失信信息":
                // Each id-based launch here ends with 0, 1, the reverse of the 1, 0 that the
                // company history listener passes for the same targets.
                UniAppConfig.startAppId(activity, UniAppConfig.BREAK_INFO, id, 0, 1);
                break;
            case "被执行人":
                UniAppConfig.startAppId(activity, UniAppConfig.EXECUTOR, id, 0, 1);
                break;
            case "终本案件":
                UniAppConfig.startAppId(activity, UniAppConfig.END_CASE, id, 0, 1);
                break;
            case "立案信息":
                // From here on, the launches are keyed on the person's name rather than the id,
                // with the same trailing 0, 1.
                UniAppConfig.startAppName(activity, UniAppConfig.FILE_INFORMATION, name, 0, 1);
                break;
            case "裁决文书":
                UniAppConfig.startAppName(activity, UniAppConfig.RULING_CLERICAL, name, 0, 1);
                break;
            case "限制高消费":
                UniAppConfig.startAppName(activity, UniAppConfig.LIMITED_CONSUMPTION, name, 0, 1);
                break;
            case "诉前调解":
                UniAppConfig.startAppName(activity, UniAppConfig.PRE_MED_PAGE, name, 0, 1);
                break;
            case "开庭公告":
                UniAppConfig.startAppName(activity, UniAppConfig.HEARING_ANNOUNCEMENT, name, 0, 1);
                break;
            case "法院公告":
                UniAppConfig.startAppName(activity, UniAppConfig.COURT_ANNOUNCEMENT, name, 0, 1);
                break;
            case "送达公告":
                UniAppConfig.startAppName(activity, UniAppConfig.DELIVERY_NOTICE, name, 0, 1);
                break;
            case "股权出质":
                UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_PLEDGE, name, 0, 1);
                break;
            case "股权质押":
                UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_PLEDGE_TWO, name, 0, 1);
                break;
            case "股权冻结":
                UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_FREEZE, name, 0, 1);
                break;
            case "询价评估":
                UniAppConfig.startAppName(activity, UniAppConfig.INQUIRY_ASSESS, name, 0, 1);
                break;
            case "行政处罚":
                UniAppConfig.startAppName(activity, UniAppConfig.ADMINISTRATIVE_PENALTY, name, 0, 1);
                break;
            case "税收违法":
                UniAppConfig.startAppName(activity, UniAppConfig.TAX_ILLEGAL, name, 0, 1);
                break;
            case "违规处理":
                UniAppConfig.startAppName(activity, UniAppConfig.VIOLATION_HAND, name, 0, 1);
                break;
            case "企业控制":
                break;
            case "间接持股":
                break;
            case "所属集团":
                break;
        }
    }
}
