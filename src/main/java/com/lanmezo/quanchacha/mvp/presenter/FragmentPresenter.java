/*
 * Turns fragment actions into remote requests and routes each reply back to one shared
 * FragmentMvpView. Each method builds a parameter map or forwards the caller's, gets a service
 * from one of three clients, and enqueues the call with a callback that holds the view and a
 * path-like label. HttpUtil requests use FragmentCallBackInfo, HttpUtils requests use
 * FragmentCallBackIc, and the single HttpMackUtil request uses FragmentCallBackMack. The view
 * field is the only state: the constructor sets it and detachView clears it, so requests belong
 * between those two calls. Requests that change data or export usually call showProgress before
 * they are queued.
 */
package com.lanmezo.quanchacha.mvp.presenter;

import android.util.ArrayMap;

import com.lanmezo.quanchacha.http.HttpMackUtil;
import com.lanmezo.quanchacha.http.HttpUtil;
import com.lanmezo.quanchacha.http.HttpUtils;
import com.lanmezo.quanchacha.http.fragment.FragmentCallBackIc;
import com.lanmezo.quanchacha.http.fragment.FragmentCallBackInfo;
import com.lanmezo.quanchacha.http.fragment.FragmentCallBackMack;
import com.lanmezo.quanchacha.mvp.view.FragmentMvpView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentPresenter {
    /**
     * The only state in the presenter. Each callback gets the value this field holds when it is
     * created. Clearing the field later does not reach callbacks that already exist, because the
     * reference is passed by value.
     */
    private FragmentMvpView view;

    /**
     * Pass a non-null view. Methods that call view.showProgress() dereference the field directly
     * and would throw a NullPointerException on null.
     */
    public FragmentPresenter(FragmentMvpView view) {
        this.view = view;
    }

    /**
     * This only clears the field. Requests already enqueued keep the reference their callback was
     * given. After this, any method that calls view.showProgress() throws a NullPointerException,
     * and the other methods give their new callback a null view.
     */
    public void detachView() {
        //解除对View的引用，避免内存泄漏
        this.view = null;
    }

    /**
     * 查询用户信息
     */
    public void selectUserInfo(){
        // Takes no parameters. Every method shares the same view but passes a different label, so
        // the label is the only per-request value the callback receives besides the view.
        HttpUtil.getIntence().create().selectUserInfo()
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdApiUser/selectUserInfo"));
    }

    /**
     * 猜你想搜
     */
    public void hotSearchList(int type,int pageSize){
        // ArrayMap keeps small maps compact. The ints are boxed to Integer, so hotSearchList(1,
        // 10) sends {type=1, pageSize=10}. The presenter checks neither range nor meaning.
        Map<String, Object> map = new ArrayMap<>();
        map.put("type",type);
        map.put("pageSize",pageSize);
        HttpUtil.getIntence().create().hotSearchList(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdHotSearch/hotSearchList"));
    }

    /**
     * 最近搜索
     */
    public void searchScanRecordList(int type,int pageNum,int pageSize,int flag){
        // Four boxed ints. For example, (2, 1, 20, 0) becomes type=2, pageNum=1, pageSize=20,
        // flag=0. Zero or negative pages are passed through unchanged.
        Map<String, Object> map = new ArrayMap<>();
        map.put("type",type);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("flag",flag);
        HttpUtil.getIntence().create().searchScanRecordList(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdScanRecord/searchScanRecordList"));
    }

    /**
     * 添加任务
     */
    public void dxbTaskSave(Map<String, Object> map){
        // The caller's map is handed on as it is, without being copied or checked. Its keys,
        // values and any later changes to it stay the caller's responsibility.
        HttpUtil.getIntence().create().dxbTaskSave(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/dxbTask/save"));
    }

    /**
     * 我的-我要获取-我的任务-任务列表
     */
    public void dxbTaskSearchList(int page,int size){
        // page and size go to the service method as separate arguments, not in a map, so no keys
        // are chosen here.
        HttpUtil.getIntence().create().dxbTaskSearchList(page,size)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/dxbTask/searchList"));
    }

    /**
     * 我的-我要获取-我的任务-任务列表-任务详情
     */
    public void dxbTaskFormList(String taskId,int page,int size,int finishFlag){
        // The label keeps the literal {taskId} template. The real taskId goes only to the service
        // method, so the callback sees the same label for every task, whatever finishFlag is.
        HttpUtil.getIntence().create().dxbTaskFormList(taskId,page,size,finishFlag)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/dxbTaskForm/searchList/{taskId}"));
    }

    /**删除任务
     * @param id
     */
    public void dxbTaskDeleteTask(String id){
        // showProgress runs before the request is queued, so the indicator appears even if the
        // call fails at once. Nothing in this class hides it; that is left to code outside the
        // presenter. The view must be non-null here.
        view.showProgress();
        HttpUtil.getIntence().create().dxbTaskDeleteTask(id)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/dxbTask/deleteTask/{id}"));
    }

    /**邮件发送
     * @param taskId
     * @param email
     */
    public void dxbSendRecordSendEmail(String taskId,String email){
        view.showProgress();
        // A HashMap accepts null values, so a null taskId or email is forwarded as a null entry
        // rather than rejected.
        Map<String,Object> map=new HashMap<>();
        map.put("taskId",taskId);
        map.put("email",email);
        HttpUtil.getIntence().create().dxbSendRecordSendEmail(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/dxbSendRecord/sendEmail"));
    }

    /**
     * 我的-我要获取
     */
    public void dxbStatistics(String type) {
        // type is a String here, unlike the int type used by the search methods, and goes to the
        // service as a plain argument.
        HttpUtil.getIntence().create().dxbStatistics(type)
                .enqueue(new FragmentCallBackInfo<>(view, "f/data/dxbStatistics/selectStatistics"));
    }

    /**
     * 消息
     */
    public void selectCount(){
        // Takes no parameters. Only the service call and the label tell this request apart from
        // the neighbouring message call.
        HttpUtil.getIntence().create().selectCount()
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/serviceMessage/selectCount"));
    }

    /**
     * 消息标记已读
     */
    public void serviceMessageReceive(){
        // Sends no ids, so nothing here says which messages are marked; the request carries only
        // what the service method itself adds.
        HttpUtil.getIntence().create().serviceMessageReceive()
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/serviceMessage/receive"));
    }

    /**
     * 添加关注
     */
    public void qwdFollowSaveFollow(Map<String,Object> map){
        // Shows progress first, like the other data-changing calls. The map is forwarded
        // untouched.
        view.showProgress();
        HttpUtil.getIntence().create().qwdFollowSaveFollow(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdFollow/saveFollow"));
    }

    /**
     * 添加监控
     * @param map
     */
    public void addMonitor(Map<String,Object> map){
        // Shows progress before queuing. The map's contents are not checked here.
        view.showProgress();
        HttpUtil.getIntence().create().addMonitor(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdMonitor/addMonitor"));
    }

    /**
     * 查询关注
     * @param map
     */
    public void qwdFollowSelectFollow(Map<String,Object> map){
        // No progress indicator for this read call. The map is forwarded as given.
        HttpUtil.getIntence().create().qwdFollowSelectFollow(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdFollow/selectFollow"));
    }

    /**
     * 搜索关注
     * @param map
     */
    public void qwdFollowSearchFollow(Map<String,Object> map){
        // Same pattern as the follow query: the map is forwarded, and only the service method and
        // label differ.
        HttpUtil.getIntence().create().qwdFollowSearchFollow(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdFollow/searchFollow"));
    }

    /**
     * 查询监控
     */
    public void qwdMonitor(Object dataId){
        // dataId is typed Object, so any value the service method accepts can be passed. The label
        // keeps the {dataId} template instead of the value.
        HttpUtil.getIntence().create().qwdMonitor(dataId)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdMonitor/monitor/{dataId}"));
    }

    /**
     * 删除关注
     * @param idList
     */
    public void qwdFollowDeleteFollow(List<Long> idList) {
        // On a standard list such as ArrayList, toString gives the bracketed, comma-separated
        // form: [12, 34] becomes "[12, 34]". A null list throws before any request is built, but
        // only after showProgress has already run.
        view.showProgress();
        HttpUtil.getIntence().create().qwdFollowDeleteFollow(idList.toString())
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdFollow/deleteFollow"));
    }

    /**
     * 取消监控
     */
    public void qwdMonitorRemove(Object dataId){
        // Progress is shown before removal. As with the monitor query, the label keeps the
        // template while dataId goes to the service.
        view.showProgress();
        HttpUtil.getIntence().create().qwdMonitorRemove(dataId)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdMonitor/remove/{dataId}"));
    }

    /**
     * 删除最近搜索
     * @param idList
     */
    public void deleteScanRecord(List<Integer> idList) {
        // The list is sent as its toString text. A single id gives "[5]", and an empty list gives
        // "[]" and still sends a request.
        view.showProgress();
        HttpUtil.getIntence().create().deleteScanRecord(idList.toString())
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdScanRecord/deleteScanRecord"));
    }

    /**
     * 添加最近搜索
     * @param map
     */
    public void qwdScanRecordSave(Map<String,Object> map){
        // No progress indicator, unlike the delete path. The map is forwarded unchanged.
        HttpUtil.getIntence().create().qwdScanRecordSave(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdScanRecord/save"));
    }

    /**
     * 收藏的详情列表
     * @param pageNum
     * @param pageSize
     */
    public void qwdCollectNewsSelectNews(int pageNum,int pageSize){
        // Both paging values are boxed into a new HashMap. For example, (1, 10) sends {pageNum=1,
        // pageSize=10}.
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        HttpUtil.getIntence().create().qwdCollectNewsSelectNews(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdCollectNews/selectNews"));
    }

    /**
     * 收藏快讯列表
     * @param pageNum
     * @param pageSize
     */
    public void qwdCollectFlashSearchFlash(int pageNum,int pageSize){
        // Same two keys as the other collection lists. Only the service method and the label
        // differ.
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        HttpUtil.getIntence().create().qwdCollectFlashSearchFlash(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdCollectFlash/searchflash"));
    }

    /**
     * 企业动态收藏列表
     * @param pageNum
     * @param pageSize
     */
    public void qwdCollectDynamicSelectDynamic(int pageNum,int pageSize){
        // The paging map is built the same way as for the other collection lists, with no range
        // check.
        Map<String,Object> map=new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        HttpUtil.getIntence().create().qwdCollectDynamicSelectDynamic(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdCollectDynamic/selectDynamic"));
    }

    /**
     * 删除收藏详情
     * @param id
     */
    public void qwdCollectNewsDeleteNews(String id){
        // The single id is wrapped in a map under the key "id" after progress is shown. A null id
        // is forwarded as a null value.
        view.showProgress();
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        HttpUtil.getIntence().create().qwdCollectNewsDeleteNews(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdCollectNews/deleteNews"));
    }

    /**
     * 快讯删除收藏
     * @param id
     */
    public void qwdCollectFlashDeleteFlash(String id) {
        // Same wrapping as the other collection deletes: the id goes in under "id" and progress is
        // shown first.
        view.showProgress();
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        HttpUtil.getIntence().create().qwdCollectFlashDeleteFlash(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdCollectFlash/deleteFlash"));
    }

    /**
     * 企业动态删除收藏
     * @param id
     */
    public void qwdCollectDynamicDeleteDynamic(String id) {
        // Progress, then a one-entry map. The three delete methods differ only in the service
        // method and the label.
        view.showProgress();
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        HttpUtil.getIntence().create().qwdCollectDynamicDeleteDynamic(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdCollectDynamic/deleteDynamic"));
    }

    /**
     * 天租年租
     * @param type
     */
    public void qwdVipParamSelectList(int type) {
        // type goes to the service as an argument. The label keeps the {type} template.
        HttpUtil.getIntence().create().qwdVipParamSelectList(type)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdVipParam/selectList/{type}"));
    }

    /**
     * 支付宝支付
     * @param map
     */
    public void aliPay(Map<String,Object> map){
        // Progress is shown before the payment request. The map is forwarded unchanged, and the
        // reply reaches the view through FragmentCallBackInfo.
        view.showProgress();
        HttpUtil.getIntence().create().aliPay(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/aliPay/appPay"));
    }

    /**
     * 微信支付
     * @param map
     */
    public void wxPay(Map<String,Object> map){
        // Same pattern as the other payment call, with a different service method and label.
        view.showProgress();
        HttpUtil.getIntence().create().wxPay(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/wxPay/appPay"));
    }

    /**
     * 购买报告
     */
    public void saveOrder(Map<String,Object> map){
        // No progress indicator here, unlike the payment calls. The order map is forwarded as
        // given.
        HttpUtil.getIntence().create().saveOrder(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdOrder/saveOrder"));
    }

    /**
     * 根据状态获取订单列表
     */
    public void orderList(int pageNum, int pageSize, String reportHandleStatus){
        // The paging ints and the status string go as separate arguments. A null status is passed
        // through unchanged.
        HttpUtil.getIntence().create().orderList(pageNum,pageSize,reportHandleStatus)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdOrder/orderList"));
    }

    /**
     * 下载报告
     */
    public void downloadReport(String orderNo){
        // orderNo goes to the service, while the label keeps the {orderNo} template.
        HttpUtil.getIntence().create().downloadReport(orderNo)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdOrder/download/report/{orderNo}"));
    }

    /**
     * 信用报告
     */
    public void qwdNewsCountSearch(Map<String,Object> map){
        // The map is forwarded without a progress indicator.
        HttpUtil.getIntence().create().qwdNewsCountSearch(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdNewsCount/search"));
    }

    /**
     * 标记消息数
     */
    public void qwdNewsCountFlag(Object id, int type) {
        // The label uses the {dataId} template even though the argument is named id. Both id and
        // type go to the service as separate arguments.
        HttpUtil.getIntence().create().qwdNewsCountFlag(id,type)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdNewsCount/flag/{dataId}"));
    }

    /**
     * 发送邮箱
     */
    public void sendEmailReport(Map<String,Object> map){
        // Progress is shown before sending. The map is forwarded unchanged.
        view.showProgress();
        HttpUtil.getIntence().create().sendEmailReport(map)
                .enqueue(new FragmentCallBackInfo<>(view,"f/data/qwdOrder/send/email"));
    }


    /**
     * 获取浏览记录
     *
     */
    public void getBrowselist(Map<String, Object> map) {
      // From here on, requests use HttpUtils and FragmentCallBackIc, and their labels are short
      // paths without the f/data prefix.
      HttpUtils.getIntence().create().getBrowselist(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/Visited"));
    }

    /**
     * 删除浏览记录
     *
     */
    public void getBroDel(Map<String, Object> map) {
      // The map is forwarded with no progress indicator, even though this one deletes.
      HttpUtils.getIntence().create().getBroDel(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/DeleteVisited"));
    }

    /**
     * 获取关注记录
     *
     */
    public void getFocus(Map<String, Object> map) {
      // The map is forwarded unchanged.
      HttpUtils.getIntence().create().getFocus(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/SelectFocus"));
    }

    /**
     * 搜索关注记录
     *
     */
    public void getFocusQue(Map<String, Object> map) {
      // Same shape as the focus query, with a different service method and label.
      HttpUtils.getIntence().create().getFocusQue(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/SearchFocus"));
    }

    /**
     * 删除关注记录
     *
     */
    public void getFocusDel(Map<String, Object> map) {
      // The label must stay exactly as written, trailing characters included, because it reaches
      // the callback verbatim.
      HttpUtils.getIntence().create().getFocusDel(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/DeleteFocus "));
    }

    /**
     * 添加进关注记录
     *
     */
    public void getFocusAdd(Map<String, Object> map) {
      // The map is forwarded unchanged, and the callback gets the label together with the view.
      HttpUtils.getIntence().create().getFocusAdd(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/FocusOnEd"));
    }
    /**
     * 获取客户管理
     *
     */
    public void getRece(Map<String, Object> map) {
      // The map is forwarded as given.
      HttpUtils.getIntence().create().getRece(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/Received"));
    }

    /**
     * 添加进客户管理
     *
     */
    public void getReceAdd(Map<String, Object> map) {
      // No progress indicator is shown before this change.
      HttpUtils.getIntence().create().getReceAdd(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/DealReceive"));
    }

    /**
     * 删除客户管理
     *
     */
    public void getReceDel(Map<String, Object> map) {
      // The map is forwarded. Unlike the f/data deletes, this one shows no progress.
      HttpUtils.getIntence().create().getReceDel(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/DeleteReceive"));
    }

    /**
     * Forwards the caller's map through HttpUtils and FragmentCallBackIc with the label shown, and
     * shows no progress.
     */
    public void getBusinsscode(Map<String, Object> map) {
      HttpUtils.getIntence().create().getBusinsscode(map)
                .enqueue(new FragmentCallBackIc<>(view, "Pay/BusinessCode"));
    }

    /**
     * get invest info 获取企业主要投资人
     *
     */
    public void getInvestments(Map<String, Object> map){
        // Progress is shown first, unlike the filter variant below. The map is forwarded
        // unchanged.
        view.showProgress();
      HttpUtils.getIntence().create().getInvestments(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/GetHandShareholders"));
    }

    /**
     * get invest info
     * 获取企业主要投资人筛选
     *
     */
    public void getInvestmentsFilter(Map<String, Object> map) {
      // No progress indicator. The map is forwarded as given.
      HttpUtils.getIntence().create().getInvestmentsFilter(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/GetShareholdersFilter"));
    }

    /**
     * get job list
     * 获取企业招聘列表
     *
     */
    public void getJobList(long company_id,int page_index, int page_size) {
        // company_id is boxed to Long and the paging ints to Integer. For example, (1001, 1, 20)
        // sends {company_id=1001, page_index=1, page_size=20}.
        Map<String, Object> map = new ArrayMap<>();
        map.put("company_id",company_id);
        map.put("page_index", page_index);
        map.put("page_size", page_size);

      HttpUtils.getIntence().create().getJobList(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/getJoblist"));
    }

    /**
     * getEntDetail
     *
     */
    public void getEntDetail(Map<String, Object> map) {
      // The map is forwarded unchanged.
      HttpUtils.getIntence().create().getEntDetail(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/getEntDetail"));
    }
    /**
     * 高级搜索
     *
     */
    public void advancedSearch(Map<String, Object> map) {
      // The map is forwarded. The same request shape is used by the export method further down,
      // which has its own label.
      HttpUtils.getIntence().create().advancedSearch(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/advancedSearch"));
    }
    /**
     * 企业简介
     *
     */
    public void getCompanyDescription(Map<String, Object> map) {
      // The label differs from the method name, so match callbacks on the label, not on the
      // method.
      HttpUtils.getIntence().create().getCompanyDescription(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/GetCompanyDetail"));
    }
    /**
     * getShareholderList  股东 列表
     *
     */
    public void getShareholderList(Map<String, Object> map) {
        // Progress is shown before the request.
        view.showProgress();

      HttpUtils.getIntence().create().getShareholderList(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/GetShareholderList"));
    }
    /**
     * getHumanSearch
     *
     */
    public void getHumanSearch(Map<String, Object> map) {
      // The map is forwarded unchanged.
      HttpUtils.getIntence().create().getHumanSearch(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/HumanSearch"));
    }
    //智能客户
    public void getSearchLabel(Map<String, Object> map) {
      // The label is passed verbatim to the callback, so it must match exactly wherever it is
      // read.
      HttpUtils.getIntence().create().getSearchLabel(map)
                .enqueue(new FragmentCallBackIc<>(view, "/search/customerSearch"));
    }
    /**
     * getRiskSearch
     *
     */
    public void getRiskSearch(Map<String, Object> map) {
      // The map is forwarded unchanged.
      HttpUtils.getIntence().create().getRiskSearch(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/RiskSearch"));
    }
    /**
     * getIntellectualSearch
     *
     */
    public void getIntellectualSearch(Map<String, Object> map) {
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getIntellectualSearch(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/SearchIntl"));
    }
    /**
     * 消息搜索
     *
     */
    public void getNewsSearch(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getNewsSearch(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/NewsSearch"));
    }
    /**
     * 投资融资搜索
     *
     */
    public void getInvestmentFinancingSearch(Map<String, Object> map) {
     // The list request. Its statistics are fetched by the next method with the same kind of map.
     HttpUtils.getIntence().create().getInvestmentFinancingSearch(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/InvestmentFinancingSearch"));
    }
    /**
     * 投资融资搜索统计
     *
     */
    public void geInvestmentFinancingSearchStatistics(Map<String, Object> map) {
     // Fetches statistics separately from the list, so the view gets two replies under two
     // different labels.
     HttpUtils.getIntence().create().geInvestmentFinancingSearchStatistics(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/InvestmentFinancingSearchStatistics"));
    }
    /**
     * 热门推荐
     *
     */
    public void getHomepageRecommendList(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getHomepageRecommendList(map)
                .enqueue(new FragmentCallBackIc<>(view, "homepage/GetRecommendList"));
    }
    /**
     *销售信息
     *
     */
    public void getHomepageSaleList(Map<String, Object> map) {
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getHomepageSaleList(map)
                .enqueue(new FragmentCallBackIc<>(view, "homepage/GetSaleList"));
    }
    /**
     * 经营信息
     *
     */
    public void getHomepageBusinessNewsList(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getHomepageBusinessNewsList(map)
                .enqueue(new FragmentCallBackIc<>(view, "homepage/GetBusinessNewsList"));
    }
    /**
     * 热门趋势
     *
     */
    public void getHomepageTrendingList(Map<String, Object> map) {
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getHomepageTrendingList(map)
                .enqueue(new FragmentCallBackIc<>(view, "homepage/GetTrendingList"));
    }
    /**
     * 人物基本信息
     *
     */
    public void getHumanBase(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getHumanBase(map)
                .enqueue(new FragmentCallBackIc<>(view, "human/GetHumanBase"));
    }
    /**
     * 类似企业数量
     *
     */
    public void getHumanRelationCompanyCount(Map<String, Object> map) {
     // The count is fetched separately from the list below, each with its own label.
     HttpUtils.getIntence().create().getHumanRelationCompanyCount(map)
                .enqueue(new FragmentCallBackIc<>(view, "human/GetHumanRelationCompanyCount"));
    }
    /**
     * 类似企业
     *
     */
    public void getHumanRelationCompanyList(Map<String, Object> map) {
     // The list counterpart of the count request above.
     HttpUtils.getIntence().create().getHumanRelationCompanyList(map)
                .enqueue(new FragmentCallBackIc<>(view, "human/GetHumanRelationCompanyList"));
    }
    /**
     * 关联人物
     *
     */
    public void getRelationHumanList(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getRelationHumanList(map)
                .enqueue(new FragmentCallBackIc<>(view, "human/GetRelationHumanList"));
    }
    /**
     * 企业标签
     *
     */
    public void getSalesTag() {
     // Takes no parameters, so nothing in the request depends on the caller.
     HttpUtils.getIntence().create().getSalesTag()
                .enqueue(new FragmentCallBackIc<>(view, "sales/GetTag"));
    }
    /**
     * 营销副标签
     *
     */
    public void getSalesPhoneNum(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getSalesPhoneNum(map)
                .enqueue(new FragmentCallBackIc<>(view, "sales/SalesPhoneNum"));
    }
    //高级筛选
    public void getHighSearchPhone(Map<String, Object> map) {
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getHighSearchPhone(map)
                .enqueue(new FragmentCallBackIc<>(view, "sales/HighSearchPhone"));
    }
    /**
     * 电话数量统计A
     *
     */
    public void getPhoneExportA(Map<String, Object> map) {
     // The A variant. The B variant below differs only in the service method and the label.
     HttpUtils.getIntence().create().getPhoneExportA(map)
                .enqueue(new FragmentCallBackIc<>(view, "sales/PhoneExportA"));
    }

    /**
     * 电话数量统计B
     *
     */
    public void getPhoneExportB(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getPhoneExportB(map)
                .enqueue(new FragmentCallBackIc<>(view, "sales/PhoneExportB"));
    }
    /**
     * 导出
     *
     */
    public void salesPhoneExport(Map<String, Object> map) {
        // Progress is shown before the export request is queued.
        view.showProgress();
     HttpUtils.getIntence().create().salesPhoneExport(map)
                .enqueue(new FragmentCallBackIc<>(view, "sales/SalesPhoneExport"));
    }
    /**
     * 老板端趋势
     *
     */
    public void getBossTrendsList(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getBossTrendsList(map)
                .enqueue(new FragmentCallBackIc<>(view, "boss/GetBossTrendsList"));
    }
    /**
     * 老板端老板热话
     *
     */
    public void getHotTopicList(Map<String, Object> map) {
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getHotTopicList(map)
                .enqueue(new FragmentCallBackIc<>(view, "boss/GetHotTopicList"));
    }
    /**
     * 动态统计
     *
     */
    public void getCompanyDynamicsStatistics(Map<String, Object> map) {
     // The statistics request, paired with the list request below under a separate label.
     HttpUtils.getIntence().create().getCompanyDynamicsStatistics(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/GetCompanyDynamicsStatistics"));
    }
    /**
     * 动态列表
     *
     */
    public void getCompanyDynamics(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getCompanyDynamics(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/GetCompanyDynamics"));
    }

    /**
     * getHumanPid 对应的人物id
     *
     */
    public void getHumanPid(long company_id, String human_name) {
        view.showProgress();
        // Built after progress is shown. For example, (1001, name) sends {company_id=1001,
        // human_name=name}, and a null name is kept as a null value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("company_id", company_id);
        map.put("human_name", human_name);
     HttpUtils.getIntence().create().getHumanPid(map)
                .enqueue(new FragmentCallBackIc<>(view, "human/GetHumanPid"));
    }
    /**
     * 监控日报
     * @param pageNum
     */
    public void monitorDaily(int pageNum) {
        // The only request routed through HttpMackUtil and FragmentCallBackMack. Progress is shown
        // first, and pageNum is boxed into a one-entry map.
        view.showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
     HttpMackUtil.getIntence().create().monitorDaily(map)
                .enqueue(new FragmentCallBackMack<>(view, "home/monitorDaily"));
    }
    /*
 数据导出
* @param map
* */
    public void getDataExport(Map<String, Object> map) {
     // The map is forwarded without a progress indicator, unlike the sales export.
     HttpUtils.getIntence().create().getDataExport(map)
                .enqueue(new FragmentCallBackIc<>(view, "base/exportAdvancedSearch"));
    }

    /*
 数据导出
* @param map
* */
    public void getCustPacketExport(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getCustPacketExport(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/CustomerPacketExport"));
    }

    /*
 数据导出
* @param map
* */
    public void getLabelDataExport(Map<String, Object> map) {
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getLabelDataExport(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/AutoCustomerExport"));
    }

    /*
    新增企业数据导出
    @param map
    * */
    public void getNewCompanDataExport(Map<String, Object> map){
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getNewCompanDataExport(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/NewCompanysExport"));
    }

    //企业反馈
    public void getClickLong(Map<String, Object> map){
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getClickLong(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/CompanyFeedback"));
    }
    //获取附近的企业
    public void getSearchNearCompany(Map<String, Object> map){
     // The map is forwarded unchanged. Which location fields the map carries is up to the caller.
     HttpUtils.getIntence().create().getSearchNearCompany(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/NearCompany"));
    }
    /*
    智能客户搜索
    @param map
    * */
    public void getAutomatCompany(Map<String, Object> map){
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getAutomatCompany(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/AutoCustomer"));
    }
    /*
    智能客户手机号搜索
    @param map
    * */
    public void getPhoneAutomatCompany(Map<String, Object> map){
     // The phone variant of the search above, with a different label.
     HttpUtils.getIntence().create().getPhoneAutomatCompany(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/AutoCustomerPhone"));
    }
    //客户标签 集合
    public void getLabelMarket(Map<String, Object> map){
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getLabelMarket(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/CustomerMarketList"));
    }

    /**
     * 新增企业搜索
     *
     */
    public void searchNewCompany(Map<String, Object> map){
     // The map is forwarded as given.
     HttpUtils.getIntence().create().searchNewCompany(map)
                .enqueue(new FragmentCallBackIc<>(view, "search/NewCompanys"));
    }
    //用户分组
    public void getuserlabel(Map<String, Object> map){
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getuserlabel(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/UserLabel"));
    }
    //客户管理列表
    public void getReceive(Map<String, Object> map){
     // The map is forwarded as given.
     HttpUtils.getIntence().create().getReceive(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/CustomerManagement"));
    }
    //营销人员名和标签
    public void getdiaglabel() {
     // Takes no parameters.
     HttpUtils.getIntence().create().getdiaglabel()
                .enqueue(new FragmentCallBackIc<>(view, "search/label"));
    }
    //数据包
    public void getDataPacket(Map<String, Object> map) {
     // The map is forwarded unchanged.
     HttpUtils.getIntence().create().getDataPacket(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/CustomerPacketList"));
    }
    //删除数据包
    public void getPacketDele(Map<String, Object> map){
     // Shows no progress before deleting. The map is forwarded as given.
     HttpUtils.getIntence().create().getPacketDele(map)
                .enqueue(new FragmentCallBackIc<>(view, "appuserinfo/CustomerPacketDelete"));
    }
}
