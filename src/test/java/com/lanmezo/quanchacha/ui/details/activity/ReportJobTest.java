/*
 * Tests ordering reports from ReportActivity. The report helper reaches it by calling enter,
 * opening company 1001, clicking bottom-bar position 2 and building the activity from the intent
 * that click started. The basic test follows one order end to end: an empty email is refused, the
 * order is sent and confirmed in a dialog, and OrderActivity then lists the order with view and
 * resend actions. The second test checks that, for this user, both the professional download and
 * the data export lead to VipPopActivity. The export page first loads the company name.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.bottomBar;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.company;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.enter;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.item;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.started;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.OrderActivity;
import com.lanmezo.quanchacha.ui.mine.VipPopActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order a credit report from the company's bottom bar; the professional report and data export need VIP. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /**
     * Takes the phone so each test logs in as its own user before the company is opened.
     */
    private static ReportActivity report(String phone) {
        enter(phone);
        CompanyDetailsActivity details = company(1001L);
        RecyclerView bar = bottomBar(details);
        item(bar, 2).performClick();
        return Robolectric.buildActivity(ReportActivity.class, started(details)).setup().get();
    }

    @Test
    public void basicReportIsOrderedAndSent() {
        ReportActivity r = report("13900700021");
        EditText email = r.findViewById(R.id.ed_content);
        // Clears the field first, so the empty-email check is hit whatever the field was prefilled
        // with.
        email.setText("");
        r.findViewById(R.id.tv_download_basics).performClick();
        assertEquals("请输入接收邮箱", ShadowToast.getTextOfLatestToast());

        email.setText("buyer@example.com");
        TextView basics = r.findViewById(R.id.tv_download_basics);
        basics.performClick();
        assertEquals("已发送", basics.getText().toString());
        // The button label and the clickable flag are checked at once after the click, before any
        // answer is awaited.
        assertFalse(basics.isClickable());
        // Waits until the latest dialog is the one holding dia_mes; a null dialog, or one without
        // that view, keeps the wait going.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dia_mes) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts OrderActivity, whose intent is then used to build the order
        // list.
        done.findViewById(R.id.tv_config).performClick();
        Intent orders = started(r);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());

        // 我的订单：报告已完成，可查看，也可再发到下单时的邮箱
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, orders).setup().get();
        // The order list is inside the first fragment attached to OrderActivity.
        RecyclerView all = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle);
        // Exactly one order, the one placed above by this user.
        until(() -> all.getAdapter().getItemCount() == 1);
        View order = item(all, 0);
        assertEquals("报告完成", ((TextView) order.findViewById(R.id.report_state)).getText().toString());
        // The purchase label must be followed by a four-digit year and two-digit month and day;
        // anything may come after.
        assertTrue(((TextView) order.findViewById(R.id.report_payDate)).getText().toString().matches("购买时间：\\d{4}-\\d\\d-\\d\\d.*"));
        order.findViewById(R.id.report_look).performClick();
        assertEquals(PDFActivity.class.getName(), started(list).getComponent().getClassName());
        order.findViewById(R.id.report_send).performClick();
        // The resend is confirmed only through the toast, so the test waits for it rather than
        // reading it once.
        until(() -> "发送成功，请到邮箱查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void professionalReportAndExportNeedVip() {
        ReportActivity r = report("13900700022");
        r.findViewById(R.id.tv_download_specialty).performClick();
        assertEquals(VipPopActivity.class.getName(), started(r).getComponent().getClassName());
        // The button label stays 下载专业版 after the click.
        assertEquals("下载专业版", ((TextView) r.findViewById(R.id.tv_download_specialty)).getText().toString());

        r.findViewById(R.id.tv_exportData).performClick();
        Intent export = started(r);
        // The export intent carries the company id as a long extra. 0 is the default, so a missing
        // extra fails.
        assertEquals(1001L, export.getLongExtra(ConantPalmer.ID, 0));
        ExportDataActivity e = Robolectric.buildActivity(ExportDataActivity.class, export).setup().get();
        TextView name = e.findViewById(R.id.tv_companyName);
        // Waits for the company name, which the export page fills in after loading.
        until(() -> name.getText().length() > 0);
        assertEquals("北京星槎数据科技有限公司", name.getText().toString());
        e.findViewById(R.id.tv_openVip).performClick();
        assertEquals(VipPopActivity.class.getName(), started(e).getComponent().getClassName());
    }
}
