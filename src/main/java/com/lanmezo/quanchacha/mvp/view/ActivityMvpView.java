/*
 * Declares the result callbacks a view receives, each taking a BaseModel whose type argument fixes
 * the payload shape: a single bean, a List, a BaseListModel, a BasePageModel, a boxed Integer or
 * String, or the raw BaseModel, which leaves the payload unchecked. As a BaseMvpView, an
 * implementer must also provide the progress, empty, error, status and phone-binding hooks. Banner
 * comments group the methods into company data, user account, news, dxb task, personal and
 * user-action sections. Every method returns void, so data flows only into the implementer.
 */
package com.lanmezo.quanchacha.mvp.view;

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
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.PopReomcBean;
import com.lanmezo.quanchacha.ui.search.CompanyPhoneBean;

import java.util.List;

/**
 * All methods here are abstract and none is default, so an implementing class must define each
 * one, plus the inherited BaseMvpView methods, even callbacks it never expects to receive.
 */
public interface ActivityMvpView extends BaseMvpView {

    /**
     * 搜索界面搜公司
     * @param
     */
    void searchCompanySearch(BaseModel<BaseListModel<SearchCompanyNameBean>> baseModel);

    /**
     * 我的下载
     * @param
     */
    void getMyDownLoad(BaseModel<BaseListModel<MyDownBean>> baseModel);
    /**
     * 搜索界面寄件箱搜索
     * @param
     */
    void getFabric(BaseModel<FabricBean> baseModel);
    /**
     * Payload is a single FabricDeilBean, not a list; getFabirDeillist just below delivers
     * FabirDeilListBean items wrapped in BaseListModel instead.
     */
    void getFabrivDeil(BaseModel<FabricDeilBean> baseModel);
    /**
     * List form of the Fabric detail data; unwrap the BaseListModel to reach the FabirDeilListBean
     * items.
     */
    void getFabirDeillist(BaseModel<BaseListModel<FabirDeilListBean>> baseModel);

    /**
     * Raw BaseModel, so any data inside is untyped and needs a cast if an implementer reads it.
     */
    void getFabricExport(BaseModel baseModel);

    /**
     * Delivers the same AutomaticSearchBean item type as getAutomatCompany, so both callbacks hand
     * over lists of one item class.
     */
    void getCustPacketDeil(BaseModel<BaseListModel<AutomaticSearchBean>> baseModel);

    /**
     * 搜索界面高级搜索
     * @param
     */
    void advancedSearch(BaseModel<BaseListModel<SearchBean>> baseModel);
    /**
     * 搜索界面获取搜索标签
     * @param
     */
    void getSearchLabel(BaseModel<SearchLabelBean> baseModel);

    /**
     * 搜索界面获取公司列表
     * @param
     */
    void searchNewCompany(BaseModel<BaseListModel<SearchBean>> baseModel);

    /**
     * 请求邮件导出数据
     *
     * @param
     */
    void getDataExport(BaseModel baseModel);

    /**
     * 下载PDF数据
     *
     * @param
     */
    void downloadReport(BaseModel baseModel);
    /**
     * 搜索 附近公司数据
     *
     * @param
     */
    void getSearchNearCompany(BaseModel<BaseListModel<SearchBean>> baseModel);

    /**
     * 搜索 地图公司数据
     *
     * @param
     */
    void getSearchNearMapCompany (BaseModel<BaseListModel<SearchBean>> baseModel);
    /**
     * 高级搜索 临时数据
     *
     * @param
     */
    void getAutomatCompany (BaseModel<BaseListModel<AutomaticSearchBean>> baseModel);
    /**
     * 高级搜索 联系电话
     *
     * @param
     */
    void getPhoneAutomatCompany (BaseModel<BaseListModel<ContactPhoneBean>> baseModel);

    /**
     * 获取登陆信息
     * @param
     * @param
     */
    void getWebLogin(BaseModel baseModel);
    /**
     * 检查更新app
     * @param
     * @param
     */
    void getAppUpdate(BaseModel<BaseListModel<VersionBean>> baseModel);
    /**
     * 兑换校验
     * @param
     * @param
     */
    void checkRedeem(BaseModel baseModel);
    ///////////////////////////      公司信息start     ///////////////////////////

    /**
     * 获取基本信息
     * @param
     * @param
     */
    void getCompanyInfo(BaseModel<CompanyBean> baseModel);
    /**
     * Takes the same CompanyBean payload as getCompanyInfo, so an implementer can tell the two
     * results apart only by which callback fires, not by payload type.
     */
    void getJobDetail(BaseModel<CompanyBean> baseModel);
    /**
     * Raw BaseModel like the other export callbacks (getDataExport, getFabricExport,
     * getDownExport, getLabelDataExport); the generic type carries no payload class.
     */
    void getNewCompanDataExport(BaseModel baseModel);

    /**
     * 获取受益人
     * @param
     * @param
     */
    void getBenefitHolder(BaseModel<BenefitHolderBean> baseModel);

    /**
     * 获取工商信息
     * @param
     * @param
     */
    void getEntDetail(BaseModel<BusinessBean> baseModel);

    /**
     * 获取公司简介
     * @param
     * @param
     */
    void getCompanyDescription(BaseModel<CompanyDetailsBean> baseModel);
    /**
     * 获取管控信息
     * @param
     * @param
     */
    void getIndirectInvestment(BaseModel<ComControlBean> baseModel);
    /**
     * Shares ComControlBean with getIndirectInvestment just above; the method name is the only
     * sign of which result arrived.
     */
    void getHoldingCompany(BaseModel<ComControlBean> baseModel);

    /**
     * Items are CompanyPhoneBean, a type imported from the com.lanmezo.quanchacha.ui.search
     * package rather than from the bean packages.
     */
    void getcompanyphone(BaseModel<BaseListModel<CompanyPhoneBean>> baseModel);

    /**
     * Items are PopReomcBean, imported from the home mylabel fragment package, wrapped in
     * BaseListModel.
     */
    void getdiaglabel(BaseModel<BaseListModel<PopReomcBean>> baseModel);

    /**
     * Untyped result, like the other export callbacks.
     */
    void getDownExport(BaseModel baseModel);
    /**
     * 获取竞争品牌
     * @param
     * @param
     */
    void getCompetitive(BaseModel<CompetivtiveBean> baseModel);


    /**
     * 获取动态
     * @param
     * @param
     */
    void getGeneralt(BaseModel<BaseListModel<GeneraltBean>> baseModel);
    /**
     * 获取变更信息
     * @param
     * @param
     */
    void getChangeInfo(BaseModel<BaseListModel<ChangeBean>> baseModel);

    /**
     * 获取对外投资
     * @param
     * @param
     */
    void getInvestments(BaseModel<BaseListModel<CompanyBean>> baseModel);

    /**
     * 获取工商年报信息
     * @param
     * @param
     */
    void getAnnualReportdetail(BaseModel<CompanyYearBean> baseModel);
    /**
     * Takes a plain java.util.List of CompanyBean with no BaseListModel wrapper, unlike most list
     * callbacks here, so implementers iterate the List directly instead of unwrapping it first.
     */
    void getAnnualReportlist(BaseModel<List<CompanyBean>> baseModel);

    /**
     * 未归属企业标签
     * @param
     * @param
     */
    void getuserlabel(BaseModel baseModel);

    /**
     * Raw BaseModel result, matching the other export callbacks.
     */
    void getLabelDataExport(BaseModel baseModel);


    /**
     * 获取主要人员
     * @param
     * @param
     */
    void getCompanystaff(BaseModel<BaseListModel<PersonnelBean>> baseModel);


    /**
     * 获取企业资质
     * @param
     * @param
     */
    void getCreditRating(BaseModel<BaseListModel<CreditRatingBean>> baseModel);

    /**
     * // 根据标签名称检索出标签对应标签值，返回标签值为id，名称
     * @param
     * @param
     */
    void getLabelMarket(BaseModel<BaseListModel<LabelMarketBean>> baseModel);
    /**
     * Reuses PersonnelBean, the same item type as getCompanystaff and getShareholderList, so one
     * item class serves staff, shareholder and legal-person lists.
     */
    void getHistoryLegalPerson(BaseModel<BaseListModel<PersonnelBean>> baseModel);

    /**
     * 历史工商信息
     * @param
     * @param
     */
    void getHistoryCompanyIc(BaseModel<BaseListModel<HistoryBusinessInformationBean>> baseModel);

    /**
     * 获取法院公告
     * @param
     * @param
     */
    void getCourtNoticesSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> baseModel);

    /**
     * 法院公告详情
     * @param
     * @param
     */
    void getCourtNoticesDetail(BaseModel<CourtAnnouncementDetailsBean> baseModel);

    /**
     * 海关信用
     * @param
     * @param
     */
    void getCustomsCreditSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> baseModel);

    /**
     * Takes CourtAnnouncementDetailsBean, the detail type shared with the court notice, court
     * announcement and judicial sale detail callbacks; only the method name tells these results
     * apart.
     */
    void getCompanyCustomsBusinessCreditDetail(BaseModel<CourtAnnouncementDetailsBean> baseModel);
    /**
     * 法院公告详情
     * @param
     * @param
     */
    void getCourtAnnouncementDetail(BaseModel<CourtAnnouncementDetailsBean> baseModel);

    /**
     * 获取终本案例
     * @param
     * @param
     */
    void getEndCaseSearch(BaseModel<BaseListModel<EndCaseBean>> baseModel);

    /**
     * 终本案例详情
     * @param
     * @param
     */
    void getEndCaseDetail(BaseModel<EndCaseDetailBean> baseModel);

    /**
     * 获取司法拍卖
     * @param
     * @param
     */
    void getJudicialSaleSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> baseModel);

    /**
     * 司法拍卖详情
     * @param
     * @param
     */
    void getJudicialSaleDetail(BaseModel<CourtAnnouncementDetailsBean> baseModel);

    /**
     * 获取最新动态
     * @param
     * @param
     */
    void getCourtAnnouncementSearch(BaseModel<BaseListModel<CourtAnnouncementBean>> baseModel);

    /**
     * 著作权搜索
     * @param
     * @param
     */
    void getCopyrightSearch(BaseModel<BaseListModel<CopyrightSearchBean>> baseModel);

    /**
     * 著作权详情
     * @param
     * @param
     */
    void getCopyrightDetail(BaseModel<CopyrightSearchDetailsBean> baseModel);

    /**
     * 作品著作权详情
     * @param
     * @param
     */
    void getCopyRightWorkDetail(BaseModel<CopyrightSearchDetailsBean> baseModel);

    /**
     * 获取动态饼图
     * @param
     * @param
     */
    void getCompanyDynamicsStatistics(BaseModel<DynamicTypeBean> baseModel);

    /**
     * 获取实际控制人
     * @param
     * @param
     */
    void getRealControlHolder(BaseModel<RealControlHolderBean> baseModel);

    /**
     * 发送邮箱
     * @param
     * @param
     */
    void reportSendEmail(BaseModel baseModel);
    /**
     * Items are CourtAnnouncementListBean, a different type from the CourtAnnouncementBean that
     * getJudicialSaleSearch receives, so the two lists cannot share an item type.
     */
    void getJudicialSaleList(BaseModel<BaseListModel<CourtAnnouncementListBean>> baseModel);

    /**
     * 关注企业列表
     * @param
     * @param
     */
    void getFocus(BaseModel<BaseListModel<FollowBean>> baseModel);

    /**
     * 取消关注企业
     * @param
     * @param
     */
    void getFocusDel(BaseModel baseModel);

    /**
     * 查询关注企业是否在新建列表中
     * @param
     * @param
     */
    void getFocusQue(BaseModel<BaseListModel<FollowAddBean>> baseModel);

    /**
     * 添加关注企业进入列表
     * @param
     * @param
     */
    void getFocusAdd(BaseModel<FollowInputBean> baseModel);


    /**
     * 浏览记录
     * @param
     * @param
     */
    void getBrowselist(BaseModel<BaseListModel<BrowseBean>> baseModel);

    /**
     * 获取办事地点列表(获取详细地务登记信息)
     * @param
     * @param
     */
    void getBusinsscode(BaseModel<BusinessCodeBean> baseModel);


    /**
     * 获取接收企业关注企业列表
     * @param
     * @param
     */
    void getRece(BaseModel<BaseListModel<RecevienBean>> baseModel);

    /**
     * 查询接收企业企业是否在新建列表中
     * @param
     * @param
     */
    void getReceAdd(BaseModel<FollowInputBean> baseModel);


    /**
     * 转发关注企业添加关注企业进入列表
     * @param
     * @param
     */
    void getReceive(BaseModel baseModel);


    /**
     * 删除接收企业在新建列表中
     * @param
     * @param
     */
    void getReceDel(BaseModel baseModel);

    /**
     * 获取股东信息列表
     * @param
     * @param
     */
    void getShareholderList(BaseModel<BaseListModel<PersonnelBean>> baseModel);

    /**
     * 一周资讯
     * @param
     * @param
     */
    void getHotTopicList(BaseModel<BaseListModel<BossBean>> baseModel);

    /**
     * 是否加v客选项
     * @param
     * @param
     */
    void getHighSearchPhone(BaseModel<BaseListModel<SalesPhoneNumBean>> baseModel);

    /**
     * 获取静态资源（协议）
     * @param
     * @param
     */
    void qwdStaticResource(BaseModel<AgreementBean> baseModel);




    /**
     * 根据ECI找股东关系接口
     * @param
     * @param
     */
    void getECIBigNodePagingInfo(BaseModel<BaseListModel<CompanyBean>> baseModel);

    ///////////////////////////      公司信息END     ///////////////////////////

    ///////////////////////////      用户信息start     ///////////////////////////
    /**
     * 根据 用户id 更新信息
     *
     * @param
     * @param
     */
    void selectUserInfo(BaseModel<UserBean> baseModel);

    /**
     * 密码登录
     *
     * @param
     */
    void loginByPassword(BaseModel<LoginBean> baseModel);

    /**
     * 验证码登录
     *
     * @param
     */
    void loginByCode(BaseModel<LoginBean> baseModel);

    /**
     * Raw BaseModel, in contrast to register below, which receives a typed LoginBean payload.
     */
    void registerqwd(BaseModel baseModel);
    /**
     * 微信登录
     *
     * @param
     */
    void weChatLoginByApp(BaseModel<WeChatLoginBean> baseModel);

    /**
     * 获取  验证码
     *
     * @param
     */
    void sendSms(BaseModel baseModel);

    /**
     * 绑定phone
     *
     * @param
     */
    void bindingPhone(BaseModel<LoginBean> baseModel);

    /**
     * 注册
     *
     * @param
     */

    void register(BaseModel<LoginBean> baseModel);

    /**
     * 更新 用户信息 签名...
     *
     * @param
     */
    void editUserInfo(BaseModel baseModel);

    /**
     * 修改密码成功 后更新  用户信息
     *
     * @param
     * @param
     */
    void editPassword(BaseModel baseModel);

    /**
     * 查询用户信息
     *
     * @param
     */
    void searchUserInfo(BaseModel<UserBean> baseModel);

    /**
     * 查询查看历史记录
     *
     * @param
     */
    void searchScanRecordList(BaseModel<List<HotSearchBean>> baseModel);


    ///////////////////////////      util通用start     ///////////////////////////

    /**
     * oss配置
     *
     * @param
     */
    void getOssBean(BaseModel<OssBean> baseModel);

    ///////////////////////////      首页资讯start     ///////////////////////////

    /**
     * 获取首页资讯列表
     * @param
     * @param
     */
    void getRecommendVideoList(BaseModel<BaseListModel<HomeNewsBean>> baseModel);

    /**
     * 推荐看上面获取资讯详情
     * @param
     * @param
     */
    void getHomepageRecommendDetails(BaseModel<HomeNewsBean> baseModel);

    /**
     * 热招中上面获取资讯详情
     * @param
     * @param
     */
    void getHomepageTrendingDetail(BaseModel<HomeNewsBean> baseModel);

    /**
     * 我的零售上面获取资讯详情
     * @param
     * @param
     */
    void getHomepageSaleDetail(BaseModel<HomeNewsBean> baseModel);

    /**
     * 商机中上面获取资讯详情
     * @param
     * @param
     */
    void getHomepageBusinessNewsDetail(BaseModel<HomeNewsBean> baseModel);

    /**
     * 关联企业资讯
     * @param
     * @param
     */
    void getRelationBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> baseModel);

    /**
     * 获取商机资讯列表
     * @param
     * @param
     */
    void getNewsList(BaseModel<BaseListModel<HomeNewsBean>> baseModel);

    /**
     * 活动详情
     * @param
     * @param
     */
    void getNewsDetail(BaseModel<HomeNewsBean> baseModel);


    ///////////////////////////      首页资讯END     ///////////////////////////
    ///////////////////////////      dxb企业信息模块start     ///////////////////////////

    /**
     * dxb 工单
     * @param
     * @param
     */
    void dxbTaskSearchList(BaseModel<BasePageModel<DxbTaskBean>> baseModel);

    /**
     * dxb 工单详情
     * @param
     * @param
     */
    void dxbTaskFormSearchDetail(BaseModel<DxbTaskBean> baseModel);

    /**
     * dxb 跟进信息
     * @param
     * @param
     */
    void dxbTaskFormEdit(BaseModel baseModel);

    /**
     * dxb 众包任务
     * @param
     * @param
     */
    void dxbCrowdSourced(BaseModel baseModel);

    /**
     * dxb 众包详情
     * @param
     * @param
     */
    void dxbCrowdSourcedLDetail(BaseModel<CrowdSourcedDetailsBean> baseModel);

    /**
     * dxb 众包列表
     * @param
     * @param
     */
    void dxbCrowdSourcedList(BaseModel<BasePageModel<CrowdSourcedBean>> baseModel);

    /**
     * dxb 众包保存
     * @param
     * @param
     */
    void dxbCrowdSourcedSave(BaseModel baseModel);

    /**
     * dxb 众包更新
     * @param
     * @param
     */
    void dxbCrowdSourcedUpdate(BaseModel baseModel);
    ///////////////////////////      dxb企业信息模块END     ///////////////////////////


    ///////////////////////////      个人信息start     ///////////////////////////
    /**
     * 个人基本信息
     * @param
     * @param
     */
    void getHumanBase(BaseModel<PersonnelBaseInfoBean> baseModel);

    /**
     * 人员排名个数
     * @param
     * @param
     */
    void getHumanRankingList(BaseModel<BaseListModel<RankingListBean>> baseModel);

    /**
     * 相关企业个数
     * @param
     * @param
     */
    void getHumanRelationCompanyCount(BaseModel<CompanyCountBean> baseModel);

    /**
     * 个人ID
     * @param
     * @param
     */
    void getHumanPid(BaseModel<HumanPidBean> baseModel);

    /**
     * 履历
     * @param
     * @param
     */
    void getHumanWorksList(BaseModel<BaseListModel<ExperienceBean>> baseModel);

    /**
     * 教育经历
     * @param
     * @param
     */
    void getHumanEducationList(BaseModel<BaseListModel<ExperienceBean>> baseModel);

    /**
     * 亲密关系
     * @param
     * @param
     */
    void getRelationHumanList(BaseModel<BaseListModel<GetRelationHumanBean>> baseModel);

    /**
     * 相关服务企业
     * @param
     * @param
     */
    void getRelationCompanyList(BaseModel<BaseListModel<RelationCompanyBean>> baseModel);
    ///////////////////////////      个人信息END     ///////////////////////////


    ///////////////////////////      用户信息START    ///////////////

    /**
     * 评论添加
     * @param
     * @param
     */
    void qwdCommentAdd(BaseModel baseModel);


    /**
     * 企业厂商数据统计
     * @param
     * @param
     */
    void qwdNewsCountFlag(BaseModel<NewsCountBean> baseModel);
    /**
     * 资讯点赞数量
     * @param
     * @param
     */
    void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> baseModel);

    /**
     * 查询会员列表
     * @param
     * @param
     */
    void qwdVipParamSelectList(BaseModel<List<VipBean>> baseModel);


    /**
     * 评论删除
     * @param
     * @param
     */
    void qwdCommentNewsDeleteNews(BaseModel baseModel);

    /**
     * 点赞
     * @param
     * @param
     */
    void qwdFabulousUser(BaseModel<Integer> baseModel);

    /**
     * 取消点赞
     * @param
     * @param
     */
    void qwdFabulousUserDel(BaseModel baseModel);

    /**
     * 评论查询
     * @param
     * @param
     */
    void qwdCommentSearch(BaseModel<BasePageModel<CommentBean>> baseModel);

    /**
     * 信息纠错
     * @param
     * @param
     */
    void qwdInfoCorrect(BaseModel baseModel);
    /**
     * Plain List of AreList items with no BaseListModel wrapper.
     */
    void commonArea(BaseModel<List<AreList>> baseModel);

    /**
     * Payload is a boxed Integer. It may be null, and unboxing a null straight into an int throws
     * NullPointerException, so check it first.
     */
    void qwdCollectNewsSaveNews(BaseModel<Integer> baseModel);
    /**
     * Single BusinessCardBean payload, not a list.
     */
    void qwdCollectCardAnalyticCard(BaseModel<BusinessCardBean> baseModel);

    /**
     * Single CollectBean payload, while qwdFollowSearchFollow receives a List of the same type.
     */
    void qwdFollowSaveFollow(BaseModel<CollectBean> baseModel);

    /**
     * 关注删除
     * @param
     * @param
     */
    void qwdFollowDeleteFollow(BaseModel baseModel);

    /**
     * 关注查询
     * @param
     * @param
     */
    void qwdFollowSearchFollow(BaseModel<List<CollectBean>> baseModel);

    /**
     * 账号管理保存
     * @param
     * @param
     */
    void qwdAccountManageSave(BaseModel baseModel);

    /**
     * 账号管理删除
     * @param
     * @param
     */
    void qwdAccountManageDelete(BaseModel baseModel);

    /**
     * 账号管理查询
     * @param
     * @param
     */
    void qwdAccountManageSearchList(BaseModel<List<AccountManageBean>> baseModel);

    /**
     * 下单
     * @param
     * @param
     */
    void saveOrder(BaseModel<String> baseModel);

    /**
     * Both aliPay and wxPay take OrderFormBean, so the two payment paths hand over the same
     * payload class.
     */
    void aliPay(BaseModel<OrderFormBean> baseModel);

    /**
     * Same OrderFormBean payload as aliPay.
     */
    void wxPay(BaseModel<OrderFormBean> baseModel);

    /**
     * Boxed Integer payload, like qwdFabulousUser and qwdCollectNewsSaveNews; check it for null
     * before unboxing.
     */
    void saveFlash(BaseModel<Integer> baseModel);

    /**
     * Raw BaseModel, unlike saveFlash, so no typed data comes back.
     */
    void deleteFlash(BaseModel baseModel);

    /**
     * Untyped result.
     */
    void saveCard(BaseModel baseModel);
    /**
     * Single InvoiceDetailBean payload.
     */
    void getInvoiceDetail(BaseModel<InvoiceDetailBean> baseModel);
    /**
     * Invoice title save and edit both receive a raw BaseModel, while the title search list is
     * typed with BasePageModel.
     */
    void qwdInvoiceTitleSave(BaseModel baseModel);
    /**
     * Raw BaseModel, like qwdInvoiceTitleSave.
     */
    void qwdInvoiceTitleEdit(BaseModel baseModel);
    /**
     * 发票抬头列表
     *
     * @param
     */
    void qwdInvoiceTitleSearchList(BaseModel<BasePageModel<InvoiceTitleBean>> baseModel);

    /**
     * 发票抬头
     *
     * @param
     */
    void qwdInvoiceTitleDelete(BaseModel<List<InvoiceTitleBean>> baseModel);

    /**
     * 消息通知列表
     *
     * @param
     */
    void serviceMessageNoticeList(BaseModel<BasePageModel<MessageBean>> baseModel);

    /**
     * 消息详情
     *
     * @param
     */
    void serviceMessageDetail(BaseModel<MessageBean> baseModel);

    /**
     * 消息已读
     *
     * @param
     */
    void serviceMessageReceive(BaseModel baseModel);

    /**
     * 消息删除
     *
     * @param
     */
    void serviceMessageDelete(BaseModel baseModel);


}
