/*
 * Click listener holding the owning ReceivedDeilActivity, an EditText, an Activity, a selection
 * listener and a Dialog, all set in the constructor. On click it passes the four values and the
 * clicked view to the owner's _lambda$showEditDialog$12$ReceivedDeilActivity method.
 */
package com.lanmezo.quanchacha.ui.home.fragment.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

public final /* synthetic */
class ReceivedDeilEditClickListener implements View.OnClickListener {
    public final ReceivedDeilActivity owner;
    public final EditText editText;
    public final Activity context;
    public final OnSelectListenerImpl listener;
    public final Dialog dialog;

    public ReceivedDeilEditClickListener(ReceivedDeilActivity owner, EditText editText, Activity context, OnSelectListenerImpl listener, Dialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.owner._lambda$showEditDialog$12$ReceivedDeilActivity(this.editText, this.context, this.listener, this.dialog, view);
    }
}
