/*
 * Covers the home grid, the all-services screen and its tools, the mini-program menu, and QR-code
 * web login. It also holds the row, nextScreen and startedClass helpers used by the other home
 * tests. row forces a 1080 x 8000 pixel layout when a position has no holder yet. nextScreen skips
 * started Intents that name no component. startedClass turns the next Intent into a class name, or
 * null when nothing was started. Each test logs in or not, builds MainActivity, taps a view, and
 * checks which screen the recorded Intent names and what that screen shows.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.AllServiceActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.ui.home.activity.PowderingActivity;
import com.lanmezo.quanchacha.ui.home.activity.ScanActivity;
import com.lanmezo.quanchacha.ui.home.activity.WebLoginActivity;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.StorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Home grid and 全部服务, the mini-program menu, scan a QR code to log in on the web. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** The list row at the position, laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        // A pending layout can leave holders out of date, so a holder is looked up first only when
        // no layout is requested.
        RecyclerView.ViewHolder holder = list.isLayoutRequested() ? null : list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // An exact 1080 x 8000 pixel measure and layout binds every row that fits in 8000 px,
            // including rows below a normal screen; a row beyond that height still yields null and
            // throws on holder.itemView.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /**
     * Unlike rowTitled this does not wait, so the grid must already be filled when it is called.
     */
    private static View tile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View v = row(grid, i);
            if (name.contentEquals(((TextView) v.findViewById(R.id.tv_title)).getText())) return v;
        }
        throw new AssertionError("no tile " + name);
    }

    /** The next screen started, passing over the system's permission requests. */
    static Intent nextScreen(Activity a) {
        // Each call removes one Intent from the activity's queue of started activities, so
        // successive calls see successive screens and then null.
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(a).getNextStartedActivity();
        return next;
    }

    static String startedClass(Activity a) {
        Intent next = nextScreen(a);
        // Null means nothing more was started, which is how tests assert that a tap opened no
        // further screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void gridOpensAllServicesAndItsTools() {
        logIn("13900300001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tile(main.findViewById(R.id.recycle_top), "全部").performClick();
        AllServiceActivity all = next(main, AllServiceActivity.class);
        // Advancing the main looper by 200 ms lets delayed work on the main thread run before the
        // groups list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView groups = all.findViewById(R.id.recycle);
        // Seven groups; row 1 is the customer-tools group, whose nested grid is searched next.
        assertEquals(7, groups.getAdapter().getItemCount());
        View tools = row(groups, 1);
        assertEquals("全维度客户工具", ((TextView) tools.findViewById(R.id.tv_name)).getText().toString());
        tile(tools.findViewById(R.id.recycle), "数据包管理").performClick();
        assertEquals(PowderingActivity.class.getName(), startedClass(all));
        // Opening 数据包管理 also stores the "gome" setting as "1", read back through StorageUtil.
        assertEquals("1", StorageUtil.getSetting(all, "gome"));

        // 全部服务的“供应商搜索”与首页的格子一样，打开供应商页
        AllServiceTiles.click(all, "供应商搜索");
        SearchActivity search = next(all, SearchActivity.class);
        assertEquals("请输入公司的标签、业务、产品，即可找到供应商", ((TextView) search.findViewById(R.id.ed_content)).getHint().toString());

        // 查专利 开小程序：胶囊菜单的“关于”回到应用设的菜单回调
        AllServiceTiles.click(all, "查专利");
        ArrayList<View> about = new ArrayList<>();
        // The capsule menu is a dialog; its window is searched for views showing 关于, and the first
        // match is clicked to fire the app's callback, seen as a toast.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(about, "关于", View.FIND_VIEWS_WITH_TEXT);
        about.get(0).performClick();
        assertEquals("用户点击了关于", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridTileWithoutLoginOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tile(main.findViewById(R.id.recycle_top), "全部").performClick();
        // Without a user, the 全部 tile leads to the login screen instead of the services screen.
        assertEquals(LoginActivity.class.getName(), startedClass(main));
        // The login screen is the only one started; a second read of the queue is empty.
        assertNull(startedClass(main));
    }

    @Test
    public void hotSearchTappedBeforeTrendingArrivesOpensNothing() {
        // 测试持有替身时它不作答：趋势列表还没到，用户就点了热搜
        synchronized (server()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.tv_hotSearch_left).performClick();
            assertNull(startedClass(main));
        }
    }

    @Test
    public void scannedCodeLogsInOnTheWeb() {
        logIn("13900300003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The scan click is made only after the user bean is loaded, so it sees a logged-in user.
        waitFor(() -> ConantPalmer.getUserBean() != null);
        main.findViewById(R.id.iv_scan).performClick();
        Intent scan = nextScreen(main);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan Intent uses the scanner's own action and asks for QR codes only through the
        // FORMATS extra.
        assertEquals(Intents.Scan.ACTION, scan.getAction());
        assertEquals("QR_CODE", scan.getStringExtra(Intents.Scan.FORMATS));

        // receiveResult hands the scan result back to MainActivity as if the scanner returned it;
        // the scanned text must be passed on unchanged as the url extra.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "web-session-42"));
        Intent web = nextScreen(main);
        assertEquals(WebLoginActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("web-session-42", web.getStringExtra("url"));

        WebLoginActivity login = Robolectric.buildActivity(WebLoginActivity.class, web).setup().get();
        login.findViewById(R.id.web_comit).performClick();
        // The toast is polled because the grant answer comes after the click; after it, the
        // web-login screen reopens MainActivity.
        waitFor(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), startedClass(login));
    }

    @Test
    public void cancelledScanOpensNothing() {
        logIn("13900300004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_scan).performClick();
        Intent scan = nextScreen(main);
        // A cancelled result with no data must start no screen at all.
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null);
        assertNull(startedClass(main));
    }
}
