/*
 * Keeps the five values given at construction and, when its view is clicked, hands them with the
 * clicked view to AttentionEnterpriseFragment's
 * _lambda$showEditDialog$5$AttentionEnterpriseFragment, so the dialog's handling lives in the
 * fragment.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

public final class AttentionEnterpriseFragmentClickListener implements View.OnClickListener {
    public final AttentionEnterpriseFragment fragment;
    public final EditText editText;
    public final Activity activity;
    public final OnSelectListenerImpl listener;
    public final Dialog dialog;

    /**
     * Every field is final, so one instance is tied to a single dialog, edit box and listener for
     * its whole life.
     */
    public AttentionEnterpriseFragmentClickListener(AttentionEnterpriseFragment attentionEnterpriseFragment, EditText editText, Activity activity, OnSelectListenerImpl onSelectListenerImpl, Dialog dialog) {
        this.fragment = attentionEnterpriseFragment;
        this.editText = editText;
        this.activity = activity;
        this.listener = onSelectListenerImpl;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in constructor order with the view last, and the fragment method's
        // parameter list must keep that order.
        this.fragment._lambda$showEditDialog$5$AttentionEnterpriseFragment(this.editText, this.activity, this.listener, this.dialog, view);
    }
}
