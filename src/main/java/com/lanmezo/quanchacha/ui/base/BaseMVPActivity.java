/*
 * Base activity that acts as the MVP view for every screen built on it. It creates an
 * ActivityPresenter bound to itself and detaches it on destroy, and it gives each view callback a
 * default so that subclasses override only the replies they use. Most defaults are empty. A few do
 * real work: a 403 status opens the login screen for a result, and error and phone-binding
 * messages become toasts. The progress callbacks switch the inherited progress indicator, the OSS
 * configuration is stored in ConantPalmer, and a person-id reply opens the personnel details page.
 * Subclasses issue requests through mPresenter and receive the outcome through these methods.
 */
package com.lanmezo.quanchacha.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.ChangeBean;
import com.lanmezo.quanchacha.bean.CompanyCountBean;
import com.lanmezo.quanchacha.bean.CrowdSourcedBean;
import com.lanmezo.quanchacha.bean.CrowdSourcedDetailsBean;
import com.lanmezo.quanchacha.bean.ExperienceBean;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.HumanPidBean;
import com.lanmezo.quanchacha.bean.InvoiceTitleBean;
import com.lanmezo.quanchacha.bean.WeChatLoginBean;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.bean.company.BenefitHolderBean;
import com.lanmezo.quanchacha.bean.company.BusinessBean;
import com.lanmezo.quanchacha.bean.company.ComControlBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.bean.company.CompanyYearBean;
import com.lanmezo.quanchacha.bean.company.CompetivtiveBean;
import com.lanmezo.quanchacha.bean.company.CreditRatingBean;
import com.lanmezo.quanchacha.bean.company.DynamicTypeBean;
import com.lanmezo.quanchacha.bean.company.GeneraltBean;
import com.lanmezo.quanchacha.bean.company.HistoryBusinessInformationBean;
import com.lanmezo.quanchacha.bean.company.MyDownBean;
import com.lanmezo.quanchacha.bean.company.RealControlHolderBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.news.RelationCompanyBean;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.bean.personne.GetRelationHumanBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelBean;
import com.lanmezo.quanchacha.bean.personne.RankingListBean;
import com.lanmezo.quanchacha.bean.quick.BusinessCardBean;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchBean;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchDetailsBean;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementDetailsBean;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementListBean;
import com.lanmezo.quanchacha.bean.quick.EndCaseBean;
import com.lanmezo.quanchacha.bean.quick.EndCaseDetailBean;
import com.lanmezo.quanchacha.bean.quick.InvoiceDetailBean;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.bean.sales.SalesPhoneNumBean;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.FabirDeilListBean;
import com.lanmezo.quanchacha.bean.search.FabricBean;
import com.lanmezo.quanchacha.bean.search.FabricDeilBean;
import com.lanmezo.quanchacha.bean.search.LabelMarketBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchCompanyNameBean;
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.bean.user.AccountManageBean;
import com.lanmezo.quanchacha.bean.user.AgreementBean;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.bean.user.BusinessCodeBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.CommentBean;
import com.lanmezo.quanchacha.bean.user.FollowAddBean;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.FollowInputBean;
import com.lanmezo.quanchacha.bean.user.LoginBean;
import com.lanmezo.quanchacha.bean.user.MessageBean;
import com.lanmezo.quanchacha.bean.user.NewsCountBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.OssBean;
import com.lanmezo.quanchacha.bean.user.RecevienBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.downloadapp.VersionBean;
import com.lanmezo.quanchacha.mvp.presenter.ActivityPresenter;
import com.lanmezo.quanchacha.mvp.view.ActivityMvpView;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.PopReomcBean;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.search.CompanyPhoneBean;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.List;

/**
 * Abstract because it only supplies shared wiring and defaults; concrete screens extend it and
 * override the ActivityMvpView callbacks they need.
 */
public abstract class BaseMVPActivity extends BaseActivity implements ActivityMvpView {

    /**
     * Public so subclasses and helpers can issue requests directly. It is non-null from the start
     * of onCreate until the activity is destroyed.
     */
    public ActivityPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built before super.onCreate runs, so any code reached from the parent's
        // onCreate that uses mPresenter already finds it assigned.
        mPresenter = new ActivityPresenter(this);
        // The parent's setup runs only after the presenter exists; swapping these two lines would
        // leave mPresenter null during that setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The parent tears down first; the presenter is detached afterwards so it stops delivering
        // replies to a destroyed view.
        super.onDestroy();
        // This relies on onCreate having run, because mPresenter is assigned only there.
        mPresenter.detachView();
    }

    /**
     * Handles non-success status codes from the presenter. Only 403 has an effect here; the
     * message text is ignored, and every other code is silently dropped unless a subclass
     * overrides this.
     */
    @Override
    public void onReStatus(String msg, int code) {
        // activity is inherited from the base class; a null value means there is no context to
        // start the login screen from, so the callback does nothing.
        if(activity == null){
            return;
        }
        if(code == 403){
            // Started for a result with request code ConantPalmer.LOGIN, so a subclass can detect
            // the return from login in onActivityResult and retry or refresh.
            startActivityForResult(new Intent(activity, LoginActivity.class), ConantPalmer.LOGIN);
        }
    }

    /**
     * Shows only the error text as a toast; the type argument is not used by this default.
     */
    @Override
    public void showError(String type, String errMsg) {
        ToastUtils.show(errMsg);
    }

    /**
     * Empty by default; screens that show an empty-state view override this.
     */
    @Override
    public void emptyData(String msg) {

    }

    /**
     * The message is ignored; the call simply hides the inherited progress indicator through
     * showProgress(false).
     */
    @Override
    public void hideProgress(String msg) {
        showProgress(false);
    }

    /**
     * Pairs with hideProgress above: both route to the inherited showProgress(boolean), here with
     * true.
     */
    @Override
    public void showProgress() {
        showProgress(true);
    }

    /**
     * Empty default. This and the account callbacks that follow (registration, WeChat login, phone
     * binding, SMS, the logins, user info and password edits) are overridden only by the screens
     * that issue those requests.
     */
    @Override
    public void register(BaseModel<LoginBean> body) {

    }

    @Override
    public void registerqwd(BaseModel body) {

    }

    @Override
    public void weChatLoginByApp(BaseModel<WeChatLoginBean> body) {

    }

    @Override
    public void bindingPhone(BaseModel<LoginBean> body) {

    }

    /**
     * Unlike the empty account callbacks around it, phone binding gives feedback by default,
     * showing the returned message as a toast.
     */
    @Override
    public void bindPhone(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void sendSms(BaseModel body) {

    }

    @Override
    public void loginByPassword(BaseModel<LoginBean> body) {

    }

    @Override
    public void loginByCode(BaseModel<LoginBean> body) {

    }

    @Override
    public void selectUserInfo(BaseModel<UserBean> body) {

    }

    @Override
    public void editPassword(BaseModel body) {

    }

    @Override
    public void editUserInfo(BaseModel body) {

    }

    /**
     * This is the only data callback here that stores its payload by default. Any screen that
     * requests the OSS settings therefore updates the shared copy in ConantPalmer without
     * overriding anything.
     */
    @Override
    public void getOssBean(BaseModel<OssBean> body) {
        // Reads getData() rather than getResult(), which the other handlers in this class use. The
        // value is stored as returned, with no null check, so a reply without data overwrites the
        // stored bean with null.
        ConantPalmer.setOssBean(body.getData());
    }

    /**
     * Empty defaults for invoice-title save, edit, list and delete, and for the area list after
     * them.
     */
    @Override
    public void qwdInvoiceTitleSave(BaseModel body) {

    }

    @Override
    public void qwdInvoiceTitleEdit(BaseModel body) {

    }

    @Override
    public void qwdInvoiceTitleSearchList(BaseModel<BasePageModel<InvoiceTitleBean>> body) {

    }

    @Override
    public void qwdInvoiceTitleDelete(BaseModel<List<InvoiceTitleBean>> body) {

    }

    @Override
    public void commonArea(BaseModel<List<AreList>> body) {

    }

    /**
     * Empty defaults for the crowd-sourcing and task callbacks in this group; subclasses that post
     * or list these records override the ones they call.
     */
    @Override
    public void dxbCrowdSourcedSave(BaseModel body) {

    }

    @Override
    public void dxbCrowdSourcedUpdate(BaseModel body) {

    }

    @Override
    public void dxbCrowdSourcedList(BaseModel<BasePageModel<CrowdSourcedBean>> body) {

    }

    @Override
    public void dxbTaskSearchList(BaseModel<BasePageModel<DxbTaskBean>> body) {

    }

    @Override
    public void dxbCrowdSourcedLDetail(BaseModel<CrowdSourcedDetailsBean> body) {

    }

    @Override
    public void dxbCrowdSourced(BaseModel body) {

    }

    @Override
    public void dxbTaskFormEdit(BaseModel body) {

    }

    /**
     * Empty defaults for the service-message delete, detail and notice-list replies.
     */
    @Override
    public void serviceMessageDelete(BaseModel body) {

    }

    @Override
    public void serviceMessageDetail(BaseModel<MessageBean> body) {

    }

    @Override
    public void serviceMessageNoticeList(BaseModel<BasePageModel<MessageBean>> body) {

    }

    @Override
    public void dxbTaskFormSearchDetail(BaseModel<DxbTaskBean> body) {

    }

    /**
     * Empty defaults for the VIP plan list and the two payment replies. A purchase screen has to
     * override aliPay or wxPay to act on the returned order, because nothing here starts a
     * payment.
     */
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {

    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {

    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {

    }

    /**
     * Empty defaults for the user search and the account-manage list and delete replies.
     */
    @Override
    public void searchUserInfo(BaseModel<UserBean> body) {

    }

    @Override
    public void qwdAccountManageDelete(BaseModel body) {

    }

    @Override
    public void qwdAccountManageSearchList(BaseModel<List<AccountManageBean>> body) {

    }

    @Override
    public void qwdCommentAdd(BaseModel body) {

    }

    @Override
    public void qwdCommentSearch(BaseModel<BasePageModel<CommentBean>> body) {

    }

    /**
     * Empty defaults for follow, news-count, comment-delete, collect and fabulous replies. Several
     * of them, such as saveFlash and qwdFabulousUser, carry a BaseModel<Integer> that is ignored
     * unless overridden.
     */
    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {

    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {

    }

    @Override
    public void qwdFollowDeleteFollow(BaseModel body) {

    }

    @Override
    public void qwdNewsCountFlag(BaseModel<NewsCountBean> body) {

    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> body) {

    }

    @Override
    public void qwdCommentNewsDeleteNews(BaseModel body) {

    }

    @Override
    public void deleteFlash(BaseModel body) {

    }

    @Override
    public void qwdCollectNewsSaveNews(BaseModel<Integer> body) {

    }

    @Override
    public void saveFlash(BaseModel<Integer> body) {

    }

    @Override
    public void qwdFabulousUser(BaseModel<Integer> body) {

    }

    @Override
    public void qwdFabulousUserDel(BaseModel body) {

    }

    /**
     * Empty defaults for business-card parsing and saving, account saving, scan records and info
     * correction.
     */
    @Override
    public void qwdCollectCardAnalyticCard(BaseModel<BusinessCardBean> body) {

    }

    @Override
    public void saveCard(BaseModel body) {

    }

    @Override
    public void qwdAccountManageSave(BaseModel body) {

    }

    @Override
    public void searchScanRecordList(BaseModel<List<HotSearchBean>> body) {

    }

    @Override
    public void qwdInfoCorrect(BaseModel body) {

    }

    /**
     * Empty defaults for the order, report download, redeem, report email, static resource and
     * receive replies. saveOrder carries a String result that only an override can use.
     */
    @Override
    public void saveOrder(BaseModel<String> body) {

    }

    @Override
    public void downloadReport(BaseModel body) {

    }

    @Override
    public void checkRedeem(BaseModel body) {

    }

    @Override
    public void reportSendEmail(BaseModel body) {

    }

    @Override
    public void qwdStaticResource(BaseModel<AgreementBean> body) {

    }

    @Override
    public void serviceMessageReceive(BaseModel body) {

    }

    /**
     * Empty defaults for the court, customs, end-case and judicial-sale detail and list replies;
     * several of them share CourtAnnouncementDetailsBean as their payload type.
     */
    @Override
    public void getCompanyCustomsBusinessCreditDetail(BaseModel<CourtAnnouncementDetailsBean> body) {

    }

    @Override
    public void getEndCaseDetail(BaseModel<EndCaseDetailBean> body) {

    }

    @Override
    public void getCourtAnnouncementDetail(BaseModel<CourtAnnouncementDetailsBean> body) {

    }

    @Override
    public void getCourtNoticesDetail(BaseModel<CourtAnnouncementDetailsBean> body) {

    }

    @Override
    public void getJudicialSaleDetail(BaseModel<CourtAnnouncementDetailsBean> body) {

    }

    @Override
    public void getJudicialSaleList(BaseModel<BaseListModel<CourtAnnouncementListBean>> body) {

    }

    /**
     * Empty defaults for the company staff, investment, annual report, job and enterprise detail
     * replies.
     */
    @Override
    public void getCompanystaff(BaseModel<BaseListModel<PersonnelBean>> body) {

    }

    @Override
    public void getInvestments(BaseModel<BaseListModel<CompanyBean>> body) {

    }

    @Override
    public void getECIBigNodePagingInfo(BaseModel<BaseListModel<CompanyBean>> body) {

    }

    @Override
    public void getAnnualReportlist(BaseModel<List<CompanyBean>> body) {

    }

    @Override
    public void getAnnualReportdetail(BaseModel<CompanyYearBean> body) {

    }

    @Override
    public void getJobDetail(BaseModel<CompanyBean> body) {

    }

    @Override
    public void getEntDetail(BaseModel<BusinessBean> body) {

    }

    /**
     * Empty defaults for the search results and the company control, legal-person, description,
     * shareholder, holder, company-info and change-info replies.
     */
    @Override
    public void advancedSearch(BaseModel<BaseListModel<SearchBean>> body) {

    }

    @Override
    public void searchNewCompany(BaseModel<BaseListModel<SearchBean>> body) {

    }

    @Override
    public void getHoldingCompany(BaseModel<ComControlBean> body) {

    }

    @Override
    public void getIndirectInvestment(BaseModel<ComControlBean> body) {

    }

    @Override
    public void getHistoryLegalPerson(BaseModel<BaseListModel<PersonnelBean>> body) {

    }

    @Override
    public void getCompanyDescription(BaseModel<CompanyDetailsBean> body) {

    }

    @Override
    public void getShareholderList(BaseModel<BaseListModel<PersonnelBean>> body) {

    }

    @Override
    public void getBenefitHolder(BaseModel<BenefitHolderBean> body) {

    }

    @Override
    public void getRealControlHolder(BaseModel<RealControlHolderBean> body) {

    }

    @Override
    public void getCompanyInfo(BaseModel<CompanyBean> body) {

    }

    @Override
    public void getChangeInfo(BaseModel<BaseListModel<ChangeBean>> body) {

    }

    @Override
    public void getCourtAnnouncementSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {

    }

    @Override
    public void getCustomsCreditSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {

    }

    @Override
    public void getJudicialSaleSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {

    }

    @Override
    public void getCourtNoticesSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> body) {

    }

    @Override
    public void getCopyrightSearch(BaseModel<BaseListModel<CopyrightSearchBean>> body) {

    }

    @Override
    public void getCopyRightWorkDetail(BaseModel<CopyrightSearchDetailsBean> body) {

    }

    @Override
    public void getCopyrightDetail(BaseModel<CopyrightSearchDetailsBean> body) {

    }

    @Override
    public void getEndCaseSearch(BaseModel<BaseListModel<EndCaseBean>> body) {

    }

    @Override
    public void searchCompanySearch(BaseModel<BaseListModel<SearchCompanyNameBean>> body) {

    }

    @Override
    public void getInvoiceDetail(BaseModel<InvoiceDetailBean> body) {

    }

    /**
     * Empty defaults for the home news detail and video-list replies.
     */
    @Override
    public void getHomepageRecommendDetails(BaseModel<HomeNewsBean> body) {

    }

    @Override
    public void getHomepageSaleDetail(BaseModel<HomeNewsBean> body) {

    }

    @Override
    public void getHomepageBusinessNewsDetail(BaseModel<HomeNewsBean> body) {

    }

    @Override
    public void getHomepageTrendingDetail(BaseModel<HomeNewsBean> body) {

    }

    @Override
    public void getRecommendVideoList(BaseModel<BaseListModel<HomeNewsBean>> body) {

    }

    /**
     * Empty defaults for the person base info, education, work, company-count, relation and
     * ranking replies.
     */
    @Override
    public void getHumanBase(BaseModel<PersonnelBaseInfoBean> body) {

    }

    @Override
    public void getHumanEducationList(BaseModel<BaseListModel<ExperienceBean>> body) {

    }

    @Override
    public void getHumanWorksList(BaseModel<BaseListModel<ExperienceBean>> body) {

    }

    @Override
    public void getHumanRelationCompanyCount(BaseModel<CompanyCountBean> body) {

    }

    @Override
    public void getRelationHumanList(BaseModel<BaseListModel<GetRelationHumanBean>> body) {

    }

    @Override
    public void getHumanRankingList(BaseModel<BaseListModel<RankingListBean>> body) {

    }

    /**
     * Empty defaults for the phone search, nearby company, automatic company, customer packet and
     * phone-automatic replies.
     */
    @Override
    public void getHighSearchPhone(BaseModel<BaseListModel<SalesPhoneNumBean>> body) {

    }

    @Override
    public void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> body) {

    }

    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {

    }

    @Override
    public void getCustPacketDeil(BaseModel<BaseListModel<AutomaticSearchBean>> body) {

    }

    @Override
    public void getPhoneAutomatCompany(BaseModel<BaseListModel<ContactPhoneBean>> body) {

    }

    /**
     * Unlike the empty callbacks around it, this default logs the page's data list at error level
     * under TAG; a subclass that overrides it without calling super drops that log.
     */
    @Override
    public void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> body) {
        // Reads getResult().getDataList(), so the logged value is the list inside the page
        // wrapper, not the wrapper itself.
        Log.e(TAG, "devtag-----getLabelMarket: "+body.getResult().getDataList() );

    }

    /**
     * Empty defaults for the map company search, related news, related company, hot topic and news
     * list and detail replies.
     */
    @Override
    public void getSearchNearMapCompany(BaseModel<BaseListModel<SearchBean>> body) {

    }

    @Override
    public void getRelationBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {

    }

    @Override
    public void getRelationCompanyList(BaseModel<BaseListModel<RelationCompanyBean>> body) {

    }

    @Override
    public void getHotTopicList(BaseModel<BaseListModel<BossBean>> body) {

    }

    @Override
    public void getNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {

    }

    @Override
    public void getNewsDetail(BaseModel<HomeNewsBean> body) {

    }

    /**
     * Empty defaults for the company dynamics statistics and historical business information
     * replies.
     */
    @Override
    public void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> body) {

    }

    @Override
    public void getHistoryCompanyIc(BaseModel<BaseListModel<HistoryBusinessInformationBean>> body) {

    }

    /**
     * The second half of the personnel lookup started by startPersonnelDetails. When the reply has
     * no result bean nothing happens; when the bean has a usable id the details page opens;
     * otherwise a toast is shown.
     */
    @Override
    public void getHumanPid(BaseModel<HumanPidBean> body) {
        // Uses getResult(); a null result skips both the navigation and the toast, so the user
        // sees no feedback.
        HumanPidBean bean = body.getResult();
        if(bean != null){
            String human_pid = bean.getHuman_pid();
            // TextUtils.isEmpty treats both null and "" as empty, so either case takes the toast
            // branch instead of opening the page.
            if(!TextUtils.isEmpty(human_pid)){
                // Starts the details screen from the inherited activity context, passing only the
                // id returned by the server.
                PersonnelDetailsActivity.startDetailsActivity(activity, human_pid);
            }else {
                // Shows a fixed message instead of opening a details page that would have no id to
                // load.
                ToastUtils.show("该人员暂时没有人员详情页");
            }
        }
    }

    /**
     * Lets a subclass open a person's details knowing only the company id and the person's name.
     * The work is asynchronous: this call only sends the request, and getHumanPid in this class is
     * the view callback declared for its HumanPidBean reply.
     */
    protected void startPersonnelDetails(long company_id, String human_name){
        // Nothing is returned here, and callers must not expect navigation to have happened when
        // this method returns.
        mPresenter.getHumanPid(company_id, human_name);
    }

    /**
     * Empty defaults for the search label and the several data-export replies; the export
     * callbacks take an untyped BaseModel because their payload is not read here.
     */
    @Override
    public void getSearchLabel(BaseModel<SearchLabelBean> body) {

    }

    @Override
    public void getDataExport(BaseModel body) {

    }

    @Override
    public void getLabelDataExport(BaseModel body) {

    }

    @Override
    public void getNewCompanDataExport(BaseModel body) {

    }

    @Override
    public void getFabricExport(BaseModel body) {

    }

    @Override
    public void getDownExport(BaseModel body) {

    }

    /**
     * Empty defaults for the company phone, app update, user label, receive and dialog label
     * replies; an update check does nothing unless a screen overrides getAppUpdate.
     */
    @Override
    public void getcompanyphone(BaseModel<BaseListModel<CompanyPhoneBean>> body) {

    }

    @Override
    public void getAppUpdate(BaseModel<BaseListModel<VersionBean>> body) {

    }

    @Override
    public void getuserlabel(BaseModel body) {

    }

    @Override
    public void getReceive(BaseModel body) {

    }

    @Override
    public void getdiaglabel(BaseModel<BaseListModel<PopReomcBean>> body) {

    }

    /**
     * Like getLabelMarket, this default only logs, here the aggregation part of the result at
     * error level under TAG.
     */
    @Override
    public void getFabric(BaseModel<FabricBean> body) {
        // The aggs value is concatenated into the message, so the log shows its string form.
        Log.e(TAG, "devtag-----FabricBean: "+body.getResult().getAggs() );

    }

    /**
     * Empty defaults for the fabric detail, fabric list, competitive analysis, download list,
     * credit rating and general replies.
     */
    @Override
    public void getFabrivDeil(BaseModel<FabricDeilBean> body) {

    }

    @Override
    public void getFabirDeillist(BaseModel<BaseListModel<FabirDeilListBean>> body) {

    }

    @Override
    public void getCompetitive(BaseModel<CompetivtiveBean> body) {

    }

    @Override
    public void getMyDownLoad(BaseModel<BaseListModel<MyDownBean>> body) {

    }

    @Override
    public void getCreditRating(BaseModel<BaseListModel<CreditRatingBean>> body) {

    }

    @Override
    public void getGeneralt(BaseModel<BaseListModel<GeneraltBean>> body) {

    }

    /**
     * Empty defaults for the web login and browse-history replies.
     */
    @Override
    public void getWebLogin(BaseModel body) {

    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {

    }

    /**
     * Empty defaults for the focus list, delete, query and add replies; the add reply carries a
     * FollowInputBean that is ignored unless overridden.
     */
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

    /**
     * Empty defaults for the rece list, add and delete replies, which use the same payload types
     * as the focus group above.
     */
    @Override
    public void getRece(BaseModel<BaseListModel<RecevienBean>> body) {

    }

    @Override
    public void getReceAdd(BaseModel<FollowInputBean> body) {

    }

    @Override
    public void getReceDel(BaseModel body) {

    }

    /**
     * The final empty default, for the business code reply; like the others, it does nothing
     * unless a subclass overrides it.
     */
    @Override
    public void getBusinsscode(BaseModel<BusinessCodeBean> body) {

    }
}
