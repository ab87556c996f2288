/*
 * Walks the company details screen as a user would against the test server. Each test logs a user
 * in with enter, opens a company with company, clicks rows reached through item, and waits with
 * until for asynchronous loads before asserting on views, toasts and started intents. The details,
 * dynamics and share checks all go through CompanyDetailsActivity and its nested fragments. The
 * home-feed test stays logged out to hit the login gate. Follow and monitor state is checked again
 * on a second, freshly built activity for the same company.
 */
package com.lanmezo.quanchacha.ui.details;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.company;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.enter;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.item;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.started;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.text;
import static com.lanmezo.quanchacha.ui.details.DetailsScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.bean.company.DynamicBean;
import com.lanmezo.quanchacha.ui.details.activity.CompanyInfoErrorActivity;
import com.lanmezo.quanchacha.ui.details.activity.ExportDataActivity;
import com.lanmezo.quanchacha.ui.details.adapter.BottomAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.PotentialHAdapter;
import com.lanmezo.quanchacha.ui.details.fragment.CompanyDynamicOneselfFragment;
import com.lanmezo.quanchacha.ui.home.adapter.CompanyDynamicAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.util.HomeRecommendlineFragment;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.other.LongPicPreviewActivity;
import com.lanmezo.quanchacha.ui.search.SearchNewsDetailsActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Company details (login gate on the way in), follow/monitor, share menu, company dynamics. */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsJobTest {

    /**
     * Each test starts from server() and logOut(), so any user a test needs comes from its own
     * enter call.
     */
    @Before
    public void setUp() {
        server();
        logOut();
    }

    private static View details(CompanyDetailsActivity a) {
        // The detail fields live in the enterpriseDetailsFragment's view, not in the activity
        // layout. The title bar belongs to the activity itself, as the tv_title check below shows.
        return a.enterpriseDetailsFragment.getView();
    }

    /** Swipes to the 动态 tab (its fragment loads when shown). */
    private static void dynamicTab(CompanyDetailsActivity a) {
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        // Idling runs the page change and the fragment transaction that the pager posts to the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CompanyDynamicOneselfFragment own(CompanyDetailsActivity a) {
        CompanyDynamicOneselfFragment own = null;
        // Searches one level of child fragments under every top-level fragment. If several match,
        // the last one wins, and the result is null when none is attached yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof CompanyDynamicOneselfFragment) own = (CompanyDynamicOneselfFragment) c;
        return own;
    }

    @Test
    public void detailsShowTheCompany() {
        enter("13900700001");
        CompanyDetailsActivity a = company(1001L);
        View v = details(a);
        assertEquals("北京星槎数据科技有限公司", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("林沐阳", ((TextView) v.findViewById(R.id.tv_legal_person_name)).getText().toString());
        assertEquals("北京星槎数据科技有限公司", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The shareholder count is rendered one character per line, so the label and the number
        // are joined by newlines.
        assertEquals("股\n东\n2", ((TextView) v.findViewById(R.id.shareholder_count)).getText().toString());
        assertEquals("其他联系方式:电话 2 邮箱 1 地址 1", ((TextView) v.findViewById(R.id.telephone)).getText().toString());
        RecyclerView grid = v.findViewById(R.id.recycle_baseInfo);
        assertTrue(text(item(grid, 0)).contains("工商信息"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.scrollView).getVisibility());
        // 潜在客户：法人名下的企业数
        View potential = item(v.findViewById(R.id.recycle_potental), 0);
        // Name and count come from two TextViews in the same row and are joined here only so they
        // can be compared in one assertion.
        assertEquals("陈若溪 1家", ((TextView) potential.findViewById(R.id.staff_type_name)).getText() + " " + ((TextView) potential.findViewById(R.id.count)).getText());
    }

    @Test
    public void recycledRowWithoutPhotoDropsTheEarlierOne() throws Exception {
        enter("13900700006");
        RecyclerView strip = details(company(1001L)).findViewById(R.id.recycle_potental);
        PotentialHAdapter adapter = (PotentialHAdapter) strip.getAdapter();
        // Writes a real 2x2 PNG so the image loader has a local file to decode.
        File photo = File.createTempFile("logo", ".png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        Gson gson = new Gson();
        // Gson parses leniently by default, so the unquoted keys and single-quoted values in these
        // literals are accepted.
        adapter.setData(List.of(gson.fromJson("{company_name:'甲',company_image:'" + photo.getPath() + "',legal_person:{name:'张三'}}", CompanyDetailsBean.PotentialCustomer.class)));
        ImageView image = item(strip, 0).findViewById(R.id.human_image);
        // Waits until the drawable is a bitmap that was not made from the morentu resource,
        // meaning the photo has actually loaded.
        until(() -> image.getDrawable() instanceof BitmapDrawable && shadowOf(image.getDrawable()).getCreatedFromResId() != R.mipmap.morentu);
        Drawable loaded = image.getDrawable();
        adapter.setData(List.of(gson.fromJson("{company_name:'乙',legal_person:{name:'李四'}}", CompanyDetailsBean.PotentialCustomer.class)));
        ImageView again = item(strip, 0).findViewById(R.id.human_image);
        // The second row has no company_image. The same recycled ImageView must be reused, yet it
        // must no longer show the first photo.
        assertTrue(again == image && again.getDrawable() != loaded);
    }

    @Test
    public void followAndMonitorAreKeptByTheServer() {
        enter("13900700002");
        // Positions 1 and 3 of the bottom bar are follow and monitor, in the 首页/关注/报告/监控/信息纠错
        // order.
        RecyclerView bar = details(company(1002L)).findViewById(R.id.recycle_bottom);
        BottomAdapter bottom = (BottomAdapter) bar.getAdapter();
        item(bar, 1).performClick();
        // The click is handled asynchronously, so the test waits for the selection to flip before
        // it reads the toast.
        until(() -> bottom.getChoseData(1).isSelect());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        item(bar, 3).performClick();
        until(() -> bottom.getChoseData(3).isSelect());

        // 再次打开：关注与监控状态由服务端读回
        CompanyDetailsActivity again = company(1002L);
        // A second activity for the same company is built from scratch. Both flags, and the
        // dynamics tab's 已关注 label, must come back as set.
        RecyclerView bar2 = details(again).findViewById(R.id.recycle_bottom);
        BottomAdapter bottom2 = (BottomAdapter) bar2.getAdapter();
        until(() -> bottom2.getChoseData(1).isSelect() && bottom2.getChoseData(3).isSelect());
        dynamicTab(again);
        TextView dynamicFollow = again.findViewById(R.id.tv_attention);
        until(() -> "已关注".equals(dynamicFollow.getText().toString()));

        // Clicking the same cells again toggles them off, with the matching unfollow toast.
        item(bar2, 1).performClick();
        until(() -> !bottom2.getChoseData(1).isSelect());
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        item(bar2, 3).performClick();
        until(() -> !bottom2.getChoseData(3).isSelect());
    }

    /** Picks an entry of the share menu and returns what it started. */
    private static Intent share(CompanyDetailsActivity a, int entry) {
        // Each call opens a new share dialog and clicks inside the newest one. The WeChat entry
        // starts nothing when no client is installed, so it returns null instead of making started
        // wait out its timeout.
        a.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        return entry == R.id.WeChat ? null : started(a);
    }

    @Test
    public void shareMenuOffersWeChatLongPictureExportAndErrorReport() {
        enter("13900700003");
        CompanyDetailsActivity a = company(1001L);
        // Without a WeChat client the entry only shows a toast.
        share(a, R.id.WeChat);
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertEquals(LongPicPreviewActivity.class.getName(), share(a, R.id.longPic).getComponent().getClassName());
        Intent export = share(a, R.id.export);
        assertEquals(ExportDataActivity.class.getName(), export.getComponent().getClassName());
        // The export screen gets the company id as a long extra, while the error report gets type
        // 1 as an int extra.
        assertEquals(1001L, export.getLongExtra(ConantPalmer.ID, 0));
        Intent error = share(a, R.id.infoError);
        assertEquals(CompanyInfoErrorActivity.class.getName(), error.getComponent().getClassName());
        assertEquals(1, error.getIntExtra(ConantPalmer.TYPE, 0));
    }

    @Test
    public void homeFeedOpensDetailsOnlyAfterLogin() {
        // There is no enter call here, so the user stays logged out from setUp.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-slot array lets the lambda pass the found RecyclerView back out, since captured
        // locals must be effectively final.
        RecyclerView[] feed = new RecyclerView[1];
        // Polls because the recommend fragment is nested one level down and its list fills
        // asynchronously.
        until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                for (Fragment c : f.getChildFragmentManager().getFragments())
                    if (c instanceof HomeRecommendlineFragment && c.getView() != null) feed[0] = c.getView().findViewById(R.id.recycle);
            return feed[0] != null && feed[0].getAdapter().getItemCount() > 0;
        });
        item(feed[0], 0).performClick();
        // Tapping a feed row while logged out opens login with a toast, not the company.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("请登录后再继续使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dynamicsListFilterAndOpenNews() {
        enter("13900700004");
        CompanyDetailsActivity a = company(1001L);
        dynamicTab(a);
        CompanyDynamicOneselfFragment own = own(a);
        View v = own.getView();
        // 动态页顶部的关注：点一次即关注
        View head = own.getParentFragment().getView();
        TextView follow = head.findViewById(R.id.tv_attention);
        // Clicks follow only after the header shows the company name, so the click acts on a
        // loaded header.
        until(() -> ((TextView) head.findViewById(R.id.tv_companyName)).length() > 0);
        follow.performClick();
        until(() -> "已关注".equals(follow.getText().toString()));
        RecyclerView list = v.findViewById(R.id.recycle);
        // Waits for the list to fill beyond three rows before scanning it by type.
        until(() -> list.getAdapter().getItemCount() > 3);
        CompanyDynamicAdapter rows = (CompanyDynamicAdapter) list.getAdapter();
        int news = -1;
        // Keeps the index of the last news row; any news row is enough to check that its title is
        // rendered.
        for (int i = 0; i < rows.getItemCount(); i++) if ("新闻".equals(rows.getChoseData(i).getDynamics_type())) news = i;
        assertTrue("a news row", news >= 0);
        assertTrue(text(item(list, news)).contains(rows.getChoseData(news).getData().getTitle()));
        // Scans to the first equity-pledge row, whose text must hold the amount, the status and
        // the target company.
        int pledge = 0;
        while (!"股权出质".equals(rows.getChoseData(pledge).getType_value())) pledge++;
        String shown = text(item(list, pledge));
        assertTrue(shown, shown.contains("300万") && shown.contains("有效"));
        assertTrue(shown, shown.contains("北京青禾云链信息技术有限公司"));      // 出质股权标的企业, not the pledgee again
        // 动态统计到达后，“自身动态”标签带上总数
        TextView tab = ((SlidingTabLayout) head.findViewById(R.id.tab)).getTitleView(0);
        // Waits for any change to the title first and then checks the exact value, so a late count
        // is not mistaken for a wrong one.
        until(() -> !"自身动态".equals(tab.getText().toString()));
        assertEquals("自身动态 12", tab.getText().toString());

        // 工商变更 chip: only registration changes, shown as before/after
        item(v.findViewById(R.id.recycle_landscape), 2).findViewById(R.id.tv_title).performClick();
        // The unfiltered size is recorded so the wait below can tell the filter has applied: fewer
        // rows, but not zero.
        int all = rows.getItemCount();
        until(() -> rows.getItemCount() > 0 && rows.getItemCount() < all);
        for (int i = 0; i < rows.getItemCount(); i++) assertEquals("工商", rows.getChoseData(i).getDynamics_type());
        assertTrue(text(item(list, 0)).contains("变更为"));

        // 取消筛选后点新闻行，打开新闻详情
        item(v.findViewById(R.id.recycle_landscape), 2).findViewById(R.id.tv_title).performClick();
        // Tapping the same chip again clears the filter and must restore exactly the earlier row
        // count.
        until(() -> rows.getItemCount() == all);
        // Looks up the first news row again after the reset, since positions changed while the
        // filter was on.
        int n = 0;
        while (!"新闻".equals(rows.getChoseData(n).getDynamics_type())) n++;
        DynamicBean row = rows.getChoseData(n);
        item(list, n).performClick();
        Intent open = started(a);
        assertEquals(SearchNewsDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The news id travels as a string extra, unlike the long company id.
        assertEquals(row.getData().getId(), open.getStringExtra(ConantPalmer.ID));
    }

    @Test
    public void patentDynamicIsDated() {
        enter("13900700005");
        CompanyDetailsActivity a = company(1004L);
        dynamicTab(a);
        RecyclerView list = own(a).getView().findViewById(R.id.recycle);
        // Uses company 1004. The row found by type value 专利 must show its date as yyyy-MM-dd.
        until(() -> list.getAdapter().getItemCount() > 0);
        CompanyDynamicAdapter rows = (CompanyDynamicAdapter) list.getAdapter();
        int n = 0;
        while (!"专利".equals(rows.getChoseData(n).getType_value())) n++;
        assertEquals("2024-02-09", ((TextView) item(list, n).findViewById(R.id.tv_time)).getText().toString());
    }
}
