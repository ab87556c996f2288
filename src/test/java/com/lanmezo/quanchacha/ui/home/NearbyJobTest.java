/*
 * Tests the nearby-companies screen in list and map modes and the map-customers screen. Before
 * each test, the device is placed by the amap.location property, location permission is granted
 * and GPS is enabled. Screens are opened from all-services tiles through AllServiceTiles.open.
 * tearDown calls closeAll after every test. The chosen position leaves one company within reach,
 * so each count and list in the tests expects exactly one company, or zero for a keyword with no
 * match.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.MainMapLabelActivity;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby companies (list and map) and map customers, around the AMap stand-in's position. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest {

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, through AllServiceTiles.closeAll.
        AllServiceTiles.closeAll();
    }

    @Before
    public void setUp() {
        server();
        logOut();
        // the device stands next to 北京星槎数据科技有限公司 (1001), 2 km from any other company
        System.setProperty("amap.location", "39.9235,116.417,北京市,北京市,东城区");
        // The permissions in ConantPalmer.LOCATION are granted, so the screens need not ask for
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConantPalmer.LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is switched on in the shadow LocationManager, so a check for enabled
        // location succeeds.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static String rowName(RecyclerView list, int pos) {
        // findViewByPosition gives null for rows not laid out, so the position must already be on
        // screen.
        return ((TextView) list.getLayoutManager().findViewByPosition(pos).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void nearbyCompaniesListAndMap() {
        AllServiceTiles.logInOnMain("13900400001");
        NearbyCompanyActivity a = AllServiceTiles.open(AllServiceTiles.tap("附近客户"), NearbyCompanyActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The count reads "1": only the company beside the position is in reach.
        assertEquals("1", ((TextView) a.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("北京星槎数据科技有限公司", rowName(list, 0));

        // the map icon shows the map with the companies within 1 km
        waitForAnswers();
        a.findViewById(R.id.rightImage).performClick();
        // Map mode hides the list container; polling waits until the switch has happened.
        waitFor(() -> a.findViewById(R.id.ll_list).getVisibility() == View.GONE);
        RecyclerView mapList = a.findViewById(R.id.frame_layout).findViewById(R.id.recycle);
        // The map's own list, inside frame_layout, must show exactly one company.
        waitFor(() -> mapList.getAdapter().getItemCount() == 1);

        // back to the list; a row opens the company
        a.findViewById(R.id.rightImage).performClick();
        // Row 0 is clicked after switching back to list mode.
        list.getLayoutManager().findViewByPosition(0).performClick();
        AllServiceTiles.open(a, CompanyDetailsActivity.class);
    }

    @Test
    public void keywordWithoutMatchShowsEmpty() {
        AllServiceTiles.logInOnMain("13900400002");
        NearbyCompanyActivity a = AllServiceTiles.open(AllServiceTiles.tap("附近企业"), NearbyCompanyActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) a.findViewById(R.id.ed_keyword)).setText("无此企业");
        waitFor(() -> a.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void mapCustomers() {
        AllServiceTiles.logInOnMain("13900400003");
        MainMapLabelActivity m = AllServiceTiles.open(AllServiceTiles.tap("地图客户"), MainMapLabelActivity.class);
        RecyclerView mapList = m.findViewById(R.id.frame_layout).findViewById(R.id.recycle);
        waitFor(() -> mapList.getAdapter().getItemCount() == 1);
        // The single map customer is matched by part of its name, not its full name.
        assertTrue(rowName(mapList, 0).contains("星槎"));
    }
}
