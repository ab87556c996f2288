/*
 * Drives the person details screen under Robolectric. Each test calls enter with its own phone
 * number, opens a person by id through open, waits for the first data to show, then checks what
 * the screen displays and which activity a click starts, read back through started. setUp calls
 * server() and then logOut() before each test. The helper child reaches the tab fragments by
 * walking each top-level fragment's child fragment manager.
 */
package com.lanmezo.quanchacha.ui.details;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.enter;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.item;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.page;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.person;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.started;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.text;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.adapter.BottomAdapter;
import com.lanmezo.quanchacha.ui.details.fragment.RenDynamicOneselfFragment;
import com.lanmezo.quanchacha.ui.details.fragment.RenEnterpriseFragment;
import com.lanmezo.quanchacha.ui.details.fragment.RenMoreInfoFragment;
import com.lanmezo.quanchacha.ui.mine.VipPopActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A person's profile, companies, partners, dynamics, follow/monitor and the report gate. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelDetailsJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /**
     * Searches two levels deep, because the tab fragments are children of the activity's fragments
     * and a lookup on the activity's own manager would miss them. Returns the first match in
     * iteration order. When none is attached it fails the test with an AssertionError naming the
     * type instead of returning null.
     */
    private static <T extends Fragment> T child(PersonnelDetailsActivity p, Class<T> type) {
        for (Fragment f : p.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (type.isInstance(c)) return type.cast(c);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Blocks until the name view has any text, so callers get a screen whose profile answer has
     * already been shown.
     */
    private static PersonnelDetailsActivity open(String id) {
        PersonnelDetailsActivity p = person(id);
        TextView name = p.findViewById(R.id.tv_name);
        until(() -> name.getText().length() > 0);
        return p;
    }

    @Test
    public void profileCompaniesAndPartners() {
        enter("13900700041");
        PersonnelDetailsActivity p = open("2001");
        // The same name must appear both in tv_name and in the title view tv_title.
        assertEquals("林沐阳", ((TextView) p.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("林沐阳", ((TextView) p.findViewById(R.id.tv_title)).getText().toString());

        // The company list lives inside the RenEnterpriseFragment tab, not on the activity.
        RecyclerView companies = child(p, RenEnterpriseFragment.class).getView().findViewById(R.id.recycle);
        // Waits for at least two rows because the check below reads positions 0 and 1.
        until(() -> companies.getAdapter().getItemCount() >= 2);
        String rows = text(item(companies, 0)) + text(item(companies, 1));
        // The two rows joined must name the fixture company and show 60%. Any "%%" fails the test,
        // so a doubled percent sign is caught. The message argument prints the joined text on
        // failure.
        assertTrue(rows, rows.contains("北京星槎数据科技有限公司") && rows.contains("60%") && !rows.contains("%%"));
        // 持股一句在一行：TA是股东（持股 60% ，同时担任…
        View row = item(companies, text(item(companies, 0)).contains("60%") ? 0 : 1);
        // Uses the row chosen just above, which is whichever of the first two holds 60%. All three
        // views must share the same top, and each right edge must sit at or before the next left
        // edge. A wrap onto a second line would change a top and fail the check.
        View lead = row.findViewById(R.id.tv_notHolding), stake = row.findViewById(R.id.investor_ownership_stake), role = row.findViewById(R.id.staff_type_name);
        assertTrue(lead.getTop() == stake.getTop() && stake.getTop() == role.getTop() && lead.getRight() <= stake.getLeft() && stake.getRight() <= role.getLeft());
        // Row 0 is clicked whichever row held the stake, and it must start CompanyDetailsActivity.
        item(companies, 0).performClick();
        assertEquals(CompanyDetailsActivity.class.getName(), started(p).getComponent().getClassName());

        // The partner list is looked up on the activity itself, not inside a tab fragment.
        RecyclerView partners = p.findViewById(R.id.recycle_huoBan);
        until(() -> partners.getAdapter().getItemCount() > 0);
        item(partners, 0).performClick();
        Intent partner = started(p);
        assertEquals(PersonnelDetailsActivity.class.getName(), partner.getComponent().getClassName());
        // The partner opened must be another person: its id extra must differ from the id on
        // screen.
        assertTrue(!"2001".equals(partner.getStringExtra(ConantPalmer.ID)));
    }

    @Test
    public void historyPledgeAndFreezeOpenTheirOwnPages() {
        enter("13900700044");
        PersonnelDetailsActivity p = open("2001");
        // The history list sits in the RenMoreInfoFragment tab.
        RecyclerView history = child(p, RenMoreInfoFragment.class).getView().findViewById(R.id.recycle_history_info);
        until(() -> history.getAdapter().getItemCount() > 0);
        // Each pair holds the row label and the UniAppConfig page constant its dialog must load.
        String[][] cells = {{"股权出质", UniAppConfig.EQUITY_PLEDGE}, {"股权冻结", UniAppConfig.EQUITY_FREEZE}};
        for (String[] cell : cells) {
            // Clicks every row whose text contains the label. The check below reads only the
            // latest dialog.
            for (int i = 0; i < history.getAdapter().getItemCount(); i++)
                if (text(item(history, i)).contains(cell[0])) item(history, i).performClick();
            String shown = page(ShadowDialog.getLatestDialog());
            // The loaded page must contain the constant followed by "?name=" and the person's
            // name, so a missing name in the query fails.
            assertTrue(cell[0] + ": " + shown, shown.contains(cell[1] + "?name=林沐阳"));
        }
    }

    @Test
    public void followMonitorAndReportGate() {
        enter("13900700042");
        PersonnelDetailsActivity p = open("2002");
        RecyclerView bar = p.findViewById(R.id.recycle_bottom);
        BottomAdapter bottom = (BottomAdapter) bar.getAdapter();
        // Waits on the adapter's own select flag for that position rather than on the view. The
        // follow toast is read after the flag is set.
        item(bar, 2).performClick();                       // 关注
        until(() -> bottom.getChoseData(2).isSelect());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        item(bar, 1).performClick();                       // 监控
        until(() -> bottom.getChoseData(1).isSelect());

        // Opens the same person again. Both flags must come back set on the fresh screen, so the
        // choices are read back on load and not kept only in the first activity.
        PersonnelDetailsActivity again = open("2002");
        BottomAdapter bottom2 = (BottomAdapter) ((RecyclerView) again.findViewById(R.id.recycle_bottom)).getAdapter();
        until(() -> bottom2.getChoseData(1).isSelect() && bottom2.getChoseData(2).isSelect());

        again.findViewById(R.id.tv_getReport).performClick();   // 非 VIP：开通页
        // The started intent is read from the second screen, the one whose button was clicked.
        assertEquals(VipPopActivity.class.getName(), started(again).getComponent().getClassName());
    }

    @Test
    public void dynamicsOfThePersonsCompanies() {
        enter("13900700043");
        PersonnelDetailsActivity p = open("2001");
        ((ViewPager) p.findViewById(R.id.vp)).setCurrentItem(1);
        // Idles the main looper so the page switch has created the dynamics fragment before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        View v = child(p, RenDynamicOneselfFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.recycle);
        until(() -> list.getAdapter().getItemCount() > 0);
        // Only checks that the first row has some text; its content is not pinned.
        assertTrue(text(item(list, 0)).length() > 0);
    }
}
