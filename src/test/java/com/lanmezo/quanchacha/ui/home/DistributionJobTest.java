package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** J49 分销产品: browse and filter the products, open one; my publish list and the publish form's check. */
@RunWith(RobolectricTestRunner.class)
public class DistributionJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    private static View item(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void browseFilterAndOpenProduct() {
        DistributionActivity products = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        RecyclerView list = products.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);

        ((EditText) products.findViewById(R.id.ed_content)).setText("码垛");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("码垛机器人整线方案", text(item(list, 0), R.id.companyName));
        assertEquals("元/台", text(item(list, 0), R.id.unit));

        item(list, 0).performClick();
        ProductDetailsActivity details = next(products, ProductDetailsActivity.class);
        waitFor(() -> text(details, R.id.title).length() > 0);
        assertEquals("码垛机器人整线方案", text(details, R.id.title));
        assertEquals(3000, Double.parseDouble(text(details, R.id.commission)), 0);
        assertEquals("浙江省,江苏省", text(details, R.id.areaName));
        assertEquals("13600400404", text(details, R.id.phone));
        // 从列表进入只能看：没有编辑、删除
        assertEquals(View.GONE, details.findViewById(R.id.lin_bottom).getVisibility());
    }

    @Test
    public void myPublishEmptyAndIncompleteFormRefused() {
        logIn("13900800011");
        DistributionActivity products = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        products.findViewById(R.id.rightText).performClick();
        MyPublishActivity mine = next(products, MyPublishActivity.class);
        waitFor(() -> mine.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.recycle)).getAdapter().getItemCount());

        products.findViewById(R.id.tv_put).performClick();
        PublishActivity publish = next(products, PublishActivity.class);
        ((EditText) publish.findViewById(R.id.ed_title)).setText("新品");
        publish.findViewById(R.id.tv_config).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
    }
}
