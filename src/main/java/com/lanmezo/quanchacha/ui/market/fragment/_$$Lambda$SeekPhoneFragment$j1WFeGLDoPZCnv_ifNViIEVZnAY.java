/*
 * Click listener that holds a SeekPhoneFragment, an EditText, an Activity, a selection listener
 * and a Dialog, all fixed at construction. Each click passes these values, plus the clicked view,
 * to the fragment's _lambda$showEditDialog$2$SeekPhoneFragment method, which does the work. The
 * listener keeps no other state and returns nothing.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

public final class _$$Lambda$SeekPhoneFragment$j1WFeGLDoPZCnv_ifNViIEVZnAY implements View.OnClickListener {
    public final SeekPhoneFragment seekPhoneFragment;
    public final EditText editText;
    public final Activity activity;
    public final OnSelectListenerImpl onSelectListenerImpl;
    public final Dialog dialog;

    public _$$Lambda$SeekPhoneFragment$j1WFeGLDoPZCnv_ifNViIEVZnAY(SeekPhoneFragment seekPhoneFragment, EditText editText, Activity activity, OnSelectListenerImpl onSelectListenerImpl, Dialog dialog) {
        this.seekPhoneFragment = seekPhoneFragment;
        this.editText = editText;
        this.activity = activity;
        this.onSelectListenerImpl = onSelectListenerImpl;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.seekPhoneFragment._lambda$showEditDialog$2$SeekPhoneFragment(this.editText, this.activity, this.onSelectListenerImpl, this.dialog, view);
    }
}
