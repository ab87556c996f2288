/*
 * Shows the links of one chain, named by the "case2" extra, filtered by a stage held in count.
 * initView reads the name, uses it as the title and binds the filter row to PopU. PopU shows a
 * popup over a dimmed window, and its four options set count to "4", "1", "2" or "3" and reload.
 * getData and getList both send case2 as cate_3 and count as category, and getFabrivDeil puts the
 * returned Itype1 list into the adapter. Tapping an item opens FabricDeilListActivity with its
 * name, or shows a toast when its doc count is zero.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.search.FabricDeilBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.FabricDeilAdapter;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FabricDeliActivity extends BaseSmartListActivity {

    private FabricDeilAdapter fabricDeilAdapter;
    private Map<String, Object> map = new HashMap<>();
    private String case2;
    private List<FabricDeilBean.Itype1> itype1;
    private TextView text_top;
    private LinearLayout ll_tv_map;
    /**
     * count starts as "4", the value the first popup option restores, so the first load and that
     * option ask for the same category.
     */
    private String count = "4";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabric_deli;
    }

    @Override
    protected void initView() {
        findTopBar();
        findRefresh();
         text_top = findViewById(R.id.text_top);
         ll_tv_map = findViewById(R.id.ll_tv_map);
        // getData sends case2 as cate_3, so a request made before this line runs would carry null.
        case2 = getIntent().getStringExtra("case2");
        setTopTitle(case2);

        ll_tv_map.setOnClickListener(v -> {
            PopU(v);
        });
    }

    /**
     * The popup is inflated anew from layout_popuonly on each tap. It is created focusable, so it
     * takes input while it is shown.
     */
    public void PopU(View v){
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popuonly, null, false);
        TextView recycler_popu = view.findViewById(R.id.text_buxian);
        TextView shangyou = view.findViewById(R.id.text_shangyou);
        TextView zhongyou = view.findViewById(R.id.text_zhongyou);
        TextView xiayou = view.findViewById(R.id.text_xiayou);

        PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Giving the popup a background drawable lets the outside-touch setting close it when the
        // user taps outside.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置为可以触摸
        popupWindow.setTouchable(true);
        //设置外部点击是否可以关闭
        popupWindow.setOutsideTouchable(true);
        //设置可聚焦
        popupWindow.setFocusable(true);
        popupWindow.update();
        //设置全屏或半透明阴影
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // The popup is anchored under text_top with offsets 80 and 40 and gravity 0, after the
        // window behind it has been dimmed to 0.7.
        popupWindow.showAsDropDown(text_top,80,40,0);

        // Every option ends by dismissing the popup, so this listener restores full opacity after
        // an option as well as after an outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

        // This option resets count to the default category and reloads. text_top keeps its last value.
        recycler_popu.setOnClickListener(vis -> {
            WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp1);
            count = "4";
            getData();
            popupWindow.dismiss();
        });
        // Each stage option shows its label in text_top, sets count ("1", "2" or "3" in the order
        // shangyou, zhongyou, xiayou), reloads and closes the popup.
        shangyou.setOnClickListener(vis -> {
            WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp1);
            text_top.setText("上游环节");
            count = "1";
            getData();
            popupWindow.dismiss();
        });
        zhongyou.setOnClickListener(vis -> {
            WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp1);
            text_top.setText("中游环节");
            count = "2";
            getData();
            popupWindow.dismiss();
        });
        xiayou.setOnClickListener(vis -> {
            WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp1);
            text_top.setText("下游环节");
            count = "3";
            getData();
            popupWindow.dismiss();
        });
    }


    @Override
    protected void getData() {
        // Both keys are written on every call, so a reload sends the current case2 and count
        // rather than earlier values.
        map.put("cate_3",case2);
        map.put("category",count);
        mPresenter.getFabrivDeil(map);
    }

    @Override
    protected void getList() {
        map.put("cate_3",case2);
        map.put("category",count);
        mPresenter.getFabrivDeil(map);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        fabricDeilAdapter = new FabricDeilAdapter(activity, new OnAdapterClickListenerImpl(){
            @Override
            public void onItemClickListener(View v, int pos) {
                FabricDeilBean.Itype1 item = fabricDeilAdapter.getChoseData(pos);

                // An item with a doc count of zero does not open the list screen; only a toast is
                // shown.
                if (item.getDoc_count()!=0){
                    startActivity(new Intent(activity,FabricDeilListActivity.class)
                            .putExtra("getname",item.getName()));
                }else {
                    ToastUtils.showToast("该产业链暂无数据");
                }
            }
        });
        return fabricDeilAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void getFabrivDeil(BaseModel<FabricDeilBean> body) {
        // A response without a result returns early and leaves the adapter's current data
        // untouched.
        if (body.getResult() == null){
            return;
        }
        FabricDeilBean fabricDeilBean = body.getResult();
        // itype1 keeps a reference to the last returned list alongside the adapter.
        itype1 = fabricDeilBean.getItype1();
        fabricDeilAdapter.setData(fabricDeilBean.getItype1());
    }
}
