package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.openTab;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.page;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.row;
import static com.lanmezo.quanchacha.ui.home.fragment.mylabel.MyLabelJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.ui.home.fragment.util.ReceivedDeilActivity;
import com.lanmezo.quanchacha.ui.mine.fragment.MyAttenionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J31 数据包 (claimed data packs: list, open, delete) and J32 客户 (my claimed customers) in the 推荐 tab. */
@RunWith(RobolectricTestRunner.class)
public class DataPackJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    @Test
    public void claimedPackIsListedOpenedAndDeleted() {
        MainActivity main = openTab("13900500301");
        View recom = page(main, RecomFragment.class);
        RecyclerView found = recom.findViewById(R.id.recycle);
        waitFor(() -> found.getAdapter().getItemCount() == 5);
        recom.findViewById(R.id.tv_export_label).performClick();
        waitFor(() -> "领取成功、请到数据包下拉刷新查看".equals(ShadowToast.getTextOfLatestToast()));

        View packs = page(main, ReceiveLabelFragment.class);
        RecyclerView list = packs.findViewById(R.id.recycle);
        ((SmartRefreshLayout) packs.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        System.out.println("PACK " + text(packs, R.id.tv_collect_num) + " | " + text(row(list, 0), R.id.tv_rv_title) + " | " + text(row(list, 0), R.id.tv_rv_num) + " | " + text(row(list, 0), R.id.tv_rv_source));
        row(list, 0).findViewById(R.id.ll_item).performClick();
        ReceivedDeilActivity detail = next(main, ReceivedDeilActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recycle);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        System.out.println("DETAIL " + text(detail.findViewById(android.R.id.content), R.id.tv_enterprise_num));

        packs.findViewById(R.id.tv_edit).performClick();
        packs.findViewById(R.id.tv_select).performClick();
        assertEquals("取消领取（1）", text(packs, R.id.tv_cancel));
        packs.findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, packs.findViewById(R.id.tv_empty).getVisibility());
    }
}
