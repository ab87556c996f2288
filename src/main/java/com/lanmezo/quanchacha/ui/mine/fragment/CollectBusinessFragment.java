/*
 * Lists the user's collected flash items page by page, with delete and open actions on each row.
 * getList asks the presenter for the page given by PAGE and SIZE, and qwdCollectFlashSearchFlash
 * hands the reply to showListDataMy and shows the server's total in the header. A row delete
 * lowers the shown total and sends the delete by the collected record's id, and a row tap opens
 * the flash detail screen.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.home.activity.FlashDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.CollectBusinessAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class CollectBusinessFragment extends BaseSmartListFragment {
    private CollectBusinessAdapter adapter;
    private TextView tv_collect_num;
    /**
     * Set from the server total on each reply and lowered locally on each delete until the next
     * reply.
     */
    private int total;

    public static CollectBusinessFragment newInstance(Bundle bundle) {
        final CollectBusinessFragment fragment = new CollectBusinessFragment();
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
        mPresenter.qwdCollectFlashSearchFlash(PAGE, SIZE);
    }

    @Override
    public void qwdCollectFlashSearchFlash(BaseModel<BasePageModel<CollectBean>> body) {
        showListDataMy(body);
        // Every reply overwrites total, so counts lowered by local deletes are replaced by the
        // server's count on the next refresh or load more.
        total = body.getData().getTotal();
        tv_collect_num.setText("收藏列表 " + total);
    }


    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new CollectBusinessAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onDelItemListener(int pos) {
                // The count is lowered before the delete request is sent and is taken from the
                // server total. For example, a total of 8 shows "收藏列表 7".
                tv_collect_num.setText("收藏列表 " + (--total));
                // The delete uses the collected record's own id, not the flash id that the tap
                // handler uses.
                CollectBean choseData = adapter.getChoseData(pos);
                mPresenter.qwdCollectFlashDeleteFlash(String.valueOf(choseData.getId()));
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                CollectBean dataBean = adapter.getChoseData(pos);
                // The detail screen receives the flash id converted to an int through getIntValue
                // under the ConantPalmer.ID key.
                startActivity(new Intent(activity, FlashDetailsActivity.class).putExtra(ConantPalmer.ID,
                        ToolUtils.getIntValue(dataBean.getFlashId())));
            }

        });

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }


}
