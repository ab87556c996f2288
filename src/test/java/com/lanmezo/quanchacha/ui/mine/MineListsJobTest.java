/*
 * Checks lists that the Mine tab shows after actions taken on other screens: a company followed
 * from its details, an article favorited, a visited company in history, and service messages with
 * their unread count. start logs in, opens Mine and waits for the user bean. fragment, list and
 * text are helpers that OrdersJobTest also uses, and row comes from VipJobTest. Each flow acts,
 * opens the list with click, checks the rows and where they lead, deletes, then builds a fresh
 * activity to confirm that the server's answer is empty as well.
 */
package com.lanmezo.quanchacha.ui.mine;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static com.lanmezo.quanchacha.ui.mine.MineJobTest.click;
import static com.lanmezo.quanchacha.ui.mine.MineJobTest.mine;
import static com.lanmezo.quanchacha.ui.mine.MineJobTest.openMine;
import static com.lanmezo.quanchacha.ui.mine.VipJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.ArticleDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.fragment.AttentionEnterpriseFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.CollectHeadlineFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.HistoryFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Follows, favorites, history, service messages: lists the user filled elsewhere, shown from Mine. */
@RunWith(RobolectricTestRunner.class)
public class MineListsJobTest {
    /**
     * The name of company 1001. visitCompany waits for it, and list rows are compared with it.
     */
    private static final String COMPANY = "北京星槎数据科技有限公司";

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** Logs in and opens the Mine tab; MainActivity reads the user as it starts. */
    static MainActivity start(String phone) {
        logIn(phone);
        MainActivity main = openMine();
        // The flows below rely on the cached user being read before they act.
        waitFor(() -> ConantPalmer.getUserBean() != null);
        return main;
    }

    /** Opens company 1001's details, as from a search result; the visit is recorded. */
    private static CompanyDetailsActivity visitCompany() {
        // Builds the details screen directly with a long id extra, as a search result would open
        // it. The wait for the name below ensures the details have loaded before the test moves
        // on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsActivity.class).putExtra(ConantPalmer.ID, 1001L);
        CompanyDetailsActivity details = Robolectric.buildActivity(CompanyDetailsActivity.class, intent).setup().get();
        TextView name = details.findViewById(R.id.tv_name);
        waitFor(() -> COMPANY.equals(name.getText().toString()));
        return details;
    }

    static Fragment fragment(FragmentActivity a, Class<?> type, int index) {
        // skip(index) picks the n-th fragment of that class in the manager's list, for example
        // index 1 for the second page of a pager. get() throws when there are fewer.
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).skip(index).findFirst().get();
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycle);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void followedCompanyListedAndUnfollowed() {
        MainActivity main = start("13900600301");
        CompanyDetailsActivity details = visitCompany();
        // Row 1 of the bottom bar is the follow action, and the 关注成功 toast confirms the server
        // accepted it.
        row(details.findViewById(R.id.recycle_bottom), 1).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

        AttentionActivity follows = click(main, R.id.attention, AttentionActivity.class);
        Fragment companies = fragment(follows, AttentionEnterpriseFragment.class, 0);
        RecyclerView list = list(companies);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(COMPANY, text(row(list, 0), R.id.tv_name));
        // The header counts the follows, so a single row reads 关注列表 1.
        assertEquals("关注列表 1", text(companies.getView(), R.id.tv_collect_num));
        row(list, 0).findViewById(R.id.ll_item).performClick();
        // Clicking the row's item area must start CompanyDetailsActivity.
        assertEquals(CompanyDetailsActivity.class.getName(), shadowOf(follows).getNextStartedActivity().getComponent().getClassName());

        // 编辑 -> 全选 -> 取消关注；删除答复后才重读，列表当场变空，重开“我的关注”时也为空
        companies.getView().findViewById(R.id.tv_edit).performClick();
        companies.getView().findViewById(R.id.tv_select).performClick();
        // After select-all, the cancel button shows the number selected in brackets, here 1.
        assertEquals("取消关注（1）", text(companies.getView(), R.id.tv_cancel));
        companies.getView().findViewById(R.id.tv_cancel).performClick();
        // The list reloads only after the delete answer, so pending replies are awaited before the
        // count is read.
        waitForAnswers();
        assertEquals(0, list.getAdapter().getItemCount());
        // A fresh screen rereads from the server, showing the follow is gone there and not just in
        // the old adapter.
        AttentionActivity again = Robolectric.buildActivity(AttentionActivity.class).setup().get();
        Fragment companies2 = fragment(again, AttentionEnterpriseFragment.class, 0);
        waitFor(() -> companies2.getView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list(companies2).getAdapter().getItemCount());
    }

    @Test
    public void favoriteArticleListedAndRemoved() {
        MainActivity main = start("13900600302");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class)
                .putExtra(ConantPalmer.ID, 3006).putExtra(ConantPalmer.TYPE, 0);
        ArticleDetailsActivity article = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        TextView collect = article.findViewById(R.id.tv_collect);
        // 收藏要等“我的关系”一并读到才生效：没生效就再点
        waitFor(() -> {
            // waitFor calls this lambda repeatedly, so each poll clicks again while the label is
            // not 已收藏 and stops as soon as it is.
            if (!"已收藏".equals(collect.getText().toString())) {
                article.findViewById(R.id.iv_collect).performClick();
            }
            return "已收藏".equals(collect.getText().toString());
        });

        MyFavoriteActivity favorites = click(main, R.id.ll_collect, MyFavoriteActivity.class);
        Fragment news = fragment(favorites, CollectHeadlineFragment.class, 0);
        RecyclerView list = list(news);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("收藏列表 1", text(news.getView(), R.id.tv_collect_num));
        assertEquals(title.getText().toString(), text(row(list, 0), R.id.title));
        row(list, 0).performClick();
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The article id 3006 is carried as an int extra to the details screen.
        assertEquals(3006, open.getIntExtra(ConantPalmer.ID, 0));

        row(list, 0).findViewById(R.id.ll_del).performClick();
        // The header drops to 0 as soon as the row is deleted, before any server reply.
        // waitForAnswers then lets the delete finish before the page is reopened.
        assertEquals("收藏列表 0", text(news.getView(), R.id.tv_collect_num));
        waitForAnswers();
        // 服务端也删掉了：重开收藏页为空
        MyFavoriteActivity again = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        Fragment news2 = fragment(again, CollectHeadlineFragment.class, 0);
        TextView count = news2.getView().findViewById(R.id.tv_collect_num);
        // Waits until the fresh screen has written its header before reading the count.
        waitFor(() -> count.getText().toString().startsWith("收藏列表 "));
        assertEquals("收藏列表 0", count.getText().toString());
    }

    @Test
    public void visitedCompanyInHistoryAndDeleted() {
        MainActivity main = start("13900600303");
        visitCompany();
        HistoryActivity history = click(main, R.id.ll_history, HistoryActivity.class);
        Fragment companies = fragment(history, HistoryFragment.class, 0);
        RecyclerView list = list(companies);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        assertEquals(COMPANY, text(first, R.id.tv_text));
        first.findViewById(R.id.ll_item).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        // The history row passes the company id as a long, the same 1001L used to open it.
        assertEquals(1001L, open.getLongExtra(ConantPalmer.ID, 0));
        // 人员页没有记录
        ViewPager pager = history.findViewById(R.id.vp);
        // Page 1 of the pager is the people history. Its fragment is the second HistoryFragment,
        // which is why index 1 is used.
        pager.setCurrentItem(1);
        Fragment people = fragment(history, HistoryFragment.class, 1);
        waitFor(() -> people.getView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list(people).getAdapter().getItemCount());
        // Returns to the company page before entering manage mode.
        pager.setCurrentItem(0);

        // 管理 -> 全选 -> 删除
        history.findViewById(R.id.rightText).performClick();
        companies.getView().findViewById(R.id.tv_select).performClick();
        companies.getView().findViewById(R.id.tv_del).performClick();
        // 删除与刷新同时发出，刷新可能先回来：两者都回来后重新打开，看服务端的记录
        waitForAnswers();
        HistoryActivity again = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Fragment fresh = fragment(again, HistoryFragment.class, 0);
        waitFor(() -> fresh.getView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // An empty list on a new screen shows that the delete reached the server, whichever reply
        // came back first.
        assertEquals(0, list(fresh).getAdapter().getItemCount());
    }

    @Test
    public void serviceMessagesCountedListedAndDeleted() {
        MainActivity main = start("13900600304");
        TextView count = (TextView) mine(main, R.id.tv_messageCount);
        // 用户信息的应答把数字清零，后到的应答说了算：等它到了，再收一次公告计数
        TextView name = (TextView) mine(main, R.id.tv_name);
        waitFor(() -> name.length() > 0);
        ((MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get()).serviceMessage(null);
        waitFor(() -> "2".equals(count.getText().toString()));
        // A nonzero count makes the unread badge visible.
        assertEquals(View.VISIBLE, mine(main, R.id.tv_message).getVisibility());

        MessageActivity messages = click(main, R.id.ll_message, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("年终会员活动开始啦", text(row(list, 0), R.id.msgTitle));
        assertEquals("2026-12-10", text(row(list, 0), R.id.tv_messageDate));
        row(list, 0).findViewById(R.id.ll_del).performClick();
        // Deleting removes the row from the adapter at once, taking the count from 2 to 1.
        assertEquals(1, list.getAdapter().getItemCount());

        // 回到“我的”再收一次公告：删掉的不回来，余下的已读，没有未读
        MainActivity back = openMine();
        // With nothing unread, the badge becomes INVISIBLE rather than GONE.
        waitFor(() -> mine(back, R.id.tv_message).getVisibility() == View.INVISIBLE);
        Activity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycle);
        waitFor(() -> list2.getAdapter().getItemCount() == 1);
        // Only the other message is left, showing that the deleted one is not returned again.
        assertEquals("系统升级通知：企业详情新增竞品分析", text(row(list2, 0), R.id.msgTitle));
    }
}
