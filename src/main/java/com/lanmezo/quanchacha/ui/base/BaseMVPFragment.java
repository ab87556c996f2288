/*
 * Gives fragments a presenter-backed base that answers every FragmentMvpView callback, so a
 * subclass overrides only the responses it handles. A FragmentPresenter bound to this fragment
 * lives from onCreate to onDestroy. Requests go out through mPresenter, and results come back
 * through the callbacks below. Only a few callbacks do anything by default: a 403 status opens
 * login, errors become toasts, progress calls switch the inherited indicator, and the person-id
 * lookup opens a details screen. The rest are empty.
 */
package com.lanmezo.quanchacha.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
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
import com.lanmezo.quanchacha.mvp.presenter.FragmentPresenter;
import com.lanmezo.quanchacha.mvp.view.FragmentMvpView;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.PopReomcBean;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.List;

public abstract class BaseMVPFragment extends BaseFragment implements FragmentMvpView {


    /**
     * Null until onCreate runs, so startPersonnelDetails or any other use of it before then throws
     * a NullPointerException.
     */
    protected FragmentPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so code reached from the superclass's onCreate already
        // finds a non-null presenter.
        mPresenter = new FragmentPresenter(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown. mPresenter is always set by then, because onCreate
        // comes before onDestroy in the fragment lifecycle.
        mPresenter.detachView();
    }

    @Override
    public void onReStatus(String interFaceName, int code) {
        if (activity == null) return;
        if (code == 403) {
            startActivityForResult(new Intent(activity, LoginActivity.class), ConantPalmer.LOGIN);
        }
    }

    @Override
    public void showError(String interFaceName, String error) {
        ToastUtils.show(error);
    }

    /**
     * Empty by default, so an empty result shows nothing unless a subclass overrides this to show
     * its own empty state.
     */
    @Override
    public void emptyData(String interFaceName) {

    }

    @Override
    public void bindPhone(String phone) {

    }

    @Override
    public void hideProgress(String interFaceName) {
        showProgress(false);
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void selectUserInfo(BaseModel<UserBean> body) {

    }

    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {

    }

    @Override
    public void searchScanRecordList(BaseModel<List<HotSearchBean>> body) {

    }

    @Override
    public void dxbTaskSearchList(BaseModel<BasePageModel<DxbTaskBean>> body) {

    }

    @Override
    public void dxbTaskSave(BaseModel body) {

    }

    @Override
    public void dxbTaskFormList(BaseModel<BasePageModel<DxbTaskBean>> body) {

    }

    @Override
    public void dxbTaskDeleteTask(BaseModel body) {

    }

    @Override
    public void dxbSendRecordSendEmail(BaseModel body) {

    }

    @Override
    public void dxbStatistics(BaseModel<DxbStatisticsBean> body) {

    }

    @Override
    public void selectCount(BaseModel<Integer> body) {

    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {

    }

    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {

    }

    @Override
    public void qwdMonitor(BaseModel<Boolean> body) {

    }

    @Override
    public void addMonitor(BaseModel body) {

    }

    @Override
    public void qwdMonitorRemove(BaseModel body) {

    }

    @Override
    public void qwdCollectNewsSelectNews(BaseModel<BasePageModel<CollectBean>> body) {

    }

    @Override
    public void qwdFollowSelectFollow(BaseModel<BasePageModel<CollectBean>> body) {

    }

    @Override
    public void qwdFollowDeleteFollow(BaseModel body) {

    }

    @Override
    public void deleteScanRecord(BaseModel body) {

    }

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {

    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {

    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {

    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> body) {

    }

    @Override
    public void saveOrder(BaseModel<String> body) {

    }

    @Override
    public void orderList(BaseModel<BasePageModel<OrderBean>> body) {

    }

    @Override
    public void downloadReport(BaseModel body) {

    }

    @Override
    public void sendEmailReport(BaseModel body) {

    }

    @Override
    public void serviceMessage(BaseModel body) {

    }

    @Override
    public void qwdCollectFlashSearchFlash(BaseModel<BasePageModel<CollectBean>> body) {

    }

    @Override
    public void qwdCollectDynamicSelectDynamic(BaseModel<BasePageModel<CollectBean>> body) {

    }

    @Override
    public void getInvestments(BaseModel<BaseListModel<CompanyBean>> body) {
    }

    @Override
    public void getInvestmentsFilter(BaseModel<FilterBean> model) {

    }

    @Override
    public void getJobList(BaseModel<BaseListModel<CompanyBean>> body) {

    }

    @Override
    public void getEntDetail(BaseModel<BusinessBean> body) {

    }

    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {

    }

    @Override
    public void getCompanyDescription(BaseModel<CompanyDetailsBean> body) {

    }

    @Override
    public void getShareholderList(BaseModel<BaseListModel<ShareholderBean>> body) {

    }

    @Override
    public void searchHumanSearch(BaseModel<BaseListModel<SearchRenBean>> body) {

    }

    @Override
    public void getsearchLabel(BaseModel<SearchLabelBean> body) {

    }

    @Override
    public void getDataExport(BaseModel boby) {

    }

    @Override
    public void getCustPacketExport(BaseModel boby) {

    }

    @Override
    public void getRiskSearch(BaseModel<BaseListModel<SearchRiskBean>> models) {

    }

    @Override
    public void getIntellectualSearch(BaseModel<BaseListModel<IntellectualBean>> models) {

    }

    @Override
    public void getNewsSearch(BaseModel<BaseListModel<NewsBean>> model) {

    }

    @Override
    public void getInvestmentFinancingSearch(BaseModel<BaseListModel<SearchFinancingBean>> model) {

    }

    @Override
    public void getInvestmentFinancingSearchStatistics(BaseModel<SearchFinancingStatisticsBean> body) {

    }

    @Override
    public void getHomepageRecommendList(BaseModel<BaseListModel<HomeNewsBean>> body) {

    }

    @Override
    public void getHomepageSaleList(BaseModel<BaseListModel<HomeNewsBean>> body) {

    }

    @Override
    public void getHomepageBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {

    }

    @Override
    public void getHomepageTrendingList(BaseModel<BaseListModel<HomeNewsBean>> body) {

    }

    @Override
    public void getHumanBase(BaseModel<PersonnelBaseInfoBean> body) {

    }

    @Override
    public void getHumanRelationCompanyCount(BaseModel<CompanyCountBean> body) {

    }

    @Override
    public void getHumanRelationCompanyList(BaseModel<BaseListModel<CompanyBean>> body) {

    }

    @Override
    public void getRelationHumanList(BaseModel<BaseListModel<GetRelationHumanBean>> body) {

    }

    @Override
    public void getSalesTag(BaseModel<DataListModel<SalesTagBean>> body) {

    }

    @Override
    public void getSalesPhoneNum(BaseModel<BaseListModel<SalesPhoneNumBean>> body) {

    }

    @Override
    public void getHighSearchPhone(BaseModel<BaseListModel<SalesPhoneNumBean>> body) {

    }

    @Override
    public void getPhoneExportA(BaseModel<ExportBean> body) {

    }

    @Override
    public void getPhoneExportB(BaseModel<ExportBean> body) {

    }

    @Override
    public void getBossTrendsList(BaseModel<BaseListModel<BossBean>> body) {

    }

    @Override
    public void getHotTopicList(BaseModel<BaseListModel<BossBean>> body) {

    }

    @Override
    public void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> body) {

    }

    @Override
    public void getCompanyDynamics(BaseModel<BaseListModel<DynamicBean>> body) {

    }

    @Override
    public void salesPhoneExport(BaseModel<ExportBean> body) {

    }

    /**
     * Starts a two-step flow. The presenter looks up the person's id by company id and name, and
     * the answer arrives asynchronously in getHumanPid, which opens the details screen. Nothing is
     * opened synchronously here.
     */
    protected void startPersonnelDetails(long companyId, String personName) {
        mPresenter.getHumanPid(companyId, personName);
    }

    @Override
    public void getHumanPid(BaseModel<HumanPidBean> body) {
        // A null result is ignored without any message. A result whose human_pid is null or empty
        // shows a toast saying the person has no details page yet.
        HumanPidBean bean = body.getResult();
        if (bean != null) {
            String humanPid = bean.getHuman_pid();
            if (!TextUtils.isEmpty(humanPid)) {
                // The pid is the only value handed to the details screen. The company id and name
                // used for the lookup are not passed on.
                PersonnelDetailsActivity.startDetailsActivity(activity, humanPid);
            } else {
                ToastUtils.show("该人员暂时没有人员详情页");
            }
        }
    }

    @Override
    public void monitorDaily(BaseModel<BaseListModel<MonitorDailyBean>> body) {

    }


    /**
     * Empty defaults continue to the end of the class. A request whose callback is not overridden
     * ends with no visible result apart from the progress and error handling above.
     */
    @Override
    public void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> body) {

    }

    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {

    }

    @Override
    public void getPhoneAutomatCompany(BaseModel<BaseListModel<ContactPhoneBean>> body) {

    }

    @Override
    public void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> body) {

    }

    @Override
    public void searchNewCompany(BaseModel<BaseListModel<SearchBean>> body) {

    }

    @Override
    public void getLabelDataExport(BaseModel body) {

    }

    @Override
    public void getNewCompanDataExport(BaseModel body) {

    }

    @Override
    public void getdiaglabel(BaseModel<BaseListModel<PopReomcBean>> body) {

    }

    @Override
    public void getuserlabel(BaseModel body) {

    }

    @Override
    public void getReceive(BaseModel body) {

    }

    @Override
    public void getClickLong(BaseModel body) {

    }

    @Override
    public void getDataPacket(BaseModel<BaseListModel<DataPacketBean>> body) {

    }

    @Override
    public void getPacketDele(BaseModel body) {

    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {

    }

    @Override
    public void getBroDel(BaseModel body) {

    }

    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {

    }

    @Override
    public void getFocusDel(BaseModel body) {

    }

    @Override
    public void getFocusQue(BaseModel<BaseListModel<FollowAddBean>> body) {

    }

    @Override
    public void getFocusAdd(BaseModel<FollowInputBean> body) {

    }

    @Override
    public void getRece(BaseModel<BaseListModel<RecevienBean>> body) {

    }

    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {

    }

    @Override
    public void getReceAdd(BaseModel<FollowInputBean> body) {

    }

    @Override
    public void getReceDel(BaseModel body) {

    }


}
