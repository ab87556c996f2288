/*
 * Exercises the search screen's company and person pages and its saved search history under
 * Robolectric, through the SearchScreen helpers. Each test opens SearchActivity for its own phone
 * number, switches the ViewPager with tab, enters a keyword with type or submit, and reaches
 * fragments, views and list rows with page, view and row. Results come from the server
 * asynchronously, so every check on a list is preceded by waitFor on its item count or label.
 * Which screen a click opens is read from Robolectric's queue of started intents.
 */
package com.lanmezo.quanchacha.ui.search;

import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.open;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.page;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.row;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.rowShowing;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.submit;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.tab;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.tap;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.text;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.type;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.search.fragment.CompanyFragment;
import com.lanmezo.quanchacha.ui.search.fragment.PersonnelFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search companies, search people, and the search screen's history of typed searches. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchJobTest {

    @Before
    public void setUp() {
        // Runs before every test in this class.
        SearchScreen.prepare();
    }

    private static String started(android.app.Activity a) {
        // Consumes one intent from the queue, so a second call sees only what was started after
        // it.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void companySearchListsMatchesWithMaskedPhonesAndOpensOne() {
        SearchActivity search = open("13900200001");
        // Index 3 holds CompanyFragment, as page() below expects.
        tab(search, 3);
        type(search, "北京");
        CompanyFragment companies = page(search, CompanyFragment.class);
        RecyclerView list = view(companies, R.id.recycle_qiye);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The count label must agree with the five rows in the list.
        assertEquals("5", ((TextView) view(companies, R.id.tv_enterprise_num)).getText().toString());
        for (int i = 0; i < 5; i++) assertTrue(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString().contains("北京"));
        // 非会员只看到手机号的前三后四位
        String phones = "";
        // Each number is followed by a space, so the contains check below matches a whole masked
        // number.
        for (int i = 0; i < 5; i++) phones += ((TextView) row(list, i).findViewById(R.id.tv_phoneNumber)).getText() + " ";
        // The first half proves masking is applied; the second proves the full number is nowhere
        // in the text.
        assertTrue(phones, phones.contains("137****0303 ") && !phones.contains("13700300303"));
        // Registered capital is shown in 万人民币 with two decimals.
        assertTrue(text(row(list, 0)).contains("1000.00万人民币"));

        row(list, 0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(CompanyDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The company id is a long extra; the default 0 would mean the extra was missing.
        assertEquals(1001L, details.getLongExtra(ConantPalmer.ID, 0));
    }

    @Test
    public void hotKeywordSearchesAndNonVipExportShowsTheVipOffer() {
        SearchActivity search = open("13900200002");
        tab(search, 3);
        CompanyFragment companies = page(search, CompanyFragment.class);
        RecyclerView hot = view(companies, R.id.recycle_hot);
        // Hot keywords load from the server; rowShowing returns null until the 机器人 row is bound.
        waitFor(() -> rowShowing(hot, R.id.tv_name, "机器人") != null);
        rowShowing(hot, R.id.tv_name, "机器人").performClick();
        // Clicking a hot keyword copies it into the search box and runs the search.
        assertEquals("机器人", ((TextView) search.findViewById(R.id.ed_content)).getText().toString());
        RecyclerView list = view(companies, R.id.recycle_qiye);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("杭州澄湖智能装备有限公司", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        // Export by a non-VIP user opens a dialog offering VIP instead of exporting; its
        // vip_intent button starts OpenVIPActivity.
        view(companies, R.id.tv_export).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.vip_intent).performClick();
        assertEquals(OpenVIPActivity.class.getName(), started(search));
    }

    /** The company names that the list shows, each followed by a space. */
    private static String names(RecyclerView list) {
        String names = "";
        // Each position goes through row(), so rows off screen are laid out too; an empty list
        // gives an empty string.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names += ((TextView) row(list, i).findViewById(R.id.tv_name)).getText() + " ";
        return names;
    }

    @Test
    public void industryAndMoreFiltersNarrowTheList() {
        SearchActivity search = open("13900200006");
        tab(search, 3);
        type(search, "杭州");
        CompanyFragment companies = page(search, CompanyFragment.class);
        RecyclerView list = view(companies, R.id.recycle_qiye);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // 行业：制造业下的“全部”只留两家制造企业，不含分公司(软件业)
        view(companies, R.id.ll_industry).performClick();
        // The industry picker is a PopupWindow, reached as the latest one shown through the
        // application's shadow.
        View industries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first tap picks the sector, the second its 全部 entry.
        tap(industries, "制造业");
        tap(industries, "全部");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("杭州澄湖智能装备有限公司 杭州木棉花纺织品有限公司 ", names(list));

        // 更多筛选：有手机号码与无手机号码把北京的五家分成互补的两组；成立十年以上、注册资本(以元比)再收窄
        view(companies, R.id.ll_industry).performClick();
        // 全部行业 clears the industry filter, back to the three 杭州 companies, before the keyword
        // changes.
        tap(industries, "全部行业");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        type(search, "北京");
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        view(companies, R.id.ll_filtrate).performClick();
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view is tapped repeatedly below; each tap refilters the list without
        // reopening it.
        tap(more.findViewById(R.id.flow_cell_phone_number), "有手机号码");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        String mobile = names(list);
        // The phone options replace each other: 有 gives 3 and 无 gives 2, and 3 + 2 = 5 covers
        // every 北京 company.
        tap(more.findViewById(R.id.flow_cell_phone_number), "无手机号码");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String none = names(list);
        assertEquals("北京星槎数据科技有限公司 北京青禾云链信息技术有限公司 北京驿路通达物流有限公司 ", mobile);
        assertEquals("北京星槎数据科技有限公司杭州分公司 北京东华门文化传媒有限公司 ", none);
        tap(more.findViewById(R.id.flow_cell_phone_number), "有手机号码");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(more.findViewById(R.id.flow_ageLimit), "10年以上");
        // Filters stack: 10年以上 cuts the 3 phone-number companies to 2, and the capital band below
        // cuts them to 1.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("北京星槎数据科技有限公司 北京驿路通达物流有限公司 ", names(list));
        tap(more.findViewById(R.id.flow_registeredCapital), "500万到1000万");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("北京星槎数据科技有限公司 ", names(list));
    }

    @Test
    public void followedCompanyStaysFollowedInLaterSearches() {
        SearchActivity search = open("13900200005");
        tab(search, 3);
        type(search, "驿路");
        CompanyFragment companies = page(search, CompanyFragment.class);
        RecyclerView list = view(companies, R.id.recycle_qiye);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView follow = row(list, 0).findViewById(R.id.tv_attention);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // The label flips at once on click, before any server answer.
        assertEquals("已关注", ((TextView) row(list, 0).findViewById(R.id.tv_attention)).getText().toString());

        // 换个词再搜回来：关注状态来自服务端保存的关注
        type(search, "星槎");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        type(search, "驿路");
        // Both conditions sit in one wait: the count alone could match before the row is rebound
        // with its follow state.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "已关注".contentEquals(((TextView) row(list, 0).findViewById(R.id.tv_attention)).getText()));
    }

    @Test
    public void searchBarWithoutLoginOpensLogin() {
        // No logIn here, so the search bar refuses the search.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_search).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        // A null here shows the bar started only LoginActivity, not SearchActivity as well.
        assertNull(started(main));
        assertEquals("请登录后再使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personSearchOpensThePersonAndShowsEmptyState() {
        SearchActivity search = open("13900200003");
        // Index 4 holds PersonnelFragment.
        tab(search, 4);
        type(search, "周景行");
        PersonnelFragment people = page(search, PersonnelFragment.class);
        RecyclerView list = view(people, R.id.recycle_ren);
        // 只有本人，不含与其合作过的人
        waitFor(() -> "1".contentEquals(((TextView) view(people, R.id.tv_enterprise_num)).getText()));
        assertEquals(1, list.getAdapter().getItemCount());
        rowShowing(list, R.id.name, "周景行").performClick();
        Intent person = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonnelDetailsActivity.class.getName(), person.getComponent().getClassName());
        // Person ids travel as String extras, unlike company ids, which are long.
        assertEquals("2003", person.getStringExtra(ConantPalmer.ID));

        type(search, "查无此人");
        // A keyword with no match empties the list, shows tv_empty and sets the count label to 0.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, view(people, R.id.tv_empty).getVisibility());
        assertEquals("0", ((TextView) view(people, R.id.tv_enterprise_num)).getText().toString());
    }

    @Test
    public void submittedSearchesAreKeptOnceNewestFirstUntilCleared() {
        // 首页选“查企业”再点搜索栏：打开企业栏目，提交的搜索记在企业栏目下
        SearchActivity search = open("13900200004", R.id.enterprise_chaqiye);
        DbController db = DbController.getInstance();
        // History for type 3, the type used throughout this test, is emptied first so the counts
        // below start from zero.
        db.delSearchHistory(3);
        // 每次提交由后台线程记下；等它记好再提交下一个，像用户那样一次一个
        for (String word : new String[] {"星槎", "机器人", "星槎"}) {
            submit(search, word);
            // Index 0 is the newest entry, so the wait also checks ordering.
            waitFor(() -> !db.querySearchHistory(3).isEmpty() && word.equals(db.querySearchHistory(3).get(0).getContent()));
        }
        // Three submissions give two entries: repeating 星槎 moves it to the front instead of adding
        // a second row.
        assertEquals(2, db.querySearchHistory(3).size());

        // 再次打开时“最近搜索”按新到旧列出，每词一次
        SearchActivity again = open("13900200004", R.id.enterprise_chaqiye);
        CompanyFragment companies = page(again, CompanyFragment.class);
        assertEquals(View.VISIBLE, view(companies, R.id.ll_lately).getVisibility());
        // A fresh SearchActivity reads the history back, newest first.
        assertEquals("星槎 机器人 ", text(view(companies, R.id.flow_layout)));

        // iv_lately empties the stored history as well as hiding the section.
        view(companies, R.id.iv_lately).performClick();
        assertEquals(View.GONE, view(companies, R.id.ll_lately).getVisibility());
        assertTrue(db.querySearchHistory(3).isEmpty());
    }
}
