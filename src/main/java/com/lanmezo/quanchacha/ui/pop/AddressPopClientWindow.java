/*
 * Shows a three-column province, city and district picker as a dropdown popup under an anchor view
 * and reports the chosen level through OnSelectListener. setData inserts header rows into the
 * caller's city tree; initView builds three adapters whose click handlers fill the next column.
 * The handlers share leftPos, cenPos, province and cityID, so a right-column pick reports values
 * left by earlier left and centre clicks. The popup is built on the first showPop and reused after
 * that, so adapters and selections survive closing and reopening.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.AddressDialogClientAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;

import java.util.List;

public class AddressPopClientWindow implements View.OnTouchListener, PopupWindow.OnDismissListener {
    private final Activity activity;
    private Solve7PopupWindow mPopupWindow;
    private final OnSelectListener iClick;
    private AddressDialogClientAdapter leftAdapter, centreAdapter, rightAdapter;
    private RecyclerView recycle_left, recycle_centre, recycle_right;
    private LinearLayout ll_pop_lay;
    private List<CityJsonBean> list;
    /**
     * Row indexes last clicked in the left and centre columns; the centre and right handlers read
     * them to find the parent item of a header row.
     */
    private int leftPos, cenPos;
    /**
     * Base value of the province picked in the left column, passed along with every later city or
     * district result.
     */
    private String province;
    /**
     * Area codes sent with the result; 0 means that level was not narrowed down.
     */
    private int cityID, areaID;

    public AddressPopClientWindow(Activity activity, OnSelectListener iClick) {
        this.activity = activity;
        this.iClick = iClick;
    }

    /**
     * Only the first call inflates and wires the popup; later calls re-show the same window.
     */
    public void showPop(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        } else {
            initPopWindow(view);
        }
    }

    /**
     * Posts to the main looper, so the popup is built or shown on the UI thread after delay
     * milliseconds.
     */
    public void showPop(View view, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(view);
            } else {
                initPopWindow(view);
            }
        }, delay);
    }

    /**
     * Runs on every dismissal, both after a pick and after a tap outside the lists.
     */
    @Override
    public void onDismiss() {
        iClick.onClose();
    }

    /**
     * Set as the popup's touch interceptor: a touch below the bottom of ll_pop_lay, on the
     * translucent area, closes the popup.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            if (event.getY() > ll_pop_lay.getBottom()) {
                mPopupWindow.dismiss();
            }
        }
        // Returning false lets the window go on handling the event as usual.
        return false;
    }

    private void initPopWindow(View dropView) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_address_two_list, null);
        // The translucent background covers everything under the anchor.
        mPopupWindow = new Solve7PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(popView);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.showAsDropDown(dropView);
        // Runs after the window is shown; the lists stay empty until leftAdapter.setData at the
        // end of initView fills them.
        initView(popView);
    }

    private void initView(View popView) {
        ll_pop_lay = popView.findViewById(R.id.ll_pop_lay);
        recycle_left = popView.findViewById(R.id.recycle_left);
        recycle_centre = popView.findViewById(R.id.recycle_centre);
        recycle_right = popView.findViewById(R.id.recycle_right);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        LinearLayoutManager manager2 = new LinearLayoutManager(activity);
        LinearLayoutManager manager3 = new LinearLayoutManager(activity);
        recycle_left.setLayoutManager(manager1);
        recycle_centre.setLayoutManager(manager2);
        recycle_right.setLayoutManager(manager3);
        leftAdapter = new AddressDialogClientAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                leftPos = position;
                // Row 0 is the 全国 header from setData: the other columns are emptied and the
                // result carries no city or area code.
                if (position == 0) {
                    mPopupWindow.dismiss();
                    centreAdapter.setData(null);
                    rightAdapter.setData(null);
                    CityJsonBean cityJsonBean = leftAdapter.getChoseData(position);
                    iClick.onChoseData("全国", cityJsonBean.getBase(), 0, 0);
                } else {
                    CityJsonBean cityJsonBean = leftAdapter.getChoseData(position);
                    province = cityJsonBean.getBase();
                    List<CityJsonBean> cenList = cityJsonBean.getChildren();
                    centreAdapter.setNorData(cenList);
                    rightAdapter.setData(null);
                    // Lists of exactly one city get no header in setData, so the centre column is
                    // that one city and the right column opens on its districts at once, with
                    // cityID taken from the province.
                    if (ToolUtils.isList(cenList) && cenList.size() == 1) {
                        cityID = cityJsonBean.getAreaCode();
                        rightAdapter.setNorData(cenList.get(0).getChildren());
                    }
                    // A province with no cities is a final choice and is reported at province
                    // level.
                    if (!ToolUtils.isList(cenList)) {
                        mPopupWindow.dismiss();
                        iClick.onChoseData(cityJsonBean.getName(), province, 0, 0);
                    }
                }
            }
        });
        // Centre row 0 is the header for the whole province; any other row is a city whose
        // districts go into the right column.
        centreAdapter = new AddressDialogClientAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                cenPos = position;
                if (position == 0) {
                    CityJsonBean cityJsonBean = leftAdapter.getChoseData(leftPos);
                    iClick.onChoseData(cityJsonBean.getName(), province, 0, 0);
                    // With more than one city the right column holds districts of the previous
                    // city, so it is emptied; a single-city province keeps its districts shown.
                    if (cityJsonBean.getChildren().size() > 1) {
                        rightAdapter.setData(null);
                    }
                    mPopupWindow.dismiss();
                } else {
                    CityJsonBean cityJsonBean = centreAdapter.getChoseData(position);
                    // cityID is kept for the right-column handler, which sends it with the
                    // district.
                    cityID = cityJsonBean.getAreaCode();
                    rightAdapter.setNorData(cityJsonBean.getChildren());
                }
            }
        });
        // Every right-column click is final, so the popup is dismissed first.
        rightAdapter = new AddressDialogClientAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                mPopupWindow.dismiss();
                CityJsonBean cityJsonBean;
                // Row 0 is a header only when the centre list has more than one row. Example: a
                // province with 3 cities gives 4 centre rows; right row 0 then reports the city at
                // cenPos with areaID 0. A single-city province gives 1 centre row, so right row 0
                // is a real district.
                if (position == 0 && centreAdapter.getItemCount() > 1) {
                    cityJsonBean = centreAdapter.getChoseData(cenPos);
                    areaID = 0;
                } else {
                    cityJsonBean = rightAdapter.getChoseData(position);
                    areaID = cityJsonBean.getAreaCode();
                }
                iClick.onChoseData(cityJsonBean.getName(), province, cityID, areaID);
            }
        });
        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);
        // If setData has not run yet this passes null; a later setData fills the adapter, since
        // leftAdapter then exists.
        leftAdapter.setData(list);
    }

    /**
     * Changes the given lists in place, so the same list passed again gains another set of
     * headers.
     */
    public void setData(List<CityJsonBean> dataList) {
        this.list = dataList;
        list.add(0, new CityJsonBean("全国", ""));
        // 第一级
        for (int i = 0; i < list.size(); i++) {
            List<CityJsonBean> cenList = list.get(i).getChildren();
            // 第二级
            if (ToolUtils.isList(cenList) && cenList.size() != 1) {
                cenList.add(0, new CityJsonBean(list.get(i).getName(), list.get(i).getBase()));
                for (int in = 0; in < cenList.size(); in++) {
                    List<CityJsonBean> rightList = cenList.get(in).getChildren();
                    // 第三级
                    if (ToolUtils.isList(rightList)) {
                        // The district header copies the city's name and base; index 0 of the loop
                        // is the new city header, whose children ToolUtils.isList checks before
                        // use.
                        rightList.add(0, new CityJsonBean(cenList.get(in).getName(), cenList.get(in).getBase()));

                    }
                }
            }
        }
        // Before the first showPop the adapter does not exist yet, and initView picks up list
        // instead.
        if (leftAdapter != null) {
            leftAdapter.setData(list);
        }
    }
}
