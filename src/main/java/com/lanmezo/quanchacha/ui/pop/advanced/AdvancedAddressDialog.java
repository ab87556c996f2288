/*
 * Bottom-anchored dialog for picking areas from a three-level province/city/district tree shown in
 * three linked RecyclerView columns. setData must run before the dialog is first shown, because
 * onCreate calls initView, which loads leftData, cenList and rightList into the adapters. Each
 * CityJsonBean carries two flags: itemSelect marks the focused row whose children fill the next
 * column, and select marks the ticked checkbox. Ticking cascades down the tree, while unticking
 * clears ancestors through untickParents. Confirm walks the tree in config and hands the listener
 * a SearchAreaBean list plus a "/"-joined label; cancel resets the initially shown lists and
 * closes.
 */
package com.lanmezo.quanchacha.ui.pop.advanced;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.search.SearchAreaBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedAddressDialog extends Dialog {

    /**
     * Context used for the screen-size math and for building the three adapters.
     */
    private final Context activity;
    private AdvancedAddressDialogAdapter leftAdapter;
    private AdvancedAddressDialogAdapter centreAdapter;
    private AdvancedAddressDialogAdapter rightAdapter;
    private OnSelectListener<List<SearchAreaBean>> clickListener;

    /**
     * These three lists hold the province list and the first province's cities and districts as
     * set by setData. initView loads them, and cancel resets exactly these lists.
     */
    private List<CityJsonBean> leftData;
    private List<CityJsonBean> cenList;
    private List<CityJsonBean> rightList;

    public AdvancedAddressDialog(Context context, OnSelectListener<List<SearchAreaBean>> listener) {
        super(context, R.style.addressDialog);
        this.activity = context;
        clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_thr_list);

        //设置dialog在底部
        Window window = getWindow();
        // Gravity, animation and full width are applied to the window before initView, so the
        // bottom sheet fills the screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        LinearLayout ll_pop_lay = findViewById(R.id.ll_pop_lay);
        ViewGroup.LayoutParams layoutParams = ll_pop_lay.getLayoutParams();
        // Example: on a 2000px-high screen where dip2px(activity, 60) yields 180, the list area is
        // 2000 / 2 - 180 = 820px high.
        layoutParams.height = ScreenUtil.getScreenHeight(activity) / 2 - ScreenUtil.dip2px(activity, 60.0F);
        ll_pop_lay.setLayoutParams(layoutParams);

        RecyclerView recycle_left = findViewById(R.id.recycle_left);
        RecyclerView recycle_centre = findViewById(R.id.recycle_centre);
        RecyclerView recycle_right = findViewById(R.id.recycle_right);
        recycle_left.setLayoutManager(new LinearLayoutManager(activity));
        recycle_centre.setLayoutManager(new LinearLayoutManager(activity));
        recycle_right.setLayoutManager(new LinearLayoutManager(activity));

        // Left column (type 1). The adapter has already moved the focus to the tapped province
        // before these callbacks run.
        leftAdapter = new AdvancedAddressDialogAdapter(activity, 1, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View view, int position) {
                // A row tap only opens the province: its cities fill the centre column, and the
                // first city's districts fill the right column.
                CityJsonBean data = leftAdapter.getChoseData(position);
                List<CityJsonBean> children = data.getChildren();
                if (ToolUtils.isList(children)) {
                    for (CityJsonBean child : children) {
                        child.setItemSelect(false);
                    }
                    // Every city's focus is cleared first, so reopening a province never leaves
                    // two cities highlighted.
                    children.get(0).setItemSelect(true);
                }
                //改变中间的数据
                centreAdapter.setData(children);
                if (ToolUtils.isList(children)) {
                    rightAdapter.setData(children.get(0).getChildren());
                } else {
                    // A province with no cities gives the right column null.
                    rightAdapter.setData(null);
                }
            }

            @Override
            public void onChoseListener(int position) {
                // A checkbox tap flips the province and copies the new state to each city and each
                // of their districts. Example: ticking an unticked province sets select=true on
                // it, on all its cities and on every district below them.
                CityJsonBean data = leftAdapter.getChoseData(position);
                boolean select = data.isSelect();
                data.setSelect(!select);
                List<CityJsonBean> children = data.getChildren();
                if (ToolUtils.isList(children)) {
                    for (CityJsonBean city : children) {
                        city.setSelect(!select);
                        List<CityJsonBean> districts = city.getChildren();
                        if (ToolUtils.isList(districts)) {
                            for (CityJsonBean child : districts) {
                                child.setSelect(!select);
                            }
                        }
                    }
                }
                // The columns are refreshed just as for a row tap, so the centre and right columns
                // show the ticks that were just cascaded.
                if (ToolUtils.isList(children)) {
                    for (CityJsonBean child : children) {
                        child.setItemSelect(false);
                    }
                    children.get(0).setItemSelect(true);
                }
                //改变中间的数据
                centreAdapter.setData(children);
                if (ToolUtils.isList(children)) {
                    rightAdapter.setData(children.get(0).getChildren());
                } else {
                    rightAdapter.setData(null);
                }
            }
        });
        // Centre column (type 2). A row tap only swaps the right column to the tapped city's
        // districts.
        centreAdapter = new AdvancedAddressDialogAdapter(activity, 2, new OnAdapterClickListenerImpl() {

            @Override
            public void onItemClickListener(View view, int position) {
                CityJsonBean data = centreAdapter.getChoseData(position);
                List<CityJsonBean> children = data.getChildren();
                rightAdapter.setData(children);
            }

            @Override
            public void onChoseListener(int position) {
                // Unticking a city also clears its province through untickParents, but ticking
                // never sets the province. The districts then take the city's new state.
                CityJsonBean data = centreAdapter.getChoseData(position);
                boolean select = data.isSelect();
                data.setSelect(!select);
                if (select) untickParents(data);
                List<CityJsonBean> districts = data.getChildren();
                if (ToolUtils.isList(districts)) {
                    for (CityJsonBean child : districts) {
                        child.setSelect(!select);
                    }
                }
                // The right column is reloaded so it shows this city's districts with their new
                // ticks, even if another city was shown before.
                rightAdapter.setData(districts);
            }
        });
        // Right column (type 3). Its adapter sends both row and checkbox taps here, so only
        // onChoseListener is needed.
        rightAdapter = new AdvancedAddressDialogAdapter(activity, 3, new OnAdapterClickListenerImpl() {

            @Override
            public void onChoseListener(int position) {
                CityJsonBean data = rightAdapter.getChoseData(position);
                data.setSelect(!data.isSelect());
                // Unticking a district clears its city and its province, so config no longer
                // reports them as wholly selected.
                if (!data.isSelect()) untickParents(data);
                rightAdapter.notifyDataSetChanged();
            }
        });

        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);

        // These fields are null unless setData was called before the dialog was first created.
        leftAdapter.setData(leftData);
        centreAdapter.setData(cenList);
        rightAdapter.setData(rightList);


        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            // Cancel clears both flags on the initially shown lists and focuses their first rows.
            // Beans under other provinces keep whatever ticks were made.
            leftAdapter.setNorData(leftData);
            centreAdapter.setNorData(cenList);
            rightAdapter.setNorData(rightList);
            this.dismiss();
        });

        findViewById(R.id.tv_config).setOnClickListener(view -> {
            //保存数据
            config();
            this.dismiss();
        });
    }

    /**
     * A ticked province yields one SearchAreaBean with only pr set and adds its name to the label.
     * Otherwise, each ticked city adds its code, and each unticked city adds the codes of its
     * ticked districts, all to the cc of one bean per province. Provinces with nothing ticked are
     * skipped. Example: province A unticked, city A1 ticked, city A2 unticked with district A2b
     * ticked gives pr=A's base, cc=[A1 code, A2b code] and the text "A1/A2b/" before removeEnd.
     */
    private void config() {
        StringBuilder stringBuilder = new StringBuilder();
        List<SearchAreaBean> addressList = new ArrayList<>();
        //所有的省市区数据
        List<CityJsonBean> leftData = leftAdapter.getData();

        for (CityJsonBean leftBean : leftData) {
            if (leftBean.isSelect()) {
                //直辖市数据或者全选
                SearchAreaBean searchAreaBean = new SearchAreaBean();
                searchAreaBean.setPr(leftBean.getBase());
                addressList.add(searchAreaBean);
                stringBuilder.append(leftBean.getName()).append("/");
            } else {
                //除了直辖市和全选不包含选中数据的选择数据
                List<CityJsonBean> cenData = leftBean.getChildren();
                if (ToolUtils.isList(cenData)) {
                    List<Integer> cc = new ArrayList<>();
                    for (CityJsonBean cenBean : cenData) {
                        if (cenBean.isSelect()) {
                            cc.add(Integer.valueOf(cenBean.getAreaCode()));
                            stringBuilder.append(cenBean.getName()).append("/");
                        } else {
                            List<CityJsonBean> rightData = cenBean.getChildren();
                            if (ToolUtils.isList(rightData)) {
                                for (CityJsonBean rightBean : rightData) {
                                    if (rightBean.isSelect()) {
                                        cc.add(Integer.valueOf(rightBean.getAreaCode()));
                                        stringBuilder.append(rightBean.getName()).append("/");
                                    }
                                }
                            }
                        }
                    }
                    // This bean is added only if at least one code was collected, so cc is never
                    // built empty.
                    if (ToolUtils.isList(cc)) {
                        SearchAreaBean searchAreaBean = new SearchAreaBean();
                        searchAreaBean.setPr(leftBean.getBase());
                        searchAreaBean.setCc(cc);
                        addressList.add(searchAreaBean);
                    }
                }
            }
        }

        // onConfig gets the area list before onContent gets the joined label text.
        clickListener.onConfig(addressList);

        clickListener.onContent(MyTextUtils.removeEnd(stringBuilder.toString()));
    }

    /**
     * Unticks the city and province that contain the given city or district.
     */
    private void untickParents(CityJsonBean bean) {
        for (CityJsonBean province : leftAdapter.getData()) {
            if (!ToolUtils.isList(province.getChildren())) continue;
            for (CityJsonBean city : province.getChildren()) {
                boolean parent = false;
                if (ToolUtils.isList(city.getChildren())) {
                    for (CityJsonBean district : city.getChildren()) {
                        parent |= district == bean;
                    }
                }
                if (parent) city.setSelect(false);
                if (parent || city == bean) province.setSelect(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        centreAdapter.notifyDataSetChanged();
    }

    public void setData(List<CityJsonBean> leftData) {
        this.leftData = leftData;
        // leftData and the first province's children must both be non-empty, or get(0) fails. The
        // dialog opens focused on the first province and its first city.
        leftData.get(0).setItemSelect(true);
        cenList = leftData.get(0).getChildren();
        cenList.get(0).setItemSelect(true);
        rightList = cenList.get(0).getChildren();
    }
}
