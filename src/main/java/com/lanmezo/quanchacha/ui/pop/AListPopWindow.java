/*
 * Drop-down picker for CommonType items, attached to one of three header groups, each a text plus
 * an arrow icon. setView binds a header, and clicking that header opens the popup. The popup is
 * built on the first showPop and reused after that. Items come from setData if given; otherwise
 * they come from a built-in province list or from PopDataUtils, keyed by type. Picking an item
 * sets the header text, notifies the listener and dismisses the popup, and dismissal clears the
 * header highlight.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.AListPopAdapter;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.MaxHeightRecyclerView;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择列表
 */
public class AListPopWindow implements View.OnTouchListener, PopupWindow.OnDismissListener {

    private final Activity activity;
    private Solve7PopupWindow mPopupWindow;
    private AListPopAdapter adapter;
    private LinearLayout ll_pop_lay;
    private final OnSelectListener<CommonType> iClick;
    private MaxHeightRecyclerView recycle;
    private TextView textView;
    private ImageView imageView;
    private LinearLayout linearlayout;
    private List<CommonType> list;
    /**
     * Chooses the built-in item source when no list is given; initView compares it with equals, so
     * it must be non-null.
     */
    private final String type;

    public AListPopWindow(Activity activity, String type, OnSelectListener<CommonType> iClick) {
        this.activity = activity;
        this.iClick = iClick;
        this.type = type;
    }

    /**
     * 设置指定view 并且设置点击事件
     */
    public void setView(View contView, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ONE:
                linearlayout = contView.findViewById(R.id.ll_one_type);
                textView = contView.findViewById(R.id.tv_one_type);
                imageView = contView.findViewById(R.id.iv_one_type);
                break;

            case VIEW_TYPE_TWO:
                linearlayout = contView.findViewById(R.id.ll_two_type);
                textView = contView.findViewById(R.id.tv_two_type);
                imageView = contView.findViewById(R.id.iv_two_type);
                break;

            case VIEW_TYPE_THR:
                linearlayout = contView.findViewById(R.id.ll_thr_type);
                textView = contView.findViewById(R.id.tv_thr_type);
                imageView = contView.findViewById(R.id.iv_thr_type);
                break;
        }
        // Opening the popup marks the text and icon selected and onDismiss clears them, so the
        // highlight follows the popup's visibility.
        linearlayout.setOnClickListener(v -> {
            showPop(linearlayout);
            showSearchLay(textView, imageView, true);
        });

    }

    private void showSearchLay(TextView textView, ImageView imageView, boolean isShow) {
        textView.setSelected(isShow);
        imageView.setSelected(isShow);
    }

    /**
     * Only the first call builds the window, which also shows it; later calls re-show the same
     * window, keeping its adapter and data.
     */
    public void showPop(View v) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(v);
        } else {
            initPopWindow(v);
        }
    }

    @Override
    public void onDismiss() {
        showSearchLay(textView, imageView, false);
    }

    /**
     * 触摸列表下方区域时关闭弹窗
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts as the touch interceptor. The window fills the screen, so a touch below the list's
        // bottom edge lands on the translucent backdrop and closes the popup. Returning false
        // still lets the event be handled normally.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            if (event.getY() > recycle.getBottom()) {
                mPopupWindow.dismiss();
            }
        }
        return false;
    }

    private void initPopWindow(View recycle) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_statistics_list, null);
        // Full-screen, focusable window with a part-translucent background, so the area below the
        // list dims the page.
        mPopupWindow = new Solve7PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);
        // The window is shown before initView wires up the list, but the adapter is filled within
        // this same call.
        mPopupWindow.showAsDropDown(recycle);
        initView(contentView);
    }

    private void initView(View view) {
        ll_pop_lay = view.findViewById(R.id.ll_pop_lay);
        recycle = view.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AListPopAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                // Dismissing here also triggers onDismiss, which clears the header highlight.
                CommonType data = adapter.getChoseData(position);
                textView.setText(data.getName());
                iClick.onConfig(data);
                mPopupWindow.dismiss();
            }
        });
        recycle.setAdapter(adapter);
        // Source priority: the caller's list first, then the province list for
        // "searchHelpRiskProvince", otherwise PopDataUtils.getList(type).
        if (ToolUtils.isList(list)) {
            adapter.setData(list);
        } else {
            if (type.equals("searchHelpRiskProvince")) {
                if (!ToolUtils.isList(cityJsonBeans)) {
                    // Built once from the raw city JSON. The first entry is a preselected "全国"
                    // with an empty base, followed by one unselected entry per city bean with its
                    // name and base, so n beans give n + 1 items.
                    cityJsonBeans = JsonUtils.readCityJsonBean(activity, R.raw.city);
                    tabLis = new ArrayList<>();
                    tabLis.add(new CommonType("全国", "", true));
                    for (int i = 0; i < cityJsonBeans.size(); i++) {
                        CityJsonBean cityJsonBean = cityJsonBeans.get(i);
                        tabLis.add(new CommonType(cityJsonBean.getName(), cityJsonBean.getBase(), false));
                    }
                }
                adapter.setData(tabLis);
            } else {
                adapter.setData(PopDataUtils.getList(type));
            }
        }
    }

    private List<CityJsonBean> cityJsonBeans;
    private List<CommonType> tabLis;
    /**
     * viewType values accepted by setView; AListPopWindows uses them too.
     */
    public static final int VIEW_TYPE_ONE = 1;
    public static final int VIEW_TYPE_TWO = 2;
    public static final int VIEW_TYPE_THR = 3;

    /**
     * Before the popup exists this only stores the list for initView; after that it also refreshes
     * the adapter.
     */
    public void setData(List<CommonType> list) {
        this.list = list;
        if (adapter != null) {
            adapter.setData(list);
        }
    }

}
