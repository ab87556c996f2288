/*
 * Keeps the five values given at construction and, when its view is clicked, hands them with the
 * clicked view to MyDownloadActivity's _lambda$showEditDialog$2$MyDownloadActivity, so the
 * dialog's handling lives in that activity.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

public final class MyDownloadActivityClickListener implements View.OnClickListener {
    public final MyDownloadActivity downloadActivity;
    public final EditText editText;
    public final Activity activity;
    public final OnSelectListenerImpl listener;
    public final Dialog dialog;

    public MyDownloadActivityClickListener(MyDownloadActivity myDownloadActivity, EditText editText, Activity activity, OnSelectListenerImpl onSelectListenerImpl, Dialog dialog) {
        this.downloadActivity = myDownloadActivity;
        this.editText = editText;
        this.activity = activity;
        this.listener = onSelectListenerImpl;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in constructor order with the view last, and the activity method's
        // parameter list must keep that order.
        this.downloadActivity._lambda$showEditDialog$2$MyDownloadActivity(this.editText, this.activity, this.listener, this.dialog, view);
    }
}
