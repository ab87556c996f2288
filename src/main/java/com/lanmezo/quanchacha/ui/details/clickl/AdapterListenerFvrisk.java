/*
 * Routes taps on rows of a company's information list to the matching detail screen. The host must
 * call setCompanyInfo and setAdapter before any tap, because onItemClickListener reads the adapter
 * row plus the cached company id, name and full bean. Each row's key string picks a target, and
 * most targets open only when that row's doc count is above zero. Most keys hand off to
 * UniAppConfig with a screen constant and the company id, name or both. Two keys open local
 * activities through Intents instead. A private helper looks up a person id over HTTP and then
 * opens the personnel details screen.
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
import com.lanmezo.quanchacha.ui.details.activity.JudicialSaleListActivity;
import com.lanmezo.quanchacha.ui.details.adapter.AdapterFvrisk;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterListenerFvrisk extends OnAdapterClickListenerImpl {

    /**
     * Context for every launch, toast-free navigation and Intent construction; fixed at
     * construction.
     */
    private final Activity activity;
    private AdapterFvrisk adapter;
    /**
     * Kept whole because the nearby-company case needs its address and coordinates, not just the
     * cached name and id.
     */
    private CompanyBean companyInfo;
    private String companyName;
    /**
     * Derived from companyInfo's id through ToolUtils.getLongValue; this is the value handed to
     * id-based targets and the judicial sale list.
     */
    private long companyId;


    public AdapterListenerFvrisk(Activity activity) {
        this.activity = activity;
    }


    /**
     * Must receive a non-null bean, since its name and id are read at once. Calling it again
     * replaces all three cached values, so later taps use the newest company.
     */
    public void setCompanyInfo(CompanyBean companyInfo) {
        this.companyInfo = companyInfo;
        this.companyName = companyInfo.getName();
        companyId = ToolUtils.getLongValue(companyInfo.getId());
    }

    /**
     * Supplies the row data that onItemClickListener looks up by position; without it a tap fails
     * on a null adapter.
     */
    public void setAdapter(AdapterFvrisk adapter) {
        this.adapter = adapter;
    }


    /**
     * Resolves the tapped row, then switches on its key. The switch compares strings by equals, so
     * the key must match a case label exactly, including the slash in the combined labels. Keys
     * with no statements in their case, and keys matching no label, leave the screen unchanged.
     */
    @Override
    public void onItemClickListener(View v, int position) {
        // The row's key must not be null, because a switch on a null String throws
        // NullPointerException.
        CompanyDetailsBean.FvriskC choseData = adapter.getChoseData(position);
        switch (choseData.getKey()) {
            case "招投标":
                break;
            case "供应商":
                break;
            case "客户":
                break;
            case "司法案件":
                // The doc count guard makes empty rows inert: a row with count 0 does nothing when
                // tapped, while a count of 3 opens the screen.
                if (choseData.getDoc_count() > 0) {
                    // This target gets only the screen constant, with no company id or name.
                    UniAppConfig.startApp(activity, UniAppConfig.JUDICIAL_CASE);
                }
                break;
            case "失信信息":
                if (choseData.getDoc_count() > 0) {
                    // Id-based targets in this group pass companyId followed by two trailing zero
                    // arguments.
                    UniAppConfig.startAppId(activity, UniAppConfig.BREAK_INFO, companyId, 0, 0);
                }
                break;
            case "被执行人":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.EXECUTOR, companyId, 0, 0);
                }
                break;
            case "终本案件":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.END_CASE, companyId, 0, 0);
                }
                break;
            case "裁决文书":
                if (choseData.getDoc_count() > 0) {
                    // Name-based targets pass companyName rather than the id, again with two
                    // trailing zeros.
                    UniAppConfig.startAppName(activity, UniAppConfig.RULING_CLERICAL, companyName, 0, 0);
                }
                break;
            case "限制高消费":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.LIMITED_CONSUMPTION, companyName, 0, 0);
                }
                break;
            case "破产重整":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.RALLY, companyName, 0, 0);
                }
                break;
            case "开庭公告":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.HEARING_ANNOUNCEMENT, companyName, 0, 0);
                }
                break;
            case "立案信息":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.FILE_INFORMATION, companyName, 0, 0);
                }
                break;
            case "法院公告":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.COURT_ANNOUNCEMENT, companyName, 0, 0);
                }
                break;
            case "送达公告":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.DELIVERY_NOTICE, companyName, 0, 0);
                }
                break;
            case "询价评估":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.INQUIRY_ASSESS, companyName, 0, 0);
                }
                break;
            case "司法拍卖":
                //跳我们的
                if (choseData.getDoc_count() > 0) {
                    // Opens the in-app judicial sale list, passing the numeric company id under
                    // ConantPalmer.ID, so the receiving screen must read it as a long.
                    activity.startActivity(new Intent(activity, JudicialSaleListActivity.class)
                            .putExtra(ConantPalmer.ID, companyId));
                }
                break;
            case "股权冻结":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.EQUITY_FREEZE, companyName, 0, 0);
                }
                break;
            case "合作风险":
                if (choseData.getDoc_count() > 0) {

                }
                break;
            case "行政处罚":
                // These entries open when the count is positive, like the entries above.
                if (choseData.getDoc_count() > 0) {
                    // This group uses the id overload with a single trailing zero, unlike the
                    // two-zero calls above.
                    UniAppConfig.startAppId(activity, UniAppConfig.ADMINISTRATIVE_PENALTY, companyId, 0);
                }
                break;
            case "经营异常":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.ABNORMAL_OPERATION, companyId, 0);
                }
                break;
            case "严重违法":
                if (choseData.getDoc_count() > 0) {
                    // Passes only the screen constant and id, with no trailing arguments.
                    UniAppConfig.startAppId(activity, UniAppConfig.SERIOUSLY_VIOLATE, companyId);
                }
                break;
            case "环保处罚":
                if (choseData.getDoc_count() > 0) {

                }
                break;
            case "欠税公告":
                if (choseData.getDoc_count() > 0) {
                    // Name-only overload without trailing zeros.
                    UniAppConfig.startAppName(activity, UniAppConfig.OWING_TAXES, companyName);
                }
                break;
            case "税收违法":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.TAX_ILLEGAL, companyName, 0, 0);
                }
                break;
            case "动产抵押":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.CHATTEL_MORTGAGE, companyId, 0);
                }
                break;
            case "土地抵押":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.LAND_MORTGAGE, companyId, 0);
                }
                break;
            case "股权出质":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.EQUITY_PLEDGE, companyId, 0);
                }
                break;
            case "清算信息":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.ACCOUNTING_INFO, companyId);
                }
                break;
            case "简易注销":
                break;
            case "注销备案":
                break;
            case "公示催告":
                break;
            case "产品召回":
                break;
            case "知识产权出质":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.PROPERTY_PLEDGE, companyId);
                }
                break;
            case "专利":
                if (choseData.getDoc_count() > 0) {
                    // Both name and id are sent for these targets, through startAppNameAndID.
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.PATENT, companyName, companyId);
                }
                break;
            case "商标":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.BRAND, companyName, companyId);
                }
                break;
            case "著作权":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.COPYRIGHT, companyName);
                }
                break;
            case "资质证书":
                break;
            case "微信/微博":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.WECHAT_MICROBLOG, companyId);
                }
                break;
            case "APP/小程序":
                break;
            case "注册网站":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.REGISTER_WEBSITE, companyId);
                }
                break;
            case "抽查检查":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.SPOT_CHECK, companyId);
                }
                break;
            case "企业公示":
                break;
            case "企业评分":
                break;
            case "政府公告":
                break;
            case "食品安全":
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
                if (choseData.getDoc_count() > 0) {
                    // Both coordinates must be present; an empty or null latitude or longitude
                    // shows a toast and returns, which ends the handler just as break would.
                    if (TextUtils.isEmpty(companyInfo.getLat()) ||
                            TextUtils.isEmpty(companyInfo.getLon())) {
                        ToastUtils.show("当前企业没有位置信息");
                        return;
                    }
                    // Packs address, name and parsed coordinates into a NavigationBean. putExtra
                    // accepts it only as a Serializable or Parcelable value.
                    NavigationBean navigationBean = new NavigationBean();
                    navigationBean.setAddress(companyInfo.getReg_location());
                    navigationBean.setCompany_name(companyInfo.getName());
                    // Coordinates arrive as text, so they must be numeric strings such as "30.5";
                    // a non-numeric value makes Double.parseDouble throw NumberFormatException.
                    navigationBean.setLat(Double.parseDouble(companyInfo.getLat()));
                    navigationBean.setLon(Double.parseDouble(companyInfo.getLon()));
                    // The nearby-company screen receives the bean under ConantPalmer.DATA.
                    activity.startActivity(new Intent(activity, NearbyCompanyActivity.class)
                            .putExtra(ConantPalmer.DATA, navigationBean));
                }
                break;
            case "进出口信用":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity, UniAppConfig.IMPORT_EXPORT, companyId);
                }
                break;
            case "行政许可":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.ADMINISTRATIVE_LICENSING, companyName, companyId);
                }
                break;
            case "税务信用":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.TAX_CREDIT, companyName, companyId);
                }
                break;
            case "债券信息":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppNameAndID(activity, UniAppConfig.BOND_CREDIT, companyName, companyId);
                }
                break;
            case "土地信息":
                break;
            case "信用评级":
                break;
            // Unmatched keys fall through here and nothing happens.
            default:
        }
    }


    /**
     * Sends company_id and human_name as the request body to getHumanPid. The call is asynchronous
     * through enqueue, so this method returns before any navigation happens.
     */
    private void goToPersonnel(long company_id, String human_name) {
        Map<String, Object> bodyModel = new HashMap<>();
        bodyModel.put("company_id", company_id);
        bodyModel.put("human_name", human_name);

        // Retrofit's enqueue delivers the callbacks on the Android main thread by default, so
        // starting an activity and showing a toast from them is allowed.
        HttpUtils.getIntence().create()
                .getHumanPid(bodyModel)
                .enqueue(new Callback<BaseModel<HumanPidBean>>() {
                    @Override
                    public void onResponse(Call<BaseModel<HumanPidBean>> call, Response<BaseModel<HumanPidBean>> response) {
                        // The result is read from the wrapper's result field. A null result ends
                        // the callback with no feedback to the user.
                        HumanPidBean result = response.body().getResult();
                        if (result != null) {
                            String human_pid = result.getHuman_pid();
                            // A non-empty pid opens the personnel screen. An empty or null pid
                            // shows a toast instead.
                            if (!TextUtils.isEmpty(human_pid)) {
                                PersonnelDetailsActivity.startDetailsActivity(activity, human_pid);
                            } else {
                                ToastUtils.show("该人员暂时没有人员详情页");
                            }
                        }
                    }

                    // Network or parsing failures are dropped: no toast, no retry and no
                    // navigation.
                    @Override
                    public void onFailure(Call<BaseModel<HumanPidBean>> call, Throwable t) {

                    }
                });
    }
}
