/*
 * Turns taps on a company's risk-category list into page launches. The tapped row's data comes
 * from the adapter, its key picks a target page, and the company id or name saved earlier is
 * passed to a UniAppConfig start call. setCompanyInfo and setAdapter must both run before any tap,
 * because onItemClickListener uses the adapter and the saved values without null checks. A private
 * helper asks the server for a person's id with Retrofit and opens that person's detail page when
 * an id comes back.
 */
package com.lanmezo.quanchacha.ui.details.clickl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HumanPidBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.http.HttpUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.details.adapter.AdapterManrisk;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterListenerManrisk extends OnAdapterClickListenerImpl {
    private CompanyBean companyInfo;
    private String companyName;
    /**
     * Holds 0, the default, until setCompanyInfo runs; it is parsed from the bean's id by
     * ToolUtils.getLongValue.
     */
    private long companyId;
    private AdapterManrisk adapter;
    /**
     * Serves as the context for every page launch and for the personnel page.
     */
    private final Activity activity;

    public AdapterListenerManrisk(Activity activity) {
        this.activity = activity;
    }

    /**
     * Caches the name and numeric id so that clicks need not read the bean again; passing a null
     * bean throws a NullPointerException here.
     */
    public void setCompanyInfo(CompanyBean companyInfo) {
        this.companyInfo = companyInfo;
        companyName = companyInfo.getName();
        companyId = ToolUtils.getLongValue(companyInfo.getId());
    }

    public void setAdapter(AdapterManrisk infoAdapter) {
        adapter = infoAdapter;
    }

    @Override
    public void onItemClickListener(View v, int pos) {
        // The position goes straight to the adapter; if setAdapter has not been called, this
        // throws a NullPointerException.
        CompanyDetailsBean.ManriskC choseData = adapter.getChoseData(pos);
        // Only categories with at least one record open a detail page
        switch (choseData.getKey()) {
            case "行政处罚":
                if (choseData.getDoc_count() > 0) {
                    // Launches that take the id pass the numeric companyId; some calls add
                    // trailing 0 arguments and others do not, which selects a different startAppId
                    // overload.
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
                    UniAppConfig.startAppId(activity, UniAppConfig.SERIOUSLY_VIOLATE, companyId);
                }
                break;
            case "环保处罚":
                if (choseData.getDoc_count() > 0) {
                }
                break;
            case "欠税公告":
                if (choseData.getDoc_count() > 0) {
                    // Tax-related launches take the company name instead of the id, so they depend
                    // on setCompanyInfo having set companyName.
                    UniAppConfig.startAppName(activity, UniAppConfig.OWING_TAXES, companyName);
                }
                break;
            case "税收违法":
                if (choseData.getDoc_count() > 0) {
                    UniAppConfig.startAppName(activity, UniAppConfig.TAX_ILLEGAL, companyName, 0, 0);
                }
                break;
            // These keys break at once, so tapping them does nothing whatever the record count.
            case "黑名单":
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

            default:
                break;

        }
    }

    /**
     * enqueue returns immediately, and the personnel page opens later from the callback, so
     * callers must not expect navigation when this method returns.
     */
    private void goToPersonnel(long company_id, String human_name) {
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("human_name", human_name);
        HttpUtils.getIntence().create().getHumanPid(map).enqueue(new Callback<BaseModel<HumanPidBean>>() {
            @Override
            public void onResponse(Call<BaseModel<HumanPidBean>> call, Response<BaseModel<HumanPidBean>> response) {
                BaseModel<HumanPidBean> body = response.body();
                // Retrofit leaves body() null on unsuccessful HTTP responses, so such replies end
                // here with no message.
                if (body == null) {
                    return;
                }
                HumanPidBean result = body.getResult();
                if (result != null) {
                    String human_pid = result.getHuman_pid();
                    // A result with a null or empty pid shows a toast instead of opening a page,
                    // while a null result shows nothing.
                    if (!TextUtils.isEmpty(human_pid)) {
                        PersonnelDetailsActivity.startDetailsActivity(activity, human_pid);
                    } else {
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
