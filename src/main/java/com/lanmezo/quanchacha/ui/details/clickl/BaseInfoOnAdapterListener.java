/*
 * Turns taps on a company detail page's info grid into navigation for the company currently shown.
 * The host must call setAdapter and setCompanyInfo before the first tap: onItemClickListener reads
 * the tapped entry's label from the adapter and uses the cached company id or name to pick a
 * destination. Some labels open a native activity with the id as an extra, many hand off to
 * UniAppConfig launch helpers, and the legal-representative entry first looks up a person id over
 * the network. The nearby-companies entry builds a NavigationBean from the company's stored
 * coordinates.
 */
package com.lanmezo.quanchacha.ui.details.clickl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HumanPidBean;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.http.HttpUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.details.activity.AnnalsActivity;
import com.lanmezo.quanchacha.ui.details.activity.BranchActivity;
import com.lanmezo.quanchacha.ui.details.activity.BusinessInfoActivity;
import com.lanmezo.quanchacha.ui.details.activity.ControlEnterpriseActivity;
import com.lanmezo.quanchacha.ui.details.activity.HistoricalAlterationActivity;
import com.lanmezo.quanchacha.ui.details.activity.InvestmentsAbroadActivity;
import com.lanmezo.quanchacha.ui.details.activity.JudicialSaleListActivity;
import com.lanmezo.quanchacha.ui.details.activity.KeyPersonnelActivity;
import com.lanmezo.quanchacha.ui.details.activity.ShareholderInfoActivity;
import com.lanmezo.quanchacha.ui.details.adapter.InfoAdapter;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseInfoOnAdapterListener extends OnAdapterClickListenerImpl {
    /**
     * Used both to start every destination and, from the network callback, to open the personnel
     * page.
     */
    private final Activity activity;
    /**
     * Must be set before any tap, because onItemClickListener dereferences it without a null
     * check.
     */
    private InfoAdapter adapter;
    /**
     * Kept whole because two entries need more than the id and name: the legal representative's
     * name, and the coordinates and registered address.
     */
    private CompanyBean companyInfo;
    /**
     * Derived once in setCompanyInfo and reused for every tap, so a later change to the bean is
     * not seen until setCompanyInfo is called again.
     */
    private long companyId;
    private String companyName;

    public BaseInfoOnAdapterListener(Activity activity) {
        this.activity = activity;
    }

    public void setCompanyInfo(CompanyBean companyInfo) {
        this.companyInfo = companyInfo;
        // A null companyInfo throws here, so this setter only accepts a loaded company.
        companyName = companyInfo.getName();
        // The bean's id is converted through ToolUtils.getLongValue, and the result is what every
        // id-based destination receives.
        companyId = ToolUtils.getLongValue(companyInfo.getId());

    }

    public void setAdapter(InfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClickListener(View v, int position) {
        // The entry's display label, not its position, decides the destination, so reordering the
        // adapter's list keeps each entry's routing.
        CommonType data = adapter.getChoseData(position);
        // Java throws NullPointerException when switching on a null String. A label that matches
        // no case falls through and nothing happens.
        switch (data.getName()) {
            case "工商信息":
                activity.startActivity(new Intent(activity, BusinessInfoActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "主要股东":
                activity.startActivity(new Intent(activity, ShareholderInfoActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "法定代表人":
                // Unlike the other entries, this one goes through an asynchronous lookup, so the
                // personnel page opens only after the request returns.
                goToPersonnel(companyId, companyInfo.getLegal_person_name());
                break;
            case "主要人员":
                activity.startActivity(new Intent(activity, KeyPersonnelActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "对外投资":
                activity.startActivity(new Intent(activity, InvestmentsAbroadActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "历史变更":
                activity.startActivity(new Intent(activity, HistoricalAlterationActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "企业年报":
                activity.startActivity(new Intent(activity, AnnalsActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "企业控制":
                // The only native destination that also receives the company name, under
                // ConantPalmer.DATA next to the id.
                activity.startActivity(new Intent(activity, ControlEnterpriseActivity.class)
                        .putExtra(ConantPalmer.ID, companyId)
                        .putExtra(ConantPalmer.DATA, companyName));
                break;
            case "分支机构":
                activity.startActivity(new Intent(activity, BranchActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "司法案件":
                // Launched with only the page constant, passing neither the company id nor its
                // name.
                UniAppConfig.startApp(activity, UniAppConfig.JUDICIAL_CASE);
                break;
            case "失信信息":
                // The startAppId and startAppName helpers come in overloads taking zero, one or
                // two trailing ints. Each case keeps the exact argument count it uses here, and
                // changing it selects a different overload.
                UniAppConfig.startAppId(activity, UniAppConfig.BREAK_INFO, companyId, 0, 0);
                break;
            case "被执行人":
                UniAppConfig.startAppId(activity, UniAppConfig.EXECUTOR, companyId, 0, 0);
                break;
            case "终本案件":
                UniAppConfig.startAppId(activity, UniAppConfig.END_CASE, companyId, 0, 0);
                break;
            case "裁决文书":
                UniAppConfig.startAppName(activity, UniAppConfig.RULING_CLERICAL, companyName, 0, 0);
                break;
            case "限制高消费":
                UniAppConfig.startAppName(activity, UniAppConfig.LIMITED_CONSUMPTION, companyName, 0, 0);
                break;
            case "破产重整":
                UniAppConfig.startAppName(activity, UniAppConfig.RALLY, companyName, 0, 0);
                break;
            case "开庭公告":
                UniAppConfig.startAppName(activity, UniAppConfig.HEARING_ANNOUNCEMENT, companyName, 0, 0);
                break;
            case "立案信息":
                UniAppConfig.startAppName(activity, UniAppConfig.FILE_INFORMATION, companyName, 0, 0);
                break;
            case "法院公告":
                UniAppConfig.startAppName(activity, UniAppConfig.COURT_ANNOUNCEMENT, companyName, 0, 0);
                break;
            case "送达公告":
                UniAppConfig.startAppName(activity, UniAppConfig.DELIVERY_NOTICE, companyName, 0, 0);
                break;
            case "询价评估":
                UniAppConfig.startAppName(activity, UniAppConfig.INQUIRY_ASSESS, companyName, 0, 0);
                break;
            case "司法拍卖":
                // Goes to a native list screen by id, while the other court-related entries around
                // it go through the UniAppConfig name-based launcher.
                activity.startActivity(new Intent(activity, JudicialSaleListActivity.class)
                        .putExtra(ConantPalmer.ID, companyId));
                break;
            case "股权冻结":
                UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_FREEZE, companyName, 0, 0);
                break;
            case "行政处罚":
                UniAppConfig.startAppId(activity, UniAppConfig.ADMINISTRATIVE_PENALTY, companyId, 0);
                break;
            case "经营异常":
                UniAppConfig.startAppId(activity, UniAppConfig.ABNORMAL_OPERATION, companyId, 0);
                break;
            case "严重违法":
                UniAppConfig.startAppId(activity, UniAppConfig.SERIOUSLY_VIOLATE, companyId);
                break;
            case "欠税公告":
                UniAppConfig.startAppName(activity, UniAppConfig.OWING_TAXES, companyName);
                break;
            case "税收违法":
                UniAppConfig.startAppName(activity, UniAppConfig.TAX_ILLEGAL, companyName, 0, 0);
                break;
            case "动产抵押":
                UniAppConfig.startAppId(activity, UniAppConfig.CHATTEL_MORTGAGE, companyId, 0);
                break;
            case "土地抵押":
                UniAppConfig.startAppId(activity, UniAppConfig.LAND_MORTGAGE, companyId, 0);
                break;
            case "股权出质":
                UniAppConfig.startAppId(activity, UniAppConfig.EQUITY_PLEDGE, companyId, 0);
                break;
            case "清算信息":
                UniAppConfig.startAppId(activity, UniAppConfig.ACCOUNTING_INFO, companyId);
                break;
            case "知识产权出质":
                UniAppConfig.startAppId(activity, UniAppConfig.PROPERTY_PLEDGE, companyId);
                break;
            case "专利":
                // Entries using startAppNameAndID pass both identifiers, name first and id second.
                UniAppConfig.startAppNameAndID(activity, UniAppConfig.PATENT, companyName, companyId);
                break;
            case "商标":
                UniAppConfig.startAppNameAndID(activity, UniAppConfig.BRAND, companyName, companyId);
                break;
            case "著作权":
                UniAppConfig.startAppName(activity, UniAppConfig.COPYRIGHT, companyName);
                break;
            case "注册网站":
                UniAppConfig.startAppId(activity, UniAppConfig.REGISTER_WEBSITE, companyId);
                break;
            case "微信/微博":
                UniAppConfig.startAppId(activity, UniAppConfig.WECHAT_MICROBLOG, companyId);
                break;
            case "进出口信用":
                UniAppConfig.startAppId(activity, UniAppConfig.IMPORT_EXPORT, companyId);
                break;
            case "行政许可":
                UniAppConfig.startAppNameAndID(activity, UniAppConfig.ADMINISTRATIVE_LICENSING, companyName, companyId);
                break;
            case "税务信用":
                UniAppConfig.startAppNameAndID(activity, UniAppConfig.TAX_CREDIT, companyName, companyId);
                break;
            case "债券信息":
                UniAppConfig.startAppNameAndID(activity, UniAppConfig.BOND_CREDIT, companyName, companyId);
                break;
            case "抽查检查":
                UniAppConfig.startAppId(activity, UniAppConfig.SPOT_CHECK, companyId);
                break;
            case "附近企业":
                // The coordinates are stored as text, and an empty or null value for either one
                // stops navigation with a toast before any parsing.
                if (TextUtils.isEmpty(companyInfo.getLat()) || TextUtils.isEmpty(companyInfo.getLon())) {
                    ToastUtils.show("当前企业没有位置信息");
                    return;
                }
                NavigationBean navigationBean = new NavigationBean();
                navigationBean.setAddress(companyInfo.getReg_location());
                navigationBean.setCompany_name(companyInfo.getName());
                // parseDouble turns text such as "31.23" into 31.23. Text that is not numeric
                // throws NumberFormatException, which this method does not catch.
                navigationBean.setLat(Double.parseDouble(companyInfo.getLat()));
                navigationBean.setLon(Double.parseDouble(companyInfo.getLon()));
                // The bean travels as an Intent extra under ConantPalmer.DATA, so NavigationBean
                // must be a type putExtra accepts.
                activity.startActivity(new Intent(activity, NearbyCompanyActivity.class)
                        .putExtra(ConantPalmer.DATA, navigationBean));
                break;
        }
    }

    /**
     * Asks the server for a person id that matches this company id and person name, then opens
     * that person's detail page.
     */
    private void goToPersonnel(long company_id, String human_name) {
        // The keys company_id and human_name are the request's parameter names, so the server must
        // recognize them exactly.
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("human_name", human_name);
        // enqueue runs the request in the background. On Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so starting an activity and showing a toast from them is
        // allowed.
        HttpUtils.getIntence().create().getHumanPid(map).enqueue(new Callback<BaseModel<HumanPidBean>>() {
            @Override
            public void onResponse(Call<BaseModel<HumanPidBean>> call, Response<BaseModel<HumanPidBean>> response) {
                BaseModel<HumanPidBean> body = response.body();
                // an unsuccessful HTTP response carries no body
                if (body == null) {
                    return;
                }
                // A body without a result ends silently, the same as a missing body. Only a
                // present result with an empty id shows a message.
                HumanPidBean result = body.getResult();
                if (result != null) {
                    String human_pid = result.getHuman_pid();
                    // Only a non-empty person id leads to the detail page. A result whose id is
                    // null or "" shows the no-detail-page toast instead.
                    if (!TextUtils.isEmpty(human_pid)) {
                        PersonnelDetailsActivity.startDetailsActivity(activity, human_pid);
                    } else {
                        ToastUtils.show("该人员暂时没有人员详情页");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel<HumanPidBean>> call, Throwable t) {
                // Reached when the request could not complete, for example with no connection. The
                // user gets a retry-later toast and no navigation happens.
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }


}
