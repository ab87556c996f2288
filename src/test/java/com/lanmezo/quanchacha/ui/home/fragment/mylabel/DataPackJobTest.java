/*
 * Robolectric tests of the claim flows in the 推荐 tab, reusing the openTab, page, row and text
 * helpers of MyLabelJobTest. The first test claims the current recommendation search as a data
 * pack, reloads the pack page, opens the pack's companies and deletes the pack in edit mode. The
 * second logs in without setting a company, claims the first company of a label opened from
 * Main_FindFragment, then finds that company in MyAttenionFragment and removes it there. Pages
 * load when shown, so each step polls lists and toasts instead of reading them at once.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.openTab;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.page;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.row;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.find.fargment.Main_FindFragment;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.ui.home.fragment.util.ReceivedDeilActivity;
import com.lanmezo.quanchacha.ui.mine.fragment.MyAttenionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 数据包 (claimed data packs: list, open, delete) and 客户 (customers I claimed) in the 推荐 tab. */
@RunWith(RobolectricTestRunner.class)
public class DataPackJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    @Test
    public void claimedPackIsListedOpenedAndDeleted() {
        MainActivity main = openTab("13900500301");
        View recom = page(main, RecomFragment.class);
        RecyclerView found = recom.findViewById(R.id.recycle);
        // With no keyword, exactly one company is recommended.
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        ((EditText) recom.findViewById(R.id.ed_keyword)).setText("东华门");
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // tv_export_label claims the current search, keyword included, as a new data pack.
        recom.findViewById(R.id.tv_export_label).performClick();
        waitFor(() -> "领取成功、请到数据包下拉刷新查看".equals(ShadowToast.getTextOfLatestToast()));

        View packs = page(main, ReceiveLabelFragment.class);
        RecyclerView list = packs.findViewById(R.id.recycle);
        ((SmartRefreshLayout) packs.findViewById(R.id.refreshLayout)).autoRefresh();
        // The pack list reloads only through the autoRefresh above, which this wait depends on.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("领取列表：1", text(packs, R.id.tv_collect_num));
        // 包按领取时的搜索(关键词、定位附近 0.5km)命名、取数，不是按“我的公司”
        assertEquals("东华门,附近0.5km", text(row(list, 0), R.id.tv_rv_title));
        // The pack counts one company, the same as the single search result it was claimed from.
        assertEquals("数量:1", text(row(list, 0), R.id.tv_rv_num));
        row(list, 0).findViewById(R.id.ll_item).performClick();
        // Tapping the pack row must start ReceivedDeilActivity, which lists the pack's companies.
        ReceivedDeilActivity detail = next(main, ReceivedDeilActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycle);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("北京东华门文化传媒有限公司", text(row(rows, 0), R.id.tv_name));

        packs.findViewById(R.id.tv_edit).performClick();
        packs.findViewById(R.id.tv_select).performClick();
        // After edit mode and tv_select, the cancel button shows the number of selected packs in
        // parentheses.
        assertEquals("取消领取（1）", text(packs, R.id.tv_cancel));
        packs.findViewById(R.id.tv_cancel).performClick();
        // Deletion must both show its toast and empty the list, after which the empty view is
        // shown.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, packs.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void customerClaimedFromALabelIsListedAndRemoved() {
        logIn("13900500302");
        // logIn alone, not openTab, so this user has no company name set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_find).performClick();
        // Idling runs the fragment transaction started by the tab tap, so the fragment below is
        // attached.
        shadowOf(Looper.getMainLooper()).idle();
        View market = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Main_FindFragment) market = f.getView();
        RecyclerView labels = market.findViewById(R.id.recycle);
        waitFor(() -> labels.getAdapter().getItemCount() > 0);
        row(labels, 0).performClick();
        LabelActivity label = next(main, LabelActivity.class);
        RecyclerView companies = label.findViewById(R.id.recycle);
        waitFor(() -> companies.getAdapter().getItemCount() > 0);
        String name = text(row(companies, 0), R.id.tv_name);
        row(companies, 0).findViewById(R.id.tv_attention).performClick();
        // The claim button must read 已领取 at once, with no wait.
        assertEquals("已领取", text(row(companies, 0), R.id.tv_attention));

        main.findViewById(R.id.ll_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = page(main, MyAttenionFragment.class);
        RecyclerView list = mine.findViewById(R.id.recycle);
        SmartRefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        waitFor(() -> {
            // The list may have loaded before the claim was saved, so each poll that finds it
            // empty starts another refresh until one row shows.
            if (list.getAdapter().getItemCount() == 0) refresh.autoRefresh();
            return list.getAdapter().getItemCount() == 1;
        });
        assertEquals(name, text(row(list, 0), R.id.tv_name));
        // With one claim the header reads "领取列表 1".
        assertEquals("领取列表 1", text(mine, R.id.tv_collect_num));

        mine.findViewById(R.id.tv_edit).performClick();
        mine.findViewById(R.id.tv_select).performClick();
        mine.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // After the last claim is removed, the header keeps only "领取列表 " with no number.
        assertEquals("领取列表 ", text(mine, R.id.tv_collect_num));
    }
}
