package com.lanmezo.quanchacha.ui.search;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

/** What the search-tab job tests share: open the search screen from home, switch tabs, type, read rows. */
final class SearchScreen {

    private SearchScreen() {
    }

    /**
     * Stand-in server up, nobody logged in, location allowed (the search tabs ask for it), and, as in a
     * freshly started app, no screen of an earlier test still listening on the event bus (the search
     * tabs answer every posted search).
     */
    static void prepare() {
        server();
        logOut();
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) EventBus.getDefault().unregister(s);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Logs in, opens the home tab and taps its search bar. */
    static SearchActivity open(String phone) {
        return open(phone, 0);
    }

    /** Logs in, opens the home tab, picks the search mode (查企业 ...) when given and taps the search bar. */
    static SearchActivity open(String phone, int mode) {
        // the app's start (SplashActivity.initSdk) opens the search-history database
        DbController.getInstance(RuntimeEnvironment.getApplication());
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the search tabs read the user that the home screen asks for as it opens
        waitFor(() -> ConantPalmer.getUserBean() != null);
        if (mode != 0) main.findViewById(mode).performClick();
        main.findViewById(R.id.ll_search).performClick();
        return next(main, SearchActivity.class);
    }

    /** Taps the tab at the position. */
    static void tab(SearchActivity search, int position) {
        SlidingTabLayout tabs = search.findViewById(R.id.tab);
        ((View) tabs.getTitleView(position).getParent()).performClick();
    }

    /** Types the text; the open tabs search as it changes. */
    static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.ed_content)).setText(text);
    }

    /** Types the text and presses the keyboard's search key. */
    static void submit(SearchActivity search, String text) {
        type(search, text);
        ((EditText) search.findViewById(R.id.ed_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(SearchActivity search, Class<F> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <T extends View> T view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /** The list row at the position, laid out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row whose view with the id shows the text, or null. */
    static View rowShowing(RecyclerView list, int id, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (shown.contentEquals(((TextView) row(list, i).findViewById(id)).getText())) return row(list, i);
        }
        return null;
    }

    /** Lays the view out and taps the first view under it that shows exactly the text. */
    static void tap(View root, String shown) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> shown.contentEquals(((TextView) v).getText())).findFirst().get().performClick();
    }

    /** All texts under the view, each followed by a space. */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The page path a mini-program dialog shows. */
    static String miniProgramPage(Dialog dialog) {
        return text(dialog.getWindow().getDecorView());
    }
}
