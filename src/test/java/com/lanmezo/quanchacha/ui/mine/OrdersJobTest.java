/*
 * Covers the downloads, orders and invoice-title screens reached from Mine. The export flow
 * becomes VIP through a redeem code, exports a search for 科技 to an e-mail address, then checks the
 * download record, the contents of the shared spreadsheet, and a resend to a new address. The
 * order flow uses payForVip and checks which order tabs list the unpaid order. The invoice flow
 * adds a title from a company suggestion, edits its bank name and deletes it. save hands each add
 * or edit screen's result back to the titles list by hand, because Robolectric does not deliver
 * results between activities.
 */
package com.lanmezo.quanchacha.ui.mine;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.ui.mine.MineJobTest.click;
import static com.lanmezo.quanchacha.ui.mine.MineListsJobTest.fragment;
import static com.lanmezo.quanchacha.ui.mine.MineListsJobTest.list;
import static com.lanmezo.quanchacha.ui.mine.MineListsJobTest.start;
import static com.lanmezo.quanchacha.ui.mine.MineListsJobTest.text;
import static com.lanmezo.quanchacha.ui.mine.VipJobTest.payForVip;
import static com.lanmezo.quanchacha.ui.mine.VipJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.ui.mine.fragment.MyDownloadActivity;
import com.lanmezo.quanchacha.ui.mine.fragment.OrderFragment;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.zip.ZipInputStream;

/** My downloads (share, re-send by e-mail), orders, invoice titles. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    @Test
    public void exportListedInDownloadsSharedAndResentByMail() throws Exception {
        MainActivity main = start("13900600401");
        // 先经兑换码成为 VIP，再从搜索结果导出
        RedeemCodeActivity redeem = click(main, R.id.ll_cdk, RedeemCodeActivity.class);
        ((EditText) redeem.findViewById(R.id.ed_content)).setText("VIP-GIFT-365");
        redeem.findViewById(R.id.tv_config).performClick();
        // The export below starts only once the cached user reports VIP.
        waitFor(() -> ConantPalmer.getUserBean().isVip());
        SearchFiltrateBean key = new SearchFiltrateBean();
        // Searches with company_name 科技 and an empty filter. The exported sheet is later expected
        // to contain 北京星槎数据科技有限公司.
        key.setCompany_name("科技");
        SearchModel model = new SearchModel();
        model.setSearch_key(key);
        model.setFilter(new SearchFiltrateBean());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra(ConantPalmer.DATA, model)).setup().get();
        result.findViewById(R.id.tv_export).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.ed_content)).setText("first@example.com");
        // dia_con confirms the form, and the 导出成功注意查收 toast marks success.
        form.findViewById(R.id.dia_con).performClick();
        waitFor(() -> "导出成功注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast makes the resend below wait for a new success toast.
        ShadowToast.reset();

        MyDownloadActivity downloads = click(main, R.id.ll_download, MyDownloadActivity.class);
        RecyclerView list = downloads.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View record = row(list, 0);
        // The record shows the state 完成 and the address it was sent to.
        assertEquals("完成", text(record, R.id.tv_state));
        assertEquals("first@example.com", text(record, R.id.tv_email));

        // 分享：下载导出的表格交给分享面板，表格里是导出的企业
        record.findViewById(R.id.iv_wx).performClick();
        // The chooser starts only after the file is fetched, so the test waits with peek, which
        // does not consume the intent the next line takes.
        waitFor(() -> shadowOf(downloads).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(downloads).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and the file Uri is that inner
        // intent's EXTRA_STREAM.
        Uri file = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // 不关闭：Robolectric 在 JDK 17 上关闭 ParcelFileDescriptor 会因模块访问失败
        ZipInputStream xlsx = new ZipInputStream(downloads.getContentResolver().openInputStream(file));
        // An xlsx file is a zip, so entries are skipped until the first worksheet. If there is no
        // such entry, getNextEntry returns null and the loop throws.
        while (!xlsx.getNextEntry().getName().equals("xl/worksheets/sheet1.xml")) {
            // 找到工作表
        }
        assertTrue(new String(xlsx.readAllBytes(), "UTF-8").contains("北京星槎数据科技有限公司"));

        // 发至邮箱：VIP 直接填邮箱(预填原邮箱)再发
        record.findViewById(R.id.tv_send).performClick();
        Dialog resend = ShadowDialog.getLatestDialog();
        EditText mail = resend.findViewById(R.id.ed_content);
        // The resend dialog is prefilled with the record's current address.
        assertEquals("first@example.com", mail.getText().toString());
        mail.setText("second@example.com");
        resend.findViewById(R.id.dia_con).performClick();
        waitFor(() -> "导出成功注意查收".equals(ShadowToast.getTextOfLatestToast()));
        MyDownloadActivity again = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.recycle);
        waitFor(() -> list2.getAdapter().getItemCount() == 1);
        // A fresh screen still shows one record, now with the new address, so the resend updated
        // the record rather than adding one.
        assertEquals("second@example.com", text(row(list2, 0), R.id.tv_email));
    }

    @Test
    public void unpaidVipOrderListedUnderAllOnly() {
        MainActivity main = start("13900600402");
        // payForVip leaves an unpaid VIP order behind.
        payForVip(main);
        OrderActivity orders = click(main, R.id.ll_order, OrderActivity.class);
        RecyclerView all = list(fragment(orders, OrderFragment.class, 0));
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        View order = row(all, 0);
        assertEquals("全查查2年VIP", text(order, R.id.vip_title));
        assertEquals("待支付", text(order, R.id.vip_state));
        // The order number shows after the 订单号： label and starts with OD.
        assertTrue(text(order, R.id.vip_orderCode).startsWith("订单号：OD"));
        // 翻到处理中、已完成：都没有这张未付的会员订单
        ViewPager pager = orders.findViewById(R.id.vp);
        // Tabs 1 and 2 are the processing and completed pages. Each page is the tab-th
        // OrderFragment, so the fragment index equals the pager position.
        for (int tab = 1; tab <= 2; tab++) {
            pager.setCurrentItem(tab);
            Fragment page = fragment(orders, OrderFragment.class, tab);
            waitFor(() -> page.getView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
            assertEquals(0, list(page).getAdapter().getItemCount());
        }
    }

    /** Saves the add/edit form and hands its result back to the titles list. */
    private static void save(InvoiceRiseActivity titles, InvoiceRiseAddActivity form) {
        // Takes the intent that the titles list started for a result before saving, so it can be
        // passed back later with the form's result code and data. This intent is consumed here.
        Intent sent = shadowOf(titles).getNextStartedActivityForResult().intent;
        form.findViewById(R.id.tv_save).performClick();
        waitFor(form::isFinishing);
        // Delivers the form's result to the titles list, which then reloads its rows.
        shadowOf(titles).receiveResult(sent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void invoiceTitleAddedEditedAndDeleted() {
        MainActivity main = start("13900600403");
        InvoiceRiseActivity titles = click(main, R.id.ll_invoice, InvoiceRiseActivity.class);
        waitFor(() -> titles.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        titles.findViewById(R.id.tv_add).performClick();
        InvoiceRiseAddActivity add = next(titles, InvoiceRiseAddActivity.class);
        // Saving an empty form is refused with a toast asking for a valid company name.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入正确的企业名称", ShadowToast.getTextOfLatestToast());
        // 输入名称 -> 企业联想 -> 选中后带出税号、地址
        ((EditText) add.findViewById(R.id.title)).setText("星槎");
        // Typing a partial name opens a suggestion popup, filled as the search replies arrive.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView suggestions = pop.getContentView().findViewById(R.id.recycle);
        waitFor(() -> suggestions.getAdapter().getItemCount() > 0);
        // Picking the first suggestion replaces the typed text with the full company name and
        // fills in the tax number.
        row(suggestions, 0).performClick();
        EditText taxNo = add.findViewById(R.id.taxNo);
        waitFor(() -> taxNo.getText().length() > 0);
        assertEquals("北京星槎数据科技有限公司", ((EditText) add.findViewById(R.id.title)).getText().toString());
        save(titles, add);

        RecyclerView list = titles.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View title = row(list, 0);
        // 唯一的一条默认选中：显示详情块
        assertTrue(title.findViewById(R.id.title_details).isShown());
        assertEquals("北京星槎数据科技有限公司", text(title, R.id.title_details));
        assertEquals(taxNo.getText().toString(), text(title, R.id.taxNo_details));

        // 修改：开户行
        title.findViewById(R.id.tv_update).performClick();
        // peek leaves the intent in the queue, so save() can consume it below and return the
        // result to the list.
        Intent editIntent = shadowOf(titles).peekNextStartedActivityForResult().intent;
        InvoiceRiseAddActivity edit = Robolectric.buildActivity(InvoiceRiseAddActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.bankName)).setText("星槎银行");
        save(titles, edit);
        waitFor(() -> "星槎银行".equals(text(row(list, 0), R.id.bankName)));

        // 删除(确认框) -> 空状态；服务端也删了
        row(list, 0).findViewById(R.id.tv_del).performClick();
        // Deleting asks for confirmation, and tv_config in the dialog confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_config).performClick();
        waitFor(() -> titles.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Activity again = Robolectric.buildActivity(InvoiceRiseActivity.class).setup().get();
        // A fresh titles screen is also empty, showing the server deleted the title.
        waitFor(() -> again.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }
}
