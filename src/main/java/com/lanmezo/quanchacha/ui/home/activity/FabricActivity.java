/*
 * Lists industrial-chain entries that match a typed keyword and an optional category, and lets the
 * user narrow the category from a popup or from a top list. Typing updates keyword and calls
 * onrefresh. getData and getList both put keyword and case_5 into the shared map and call the
 * presenter. The getFabric callback fills the main list and, when aggregations come back, rebuilds
 * the category list from them. Tapping an entry opens FabricDeliActivity with that entry's key
 * under "case2".
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.search.FabricBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.FabricAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.FabricTopAdapter;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FabricActivity extends BaseSmartListActivity {

    private String keyword;
    private EditText ed_keyword;
    /**
     * The map lives as long as the activity, so each request overwrites the same keys. A null
     * keyword or case_5 is stored as null.
     */
    private Map<String, Object> map = new HashMap<>();
    private FabricAdapter fabricAdapter;
    /**
     * case_5 holds the category that is sent as cate_2. It stays null until the popup or the top
     * list sets it.
     */
    private String case_5;
    private LinearLayout ll_tv_map;
    private TextView tv_map;
    /**
     * Only getFabric fills listAggs, so a popup opened before the first response receives null.
     */
    private List<FabricBean.Aggs> listAggs;
    private TextView tv_map1;
    private RecyclerView recyclerView;
    private FabricTopAdapter fabricTopAdapter;
    private String cate_2;
    private ImageView iv_image;
    private ImageView iv_image1;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabric;
    }

    @Override
    protected void initView() {
        findTopBar();
        findRefresh();
        setTopTitle("产业链");
         tv_map = findViewById(R.id.tv_map);
         ll_tv_map = findViewById(R.id.ll_tv_map);
         iv_image = findViewById(R.id.iv_image);
        initListener();
        // A new popup is built with the current listAggs on each tap, so it shows the categories
        // from the last response.
        ll_tv_map.setOnClickListener(v -> {
            FullVideoPopupWindow fullVideoPopupWindow = new FullVideoPopupWindow(activity,listAggs,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            fullVideoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            fullVideoPopupWindow.setOutsideTouchable(true);
            fullVideoPopupWindow.setFocusable(true);
            fullVideoPopupWindow.setTouchable(true);
            // The popup drops down below tv_map, offset by 80 horizontally and 40 vertically, with
            // gravity 0.
            fullVideoPopupWindow.showAsDropDown(tv_map,80,40,0);
            fullVideoPopupWindow.update();

            //设置全屏或半透明阴影
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            activity.getWindow().setAttributes(lp);

            // Restoring alpha to 1 here undoes the 0.7 dim whichever way the popup closes,
            // including a touch outside it.
            fullVideoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                    fullVideoPopupWindow.dismiss();
                }
            });
            // Picking an item shows its text in tv_map, stores it as case_5 and reloads through
            // getData before the popup closes.
            fullVideoPopupWindow.setOnclickItem(vis -> {
                case_5 = vis;
                tv_map.setText(vis);
                getData();
                WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp1);
                fullVideoPopupWindow.dismiss();
            });
        });
    }

    private void initListener() {
        findViewById(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findViewById(R.id.ed_keyword);
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String content) {
            }
        });

        ed_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString().trim();
                onrefresh();
                Log.e(TAG, "devuser-----输入内容: " + keyword);
                }
        });
        ImageView iv_empty = findViewById(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void getData() {
        // getData and getList build identical requests, and neither adds page values to the map.
        map.put("search_key",keyword);
        map.put("cate_2",case_5);
        mPresenter.getFabriv(map);
    }

    @Override
    protected void getList() {
        map.put("search_key",keyword);
        map.put("cate_2",case_5);
        mPresenter.getFabriv(map);
    }

    @Override
    public void getFabric(BaseModel<FabricBean> body) {
        // A response without a result returns early and leaves both lists as they were.
        if (body.getResult() == null){
            return;
        }
        FabricBean fabricBean = body.getResult();
        Log.e(TAG, "getFabric: "+fabricBean );
        fabricAdapter.setData(fabricBean.getIndustrial_chain());

        // When aggregations are present, the top list's layout manager and adapter are created
        // anew on every response. The click listener reads from that new adapter.
        if (fabricBean.getAggs()!=null){
            listAggs = fabricBean.getAggs();
            recyclerView = findViewById(R.id.recycler_map);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            fabricTopAdapter = new FabricTopAdapter(activity, new OnAdapterClickListenerImpl(){
                @Override
                public void onItemClickListener(View v, int pos) {
                    // The tapped aggregation's key is stored in both cate_2 and case_5, but only
                    // case_5 goes into the request.
                    FabricBean.Aggs aggs = fabricTopAdapter.getChoseData(pos);
                    cate_2 = aggs.getKey();
                    case_5 = cate_2;
                    getData();
                }
            });
            recyclerView.setAdapter(fabricTopAdapter);
            fabricTopAdapter.setData(listAggs);
        }

     }

    /**
     * getFabric writes into fabricAdapter, so this method must have run before the first response
     * arrives.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        fabricAdapter = new FabricAdapter(activity, new OnAdapterClickListenerImpl(){
            @Override
            public void onItemClickListener(View v, int pos) {
                FabricBean.IndustrialChain industrialChain = fabricAdapter.getChoseData(pos);
                startActivity(new Intent(activity, FabricDeliActivity.class)
                        .putExtra("case2",industrialChain.getKey()));
            }
        });
        return fabricAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }


}
