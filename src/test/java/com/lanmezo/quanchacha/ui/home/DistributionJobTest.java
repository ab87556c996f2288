/*
 * Tests the 分销产品 flows: browsing and filtering products; publishing one with a photo and an area;
 * reading it back in 我的发布; editing and deleting it; and the empty list and the incomplete form.
 * The item helper lays a list out at 1080×4000 so view holders exist for the positions looked up.
 * The text helpers read a TextView by id from a view or from an activity's window, and pick clicks
 * the first view whose text matches exactly. The publish test runs as one chain (publish, list,
 * open, edit, reopen, delete), and each step relies on the server state the step before left.
 */
package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.fetch;
import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.pickedPhoto;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.activity.DistributionActivity;
import com.lanmezo.quanchacha.ui.home.activity.MyPublishActivity;
import com.lanmezo.quanchacha.ui.home.activity.ProductDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.PublishActivity;
import com.lanmezo.quanchacha.ui.home.activity.PublishEditActivity;
import com.lanmezo.quanchacha.ui.home.adapter.ImagesAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;


/** 分销产品: browse, filter and open products; publish, edit and delete one; my publish list; the form's check. */
@RunWith(RobolectricTestRunner.class)
public class DistributionJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /**
     * Rows that fall below 4000 px get no holder, so findViewHolderForAdapterPosition returns null
     * and reading itemView throws.
     */
    private static View item(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads from the activity's decor view, so ids anywhere in the window are found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void browseFilterAndOpenProduct() {
        DistributionActivity products = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        RecyclerView list = products.findViewById(R.id.recycle);
        // At least two products before filtering, so the keyword below has to narrow the list.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);

        ((EditText) products.findViewById(R.id.ed_content)).setText("码垛");
        // The keyword 码垛 must leave exactly one product.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("码垛机器人整线方案", text(item(list, 0), R.id.companyName));
        assertEquals("元/台", text(item(list, 0), R.id.unit));

        item(list, 0).performClick();
        ProductDetailsActivity details = next(products, ProductDetailsActivity.class);
        waitFor(() -> text(details, R.id.title).length() > 0);
        assertEquals("码垛机器人整线方案", text(details, R.id.title));
        // The commission is parsed as a number and compared with zero tolerance, so "3000" and
        // "3000.0" both pass.
        assertEquals(3000, Double.parseDouble(text(details, R.id.commission)), 0);
        // Several areas are joined with a comma in list order.
        assertEquals("浙江省,江苏省", text(details, R.id.areaName));
        assertEquals("13600400404", text(details, R.id.phone));
        // 从列表进入只能看：没有编辑、删除
        assertEquals(View.GONE, details.findViewById(R.id.lin_bottom).getVisibility());
    }

    /** Clicks the entry that shows exactly the text. */
    private static void pick(View root, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Lays the tree out first, then gathers views whose text contains the name.
        // FIND_VIEWS_WITH_TEXT matches substrings without regard to case.
        AllServiceTiles.laidOut(root).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The exact-match filter keeps a longer label that merely contains the name from being
        // clicked. get() throws when no exact match exists.
        found.stream().filter(v -> name.contentEquals(((TextView) v).getText())).findFirst().get().performClick();
    }

    @Test
    public void industryAllOfCategoryFiltersByIt() {
        DistributionActivity products = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        RecyclerView list = products.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // Opens the industry popup, read back as the application's latest popup window.
        products.findViewById(R.id.ll_industry).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick(pop, "制造业");
        // The category is chosen first and then its 全部 entry, which must filter by the whole
        // category and leave one product.
        pick(pop, "全部");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("码垛机器人整线方案", text(item(list, 0), R.id.companyName));
    }

    @Test
    public void productWithPhotoPublishedEditedAndDeleted() throws Exception {
        logIn("13900800012");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // fields and values are parallel arrays: entry i of one goes with entry i of the other, so
        // they must keep the same order and length.
        int[] fields = {R.id.ed_title, R.id.ed_description, R.id.ed_commission, R.id.ed_unit, R.id.ed_phone, R.id.ed_email, R.id.ed_companyName, R.id.ed_companyDescription};
        String[] values = {"仓储货架", "适用于电商仓库", "800", "套", "13900800012", "me@example.com", "货架公司", "仓储设备商"};
        for (int i = 0; i < fields.length; i++) ((EditText) publish.findViewById(fields[i])).setText(values[i]);
        // The upload button starts a picker for a result, and the result is answered below.
        publish.findViewById(R.id.tv_upload).performClick();
        byte[] photo = "货架照片".getBytes("UTF-8");
        // Answers that request with RESULT_OK and an intent carrying the photo bytes, as if an
        // image had been chosen.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickedPhoto(photo));
        publish.findViewById(R.id.tv_address).performClick();
        // Waits until the latest dialog is the area picker, identified by recycle_left.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycle_left) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_config).performClick(); // 默认的 北京市 北京市 东城区
        publish.findViewById(R.id.tv_config).performClick();
        // Finishing the publish screen is the success signal.
        waitFor(publish::isFinishing);

        // 我的发布：列出，日期为发布当天
        MyPublishActivity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list date must equal today's date, formatted by the test as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(item(list, 0), R.id.time));
        item(list, 0).performClick();
        ProductDetailsActivity details = next(mine, ProductDetailsActivity.class);
        waitFor(() -> "仓储货架".equals(text(details, R.id.title)));

        // 编辑：已传的图从 OSS 替身加载，改名保存
        details.findViewById(R.id.tv_edit).performClick();
        PublishEditActivity edit = next(details, PublishEditActivity.class);
        // Takes the path of the first image on the edit screen. Fetching it must give back exactly
        // the bytes chosen at publish time.
        String image = ((ImagesAdapter) ((RecyclerView) edit.findViewById(R.id.recycle)).getAdapter()).getData().get(0).getAndroidQToPath();
        assertArrayEquals(photo, fetch(image));
        ((EditText) edit.findViewById(R.id.ed_title)).setText("仓储货架二代");
        edit.findViewById(R.id.tv_config).performClick();
        // The edit screen finishing marks a saved edit.
        waitFor(edit::isFinishing);

        // Row 0 of the same list opens the product again; the title wait confirms that the new
        // name was saved.
        item(list, 0).performClick();
        ProductDetailsActivity again = next(mine, ProductDetailsActivity.class);
        waitFor(() -> "仓储货架二代".equals(text(again, R.id.title)));
        // 编辑时没重选地区：原来的地区还在
        assertEquals("东城区", text(again, R.id.areaName));
        // The delete button asks for confirmation in a dialog, confirmed through its tv_config.
        again.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_config).performClick();
        waitFor(again::isFinishing);
        // A freshly built list must show its empty view once the product is deleted.
        MyPublishActivity after = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        waitFor(() -> after.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myPublishEmptyAndIncompleteFormRefused() {
        logIn("13900800011");
        DistributionActivity products = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        // rightText on the product screen opens 我的发布.
        products.findViewById(R.id.rightText).performClick();
        MyPublishActivity mine = next(products, MyPublishActivity.class);
        waitFor(() -> mine.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // Both the empty view and a zero adapter count are checked, so a hidden list that still
        // holds rows fails.
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.recycle)).getAdapter().getItemCount());

        // The product screen is still open, so its publish button is clicked after the list check.
        products.findViewById(R.id.tv_put).performClick();
        PublishActivity publish = next(products, PublishActivity.class);
        ((EditText) publish.findViewById(R.id.ed_title)).setText("新品");
        publish.findViewById(R.id.tv_config).performClick();
        // Only the title is filled in, so the submit is refused with this toast.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
    }
}
