/*
 * Links three views of a long filter screen so that moving through one moves the others: a
 * NestedScrollView of sections, each headed by one of the tv_* TextViews, a RecyclerView tab list,
 * and an ExpandableListView of shortcuts. initView looks up every view and fills and expands the
 * expandable list. It also creates the BusinessTabAdapter and installs a scroll listener that
 * highlights the tab for the section at the current scroll offset. initData then hands the tab
 * adapter its 41 entries, so it must run after initView has created that adapter. Both click
 * handlers and the scroll listener share one numbering, 0 to 40, which names the same section
 * views in the same order.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.details.adapter.BusinessTabAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.CustomExpandableListAdapter;
import com.lanmezo.quanchacha.utils.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//搜索高级页面
public class SearchAdvancedScrollOnly {

    /**
     * Number of the section the scroll listener last matched, kept in step with
     * adapter.setSelected; starts at 0, which matches the first tab entry built in initData.
     */
    private int index = 0;
    /**
     * Created inside initView, not in the constructor, so it is null until initView runs; initData
     * and all three listeners dereference it.
     */
    private BusinessTabAdapter adapter;
    /**
     * The scrolling container whose offset is compared with and set from the section views' getTop
     * values.
     */
    private NestedScrollView scrollView;
    /**
     * Context for the adapters and the layout manager; held for the object's lifetime.
     */
    private Activity activity;

    /**
     * Section header views used only as scroll targets and scroll boundaries. Their order in the
     * switch statements and the scroll listener is the order sections must appear in the layout:
     * the boundary tests assume each getTop is larger than the one before it.
     */
    private TextView tv_guanjian;
    private TextView tv_hangye;
    private TextView tv_shengfen;
    private TextView tv_xinxing;
    private TextView tv_year;
    private TextView tv_fanwei;
    private TextView tv_dengji;
    private TextView tv_zhece;
    private TextView tv_ziben;
    private TextView tv_qiye;
    private TextView tv_zuzhi;
    private TextView tv_canbao;
    private TextView tv_jeji;//科技
    private TextView tv_rongzi;//融资
    private TextView tv_shagnshi;//上市信息
    private TextView tv_zhuanli;//专利类型
    private TextView tv_fenzi;//分支机构
    private TextView tv_phoneonly;//检测
    private TextView tv_telephone;//固定电话
    private TextView tv_youxiang;//邮箱
    private TextView tv_shijiao;
    private TextView tv_guanfang;//官网信息
    private TextView tv_web;//网址检测
    private TextView tv_nashui;//一般纳税人
    private TextView tv_shangbiao;
    private TextView tv_zhuanlixinxi;
    private TextView tv_zuopinruanzhu;
    private TextView tv_ruanjian;
    private TextView tv_gaoxin;
    private TextView tv_jinchu;
    private TextView tv_nashuiren;
    private TextView tv_yingyong;
    private TextView tv_xiaochengxu;
    private TextView tv_jianzhu;
    private TextView tv_biangeng;
    private TextView tv_jingying;
    private TextView tv_huanbao;
    private TextView tv_xingzheng;
    private TextView tv_dongchan;
    private TextView tv_shixin;
    private TextView tv_qingsuan;
    private RecyclerView recycle_tab;

    /**
     * Built in initView from expandableListTitle and expandableListDetail, the same two objects
     * the child click handler reads, so adapter rows and handler lookups refer to identical data.
     */
    CustomExpandableListAdapter expandableListAdapter;
    /**
     * Maps each group title to its child entries; each child's getId must parse as an integer from
     * 0 to 40 for a click on it to move the scroll.
     */
    HashMap<String, List<CommonType>> expandableListDetail;
    List<String> expandableListTitle;


    ExpandableListView expandableListView;

    /**
     * Only stores the activity; no view exists yet, so initView must be called before any other
     * method.
     */
    public SearchAdvancedScrollOnly(Activity activity) {
        this.activity = activity;
    }

    /**
     * Expects the inflated layout of this screen; any id missing from it makes findViewById return
     * null and the matching listener line throw later. Sets up the expandable list first, then the
     * tab list, then the scroll listener that drives the tab selection.
     */
    public   void initView(View inflate){

        // getTop is measured from each view's own parent, so these values match the scroll view's
        // scrollY only while the section TextViews sit directly inside the scroll view's single
        // child container.
        recycle_tab = inflate.findViewById(R.id.recycle_tab);
        scrollView = inflate.findViewById(R.id.scrollView);
        tv_year = inflate.findViewById(R.id.tv_year);
        tv_fanwei = inflate.findViewById(R.id.tv_fanwei);
        tv_dengji = inflate.findViewById(R.id.tv_dengji);
        tv_zhece = inflate.findViewById(R.id.tv_zhece);
        tv_ziben = inflate.findViewById(R.id.tv_ziben);
        tv_qiye = inflate.findViewById(R.id.tv_qiye);
        tv_zuzhi = inflate.findViewById(R.id.tv_zuzhi);
        tv_canbao = inflate.findViewById(R.id.tv_canbao);
        tv_xinxing = inflate.findViewById(R.id.tv_xinxing);
        tv_guanjian = inflate.findViewById(R.id.tv_guanjian);
        tv_hangye = inflate.findViewById(R.id.tv_hangye);
        tv_shengfen = inflate.findViewById(R.id.tv_shengfen);
        tv_jeji = inflate.findViewById(R.id.tv_jeji);//科技
        tv_rongzi = inflate.findViewById(R.id.tv_rongzi);//融资
        tv_shagnshi = inflate.findViewById(R.id.tv_shagnshi);//上市信息
        tv_zhuanli = inflate.findViewById(R.id.tv_zhuanli);//专利类型
        tv_zuopinruanzhu = inflate.findViewById(R.id.tv_zuopinruanzhu);//作品软著
        tv_ruanjian = inflate.findViewById(R.id.tv_ruanjian);//软件著作权
        tv_gaoxin = inflate.findViewById(R.id.tv_gaoxin);
        tv_jinchu = inflate.findViewById(R.id.tv_jinchu);//进出口信用
        tv_nashuiren = inflate.findViewById(R.id.tv_nashuiren);//一般纳税人
        tv_yingyong = inflate.findViewById(R.id.tv_yingyong);//app应用
        tv_jianzhu = inflate.findViewById(R.id.tv_jianzhu);//建筑资质
        tv_biangeng = inflate.findViewById(R.id.tv_biangeng);//变更信息
        tv_jingying = inflate.findViewById(R.id.tv_jingying);//经营异常
        tv_huanbao = inflate.findViewById(R.id.tv_huanbao);//环保处罚
        tv_xingzheng = inflate.findViewById(R.id.tv_xingzheng);//行政处罚
        tv_xiaochengxu = inflate.findViewById(R.id.tv_xiaochengxu);//小程序
        tv_dongchan = inflate.findViewById(R.id.tv_dongchan);//动产抵押
        tv_shixin = inflate.findViewById(R.id.tv_shixin);//失信信息
        tv_qingsuan = inflate.findViewById(R.id.tv_qingsuan);//清算信息
        tv_fenzi = inflate.findViewById(R.id.tv_fenzi);//分支信息
        tv_phoneonly = inflate.findViewById(R.id.tv_phoneonly);//手机号码检测
        tv_telephone = inflate.findViewById(R.id.tv_telephone);//固定电话检测
        tv_youxiang = inflate.findViewById(R.id.tv_youxiang);//邮箱检测
        tv_shijiao = inflate.findViewById(R.id.tv_shijiao);
        tv_guanfang = inflate.findViewById(R.id.tv_guanfang);//官方信息
        tv_web = inflate.findViewById(R.id.tv_web);//网址检测
        tv_nashui = inflate.findViewById(R.id.tv_nashui);//一般纳税人检测
        tv_shangbiao = inflate.findViewById(R.id.tv_shangbiao);//商标信息
        tv_zhuanlixinxi = inflate.findViewById(R.id.tv_zhuanlixinxi);//专利信息

        // Each expandable-list child maps, through its id, to one of the section views found
        // above.
        expandableListView = inflate.findViewById(R.id.expandableListView);

        // Supplies the group-to-children map; its key order decides group order below.
        expandableListDetail = ExpandableListDataPump.getData();
        // Group order is the map's keySet order, which is the order the keys were added, since
        // ExpandableListDataPump.getData builds a LinkedHashMap.
        // The child click handler indexes this same list by groupPosition, so the two stay in step
        // only while this list is built once from this map.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        // The adapter receives the list of titles and the map, so group positions it reports index
        // expandableListTitle.
        expandableListAdapter = new CustomExpandableListAdapter(activity, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);
        // Just after setAdapter every group is still collapsed, so getCount returns the number of
        // groups. The bound is taken once before the loop, so rows added by expanding groups do
        // not lengthen it; with 3 groups, positions 0, 1 and 2 get expanded.
        int size = expandableListView.getCount();
        for(int position =0;position<size;position++){
            expandableListView.expandGroup(position);
        }
        // Installs a listener with an empty body, so expanding a group triggers nothing beyond the
        // list's own behaviour.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        // Jumps the scroll view to the section named by the clicked child's id, using the same
        // id-to-view table as the tab click handler below.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // groupPosition indexes expandableListTitle, whose title is then the key into the
                // map, so group order and map keys must come from the same build in initView.
                CommonType model = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
                // Integer.parseInt throws NumberFormatException on a non-numeric id; any number
                // outside 0 to 40 falls through every case and the scroll stays where it is. For
                // example, a child with id "12" scrolls to tv_jeji's top.
                switch (Integer.parseInt(model.getId())){
                    case 0:
                        // scrollTo on NestedScrollView clamps the offset to the scrollable range,
                        // so a section near the end may land short of its top; the scroll listener
                        // then picks the tab from where the scroll actually stopped.
                        scrollView.scrollTo(0,tv_guanjian.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0,tv_hangye.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tv_shengfen.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tv_xinxing.getTop());
                        break;
                    case 4:
                        scrollView.scrollTo(0, tv_year.getTop());
                        break;
                    case 5:
                        scrollView.scrollTo(0, tv_fanwei.getTop());
                        break;
                    case 6:
                        scrollView.scrollTo(0, tv_dengji.getTop());
                        break;
                    case 7:
                        scrollView.scrollTo(0, tv_zhece.getTop());
                        break;
                    case 8:
                        scrollView.scrollTo(0, tv_ziben.getTop());
                        break;
                    case 9:
                        scrollView.scrollTo(0, tv_qiye.getTop());
                        break;
                    case 10:
                        scrollView.scrollTo(0, tv_zuzhi.getTop());
                        break;
                    case 11:
                        scrollView.scrollTo(0, tv_canbao.getTop());
                        break;
                    case 12:
                        scrollView.scrollTo(0, tv_jeji.getTop());
                        break;
                    case 13:
                        scrollView.scrollTo(0, tv_rongzi.getTop());
                        break;
                    case 14:
                        scrollView.scrollTo(0, tv_shagnshi.getTop());
                        break;
                    case 15:
                        scrollView.scrollTo(0, tv_zhuanli.getTop());
                        break;
                    case 16:
                        scrollView.scrollTo(0, tv_fenzi.getTop());
                        break;
                    case 17:
                        scrollView.scrollTo(0, tv_phoneonly.getTop());
                        break;
                    case 18:
                        scrollView.scrollTo(0, tv_telephone.getTop());
                        break;
                    case 19:
                        scrollView.scrollTo(0, tv_youxiang.getTop());
                        break;
                    case 20:
                        scrollView.scrollTo(0, tv_shijiao.getTop());
                        break;
                    case 21:
                        scrollView.scrollTo(0, tv_guanfang.getTop());
                        break;
                    case 22:
                        scrollView.scrollTo(0, tv_web.getTop());
                        break;
                    case 23:
                        scrollView.scrollTo(0, tv_nashui.getTop());
                        break;
                    case 24:
                        scrollView.scrollTo(0, tv_shangbiao.getTop());
                        break;
                    case 25:
                        scrollView.scrollTo(0, tv_zhuanlixinxi.getTop());
                        break;
                    case 26:
                        scrollView.scrollTo(0, tv_zuopinruanzhu.getTop());
                        break;
                    case 27:
                        scrollView.scrollTo(0, tv_ruanjian.getTop());
                        break;
                    case 28:
                        scrollView.scrollTo(0, tv_gaoxin.getTop());
                        break;
                    case 29:
                        scrollView.scrollTo(0, tv_jinchu.getTop());
                        break;
                    case 30:
                        scrollView.scrollTo(0, tv_nashuiren.getTop());
                        break;
                    case 31:
                        scrollView.scrollTo(0, tv_yingyong.getTop());
                        break;
                    case 32:
                        scrollView.scrollTo(0, tv_xiaochengxu.getTop());
                        break;
                    case 33:
                        scrollView.scrollTo(0, tv_jianzhu.getTop());
                        break;
                    case 34:
                        scrollView.scrollTo(0, tv_biangeng.getTop());
                        break;
                    case 35:
                        scrollView.scrollTo(0, tv_jingying.getTop());
                        break;
                    case 36:
                        scrollView.scrollTo(0, tv_huanbao.getTop());
                        break;
                    case 37:
                        scrollView.scrollTo(0, tv_xingzheng.getTop());
                        break;
                    case 38:
                        scrollView.scrollTo(0, tv_dongchan.getTop());
                        break;
                    case 39:
                        scrollView.scrollTo(0, tv_shixin.getTop());
                        break;
                    case 40:
                        scrollView.scrollTo(0, tv_qingsuan.getTop());
                        break;
                }
                // Returning false reports the click as not handled to the ExpandableListView; the
                // scroll has already been applied either way.
                return false;
            }
        });


        // A default LinearLayoutManager lays the tabs out vertically, one entry per row.
        recycle_tab.setLayoutManager(new LinearLayoutManager(activity));
        // The listener refers to the adapter field, which is assigned by this same statement
        // before any click can be delivered.
        adapter = new BusinessTabAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The tapped tab is highlighted before scrolling; the scroll then fires
                // onScrollChange, which may reselect by offset. If clamping stops the scroll
                // inside an earlier section, that section's tab replaces the one tapped.
                adapter.setSelected(position);
                Log.e("TAG", "onItemClickListener: "+position );
                // Tab position n scrolls to the same view as expandable-list id n, so the tab list
                // built in initData must keep position equal to its id. Tapping position 5, for
                // instance, scrolls to tv_fanwei's top.
                switch (position){
                    case 0:
                        scrollView.scrollTo(0,tv_guanjian.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0,tv_hangye.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, tv_shengfen.getTop());
                        break;
                    case 3:
                        scrollView.scrollTo(0, tv_xinxing.getTop());
                        break;
                    case 4:
                        scrollView.scrollTo(0, tv_year.getTop());
                        break;
                    case 5:
                        scrollView.scrollTo(0, tv_fanwei.getTop());
                        break;
                    case 6:
                        scrollView.scrollTo(0, tv_dengji.getTop());
                        break;
                    case 7:
                        scrollView.scrollTo(0, tv_zhece.getTop());
                        break;
                    case 8:
                        scrollView.scrollTo(0, tv_ziben.getTop());
                        break;
                    case 9:
                        scrollView.scrollTo(0, tv_qiye.getTop());
                        break;
                    case 10:
                        scrollView.scrollTo(0, tv_zuzhi.getTop());
                        break;
                    case 11:
                        scrollView.scrollTo(0, tv_canbao.getTop());
                        break;
                    case 12:
                        scrollView.scrollTo(0, tv_jeji.getTop());
                        break;
                    case 13:
                        scrollView.scrollTo(0, tv_rongzi.getTop());
                        break;
                    case 14:
                        scrollView.scrollTo(0, tv_shagnshi.getTop());
                        break;
                    case 15:
                        scrollView.scrollTo(0, tv_zhuanli.getTop());
                        break;
                    case 16:
                        scrollView.scrollTo(0, tv_fenzi.getTop());
                        break;
                    case 17:
                        scrollView.scrollTo(0, tv_phoneonly.getTop());
                        break;
                    case 18:
                        scrollView.scrollTo(0, tv_telephone.getTop());
                        break;
                    case 19:
                        scrollView.scrollTo(0, tv_youxiang.getTop());
                        break;
                    case 20:
                        scrollView.scrollTo(0, tv_shijiao.getTop());
                        break;
                    case 21:
                        scrollView.scrollTo(0, tv_guanfang.getTop());
                        break;
                    case 22:
                        scrollView.scrollTo(0, tv_web.getTop());
                        break;
                    case 23:
                        scrollView.scrollTo(0, tv_nashui.getTop());
                        break;
                    case 24:
                        scrollView.scrollTo(0, tv_shangbiao.getTop());
                        break;
                    case 25:
                        scrollView.scrollTo(0, tv_zhuanlixinxi.getTop());
                        break;
                    case 26:
                        scrollView.scrollTo(0, tv_zuopinruanzhu.getTop());
                        break;
                    case 27:
                        scrollView.scrollTo(0, tv_ruanjian.getTop());
                        break;
                    case 28:
                        scrollView.scrollTo(0, tv_gaoxin.getTop());
                        break;
                    case 29:
                        scrollView.scrollTo(0, tv_jinchu.getTop());
                        break;
                    case 30:
                        scrollView.scrollTo(0, tv_nashuiren.getTop());
                        break;
                    case 31:
                        scrollView.scrollTo(0, tv_yingyong.getTop());
                        break;
                    case 32:
                        scrollView.scrollTo(0, tv_xiaochengxu.getTop());
                        break;
                    case 33:
                        scrollView.scrollTo(0, tv_jianzhu.getTop());
                        break;
                    case 34:
                        scrollView.scrollTo(0, tv_biangeng.getTop());
                        break;
                    case 35:
                        scrollView.scrollTo(0, tv_jingying.getTop());
                        break;
                    case 36:
                        scrollView.scrollTo(0, tv_huanbao.getTop());
                        break;
                    case 37:
                        scrollView.scrollTo(0, tv_xingzheng.getTop());
                        break;
                    case 38:
                        scrollView.scrollTo(0, tv_dongchan.getTop());
                        break;
                    case 39:
                        scrollView.scrollTo(0, tv_shixin.getTop());
                        break;
                    case 40:
                        // Position 40, the last entry, targets tv_qingsuan; positions past 40
                        // change only the highlight.
                        scrollView.scrollTo(0, tv_qingsuan.getTop());
                        break;
                }

            }
        });
        // Attached after the click listener is built; entries appear only once initData supplies
        // the list.
        recycle_tab.setAdapter(adapter);
        // Runs on every scroll change, whether from the user or from the scrollTo calls above, and
        // maps scrollY onto a section number.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Logs the index from the previous call, before this call updates it.
                Log.e("TAG", "initView: "+index );
                // Each test covers a half-open band from one section's top up to, but not
                // including, the next section's top. With increasing tops at most one band
                // matches; above the first section's top none does, and the previous selection
                // stays.
                if (scrollY >= tv_guanjian.getTop() && scrollY < tv_hangye.getTop()) {
                    index = 0;
                    adapter.setSelected(0);
                }
                // Example: with tops 0, 300 and 620 for the first three sections, scrollY 450
                // falls in this band, so index becomes 1, tab 1 is highlighted and the tab list is
                // scrolled to position 0.
                if (scrollY >= tv_hangye.getTop() && scrollY < tv_shengfen.getTop()) {
                    index = 1;
                    adapter.setSelected(1);
                    recycle_tab.scrollToPosition(0);
                }
                // This band and those for 4 and 6 update the highlight without calling
                // scrollToPosition, so the tab list is not moved for these sections.
                if (scrollY >= tv_shengfen.getTop() && scrollY < tv_xinxing.getTop()) {
                    index = 2;
                    adapter.setSelected(2);
                }
                if (scrollY >= tv_xinxing.getTop() && scrollY < tv_year.getTop()) {
                    index = 3;
                    adapter.setSelected(3);
                    recycle_tab.scrollToPosition(3);
                }
                if (scrollY >= tv_year.getTop() && scrollY < tv_fanwei.getTop()) {
                    index = 4;
                    adapter.setSelected(4);
                }
                if (scrollY >= tv_fanwei.getTop() && scrollY < tv_dengji.getTop()) {
                    index = 5;
                    adapter.setSelected(5);
                    recycle_tab.scrollToPosition(5);
                }
                if (scrollY >= tv_dengji.getTop() && scrollY < tv_zhece.getTop()) {
                    index = 6;
                    adapter.setSelected(6);
                }
                if (scrollY >= tv_zhece.getTop() && scrollY < tv_ziben.getTop()) {
                    index = 7;
                    adapter.setSelected(7);
                    recycle_tab.scrollToPosition(7);
                }

                // From here on every band also calls scrollToPosition with its own number, which
                // only brings that tab row into view if it is off-screen.
                if (scrollY >= tv_ziben.getTop() && scrollY < tv_qiye.getTop()) {
                    index = 8;
                    adapter.setSelected(8);
                    recycle_tab.scrollToPosition(8);
                }

                if (scrollY >= tv_qiye.getTop() && scrollY < tv_zuzhi.getTop()) {
                    index = 9;
                    adapter.setSelected(9);
                    recycle_tab.scrollToPosition(9);
                }

                if (scrollY >= tv_zuzhi.getTop() && scrollY < tv_canbao.getTop()) {
                    index = 10;
                    adapter.setSelected(10);
                    recycle_tab.scrollToPosition(10);
                }
                if (scrollY >= tv_canbao.getTop() && scrollY < tv_jeji.getTop()) {
                    index = 11;
                    adapter.setSelected(11);
                    recycle_tab.scrollToPosition(11);
                }

                if (scrollY >= tv_jeji.getTop() && scrollY < tv_rongzi.getTop()) {
                    index = 12;
                    adapter.setSelected(12);
                    recycle_tab.scrollToPosition(12);
                }
                if (scrollY >= tv_rongzi.getTop() && scrollY < tv_shagnshi.getTop()) {
                    index = 13;
                    adapter.setSelected(13);
                    recycle_tab.scrollToPosition(13);
                }
                if (scrollY >= tv_shagnshi.getTop() && scrollY < tv_zhuanli.getTop()) {
                    index = 14;
                    adapter.setSelected(14);
                    recycle_tab.scrollToPosition(14);
                }
                if (scrollY >= tv_zhuanli.getTop() && scrollY < tv_fenzi.getTop()) {
                    index = 15;
                    adapter.setSelected(15);
                    recycle_tab.scrollToPosition(15);
                }
                if (scrollY >= tv_fenzi.getTop() && scrollY < tv_phoneonly.getTop()) {
                    index = 16;
                    adapter.setSelected(16);
                    recycle_tab.scrollToPosition(16);
                }
                if (scrollY >= tv_phoneonly.getTop() && scrollY < tv_telephone.getTop()) {
                    index = 17;
                    adapter.setSelected(17);
                    recycle_tab.scrollToPosition(17);
                }
                if (scrollY >= tv_telephone.getTop() && scrollY < tv_youxiang.getTop()) {
                    index = 18;
                    adapter.setSelected(18);
                    recycle_tab.scrollToPosition(18);
                }
                if (scrollY >= tv_youxiang.getTop() && scrollY < tv_shijiao.getTop()) {
                    index = 19;
                    adapter.setSelected(19);
                    recycle_tab.scrollToPosition(19);
                }
                // The two log lines print the index left by the previous match, before it is set
                // to 20.
                if (scrollY >= tv_shijiao.getTop() && scrollY < tv_guanfang.getTop()) {
                    Log.e("TAG", "initView: "+ index );
                    Log.e("TAG", "initView: "+ index );
                    index = 20;
                    adapter.setSelected(20);
                    recycle_tab.scrollToPosition(20);
                }
                if (scrollY >= tv_guanfang.getTop() && scrollY < tv_web.getTop()) {
                    index = 21;
                    adapter.setSelected(21);
                    recycle_tab.scrollToPosition(21);
                }
                if (scrollY >= tv_web.getTop() && scrollY < tv_nashui.getTop()) {
                    index = 22;
                    adapter.setSelected(22);
                    recycle_tab.scrollToPosition(22);
                }
                if (scrollY >= tv_nashui.getTop() && scrollY < tv_shangbiao.getTop()) {
                    index = 23;
                    adapter.setSelected(23);
                    recycle_tab.scrollToPosition(23);
                }
                if (scrollY >= tv_shangbiao.getTop() && scrollY < tv_zhuanlixinxi.getTop()) {
                    index = 24;
                    adapter.setSelected(24);
                    recycle_tab.scrollToPosition(24);
                }
                if (scrollY >= tv_zhuanlixinxi.getTop() && scrollY < tv_zuopinruanzhu.getTop()) {
                    index = 25;
                    adapter.setSelected(25);
                    recycle_tab.scrollToPosition(25);
                }
                if (scrollY >= tv_zuopinruanzhu.getTop() && scrollY < tv_ruanjian.getTop()) {
                    index = 26;
                    adapter.setSelected(26);
                    recycle_tab.scrollToPosition(26);
                }
                if (scrollY >= tv_ruanjian.getTop() && scrollY < tv_gaoxin.getTop()) {
                    index = 27;
                    adapter.setSelected(27);
                    recycle_tab.scrollToPosition(27);
                }
                if (scrollY >= tv_gaoxin.getTop() && scrollY < tv_jinchu.getTop()) {
                    index = 28;
                    adapter.setSelected(28);
                    recycle_tab.scrollToPosition(28);
                }
                if (scrollY >= tv_jinchu.getTop() && scrollY < tv_nashuiren.getTop()) {
                    index = 29;
                    adapter.setSelected(29);
                    recycle_tab.scrollToPosition(29);
                }
                if (scrollY >= tv_nashuiren.getTop() && scrollY < tv_yingyong.getTop()) {
                    index = 30;
                    adapter.setSelected(30);
                    recycle_tab.scrollToPosition(30);
                }
                if (scrollY >= tv_yingyong.getTop() && scrollY < tv_xiaochengxu.getTop()) {
                    index = 31;
                    adapter.setSelected(31);
                    recycle_tab.scrollToPosition(31);
                }
                if (scrollY >= tv_xiaochengxu.getTop() && scrollY < tv_jianzhu.getTop()) {
                    index = 32;
                    adapter.setSelected(32);
                    recycle_tab.scrollToPosition(32);
                }
                if (scrollY >= tv_jianzhu.getTop() && scrollY < tv_biangeng.getTop()) {
                    index = 33;
                    adapter.setSelected(33);
                    recycle_tab.scrollToPosition(33);
                }
                if (scrollY >= tv_biangeng.getTop() && scrollY < tv_jingying.getTop()) {
                    index = 34;
                    adapter.setSelected(34);
                    recycle_tab.scrollToPosition(34);
                }
                if (scrollY >= tv_jingying.getTop() && scrollY < tv_huanbao.getTop()) {
                    index = 35;
                    adapter.setSelected(35);
                    recycle_tab.scrollToPosition(35);
                }
                if (scrollY >= tv_huanbao.getTop() && scrollY < tv_xingzheng.getTop()) {
                    index = 36;
                    adapter.setSelected(36);
                    recycle_tab.scrollToPosition(36);
                }

                if (scrollY >= tv_xingzheng.getTop() && scrollY < tv_dongchan.getTop()) {
                    index = 37;
                    adapter.setSelected(37);
                    recycle_tab.scrollToPosition(37);
                }
                if (scrollY >= tv_dongchan.getTop() && scrollY < tv_shixin.getTop()) {
                    index = 38;
                    adapter.setSelected(38);
                    recycle_tab.scrollToPosition(38);
                }
                if (scrollY >= tv_shixin.getTop() && scrollY < tv_qingsuan.getTop()) {
                    index = 39;
                    adapter.setSelected(39);
                    recycle_tab.scrollToPosition(39);
                }
                // The last band has no upper bound, so any offset at or past tv_qingsuan's top
                // selects 40, including the clamped maximum scroll.
                if (scrollY >= tv_qingsuan.getTop()) {
                    index = 40;
                    adapter.setSelected(40);
                    recycle_tab.scrollToPosition(40);
                }
            }
        });
    }
    /**
     * Must follow initView, since it calls setData on the adapter created there; calling it first
     * throws NullPointerException.
     */
    public   void initData(DataUtils result){
        // Builds the 41 tab entries; each id string equals the entry's list position, from "0" to
        // "40", the number the tab click and scroll handlers pass to setSelected.
        List<CommonType> list = new ArrayList<>() ;
        // Only this first entry is built with the extra true argument, matching index's starting
        // value of 0.
        list.add( new CommonType("关键词","0", true));
        list.add( new CommonType("行业分类","1"));
        list.add( new CommonType("省份地区 ","2"));
        list.add( new CommonType("新兴行业 ","3"));
        list.add( new CommonType("成立年限","4"));
        list.add( new CommonType("查找范围","5"));
        list.add( new CommonType("登记状态 ","6"));
        list.add( new CommonType("注册资本 ","7"));
        list.add( new CommonType("资本类型 ","8"));
        list.add( new CommonType("企业类型 ","9"));
        list.add( new CommonType("组织机构 ","10"));
        list.add( new CommonType("参保人数 ","11"));
        list.add( new CommonType("科技型企业 ","12"));
        list.add( new CommonType("融资信息","13"));
        list.add( new CommonType("上市状态 ","14"));
        list.add( new CommonType("专利类型 ","15"));
        list.add( new CommonType("分支机构 ","16"));
        list.add( new CommonType("网址检测 ","17"));
        list.add( new CommonType("纳税信用 ","18"));
        list.add( new CommonType("一般纳税人 ","19"));
        list.add( new CommonType("APP应用 ","20"));
        list.add( new CommonType("小程序 ","21"));
        list.add( new CommonType("建筑资质 ","22"));
        list.add( new CommonType("变更信息 ","23"));
        list.add( new CommonType("经营异常 ","24"));
        list.add( new CommonType("环保处罚 ","25"));
        list.add( new CommonType("行政处罚 ","26"));
        list.add( new CommonType("联系电话 ","27"));
        list.add( new CommonType("手机号码 ","28"));
        list.add( new CommonType("联系邮箱 ","29"));
        list.add( new CommonType("实缴资本 ","30"));
        list.add( new CommonType("官网信息 ","31"));
        list.add( new CommonType("商标信息 ","32"));
        list.add( new CommonType("专利信息 ","33"));
        list.add( new CommonType("作品著作权 ","34"));
        list.add( new CommonType("软件著作权 ","35"));
        list.add( new CommonType("高新技术企业 ","36"));
        list.add( new CommonType("进出口信用 ","37"));
        list.add( new CommonType("动产抵押 ","38"));
        list.add( new CommonType("失信信息 ","39"));
        list.add( new CommonType("清算信息 ","40"));
        // Replaces whatever the adapter held, so calling initData again resets the tab list to
        // these 41 entries.
        adapter.setData(list);
    }





}
