/*
 * Wraps each remote request a screen can make in a short presenter method, so the screen that
 * implements ActivityMvpView never touches the network layer. A method may first call showProgress
 * on the view. It then builds a parameter map or passes its arguments through, asks one of two
 * client singletons (HttpUtil or HttpUtils) for a service, and enqueues the call with a callback
 * built from the view and a path-like tag string. The callback, not the presenter, receives the
 * reply, so results reach the screen asynchronously. The only shared state is the view reference:
 * the constructor sets it and detachView clears it. After detachView, calls that use showProgress
 * throw, and the others hand a null view to their callback.
 */
package com.lanmezo.quanchacha.mvp.presenter;

import android.util.ArrayMap;

import com.lanmezo.quanchacha.bean.user.UpPhotoBean;
import com.lanmezo.quanchacha.http.HttpUtil;
import com.lanmezo.quanchacha.http.HttpUtils;
import com.lanmezo.quanchacha.http.activity.ActivityCallBackIc;
import com.lanmezo.quanchacha.http.activity.ActivityCallBackInfo;
import com.lanmezo.quanchacha.mvp.view.ActivityMvpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no state besides the view and keeps no handle to the calls it enqueues, so nothing in this
 * class can cancel a request once it is queued.
 */
public class ActivityPresenter {
    /**
     * Target of showProgress and the view passed to every callback. Each callback receives this
     * reference when it is constructed, so a later detachView does not reach requests already in
     * flight; their callbacks still hold the view they were given.
     */
    private ActivityMvpView view;

    /**
     * Stores the view as given without checking it. A null view is accepted here and fails only
     * later, at the first method that calls showProgress.
     */
    public ActivityPresenter(ActivityMvpView view) {
        this.view = view;
    }

    /**
     * Clears only the presenter's own reference. From then on, methods that call showProgress
     * throw NullPointerException, and methods that skip it build their callback with a null view.
     * Callbacks created before this call keep their own reference.
     */
    public void detachView() {
        view = null;
    }

    /**
     * Forwards the caller's map unchanged through the HttpUtil client with an ActivityCallBackInfo
     * callback. The presenter adds no fields, so the caller must supply every registration
     * parameter.
     */
    public void register(Map<String, Object> map) {
        // Called before the request is built and enqueued, so the indicator is up for the whole
        // round trip. No method in this class hides it, so dismissing it is left to the callback
        // or the view.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .register(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/register"));
    }

    /**
     * Uses HttpUtils and ActivityCallBackIc instead of HttpUtil and ActivityCallBackInfo. The
     * reply therefore arrives through the second callback type, tagged "appuser/register", not
     * through the path that register uses.
     */
    public void registerqwd(Map<String, Object> map) {
        view.showProgress();
        HttpUtils.getIntence()
                .create()
                .registerqwd(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuser/register"));
    }

    /**
     * Builds the request from two strings: the phone number under "phone" and the type argument
     * under the key "template". The caller must therefore pass the template identifier the server
     * expects as type.
     */
    public void sendSms(String phone, String type) {
        view.showProgress();
        // ArrayMap is Android's compact map for a few entries and behaves as an ordinary Map here.
        // Null arguments are stored as null values, not rejected.
        Map<String, Object> map = new ArrayMap<>();
        map.put("phone", phone);
        map.put("template", type);
        HttpUtil.getIntence()
                .create()
                .sendSms(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/sendSms"));
    }

    public void bindingPhone(Map<String, Object> map) {
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .bindingPhone(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/bindingPhone"));
    }

    /**
     * The phone argument goes out under "accountNo", not "phone". The push token travels in the
     * same request as the credentials, so the server receives it together with the login.
     */
    public void loginByPassword(String phone, String psw, String jpushToken) {
        view.showProgress();
        Map<String, Object> map = new ArrayMap<>();
        map.put("accountNo", phone);
        map.put("password", psw);
        map.put("jpushToken", jpushToken);
        HttpUtil.getIntence()
                .create()
                .loginByPassword(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/loginByPassword"));
    }

    /**
     * Uses the same accountNo key as the password login, with code in place of password. No push
     * token is sent on this path.
     */
    public void loginByCode(String accountNo, String code) {
        view.showProgress();
        Map<String, Object> map = new ArrayMap<>();
        map.put("accountNo", accountNo);
        map.put("code", code);
        HttpUtil.getIntence()
                .create()
                .loginByCode(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/loginByCode"));
    }

    /**
     * Sends no parameters and shows no progress; the service method is called with no arguments
     * from this presenter.
     */
    public void selectUserInfo() {
        HttpUtil.getIntence()
                .create()
                .selectUserInfo()
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/selectUserInfo"));
    }

    /**
     * Chooses the upload directory from type. A type of 1 gives "qwd/userInfo". Any other value,
     * such as 0 or 2, leaves dirname at its initial empty string, and that is still passed to
     * getOssBean.
     */
    public void getOssBean(int type) {
        String dirname = "";
        // Only this exact value is mapped; there is no else branch and no error for unknown types.
        if (type == 1) {
            dirname = "qwd/userInfo";
        }
        HttpUtil.getIntence()
                .create()
                .getOssBean(dirname)
                .enqueue(new ActivityCallBackInfo<>(view, "f/common/fileUpload"));
    }

    /**
     * Forwards the caller's map as the full edit request after showing progress; nothing is merged
     * with the user's current data here.
     */
    public void editUserInfo(Map<String, Object> map) {
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .editUserInfo(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/editUserInfo"));
    }

    /**
     * Puts the SMS code and the new password in one map. The tag names setPasswordBySms, and that
     * string, not the method name, is what the callback receives.
     */
    public void editPassword(String code, String newPassword) {
        view.showProgress();
        Map<String, Object> map = new ArrayMap<>();
        map.put("code", code);
        map.put("newPassword", newPassword);
        HttpUtil.getIntence()
                .create()
                .editPassword(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/setPasswordBySms"));
    }

    /**
     * Unlike the password and code logins, this one does not call showProgress, so the presenter
     * puts up no loading indicator during the WeChat login.
     */
    public void weChatLoginByApp(Map<String, Object> map) {
        HttpUtil.getIntence()
                .create()
                .weChatLoginByApp(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/weixinLoginByApp"));
    }

    /**
     * Saving and editing (below) both forward the caller's map unchanged and differ only in
     * service method and tag, save versus edit.
     */
    public void qwdInvoiceTitleSave(Map<String, Object> map) {
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdInvoiceTitleSave(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdInvoiceTitle/save"));
    }

    public void qwdInvoiceTitleEdit(Map<String, Object> map) {
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdInvoiceTitleEdit(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdInvoiceTitle/edit"));
    }

    /**
     * Paging is fixed, not taken from the caller. Each call asks for page 1 with a page size of
     * 100, so one call returns at most 100 invoice titles and this method cannot request a later
     * page.
     */
    public void qwdInvoiceTitleSearchList() {

        Map<String, Object> map = new HashMap<>();
        // The values are boxed Integers in a HashMap. Here the map is built before showProgress,
        // but the order has no effect because nothing is sent until enqueue.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdInvoiceTitleSearchList(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdInvoiceTitle/searchList"));
    }

    /**
     * Passes the id straight to the service. The tag keeps the literal "{id}" placeholder text, so
     * every deletion reaches the callback with the same tag whatever id was removed.
     */
    public void qwdInvoiceTitleDelete(String id) {
        HttpUtil.getIntence()
                .create()
                .qwdInvoiceTitleDelete(id)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdInvoiceTitle/delete/{id}"));
    }

    /**
     * No parameters and no progress indicator; the whole industry tree is requested in one call.
     */
    public void selectTreeIndustry() {
        HttpUtil.getIntence()
                .create()
                .selectTreeIndustry()
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdIndustry/selectTreeIndustry"));
    }

    /**
     * Sends pid to the commonArea service without showing progress. The tag string is identical to
     * the one selectTreeIndustry uses.
     */
    public void commonArea(String pid) {
        HttpUtil.getIntence()
                .create()
                .commonArea(pid)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdIndustry/selectTreeIndustry"));
    }

    /**
     * Differs from the one-argument overload above only in calling showProgress first. Both send
     * pid the same way and pass the same tag.
     */
    public void commonArea(String pid, boolean isShow) {
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .commonArea(pid)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdIndustry/selectTreeIndustry"));
    }

    /**
     * 保存任务单(话术跟进)
     */
    public void dxbCrowdSourcedSave(Map<String, Object> map) {
        // Forwards the map as given. Whether it describes a new task order is decided by its
        // contents and the endpoint, not by the presenter.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .dxbCrowdSourcedSave(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbCrowdSourced/save"));
    }

    /**
     * 更新电销记录(话术跟进)
     */
    public void dxbCrowdSourcedUpdate(Map<String, Object> map) {
        // Same shape as the save call above, with a different service method and an "update" tag,
        // so the callback can tell the two apart by tag.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .dxbCrowdSourcedUpdate(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbCrowdSourced/update"));
    }

    /**
     * 我的电销记录(话术跟进)
     */
    public void dxbCrowdSourcedList(int page, int size, Map<String, Object> map) {
        // Page and size are separate service arguments next to the filter map, unlike
        // qwdInvoiceTitleSearchList, which puts paging inside the map. Neither value is
        // range-checked here.
        HttpUtil.getIntence()
                .create()
                .dxbCrowdSourcedList(page, size, map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbCrowdSourced/list"));
    }

    /**
     * 电销记录详情
     */
    public void dxbCrowdSourcedLDetail(String id) {
        // Both this lookup and dxbCrowdSourced below take a single id. Their tags differ
        // ("detail/{id}" versus "{id}"), and that difference is all the callback has to tell which
        // one replied.
        HttpUtil.getIntence()
                .create()
                .dxbCrowdSourcedLDetail(id)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbCrowdSourced/detail/{id}"));
    }

    /**
     * 工单详情
     */
    public void dxbCrowdSourced(String id) {
        HttpUtil.getIntence()
                .create()
                .dxbCrowdSourced(id)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbCrowdSourced/{id}"));
    }

    /**
     * 话术跟进任务单搜索列表 (话术跟进)
     */
    public void dxbTaskSearchList(int page, int size) {
        // Paging values go through unchanged; the presenter does not check that page or size is
        // positive and shows no progress.
        HttpUtil.getIntence()
                .create()
                .dxbTaskSearchList(page, size)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbTask/searchList"));
    }

    /**
     * 话术跟进任务单查看详情(话术跟进)
     */
    public void dxbTaskFormSearchDetail(String id) {
        // Shows progress before fetching one task form by id; the tag again carries the
        // placeholder, not the id.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .dxbTaskFormSearchDetail(id)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbTaskForm/searchDetail/{id}"));
    }

    /**
     * 话术跟进任务单修改(话术跟进)
     */
    public void dxbTaskFormEdit(Map<String, Object> map) {
        // Forwards the edited form map after showing progress; the presenter does not validate any
        // field.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .dxbTaskFormEdit(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/dxbTaskForm/edit"));
    }

    /**
     * 服务消息查询新消息条数
     */
    public void serviceMessageNoticeList(int pageNum, int pageSize) {
        // The method takes page arguments, but its tag ends in selectCount. Code that matches
        // replies by tag must use "f/data/serviceMessage/selectCount".
        HttpUtil.getIntence()
                .create()
                .serviceMessageNoticeList(pageNum, pageSize)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/serviceMessage/selectCount"));
    }

    /**
     * 服务消息详情
     */
    public void serviceMessageDetail(String id, String msgId) {
        // Both ids are passed as separate service arguments; the tag contains neither.
        HttpUtil.getIntence()
                .create()
                .serviceMessageDetail(id, msgId)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/serviceMessage/detail"));
    }

    /**
     * 删除服务消息
     */
    public void serviceMessageDelete(String id) {
        // The tag keeps "{id}" literally, so successive deletions of different messages share one
        // tag.
        HttpUtil.getIntence()
                .create()
                .serviceMessageDelete(id)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/serviceMessage/delete/{id}"));
    }

    /**
     * Wraps the image list in a one-entry HashMap under "img". A null list is stored as a null
     * value, not rejected, and no progress is shown while the card is analysed.
     */
    public void qwdCollectCardAnalyticCard(List<UpPhotoBean> img) {
        Map<String, Object> map = new HashMap<>();
        map.put("img", img);
        HttpUtil.getIntence()
                .create()
                .qwdCollectCardAnalyticCard(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdCollectCard/analyticCard"));
    }

    /**
     * 保存名片
     */
    public void saveCard(Map<String, Object> map) {
        // Shows progress, then forwards the card map unchanged.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .saveCard(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdCollectCard/saveCard"));
    }

    /**
     * 新增纠错
     */
    public void qwdInfoCorrect(Map<String, Object> map) {
        // Shows progress, then forwards the correction map unchanged.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdInfoCorrect(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdInfoCorrect"));
    }

    /**
     * 获取会员价格(1:季；2:半年；3:年)
     */
    public void qwdVipParamSelectList(int type) {
        // The type goes straight to the service; values outside the three documented ones are not
        // rejected here.
        HttpUtil.getIntence()
                .create()
                .qwdVipParamSelectList(type)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdVipParam/selectList/{type}"));
    }

    /**
     * 阿里支付
     */
    public void aliPay(Map<String, Object> map) {
        // The payment calls show no progress and forward the caller's map unchanged. The callback,
        // not this method, receives the payment parameters the server returns.
        HttpUtil.getIntence()
                .create()
                .aliPay(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/aliPay/appPay"));
    }

    /**
     * 微信支付
     */
    public void wxPay(Map<String, Object> map) {
        HttpUtil.getIntence()
                .create()
                .wxPay(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/wxPay/appPay"));
    }

    /**
     * 获取用户信息(用户电话）
     */
    public void searchUserInfo(String phone) {
        // Wraps the single phone argument in a HashMap under "phone". A null phone is sent as a
        // null value.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        HttpUtil.getIntence()
                .create()
                .searchUserInfo(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdApiUser/searchUserInfo"));
    }

    /**
     * 获取子账号
     */
    public void qwdAccountManageSearchList() {
        // Sends no parameters, so the list returned depends only on what the client layer attaches
        // to the request.
        HttpUtil.getIntence()
                .create()
                .qwdAccountManageSearchList()
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdAccountManage/searchList"));
    }

    /**
     * 子账号新增修改
     */
    public void qwdAccountManageSave(String subAccountPhone, String subAccountName) {
        // Progress is shown before the map is built. Both fields are always put in the map, as
        // null values if the arguments are null, since HashMap accepts nulls.
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("subAccountPhone", subAccountPhone);
        map.put("subAccountName", subAccountName);
        HttpUtil.getIntence()
                .create()
                .qwdAccountManageSave(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdAccountManage/save"));
    }

    /**
     * 子账号删除
     */
    public void qwdAccountManageDelete(int accountId) {
        // The int id is passed as a service argument; the tag keeps the "{accountId}" placeholder
        // text.
        HttpUtil.getIntence()
                .create()
                .qwdAccountManageDelete(accountId)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdAccountManage/delete/{accountId}"));
    }

    /**
     * 浏览记录添加
     */
    public void qwdNewsCountAdd(Object dataId, int type) {
        // dataId is declared as Object so that either a numeric or a string id can be passed; it
        // goes to the service untouched, along with type.
        HttpUtil.getIntence()
                .create()
                .qwdNewsCountAdd(dataId, type)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdNewsCount/add/{dataId}/{type}"));
    }

    /**
     * 浏览记录搜索
     */
    public void qwdNewsCountSearch(Map<String, Object> map) {
        // Forwards the search map unchanged, with no progress indicator.
        HttpUtil.getIntence()
                .create()
                .qwdNewsCountSearch(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdNewsCount/search"));
    }

    /**
     * 评论添加
     */
    public void qwdCommentAdd(Map<String, Object> map) {
        // Posting a comment shows no progress, unlike the subscribe and follow calls below.
        HttpUtil.getIntence()
                .create()
                .qwdCommentAdd(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdComment/add"));
    }

    /**
     * 获取动态页评论
     */
    public void qwdCommentSearch(Object dataId, int pageNum, int pageSize) {
        // Takes the same Object id as qwdNewsCountAdd, plus page number and size as separate
        // service arguments.
        HttpUtil.getIntence()
                .create()
                .qwdCommentSearch(dataId, pageNum, pageSize)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdComment/search/{dataId}"));
    }

    /**
     * 订阅新闻
     */
    public void qwdCollectNewsSaveNews(Map<String, Object> map) {
        // The four subscribe and unsubscribe calls that follow all show progress and forward the
        // caller's map unchanged; only the service method and tag differ.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdCollectNewsSaveNews(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdCollectNews/saveNews"));
    }

    /**
     * 订阅快讯
     */
    public void saveFlash(Map<String, Object> map) {
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .saveFlash(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdCollectFlash/saveFlash"));
    }

    /**
     * 取消订阅新闻
     */
    public void qwdCommentNewsDeleteNews(Map<String, Object> map) {
        // The method name says Comment, but it calls qwdCommentNewsDeleteNews with the deleteNews
        // tag under qwdCollectNews; callers should match replies on that tag.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdCommentNewsDeleteNews(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdCollectNews/deleteNews"));
    }

    /**
     * 取消订阅快讯
     */
    public void qwdCollectFlashDeleteFlash(Map<String, Object> map) {
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdCollectFlashDeleteFlash(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdCollectFlash/deleteFlash"));
    }

    /**
     * 查找企业自选
     */
    public void qwdFollowSearchFollow(Map<String, Object> map) {
        // Looking up followed companies forwards the map without showing progress.
        HttpUtil.getIntence()
                .create()
                .qwdFollowSearchFollow(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdFollow/searchFollow"));
    }

    /**
     * 添加企业自选
     */
    public void qwdFollowSaveFollow(Map<String, Object> map) {
        // Shows progress, then forwards the map unchanged.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdFollowSaveFollow(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdFollow/saveFollow"));
    }

    /**
     * 删除添加企业自选
     */
    public void qwdFollowDeleteFollow(List<Long> idList) {
        // Sends the ids as one string produced by List.toString. For the usual list classes, such
        // as ArrayList, a list holding 3 and 7 becomes "[3, 7]", brackets and spaces included. A
        // null list throws NullPointerException before any request is made.
        view.showProgress();
        HttpUtil.getIntence()
                .create()
                .qwdFollowDeleteFollow(idList.toString())
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdFollow/deleteFollow"));
    }

    /**
     * 删除添加企业自选（不显示progress）
     */
    public void qwdFollowDeleteFollows(List<Long> idList) {
        // Uses the same service method, the same toString encoding and the same tag as
        // qwdFollowDeleteFollow, so the callback cannot tell which of the two started a request.
        HttpUtil.getIntence()
                .create()
                .qwdFollowDeleteFollow(idList.toString())
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdFollow/deleteFollow"));
    }

    /**
     * 深度赋能
     */
    public void qwdNewsCountFlag(Object id, int type) {
        // The tag names the path parameter dataId while this method calls its argument id; only
        // the tag string reaches the callback.
        HttpUtil.getIntence()
                .create()
                .qwdNewsCountFlag(id, type)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdNewsCount/flag/{dataId}"));
    }

    /**
     * 点赞
     */
    public void qwdNewsCountFabulous(Object id, int type) {
        // Adds a fixed third argument of 0 that callers cannot change; id and type pass through as
        // given.
        HttpUtil.getIntence()
                .create()
                .qwdNewsCountFabulous(id, type, 0)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdNewsCount/fabulous/{dataId}"));
    }

    /**
     * 点赞(测试)
     */
    public void qwdFabulousUser(Map<String, Object> map) {
        // Like and unlike below forward the caller's map unchanged, without progress, and differ
        // only in service method and tag.
        HttpUtil.getIntence()
                .create()
                .qwdFabulousUser(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdFabulousUser"));
    }

    /**
     * 取消点赞
     */
    public void qwdFabulousUserDel(Map<String, Object> map) {
        HttpUtil.getIntence()
                .create()
                .qwdFabulousUserDel(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdFabulousUser/delete"));
    }

    /**
     * 保存下单
     */
    public void saveOrder(Map<String, Object> map) {
        // Forwards the order map unchanged; no progress is shown while the order is saved.
        HttpUtil.getIntence()
                .create()
                .saveOrder(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdOrder/saveOrder"));
    }

    /**
     * 下载证明
     */
    public void downloadReport(String orderNo) {
        // The order number is a service argument; the tag keeps the literal "{orderNo}".
        HttpUtil.getIntence()
                .create()
                .downloadReport(orderNo)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdOrder/download/report/{orderNo}"));
    }

    /**
     * 验证激活码是否可用
     */
    public void checkRedeem(Map<String, Object> map) {
        // Forwards the map unchanged; the check result comes back through the callback.
        HttpUtil.getIntence()
                .create()
                .checkRedeem(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdRedeemUseRecord/checkRedeem"));
    }

    /**
     * 发送邮箱证明
     */
    public void sendEmailReport(Map<String, Object> map) {
        HttpUtil.getIntence()
                .create()
                .sendEmailReport(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdOrder/send/email"));
    }

    /**
     * 专属销售信息回显
     */
    public void qwdStaticResource(String type) {
        // Passes the type string straight to the service under the detail tag.
        HttpUtil.getIntence()
                .create()
                .qwdStaticResource(type)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdStaticResource/detail"));
    }

    /**
     * 查询测试
     */
    public void searchScanRecordList(int type, int pageNum, int pageSize) {
        // Builds the whole query here. Type and paging come from the caller, and flag is always 0.
        Map<String, Object> map = new ArrayMap<>();
        map.put("type", type);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The 0 is fixed, so no caller of this method can request a different flag value.
        map.put("flag", 0);
        HttpUtil.getIntence()
                .create()
                .searchScanRecordList(map)
                .enqueue(new ActivityCallBackInfo<>(view, "f/data/qwdScanRecord/searchScanRecordList"));
    }

    /**
     * 海关信用
     */
    public void getCompanyCustomsBusinessCreditDetail(Map<String, Object> map) {
        // From here on, every method uses HttpUtils with ActivityCallBackIc. Their tags carry no
        // "f/" prefix. Most of them forward the caller's map unchanged, and a few build a small
        // map from typed arguments.
        HttpUtils.getIntence()
                .create()
                .getCompanyCustomsBusinessCreditDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "home-manage/GetCompanyCustomsBusinessCreditDetail"));
    }

    /**
     * 失信结案详情
     */
    public void getEndCaseDetail(Map<String, Object> map) {
        // The law-risk detail and list calls that follow all forward the caller's map unchanged
        // and show no progress; only the service method and tag differ.
        HttpUtils.getIntence()
                .create()
                .getEndCaseDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "lawrisk/GetEndCaseDetail"));
    }

    /**
     * 法院公告
     */
    public void getCourtAnnouncementDetail(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getCourtAnnouncementDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "lawrisk/GetCourtAnnouncementDetail"));
    }

    /**
     * 开庭公告
     */
    public void getCourtNoticesDetail(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getCourtNoticesDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "lawrisk/GetCourtNoticesDetail"));
    }

    /**
     * 司法拍卖
     */
    public void getJudicialSaleList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getJudicialSaleList(map)
                .enqueue(new ActivityCallBackIc<>(view, "lawrisk/GetJudicialSaleList"));
    }

    /**
     * 司法拍卖
     */
    public void getJudicialSaleDetail(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getJudicialSaleDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "lawrisk/GetJudicialSaleDetail"));
    }

    /**
     * 关键人员
     */
    public void getCompanystaff(long company_id) {
        // The long argument is autoboxed to a Long under the key "company_id", the same key the
        // other single-company lookups below use.
        Map<String, Object> map = new ArrayMap<>();
        map.put("company_id", company_id);
        HttpUtils.getIntence()
                .create()
                .getCompanystaff(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getCompanystaff"));
    }

    /**
     * 变更信息
     */
    public void getChangeInfo(Map<String, Object> map) {
        // Forwards the caller's map, so paging or filters for change records must already be in
        // it.
        HttpUtils.getIntence()
                .create()
                .getChangeInfo(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getchangeinfo"));
    }

    /**
     * 资质证书
     */
    public void getECIBigNodePagingInfo(long company_id) {
        // Builds a one-entry map from the company id, the same way as getCompanystaff.
        Map<String, Object> map = new ArrayMap<>();
        map.put("company_id", company_id);
        HttpUtils.getIntence()
                .create()
                .getECIBigNodePagingInfo(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getECIBigNodePagingInfo"));
    }

    /**
     * 年报
     */
    public void getAnnualReportlist(long company_id) {
        // Builds a one-entry map from the company id; the report id returned can then be passed to
        // getAnnualReportdetail.
        Map<String, Object> map = new ArrayMap<>();
        map.put("company_id", company_id);
        HttpUtils.getIntence()
                .create()
                .getAnnualReportlist(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getAnnualReportlist"));
    }

    /**
     * 年报详情
     */
    public void getAnnualReportdetail(long id) {
        // The key here is "id", not "company_id", because it identifies a single report.
        Map<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getAnnualReportdetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getAnnualReportdetail"));
    }

    /**
     * 招聘
     */
    public void getJobList(int company_id) {
        // Takes an int, unlike the long used by the other company lookups, so the value is boxed
        // to an Integer under the same "company_id" key.
        Map<String, Object> map = new ArrayMap<>();
        map.put("company_id", company_id);
        HttpUtils.getIntence()
                .create()
                .getJobList(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getJoblist"));
    }

    /**
     * 招聘详情
     */
    public void getJobDetail(int job_id) {
        // The job id is an int boxed into a one-entry map under "job_id".
        Map<String, Object> map = new ArrayMap<>();
        map.put("job_id", job_id);
        HttpUtils.getIntence()
                .create()
                .getJobDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getJobdetail"));
    }


    /**
     * 详情
     */
    public void getEntDetail(long company_id) {
        // Unlike the other lookups here that build a map from a single company_id
        // (getCompanystaff, getECIBigNodePagingInfo, getAnnualReportlist), this one shows progress
        // first.
        view.showProgress();
        Map<String, Object> map = new ArrayMap<>();
        map.put("company_id", company_id);
        HttpUtils.getIntence()
                .create()
                .getEntDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getEntDetail"));
    }

    /**
     * 数据搜索
     */
    public void advancedSearch(Map<String, Object> map) {
        // Forwards the full search map unchanged, with no progress indicator.
        HttpUtils.getIntence()
                .create()
                .advancedSearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/advancedSearch"));
    }

    /**
     * 新增企业搜索
     */
    public void searchNewCompany(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .searchNewCompany(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/NewCompanys"));
    }

    /**
     * 持股列表
     */
    public void getHoldingCompany(long investor_id) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("investor_id", investor_id);
        map.put("Investor_type", 2);
        HttpUtils.getIntence()
                .create()
                .getHoldingCompany(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetComControlHolder"));
    }

    /**
     * 间接持股
     */
    public void getIndirectInvestment(Map<String, Object> map) {
        // The holding-path, legal-person, shareholder, beneficiary, controller and company-info
        // calls from here on show progress before forwarding the caller's map unchanged.
        view.showProgress();
        HttpUtils.getIntence()
                .create()
                .getIndirectInvestment(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/Get2HoldPath"));
    }

    /**
     * 历史法定代表人
     */
    public void getHistoryLegalPerson(Map<String, Object> map) {
        view.showProgress();
        HttpUtils.getIntence()
                .create()
                .getHistoryLegalPerson(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getHistoryLegalPerson"));
    }

    /**
     * 企业简介
     */
    public void getCompanyDescription(Map<String, Object> map) {
        // The company description call forwards its map without showing progress.
        HttpUtils.getIntence()
                .create()
                .getCompanyDescription(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetCompanyDetail"));
    }

    /**
     * 股东信息
     */
    public void getShareholderList(Map<String, Object> map) {
        view.showProgress();
        HttpUtils.getIntence()
                .create()
                .getShareholderList(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetShareholderList"));
    }

    /**
     * 受益股权
     */
    public void getBenefitHolder(Map<String, Object> map) {
        view.showProgress();
        HttpUtils.getIntence()
                .create()
                .getBenefitHolder(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetBenefitHolder"));
    }

    /**
     * 实际控制人
     */
    public void getRealControlHolder(Map<String, Object> map) {
        view.showProgress();
        HttpUtils.getIntence()
                .create()
                .getRealControlHolder(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetRealControlHolder"));
    }

    /**
     * 企业信息
     */
    public void getCompanyInfo(Map<String, Object> map) {
        view.showProgress();
        HttpUtils.getIntence()
                .create()
                .getCompanyInfo(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetCompanyInfo"));
    }

    /**
     * 附近企业
     */
    public void getSearchNearCompany(Map<String, Object> map) {
        // The nearby-company list and map calls forward the same kind of map to different services
        // and tags, without progress.
        HttpUtils.getIntence()
                .create()
                .getSearchNearCompany(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/NearCompany"));
    }

    /**
     * 附近企业地图
     */
    public void getSearchNearMapCompany(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getSearchNearMapCompany(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/NearMapCompany"));
    }

    /**
     * 法院搜索
     */
    public void getCourtAnnouncementSearch(Map<String, Object> map) {
        // The search calls that follow forward the caller's map unchanged; keywords and paging
        // must already be in it.
        HttpUtils.getIntence()
                .create()
                .getCourtAnnouncementSearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/CourtAnnouncementSearch"));
    }

    /**
     * 海关信用
     */
    public void getCustomsCreditSearch(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getCustomsCreditSearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/CustomsCreditSearch"));
    }

    /**
     * 司法拍卖搜索
     */
    public void getJudicialSaleSearch(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getJudicialSaleSearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/JudicialSaleSearch"));
    }

    /**
     * 开庭公告搜索
     */
    public void getCourtNoticesSearch(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getCourtNoticesSearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/CourtNoticesSearch"));
    }

    /**
     * 版权
     */
    public void getCopyrightSearch(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getCopyrightSearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/CopyrightSearch"));
    }

    /**
     * 版权-1
     */
    public void getCopyRightWorkDetail(Object id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getCopyRightWorkDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "ip/getCopyRightWorkDetail"));
    }

    /**
     * 版权-2
     */
    public void getCopyrightDetail(Object id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getCopyrightDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "ip/getCopyrightDetail"));
    }

    /**
     * 失信搜索
     */
    public void getEndCaseSearch(Map<String, Object> map) {
        // Forwards the search map unchanged, with no progress indicator.
        HttpUtils.getIntence()
                .create()
                .getEndCaseSearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/EndCaseSearch"));
    }

    /**
     * 企业搜索
     */
    public void searchCompanySearch(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .searchCompanySearch(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/CompanySearch"));
    }

    /**
     * 简单发票价格
     */
    public void getInvoiceDetail(Map<String, Object> map) {
        // Forwards the map unchanged; the price arrives only through the callback.
        HttpUtils.getIntence()
                .create()
                .getInvoiceDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetInvoiceDetail"));
    }

    /**
     * Overloaded with the String version below. Java picks the overload from the static type of
     * the argument, so 12 and "12" reach the same key as an Integer and a String respectively.
     */
    public void getHomepageRecommendDetails(int id) {
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getHomepageRecommendDetails(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetRecommendDetail"));
    }
    /**
     * Same request as the int overload, including showProgress; only the boxed type of the "id"
     * value differs.
     */
    public void getHomepageRecommendDetails(String id) {
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getHomepageRecommendDetails(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetRecommendDetail"));
    }

    /**
     * Forwards the video list map unchanged, without progress.
     */
    public void getRecommendVideoList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getRecommendVideoList(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetRecommendVideoList"));
    }

    /**
     * Shows progress before the sale detail request. The business news detail below builds the
     * same one-entry map but shows none.
     */
    public void getHomepageSaleDetail(int id) {
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getHomepageSaleDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetSaleDetail"));
    }

    /**
     * Same one-entry "id" map as the sale and trending details, without a progress indicator.
     */
    public void getHomepageBusinessNewsDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getHomepageBusinessNewsDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetBusinessNewsDetail"));
    }

    /**
     * Shows progress, then sends the id as an Integer under "id".
     */
    public void getHomepageTrendingDetail(int id) {
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getIntence()
                .create()
                .getHomepageTrendingDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetTrendingDetail"));
    }

    /**
     * The homepage relation lists and the person calls from here on forward the caller's map
     * unchanged, without progress.
     */
    public void getRelationCompanyList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getRelationCompanyList(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetRelationCompanyList"));
    }

    public void getRelationBusinessNewsList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getRelationBusinessNewsList(map)
                .enqueue(new ActivityCallBackIc<>(view, "homepage/GetRelationBusinessNewsList"));
    }

    public void getHumanBase(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getHumanBase(map)
                .enqueue(new ActivityCallBackIc<>(view, "human/GetHumanBase"));
    }

    public void getHumanEducationList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getHumanEducationList(map)
                .enqueue(new ActivityCallBackIc<>(view, "human/GetHumanEducationList"));
    }

    public void getHumanWorksList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getHumanWorksList(map)
                .enqueue(new ActivityCallBackIc<>(view, "human/GetHumanWorksList"));
    }

    public void getHumanRelationCompanyCount(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getHumanRelationCompanyCount(map)
                .enqueue(new ActivityCallBackIc<>(view, "human/GetHumanRelationCompanyCount"));
    }

    public void getRelationHumanList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getRelationHumanList(map)
                .enqueue(new ActivityCallBackIc<>(view, "human/GetRelationHumanList"));
    }

    public void getHumanRankingList(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getHumanRankingList(map)
                .enqueue(new ActivityCallBackIc<>(view, "human/GetHumanRankingList"));
    }

    // 电销宝
    public void getHighSearchPhone(Map<String, Object> map) {
        // Forwards the phone search map unchanged.
        HttpUtils.getIntence()
                .create()
                .getHighSearchPhone(map)
                .enqueue(new ActivityCallBackIc<>(view, "sales/HighSearchPhone"));
    }

    //热点话题
    public void getHotTopicList(Map<String, Object> map) {
        // Forwards the topic list map unchanged.
        HttpUtils.getIntence()
                .create()
                .getHotTopicList(map)
                .enqueue(new ActivityCallBackIc<>(view, "boss/GetHotTopicList"));
    }

    /**
     * 动态资讯  发现
     */
    public void getNewsList(Map<String, Object> map) {
        // The news list and news detail calls forward their maps unchanged and differ only in
        // service method and tag.
        HttpUtils.getIntence()
                .create()
                .getNewsList(map)
                .enqueue(new ActivityCallBackIc<>(view, "home_find/GetNewsList"));
    }

    /**
     * 动态资讯  详情   发现
     */
    public void getNewsDetail(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getNewsDetail(map)
                .enqueue(new ActivityCallBackIc<>(view, "home_find/GetNewsDetail"));
    }

    /**
     * 企业详情  大数据  首页
     */
    public void getCompanyDynamicsStatistics(Map<String, Object> map) {
        // Forwards the statistics map unchanged, without progress.
        HttpUtils.getIntence()
                .create()
                .getCompanyDynamicsStatistics(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetCompanyDynamicsStatistics"));
    }

    /**
     * 历史数据用
     */
    public void getHistoryCompanyIc(long company_id, String type) {
        // Both values go into one map, company_id as a Long and type as a String. Neither value is
        // checked here.
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("type", type);
        HttpUtils.getIntence()
                .create()
                .getHistoryCompanyIc(map)
                .enqueue(new ActivityCallBackIc<>(view, "history_company/get_history_company_ic"));
    }

    /**
     * 获取人员ID
     */
    public void getHumanPid(long company_id, String human_name) {
        // Shows progress, then sends the company id and the person's name. The id returned can
        // feed the person calls above that take a map.
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("human_name", human_name);
        HttpUtils.getIntence()
                .create()
                .getHumanPid(map)
                .enqueue(new ActivityCallBackIc<>(view, "human/GetHumanPid"));
    }

    /**
     * AI标签获取
     */
    public void getSearchLabel(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getSearchLabel(map)
                .enqueue(new ActivityCallBackIc<>(view, "/search/customerSearch"));
    }

    /**
     * 数据导出
     */
    public void getDataExport(Map<String, Object> map) {
        // The export calls that follow forward the caller's map unchanged, each to its own service
        // and tag, without a progress indicator.
        HttpUtils.getIntence()
                .create()
                .getDataExport(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/exportAdvancedSearch"));
    }

    /**
     * 客户数据导出
     */
    public void getLabelDataExport(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getLabelDataExport(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/AutoCustomerExport"));
    }

    /**
     * 园区、市场等导出
     */
    public void getFabricExport(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getFabricExport(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/IndustrialchainExport"));
    }

    /**
     * 新增企业数据导出
     */
    public void getNewCompanDataExport(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getNewCompanDataExport(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/NewCompanysExport"));
    }

    /**
     * 重新导出
     */
    public void getDownExport(Map<String, Object> map) {
        // Asks for an export to be run again, using whatever identifiers the caller put in the
        // map.
        HttpUtils.getIntence()
                .create()
                .getDownExport(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/ReExport"));
    }

    /**
     * 列表
     */
    public void getAutomatCompany(Map<String, Object> map) {
        // The automatic customer list and its phone variant below take the same kind of map and
        // differ only in service method and tag.
        HttpUtils.getIntence()
                .create()
                .getAutomatCompany(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/AutoCustomer"));
    }

    public void getPhoneAutomatCompany(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getPhoneAutomatCompany(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/AutoCustomerPhone"));
    }

    /**
     * 市场行情
     */
    public void getLabelMarket(Map<String, Object> map) {
        // Forwards the market map unchanged.
        HttpUtils.getIntence()
                .create()
                .getLabelMarket(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/CustomerMarketList"));
    }

    /**
     * 综合搜索
     */
    public void getFabriv(Map<String, Object> map) {
        // The three industrial-chain calls that follow each forward their map to a separate
        // service and tag, without progress.
        HttpUtils.getIntence()
                .create()
                .getFabriv(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/IndustrialchainList"));
    }

    /**
     * 综合搜索的标签
     */
    public void getFabrivDeil(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getFabrivDeil(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/IndustrialchainDetail"));
    }

    /**
     * 综合搜索科技园长数据
     */
    public void getFabirDeillist(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getFabirDeillist(map)
                .enqueue(new ActivityCallBackIc<>(view, "search/IndustrialchainSearch"));
    }

    /**
     * 版本更新
     */
    public void getAppUpdate() {
        // Sends no parameters, so every call requests the same update check.
        HttpUtils.getIntence()
                .create()
                .getAppUpdate()
                .enqueue(new ActivityCallBackIc<>(view, "appuser/AppUpdate"));
    }

    /**
     * 用户标签
     */
    public void getuserlabel(Map<String, Object> map) {
        // Forwards the label map unchanged.
        HttpUtils.getIntence()
                .create()
                .getuserlabel(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/UserLabel"));
    }

    /**
     * 接收客户
     */
    public void getReceive(Map<String, Object> map) {
        // Forwards the customer management map unchanged.
        HttpUtils.getIntence()
                .create()
                .getReceive(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/CustomerManagement"));
    }


    /**
     * 标签
     */
    public void getdiaglabel() {
        // No parameters and no progress; the label list is requested as a whole.
        HttpUtils.getIntence()
                .create()
                .getdiaglabel()
                .enqueue(new ActivityCallBackIc<>(view, "search/label"));
    }

    /**
     * 客户包设置
     */
    public void getCustPacketDeil(Map<String, Object> map) {
        // Forwards the packet settings map unchanged.
        HttpUtils.getIntence()
                .create()
                .getCustPacketDeil(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/CustomerPacketDetail"));
    }


    /**
     * 竞争品牌
     */
    public void getCompetitive(Map<String, Object> map) {
        // Forwards the competing brand map unchanged.
        HttpUtils.getIntence()
                .create()
                .getCompetitive(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/getCompetinggoodslist"));
    }

    /**
     * 我的下载
     */
    public void getMyDownLoad(Map<String, Object> map) {
        // Forwards the download record map unchanged; re-exporting a listed item goes through
        // getDownExport.
        HttpUtils.getIntence()
                .create()
                .getMyDownLoad(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/UserExportRecord"));
    }

    /**
     * 纳税信用
     */
    public void getCreditRating(Map<String, Object> map) {
        // The two tax calls forward their maps to separate services and tags, without progress.
        HttpUtils.getIntence()
                .create()
                .getCreditRating(map)
                .enqueue(new ActivityCallBackIc<>(view, "home-manage/getTaxesList"));
    }

    /**
     * 一般纳税
     */
    public void getGeneralt(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getGeneralt(map)
                .enqueue(new ActivityCallBackIc<>(view, "home-manage/GetGeneralTaxpayerDetail"));
    }

    /*
     * 扫码登录
     * */
    public void getWebLogin(Map<String, Object> map) {
        // Forwards the scan-login map, which must already hold whatever the scanned code carries.
        HttpUtils.getIntence()
                .create()
                .getWebLogin(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuser/LoginWebCode"));
    }

    /**
     * 电话
     */
    public void getcompanyphone(Map<String, Object> map) {
        // Forwards the contact lookup map unchanged.
        HttpUtils.getIntence()
                .create()
                .getcompanyphone(map)
                .enqueue(new ActivityCallBackIc<>(view, "base/GetCompanyConact"));
    }

    /**
     * 浏览
     */
    public void getBrowselist(Map<String, Object> map) {
        // Forwards the browse record map unchanged.
        HttpUtils.getIntence()
                .create()
                .getBrowselist(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/Visited"));
    }

    /**
     * 销售员管理情况
     */
    public void getFocus(Map<String, Object> map) {
        // The focus query, add and delete calls that follow forward their maps unchanged and show
        // no progress.
        HttpUtils.getIntence()
                .create()
                .getFocus(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/SelectFocus"));
    }

    /**
     * 销售员参与查询
     */
    public void getFocusQue(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getFocusQue(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/SearchFocus"));
    }

    /**
     * 销售员参与新增
     */
    public void getFocusAdd(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getFocusAdd(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/FocusOnEd"));
    }

    /**
     * 销售员参与删除
     */
    public void getFocusDel(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getFocusDel(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/DeleteFocus "));
    }

    /**
     * 管理员处理接收客户
     */
    public void getReceAdd(Map<String, Object> map) {
        // The receive, delete and re-issue calls for received customers each forward the caller's
        // map to their own service and tag.
        HttpUtils.getIntence()
                .create()
                .getReceAdd(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/DealReceive"));
    }

    /**
     * 管理员删除接收客户
     */
    public void getReceDel(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getReceDel(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/DeleteReceive"));
    }

    /**
     * 管理员重新下发接收客户
     */
    public void getRece(Map<String, Object> map) {
        HttpUtils.getIntence()
                .create()
                .getRece(map)
                .enqueue(new ActivityCallBackIc<>(view, "appuserinfo/Received"));
    }

    /**
     * 会员商户号
     */
    public void getBusinsscode(Map<String, Object> map) {
        // Forwards the map unchanged. The tag starts with a capital "Pay/", and any code that
        // matches on it must use that exact case.
        HttpUtils.getIntence()
                .create()
                .getBusinsscode(map)
                .enqueue(new ActivityCallBackIc<>(view, "Pay/BusinessCode"));
    }

}
