package com.lanmezo.quanchacha.ui.details;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.util.function.BooleanSupplier;

/** What the company/person detail job tests share: a logged-in user, opening the screens as the result lists do. */
public final class DetailsScreens {
    private DetailsScreens() {
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds of wall-clock time. */
    public static void until(BooleanSupplier condition) {
        Instant deadline = Instant.now().plusSeconds(20);
        while (!condition.getAsBoolean() && Instant.now().isBefore(deadline)) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Logs in and lets MainActivity load the user profile, as after a login in the app. */
    public static void enter(String phone) {
        logIn(phone);
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> ConantPalmer.getUserBean() != null);
    }

    /** Opens a company the way CompanyDetailsActivity.startDetailsActivity does and waits for its details. */
    public static CompanyDetailsActivity company(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsActivity.class).putExtra(ConantPalmer.ID, id);
        CompanyDetailsActivity a = Robolectric.buildActivity(CompanyDetailsActivity.class, intent).setup().get();
        until(() -> a.enterpriseDetailsFragment.getCompany_info() != null);
        return a;
    }

    /** The bottom bar (首页/关注/报告/监控/信息纠错) of an opened company. */
    public static RecyclerView bottomBar(CompanyDetailsActivity a) {
        return a.enterpriseDetailsFragment.getView().findViewById(com.lanmezo.quanchacha.R.id.recycle_bottom);
    }

    /** Opens a person the way PersonnelDetailsActivity.startDetailsActivity does. */
    public static PersonnelDetailsActivity person(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelDetailsActivity.class).putExtra(ConantPalmer.ID, id);
        return Robolectric.buildActivity(PersonnelDetailsActivity.class, intent).setup().get();
    }

    /** The next screen the activity started (skipping permission requests). */
    public static Intent started(android.app.Activity from) {
        Intent[] next = new Intent[1];
        until(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** The row view at a position of a list, laid out so that it can be clicked. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** All texts shown in a view tree. */
    public static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The page a mini-program dialog (UniMP host stand-in) shows. */
    public static String page(Dialog dialog) {
        return text(dialog.getWindow().getDecorView());
    }
}
