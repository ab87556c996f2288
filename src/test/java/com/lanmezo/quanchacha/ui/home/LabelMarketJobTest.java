/*
 * Walks from the customer-package tile to the label market, into one label's company list, narrows
 * it with a keyword, and opens a company. A second test types a keyword into the label search
 * screen built on its own. Each list fills after its screen is created, so every step waits for
 * rows before clicking or reading. Screens are reached through the Intent the previous activity
 * recorded, via next.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.LabelMarketActivity;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.ui.search.SearchLabelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The customer-package market by label, a label's companies, one company opened. */
@RunWith(RobolectricTestRunner.class)
public class LabelMarketJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    @Test
    public void labelPackageListsItsCompanies() {
        AllServiceTiles.logInOnMain("13900400031");
        LabelMarketActivity market = next(AllServiceTiles.tap("客户包"), LabelMarketActivity.class);
        RecyclerView labels = market.findViewById(R.id.recycle);
        // The label rows must exist before AllServiceTiles.click can find 专精特新 among them.
        waitFor(() -> labels.getAdapter().getItemCount() > 0);
        AllServiceTiles.click(market, "专精特新");

        LabelActivity label = next(market, LabelActivity.class);
        RecyclerView list = label.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The label holds two companies before any keyword is typed.
        assertEquals("2", ((TextView) label.findViewById(R.id.tv_enterprise_num)).getText().toString());
        // 标签里再输关键词：两个条件都要成立，只剩杭州的那家
        ((EditText) label.findViewById(R.id.ed_keyword)).setText("杭州");
        // The count is polled rather than read once, because the filtered answer arrives after
        // setText.
        waitFor(() -> "1".contentEquals(((TextView) label.findViewById(R.id.tv_enterprise_num)).getText()));
        AllServiceTiles.click(label, "杭州澄湖智能装备有限公司");
        // Clicking the remaining company must lead to the company details screen.
        next(label, CompanyDetailsActivity.class);
    }

    @Test
    public void labelSearchListsTheTypedCompanies() {
        // Built directly, with no login and no main screen before it.
        SearchLabelActivity search = Robolectric.buildActivity(SearchLabelActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.ed_keyword)).setText("杭州");
        RecyclerView list = search.findViewById(R.id.recycle);
        // Passes once the typed keyword yields any row; the rows' contents are not checked.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }
}
