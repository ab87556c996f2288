/*
 * Checks TimeUtil, ToolUtils and MyTextUtils directly with fixed inputs, one test per helper
 * class. Each assertion pins one rule, such as a fallback for null or a rounding or splitting
 * rule.
 */
package com.lanmezo.quanchacha.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.lanmezo.quanchacha.bean.other.CommonType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The rules of the time and text helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class TextTimeRulesTest {

    /** Task and product dates, call durations and feed times. */
    @Test
    public void timeRules() {
        // A millisecond timestamp and the same instant as a 10-digit seconds string must format
        // alike. Both sides use the same zone, so the check holds in any zone.
        String ms = TimeUtil.getTime(1764000000000L, "yyyy-MM-dd HH:mm");
        assertEquals(ms, TimeUtil.getTime("1764000000", "yyyy-MM-dd HH:mm"));
        assertEquals("2026-11-25", TimeUtil.getTime("2026-11-25 08:30:00", "yyyy-MM-dd"));
        // A null input gives an empty string, and text that is not a date is passed back
        // unchanged.
        assertEquals("", TimeUtil.getTime(null, "yyyy-MM-dd"));
        assertEquals("不详", TimeUtil.getTime("不详", "yyyy-MM-dd"));

        // 75 s is 0 h 1 min 15 s. 3723 s is 1 h (3600) plus 2 min (120) plus 3 s.
        assertEquals("00:01:15", TimeUtil.getTimeAll(75 * 1000));
        assertEquals("01:02:03", TimeUtil.getTimeAll(3723 * 1000));
        // Going back 365 days crosses no 29 February, so the same calendar date comes back a year
        // earlier.
        assertEquals("2022-06-15", TimeUtil.getTimeLater("2023-06-15", "yyyy-MM-dd", -365));

        assertEquals("刚刚", TimeUtil.showTime(System.currentTimeMillis() - 30 * 1000));
        // The extra 500 ms keeps the gap just past five whole minutes.
        assertEquals("5分钟前", TimeUtil.showTime(System.currentTimeMillis() - 5 * 60 * 1000 - 500));
    }

    /** Empty values, numbers from the server, prices and filter lists. */
    @Test
    public void toolRules() {
        assertEquals("", ToolUtils.getString(null));
        // The literal text "null" counts as empty, just like null.
        assertEquals("", ToolUtils.getString("null"));
        assertEquals("--", ToolUtils.getValueString(" "));
        // A fraction is cut, not rounded, and text that is not a number gives 0.
        assertEquals(12, ToolUtils.getIntValue("12.7"));
        assertEquals(0, ToolUtils.getIntValue("abc"));

        // A whole value drops ".0" and a trailing zero after the point is dropped.
        assertEquals("998", ToolUtils.getFormatter(998.0));
        assertEquals("9.9", ToolUtils.getFormatter(9.90));

        List<CommonType> chosen = Arrays.asList(new CommonType("1公里以内", "1km"), new CommonType("招聘网站", ""));
        // The id is used where it is set; the name stands in for an empty id.
        assertEquals(Arrays.asList("1km", "招聘网站"), ToolUtils.getCommonTypeToStringList(chosen));
        // LinkedHashMap keeps insertion order, so C comes first.
        Map<String, String> cates = new LinkedHashMap<>();
        cates.put("C", "制造业");
        cates.put("I", "信息技术");
        List<CommonType> industries = ToolUtils.getMapToCommonTypeList(cates);
        assertEquals("制造业", industries.get(0).getName());
        assertEquals("I", industries.get(1).getId());
    }

    /** Phone lists, area lists, filter labels and keyword highlighting. */
    @Test
    public void textRules() {
        // A bracketed list is split on ", " and a bare one on ",".
        assertEquals(Arrays.asList("010-65520101", "13800100101"), MyTextUtils.getStringListToList("[010-65520101, 13800100101]"));
        assertEquals(Arrays.asList("a", "b"), MyTextUtils.getStringListToList("a,b"));
        assertEquals(0, MyTextUtils.getStringListToList(null).size());

        assertEquals("A、B", MyTextUtils.getListToString("[A, B]"));
        assertEquals("北京市,浙江省", MyTextUtils.removeEnd("北京市,浙江省,"));
        // Five characters become the first four plus "...", while three are kept whole.
        assertEquals("全部制造...", MyTextUtils.getStartEnd("全部制造业"));
        assertEquals("制造业", MyTextUtils.getStartEnd("制造业"));

        SpannableStringBuilder name = MyTextUtils.searchText(RuntimeEnvironment.getApplication(), "星槎数据星槎", "星槎");
        ForegroundColorSpan[] marks = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(2, marks.length);
        // Each occurrence gets its own colour span, and the second "星槎" starts at index 4.
        assertEquals(4, name.getSpanStart(marks[1]));
        assertEquals("星槎数据星槎", name.toString());
    }
}
