/*
 * Lists the current account's sub-accounts, deletes one when its row asks, and opens
 * AddVipActivity to add one. getData loads the list, and onActivityResult calls it again whenever
 * a child screen returns data.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.user.AccountManageBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.ManageVipAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.List;

public class ManageVipActivity extends BaseMVPActivity {
    private RecyclerView recycle;
    private ManageVipAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_vip;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("管理子账号");
        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ManageVipAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onDelItemListener(int position) {
                AccountManageBean choseData = adapter.getChoseData(position);
                // The server is told which sub-account to delete by its sub-account value, not by
                // its position in the list.
                mPresenter.qwdAccountManageDelete(choseData.getSubAccount());
            }
        });
        recycle.setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(v ->
                startActivityForResult(new Intent(activity, AddVipActivity.class), ConantPalmer.UPDATE));
    }

    @Override
    protected void getData() {
        mPresenter.qwdAccountManageSearchList();
    }

    @Override
    public void qwdAccountManageSearchList(BaseModel<List<AccountManageBean>> body) {
        // Replaces the adapter's rows with the full list on every load.
        adapter.setData(body.getData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child returned an Intent; the request code isn't checked.
        if (data == null) {
            return;
        }
        getData();
    }
}
