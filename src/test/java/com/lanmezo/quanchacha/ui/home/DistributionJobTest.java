package com.lanmezo.quanchacha.ui.home;

import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /** The picture storage: a loopback stand-in that keeps what is put (OSS answers a PUT with an ETag). */
    private static List<String> startStorage() throws Exception {
        List<String> stored = Collections.synchronizedList(new ArrayList<>());
        HttpServer oss = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        oss.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            stored.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            ex.getResponseHeaders().add("ETag", "\"" + stored.size() + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", String.valueOf(stored.size()));
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        oss.start();
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + oss.getAddress().getPort());
        return stored;
    }

    private static void fill(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    @Test
    public void publishEditAndDeleteOwnProduct() throws Exception {
        List<String> stored = startStorage();
        logIn("13900800012");
        DistributionActivity products = Robolectric.buildActivity(DistributionActivity.class).setup().get();
        products.findViewById(R.id.tv_put).performClick();
        PublishActivity publish = next(products, PublishActivity.class);
        fill(publish, R.id.ed_title, "智能外呼坐席");
        fill(publish, R.id.ed_description, "按通话量计费的外呼坐席。");
        fill(publish, R.id.ed_commission, "200");
        fill(publish, R.id.ed_unit, "席");
        fill(publish, R.id.ed_phone, "13900800012");
        fill(publish, R.id.ed_email, "sales@waihu.example");
        fill(publish, R.id.ed_companyName, "上海外呼科技有限公司");
        fill(publish, R.id.ed_companyDescription, "呼叫中心服务商");
        // 从相册选一张图
        publish.findViewById(R.id.tv_upload).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivity();
        File photo = new File(publish.getCacheDir(), "seat.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(photo.getAbsolutePath());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(List.of(media))));
        publish.findViewById(R.id.tv_config).performClick();
        waitFor(publish::isFinishing);
        assertTrue(stored.get(0).startsWith("PUT /qwd/userInfo/"));

        products.findViewById(R.id.rightText).performClick();
        MyPublishActivity mine = next(products, MyPublishActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("智能外呼坐席", text(item(list, 0), R.id.companyName));
        item(list, 0).performClick();
        Intent detailsIntent = shadowOf(mine).getNextStartedActivity();
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, detailsIntent).setup().get();
        waitFor(() -> text(details, R.id.title).length() > 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_bottom).getVisibility());
        assertEquals("1/1", text(details, R.id.tv_image_index));

        // 改名：图片已在存储里，不再上传
        details.findViewById(R.id.tv_edit).performClick();
        Intent editIntent = shadowOf(details).getNextStartedActivity();
        PublishEditActivity edit = Robolectric.buildActivity(PublishEditActivity.class, editIntent).setup().get();
        assertEquals("席", ((EditText) edit.findViewById(R.id.ed_unit)).getText().toString());
        fill(edit, R.id.ed_title, "智能外呼坐席（年付）");
        edit.findViewById(R.id.tv_config).performClick();
        waitFor(edit::isFinishing);
        assertEquals(1, stored.size());
        shadowOf(details).receiveResult(editIntent, Activity.RESULT_OK, new Intent());
        assertTrue(details.isFinishing());
        shadowOf(mine).receiveResult(detailsIntent, Activity.RESULT_OK, new Intent());
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "智能外呼坐席（年付）".equals(text(item(list, 0), R.id.companyName)));

        // 删除：确认后关闭详情，列表空了
        item(list, 0).performClick();
        ProductDetailsActivity again = next(mine, ProductDetailsActivity.class);
        waitFor(() -> text(again, R.id.title).length() > 0);
        again.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_config).performClick();
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
