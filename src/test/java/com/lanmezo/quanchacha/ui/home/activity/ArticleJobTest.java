/*
 * Robolectric tests of comments, likes, collects and follows on the article, news-flash and video
 * detail screens. Most tests log in, act, then reopen the screen to check that the change came
 * back from the server; one test stays logged out and expects commenting to open LoginActivity.
 * open builds a detail activity with an int id and a tab extra, and sendComment fills and sends
 * the input dialog that the comment button opened. Each test uses its own phone number and item
 * id.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static com.lanmezo.quanchacha.ui.home.HomeJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.search.SearchNewsDetailsActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Comment on, like, collect an article, news or video and follow a news item's company; each needs login. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    private static <T extends Activity> T open(Class<T> type, int id, int tab) {
        // The id goes in as an int under ConantPalmer.ID and the tab under ConantPalmer.TYPE;
        // setup() takes the activity through to resumed.
        Intent intent = new Intent().putExtra(ConantPalmer.ID, id).putExtra(ConantPalmer.TYPE, tab);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the comment into the input bar that opened last and sends it. */
    private static void sendComment(String comment) {
        // The caller has just tapped a comment button, so the latest dialog is taken to be that
        // input bar.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ed_content)).setText(comment);
        input.findViewById(R.id.tv_config).performClick();
    }

    @Test
    public void articleCommentLikeAndCollectAreKept() {
        logIn("13900300011");
        ArticleDetailsActivity article = open(ArticleDetailsActivity.class, 3007, 0);
        View page = article.getWindow().getDecorView();
        // Waits for the starting counts of 0, so the changes checked later come from this test's
        // taps.
        waitFor(() -> text(page, R.id.tv_fabulousCount).equals("0") && text(page, R.id.tv_commentCount).equals("0条评论"));

        article.findViewById(R.id.tv_comment).performClick();
        sendComment("渠道讲得很清楚");
        // The comment count changes only after the server answers, so it is polled.
        waitFor(() -> text(page, R.id.tv_commentCount).equals("1条评论"));
        article.findViewById(R.id.iv_fabulous).performClick();
        // Asserted right after the tap with no wait, so the like count must change on the screen
        // at once.
        assertEquals("1", text(page, R.id.tv_fabulousCount));
        article.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> text(page, R.id.tv_collect).equals("已收藏"));
        // The article is reopened only after waitForAnswers, so the new screen loads after the
        // comment, like and collect requests.
        waitForAnswers();

        // 再次打开：评论、点赞和收藏都由服务端记下
        View again = open(ArticleDetailsActivity.class, 3007, 0).getWindow().getDecorView();
        waitFor(() -> text(again, R.id.tv_collect).equals("已收藏") && text(again, R.id.tv_fabulousCount).equals("1")
                && text(again, R.id.tv_commentCount).equals("1条评论"));
    }

    @Test
    public void newsPagesTakeComments() {
        logIn("13900300014");
        open(NewsDetailsActivity.class, 3003, 0).findViewById(R.id.tv_comment).performClick();
        sendComment("值得关注");
        // This screen takes its id as the String "3003", unlike open, which passes an int.
        Robolectric.buildActivity(SearchNewsDetailsActivity.class, new Intent().putExtra(ConantPalmer.ID, "3003")).setup().get()
                .findViewById(R.id.tv_comment).performClick();
        sendComment("已留意");
        waitForAnswers();
        View page = open(ArticleDetailsActivity.class, 3003, 0).getWindow().getDecorView();
        // Both comments, sent from two different screens, land on item 3003, so its article page
        // must count 2.
        waitFor(() -> text(page, R.id.tv_commentCount).equals("2条评论"));
    }

    @Test
    public void commentWithoutLoginOpensLogin() {
        ArticleDetailsActivity article = open(ArticleDetailsActivity.class, 3006, 0);
        // Waits for the title so the page has loaded before the comment button is tapped.
        waitFor(() -> text(article.getWindow().getDecorView(), R.id.tv_title).length() > 0);
        article.findViewById(R.id.tv_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        // No dialog containing a comment input may have been shown.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.ed_content) != null));
    }

    @Test
    public void flashCollectLikeAndFollowItsCompany() {
        logIn("13900300012");
        FlashDetailsActivity flash = open(FlashDetailsActivity.class, 3004, 0);
        View page = flash.getWindow().getDecorView();
        RecyclerView companies = flash.findViewById(R.id.recycle_company);
        // Waits until the single related company row and the starting like count of 0 are both
        // loaded.
        waitFor(() -> companies.getAdapter().getItemCount() == 1 && text(page, R.id.tv_fabulousCount).equals("0"));
        row(companies, 0).findViewById(R.id.tv_attention).performClick();
        flash.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> text(page, R.id.tv_collect).equals("已收藏"));
        flash.findViewById(R.id.iv_fabulous).performClick();
        waitFor(() -> text(page, R.id.tv_fabulousCount).equals("1"));

        FlashDetailsActivity again = open(FlashDetailsActivity.class, 3004, 0);
        RecyclerView companies2 = again.findViewById(R.id.recycle_company);
        waitFor(() -> companies2.getAdapter().getItemCount() == 1 && text(again.getWindow().getDecorView(), R.id.tv_collect).equals("已收藏"));
        // The reopened page must show the company as followed, so the follow tap was kept.
        assertEquals("已关注", text(row(companies2, 0), R.id.tv_attention));
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.tv_fabulousCount));
    }

    @Test
    public void videoCommentShowsInItsCommentList() {
        logIn("13900300013");
        // Tab 1 is passed for the video screen; the other tests pass 0.
        NewsVideoActivity video = open(NewsVideoActivity.class, 3011, 1);
        RecyclerView list = video.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.tv_comment).performClick();
        sendComment("讲得实在");
        // Sending opens another dialog; the wait ends when the latest dialog contains iv_back,
        // which is taken as the comment list.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_back) != null);
        Dialog comments = ShadowDialog.getLatestDialog();
        assertEquals("全部 1 条评论", text(comments.getWindow().getDecorView(), R.id.tv_title));
    }
}
