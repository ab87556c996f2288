/*
 * Launches pages of one uni-app mini program through the DCUniMPSDK singleton, using page-path
 * constants held here and a query string that carries the platform and the current user token.
 * Every launch method first calls refreshToken(), so APP_TYPE and APP_TYPES hold whatever
 * ConantPalmer.getToken() returns at that moment. It then joins the path, its own parameters and
 * that suffix, and passes the result to startApp with MySplashView as the splash class.
 * setUserInfo pushes the user as JSON into the mini program, and startXcxAPP installs a menu
 * button handler. SDK exceptions are caught and printed, never thrown to the caller.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.ui.base.MySplashView;

import io.dcloud.feature.sdk.DCUniMPSDK;

/**
 * 小程序跳转参数配置
 */
public class UniAppConfig {


    /**
     * Passed as the appId argument of every startApp call below, so all launches target this one
     * mini program.
     */
    public static String UNI_APP_ID = "__UNI__PLACEHOLDER"; // 小程序 appId 必填
    /**
     * Rebuilt before each launch, so it carries what ConantPalmer.getToken() returns at that
     * time. It starts with "?" because it is appended to a bare page path, e.g. INDEX
     * gives "pages/index-page/index?platform=android&userToken=<token>".
     */
    public static String APP_TYPE = "?platform=android&userToken=" + ConantPalmer.getToken();
    /**
     * Same query as APP_TYPE, but starts with "&" so it can follow a path that already has a
     * "?id=..." or "?name=..." parameter. It is also rebuilt before each launch.
     */
    public static String APP_TYPES = "&platform=android&userToken=" + ConantPalmer.getToken();

    /**
     * Bare paths like this get APP_TYPE appended by startApp, or a parameter plus APP_TYPES by the
     * other launch methods.
     */
    public static String INDEX = "pages/index-page/index"; //    小程序第一层页面
    /**
     * These two already end in "?id=", so the id value is concatenated directly after them by the
     * caller.
     */
    public static String SHARE_COMPANY_DETAIL = "pages/boss-page/companyDetail-page?id="; //   公司详情页
    public static String SHARE_PERSONNEL_DETAIL = "pages/boss-page/personnelDetail-page?id="; //   自然人详情页


    public static String RISK_SCANNING = "pages/boss-page/riskScanning-page"; //    小程序第二层页面 风控扫描
    public static String NETWORKING_RADAR = "pages/clientside-page/networkingRadar";//    拓客雷达
    public static String CARD_PAGE = "pages/card-page/index"; //    我的名片
    public static String FIND_RELATIONSHIP = "pages/clientside-page/find-relationship"; //    关系图
    public static String DYNAMIC_PAGE_INDEX = "pages/dynamic-page/index"; //    企信动态
    public static String SEARCH_DEADBEAT = "pages/clientside-page/searchDeadbeat"; //    老赖查询
    public static String SEARCH_BRAND = "pages/clientside-page/searchBrand"; //    商标查询
    public static String SEARCH_WRIT = "pages/clientside-page/searchWrit"; //    裁判文书查询
    public static String SEARCH_BIDDING = "pages/clientside-page/searchBidding"; //    招投标查询
    public static String SEARCH_PATENT = "pages/clientside-page/searchPatent"; //    专利查询
    public static String EXECUTEE = "pages/clientside-page/executee"; //    被执行人查询
    public static String SCIENTIFIC_ENTERPRISE = "pages/clientside-page/scientific-enterprise"; //    科技企业
    public static String UP_COMPANY = "pages/clientside-page/up-company"; //    上市公司
    public static String FINANCING_EVENTS = "pages/clientside-page/financing-events"; //    融资事件
    public static String ADMINISTRATIVE_PENALTY_LIST = "pages/clientside-page/administrativePenaltyList"; //    行政处罚
    public static String SEARCH_CASE = "pages/clientside-page/search-case"; //    案件查询
    public static String DISHONEST_INFORMATION = "pages/clientside-page/dishonest-information"; //    失信被执行人
    public static String COOPERATION_CHANNEL = "pages/clientside-page/cooperation-channel"; //    合作渠道
    public static String CUSTOM_DATA = "pages/clientside-page/custom-data"; //    客户数据


    public static String FINANCING_EVENTS_DETAIL = "pages/clientside-page/financing-events-detail"; //    融资事件详情


    public static String BENEFICIARY_PAGE = "pages/macroblock-page/basicInfo-model/beneficiary-page"; //    最终受益人
    public static String ACTUAL_CONTROLLER_PAGE = "pages/macroblock-page/basicInfo-model/actualController-page"; //    实际控制人
    public static String PEER_ANALYSIS_PAGE = "pages/macroblock-page/basicInfo-model/peerAnalysis-page"; //    同行分析
    public static String SUSPECTED_RELATION_PAGE = "pages/macroblock-page/basicInfo-model/suspectedRelation-page"; //    疑似关联
    public static String NEWS_CONSENSUS = "pages/macroblock-page/basicInfo-model/newsConsensus-page"; //    舆情公关
    public static String JUDICIAL_CASE = "pages/macroblock-page/legalRisk-model/judicialCase-page"; //    司法案件
    public static String BREAK_INFO = "pages/macroblock-page/legalRisk-model/breakPromise-page"; //    失信信息
    public static String EXECUTOR = "pages/macroblock-page/legalRisk-model/executor-page"; //    被执行人
    public static String RULING_CLERICAL = "pages/macroblock-page/legalRisk-model/rulingClerical-page"; //    裁判文书

    public static String LIMITED_CONSUMPTION = "pages/macroblock-page/legalRisk-model/limitedConsumption-page"; //    限制高消费
    public static String RALLY = "pages/macroblock-page/legalRisk-model/rally-page"; //    拍拍
    public static String HEARING_ANNOUNCEMENT = "pages/macroblock-page/legalRisk-model/hearingAnnouncement-page"; //   开庭公告
    public static String FILE_INFORMATION = "pages/macroblock-page/legalRisk-model/fileInformation-page"; //   立案信息
    public static String PRE_MED_PAGE = "pages/person-page/pre-med-page"; //   疫情筛查列表
    public static String COURT_ANNOUNCEMENT = "pages/macroblock-page/legalRisk-model/courtAnnouncement-page"; //   法院公告
    public static String DELIVERY_NOTICE = "pages/macroblock-page/legalRisk-model/deliveryNotice-page"; //   送达公告
    public static String EQUITY_PLEDGE = "pages/macroblock-page/businessRisk-model/equityPledge-page"; //   股权出质
    public static String EQUITY_PLEDGE_TWO = "pages/macroblock-page/businessRisk-model/equityPledgetwo-page"; //   股权出质
    public static String CHATTEL_MORTGAGE_DETAIL = "pages/macroblock-page/businessRisk-model/chattelMortgage-detail"; //   动产抵押
    public static String INQUIRY_ASSESS = "pages/macroblock-page/legalRisk-model/inquiryAssess-page"; //   询价评估
    public static String EQUITY_FREEZE = "pages/macroblock-page/legalRisk-model/equityFreeze-page"; //   股权冻结
    public static String END_CASE = "pages/macroblock-page/legalRisk-model/endCase-page"; //   终本案件
    public static String HISTORY_PROPERTY_PLEDGE = "pages/macroblock-page/historyBusiness-model/historyPropertyPledge-page"; //   历史抵押
    public static String CANCELRECORD_DETAIL = "pages/macroblock-page/businessRisk-model/cancelRecord-detail";
    public static String ADMINISTRATIVE_PENALTY = "pages/macroblock-page/businessRisk-model/administrativePenalty-page"; //   行政处罚
    public static String ABNORMAL_OPERATION = "pages/macroblock-page/businessRisk-model/abnormalOperation-page"; //   非正常户
    public static String SERIOUSLY_VIOLATE = "pages/macroblock-page/businessRisk-model/seriouslyViolate-page"; //   严重违法
    public static String OWING_TAXES = "pages/macroblock-page/businessRisk-model/owingTaxes-page"; //   欠税公告
    public static String TAX_ILLEGAL = "pages/macroblock-page/businessRisk-model/taxIllegal-page"; //   税收违法
    public static String VIOLATION_HAND = "pages/person-page/violation-hand-page"; //   违法违章
    public static String CHATTEL_MORTGAGE = "pages/macroblock-page/businessRisk-model/chattelMortgage-page"; //   动产抵押
    public static String LAND_MORTGAGE = "pages/macroblock-page/businessRisk-model/landMortgage-page"; //   土地抵押
    public static String ACCOUNTING_INFO = "pages/macroblock-page/businessRisk-model/accountingInfo-page";
    public static String PROPERTY_PLEDGE = "pages/macroblock-page/businessRisk-model/propertyPledge-page"; //   股权质押
    public static String PATENT = "pages/macroblock-page/intellectualProperty-model/patent-page"; //   专利
    public static String BRAND = "pages/macroblock-page/intellectualProperty-model/brand-page"; //   商标
    public static String COPYRIGHT = "pages/macroblock-page/intellectualProperty-model/copyright-page"; //   作品著作权
    public static String REGISTER_WEBSITE = "pages/macroblock-page/intellectualProperty-model/registerWebsite-page"; //   网站注册
    public static String WECHAT_MICROBLOG = "pages/macroblock-page/intellectualProperty-model/wechatMicroblog-page"; //   微信公众号
    public static String IMPORT_EXPORT = "pages/macroblock-page/managementInfo-model/importExport-page"; //   进出口资质
    public static String ADMINISTRATIVE_LICENSING = "pages/macroblock-page/managementInfo-model/administrativeLicensing-page"; //   行政许可
    public static String TAX_CREDIT = "pages/macroblock-page/managementInfo-model/taxCredit-page"; //   税收缴纳
    public static String BOND_CREDIT = "pages/macroblock-page/managementInfo-model/bondCredit-page"; //   债券信息
    public static String SPOT_CHECK = "pages/macroblock-page/managementInfo-model/spotCheck-page"; //   抽查检查

    public static String RULING_CLERICAL_DETAIL = "pages/macroblock-page/legalRisk-model/rulingClerical-detail"; //    司法裁判详情
    public static String EXECUTOR_DETAIL = "pages/macroblock-page/legalRisk-model/executor-detail"; //   被执行人详情
    public static String BREAK_PROMISE_DETAIL = "pages/macroblock-page/legalRisk-model/breakPromise-detail"; //   失信信息详情
    public static String COURT_ANNOUNCEMENT_DETAIL = "pages/macroblock-page/legalRisk-model/courtAnnouncement-detail"; //   法庭公告详情
    public static String HEARING_ANNOUNCEMENT_DETAIL = "pages/macroblock-page/legalRisk-model/hearingAnnouncement-detail"; //    开庭公告详情
    public static String PAIPAI_DETAIL = "pages/macroblock-page/legalRisk-model/paipai-detail"; //    拍拍详情
    public static String OWING_TAXES_DETAIL = "pages/macroblock-page/businessRisk-model/owingTaxes-detail"; //   欠税公告详情
    public static String LIMITED_CONSUMPTION_DETAIL = "pages/macroblock-page/legalRisk-model/limitedConsumption-detail"; //   限高详情
    public static String ADMINISTRATIVE_PENALTY_DETAIL = "pages/macroblock-page/businessRisk-model/administrativePenalty-detail"; //   行政处罚
    public static String EQUITY_FREEZE_DETAIL = "pages/macroblock-page/legalRisk-model/equityFreeze-detail"; //    股权冻结
    public static String LAND_MORTGAGE_DETAIL = "pages/macroblock-page/businessRisk-model/landMortgage-detail"; //    土地抵押详情
    public static String EQUITY_PLEDGE_DETAIL = "pages/macroblock-page/businessRisk-model/equityPledge-page-detail"; //    股权出质
    public static String FILE_INFORMATION_DETAIL = "pages/macroblock-page/legalRisk-model/fileinformation-detail"; //    立案信息详情
    public static String delivery_notice_detail = "pages/macroblock-page/legalRisk-model/deliverynotice-detail"; //    送达公告详情  
    public static String SIMPLE_CANCELLATION_DETAIL = "pages/macroblock-page/businessRisk-model/simpleCancellation-detail"; //    简易注销详情  
    public static String CHATTEL_MORTGAGE_PAGE_DETAIL = "pages/macroblock-page/businessRisk-model/chattelMortgage-page-detail";
    public static String AFFICHE_DETAIL = "pages/macroblock-page/businessRisk-model/affiche-detail";
    public static String ENVIRONMENTAL_DETAIL = "pages/macroblock-page/businessRisk-model/environmental-detail"; //   环保处罚 详情
    public static String TAXILLEGAL_DETAIL = "pages/macroblock-page/businessRisk-model/taxillegal-detail"; //   税收违法详情
    public static String INQUIRY_ASSESS_DETAIL = "pages/macroblock-page/legalRisk-model/inquiryAssess-detail"; //    询价评估详情
    public static String RALLY_DETAIL = "pages/macroblock-page/legalRisk-model/rally-detail"; //    拍拍详情
    public static String VIOLATION_HAND_DETAIL = "pages/person-page/violation-hand-detail"; //    违规违章详情
    public static String BACKLIST_DETAIL = "pages/macroblock-page/businessRisk-model/backlist-detail";
    public static String PRODUCT_RECALL_DETAIL = "pages/macroblock-page/businessRisk-model/productRecall-detail"; //    产品召回详情
    public static String BRAND_DETAIL = "pages/macroblock-page/intellectualProperty-model/brand-page-detail"; //    品牌详情
    public static String PATENT_LIST_DETAIL = "pages/clientside-page/patentlist-detail"; //    专利详情
    /**
     * Unlike the other detail paths, these two already carry a fixed query with id and tag values.
     */
    public static String COPYRIGHT_DETAIL2 = "pages/clientside-page/copyright-detail?id=31&tag=2"; //    著作权详情
    public static String COPYRIGHT_DETAIL1 = "pages/clientside-page/copyright-detail?id=31&tag=1"; //    著作权详情
    /*
        设置小程序菜单按钮的点击回调
    */
    public static void startXcxAPP(String path){
        // Registers the callback on the SDK singleton rather than on one launch. The switch
        // compares callBackString with equals, so a null value would throw NullPointerException.
        // Values other than "gy" and "fx" fall through and do nothing.
        DCUniMPSDK.getInstance().setDefMenuButtonClickCallBack(new DCUniMPSDK.IMenuButtonClickCallBack() {
            @Override
            public void onClick(String appid, String callBackString) {

                switch (callBackString) {
                    case "gy":

                        ToastUtils.showToast("用户点击了关于");
                        break;
                    case "fx":

                        ToastUtils.showToast("用户点击了分享");
                        break;
                }

            }
        });
    }



    /**
     *
     * 调起小程序指定的页面
     *
     * @param path  表示要调起的小程序页面
     */
    public static void startApp(Context activity, String path) {
        // Refreshes the token before building the path so a login since the last launch is
        // reflected. For example, RISK_SCANNING becomes
        // "pages/boss-page/riskScanning-page?platform=android&userToken=<token>". Any exception
        // from the SDK is printed and swallowed, so callers get no signal that the launch failed.
        try {
            refreshToken();
            // Logs the page path being launched.
            Log.e("app:", path);
            // Log.e is used with tag "app:", so the path shows at error level in logcat.
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + APP_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Serializes the bean to JSON with Gson and sends it as the "userInfo" event to the mini
     * program. Whether a page receives it depends on the mini program listening for that event
     * name.
     */
    public static void setUserInfo(UserBean userBean){
        try {
            DCUniMPSDK.getInstance().sendUniMPEvent("userInfo", new Gson().toJson(userBean));
        }catch (Exception e){
            e.printStackTrace();

        }

    }

    /**
     * The id is an Object joined by string concatenation, so 42 gives "42" and null gives "null".
     * For example, startAppId(ctx, EXECUTOR_DETAIL, 42) launches
     * "pages/macroblock-page/legalRisk-model/executor-detail?id=42&platform=android&userToken=<token>".
     */
    public static void startAppId(Context activity, String path, Object id) {
        try {
            refreshToken();
            // Uses APP_TYPES because "?" has already opened the query with id.
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + "?id=" + id + APP_TYPES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern with a name parameter. The name is inserted as given, without URL encoding. For
     * example, "abc" yields "path?name=abc&platform=android&userToken=<token>".
     */
    public static void startAppName(Context activity, String path, String name) {
        try {


            refreshToken();
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + "?name=" + name + APP_TYPES);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a type parameter after name. For example, name "abc" and type 1 give "?name=abc&type=1"
     * followed by APP_TYPES.
     */
    public static void startAppName(Context activity, String path, String name,Object type) {
        try {


            refreshToken();
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + "?name=" + name + "&type=" + type + APP_TYPES);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends both name and id, in that order, ahead of the shared platform and token suffix.
     */
    public static void startAppNameAndID(Context activity, String path, String name,Object id) {
        try {


            refreshToken();
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + "?name=" + name + "&id=" + id  + APP_TYPES);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Id first, then type. For example, id 7 and type 2 give
     * "?id=7&type=2&platform=android&userToken=<token>".
     */
    public static void startAppId(Context activity, String path, Object id, Object type) {
        try {
            refreshToken();
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + "?id=" + id + "&type=" + type + APP_TYPES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extends the id-and-type overload with an int from. For example, from 3 appends "&from=3"
     * before APP_TYPES.
     */
    public static void startAppId(Context activity, String path, Object id, Object type,int from) {
        try {
            refreshToken();
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + "?id=" + id + "&type=" + type + "&from="+from + APP_TYPES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name, type and from in that order. For example, "abc", 1 and 0 give
     * "?name=abc&type=1&from=0" plus the token suffix.
     */
    public static void startAppName(Context activity, String path, String name,Object type,int from) {
        try {


            refreshToken();
            DCUniMPSDK.getInstance().startApp(activity, UNI_APP_ID, MySplashView.class, path + "?name=" + name + "&type=" + type + "&from="+from+ APP_TYPES);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called at the start of every launch method before the path is built. The static initializers
     * run only once, when the class loads, so without this call the suffix would keep the token
     * from that moment. getToken() is read once for each field.
     */
    private static void refreshToken() {
        APP_TYPE = "?platform=android&userToken=" + ConantPalmer.getToken();
        APP_TYPES = "&platform=android&userToken=" + ConantPalmer.getToken();
    }

    public static void openUniMP(Context activity, String path) {
    }
}
