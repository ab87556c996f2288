package com.lanmezo.quanchacha.http;

/**
 * Every member is a public static final String and there are no methods, so values are read as
 * Api.NAME and none of them can change at run time.
 */
public class Api {

    public static final String BASE_URL_CLIENT_TEST = "https://inapi.service.example/";
    public static final String BASE_URL_COMPANY_TEST ="http://m.service.example/api/";
    /**
     * Prefix for stored files; the four REPORT_SAMPLE_* links are built by appending to it, so
     * changing this value moves all of them.
     */
    public static final String OSS_PATH = "https://files.example/";

    /**
     * The f/data/qwdApiUser/ paths cover code and password login, SMS codes, registration and
     * password reset, while REGISTERQWD and WEBLOGIN use the separate appuser/ prefix.
     */
    public static final String LOGINBYCODE = "f/data/qwdApiUser/loginByCode"; //手机号登录或注册
    public static final String LOGINBYPASSWORD = "f/data/qwdApiUser/loginByPassword"; //密码登录
    public static final String SENDSMS = "f/data/qwdApiUser/sendSms"; //获取验证码
    public static final String REGISTER = "f/data/qwdApiUser/register"; //注册
    public static final String REGISTERQWD = "appuser/register"; //注册权威度的
    public static final String EDITPASSWORD = "f/data/qwdApiUser/setPasswordBySms"; //修改或者 找回密码
    public static final String WEBLOGIN = "appuser/LoginWebCode"; //web扫码登录
    public static final String DIAGIG_LABEL = "search/label"; //搜索标签diag
    public static final String SEARCH_LABEL = "/search/customerSearch"; //产业链标签
    public static final String SEARCH_LABELMARKET = "search/CustomerMarketList"; //产业链标签

    /**
     * The sales/ paths include two export variants, PhoneExportA and PhoneExportB, next to the
     * general SalesPhoneExport; each is a separate endpoint, not a parameter of one.
     */
    public static final String SALES_GET_TAG = "sales/GetTag"; //客户营销标签
    public static final String SALES_HIGH_SEARCH_PHONE = "sales/HighSearchPhone"; //高级搜索电话
    public static final String SALES_PHONE_EXPORT = "sales/SalesPhoneExport"; //旧客户营销导出
    public static final String SALES_PHONE_EXPORT_A = "sales/PhoneExportA"; //旧客户营销导出A策略电话
    public static final String SALES_PHONE_EXPORT_B = "sales/PhoneExportB"; //旧客户营销导出b策略电话
    public static final String SALES_SALES_PHONE_NUM = "sales/SalesPhoneNum"; //旧客户营销电话存量

    /**
     * The homepage/ paths mostly come in list and detail pairs for trending items, business news,
     * recommendations and sales, plus a video list and two relation lists.
     */
    public static final String HOMEPAGE_TRENDING_LIST = "homepage/GetTrendingList"; //首页产业动态列表
    public static final String HOMEPAGE_TRENDING_DETAIL = "homepage/GetTrendingDetail"; //首页产业动态详情
    public static final String HOMEPAGE_BUSINESS_NEWS_LIST = "homepage/GetBusinessNewsList"; //首页工商新闻和重点事件列表
    public static final String HOMEPAGE_BUSINESS_NEWS_DETAIL = "homepage/GetBusinessNewsDetail"; //首页工商新闻和重点事件详情
    public static final String HOMEPAGE_RECOMMEND_LIST = "homepage/GetRecommendList"; //首页企业推荐列表
    public static final String HOMEPAGE_RECOMMEND_DETAIL = "homepage/GetRecommendDetail"; //首页企业推荐详情
    public static final String HOMEPAGE_RECOMMEND_VIDEO_LIST = "homepage/GetRecommendVideoList"; //首页企业推荐视频列表
    public static final String HOMEPAGE_GET_RELATION_COMPANY_LIST = "homepage/GetRelationCompanyList"; //首页搜索页关联企业列表
    public static final String HOMEPAGE_GET_RELATION_BUSINESS_NEWS_LIST = "homepage/GetRelationBusinessNewsList"; //首页搜索页关联新闻
    public static final String HOMEPAGE_SALE_LIST = "homepage/GetSaleList"; //首页企业营销列表
    public static final String HOMEPAGE_SALE_DETAIL = "homepage/GetSaleDetail";//首页企业营销详情

    public static final String FIND_GET_NEWS_LIST = "home_find/GetNewsList";    //发现页新闻列表
    public static final String FIND_GET_NEWS_DETAIL = "home_find/GetNewsDetail"; //发现页新闻详情

    /**
     * All human/ paths share one prefix; GetHumanRelationCompanyCount is its own endpoint,
     * separate from the related-company list.
     */
    public static final String HUMAN_GET_HUMAN_BASE = "human/GetHumanBase"; //人脉基本信息
    public static final String HUMAN_GET_HUMAN_RELATION_COMPANY_LIST = "human/GetHumanRelationCompanyList"; //人脉关联企业列表
    public static final String HUMAN_GET_HUMAN_EDUCATION_LIST = "human/GetHumanEducationList"; //人脉教育经历列表
    public static final String HUMAN_GET_HUMAN_WORKS_LIST = "human/GetHumanWorksList"; //人脉社会经历
    public static final String HUMAN_GET_RELATION_HUMAN_LIST = "human/GetRelationHumanList"; //关联人脉
    public static final String HUMAN_GET_HUMAN_RAN_KING_LIST = "human/GetHumanRankingList"; //权威人脉
    public static final String HUMAN_GET_HUMAN_RELATION_COMPANY_COUNT = "human/GetHumanRelationCompanyCount";//人脉关联企业总数

    public static final String NEWCOMPANS_EXPORT = "search/NewCompanysExport"; //新公司导出

    /**
     * The four search/Industrialchain* paths cover the search, list, export and detail calls.
     */
    public static final String SEACH_NEW_COMPANYS = "search/NewCompanys"; // 新公司发现
    public static final String SEARCH_DEIL = "search/IndustrialchainSearch";
    public static final String FABRIC = "search/IndustrialchainList";
    public static final String FABIRIC_EXPORT = "search/IndustrialchainExport";
    public static final String FABRICDEIL = "search/IndustrialchainDetail";

    /**
     * Shares the f/data/qwdOrder/ prefix with ORDER_LIST, DOWNLOAD_REPORT and SAVE_ORDER further
     * down.
     */
    public static final String REPORT_SEND_EMAIL = "f/data/qwdOrder/send/email"; //邮箱发送报告
    /**
     * A complete link, not a relative path: OSS_PATH followed by a file path whose name is already
     * percent-encoded, so it is used as written. Encoding it again would turn each % into %25 and
     * point at a different file. The three links below follow the same pattern.
     */
    public static final String REPORT_SAMPLE_BASICS = OSS_PATH + "qwd/report/202106/%E6%A0%B7%E6%9C%AC-%E4%BC%81%E4%B8%9A%E4%BF%A1%E7%94%A8%E6%8A%A5%E5%91%8A%E5%9F%BA%E7%A1%80%E7%89%88.pdf";
    public static final String REPORT_SAMPLE_EXCEL = OSS_PATH + "qwd/report/202106/excel%E6%93%8D%E4%BD%9C%E7%89%88.pdf";
    public static final String REPORT_SAMPLE_PERSONNEL = OSS_PATH + "qwd/report/202106/%E4%BA%BA%E5%91%98%E6%A0%B7%E6%9C%AC%E4%BB%BB%E8%81%8C%E5%8F%8A%E9%A3%8E%E9%99%A9%E6%8A%A5%E5%91%8A.pdf";
    public static final String REPORT_SAMPLE_SPECIALTY = OSS_PATH + "qwd/report/202106/%E6%A0%B7%E6%9C%AC-%E4%BC%81%E4%B8%9A%E4%BF%A1%E7%94%A8%E6%8A%A5%E5%91%8A%E4%B8%93%E4%B8%9A%E7%89%88.pdf";


    /**
     * Complete web addresses, not paths to join with a base URL; everything after # is a fragment,
     * which browsers keep on the client and do not send to the server.
     */
    public static final String ALL_SERVICE_JISHU = "https://www.service.example/#/";
    public static final String CONTACT_US = "https://service.example/";
    public static final String ALL_SERVICE_API = "https://service.example/#/Api";

    /**
     * Casing differs between paths in this block, e.g. getJoblist against GetCompanyConact, so
     * copy each string exactly as written.
     */
    public static final String GETJOBLIST = "base/getJoblist";
    public static final String DATA_PHONE = "base/GetCompanyConact";
    public static final String GETJOBDETAIL = "base/getJobdetail";
    /**
     * FILEUPLOAD and COMMON_AREA sit under f/common/, apart from the f/data/ group.
     */
    public static final String FILEUPLOAD = "f/common/fileUpload";
    public static final String EDITUSERINFO = "f/data/qwdApiUser/editUserInfo";
    public static final String SELECTUSERINFO = "f/data/qwdApiUser/selectUserInfo";
    public static final String SEARCHUSERINFO = "f/data/qwdApiUser/searchUserInfo";
    public static final String APPUPDATA = "appuser/AppUpdate";

    public static final String ADVANCED_SEARCH = "base/advancedSearch";
    public static final String SEARCH_INTL = "search/SearchIntl"; //国际公司综合查询
    public static final String GETINDIRECTINVESTMENT = "base/Get2HoldPath";
    public static final String COMMON_AREA = "f/common/area";
    public static final String DXB_TASK_FORM_EDIT = "f/data/dxbTaskForm/edit";
    /**
     * {taskId} is a placeholder that must be replaced before the request; a task id of 42 gives
     * "f/data/dxbTaskForm/searchList/42".
     */
    public static final String DXB_TASK_FORM_SEARCH_LIST = "f/data/dxbTaskForm/searchList/{taskId}";
    public static final String DXB_TASK_FORM_SEARCH_DETAIL = "f/data/dxbTaskForm/searchDetail/{id}";
    public static final String DXB_SEND_RECORD_SEND_EMAIL = "f/data/dxbSendRecord/sendEmail";
    public static final String DXB_TASK_SEARCH_LIST = "f/data/dxbTask/searchList";
    public static final String DXB_TASK_SAVE = "f/data/dxbTask/save";
    public static final String DXB_TASK_DELETE_TASK = "f/data/dxbTask/deleteTask/{id}";
    public static final String DXB_STATISTICS_SELECT_STATISTICS = "f/data/dxbStatistics/selectStatistics";
    /**
     * DXB_CROWD_SOURCED and DXB_CROWD_SOURCED_DETAIL both take an {id} and differ only by the
     * detail/ segment, so they are distinct endpoints.
     */
    public static final String DXB_CROWD_SOURCED = "f/data/dxbCrowdSourced/{id}";
    public static final String DXB_CROWD_SOURCED_UPDATE = "f/data/dxbCrowdSourced/update";
    public static final String DXB_CROWD_SOURCED_SAVE = "f/data/dxbCrowdSourced/save";
    public static final String DXB_CROWD_SOURCED_DETAIL = "f/data/dxbCrowdSourced/detail/{id}";
    public static final String SERVICE_MESSAGE_RECEIVE = "f/data/serviceMessage/receive";
    /**
     * Two placeholders are filled in order, page number then page size: 1 and 20 give
     * "f/data/serviceMessage/notice/list/1/20".
     */
    public static final String SERVICE_MESSAGE_NOTICE_LIST = "f/data/serviceMessage/notice/list/{pageNum}/{pageSize}";
    public static final String DXB_CROWD_SOURCED_LIST = "f/data/dxbCrowdSourced/list"; //dxb获取悬赏列表
    public static final String SERVICE_MESSAGE_DETAIL = "f/data/serviceMessage/detail";
    public static final String SERVICE_MESSAGE_DELETE = "f/data/serviceMessage/delete/{id}";
    /**
     * BUSINESSCODE uses a capitalised Pay/ prefix, while the app payment paths below use f/data/.
     */
    public static final String BUSINESSCODE = "Pay/BusinessCode";
    public static final String CLICKLONG = "appuserinfo/CompanyFeedback";
    public static final String RECEIVEDADD = "appuserinfo/DealReceive";
    public static final String RECEIVED = "appuserinfo/Received";
    public static final String FOCUSADD = "appuserinfo/FocusOnEd";
    public static final String FOCUS = "appuserinfo/SelectFocus";
    public static final String RECEIVEDDEIL = "appuserinfo/DeleteReceive";
    public static final String FOCUSDEL = "appuserinfo/DeleteFocus";
    public static final String FOCUSQUE = "appuserinfo/SearchFocus";
    public static final String BROWSELIST = "appuserinfo/Visited";
    public static final String DATAPACKET = "appuserinfo/CustomerPacketList";
    public static final String BRODEL = "appuserinfo/DeleteVisited";
    public static final String ALIPAYAPPPAY = "f/data/aliPay/appPay";
    public static final String WXPAYAPPPAY = "f/data/wxPay/appPay";
    public static final String PACKETDELE = "appuserinfo/CustomerPacketDelete";
    public static final String CUSTPACKETEXPORT = "appuserinfo/CustomerPacketExport";
    public static final String MYDOWNLOAD = "appuserinfo/UserExportRecord";
    public static final String MYDOWN_EXPORT = "appuserinfo/ReExport";
    public static final String CUSTPACKETDEIL = "appuserinfo/CustomerPacketDetail";
    public static final String USERLABEL = "appuserinfo/UserLabel";
    public static final String DATA_EXPORT = "base/exportAdvancedSearch";
    public static final String COMPETITIVE = "base/getCompetinggoodslist";
    public static final String BINDING_PHONE = "f/data/qwdApiUser/bindingPhone";
    public static final String WEIXINLOGINBYAPP = "f/data/qwdApiUser/weixinLoginByApp";
    public static final String CHECK_REDEEM = "f/data/qwdRedeemUseRecord/checkRedeem";
    public static final String RECEIVE = "appuserinfo/CustomerManagement";
    public static final String SELECT_TREE_INDUSTRY = "f/data/qwdIndustry/selectTreeIndustry";
    public static final String LABEL_EXPORT = "search/AutoCustomerExport";


    public static final String ORDER_LIST = "f/data/qwdOrder/orderList";
    /**
     * {orderNo} takes the order number as a path segment, e.g. ABC123 gives
     * "f/data/qwdOrder/download/report/ABC123".
     */
    public static final String DOWNLOAD_REPORT = "f/data/qwdOrder/download/report/{orderNo}";

    public static final String SAVE_ORDER = "f/data/qwdOrder/saveOrder"; //下单


    public static final String SEARCH_CUSTOMS_CREDIT_SEARCH = "search/CustomsCreditSearch";
    public static final String SEARCH_AUTOMAT_COMPANY = "search/AutoCustomer";
    public static final String SEARCH_PHONE_AUTOMAT_COMPANY = "search/AutoCustomerPhone"; // 自动客精准客户搜索电话
    public static final String SEARCH_NEAR_COMPANY = "search/NearCompany";
    public static final String SEARCH_NEAR_MAP_COMPANY = "search/NearMapCompany";
    /**
     * One path adds likes, comments and shares alike, while removing a like has its own /delete
     * path.
     */
    public static final String QWD_FABULOUS_USER = "f/data/qwdFabulousUser"; //点赞   评论   分享添加
    public static final String QWD_FABULOUS_USER_DEL = "f/data/qwdFabulousUser/delete"; //点取消赞

    public static final String QWD_INFO_CORRECT = "f/data/qwdInfoCorrect"; //信息纠错
    /**
     * Two placeholders in order, {dataId} then {type}; an id of 7 and a type of 2 give
     * "f/data/qwdNewsCount/add/7/2".
     */
    public static final String QWD_NEWS_COUNT_ADD = "f/data/qwdNewsCount/add/{dataId}/{type}";
    public static final String QWD_NEWS_COUNT_FABULOUS = "f/data/qwdNewsCount/fabulous/{dataId}"; //资讯点赞数统计
    public static final String QWD_NEWS_COUNT_FLAG = "f/data/qwdNewsCount/flag/{dataId}";
    public static final String QWD_NEWS_COUNT_SEARCH = "f/data/qwdNewsCount/search"; //分享 点赞 数据统计搜索

    public static final String QWD_COMMENT_ADD = "f/data/qwdComment/add"; //资讯评论添加
    public static final String QWD_COMMENT_SEARCH = "f/data/qwdComment/search/{dataId}"; //资讯评论查询
    /**
     * {type} is filled into the path, e.g. 1 gives "f/data/qwdVipParam/selectList/1".
     */
    public static final String QWD_VIP_PARAM_SELECT_LIST = "f/data/qwdVipParam/selectList/{type}"; //会员价格列表
    public static final String QWD_ADD_MONITOR = "f/data/qwdMonitor/addMonitor"; //监控企业
    /**
     * QWD_MONITOR and QWD_MONITOR_REMOVE take {dataId} in the path, while QWD_ADD_MONITOR has no
     * placeholder.
     */
    public static final String QWD_MONITOR = "f/data/qwdMonitor/monitor/{dataId}"; //获取监控企业
    public static final String QWD_MONITOR_REMOVE = "f/data/qwdMonitor/remove/{dataId}"; //取消监控企业

    public static final String QWD_STATIC_RESOURCE_DETAIL = "f/data/qwdStaticResource/detail"; //关于我们联系
    public static final String QWDINVOICETITLESAVE = "f/data/qwdInvoiceTitle/save"; //保存发票
    public static final String QWDINVOICETITLEEDIT = "f/data/qwdInvoiceTitle/edit"; //修改发票
    public static final String QWDINVOICETITLEDELETE = "f/data/qwdInvoiceTitle/delete/{id}"; //删除发票
    public static final String QWDINVOICETITLESEARCHINFO = "f/data/qwdInvoiceTitle/searchInfo/{id}"; //发票详情
    public static final String QWDINVOICETITLESEARCHLIST = "f/data/qwdInvoiceTitle/searchList"; //发票列表

    /**
     * The four qwdFollow paths save, list, check and delete a follow; checking one item is a
     * separate call from fetching the list.
     */
    public static final String QWD_FOLLOW_SAVE_FOLLOW = "f/data/qwdFollow/saveFollow"; //添加关注
    public static final String QWD_FOLLOW_SELECT_FOLLOW = "f/data/qwdFollow/selectFollow"; //关注列表
    public static final String QWD_FOLLOW_SEARCH_FOLLOW = "f/data/qwdFollow/searchFollow"; //是否关注
    public static final String QWD_FOLLOW_DELETE_FOLLOW = "f/data/qwdFollow/deleteFollow"; //取消关注

    public static final String QWD_ACCOUNT_MANAGE_SEARCH_LIST = "f/data/qwdAccountManage/searchList"; //获取用户账户信息
    public static final String QWD_ACCOUNT_MANAGE_SAVE = "f/data/qwdAccountManage/save"; //添加账户信息
    public static final String QWD_ACCOUNT_MANAGE_DELETE = "f/data/qwdAccountManage/delete/{accountId}"; //删除账户信息

    public static final String QWD_COLLECT_FLASH_SEARCH_FLASH = "f/data/qwdCollectFlash/searchflash"; //快讯收藏查询
    public static final String QWD_COLLECT_FLASH_DELETE_FLASH = "f/data/qwdCollectFlash/deleteFlash"; //快讯收藏删除
    /**
     * Despite COMMENT in its name, this points to saveFlash under qwdCollectFlash, not to a
     * qwdComment path.
     */
    public static final String QWD_COMMENT_FLASH = "f/data/qwdCollectFlash/saveFlash"; //快讯收藏

    public static final String QWD_COLLECT_NEWS_SELECT_NEWS = "f/data/qwdCollectNews/selectNews"; //文章收藏查询
    public static final String QWD_COLLECT_NEWS_DELETE_NEWS = "f/data/qwdCollectNews/deleteNews"; //文章收藏删除
    /**
     * Holds the same string as QWD_COLLECT_NEWS_DELETE_NEWS, so either constant reaches the same
     * endpoint.
     */
    public static final String QWD_COMMENT_NEWS_DELETE_NEWS = "f/data/qwdCollectNews/deleteNews"; //文章收藏删除
    public static final String QWD_COMMENT_NEWS_SAVE_NEWS = "f/data/qwdCollectNews/saveNews"; //文章收藏

    public static final String QWD_COLLECT_DYNAMIC_SELECT_DYNAMIC = "f/data/qwdCollectDynamic/selectDynamic"; //产业动态收藏查询
    public static final String QWD_COLLECT_DYNAMIC_DELETE_DYNAMIC = "f/data/qwdCollectDynamic/deleteDynamic"; //产业动态收藏删除

    public static final String QWD_COLLECT_CARD_ANALYTIC_CARD = "f/data/qwdCollectCard/analyticCard"; //名片分享获取名片
    public static final String QWD_COLLECT_CARD_SAVE_CARD = "f/data/qwdCollectCard/saveCard"; //名片分享添加名片

    public static final String HOTSEARCHLIST = "f/data/qwdHotSearch/hotSearchList"; //热搜榜
    /**
     * The home-manage/ prefix uses a hyphen, while FIND_GET_NEWS_LIST uses home_find/ with an
     * underscore; each must be kept as written.
     */
    public static final String GENERAIT = "home-manage/GetGeneralTaxpayerDetail";//一般纳税人证书信息
    public static final String GET_COMPANY_CUSTOMS_BUSINESS_CREDIT_DETAIL = "home-manage/GetCompanyCustomsBusinessCreditDetail"; //海关信用详情
    public static final String CREDITRATING = "home-manage/getTaxesList";//纳税信用评级证书列表
    public static final String GETANNUALREPORTDETAIL = "base/getAnnualReportdetail"; //基本信息-年报详情
    public static final String GETANNUALREPORTLIST = "base/getAnnualReportlist"; //基本信息-年报信息
    public static final String GETCOMPANYSTAFF = "base/getCompanystaff"; //基本信息-主要人员信息
    public static final String GETHOLDINGCOMPANY = "base/GetComControlHolder";  //基本信息-控股企业
    public static final String GETECIBIGNODEPAGINGINFO = "base/getECIBigNodePagingInfo"; //基本信息-对外投资
    public static final String GET_GETCHANGEINFO = "base/getchangeinfo"; //基本信息-企业变更
    public static final String GETENTDETAIL = "base/getEntDetail"; //工商凭证、扫码匹配公司详情
    public static final String GET_COMPANY_INFO = "base/GetCompanyInfo"; //基本信息-企业信息
    public static final String GET_REAL_CONTROL_HOLDER = "base/GetRealControlHolder"; //基本信息-实际控制人
    public static final String GET_BENEFIT_HOLDER = "base/GetBenefitHolder"; //基本信息-受益所有人
    public static final String GET_SHARE_HOLDER_LIST = "base/GetShareholderList"; //基本信息-股东列表信息
    /**
     * GET_INVESTMENTS and GET_INVESTMENTS_FILTER point at different base/ paths,
     * GetHandShareholders and GetShareholdersFilter, so the filter options come from their own
     * call.
     */
    public static final String GET_INVESTMENTS = "base/GetHandShareholders"; //基本信息-所有直接投资股东
    public static final String GET_INVESTMENTS_FILTER = "base/GetShareholdersFilter"; //基本信息-所有直接投资股东挑选条件
    public static final String GET_HUMAN_PID = "human/GetHumanPid"; //挑选融资人物
    /**
     * Search paths live under search/ while their detail counterparts live under lawrisk/, so a
     * search and its detail use different prefixes.
     */
    public static final String SEARCH_END_CASE_SEARCH = "search/EndCaseSearch"; // 结案搜索
    public static final String GET_END_CASE_DETAIL = "lawrisk/GetEndCaseDetail"; //结案详情
    public static final String SEARCH_RISK_SEARCH = "search/RiskSearch"; // 风险搜索
    public static final String SEARCH_COURT_NOTICES_SEARCH = "search/CourtNoticesSearch"; // 法院公示搜索
    public static final String GET_COURT_NOTICES_DETAIL = "lawrisk/GetCourtNoticesDetail"; //法院公示详情
    public static final String SEARCH_COURT_ANNOUNCEMENT_SEARCH = "search/CourtAnnouncementSearch"; // 法院公告搜索
    public static final String GET_COURT_ANNOUNCEMENT_DETAIL = "lawrisk/GetCourtAnnouncementDetail"; //法院公告详情
    public static final String SEARCH_INVESTMENT_FINANCING_SEARCH = "search/InvestmentFinancingSearch"; // 投融资搜索
    public static final String SEARCH_INVESTMENT_PRODUCT_SEARCH = "search/InvestmentFinancingSearchStatistics"; // 投融资搜索条件

    public static final String SEARCH_HUMAN_SEARCH = "search/HumanSearch"; // 人脉搜索
    public static final String SEARCH_COPYRIGHT_SEARCH = "search/CopyrightSearch"; // 知识产权
    public static final String SEARCH_COMPANY_SEARCH = "search/CompanySearch"; // 历史公司搜索
    public static final String SEARCH_JUDICIAL_SALE_SEARCH = "search/JudicialSaleSearch"; // 司法拍卖
    public static final String GET_JUDICIAL_SALE_LIST = "lawrisk/GetJudicialSaleList"; //司法拍卖列表
    public static final String GET_JUDICIAL_SALE_DETAIL = "lawrisk/GetJudicialSaleDetail"; //司法拍卖详情

    public static final String QWD_SCAN_RECORD_SAVE = "f/data/qwdScanRecord/save"; //浏览记录存储
    public static final String SEARCHSCANRECORDLIST = "f/data/qwdScanRecord/searchScanRecordList"; //查询浏览记录
    public static final String DELETE_SCAN_RECORD = "f/data/qwdScanRecord/deleteScanRecord"; // 删除浏览记录

    public static final String SELECT_COUNT = "f/data/serviceMessage/selectCount"; //系统信息条数

    /**
     * GET_COMPANY_DYNAMICS and its statistics path are separate base/ endpoints;
     * HOME_MONITOR_DAILY sits under home/, distinct from homepage/ and home_find/.
     */
    public static final String GET_COMPANY_DYNAMICS = "base/GetCompanyDynamics";
    public static final String GET_COMPANY_DYNAMICS_STATISTICS = "base/GetCompanyDynamicsStatistics";
    public static final String HOME_MONITOR_DAILY = "home/monitorDaily";

    public static final String NEWS_SEARCH = "search/NewsSearch"; //查询新闻

    public static final String GET_COMPANY_DESCRIPTION = "base/GetCompanyDetail"; //企业简介

    /**
     * This prefix is lower-case with underscores, unlike the capitalised names under base/, so
     * copy it exactly.
     */
    public static final String GET_HISTORY_COMPANY_IC = "history_company/get_history_company_ic"; //历史企业 ic check
    public static final String GET_HISTORY_LEGAL_PERSON = "base/getHistoryLegalPerson"; //历史法人

    public static final String BOSS_GET_TRENDS_LIST = "boss/GetBossTrendsList"; //BOSS动向
    public static final String BOSS_GET_HOT_TOPIC_LIST = "boss/GetHotTopicList"; //BOSS热点

    public static final String GET_INVOICE_DETAIL = "base/GetInvoiceDetail";

    public static final String GET_COPYRIGHT_DETAIL = "ip/getCopyrightDetail";

    public static final String GET_COPY_RIGHT_WORK_DETAIL = "ip/getCopyRightWorkDetail";

    public static final String GETCOPYRIGHTLIST = "ip/getCopyrightList";
}
