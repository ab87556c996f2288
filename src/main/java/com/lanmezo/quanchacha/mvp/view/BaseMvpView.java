/*
 * Declares status hooks each view implements: progress, empty data, errors, return codes, phone
 * binding.
 */
package com.lanmezo.quanchacha.mvp.view;

public interface BaseMvpView {

    void showProgress();

    void hideProgress(String info);

    void emptyData(String info);

    void showError(String errorMsg, String type);

    void onReStatus(String rCode, int type);

    void bindPhone(String phone);


}
