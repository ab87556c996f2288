/*
 * Delivers a network response body to a fragment view, handing it to one FragmentMvpView method
 * chosen by the request-path string given at construction. onSuccess hides progress for the path
 * and acts only on code 200, which passes the body to showData; any other code, error codes
 * included, shows nothing further. onFail shows the failure message and onReStatus forwards status
 * values, both tagged with the same path.
 */
package com.lanmezo.quanchacha.http.fragment;

import android.util.Log;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.http.BaseCallBack;
import com.lanmezo.quanchacha.mvp.view.FragmentMvpView;

import retrofit2.Response;

public class FragmentCallBackInfo<T extends BaseModel> extends BaseCallBack<T> {
    /**
     * Null-checked in each callback; showData runs only after onSuccess has confirmed it is
     * non-null.
     */
    private FragmentMvpView view;
    /**
     * Path in "f/data/..." template form; it tags each view call and picks the showData branch.
     */
    private String type;

    public FragmentCallBackInfo(FragmentMvpView view, String type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (view != null) {
            view.hideProgress(type);
        }
        Log.e("TAG", "onSuccess: "+type );
        T body = response.body();
        if (body != null) {
            if (view != null) {
                // Only 200 counts: codes such as 1, 400 or 403 bring no error message and no
                // session change here, so a screen using this callback gets no feedback for them
                // beyond the hidden progress.
                switch (body.getCode()){
                    case 200:
                        showData(body);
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
     * type must be non-null for the String switch. Labels keep placeholders like "{taskId}" and
     * "{dataId}", so the type must be the template, not the filled-in URL.
     */
    private void showData(T t) {
        switch (type) {
            case "f/data/qwdApiUser/selectUserInfo":
                view.selectUserInfo(t);
                break;
            case "f/data/qwdHotSearch/hotSearchList":
                view.hotSearchList(t);
                break;
            case "f/data/qwdScanRecord/searchScanRecordList":
                view.searchScanRecordList(t);
                break;
            case "f/data/dxbTask/save":
                view.dxbTaskSave(t);
                break;
            case "f/data/dxbTask/searchList":
                view.dxbTaskSearchList(t);
                break;
            case "f/data/dxbTaskForm/searchList/{taskId}":
                view.dxbTaskFormList(t);
                break;
            case "f/data/dxbTask/deleteTask/{id}":
                view.dxbTaskDeleteTask(t);
                break;
            case "f/data/dxbSendRecord/sendEmail":
                view.dxbSendRecordSendEmail(t);
                break;
            case "f/data/dxbStatistics/selectStatistics":
                view.dxbStatistics(t);
                break;
            // Some paths also mapped by the activity callback route to differently named fragment
            // methods: selectCount here, sendEmailReport for send/email and serviceMessage for
            // serviceMessage/receive.
            case "f/data/serviceMessage/selectCount":
                view.selectCount(t);
                break;
            case "f/data/qwdFollow/saveFollow":
                view.qwdFollowSaveFollow(t);
                break;
            case "f/data/qwdFollow/searchFollow":
                view.qwdFollowSearchFollow(t);
                break;
            case "f/data/qwdMonitor/monitor/{dataId}":
                view.qwdMonitor(t);
                break;
            case "f/data/qwdMonitor/addMonitor":
                view.addMonitor(t);
                break;
            case "f/data/qwdMonitor/remove/{dataId}":
                view.qwdMonitorRemove(t);
                break;
            case "f/data/qwdCollectNews/selectNews":
                view.qwdCollectNewsSelectNews(t);
                break;
            case "f/data/qwdCollectFlash/searchflash":
                view.qwdCollectFlashSearchFlash(t);
                break;
            case "f/data/qwdCollectDynamic/selectDynamic":
                view.qwdCollectDynamicSelectDynamic(t);
                break;
            case "f/data/qwdFollow/selectFollow":
                view.qwdFollowSelectFollow(t);
                break;
            case "f/data/qwdFollow/deleteFollow":
                view.qwdFollowDeleteFollow(t);
                break;
            case "f/data/qwdScanRecord/deleteScanRecord":
                view.deleteScanRecord(t);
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
            case "f/data/qwdNewsCount/search":
                view.qwdNewsCountSearch(t);
                break;
            case "f/data/qwdOrder/saveOrder":
                view.saveOrder(t);
                break;
            case "f/data/qwdOrder/orderList":
                view.orderList(t);
                break;
            case "f/data/qwdOrder/download/report/{orderNo}":
                view.downloadReport(t);
                break;
            case "f/data/qwdOrder/send/email":
                view.sendEmailReport(t);
                break;
            // Last mapped path; unmatched types are ignored without any view call.
            case "f/data/serviceMessage/receive":
                view.serviceMessage(t);
                break;

        }
    }
}
