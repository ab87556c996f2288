/*
 * Checks how the app's own CompanyAdapter shows a company's phone number, first for a plain
 * logged-in user and then for the same screen state after a VIP upgrade. boundPhone builds a
 * one-row list and reads back the bound text. signIn drives the real login screen against a given
 * stub server. The VIP half runs on its own stub server, which the finally block stops again.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.stubserver.ApiStubServer;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.mine.RedeemCodeActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** List rows hide the middle four digits of a mobile number from non-VIP users; VIPs see it whole. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMaskTest {

    /**
     * Each test starts from the shared stub server with nobody logged in.
     */
    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** The phone text a company row shows when bound through the app's CompanyAdapter. */
    private static String boundPhone(Activity screen, String phone) {
        // The number under test goes first in the phone array, followed by a landline; the
        // assertions expect the row to show only that first number.
        SearchBean bean = new Gson().fromJson("{\"_source\":{\"company_name\":\"北京星槎数据科技有限公司\",\"phone\":[\""
                + phone + "\",\"010-65520101\"]}}", SearchBean.class);
        CompanyAdapter adapter = new CompanyAdapter(screen, 0, new OnAdapterClickListenerImpl());
        adapter.setData(List.of(bean));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // Without a measured size the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition(0) would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_phoneNumber)).getText().toString();
    }

    /**
     * The steps run in order: request a code, wait until the given server has issued one, type it,
     * accept the agreement, log in, wait for a token, then open home and wait for the user to
     * load.
     */
    private static MainActivity signIn(ApiStubServer on, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        login.findViewById(R.id.tv_getCode).performClick();
        waitFor(() -> on.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.ed_code)).setText(on.smsCode(phone));
        login.findViewById(R.id.lin_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> !TextUtils.isEmpty(ConantPalmer.getToken()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ConantPalmer.getUserBean() != null);
        return main;
    }

    @Test
    public void nonVipSeesMaskedMobileVipSeesItWhole() {
        // The user logged in here is not a VIP, as the assertion below requires.
        logIn("13900800021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ConantPalmer.getUserBean() != null);
        assertFalse(ConantPalmer.getUserBean().isVip());
        // For 13800100101 the row keeps "138" and "0101" and replaces the middle "0010" with four
        // stars.
        assertEquals("138****0101", boundPhone(main, "13800100101"));
        // 只遮 11 位手机号：座机、位数不对的原样显示
        assertEquals("010-65520101", boundPhone(main, "010-65520101"));
        // Ten digits is not a mobile number, so the row shows it unchanged.
        assertEquals("1380010010", boundPhone(main, "1380010010"));

        // VIP 经兑换码开通；兑换码只能用一次，所以在一个自己的替身服务上兑换
        ApiStubServer own = ApiStubServer.start(0);
        try {
            // The login and redeem calls below go to the test's own server, so they need this base
            // URL.
            System.setProperty("api.base", own.baseUrl());
            logOut();
            MainActivity vip = signIn(own, "13900800022");
            vip.findViewById(R.id.ll_mine).performClick();
            // Runs the posted work so the mine page is showing before its redeem entry is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            vip.findViewById(R.id.ll_cdk).performClick();
            RedeemCodeActivity redeem = next(vip, RedeemCodeActivity.class);
            ((EditText) redeem.findViewById(R.id.ed_content)).setText("VIP-GIFT-365");
            redeem.findViewById(R.id.tv_config).performClick();
            // The upgrade only shows once the refreshed user says VIP.
            waitFor(() -> ConantPalmer.getUserBean().isVip());
            assertEquals("13800100101", boundPhone(vip, "13800100101"));
        } finally {
            own.stop();
            server();
        }
    }
}
