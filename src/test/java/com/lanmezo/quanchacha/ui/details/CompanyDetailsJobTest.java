package com.lanmezo.quanchacha.ui.details;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    private static CompanyDetailsActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailsActivity.class).putExtra(ConantPalmer.ID, id);
        return Robolectric.buildActivity(CompanyDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailsShowCompany() {
        logIn("13900700001");
        CompanyDetailsActivity a = open(1001L);
        TextView name = a.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("北京星槎数据科技有限公司", name.getText().toString());
    }
}
