/*
 * Tests the recommended-customers list on the home tab, with the device position set through the
 * amap.location system property and both location permissions granted. feed finds the
 * HomeRecommendlineFragment list. positionOf scans rows by company name, laying them out with row.
 * textOf reads one field of that row, or "" when the row is absent. This lets waitFor conditions
 * poll before the row exists. Tests check the distance text and the radius filter, claiming and
 * unclaiming a customer across fresh MainActivity instances, the list after another company is
 * opened, and that a logged-out tap opens login.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.company;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.enter;
import static com.lanmezo.quanchacha.ui.home.HomeJobTest.row;
import static com.lanmezo.quanchacha.ui.home.HomeJobTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.fragment.util.HomeRecommendlineFragment;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.mine.MyReceivedActivity;
import com.lanmezo.quanchacha.ui.mine.fragment.MyAttenionFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The home tab's 推荐客户 feed, located by the AMap stand-in (property amap.location). */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendJobTest {
    /**
     * The company beside the position set in setUp; tests find its row by this name.
     */
    private static final String NEAR = "杭州澄湖智能装备有限公司";

    @Before
    public void setUp() {
        server();
        logOut();
        // 定位在杭州澄湖智能装备旁(约 70 米)
        System.setProperty("amap.location", "30.2875,120.0175,浙江省,杭州市,西湖区");
        // Both location permissions are granted up front, so the home screen can read the position
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.location");
    }

    private static RecyclerView feed(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomeFragment)) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // The first HomeRecommendlineFragment found wins; its view must already exist or
                // getView() gives null.
                if (c instanceof HomeRecommendlineFragment) return c.getView().findViewById(R.id.recycle);
            }
        }
        throw new AssertionError("no 推荐客户 feed");
    }

    private static int positionOf(RecyclerView list, String company) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (company.contentEquals(((TextView) row(list, i).findViewById(R.id.tv_name)).getText())) return i;
        }
        // -1 serves both as "not listed yet" inside waits and as proof of absence in assertions.
        return -1;
    }

    private static String textOf(RecyclerView list, String company, int id) {
        int i = positionOf(list, company);
        // Returning "" rather than throwing lets a waitFor condition keep polling until the row
        // appears.
        return i < 0 ? "" : ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsDistanceFromMyLocationAndOpensCompany() {
        logIn("13900300021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = feed(main);
        // The distance text only appears once the position is known, so the test waits for the 距您
        // prefix.
        waitFor(() -> textOf(list, NEAR, R.id.tv_address).startsWith("距您"));
        // The pattern wants a two- or three-digit metre figure, then " | " and the address, e.g.
        // 距您70m | followed by the address; the text itself is the failure message.
        assertTrue(textOf(list, NEAR, R.id.tv_address), textOf(list, NEAR, R.id.tv_address).matches("距您\\d{2,3}m \\| .*"));
        // 只列 0.5KM 之内的，一千多公里外的北京企业不在
        assertEquals(-1, positionOf(list, "北京星槎数据科技有限公司"));

        row(list, positionOf(list, NEAR)).performClick();
        // Tapping the row while logged in opens company details, not login.
        assertEquals(CompanyDetailsActivity.class.getName(), startedClass(main));
    }

    @Test
    public void feedStillListsNearCompanyAfterOpeningAnother() {
        enter("13900300023");
        company(1001L); // 详情页把“北京星槎数据科技有限公司”记为用户标签(type 3)
        // The label submission is seen only through the log line, so the test waits for it before
        // building a new MainActivity.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> "getuserlabel: 提交成功".equals(l.msg)));
        RecyclerView list = feed(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Opening another company first must not push the nearby company out of the feed.
        waitFor(() -> positionOf(list, NEAR) >= 0);
    }

    @Test
    public void claimedCustomerStaysClaimed() {
        logIn("13900300022");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The claim button needs the user bean loaded, or the tap would not act as a logged-in
        // user.
        waitFor(() -> ConantPalmer.getUserBean() != null);
        RecyclerView list = feed(main);
        waitFor(() -> textOf(list, NEAR, R.id.tv_attention).equals("领取"));
        View claim = row(list, positionOf(list, NEAR)).findViewById(R.id.tv_attention);
        claim.performClick();
        // The label is read straight after the click with no wait, so the row must change at once.
        assertEquals("已领取", textOf(list, NEAR, R.id.tv_attention));

        // 再进首页：已领取的由服务端(appuserinfo/Received)标出
        RecyclerView again = feed(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> textOf(again, NEAR, R.id.tv_attention).equals("已领取"));

        // 取消领取(发的是企业 id)：服务端的领取也删了，“我的领取”为空
        row(again, positionOf(again, NEAR)).findViewById(R.id.tv_attention).performClick();
        // The claims list is the MyAttenionFragment inside a freshly built MyReceivedActivity; its
        // count label is watched.
        View claims = Robolectric.buildActivity(MyReceivedActivity.class).setup().get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyAttenionFragment).findFirst().get().getView();
        TextView count = claims.findViewById(R.id.tv_collect_num);
        waitFor(() -> {
            // The list may load before the unclaim reaches the server, so each poll that has not
            // yet seen the empty-list text pulls a refresh and checks again.
            if (!"领取列表 ".contentEquals(count.getText())) ((SmartRefreshLayout) claims.findViewById(R.id.refreshLayout)).autoRefresh();
            return "领取列表 ".contentEquals(count.getText());
        });
    }

    @Test
    public void feedRowWithoutLoginOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = feed(main);
        waitFor(() -> positionOf(list, NEAR) >= 0);
        row(list, positionOf(list, NEAR)).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(main));
        // Only the login screen is started; the queue is empty afterwards.
        assertEquals(null, startedClass(main));
    }
}
