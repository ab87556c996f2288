/*
 * Shows a bottom-anchored dialog with three linked lists over a tree of NewIndustryJsonBean items,
 * their ListFirst children and those children's ListSecode children. It returns the choice as
 * NewSearchAreaBean entries. Row taps in the left and centre lists refill the lists to their
 * right. Tick taps toggle a bean and copy the new state to its loaded descendants, so all three
 * adapters edit one shared tree. setData must run before the dialog is first shown, because
 * initView hands the list fields to the adapters only once. Confirm groups the ticked items by
 * top-level name for the listener; cancel clears ticks and closes without reporting.
 */
package com.lanmezo.quanchacha.ui.pop.advanced;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.NewIndustryJsonBean;
import com.lanmezo.quanchacha.bean.search.NewSearchAreaBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedNewOnlyDialog extends Dialog {

    private final Context activity;

    private AdvancedNewPersonDialogAdapter leftAdapter;
    private AdvancedNewPersonContentDialogAdapter centreAdapter;
    private AdvancedNewPersonrightDialogAdapter rightAdapter;
    /**
     * These start empty, so without setData the columns open empty and cancel has nothing to
     * reset; setData replaces them.
     */
    private List<NewIndustryJsonBean> leftData = new ArrayList<>();
    private List<NewIndustryJsonBean.ListFirst> cenList = new ArrayList<>();
    private List<NewIndustryJsonBean.ListFirst.ListSecode> rightList = new ArrayList<>();

    /**
     * Receives onConfig with the grouped selection, then onContent with the display text, on
     * confirm only.
     */
    private OnSelectListener<List<NewSearchAreaBean>> clickListener;

    public AdvancedNewOnlyDialog(Context activity, OnSelectListener<List<NewSearchAreaBean>> listener) {
        super(activity, R.style.addressDialog);
        this.activity = activity;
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
        window.setAttributes(lp);
        initView();
    }

    private void initView() {

        LinearLayout ll_pop_lay = findViewById(R.id.ll_pop_lay);
        ViewGroup.LayoutParams layoutParams = ll_pop_lay.getLayoutParams();
        // For example, a 2400 px tall screen where 60 dp comes to 180 px gives 1200 - 180 = 1020
        // px.
        layoutParams.height = ScreenUtil.getScreenHeight(this.activity) / 2-
                ScreenUtil.dip2px(this.activity, 60);
        ll_pop_lay.setLayoutParams(layoutParams);

        RecyclerView recycle_left = findViewById(R.id.recycle_left);
        RecyclerView recycle_centre = findViewById(R.id.recycle_centre);
        RecyclerView recycle_right = findViewById(R.id.recycle_right);

        recycle_left.setLayoutManager(new LinearLayoutManager(activity));
        recycle_centre.setLayoutManager(new LinearLayoutManager(activity));
        recycle_right.setLayoutManager(new LinearLayoutManager(activity));

        // Left row tap: the centre shows the item's ListFirst children with the first highlighted,
        // and the right shows that child's ListSecode list, or nothing if it has none. The
        // ListFirst list must be non-empty here, since index 0 is read.
        leftAdapter = new AdvancedNewPersonDialogAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {

                NewIndustryJsonBean data1 = leftAdapter.getChoseData(pos);
                data1.getChildren();
                NewIndustryJsonBean data= leftAdapter.getChoseData(pos);
                /* 拿到二级分类 */
                List<NewIndustryJsonBean.ListFirst> list_first = data.getList_first();
                data.getList_first().get(0).setItemSelect(true);

                centreAdapter.setData(list_first);

                if (ToolUtils.isList(list_first.get(0).getList_secode()))
                    rightAdapter.setData(list_first.get(0).getList_secode());
                else
                    rightAdapter.setData(null);
            }

            @Override
            public void onChoseListener(int pos) {

                NewIndustryJsonBean data = leftAdapter.getChoseData(pos);

                // The new state goes to every ListFirst child and every ListSecode grandchild; a
                // child without a ListSecode list is skipped.
                boolean select = data.isSelect();//修改为选中相反的状态
                data.setSelect(!select);

                /* 拿到二级分类 */
                List<NewIndustryJsonBean.ListFirst> list_first = data.getList_first();

                for (NewIndustryJsonBean.ListFirst two : list_first) {
                    two.setSelect(!select);//修改为选中相反的状态
                    /* 拿到三级分类 */
                    List<NewIndustryJsonBean.ListFirst.ListSecode> terList = two.getList_secode();
                    if (terList == null)
                        continue;
                    for (NewIndustryJsonBean.ListFirst.ListSecode three : terList) {
                        three.setSelect(!select);//修改为选中相反的状态
                    }
                }

                centreAdapter.setData(list_first);
                if (ToolUtils.isList(list_first.get(0).getList_secode()))
                    rightAdapter.setData(list_first.get(0).getList_secode());
                else
                    rightAdapter.setData(null);
            }
        });

        // Centre row tap: the right column shows that child's ListSecode list.
        centreAdapter = new AdvancedNewPersonContentDialogAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {

                NewIndustryJsonBean.ListFirst data = centreAdapter.getChoseData(pos);

                List<NewIndustryJsonBean.ListFirst.ListSecode> list = data.getList_secode();

                rightAdapter.setData(list);
            }

            @Override
            public void onChoseListener(int pos) {

                NewIndustryJsonBean.ListFirst data = centreAdapter.getChoseData(pos);

                // Copies the new state to this child's ListSecode items only; the left parent's
                // tick is unchanged, and config looks at this child only while the parent is
                // unticked.
                boolean select = data.isSelect();
                data.setSelect(!select);

                List<NewIndustryJsonBean.ListFirst.ListSecode> list = data.getList_secode();
                if (list != null) {
                    for (NewIndustryJsonBean.ListFirst.ListSecode two : list) {
                        two.setSelect(!select);
                    }
                }

                rightAdapter.setData(list);

                rightAdapter.setData(data.getList_secode());

            }

        });

        // Toggles only the tapped item and redraws the list so its tick image updates.
        rightAdapter = new AdvancedNewPersonrightDialogAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onChoseListener(int pos) {

                NewIndustryJsonBean.ListFirst.ListSecode item = rightAdapter.getChoseData(pos);
                /* Toggle selected state. */
                item.setSelect(!item.isSelect());
                rightAdapter.notifyDataSetChanged();
            }

        });

        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);

        leftAdapter.setData(leftData);
        centreAdapter.setData(cenList);
        rightAdapter.setData(rightList);

        // Cancel clears ticks under every first-level item, clears highlights on the items of the
        // three lists given to setData, re-highlights their first rows and closes without calling
        // the listener.
        findViewById(R.id.tv_cancel).setOnClickListener((v) -> {
            Log.e("TAG", "initView22: ");
            // The nested loop reaches branches the adapters are not showing, which the setNorData
            // calls alone would leave ticked.
            for (NewIndustryJsonBean bean : leftData) {
                List<NewIndustryJsonBean.ListFirst> twoList = bean.getList_first();
                if (twoList == null)
                    continue;
                for (NewIndustryJsonBean.ListFirst two : twoList) {
                    two.setSelect(false);
                    List<NewIndustryJsonBean.ListFirst.ListSecode> terList = two.getList_secode();
                    if (terList == null)
                        continue;
                    for (NewIndustryJsonBean.ListFirst.ListSecode three : terList) {
                        three.setSelect(false);
                    }
                }
            }
            leftAdapter.setNorData(leftData);
            centreAdapter.setNorData(cenList);
            rightAdapter.setNorData(rightList);

            Log.e("TAG", "initView:11 ");
            dismiss();
        });

        findViewById(R.id.tv_config).setOnClickListener((v) -> {
            config();
            dismiss();
        });
    }


    /**
     * Adds one entry per top-level item that contributes. A ticked item gives an entry holding
     * only its name in pr. Otherwise the entry holds its name plus a cc list with the codes of its
     * ticked children, or of ticked grandchildren under unticked children. For example, ticked X
     * and unticked Y, with ticked Y1 and with Y2a ticked under unticked Y2, give [{pr X}, {pr Y,
     * cc [Y1's code, Y2a's code]}] and "X/Y1/Y2a/" before MyTextUtils.removeEnd.
     */
    private void config() {
        StringBuilder stringBuilder = new StringBuilder();
        List<NewSearchAreaBean> list = new ArrayList<>();
        List<NewIndustryJsonBean> leftData = leftAdapter.getData();
        NewSearchAreaBean areaBean;
        for (NewIndustryJsonBean leftBean : leftData) {
            /* 若一级已被选中, 则回传一级数据 */
            if (leftBean.isSelect()) {
                areaBean = new NewSearchAreaBean();
                areaBean.setPr(leftBean.getName());
                list.add(areaBean);
                stringBuilder.append(leftBean.getName());
                stringBuilder.append("/");
                continue;
            }
            /* 若一级数据不存在此结构, 则跳过本次循环 */
            List<NewIndustryJsonBean.ListFirst> cenData = leftBean.getList_first();
            if (!ToolUtils.isList(cenData))
                continue;
            // cc is collected per top-level item and becomes an entry only when it passes
            // ToolUtils.isList, so an item with nothing ticked below it adds no entry.
            List<String> cc = new ArrayList<>();
            for (NewIndustryJsonBean.ListFirst cenBean : cenData) {
                /* 若二级已被选中, 则回传二级数据 */
                if (cenBean.isSelect()) {
                    cc.add(cenBean.getCode());
                    stringBuilder.append(cenBean.getName());
                    stringBuilder.append("/");
                    continue;
                }
                /* 若二级数据不存在此结构, 则跳过本次循环 */
                List<NewIndustryJsonBean.ListFirst.ListSecode> rightData = cenBean.getList_secode();
                if (!ToolUtils.isList(rightData))
                    continue;
                for (NewIndustryJsonBean.ListFirst.ListSecode rightBean : rightData) {
                    /* 若三级已被选中, 则回传三级数据 */
                    if (rightBean.isSelect()) {
                        cc.add(rightBean.getCode());
                        stringBuilder.append(rightBean.getName());
                        stringBuilder.append("/");
                    }
                }
            }
            if (ToolUtils.isList(cc)) {
                areaBean = new NewSearchAreaBean();
                areaBean.setPr(leftBean.getName());
                areaBean.setCc(cc);
                list.add(areaBean);
            }

        }
        clickListener.onConfig(list);
        clickListener.onContent(MyTextUtils.removeEnd(stringBuilder.toString()));
    }

    /**
     * Precondition: data must be non-empty and its first item must have a non-empty ListFirst
     * list, as both are read at index 0. Highlights that item and its first child so the dialog
     * opens on that branch; rightList may be null.
     */
    public void setData(List<NewIndustryJsonBean> data) {
        this.leftData = data;

        data.get(0).setItemSelect(true);
        cenList = data.get(0).getList_first();
        cenList.get(0).setItemSelect(true);
        rightList = cenList.get(0).getList_secode();

    }
}
