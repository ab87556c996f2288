package com.lanmezo.quanchacha;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanmezo.quanchacha.stubserver.ApiStubServer;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the job tests share: the API stand-in on loopback, waiting for answers, and logging in. */
public final class JobTestSupport {
    private static ApiStubServer server;

    private JobTestSupport() {
    }

    /** Starts the stand-in once per test run and points the app's clients, OSS uploads and export downloads at it. */
    public static ApiStubServer server() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        System.setProperty("api.base", server.baseUrl());
        System.setProperty("oss.endpoint", server.ossEndpoint());
        System.setProperty("export.base", server.baseUrl() + "data_export/");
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

    /**
     * Runs the main looper until no call that the app sent is open, so each answer is in (see
     * {@link OpenCallsPlugin}). A call that waited for a free connection passes briefly between two
     * threads and is on neither, so none may be open at five checks running.
     */
    public static void waitForAnswers() {
        int[] quiet = {0};
        waitFor(() -> (quiet[0] = OpenCallsPlugin.callOpen() ? 0 : quiet[0] + 1) >= 5);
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

    /** What the photo picker hands back: one picked photo, a file holding the given bytes. */
    public static Intent pickedPhoto(byte[] bytes) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        return PictureSelector.putIntentResult(new ArrayList<>(List.of(media)));
    }

    /** The bytes a GET of the address answers. */
    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Builds the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
