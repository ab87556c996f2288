/*
 * Turns a tap on one row of an AdapterManage list into navigation for a company set beforehand.
 * The constructor takes the activity, and setAdapter and setCompanyInfo must both run before any
 * click, since onItemClickListener reads the tapped row from the adapter and uses the cached name,
 * id and coordinate info. Matched keys with a positive document count open a UniAppConfig
 * launcher, CreditRatingActivity, GeneralTaxpayerActivity or NearbyCompanyActivity. goToPersonnel
 * looks up a personnel id for a name asynchronously and opens PersonnelDetailsActivity when one is
 * found.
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
import com.lanmezo.quanchacha.ui.details.adapter.AdapterManage;
import com.lanmezo.quanchacha.ui.home.activity.CreditRatingActivity;
import com.lanmezo.quanchacha.ui.home.activity.GeneralTaxpayerActivity;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterListenerManage extends OnAdapterClickListenerImpl {
    private final Activity activity;
    private long companyId;
    private String companyName;
    private AdapterManage adapter;
    private CompanyBean companyInfo;
    /**
     * Location source for the nearby-company case: latitude and longitude are read from here,
     * while address and name still come from companyInfo.
     */
    private CompanyDetailsBean.CoordinateInfo coordinate_info;

    public AdapterListenerManage(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both arguments are stored as given; bean must be non-null because its name and id are read
     * immediately, and coordinate_info must be non-null before a nearby-company click with a
     * positive count.
     */
    public void setCompanyInfo(CompanyBean bean,CompanyDetailsBean.CoordinateInfo coordinate_info) {
        this.companyInfo = bean;
        this.coordinate_info=coordinate_info;
        this.companyName = bean.getName();
        this.companyId = ToolUtils.getLongValue(companyInfo.getId());
    }

    public void setAdapter(AdapterManage adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClickListener(View v, int pos) {
        // The row at pos must be non-null with a non-null key, as a String switch on null throws
        // NullPointerException.
        CompanyDetailsBean.ManageC childBean = adapter.getChoseData(pos);
        // Keys whose case only breaks, and keys matching no case at all (there is no default),
        // leave the tap without effect.
        switch (childBean.getKey()) {
            case "企业公告":
                break;
            case "招投标":
                break;
            case "业务竞争":
                break;
            case "进出口信用":
                // Each acting case first checks the row's document count; zero or less means no
                // records, so nothing opens.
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
                if (childBean.getDoc_count() > 0) {
                    // This case and the general-taxpayer case start native screens with the
                    // company name under the "comname" extra instead of going through
                    // UniAppConfig.
                    activity.startActivity(new Intent(activity, CreditRatingActivity.class).putExtra("comname", companyName));
                }
                break;
            case "双随机抽查":
                break;
            case "一般纳税人":
                if (childBean.getDoc_count() > 0) {
                   activity.startActivity(new Intent(activity, GeneralTaxpayerActivity.class).putExtra("comname", companyName));
                }
                break;
            case "附近企业":
                if (childBean.getDoc_count() > 0) {
                    // Checks coordinate_info, not companyInfo; a null or empty latitude or
                    // longitude shows a toast and returns before parsing.
                    if(TextUtils.isEmpty( coordinate_info.getLat())||TextUtils.isEmpty( coordinate_info.getLon())){
                        ToastUtils.show("当前企业没有位置信息");
                        return;
                    }
                    NavigationBean bean=new NavigationBean();
                    bean.setAddress(companyInfo.getReg_location());
                    bean.setCompany_name(companyInfo.getName());
                    // Double.parseDouble throws NumberFormatException on non-numeric text, so a
                    // non-empty value such as "116.4" must be numeric and becomes 116.4.
                    bean.setLat(Double.parseDouble( coordinate_info.getLat()));
                    bean.setLon(Double.parseDouble(coordinate_info.getLon()));
                    // The bean goes as the ConantPalmer.DATA extra, holding the company's
                    // registered address and name with the coordinates parsed from
                    // coordinate_info.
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
     * Builds a request map of company_id and human_name for getHumanPid; nothing is returned, as
     * the result is handled in the callback.
     */
    private void goToPersonnel(long companyId, String humanName) {
        Map<String,Object> map=new HashMap<>();
        map.put("company_id",companyId);
        map.put("human_name",humanName);
        // The call is enqueued and returns at once, and the callback later uses this listener's
        // activity to open the details page.
        HttpUtils.getIntence().create().getHumanPid(map).enqueue(new Callback<BaseModel<HumanPidBean>>() {
            @Override
            public void onResponse(Call<BaseModel<HumanPidBean>> call, Response<BaseModel<HumanPidBean>> response) {
                HumanPidBean result = response.body().getResult();
                // A null result changes nothing; a non-empty human_pid opens the personnel page
                // and an empty one shows a toast.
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
