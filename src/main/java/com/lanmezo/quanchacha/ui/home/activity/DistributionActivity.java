/*
 * Product distribution list with four filters: the search text, industry, area and a hits option
 * from a pop-up list. Changing any filter stores the value in a field and calls getList. getList
 * builds a new request map holding only the non-empty filters and passes it with PAGE and SIZE to
 * the presenter, and the reply is shown through showListDataMy. The industry list is read from a
 * bundled JSON resource on the first tap. The area list is fetched from the server on the first
 * tap and shown when commonArea receives it. List items open product details, and each item's call
 * action asks for phone permission and then dials.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.CrowdSourcedBean;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.DistributionAdapter;
import com.lanmezo.quanchacha.ui.pop.AListPopWindow;
import com.lanmezo.quanchacha.ui.pop.AddressPopWindow;
import com.lanmezo.quanchacha.ui.pop.IndustryPopClientWindow;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The right title button opens the user's own posts, and the tv_put button opens the publish
 * screen.
 */
public class DistributionActivity extends BaseSmartListActivity {

    private DistributionAdapter adapter;


    private LinearLayout ll_industry, ll_nationwide;
    private TextView tv_industry, tv_nationwide;
    private ImageView iv_industry;
    private IndustryPopClientWindow pop;
    /**
     * Stays null until the industry filter is first tapped; whether it holds data decides whether
     * the JSON resource is read again.
     */
    private List<IndustryJsonBean> jsonInfoList;
    private AddressPopWindow addressPopWindow;
    /**
     * Filled by commonArea; while empty, a tap on the area filter requests it instead of opening
     * the pop-up.
     */
    private List<AreList> areLists;
    /**
     * The three filter strings below, together with title, are left out of the request while null
     * or empty.
     */
    private String hits;
    private String industrys;
    private String areasId;
    private EditText ed_content;
    private String title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution;
    }

    @Override
    protected void initView() {
        findTopBar();
        findRefresh();

        setTopTitle("分销产品");
        setRightTitle("我的发布");

        ed_content = findViewById(R.id.ed_content);
        ImageView iv_empty = findViewById(R.id.iv_empty);

        ed_content.setOnEditorActionListener(new OnEditorActionListener(activity) {

            @Override
            public void onEditorActionListener(String content) {

            }

        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // Each edit stores the text and reloads with the current filters, so every
                // character typed sends a request.
                title = str.toString() + "";
                getList();
            }
        });
        EditTextUtil.setEditImage(ed_content, iv_empty);

        ll_industry = findViewById(R.id.ll_industry);
        tv_industry = findViewById(R.id.tv_industry);
        iv_industry = findViewById(R.id.iv_industry);

        ll_industry.setOnClickListener(this);
        pop = new IndustryPopClientWindow(activity, new OnSelectListenerImpl() {
            @Override
            public void onChoseData(String name, String code) {
                Log.e("=====", name + " - " + code);
                tv_industry.setText(MyTextUtils.getStartEnd(name));
                industrys = name;
                // "全部行业" clears the industry filter, and other names starting with "全部" drop those
                // two characters, for example "全部制造业" becomes "制造业"; all other names are sent as
                // picked.
                if (name.equals("全部行业")) {
                    industrys = "";
                } else if (name.startsWith("全部")) {
                    industrys = name.substring(2);
                }
                getList();

            }
        });

        ll_nationwide = findViewById(R.id.ll_nationwide);
        tv_nationwide = findViewById(R.id.tv_nationwide);
        ll_nationwide.setOnClickListener(this);

        addressPopWindow = new AddressPopWindow(activity, new OnSelectListenerImpl() {
            @Override
            public void onChoseData(String title, String id) {
                tv_nationwide.setText(title);
                areasId = id;
                getList();
            }
        });


        // Picking an entry in this list stores its id as the hits filter and reloads.
        AListPopWindow hitsPop = new AListPopWindow(activity, "distributionProducts", new OnSelectListenerImpl<CommonType>() {
            @Override
            public void onConfig(CommonType bean) {
                hits = bean.getId();
                getList();
            }
        });
        hitsPop.setView(inflate, 1);

        findViewById(R.id.tv_put).setOnClickListener(this);
    }

    @Override
    protected void clickRight() {
        startActivity(new Intent(activity, MyPublishActivity.class));
    }

    @Override
    protected void getList() {
        // A fresh map on each call means a filter that was cleared is not carried over from an
        // earlier request.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(areasId)) {
            map.put("areas", areasId);
        }
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(hits)) {
            map.put("hits", hits);
        }
        if (!TextUtils.isEmpty(industrys)) {
            map.put("industrys", industrys);
        }
        // Paging values go as separate arguments, not inside the filter map.
        mPresenter.dxbCrowdSourcedList(PAGE, SIZE, map);
    }

    @Override
    public void dxbCrowdSourcedList(BaseModel<BasePageModel<CrowdSourcedBean>> body) {
        showListDataMy(body);
    }


    @Override
    protected void getData() {
        // The first load runs with no filters set.
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_industry:
                // The keyboard is closed before each pop-up so it does not cover the choices.
                ToolUtils.closeSoft(activity);
                // First tap loads the industries and shows the pop-up; later taps reuse the loaded
                // list.
                if (!ToolUtils.isList(jsonInfoList)) {
                    getIndustryData();
                } else {
                    pop.showPop(ll_industry);
                }
                break;
            case R.id.ll_nationwide:
                ToolUtils.closeSoft(activity);
                if (ToolUtils.isList(areLists)) {
                    addressPopWindow.showPop(ll_nationwide);
                } else {
                    // The pop-up opens later, from commonArea, once the area list arrives.
                    mPresenter.commonArea("", true);
                }

                break;

            case R.id.tv_put:
                startActivity(new Intent(activity, PublishActivity.class));
                break;

        }
    }

    private void getIndustryData() {
        // Industries come from the app's raw industry JSON, not from the server.
        jsonInfoList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);

        pop.setData(jsonInfoList);
        pop.showPop(ll_industry);
    }

    @Override
    public void commonArea(BaseModel<List<AreList>> body) {
        // Kept so later taps open the pop-up without another request.
        areLists = body.getData();
        addressPopWindow.setData(areLists);
        addressPopWindow.showPop(ll_nationwide);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new DistributionAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {

                // TYPE 1 is sent with the product id to the details screen.
                startActivity(new Intent(activity, ProductDetailsActivity.class)
                        .putExtra(ConantPalmer.ID, adapter.getChoseData(position).getId())
                        .putExtra(ConantPalmer.TYPE, 1));
            }


            @Override
            public void onChoseListener(int position) {
                // The item is read before the permission request, and the callback then dials that
                // item's phone number.
                CrowdSourcedBean choseData = adapter.getChoseData(position);
                PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.CALL_PHONE, 1,
                        code -> ToolUtils.callPhone(activity, choseData.getPhone()));
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
