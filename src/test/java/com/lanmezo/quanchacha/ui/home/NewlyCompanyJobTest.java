/*
 * Robolectric tests that open the 新增客户 tile with a logged-in user, wait for the located city, pick
 * a region and check the company list it opens. setUp calls server() and logOut(), fakes a
 * location through the amap.location system property, grants the location permission and enables
 * the GPS provider before any screen is built. tearDown calls AllServiceTiles.closeAll after every
 * test. The first test checks the count and the first row; the second follows a non-VIP user's
 * export tap into the VIP dialog and through a payment that comes back cancelled.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.NewlyCompanyListActivity;
import com.lanmezo.quanchacha.ui.home.activity.NewlyIncreaseCompanyActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Newly registered companies of a region, newest first; the export gate for non-VIP users. */
@RunWith(RobolectricTestRunner.class)
public class NewlyCompanyJobTest {

    @After
    public void tearDown() {
        // Runs after each test, passing or failing, so screens opened through AllServiceTiles in
        // one test are closed before the next test starts.
        AllServiceTiles.closeAll();
    }

    @Before
    public void setUp() {
        server();
        logOut();
        // Five comma-separated fields; the city field 北京市 is the text openRegion waits for in
        // tv_city before it taps a region.
        System.setProperty("amap.location", "39.9087,116.3975,北京市,北京市,东城区");
        // The permission and the enabled GPS provider are both set before any activity is built,
        // so a location request made while a screen starts can go ahead under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConantPalmer.LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** 新增客户 → the region grid → the list of that region's companies. */
    private static NewlyCompanyListActivity openRegion(String region) {
        // AllServiceTiles.open returns the activity that tapping the tile started, checked to be
        // of the given class.
        NewlyIncreaseCompanyActivity inc = AllServiceTiles.open(AllServiceTiles.tap("新增客户"), NewlyIncreaseCompanyActivity.class);
        TextView city = inc.findViewById(R.id.tv_city);
        // The region is tapped only after the located city is shown, so the tap happens on a
        // screen that has finished locating.
        waitFor(() -> "北京市".contentEquals(city.getText()));
        AllServiceTiles.click(inc, region);
        NewlyCompanyListActivity list = AllServiceTiles.open(inc, NewlyCompanyListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycle);
        // Returns only once at least one row is bound, so callers read the count and rows without
        // waiting again.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void regionListNewestFirst() {
        AllServiceTiles.logInOnMain("13900400011");
        NewlyCompanyListActivity list = openRegion("杭州");
        RecyclerView rv = list.findViewById(R.id.recycle);
        // tv_number holds the count as text; for 杭州 it must read 3.
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_number)).getText().toString());
        // Position 0 must hold the newest company for the list to count as newest first.
        TextView first = rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name);
        assertEquals("北京星槎数据科技有限公司杭州分公司", first.getText().toString());
    }

    /** Non-VIP export: the VIP dialog with the server's plans; paying stays undone (Alipay answers cancelled). */
    @Test
    public void exportAsksNonVipToBuyVip() {
        AllServiceTiles.logInOnMain("13900400012");
        NewlyCompanyListActivity list = openRegion("北京");
        list.findViewById(R.id.tv_export).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        TextView pay = vip.findViewById(R.id.tv_config);
        // The price label is filled after the plans load, so it is polled instead of read at once.
        waitFor(() -> "立即支付 ￥998".contentEquals(pay.getText()));
        RecyclerView plans = vip.findViewById(R.id.recycle_vip);
        assertEquals(3, plans.getAdapter().getItemCount());

        // Plan rows exist as views only after layout, so laidOut runs first and
        // findViewByPosition(0) has a row to click.
        AllServiceTiles.laidOut(plans);
        plans.getLayoutManager().findViewByPosition(0).performClick();
        pay.performClick();
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The cancelled payment must leave the VIP dialog open.
        assertTrue(vip.isShowing());
    }
}
