/*
 * Routes a tap on an entry of a company's history info list to the matching screen. The click
 * handler gets the tapped CommonType from the InfoAdapter and switches on its name. It either
 * starts one of three history activities with the company id as an extra, or hands off through
 * UniAppConfig keyed by the company id or the company name. Both setAdapter and setCompanyInfo
 * must run before the first click. Otherwise the adapter is null, or the id is still 0 and the
 * name still null.
 */
package com.lanmezo.quanchacha.ui.details.clickl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.activity.HistoryBusinessInformationActivity;
import com.lanmezo.quanchacha.ui.details.activity.HistoryPersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.details.activity.InvestmentsAbroadActivity;
import com.lanmezo.quanchacha.ui.details.adapter.InfoAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

/**
 * Opens the page belonging to a tapped entry of a company's history info list.
 */
public class CompanyHistoryInfoOnAdapterListener extends OnAdapterClickListenerImpl {
    /**
     * Final, unlike the other fields: the launching context is fixed at construction.
     */
    private final Activity activity;
    private InfoAdapter adapter;
    /**
     * Stored as a long, so it is 0 until setCompanyInfo runs. Both the activity extras and the
     * id-based launches send this value.
     */
    private long companyId;
    /**
     * Used only by the name-based startAppName launches.
     */
    private String companyName;

    public CompanyHistoryInfoOnAdapterListener(Activity activity) {
        this.activity = activity;
    }

    public void setAdapter(final InfoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Copies the id and name out of the bean rather than keeping the bean. The id goes through
     * ToolUtils.getLongValue so it can be sent as a long. A null bean throws here, and calling
     * this again replaces both values for later clicks.
     */
    public void setCompanyInfo(final CompanyBean companyInfo) {
        companyId = ToolUtils.getLongValue(companyInfo.getId());
        companyName = companyInfo.getName();
    }

    @Override
    public void onItemClickListener(View itemView, int position) {
        // A null adapter, or a null name in the returned item, throws a NullPointerException in
        // these two lines; a label with no case is ignored.
        CommonType bean = adapter.getChoseData(position);
        switch (bean.getName()) {
            case "工商信息":
                // putExtra receives a long here, so a receiver must read ConantPalmer.ID with the
                // long getter. The person listener, by contrast, puts a String under the same key.
                activity.startActivity(new Intent(activity, HistoryBusinessInformationActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "法定代表人":
                activity.startActivity(new Intent(activity, HistoryPersonnelDetailsActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "对外投资":
                activity.startActivity(new Intent(activity, InvestmentsAbroadActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;

            case "历史股东":

                break;
            case "股东镜像":

                break;
            case "股东高管":

                break;
            case "经营异常":
                // Uses a shorter startAppId overload with a single trailing 1, unlike the other id
                // launches, which pass 1, 0.
                UniAppConfig.startAppId(activity, UniAppConfig.ABNORMAL_OPERATION, companyId, 1);
                break;
            case "失信信息":
                // The trailing 1, 0 is the reverse of the person listener's 0, 1 for the same
                // targets.
                UniAppConfig.startAppId(activity, UniAppConfig.BREAK_INFO, companyId, 1, 0);
                break;
            case "被执行人":
                UniAppConfig.startAppId(activity, UniAppConfig.EXECUTOR, companyId, 1, 0);
                break;
            case "终本案件":
                UniAppConfig.startAppId(activity, UniAppConfig.END_CASE, companyId, 1, 0);
                break;
            case "限制高消费":
                UniAppConfig.startAppName(activity, UniAppConfig.LIMITED_CONSUMPTION, companyName, 1, 0);
                break;
            case "破产重整":
                UniAppConfig.startAppName(activity, UniAppConfig.RALLY, companyName, 1, 0);
                break;
            case "法院公告":
                UniAppConfig.startAppName(activity, UniAppConfig.COURT_ANNOUNCEMENT, companyName, 1, 0);
                break;
            case "送达公告":
                UniAppConfig.startAppName(activity, UniAppConfig.DELIVERY_NOTICE, companyName, 1, 0);
                break;
            case "裁决文书":
                UniAppConfig.startAppName(activity, UniAppConfig.RULING_CLERICAL, companyName, 1, 0);
                break;
            case "行政处罚":
                // The key is chosen per target. 行政处罚 and 股权出质 go by company id here, while the
                // person listener sends the name for both.
                UniAppConfig.startAppId(activity, UniAppConfig.ADMINISTRATIVE_PENALTY, companyId, 1, 0);
                break;
            case "动产抵押":
                UniAppConfig.startAppId(activity, UniAppConfig.CHATTEL_MORTGAGE, companyId, 1, 0);
                break;
            case "土地抵押":
                UniAppConfig.startAppId(activity, UniAppConfig.LAND_MORTGAGE, companyId, 1, 0);
                break;
            case "开庭公告":
                UniAppConfig.startAppName(activity, UniAppConfig.HEARING_ANNOUNCEMENT, companyName, 1, 0);
                break;
            case "行政许可":
                UniAppConfig.startAppName(activity, UniAppConfig.ADMINISTRATIVE_LICENSING, companyName, 1, 0);
                break;
            case "股权出质":
                UniAppConfig.startAppId(activity, UniAppConfig.EQUITY_PLEDGE, companyId, 1, 0);
                break;
            case "股权冻结":
                UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_FREEZE, companyName, 1, 0);
                break;
            case "历史知产出质":
                UniAppConfig.startAppId(activity, UniAppConfig.HISTORY_PROPERTY_PLEDGE, companyId, 1, 0);
                break;
        }
    }
}
