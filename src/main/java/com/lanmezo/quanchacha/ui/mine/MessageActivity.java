/*
 * Shows a paged list of message notices on top of BaseSmartListActivity. getList requests page
 * PAGE of size SIZE, and showListDataMy in the base class receives the reply. Deleting a row sends
 * its id to the presenter, and the delete callback changes nothing on screen.
 */
package com.lanmezo.quanchacha.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.user.MessageBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.MessageAdapter;

public class MessageActivity extends BaseSmartListActivity {
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("消息通知");
        findRefresh();
    }

    @Override
    protected void getData() {
        getList();
    }

    @Override
    protected void getList() {
        // PAGE and SIZE come from the base class, which changes them when it refreshes or loads
        // more.
        mPresenter.serviceMessageNoticeList(PAGE, SIZE);
    }

    @Override
    public void serviceMessageNoticeList(BaseModel<BasePageModel<MessageBean>> body) {
        showListDataMy(body);
    }

    @Override
    public void serviceMessageDelete(BaseModel body) {

    }

    /**
     * The adapter is also kept in a field so the delete callback can look up the row's message by
     * position.
     */
    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new MessageAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onDelItemListener(int position) {

                MessageBean choseData = adapter.getChoseData(position);
                mPresenter.serviceMessageDelete(choseData.getId());

            }
        });
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
