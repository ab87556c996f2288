/*
 * Tests the advanced company search, reached from the 高级搜索 tile in 全部服务, on the operations page of
 * that screen, and from the 功能 tab of the search screen. keywordToResults is shared by the two
 * keyword paths. It types one keyword, waits for the count button to read exactly 查看 3 家企业, clicks
 * it and waits for SearchResultActivity to list three rows, so the count shown and the list length
 * must agree. fragment returns the first top-level fragment of a type, or fails the test.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.search.AdvancedActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.search.SearchAdvancedActivity;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.ui.search.fragment.AbnormalFragment;
import com.lanmezo.quanchacha.ui.search.fragment.AdvancedFragment;
import com.lanmezo.quanchacha.ui.search.fragment.GongNengFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stand-alone advanced searches: a keyword gives the match count, 查看 opens the matches. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedFilterJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** Types the keyword into the form, waits for "查看 3 家企业", opens the result list. */
    private static void keywordToResults(Activity screen, View form) {
        ((EditText) form.findViewById(R.id.ed_keyword)).setText("杭州");
        TextView config = form.findViewById(R.id.tv_config);
        // The wait ends only on the exact string, spaces included, so a different count keeps it
        // polling.
        waitFor(() -> "查看 3 家企业".contentEquals(config.getText()));
        config.performClick();
        // next takes the activity that the given screen started, as a SearchResultActivity.
        SearchResultActivity result = next(screen, SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recycle);
        // Three rows, matching the count on the button.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        // Only the activity's top-level fragments are searched; nested fragments are not found.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void allServiceAdvancedSearch() {
        AllServiceTiles.logInOnMain("13900400061");
        AdvancedActivity a = next(AllServiceTiles.tap("高级搜索"), AdvancedActivity.class);
        // each page asks for a count as it opens and each answer shows on every page: let them come first
        waitForAnswers();
        // The form is the view of AdvancedFragment, on the first page.
        keywordToResults(a, fragment(a, AdvancedFragment.class).getView());
    }

    @Test
    public void headcountRangeCountsOnTheOperationsPage() {
        AllServiceTiles.logInOnMain("13900400063");
        AdvancedActivity a = next(AllServiceTiles.tap("高级搜索"), AdvancedActivity.class);
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        // Waits after the switch to page 1, so all pages' count answers are in before the fields
        // change.
        waitForAnswers();
        // The headcount fields are on the AbnormalFragment page.
        View form = fragment(a, AbnormalFragment.class).getView();
        ((EditText) form.findViewById(R.id.ed_min_person)).setText("10");
        ((EditText) form.findViewById(R.id.ed_max_person)).setText("50");
        TextView config = form.findViewById(R.id.tv_config);
        // A headcount range of 10 to 50 must also count three companies; no result list is opened
        // in this test.
        waitFor(() -> "查看 3 家企业".contentEquals(config.getText()));
    }

    @Test
    public void searchFunctionTabAdvancedSearch() {
        MainActivity main = AllServiceTiles.logInOnMain("13900400062");
        main.findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // the 功能 tab lists the functions whose name holds the typed text
        ((ViewPager) search.findViewById(R.id.vp)).setCurrentItem(9);
        ((EditText) search.findViewById(R.id.ed_content)).setText("高级");
        // The fragment is found once; its view is re-read on every poll below.
        GongNengFragment tab = fragment(search, GongNengFragment.class);
        // Polls until a row showing 高级搜索 exists, since the function list fills in after the text
        // is typed.
        waitFor(() -> AllServiceTiles.has(tab.getView(), "高级搜索"));
        AllServiceTiles.click(tab.getView(), "高级搜索");
        SearchAdvancedActivity form = next(search, SearchAdvancedActivity.class);
        // SearchAdvancedActivity is a plain screen, so its whole window serves as the form.
        keywordToResults(form, form.getWindow().getDecorView());
    }
}
