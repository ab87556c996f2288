package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.CopyrightDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.CopyrightSearchActivity;
import com.lanmezo.quanchacha.ui.home.activity.CourtAnnouncementActivity;
import com.lanmezo.quanchacha.ui.home.activity.CourtAnnouncementDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.CourtNoticesActivity;
import com.lanmezo.quanchacha.ui.home.activity.CourtNoticesDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.CustomsCreditSearchActivity;
import com.lanmezo.quanchacha.ui.home.activity.CustomsCreditSearchDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.JudicialSaleSearchActivity;
import com.lanmezo.quanchacha.ui.home.activity.JudicialSaleSearchDetailsActivity;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public-record searches of 全部服务: type a keyword, see the matches, open one. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** Types the keyword, waits for the list, checks count and first row, and opens the row's details. */
    private static <D extends Activity> D search(String tile, Class<? extends Activity> screen, String keyword, String rowText, Class<D> details) {
        // next returns the activity started by the tile tap, expected to be of class screen.
        Activity s = next(AllServiceTiles.tap(tile), screen);
        ((EditText) s.findViewById(R.id.ed_content)).setText(keyword);
        RecyclerView list = s.findViewById(R.id.recycle);
        // No search button is pressed, so the typed text alone is expected to start the search;
        // the list is polled until results are bound.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Every keyword here is expected to match exactly one record, so the count must read 1.
        assertEquals("1", ((TextView) s.findViewById(R.id.tv_number)).getText().toString());
        View row = list.getLayoutManager().findViewByPosition(0);
        // Matched with contains on the flattened row text, because rowText may be only one of
        // several TextViews in the row.
        assertTrue(text(row).contains(rowText));
        row.performClick();
        // Clicking the row must start an activity of class details, which next returns typed as D.
        return next(s, details);
    }

    /**
     * Depth-first over the subtree, appending each TextView's text plus a space; any other
     * non-group view adds nothing. For example, a row with a TextView "A" and a nested group
     * holding "B" yields "A B ".
     */
    private static String text(View v) {
        // A TextView returns here, so the ViewGroup branch below only runs for views that are not
        // TextViews.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(text(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Polls until the field's text equals expected exactly; contentEquals is used because getText
     * returns a CharSequence.
     */
    private static void shows(Activity a, int id, String expected) {
        TextView t = a.findViewById(id);
        waitFor(() -> expected.contentEquals(t.getText()));
    }

    @Test
    public void courtAnnouncement() {
        CourtAnnouncementDetailsActivity d = search("法院公告", CourtAnnouncementActivity.class, "浦汐", "浦汐餐饮买卖合同纠纷公告", CourtAnnouncementDetailsActivity.class);
        shows(d, R.id.party2, "上海浦汐餐饮管理有限公司");
    }

    @Test
    public void courtNotices() {
        CourtNoticesDetailsActivity d = search("开庭公告", CourtNoticesActivity.class, "驿路", "北京驿路通达物流有限公司", CourtNoticesDetailsActivity.class);
        shows(d, R.id.tv_courtroom, "第三法庭");
    }

    @Test
    public void judicialSale() {
        JudicialSaleSearchDetailsActivity d = search("司法拍卖", JudicialSaleSearchActivity.class, "叉车", "仓储货架及叉车一批", JudicialSaleSearchDetailsActivity.class);
        shows(d, R.id.tv_department, "北京市丰台区人民法院");
    }

    @Test
    public void customsCredit() {
        CustomsCreditSearchDetailsActivity d = search("进出口信用", CustomsCreditSearchActivity.class, "木棉花", "杭州木棉花纺织品有限公司", CustomsCreditSearchDetailsActivity.class);
        shows(d, R.id.cr_code, "3301960505");
    }

    @Test
    public void copyright() {
        CopyrightDetailsActivity d = search("查著作权", CopyrightSearchActivity.class, "吉祥物", "作品著作权", CopyrightDetailsActivity.class);
        shows(d, R.id.author, "北京东华门文化传媒有限公司");
        // 软件与作品两类行各只显示自己的字段
        Activity s = next(AllServiceTiles.tap("查著作权"), CopyrightSearchActivity.class);
        ((EditText) s.findViewById(R.id.ed_content)).setText("中国");
        RecyclerView list = s.findViewById(R.id.recycle);
        // The keyword 中国 must match exactly two records, a software row first and a work row
        // second.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View soft = list.getLayoutManager().findViewByPosition(0), work = list.getLayoutManager().findViewByPosition(1);
        // isShown is true only if the view and all its ancestors are visible, so a field left
        // visible on the wrong kind of row fails the check.
        assertTrue(soft.findViewById(R.id.simple_name).isShown() && !soft.findViewById(R.id.type).isShown());
        assertTrue(work.findViewById(R.id.type).isShown() && !work.findViewById(R.id.simple_name).isShown());
    }

    /** No match shows the empty state; the IME search keeps the keyword as a recent search until cleared. */
    @Test
    public void noMatchAndRecentSearches() {
        CourtAnnouncementActivity s = next(AllServiceTiles.tap("法院公告"), CourtAnnouncementActivity.class);
        EditText ed = s.findViewById(R.id.ed_content);
        ed.setText("无此公告");
        // tv_empty becomes visible when the search finds nothing, and the count must then read 0.
        waitFor(() -> s.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) s.findViewById(R.id.tv_number)).getText().toString());
        // Only the editor's search action is sent here; typing the text above did not itself add a
        // recent tag.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FlowTagLayout recent = s.findViewById(R.id.flow_layout);
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_lately).getVisibility());
        // Child 0 of the tag layout must hold the keyword just searched.
        assertEquals("无此公告", ((TextView) recent.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        s.findViewById(R.id.iv_lately).performClick();
        // Tapping iv_lately must hide the whole ll_lately block.
        assertEquals(View.GONE, s.findViewById(R.id.ll_lately).getVisibility());
    }
}
