/*
 * Shows at most one dialog at a time through a single enum instance. The config overload inflates
 * the layout, fills whichever expected views exist, wires the buttons, and hands the view to the
 * view overload. That overload closes any current dialog before it shows the new one. The shared
 * mDialog field holds the dialog that dismissDialog closes, and it is null when nothing is shown.
 */
package com.lanmezo.quanchacha.downloadapp.dialogapp;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;

/**
 * 更新提示 / 下载进度弹窗，同一时间只显示一个
 */
public enum AppDialog {

    INSTANCE;

    private Dialog mDialog;

    /**
     * 按配置显示提示弹窗：取消按钮关闭弹窗，确定按钮执行 onClickConfirm（未设置时关闭弹窗）
     */
    public void showDialog(AppDialogConfig config) {
        Context context = config.getContext();
        View view = LayoutInflater.from(context).inflate(config.getLayoutId(), null);
        TextView tvTitle = view.findViewById(R.id.tvDialogTitle);
        TextView tvContent = view.findViewById(R.id.tvDialogContent);
        TextView btnCancel = view.findViewById(R.id.btnDialogCancel);
        TextView btnConfirm = view.findViewById(R.id.btnDialogConfirm);
        View line = view.findViewById(R.id.line);
        // Every looked-up view is optional, and a layout that lacks one of these ids just skips
        // that part.
        if (tvTitle != null) {
            tvTitle.setText(config.getTitle());
        }
        if (tvContent != null) {
            tvContent.setText(config.getContent());
        }
        if (btnConfirm != null) {
            if (!TextUtils.isEmpty(config.getConfirm())) {
                btnConfirm.setText(config.getConfirm());
            }
            // Without a custom listener the confirm button only closes the dialog, so a custom
            // listener has to call dismissDialog itself to close it.
            btnConfirm.setOnClickListener(config.getOnClickConfirm() != null ? config.getOnClickConfirm() : v -> dismissDialog());
        }
        if (btnCancel != null) {
            btnCancel.setVisibility(config.isHideCancel() ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(config.getCancel())) {
                btnCancel.setText(config.getCancel());
            }
            btnCancel.setOnClickListener(v -> dismissDialog());
        }
        if (line != null) {
            line.setVisibility(config.isHideCancel() ? View.GONE : View.VISIBLE);
        }
        // Hiding cancel also makes the dialog non-cancelable, so back presses and outside touches
        // do nothing and the user has to press confirm.
        showDialog(context, view, !config.isHideCancel());
    }

    /**
     * 显示自定义内容的弹窗
     */
    public void showDialog(Context context, View contentView, boolean cancelable) {
        dismissDialog();
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(contentView);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        try {
            mDialog.show();
        } catch (WindowManager.BadTokenException e) {
            // 非 Activity 的 Context 没有窗口令牌，无法显示
            Log.e("AppDialog", "showDialog: " + e.getMessage());
            // Clearing the reference stops dismissDialog from acting on a dialog that never
            // appeared.
            mDialog = null;
        }
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The field is cleared even when dismiss threw, so a stale dialog is never closed again or
        // reused.
        mDialog = null;
    }
}
