/*
 * Drives the 查询 tab of MainActivity under Robolectric, each test logging in with its own phone
 * number after setUp has called server() and logOut(). The helpers feed one another: lookPage
 * opens the tab and selects a page in its ViewPager, search types a keyword on the 常用筛选 page and
 * waits for the 查看 button to show the expected count before opening SearchResultActivity, and row
 * lays a list out so its rows exist. The tests check the live count as chips and keywords change,
 * a follow that persists across new searches, claiming a data pack, the VIP gate in front of
 * export, and export by email once a redeem code has made the user VIP.
 */
package com.lanmezo.quanchacha.ui.look;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.RedeemCodeActivity;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.ui.search.fragment.AdvancedFragmentActivity;
import com.lanmezo.quanchacha.ui.search.fragment.PropertyRightFragmentActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The 查询 tab's advanced search with its live count, and the result list (open, claim, export). */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** The 常用筛选 page of the 查询 tab. */
    private static View advancedTab(MainActivity main) {
        return lookPage(main, AdvancedFragmentActivity.class);
    }

    /**
     * One page of the 查询 tab, shown, once the counts that the pages ask for as they open have
     * come: each answer shows on every page, so one that came late would hide a later count.
     */
    private static View lookPage(MainActivity main, Class<? extends Fragment> page) {
        // Clicking ll_look switches tabs; idling the main looper lets the fragment transaction
        // commit, so the child fragments searched below exist.
        main.findViewById(R.id.ll_look).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only added top-level fragments are searched, and the page must be a direct child of one
        // of them whose view holds the ViewPager R.id.vp.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.isAdded())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (page.isInstance(c)) {
                        ViewPager pager = f.getView().findViewById(R.id.vp);
                        // Matches the adapter item to c by identity and selects that index; if no
                        // item matches, the pager stays where it was.
                        for (int i = 0; i < pager.getAdapter().getCount(); i++)
                            if (((FragmentPagerAdapter) pager.getAdapter()).getItem(i) == c) pager.setCurrentItem(i);
                        shadowOf(Looper.getMainLooper()).idle();
                        // Waiting here, after the switch, keeps a late count answer from
                        // overwriting the count that a test waits for next.
                        waitForAnswers();
                        return c.getView();
                    }
        // Reached when no added fragment holds a child of that class.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Types a keyword, waits for the count, opens the result list and waits for its rows. */
    private static SearchResultActivity search(MainActivity main, String keyword, int count) {
        View tab = advancedTab(main);
        ((EditText) tab.findViewById(R.id.ed_keyword)).setText(keyword);
        TextView config = tab.findViewById(R.id.tv_config);
        // Polls until the label matches the expected count, e.g. count 5 needs "查看 5 家企业";
        // clicking sooner could open a list built for an older count.
        waitFor(() -> config.getText().toString().equals("查看 " + count + " 家企业"));
        config.performClick();
        SearchResultActivity result = next(main, SearchResultActivity.class);
        // The list fills asynchronously, so the row count is polled rather than read once.
        RecyclerView list = result.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return result;
    }

    /** The row view at pos, after laying the list out. */
    private static View row(RecyclerView list, int pos) {
        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition returns null; the exact 1080 by 4000 size gives the
        // first rows room.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // pos must be a row that fits within the 4000 px laid out, or the holder lookup returns
        // null.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void keywordCountOpensResultListAndRow() {
        logIn("13900500001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchResultActivity result = search(main, "北京", 5);
        // tv_num shows the same total the 查看 button promised, as plain text.
        assertEquals("5", ((TextView) result.findViewById(R.id.tv_num)).getText().toString());
        View first = row(result.findViewById(R.id.recycle), 0);
        assertTrue(((TextView) first.findViewById(R.id.tv_name)).getText().toString().contains("北京"));
        first.performClick();
        // The row click must start CompanyDetailsActivity; only the class name of the next started
        // intent is compared.
        assertEquals(CompanyDetailsActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followedRowStaysFollowedOnReopeningAndUnfollowed() {
        logIn("13900500005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taps 关注 on the first row of the first result list.
        row(search(main, "北京", 5).findViewById(R.id.recycle), 0).findViewById(R.id.tv_attention).performClick();
        // A second search opens a new result list, so the followed state must come back from
        // loading, not from the earlier view.
        RecyclerView again = search(main, "北京", 5).findViewById(R.id.recycle);
        // row lays the list out again on every poll, so the text read reflects the latest binding.
        waitFor(() -> "已关注".contentEquals(((TextView) row(again, 0).findViewById(R.id.tv_attention)).getText()));
        // 取消关注(发的是企业 id)后再打开，仍是未关注
        row(again, 0).findViewById(R.id.tv_attention).performClick();
        RecyclerView third = search(main, "北京", 5).findViewById(R.id.recycle);
        waitFor(() -> "关注".contentEquals(((TextView) row(third, 0).findViewById(R.id.tv_attention)).getText()));
    }

    @Test
    public void chipFilterNarrowsCountAndZeroOpensNothing() {
        logIn("13900500002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = advancedTab(main);
        TextView config = tab.findViewById(R.id.tv_config);
        ViewGroup status = tab.findViewById(R.id.flow_register);
        // Advances the looper clock by 100 ms so posted delayed work runs before chips are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        chip(status, "注销");
        waitFor(() -> config.getText().toString().equals("查看 1 家企业"));
        ((EditText) tab.findViewById(R.id.ed_keyword)).setText("北京");
        // Keyword and chip filters combine: 北京 alone gives 5, but none of those five is 注销, so the
        // count falls to 0.
        waitFor(() -> config.getText().toString().equals("查看 0 家企业"));
        // Drains every intent started so far, so the assertNull below sees only what the click on
        // a zero count starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop earlier starts (permission requests)
        }
        config.performClick();
        // A zero count must open no result list.
        assertNull(shadowOf(main).getNextStartedActivity());
        // “在业/存续”是两种状态的任一种：北京的五家都存续
        chip(status, "在业/存续");
        waitFor(() -> config.getText().toString().equals("查看 5 家企业"));
        // 企业类型这样的列表条件也收窄：深圳的两家里只有一家股份有限公司
        ((EditText) tab.findViewById(R.id.ed_keyword)).setText("深圳");
        waitFor(() -> config.getText().toString().equals("查看 2 家企业"));
        chip(tab.findViewById(R.id.flow_type_enterprise), "股份有限公司");
        waitFor(() -> config.getText().toString().equals("查看 1 家企业"));
    }

    @Test
    public void firstChipOnAnotherPageCountsAndSwitchesWithinItsGroup() {
        logIn("13900500006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = lookPage(main, PropertyRightFragmentActivity.class);
        TextView config = tab.findViewById(R.id.tv_config);
        // The unfiltered count on this page is 12.
        waitFor(() -> config.getText().toString().equals("查看 12 家企业"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 还没有别的页给过筛选时，第一次点选也要数
        chip(tab.findViewById(R.id.flow_shangbiao), "有");
        waitFor(() -> config.getText().toString().equals("查看 1 家企业"));
        // Tapping 无 in the same group replaces 有 rather than adding to it: 1 with and 11 without
        // make up the 12 unfiltered.
        chip(tab.findViewById(R.id.flow_shangbiao), "无");
        waitFor(() -> config.getText().toString().equals("查看 11 家企业"));
    }

    /**
     * Clicks every child whose tv_tag text, trimmed, equals name; no match clicks nothing and a
     * repeated label is clicked once per child, and each child must contain tv_tag.
     */
    private static void chip(ViewGroup group, String name) {
        for (int i = 0; i < group.getChildCount(); i++)
            if (name.equals(((TextView) group.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString().trim()))
                group.getChildAt(i).findViewById(R.id.tv_tag).performClick();
    }

    @Test
    public void claimStoresDataPackAndNonVipExportShowsVipGate() {
        logIn("13900500003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchResultActivity result = search(main, "杭州", 3);
        // tv_export_label claims the listed companies as a data pack, confirmed only by the toast
        // text.
        result.findViewById(R.id.tv_export_label).performClick();
        waitFor(() -> "领取成功、请到数据包下拉刷新查看".equals(ShadowToast.getTextOfLatestToast()));

        // For a non-VIP user export opens the VIP dialog instead of exporting.
        result.findViewById(R.id.tv_export).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        TextView pay = vip.findViewById(R.id.tv_config);
        // The pay button's text carries the preselected plan's price once the plans have loaded.
        waitFor(() -> pay.getText().toString().startsWith("立即支付 ￥998"));
        // 预选的第一个套餐不用再点一下就能付
        pay.performClick();
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing toasts keeps the next waitFor from matching the 支付取消 already shown.
        ShadowToast.reset();
        // Picks the first plan explicitly through the dialog's recycle_vip list, then pays again.
        row(vip.findViewById(R.id.recycle_vip), 0).performClick();
        pay.performClick();
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Neither canceled payment may leave the user marked VIP.
        assertTrue(!ConantPalmer.getUserBean().isVip());
    }

    @Test
    public void vipExportsToEmail() {
        logIn("13900500004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the mine tab, then its redeem-code entry, which starts RedeemCodeActivity.
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_cdk).performClick();
        RedeemCodeActivity redeem = next(main, RedeemCodeActivity.class);
        ((EditText) redeem.findViewById(R.id.ed_content)).setText("VIP-TRIAL-30");
        redeem.findViewById(R.id.tv_config).performClick();
        // The user bean can be null until loaded, hence the null check before isVip.
        waitFor(() -> ConantPalmer.getUserBean() != null && ConantPalmer.getUserBean().isVip());

        SearchResultActivity result = search(main, "北京", 5);
        result.findViewById(R.id.tv_export).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.ed_content)).setText("me@example.com");
        // dia_con confirms the address typed into the export form.
        form.findViewById(R.id.dia_con).performClick();
        waitFor(() -> "导出成功注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // A successful export also dismisses the form.
        assertTrue(!form.isShowing());
    }
}
