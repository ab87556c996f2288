/*
 * Turns taps on a company detail page's list of data sections into navigation. Each row from
 * AdapterOldinfo carries a key string and a doc count. onItemClickListener switches on the key
 * and, when the count is above zero, does one of two things: it starts a native Activity with the
 * company id (and sometimes the name), or it hands the id, the name or both to a UniAppConfig
 * launcher. The legal-representative row first asks the server for a person id through
 * goToPersonnel and opens the personnel page only if one comes back. The company fields and the
 * adapter are shared state set through setCompanyInfo and setAdapter, and both must be set before
 * the first tap.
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
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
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
import com.lanmezo.quanchacha.ui.details.adapter.AdapterOldinfo;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the host Activity and cached company values, so most branches use the stored id and name.
 * Only the legal-person and nearby-company branches read the bean itself.
 */
public class AdapterListenerOldinfo extends OnAdapterClickListenerImpl {
    /**
     * Serves as the Context for every Intent and as the launcher, and is also captured by the
     * asynchronous callback in goToPersonnel.
     */
    private final Activity activity;
    /**
     * Null until setCompanyInfo runs; the 法定代表人 and 附近企业 branches dereference it, so tapping those
     * rows before then throws NullPointerException.
     */
    private CompanyBean companyInfo;
    private AdapterOldinfo adapter;
    private String companyName;
    /**
     * Stays 0 until setCompanyInfo is called, so any id-based launch made earlier would carry 0.
     */
    private long companyId;

    public AdapterListenerOldinfo(Activity activity) {
        this.activity = activity;
    }

    /**
     * Caches the name and a long id derived by ToolUtils.getLongValue from the bean's id; passing
     * null throws at getName. Later changes to the bean's name do not reach companyName, while
     * lat, lon, address and legal person are read from the bean at tap time.
     */
    public void setCompanyInfo(CompanyBean companyInfo) {
        this.companyInfo = companyInfo;
        this.companyName = companyInfo.getName();
        this.companyId = ToolUtils.getLongValue(companyInfo.getId());
    }

    /**
     * Must be set before any tap, because onItemClickListener reads each row through it with no
     * null check.
     */
    public void setAdapter(AdapterOldinfo adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // The row at the tapped position supplies both the switch key and the doc count that gates
        // every launch below.
        CompanyDetailsBean.OldinfoC data = adapter.getChoseData(position);

        // A Java string switch compares with equals, so keys must match these labels exactly. A
        // null key throws NullPointerException, and any unlisted key does nothing. Cases that hold
        // only a break, such as 最终受益人 or 实际控制人, are recognised but open nothing.
        switch (data.getKey()) {
            case "工商信息":
                // Items open for any positive count, so a count of 0 leaves the tap unanswered.
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, BusinessInfoActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "主要股东":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, ShareholderInfoActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "法定代表人":
                if (data.getDoc_count() > 0)
                    goToPersonnel(companyId,companyInfo.getLegal_person_name());
                break;
            case "主要人员":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, KeyPersonnelActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "对外投资":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, InvestmentsAbroadActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "历史变更":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, HistoricalAlterationActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "最终受益人":
                break;
            case "实际控制人":
                break;
            case "企业年报":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, AnnalsActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "企业控制":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, ControlEnterpriseActivity.class).putExtra(ConantPalmer.ID, companyId).putExtra(ConantPalmer.DATA, companyName));
                break;
            case "间接控股":
                break;
            case "招聘分析":
                break;
            case "同行分析":
                break;
            case "新闻舆情":
                break;
            case "疑似关系":
                break;
            case "分支机构":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, BranchActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "失信信息":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.BREAK_INFO, companyId, 0, 0);
                break;
            case "被执行人":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.EXECUTOR, companyId, 0, 0);
                break;
            case "终本案件":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.END_CASE, companyId, 0, 0);
                break;
            case "裁决文书":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.RULING_CLERICAL, companyName, 0, 0);
                break;
            case "限制高消费":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.LIMITED_CONSUMPTION, companyName, 0, 0);
                break;
            case "破产重整":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.RALLY, companyName, 0, 0);
                break;
            case "开庭公告":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.HEARING_ANNOUNCEMENT, companyName, 0, 0);
                break;
            case "立案信息":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.FILE_INFORMATION, companyName, 0, 0);
                break;
            case "法院公告":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.COURT_ANNOUNCEMENT, companyName, 0, 0);
                break;
            case "送达公告":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.DELIVERY_NOTICE, companyName, 0, 0);
                    break;
            case "询价评估":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.INQUIRY_ASSESS, companyName, 0, 0);
                break;
            case "司法拍卖":
                if (data.getDoc_count() > 0)
                    activity.startActivity(new Intent(activity, JudicialSaleListActivity.class).putExtra(ConantPalmer.ID, companyId));
                break;
            case "股权冻结":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_FREEZE, companyName, 0, 0);
                break;
            case "合作风险":
                break;
            case "行政处罚":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.ADMINISTRATIVE_PENALTY, companyId, 0);
                    break;
            case "经营异常":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.ABNORMAL_OPERATION, companyId, 0);
                break;
            case "严重违法":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.SERIOUSLY_VIOLATE, companyId);
                break;
            case "环保处罚":
                break;
            case "欠税公告":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.OWING_TAXES, companyName);
                break;
            case "税收违法":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.TAX_ILLEGAL, companyName, 0, 0);
                break;
            case "黑名单":
                break;
            case "动产抵押":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.CHATTEL_MORTGAGE, companyId, 0);
                break;
            case "土地抵押":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.LAND_MORTGAGE, companyId, 0);
                break;
            case "股权出质":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.EQUITY_PLEDGE, companyId, 0);
                break;
            case "清算信息":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.ACCOUNTING_INFO, companyId);
                break;
            case "简易注销":
                break;
            case "注销备案":
                break;
            case "公示催告":
                break;
            case "产品召回":
                break;
            case "商标":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.BRAND, companyName, companyId);
                break;
            case "知识产权出质":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.PROPERTY_PLEDGE, companyId);
                break;
            case "专利":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.PATENT, companyName, companyId);
                break;
            case "著作权":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppName(activity, UniAppConfig.COPYRIGHT, companyName);
                break;
            case "资质证书":
                break;
            case "注册网站":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.REGISTER_WEBSITE, companyId);
                break;
            case "APP/小程序":
                break;
            case "微信/微博":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.WECHAT_MICROBLOG, companyId);
                break;
            case "企业公告":
                break;
            case "招投标":
                break;
            case "业务竞争":
                break;
            case "进出口信用":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.IMPORT_EXPORT, companyId);
                break;
            case "行政许可":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.ADMINISTRATIVE_LICENSING, companyName, companyId);
                break;
            case "税务信用":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.TAX_CREDIT, companyName, companyId);
                break;
            case "土地信息":
                break;
            case "债券信息":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.BOND_CREDIT, companyName, companyId);
                break;
            case "抽查检查":
                if (data.getDoc_count() > 0)
                    UniAppConfig.startAppId(activity, UniAppConfig.SPOT_CHECK, companyId);
                break;
            case "电信许可":
                break;
            case "供应商":
                break;
            case "客户":
                break;
            case "信用评级":
                break;
            case "双随机抽查":
                break;
            case "一般纳税人":
                break;
            case "产权交易":
                break;
            case "资产拍卖":
                break;
            case "附近企业":
                // Braced because the count check wraps a second check. The page needs coordinates,
                // so a positive count with an empty lat or lon shows a toast instead of opening.
                if (data.getDoc_count() > 0) {
                    if (!TextUtils.isEmpty(companyInfo.getLat()) && !TextUtils.isEmpty(companyInfo.getLon())) {
                        NavigationBean bean = new NavigationBean();
                        bean.setAddress(companyInfo.getReg_location());
                        bean.setCompany_name(companyInfo.getName());
                        // TextUtils.isEmpty rules out only null or empty strings, so the
                        // coordinate text must also be a valid decimal, or parseDouble throws
                        // NumberFormatException.
                        bean.setLat(Double.parseDouble(companyInfo.getLat()));
                        bean.setLon(Double.parseDouble(companyInfo.getLon()));
                        // The NavigationBean travels as a single extra under ConantPalmer.DATA;
                        // putExtra with an object accepts it only as a Serializable or Parcelable.
                        activity.startActivity(new Intent(activity, NearbyCompanyActivity.class).putExtra(ConantPalmer.DATA, bean));
                    } else {
                        ToastUtils.show("当前企业没有位置信息");
                    }
                }
                break;
            case "政府公告":
                break;
            case "企业评分":
                break;
            case "食品安全":
                break;
            case "企业公示":
                break;
        }
    }

    /**
     * Sends company_id and human_name to getHumanPid and returns at once. Navigation happens later
     * in the callback, so the tap gives no immediate response.
     */
    private void goToPersonnel(long company_id, String human_name) {

        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("human_name", human_name);
        HttpUtils.getIntence().create().getHumanPid(map).enqueue(new Callback<BaseModel<HumanPidBean>>() {
            @Override
            public void onResponse(Call<BaseModel<HumanPidBean>> call, Response<BaseModel<HumanPidBean>> response) {
                // Retrofit leaves body() null for a non-2xx reply. That case, and a null result,
                // both end here with no toast, unlike a network failure.
                HumanPidBean hmData = response.body() != null ? response.body().getResult() : null;
                if (hmData != null) {
                    String humanPid = hmData.getHuman_pid();
                    // A result whose human_pid is null or empty means the person has no detail
                    // page, which the toast in the else branch reports.
                    if (!TextUtils.isEmpty(humanPid)) {

                        PersonnelDetailsActivity.startDetailsActivity(activity, humanPid);

                    } else {
                        ToastUtils.show("该人员暂时没有人员详情页");
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseModel<HumanPidBean>> call, Throwable t) {
                // Reached for transport errors or a body that cannot be converted, not for HTTP
                // error codes, which go to onResponse instead.
                ToastUtils.show("网络异常，请稍后重试");
            }
        });

    }
}
