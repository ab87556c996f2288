package com.lanmezo.quanchacha.ui.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.ui.home.activity.AllServiceActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Opens 全部服务 and taps the tile with the given name, as the user does. */
final class AllServiceTiles {
    private AllServiceTiles() {
    }

    static AllServiceActivity tap(String name) {
        AllServiceActivity all = Robolectric.buildActivity(AllServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View root = all.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        View tile = find(root, name);
        assertNotNull("no tile " + name, tile);
        tile.performClick();
        return all;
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
