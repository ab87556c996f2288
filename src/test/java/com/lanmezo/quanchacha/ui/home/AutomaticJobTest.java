/*
 * Tests the automatic-customers feature. The first test opens AutomaticActivity, answers its
 * company-name dialog, then sets up MainActivity again and waits until the user bean carries the
 * saved name. Only then does it reopen the list, whose shown customers must not include the user's
 * own company. The second test taps the home tile and checks the fragment screen and its tab
 * strip.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.AutomaticActivity;
import com.lanmezo.quanchacha.ui.home.activity.AutomaticFragmentActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Customers found for my company; the company name is asked for first. */
@RunWith(RobolectricTestRunner.class)
public class AutomaticJobTest {
    /**
     * The name typed into the dialog, then expected on the profile and absent from the customer
     * rows.
     */
    private static final String MINE = "北京星槎数据科技有限公司";

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** AutomaticActivity as the search screen's 自动客户 row opens it. */
    @Test
    public void namesMyCompanyThenListsItsCustomers() {
        AllServiceTiles.logInOnMain("13900400051");
        AutomaticActivity first = Robolectric.buildActivity(AutomaticActivity.class).setup().get();
        // The dialog is read right after setup, so it must be shown while the screen is being
        // created.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请输入企业名字", ((TextView) ask.findViewById(R.id.dia_title)).getText().toString());
        ((EditText) ask.findViewById(R.id.ed_content)).setText(MINE);
        ask.findViewById(R.id.dia_con).performClick();
        // Confirming the name finishes this first screen.
        waitFor(first::isFinishing);

        // the next start loads the profile with the saved name
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the reloaded profile to hold the typed name before the list is reopened.
        waitFor(() -> MINE.equals(ConantPalmer.getUserBean().getCompanyName()));
        AutomaticActivity auto = Robolectric.buildActivity(AutomaticActivity.class).setup().get();
        RecyclerView list = auto.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The count label reads "1".
        assertEquals("1", ((TextView) auto.findViewById(R.id.tv_enterprise_num)).getText().toString());
        // Checks only the rows currently attached as children, not every row in the adapter.
        for (int i = 0; i < list.getChildCount(); i++)
            assertTrue(!MINE.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()));
    }

    /** The home tile (it stores gome=2, which the label tabs read). */
    @Test
    public void homeTileOpensMyLabels() {
        MainActivity main = AllServiceTiles.logInOnMain("13900400052");
        AllServiceTiles.click(main, "自动客户");
        AutomaticFragmentActivity a = next(main, AutomaticFragmentActivity.class);
        // The fragment tagged MyLabelFragment must be added and have a view.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("MyLabelFragment").getView());
        // The tab strip must hold exactly four tabs.
        assertEquals(4, ((SlidingTabLayout) a.findViewById(R.id.tab)).getTabCount());
    }
}
