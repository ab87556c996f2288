package com.lanmezo.quanchacha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanmezo.quanchacha.stubserver.ApiStubServer;
import com.lanmezo.quanchacha.ui.home.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start on its host (Robolectric), as a user would: starts the API stand-in on loopback,
 * points the app at it (api.base, oss.endpoint, export.base), launches SplashActivity from the
 * launcher intent, and saves what shows to target/: the agreement dialog, then after agreeing
 * MainActivity's home tab.
 * Run: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ApiStubServer server = ApiStubServer.start(0);
        System.setProperty("api.base", server.baseUrl());
        System.setProperty("oss.endpoint", server.ossEndpoint());
        System.setProperty("export.base", server.baseUrl() + "data_export/");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog agreement = ShadowDialog.getLatestDialog();
        save(splash, agreement.getWindow().getDecorView(), "target/launch-1-agreement.png");

        agreement.findViewById(R.id.tv_config).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        save(main, null, "target/launch-2-home.png");
        System.out.println("Screenshots: target/launch-1-agreement.png, target/launch-2-home.png");
        server.stop();
    }

    /** Draws the activity's window, and the dialog's window centred over it, into a PNG. */
    private static void save(Activity activity, View dialog, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
