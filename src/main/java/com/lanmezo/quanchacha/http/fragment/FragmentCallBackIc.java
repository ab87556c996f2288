/*
 * Delivers a network response body to a fragment view, deciding by the body's string result code
 * and the request-path string given at construction. onSuccess hides progress for the path. Then
 * "000000" passes the body to showData, "000001" signals empty data, and "400006", "100014" and
 * "000099" show the server's own getRetMsg text; every other code stops once the progress is
 * hidden. showData matches the path against its labels and calls one FragmentMvpView method, while
 * onFail and onReStatus forward failures and status values under the same tag.
 */
package com.lanmezo.quanchacha.http.fragment;

import android.util.Log;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.http.BaseCallBack;
import com.lanmezo.quanchacha.mvp.view.FragmentMvpView;

import retrofit2.Response;

public class FragmentCallBackIc<T extends BaseModel> extends BaseCallBack<T> {
    /**
     * Guarded before each use; showData assumes it is non-null because onSuccess reaches it only
     * inside the null check.
     */
    private FragmentMvpView view;
    /**
     * Path such as "base/getEntDetail"; it is both the tag on every view call and the showData
     * switch key.
     */
    private String type;

    public FragmentCallBackIc(FragmentMvpView view, String type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (view != null) {
            view.hideProgress(type);
        }
        Log.e("TAG", "onSuccess: "+type );
        T body = response.body();
        if (body != null) {
            if (view != null) {
                // getRetCode must be non-null, since switching on a null String throws
                // NullPointerException; codes are compared as exact strings, so "0" does not match
                // "000000".
                switch (body.getRetCode()){
                    case "000000":
                        showData(body);
                        break;
                    case "000001":
                        view.emptyData(type);
                        break;
                    // The three error codes share one behaviour: the server message is shown
                    // unchanged and no data reaches the view.
                    case "400006":
                        view.showError(type, body.getRetMsg());
                        break;
                    case "100014":
                        view.showError(type, body.getRetMsg());
                        break;
                    case "000099":
                        view.showError(type, body.getRetMsg());
                        break;
                }
            }
        }
    }

    @Override
    public void onFail(String message) {
        if (view != null) {
            view.hideProgress(type);
            view.showError(type, message);
        }
    }

    @Override
    public void onReStatus(int status) {
        if (view != null) {
            view.onReStatus(type, status);
        }
    }

    /**
     * These labels share no common prefix, unlike the "f/data" paths used elsewhere; a type
     * matching none of them leaves the view with only the progress hidden.
     */
    private void showData(T t) {
        switch (type) {
            case "appuserinfo/Visited":
                view.getBrowselist(t);
                break;
            case "appuserinfo/DeleteVisited":
                view.getBroDel(t);
                break;
            case "appuserinfo/SelectFocus":
                view.getFocus(t);
                break;
            // This label ends in a space, so only a type string with that trailing space reaches
            // getFocusDel; "appuserinfo/DeleteFocus" without it matches nothing.
            case "appuserinfo/DeleteFocus ":
                view.getFocusDel(t);
                break;
            case "appuserinfo/SearchFocus":
                view.getFocusQue(t);
                break;
            case "appuserinfo/FocusOnEd":
                view.getFocusAdd(t);
                break;
            case "appuserinfo/Received":
                view.getRece(t);
                break;
            case "appuserinfo/DealReceive":
                view.getReceAdd(t);
                break;
            case "appuserinfo/DeleteReceive":
                view.getReceDel(t);
                break;
            //获取商务码
            case "Pay/BusinessCode":
                view.getBusinsscode(t);
                break;
            //股东信息
            case "base/GetHandShareholders":
                view.getInvestments(t);
                break;
            case "base/GetShareholdersFilter":
                view.getInvestmentsFilter(t);
                break;
                //获取列表
            case "base/getJoblist":
                view.getJobList(t);
                break;
                //获取详情
            case "base/getEntDetail":
                view.getEntDetail(t);
                break;
                //高级搜索
            case "base/advancedSearch":
                view.advancedSearch(t);
                break;
                //公司说明
            case "base/GetCompanyDetail":
                view.getCompanyDescription(t);
                break;
                //股东信息
            case "base/GetShareholderList":
                view.getShareholderList(t);
                break;
                //人员查询
            case "search/HumanSearch":
                view.searchHumanSearch(t);
                break;
            //搜索标签和搜索内容
            case "/search/customerSearch":
                view.getsearchLabel(t);
                // getResult must be non-null here; the log line runs after getsearchLabel, so a
                // null result throws only after the view has already been given the body.
                Log.e("TAG", "haowx-----shuju: "+t.getResult().toString() );
                break;
                //高级搜索下载
            case "base/exportAdvancedSearch":
                view.getDataExport(t);
                break;
                //客户反馈信息下载
            case "appuserinfo/CustomerPacketExport":
                view.getCustPacketExport(t);
                break;
                //自动筛查下载
            case "search/AutoCustomerExport":
                view.getLabelDataExport(t);
                break;
                //新增公司下载
            case "search/NewCompanysExport":
                view.getNewCompanDataExport(t);
                break;
                //获取标签
            case "search/label":
                view.getdiaglabel(t);
                break;
                //风险查询
            case "search/RiskSearch":
                view.getRiskSearch(t);
                break;
                //知识产权查询
            case "search/SearchIntl":
                view.getIntellectualSearch(t);
                break;
                //新闻查询
            case "search/NewsSearch":
                view.getNewsSearch(t);
                break;
                //企业投融资查询
            case "search/InvestmentFinancingSearch":
                view.getInvestmentFinancingSearch(t);
                break;
                //企业投融资统计
            case "search/InvestmentFinancingSearchStatistics":
                view.getInvestmentFinancingSearchStatistics(t);
                break;
//首页-推荐
            case "homepage/GetRecommendList":
                view.getHomepageRecommendList(t);
                break;
//首页-销售
            case "homepage/GetSaleList":
                view.getHomepageSaleList(t);
                break;
//首页-商务新闻
            case "homepage/GetBusinessNewsList":
                view.getHomepageBusinessNewsList(t);
                break;
//首页-热点
            case "homepage/GetTrendingList":
                view.getHomepageTrendingList(t);
                break;
//人员详情接口
            case "human/GetHumanBase":
                view.getHumanBase(t);
                break;
//人员关联公司数量
            case "human/GetHumanRelationCompanyCount":
                view.getHumanRelationCompanyCount(t);
                break;
//关联公司列表
            case "human/GetHumanRelationCompanyList":
                view.getHumanRelationCompanyList(t);
                break;
//关联人员列表
            case "human/GetRelationHumanList":
                view.getRelationHumanList(t);
                break;
//筛选条件-销售精灵
            case "sales/GetTag":
                view.getSalesTag(t);
                break;
//销售精灵-获取丰富电话公司数量
            case "sales/SalesPhoneNum":
                view.getSalesPhoneNum(t);
                break;
//销售精灵-高级搜索电话
            case "sales/HighSearchPhone":
                view.getHighSearchPhone(t);
                break;
//销售精灵下载A类
            case "sales/PhoneExportA":
                view.getPhoneExportA(t);
                break;
            case "sales/PhoneExportB":
                view.getPhoneExportB(t);
                break;
//老板动态
            case "boss/GetBossTrendsList":
                view.getBossTrendsList(t);
                break;
//热点动态
            case "boss/GetHotTopicList":
                view.getHotTopicList(t);
                break;
//公司动态统计
            case "base/GetCompanyDynamicsStatistics":
                view.getCompanyDynamicsStatistics(t);
                break;
//公司动态列表
            case "base/GetCompanyDynamics":
                view.getCompanyDynamics(t);
                break;
//销售精灵下载电话
            case "sales/SalesPhoneExport":
                view.salesPhoneExport(t);
                break;
//预判人员
            case "human/GetHumanPid":
                view.getHumanPid(t);
                break;
//附近公司
            case "search/NearCompany":
                view.getSearchNearCompany(t);
                break;
//自动筛查公司
            case "search/AutoCustomer":
                view.getAutomatCompany(t);
                break;
//自动筛查公司电话
            case "search/AutoCustomerPhone":
                view.getPhoneAutomatCompany(t);
                break;
//客户市场列表
            case "search/CustomerMarketList":
                view.getLabelMarket(t);
                break;
//新增/用户筛查获取新增公司
            case "search/NewCompanys":
                view.searchNewCompany(t);
                break;
//用户标签
            case "appuserinfo/UserLabel":
                view.getuserlabel(t);
                break;
//客户管理-接收的
            case "appuserinfo/CustomerManagement":
                view.getReceive(t);
                break;
//客户反馈信息
            case "appuserinfo/CustomerPacketList":
                view.getDataPacket(t);
                break;
//点击赞  踩
            case "appuserinfo/CompanyFeedback":
                view.getClickLong(t);
                break;
//客户反馈信息删除
            case "appuserinfo/CustomerPacketDelete":
                view.getPacketDele(t);
                break;

        }
    }
}
