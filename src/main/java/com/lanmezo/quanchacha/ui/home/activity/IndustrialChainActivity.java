/*
 * Shows an industry tree, read from a raw JSON resource, as three linked columns: top-level
 * industries on the left, their ListFirst entries in the centre and the centre entry's ListSecode
 * entries on the right. Item clicks move the centre and right columns down the tree, while the
 * chose callbacks flip a select flag that cascades to every descendant of the tapped node. On
 * confirm, getData walks the tree into a list of NewSearchAreaBean stored in filter, and save
 * sends searchModel to SearchResultActivity. The three adapters hold the same bean objects, so a
 * flag set through one column is what getData later reads.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.NewIndustryJsonBean;
import com.lanmezo.quanchacha.bean.search.NewSearchAreaBean;
import com.lanmezo.quanchacha.bean.search.SearchAreaBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.IndustrialchainContentAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.IndustrialchainleftAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.IndustrialchainrightAdapter;
import com.lanmezo.quanchacha.ui.search.SearchResultActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 产业链
 */
public class IndustrialChainActivity extends BaseMVPActivity {

    private IndustrialchainContentAdapter centreAdapter;
    private IndustrialchainleftAdapter leftAdapter;
    private IndustrialchainrightAdapter rightAdapter;

    /**
     * Parsed tree, loaded in initView; setData hands this same list to the left adapter.
     */
    private List<NewIndustryJsonBean> cityList;
    private List<SearchAreaBean> searchAreaBeans;

    /**
     * Its newprovince list is replaced by getData on every confirm, and it is put into searchModel
     * both there and in save.
     */
    private SearchFiltrateBean filter = new SearchFiltrateBean();
    /**
     * Sent as the search key without this class filling in any of its values.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();

    SearchModel searchModel = new SearchModel();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_chain;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("产业链");
        // Reads the tree from R.raw.newindustry unless cityList already holds a list that
        // ToolUtils.isList accepts.
        if (!ToolUtils.isList(cityList)) {
            cityList = JsonUtils.readNewJsonBean(activity, R.raw.newindustry);
        }
        Log.e(TAG, "tracer--产业链 ---initView: " + cityList);
        // Must run before the adapters are filled at the end of this method, because it points
        // leftData, cenList and rightList at the first branch of the tree and highlights the first
        // industry and its first centre entry.
        setData(cityList);
        RecyclerView recycle_left = findViewById(R.id.recycle_left);
        RecyclerView recycle_centre = findViewById(R.id.recycle_centre);
        RecyclerView recycle_right = findViewById(R.id.recycle_right);

        recycle_left.setLayoutManager(new LinearLayoutManager(activity));
        recycle_centre.setLayoutManager(new LinearLayoutManager(activity));
        recycle_right.setLayoutManager(new LinearLayoutManager(activity));

        leftAdapter = new IndustrialchainleftAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) { //选中的左边的item
                NewIndustryJsonBean choseData = leftAdapter.getChoseData(pos);
                choseData.getChildren();

                // Highlights the tapped industry's first centre entry and shows that entry's
                // children on the right; getList_first must be non-empty here, or get(0) throws.
                NewIndustryJsonBean.ListFirst listFirst = leftAdapter.getChoseData(pos).getList_first().get(0);
                listFirst.setItemSelect(true); // 点击选中的这个,具有高亮显示的效果

                List<NewIndustryJsonBean.ListFirst> list_first = leftAdapter.getChoseData(pos).getList_first();
                centreAdapter.setData(list_first);

                if (ToolUtils.isList(list_first.get(0).getList_secode())) {
                    rightAdapter.setData(list_first.get(0).getList_secode());
                } else {
                    // With no children the right column is cleared rather than keeping the
                    // previous industry's entries.
                    rightAdapter.setData(null);
                }
            }

            @Override
            public void onChoseListener(int pos) {  // 点击选中的时的时候
                NewIndustryJsonBean choseData = leftAdapter.getChoseData(pos);
                boolean isselect = choseData.isSelect();
                // The new state !isselect is written to every ListFirst and ListSecode below, so
                // selecting an industry selects its whole subtree and deselecting clears it;
                // centre entries with a null child list are skipped.
                choseData.setSelect(!isselect);

                List<NewIndustryJsonBean.ListFirst> list_first = choseData.getList_first();
                for (NewIndustryJsonBean.ListFirst listFirst : list_first) {
                    listFirst.setSelect(!isselect);
                    List<NewIndustryJsonBean.ListFirst.ListSecode> list_secode = listFirst.getList_secode();
                    if(list_secode == null){
                        continue;
                    }
                    for (NewIndustryJsonBean.ListFirst.ListSecode listSecode : list_secode) {
                        listSecode.setSelect(!isselect);
                    }
                }
                // Both columns are reset to this industry's first branch so the cascaded flags
                // become visible.
                centreAdapter.setData(list_first);

                if (ToolUtils.isList(list_first.get(0).getList_secode())) {
                    rightAdapter.setData(list_first.get(0).getList_secode());
                }else {
                    rightAdapter.setData(null);
                }
            }
        });

        centreAdapter = new IndustrialchainContentAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) { // 选择好的中间
                NewIndustryJsonBean.ListFirst choseData = centreAdapter.getChoseData(pos);
                List<NewIndustryJsonBean.ListFirst.ListSecode> list_secode = choseData.getList_secode();
                // Passes null to the right adapter when the centre entry has no children.
                rightAdapter.setData(list_secode);
            }

            @Override
            public void onChoseListener(int pos) { // 点击选中的时候
                NewIndustryJsonBean.ListFirst choseData = centreAdapter.getChoseData(pos);
                boolean isselect = choseData.isSelect();
                choseData.setSelect(!isselect); // 切换选中状态

                // Same cascade one level down: the right entries take the centre entry's new
                // state, while the parent industry's flag is left as it was.
                List<NewIndustryJsonBean.ListFirst.ListSecode> list_secode = choseData.getList_secode();
                if(list_secode != null) {
                    for (NewIndustryJsonBean.ListFirst.ListSecode listSecode : list_secode) {
                        listSecode.setSelect(!isselect);
                    }
                }
                rightAdapter.setData(list_secode);
                rightAdapter.setData(choseData.getList_secode());
            }
        });

        rightAdapter = new IndustrialchainrightAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                NewIndustryJsonBean.ListFirst.ListSecode choseData = rightAdapter.getChoseData(pos);
                boolean select = choseData.isSelect();
                choseData.setSelect(!select);
                // Only this right entry's flag changes; its parents keep their state.
                rightAdapter.notifyDataSetChanged();
            }
        });

        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);
        // These lists were prepared by setData above; rightList may be null when the first centre
        // entry has no children.
        leftAdapter.setData(leftData);
        centreAdapter.setData(cenList);
        rightAdapter.setData(rightList);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            finish();
        });

        // getData must run first because it is what fills filter before save sends searchModel.
        findViewById(R.id.tv_config).setOnClickListener(v -> {
            getData();
            save();
        });
    }

    private void config() {

    }

    private List<NewIndustryJsonBean> leftData = new ArrayList<>();
    private List<NewIndustryJsonBean.ListFirst> cenList = new ArrayList<>();
    private List<NewIndustryJsonBean.ListFirst.ListSecode> rightList = new ArrayList<>();

    /**
     * Precondition: data and its first entry's getList_first each hold at least one element,
     * otherwise get(0) throws. itemSelect is the highlight and is separate from the select flag
     * that getData reads.
     */
    public void setData(List<NewIndustryJsonBean> data) {
        leftData = data;
        data.get(0).setItemSelect(true);
        cenList = data.get(0).getList_first();
        cenList.get(0).setItemSelect(true);
        rightList = cenList.get(0).getList_secode();
    }

    @Override
    protected void getData() {
        StringBuilder stringBuilder = new StringBuilder();

        List<NewSearchAreaBean> addressList = new ArrayList<>();
        // Reads the adapter's current list, which holds the same beans the column callbacks
        // modified.
        List<NewIndustryJsonBean> leftData = leftAdapter.getData();
        for (NewIndustryJsonBean leftBean : leftData) {
            // A selected industry stands for its whole subtree, so only its name goes into pr and
            // no codes are listed.
            if (leftBean.isSelect()){
                NewSearchAreaBean searchAreaBean = new NewSearchAreaBean();
                searchAreaBean.setPr(leftBean.getName());
                addressList.add(searchAreaBean);
                stringBuilder.append(leftBean.getName()).append("/");
            } else {
                List<NewIndustryJsonBean.ListFirst> cenData = leftBean.getList_first();
                if (ToolUtils.isList(cenData)) {
                    List<String> cc = new ArrayList<>();
                    // For an unselected industry, a selected centre entry adds its own code and
                    // its children are not visited; otherwise each selected right entry adds its
                    // code. Example: centre b1 selected with code 101 and centre b2 unselected
                    // with right entry r1 selected with code 202 give pr = the industry name and
                    // cc = [101, 202].
                    for (NewIndustryJsonBean.ListFirst cenBean : cenData) {
                        if (cenBean.isSelect()) {
                            cc.add(cenBean.getCode());
                            stringBuilder.append(cenBean.getName()).append("/");
                        } else {
                            List<NewIndustryJsonBean.ListFirst.ListSecode> rightData = cenBean.getList_secode();
                            if (ToolUtils.isList(rightData)) {
                                for (NewIndustryJsonBean.ListFirst.ListSecode rightBean : rightData) {
                                    if (rightBean.isSelect()) {
                                        cc.add(rightBean.getCode());
                                        stringBuilder.append(rightBean.getName()).append("/");
                                    }
                                }
                            }
                        }
                    }
                    // An industry with nothing selected below it adds no entry.
                    if (ToolUtils.isList(cc)) {
                        NewSearchAreaBean searchAreaBean = new NewSearchAreaBean();
                        searchAreaBean.setPr(leftBean.getName());
                        searchAreaBean.setCc(cc);
                        addressList.add(searchAreaBean);
                        filter.setNewprovince(null);
                        filter.setNewprovince(addressList);
                        searchModel.setFilter(filter);
                        searchModel.setSearch_key(search_key);

                        Log.e(TAG, "tracer---config: " + filter);
                    }
                }
            }
        }
        // Whatever the loop set, filter ends up holding the complete addressList; with no
        // selection at all the list is empty.
        filter.setNewprovince(null);
        filter.setNewprovince(addressList);
        searchModel.setFilter(filter);
        searchModel.setSearch_key(search_key);
        Log.e(TAG, "tracer---config11: " + addressList);

    }

    private void save() {
        searchModel.setSearch_key(search_key);
        searchModel.setFilter(filter);
        Log.e(TAG, "tracer---save: " + searchModel);
        // searchModel travels as an Intent extra, so putExtra needs it to be Serializable or
        // Parcelable.
        startActivity(new Intent(activity, SearchResultActivity.class)
                .putExtra(ConantPalmer.DATA, searchModel));

    }

}
