/*
 * Builds the home screen of the app and reacts to its data. initViews binds the views, fills two
 * marquees and a five-column shortcut grid from DataUtils, and wires four search-mode tabs that
 * set the shared type and nametype fields. It also pages four child fragments through a ViewPager
 * under a SlidingTabLayout, then asks mPresenter for hot searches and trending news. The results
 * come back through the overridden callbacks, which fill labels and the news marquee and keep
 * hotDataList for later clicks. onViewClick reads that state, while two EventBus handlers pass
 * locations to the recommend fragment and refresh the login label through myIsLogin.
 */
package com.lanmezo.quanchacha.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.HotSearchBean;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.AllServiceActivity;
import com.lanmezo.quanchacha.ui.home.activity.ArticleDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.AutomaticFragmentActivity;
import com.lanmezo.quanchacha.ui.home.activity.CopyrightSearchActivity;
import com.lanmezo.quanchacha.ui.home.activity.DistributionActivity;
import com.lanmezo.quanchacha.ui.home.activity.FabricActivity;
import com.lanmezo.quanchacha.ui.home.activity.LabelMarketActivity;
import com.lanmezo.quanchacha.ui.home.activity.MainMapLabelActivity;
import com.lanmezo.quanchacha.ui.home.activity.NearbyCompanyActivity;
import com.lanmezo.quanchacha.ui.home.activity.NewlyIncreaseCompanyActivity;
import com.lanmezo.quanchacha.ui.home.activity.ScanActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.HomeTopAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.HomeBusinessFragment;
import com.lanmezo.quanchacha.ui.home.fragment.HomeHeadlineFragment;
import com.lanmezo.quanchacha.ui.home.fragment.util.HomeRecommendlineFragment;
import com.lanmezo.quanchacha.ui.market.MainMarketActivity;
import com.lanmezo.quanchacha.ui.marqueeview.MarqueeView;
import com.lanmezo.quanchacha.ui.mine.InvoiceRiseActivity;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.search.SearchActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.Constant;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeFragment extends BaseMVPFragment {
    /**
     * Kept as a field because the grid's click listener reads the tapped entry back from it with
     * getChoseData(pos).
     */
    private HomeTopAdapter homeTopAdapter;
    private TextView tv_hotSearch_left, tv_hotSearch_right, enterprise_label, enterprise_personner, enterprise_chaqiye, enterprise_supplier, ll_eitcent;
    private ImageView iv_scanonly,tui_image;
    /**
     * marqueeView shows the trending news titles once they arrive; marqueeViewone and
     * marqueeViewtwo show fixed company and person lists from DataUtils.
     */
    private MarqueeView marqueeView, marqueeViewone, marqueeViewtwo;

    /**
     * The bundle becomes the fragment's arguments, so the FragmentManager restores it when it
     * recreates this fragment.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }
    /**
     * Shown only while no token is stored; myIsLogin keeps its visibility in step with the token.
     */
    private TextView tv_login;
    @Override
    public void initViews() {
        RecyclerView recycle_top = findView(R.id.recycle_top);
        tui_image=findView(R.id.tui_image);
        marqueeView = findView(R.id.marqueeView);
        marqueeViewone = findView(R.id.marqueeViewone);
        marqueeViewtwo = findView(R.id.marqueeViewtwo);

        // Glide applies transforms in the order given, so the image is cropped to the view first
        // and then rounded with a 12-pixel corner radius on the cropped bounds.
        Glide.with(activity).load("https://cdn.example/app_images/banner.jpg").apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(12))).into(tui_image);
        tui_image.setOnClickListener(view -> startActivity(new Intent(activity, OpenVIPActivity.class)));
        // listone is built from commonTypes one-to-one and in order, so a marquee position indexes
        // straight back into commonTypes in the click listener.
        List<CharSequence> listone = new ArrayList<>();
        final List<CommonType> commonTypes = DataUtils.getmaroneList();
        for (CommonType commonType : commonTypes) {
            String companyName = commonType.getName();
            listone.add(companyName);
        }
        // An empty list leaves the marquee unstarted and with no click listener.
        if (ToolUtils.isList(listone)) {
            marqueeViewone.startWithList(listone);
            marqueeViewone.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // The company marquee does nothing on a tap while isLogin() returns true.
                    if (isLogin()) return;
                    // The entry's id is turned into a Long because
                    // CompanyDetailsActivity.startDetailsActivity is called with a Long id here.
                    Long companyId = Long.valueOf(commonTypes.get(position).getId());
                    CompanyDetailsActivity.startDetailsActivity(activity, companyId);
                }
            });
        }
        List<CharSequence> personNames = new ArrayList<>();
        final List<CommonType> persons = DataUtils.getmartwoList();
        for (CommonType commonType : persons) {
            String name = commonType.getName();
            personNames.add(name);


        }
        if (ToolUtils.isList(personNames)) {
            marqueeViewtwo.startWithList(personNames);
            marqueeViewtwo.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // position maps onto persons because personNames was built from it one-to-one
                    // and in order.
                    PersonnelDetailsActivity.startDetailsActivity(activity, (persons.get(position).getId()));
                }
            });
        }
        // Five columns with vertical scrolling turned off make the grid a fixed block inside the
        // page; for example, 12 entries lay out as three rows, the last holding two.
        recycle_top.setLayoutManager(new GridLayoutManager(activity, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycle_top.setAdapter(homeTopAdapter = new HomeTopAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // Every grid tap is dropped while isLogin() returns true, before the entry is
                // looked up.
                if (isLogin()) return;
                CommonType choseData = homeTopAdapter.getChoseData(pos);
                // Entries are dispatched by their display name, so a name in
                // DataUtils.getHomeTopList that matches none of these strings does nothing on a
                // tap, and renaming an entry there needs the same change here.
                switch (choseData.getName()) {
                    case "自动客户": {
                        startActivity(new Intent(activity, AutomaticFragmentActivity.class));
                        // Only this entry also writes the "gome" setting, with the value "2",
                        // after starting its activity.
                        StorageUtil.saveSetting(activity, "gome", "2");
                        break;
                    }
                    case "地图客户":
                        startActivity(new Intent(activity, MainMapLabelActivity.class));
                        break;
                    case "客户包":
                        startActivity(new Intent(activity, LabelMarketActivity.class));
                        break;
                    case "新增客户":
                        startActivity(new Intent(activity, NewlyIncreaseCompanyActivity.class));
                        break;
                    case "附近客户":
                        startActivity(new Intent(activity, NearbyCompanyActivity.class));
                        break;
                    case "产业链搜索":
                        startActivity(new Intent(activity, FabricActivity.class));
                        break;
                    case "供应商搜索":
                        // Supplier search opens the same SearchActivity as the search bar, with
                        // "typeonly" fixed at "3", the value the supplier tab sets in type.
                        startActivity(new Intent(activity, SearchActivity.class)
                                .putExtra(ConantPalmer.TYPE, Constant.HOME_FRAGMENT)
                                .putExtra("typeonly", "3"));
                        break;
                    case "商标搜索":
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_BRAND);
                        break;
                    case "专利搜索":
                        UniAppConfig.startApp(activity, UniAppConfig.SEARCH_PATENT);
                        break;
                    case "接口搜索":
                        ToolUtils.startWeb(activity, "https://api-portal.example/#/Api");
                        break;
                    case "电销宝":
                        startActivity(new Intent(activity, MainMarketActivity.class));
                        break;
                    case "分销产品":
                        startActivity(new Intent(activity, DistributionActivity.class));
                        break;
                    case "查著作权":
                        startActivity(new Intent(activity, CopyrightSearchActivity.class));
                        break;
                    case "发票抬头":
                        startActivity(new Intent(activity, InvoiceRiseActivity.class));
                        break;
                    case "全部":
                        startActivity(new Intent(activity, AllServiceActivity.class));
                        break;
                }
            }
        }));
        // Data is set after the adapter is attached, so the grid fills in one pass.
        homeTopAdapter.setData(DataUtils.getHomeTopList());

        SlidingTabLayout tabLayout = findView(R.id.tab);
        ViewPager viewPager = findView(R.id.vp);
        tv_login = findView(R.id.tv_login);
        tv_hotSearch_left = findView(R.id.tv_hotSearch_left);
        tv_hotSearch_right = findView(R.id.tv_hotSearch_right);
        enterprise_label = findView(R.id.enterprise_label);
        enterprise_supplier = findView(R.id.enterprise_supplier);
        enterprise_chaqiye = findView(R.id.enterprise_chaqiye);
        enterprise_personner = findView(R.id.enterprise_personner);
        ll_eitcent = findView(R.id.ll_eitcent);
        iv_scanonly = findView(R.id.iv_scanonly);
        // Views that get this fragment as their listener are handled by id in the switch in
        // onViewClick.
        tv_hotSearch_left.setOnClickListener(this);
        tv_hotSearch_right.setOnClickListener(this);
        // The right hot-search label always shows this fixed name, and its click in onViewClick
        // opens a fixed company id that goes with it.
        tv_hotSearch_right.setText("百度时代网络（北京）有限公司");
        // The scan icon opens OpenVIPActivity only when isLogin() returns false; otherwise it
        // shows a toast.
        iv_scanonly.setOnClickListener(view -> {
            //先判断是否登录
            if (!isLogin()) {
                startActivity(new Intent(activity, OpenVIPActivity.class));

            } else {
                ToastUtils.showToast("请登录后再使用");
            }


        });
        // Each of the four mode tabs follows one pattern: the other three labels turn white, the
        // tapped one takes textcolor, and only its indicator view is shown. It also sets the hint
        // in ll_eitcent, copies the hint into nametype and sets type ("0" here, "3" supplier, "1"
        // company, "2" person), which ll_search later passes on.
        enterprise_label.setOnClickListener(view -> {
            enterprise_personner.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_chaqiye.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_supplier.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_label.setTextColor(ToolUtils.showColor(activity, R.color.textcolor));
            findView(R.id.view_one).setVisibility(View.VISIBLE);
            findView(R.id.view_two).setVisibility(View.GONE);
            findView(R.id.view_thrr).setVisibility(View.GONE);
            findView(R.id.view_for).setVisibility(View.GONE);
            tiilelabel = "找客户";

         enterprise_label.setText("找客户");
            ll_eitcent.setText("只需输入公司名称、即可找到该公司潜在客户");
            nametype="只需输入公司名称、即可找到该公司潜在客户";
            type = "0";
        });

        enterprise_supplier.setOnClickListener(view -> {
            enterprise_personner.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_chaqiye.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_label.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_supplier.setTextColor(ToolUtils.showColor(activity, R.color.textcolor));
            findView(R.id.view_one).setVisibility(View.GONE);
            findView(R.id.view_two).setVisibility(View.VISIBLE);
            findView(R.id.view_thrr).setVisibility(View.GONE);
            findView(R.id.view_for).setVisibility(View.GONE);
            enterprise_supplier.setText("找供应商");
            ll_eitcent.setText("输入产品，业务，标签,关键词,即可找到供应商");
            // nametype, not the text in ll_eitcent, is the string sent with event 32 when the
            // search bar is tapped.
            nametype="输入产品,业务,标签,关键词,即可找到供应商";
            type = "3";
        });

        enterprise_chaqiye.setOnClickListener(view -> {
            enterprise_label.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_personner.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_supplier.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_chaqiye.setTextColor(ToolUtils.showColor(activity, R.color.textcolor));
            findView(R.id.view_one).setVisibility(View.GONE);
            findView(R.id.view_two).setVisibility(View.GONE);
            findView(R.id.view_thrr).setVisibility(View.VISIBLE);
            findView(R.id.view_for).setVisibility(View.GONE);

            enterprise_chaqiye.setText("查企业");
            ll_eitcent.setText("输入公司名称和关键词、查公司相关信息");

            nametype="输入公司名称和关键词、查公司相关信息";
            type = "1";
        });

        enterprise_personner.setOnClickListener(view -> {
            enterprise_chaqiye.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_label.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_supplier.setTextColor(ToolUtils.showColor(activity, R.color.white));
            enterprise_personner.setTextColor(ToolUtils.showColor(activity, R.color.textcolor));
            findView(R.id.view_one).setVisibility(View.GONE);
            findView(R.id.view_two).setVisibility(View.GONE);
            findView(R.id.view_thrr).setVisibility(View.GONE);
            findView(R.id.view_for).setVisibility(View.VISIBLE);
            enterprise_personner.setText("查人员");
            ll_eitcent.setText("查法人股东或高管");
            nametype="查法人股东或高管";
            type = "2";
        });

        // The pages are added in the order recommend, company news (TYPE 0), business, headline
        // (TYPE 1). HomePagerAdapter receives this list with the titles from getHomeTabList, so
        // the two lists must be in the same order.
        List<Fragment> fragments = new ArrayList<>();
        Bundle recommendBundle = new Bundle();
        // Kept in a field so that handleEvent can push a new location into this page and reload
        // it.
        recommendFragment = HomeRecommendlineFragment.newInstance(recommendBundle);

        Bundle homeBundle = new Bundle();
        homeBundle.putInt(ConantPalmer.TYPE, 1);
        HomeHeadlineFragment homeHeadlineFragment = HomeHeadlineFragment.newInstance(homeBundle);

        HomeBusinessFragment homeBusinessFragment = HomeBusinessFragment.newInstance(new Bundle());

        Bundle companyNewsBundle = new Bundle();
        companyNewsBundle.putInt(ConantPalmer.TYPE, 0);
        HomeHeadlineFragment companyNewsFragment = HomeHeadlineFragment.newInstance(companyNewsBundle);
        fragments.add(recommendFragment);
        fragments.add(companyNewsFragment);
        fragments.add(homeBusinessFragment);
        fragments.add(homeHeadlineFragment);
        List<CommonType> homeTabList = DataUtils.getHomeTabList();
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getChildFragmentManager(), homeTabList, fragments);
        viewPager.setAdapter(homePagerAdapter);
        // Using the tab count as the offscreen limit keeps every page alive. With four tabs, for
        // example, up to four pages on each side are retained, so switching tabs never destroys a
        // child fragment or its loaded data.
        viewPager.setOffscreenPageLimit(homeTabList.size());
        tabLayout.setViewPager(viewPager);
        findView(R.id.ll_search).setOnClickListener(this);
        findView(R.id.iv_scan).setOnClickListener(this);

        tv_login.setOnClickListener(this);

        // Sets the login label right away from the stored token; later changes arrive as events 1
        // and 2.
        myIsLogin();

        // Asks for page 0 with 10 hot-search entries; the answer arrives in hotSearchList.
        mPresenter.hotSearchList(0, 10);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", PAGE);
        map.put("page_size", 2);
        // Asks for trending news at page PAGE with two items per page; getHomepageTrendingList
        // fills the news marquee from the answer.
        mPresenter.getHomepageTrendingList(map);
    }

    /**
     * On API 21 and up, sets exactly the two layout flags, replacing any others, and the given
     * status bar color. Each write happens only when the current value differs, which avoids
     * needless window updates.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (option != decor.getSystemUiVisibility()) {
                decor.setSystemUiVisibility(option);
            }
            if (color != activity.getWindow().getStatusBarColor()) {
                activity.getWindow().setStatusBarColor(color);
            }
        }
    }

    /**
     * 设置状态栏字体及图标颜色（5.0以上版本）
     *
     * @param activity 需要设置的Activity
     * @param bDark    是否把状态栏字体及图标颜色设置为深色
     */


    public static void setAndroidNativeLightStatusBar(Activity activity, boolean bDark) {
        // Below API 21 the window is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        View decor = activity.getWindow().getDecorView();

        // Both branches replace all system UI flags instead of adding to them. LIGHT_STATUS_BAR
        // asks for dark icons and text, while the other branch goes back to light ones with a
        // stable layout.
        if (bDark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * 热搜
     *
     * @param body
     */
    @Override
    public void hotSearchList(BaseModel<BasePageModel<HotSearchBean>> body) {
        // The records are only logged; body.getData() must be non-null or this throws.
        List<HotSearchBean> records = body.getData().getRecords();
        Log.e(TAG, "shouyehotSearchList: "+records );
    }

    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        // A null list returns early, and the next check returns on an empty one, so get(0) below
        // always has an element.
        if (body.getResult().getDataList() == null) return;
        dataList = body.getResult().getDataList();
        if (!ToolUtils.isList(dataList)) return;

        // Only the first company's name is shown. Tapping this label opens the first trending
        // article from hotDataList, not this company.
        tv_hotSearch_left.setText(dataList.get(0).get_source().getCompany_name());
        int totalSize = dataList.size();
    }

    /**
     * 新闻数据
     *
     * @param body
     */
    private List<HomeNewsBean> hotDataList;

    @Override
    public void getHomepageTrendingList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        // On a null list the previous hotDataList stays in place, so earlier marquee clicks keep
        // working.
        if (body.getResult().getDataList() == null) return;
        // Stored in a field because the marquee click listener and the tv_hotSearch_left click
        // both look articles up in it by position.
        hotDataList = body.getResult().getDataList();
        List<CharSequence> list = new ArrayList<>();
        // Titles go in the same order as hotDataList, so a marquee position indexes the matching
        // article.
        for (HomeNewsBean homeNewsBean : hotDataList) {

            list.add(homeNewsBean.getTitle());
        }
        if (ToolUtils.isList(list)) {
            marqueeView.startWithList(list);
            marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // Articles opened from the news marquee always carry TYPE 2, the same as the
                    // tv_hotSearch_left click.
                    startActivity(new Intent(activity, ArticleDetailsActivity.class)
                            .putExtra(ConantPalmer.ID, hotDataList.get(position).getId()).putExtra(ConantPalmer.TYPE, 2));
                }
            });
        }
    }

    @Override
    protected void onViewClick(View v) {
        // The base class sees the click first; the switch below then handles the ids this fragment
        // registered.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_search:
                // Search opens only when isLogin() returns false. Before any tab is tapped, type
                // is "0" and nametype is null, so event 32 then carries null.
                if (!isLogin()) {
                    startActivity(new Intent(activity, SearchActivity.class)
                            .putExtra(ConantPalmer.TYPE, Constant.HOME_FRAGMENT)
                            .putExtra("typeonly", type));
                    Log.e(TAG, "haowx---onViewClick: " + nametype);
                    // The hint text of the chosen mode is posted as event code 32 just after
                    // SearchActivity is started.
                    EventBusUtils.sendEvent(new Event<>(32, nametype));

                } else {
                    ToastUtils.showToast("请登录后再使用");
                }

                break;
            case R.id.tv_hotSearch_left:
                // The trending answer may not have arrived yet or may be empty, so the click does
                // nothing in that case.
                if (hotDataList == null || hotDataList.isEmpty()) break;
                startActivity(new Intent(activity, ArticleDetailsActivity.class).putExtra(ConantPalmer.ID, hotDataList.get(0).getId()).putExtra(ConantPalmer.TYPE, 2));

                break;
            case R.id.iv_scan:

                // The integrator is built from the host activity, so the scan result comes back to
                // that activity's onActivityResult, not to this fragment.
                IntentIntegrator integrator = new IntentIntegrator(activity);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                // ScanActivity replaces the default capture screen; it scans only QR codes with
                // camera 0, beeps on success and saves the barcode image.
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                break;
            case R.id.tv_hotSearch_right: {
                CompanyDetailsActivity.startDetailsActivity(activity, 246010L);
                break;
            }
            case R.id.tv_login:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
    }

    /**
     * Starts as an empty bean; setLocationBean or a code-9 event replaces it.
     */
    private MapLocationBean locationBean = new MapLocationBean();
    private HomeRecommendlineFragment recommendFragment;

    public void setLocationBean(MapLocationBean locationBean) {
        this.locationBean = locationBean;
    }

    private List<AutomaticSearchBean> dataList;
    /**
     * type starts at "0", matching the find-customers tab, so a search before any tab tap uses
     * that mode.
     */
    private String type = "0", nametype;
    private String tiilelabel;

    private String distance = "0.5KM";

    /**
     * EventBus matches subscribers by the raw Event class, so both handlers receive every Event
     * posted, whatever its data type. The codes keep them apart: only code 9 is read as a location
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<MapLocationBean> event) {
        if (event.getCode() == 9) {
            MapLocationBean data = event.getData();
            Log.e(TAG, "handleEvent: " + data);
            // A null location is ignored, so the recommend page keeps its last location and is not
            // reloaded.
            if (data != null) {
                locationBean = data;
                recommendFragment.setLocationBean(locationBean);
                // The location is set before initData so that the reload uses the new one.
                recommendFragment.initData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Codes 1 and 2 both just refresh the login label; any other code is ignored.
        switch (event.getCode()) {
            case 1:
                myIsLogin();
                break;
            case 2:
                myIsLogin();
                break;
        }
    }

    private void myIsLogin() {
        String token = ConantPalmer.getToken();
        // TextUtils.isEmpty treats a null token the same as an empty one, so either case shows the
        // login label.
        if (TextUtils.isEmpty(token)) {
            tv_login.setVisibility(View.VISIBLE);
        } else {
            tv_login.setVisibility(View.GONE);
        }
    }
}
