/*
 * Click handler that relays one edit dialog's state to NearbyDataActivity. It stores the activity,
 * edit field, context, selection listener and dialog once. Each click calls
 * _lambda$showEditDialog$4$NearbyDataActivity with them and the clicked view.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

/* synthetic */ public final class NearbyDataActivityClickListener implements View.OnClickListener {
    public final NearbyDataActivity activity;
    public final EditText editText;
    public final Activity context;
    public final OnSelectListenerImpl listener;
    public final Dialog dialog;

    public NearbyDataActivityClickListener(NearbyDataActivity outerclass, EditText editText, Activity context, OnSelectListenerImpl listener, Dialog dialog) {
        this.activity = outerclass;
        this.editText = editText;
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Because the fields are final, the dialog and field reached here are those captured at
        // construction.
        this.activity._lambda$showEditDialog$4$NearbyDataActivity(editText, context, listener, dialog, view);
    }
}
