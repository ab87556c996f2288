/*
 * Shows a bottom-anchored dialog with three linked lists for picking industries at up to three
 * levels, where each bean's getTerList holds its children. A row tap in the left or centre list
 * refills the lists to its right. A tick tap toggles a bean and copies the new state to all its
 * loaded descendants, so the three adapters edit one shared bean tree. setData must be called
 * before the dialog is first shown, because initView hands its fields to the adapters only once.
 * Confirm walks the tree and reports codes and slash-joined names to the listener; cancel resets
 * the shown lists and closes without reporting.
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
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedIndustryDialog extends Dialog {

    /**
     * Replaced with a fresh list on every confirm, so a list already handed to the listener is not
     * added to later.
     */
    private List<String> primInduCode = new ArrayList<>();
    private final Context activity;

    private AdvancedIndustryDialogAdapter leftAdapter, centreAdapter, rightAdapter;
    /**
     * leftData is the whole tree; cenList and rightList are the children of its first item and of
     * that item's first child, kept by setData for the initial display and for cancel.
     */
    private List<IndustryJsonBean> leftData, cenList, rightList;

    /**
     * Receives onConfig with the chosen codes and onContent with the display text on confirm only.
     */
    private final OnSelectListener<List<String>> clickListener;

    public AdvancedIndustryDialog(Context context, OnSelectListener<List<String>> listener) {
        super(context, R.style.addressDialog);
        this.activity = context;
        this.clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_thr_list);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Width changes on lp take effect only once setAttributes hands them back to the window.
        window.setAttributes(lp);
        initView();
    }

    private void initView() {

        LinearLayout ll_pop_lay = findViewById(R.id.ll_pop_lay);
        ViewGroup.LayoutParams layoutParams = ll_pop_lay.getLayoutParams();
        // Half the screen height less 60 dp; for example a 1920 px tall screen where 60 dp comes
        // to 180 px gives 960 - 180 = 780 px.
        layoutParams.height = ScreenUtil.getScreenHeight(this.activity) / 2 -
                ScreenUtil.dip2px(this.activity, 60);
        ll_pop_lay.setLayoutParams(layoutParams);

        RecyclerView recycle_left = findViewById(R.id.recycle_left);
        RecyclerView recycle_centre = findViewById(R.id.recycle_centre);
        RecyclerView recycle_right = findViewById(R.id.recycle_right);

        recycle_left.setLayoutManager(new LinearLayoutManager(activity));
        recycle_centre.setLayoutManager(new LinearLayoutManager(activity));
        recycle_right.setLayoutManager(new LinearLayoutManager(activity));

        // Left row tap: the centre shows the item's children with the first highlighted, and the
        // right shows that first child's children; an item without children clears both.
        leftAdapter = new AdvancedIndustryDialogAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {

                IndustryJsonBean data = leftAdapter.getChoseData(pos);
                /* 拿到二级分类 */
                List<IndustryJsonBean> list = data.getTerList();
                if (ToolUtils.isList(list))
                    list.get(0).setItemSelect(true);

                centreAdapter.setData(list);

                if (ToolUtils.isList(list))
                    rightAdapter.setData(list.get(0).getTerList());
                else
                    rightAdapter.setData(null);
            }

            @Override
            public void onChoseListener(int pos) {

                IndustryJsonBean data = leftAdapter.getChoseData(pos);

                // The new state goes to the item, every child and every grandchild, so confirm
                // sees the whole branch as chosen or not.
                boolean select = data.isSelect();//修改为选中相反的状态
                data.setSelect(!select);

                /* 拿到二级分类 */
                List<IndustryJsonBean> list = data.getTerList();
                if (ToolUtils.isList(list)) {
                    for (IndustryJsonBean two : list) {
                        two.setSelect(!select);//修改为选中相反的状态
                        /* 拿到三级分类 */
                        List<IndustryJsonBean> terList = two.getTerList();
                        if (ToolUtils.isList(terList)) {
                            for (IndustryJsonBean three : terList) {
                                three.setSelect(!select);//修改为选中相反的状态
                            }
                        }
                    }
                }

                // Refilling both lists redraws their ticks; the right list shows the first child's
                // children.
                centreAdapter.setData(list);

                if (ToolUtils.isList(list))
                    rightAdapter.setData(list.get(0).getTerList());
                else
                    rightAdapter.setData(null);
            }
        });
        // The adapter has already moved the highlight to pos before this callback runs.
        centreAdapter = new AdvancedIndustryDialogAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {

                IndustryJsonBean data = centreAdapter.getChoseData(pos);
                List<IndustryJsonBean> list = data.getTerList();

                rightAdapter.setData(list);
            }

            @Override
            public void onChoseListener(int pos) {

                IndustryJsonBean data = centreAdapter.getChoseData(pos);

                // Copies the new state to this item's children only; the left parent's tick is
                // left as it was.
                boolean select = data.isSelect();//修改为选中相反的状态
                data.setSelect(!select);

                List<IndustryJsonBean> list = data.getTerList();
                if (ToolUtils.isList(list)) {
                    for (IndustryJsonBean three : list) {
                        three.setSelect(!select);//修改为选中相反的状态
                    }
                }
                rightAdapter.setData(list);

            }

        });

        // For type 3 the adapter sends both row taps and tick taps here.
        rightAdapter = new AdvancedIndustryDialogAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {

                IndustryJsonBean item = rightAdapter.getChoseData(pos);
                /* Toggle selected state. */
                item.setSelect(!item.isSelect());
                rightAdapter.notifyDataSetChanged();
            }

        });

        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);

        // Whatever setData stored; if it was never called these are null.
        leftAdapter.setData(leftData);
        centreAdapter.setData(cenList);
        rightAdapter.setData(rightList);

        // Clears both flags only on the items of leftData, cenList and rightList, highlights each
        // first row again and closes without calling the listener; ticks deeper in other branches
        // stay set.
        findViewById(R.id.tv_cancel).setOnClickListener((v) -> {

            leftAdapter.setNorData(leftData);
            centreAdapter.setNorData(cenList);
            rightAdapter.setNorData(rightList);
            dismiss();
        });

        findViewById(R.id.tv_config).setOnClickListener((v) -> {
            config();
            dismiss();
        });
    }

    /**
     * A ticked item reports its code and name and its subtree is skipped; otherwise its children
     * are checked the same way. For example, ticked A, plus unticked B with ticked child B1 and
     * unticked child B2 holding ticked B2a, gives codes [A, B1, B2a] and "A/B1/B2a/" before
     * MyTextUtils.removeEnd.
     */
    private void config() {
        StringBuilder stringBuilder = new StringBuilder();
        primInduCode = new ArrayList<>();
        List<IndustryJsonBean> leftData = leftAdapter.getData();
        for (IndustryJsonBean leftBean : leftData) {
            /* 若一级已被选中, 则回传一级数据 */
            if (leftBean.isSelect()) {
                primInduCode.add(leftBean.getPrimInduCode());
                stringBuilder.append(leftBean.getPrimInduName());
                stringBuilder.append("/");
                continue;
            }
            /* 若一级数据不存在此结构, 则跳过本次循环 */
            List<IndustryJsonBean> cenData = leftBean.getTerList();
            if (!ToolUtils.isList(cenData))
                continue;
            for (IndustryJsonBean cenBean : cenData) {
                /* 若二级已被选中, 则回传二级数据 */
                if (cenBean.isSelect()) {
                    primInduCode.add(cenBean.getPrimInduCode());
                    stringBuilder.append(cenBean.getPrimInduName());
                    stringBuilder.append("/");
                    continue;
                }
                /* 若二级数据不存在此结构, 则跳过本次循环 */
                List<IndustryJsonBean> rightData = cenBean.getTerList();
                if (!ToolUtils.isList(rightData))
                    continue;
                for (IndustryJsonBean rightBean : rightData) {
                    /* 若三级已被选中, 则回传三级数据 */
                    if (rightBean.isSelect()) {
                        primInduCode.add(rightBean.getPrimInduCode());
                        stringBuilder.append(rightBean.getPrimInduName());
                        stringBuilder.append("/");
                    }
                }
            }
        }
        clickListener.onConfig(primInduCode);
        clickListener.onContent(MyTextUtils.removeEnd(stringBuilder.toString()));
    }

    /**
     * Precondition: data must be non-empty and its first item must have a non-empty child list,
     * since get(0) is read on both. Highlights that item and its first child so the dialog opens
     * on that branch.
     */
    public void setData(List<IndustryJsonBean> data) {
        this.leftData = data;

        data.get(0).setItemSelect(true);
        cenList = data.get(0).getTerList();
        cenList.get(0).setItemSelect(true);
        rightList = cenList.get(0).getTerList();

    }

}
