/*
 * Turns a click into a call on a LabelActivity. The constructor captures that activity together
 * with an EditText, an Activity, a select listener and a Dialog. Every click hands those four
 * values, plus the clicked view, to the activity's handler method.
 */
package com.lanmezo.quanchacha.ui.search;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;

public final /* synthetic */ class LabelEditClickListener implements View.OnClickListener {
    public final /* synthetic */ LabelActivity f$0;
    public final /* synthetic */ EditText f$1;
    public final /* synthetic */ Activity f$2;
    public final /* synthetic */ OnSelectListenerImpl f$3;
    public final /* synthetic */ Dialog f$4;

    public /* synthetic */ LabelEditClickListener(LabelActivity labelActivity, EditText editText, Activity activity, OnSelectListenerImpl onSelectListenerImpl, Dialog dialog) {
        this.f$0 = labelActivity;
        this.f$1 = editText;
        this.f$2 = activity;
        this.f$3 = onSelectListenerImpl;
        this.f$4 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The arguments keep the order in which the constructor received them, with the clicked
        // view last. Nothing is checked here, so a captured null is passed on unchanged.
        this.f$0._lambda$showEditDialog$4$LabelActivity(this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
