/*
 * Carries everything AppDialog.showDialog reads. The context and layout are fixed at construction,
 * and the optional texts, the cancel flag and the confirm listener are set through setters that
 * return this for chaining. Unset texts stay null, and AppDialog keeps the layout's own button
 * labels when confirm or cancel is empty.
 */
package com.lanmezo.quanchacha.downloadapp.dialogapp;

import android.content.Context;
import android.view.View;

/**
 * AppDialog 的内容配置：布局需含 tvDialogTitle、tvDialogContent、btnDialogCancel、btnDialogConfirm、line
 */
public class AppDialogConfig {

    private final Context context;
    private final int layoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence confirm;
    private CharSequence cancel;
    /**
     * When true, AppDialog hides the cancel button and the line view and also makes the dialog
     * non-cancelable.
     */
    private boolean hideCancel;
    /**
     * A null listener means the confirm button just closes the dialog.
     */
    private View.OnClickListener onClickConfirm;

    /**
     * layoutId must be a layout resource, and any of the views AppDialog looks up may be missing
     * from it.
     */
    public AppDialogConfig(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public Context getContext() {
        return context;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public AppDialogConfig setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CharSequence getContent() {
        return content;
    }

    public AppDialogConfig setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CharSequence getConfirm() {
        return confirm;
    }

    public AppDialogConfig setConfirm(CharSequence confirm) {
        this.confirm = confirm;
        return this;
    }

    public CharSequence getCancel() {
        return cancel;
    }

    public AppDialogConfig setCancel(CharSequence cancel) {
        this.cancel = cancel;
        return this;
    }

    public boolean isHideCancel() {
        return hideCancel;
    }

    public AppDialogConfig setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    public View.OnClickListener getOnClickConfirm() {
        return onClickConfirm;
    }

    public AppDialogConfig setOnClickConfirm(View.OnClickListener onClickConfirm) {
        this.onClickConfirm = onClickConfirm;
        return this;
    }
}
