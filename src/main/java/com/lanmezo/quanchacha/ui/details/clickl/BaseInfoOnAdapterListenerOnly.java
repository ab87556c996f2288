/*
 * Turns a tap on one row of the company-detail list into navigation: the row's key selects a
 * native detail screen, a mini-app page started through UniAppConfig, a personnel lookup over the
 * network, or the nearby-companies map. The owning screen constructs it with an Activity and must
 * then call setAdapter and setCompanyInfo before any click arrives, because onItemClickListener
 * reads the adapter and the cached company fields without null checks. Company id and name are
 * cached once in setCompanyInfo and passed to each target that needs them. The
 * legal-representative row is the only asynchronous path: goToPersonnel resolves a person id over
 * HTTP and opens the personnel page from the callback.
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
import com.lanmezo.quanchacha.ui.details.adapter.InfoAdapterOnly;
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
 * Click handler plugged into the detail adapter; only the item-click callback is overridden, so
 * any other callbacks keep the behaviour inherited from OnAdapterClickListenerImpl.
 */
public class BaseInfoOnAdapterListenerOnly extends OnAdapterClickListenerImpl {
    /**
     * Serves both as the Context for every Intent and as the launcher for native screens and
     * mini-app pages, and is held for the listener's lifetime.
     */
    private final Activity activity;
    /**
     * Supplies the row bean for a clicked position and must be set through setAdapter before the
     * first click.
     */
    private InfoAdapterOnly adapter;
    /**
     * Kept whole because the legal-representative and nearby-company cases read fields beyond id
     * and name, such as the legal person's name, the coordinates and the registered address.
     */
    private CompanyBean companyInfo;
    /**
     * Cached numeric id, sent as the ConantPalmer.ID extra or as the id argument to most targets.
     */
    private long companyId;
    private String companyName;


    /**
     * Only the activity is fixed at construction; the adapter and the company data arrive later
     * through the setters.
     */
    public BaseInfoOnAdapterListenerOnly(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must receive a non-null bean, since its name and id are read immediately; calling it again
     * replaces all three cached values, so later clicks use the new company.
     */
    public void setCompanyInfo(CompanyBean companyInfo) {
        this.companyInfo = companyInfo;
        this.companyName = companyInfo.getName();
        this.companyId = ToolUtils.getLongValue(companyInfo.getId());
    }

    /**
     * Required before clicks, because onItemClickListener dereferences the adapter directly.
     */
    public void setAdapter(InfoAdapterOnly adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClickListener(View view, int postion) {
        // The adapter maps the clicked position to its row bean, and the bean's key string, not
        // the position, decides what happens, so reordering rows keeps each action attached to its
        // label.
        CompanyDetailsBean.BaseinfoC choseData = adapter.getChoseData(postion);
        // Keys are matched exactly; a key not listed falls out of the switch with no action, and a
        // null key makes the String switch throw NullPointerException.
        switch (choseData.getKey()){
            case "工商信息":
                // Native screens open only when the row reports at least one document: a doc_count
                // of 3 opens the business-info screen, while 0 leaves the user on this page.
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, BusinessInfoActivity.class)
                            .putExtra(ConantPalmer.ID,companyId));
                }
                break;
            case "主要股东": // 主要股东
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, ShareholderInfoActivity.class)
                            .putExtra(ConantPalmer.ID,companyId));
                }
                break;
            case "法定代表人":
                if( choseData.getDoc_count() > 0){
                    // Unlike the other native targets, this one needs a person id that the company
                    // bean lacks, so it goes through goToPersonnel and the screen opens later,
                    // from the network callback.
                    goToPersonnel(companyId,companyInfo.getLegal_person_name());
                }
                break;
            case "主要人员":
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, KeyPersonnelActivity.class)
                            .putExtra(ConantPalmer.ID,companyId));
                }
                break;
            case "对外投资":
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, InvestmentsAbroadActivity.class)
                            .putExtra(ConantPalmer.ID,companyId));
                }
                break;
            case "历史变更": // 历史变更
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, HistoricalAlterationActivity.class)
                            .putExtra(ConantPalmer.ID,companyId));
                }
                break;
            case "最终受益人":
                if( choseData.getDoc_count() > 0){
                }
                break;
            case "实际控制人":
                if( choseData.getDoc_count() > 0){
                }
                break;
            case "企业年报":
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, AnnalsActivity.class)
                            .putExtra(ConantPalmer.ID,companyId));
                }
                break;
            case "企业控制": // 企业控制
                // Besides the id, this screen also receives the cached company name under
                // ConantPalmer.DATA.
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, ControlEnterpriseActivity.class)
                            .putExtra(ConantPalmer.ID,companyId)
                            .putExtra(ConantPalmer.DATA,companyName));
                }
                break;
            case "间接控股":
                if( choseData.getDoc_count() > 0){
                }
                break;
            case "同行分析":
                if( choseData.getDoc_count() > 0){
                }
                break;
            case "新闻舆情":
                if( choseData.getDoc_count() > 0){
                }
                break;
            case "疑似关系":
                if( choseData.getDoc_count() > 0){
                }
                break;
            case "分支机构":
                if( choseData.getDoc_count() > 0){
                    activity.startActivity(new Intent(activity, BranchActivity.class)
                            .putExtra(ConantPalmer.ID,companyId));
                }
                break;
            case "司法案件":
                // The judicial-case page is started with no company id or name, and, like every
                // mini-app case below, without checking doc_count.
                UniAppConfig.startApp(activity,UniAppConfig.JUDICIAL_CASE);
                break;
            case "失信信息":
                // Mini-app targets differ in whether they are keyed by id, by name or by both, and
                // in how many trailing int arguments follow; each call uses the UniAppConfig
                // overload its page expects, so moving a case from startAppId to startAppName
                // changes what that page receives.
                UniAppConfig.startAppId(activity,UniAppConfig.BREAK_INFO,companyId,0,0);
                break;
            case "被执行人":
                UniAppConfig.startAppId(activity,UniAppConfig.EXECUTOR,companyId,0,0);
                break;
            case "终本案件":
                UniAppConfig.startAppId(activity,UniAppConfig.END_CASE,companyId,0,0);
                break;
            case "裁决文书":
                UniAppConfig.startAppName(activity,UniAppConfig.RULING_CLERICAL,companyName,0,0);
                break;
            case "限制高消费":
                UniAppConfig.startAppName(activity,UniAppConfig.LIMITED_CONSUMPTION,companyName,0,0);
                break;
            case "破产重整":
                UniAppConfig.startAppName(activity,UniAppConfig.RALLY,companyName,0,0);
                break;
            case "开庭公告":
                UniAppConfig.startAppName(activity,UniAppConfig.HEARING_ANNOUNCEMENT,companyName,0,0);
                break;
            case "立案信息":
                UniAppConfig.startAppName(activity,UniAppConfig.FILE_INFORMATION,companyName,0,0);
                break;
            case "法院公告":
                UniAppConfig.startAppName(activity,UniAppConfig.COURT_ANNOUNCEMENT,companyName,0,0);
                break;
            case "送达公告":
                UniAppConfig.startAppName(activity,UniAppConfig.DELIVERY_NOTICE,companyName,0,0);
                break;
            case "询价评估":
                UniAppConfig.startAppName(activity,UniAppConfig.INQUIRY_ASSESS,companyName,0,0);
                break;
            case "司法拍卖": // 司法拍卖
                // The one judicial entry that opens a native list screen instead of a mini-app
                // page, and it is not gated on doc_count either.
                activity.startActivity(new Intent(activity, JudicialSaleListActivity.class)
                        .putExtra(ConantPalmer.ID,companyId));
                break;
            case "股权冻结":
                UniAppConfig.startAppName(activity,UniAppConfig.EQUITY_FREEZE,companyName,0,0);
                break;
            case "行政处罚":
                UniAppConfig.startAppId(activity,UniAppConfig.ADMINISTRATIVE_PENALTY,companyId,0);
                break;
            case "经营异常":
                UniAppConfig.startAppId(activity,UniAppConfig.ABNORMAL_OPERATION,companyId,0);
                break;
            case "严重违法":
                UniAppConfig.startAppId(activity,UniAppConfig.SERIOUSLY_VIOLATE,companyId);
                break;
            case "合作风险":
                break;
            case "环保处罚":
                break;
            case "欠税公告":
                UniAppConfig.startAppName(activity,UniAppConfig.OWING_TAXES,companyName);
                break;
            case "税收违法":
                UniAppConfig.startAppName(activity,UniAppConfig.TAX_ILLEGAL,companyName,0,0);
                break;
            case "黑名单":
                break;
            case "动产抵押":
                UniAppConfig.startAppId(activity,UniAppConfig.CHATTEL_MORTGAGE,companyId,0);
                break;
            case "土地抵押":
                UniAppConfig.startAppId(activity,UniAppConfig.LAND_MORTGAGE,companyId,0);
                break;
            case "股权出质":
                UniAppConfig.startAppId(activity,UniAppConfig.EQUITY_PLEDGE,companyId,0);
                break;
            case "清算信息":
                UniAppConfig.startAppId(activity,UniAppConfig.ACCOUNTING_INFO,companyId);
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
                UniAppConfig.startAppId(activity,UniAppConfig.PROPERTY_PLEDGE,companyId);
                break;
            case "专利":
                // The patent, trademark, licensing, tax-credit and bond pages take both the
                // company name and the id.
                UniAppConfig.startAppNameAndID(activity,UniAppConfig.PATENT,companyName, companyId);
                break;
            case "商标":
                UniAppConfig.startAppNameAndID(activity,UniAppConfig.BRAND,companyName,companyId);
                break;
            case "著作权":
                UniAppConfig.startAppName(activity,UniAppConfig.COPYRIGHT,companyName);
                break;
            case "资质证书":
                break;
            case "注册网站":
                UniAppConfig.startAppId(activity,UniAppConfig.REGISTER_WEBSITE,companyId);
                break;
            case "APP/小程序":
                break;
            case "微信/微博":
                UniAppConfig.startAppId(activity,UniAppConfig.WECHAT_MICROBLOG,companyId);
                break;
            case "企业公告":
                break;
            case "企业公示":
                break;
            case "招投标": // 招投标
                break;
            case "业务竞争":
                break;
            case "进出口信用":
                UniAppConfig.startAppId(activity,UniAppConfig.IMPORT_EXPORT,companyId);
                break;
            case "行政许可":
                UniAppConfig.startAppNameAndID(activity,UniAppConfig.ADMINISTRATIVE_LICENSING,companyName,companyId);
                break;
            case "税务信用":
                UniAppConfig.startAppNameAndID(activity,UniAppConfig.TAX_CREDIT,companyName,companyId);
                break;
            case "土地信息":
                break;
            case "信用评级":
                break;
            case "债券信息":
                UniAppConfig.startAppNameAndID(activity,UniAppConfig.BOND_CREDIT,companyName,companyId);
                break;
            case "抽查检查":
                UniAppConfig.startAppId(activity,UniAppConfig.SPOT_CHECK,companyId);
                break;
            case "双随机抽查":
                break;
            case "一般纳税人":
                break;
            case "电信许可":
                break;
            case "供应商":
                break;
            case "客户":
                break;
            case "产权交易":
                break;
            case "资产拍卖":
                break;
            case "招聘分析":
                if( choseData.getDoc_count() > 0){
                }
                break;
            case "附近企业":
                // Coordinates are stored as strings, and TextUtils.isEmpty treats null as empty,
                // so a missing latitude or longitude stops here with a toast saying the company
                // has no location information.
                if (TextUtils.isEmpty(companyInfo.getLat()) || TextUtils.isEmpty(companyInfo.getLon())){
                    ToastUtils.show("当前企业没有位置信息");
                    // Returning rather than breaking ends the click handler; the effect is the
                    // same here because nothing follows the switch.
                    return;
                }
                NavigationBean navigationBean = new NavigationBean();
                navigationBean.setAddress(companyInfo.getReg_location());
                navigationBean.setCompany_name(companyInfo.getName());
                // Double.parseDouble converts the stored text, so "31.23" becomes 31.23;
                // non-numeric text that passed the emptiness check would throw
                // NumberFormatException out of the handler.
                navigationBean.setLat(Double.parseDouble(companyInfo.getLat()));
                navigationBean.setLon(Double.parseDouble(companyInfo.getLon()));
                // The whole NavigationBean travels as one extra under ConantPalmer.DATA, so the
                // nearby-company screen gets the address, name and both coordinates together.
                activity.startActivity(new Intent(activity,NearbyCompanyActivity.class)
                        .putExtra(ConantPalmer.DATA,navigationBean));

                break;
            case "政府公告":
                break;
            case "食品安全":
                break;
            case "企业评分":
                break;
        }
    }

    /**
     * 跳往人员详情
     */
    private void goToPersonnel(long company_id,String human_name){
        // The request parameters pair the cached company id with the legal person's name, which
        // the server resolves to a person id.
        Map<String, Object> map = new HashMap<>();
        map.put("company_id",company_id);
        map.put("human_name",human_name);
        // enqueue runs the request asynchronously and returns at once, so the personnel screen
        // opens only when a response arrives in onResponse.
        HttpUtils.getIntence().create().getHumanPid(map).enqueue(new Callback<BaseModel<HumanPidBean>>() {
            @Override
            public void onResponse(Call<BaseModel<HumanPidBean>> call, Response<BaseModel<HumanPidBean>> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so an error status
                // ends here silently, as does a missing result on the following lines.
                BaseModel<HumanPidBean> body = response.body();
                if (body == null) return;
                HumanPidBean result = body.getResult();
                if (result == null )return;
                String human_pid = result.getHuman_pid();
                // A successful lookup with a null or empty pid means the person has no detail
                // page, and the toast tells the user so instead of opening an empty screen.
                if (TextUtils.isEmpty(human_pid)){
                    ToastUtils.show("该人员暂时没有人员详情页");
                    return;
                }
                // The pid is handed to the personnel screen's static starter, with the stored
                // activity as the context.
                PersonnelDetailsActivity.startDetailsActivity(activity,human_pid);

            }

            @Override
            public void onFailure(Call<BaseModel<HumanPidBean>> call, Throwable t) {
                // Called for transport failures such as no connection or a timeout, not for HTTP
                // error codes; the user sees a generic retry message and nothing opens.
                ToastUtils.show("网络请求失败，请稍后重试");
            }
        });
    }

}
