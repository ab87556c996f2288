/*
 * Shows a three-column drop-down picker over a nested industry list and reports the picked name
 * and code through the listener. setData prepends "all" rows to the caller's list and its nested
 * lists in place. The first showPop builds the popup, and later calls reuse it. Each column's
 * click handler fills or clears the next column. Once a leaf or an "all" row is picked, it
 * dismisses the popup and calls onChoseData, and the dismiss listener then calls onClose. leftPos
 * and cenPos carry the current left and centre rows into the later handlers.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.IndustryDialogClientAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.Solve7PopupWindow;

import java.util.List;

public class IndustryPopClientWindow implements View.OnTouchListener, PopupWindow.OnDismissListener {
    private Activity activity;
    private OnSelectListener iClick;
    private Solve7PopupWindow mPopupWindow;
    private List<IndustryJsonBean> list;
    private RecyclerView recycle_left, recycle_centre, recycle_right;
    private IndustryDialogClientAdapter leftAdapter, centreAdapter, rightAdapter;
    /**
     * Last clicked rows of the left and centre columns; the centre and right handlers read them to
     * find the parent items of their own rows.
     */
    private int leftPos, cenPos;
    private LinearLayout ll_pop_lay;

    public IndustryPopClientWindow(Activity activity, OnSelectListener iClick) {
        this.activity = activity;
        this.iClick = iClick;
    }

    /**
     * Only the first call inflates and wires the content; later calls just show the existing popup
     * again under the anchor view.
     */
    public void showPop(View view) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
        } else {
            initPopWindow(view);
        }
    }

    /**
     * Runs the same show-or-build step later on the main thread's looper, so it may be called from
     * any thread.
     */
    public void showPop(View view, int delayMillis) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(view);
            } else {
                initPopWindow(view);
            }
        }, delayMillis);
    }

    @Override
    public void onDismiss() {
        iClick.onClose();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mPopupWindow != null) {
            // Treats a touch below the list container as a tap on the dimmed area and closes the
            // popup; returning false still lets the touch reach normal handling.
            if (mPopupWindow.isShowing() && event.getY() > ll_pop_lay.getBottom()) {
                mPopupWindow.dismiss();
            }
        }
        return false;
    }


    private void initPopWindow(View view) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_address_two_list, null);
        // The popup fills the screen and is focusable, so the translucent background covers
        // everything under the list area.
        mPopupWindow = new Solve7PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(inflate);
        mPopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.partTranslucent));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(this);
        mPopupWindow.setOnDismissListener(this);
        // Shown before initView runs, so the columns are filled right after the popup appears.
        mPopupWindow.showAsDropDown(view);
        initView(inflate);
    }

    private void initView(View view) {
        ll_pop_lay = view.findViewById(R.id.ll_pop_lay);
        recycle_left = view.findViewById(R.id.recycle_left);
        recycle_centre = view.findViewById(R.id.recycle_centre);
        recycle_right = view.findViewById(R.id.recycle_right);
        recycle_left.setLayoutManager(new LinearLayoutManager(activity));
        recycle_centre.setLayoutManager(new LinearLayoutManager(activity));
        recycle_right.setLayoutManager(new LinearLayoutManager(activity));
        leftAdapter = new IndustryDialogClientAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                leftPos = position;
                // Row 0 is the "全部行业" entry that setData inserts; it clears the other columns and
                // reports a null code.
                if (position == 0) {
                    mPopupWindow.dismiss();
                    centreAdapter.setData(null);
                    rightAdapter.setData(null);
                    iClick.onChoseData("全部行业", null);
                } else {
                    IndustryJsonBean choseData = leftAdapter.getChoseData(position);
                    List<IndustryJsonBean> children_cen = choseData.getTerList();
                    centreAdapter.setNorData(children_cen);
                    rightAdapter.setData(null);
                    // setData gives a single-child group no "全部" row, so its only child's list
                    // goes straight into the right column without a centre click.
                    if (ToolUtils.isList(children_cen) && children_cen.size() == 1) {
                        rightAdapter.setNorData(children_cen.get(0).getTerList());
                    }
                    // A left item without children is a leaf, so it is reported at once.
                    if (!ToolUtils.isList(children_cen)) {
                        mPopupWindow.dismiss();
                        iClick.onChoseData(choseData.getPrimInduName(), choseData.getPrimInduCode());
                    }
                }
            }
        });
        centreAdapter = new IndustryDialogClientAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                cenPos = position;
                if (position == 0) {
                    IndustryJsonBean choseData = leftAdapter.getChoseData(leftPos);
                    // Reports the whole left category with a "全部" prefix, using the left item's
                    // own code.
                    iClick.onChoseData("全部" + choseData.getPrimInduName(), choseData.getPrimInduCode());
                    if (choseData.getTerList().size() > 1) {
                        rightAdapter.setData(null);
                    }
                    mPopupWindow.dismiss();
                } else {
                    IndustryJsonBean choseData = centreAdapter.getChoseData(position);
                    rightAdapter.setNorData(choseData.getTerList());
                }
            }
        });
        rightAdapter = new IndustryDialogClientAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                mPopupWindow.dismiss();
                // Right row 0 is an "all" row only when the left item has other than one child,
                // because setData skipped such groups; it then reports the centre item at cenPos.
                // Example: a left item with three children gets four centre rows after setData, so
                // this branch applies.
                if (position == 0 && leftAdapter.getChoseData(leftPos).getTerList().size() != 1) {
                    IndustryJsonBean choseData = centreAdapter.getChoseData(cenPos);
                    iClick.onChoseData("全部" + choseData.getPrimInduName(), choseData.getPrimInduCode());
                } else {
                    IndustryJsonBean choseData = rightAdapter.getChoseData(position);
                    iClick.onChoseData(choseData.getPrimInduName(), choseData.getPrimInduCode());
                }
            }
        });
        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);
        leftAdapter.setData(list);
    }

    /**
     * Mutates the given list and its nested lists, so a second call on the same list adds the
     * "all" rows again. Example: [A(B(x), C)] becomes [全部行业, A(全部, B(全部, x), C)].
     */
    public void setData(List<IndustryJsonBean> list) {
        this.list = list;
        list.add(0, new IndustryJsonBean("全部行业", "qb"));
        for (int i = 0; i < this.list.size(); i++) {
            List<IndustryJsonBean> children_cen = this.list.get(i).getTerList();
            if (ToolUtils.isList(children_cen) && children_cen.size() != 1) {
                // The inserted row carries its parent's code, so picking it reports the parent.
                children_cen.add(0, new IndustryJsonBean("全部", this.list.get(i).getPrimInduCode()));
                for (int j = 0; j < children_cen.size(); j++) {
                    List<IndustryJsonBean> children_right = children_cen.get(j).getTerList();
                    if (ToolUtils.isList(children_right)) {
                        children_right.add(0, new IndustryJsonBean("全部", children_cen.get(j).getPrimInduCode()));
                    }
                }
            }
        }
        // Before the first show, the adapters don't exist yet; initView then loads this.list
        // itself.
        if (leftAdapter != null) {
            leftAdapter.setData(this.list);
        }
    }

}
