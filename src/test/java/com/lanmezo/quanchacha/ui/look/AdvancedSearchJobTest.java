package com.lanmezo.quanchacha.ui.look;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.ui.search.fragment.AdvancedFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J28 / J28r: the 查询 tab's advanced search, its live count and the result list. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    private static View advancedTab(MainActivity main) {
        main.findViewById(R.id.ll_look).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of())
                if (c instanceof AdvancedFragmentActivity) return c.getView();
        throw new AssertionError("no advanced tab");
    }

    @Test
    public void keywordCountOpensResults() {
        logIn("13900500001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = advancedTab(main);
        ((EditText) tab.findViewById(R.id.ed_keyword)).setText("北京");
        TextView config = tab.findViewById(R.id.tv_config);
        waitFor(() -> config.getText().toString().matches("查看 [1-9]\\d* 家企业"));
        System.out.println("COUNT " + config.getText());
        config.performClick();
        SearchResultActivity result = next(main, SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("N " + list.getAdapter().getItemCount() + " num " + ((TextView) result.findViewById(R.id.tv_num)).getText());
    }
}
