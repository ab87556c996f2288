/*
 * Delivers a network response body to a fragment view using the body's string result code.
 * "000000" passes the body to showData, which reaches the view only for the path
 * "home/monitorDaily"; "000001" calls emptyData and "000099" shows the server's message. Codes
 * 000002, 000003, 000004 and 000008 are listed but act like unlisted codes, leaving only the
 * hidden progress. onFail and onReStatus forward failures and status values under the same path
 * tag.
 */
package com.lanmezo.quanchacha.http.fragment;

import android.util.Log;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.http.BaseCallBack;
import com.lanmezo.quanchacha.mvp.view.FragmentMvpView;

import retrofit2.Response;

public class FragmentCallBackMack<T extends BaseModel> extends BaseCallBack<T> {
    private FragmentMvpView view;
    private String type;

    public FragmentCallBackMack(FragmentMvpView view, String type) {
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
                // getRetCode must be non-null, since a switch on a null String throws
                // NullPointerException.
                switch (body.getRetCode()){
                    case "000000":
                        showData(body);
                        break;
                    case "000001":
                        view.emptyData(type);
                        break;
                    case "000099":
                        view.showError(type, body.getRetMsg());
                        break;
                    case "000008":
                        break;
                    case "000002":
                        break;
                    case "000003":
                        break;
                    case "000004":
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
     * Any path other than "home/monitorDaily" is ignored, so the body is dropped.
     */
    private void showData(T t) {
        switch (type) {
            case "home/monitorDaily":
                view.monitorDaily(t);
                break;
        }
    }
}
