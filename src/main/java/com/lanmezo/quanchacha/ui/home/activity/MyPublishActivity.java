/*
 * Lists the items under the title "我的发布" in a pull-to-refresh list. getData and getList both
 * request page PAGE of SIZE items with flag "2", and the reply goes to the base class's
 * showListDataMy. Tapping an item opens ProductDetailsActivity for a result. The chosen-action
 * callback asks for phone permission and then dials the item's phone number. Any result that comes
 * back with a data intent resets to page 1 and reloads.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.CrowdSourcedBean;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.MyDistributionAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

public class MyPublishActivity extends BaseSmartListActivity {


    private MyDistributionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("我的发布");
        findRefresh();
    }

    @Override
    protected void getData() {
        // The first load takes the same path as paging and refreshing.
        getList();
    }

    @Override
    protected void getList() {
        Map<String, Object> map = new HashMap<>();
        // The same fixed flag "2" is sent with every page request.
        map.put("flag", "2");
        mPresenter.dxbCrowdSourcedList(PAGE,SIZE,map);
    }

    @Override
    public void dxbCrowdSourcedList(BaseModel<BasePageModel<CrowdSourcedBean>> body) {
        showListDataMy(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new MyDistributionAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // 产品详情
                startActivityForResult(new Intent(activity, ProductDetailsActivity.class).putExtra(ConantPalmer.ID,adapter.getChoseData(pos).getId())
                        .putExtra(ConantPalmer.TYPE,2),ConantPalmer.UPDATE);
            }

            @Override
            public void onChoseListener(int pos) {
                CrowdSourcedBean choseData = adapter.getChoseData(pos);

                // The call happens only inside the permission callback for request code 1, using
                // the phone captured from the tapped item.
                PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.CALL_PHONE, 1, code -> {
                    ToolUtils.callPhone(activity, choseData.getPhone());
                });
            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data intent triggers a reload, whatever the request or result code; a
        // return without one leaves the list as it is.
        if(data != null){
            // Resets to the first page so the reload starts again from page 1 rather than
            // continuing from the last page loaded.
            PAGE = 1;
            getList();
        }
    }
}
