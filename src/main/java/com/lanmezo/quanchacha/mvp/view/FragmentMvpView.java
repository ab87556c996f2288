/*
 * Declares the callbacks a fragment-side view implements to receive results for search, company
 * detail, sales export, user account, payment, follow, monitor and push-statistics requests. Every
 * method returns void and takes exactly one BaseModel, whose type argument names the payload
 * shape: BaseListModel or DataListModel for lists, BasePageModel for paged lists, a plain List, a
 * single bean, or a boxed Integer, Boolean or String. Methods that take a raw BaseModel declare no
 * payload type, so an implementer must cast any data it reads from them. Because the interface
 * extends BaseMvpView, implementers must also supply that interface's members.
 */
package com.lanmezo.quanchacha.mvp.view;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.CompanyCountBean;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.HumanPidBean;
import com.lanmezo.quanchacha.bean.IntellectualBean;
import com.lanmezo.quanchacha.bean.MonitorDailyBean;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.bean.company.BusinessBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.bean.company.DynamicBean;
import com.lanmezo.quanchacha.bean.company.DynamicTypeBean;
import com.lanmezo.quanchacha.bean.company.FilterBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.DataListModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.personne.GetRelationHumanBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.bean.personne.ShareholderBean;
import com.lanmezo.quanchacha.bean.sales.DxbStatisticsBean;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.bean.sales.ExportBean;
import com.lanmezo.quanchacha.bean.sales.SalesPhoneNumBean;
import com.lanmezo.quanchacha.bean.sales.SalesTagBean;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.DataPacketBean;
import com.lanmezo.quanchacha.bean.search.LabelMarketBean;
import com.lanmezo.quanchacha.bean.search.NewsBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingStatisticsBean;
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.bean.search.SearchRiskBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowAddBean;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.FollowInputBean;
import com.lanmezo.quanchacha.bean.user.NewsCountBean;
import com.lanmezo.quanchacha.bean.user.OrderBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.RecevienBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.PopReomcBean;

import java.util.List;

/**
 * A class implementing this must define every method below, even for request types it never makes,
 * since Java gives interface methods no default bodies here.
 */
public interface FragmentMvpView extends BaseMvpView {

    void deleteScanRecord(BaseModel bean);
    /**
     * The scan-record history arrives as a bare List with no list or page wrapper, unlike the
     * paged HotSearchBean result that hotSearchList receives.
     */
    void searchScanRecordList(BaseModel<List<HotSearchBean>> bean);

    void getdiaglabel(BaseModel<BaseListModel<PopReomcBean>> bean);

    /**
     * Carries the same BaseListModel of SearchBean as advancedSearch and getSearchNearCompany, so
     * one row-handling routine can serve all three results.
     */
    void searchNewCompany(BaseModel<BaseListModel<SearchBean>> bean);
    void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> bean);
    void getPhoneAutomatCompany(BaseModel<BaseListModel<ContactPhoneBean>> bean);
    /**
     * Shares its payload type with getSalesPhoneNum, so both results can fill the same
     * phone-number list.
     */
    void getHighSearchPhone(BaseModel<BaseListModel<SalesPhoneNumBean>> bean);
    /**
     * Uses DataListModel rather than BaseListModel, so the tag list is read through a different
     * wrapper than the other list callbacks.
     */
    void getSalesTag(BaseModel<DataListModel<SalesTagBean>> bean);
    void getSalesPhoneNum(BaseModel<BaseListModel<SalesPhoneNumBean>> bean);
    /**
     * getPhoneExportA, getPhoneExportB and salesPhoneExport all deliver an ExportBean, so they can
     * share export-result handling.
     */
    void getPhoneExportA(BaseModel<ExportBean> bean);
    void getPhoneExportB(BaseModel<ExportBean> bean);
    void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> bean);
    void getCustPacketExport(BaseModel bean);
    void advancedSearch(BaseModel<BaseListModel<SearchBean>> bean);
    void salesPhoneExport(BaseModel<ExportBean> bean);
    void getIntellectualSearch(BaseModel<BaseListModel<IntellectualBean>> bean);
    void getRiskSearch(BaseModel<BaseListModel<SearchRiskBean>> bean);
    void getNewsSearch(BaseModel<BaseListModel<NewsBean>> bean);
    /**
     * getBossTrendsList and getHotTopicList both carry BossBean lists, so one adapter type can
     * display either.
     */
    void getBossTrendsList(BaseModel<BaseListModel<BossBean>> bean);
    void getHotTopicList(BaseModel<BaseListModel<BossBean>> bean);
//    首页部分-----
    void getHomepageBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> model);
    /**
     * The four homepage list callbacks carry the same HomeNewsBean list payload and differ only in
     * which list they deliver.
     */
    void getHomepageSaleList(BaseModel<BaseListModel<HomeNewsBean>> model);
    void getHomepageTrendingList(BaseModel<BaseListModel<HomeNewsBean>> model);
    void getHomepageRecommendList(BaseModel<BaseListModel<HomeNewsBean>> model);

    void getDataExport(BaseModel bean);


    //新的公司详情页面接口
    void getCompanyDescription(BaseModel<CompanyDetailsBean> bean);
    void getCompanyDynamics(BaseModel<BaseListModel<DynamicBean>> bean);
    void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> bean);
    void monitorDaily(BaseModel<BaseListModel<MonitorDailyBean>> bean);
    void getShareholderList(BaseModel<BaseListModel<ShareholderBean>> bean);
    void getRelationHumanList(BaseModel<BaseListModel<GetRelationHumanBean>> bean);
    /**
     * getHumanRelationCompanyList, getInvestments and getJobList all deliver CompanyBean lists.
     */
    void getHumanRelationCompanyList(BaseModel<BaseListModel<CompanyBean>> bean);
    void getHumanRelationCompanyCount(BaseModel<CompanyCountBean> bean);
    void getHumanPid(BaseModel<HumanPidBean> bean);
    void getHumanBase(BaseModel<PersonnelBaseInfoBean> bean);

    /**
     * Unlike most list callbacks here, orders come in a BasePageModel, the paged wrapper.
     */
    void orderList(BaseModel<BasePageModel<OrderBean>> bean);
    void getInvestments(BaseModel<BaseListModel<CompanyBean>> bean);
    void getInvestmentsFilter(BaseModel<FilterBean> bean);
    void getInvestmentFinancingSearch(BaseModel<BaseListModel<SearchFinancingBean>> bean);
    void getInvestmentFinancingSearchStatistics(BaseModel<SearchFinancingStatisticsBean> bean);

    /**
     * Both payment callbacks receive the same OrderFormBean payload.
     */
    void wxPay(BaseModel<OrderFormBean> bean);
    void aliPay(BaseModel<OrderFormBean> bean);
    void selectUserInfo(BaseModel<UserBean> bean);

    void getBroDel(BaseModel bean);
    void getPacketDele(BaseModel bean);
    void getuserlabel(BaseModel bean);
    void getsearchLabel(BaseModel<SearchLabelBean> bean);
    void getEntDetail(BaseModel<BusinessBean> bean);
    /**
     * The payload is a boxed Integer; unboxing it into an int throws NullPointerException when the
     * data is null.
     */
    void selectCount(BaseModel<Integer> bean);
    void getFocus(BaseModel<BaseListModel<FollowBean>> bean);
    void getJobList(BaseModel<BaseListModel<CompanyBean>> bean);
    void getBrowselist(BaseModel<BaseListModel<BrowseBean>> bean);
    void getFocusDel(BaseModel bean);
    void getRece(BaseModel<BaseListModel<RecevienBean>> bean);
    void getFocusQue(BaseModel<BaseListModel<FollowAddBean>> bean);
    /**
     * getFocusAdd and getReceAdd both return a FollowInputBean.
     */
    void getFocusAdd(BaseModel<FollowInputBean> bean);
    void getReceAdd(BaseModel<FollowInputBean> bean);
    void getReceDel(BaseModel bean);
    void getClickLong(BaseModel bean);


    /**
     * The dxb callbacks pair typed results for statistics and the two paged task lists with raw
     * results for the email, save and delete actions.
     */
    void dxbStatistics(BaseModel<DxbStatisticsBean> bean);
    void dxbTaskFormList(BaseModel<BasePageModel<DxbTaskBean>> bean);
    void dxbTaskSearchList(BaseModel<BasePageModel<DxbTaskBean>> bean);
    void dxbSendRecordSendEmail(BaseModel bean);
    void dxbTaskSave(BaseModel bean);
    void dxbTaskDeleteTask(BaseModel bean);

    void addMonitor(BaseModel bean);

    void getReceive(BaseModel bean);
    void getLabelDataExport(BaseModel bean);
    void getNewCompanDataExport(BaseModel bean);

    void getDataPacket(BaseModel<BaseListModel<DataPacketBean>> bean); //数据包


    void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> bean);



    void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> bean);
    void downloadReport(BaseModel model);
    void sendEmailReport(BaseModel model);
    void serviceMessage(BaseModel model);
    void getBusinsscode(BaseModel<BusinessCodeBean> bean);
    void searchHumanSearch(BaseModel<BaseListModel<SearchRenBean>> model);

    /**
     * The collect callbacks use BasePageModel for paged lists, a single CollectBean for saveFollow
     * and a plain List for searchFollow, so each needs its own unwrapping.
     */
    void qwdCollectDynamicSelectDynamic(BaseModel<BasePageModel<CollectBean>> bean);

    void qwdCollectNewsSelectNews(BaseModel<BasePageModel<CollectBean>> bean);

    void qwdCollectFlashSearchFlash(BaseModel<BasePageModel<CollectBean>> bean);

    void qwdFollowDeleteFollow(BaseModel bean);

    void qwdFollowSaveFollow(BaseModel<CollectBean> bean);

    void qwdFollowSearchFollow(BaseModel<List<CollectBean>> bean);

    void qwdFollowSelectFollow(BaseModel<BasePageModel<CollectBean>> bean);

    void qwdMonitorRemove(BaseModel bean);

    /**
     * The payload is a boxed Boolean and may be null, so test it against Boolean.TRUE rather than
     * unboxing it.
     */
    void qwdMonitor(BaseModel<Boolean> bean);

    void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> bean);

    void qwdVipParamSelectList(BaseModel<List<VipBean>> bean);

    /**
     * The order result payload is a single String.
     */
    void saveOrder(BaseModel<String> bean);


}
