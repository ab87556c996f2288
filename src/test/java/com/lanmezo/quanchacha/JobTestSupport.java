package com.lanmezo.quanchacha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.lanmezo.quanchacha.stubserver.ApiStubServer;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** What the job tests share: the API stand-in on loopback, waiting for answers, and logging in. */
public final class JobTestSupport {
    private static ApiStubServer server;

    private JobTestSupport() {
    }

    /** Starts the stand-in once per test run and points the app's clients at it. */
    public static ApiStubServer server() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        System.setProperty("api.base", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Forgets the logged-in user that static fields keep between tests of one run. */
    public static void logOut() {
        ConantPalmer.setToken("");
        ConantPalmer.setUserBean(null);
    }

    /** Logs in through the app's own login screen with the SMS code the stand-in sends. */
    public static LoginActivity logIn(String phone) {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        login.findViewById(R.id.tv_getCode).performClick();
        waitFor(() -> server.smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.ed_code)).setText(server.smsCode(phone));
        login.findViewById(R.id.lin_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> !TextUtils.isEmpty(ConantPalmer.getToken()));
        return login;
    }

    /** Builds the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
