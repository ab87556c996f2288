/*
 * Checks three home-tab feeds on a MainActivity built without logging in. feed switches tabs by
 * clicking the title's nearest clickable ancestor. It then searches HomeFragment's child fragments
 * for the page of the wanted class and, when asked, the wanted TYPE argument, and returns that
 * page's list. rowTitled waits for rows and scans them by title. A tapped row only records an
 * Intent, which nextScreen fetches and the test starts by hand. Each opened screen is then checked
 * for its title, source, comment count, video list or related company.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static com.lanmezo.quanchacha.ui.home.HomeJobTest.nextScreen;
import static com.lanmezo.quanchacha.ui.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.ArticleDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.FlashDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.NewsVideoActivity;
import com.lanmezo.quanchacha.ui.home.fragment.HomeBusinessFragment;
import com.lanmezo.quanchacha.ui.home.fragment.HomeHeadlineFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Read the home feed's articles (企业资讯 / 销售技巧), videos and business news; no login needed. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** Taps the home tab with the title; its page loads when it becomes visible. */
    private static RecyclerView feed(MainActivity main, String tab, Class<? extends Fragment> type, int tabType) {
        // find searches the tab strip depth-first and returns the first TextView with exactly this
        // text, or null; a null here throws on the next line.
        View title = find(main.findViewById(R.id.tab), tab);
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        // The title view itself may lack a click listener, so the loop above climbs to the first
        // ancestor that has one; clicking it selects the tab and makes its page visible.
        title.performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // A negative tabType skips the argument check, for pages told apart by class
                // alone; the headline tabs share one fragment class, so TYPE 0 picks 企业资讯 and 1
                // picks 销售技巧. The first match wins.
                if (type.isInstance(c) && (tabType < 0 || c.getArguments().getInt(ConantPalmer.TYPE) == tabType)) {
                    return c.getView().findViewById(R.id.recycle);
                }
            }
        }
        // Reached when no child fragment of any HomeFragment matches both the class and the type.
        throw new AssertionError("no feed " + type.getSimpleName());
    }

    private static View find(View v, String text) {
        // contentEquals compares the characters of the CharSequence, so a styled title still
        // matches plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Only ViewGroups are descended into, children in order, so the first match in layout
        // order is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static View rowTitled(RecyclerView list, int titleId, String title) {
        // Rows arrive after the tab is shown, so the scan waits until the adapter has at least
        // one.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row forces a tall layout when needed, so every position has a view whose title can
            // be read.
            View v = row(list, i);
            if (title.contentEquals(((TextView) v.findViewById(titleId)).getText())) return v;
        }
        throw new AssertionError("no row " + title);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void companyNewsFeedOpensArticlesAndVideos() {
        // No logOut is undone here: the feeds are read as a logged-out user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = feed(main, "企业资讯", HomeHeadlineFragment.class, 0);

        rowTitled(news, R.id.title, "如何用企业标签找到精准客户").performClick();
        // The click only records the started Intent; the test checks its target class and builds
        // that activity from it.
        Intent article = nextScreen(main);
        assertEquals(ArticleDetailsActivity.class.getName(), article.getComponent().getClassName());
        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class, article).setup().get();
        // The title is filled in after the screen is created, so the test polls for it before
        // reading other fields.
        waitFor(() -> text(details, R.id.tv_title).equals("如何用企业标签找到精准客户"));
        // the comment count comes in its own answer
        waitForAnswers();
        assertEquals("来源：示例营销学院", text(details, R.id.tv_source));
        assertEquals("0条评论", text(details, R.id.tv_commentCount));

        rowTitled(news, R.id.title, "三分钟看懂企业年报").performClick();
        Intent video = nextScreen(main);
        assertEquals(NewsVideoActivity.class.getName(), video.getComponent().getClassName());
        NewsVideoActivity player = Robolectric.buildActivity(NewsVideoActivity.class, video).setup().get();
        RecyclerView videos = player.findViewById(R.id.recycle);
        // The player lists two videos, and the tapped one comes first.
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals("三分钟看懂企业年报", ((TextView) row(videos, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void salesTipsFeedListsOnlySalesArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tips = feed(main, "销售技巧", HomeHeadlineFragment.class, 1);
        rowTitled(tips, R.id.title, "电话销售开场白的五个技巧");
        // Exactly three rows: the sales tab shows sales articles only, with no company news mixed
        // in.
        assertEquals(3, tips.getAdapter().getItemCount());
    }

    @Test
    public void businessNewsOpensFlashWithRelatedCompany() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // -1 matches the business page by class alone, without reading its arguments.
        RecyclerView business = feed(main, "商业资讯", HomeBusinessFragment.class, -1);
        rowTitled(business, R.id.tv_title, "深圳蓝鲸湾电子科技有限公司新增进出口资质").performClick();
        Intent flash = nextScreen(main);
        assertEquals(FlashDetailsActivity.class.getName(), flash.getComponent().getClassName());
        FlashDetailsActivity details = Robolectric.buildActivity(FlashDetailsActivity.class, flash).setup().get();
        RecyclerView companies = details.findViewById(R.id.recycle_company);
        waitFor(() -> companies.getAdapter().getItemCount() == 1);
        assertEquals("深圳蓝鲸湾电子科技有限公司", ((TextView) row(companies, 0).findViewById(R.id.tv_name)).getText().toString());
        // The source field carries a prefix; stripping it compares just the source name.
        assertEquals("工商快讯", text(details, R.id.tv_source).replace("来源：", ""));
    }
}
