/*
 * Turns a tap on one row of an AdapterIpC list into navigation for a company set beforehand. The
 * activity comes in through the constructor, and setAdapter and setCompanyInfo must both run
 * before the first click, because onItemClickListener reads the tapped row from the adapter and
 * passes the cached company name and id to UniAppConfig launchers or to NearbyCompanyActivity.
 * Rows are matched by their key string, and every case that acts first requires the row's document
 * count to be above zero. goToPersonnel resolves a person name to a personnel id over the network
 * and opens PersonnelDetailsActivity when one comes back.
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
import com.lanmezo.quanchacha.ui.details.adapter.AdapterIpC;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterListenerIpc extends OnAdapterClickListenerImpl {
    private final Activity activity;
    /**
     * Set by setCompanyInfo through ToolUtils.getLongValue on the bean's id; it stays 0 until that
     * call.
     */
    private long companyId;
    private String companyName;
    private AdapterIpC adapter;
    /**
     * The whole bean is kept because the nearby-company case reads its coordinates and registered
     * location at click time, not just name and id.
     */
    private CompanyBean companyInfo;

    public AdapterListenerIpc(Activity activity) {
        this.activity = activity;
    }

    /**
     * The bean must be non-null, since its name and id are read at once; caching them here lets
     * every later click reuse them without touching the bean.
     */
    public void setCompanyInfo(CompanyBean bean) {
        this.companyInfo = bean;
        this.companyName = bean.getName();
        this.companyId = ToolUtils.getLongValue(companyInfo.getId());
    }

    public void setAdapter(AdapterIpC adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClickListener(View v, int pos) {
        // The row at pos must be non-null with a non-null key, because a switch on a null String
        // throws NullPointerException.
        CompanyDetailsBean.IpC childBean = adapter.getChoseData(pos);
        // Keys whose case only breaks, and any key that no case matches (there is no default),
        // make the tap do nothing.
        switch (childBean.getKey()) {
            case "专利":
                // A count of zero or less means the row has no records, so the tap does nothing.
                if (childBean.getDoc_count()>0) {
                    UniAppConfig.startAppNameAndID(activity,UniAppConfig.PATENT, companyName, companyId);
                }
                break;
            case "商标":
                if (childBean.getDoc_count()>0) {
                    UniAppConfig.startAppNameAndID(activity,UniAppConfig.BRAND, companyName, companyId);
                }
                break;
            case "著作权":
                if (childBean.getDoc_count()>0) {
                    // Unlike the two cases above, this launcher gets only the company name, not
                    // the id.
                    UniAppConfig.startAppName(activity,UniAppConfig.COPYRIGHT, companyName);
                }
                break;
            case "资质证书":
                break;
            case "注册网站":
                if (childBean.getDoc_count()> 0) {
                    // startAppId passes the company id without the name.
                    UniAppConfig.startAppId(activity,UniAppConfig.REGISTER_WEBSITE, companyId);
                }
                break;
            case "微信/微博":
                if (childBean.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity,UniAppConfig.WECHAT_MICROBLOG, companyId);
                }
                break;
            case "APP/小程序":
                break;
            case "企业公告":
                break;
            case "招投标":
                break;
            case "业务竞争":
                break;
            case "进出口信用":
                if (childBean.getDoc_count() > 0) {
                   UniAppConfig.startAppId(activity,UniAppConfig.IMPORT_EXPORT, companyId);
                }
                break;
            case "行政许可":
                if (childBean.getDoc_count() > 0) {
                    UniAppConfig.startAppNameAndID(activity,UniAppConfig.ADMINISTRATIVE_LICENSING,companyName,companyId);
                }
                break;
            case "税务信用":
                if (childBean.getDoc_count() > 0) {
                    UniAppConfig.startAppNameAndID(activity,UniAppConfig.TAX_CREDIT,companyName,companyId);
                }
                break;
            case "土地信息":
                break;
            case "债券信息":
                if (childBean.getDoc_count() > 0) {
                    UniAppConfig.startAppNameAndID(activity,UniAppConfig.BOND_CREDIT,companyName,companyId);
                }
                break;
            case "抽查检查":
                if (childBean.getDoc_count() > 0) {
                    UniAppConfig.startAppId(activity,UniAppConfig.SPOT_CHECK,companyId);
                }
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
            case "附近企业":
                if (childBean.getDoc_count() > 0) {
                    // Coordinates come from the company bean itself; a null or empty latitude or
                    // longitude shows a toast and returns before anything is parsed.
                    if(TextUtils.isEmpty( companyInfo.getLat())||TextUtils.isEmpty( companyInfo.getLon())){
                       ToastUtils.show("当前企业没有位置信息");
                        return;
                    }
                    NavigationBean bean=new NavigationBean();
                    bean.setAddress(companyInfo.getReg_location());
                    bean.setCompany_name(companyInfo.getName());
                    // Double.parseDouble throws NumberFormatException on non-numeric text, so a
                    // non-empty lat such as "39.9" must be numeric and becomes 39.9.
                    bean.setLat(Double.parseDouble( companyInfo.getLat()));
                    bean.setLon(Double.parseDouble(companyInfo.getLon()));
                    // The bean travels as the ConantPalmer.DATA extra, carrying address, name and
                    // the two parsed coordinates.
                    activity.startActivity(new Intent(activity, NearbyCompanyActivity.class).putExtra(ConantPalmer.DATA, bean));
                }
                break;
            case "政府公告":
                break;
            case "产权交易":
                break;
            case "资产拍卖":
                break;
            case "食品安全":

                break;
            case "企业评分":

                break;
            case "企业公示":

                break;
        }
    }

    /**
     * Sends company_id and human_name as the request map to getHumanPid; the outcome is handled
     * later in the callback, not returned.
     */
    private void goToPersonnel(long companyId, String humanName) {
        Map<String,Object> map=new HashMap<>();
        map.put("company_id",companyId);
        map.put("human_name",humanName);
        // enqueue returns at once, and the callback runs when the reply arrives, using the
        // activity captured by this listener.
        HttpUtils.getIntence().create().getHumanPid(map).enqueue(new Callback<BaseModel<HumanPidBean>>() {
            @Override
            public void onResponse(Call<BaseModel<HumanPidBean>> call, Response<BaseModel<HumanPidBean>> response) {
                HumanPidBean result = response.body().getResult();
                // A null result leaves the screen unchanged; a non-empty human_pid opens that
                // person's details page, and an empty one shows a toast instead.
                if(result!=null){
                    String id = result.getHuman_pid();
                    if (!TextUtils.isEmpty(id)) {
                        PersonnelDetailsActivity.startDetailsActivity(activity, id);
                    }else{
                        ToastUtils.show("该人员暂时没有人员详情页");
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseModel<HumanPidBean>> call, Throwable t) {

            }
        });
    }
}
