/*
 * Tests the customer-package market in MainActivity's ll_find tab, and the login prompt on three
 * tabs when no one is logged in. The row helper forces a fixed 1080×8000 layout before looking up
 * a view holder, because findViewHolderForAdapterPosition only returns holders for rows that are
 * laid out; text reads a TextView by id. The market test finds Main_FindFragment among the
 * activity's fragments, waits for the list, narrows it by keyword and checks that a row click
 * starts LabelActivity with that row's title.
 */
package com.lanmezo.quanchacha.ui.find;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.find.fargment.Main_FindFragment;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.search.LabelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 客户 tab's customer-package market, searched by keyword, opening a label; the tabs' login gate. */
@RunWith(RobolectricTestRunner.class)
public class LabelMarketJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    private static View row(RecyclerView list, int pos) {
        // At 8000 px tall, rows below a normal screen height are bound too, so the lookup does not
        // return null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void keywordNarrowsMarketAndLabelOpensItsCustomers() {
        logIn("13900500201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_find).performClick();
        // Idles the main looper so the tab switch has attached its fragment before the search
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        View market = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Main_FindFragment) market = f.getView();
        RecyclerView list = market.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("高新技术企业", text(row(list, 0), R.id.title_view));
        assertEquals("6家", text(row(list, 0), R.id.desc_view_count_only));

        ((EditText) market.findViewById(R.id.ed_keyword)).setText("深圳");
        // After the keyword, exactly six rows must remain; the wait is on the count because the
        // filtered answer arrives later.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("2家", text(row(list, 0), R.id.desc_view_count_only));
        row(list, 1).performClick();
        // Skips other started activities until a LabelActivity intent is found. If none is found,
        // open ends as null and the next assertion throws.
        Intent open = shadowOf(main).getNextStartedActivity();
        while (open != null && !open.getComponent().getClassName().equals(LabelActivity.class.getName()))
            open = shadowOf(main).getNextStartedActivity();
        // The label screen must receive the clicked row's title under the "titleonly" extra.
        assertEquals(text(row(list, 1), R.id.title_view), open.getStringExtra("titleonly"));
    }

    @Test
    public void loggedOutTabsAskToLogIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three tabs are tried in turn on one MainActivity. Started intents left over are
        // drained by the inner loop of the next tab.
        for (int tab : new int[]{R.id.ll_look, R.id.ll_market, R.id.ll_find}) {
            main.findViewById(tab).performClick();
            assertEquals("请登录后再继续使用", ShadowToast.getTextOfLatestToast());
            Intent login = shadowOf(main).getNextStartedActivity();
            while (login != null && !login.getComponent().getClassName().equals(LoginActivity.class.getName()))
                login = shadowOf(main).getNextStartedActivity();
            // A LoginActivity intent must be among those started after this tab's click.
            assertTrue(login != null);
        }
    }
}
