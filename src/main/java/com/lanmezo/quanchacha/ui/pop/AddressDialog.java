/*
 * Bottom-sheet dialog for picking an area from a three-level AreList tree, shown as three
 * side-by-side lists. setData must run before the dialog is first shown. It preselects the first
 * entry at each level and seeds the names and id that initView, called from onCreate, pushes into
 * the adapters. Tapping a level refills the levels below it and records that item's name and id.
 * Confirm reports the space-joined names with the last recorded id.
 */
package com.lanmezo.quanchacha.ui.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListener;
import com.lanmezo.quanchacha.ui.pop.adapter.AddressDialogAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;

import java.util.List;

public class AddressDialog extends Dialog {
    private Context activity;
    private RecyclerView recycle_left, recycle_centre, recycle_right;
    private AddressDialogAdapter leftAdapter, centreAdapter, rightAdapter;
    private OnSelectListener clickListener;
    /**
     * Name of the current choice at each level; the lower levels' names are blanked when a higher
     * level changes.
     */
    private String leftName, cenName, rightName;
    private List<AreList> leftData, cenList, rightList;
    /**
     * Id of the most recently chosen item at any level, which is not necessarily the deepest
     * level.
     */
    private String id;

    public AddressDialog(Context context, OnSelectListener clickListener) {
        super(context, R.style.addressDialog);
        this.activity = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address_thr_list);
        Window dialogwindow = getWindow();
        // Anchored to the bottom of the screen at full width, using the dialogAnim animation.
        dialogwindow.setGravity(Gravity.BOTTOM);
        dialogwindow.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = dialogwindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogwindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        LinearLayout ll_pop_lay = findViewById(R.id.ll_pop_lay);
        ViewGroup.LayoutParams layoutParams = ll_pop_lay.getLayoutParams();
        // Half the screen height minus 60 dp as converted by ScreenUtil. For example, if dip2px
        // gives 180 px for 60 dp, a 1920 px screen yields 960 − 180 = 780 px.
        layoutParams.height = ScreenUtil.getScreenHeight(activity) / 2 - ScreenUtil.dip2px(activity, 60);
        ll_pop_lay.setLayoutParams(layoutParams);

        recycle_left = findViewById(R.id.recycle_left);
        recycle_centre = findViewById(R.id.recycle_centre);
        recycle_right = findViewById(R.id.recycle_right);
        recycle_left.setLayoutManager(new LinearLayoutManager(activity));
        recycle_centre.setLayoutManager(new LinearLayoutManager(activity));
        recycle_right.setLayoutManager(new LinearLayoutManager(activity));

        leftAdapter = new AddressDialogAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                // Choosing a top-level item resets both lower names and shows its children in the
                // centre list. The right list stays empty until a centre item is picked.
                AreList data = leftAdapter.getChoseData(position);
                leftName = data.getName();
                cenName = "";
                rightName = "";
                id = data.getId();
                List<AreList> childList = leftAdapter.getChoseData(position).getChildList();
                centreAdapter.setNorData(childList);
                rightAdapter.setData(null);
            }
        });
        centreAdapter = new AddressDialogAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                // A centre choice shows its children on the right and clears only the right-hand
                // name.
                rightAdapter.setNorData(centreAdapter.getChoseData(position).getChildList());
                AreList choseData = centreAdapter.getChoseData(position);
                cenName = choseData.getName();
                rightName = "";
                id = choseData.getId();
            }
        });
        rightAdapter = new AddressDialogAdapter(activity, 3, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                AreList data = rightAdapter.getChoseData(position);
                rightName = data.getName();
                id = data.getId();
            }
        });

        recycle_left.setAdapter(leftAdapter);
        recycle_centre.setAdapter(centreAdapter);
        recycle_right.setAdapter(rightAdapter);

        // Loads the lists prepared by setData.
        leftAdapter.setData(leftData);
        centreAdapter.setData(cenList);
        rightAdapter.setData(rightList);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_config).setOnClickListener(v -> {
            // Reports the names joined by single spaces, e.g. "A B C". After a left-only tap the
            // result is "A  " with trailing spaces, and the id is that left item's.
            clickListener.onChoseData(leftName + " " + cenName + " " + rightName, id);
            dismiss();
        });
    }

    /**
     * Expects at least one entry at each of the three levels, since it reads index 0 of data, of
     * its child list, and of that child's child list.
     */
    public void setData(List<AreList> data) {
        this.leftData = data;
        leftData.get(0).setSelect(true);
        leftName = leftData.get(0).getName();

        cenList = data.get(0).getChildList();
        cenList.get(0).setSelect(true);
        cenName = cenList.get(0).getName();

        rightList = cenList.get(0).getChildList();
        rightList.get(0).setSelect(true);
        rightName = rightList.get(0).getName();
        id = rightList.get(0).getId();
    }
}
