/*
 * Shows a three-level area picker of AreList items as a dropdown popup and reports choices through
 * OnSelectListener as a name and id pair. setData puts a 全部 header row at the front of every
 * non-empty level; initView wires three adapters whose click handlers fill the next column. Unlike
 * a single final report, left and centre clicks on real rows also call onChoseData while the popup
 * stays open, and right clicks report and close. leftPos and cenPos carry the parent rows that
 * header clicks in the next column resolve to.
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
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.AddressDialogAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;

import java.util.List;

public class AddressPopWindow implements View.OnTouchListener, PopupWindow.OnDismissListener {
    private final Activity activity;

    private Solve7PopupWindow mPopupWindow;
    private final OnSelectListener iClick;
    private AddressDialogAdapter leftAdapter, centreAdapter, rightAdapter;
    private RecyclerView recycle_left, recycle_centre, recycle_right;
    private LinearLayout ll_pop_lay;
    private List<AreList> leftData;
    /**
     * Rows last clicked in the left and centre columns; a header click in the next column reports
     * the item at these positions.
     */
    private int leftPos, cenPos;

    public AddressPopWindow(Activity activity, OnSelectListener iClick) {
        this.activity = activity;
        this.iClick = iClick;
    }

    /**
     * The popup is built on the first call and reused later, keeping the adapters and their data.
     */
    public void showPop(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        } else {
            initPopWindow(view);
        }
    }

    /**
     * Delay is in milliseconds; the work runs on the main looper.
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
     * Called for every dismissal, including a tap on the translucent area.
     */
    @Override
    public void onDismiss() {
        iClick.onClose();
    }

    /**
     * A touch below the bottom of the list panel closes the popup; false is returned so the event
     * is still handled as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            if (event.getY() > ll_pop_lay.getBottom()) {
                mPopupWindow.dismiss();
            }
        }
        return false;
    }

    private void initPopWindow(View dropView) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_address_two_list, null);
        // The popup fills the space under the anchor.
        mPopupWindow = new Solve7PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(popView);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.showAsDropDown(dropView);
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
        leftAdapter = new AddressDialogAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                leftPos = position;
                // Row 0 is the leading 全部 header: the lower columns are emptied and 区域 is reported
                // with the header's id.
                if (position == 0) {
                    mPopupWindow.dismiss();
                    centreAdapter.setData(null);
                    rightAdapter.setData(null);
                    AreList areList = leftAdapter.getChoseData(position);
                    iClick.onChoseData("区域", areList.getId());
                } else {
                    AreList areList = leftAdapter.getChoseData(position);
                    List<AreList> cenList = areList.getChildList();
                    centreAdapter.setNorData(cenList);
                    rightAdapter.setData(null);
                    // The province is reported and the popup stays open, so the caller gets a
                    // result at each level passed through.
                    iClick.onChoseData(areList.getName(), areList.getId());
                }
            }
        });
        centreAdapter = new AddressDialogAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                cenPos = position;
                // Centre row 0 stands for the whole left item at leftPos; the right column is
                // emptied since it held children of another centre item.
                if (position == 0) {
                    rightAdapter.setData(null);
                    mPopupWindow.dismiss();
                    AreList areList = leftAdapter.getChoseData(leftPos);
                    iClick.onChoseData(areList.getName(), areList.getId());
                } else {
                    AreList areList = centreAdapter.getChoseData(position);
                    iClick.onChoseData(areList.getName(), areList.getId());
                    // Reports the city and shows its children, which start with the header that
                    // setData added.
                    rightAdapter.setNorData(areList.getChildList());
                }
            }
        });
        rightAdapter = new AddressDialogAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                mPopupWindow.dismiss();
                AreList areList;
                // Every non-empty right list starts with a header in setData, so row 0 always maps
                // back to the centre item at cenPos; there is no item-count check here, unlike the
                // client picker.
                if (position == 0) {
                    areList = centreAdapter.getChoseData(cenPos);
                } else {
                    areList = rightAdapter.getChoseData(position);
                }
                iClick.onChoseData(areList.getName(), areList.getId());
            }
        });
        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);
        // Passes null if setData has not run; setData then fills the adapter directly.
        leftAdapter.setData(leftData);
    }

    /**
     * Inserts headers into the caller's lists in place, so passing the same list again adds a
     * second header at each level.
     */
    public void setData(List<AreList> dataList) {
        this.leftData = dataList;
        leftData.add(0, new AreList("", "全部"));
        // 第一级
        for (int i = 0; i < leftData.size(); i++) {
            List<AreList> cenList = leftData.get(i).getChildList();
            // 第二级
            if (ToolUtils.isList(cenList)) {
                // Single-item lists get a header too, so every centre and right column has row 0
                // as its header.
                cenList.add(0, new AreList("", "全部"));
                for (int in = 0; in < cenList.size(); in++) {
                    List<AreList> rightList = cenList.get(in).getChildList();
                    // 第三级
                    if (ToolUtils.isList(rightList)) {
                        rightList.add(0, new AreList("", "全部"));
                    }
                }
            }
        }
        // Needed only once the popup has been built; before that initView applies leftData.
        if (leftAdapter != null) {
            leftAdapter.setData(leftData);
        }
    }
}
