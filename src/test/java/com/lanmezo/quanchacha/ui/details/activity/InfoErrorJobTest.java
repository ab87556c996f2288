/*
 * Covers the error-report form, CompanyInfoErrorActivity, reached from the company bottom bar and
 * from the person screen's share dialog. Each test builds the form from the exact intent its
 * source screen started, so the form reads the extras the app really passes. The company test also
 * walks the form's check: a submit with no module chosen is refused with a toast and leaves the
 * form open. Choosing a module and typing content then lets the submit finish the activity.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.bottomBar;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.company;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.enter;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.item;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.person;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.started;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.text;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report an error in a company's or a person's data. */
@RunWith(RobolectricTestRunner.class)
public class InfoErrorJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    @Test
    public void companyErrorIsReported() {
        enter("13900700031");
        CompanyDetailsActivity details = company(1001L);
        RecyclerView bar = bottomBar(details);
        // Position 4 of the company bottom bar is the error-report entry.
        item(bar, 4).performClick();
        CompanyInfoErrorActivity form = Robolectric.buildActivity(CompanyInfoErrorActivity.class, started(details)).setup().get();
        assertEquals("北京星槎数据科技有限公司", ((TextView) form.findViewById(R.id.tv_company_name)).getText().toString());
        // The phone field is prefilled with the number this test logged in with through enter.
        assertEquals("13900700031", ((EditText) form.findViewById(R.id.ed_phone)).getText().toString());

        form.findViewById(R.id.tv_config).performClick();
        assertEquals("请选择有误的信息模块", ShadowToast.getTextOfLatestToast());
        // A refused submit must not finish the form.
        assertFalse(form.isFinishing());

        RecyclerView plates = form.findViewById(R.id.recycle);
        // Takes position 1 of the module list and checks its label first, so a reordered list
        // fails here rather than on submit.
        TextView plate = item(plates, 1).findViewById(R.id.textView);
        assertEquals("工商信息", plate.getText().toString());
        plate.performClick();
        ((EditText) form.findViewById(R.id.ed_content)).setText("注册资本有误");
        form.findViewById(R.id.tv_config).performClick();
        // Finishing is the success signal, and the toast is read only after it.
        until(form::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personErrorFormFromShareMenu() {
        enter("13900700032");
        PersonnelDetailsActivity p = person("2001");
        TextView name = p.findViewById(R.id.tv_name);
        until(() -> "林沐阳".contentEquals(name.getText()));
        p.findViewById(R.id.iv_share).performClick();
        // The share icon opens a dialog, and its infoError entry starts the form from the person
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.infoError).performClick();
        CompanyInfoErrorActivity form = Robolectric.buildActivity(CompanyInfoErrorActivity.class, started(p)).setup().get();
        // Opened from a person, the title label reads 人员名称 and the name field shows the person
        // instead of a company.
        assertEquals("人员名称", ((TextView) form.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals("林沐阳", ((TextView) form.findViewById(R.id.tv_company_name)).getText().toString());
        // For a person the module list has 在外任职 at position 3.
        assertTrue(text(item(form.findViewById(R.id.recycle), 3)).contains("在外任职"));
    }
}
