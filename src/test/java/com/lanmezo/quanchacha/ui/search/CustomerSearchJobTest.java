/*
 * Checks the customer-finding parts of the search screen under Robolectric: the 综合 page with its
 * automatic customers and result sections, the 客户 page with its follow and claim actions, and the
 * supplier search reached from the home grid. Tests drive SearchActivity through the SearchScreen
 * helpers, wait for server answers before asserting on list counts or labels, and read
 * Robolectric's started-intent queue to see which screen a click opens.
 */
package com.lanmezo.quanchacha.ui.search;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.JobTestSupport.waitForAnswers;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.open;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.page;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.row;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.rowShowing;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.tab;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.text;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.type;
import static com.lanmezo.quanchacha.ui.search.SearchScreen.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.AutomaticActivity;
import com.lanmezo.quanchacha.ui.search.fragment.ComprehensiveFragment;
import com.lanmezo.quanchacha.ui.search.fragment.CustomerFragment;
import com.lanmezo.quanchacha.ui.search.fragment.Customer_SupplierOnylFragment;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Potential customers of my company (综合 and 客户 tabs, 自动客户), suppliers. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchJobTest {

    @Before
    public void setUp() {
        SearchScreen.prepare();
    }

    @Test
    public void autoCustomersAndCustomerTabFindCompanies() {
        SearchActivity search = open("13900200011");
        // No tab() call: ComprehensiveFragment is already present when the screen opens, and its
        // automatic-customer list loads without a keyword.
        ComprehensiveFragment all = page(search, ComprehensiveFragment.class);
        RecyclerView auto = view(all, R.id.recycle_cust_label);
        waitFor(() -> auto.getAdapter().getItemCount() > 0);
        assertTrue(text(row(auto, 0)).contains("有限公司"));
        row(auto, 0).performClick();
        assertEquals(AutomaticActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Index 1 holds CustomerFragment.
        tab(search, 1);
        type(search, "星槎");
        CustomerFragment customers = page(search, CustomerFragment.class);
        RecyclerView list = view(customers, R.id.recycle_qiye);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) view(customers, R.id.tv_enterprise_num)).getText().toString());
        // 人群画像：结果企业的标签
        RecyclerView portray = view(customers, R.id.recycle_ren);
        assertTrue(text(row(portray, 0)).contains("高新技术企业"));
        rowShowing(list, R.id.tv_name, "北京星槎数据科技有限公司").performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(CompanyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1001L, details.getLongExtra(ConantPalmer.ID, 0));

        // 关注这家后再搜：行标“已关注”，点开的仍是这家企业
        rowShowing(list, R.id.tv_name, "北京星槎数据科技有限公司").findViewById(R.id.tv_attention).performClick();
        // The follow request goes to the server; waiting for it keeps the searches below from
        // racing it.
        waitForAnswers();
        type(search, "无此企业");
        // Searching for a word with no match empties the list first, so the 星槎 rows below are
        // freshly bound.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        type(search, "星槎");
        // Count and follow label are checked in one wait, since the count alone can match before
        // the label is rebound.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "已关注".contentEquals(((TextView) rowShowing(list, R.id.tv_name, "北京星槎数据科技有限公司").findViewById(R.id.tv_attention)).getText()));
        rowShowing(list, R.id.tv_name, "北京星槎数据科技有限公司").performClick();
        assertEquals(1001L, shadowOf(search).getNextStartedActivity().getLongExtra(ConantPalmer.ID, 0));
    }

    @Test
    public void claimTakesCustomersButNotAnEmptyResult() {
        SearchActivity search = open("13900200014");
        tab(search, 1);
        type(search, "星槎");
        CustomerFragment customers = page(search, CustomerFragment.class);
        RecyclerView list = view(customers, R.id.recycle_qiye);
        // 领取用的是随后那次计数(advancedSearch)的总数
        waitFor(() -> list.getAdapter().getItemCount() == 2 && "2".contentEquals(((TextView) view(customers, R.id.ll_personnel_label_num)).getText()));
        view(customers, R.id.tv_export_label).performClick();
        waitFor(() -> "领取成功、请到数据包下拉刷新查看".equals(ShadowToast.getTextOfLatestToast()));

        type(search, "无此企业");
        // The label must reach 0 as well, because the claim below reads it, not the list size.
        waitFor(() -> list.getAdapter().getItemCount() == 0 && "0".contentEquals(((TextView) view(customers, R.id.ll_personnel_label_num)).getText()));
        assertEquals(View.VISIBLE, view(customers, R.id.tv_empty).getVisibility());
        view(customers, R.id.tv_export_label).performClick();
        // A zero count is refused at once, so no wait precedes the assert.
        assertEquals("查询数量为0不可领取，请重新查询", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void comprehensiveSearchFillsEverySectionAndOpensALabel() {
        SearchActivity search = open("13900200012");
        ComprehensiveFragment all = page(search, ComprehensiveFragment.class);
        type(search, "星槎");
        // 企业 -> 标签 -> 客户 -> 人员 -> 风险 -> 新闻 -> 知识产权 -> 投融资，一个接一个
        RecyclerView financing = view(all, R.id.recycle_rongzi);
        // Sections load one after another, so once the last one has rows the other six are checked
        // without waiting.
        waitFor(() -> financing.getAdapter().getItemCount() > 0);
        assertTrue(text(row(financing, 0)).contains("北京星槎数据科技有限公司"));
        for (int id : new int[]{R.id.recycle_label, R.id.recycle_keyuan, R.id.recycle_ren, R.id.recycle_fengxian, R.id.recycle_xinwei, R.id.recycle_zhishi}) {
            // The resource entry name is the failure message, naming the section that came back
            // empty.
            assertTrue(search.getResources().getResourceEntryName(id), ((RecyclerView) view(all, id)).getAdapter().getItemCount() > 0);
        }
        RecyclerView labels = view(all, R.id.recycle_chanyelian);
        String label = ((TextView) row(labels, 0).findViewById(R.id.title_view)).getText().toString();
        row(labels, 0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), open.getComponent().getClassName());
        // The label's shown title is passed to LabelActivity as the titleonly extra.
        assertEquals(label, open.getStringExtra("titleonly"));
        // 人员一节的快捷入口转到人员页，提示也是人员页的
        view(all, R.id.text_personnel).performClick();
        // Index 4 is the person page.
        assertEquals(4, ((ViewPager) search.findViewById(R.id.vp)).getCurrentItem());
        assertEquals("查法人股东或高管", ((TextView) search.findViewById(R.id.ed_content)).getHint().toString());
    }

    @Test
    public void supplierTileFindsLabelsAndOpensOne() {
        // The user logs in before MainActivity is built, so the supplier tile opens the search
        // screen instead of login.
        logIn("13900200013");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycle_top);
        rowShowing(grid, R.id.tv_title, "供应商搜索").performClick();
        SearchActivity search = next(main, SearchActivity.class);
        // The supplier entry sets its own hint on the search box.
        assertEquals("请输入公司的标签、业务、产品，即可找到供应商", ((TextView) search.findViewById(R.id.ed_content)).getHint().toString());

        type(search, "机器人");
        Customer_SupplierOnylFragment suppliers = page(search, Customer_SupplierOnylFragment.class);
        RecyclerView list = view(suppliers, R.id.recycle_ren);
        // 标签与业务含“机器人”的企业只有一家，列出它的四个标签
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        rowShowing(list, R.id.title_view, "工业机器人").performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(LabelActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("工业机器人", open.getStringExtra("titleonly"));
    }
}
