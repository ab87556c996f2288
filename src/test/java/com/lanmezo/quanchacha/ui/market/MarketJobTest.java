/*
 * Drives the 电销宝 screen, MainMarketActivity, under Robolectric: enter logs in and builds
 * MainActivity so the user profile loads, then opens the market screen whose first fragment hosts
 * the 找电话, call-task and statistics pages that page looks up. findAndSaveTask is the shared path:
 * keyword search, stop, confirm the save dialog, then wait for the pager to move to the call page
 * showing one task. Later tests build on it to dial a lead with CALL_PHONE granted, feed a fake
 * device call log through CallLogProvider, annotate the call in AddRemarkActivity and check that
 * the task tabs and statistics update; others check source, industry and label filters and the
 * login and VIP gates. Rows are read only after item forces a layout.
 */
package com.lanmezo.quanchacha.ui.market;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.market.activity.AddRemarkActivity;
import com.lanmezo.quanchacha.ui.market.activity.CallPhoneActivity;
import com.lanmezo.quanchacha.ui.market.activity.StatisticsActivity;
import com.lanmezo.quanchacha.ui.market.fragment.CallPhoneFragment;
import com.lanmezo.quanchacha.ui.market.fragment.SeekPhoneFragment;
import com.lanmezo.quanchacha.ui.market.fragment.StatisticsFragment;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** 电销宝: find phone leads and save them as a call task, dial, log and annotate, statistics. */
@RunWith(RobolectricTestRunner.class)
public class MarketJobTest {

    @Before
    public void setUp() {
        // Each test then logs in itself with a distinct phone number, or stays logged out to hit
        // the login gate.
        server();
        logOut();
    }

    /** Logs in, lets MainActivity load the profile, then opens 电销宝. */
    private static MainMarketActivity enter(String phone) {
        logIn(phone);
        // MainActivity is built only for the profile it loads; the market screen is opened after
        // ConantPalmer holds a user bean.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ConantPalmer.getUserBean() != null);
        MainMarketActivity market = Robolectric.buildActivity(MainMarketActivity.class).setup().get();
        // Idling attaches the market fragments so page can find them.
        shadowOf(Looper.getMainLooper()).idle();
        return market;
    }

    private static <T extends Fragment> T page(MainMarketActivity market, Class<T> type) {
        // The pages are children of the activity's first fragment; a type not attached there
        // raises an AssertionError.
        Fragment host = market.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static View item(RecyclerView list, int pos) {
        // Without this layout the RecyclerView has no view holders and the lookup below returns
        // null; pos must fall within the 4000 px laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The text that row `pos` of the list shows in view `id`. */
    private static String row(RecyclerView list, int pos, int id) {
        return ((TextView) item(list, pos).findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView list, int pos, int id) {
        View item = item(list, pos);
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Search by keyword, stop, save the leads as a call task; the call page shows it. */
    private static RecyclerView findAndSaveTask(MainMarketActivity market) {
        View seek = page(market, SeekPhoneFragment.class).getView();
        ((EditText) seek.findViewById(R.id.ed_keyword)).setText("星槎");
        seek.findViewById(R.id.tv_start).performClick();
        RecyclerView leads = seek.findViewById(R.id.recycle);
        waitFor(() -> leads.getAdapter().getItemCount() > 0);
        assertEquals("北京星槎数据科技有限公司", row(leads, 0, R.id.tv_company_name));
        assertEquals("010-65520101", row(leads, 0, R.id.tv_phone));
        // Stopping collection opens a save dialog whose task name is prefilled with the keyword
        // plus an underscore.
        seek.findViewById(R.id.tv_stop).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(((EditText) save.findViewById(R.id.ed_content)).getText().toString().startsWith("星槎_"));
        save.findViewById(R.id.dia_con).performClick();
        ViewPager pager = market.findViewById(R.id.vp);
        // Saving moves the pager to index 1, the call-task page, which then lists the new task.
        waitFor(() -> pager.getCurrentItem() == 1);
        RecyclerView tasks = page(market, CallPhoneFragment.class).getView().findViewById(R.id.recycle);
        // Exactly one task is expected because each test's user starts with none of its own.
        waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        assertTrue(row(tasks, 0, R.id.tv_title).startsWith("星槎_"));
        return tasks;
    }

    @Test
    public void findPhoneLeadsAndSaveCallTask() {
        findAndSaveTask(enter("13900800001"));
    }

    @Test
    public void phoneRangeKeepsLeadsWithANumberInIt() {
        View seek = page(enter("13900800005"), SeekPhoneFragment.class).getView();
        ((EditText) seek.findViewById(R.id.ed_start)).setText("130");
        ((EditText) seek.findViewById(R.id.ed_end)).setText("139");
        ((EditText) seek.findViewById(R.id.ed_keyword)).setText("星槎");
        // With the 130 to 139 range set, the test expects the same first lead as an unranged
        // keyword search.
        seek.findViewById(R.id.tv_start).performClick();
        RecyclerView leads = seek.findViewById(R.id.recycle);
        waitFor(() -> leads.getAdapter().getItemCount() > 0);
        assertEquals("北京星槎数据科技有限公司", row(leads, 0, R.id.tv_company_name));
    }

    /** Opens 找电话 with the keyword typed and the source options loaded. */
    private static View seek(String phone, String keyword) {
        View seek = page(enter(phone), SeekPhoneFragment.class).getView();
        // Waits for the recycle_web source options, so that ticks and source clicks made later
        // find their rows.
        waitFor(() -> ((RecyclerView) seek.findViewById(R.id.recycle_web)).getAdapter().getItemCount() > 0);
        ((EditText) seek.findViewById(R.id.ed_keyword)).setText(keyword);
        return seek;
    }

    /** Opens the selection dialog behind the view, ticks the option and confirms. */
    private static void tick(View seek, int opener, String option) {
        seek.findViewById(opener).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = dialog.findViewById(R.id.recycle);
        // Every option whose title equals option is ticked by clicking the whole row, and
        // tv_config confirms the dialog.
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) if (row(options, i, R.id.tv_title).equals(option)) clickRow(options, i, 0);
        dialog.findViewById(R.id.tv_config).performClick();
    }

    /** Starts collecting and gives the names of the leads found. */
    private static String leads(View seek) {
        seek.findViewById(R.id.tv_start).performClick();
        RecyclerView leads = seek.findViewById(R.id.recycle);
        waitFor(() -> leads.getAdapter().getItemCount() > 0);
        String names = "";
        // Each name is followed by one space, so two leads A and B give "A B ", which the
        // assertions compare exactly.
        for (int i = 0; i < leads.getAdapter().getItemCount(); i++) names += row(leads, i, R.id.tv_company_name) + " ";
        return names;
    }

    @Test
    public void industryLabelAndSourceEachKeepTheirLeads() {
        // Each case calls seek with a new phone number, so it logs in again and works on a newly
        // built market screen.
        View seek = seek("13900800006", "北京");
        tick(seek, R.id.tv_industry, "物流仓储");
        assertEquals("北京驿路通达物流有限公司 ", leads(seek));

        // 标签比企业标签：北京的五家里只有星槎是专精特新
        seek = seek("13900800007", "北京");
        tick(seek, R.id.tv_label, "专精特新");
        assertEquals("北京星槎数据科技有限公司 ", leads(seek));

        // 来源：号码在招聘网站上找到的两家
        seek = seek("13900800008", "北京");
        RecyclerView sources = seek.findViewById(R.id.recycle_web);
        // Sources are toggled through their ll_lin child rather than the row itself, and only the
        // matching title is clicked.
        for (int i = 0; i < sources.getAdapter().getItemCount(); i++) if (row(sources, i, R.id.tv_title).equals("招聘网站")) clickRow(sources, i, R.id.ll_lin);
        assertEquals("北京星槎数据科技有限公司 北京驿路通达物流有限公司 ", leads(seek));
    }

    @Test
    public void leadGates() {
        // Without a login, tapping start must open LoginActivity instead of collecting.
        MainMarketActivity market = Robolectric.buildActivity(MainMarketActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page(market, SeekPhoneFragment.class).getView().findViewById(R.id.tv_start).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());

        market = enter("13900800002");
        View seek = page(market, SeekPhoneFragment.class).getView();
        seek.findViewById(R.id.tv_start).performClick();
        seek.findViewById(R.id.tv_export).performClick();
        // Export is refused with a toast while collection runs.
        assertEquals("正在采集中，当前功能不可用", ShadowToast.getTextOfLatestToast());
        seek.findViewById(R.id.tv_stop).performClick();
        // dia_can dismisses the save dialog without saving; the following export opens the VIP
        // dialog for this non-VIP user.
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_can).performClick();
        seek.findViewById(R.id.tv_export).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing() && vip.findViewById(R.id.recycle_vip) != null);
        // 关掉会员框不导出：再采集照常列出线索，不弹邮箱框
        vip.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) seek.findViewById(R.id.ed_keyword)).setText("星槎");
        seek.findViewById(R.id.tv_start).performClick();
        // assertSame proves that starting a new collection showed no further dialog, such as the
        // email form.
        assertSame(vip, ShadowDialog.getLatestDialog());
        RecyclerView leads = seek.findViewById(R.id.recycle);
        waitFor(() -> leads.getAdapter().getItemCount() > 0);
        assertEquals("北京星槎数据科技有限公司", row(leads, 0, R.id.tv_company_name));
    }

    @Test
    public void dialLogAndAnnotateCall() {
        MainMarketActivity market = enter("13900800003");
        // Tapping the saved task starts CallPhoneActivity; it is built from that started intent so
        // the task's extras arrive.
        clickRow(findAndSaveTask(market), 0, 0);
        ActivityController<CallPhoneActivity> call = Robolectric.buildActivity(CallPhoneActivity.class,
                shadowOf(market).getNextStartedActivity()).setup();
        // The first fragment of CallPhoneActivity is the to-do page, holding the task's two leads.
        RecyclerView todo = call.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle);
        waitFor(() -> todo.getAdapter().getItemCount() == 2);
        assertEquals("北京星槎数据科技有限公司", row(todo, 1, R.id.tv_name));
        String number = row(todo, 1, R.id.tv_phone);
        assertEquals("010-65520101", number);

        // With both permissions granted the app can start ACTION_CALL and read the call log
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        clickRow(todo, 1, R.id.tv_send);
        // 这家有两个号码：先选号
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.set_recycle), 0, 0);
        Intent dial = shadowOf(call.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The dial intent carries the chosen number as a tel: URI.
        assertEquals("tel:" + number, dial.getDataString());
        // 通话结束：系统通话记录里有这通 75 秒的呼出电话，回到 App
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        ContentValues log = new ContentValues();
        log.put(CallLog.Calls.NUMBER, number);
        log.put(CallLog.Calls.DATE, System.currentTimeMillis());
        log.put(CallLog.Calls.DURATION, 75);
        log.put(CallLog.Calls.TYPE, CallLog.Calls.OUTGOING_TYPE);
        call.get().getContentResolver().insert(CallLog.Calls.CONTENT_URI, log);
        // After two seconds of idle time, pause and resume mirror the return to the app once the
        // call ends; AddRemarkActivity must then be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        call.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent remarkIntent = shadowOf(call.get()).getNextStartedActivity();
        assertEquals(AddRemarkActivity.class.getName(), remarkIntent.getComponent().getClassName());

        ActivityController<AddRemarkActivity> remark = Robolectric.buildActivity(AddRemarkActivity.class, remarkIntent).setup();
        waitFor(() -> text(remark.get().getWindow().getDecorView(), R.id.tv_name).length() > 0);
        assertEquals("北京星槎数据科技有限公司", text(remark.get().getWindow().getDecorView(), R.id.tv_name));
        assertEquals(number, text(remark.get().getWindow().getDecorView(), R.id.tv_phone));
        remark.get().findViewById(R.id.tv_config).performClick();
        // Saving with no connection state chosen is refused with this toast.
        assertEquals("请选择接通情况", ShadowToast.getTextOfLatestToast());
        ViewGroup connected = remark.get().findViewById(R.id.flow_zhong);
        // Picks the first tag in the connected group flow_zhong.
        connected.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        remark.get().findViewById(R.id.tv_config).performClick();
        waitFor(() -> remark.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(remark.get()).getResultCode());

        // 结果交回任务页：两页一起刷新，这条移到已完成；统计页记下这通 75 秒的电话
        shadowOf(call.get()).receiveResult(remarkIntent, Activity.RESULT_OK, shadowOf(remark.get()).getResultIntent());
        waitFor(() -> todo.getAdapter().getItemCount() == 1);
        TextView done = ((SlidingTabLayout) call.get().findViewById(R.id.tab)).getTitleView(1);
        waitFor(() -> "已完成 1".equals(done.getText().toString()));
        View stats = page(market, StatisticsFragment.class).getView();
        waitFor(() -> "1".equals(text(stats, R.id.callNumber)));
        // The 75 seconds logged show as 00:01:15.
        assertEquals("00:01:15", text(stats, R.id.talkTime));
        assertEquals("1", text(stats, R.id.bigIntention));
    }

    @Test
    public void callStatistics() {
        MainMarketActivity market = enter("13900800004");
        clickRow(findAndSaveTask(market), 0, 0);
        CallPhoneActivity call = next(market, CallPhoneActivity.class);
        RecyclerView todo = call.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle);
        waitFor(() -> todo.getAdapter().getItemCount() == 2);
        // 不拨号，直接记一通未接通（空号）的电话；备注页显示这条任务的号码
        String number = row(todo, 0, R.id.tv_phone);
        clickRow(todo, 0, R.id.tv_addRemark);
        AddRemarkActivity remark = next(call, AddRemarkActivity.class);
        ViewGroup notConnected = remark.findViewById(R.id.flow_wei);
        // The not-connected group loads its four tags asynchronously, so the count is awaited
        // before tapping the first.
        waitFor(() -> notConnected.getChildCount() == 4);
        assertEquals(number, text(remark.getWindow().getDecorView(), R.id.tv_phone));
        notConnected.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        remark.findViewById(R.id.tv_config).performClick();
        waitFor(remark::isFinishing);

        View stats = page(market, StatisticsFragment.class).getView();
        // The one unconnected call counts toward callNumber but not connectCount.
        waitFor(() -> "1".equals(text(stats, R.id.unConnectCount)));
        assertEquals("1", text(stats, R.id.callNumber));
        assertEquals("0", text(stats, R.id.connectCount));
        stats.findViewById(R.id.ll_all).performClick();
        // ll_all opens StatisticsActivity, whose title reads 今日统计 and whose counts are checked
        // next.
        StatisticsActivity today = next(market, StatisticsActivity.class);
        assertEquals("今日统计", text(today.getWindow().getDecorView(), R.id.topTitle));
        assertEquals("1", text(today.getWindow().getDecorView(), R.id.empty));
        assertEquals("0", text(today.getWindow().getDecorView(), R.id.shutdown));
    }

    /** The device's call log: the rows inserted, newest first. */
    public static class CallLogProvider extends ContentProvider {
        /**
         * Two columns are named by plain strings; CACHED_NAME and those two stay null for rows
         * inserted by the test because ContentValues.get returns null for absent keys.
         */
        private static final String[] COLUMNS = {CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE, "phone_account_address", "subscription_id"};
        /**
         * Rows are kept per provider instance, in insertion order.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order are ignored: every row is returned, last
            // inserted first.
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (int i = rows.size() - 1; i >= 0; i--) cursor.addRow(rows.get(i));
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Object[] row = new Object[COLUMNS.length];
            // Values are copied in COLUMNS order, so each row lines up with the cursor's columns.
            for (int i = 0; i < COLUMNS.length; i++) row[i] = values.get(COLUMNS[i]);
            rows.add(row);
            // The appended id is the 1-based row count, so the first insert returns the uri
            // followed by /1.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any uri.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Rows are never removed; deletes report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows are never changed; updates report 0 rows.
            return 0;
        }
    }
}
