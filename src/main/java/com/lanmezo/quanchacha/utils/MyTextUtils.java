/*
 * String helpers for list screens: keyword highlighting with ForegroundColorSpan, avatar text from
 * names, and conversion between list-like strings and lists. The splitting helpers all share
 * SEPARATORS, so getStringToStringSub and getStringListToList split the same way as
 * getStringToList. setPhotoImages picks between a network image and short text on a
 * PhotoImageView, and isEllipsis defers its check until layout.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本处理：关键字高亮、头像文字、列表与字符串互转
 */
public class MyTextUtils {

    /**
     * 字符串里的多项分隔符
     */
    private static final String SEPARATORS = "[,，;；、|\\s]+";

    /**
     * 把 text 中出现的 keyword 标成主题色；text 为空时返回空串
     */
    public static SpannableStringBuilder searchText(Context context, String text, String keyword) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (text == null || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        int color = ContextCompat.getColor(context, R.color.appColor);
        // Matching is case-sensitive and scans left to right without overlaps: in "aaa" with
        // keyword "aa", only index 0 is marked.
        int index = text.indexOf(keyword);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(keyword, index + keyword.length());
        }
        return builder;
    }

    /**
     * 附近企业的 "距您xx | 地址"：距离部分标成主题色，地址里的 keyword 也高亮
     */
    public static SpannableStringBuilder nearbyCompanysearchText(Context context, String text, String keyword) {
        SpannableStringBuilder builder = searchText(context, text, keyword);
        if (text == null) {
            return builder;
        }
        int end = text.indexOf(" | ");
        // In "距您500m | X路", end is 7 and the span covers 2..7, the distance only; end > 2 requires
        // a non-empty distance, and a missing separator gives -1 and no span.
        if (text.startsWith("距您") && end > 2) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)), 2, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * List.toString() 的结果 "[A, B]" 转为 "A、B"
     */
    public static String getListToString(String listString) {
        if (listString == null || "null".equals(listString)) {
            return "";
        }
        String s = listString.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            // "[A, B]" becomes "A, B" and then "A、B"; ", " is replaced first so no space is left
            // after the comma.
            s = s.substring(1, s.length() - 1);
        }
        return s.replace(", ", "、").replace(",", "、");
    }

    /**
     * 标签列表取前 3 个，用 " | " 连接
     */
    public static String getListToStringSub(List<String> list) {
        if (list == null) {
            return "";
        }
        List<String> items = new ArrayList<>();
        for (String s : list) {
            if (!TextUtils.isEmpty(s)) {
                // Empty items are skipped and do not count toward the three; ["A","","B","C","D"]
                // gives "A | B | C".
                items.add(s.trim());
            }
            if (items.size() == 3) {
                break;
            }
        }
        return TextUtils.join(" | ", items);
    }

    /**
     * "A,B,C" 形式的标签串，取前 3 个用 " | " 连接
     */
    public static String getStringToStringSub(String str) {
        return getListToStringSub(getStringToList(str));
    }

    /**
     * 按逗号、分号、顿号、空白拆成列表，去掉空项
     */
    public static List<String> getStringToList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String s : str.split(SEPARATORS)) {
            if (!TextUtils.isEmpty(s)) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * "[a, b]" 或 "a,b" 形式的多个号码拆成列表
     */
    public static List<String> getStringListToList(String str) {
        if (str == null) {
            return new ArrayList<>();
        }
        String s = str.trim();
        if (s.startsWith("[") && s.endsWith("]")) {
            s = s.substring(1, s.length() - 1);
        }
        List<String> list = new ArrayList<>();
        for (String item : getStringToList(s)) {
            // Double quotes are removed after splitting, so "[\"a\", \"b\"]" yields a and b.
            list.add(item.replace("\"", ""));
        }
        return list;
    }

    /**
     * 筛选条件显示：超过 4 个字时显示前 4 个字加 "..."
     */
    public static String getStartEnd(String str) {
        if (str == null) {
            return "";
        }
        // For example, "abcdef" becomes "abcd..." and a four-character string stays as is.
        return str.length() > 4 ? str.substring(0, 4) + "..." : str;
    }

    /**
     * 去掉最后一个字符（拼接时多出的分隔符），如 "A/B2/" -> "A/B2"
     */
    public static String removeEnd(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The last character is dropped whatever it is, so callers must only pass strings that end
        // in a separator.
        return str.substring(0, str.length() - 1);
    }

    /**
     * 去掉末尾的 "，"，如 "A，B，" -> "A，B"
     */
    public static String removeEnds(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.endsWith("，") || str.endsWith(",") ? str.substring(0, str.length() - 1) : str;
    }

    /**
     * 人名头像文字：取最后两个字
     */
    public static String getNamePhoto(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String s = name.trim();
        // A four-character name gives its last two characters; a name of two or fewer is kept
        // whole after trimming.
        return s.length() > 2 ? s.substring(s.length() - 2) : s;
    }

    /**
     * 去掉首尾空白，空值返回 ""
     */
    public static String getNamePhotoTwo(String str) {
        // The literal text "null", padded or not, is treated as empty.
        if (str == null || "null".equals(str.trim())) {
            return "";
        }
        return str.trim();
    }

    /**
     * 企业头像文字：前 4 个字，两字一行
     */
    public static String getCompanyNamePhoto(String name) {
        return getJointBlank(getStringPhoto(name, 4));
    }

    /**
     * 取前 length 个字（去掉括号）
     */
    public static String getStringPhoto(String name, int length) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Half- and full-width parentheses and whitespace are removed before cutting, so they
        // never use up one of the length slots.
        String s = name.replaceAll("[（(）)\\s]", "");
        return s.length() > length ? s.substring(0, length) : s;
    }

    /**
     * 超过 2 个字时在第 2 个字后加空格，使头像文字两字一行
     */
    public static String getJointBlank(String str) {
        if (str == null) {
            return "";
        }
        // "ABCD" becomes "AB CD", which the view can wrap into two lines of two.
        return str.length() > 2 ? str.substring(0, 2) + " " + str.substring(2) : str;
    }

    /**
     * 有网络图片时显示图片，否则显示名称的前 length 个字
     */
    public static void setPhotoImages(Context context, String path, String name, PhotoImageView imageView, int length) {
        // "http" also matches "https"; any other path, including a local file path, falls through
        // to text.
        if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
            // Clearing the text and the drawable in the two branches keeps a recycled view from
            // showing both the old image and the new text.
            imageView.setText(null);
            GlideUtils.loadImageRound(context, path, imageView, 3);
        } else {
            imageView.setImageDrawable(null);
            String text = name == null ? "" : name;
            imageView.setText(text.length() > length ? text.substring(0, length) : text);
        }
    }

    /**
     * 话题显示为 "#话题#"
     */
    public static String getTopic(String topic) {
        if (TextUtils.isEmpty(topic)) {
            return "";
        }
        return topic.startsWith("#") ? topic : "#" + topic + "#";
    }

    /**
     * 热度：满一万显示 "x.x万"
     */
    public static String getZeroToString(int num) {
        if (num >= 10000) {
            // 12345 gives 1.2345, printed as "1.2万"; values below 10000 print as plain integers.
            return String.format(java.util.Locale.CHINA, "%.1f万", num / 10000f);
        }
        return String.valueOf(num);
    }

    /**
     * 文字被省略时显示 "更多"
     */
    public static void isEllipsis(TextView textView, View moreView) {
        // Posting waits until the TextView has been laid out, since getLayout is null before that.
        textView.post(() -> {
            Layout layout = textView.getLayout();
            boolean ellipsis = false;
            if (layout != null) {
                int lines = layout.getLineCount();
                // Only the last visible line is checked, because with maxLines the ellipsis sits
                // there.
                ellipsis = lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
            }
            moreView.setVisibility(ellipsis ? View.VISIBLE : View.GONE);
        });
    }
}
