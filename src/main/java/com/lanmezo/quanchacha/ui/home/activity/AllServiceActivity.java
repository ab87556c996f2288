/*
 * Shows a vertical list of service groups, each a list of CommonType tiles, and turns a tap on a
 * tile into navigation. The tap callback looks up the tile from the adapter's group, then switches
 * on its display name to open a screen, launch a UniAppConfig target, or open a web page. The tile
 * data comes from DataUtils.getAllServiceList and reaches the adapter 100 ms after getData runs,
 * posted on the main looper. Only the list's layout manager, its adapter and the tap dispatch live
 * here.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.AllServiceAdapter;
import com.lanmezo.quanchacha.ui.market.MainMarketActivity;
import com.lanmezo.quanchacha.ui.mine.InvoiceRiseActivity;
import com.lanmezo.quanchacha.ui.search.AdvancedActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.Constant;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.List;

public class AllServiceActivity extends BaseMVPActivity{

    /**
     * The "typeonly" extra sent for supplier search: "3" opens the supplier tab, as the home tile
     * does.
     */
    private String         type   = "3";
    private RecyclerView   recycle;
    private AllServiceAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_service;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("全部服务");
        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // The callback gets two indexes: parent selects a group from the adapter's data, and
        // position selects a tile inside that group.
        adapter = new AllServiceAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onChildListener(int parent, int position) {
                // beans.get(position) throws if position is outside the group, so the adapter must
                // report indexes from the data it currently holds.
                List<CommonType> beans = adapter.getChoseData(parent);
                CommonType typeBean = beans.get(position);
                // Dispatch is by the exact display text of the tile, so a name in DataUtils that
                // differs by even one character matches no case and the tap does nothing; a null
                // name would throw NullPointerException in the string switch.
                switch (typeBean.getName()) {
                    case "行政处罚":
                        UniAppConfig.startApp(activity, UniAppConfig.ADMINISTRATIVE_PENALTY_LIST);

                        break;
                    case "高级搜索":
                        startActivity(new Intent(activity, AdvancedActivity.class));
                        break;
                    case "法院公告": // 法院公告
                        startActivity(new Intent(activity, CourtAnnouncementActivity.class));
                        break;
                    case "开庭公告": // 开庭公告
                        startActivity(new Intent(activity, CourtNoticesActivity.class));
                        break;
                    case "司法拍卖": // 司法拍卖
                        startActivity(new Intent(activity, JudicialSaleSearchActivity.class));
                        break;
                    case "进出口信用": // 进出口信用
                        startActivity(new Intent(activity, CustomsCreditSearchActivity.class));
                        break;
                    case "查专利": // 专利
                        // Both UniAppConfig calls run with the same target, first startApp with
                        // the activity, then startXcxAPP without it.
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_PATENT);
                        UniAppConfig.startXcxAPP(UniAppConfig.SEARCH_PATENT);
                        break;

                    case "查商标": // 商标
                        // Same pair of UniAppConfig calls as the patent tile, with the brand
                        // target.
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_BRAND);
                        UniAppConfig.startXcxAPP(UniAppConfig.SEARCH_BRAND);
                        break;
                    case "查著作权": // 著作权
                        startActivity(new Intent(activity, CopyrightSearchActivity.class));
                        break;
                    case "查老赖": // 查老赖
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_DEADBEAT);
                        break;
                    case "人脉雷达": // 人脉雷达
                        UniAppConfig.startApp(activity, UniAppConfig.NETWORKING_RADAR);
                        break;
                    case "招标查查": // 招标查查
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_BIDDING);
                        break;
                    case "裁判文书": // 裁判文书
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_WRIT);
                        break;
                    case "数据包管理": // 数据包管理
                        startActivity(new Intent(activity, PowderingActivity.class));
                        // The "gome" setting is written as "1" right after the screen is started,
                        // so it is set whenever this tile is tapped.
                        StorageUtil.saveSetting(activity, "gome", "1");
                        break;
                    case "数据包搜索": // 数据包搜索
                        startActivity(new Intent(activity, LabelMarketActivity.class));
                        break;
                    case "分销产品": // 分销产品
                        startActivity(new Intent(activity, DistributionActivity.class));
                        break;
                    // Opens the same DistributionActivity as the "分销产品" tile.
                    case "抢客户": // 抢客户
                        startActivity(new Intent(activity, DistributionActivity.class));
                        break;
                    case "自动客户": // 自动客户
                        startActivity(new Intent(activity, AutomaticFragmentActivity.class));
                        break;
                    case "电销宝": // 电销宝
                        startActivity(new Intent(activity, MainMarketActivity.class));
                        break;
                    case "接口搜索": // 接口搜索
                        ToolUtils.startWeb(activity,"https://service.example/#/Api");
                        break;
                    // Opens the same web page as "接口搜索".
                    case "接口API":
                        ToolUtils.startWeb(activity,"https://service.example/#/Api");
                        break;
                    // Two tile names share one destination, so either label can appear in the
                    // data.
                    case "附近企业":
                    case "附近客户":
                        startActivity(new Intent(activity, NearbyCompanyActivity.class));
                        break;
                    case "新增企业":
                    case "新增客户":
                        startActivity(new Intent(activity, NewlyIncreaseCompanyActivity.class));
                        break;
                    case "产业链搜索":
                        startActivity(new Intent(activity, FabricActivity.class));
                        break;
                    case "地图客户":
                        startActivity(new Intent(activity, MainMapLabelActivity.class));
                        break;
                    // Opens the same LabelMarketActivity as "数据包搜索".
                    case "客户包":
                        startActivity(new Intent(activity, LabelMarketActivity.class));
                        break;
                    case "发票抬头":
                        startActivity(new Intent(activity, InvoiceRiseActivity.class));
                        break;
                    case "供应商搜索":
                        // SearchActivity gets two extras: ConantPalmer.TYPE set to
                        // Constant.HOME_FRAGMENT, and "typeonly" set to the type field.
                        startActivity(new Intent(activity, SearchActivity.class).putExtra(ConantPalmer.TYPE, Constant.HOME_FRAGMENT).putExtra("typeonly", type));
                        break;

                }
            }
        });
        recycle.setAdapter(adapter);

    }

    @Override
    protected void getData() {
        // The posted lambda uses adapter, which initView assigns, so initView must already have
        // run when this fires; the 100 ms delay only postpones the fill on the main thread.
        new Handler(getMainLooper()).postDelayed(() -> {
            List<List<CommonType>> beans = DataUtils.getAllServiceList();
            // The whole nested list is handed over at once: the outer index is the parent and the
            // inner index is the position seen in onChildListener.
            adapter.setData(beans);

        },100);

    }

}
