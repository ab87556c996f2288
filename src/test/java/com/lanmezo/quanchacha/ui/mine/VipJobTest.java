/*
 * Drives the VIP screens under Robolectric against the test server: buying a VIP or enterprise
 * plan, gifting a VIP to another phone number, and adding and removing sub-accounts. Each test
 * logs in its own phone number after setUp, so orders and sub-accounts made by one test are not
 * seen by another. The static helpers row, tab and payForVip lay out a list row, find a 会员中心 page
 * by its type, and run a purchase from the Mine page up to the cancelled payment. Server answers
 * arrive asynchronously, so each check that depends on one is preceded by waitFor or
 * waitForAnswers.
 */
package com.lanmezo.quanchacha.ui.mine;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static com.lanmezo.quanchacha.ui.mine.MineJobTest.click;
import static com.lanmezo.quanchacha.ui.mine.MineJobTest.mine;
import static com.lanmezo.quanchacha.ui.mine.MineJobTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.stubserver.PayNotice;
import com.lanmezo.quanchacha.ui.mine.fragment.OpenVipFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buy VIP, gift VIP, sub-accounts. Pay stays unpaid: the Alipay stand-in answers 6001. */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {

    @Before
    public void setUp() {
        // Every test then begins with the server running and no user logged in, and logs in
        // itself.
        server();
        logOut();
    }

    /** The row view of a list position, laid out as on screen. */
    static View row(RecyclerView list, int pos) {
        // Scrolling alone does not bind a view holder here, so the list is measured and laid out
        // in a 4000 by 4000 box to attach the row. If pos still falls outside that area the holder
        // is null and this throws NullPointerException.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A page of 会员中心: type 1 VIP, 2 企业套餐. */
    static Fragment tab(OpenVIPActivity open, int type) {
        // Matches on the TYPE argument, not on tab order; get() throws NoSuchElementException when
        // no page of that type has been added yet.
        return open.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OpenVipFragment && f.getArguments().getInt(ConantPalmer.TYPE) == type).findFirst().get();
    }

    /** Mine 立即开通 -> 会员中心, VIP tab: pick the 2-year plan and pay with Alipay. */
    static OpenVIPActivity payForVip(MainActivity main) {
        OpenVIPActivity open = click(main, R.id.tv_openVip, OpenVIPActivity.class);
        Fragment vipTab = tab(open, 1);
        TextView pay = vipTab.getView().findViewById(R.id.tv_config);
        // The first price comes from the server, hence the wait; the row click below changes it
        // without a round trip, so a plain assert follows.
        waitFor(() -> "立即支付 ￥998".equals(pay.getText().toString()));
        row(vipTab.getView().findViewById(R.id.recycle_vip), 1).performClick();
        assertEquals("立即支付 ￥1698", pay.getText().toString());
        pay.performClick();
        // The order is created but the payment is cancelled, so the returned activity is still
        // open for further checks.
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        return open;
    }

    @Test
    public void buyVipCreatesOrderButStaysUnpaid() {
        logIn("13900600201");
        OpenVIPActivity open = payForVip(openMine());
        // After the cancelled payment the user is still not VIP, so the no-VIP panel stays
        // visible.
        assertFalse(open.isFinishing());
        assertFalse(ConantPalmer.getUserBean().isVip());
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_noVip).getVisibility());

        // 点“微信支付”后按微信下单；测试机没有装微信
        row(open.findViewById(R.id.recycle_pay), 1).performClick();
        // The same tv_config button pays with whichever method row is selected, here WeChat.
        open.findViewById(R.id.tv_config).performClick();
        waitFor(() -> "您还未安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void businessCodeTakenOffOnce() {
        logIn("13900600206");
        View vipTab = tab(click(openMine(), R.id.tv_openVip, OpenVIPActivity.class), 1).getView();
        TextView pay = vipTab.findViewById(R.id.tv_config);
        waitFor(() -> "立即支付 ￥998".equals(pay.getText().toString()));
        ((EditText) vipTab.findViewById(R.id.ed_key)).setText("520131");
        // The 已优惠 prefix appears only after the server has checked the code, so the wait is on the
        // prefix and the exact text is asserted after it.
        waitFor(() -> pay.getText().toString().startsWith("已优惠"));
        // 998 − 200 = 798: the exact text shows the 200 is taken off a single time, not once per
        // text change or answer.
        assertEquals("已优惠200￥立即支付 ￥798", pay.getText().toString());
    }

    @Test
    public void giftVipLooksUpRecipientAndStaysUnpaid() {
        // The recipient account is logged in first so it exists on the server; the giver then logs
        // in as 13900600202, the session the rest of the test uses.
        logIn("13900600203");
        logIn("13900600202");
        GiveVIPActivity give = click(openMine(), R.id.ll_giveVip, GiveVIPActivity.class);
        TextView pay = give.findViewById(R.id.tv_config);
        waitFor(() -> "立即支付 ￥998 为TA买单".equals(pay.getText().toString()));
        EditText phone = give.findViewById(R.id.ed_content);
        // An empty phone field is refused at once, so no wait precedes the assert.
        pay.performClick();
        assertEquals("输入手机号", ShadowToast.getTextOfLatestToast());

        // An unknown number passes the local check but is rejected by the server lookup.
        phone.setText("13900600299");
        pay.performClick();
        waitFor(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        // A known recipient passes the lookup and reaches payment, which is cancelled, so the
        // screen stays open.
        phone.setText("13900600203");
        pay.performClick();
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(give.isFinishing());
    }

    /** 添加子账号 -> 填写 -> 保存，结果交回管理页 */
    private static void addSub(ManageVipActivity manage, String name, String phone) {
        manage.findViewById(R.id.tv_add).performClick();
        // The started intent is only peeked, so next() can still take it to build AddVipActivity,
        // and the same intent is matched later in receiveResult.
        Intent addIntent = shadowOf(manage).peekNextStartedActivityForResult().intent;
        AddVipActivity add = next(manage, AddVipActivity.class);
        ((EditText) add.findViewById(R.id.ed_name)).setText(name);
        add.findViewById(R.id.tv_config).performClick();
        // A name without a phone number is refused with 请完善信息.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ed_phone)).setText(phone);
        add.findViewById(R.id.tv_config).performClick();
        // Saving goes to the server; the screen finishes only once its answer is in.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result is not delivered between activities by itself here, so it is handed to manage
        // explicitly, which makes it reload its list.
        shadowOf(manage).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // the list that this result reloads, and any earlier one, is in before the next step
        waitForAnswers();
    }

    @Test
    public void addAndRemoveSubAccounts() {
        // 入口“子账号”只对企业套餐用户显示：买企业套餐，由测试把订单标为已支付(替身从不自己标记)
        logIn("13900600204");
        View plan = tab(click(openMine(), R.id.tv_openVip, OpenVIPActivity.class), 2).getView();
        TextView pay = plan.findViewById(R.id.tv_config);
        // The enterprise page opens at 5980, read from the server.
        waitFor(() -> "立即支付 ￥5980 开通企业套餐".equals(pay.getText().toString()));
        // 2年套餐、加到 11 人后再点套餐：按钮给出下单的金额 998×11
        row(plan.findViewById(R.id.recycle_vip), 1).performClick();
        plan.findViewById(R.id.iv_add).performClick();
        row(plan.findViewById(R.id.recycle_vip), 1).performClick();
        // The price is read after the second row click, which applies the headcount raised by
        // iv_add.
        assertEquals("立即支付 ￥10978", pay.getText().toString());
        pay.performClick();
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Marks this user's order paid on the server; opening Mine again reloads the user, so 企业套餐
        // and the 子账号 entry appear.
        PayNotice.paid(server(), "13900600204");
        MainActivity main = openMine();
        waitFor(() -> mine(main, R.id.tv_subAccount).getVisibility() == View.VISIBLE);
        assertEquals("企业套餐", ((TextView) mine(main, R.id.tv_vip)).getText().toString());
        ManageVipActivity manage = click(main, R.id.tv_subAccount, ManageVipActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycle);

        addSub(manage, "李四", "13900600205");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        assertEquals("李四", ((TextView) item.findViewById(R.id.name)).getText().toString());
        item.findViewById(R.id.ll_del).performClick();
        // The row is removed locally at once, so the count is checked without waiting;
        // waitForAnswers then lets the server delete finish before the next add.
        assertEquals(0, list.getAdapter().getItemCount());
        waitForAnswers();

        // 李四在服务端也删掉了：再加本人后列表只有一行；主账号不能移除
        addSub(manage, "本人", "13900600204");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View self = row(list, 0);
        assertEquals("13900600204", ((TextView) self.findViewById(R.id.phone)).getText().toString());
        // Deleting the row whose phone is the logged-in account is refused, and the row stays.
        self.findViewById(R.id.ll_del).performClick();
        assertEquals("不能移除主账号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        // 退出后换一个不是企业套餐的账号登录：同一个“我的”页不再显示“子账号”
        logOut();
        logIn("13900600207");
        // The same MainActivity instance is reused: logging in as a non-enterprise user must
        // refresh it, hiding tv_subAccount.
        waitFor(() -> mine(main, R.id.ll_noVip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine(main, R.id.tv_subAccount).getVisibility());
    }
}
