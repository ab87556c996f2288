/*
 * Robolectric tests of the recommendation, feedback and region pages of the 推荐 tab, plus static
 * helpers that DataPackJobTest also uses. openTab logs in, sets the user's company through the
 * profile editor and switches to the tab. page selects a pager page by fragment type and returns
 * the view of that child fragment. row lays a list out at a fixed size so a position has a view.
 * Tests poll counts and toasts because pages load when shown.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static org.junit.Assert.assertEquals;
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
import com.lanmezo.quanchacha.ui.mine.MineInfoActivity;
import com.lanmezo.quanchacha.ui.mine.NiceNameActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 推荐 (recommended customers from my labels) and 全国/region customers in the 推荐 tab. */
@RunWith(RobolectricTestRunner.class)
public class MyLabelJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /**
     * Logs in, fills in "my company" through 我的 → 个人信息 → 企业 (the recommendations need it),
     * and opens the 推荐 tab.
     */
    static MainActivity openTab(String phone) {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab tap starts a fragment transaction; idling runs it so ll_edit exists to be
        // clicked.
        main.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_edit).performClick();
        MineInfoActivity info = next(main, MineInfoActivity.class);
        RecyclerView rows = info.findViewById(R.id.recycle);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++)
            if (text(row(rows, i), R.id.tv_name).equals("企业")) row(rows, i).performClick();
        NiceNameActivity edit = next(info, NiceNameActivity.class);
        ((EditText) edit.findViewById(R.id.ed_content)).setText("上海浦汐餐饮管理有限公司");
        edit.findViewById(R.id.btn_save).performClick();
        // The save is checked through the user bean kept in ConantPalmer, polled until the new
        // company name appears there.
        waitFor(() -> "上海浦汐餐饮管理有限公司".equals(ConantPalmer.getUserBean().getCompanyName()));
        // ll_market switches to the tab that holds MyLabelFragment; idling runs the switch.
        main.findViewById(R.id.ll_market).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Swipes the tab's pager to the page of the given type (it loads when shown) and returns its view. */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        // Only an attached MyLabelFragment is searched; if none is found, or no child of the given
        // type exists, AssertionError is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyLabelFragment) {
                ViewPager vp = f.getView().findViewById(R.id.vp);
                for (int i = 0; i < vp.getAdapter().getCount(); i++)
                    if (type.isInstance(((FragmentPagerAdapter) vp.getAdapter()).getItem(i))) vp.setCurrentItem(i);
                // Idling lets the pager create the selected page before the child fragments are
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (type.isInstance(c)) return c.getView();
            }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The row view at pos, after laying the list out. */
    static View row(RecyclerView list, int pos) {
        // Measures at exactly 1080 by 8000 pixels and lays the list out, so rows within that
        // height are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        // A position outside the laid-out rows gives a null holder, and itemView then throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void labelFromARowNarrowsRecommendedCustomers() {
        MainActivity main = openTab("13900500101");
        View recom = page(main, RecomFragment.class);
        RecyclerView list = recom.findViewById(R.id.recycle);
        // 定位 0.5km 之内只有北京东华门文化传媒
        waitFor(() -> text(recom, R.id.tv_enterprise_num).equals("1") && list.getAdapter().getItemCount() == 1);

        // 它的标签「会展」加入我的标签，再点一次不重复添加
        ViewGroup tags = row(list, 0).findViewById(R.id.flow_layout);
        // The same 会展 tag is clicked twice: the first click must add it, the second must be
        // refused.
        for (int n = 0; n < 2; n++)
            for (int i = 0; i < tags.getChildCount(); i++)
                if (text(tags.getChildAt(i), R.id.tv_tag).equals("会展")) tags.getChildAt(i).findViewById(R.id.tv_tag).performClick();
        // showedToast checks every toast shown during the test, not only the latest.
        assertTrue(ShadowToast.showedToast("添加成功") && ShadowToast.showedToast("不可重复添加"));
        // recyclerview_only must hold 2 items afterwards, so the second click added nothing.
        assertEquals(2, ((RecyclerView) recom.findViewById(R.id.recyclerview_only)).getAdapter().getItemCount());

        ((SmartRefreshLayout) recom.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the count must still read 1, with the same company first.
        waitFor(() -> text(recom, R.id.tv_enterprise_num).equals("1"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("北京东华门文化传媒有限公司", text(row(list, 0), R.id.tv_name));

        // 推荐标签的第三组「规模」只有两个值：点这一组的行不越界
        waitForAnswers();
        recom.findViewById(R.id.recom_quanbu).performClick();
        Dialog labels = ShadowDialog.getLatestDialog();
        // Index 2 is the third group; the dialog must still be showing after the click.
        row(labels.findViewById(R.id.rectclerviewonle), 2).performClick();
        assertTrue(labels.isShowing());
    }

    @Test
    public void notRelevantFeedbackIsSubmitted() {
        MainActivity main = openTab("13900500102");
        View recom = page(main, RecomFragment.class);
        RecyclerView list = recom.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A long press on the row opens the feedback sheet.
        row(list, 0).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.item_qi_hy).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submission must close the sheet.
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void regionPageListsMyProvinceAndGatesExport() {
        MainActivity main = openTab("13900500103");
        View region = page(main, RegionFragment.class);
        RecyclerView list = region.findViewById(R.id.recycle);
        // The region page must count 4 companies, and every row's name must start with 北京.
        waitFor(() -> text(region, R.id.tv_enterprise_num).equals("4"));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            assertTrue(text(row(list, i), R.id.tv_name).startsWith("北京"));

        region.findViewById(R.id.tv_export).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        RecyclerView plans = vip.findViewById(R.id.recycle_vip);
        waitFor(() -> plans.getAdapter().getItemCount() == 3);
        // The VIP dialog opens because this user is not a VIP.
        assertTrue(!ConantPalmer.getUserBean().isVip());

        // 接连领取两行：两家都关注上，不是第二下变成取消(我的 → 关注数 2)
        row(list, 0).findViewById(R.id.tv_attention).performClick();
        row(list, 1).findViewById(R.id.tv_attention).performClick();
        // A fresh MainActivity is built so the 我的 page loads the follow count again from the
        // server.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two quick claims on different rows must give a follow count of 2.
        waitFor(() -> "2".equals(((TextView) again.findViewById(R.id.tv_followCount)).getText().toString()));

        // 推荐标签的第三组「规模」只有两个值：点这一组的行不越界
        waitForAnswers();
        region.findViewById(R.id.recom_quanbu).performClick();
        Dialog labels = ShadowDialog.getLatestDialog();
        row(labels.findViewById(R.id.rectclerviewonle), 2).performClick();
        // The labels dialog must still be showing after the third group's row is tapped.
        assertTrue(labels.isShowing());
    }
}
