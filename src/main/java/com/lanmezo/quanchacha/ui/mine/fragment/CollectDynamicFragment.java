/*
 * Lists the user's collected dynamic items in pages, with a delete action on each row. getList
 * asks the presenter for the page given by PAGE and SIZE. qwdCollectDynamicSelectDynamic passes
 * the reply to showListDataMy, copies the server total into collectTotal and shows it in the
 * header. A row delete lowers collectTotal and sends the delete by the record's id; no tap handler
 * is overridden.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.mine.adapter.CollectDynamicAdapter;

public class CollectDynamicFragment extends BaseSmartListFragment {
    private CollectDynamicAdapter adapter;
    private TextView tv_collect_num;
    /**
     * The last server total, lowered by one for each delete made since that reply.
     */
    private int collectTotal;

    public static CollectDynamicFragment newInstance(Bundle bundle) {
        final CollectDynamicFragment fragment = new CollectDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        getList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_headline;
    }

    @Override
    public void initViews() {

        findRefresh();
        tv_collect_num = findView(R.id.tv_collect_num);

    }

    @Override
    protected void getList() {
        mPresenter.qwdCollectDynamicSelectDynamic(PAGE, SIZE);
    }

    @Override
    public void qwdCollectDynamicSelectDynamic(BaseModel<BasePageModel<CollectBean>> body) {
        showListDataMy(body);
        // The local copy sets the header, and the field keeps the value for later deletes to
        // lower.
        int total = body.getData().getTotal();
        collectTotal = total;
        tv_collect_num.setText("收藏列表 " + total);
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        return (adapter = new CollectDynamicAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onDelItemListener(int pos) {
                // The count is lowered from the server total before the request goes out. For
                // example, a total of 3 shows "收藏列表 2".
                collectTotal--;
                tv_collect_num.setText("收藏列表 " + collectTotal);
                // The delete request carries the collected record's id turned into a string.
                CollectBean choseData = adapter.getChoseData(pos);
                mPresenter.qwdCollectDynamicDeleteDynamic(String.valueOf(choseData.getId()));
            }
        }));

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }


}
