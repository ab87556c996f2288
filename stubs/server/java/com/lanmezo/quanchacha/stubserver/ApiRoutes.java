/*
 * 替身服务的路由表：任务会调用的 RetrofitApi 路径 -> 处理。处理多为几种通用形式(带关键词/过滤/分页的列表、
 * 按 id 查详情、个人集合的增删查、记录后回成功)，数据来自 ApiStubServer 载入的虚构数据与内存状态。
 */
package com.lanmezo.quanchacha.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.lanmezo.quanchacha.stubserver.ApiStubServer.*;

/**
 * Each route is a lambda that takes the request and returns a JSON element, or null for no result,
 * and refuses by throwing Fail. install builds one instance and registers every route into
 * s.routes. Registering a path again replaces its earlier handler.
 */
final class ApiRoutes {
    /** 记录类型码 -> 名称；前 7 个为法律风险，其后 5 个为经营风险(与 RiskVAdapter 类型码一致)，余下为知识产权/经营信息 */
    private static final String[][] TYPES = {{"court-notices", "开庭公告"}, {"court-announcement", "法院公告"}, {"judicial-sale", "司法拍卖"},
            {"end-case", "终本案件"}, {"zhixing", "被执行人"}, {"dishonestinfo", "失信信息"}, {"lawsuit", "裁决文书"}, {"punishment-info", "行政处罚"},
            {"abnormal", "经营异常"}, {"equity-pledge", "股权出质"}, {"own-tax", "欠税公告"}, {"chattel-mortgage", "动产抵押"}, {"copyright", "著作权"},
            {"trademark", "商标"}, {"patent", "专利"}, {"customs", "进出口信用"}, {"tax-credit", "税务信用"}, {"general-taxpayer", "一般纳税人"}, {"financing", "融资信息"}};
    private static final String COURT = "caseReason=casereason,startDate=pub_time,publishdate=pub_time,bltntypename=bltn_type,party1=plaintiff,party2=defendant,area=province";
    /** 通话结果：接通/未接通时 connectDetails/unConnectDetails 的序号对应的统计项 */
    private static final List<String> CONNECT = Arrays.asList("bigIntention", "addWechat", "finishOrder", "secondConnect", "passBoss", "busyLine",
            "notService", "notAnswer", "smallIntention", "refuse"), UNCONNECT = Arrays.asList("empty", "shutdown", "arrears", "wrongPhone");
    /**
     * All state lives in the server: users, tokens, per-user collections, counters and the loaded
     * data. Handlers keep nothing of their own between calls.
     */
    private final ApiStubServer s;

    private ApiRoutes(ApiStubServer s) {
        this.s = s;
    }

    /**
     * The constructor is private, so routes are only ever registered through here.
     */
    static void install(ApiStubServer s) {
        new ApiRoutes(s).all();
    }

    /**
     * One handler can serve several paths at once: "a b c" is split on spaces and each path is put
     * into s.routes with the same handler.
     */
    private void on(String paths, H h) {
        for (String p : paths.split(" ")) s.routes.put(p, h);
    }

    /**
     * Only registers handlers and runs none of them. Order matters only when a path is registered
     * twice, in which case the later handler wins.
     */
    private void all() {
        // 账号
        on("f/data/qwdApiUser/sendSms", this::sendSms);
        // The two flags pick the branch in login(): by code only, by code as a registration that
        // refuses an existing phone, or by password.
        on("f/data/qwdApiUser/loginByCode", r -> login(r, true, false));
        on("appuser/register", r -> login(r, true, true));
        on("f/data/qwdApiUser/loginByPassword", r -> login(r, false, false));
        on("f/data/qwdApiUser/bindingPhone", this::bindPhone);
        // The WeChat code stands in for the identity: code "abc" gives unionId "wxabc". With no
        // matching user, the 405 reply carries that unionid, bindingPhone stores it as the
        // account's unionId, and the next login with "abc" then finds the user and returns a
        // token.
        on("f/data/qwdApiUser/weixinLoginByApp", r -> {
            String union = "wx" + r.s("code");
            for (JsonObject u : s.users.values()) if (str(u, "unionId").equals(union)) return token(u);
            throw new Fail(405, "请绑定手机号", o("weiXinUserInfo", o("openid", "o" + r.s("code"), "unionid", union, "nickname", "微信用户", "headimgurl", "")));
        });
        // The code is checked against the account's own phone, so sendSms must have been called
        // for that phone first.
        on("f/data/qwdApiUser/setPasswordBySms", r -> {
            JsonObject u = s.me(r);
            checkCode(str(u, "phone"), r.s("code"));
            // A null or short password is refused before anything is stored; for example, "12345"
            // fails.
            if (r.s("newPassword") == null || r.s("newPassword").length() < 6) throw new Fail("密码至少 6 位");
            u.addProperty("password", r.s("newPassword"));
            return null;
        });
        on("f/data/qwdApiUser/selectUserInfo", r -> userView(s.me(r)));
        // Users are keyed by phone number, because account() creates them under that key, so this
        // lookup needs the exact phone.
        on("f/data/qwdApiUser/searchUserInfo", r -> userView(must(s.users.get(r.s("phone")), "该用户不存在")));
        // merge first stores photo and businessCard exactly as sent. The loop below replaces each
        // with the first resolvable upload URL. When none of the uploaded names is known to s.oss,
        // the raw value that was sent stays stored.
        on("f/data/qwdApiUser/editUserInfo", r -> {
            merge(s.me(r), r, "nickName", "photo", "email", "realName", "companyName", "industryName", "jobType", "address", "businessCard", "unionId");
            // 头像、名片传来的是上传的图片列表，存第一张在 OSS 上的地址(应用按地址加载)
            for (String k : new String[]{"photo", "businessCard"}) {
                List<String> urls = r.s(k) == null ? List.of() : ossUrls(r.s(k));
                if (!urls.isEmpty()) s.me(r).addProperty(k, urls.get(0));
            }
            return null;
        });
        // Returns upload credentials from s.oss plus the requested dirName and a fixed host, for
        // the app to use in its upload.
        on("f/common/fileUpload", r -> {
            JsonObject credentials = s.oss.issue();
            credentials.addProperty("dirName", r.s("dirName"));
            credentials.addProperty("host", "https://files.example/");
            return credentials;
        });
        // The whole area tree is searched for the node whose id equals pid; see area() for how a
        // missing pid or "0" is handled.
        on("f/common/area", r -> area(misc().getAsJsonArray("areas"), r.s("pid")));
        on("f/data/qwdIndustry/selectTreeIndustry", r -> misc().get("industries"));
        on("f/data/qwdStaticResource/detail", r -> o("content", str(misc().getAsJsonObject("staticResources"), r.s("type"))));
        // deepCopy keeps the link rewrite below out of misc. Otherwise every call would prepend
        // baseUrl once more to the stored link.
        on("appuser/AppUpdate", r -> {
            // 数据里的 link 是安装包的路径：本替身给出一个虚构的安装包(zip)，应答其完整地址
            JsonObject v = misc().getAsJsonObject("appVersion").deepCopy();
            // computeIfAbsent builds the package once per link path, and later calls reuse the
            // stored bytes.
            s.files.computeIfAbsent(str(v, "link"), k -> zip("version.txt", str(v, "code_name") + " (" + str(v, "app_code") + ")"));
            v.addProperty("link", s.baseUrl() + str(v, "link"));
            // The app reads the version as a one-item list, so the single object is wrapped in a
            // list model.
            return listModel(List.of(v), r, x -> x);
        });
        // 扫码网页登录：记下本人授权的网页会话(sid 为二维码内容，status 2 为确认)
        on("appuser/LoginWebCode", r -> s.add(mine(r, "webLogin"), o("sid", must(r.s("sid"), "二维码无效"), "status", r.s("status"))));
        on("f/data/qwdRedeemUseRecord/checkRedeem", this::redeem);
        // 发票抬头、子账号、消息
        String[] inv = {"title", "taxNo", "address", "phone", "bankName", "accountNo"};
        on("f/data/qwdInvoiceTitle/save", r -> s.add(mine(r, "invoice"), merge(o("title", must(r.s("title"), "请填写发票抬头")), r, inv)));
        // one() fails with 记录不存在 when the id is not among this user's titles, so a user cannot
        // edit another user's title.
        on("f/data/qwdInvoiceTitle/edit", r -> merge(one(mine(r, "invoice"), "id", r.s("id")), r, inv));
        on("f/data/qwdInvoiceTitle/delete/{id}", r -> remove(mine(r, "invoice"), "id", ids(r, "id")));
        on("f/data/qwdInvoiceTitle/searchList", r -> pageModel(mine(r, "invoice"), r, x -> x));
        on("f/data/qwdAccountManage/searchList", r -> arr(mine(r, "account")));
        // A sub-account needs an 11-digit phone starting with 1 that this user has not added
        // before. subAccount takes the next server id parsed as an int, so nextId must give
        // digits.
        on("f/data/qwdAccountManage/save", r -> {
            String phone = r.s("subAccountPhone");
            if (phone == null || !phone.matches("1\\d{10}") || byKey(mine(r, "account"), "subAccountPhone", phone) != null) throw new Fail("手机号有误或已添加");
            return s.add(mine(r, "account"), o("subAccount", Integer.parseInt(s.nextId()), "subAccountName", r.s("subAccountName"), "subAccountPhone", phone));
        });
        on("f/data/qwdAccountManage/delete/{accountId}", r -> remove(mine(r, "account"), "subAccount", ids(r, "accountId")));
        // The counter key is per user and per notice. putIfAbsent returns null only the first
        // time, so each notice is copied into the user's messages once, unread, with msgId taken
        // from its id. The counter outlives the message, so a deleted notice is not delivered
        // again.
        on("f/data/serviceMessage/receive", r -> {
            // 每条公告只投递一次：用户删掉的不再回来
            for (JsonObject n : objs(misc().get("notices")))
                if (s.counters.putIfAbsent("notice:" + uid(r) + ":" + str(n, "id"), 1) == null) s.add(mine(r, "msg"), alias(n.deepCopy(), "msgId=id")).addProperty("read", false);
            return null;
        });
        // The mapper writes read=true into the stored message object itself, not a copy. The
        // unread count therefore drops for every message it is applied to.
        on("f/data/serviceMessage/notice/list/{pageNum}/{pageSize}", r -> {
            // 列出即已读，未读数(selectCount)随之减少
            return pageModel(mine(r, "msg"), r, x -> merge(x, o("read", true)));
        });
        // Every stored message gets a read flag when it is delivered, so get("read") is present
        // here.
        on("f/data/serviceMessage/selectCount", r -> new JsonPrimitive(where(mine(r, "msg"), x -> !x.get("read").getAsBoolean()).size()));
        on("f/data/serviceMessage/delete/{id}", r -> remove(mine(r, "msg"), "id", ids(r, "id")));
        // 会员、支付、订单
        on("f/data/qwdVipParam/selectList/{type}", r -> arr(where(objs(misc().get("vipPlans")), x -> str(x, "type").equals(r.s("type")))));
        // Each pay call goes through order(), so every call creates a new pending order. The reply
        // carries that order's number and amount.
        on("f/data/aliPay/appPay", r -> {
            JsonObject od = order(r);
            return o("param", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + str(od, "orderNo") + "&total_amount=" + str(od, "payAmount"));
        });
        // The nonce is random, the timestamp is in seconds, and the sign is the hex hashCode of
        // orderNo+nonce. Nothing is checked against it afterwards.
        on("f/data/wxPay/appPay", r -> {
            JsonObject od = order(r);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return o("partnerid", "stub-mch", "prepayid", "wx" + str(od, "orderNo"), "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((str(od, "orderNo") + nonce).hashCode()));
        });
        on("f/data/qwdOrder/saveOrder", r -> order(r).get("orderNo"));
        // Without reportHandleStatus every order of the user is listed; with it, only orders whose
        // status string equals the value sent.
        on("f/data/qwdOrder/orderList", r -> pageModel(where(mine(r, "order"), x -> r.s("reportHandleStatus") == null || str(x, "reportHandleStatus").equals(r.s("reportHandleStatus"))), r, x -> x));
        // Refused only when all three hold: the status is not "1", the amount is above zero, and
        // the user is not VIP. A zero-amount order or a VIP user always passes. order() stores
        // status "0", and this route never changes it.
        on("f/data/qwdOrder/download/report/{orderNo}", r -> {
            JsonObject od = one(mine(r, "order"), "orderNo", r.s("orderNo"));
            if (!"1".equals(str(od, "status")) && od.get("payAmount").getAsDouble() > 0 && !s.isVip(s.me(r))) throw new Fail("订单未支付");
            // 报告当即生成并发到邮箱：状态 2(制作完成)，reportLink 为文件路径的 JSON 数组(应用拼上文件主机)
            od.addProperty("reportHandleStatus", "2");
            // reportLink is stored as a JSON array string such as ["report/OD…pdf"], and the
            // send/email route matches that string exactly.
            od.addProperty("reportLink", j(List.of("report/" + str(od, "orderNo") + ".pdf")).toString());
            log("报告已生成: 订单 " + str(od, "orderNo") + " " + str(od, "dataName") + "，已发送到 " + str(od, "email"));
            return null;
        });
        on("f/data/qwdOrder/send/email", r -> {
            // The order is found by comparing jsonUrl with the stored reportLink string, so the
            // app must send back exactly what this route stored.
            JsonObject od = must(byKey(mine(r, "order"), "reportLink", r.s("jsonUrl")), "报告不存在");
            log("报告 " + str(od, "reportLink") + " 已发送到 " + str(od, "email"));
            r.msg = "发送成功，请到邮箱查收";
            return null;
        });
        on("f/data/dxbSendRecord/sendEmail", r -> {
            // The call to s.me(r) is made for its lookup of the current user only; its result is
            // unused.
            s.me(r);
            log("已发送到 " + mail(r) + ": " + r.p);
            return null;
        });
        // The code must exist in the data's businessCodes, otherwise the reply is 商务码无效.
        on("Pay/BusinessCode", r -> {
            JsonObject bc = must(byKey(objs(misc().get("businessCodes")), "code", r.s("business_code")), "商务码无效");
            // amount 原样回传，应用自己减去 discount_amount
            int amount = r.n("amount", 0), off = Math.min(amount, bc.get("discount").getAsInt());
            return o("amount", amount, "discount_amount", off);
        });
        // 关注、收藏、点赞、评论、浏览(个人集合)
        on("f/data/qwdFollow/saveFollow", r -> {
            String id = must(r.s("dataId"), "缺少关注对象");
            JsonObject f = byKey(byType(mine(r, "follow"), r.s("type")), "dataId", id);
            return f != null ? f : s.add(mine(r, "follow"), o("dataId", id, "data_id", id, "title", r.s("name"), "name", r.s("name"), "img", r.s("img"), "type", r.s("type")));
        });
        // Only follows of the given type whose dataId is in the sent dataIds list are returned,
        // which tells the app which listed items are already followed.
        on("f/data/qwdFollow/searchFollow", r -> arr(where(byType(mine(r, "follow"), r.s("type")), x -> ids(r, "dataIds").contains(str(x, "dataId")))));
        on("f/data/qwdFollow/selectFollow", r -> pageModel(byType(mine(r, "follow"), r.s("type")), r, x -> x));
        // 发来的 id 可以是关注记录的，也可以是所关注企业的
        on("f/data/qwdFollow/deleteFollow", r -> remove(mine(r, "follow"), "id dataId", ids(r, "followIds")));
        // Lists every follow of the user regardless of type.
        on("appuserinfo/Received", r -> listModel(mine(r, "follow"), r, x -> x));
        // Dedupes like saveFollow, keyed on data_id within the request's itype, and returns only
        // the record's id, whether it is new or old.
        on("appuserinfo/FocusOnEd", r -> {
            JsonObject f = byKey(byItype(mine(r, "focus"), r), "data_id", r.s("focuson_id", "data_id"));
            if (f == null) f = s.add(mine(r, "focus"), merge(o("data_id", r.s("focuson_id", "data_id")), r, "name", "img", "itype"));
            return o("id", f.get("id"));
        });
        on("appuserinfo/SelectFocus", r -> listModel(byItype(mine(r, "focus"), r), r, x -> x));
        // The reply holds only ids, one per followed item among the sent focuson_id values.
        on("appuserinfo/SearchFocus", r -> listModel(where(byItype(mine(r, "focus"), r), x -> ids(r, "focuson_id").contains(str(x, "data_id"))), r, x -> o("id", x.get("id"))));
        on("appuserinfo/DeleteFocus", r -> remove(mine(r, "focus"), "id data_id", ids(r, "id")));
        on("appuserinfo/Visited", r -> {
            // flag "0" records a visit: any earlier entry with the same scan_id and itype is
            // removed first, so each item is stored once. Other flags only list the visits.
            if ("0".equals(r.s("flag"))) {
                mine(r, "visit").removeIf(x -> str(x, "scan_id").equals(r.s("scan_id")) && str(x, "itype").equals(str(r.p, "itype")));
                s.add(mine(r, "visit"), merge(new JsonObject(), r, "scan_id", "name", "img", "itype"));
            }
            return listModel(byItype(mine(r, "visit"), r), r, x -> x);
        });
        on("appuserinfo/DeleteVisited", r -> remove(mine(r, "visit"), "id", ids(r, "id")));
        on("f/data/qwdScanRecord/save", r -> {
            // Removing by scanId before adding keeps one entry per scanned item, so a rescan
            // replaces the old one.
            remove(mine(r, "scan"), "scanId", ids(r, "scanId"));
            return s.add(mine(r, "scan"), merge(new JsonObject(), r, "scanId", "name", "img", "type"));
        });
        // Filtered by type and then sliced for the page. Each row is reshaped to keyword and
        // photo, the keys the search history shows.
        on("f/data/qwdScanRecord/searchScanRecordList", r -> arr(map(slice(byType(mine(r, "scan"), r.s("type")), r), x -> o("keyword", str(x, "name"), "photo", str(x, "img")))));
        on("f/data/qwdScanRecord/deleteScanRecord", r -> remove(mine(r, "scan"), "id", ids(r, "recordIds")));
        // collect dedupes on newsId. alias adds dataId and the news-prefixed copies, and count()
        // later looks the collection up by dataId.
        on("f/data/qwdCollectNews/saveNews", r -> collect(r, "news", "newsId", alias(merge(new JsonObject(), r, "newsId", "title", "source", "img", "imgType", "type"), "dataId=newsId,newsTitle=title,newsSource=source")));
        on("f/data/qwdCollectFlash/saveFlash", r -> collect(r, "flash", "flashId", alias(merge(new JsonObject(), r, "flashId", "title", "source", "content"), "dataId=flashId")));
        on("f/data/qwdCollectNews/selectNews", r -> pageModel(mine(r, "news"), r, x -> x));
        on("f/data/qwdCollectFlash/searchflash", r -> pageModel(mine(r, "flash"), r, x -> x));
        on("f/data/qwdCollectDynamic/selectDynamic", r -> pageModel(mine(r, "dynamic"), r, x -> x));
        on("f/data/qwdCollectNews/deleteNews", r -> remove(mine(r, "news"), "id", ids(r, "id")));
        on("f/data/qwdCollectFlash/deleteFlash", r -> remove(mine(r, "flash"), "id", ids(r, "id")));
        on("f/data/qwdCollectDynamic/deleteDynamic", r -> remove(mine(r, "dynamic"), "id", ids(r, "id")));
        // Comments go into a collection shared by all users, keyed by dataId. Without a nickname
        // the phone is masked: 13812345678 becomes 138****5678. An empty comment is refused.
        on("f/data/qwdComment/add", r -> {
            JsonObject u = s.me(r);
            String name = str(u, "nickName").isEmpty() ? str(u, "phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : str(u, "nickName");
            return s.add(s.coll("*", "comment:" + r.s("dataId")), o("username", name, "photo", str(u, "photo"), "comment", must(r.s("comment"), "评论内容不能为空")));
        });
        on("f/data/qwdComment/search/{dataId}", r -> pageModel(s.coll("*", "comment:" + r.s("dataId")), r, x -> x));
        on("f/data/qwdNewsCount/add/{dataId}/{type}", r -> {
            // Each call adds one view to the item's counter, so the count is not per user.
            s.counters.merge("view:" + r.s("dataId"), 1, Integer::sum);
            return null;
        });
        // Toggles: like(true) when the user is not yet in the item's likes, like(false) when they
        // are.
        on("f/data/qwdNewsCount/fabulous/{dataId}", r -> like(r, !likes(r.s("dataId")).contains(uid(r))));
        on("f/data/qwdFabulousUser", r -> like(r, true));
        on("f/data/qwdFabulousUser/delete", r -> like(r, false));
        on("f/data/qwdNewsCount/flag/{dataId}", r -> count(r, r.s("dataId")));
        // Builds one count object per sent id, in the order the ids were sent.
        on("f/data/qwdNewsCount/search", r -> arr(map2(ids(r, "dataIds"), id -> count(r, id))));
        on("f/data/qwdMonitor/addMonitor", r -> {
            // 请求体为 {list:[{type,name,dataId}]}
            for (JsonObject m : objs(must(r.e("list"), "请选择监控对象"))) {
                remove(mine(r, "monitor"), "dataId", List.of(str(m, "dataId")));
                s.add(mine(r, "monitor"), merge(new JsonObject(), m, "dataId", "name", "type"));
            }
            return null;
        });
        on("f/data/qwdMonitor/monitor/{dataId}", r -> new JsonPrimitive(byKey(mine(r, "monitor"), "dataId", r.s("dataId")) != null));
        on("f/data/qwdMonitor/remove/{dataId}", r -> remove(mine(r, "monitor"), "dataId", ids(r, "dataId")));
        // The three paths share this handler, and each request body is stored under a collection
        // named by its path. autoCustomers reads the appuserinfo/UserLabel one back.
        on("f/data/qwdInfoCorrect appuserinfo/CompanyFeedback appuserinfo/UserLabel", r -> {
            log("记录 " + r.path + ": " + r.p);
            return s.add(mine(r, r.path), r.p.deepCopy());
        });
        on("f/data/qwdHotSearch/hotSearchList", r -> {
            // Seeds each listed hot keyword at 0 only if it has no counter yet, so existing counts
            // are kept. Every other counter under a "hot:" key is listed too.
            for (JsonElement k : misc().getAsJsonArray("hotKeywords")) s.counters.putIfAbsent("hot:" + k.getAsString(), 0);
            List<JsonObject> hot = new ArrayList<>();
            s.counters.forEach((k, v) -> {
                if (k.startsWith("hot:")) hot.add(o("keyword", k.substring(4), "photo", "", "count", v));
            });
            // Sorted by count, highest first. The sort is stable, so ties keep the counters'
            // iteration order.
            hot.sort(Comparator.comparingInt(x -> -x.get("count").getAsInt()));
            return pageModel(hot, r, x -> x);
        });
        // 客户包与导出
        // 数据包存下用户做的那次搜索(search_key 的关键词、画像、地区、筛选、位置)，按它命名、取数；
        // conditions.company_name 若是用户自己的公司，那只是列表的排除条件，不算搜索
        on("appuserinfo/CustomerManagement", r -> {
            // Works on a copy, so removing company_name does not change the request. A missing or
            // non-object conditions value gives an empty search.
            JsonObject c = r.e("conditions") != null && r.e("conditions").isJsonObject() ? r.e("conditions").getAsJsonObject().deepCopy() : new JsonObject();
            if (str(c, "company_name").equals(str(s.me(r), "companyName"))) c.remove("company_name");
            // The packet name is built from the search keywords, then the area name (the code
            // itself when unknown), then "附近" plus the distance. With none of these the name is
            // 全部企业.
            List<String> key = kws(withP(c));
            if (!str(c, "source_pr").isEmpty()) key.add(s.areas.getOrDefault(str(c, "source_pr"), str(c, "source_pr")));
            if (c.get("location") instanceof JsonObject) key.add("附近" + str(c.getAsJsonObject("location"), "distance"));
            // The same new id is used as the numeric id and as the string contains1, which
            // CustomerPacketDetail matches against the request's contains.
            String id = s.nextId();
            return s.add(mine(r, "packet"), o("id", Integer.parseInt(id), "key", key.isEmpty() ? "全部企业" : String.join(",", key), "count", r.n("count", 0),
                    "creat_time", now("yyyy-MM-dd HH:mm"), "source", r.s("api"), "api", r.s("api"), "contains1", id, "search", c));
        });
        on("appuserinfo/CustomerPacketList", r -> listModel(mine(r, "packet"), r, x -> x));
        on("appuserinfo/CustomerPacketDelete", r -> remove(mine(r, "packet"), "id", ids(r, "id")));
        // Looks the packet up by contains1 and reruns its stored search through packCompanies, so
        // the detail reflects the current data, not a stored list of companies.
        on("appuserinfo/CustomerPacketDetail", r -> listModel(packCompanies(r, one(mine(r, "packet"), "contains1", r.s("contains"))), r, x -> src(co(x))));
        on("appuserinfo/CustomerPacketExport", r -> {
            JsonObject pk = one(mine(r, "packet"), "id", r.s("id"));
            return export(r, packCompanies(r, pk), str(pk, "key"));
        });
        on("appuserinfo/UserExportRecord", r -> listModel(mine(r, "export"), r, x -> x));
        on("appuserinfo/ReExport", r -> {
            JsonObject e = one(mine(r, "export"), "uuid", r.s("uuid"));
            // The email is updated only when one is sent; otherwise the export's stored address is
            // reused. Nothing is rebuilt; the resend is only logged.
            if (r.s("email_address", "email") != null) e.addProperty("email", r.s("email_address", "email"));
            log("重新发送导出 " + str(e, "uuid") + " (" + str(e, "total_num") + " 条) 到 " + str(e, "email"));
            return null;
        });
        // Both paths export the same keyword search the list routes use, so an export matches what
        // the list showed before paging.
        on("base/exportAdvancedSearch search/IndustrialchainExport", r -> export(r, searchCo(r, kws(r)), null));
        on("search/AutoCustomerExport", r -> export(r, autoCustomers(r), null));
        on("search/NewCompanysExport", r -> export(r, newCompanies(r), null));
        on("sales/SalesPhoneExport sales/PhoneExportA sales/PhoneExportB", r -> export(r, searchCo(r, kws(r)), null));
        // 企业搜索与列表
        on("base/advancedSearch search/IndustrialchainSearch", r -> listModel(searchCo(r, kws(r)), r, x -> src(co(x))));
        // Keywords come only from name and search_key here, unlike the general searches that use
        // kws(r) without named keys.
        on("search/CompanySearch", r -> listModel(searchCo(r, kws(r, "name", "search_key")), r, x -> src(co(x))));
        on("search/NewCompanys", r -> listModel(newCompanies(r), r, x -> src(co(x))));
        on("search/NearCompany", r -> listModel(near(r), r, x -> src(co(x))));
        on("search/AutoCustomer", r -> listModel(autoCustomers(r), r, x -> src(co(x))));
        // Rows carry only the company name and its phone value as stored, without the rest of the
        // company summary.
        on("search/AutoCustomerPhone", r -> listModel(autoCustomers(r), r, x -> o("company_name", str(x, "company_name"), "phone", x.get("phone"))));
        on("search/customerSearch", r -> {
            List<JsonObject> all = searchCo(r, kws(r));
            JsonObject m = listModel(all, r, x -> src(co(x)));
            // The tag aggregation is counted over all matches, not just the returned page, so it
            // lists every tag present in the result.
            m.add("portray_aggregation", arr(map(counts(all, "company_tag"), x -> x.get("key"))));
            return m;
        });
        on("search/CustomerMarketList", r -> {
            List<JsonObject> all = searchCo(r, kws(r));
            List<JsonObject> tags = counts(all, "company_tag");
            // Tag and property counts are joined into one list, tags first, each part sorted by
            // its own counts.
            tags.addAll(counts(all, "company_protty"));
            return listModel(tags, r, x -> x);
        });
        on("search/label", r -> listModel(objs(misc().get("diagLabels")), r, x -> x));
        on("search/IndustrialchainList", r -> {
            List<JsonObject> all = searchCo(r, kws(r));
            // industrial_chain counts top-level categories, and aggs keeps only the keys of the
            // second-level counts.
            return o("industrial_chain", counts(all, "cate_1"), "aggs", map(counts(all, "cate_2"), x -> o("key", x.get("key"))));
        });
        // Companies are searched by the category sent as cate_3. The result groups their
        // second-level categories, with each key copied to name.
        on("search/IndustrialchainDetail", r -> o("itype1", map(counts(searchCo(r, kws(r, "category", "cate_3")), "cate_2"), x -> alias(x, "name=key"))));
        on("sales/GetTag", r -> o("datalist", misc().get("salesTags")));
        // Rows carry name, phone value and registered address only, for the phone-number screens.
        on("sales/SalesPhoneNum sales/HighSearchPhone", r -> listModel(searchCo(r, kws(r)), r, x -> src(o("company_name", str(x, "company_name"), "contact", x.get("phone"), "address", str(x, "reg_location")))));
        // 企业详情
        on("base/GetCompanyDetail", this::companyDetail);
        on("base/getEntDetail", r -> {
            // The branch list and staff are reshaped with the same helpers the list routes use, so
            // fields match between screens.
            JsonObject c = company(r);
            return o("base_company", flatCo(c), "branch_company", map(branches(c), this::flatCo), "company_changeinfo", part(c, "changes"),
                    "company_investor_entpub", o("datalist", part(c, "shareholders")), "company_staff", map(objs(part(c, "staff")), this::staff));
        });
        on("base/getAnnualReportlist", r -> {
            JsonObject c = company(r);
            // Each row repeats the company name under both company_name and name.
            return arr(map(objs(part(c, "reports")), x -> o("id", x.get("id"), "report_year", str(x, "report_year"), "company_name", str(c, "company_name"), "name", str(c, "company_name"))));
        });
        on("base/getAnnualReportdetail", this::annualReport);
        on("base/getCompetinggoodslist", r -> o("Competing", competing(company(r))));
        on("base/getECIBigNodePagingInfo", r -> listModel(branches(company(r)), r, this::flatCo));
        on("base/getCompanystaff", r -> listModel(objs(part(company(r), "staff")), r, this::staff));
        on("base/GetCompanyConact", r -> {
            JsonObject c = company(r);
            // Phone is passed as stored, while email and address are wrapped in one-item lists, so
            // every vlues value is an array.
            return listModel(List.of(o("name", "电话", "vlues", c.get("phone")), o("name", "邮箱", "vlues", List.of(str(c, "email"))), o("name", "地址", "vlues", List.of(str(c, "reg_location")))), r, x -> x);
        });
        on("base/GetShareholderList", r -> {
            JsonObject c = company(r);
            // shareHolderType 0 为全部类型，1 自然人，2 企业
            String t = r.s("shareHolderType");
            // shareHolderType "1" or "2" filters on investor_type. Anything else, including "0" or
            // none, lists all shareholders. Each row is a copy, so the added company_id and image
            // are not stored.
            return listModel(where(objs(part(c, "shareholders")), x -> t == null || !t.matches("[12]") || str(x, "investor_type").equals(t)), r,
                    x -> merge(x.deepCopy(), o("company_id", c.get("company_id"), "image", "")));
        });
        // change_item matches as a substring, so a partial item name is enough.
        on("base/getchangeinfo", r -> listModel(where(objs(part(company(r), "changes")), x -> r.s("change_item") == null || str(x, "change_item").contains(r.s("change_item"))), r, x -> x));
        on("base/GetComControlHolder", r -> {
            // Works for a person or a company as investor, since investedBy only looks at
            // shareholder ids.
            String me = r.s("investor_id", "company_id");
            JsonObject out = o("control_com", new JsonArray(), "hand_com", new JsonArray());
            for (JsonObject c : investedBy(me)) {
                // investedBy keeps only companies where ratioIn is non-empty, so parseDouble gets
                // a value. Above 0.5 goes to control_com, otherwise hand_com; 0.6 is a control,
                // 0.5 is not.
                String ratio = ratioIn(c, me);
                JsonObject lp = c.getAsJsonObject("legal_person");
                out.getAsJsonArray(Double.parseDouble(ratio) > 0.5 ? "control_com" : "hand_com").add(o("id", str(c, "company_id"), "name", str(c, "company_name"), "hand", ratio,
                        "company_detail", o("reg_status", str(c, "reg_status"), "legal_person_id", str(lp, "human_id"), "legal_person_name", str(lp, "name"),
                                "reg_capital", str(c, "reg_capital") + "万人民币", "estiblish_time", str(c, "estiblish_time")),
                        "paths", List.of(o("nodes", List.of(o("name", name(me)), o("name", str(c, "company_name"))), "links", List.of(o("ratio", ratio))))));
            }
            return out;
        });
        on("base/GetHandShareholders", r -> {
            String me = r.s("investor_id", "company_id");
            // base filters by province prefix; without it every invested company is listed.
            return listModel(where(investedBy(me), c -> r.s("base") == null || str(c, "province").startsWith(r.s("base"))), r, c -> {
                JsonObject f = flatCo(c);
                f.addProperty("ratio", ratioIn(c, me));
                // 投资额(万元)：注册资本按持股比例
                f.addProperty("amount", new DecimalFormat("0.##").format(Double.parseDouble(str(c, "reg_capital")) * Double.parseDouble(ratioIn(c, me))));
                return f;
            });
        });
        on("base/GetShareholdersFilter", r -> {
            List<JsonObject> l = investedBy(r.s("investor_id", "company_id"));
            // Each filter option uses the counted key as both its label and its value.
            Function<JsonObject, JsonElement> tag = x -> o("tag", x.get("key"), "value", x.get("key"));
            return o("base_filter", map(counts(l, "province"), tag), "category_filter", map(counts(l, "cate_1"), tag),
                    "ratio_filter", List.of(o("tag", "50%以上", "value", "50"), o("tag", "50%以下", "value", "0")));
        });
        on("base/GetInvoiceDetail", r -> {
            JsonObject c = company(r);
            // The first phone is used, so a company with an empty phone array makes this throw.
            return o("name", str(c, "company_name"), "tax_no", str(c, "credit_code"), "reg_location", str(c, "reg_location"), "phone", c.getAsJsonArray("phone").get(0));
        });
        // dynamics_type and type_value each filter only when sent; both must match when both are.
        on("base/GetCompanyDynamics", r -> listModel(where(dynamics(r), x -> (r.s("dynamics_type") == null || str(x, "dynamics_type").equals(r.s("dynamics_type")))
                && (r.s("type_value") == null || str(x, "type_value").equals(r.s("type_value")))), r, x -> x));
        on("base/GetCompanyDynamicsStatistics", r -> {
            List<JsonObject> all = dynamics(r);
            JsonObject out = o("totalCount", all.size());
            // Pairs of output key and dynamics type: the first of each pair names the statistics
            // object, the second is the type counted into it.
            String[] keys = {"businessStatistics", "工商", "manageStatistics", "经营", "newsStatistics", "新闻", "riskStatistics", "风险"};
            for (int i = 0; i < keys.length; i += 2) {
                String k = keys[i + 1];
                List<JsonObject> l = where(all, x -> str(x, "dynamics_type").equals(k));
                out.add(keys[i], o("TotalCount", l.size(), "ItemStatistics", map(counts(l, "type_value"), x -> o("item", x.get("key")))));
            }
            return out;
        });
        on("home-manage/getTaxesList", r -> {
            JsonObject c = company(r);
            // Each tax-credit record is flattened and given the company's credit code and name.
            return listModel(recs(c, "tax-credit"), r, x -> merge(flat(x), o("id_number", str(c, "credit_code"), "name", str(c, "company_name"))));
        });
        // 记录搜索与详情
        on("search/RiskSearch", r -> listModel(searchRec(r, types(r.s("search_index"), 0, 12)), r, x -> src(recView(x))));
        // Pairs of route path and record type. Each path gets a search limited to its single type.
        String[] bytype = {"search/CourtNoticesSearch", "court-notices", "search/CourtAnnouncementSearch", "court-announcement", "search/JudicialSaleSearch", "judicial-sale",
                "search/CustomsCreditSearch", "customs", "search/CopyrightSearch", "copyright"};
        for (int i = 0; i < bytype.length; i += 2) {
            // A fresh local per pass, so each lambda keeps its own type and not the loop's last.
            List<String> t = List.of(bytype[i + 1]);
            on(bytype[i], r -> listModel(searchRec(r, t), r, x -> src(recView(x))));
        }
        // Covers the three IP types, TYPES 12 to 14. author is wrapped as {name: author} for the
        // list row.
        on("search/SearchIntl", r -> listModel(searchRec(r, types(r.s("search_index"), 12, 15)), r, x -> {
            JsonObject v = recView(x);
            if (v.has("author")) v.add("author", o("name", v.get("author")));
            return src(v);
        }));
        // Financing records, narrowed by search_type when it is sent.
        on("search/InvestmentFinancingSearch", r -> listModel(where(searchRec(r, List.of("financing")), x -> r.s("search_type") == null || str(x, "search_type").equals(r.s("search_type"))), r, x -> x));
        on("search/InvestmentFinancingSearchStatistics", r -> {
            List<JsonObject> l = searchRec(r, List.of("financing"));
            // Years are the first four characters of pub_time, so a pub_time shorter than four
            // characters throws here.
            return o("searchTypeGroup", map(counts(l, "search_type"), x -> o("key", x.get("key"))), "yearGroup", map(counts(map2(l, x -> o("y", str(x, "pub_time").substring(0, 4))), "y"), x -> o("key_as_string", x.get("key"))));
        });
        on("lawrisk/GetCourtNoticesDetail lawrisk/GetCourtAnnouncementDetail lawrisk/GetJudicialSaleDetail home-manage/GetCompanyCustomsBusinessCreditDetail ip/getCopyrightDetail ip/getCopyRightWorkDetail",
                r -> alias(flat(recView(one(s.records, "id", r.s("id")))), COURT));
        on("lawrisk/GetJudicialSaleList", r -> listModel(recs(company(r), "judicial-sale"), r, x -> flat(recView(x))));
        // 人物
        on("search/HumanSearch", r -> {
            // s.hit's result is used as the keyword list. Matching covers the person's name and
            // their companies, but not the partner list that personSrc also builds.
            List<String> k = s.hit(kws(r));
            // 按本人姓名与所在企业匹配(不按合作伙伴)
            return listModel(where(map2(s.people, this::personSrc), x -> hasAll(o("name", x.get("name"), "relationinfo", x.get("relationinfo")), k)
                    && (r.s("province") == null || text(x).contains(r.s("province")))), r, ApiStubServer::src);
        });
        on("human/GetHumanBase", r -> {
            JsonObject p = person(r);
            return o("name", str(p, "name"), "image", "", "description", str(p, "description"), "tag", p.get("tag"));
        });
        on("human/GetHumanPid", r -> {
            for (JsonObject p : s.people)
                if (str(p, "name").equals(r.s("human_name")) && (r.s("company_id") == null || !rolesIn(str(p, "id"), company(r)).isEmpty())) return o("human_pid", str(p, "id"));
            throw new Fail("未找到该人员");
        });
        on("human/GetHumanRankingList", r -> {
            JsonObject p = person(r);
            return listModel(objs(part(p, "rankings")), r, x -> merge(x.deepCopy(), o("list_human_name", str(p, "name"), "human_pid", str(p, "id"))));
        });
        on("human/GetHumanRelationCompanyCount", r -> {
            String id = str(person(r), "id");
            // Counts all related companies, then those where the person is legal representative
            // ("0"), investor ("1") and staff ("2"). One company can fall under several.
            return o("human_pid", id, "total_count", companiesOf(id, "").size(), "fr_count", companiesOf(id, "0").size(), "tz_count", companiesOf(id, "1").size(), "rz_count", companiesOf(id, "2").size());
        });
        on("human/GetHumanRelationCompanyList", r -> {
            String id = str(person(r), "id");
            // Each row shows the person's roles joined by commas and their stake as a percent
            // without %. The stake is empty when they are not a shareholder.
            return listModel(companiesOf(id, r.s("type") == null ? "" : r.s("type")), r, c -> merge(flatCo(c), o("staff_type_name", String.join(",", rolesIn(id, c)), "investor_ownership_stake", percent(ratioIn(c, id)))));
        });
        on("human/GetHumanEducationList", r -> listModel(objs(part(person(r), "education")), r, x -> x));
        on("human/GetHumanWorksList", r -> {
            String id = str(person(r), "id");
            // A job's start year is the first four characters of the company's founding date.
            // Every job is shown as ongoing.
            return listModel(companiesOf(id, "2"), r, c -> o("company_name", str(c, "company_name"), "position", str(byKey(objs(part(c, "staff")), "human_id", id), "staff_type_name"),
                    "start_date", str(c, "estiblish_time").substring(0, 4), "end_date", "至今"));
        });
        on("human/GetRelationHumanList", r -> listModel(relatedPeople(str(person(r), "id")), r, x -> x));
        // 资讯
        String[] kinds = {"homepage/GetTrendingList", "trending", "homepage/GetBusinessNewsList", "business", "homepage/GetRecommendList", "recommend",
                "homepage/GetSaleList", "sale", "home_find/GetNewsList", "find"};
        for (int i = 0; i < kinds.length; i += 2) {
            String kind = kinds[i + 1];
            // The item whose id was sent is left out, so a detail page's list does not repeat the
            // open item.
            on(kinds[i], r -> listModel(where(s.news, n -> str(n, "kind").equals(kind) && !str(n, "id").equals(r.s("id")) && hasAll(n, kws(r, "search_key"))), r, this::newsView));
        }
        // 视频列表：从所点的视频(id)开始，其后为其余视频
        on("homepage/GetRecommendVideoList", r -> {
            List<JsonObject> v = where(s.news, n -> !str(n, "video_url").isEmpty());
            // The sort key is false only for the clicked video, and false sorts before true, so it
            // comes first. The stable sort keeps the other videos in their order.
            v.sort(Comparator.comparing(n -> !str(n, "id").equals(r.s("id"))));
            return listModel(v, r, this::newsView);
        });
        on("homepage/GetTrendingDetail homepage/GetBusinessNewsDetail homepage/GetRecommendDetail homepage/GetSaleDetail home_find/GetNewsDetail", r -> {
            JsonObject n = newsView(one(s.news, "id", r.s("id")));
            List<JsonObject> cm = s.coll("*", "comment:" + str(n, "id"));
            // Adds like and collect state from count(), and at most three comments; the full list
            // has its own route.
            return merge(merge(n, count(r, str(n, "id")), "fabulous", "collect", "collectId"), o("commentBeanList", cm.subList(0, Math.min(3, cm.size()))));
        });
        on("homepage/GetRelationBusinessNewsList", r -> {
            JsonObject me = one(s.news, "id", r.s("id"));
            // Related means same kind, or the same non-empty related_subject. The item itself is
            // excluded by identity.
            return listModel(where(s.news, n -> n != me && (str(n, "kind").equals(str(me, "kind")) || !str(n, "related_subject").isEmpty() && str(n, "related_subject").equals(str(me, "related_subject")))), r, this::newsView);
        });
        // Matches companies whose exact name is in the sent names list. attention is false when
        // nobody is logged in.
        on("homepage/GetRelationCompanyList", r -> listModel(where(s.companies, c -> kws(r, "names").contains(str(c, "company_name"))), r, c -> o("id", c.get("company_id"),
                "myId", c.get("company_id"), "name", str(c, "company_name"), "company_image", "", "attention", s.user(r) != null && byKey(mine(r, "follow"), "dataId", str(c, "company_id")) != null)));
        on("search/NewsSearch", r -> {
            // new_emotional narrows the match only when it is sent.
            List<String> k = s.hit(kws(r, "search_key"));
            return listModel(where(s.news, n -> hasAll(n, k) && (r.s("new_emotional") == null || str(n, "new_emotional").equals(r.s("new_emotional")))), r,
                    n -> src(merge(o("tag", List.of(str(n, "tag")), "related_subject", subjects(n)), n, "id", "title", "source", "pub_time", "new_emotional")));
        });
        // 电销宝：任务、通话记录、统计
        on("f/data/dxbTask/save", r -> {
            // Without a name the task is called 拨打任务 plus the current month, day and time. A
            // missing form list fails with 请选择要拨打的号码.
            JsonObject t = s.add(mine(r, "task"), o("name", r.s("name") == null ? "拨打任务 " + now("MM-dd HH:mm") : r.s("name")));
            for (JsonObject f : objs(must(r.e("dxbTaskFormList"), "请选择要拨打的号码")))
                s.add(mine(r, "taskForm"), merge(f.deepCopy(), o("taskId", str(t, "id"), "finishFlag", 0, "callNumber", 0, "phoneList", Arrays.asList(str(f, "phone").replaceAll("[\\[\\]\\s]", "").split(",")))));
            return null;
        });
        on("f/data/dxbTask/searchList", r -> pageModel(mine(r, "task"), r, t -> merge(t.deepCopy(),
                o("callNumber", where(mine(r, "taskForm"), f -> str(f, "taskId").equals(str(t, "id")) && str(f, "finishFlag").equals("1")).size()))));
        on("f/data/dxbTask/deleteTask/{id}", r -> {
            // The task's forms are removed first, then the task.
            remove(mine(r, "taskForm"), "taskId", ids(r, "id"));
            return remove(mine(r, "task"), "id", ids(r, "id"));
        });
        // Forms are filtered by the finishFlag sent, compared as strings with the stored flag: 0
        // when created, 1 after edit.
        on("f/data/dxbTaskForm/searchList/{taskId}", r -> pageModel(where(mine(r, "taskForm"), f -> str(f, "taskId").equals(r.s("taskId")) && str(f, "finishFlag").equals(str(r.p, "finishFlag"))), r, x -> x));
        on("f/data/dxbTaskForm/searchDetail/{id}", r -> one(mine(r, "taskForm"), "id", r.s("id")));
        on("f/data/dxbTaskForm/edit", r -> {
            // Editing a form marks it finished and also logs a call record, dated today, for the
            // statistics.
            merge(one(mine(r, "taskForm"), "id", r.s("id")), r, "connectFlag", "connectDetails", "unConnectDetails", "contactRemarks", "callNumber").addProperty("finishFlag", 1);
            s.add(mine(r, "call"), merge(o("day", now("yyyy-MM-dd"), "talkTime", r.n("talkTime", 0)), r, "connectFlag", "connectDetails", "unConnectDetails", "customerType"));
            return null;
        });
        // todayData counts from today; weekData goes 6 days back, so it covers 7 days.
        on("f/data/dxbStatistics/selectStatistics", r -> o("name", str(s.me(r), "nickName"), "todayData", stats(r, 0), "weekData", stats(r, 6)));
        // 分销产品
        on("f/data/dxbCrowdSourced/list", r -> {
            // A visitor who is not logged in gets an empty id, so with flag "2" (only my products)
            // they see none.
            String me = s.user(r) == null ? "" : uid(r);
            List<String> areas = areaNames(ids(r, "areas"));
            return pageModel(where(s.coll("*", "products"), x -> has(x, kws(r, "title")) && (!"2".equals(r.s("flag")) || str(x, "userId").equals(me))
                    && has(o("i", str(x, "industrys")), kws(r, "industrys")) && has(x.get("areaList"), areas)), r,
                    x -> merge(x.deepCopy(), o("imgUrl", text(x.get("imgUrls")).split(" ")[0]))); // 列表行的图为第一张
        });
        on("f/data/dxbCrowdSourced/detail/{id}", r -> one(s.coll("*", "products"), "id", r.s("id")));
        // New products belong to the caller. A missing title fails with 请填写产品名称.
        on("f/data/dxbCrowdSourced/save", r -> s.add(s.coll("*", "products"), product(r, o("userId", uid(r), "title", must(r.s("title"), "请填写产品名称")))));
        on("f/data/dxbCrowdSourced/update", r -> product(r, myProduct(r)));
        on("f/data/dxbCrowdSourced/{id}", r -> {
            // Ownership is checked before the delete, so another user's product is refused and
            // left in place.
            myProduct(r);
            return remove(s.coll("*", "products"), "id", ids(r, "id"));
        });
    }

    // ================================================================ 账号与个人集合
    private JsonObject misc() {
        return s.misc;
    }

    /**
     * Each personal collection is keyed by this user id, so every route that uses it needs a
     * logged-in request.
     */
    private String uid(Req r) {
        return str(s.me(r), "userId");
    }

    private List<JsonObject> mine(Req r, String name) {
        return s.coll(uid(r), name);
    }

    /**
     * Only null fails; an empty string passes.
     */
    private static <T> T must(T v, String msg) {
        if (v == null) throw new Fail(msg);
        return v;
    }

    private JsonElement sendSms(Req r) {
        String phone = r.s("phone"), t = r.s("template");
        // The phone must be 11 digits starting with 1.
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        // Template "2" (registration) refuses a known phone, and "4" refuses an unknown one. Other
        // templates send to any phone.
        if ("2".equals(t) && s.users.containsKey(phone)) throw new Fail("该手机号已注册");
        if ("4".equals(t) && !s.users.containsKey(phone)) throw new Fail("该账号不存在");
        // Always six digits, zero-padded: 4821 becomes "004821". A new code replaces the phone's
        // previous one.
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        log("短信验证码 " + phone + " : " + code);
        r.msg = "验证码已发送";
        return null;
    }

    private void checkCode(String phone, String code) {
        // The code stays stored after a match, so it keeps matching until the next sendSms for
        // that phone.
        if (phone == null || code == null || !code.equals(s.smsCodes.get(phone))) throw new Fail("验证码错误");
    }

    private JsonObject account(String phone) {
        // Created on first use under the phone key, so logging in and binding with a new phone
        // both register it. The nickname uses the last four digits: 13812345678 gives 用户5678.
        return s.users.computeIfAbsent(phone, p -> {
            JsonObject u = o("userId", s.nextId(), "phone", p, "nickName", "用户" + p.substring(7), "vipEndTime", "", "packageVip", false);
            // 公司名未填时为空(null)：应用以 null 判定“未设置”并先请用户填写
            for (String k : new String[]{"photo", "email", "realName", "industryName", "jobType", "address", "businessCard", "unionId"}) u.addProperty(k, "");
            return u;
        });
    }

    private JsonElement token(JsonObject u) {
        // Every login issues a new random token. Earlier tokens for the same phone stay in
        // s.tokens.
        String t = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(t, str(u, "phone"));
        return o("token", t);
    }

    /** 验证码登录(新号即注册)、注册(已存在报错)、密码登录 */
    private JsonElement login(Req r, boolean byCode, boolean register) {
        String phone = r.s("accountNo", "phone");
        if (!byCode) {
            // A password account is never created here; an unknown phone fails with 该账号不存在.
            JsonObject u = must(phone == null ? null : s.users.get(phone), "该账号不存在");
            // Accounts created by code have no password key, so password login fails for them
            // until one is set.
            if (str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password"))) throw new Fail("密码错误");
            return token(u);
        }
        checkCode(phone, r.s("code"));
        if (register && s.users.containsKey(phone)) throw new Fail("该手机号已注册");
        // A password sent with the code login is stored, so registration can set one in the same
        // call.
        return token(merge(account(phone), r, "password"));
    }

    private JsonElement bindPhone(Req r) {
        String phone = r.s("accountNo", "phone");
        checkCode(phone, r.s("code"));
        JsonObject u = account(phone);
        JsonElement wx = r.e("weiXinUserInfo");
        // Stores the unionid from the earlier 405 reply of weixinLoginByApp, linking this phone's
        // account to that WeChat code.
        if (wx != null && wx.isJsonObject()) u.add("unionId", wx.getAsJsonObject().get("unionid"));
        return token(u);
    }

    private JsonObject userView(JsonObject u) {
        // Works on a copy, so the password is removed only from the reply and the counts are added
        // only to it.
        JsonObject v = u.deepCopy();
        v.remove("password");
        String id = str(u, "userId");
        // 企业套餐只来自已支付且未到期的套餐订单(vipType 1)，子账号数为套餐人数
        JsonObject pack = null;
        // Of the paid, unexpired orders with vipType 1, the last one in the list decides
        // personAccountCount.
        for (JsonObject od : s.coll(id, "order"))
            if (paidUntil(od).compareTo(now("yyyy-MM-dd")) >= 0 && "1".equals(str(od.getAsJsonObject("qwdVipOrder"), "vipType"))) pack = od.getAsJsonObject("qwdVipOrder");
        // followCount adds both follow collections, saveFollow's and FocusOnEd's.
        return merge(v, o("vip", s.isVip(u), "show", s.isVip(u), "vipEndTime", s.vipEnd(u), "packageVip", pack != null, "followCount", s.coll(id, "follow").size() + s.coll(id, "focus").size(),
                "orderCount", s.coll(id, "order").size(), "monitorCount", s.coll(id, "monitor").size(), "personAccountCount", pack == null ? 0 : pack.get("personCount").getAsInt()));
    }

    /** 兑换码：数据集里的码每个账号各用一次，延长 VIP */
    private JsonElement redeem(Req r) {
        JsonObject u = s.me(r);
        JsonObject c = byKey(objs(misc().get("redeemCodes")), "code", r.s("redeemCode"));
        // Each code is usable once per account: the counter key joins user and code. A code
        // missing from the data and a reused code give the same message.
        if (c == null || s.counters.putIfAbsent("redeem:" + str(u, "userId") + ":" + r.s("redeemCode"), 1) != null) throw new Fail("兑换码无效或已被使用");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // An active VIP is extended from its end date. Otherwise, or when that date fails to
            // parse, the extension starts from now.
            if (s.isVip(u)) cal.setTime(f.parse(str(u, "vipEndTime")));
        } catch (Exception ignored) {
        }
        // For example, a code worth 30 days on a lapsed account sets the end to 30 days from now.
        cal.add(Calendar.DATE, c.get("days").getAsInt());
        u.addProperty("vipEndTime", f.format(cal.getTime()));
        r.msg = "兑换成功，VIP 有效期至 " + str(u, "vipEndTime");
        return null;
    }

    private JsonElement area(JsonArray nodes, String pid) {
        // No pid or "0" gives the top level.
        if (pid == null || pid.equals("0")) return nodes;
        for (JsonObject x : objs(nodes)) {
            // A matching node without childList gives an empty array, not null.
            if (str(x, "id").equals(pid)) return x.has("childList") ? x.get("childList") : new JsonArray();
            JsonElement f = x.has("childList") ? area(x.getAsJsonArray("childList"), pid) : new JsonArray();
            // Depth first: the first non-empty child list found under any branch is returned. An
            // empty result keeps the search going through the other branches.
            if (f.getAsJsonArray().size() > 0) return f;
        }
        return new JsonArray();
    }

    /** 地区 id 换成名称(不认识的原样保留) */
    private List<String> areaNames(List<String> ids) {
        List<String> out = new ArrayList<>();
        // Unknown ids stay as sent, so a filter can also be given names directly.
        for (String id : ids) out.add(s.areas.getOrDefault(id, id));
        return out;
    }

    private static JsonObject merge(JsonObject x, Req r, String... keys) {
        // Only keys present in the request are copied, so a missing field never clears a stored
        // value.
        for (String k : keys) if (r.e(k) != null) x.add(k, r.e(k));
        return x;
    }

    private static JsonObject merge(JsonObject x, JsonObject from, String... keys) {
        // With no keys every entry is copied. Entries overwrite same-named keys in x, so the later
        // merge wins.
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (keys.length == 0 || Arrays.asList(keys).contains(e.getKey())) x.add(e.getKey(), e.getValue());
        return x;
    }

    private static JsonObject one(List<JsonObject> l, String key, String val) {
        return must(byKey(l, key, val), "记录不存在");
    }

    /** 删掉某键(可为空格分开的几个键，任一匹配即删)的值在 vals 中的条目 */
    private static JsonElement remove(List<JsonObject> l, String key, List<String> vals) {
        // key may list several fields separated by spaces; an entry goes when any of them holds a
        // value in vals.
        l.removeIf(x -> Arrays.stream(key.split(" ")).anyMatch(k -> vals.contains(str(x, k))));
        return null;
    }

    private static List<JsonObject> byType(List<JsonObject> l, String type) {
        // A null type keeps everything.
        return where(l, x -> type == null || str(x, "type").equals(type));
    }

    private static List<JsonObject> byItype(List<JsonObject> l, Req r) {
        return where(l, x -> r.s("itype") == null || str(x, "itype").equals(r.s("itype")));
    }

    static List<JsonObject> objs(JsonElement a) {
        List<JsonObject> out = new ArrayList<>();
        // Anything that is not an array gives an empty list, and array items that are not objects
        // are skipped.
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static <T> List<JsonObject> map2(List<T> l, Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T x : l) out.add(f.apply(x));
        return out;
    }

    /** 收藏：同一对象只存一条，返回收藏 id */
    private JsonElement collect(Req r, String coll, String key, JsonObject item) {
        // An item without its key fails with 缺少收藏对象. A second collect of the same item returns the
        // first record's id instead of adding another.
        JsonObject old = byKey(mine(r, coll), key, must(str(item, key).isEmpty() ? null : str(item, key), "缺少收藏对象"));
        return (old != null ? old : s.add(mine(r, coll), item)).get("id");
    }

    private List<String> likes(String dataId) {
        List<String> l = new ArrayList<>();
        for (JsonObject x : s.coll("*", "like:" + dataId)) l.add(str(x, "userId"));
        return l;
    }

    private JsonElement like(Req r, boolean on) {
        String id = r.s("dataId"), me = uid(r);
        // The user's like is removed first, so a user appears at most once however often they like
        // an item.
        s.coll("*", "like:" + id).removeIf(x -> str(x, "userId").equals(me));
        if (on) s.coll("*", "like:" + id).add(o("userId", me));
        return count(r, id);
    }

    /** 阅读数、点赞数与当前用户是否点赞/收藏 */
    private JsonObject count(Req r, String id) {
        JsonObject u = s.user(r), c = null;
        // Collected state is looked up in collected news first, then collected flashes. Without a
        // login, collect is false.
        if (u != null) c = byKey(s.coll(str(u, "userId"), "news"), "dataId", id) != null ? byKey(s.coll(str(u, "userId"), "news"), "dataId", id) : byKey(s.coll(str(u, "userId"), "flash"), "dataId", id);
        return o("dataId", id, "count", s.counters.getOrDefault("view:" + id, 0), "fabulousCount", likes(id).size(),
                "fabulous", u != null && likes(id).contains(str(u, "userId")), "collect", c != null, "collectId", c == null ? null : c.get("id"));
    }

    private static String mail(Req r) {
        String mail = r.s("email_address", "email");
        if (mail == null || !mail.contains("@")) throw new Fail("请填写正确的邮箱");
        // The success message is set before the caller does its work, so a later failure in the
        // caller replaces it with the error.
        r.msg = "发送成功，请到邮箱查收";
        return mail;
    }

    /** 导出：按查询行数记一条导出记录(非会员至多 10 条)，发到邮箱只写日志，已发出即完成(up_state 2)；成功时不带结果(应用以 result 为空判定导出成功) */
    private JsonElement export(Req r, List<JsonObject> rows, String key) {
        String mail = mail(r), uuid = UUID.randomUUID().toString(), kw = key != null ? key : String.join(",", kws(r));
        // VIP users get up to page_size rows (6000 when not sent), others at most 10: 25 matches
        // export 25 for a VIP and 10 otherwise.
        int n = Math.min(rows.size(), s.isVip(s.me(r)) ? r.n("page_size", 6000) : 10);
        s.add(mine(r, "export"), o("uuid", uuid, "keyword", kw, "email", mail, "excel_link", uuid + ".xlsx", "total_num", n, "up_state", 2, "update_time", now("yyyy-MM-dd HH:mm")));
        // The file is stored under data_export/ while the record's excel_link holds only the file
        // name.
        s.files.put("data_export/" + uuid + ".xlsx", xlsx(rows.subList(0, n)));
        log("导出 " + n + " 条(" + kw + ")已发送到 " + mail);
        return null;
    }

    /** 导出的表格：一张工作表，首行表头，每家企业一行(单元格为内联文本) */
    private static byte[] xlsx(List<JsonObject> rows) {
        StringBuilder sheet = new StringBuilder("<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>");
        List<List<String>> table = new ArrayList<>(List.of(List.of("企业名称", "统一社会信用代码", "登记状态", "电话", "邮箱", "地址")));
        // Phones are written as one cell of text, and a missing email gives an empty cell.
        for (JsonObject c : rows) table.add(List.of(str(c, "company_name"), str(c, "credit_code"), str(c, "reg_status"), text(c.get("phone")).trim(), str(c, "email"), str(c, "reg_location")));
        for (List<String> row : table) {
            sheet.append("<row>");
            // & and < are escaped, which is enough for text inside an XML element.
            for (String cell : row) sheet.append("<c t=\"inlineStr\"><is><t>").append(cell.replace("&", "&amp;").replace("<", "&lt;")).append("</t></is></c>");
            sheet.append("</row>");
        }
        String rel = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", pkg = "http://schemas.openxmlformats.org/package/2006/";
        String ct = "application/vnd.openxmlformats-officedocument.spreadsheetml.";
        // Five parts: content types, package relations, the workbook, its relation to the sheet,
        // and the sheet itself.
        return zip("[Content_Types].xml", "<Types xmlns=\"" + pkg + "content-types\"><Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                        + "<Override PartName=\"/xl/workbook.xml\" ContentType=\"" + ct + "sheet.main+xml\"/><Override PartName=\"/xl/worksheets/sheet1.xml\" ContentType=\"" + ct + "worksheet+xml\"/></Types>",
                "_rels/.rels", "<Relationships xmlns=\"" + pkg + "relationships\"><Relationship Id=\"r1\" Type=\"" + rel + "/officeDocument\" Target=\"xl/workbook.xml\"/></Relationships>",
                "xl/workbook.xml", "<workbook xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" xmlns:r=\"" + rel + "\"><sheets><sheet name=\"Sheet1\" sheetId=\"1\" r:id=\"r1\"/></sheets></workbook>",
                "xl/_rels/workbook.xml.rels", "<Relationships xmlns=\"" + pkg + "relationships\"><Relationship Id=\"r1\" Type=\"" + rel + "/worksheet\" Target=\"worksheets/sheet1.xml\"/></Relationships>",
                "xl/worksheets/sheet1.xml", sheet + "</sheetData></worksheet>");
    }

    /** 文本条目打成 zip：名称, 内容, 名称, 内容 ... */
    private static byte[] zip(String... entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            // Entries come in name/content pairs. A trailing name without content is skipped by
            // the i + 1 bound.
            for (int i = 0; i + 1 < entries.length; i += 2) {
                z.putNextEntry(new ZipEntry(entries[i]));
                z.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** 应用传来的上传图片列表(JSON [{name,sId,url}]，url 为 OSS 对象名) -> 各图在 OSS 替身上的地址 */
    private List<String> ossUrls(String sent) {
        List<String> urls = new ArrayList<>();
        // Names that s.oss does not know are dropped, so the list can be shorter than the uploads,
        // or empty.
        for (JsonObject e : objs(JsonParser.parseString(sent))) if (s.oss.url(str(e, "url")) != null) urls.add(s.oss.url(str(e, "url")));
        return urls;
    }

    /** 下单：记为待支付；支付本身不在替身内完成 */
    private JsonObject order(Req r) {
        // The amount is taken from payAmount, orderAmount or amount, and stored as "0" when none
        // is sent.
        String amount = r.s("payAmount", "orderAmount", "amount");
        JsonObject od = s.add(mine(r, "order"), merge(o("orderNo", "OD" + now("yyyyMMddHHmmss") + s.nextId(), "orderType", "0", "status", "0", "reportHandleStatus", "0",
                "payDate", now("yyyy-MM-dd HH:mm:ss"), "payAmount", amount == null ? "0" : amount, "email", r.s("email", "email_address")), r, "orderType", "title", "dataId", "dataName", "dataType", "qwdVipOrder"));
        log("订单 " + str(od, "orderNo") + " 已创建，金额 " + str(od, "payAmount") + "，待支付");
        return od;
    }

    private JsonObject myProduct(Req r) {
        JsonObject x = one(s.coll("*", "products"), "id", r.s("id"));
        // Only the poster may change or delete a product; one() has already failed for an unknown
        // id.
        if (!str(x, "userId").equals(uid(r))) throw new Fail("只能修改自己发布的产品");
        return x;
    }

    private JsonObject product(Req r, JsonObject x) {
        // imgUrl 原样存应用传来的图片列表(编辑页按它还原已传的图)，imgUrls 为各图的地址
        merge(x, r, "title", "commission", "unit", "description", "phone", "email", "companyName", "companyDescription", "industrys", "imgUrl");
        // imgUrls is rebuilt from the list only when a new imgUrl is sent; otherwise the old
        // addresses stay.
        if (r.s("imgUrl") != null) x.add("imgUrls", j(ossUrls(r.s("imgUrl"))));
        // 编辑时没重选地区，应用发来空的 areaIds：保留原有的地区
        if (!ids(r, "areaIds").isEmpty() || !x.has("areaList")) x.add("areaList", j(map(map2(areaNames(ids(r, "areaIds")), n -> o("areaName", n)), a -> a)));
        return x;
    }

    /** 通话统计：今天或近 7 天的通话记录计数 */
    private JsonObject stats(Req r, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        // The date is formatted as yyyy-MM-dd, so comparing the strings compares the dates.
        String from = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        List<JsonObject> calls = where(mine(r, "call"), x -> str(x, "day").compareTo(from) >= 0);
        Map<String, Integer> m = new LinkedHashMap<>();
        int talk = 0, conn = 0;
        for (JsonObject x : calls) {
            boolean ok = "1".equals(str(x, "connectFlag"));
            conn += ok ? 1 : 0;
            talk += x.get("talkTime").getAsInt();
            List<String> names = ok ? CONNECT : UNCONNECT;
            String d = str(x, ok ? "connectDetails" : "unConnectDetails"), t = str(x, "customerType");
            // Only single-digit details inside the list count: connected calls index CONNECT,
            // others UNCONNECT, and out-of-range or missing values are skipped.
            if (d.matches("\\d") && Integer.parseInt(d) < names.size()) m.merge(names.get(Integer.parseInt(d)), 1, Integer::sum);
            // Customer type 1, 2 or 3 counts into firstType, secondType or thirdType; other values
            // are skipped.
            if (t.matches("[123]")) m.merge(new String[]{"firstType", "secondType", "thirdType"}[Integer.parseInt(t) - 1], 1, Integer::sum);
        }
        // averageTime uses integer division: 100 seconds over 3 calls gives 33. No calls gives 0
        // instead of dividing by zero.
        return merge(j(m).getAsJsonObject(), o("callNumber", calls.size(), "connectCount", conn, "unConnectCount", calls.size() - conn, "talkTime", talk, "averageTime", calls.isEmpty() ? 0 : talk / calls.size()));
    }

    // ================================================================ 企业
    /** 列表用的企业摘要：去掉 detail，补缺省键 */
    private JsonObject co(JsonObject c) {
        // Built from the defaults first, so the company's own fields override them and any key it
        // lacks still appears.
        JsonObject x = merge(merge(ApiStubServer.DEFAULTS.deepCopy(), o("company_image", "", "email", "", "id", c.get("company_id"))), c);
        x.remove("detail");
        // Staff become a list of names, each looked up through name().
        x.add("executives", j(map(objs(part(c, "staff")), st -> new JsonPrimitive(name(str(st, "human_id"))))));
        // 列表(_source)的注册资本以元计，列表适配器除以 10000 显示为“万”；数据里以万计
        x.addProperty("reg_capital", c.get("reg_capital").getAsDouble() * 10000);
        return x;
    }

    /** CompanyBean 形式：只留简单值并补上别名 */
    private JsonObject flatCo(JsonObject c) {
        JsonObject lp = c.getAsJsonObject("legal_person"), loc = c.getAsJsonObject("location");
        // credit_code must have at least 17 characters, or the substrings below throw. The first
        // phone is used, so an empty phone array throws too.
        String cc = str(c, "credit_code"), phone = c.getAsJsonArray("phone").get(0).getAsString();
        // org_number is characters 9 to 17 of the credit code and reg_number characters 3 to 17.
        // alias then copies the listed fields under the extra names the screens read.
        return alias(merge(flat(co(c)), o("name", str(c, "company_name"), "legal_person_name", str(lp, "name"), "legal_person_id", str(lp, "human_id"), "phone_number", phone,
                "phone", phone, "reg_capital", str(c, "reg_capital") + "万人民币", "lat", str(loc, "lat"), "lon", str(loc, "lon"), "tax_no", cc, "org_number", cc.substring(8, 17),
                "reg_number", cc.substring(2, 17), "description", str(c.getAsJsonObject("detail"), "intro"))), "base=province,district=county,industy=cate_2,category_name=cate_1,telephone=phone");
    }

    private static JsonElement part(JsonObject x, String key) {
        // Reads from detail when present, otherwise from the object itself. A missing key gives an
        // empty array, so callers can always iterate.
        JsonObject d = x.has("detail") ? x.getAsJsonObject("detail") : x;
        return d.has(key) ? d.get(key) : new JsonArray();
    }

    private JsonObject company(Req r) {
        // Looked up by id from company_id, id or investor_id first, then by exact name. Failing
        // both gives 企业不存在.
        JsonObject c = byKey(s.companies, "company_id", r.s("company_id", "id", "investor_id"));
        return c != null ? c : must(byKey(s.companies, "company_name", r.s("company_name", "name")), "企业不存在");
    }

    private String name(String id) {
        JsonObject c = byKey(s.companies, "company_id", id);
        // Tries the id as a company first, then as a person.
        return c != null ? str(c, "company_name") : str(byKey(s.people, "id", id), "name");
    }

    /** 关键词 + filter(+省份)过滤企业，关键词记入热搜 */
    private List<JsonObject> searchCo(Req r, List<String> k) {
        // Keywords are passed to s.hit before filtering, for the hot-search counters read by
        // hotSearchList.
        s.hit(k);
        // Matching runs against the list summary, so defaulted and computed keys can also match.
        return where(s.companies, c -> hasAll(co(c), k) && s.passFilter(c, r.e("filter")) && (r.s("province") == null || str(c, "province").startsWith(r.s("province"))));
    }

    private List<JsonObject> newCompanies(Req r) {
        List<JsonObject> l = searchCo(r, kws(r));
        // Sorted newest first by comparing the founding date strings.
        l.sort(Comparator.comparing((JsonObject c) -> str(c, "estiblish_time")).reversed());
        return l;
    }

    /** 自动获客：按画像/关键词找客户(发来 location 时只在其范围内)并排除自己的公司；没有关键词时取含用户选过的任一标签(type 1)的，看过的企业、点过的业务(type 3、2)只是记录 */
    private List<JsonObject> autoCustomers(Req r) {
        List<String> k = kws(r, "search_key", "portray", "business"), labels = new ArrayList<>();
        // Labels are used only when there are no keywords and a user is logged in. Label
        // collecting stops once three or more are held, and one entry can add several labels.
        if (k.isEmpty() && s.user(r) != null) for (JsonObject l : mine(r, "appuserinfo/UserLabel")) if (labels.size() < 3 && "1".equals(str(l, "type"))) labels.addAll(kws(withP(l), "label"));
        // source_pr 是省份简码(bj、zj，来自 raw/city 的 base)，只取该省的企业
        String pr = r.s("source_pr"), place = pr == null || pr.isEmpty() ? null : s.areas.getOrDefault(pr, pr);
        // When no source_pr is sent, place is null and every province passes. A company named like
        // the sent company_name is left out.
        return where(within(r, searchCo(r, k)), c -> has(co(c), labels) && !str(c, "company_name").equals(r.s("company_name")) && (place == null || str(c, "province").startsWith(place)));
    }

    /** 数据包里的企业：重做领取时的那次搜索，再按包内输入的关键词、画像收窄；不含用户自己的公司 */
    private List<JsonObject> packCompanies(Req r, JsonObject pack) {
        // Rebuilds a request from the stored search. Copying the token lets autoCustomers see the
        // user's labels and own company.
        Req q = withP(pack.getAsJsonObject("search"));
        q.token = r.token;
        String api = str(pack, "api"), own = str(s.me(r), "companyName");
        // Reruns the same kind of search the packet came from; any other api falls back to the
        // keyword search.
        List<JsonObject> l = api.equals("search/AutoCustomer") ? autoCustomers(q) : api.equals("search/NearCompany") ? near(q) : searchCo(q, kws(q));
        return where(l, c -> hasAll(co(c), kws(r, "company_name", "portray")) && !str(c, "company_name").equals(own));
    }

    private static Req withP(JsonObject p) {
        Req q = new Req();
        // Copies the fields into the new request's params, so later changes to the request do not
        // touch the packet.
        merge(q.p, p);
        return q;
    }

    /** 附近企业 */
    private List<JsonObject> near(Req r) {
        return within(r, searchCo(r, kws(r)));
    }

    /** location{lat,lon,distance} 范围内的企业，按距离排序，距离写回 location.distance；没有 location 时原样 */
    private List<JsonObject> within(Req r, List<JsonObject> l) {
        JsonElement le = r.e("location");
        List<JsonObject> out = new ArrayList<>();
        // Without a location object the list passes through unchanged and unsorted.
        if (le == null || !le.isJsonObject()) return l;
        for (JsonObject c : l) {
            JsonObject loc = le.getAsJsonObject(), p = c.getAsJsonObject("location");
            String d = str(loc, "distance").toLowerCase();
            // Distance is read in metres: "5km" gives 5000, "800" gives 800, and an empty value
            // gives 5000.
            double max = d.isEmpty() ? 5000 : Double.parseDouble(d.replaceAll("[^0-9.]", "")) * (d.contains("k") ? 1000 : 1);
            double la = Math.toRadians(loc.get("lat").getAsDouble()), lb = Math.toRadians(p.get("lat").getAsDouble());
            double h = Math.pow(Math.sin((lb - la) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(Math.toRadians(p.get("lon").getAsDouble() - loc.get("lon").getAsDouble()) / 2), 2);
            // Haversine distance with 12742000, the mean diameter of the Earth in metres, as 2 ×
            // radius.
            double m = 12742000 * Math.asin(Math.sqrt(h));
            if (m > max) continue;
            // Works on a copy, so writing distance and m leaves the stored company as it was.
            JsonObject x = c.deepCopy();
            x.getAsJsonObject("location").addProperty("distance", String.format("%.1fkm", m / 1000));
            out.add(merge(x, o("m", m)));
        }
        out.sort(Comparator.comparingDouble(x -> x.get("m").getAsDouble()));
        return out;
    }

    /** 按某键(值或数组)计数，得 [{key, doc_count}]，多的在前 */
    private static List<JsonObject> counts(List<JsonObject> l, String key) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JsonObject x : l) {
            JsonElement v = x.get(key);
            // A value may be a single item or an array; empty strings are not counted and a
            // missing key counts nothing.
            for (JsonElement e : v == null ? new JsonArray() : v.isJsonArray() ? v.getAsJsonArray() : arr(List.of(v))) if (!e.getAsString().isEmpty()) m.merge(e.getAsString(), 1, Integer::sum);
        }
        List<JsonObject> out = map2(new ArrayList<>(m.entrySet()), e -> o("key", e.getKey(), "doc_count", e.getValue()));
        // Highest count first; the stable sort keeps first-seen order among ties.
        out.sort(Comparator.comparingInt(x -> -x.get("doc_count").getAsInt()));
        return out;
    }

    private List<JsonObject> branches(JsonObject c) {
        return where(s.companies, x -> str(x, "parent_id").equals(str(c, "company_id")));
    }

    /** 被某人或某企业投资的企业 */
    private List<JsonObject> investedBy(String investor) {
        // Works for people and companies alike, since it only checks shareholder ids.
        return where(s.companies, c -> !ratioIn(c, investor).isEmpty());
    }

    /** 持股比例，小数(0.6)；不是股东时为 "" */
    private static String ratioIn(JsonObject c, String investor) {
        return str(byKey(objs(part(c, "shareholders")), "investor_id", investor), "ratio");
    }

    /** 小数的持股比例写成不带 % 的百分数(0.7 -> "70")，空的仍为空 */
    private static String percent(String ratio) {
        // 0.125 gives "12.5" and 0.7 gives "70".
        return ratio.isEmpty() ? "" : new DecimalFormat("0.##").format(Double.parseDouble(ratio) * 100);
    }

    private JsonObject staff(JsonObject st) {
        String id = str(st, "human_id");
        return o("human_id", id, "name", name(id), "human_image", "", "tag", str(st, "staff_type_name"), "count", companiesOf(id, "").size(),
                "company_staff", o("staff_type_name", str(st, "staff_type_name"), "staff_stake_num", str(st, "staff_stake_num"), "staff_type", 1));
    }

    /** 同行(同一行业门类，不含分支关系)的企业 */
    private List<JsonElement> competing(JsonObject c) {
        // Leaves out the company itself, its own branches and its parent; same cate_1 is all that
        // counts as a peer.
        return map(where(s.companies, x -> x != c && str(x, "cate_1").equals(str(c, "cate_1")) && !str(x, "parent_id").equals(str(c, "company_id")) && !str(c, "parent_id").equals(str(x, "company_id"))),
                x -> o("competitor_company_id", x.get("company_id"), "competitor_company_name", str(x, "company_name"), "competitor_company_images", "", "competitor_product", str(x, "yewu"), "product", str(c, "yewu")));
    }

    /** 企业详情：基本信息、简介、标签；各分区条数由关联数据算出 */
    private JsonElement companyDetail(Req r) {
        JsonObject c = company(r), d = c.getAsJsonObject("detail");
        String id = str(c, "company_id");
        int invest = investedBy(id).size();
        JsonArray law = new JsonArray(), man = new JsonArray(), ip = new JsonArray(), manage = new JsonArray();
        // Walks TYPES by index: 0 to 6 count as legal risk, 7 to 11 business risk, 12 to 14 IP,
        // the rest operating info. Each entry gives the number of this company's records of that
        // type.
        for (int i = 0; i < TYPES.length; i++) (i < 7 ? law : i < 12 ? man : i < 15 ? ip : manage).add(kv(TYPES[i][1], recs(c, TYPES[i][0]).size()));
        manage.add(kv("业务竞争", competing(c).size()));
        JsonObject loc = c.getAsJsonObject("location");
        return o("company_info", flatCo(c), "company_introduction", o("id", id, "intro", str(d, "intro"), "introduction", str(d, "intro"), "buslness", str(c, "yewu"), "product", str(d, "product")),
                "taglist", map2(kws(withP(c), "company_tag"), t -> o("tag_name", t, "type", "1")),
                "baseinfo_c", List.of(kv("工商信息", 1), kv("法定代表人", 1), kv("主要股东", size(c, "shareholders")), kv("主要人员", size(c, "staff")), kv("对外投资", invest),
                        kv("历史变更", size(c, "changes")), kv("企业年报", size(c, "reports")), kv("企业控制", where(investedBy(id), x -> Double.parseDouble(ratioIn(x, id)) > 0.5).size()), kv("分支机构", branches(c).size())),
                "fvrisk_c", law, "manrisk_c", man, "ip_c", ip, "manage_c", manage, "oldinfo_c", List.of(kv("历史变更", size(c, "changes"))), "competing", competing(c),
                "contact_info", o("phone", c.get("phone"), "email", str(c, "email"), "address", str(c, "reg_location")),
                "contact_count", o("phone_count", c.getAsJsonArray("phone").size(), "email_count", str(c, "email").isEmpty() ? 0 : 1, "address_count", 1, "f_phone", c.getAsJsonArray("phone").get(0)),
                "coordinate_info", o("lat", str(loc, "lat"), "lon", str(loc, "lon")),
                "potential_customer", map(where(s.companies, x -> !str(x, "cate_1").equals(str(c, "cate_1"))).subList(0, 3),
                        x -> o("company_id", x.get("company_id"), "company_name", str(x, "company_name"), "legal_person", o("name", str(x.getAsJsonObject("legal_person"), "name")),
                                "count", companiesOf(str(x.getAsJsonObject("legal_person"), "human_id"), "").size())),
                "investor_list", map(objs(part(c, "shareholders")), h -> o("name", str(h, "investor_name"), "count", 1, "tag", List.of(o("tag_name", str(h, "investor_type").equals("1") ? "自然人股东" : "企业股东")),
                        "company_shareholder", o("investor_type", h.get("investor_type"), "investor_id", str(h, "investor_id"), "ratio", str(h, "ratio")))),
                "human_info", map(objs(part(c, "staff")), st -> o("name", name(str(st, "human_id")), "count", companiesOf(str(st, "human_id"), "").size(),
                        "company_staff", o("staff_type_name", str(st, "staff_type_name")))));
    }

    private static int size(JsonObject c, String part) {
        // The part must be a JSON array; part() gives an empty one when the key is missing.
        return part(c, part).getAsJsonArray().size();
    }

    private static JsonObject kv(String key, int n) {
        return o("key", key, "doc_count", n);
    }

    private JsonElement annualReport(Req r) {
        // The report is found by id across all companies, so the request needs no company id.
        for (JsonObject c : s.companies)
            for (JsonObject rep : objs(part(c, "reports")))
                if (str(rep, "id").equals(r.s("id"))) {
                    JsonObject f = flatCo(c);
                    return o("basicinfo_data", merge(merge(o("company_id", c.get("company_id"), "postal_address", str(c, "reg_location"), "manage_state", str(c, "reg_status")), f,
                                    "company_name", "credit_code", "email", "phone_number", "reg_number"), rep, "employee_num", "report_year", "publish_time"),
                            "assets_data", flat(rep),
                            "changelist", map(where(objs(part(c, "changes")), ch -> str(ch, "change_time").startsWith(str(rep, "report_year"))), ApiStubServer::flat),
                            "investinfo_list", map(investedBy(str(c, "company_id")), x -> o("out_companyname", str(x, "company_name"), "outcompany_id", x.get("company_id"), "name", str(x, "company_name"))),
                            "partner_list", map(objs(part(c, "shareholders")), h -> o("investor_name", str(h, "investor_name"), "subscribe_amount", text(h.get("capitals")).trim(), "paid_type", "货币")));
                }
        // Reached only when no company has a report with that id.
        throw new Fail("年报不存在");
    }

    // ================================================================ 记录
    private List<JsonObject> recs(JsonObject c, String type) {
        // A record can belong to several companies; it counts for each one listed in company_ids.
        return where(s.records, x -> str(x, "type").equals(type) && ids(withP(x), "company_ids").contains(str(c, "company_id")));
    }

    /** 请求的类别若在 TYPES[from,to) 中则只取它，否则取整段 */
    private static List<String> types(String want, int from, int to) {
        List<String> all = new ArrayList<>();
        for (int i = from; i < to; i++) all.add(TYPES[i][0]);
        // types("patent", 12, 15) gives only patent; types("abnormal", 12, 15) gives all three IP
        // types, since abnormal is outside that range.
        return all.contains(want) ? List.of(want) : all;
    }

    private List<JsonObject> searchRec(Req r, List<String> types) {
        List<String> k = s.hit(kws(r, "search_key", "keyword"));
        String year = r.s("pub_year", "year", "start_year"), prov = r.s("province");
        // Year and province match as prefixes, and each filters only when sent.
        return where(s.records, x -> types.contains(str(x, "type")) && hasAll(recView(x), k) && (year == null || str(x, "pub_time").startsWith(year)) && (prov == null || str(x, "province").startsWith(prov)));
    }

    /** 记录加上企业名与当事方 */
    private JsonObject recView(JsonObject x) {
        JsonObject v = x.deepCopy();
        List<String> names = new ArrayList<>();
        // Ids are turned into names, so party lists names, not ids.
        for (String id : ids(withP(x), "company_ids")) names.add(name(id));
        v.remove("company_ids");
        // 著作权给应用的 type 是作品类别，不是记录类型码
        if (x.has("work_type")) v.add("type", x.get("work_type"));
        // names.get(0) needs at least one id in company_ids, or this throws.
        v.addProperty("company_name", names.get(0));
        if (!v.has("party")) v.add("party", j(names));
        return v;
    }

    /** 企业(或人物所在企业)的动态：工商变更、风险与经营记录、新闻 */
    private List<JsonObject> dynamics(Req r) {
        // The id may be a company or a person. For a person, every company they are linked to is
        // included.
        String id = r.s("id", "company_id", "human_pid");
        JsonObject one = byKey(s.companies, "company_id", id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : one != null ? List.of(one) : companiesOf(id, "")) {
            for (JsonObject ch : objs(part(c, "changes")))
                out.add(o("dynamics_type", "工商", "type_value", "工商变更", "source", "工商公示", "pub_time", str(ch, "change_time"),
                        "data", merge(new JsonObject(), ch, "content_before", "content_after"), "tags", List.of(str(ch, "change_item"))));
            // Risk versus business is decided by whether the type is among the first 12 of TYPES,
            // through types() returning just that one.
            for (String[] t : TYPES)
                for (JsonObject x : recs(c, t[0])) {
                    JsonObject data = new JsonObject();
                    recView(x).entrySet().forEach(e -> {
                        // data keeps only plain non-empty values; objects and arrays of objects
                        // are dropped.
                        if (!e.getValue().isJsonObject() && !text(e.getValue()).isEmpty() && objs(e.getValue()).isEmpty()) data.add(e.getKey(), e.getValue());
                    });
                    out.add(o("dynamics_type", types(t[0], 0, 12).size() == 1 ? "风险" : "经营", "type_value", t[1], "source", str(x, "court"),
                            "pub_time", str(x, x.has("pub_time") ? "pub_time" : "pub_date"),
                            "data", alias(merge(data, o("content", str(x, "title"))), "certif_number_r=pledge_money,state=status"), "tags", List.of(t[1])));
                }
            // News counts when its related_subject text contains the company name.
            for (JsonObject n : where(s.news, n -> str(n, "related_subject").contains(str(c, "company_name"))))
                out.add(o("dynamics_type", "新闻", "type_value", str(n, "new_emotional"), "source", str(n, "source"), "pub_time", str(n, "pub_time"),
                        "data", merge(new JsonObject(), n, "id", "title", "source"), "tags", List.of(str(n, "tag"))));
        }
        // Newest first by comparing the pub_time strings.
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "pub_time")).reversed());
        return out;
    }

    // ================================================================ 人物
    private JsonObject person(Req r) {
        // Looked up by human_pid, id or human_id; failing all gives 人员不存在.
        return must(byKey(s.people, "id", r.s("human_pid", "id", "human_id")), "人员不存在");
    }

    /** 某人在某企业的身份：法定代表人、任职、股东 */
    private static List<String> rolesIn(String id, JsonObject c) {
        List<String> out = new ArrayList<>();
        // Roles come out in a fixed order: legal representative, staff title, shareholder. An
        // empty list means the person has no link to the company.
        if (str(c.getAsJsonObject("legal_person"), "human_id").equals(id)) out.add("法定代表人");
        JsonObject st = byKey(objs(part(c, "staff")), "human_id", id);
        if (st != null) out.add(str(st, "staff_type_name"));
        if (!ratioIn(c, id).isEmpty()) out.add("股东");
        return out;
    }

    /** type ""=全部 "0"=法定代表人 "1"=对外投资 "2"=在外任职 */
    private List<JsonObject> companiesOf(String pid, String type) {
        return where(s.companies, c -> {
            // fr, tz and rz are legal representative, investor and staff; type picks one, and
            // anything else matches any of them.
            boolean fr = str(c.getAsJsonObject("legal_person"), "human_id").equals(pid), tz = !ratioIn(c, pid).isEmpty(), rz = byKey(objs(part(c, "staff")), "human_id", pid) != null;
            return type.equals("0") ? fr : type.equals("1") ? tz : type.equals("2") ? rz : fr || tz || rz;
        });
    }

    private JsonObject personSrc(JsonObject p) {
        String id = str(p, "id");
        List<JsonObject> cos = companiesOf(id, "");
        // count repeats the person's total number of companies on every row.
        return o("id", id, "name", str(p, "name"), "avatar", "", "relationinfo", map(cos, c -> o("province", str(c, "province"), "company_name", str(c, "company_name"), "count", cos.size())),
                "partner", map(relatedPeople(id), x -> o("company_id", x.get("CompanyID"), "human_name", x.get("RelationHumanName"), "company_name", x.get("RelationCompanyName"), "cooperation_num", x.get("RelationCompanies"))));
    }

    /** 与某人同在一家企业的人 */
    private List<JsonObject> relatedPeople(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject other : s.people) {
            String oid = str(other, "id");
            // shared holds this person's companies where the other person also has a role; the
            // person themself is skipped.
            List<JsonObject> shared = where(companiesOf(pid, ""), c -> !rolesIn(oid, c).isEmpty());
            if (oid.equals(pid) || shared.isEmpty()) continue;
            // The first shared company is the one named on the row, while RelationCompanies counts
            // all of them.
            JsonObject c = shared.get(0);
            out.add(o("HumanPid", pid, "RelationHumanPid", oid, "RelationHumanName", str(other, "name"), "RelationHumanImage", "", "RelationCompanies", shared.size(),
                    "RelationCompanyName", str(c, "company_name"), "CompanyID", c.get("company_id"), "Count", companiesOf(oid, "").size(), "Type", String.join(",", rolesIn(oid, c))));
        }
        return out;
    }

    // ================================================================ 资讯
    private static List<String> subjects(JsonObject n) {
        // related_subject is split on commas; empty text gives an empty list.
        return str(n, "related_subject").isEmpty() ? List.of() : Arrays.asList(str(n, "related_subject").split(","));
    }

    private JsonObject newsView(JsonObject n) {
        String id = str(n, "id");
        // Defaults go in first so the item's own fields win. View and like counts are added live
        // from the counters and likes.
        return merge(merge(o("related_subject", "", "source_img", "", "video_url", ""), n), o("related_subject_list", subjects(n), "img_url_list", str(n, "img_url").isEmpty() ? List.of() : List.of(str(n, "img_url")),
                "count", s.counters.getOrDefault("view:" + id, 0), "fabulousCount", likes(id).size()));
    }
}
