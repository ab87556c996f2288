package com.lanmezo.quanchacha.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.JobTestSupport;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.ui.home.activity.AllServiceActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens 全部服务 and taps the tile with the given name, as the user does; clicks list rows by their text. */
final class AllServiceTiles {
    private AllServiceTiles() {
    }

    /** Logs in while MainActivity runs, as in the app: MainActivity loads the profile (VIP state) after login. */
    static MainActivity logInOnMain(String phone) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobTestSupport.logIn(phone);
        JobTestSupport.waitFor(() -> ConantPalmer.getUserBean() != null);
        return main;
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds the screen that {@code from} started and keeps it for {@link #closeAll()}. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Closes the screens opened here (onDestroy unregisters them from EventBus, so no later location event reaches them). */
    static void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    static AllServiceActivity tap(String name) {
        AllServiceActivity all = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(all, name);
        return all;
    }

    static void click(Activity a, String name) {
        click(a.getWindow().getDecorView(), name);
    }

    /** Lays the views out tall enough for every row and clicks the list row showing the text. */
    static void click(View root, String name) {
        View row = find(laidOut(root), name);
        assertNotNull("no row " + name, row);
        row.performClick();
    }

    static boolean has(View root, String name) {
        return find(laidOut(root), name) != null;
    }

    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return root;
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    private static View find(View v, String name) {
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (row.getParent() != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), name);
                if (f != null) return f;
            }
        }
        return null;
    }
}
