/*
 * Opens each sub-page reachable from the company details grids and checks where it leads and what
 * it shows. Cells are found by their label through cell and clicked. The intent captured by
 * started is then either inspected directly or fed to Robolectric.buildActivity, so the target
 * screen itself loads and renders. Mini-program entries instead show a dialog, whose texts page
 * reads. Every test logs in its own user on top of setUp's server() and logOut().
 */
package com.lanmezo.quanchacha.ui.details;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.company;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.enter;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.item;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.page;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.started;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.text;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.Company_Phone_Activity;
import com.lanmezo.quanchacha.ui.details.activity.BusinessInfoActivity;
import com.lanmezo.quanchacha.ui.details.activity.ControlEnterpriseActivity;
import com.lanmezo.quanchacha.ui.details.activity.HistoricalAlterationActivity;
import com.lanmezo.quanchacha.ui.details.activity.InvestmentsAbroadActivity;
import com.lanmezo.quanchacha.ui.details.activity.ShareholderInfoActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sub-pages of the company grids (native screen, mini-program page, person look-up), all phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class CompanySubPageJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** The grid cell whose label is the given key. */
    private static View cell(RecyclerView grid, String key) {
        // text() puts a space after each TextView, so a cell matches when its first text is
        // exactly the key. When no cell matches, the test fails instead of getting null.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View v = item(grid, i);
            if (text(v).startsWith(key + " ")) return v;
        }
        throw new AssertionError("no cell " + key);
    }

    @Test
    public void businessInfoCellOpensRegistrationDetails() {
        enter("13900700011");
        CompanyDetailsActivity a = company(1001L);
        cell(a.enterpriseDetailsFragment.getView().findViewById(R.id.recycle_baseInfo), "工商信息").performClick();
        // Building the started intent into a real activity makes that screen fetch and show the
        // registration data the test then waits for.
        BusinessInfoActivity info = Robolectric.buildActivity(BusinessInfoActivity.class, started(a)).setup().get();
        TextView code = info.findViewById(R.id.credit_code);
        until(() -> code.getText().length() > 0);
        assertEquals("91110101MA0100101X", code.getText().toString());
        assertEquals("林沐阳", ((TextView) info.findViewById(R.id.legal_person_name)).getText().toString());
    }

    @Test
    public void shareholdersAndControlledCompaniesWithTheirStakes() {
        enter("13900700015");
        CompanyDetailsActivity a = company(1001L);
        View d = a.enterpriseDetailsFragment.getView();
        RecyclerView holders = d.findViewById(R.id.recycle_guDong);
        // Company 1001 has two shareholders, and the first one shows 60.0%.
        until(() -> holders.getAdapter().getItemCount() == 2);
        assertEquals("60.0%", ((TextView) item(holders, 0).findViewById(R.id.stock_percent)).getText().toString());
        // 主要股东：默认“全部类型”(0)列出两位股东
        RecyclerView grid = d.findViewById(R.id.recycle_baseInfo);
        cell(grid, "主要股东").performClick();
        ShareholderInfoActivity info = Robolectric.buildActivity(ShareholderInfoActivity.class, started(a)).setup().get();
        // The shareholder and investment lists sit in the activity's first fragment, so their
        // views are looked up there.
        RecyclerView list = info.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle);
        until(() -> list.getAdapter().getItemCount() == 2);
        // 企业控制：持股过半的两家(青禾云链 60%、东华门 51%)，格子上的数与之相同
        assertEquals("企业控制 2 ", text(cell(grid, "企业控制")));
        // The count just checked on the cell must match the two rows of the list that this click
        // opens.
        cell(grid, "企业控制").performClick();
        ControlEnterpriseActivity control = Robolectric.buildActivity(ControlEnterpriseActivity.class, started(a)).setup().get();
        RecyclerView controlled = control.findViewById(R.id.recycle);
        until(() -> controlled.getAdapter().getItemCount() == 2);
        assertEquals("60.0%", ((TextView) item(controlled, 0).findViewById(R.id.control_nom)).getText().toString());
        // 对外投资：认缴额(青禾云链注册资本 500 万的 60%)
        cell(grid, "对外投资").performClick();
        InvestmentsAbroadActivity invest = Robolectric.buildActivity(InvestmentsAbroadActivity.class, started(a)).setup().get();
        RecyclerView invested = invest.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle);
        until(() -> invested.getAdapter().getItemCount() == 3);
        assertEquals("300万元人民币", ((TextView) item(invested, 0).findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void shareholderStakeShowsWithoutFloatingPointTail() {
        enter("13900700016");
        RecyclerView holders = company(1006L).enterpriseDetailsFragment.getView().findViewById(R.id.recycle_guDong);
        // Company 1006 has three shareholders. The first row's stake must read 55.0%, with one
        // decimal and no long floating-point tail.
        until(() -> holders.getAdapter().getItemCount() == 3);
        View wu = item(holders, 0);
        assertEquals("吴晓岚", ((TextView) wu.findViewById(R.id.name)).getText().toString());
        assertEquals("55.0%", ((TextView) wu.findViewById(R.id.stock_percent)).getText().toString());
    }

    @Test
    public void historyCellOpensChangesForAnyCount() {
        enter("13900700017");
        CompanyDetailsActivity a = company(1001L);
        // 历史信息格子只有一格：历史变更，3 条
        item(a.enterpriseDetailsFragment.getView().findViewById(R.id.recycle_history_info), 0).performClick();
        // The history grid's only cell opens HistoricalAlterationActivity with the company id as a
        // long extra.
        Intent open = started(a);
        assertEquals(HistoricalAlterationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1001L, open.getLongExtra(ConantPalmer.ID, 0));
    }

    @Test
    public void riskCellOpensMiniProgramPageOnlyWithRecords() {
        enter("13900700012");
        CompanyDetailsActivity a = company(1001L);
        RecyclerView law = a.enterpriseDetailsFragment.getView().findViewById(R.id.recycle_faLv);
        // Keeps the newest dialog so a cell with no records can be shown to open nothing:
        // afterwards the latest dialog must still be the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        cell(law, "法院公告").performClick();          // 0 条：不打开
        assertTrue(ShadowDialog.getLatestDialog() == before);
        cell(law, "开庭公告").performClick();          // 1 条
        // The dialog text includes the page path and its query, which carries the company name.
        String shown = page(ShadowDialog.getLatestDialog());
        assertTrue(shown, shown.contains(UniAppConfig.HEARING_ANNOUNCEMENT + "?name=北京星槎数据科技有限公司"));
        // 换一个用户登录后，小程序页带的是新用户的令牌
        String first = ConantPalmer.getToken();
        logOut();
        enter("13900700018");
        CompanyDetailsActivity b = company(1001L);
        cell(b.enterpriseDetailsFragment.getView().findViewById(R.id.recycle_faLv), "开庭公告").performClick();
        String again = page(ShadowDialog.getLatestDialog());
        // The page must carry the current token, and that token must differ from the first user's.
        assertTrue(again, !first.equals(ConantPalmer.getToken()) && again.contains("userToken=" + ConantPalmer.getToken()));
    }

    @Test
    public void legalPersonCellLooksUpThePerson() {
        enter("13900700013");
        CompanyDetailsActivity a = company(1001L);
        cell(a.enterpriseDetailsFragment.getView().findViewById(R.id.recycle_baseInfo), "法定代表人").performClick();
        Intent open = started(a);
        assertEquals(PersonnelDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The person id is a string extra, unlike the long company id.
        assertEquals("2001", open.getStringExtra(ConantPalmer.ID));
    }

    @Test
    public void phoneNumbersAreMaskedAndNotDialledForNonVip() {
        enter("13900700014");
        CompanyDetailsActivity a = company(1001L);
        // ll_phone opens the phone list screen, which is built here so that it loads its three
        // groups.
        a.enterpriseDetailsFragment.getView().findViewById(R.id.ll_phone).performClick();
        Company_Phone_Activity phones = Robolectric.buildActivity(Company_Phone_Activity.class, started(a)).setup().get();
        RecyclerView groups = phones.findViewById(R.id.recycler_phone);
        until(() -> groups.getAdapter().getItemCount() == 3);
        View tel = item(groups, 0);
        String shown = text(tel);
        // The mobile number is masked in the middle, while the landline is shown in full.
        assertTrue(shown, shown.contains("电话") && shown.contains("138****0101") && shown.contains("010-65520101"));
        assertTrue(text(item(groups, 1)).contains("邮箱"));
        // Tapping a number as a non-VIP user shows the VIP prompt instead of dialling.
        item(tel.findViewById(R.id.recycler_phone_item), 1).performClick();
        assertEquals("开通VIP解锁拨打电话功能", ShadowToast.getTextOfLatestToast());
    }
}
