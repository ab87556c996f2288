/*
 * Click listener that holds a RecomFragment together with an EditText, an Activity, an
 * OnSelectListenerImpl and a Dialog given at construction. On each click it passes all four of
 * them, plus the clicked view, to the fragment's _lambda$showEditDialog$12$RecomFragment method.
 * Its fields are final, so every click on one instance forwards the same objects.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

public final class _$$Lambda$RecomFragment$EPOUgr5YJ1kzjwyOshkh5t_wQqk implements View.OnClickListener {
    public final RecomFragment fragment;
    public final EditText editText;
    public final Activity activity;
    public final OnSelectListenerImpl listener;
    public final Dialog dialog;

    public _$$Lambda$RecomFragment$EPOUgr5YJ1kzjwyOshkh5t_wQqk(RecomFragment recomFragment, EditText editText, Activity activity, OnSelectListenerImpl onSelectListenerImpl, Dialog dialog) {
        this.fragment = recomFragment;
        this.editText = editText;
        this.activity = activity;
        this.listener = onSelectListenerImpl;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.fragment._lambda$showEditDialog$12$RecomFragment(this.editText, this.activity, this.listener, this.dialog, view);
    }
}
