/*
 * Copies text to the clipboard with a toast, builds the text for a whole invoice title, and reads
 * the app's version name and label from the package manager.
 */
package com.lanmezo.quanchacha.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lanmezo.quanchacha.bean.InvoiceTitleBean;

/**
 * 剪贴板与应用信息
 */
public class SysUtil {

    /**
     * 复制到剪贴板并提示
     */
    public static void CopyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the method returns before the toast, so "copied" is never
        // shown falsely.
        if (cm == null) {
            return;
        }
        // Null text is copied as an empty string; "text" is only the clip label.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        ToastUtils.showShort(context, "复制成功");
    }

    /**
     * 复制发票抬头的全部信息
     */
    public static void CopyInvoiceInfo(Context context, InvoiceTitleBean bean) {
        // Six labelled fields, one per line, in a fixed order of name, tax number, address, phone,
        // bank and account; each value passes through ToolUtils.getString first.
        String text = "名称：" + ToolUtils.getString(bean.getTitle())
                + "\n税号：" + ToolUtils.getString(bean.getTaxNo())
                + "\n单位地址：" + ToolUtils.getString(bean.getAddress())
                + "\n电话号码：" + ToolUtils.getString(bean.getPhone())
                + "\n开户银行：" + ToolUtils.getString(bean.getBankName())
                + "\n银行账户：" + ToolUtils.getString(bean.getAccountNo());
        CopyToClipboard(context, text);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string stands for an unknown version, so callers can concatenate it without
            // a null check.
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // getApplicationLabel returns a CharSequence, so String.valueOf turns it into a String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
