/*
 * Drives the industrial-chain flow under Robolectric, from a logged-in main screen: tap the chain
 * search tile, pick a chain, then a link within it, and land on that link's companies. Each screen
 * is taken from the Intent the previous activity started. Each screen is waited on until its list
 * has rows before anything is clicked or read. The last screen must report exactly one company and
 * show the expected one first.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.FabricActivity;
import com.lanmezo.quanchacha.ui.home.activity.FabricDeilListActivity;
import com.lanmezo.quanchacha.ui.home.activity.FabricDeliActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Industrial chain → its links → the companies of one link. */
@RunWith(RobolectricTestRunner.class)
public class FabricJobTest {

    @Before
    public void setUp() {
        // Each test starts from the shared server fixture with nobody logged in, then logs in
        // itself through the main screen.
        server();
        logOut();
    }

    private static void loaded(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycle);
        // The screen's data arrives after creation, so this blocks until the list has a row;
        // clicks or reads on an empty adapter would find nothing.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void chainToLinkToCompanies() {
        AllServiceTiles.logInOnMain("13900400041");
        FabricActivity chains = next(AllServiceTiles.tap("产业链搜索"), FabricActivity.class);
        loaded(chains);
        AllServiceTiles.click(chains, "制造业");

        FabricDeliActivity links = next(chains, FabricDeliActivity.class);
        loaded(links);
        AllServiceTiles.click(links, "纺织业");

        FabricDeilListActivity companies = next(links, FabricDeilListActivity.class);
        loaded(companies);
        // The count is compared as text, so "1" means exactly one company belongs to the chosen
        // link.
        assertEquals("1", ((TextView) companies.findViewById(R.id.tv_enterprise_num)).getText().toString());
        RecyclerView list = companies.findViewById(R.id.recycle);
        // findViewByPosition returns only rows already laid out; position 0 is on screen once
        // loaded has seen an item.
        TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name);
        assertEquals("杭州木棉花纺织品有限公司", name.getText().toString());
    }
}
