/*
 * Keeps the five values given at construction and, when its view is clicked, hands them with the
 * clicked view to MyAttenionFragment's _lambda$showEditDialog$5$MyAttenionFragment, so the
 * dialog's handling lives in the fragment.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

public final class MyAttenionFragmentClickListener implements View.OnClickListener {
    public final MyAttenionFragment fragment;
    public final EditText editText;
    public final Activity activity;
    public final OnSelectListenerImpl listener;
    public final Dialog dialog;

    public MyAttenionFragmentClickListener(MyAttenionFragment myAttenionFragment, EditText editText, Activity activity, OnSelectListenerImpl onSelectListenerImpl, Dialog dialog) {
        this.fragment = myAttenionFragment;
        this.editText = editText;
        this.activity = activity;
        this.listener = onSelectListenerImpl;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in constructor order with the view last, and the fragment method's
        // parameter list must keep that order.
        this.fragment._lambda$showEditDialog$5$MyAttenionFragment(this.editText, this.activity, this.listener, this.dialog, view);
    }
}
