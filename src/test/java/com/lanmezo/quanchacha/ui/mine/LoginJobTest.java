/*
 * Drives the login and register screens under Robolectric. The first test logs in with an SMS code
 * and expects the login screen to finish with a LOGIN result. The second registers a new number,
 * where mismatched passwords are refused before a matching pair is accepted, then logs in again by
 * password. The third sends a wrong SMS code and expects no token to be set. setUp calls server()
 * and then logOut() before each test, so no test starts logged in.
 */
package com.lanmezo.quanchacha.ui.mine;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with an SMS code; a wrong code is refused with the server's message. Register. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = logIn("13800000001");
        assertEquals(ConantPalmer.LOGIN, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registeredPasswordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.ed_phone)).setText("13800000003");
        register.findViewById(R.id.tv_getCode).performClick();
        // The code is read from server() only after it holds one for this number, so the next line
        // never types a null code.
        waitFor(() -> server().smsCode("13800000003") != null);
        ((EditText) register.findViewById(R.id.ed_code)).setText(server().smsCode("13800000003"));
        ((EditText) register.findViewById(R.id.ed_psw)).setText("abc12345");
        ((EditText) register.findViewById(R.id.ed_pswTwo)).setText("abc12354");
        register.findViewById(R.id.lin_agreement).performClick();
        // The second password differs in its last two digits (abc12354 against abc12345), so the
        // click is refused with a toast and the register screen stays open.
        register.findViewById(R.id.btn_login).performClick();
        // 两次密码不一致：不注册，留在注册页
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        ((EditText) register.findViewById(R.id.ed_pswTwo)).setText("abc12345");
        register.findViewById(R.id.btn_login).performClick();
        waitFor(register::isFinishing);

        // Logging out after registration means the token waited for below can only come from this
        // password login.
        logOut();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.ed_phone)).setText("13800000003");
        // Switches the form to password mode before the password field is filled.
        again.findViewById(R.id.ll_pswLogin).performClick();
        ((EditText) again.findViewById(R.id.ed_psw)).setText("abc12345");
        again.findViewById(R.id.lin_agreement).performClick();
        again.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ConantPalmer.getToken() != null && !ConantPalmer.getToken().isEmpty());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000002");
        login.findViewById(R.id.tv_getCode).performClick();
        waitFor(() -> server().smsCode("13800000002") != null);
        ((EditText) login.findViewById(R.id.ed_code)).setText("000000".equals(server().smsCode("13800000002")) ? "111111" : "000000");
        login.findViewById(R.id.lin_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ConantPalmer.getToken() == null || ConantPalmer.getToken().isEmpty());
    }
}
