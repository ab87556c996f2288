/*
 * Robolectric tests of app launch: SplashActivity starts from the launcher intent, an agreement
 * dialog decides whether MainActivity opens, and a stored agreement setting skips the dialog.
 * Unlike the other job tests here, it starts its own ApiStubServer once for the class and points
 * the app at it with the api.base system property. It also has its own waitFor that drives the
 * main looper. The decline test launches twice within one test to check that the dialog comes
 * back.
 */
package com.lanmezo.quanchacha.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.stubserver.ApiStubServer;
import com.lanmezo.quanchacha.ui.home.activity.SplashActivity;
import com.lanmezo.quanchacha.ui.marqueeview.MarqueeView;
import com.lanmezo.quanchacha.utils.StorageUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start job: splash, agreement dialog, agree or decline, MainActivity's home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * Shared by all tests in the class; started once before them and stopped after them.
     */
    private static ApiStubServer server;

    @BeforeClass
    public static void startServer() {
        server = ApiStubServer.start(0);
        // Set before any test builds an activity, so the app reads this base URL for its requests.
        System.setProperty("api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start and resume before the clock is
        // advanced.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Moves the main looper's clock one second forward so work the splash posted with a delay
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time, ten seconds from the call.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each pass runs the main-looper tasks that are ready, then sleeps 10 ms so results
            // from other threads have time to be posted.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test with the condition still
        // false.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void agreeOpensHomeTabWithServerData() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // tv_config is the agree button: tapping it must store agreement = "1" and start
        // MainActivity.
        dialog.findViewById(R.id.tv_config).performClick();
        assertEquals("1", StorageUtil.getSetting(splash.get(), "agreement"));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the recorded intent is
        // used to build MainActivity here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MarqueeView news = main.findViewById(R.id.marqueeView);
        // The marquee fills only after the server's news arrives, so its children are polled.
        waitFor(() -> news.getChildCount() > 0);
        assertTrue(((TextView) news.getChildAt(0)).getText().length() > 0);
    }

    @Test
    public void declineFinishesAndAsksAgainNextLaunch() {
        ActivityController<SplashActivity> splash = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        // tv_cancel is the decline button: it must finish the splash without starting any
        // activity.
        first.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        launch();
        Dialog second = ShadowDialog.getLatestDialog();
        // Declining stored no agreement, so a second launch must show a new dialog, not the old
        // one.
        assertTrue(second != first && second.isShowing());
    }

    @Test
    public void storedAgreementGoesStraightToMain() {
        // The setting is saved before launch, so the splash must open MainActivity with no dialog
        // shown.
        StorageUtil.saveSetting(org.robolectric.RuntimeEnvironment.getApplication(), "agreement", "1");
        ActivityController<SplashActivity> splash = launch();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithinFirstSecondOpensNothing() {
        StorageUtil.saveSetting(org.robolectric.RuntimeEnvironment.getApplication(), "agreement", "1");
        // Built without launch(), so the clock has not moved and back is pressed before the
        // one-second delay has passed.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // The splash is already destroyed when two seconds pass, so any delayed task that still
        // runs must not start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
