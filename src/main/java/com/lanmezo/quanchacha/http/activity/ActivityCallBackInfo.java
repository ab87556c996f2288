/*
 * Delivers a network response body to an activity view, choosing what to do from the body's
 * numeric code and the request-path string given at construction. onSuccess first hides the
 * progress for that path. For codes 200 and 405 it hands the body to showData; for 1 and 403 it
 * shows an unregistered-user error, resets the user bean and token in ConantPalmer and still hands
 * the body on; for 400 it only shows an error text. showData matches the path string to one view
 * method, and onFail and onReStatus forward failures and status values to the view under the same
 * path tag.
 */
package com.lanmezo.quanchacha.http.activity;

import android.util.Log;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.http.BaseCallBack;
import com.lanmezo.quanchacha.mvp.view.ActivityMvpView;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import retrofit2.Response;

/**
 * T is bounded by BaseModel so that getCode and getMessage can be read from any body without
 * casting.
 */
public class ActivityCallBackInfo<T extends BaseModel> extends BaseCallBack<T> {
    /**
     * May be null and every use is guarded; showData relies on being called only from inside the
     * non-null branch of onSuccess.
     */
    private ActivityMvpView view;
    /**
     * Request path in template form, such as "f/data/qwdInvoiceTitle/delete/{id}"; it tags every
     * progress, error and status call and is the switch key in showData.
     */
    private String type;

    public ActivityCallBackInfo(ActivityMvpView view, String type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Hiding happens before the body is examined, so the progress stops even when the body is
        // null or its code matches no case.
        if (view != null) {
            view.hideProgress(type);
        }
        Log.e("TAG", "onSuccess: "+type );
        T body = response.body();
        if (body != null) {
            if (view != null) {
                // A code not listed here, such as 500, makes no further view call, so the user
                // sees only the progress disappear.
                switch (body.getCode()) {
                    // Order matters: the empty state and error are shown and the session is
                    // cleared before showData, so the path's handler runs against a logged-out
                    // state.
                    case 1:
                        view.emptyData(type);
                        view.showError(type, "该用户不存在,请注册再重新登录");
                        ConantPalmer.setUserBean(null);
                        ConantPalmer.setToken("");
                        showData(body);
                        break;
                    case 200:
                        showData(body);
                        break;
                    // Same as code 1 except that emptyData is not called.
                    case 403:
                        view.showError(type, "该用户不存在,请注册再重新登录");
                        ConantPalmer.setUserBean(null);
                        ConantPalmer.setToken("");
                        showData(body);
                        break;
                    // Handled exactly like 200; the handler receives only the body and must read
                    // its code itself to tell the two apart.
                    case 405:
                        showData(body);
                        break;
                    case 400:
                        // getMessage must be non-null here because equals is called on it; a
                        // message equal to the account-missing text is replaced by the standard
                        // register-then-login prompt, any other is shown unchanged, and showData
                        // is not called.
                        if (body.getMessage().equals("该账号不存在")) {
                            view.showError(type, "该用户不存在,请注册再重新登录");
                        } else {
                            view.showError(type, body.getMessage());
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onFail(String message) {
        if (view != null) {
            view.hideProgress(type);
            view.showError(type, message);
        }
    }

    @Override
    public void onReStatus(int status) {
        if (view != null) {
            view.onReStatus(type, status);
        }
    }

    /**
     * type must be non-null because switching on a null String throws NullPointerException.
     * Matching is exact and case-sensitive, so a path with its placeholder filled in, such as
     * ".../delete/42", matches no label and the body is silently dropped.
     */
    private void showData(T t) {
        switch (type) {
            case "f/data/qwdApiUser/register":
                view.register(t);
                break;
            case "f/data/qwdApiUser/weixinLoginByApp":
                view.weChatLoginByApp(t);
                break;
            case "f/data/qwdApiUser/bindingPhone":
                view.bindingPhone(t);
                break;
            case "f/data/qwdApiUser/sendSms":
                view.sendSms(t);
                break;
            case "f/data/qwdApiUser/loginByPassword":
                view.loginByPassword(t);
                break;
            case "f/data/qwdApiUser/loginByCode":
                view.loginByCode(t);
                break;
            case "f/data/qwdApiUser/selectUserInfo":
                view.selectUserInfo(t);
                break;
            case "f/data/qwdApiUser/editUserInfo":
                view.editUserInfo(t);
                break;
            case "f/data/qwdApiUser/setPasswordBySms":
                // Several paths route to handlers whose names differ from the path, such as this
                // one to editPassword, selectTreeIndustry to commonArea and
                // serviceMessage/selectCount to serviceMessageNoticeList, so trace a response by
                // its path, not by method name.
                view.editPassword(t);
                break;
            case "f/common/fileUpload":
                view.getOssBean(t);
                break;
            case "f/data/qwdInvoiceTitle/save":
                view.qwdInvoiceTitleSave(t);
                break;
            case "f/data/qwdInvoiceTitle/edit":
                view.qwdInvoiceTitleEdit(t);
                break;
            case "f/data/qwdInvoiceTitle/searchList":
                view.qwdInvoiceTitleSearchList(t);
                break;
            case "f/data/qwdInvoiceTitle/delete/{id}":
                view.qwdInvoiceTitleDelete(t);
                break;
            case "f/data/qwdIndustry/selectTreeIndustry":
                view.commonArea(t);
                break;
            case "f/data/dxbCrowdSourced/save":
                view.dxbCrowdSourcedSave(t);
                break;
            case "f/data/dxbCrowdSourced/update":
                view.dxbCrowdSourcedUpdate(t);
                break;
            case "f/data/dxbCrowdSourced/list":
                view.dxbCrowdSourcedList(t);
                break;
            case "f/data/dxbCrowdSourced/detail/{id}":
                view.dxbCrowdSourcedLDetail(t);
                break;
            case "f/data/dxbCrowdSourced/{id}":
                view.dxbCrowdSourced(t);
                break;
            case "f/data/dxbTask/searchList":
                view.dxbTaskSearchList(t);
                break;
            case "f/data/dxbTaskForm/searchDetail/{id}":
                view.dxbTaskFormSearchDetail(t);
                break;
            case "f/data/dxbTaskForm/edit":
                view.dxbTaskFormEdit(t);
                break;
            case "f/data/serviceMessage/selectCount":
                view.serviceMessageNoticeList(t);
                break;
            case "f/data/serviceMessage/delete/{id}":
                view.serviceMessageDelete(t);
                break;
            case "f/data/serviceMessage/detail":
                view.serviceMessageDetail(t);
                break;
            case "f/data/qwdVipParam/selectList/{type}":
                view.qwdVipParamSelectList(t);
                break;
            case "f/data/aliPay/appPay":
                view.aliPay(t);
                break;
            case "f/data/wxPay/appPay":
                view.wxPay(t);
                break;
            case "f/data/qwdApiUser/searchUserInfo":
                view.searchUserInfo(t);
                break;
            case "f/data/qwdAccountManage/save":
                view.qwdAccountManageSave(t);
                break;
            case "f/data/qwdAccountManage/delete/{accountId}":
                view.qwdAccountManageDelete(t);
                break;
            case "f/data/qwdAccountManage/searchList":
                view.qwdAccountManageSearchList(t);
                break;
            case "f/data/qwdComment/add":
                view.qwdCommentAdd(t);
                break;
            case "f/data/qwdComment/search/{dataId}":
                view.qwdCommentSearch(t);
                break;
            case "f/data/qwdFollow/searchFollow":
                view.qwdFollowSearchFollow(t);
                break;
            case "f/data/qwdFollow/saveFollow":
                view.qwdFollowSaveFollow(t);
                break;
            case "f/data/qwdFollow/deleteFollow":
                view.qwdFollowDeleteFollow(t);
                break;
            case "f/data/qwdNewsCount/flag/{dataId}":
                view.qwdNewsCountFlag(t);
                break;
            case "f/data/qwdNewsCount/search":
                view.qwdNewsCountSearch(t);
                break;
            case "f/data/qwdCollectNews/deleteNews":
                view.qwdCommentNewsDeleteNews(t);
                break;
            case "f/data/qwdCollectFlash/deleteFlash":
                view.deleteFlash(t);
                break;
            case "f/data/qwdCollectNews/saveNews":
                view.qwdCollectNewsSaveNews(t);
                break;
            case "f/data/qwdCollectFlash/saveFlash":
                view.saveFlash(t);
                break;
            case "f/data/qwdFabulousUser":
                view.qwdFabulousUser(t);
                break;
            case "f/data/qwdFabulousUser/delete":
                view.qwdFabulousUserDel(t);
                break;
            case "f/data/qwdCollectCard/analyticCard":
                view.qwdCollectCardAnalyticCard(t);
                break;
            case "f/data/qwdCollectCard/saveCard":
                view.saveCard(t);
                break;
            case "f/data/qwdScanRecord/searchScanRecordList":
                view.searchScanRecordList(t);
                break;
            case "f/data/qwdInfoCorrect":
                view.qwdInfoCorrect(t);
                break;
            case "f/data/qwdOrder/saveOrder":
                view.saveOrder(t);
                break;
            case "f/data/qwdOrder/download/report/{orderNo}":
                view.downloadReport(t);
                break;
            case "f/data/qwdRedeemUseRecord/checkRedeem":
                view.checkRedeem(t);
                break;
            case "f/data/qwdOrder/send/email":
                view.reportSendEmail(t);
                break;
            case "f/data/qwdStaticResource/detail":
                view.qwdStaticResource(t);
                break;
            // Last mapped path; any type beyond these labels leaves the view unchanged apart from
            // the earlier hideProgress.
            case "f/data/serviceMessage/receive":
                view.serviceMessageReceive(t);
                break;
        }
    }
}
