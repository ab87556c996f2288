/*
 * Declares the app's HTTP API as a Retrofit service interface: each abstract method pairs an HTTP
 * verb and a relative path with a Java signature, and Retrofit builds the implementation at
 * runtime against a base URL given when the Retrofit instance is built. Calling a method only
 * builds a Call; no request goes out until execute() or enqueue() runs it. Most methods send a
 * Map<String, Object> as the JSON-style request body, and a few pass values as @Query, @QueryMap
 * or @Path parts of the URL. Every reply is parsed into a BaseModel envelope, with list data
 * wrapped in BaseListModel, BasePageModel or DataListModel. Every path under f/ in this interface
 * carries the static api-version:V1 header, and no other path does.
 */
package com.lanmezo.quanchacha.http;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.ChangeBean;
import com.lanmezo.quanchacha.bean.CompanyCountBean;
import com.lanmezo.quanchacha.bean.CrowdSourcedBean;
import com.lanmezo.quanchacha.bean.CrowdSourcedDetailsBean;
import com.lanmezo.quanchacha.bean.ExperienceBean;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.HumanPidBean;
import com.lanmezo.quanchacha.bean.IntellectualBean;
import com.lanmezo.quanchacha.bean.InvoiceTitleBean;
import com.lanmezo.quanchacha.bean.MonitorDailyBean;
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
import com.lanmezo.quanchacha.bean.company.DynamicBean;
import com.lanmezo.quanchacha.bean.company.DynamicTypeBean;
import com.lanmezo.quanchacha.bean.company.FilterBean;
import com.lanmezo.quanchacha.bean.company.GeneraltBean;
import com.lanmezo.quanchacha.bean.company.HistoryBusinessInformationBean;
import com.lanmezo.quanchacha.bean.company.MyDownBean;
import com.lanmezo.quanchacha.bean.company.RealControlHolderBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.model.DataListModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.news.RelationCompanyBean;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.bean.personne.GetRelationHumanBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelBean;
import com.lanmezo.quanchacha.bean.personne.RankingListBean;
import com.lanmezo.quanchacha.bean.personne.ShareholderBean;
import com.lanmezo.quanchacha.bean.quick.BusinessCardBean;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchBean;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchDetailsBean;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementDetailsBean;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementListBean;
import com.lanmezo.quanchacha.bean.quick.EndCaseBean;
import com.lanmezo.quanchacha.bean.quick.EndCaseDetailBean;
import com.lanmezo.quanchacha.bean.quick.InvoiceDetailBean;
import com.lanmezo.quanchacha.bean.sales.DxbStatisticsBean;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.bean.sales.ExportBean;
import com.lanmezo.quanchacha.bean.sales.SalesPhoneNumBean;
import com.lanmezo.quanchacha.bean.sales.SalesTagBean;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.DataPacketBean;
import com.lanmezo.quanchacha.bean.search.FabirDeilListBean;
import com.lanmezo.quanchacha.bean.search.FabricBean;
import com.lanmezo.quanchacha.bean.search.FabricDeilBean;
import com.lanmezo.quanchacha.bean.search.LabelMarketBean;
import com.lanmezo.quanchacha.bean.search.NewsBean;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.bean.search.SearchCompanyNameBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingBean;
import com.lanmezo.quanchacha.bean.search.SearchFinancingStatisticsBean;
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.bean.search.SearchRiskBean;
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
import com.lanmezo.quanchacha.bean.user.OrderBean;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method here is a request template, not a request. The returned Call can be run once, either
 * with execute() on the calling thread or with enqueue() for a callback; clone() gives a fresh
 * Call for a retry. Nothing in the interface checks the keys of the body maps. Each caller must
 * fill in the fields its endpoint expects, and a wrong key reaches the server unchanged.
 */
public interface RetrofitApi {
    /**
     * 验证码登录
     */
    @POST("f/data/qwdApiUser/loginByCode")
    @Headers("api-version:V1")
    Call<BaseModel<LoginBean>> loginByCode(@Body Map<String, Object> map);

    /**
     * 密码登录
     */
    @POST("f/data/qwdApiUser/loginByPassword")
    @Headers("api-version:V1")
    Call<BaseModel<LoginBean>> loginByPassword(@Body Map<String, Object> map);

    /**
     * 去绑定手机号
     */
    @POST("f/data/qwdApiUser/bindingPhone")
    @Headers("api-version:V1")
    Call<BaseModel<LoginBean>> bindingPhone(@Body Map<String, Object> map);

    /**
     * 注册
     */
    @POST("f/data/qwdApiUser/register")
    @Headers("api-version:V1")
    Call<BaseModel<LoginBean>> register(@Body Map<String, Object> map);

    /**
     * 修改用户信息
     */
    @POST("f/data/qwdApiUser/editUserInfo")
    @Headers("api-version:V1")
    Call<BaseModel> editUserInfo(@Body Map<String, Object> map);

    /**
     * 获取oss配置信息
     */
    @GET("f/common/fileUpload")
    @Headers("api-version:V1")
    Call<BaseModel<OssBean>> getOssBean(@Query("dirName") String dirName);

    /**
     * Sends the caller's map as the request body. The reply type is raw BaseModel with no type
     * argument, so any data field in the reply is not bound to a bean class. Callers can only read
     * the envelope itself.
     */
    @POST("f/data/qwdApiUser/sendSms")
    @Headers("api-version:V1")
    Call<BaseModel> sendSms(@Body Map<String, Object> map);

    /**
     * 修改密码
     */
    @POST("f/data/qwdApiUser/setPasswordBySms")
    @Headers("api-version:V1")
    Call<BaseModel> editPassword(@Body Map<String, Object> map);

    /**
     * 用户中心
     */
    @GET("f/data/qwdApiUser/selectUserInfo")
    @Headers("api-version:V1")
    Call<BaseModel<UserBean>> selectUserInfo();

    /**
     * 高级搜索
     */
    @POST("base/advancedSearch")
    Call<BaseModel<BaseListModel<SearchBean>>> advancedSearch(@Body Map<String, Object> map);

    /**
     * 数据导出
     */
    @POST("base/exportAdvancedSearch")
    Call<BaseModel> getDataExport(@Body Map<String, Object> map);

    /**
     * 重新导出
     */
    @POST("appuserinfo/ReExport")
    Call<BaseModel> getDownExport(@Body Map<String, Object> map);

    /**
     * 数据包列表
     */
    @POST("appuserinfo/CustomerPacketList")
    Call<BaseModel<BaseListModel<DataPacketBean>>> getDataPacket(@Body Map<String, Object> map);

    /**
     * 数据包删除
     */
    @POST("appuserinfo/CustomerPacketDelete")
    Call<BaseModel> getPacketDele(@Body Map<String, Object> map);

    /**
     *  实际控制人查询
     */
    @POST("base/GetRealControlHolder")
    Call<BaseModel<RealControlHolderBean>> getRealControlHolder(@Body Map<String, Object> map);

    /**
     * 自动获客
     */
    @POST("search/AutoCustomer")
    Call<BaseModel<BaseListModel<AutomaticSearchBean>>> getAutomatCompany(@Body Map<String, Object> map);

    /**
     * 自动获客联系电话
     */
    @POST("search/AutoCustomerPhone")
    Call<BaseModel<BaseListModel<ContactPhoneBean>>> getPhoneAutomatCompany(@Body Map<String, Object> map);

    /**
     * Has no api-version header, like every path outside f/. The reply data is a BaseListModel of
     * HomeNewsBean, the same row type used by the homepage list endpoints further down. That lets
     * list screens share one item model.
     */
    @POST("home_find/GetNewsList")
    Call<BaseModel<BaseListModel<HomeNewsBean>>> getNewsList(@Body Map<String, Object> map);

    /**
     * Unlike the list call above, the reply data is a single HomeNewsBean rather than a
     * BaseListModel. Callers read it directly, without unwrapping a list.
     */
    @POST("home_find/GetNewsDetail")
    Call<BaseModel<HomeNewsBean>> getNewsDetail(@Body Map<String, Object> map);


    /**
     * Returns rows of SalesPhoneNumBean in a BaseListModel, the same result type as
     * getHighSearchPhone. The same bean class therefore has to keep matching the JSON of both
     * endpoints.
     */
    @POST("sales/SalesPhoneNum")
    Call<BaseModel<BaseListModel<SalesPhoneNumBean>>> getSalesPhoneNum(@Body Map<String, Object> map);

    /**
     * Declared with raw BaseModel, so only the envelope of the export reply is parsed into a type.
     * The body map is passed through as given.
     */
    @POST("sales/SalesPhoneExport")
    Call<BaseModel> salesPhoneExport(@Body Map<String, Object> map);

    /**
    *  高级搜索查手机
    */
    @POST("sales/HighSearchPhone")
    Call<BaseModel<BaseListModel<SalesPhoneNumBean>>> getHighSearchPhone(@Body Map<String, Object> map);

    /**
     * 获取标签
     */
    @POST("appuserinfo/UserLabel")
    Call<BaseModel> getuserlabel(@Body Map<String, Object> map);

    /**
     * A GET with no query, path or body parameters, so every call asks for the same URL. The rows
     * come back as PopReomcBean wrapped in BaseListModel.
     */
    @GET("search/label")
     Call<BaseModel<BaseListModel<PopReomcBean>>> getdiaglabel();


    /**
     * The only endpoint in this interface whose data is wrapped in DataListModel rather than
     * BaseListModel or BasePageModel. Code that unwraps its result cannot reuse the handling
     * written for the other list calls.
     */
    @GET("sales/GetTag")
    Call<BaseModel<DataListModel<SalesTagBean>>> getSalesTag();

    /**
     * 扫码登录
     */
    @POST("appuser/LoginWebCode")
    Call<BaseModel> getWebLogin(@Body Map<String, Object> map);

    /**
     * 标签营销
     */
    @POST("search/CustomerMarketList")
    Call<BaseModel<BaseListModel<LabelMarketBean>>> getLabelMarket(@Body Map<String, Object> map);

    /**
     * 标签营销数据导出
     */
    @POST("search/AutoCustomerExport")
    Call<BaseModel> getLabelDataExport(@Body Map<String, Object> map);

    /**
     * Returns the same BaseListModel of SearchBean as advancedSearch, getSearchNearCompany and
     * getSearchNearMapCompany. A change to SearchBean therefore affects all four result lists.
     */
    @POST("search/NewCompanys")
    Call<BaseModel<BaseListModel<SearchBean>>> searchNewCompany(@Body Map<String, Object> map);
    /**
     * 新建公司导出
     */
    @POST("search/NewCompanysExport")
    Call<BaseModel> getNewCompanDataExport(@Body Map<String, Object> map);
    /**
     * 周边搜索
     */
    @POST("search/NearCompany")
    Call<BaseModel<BaseListModel<SearchBean>>> getSearchNearCompany(@Body Map<String, Object> map);

    /**
     * 地图
     */
    @POST("search/NearMapCompany")
    Call<BaseModel<BaseListModel<SearchBean>>> getSearchNearMapCompany(@Body Map<String, Object> map);





    /**
     * 工商信息
     */
    @POST("base/GetCompanyInfo")
    Call<BaseModel<CompanyBean>> getCompanyInfo(@Body Map<String, Object> map);


    /**
     * 详细信息
     */
    @POST("base/getEntDetail")
    Call<BaseModel<BusinessBean>> getEntDetail(@Body Map<String, Object> map);

    /**
     * 统计
     */
    @POST("search/InvestmentFinancingSearchStatistics")
    Call<BaseModel<SearchFinancingStatisticsBean>> geInvestmentFinancingSearchStatistics(@Body Map<String, Object> map);

    /**
     * 年报列表
     */
    @POST("base/getAnnualReportlist")
    Call<BaseModel<List<CompanyBean>>> getAnnualReportlist(@Body Map<String, Object> map);
    /**
     * 年报详情
     */
    @POST("base/getAnnualReportdetail")
    Call<BaseModel<CompanyYearBean>> getAnnualReportdetail(@Body Map<String, Object> map);

    /**
     * 招聘信息
     */
    @POST("base/getJoblist")
    Call<BaseModel<BaseListModel<CompanyBean>>> getJobList(@Body Map<String, Object> map);
    /**
     * 招聘详情
     */
    @POST("base/getJobdetail")
    Call<BaseModel<CompanyBean>> getJobDetail(@Body Map<String, Object> map);


    /**
     * 产品信息
     */
    @POST("base/getCompetinggoodslist")
    Call<BaseModel<CompetivtiveBean>> getCompetitive(@Body Map<String, Object> map);


    /**
     * 行业链列表
     */
    @POST("search/IndustrialchainList")
    Call<BaseModel<FabricBean>> getFabriv(@Body Map<String, Object> map);

    /**
     * 行业链详情
     */
    @POST("search/IndustrialchainDetail")
    Call<BaseModel<FabricDeilBean>> getFabrivDeil(@Body Map<String, Object> map);

    /**
     * 行业链导出
     */
    @POST("search/IndustrialchainExport")
    Call<BaseModel> getFabricExport(@Body Map<String, Object> map);

    /**
     * 行业链详细列表
     */
    @POST("search/IndustrialchainSearch")
    Call<BaseModel<BaseListModel<FabirDeilListBean>>> getFabirDeillist(@Body Map<String, Object> map);


    /**
     * 相关企业
     */
    @POST("base/getECIBigNodePagingInfo")
    Call<BaseModel<BaseListModel<CompanyBean>>> getECIBigNodePagingInfo(@Body Map<String, Object> map);

    /**
     * 股东受益人
     */
    @POST("base/GetBenefitHolder")
    Call<BaseModel<BenefitHolderBean>> getBenefitHolder(@Body Map<String, Object> map);
    /**
     * 主要人员
     */
    @POST("base/getCompanystaff")
    Call<BaseModel<BaseListModel<PersonnelBean>>> getCompanystaff(@Body Map<String, Object> map);

    /**
     *历史法定代表人
     */
    @POST("base/getHistoryLegalPerson")
    Call<BaseModel<BaseListModel<PersonnelBean>>> getHistoryLegalPerson(@Body Map<String, Object> map);

    /**
    *  企业联系方式
     */
    @POST("base/GetCompanyConact")
    Call<BaseModel<BaseListModel<CompanyPhoneBean>>> getcompanyphone(@Body Map<String, Object> map);


    /**
     *  股东信息
     */
    @POST("base/GetShareholderList")
    Call<BaseModel<BaseListModel<ShareholderBean>>> getShareholderList(@Body Map<String, Object> map);

    /**
     * 变更信息
     */
    @POST("base/getchangeinfo")
    Call<BaseModel<BaseListModel<ChangeBean>>> getChangeInfo(@Body Map<String, Object> map);

    /**
     *  税务登记
     */
    @POST("home-manage/getTaxesList")
    Call<BaseModel<BaseListModel<CreditRatingBean>>> getCreditRating(@Body Map<String, Object> map);

    /**
     *  举报反馈
     */
    @POST("appuserinfo/CompanyFeedback")
    Call<BaseModel>  getClickLong(@Body Map<String, Object> map);


    /**
     *  新闻搜索
     */
    @POST("search/NewsSearch")
    Call<BaseModel<BaseListModel<NewsBean>>>  getNewsSearch(@Body Map<String, Object> map);


    /**
     *  风险搜索
     */
    @POST("search/RiskSearch")
    Call<BaseModel<BaseListModel<SearchRiskBean>>>  getRiskSearch(@Body Map<String, Object> map);


    /**
     *  版权列表
     */
    @POST("ip/getCopyrightList")
    Call<BaseModel>  getCopyrightList(@Body Map<String, Object> map);


    /**
     *  软件著作详细
     */
    @POST("ip/getCopyrightDetail")
    Call<BaseModel<CopyrightSearchDetailsBean>> getCopyrightDetail(@Body Map<String, Object> map);


    /**
     *  美术作品著作详细
     */
    @POST("ip/getCopyRightWorkDetail")
    Call<BaseModel<CopyrightSearchDetailsBean>> getCopyRightWorkDetail(@Body Map<String, Object> map);


    /**
     * 版权搜索
     */
    @POST("search/CopyrightSearch")
    Call<BaseModel<BaseListModel<CopyrightSearchBean>>>  getCopyrightSearch(@Body Map<String, Object> map);

    /**
     *  投资融资
     */
    @POST("search/InvestmentFinancingSearch")
    Call<BaseModel<BaseListModel<SearchFinancingBean>>> getInvestmentFinancingSearch(@Body Map<String, Object> map);

    /**
     *  知识产权搜索
     */
    @POST("search/SearchIntl")
    Call<BaseModel<BaseListModel<IntellectualBean>>> getIntellectualSearch(@Body Map<String, Object> map);

    /**
     *  海关信用详细
     */
    @POST("home-manage/GetCompanyCustomsBusinessCreditDetail")
    Call<BaseModel<CourtAnnouncementDetailsBean>> getCompanyCustomsBusinessCreditDetail(@Body Map<String, Object> map);


    /**
     * Results are SearchCompanyNameBean rows in a BaseListModel. Like the other search/ endpoints,
     * it sends no api-version header.
     */
    @POST("search/CompanySearch")
    Call<BaseModel<BaseListModel<SearchCompanyNameBean>>>   searchCompanySearch(@Body Map<String, Object> map);


    /**
     * The parent id goes into the query string: pid "0" yields f/common/area?pid=0, and Retrofit
     * leaves the parameter out entirely when pid is null. The data is a plain List of AreList with
     * no paging wrapper, so the whole result arrives in one response.
     */
    @GET("f/common/area")
    @Headers("api-version:V1")
    Call<BaseModel<List<AreList>>> commonArea(@Query("pid") String pid);

    /**
     * 电话导出
     */
    @POST("sales/PhoneExportA")
    Call<BaseModel<ExportBean>> getPhoneExportA(@Body Map<String, Object> map);
    /**
     * 电话导出
     */
    @POST("sales/PhoneExportB")
    Call<BaseModel<ExportBean>>  getPhoneExportB(@Body Map<String, Object> map);

    /**
     * 导出VIP校验
     */
    @POST("Pay/BusinessCode")
    Call<BaseModel<BusinessCodeBean>>  getBusinsscode(@Body Map<String, Object> map);
    /**
     * 数据包详情
     */

    @POST("appuserinfo/CustomerPacketDetail")
    Call<BaseModel<BaseListModel<AutomaticSearchBean>>>   getCustPacketDeil(@Body Map<String, Object> map);

    /**
     * 数据导出
     */
    @POST("appuserinfo/CustomerPacketExport")
    Call<BaseModel> getCustPacketExport(@Body Map<String, Object> map);

    /**
     * 历史工商信息
     */
    @POST("history_company/get_history_company_ic")
    Call<BaseModel<BaseListModel<HistoryBusinessInformationBean>>> getHistoryCompanyIc(@Body Map<String, Object> map);
    /**
     * 司法风险详细
     */
    @POST("lawrisk/GetCourtAnnouncementDetail")
    Call<BaseModel<CourtAnnouncementDetailsBean>>  getCourtAnnouncementDetail(@Body Map<String, Object> map);
    /**
     * 司法风险详细
     */
    @POST("lawrisk/GetCourtNoticesDetail")
    Call<BaseModel<CourtAnnouncementDetailsBean>> getCourtNoticesDetail(@Body Map<String, Object>  map);

    /**
     * 司法风险详细
     */
    @POST("lawrisk/GetEndCaseDetail")
    Call<BaseModel<EndCaseDetailBean>> getEndCaseDetail(@Body Map<String, Object>  map);

    /**
     * 司法风险列表
     */
    @POST("search/JudicialSaleSearch")
    Call<BaseModel<BaseListModel<CourtAnnouncementBean>>> getJudicialSaleSearch(@Body Map<String, Object>  map);

    /**
     * 司法风险详细
     */
    @POST("lawrisk/GetJudicialSaleDetail")
    Call<BaseModel<CourtAnnouncementDetailsBean>>  getJudicialSaleDetail(@Body Map<String, Object> map);

    /**
     * 司法风险列表
     */
    @POST("search/CourtAnnouncementSearch")
    Call<BaseModel<BaseListModel<CourtAnnouncementBean>>> getCourtAnnouncementSearch(@Body Map<String, Object>  map);

    /**
     * 司法风险列表
     */
    @POST("lawrisk/GetJudicialSaleList")
    Call<BaseModel<BaseListModel<CourtAnnouncementListBean>>> getJudicialSaleList(@Body Map<String, Object>  map);

    /**
     * 司法风险列表
     */
    @POST("search/CourtNoticesSearch")
    Call<BaseModel<BaseListModel<CourtAnnouncementBean>>>  getCourtNoticesSearch(@Body Map<String, Object>  map);

    /**
     * 司法风险列表
     */
    @POST("search/EndCaseSearch")
    Call<BaseModel<BaseListModel<EndCaseBean>>>  getEndCaseSearch(@Body Map<String, Object>  map);

    /**
     * 司法风险列表
     */
    @POST("search/CustomsCreditSearch")
    Call<BaseModel<BaseListModel<CourtAnnouncementBean>>>  getCustomsCreditSearch(@Body Map<String, Object>  map);

    /**
     * Lists rows of MyDownBean in a BaseListModel. The paging or filter fields, if any, must be
     * placed in the body map by the caller.
     */
    @POST("appuserinfo/UserExportRecord")
    Call<BaseModel<BaseListModel<MyDownBean>>>  getMyDownLoad(@Body Map<String, Object>  map);

    /**
     * 数据包列表
     */
    @POST("appuserinfo/CustomerPacketList")
    Call<BaseModel<BaseListModel<DataPacketBean>>> getDataPacket1(@Body String message);

    /**
     * 领取列表
     */
    @POST("appuserinfo/Received")
    Call<BaseModel<BaseListModel<RecevienBean>>>  getRece(@Body Map<String, Object>  map);

    /**
     * 公司简介
     */
    @POST("base/GetCompanyDetail")
    Call<BaseModel<CompanyDetailsBean>>  getCompanyDescription(@Body Map<String, Object>  map);

    /**
     *  关注
     */
    @POST("appuserinfo/SelectFocus")
    Call<BaseModel<BaseListModel<FollowBean>>>  getFocus(@Body Map<String, Object>  map);

    /**
     *  添加关注
     */
    @POST("appuserinfo/FocusOnEd")
    Call<BaseModel<FollowInputBean>> getFocusAdd(@Body Map<String, Object>  map);

    /**
     *  查询关注
     */
    @POST("appuserinfo/SearchFocus")
    Call<BaseModel<BaseListModel<FollowAddBean>>>  getFocusQue(@Body Map<String, Object>  map);

    /**
     *  关注删除
     */
    @POST("appuserinfo/DeleteFocus")
    Call<BaseModel>  getFocusDel(@Body Map<String, Object>  map);

    /**
     * 浏览记录删除
     */
    @POST("appuserinfo/DeleteVisited")
    Call<BaseModel> getBroDel(@Body Map<String, Object>  map);

    /**
     * 浏览记录列表
     */
    @POST("appuserinfo/Visited")
    Call<BaseModel<BaseListModel<BrowseBean>>> getBrowselist(@Body Map<String, Object>  map);

    /**
     * 注册
     */
    @POST("appuser/register")
    Call<BaseModel>   registerqwd(@Body Map<String, Object>  map);

    /**
     * 客户管理
     */
    @POST("appuserinfo/CustomerManagement")
    Call<BaseModel>   getReceive(@Body Map<String, Object>  map);


    /**
     * 获客
     */
    @POST("appuserinfo/DealReceive")
    Call<BaseModel<FollowInputBean>> getReceAdd(@Body Map<String, Object>  map);

    /**
     * 获客
     */
    @POST("appuserinfo/DeleteReceive")
    Call<BaseModel>  getReceDel(@Body Map<String, Object>  map);

    /**
     * 监控日报
     */
    @POST("home/monitorDaily")
    Call<BaseModel<BaseListModel<MonitorDailyBean>>>  monitorDaily(@Body Map<String, Object>  map);

    /**
     * 人员详情
     */
    @POST("human/GetHumanBase")
    Call<BaseModel<PersonnelBaseInfoBean>> getHumanBase(@Body Map<String, Object>  map);

    /**
     * 人员详情获取Pid
     */
    @POST("human/GetHumanPid")
    Call<BaseModel<HumanPidBean>> getHumanPid(@Body Map<String, Object>  map);

    /**
     * 人员详情排行榜
     */
    @POST("human/GetHumanRankingList")
    Call<BaseModel<BaseListModel<RankingListBean>>>  getHumanRankingList(@Body Map<String, Object>  map);
    /**
     * 人员相关公司总数
     */
    @POST("human/GetHumanRelationCompanyCount")
    Call<BaseModel<CompanyCountBean>> getHumanRelationCompanyCount(@Body Map<String, Object>  map);

    /**
     * 人员相关公司列表
     */
    @POST("human/GetHumanRelationCompanyList")
    Call<BaseModel<BaseListModel<CompanyBean>>> getHumanRelationCompanyList(@Body Map<String, Object>  map);

    /**
     * 教育经历
     */
    @POST("human/GetHumanEducationList")
    Call<BaseModel<BaseListModel<ExperienceBean>>> getHumanEducationList(@Body Map<String, Object>  map);

    /**
     * 工作经历
     */
    @POST("human/GetHumanWorksList")
    Call<BaseModel<BaseListModel<ExperienceBean>>> getHumanWorksList(@Body Map<String, Object>  map);

    /**
     * 人员搜索
     */
    @POST("search/HumanSearch")
    Call<BaseModel<BaseListModel<SearchRenBean>>> getHumanSearch(@Body Map<String, Object>  map);

    /**
     * Returns rows of GetRelationHumanBean in a BaseListModel. Any person key the server needs
     * travels inside the body map rather than in the URL.
     */
    @POST("human/GetRelationHumanList")
    Call<BaseModel<BaseListModel<GetRelationHumanBean>>> getRelationHumanList(@Body Map<String, Object>  map);

    /**
     * 间接持股路径
     */
    @POST("base/Get2HoldPath")
    Call<BaseModel<ComControlBean>>  getIndirectInvestment(@Body Map<String, Object>  map);

    /**
     *  股东筛选
     */
    @POST("base/GetShareholdersFilter")
    Call<BaseModel<FilterBean>> getInvestmentsFilter(@Body Map<String, Object>  map);


    /**
     *  控股企业
     */
    @POST("base/GetComControlHolder")
    Call<BaseModel<ComControlBean>>  getHoldingCompany(@Body Map<String, Object>  map);


    /**
     *  对外投资
     */
    @POST("base/GetHandShareholders")
    Call<BaseModel<BaseListModel<CompanyBean>>>  getInvestments(@Body Map<String, Object>  map);


    /**
     *  动态列表
     */
    @POST("base/GetCompanyDynamics")
    Call<BaseModel<BaseListModel<DynamicBean>>> getCompanyDynamics(@Body Map<String, Object>  map);




    /**
     *  动态类型
     */
    @POST("base/GetCompanyDynamicsStatistics")
    Call<BaseModel<DynamicTypeBean>> getCompanyDynamicsStatistics(@Body Map<String, Object>  map);



    /**
     *  一般纳税人
     */
    @POST("home-manage/GetGeneralTaxpayerDetail")
    Call<BaseModel<BaseListModel<GeneraltBean>>>  getGeneralt(@Body Map<String, Object>  map);

    /**
     *  发票详情
     */
    @POST("base/GetInvoiceDetail")
    Call<BaseModel<InvoiceDetailBean>>  getInvoiceDetail(@Body Map<String, Object>  map);



    /**
     *  首页热点雷达
     */
    @POST("homepage/GetBusinessNewsList")
    Call<BaseModel<BaseListModel<HomeNewsBean>>>  getHomepageBusinessNewsList(@Body Map<String, Object>  map);

    /**
     *  首页新闻
     */
    @POST("homepage/GetBusinessNewsDetail")
    Call<BaseModel<HomeNewsBean>> getHomepageBusinessNewsDetail(@Body Map<String, Object>  map);


    /**
     *  首页销售情报
     */
    @POST("homepage/GetSaleList")
    Call<BaseModel<BaseListModel<HomeNewsBean>>>  getHomepageSaleList(@Body Map<String, Object>  map);


    /**
     *首页销售情报详细
     */
    @POST("homepage/GetSaleDetail")
    Call<BaseModel<HomeNewsBean>> getHomepageSaleDetail(@Body Map<String, Object>  map);


    /**
     *  首页推荐列表
     */
    @POST("homepage/GetRecommendList")
    Call<BaseModel<BaseListModel<HomeNewsBean>>>  getHomepageRecommendList(@Body Map<String, Object>  map);


    /**
     * 首页推荐详细
     */
    @POST("homepage/GetRecommendDetail")
    Call<BaseModel<HomeNewsBean>> getHomepageRecommendDetails(@Body Map<String, Object>  map);


    /**
     *  首页热门列表
     */
    @POST("homepage/GetTrendingList")
    Call<BaseModel<BaseListModel<HomeNewsBean>>>  getHomepageTrendingList (@Body Map<String, Object>  map);


    /**
     * 首页热门详细
     */
    @POST("homepage/GetTrendingDetail")
    Call<BaseModel<HomeNewsBean>> getHomepageTrendingDetail(@Body Map<String, Object>  map);




    /**
     *  首页关联公司列表
     */
    @POST("homepage/GetRelationCompanyList")
    Call<BaseModel<BaseListModel<RelationCompanyBean>>>  getRelationCompanyList (@Body Map<String, Object>  map);


    /**
     *  首页推荐视频列表
     */
    @POST("homepage/GetRecommendVideoList")
    Call<BaseModel<BaseListModel<HomeNewsBean>>>  getRecommendVideoList(@Body Map<String, Object>  map);



    /**
     *  首页相关新闻列表
     */
    @POST("homepage/GetRelationBusinessNewsList")
    Call<BaseModel<BaseListModel<HomeNewsBean>>>  getRelationBusinessNewsList(@Body Map<String, Object>  map);

    /**
     * 查询老板动态列表
     */
    @POST("boss/GetBossTrendsList")
    Call<BaseModel<BaseListModel<BossBean>>> getBossTrendsList(@Body Map<String, Object>  map);

    /**
     * 查询老板话题列表
     */
    @POST("boss/GetHotTopicList")
    Call<BaseModel<BaseListModel<BossBean>>> getHotTopicList(@Body Map<String, Object>  map);


    /**
     * 热门搜索
     */

    @POST("f/data/qwdHotSearch/hotSearchList")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<HotSearchBean>>> hotSearchList(@Body Map<String, Object> map);

    /**
     * 支付宝支付
     */
    @POST("f/data/aliPay/appPay")
    @Headers("api-version:V1")
    Call<BaseModel<OrderFormBean>> aliPay(@Body Map<String, Object> map);

    /**
     * Shares its request shape and the OrderFormBean reply type with aliPay above. Only the path
     * under f/data differs, so code that handles the reply can treat both payment calls alike.
     */
    @POST("f/data/wxPay/appPay")
    @Headers("api-version:V1")
    Call<BaseModel<OrderFormBean>> wxPay(@Body Map<String, Object> map);


    /**
     * 微信登录
     */
    @POST("f/data/qwdApiUser/weixinLoginByApp")
    @Headers("api-version:V1")
    Call<BaseModel<WeChatLoginBean>> weChatLoginByApp(@Body Map<String, Object> map);



    /**
     *  续费返回订单
     */
    @POST("f/data/qwdOrder/saveOrder")
    @Headers("api-version:V1")
    Call<BaseModel<String>> saveOrder(@Body Map<String, Object> map);



    /**
     * 协议
     */
    @GET("f/data/qwdStaticResource/detail")
    @Headers("api-version:V1")
    Call<BaseModel<AgreementBean>> qwdStaticResource(@Query("type") String type);


    /**
     * 历史搜索记录列表
     */
    @POST("f/data/qwdScanRecord/searchScanRecordList")
    @Headers("api-version:V1")
    Call<BaseModel<List<HotSearchBean>>> searchScanRecordList(@Body Map<String, Object> map);

    /**
     * 单个删除/批量删除历史搜索记录
     */
    @POST("f/data/qwdScanRecord/deleteScanRecord")
    @Headers("api-version:V1")
    Call<BaseModel> deleteScanRecord(@Query("recordIds") String recordIds);

    /**
     * 添加历史搜索记录
     */
    @POST("f/data/qwdScanRecord/save")
    @Headers("api-version:V1")
    Call<BaseModel> qwdScanRecordSave(@Body Map<String, Object> map);

    /**
     * 账号管理-删除接口
     */
    @DELETE("f/data/qwdAccountManage/delete/{accountId}")
    @Headers("api-version:V1")
    Call<BaseModel> qwdAccountManageDelete(@Path("accountId") int accountId);


    /**
     * 账号管理-修改/取消绑定
     */
    @POST("f/data/qwdAccountManage/save")
    @Headers("api-version:V1")
    Call<BaseModel> qwdAccountManageSave(@Body Map<String, Object> map);

    /**
     * 账号管理-列表
     */
    @GET("f/data/qwdAccountManage/searchList")
    @Headers("api-version:V1")
    Call<BaseModel<List<AccountManageBean>>> qwdAccountManageSearchList();

    /**
     * 系统消息-删除接口
     */
    @DELETE("f/data/serviceMessage/delete/{id}")
    @Headers("api-version:V1")
    Call<BaseModel> serviceMessageDelete(@Path("id") String id);

    /**
     * 系统消息-一键接收公告
     */
    @POST("f/data/serviceMessage/receive")
    @Headers("api-version:V1")
    Call<BaseModel> serviceMessageReceive();

    /**
     * 系统消息-查询公告
     */
    @GET("f/data/serviceMessage/notice/list/{pageNum}/{pageSize}")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<MessageBean>>> serviceMessageNoticeList(@Path("pageNum") int pageNum, @Path("pageSize") int pageSize);

    /**
     * 系统消息-获取详情
     */
    @GET("f/data/serviceMessage/detail")
    @Headers("api-version:V1")
    Call<BaseModel<MessageBean>> serviceMessageDetail(@Query("id") String id, @Query("msgId") String msgId);



    /**
     * 查询用户信息
     */
    @POST("f/data/qwdApiUser/searchUserInfo")
    @Headers("api-version:V1")
    Call<BaseModel<UserBean>> searchUserInfo(@Body Map<String, Object> map);

    /**
     * 关注列表
     */
    @POST("f/data/qwdFollow/selectFollow")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<CollectBean>>> qwdFollowSelectFollow(@Body Map<String, Object> map);

    /**
     * Parses the reply as a plain List of CollectBean, while qwdFollowSelectFollow above wraps the
     * same bean in BasePageModel. A caller switching between the two must change how it unwraps
     * the data.
     */
    @POST("f/data/qwdFollow/searchFollow")
    @Headers("api-version:V1")
    Call<BaseModel<List<CollectBean>>> qwdFollowSearchFollow(@Body Map<String, Object> map);

    /**
     * 添加关注
     */
    @POST("f/data/qwdFollow/saveFollow")
    @Headers("api-version:V1")
    Call<BaseModel<CollectBean>> qwdFollowSaveFollow(@Body Map<String, Object> map);

    /**
     * 删除关注
     */
    @DELETE("f/data/qwdFollow/deleteFollow")
    @Headers("api-version:V1")
    Call<BaseModel> qwdFollowDeleteFollow(@Query("followIds") String followIds);



    /**
     * 发票抬头
     */
    @GET("f/data/qwdInvoiceTitle/searchList")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<InvoiceTitleBean>>> qwdInvoiceTitleSearchList(@QueryMap Map<String, Object> map);

    /**
     * 发票抬头
     */
    @POST("f/data/qwdInvoiceTitle/save")
    @Headers("api-version:V1")
    Call<BaseModel> qwdInvoiceTitleSave(@Body Map<String, Object> map);

    /**
     * 发票抬头
     */
    @PUT("f/data/qwdInvoiceTitle/edit")
    @Headers("api-version:V1")
    Call<BaseModel> qwdInvoiceTitleEdit(@Body Map<String, Object> map);


    /**
     * A parameterless GET that declares raw BaseModel, so the data part of the reply is not bound
     * to any bean class.
     */
    @GET("f/data/qwdIndustry/selectTreeIndustry")
    @Headers("api-version:V1")
    Call<BaseModel> selectTreeIndustry();

    /**
     * The id is converted to text and URL-encoded into the path: id "12" gives
     * f/data/qwdInvoiceTitle/delete/12. An empty id would leave the last path segment empty.
     */
    @DELETE("f/data/qwdInvoiceTitle/delete/{id}")
    @Headers("api-version:V1")
    Call<BaseModel> qwdInvoiceTitleDelete(@Path("id") String id);

    /**
     * Retrofit turns the Object dataId into text before placing it in the path, by default through
     * toString(). An Integer 42 yields f/data/qwdMonitor/monitor/42. The reply data is a Boolean.
     */
    @GET("f/data/qwdMonitor/monitor/{dataId}")
    @Headers("api-version:V1")
    Call<BaseModel<Boolean>> qwdMonitor(@Path("dataId") Object dataId);

    @PUT("f/data/qwdMonitor/remove/{dataId}")
    @Headers("api-version:V1")
    Call<BaseModel> qwdMonitorRemove(@Path("dataId") Object dataId);


    /**
     * Posts the map to the bare f/data/qwdFabulousUser path. The matching removal below adds
     * /delete and still uses POST with a body map, not an HTTP DELETE.
     */
    @POST("f/data/qwdFabulousUser")
    @Headers("api-version:V1")
    Call<BaseModel> qwdFabulousUser(@Body Map<String, Object> map);


    @POST("f/data/qwdFabulousUser/delete")
    @Headers("api-version:V1")
    Call<BaseModel> qwdFabulousUserDel(@Body Map<String, Object> map);


    /**
     * Both path values are converted to text in order: dataId 15 and type 2 give
     * f/data/qwdNewsCount/add/15/2. The reply is only the untyped envelope.
     */
    @POST("f/data/qwdNewsCount/add/{dataId}/{type}")
    @Headers("api-version:V1")
    Call<BaseModel> qwdNewsCountAdd(@Path("dataId") Object dataId, @Path("type") Object type);


    /**
     * Combines one path value with two query values: dataId 15, type 2, fabulousType 1 give
     * f/data/qwdNewsCount/fabulous/15?type=2&fabulousType=1. The data is parsed into
     * NewsCountBean.
     */
    @POST("f/data/qwdNewsCount/fabulous/{dataId}")
    @Headers("api-version:V1")
    Call<BaseModel<NewsCountBean>> qwdNewsCountFabulous(@Path("dataId") Object dataId, @Query("type") int type, @Query("fabulousType") int fabulousType);


    /**
     * A GET that returns the same NewsCountBean type as the POST above. It takes only the type
     * query and no fabulousType.
     */
    @GET("f/data/qwdNewsCount/flag/{dataId}")
    @Headers("api-version:V1")
    Call<BaseModel<NewsCountBean>> qwdNewsCountFlag(@Path("dataId") Object dataId, @Query("type") int type);

    /**
     * Unlike the two calls above, which each address one dataId in the path, this one sends a body
     * map and returns a List of NewsCountBean.
     */
    @POST("f/data/qwdNewsCount/search")
    @Headers("api-version:V1")
    Call<BaseModel<List<NewsCountBean>>> qwdNewsCountSearch(@Body Map<String, Object> map);


    /**
     * Posts to the same path as qwdCollectNewsDeleteNews further down. Both methods send an
     * identical request shape, and changing the path of one does not change the other.
     */
    @POST("f/data/qwdCollectNews/deleteNews")
    @Headers("api-version:V1")
    Call<BaseModel> qwdCommentNewsDeleteNews(@Body Map<String, Object> map);

    /**
     * Sends the comment fields as a body map. The reply is the untyped envelope only.
     */
    @POST("f/data/qwdComment/add")
    @Headers("api-version:V1")
    Call<BaseModel> qwdCommentAdd(@Body Map<String, Object> map);

    /**
     * Paging is sent as query values next to the path id: dataId 9, pageNum 1, pageSize 20 give
     * f/data/qwdComment/search/9?pageNum=1&pageSize=20. The data is a BasePageModel of
     * CommentBean.
     */
    @GET("f/data/qwdComment/search/{dataId}")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<CommentBean>>> qwdCommentSearch(@Path("dataId") Object dataId,@Query("pageNum") int pageNum,@Query("pageSize") int pageSize);

    /**
     * The reply data is parsed as an Integer, the same reply type as saveFlash.
     */
    @POST("f/data/qwdCollectNews/saveNews")
    @Headers("api-version:V1")
    Call<BaseModel<Integer>> qwdCollectNewsSaveNews(@Body Map<String, Object> map);


    /**
     * CollectBean is reused for followed items and for saved news, dynamics and flash entries. A
     * field change in that bean affects all of these pages.
     */
    @POST("f/data/qwdCollectNews/selectNews")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<CollectBean>>> qwdCollectNewsSelectNews(@Body Map<String, Object> map);


    /**
     * Shares its path and request shape with qwdCommentNewsDeleteNews above.
     */
    @POST("f/data/qwdCollectNews/deleteNews")
    @Headers("api-version:V1")
    Call<BaseModel> qwdCollectNewsDeleteNews(@Body Map<String, Object> map);


    /**
     * Pages of CollectBean, like the other collect list calls. Paging fields travel in the body
     * map rather than as query values.
     */
    @POST("f/data/qwdCollectDynamic/selectDynamic")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<CollectBean>>> qwdCollectDynamicSelectDynamic(@Body Map<String, Object> map);


    @POST("f/data/qwdCollectDynamic/deleteDynamic")
    @Headers("api-version:V1")
    Call<BaseModel> qwdCollectDynamicDeleteDynamic(@Body Map<String, Object> map);


    /**
     * The reply data is an Integer, parsed the same way as in qwdCollectNewsSaveNews.
     */
    @POST("f/data/qwdCollectFlash/saveFlash")
    @Headers("api-version:V1")
    Call<BaseModel<Integer>> saveFlash(@Body Map<String, Object> map);


    /**
     * The int type becomes a path segment: type 1 gives f/data/qwdVipParam/selectList/1. The reply
     * is a plain List of VipBean.
     */
    @GET("f/data/qwdVipParam/selectList/{type}")
    @Headers("api-version:V1")
    Call<BaseModel<List<VipBean>>> qwdVipParamSelectList(@Path("type") int type);


    /**
     * The path segment is written in lower case as searchflash, unlike saveFlash and deleteFlash.
     * Retrofit sends it exactly as written.
     */
    @POST("f/data/qwdCollectFlash/searchflash")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<CollectBean>>> qwdCollectFlashSearchFlash(@Body Map<String, Object> map);


    /**
     * Removes flash entries through a POST body, like the other collect deletions.
     */
    @POST("f/data/qwdCollectFlash/deleteFlash")
    @Headers("api-version:V1")
    Call<BaseModel> qwdCollectFlashDeleteFlash(@Body Map<String, Object> map);


    /**
     * Returns a parsed BusinessCardBean. The saveCard call below declares only the untyped
     * envelope.
     */
    @POST("f/data/qwdCollectCard/analyticCard")
    @Headers("api-version:V1")
    Call<BaseModel<BusinessCardBean>> qwdCollectCardAnalyticCard(@Body Map<String, Object> map);

    /**
     * Posts the card fields as a body map. The reply carries no typed data.
     */
    @POST("f/data/qwdCollectCard/saveCard")
    @Headers("api-version:V1")
    Call<BaseModel> saveCard(@Body Map<String, Object> map);

    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host,
     * dropping any path segments the base URL has. It also sends no api-version header.
     */
    @POST("/search/customerSearch")
    Call<BaseModel<SearchLabelBean>> getSearchLabel(@Body Map<String, Object> map);


    /**
     * An HTTP DELETE whose id is placed into the path as given, with no request body.
     */
    @DELETE("f/data/dxbTask/deleteTask/{id}")
    @Headers("api-version:V1")
    Call<BaseModel> dxbTaskDeleteTask(@Path("id") String id);


    /**
     * Paging goes in the query string: pageNum 1, pageSize 10 give
     * f/data/dxbTask/searchList?pageNum=1&pageSize=10. Each page holds DxbTaskBean rows.
     */
    @GET("f/data/dxbTask/searchList")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<DxbTaskBean>>> dxbTaskSearchList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Reads from the dxbTaskForm path but parses the reply into the same DxbTaskBean used by the
     * task list. That bean must keep matching the JSON of both endpoints.
     */
    @GET("f/data/dxbTaskForm/searchDetail/{id}")
    @Headers("api-version:V1")
    Call<BaseModel<DxbTaskBean>> dxbTaskFormSearchDetail(@Path("id") String id);


    /**
     * taskId goes into the path and the rest into the query. taskId "7", pageNum 2, pageSize 20,
     * finishFlag 1 give f/data/dxbTaskForm/searchList/7?pageNum=2&pageSize=20&finishFlag=1.
     */
    @GET("f/data/dxbTaskForm/searchList/{taskId}")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<DxbTaskBean>>> dxbTaskFormList(@Path("taskId") String taskId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("finishFlag") int finishFlag);


    /**
     * Updates are sent with HTTP PUT and a body map, unlike dxbTaskSave, which uses POST.
     */
    @PUT("f/data/dxbTaskForm/edit")
    @Headers("api-version:V1")
    Call<BaseModel> dxbTaskFormEdit(@Body Map<String, Object> map);


    /**
     * type is a String query value: "1" gives f/data/dxbStatistics/selectStatistics?type=1, and a
     * null type leaves the parameter out.
     */
    @GET("f/data/dxbStatistics/selectStatistics")
    @Headers("api-version:V1")
    Call<BaseModel<DxbStatisticsBean>> dxbStatistics(@Query("type") String type);

    /**
     * Creates a task from the body map. The reply is only the untyped envelope.
     */
    @POST("f/data/dxbTask/save")
    @Headers("api-version:V1")
    Call<BaseModel> dxbTaskSave(@Body Map<String, Object> map);

    /**
     * reportHandleStatus is a String, so passing null drops it from the URL while pageNum and
     * pageSize, being int, are always sent. For example, 1, 10 and null give
     * f/data/qwdOrder/orderList?pageNum=1&pageSize=10.
     */
    @GET("f/data/qwdOrder/orderList")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<OrderBean>>> orderList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("reportHandleStatus") String reportHandleStatus);

    /**
     * Declared to return raw BaseModel, so the reply body is parsed as the JSON envelope rather
     * than read as a byte stream.
     */
    @GET("f/data/qwdOrder/download/report/{orderNo}")
    @Headers("api-version:V1")
    Call<BaseModel> downloadReport(@Path("orderNo") String orderNo);

    /**
     * Posts the fields for the e-mailed report as a body map and expects only the envelope back.
     */
    @POST("f/data/qwdOrder/send/email")
    @Headers("api-version:V1")
    Call<BaseModel> sendEmailReport(@Body Map<String, Object> map);

    /**
     * A parameterless GET whose data is parsed as an Integer count.
     */
    @GET("f/data/serviceMessage/selectCount")
    @Headers("api-version:V1")
    Call<BaseModel<Integer>> selectCount();

    /**
     * Posts the body map to the bare f/data/qwdInfoCorrect path and reads only the envelope.
     */
    @POST("f/data/qwdInfoCorrect")
    @Headers("api-version:V1")
    Call<BaseModel> qwdInfoCorrect(@Body Map<String, Object> map);

    /**
     * 校验兑换码
     */
    @POST("f/data/qwdRedeemUseRecord/checkRedeem")
    @Headers("api-version:V1")
    Call<BaseModel> checkRedeem(@Body Map<String, Object> map);

    /**
     * 添加监测记录
     */
    @POST("f/data/qwdMonitor/addMonitor")
    @Headers("api-version:V1")
    Call<BaseModel> addMonitor(@Body Map<String, Object> map);

    /**
     * 查询版本
     */
    @GET("appuser/AppUpdate")
    Call<BaseModel<BaseListModel<VersionBean>>> getAppUpdate();

    /**
     * 群发宝详情
     */
    @GET("f/data/dxbCrowdSourced/detail/{id}")
    @Headers("api-version:V1")
    Call<BaseModel<CrowdSourcedDetailsBean>> dxbCrowdSourcedLDetail(@Path("id") String id);

    /**
     * A POST whose only input is the path id, so Retrofit sends an empty body. An id of "list",
     * "save" or "update" would build the same URL as the three literal routes declared beside it.
     */
    @POST("f/data/dxbCrowdSourced/{id}")
    @Headers("api-version:V1")
    Call<BaseModel> dxbCrowdSourced(@Path("id") String id);

    /**
     * 群发宝列表
     */
    @POST("f/data/dxbCrowdSourced/list")
    @Headers("api-version:V1")
    Call<BaseModel<BasePageModel<CrowdSourcedBean>>> dxbCrowdSourcedList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> map);

    /**
     * Creates a record from the body map. update below uses the same verb and request shape, with
     * a different path.
     */
    @POST("f/data/dxbCrowdSourced/save")
    @Headers("api-version:V1")
    Call<BaseModel> dxbCrowdSourcedSave(@Body Map<String, Object> map);

    /**
     * Also a POST with a body map, unlike dxbTaskFormEdit, which uses PUT for its update.
     */
    @POST("f/data/dxbCrowdSourced/update")
    @Headers("api-version:V1")
    Call<BaseModel> dxbCrowdSourcedUpdate(@Body Map<String, Object> map);

    /**
     * Posts the send request as a body map. Only the untyped envelope comes back, so success is
     * read from BaseModel itself.
     */
    @POST("f/data/dxbSendRecord/sendEmail")
    @Headers("api-version:V1")
    Call<BaseModel> dxbSendRecordSendEmail(@Body Map<String, Object> map);


}
