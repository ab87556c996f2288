/*
 * Static helpers for loosely typed server values and common Android UI chores. The string and
 * number converters build on isEmpty, which treats null, blank and the text "null" alike. The
 * numeric getters never throw and yield 0 for anything unreadable. The rest wrap intents, soft
 * keyboard calls, WebView settings, dialog windows and tab clickability, each guarding its own
 * nulls or missing handlers.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.bean.other.CommonType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 通用工具：空值处理、数值转换、软键盘、拨号、弹窗设置等
 */
public class ToolUtils {

    /**
     * 列表非空（不为 null 且至少有一项）
     */
    public static boolean isList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 为 null、空串或 "null" 时为空
     */
    public static boolean isEmpty(Object obj) {
        // Any object is judged by its String.valueOf form, trimmed and compared
        // case-insensitively, so " NULL " counts as empty.
        if (obj == null) {
            return true;
        }
        String s = String.valueOf(obj).trim();
        return s.isEmpty() || "null".equalsIgnoreCase(s);
    }

    /**
     * 空值返回 ""，其余返回字符串形式
     */
    public static String getString(Object obj) {
        return getString(obj, "");
    }

    /**
     * 空值返回 def
     */
    public static String getString(Object obj, String def) {
        // Non-empty values are returned untrimmed, so " a " stays " a ".
        return isEmpty(obj) ? def : String.valueOf(obj);
    }

    /**
     * 显示用：空值显示 "--"
     */
    public static String getValueString(Object obj) {
        return getString(obj, "--");
    }

    /**
     * 转 int，小数取整，无法转换时为 0
     */
    public static int getIntValue(Object obj) {
        if (isEmpty(obj)) {
            return 0;
        }
        String s = String.valueOf(obj).trim();
        try {
            // Integer parsing comes first, and decimal strings fall back to Double with truncation
            // toward zero: "3.9" gives 3 and "-3.9" gives -3. "1e3" gives 1000, and values beyond
            // the int range saturate at its bounds under the cast.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * 转 long，小数取整，无法转换时为 0
     */
    public static long getLongValue(Object obj) {
        if (isEmpty(obj)) {
            return 0;
        }
        String s = String.valueOf(obj).trim();
        try {
            // Same fallback as getIntValue but for long, so "12.7" gives 12.
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s);
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * 转 double，无法转换时为 0
     */
    public static double getDoubleValue(Object obj) {
        if (isEmpty(obj)) {
            return 0;
        }
        try {
            // An unreadable value returns 0, so callers cannot tell 0 from invalid input.
            return Double.parseDouble(String.valueOf(obj).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 比例显示为百分数，如 0.55 -> "55.0%"（不带浮点尾数）
     */
    public static String getPercent(Object obj) {
        // BigDecimal.valueOf uses Double.toString, so 0.55 times 100 is exactly 55.0 rather than
        // 55.00000000000001. The double's string form always keeps at least one decimal, so 1
        // gives "100.0%".
        return BigDecimal.valueOf(getDoubleValue(obj)).multiply(BigDecimal.valueOf(100)).doubleValue() + "%";
    }

    /**
     * 金额保留两位小数，如 12.5 -> "12.50"
     */
    public static String getDouble(Object obj) {
        // Rounds half up from the double's string form: 12.345 gives "12.35". toPlainString avoids
        // exponent notation, so 1.0E10 gives "10000000000.00".
        return new BigDecimal(String.valueOf(getDoubleValue(obj))).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 价格显示：最多两位小数，去掉多余的 0，如 80 -> "80"，9.90 -> "9.9"
     */
    public static String getFormatter(double value) {
        // DecimalFormat's default HALF_EVEN rounding applies, so 0.125 gives "0.12". There is no
        // grouping, so 12345 stays "12345", and the decimal separator follows the device locale.
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 注册资本输入框的万元数换成元，如 "100" -> 1000000；超出 int 的值取边界，非数字抛 NumberFormatException
     */
    public static int toCapital(String text) {
        // Math.round returns a long: "1.23456" becomes 12345.6, which rounds to 12346. "300000"
        // becomes 3000000000 and is clamped to 2147483647.
        long value = Math.round(Double.parseDouble(text) * 10000);
        return (int) Math.max(Integer.MIN_VALUE, Math.min(value, Integer.MAX_VALUE));
    }

    public static int showColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * 只保留中文、字母和数字
     */
    public static String stringFilter(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    /**
     * 已选中的 CommonType 取 id（无 id 时取 name）
     */
    public static List<String> getCommonTypeToStringList(List<CommonType> list) {
        List<String> result = new ArrayList<>();
        if (!isList(list)) {
            return result;
        }
        for (CommonType type : list) {
            // Every element is mapped in list order. The name is used when the id is null or "",
            // as TextUtils.isEmpty checks both.
            result.add(TextUtils.isEmpty(type.getId()) ? type.getName() : type.getId());
        }
        return result;
    }

    public static List<CommonType> getStringToCommonTypeList(List<String> list) {
        List<CommonType> result = new ArrayList<>();
        if (!isList(list)) {
            return result;
        }
        for (String s : list) {
            // The same string is passed as both constructor arguments.
            result.add(new CommonType(s, s));
        }
        return result;
    }

    /**
     * key 为 id，value 为显示的名称
     */
    public static List<CommonType> getMapToCommonTypeList(Map<String, ?> map) {
        List<CommonType> result = new ArrayList<>();
        if (map == null) {
            return result;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            // Values go through getString, so null or "null" becomes "". Output order follows the
            // map's own entry order.
            result.add(new CommonType(getString(entry.getValue()), entry.getKey()));
        }
        return result;
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoft(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still provides a window token for hiding the
            // keyboard.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Context context, EditText editText) {
        // Focusability is set before requestFocus so that a view configured as non-focusable can
        // still take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 拨打电话（调用前已申请 CALL_PHONE 权限）
     */
    public static void callPhone(Activity activity, String phone) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // The number is trimmed before it goes into the tel: URI. A missing handler or denied
        // permission is only printed, and the call silently does nothing.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.trim()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用邮件客户端
     */
    public static void sendEmail(String email, String subject, Activity activity) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // Only the subject extra is attached. If no mail app handles the mailto: URI, the
        // exception is printed and nothing opens.
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用浏览器打开网址
     */
    public static void startWeb(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * WebView 常用设置
     */
    public static void settingWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled. Wide viewport plus overview mode fits the page
        // width to the view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Installing a plain WebViewClient makes the WebView load followed links itself instead of
        // handing them to an external app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * 居中弹窗：宽度占满、背景透明
     */
    public static void setDialogSetting(Dialog dialog, View contentView) {
        dialog.setContentView(contentView);
        setWindow(dialog, Gravity.CENTER);
    }

    /**
     * 底部弹窗：宽度占满、背景透明
     */
    public static void setDialogBottomSetting(Dialog dialog, View contentView) {
        dialog.setContentView(contentView);
        setWindow(dialog, Gravity.BOTTOM);
    }

    /**
     * Zero decor padding plus MATCH_PARENT width lets the dialog span the full screen width. The
     * transparent background removes the default dialog frame so the content's own background
     * shows. Without a window nothing is changed.
     */
    private static void setWindow(Dialog dialog, int gravity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * 设置 TabLayout 的标签能否点击
     */
    public static void setTabClick(SlidingTabLayout tabLayout, boolean clickable) {
        // Depends on SlidingTabLayout's first child being the strip of tab views. Any other
        // structure leaves the tabs untouched.
        View child = tabLayout.getChildAt(0);
        if (!(child instanceof LinearLayout)) {
            return;
        }
        ViewGroup strip = (ViewGroup) child;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setClickable(clickable);
            // Clickable and enabled are both set so the tabs also show their disabled state.
            strip.getChildAt(i).setEnabled(clickable);
        }
    }
}
