package com.lanmezo.quanchacha.ui.search.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

/**
 * Holds what the dialog click needs and forwards every click to ComprehensiveFragment. All
 * decisions stay in the fragment, so this class carries no logic of its own.
 */
public final class ComprehensiveClickListener implements View.OnClickListener {
    public final ComprehensiveFragment fragment;
    public final EditText editText;
    public final Activity activity;
    public final OnSelectListenerImpl listener;
    public final Dialog dialog;

    public ComprehensiveClickListener(ComprehensiveFragment comprehensiveFragment, EditText editText, Activity activity, OnSelectListenerImpl onSelectListenerImpl, Dialog dialog) {
        this.fragment = comprehensiveFragment;
        this.editText = editText;
        this.activity = activity;
        this.listener = onSelectListenerImpl;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is passed after the captured edit text, activity, listener and dialog.
        // The argument order must match _lambda$showEditDialog$3$ComprehensiveFragment.
        this.fragment._lambda$showEditDialog$3$ComprehensiveFragment(this.editText, this.activity, this.listener, this.dialog, view);
    }
}
