/*
 * Turns a finished Retrofit call into calls on one ActivityMvpView, tagging each with the request
 * path given at construction so one view can tell many requests apart. It overrides BaseCallBack's
 * onSuccess, onFail and onReStatus. On success it first hides progress, then the body's retCode
 * decides between data, empty and error handling, and data is routed by path in showData. With a
 * null view every callback does nothing except the log line in onSuccess.
 */
package com.lanmezo.quanchacha.http.activity;

import android.util.Log;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.http.BaseCallBack;
import com.lanmezo.quanchacha.mvp.view.ActivityMvpView;

import retrofit2.Response;

/**
 * Activity 版的 FragmentCallBackIc：按字符串 retCode 处理结果，再按 type(请求路径)交给 ActivityMvpView
 * 的同名方法。type 必须与 ActivityPresenter 里传入的字符串完全一致。
 */
public class ActivityCallBackIc<T extends BaseModel> extends BaseCallBack<T> {
    /**
     * May be null; each override checks it before touching the view.
     */
    private ActivityMvpView view;
    /**
     * Used both as the tag handed back with every view call and as the switch key in showData.
     */
    private String type;

    public ActivityCallBackIc(ActivityMvpView view, String type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Progress is hidden for every delivered response, even one with a null body or an
        // unlisted retCode, so any reply clears the spinner.
        if (view != null) {
            view.hideProgress(type);
        }
        Log.e("TAG", "onSuccess: "+type );
        T body = response.body();
        // A null body leads to no view callback beyond hiding progress.
        if (body != null) {
            if (view != null) {
                // Codes not listed here reach no view method, so the screen keeps its state after
                // progress is hidden; for example 000001 calls emptyData(type), while 400006 shows
                // getRetMsg as an error.
                switch (body.getRetCode()){
                    // Only this code passes the body on to a page method, through the path switch.
                    case "000000":
                        showData(body);
                        break;
                    case "000001":
                        view.emptyData(type);
                        break;
                    // These three codes all show the server's retMsg through showError with the
                    // same path tag.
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
     * Called only from onSuccess inside the view null check, so view is not checked again here.
     */
    private void showData(T t) {
        // A String switch compares with equals, so for example "base/getEntDetail" and
        // "base/GetEntDetail" are different keys; a path with no case here is dropped without any
        // callback.
        switch (type) {
            // Each case passes the same generic body, and the view method reads it as its own
            // result type, so the path the presenter sends and the method it lands on must expect
            // the same model.
            case "appuser/register":
                view.registerqwd(t);
                break;
            case "home-manage/GetCompanyCustomsBusinessCreditDetail":
                view.getCompanyCustomsBusinessCreditDetail(t);
                break;
            case "lawrisk/GetEndCaseDetail":
                view.getEndCaseDetail(t);
                break;
            case "lawrisk/GetCourtAnnouncementDetail":
                view.getCourtAnnouncementDetail(t);
                break;
            case "lawrisk/GetCourtNoticesDetail":
                view.getCourtNoticesDetail(t);
                break;
            case "lawrisk/GetJudicialSaleList":
                view.getJudicialSaleList(t);
                break;
            case "lawrisk/GetJudicialSaleDetail":
                view.getJudicialSaleDetail(t);
                break;
            case "base/getCompanystaff":
                view.getCompanystaff(t);
                break;
            case "base/getchangeinfo":
                view.getChangeInfo(t);
                break;
            case "base/getECIBigNodePagingInfo":
                view.getECIBigNodePagingInfo(t);
                break;
            case "base/getAnnualReportlist":
                view.getAnnualReportlist(t);
                break;
            case "base/getAnnualReportdetail":
                view.getAnnualReportdetail(t);
                break;
            case "base/getJobdetail":
                view.getJobDetail(t);
                break;
            case "base/getEntDetail":
                view.getEntDetail(t);
                break;
            case "base/advancedSearch":
                view.advancedSearch(t);
                break;
            case "search/NewCompanys":
                view.searchNewCompany(t);
                break;
            // Method names do not always follow the path: GetComControlHolder goes to
            // getHoldingCompany and Get2HoldPath to getIndirectInvestment.
            case "base/GetComControlHolder":
                view.getHoldingCompany(t);
                break;
            case "base/Get2HoldPath":
                view.getIndirectInvestment(t);
                break;
            case "base/getHistoryLegalPerson":
                view.getHistoryLegalPerson(t);
                break;
            // GetCompanyDetail is handled by getCompanyDescription, while GetCompanyInfo below is
            // a separate key handled by getCompanyInfo.
            case "base/GetCompanyDetail":
                view.getCompanyDescription(t);
                break;
            case "base/GetShareholderList":
                view.getShareholderList(t);
                break;
            case "base/GetBenefitHolder":
                view.getBenefitHolder(t);
                break;
            case "base/GetRealControlHolder":
                view.getRealControlHolder(t);
                break;
            case "base/GetCompanyInfo":
                view.getCompanyInfo(t);
                break;
            case "search/NearCompany":
                view.getSearchNearCompany(t);
                break;
            case "search/NearMapCompany":
                view.getSearchNearMapCompany(t);
                break;
            case "search/CourtAnnouncementSearch":
                view.getCourtAnnouncementSearch(t);
                break;
            case "search/CustomsCreditSearch":
                view.getCustomsCreditSearch(t);
                break;
            case "search/JudicialSaleSearch":
                view.getJudicialSaleSearch(t);
                break;
            case "search/CourtNoticesSearch":
                view.getCourtNoticesSearch(t);
                break;
            case "search/CopyrightSearch":
                view.getCopyrightSearch(t);
                break;
            case "ip/getCopyRightWorkDetail":
                view.getCopyRightWorkDetail(t);
                break;
            case "ip/getCopyrightDetail":
                view.getCopyrightDetail(t);
                break;
            case "search/EndCaseSearch":
                view.getEndCaseSearch(t);
                break;
            case "search/CompanySearch":
                view.searchCompanySearch(t);
                break;
            case "base/GetInvoiceDetail":
                view.getInvoiceDetail(t);
                break;
            case "homepage/GetRecommendDetail":
                view.getHomepageRecommendDetails(t);
                break;
            case "homepage/GetRecommendVideoList":
                view.getRecommendVideoList(t);
                break;
            case "homepage/GetSaleDetail":
                view.getHomepageSaleDetail(t);
                break;
            case "homepage/GetBusinessNewsDetail":
                view.getHomepageBusinessNewsDetail(t);
                break;
            case "homepage/GetTrendingDetail":
                view.getHomepageTrendingDetail(t);
                break;
            case "homepage/GetRelationCompanyList":
                view.getRelationCompanyList(t);
                break;
            case "homepage/GetRelationBusinessNewsList":
                view.getRelationBusinessNewsList(t);
                break;
            // The human paths feed person pages; GetHumanBase lands on getHumanBase, which
            // PersonEncyclopediaActivity overrides.
            case "human/GetHumanBase":
                view.getHumanBase(t);
                break;
            case "human/GetHumanEducationList":
                view.getHumanEducationList(t);
                break;
            case "human/GetHumanWorksList":
                view.getHumanWorksList(t);
                break;
            case "human/GetHumanRelationCompanyCount":
                view.getHumanRelationCompanyCount(t);
                break;
            case "human/GetRelationHumanList":
                view.getRelationHumanList(t);
                break;
            case "human/GetHumanRankingList":
                view.getHumanRankingList(t);
                break;
            case "sales/HighSearchPhone":
                view.getHighSearchPhone(t);
                break;
            case "boss/GetHotTopicList":
                view.getHotTopicList(t);
                break;
            case "home_find/GetNewsList":
                view.getNewsList(t);
                break;
            case "home_find/GetNewsDetail":
                view.getNewsDetail(t);
                break;
            case "base/GetCompanyDynamicsStatistics":
                view.getCompanyDynamicsStatistics(t);
                break;
            case "history_company/get_history_company_ic":
                view.getHistoryCompanyIc(t);
                break;
            case "human/GetHumanPid":
                view.getHumanPid(t);
                break;
            // This key starts with a slash, unlike its neighbours, so the presenter must pass the
            // leading slash for the result to reach getSearchLabel.
            case "/search/customerSearch":
                view.getSearchLabel(t);
                break;
            // Each export path has its own method, so a screen gets an export result only through
            // the matching one: exportAdvancedSearch to getDataExport, AutoCustomerExport to
            // getLabelDataExport, IndustrialchainExport to getFabricExport and NewCompanysExport
            // to getNewCompanDataExport.
            case "base/exportAdvancedSearch":
                view.getDataExport(t);
                break;
            case "search/AutoCustomerExport":
                view.getLabelDataExport(t);
                break;
            case "search/IndustrialchainExport":
                view.getFabricExport(t);
                break;
            case "search/NewCompanysExport":
                view.getNewCompanDataExport(t);
                break;
            case "appuserinfo/ReExport":
                view.getDownExport(t);
                break;
            case "search/AutoCustomer":
                view.getAutomatCompany(t);
                break;
            case "search/AutoCustomerPhone":
                view.getPhoneAutomatCompany(t);
                break;
            case "search/CustomerMarketList":
                view.getLabelMarket(t);
                break;
            // The industrial chain keys map list to getFabric, detail to getFabrivDeil and search
            // to getFabirDeillist.
            case "search/IndustrialchainList":
                view.getFabric(t);
                break;
            case "search/IndustrialchainDetail":
                view.getFabrivDeil(t);
                break;
            case "search/IndustrialchainSearch":
                view.getFabirDeillist(t);
                break;
            case "appuser/AppUpdate":
                view.getAppUpdate(t);
                break;
            case "appuserinfo/UserLabel":
                view.getuserlabel(t);
                break;
            case "appuserinfo/CustomerManagement":
                view.getReceive(t);
                break;
            case "search/label":
                view.getdiaglabel(t);
                break;
            case "appuserinfo/CustomerPacketDetail":
                view.getCustPacketDeil(t);
                break;
            case "base/getCompetinggoodslist":
                view.getCompetitive(t);
                break;
            case "appuserinfo/UserExportRecord":
                view.getMyDownLoad(t);
                break;
            case "home-manage/getTaxesList":
                view.getCreditRating(t);
                break;
            case "home-manage/GetGeneralTaxpayerDetail":
                view.getGeneralt(t);
                break;
            case "appuser/LoginWebCode":
                view.getWebLogin(t);
                break;
            case "base/GetCompanyConact":
                view.getcompanyphone(t);
                break;
            // Browse, focus and receive keys come in query, add and delete forms, each with its
            // own method, for example FocusOnEd to getFocusAdd and DeleteReceive to getReceDel.
            case "appuserinfo/Visited":
                view.getBrowselist(t);
                break;
            case "appuserinfo/SelectFocus":
                view.getFocus(t);
                break;
            case "appuserinfo/SearchFocus":
                view.getFocusQue(t);
                break;
            case "appuserinfo/FocusOnEd":
                view.getFocusAdd(t);
                break;
            // The key includes a trailing space, so the presenter's string has to contain it too
            // for the match.
            case "appuserinfo/DeleteFocus ":
                view.getFocusDel(t);
                break;
            case "appuserinfo/DealReceive":
                view.getReceAdd(t);
                break;
            case "appuserinfo/DeleteReceive":
                view.getReceDel(t);
                break;
            case "appuserinfo/Received":
                view.getRece(t);
                break;
            // This is the only key whose first segment is capitalised, and case must match
            // exactly.
            case "Pay/BusinessCode":
                view.getBusinsscode(t);
                break;
        }
    }
}
