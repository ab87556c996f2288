/*
 * Covers the record pages of the search screen: risk, news, intellectual property, financing and
 * function shortcuts, at ViewPager indexes 5 to 9. Each test opens SearchActivity for its own
 * phone number, picks a tab, types a keyword, waits for the list to fill, then follows one row. A
 * row either starts an in-app activity, taken with next, or shows a dialog whose mini-program page
 * is read with miniProgramPage and checked for the detail page name and the record's id.
 */
package com.lanmezo.quanchacha.ui.search;

import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.miniProgramPage;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.open;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.page;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.row;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.rowShowing;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.tab;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.text;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.type;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.CopyrightDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.ui.search.fragment.FinancingFragment;
import com.lanmezo.quanchacha.ui.search.fragment.GongNengFragment;
import com.lanmezo.quanchacha.ui.search.fragment.IntellectualPropertyFragment;
import com.lanmezo.quanchacha.ui.search.fragment.NewsFragment;
import com.lanmezo.quanchacha.ui.search.fragment.RiskFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Risk records, news, intellectual property, financing events, function shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class RecordSearchJobTest {

    @Before
    public void setUp() {
        // Runs before every test in this class.
        SearchScreen.prepare();
    }

    private static String shown(Fragment page, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view(page, id)).getText().toString();
    }

    @Test
    public void riskSearchOpensTheRecordsMiniProgramPage() {
        SearchActivity search = open("13900200021");
        // Index 5 holds RiskFragment.
        tab(search, 5);
        type(search, "浦汐");
        RiskFragment risk = page(search, RiskFragment.class);
        RecyclerView list = view(risk, R.id.recycle_v);
        // 法院公告、终本案件、被执行、行政处罚各一条
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The count label must match the four rows.
        assertEquals("4", shown(risk, R.id.tv_risk_num));
        rowShowing(list, R.id.title, "食品经营许可超期经营").performClick();
        // The record id travels as the id query parameter; the trailing & shows it is followed by
        // further parameters.
        assertTrue(miniProgramPage(ShadowDialog.getLatestDialog()).contains("administrativePenalty-detail?id=4006&"));
    }

    @Test
    public void newsSearchOpensTheArticle() {
        SearchActivity search = open("13900200022");
        // Index 6 holds NewsFragment.
        tab(search, 6);
        type(search, "星槎");
        NewsFragment news = page(search, NewsFragment.class);
        RecyclerView list = view(news, R.id.recycle_new);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", shown(news, R.id.tv_news_num));
        rowShowing(list, R.id.title, "北京星槎数据科技有限公司完成注册资本变更").performClick();
        // next takes the started intent and builds the article screen; its title loads from the
        // server, hence the wait.
        SearchNewsDetailsActivity article = next(search, SearchNewsDetailsActivity.class);
        TextView title = article.findViewById(R.id.tv_title);
        waitFor(() -> "北京星槎数据科技有限公司完成注册资本变更".contentEquals(title.getText()));
        assertEquals("来源：工商快讯", ((TextView) article.findViewById(R.id.tv_source)).getText().toString());
    }

    @Test
    public void intellectualPropertyOpensCopyrightAndPatent() {
        SearchActivity search = open("13900200023");
        // Index 7 holds IntellectualPropertyFragment.
        tab(search, 7);
        type(search, "星槎");
        IntellectualPropertyFragment ip = page(search, IntellectualPropertyFragment.class);
        RecyclerView list = view(ip, R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row text is the assertion message, so a failure shows what was rendered.
        assertTrue(text(row(list, 0)), text(row(list, 0)).contains("软件著作权") && text(row(list, 0)).contains("著作权人： 北京星槎数据科技有限公司 "));
        row(list, 0).performClick();
        CopyrightDetailsActivity copyright = next(search, CopyrightDetailsActivity.class);
        TextView name = copyright.findViewById(R.id.full_name);
        waitFor(() -> "星槎企业数据查询系统V1.0".contentEquals(name.getText()));

        // 作品著作权的类型是作品类别，两种著作权各列自己的著作权人；商标有申请/注册号
        type(search, "东华门");
        // Each new keyword rebinds the single row, so the wait is on its text rather than on the
        // count.
        waitFor(() -> text(row(list, 0)).contains("东华门吉祥物形象"));
        assertTrue(text(row(list, 0)), text(row(list, 0)).contains("美术作品") && !text(row(list, 0)).contains("copyright") && text(row(list, 0)).contains("著作权人： 北京东华门文化传媒有限公司 "));
        type(search, "鲸环");
        waitFor(() -> text(row(list, 0)).contains("商标"));
        assertTrue(text(row(list, 0)), text(row(list, 0)).contains("56000001"));

        type(search, "夹爪");
        waitFor(() -> text(row(list, 0)).contains("一种码垛机器人夹爪"));
        assertTrue(text(row(list, 0)).contains("发明公布"));
        row(list, 0).performClick();
        assertTrue(miniProgramPage(ShadowDialog.getLatestDialog()).contains("patentlist-detail?id=4104&"));
    }

    @Test
    public void financingSearchOpensTheEvent() {
        SearchActivity search = open("13900200024");
        // Index 8 holds FinancingFragment.
        tab(search, 8);
        type(search, "机器人");
        FinancingFragment financing = page(search, FinancingFragment.class);
        RecyclerView list = view(financing, R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", shown(financing, R.id.tv_number));
        assertTrue(text(row(list, 0)).contains("杭州澄湖智能装备有限公司"));
        row(list, 0).performClick();
        assertTrue(miniProgramPage(ShadowDialog.getLatestDialog()).contains("financing-events-detail?id=4401&"));
    }

    @Test
    public void functionTabFiltersShortcutsAndOpensThem() {
        SearchActivity search = open("13900200025");
        // Index 9 holds GongNengFragment.
        tab(search, 9);
        type(search, "附近");
        GongNengFragment functions = page(search, GongNengFragment.class);
        RecyclerView grid = view(functions, R.id.recycle);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(String.valueOf(grid.getAdapter().getItemCount()), shown(functions, R.id.tv_number));
        // Every shortcut shown must contain the keyword, and the count label must equal the list
        // size.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) assertTrue(text(row(grid, i)).contains("附近"));
        // 附近企业 opens an in-app screen.
        rowShowing(grid, R.id.tv_title, "附近企业").performClick();
        assertEquals(NearbyCompanyActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        type(search, "商标");
        waitFor(() -> rowShowing(grid, R.id.tv_title, "查商标") != null);
        rowShowing(grid, R.id.tv_title, "查商标").performClick();
        // 查商标 opens a mini-program page instead.
        assertTrue(miniProgramPage(ShadowDialog.getLatestDialog()).contains("pages/clientside-page/searchBrand?"));
    }
}
