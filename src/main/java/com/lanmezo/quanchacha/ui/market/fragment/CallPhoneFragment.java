/*
 * Lists call tasks from a paged search request, and each row supports three actions. Clicking the
 * row opens CallPhoneActivity for that task. Another action emails the task's call record to an
 * address the user confirms. A third deletes the task. The email address is entered in a dialog
 * prefilled with the logged-in user's email, and the server's reply to the send request is shown
 * as a toast.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.market.activity.CallPhoneActivity;
import com.lanmezo.quanchacha.ui.market.adapter.CallPhoneAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class CallPhoneFragment extends BaseSmartListFragment {

    private CallPhoneAdapter adapter;

    public static CallPhoneFragment newInstance(Bundle bundle) {
        CallPhoneFragment fragment = new CallPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_phone;
    }


    @Override
    public void initViews() {
        findRefresh();
    }

    @Override
    public void initData() {
        onRefresh();

    }

    @Override
    protected void getList() {
        // The search sends only the page and page size, with no filter.
        mPresenter.dxbTaskSearchList(PAGE, SIZE);
    }

    @Override
    public void dxbTaskSearchList(BaseModel<BasePageModel<DxbTaskBean>> body) {
        showListDataMy(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new CallPhoneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                // The address stays empty when no user is stored, so the dialog opens blank.
                String email = "";
                if (ConantPalmer.getUserBean() != null) {
                    UserBean userBean = ConantPalmer.getUserBean();
                    email = ToolUtils.getString(userBean.getEmail());
                }
                // The confirmed text is used as the recipient address exactly as entered.
                PopUtils.newIntence().showEditDialog(activity, "发送电访记录", email, "请输入接受邮箱", new OnSelectListenerImpl<String>() {
                    @Override
                    public void onConfig(String content) {

                        // The row is looked up again at confirm time from the position captured
                        // when it was clicked.
                        String id = adapter.getChoseData(pos).getId();
                        mPresenter.dxbSendRecordSendEmail(id,content);
                    }
                });
            }

            @Override
            public void onItemClickListener(View view, int pos) {
                DxbTaskBean dxbTaskBean = adapter.getChoseData(pos);
                // Only the task id is passed and no type, so the opened activity gets just
                // ConantPalmer.ID.
                startActivity(new Intent(activity, CallPhoneActivity.class)
                        .putExtra(ConantPalmer.ID, dxbTaskBean.getId()));
            }

            @Override
            public void onDelItemListener(int pos) {
                String id = adapter.getChoseData(pos).getId();
                // Sends a delete request for the row's task id.
                mPresenter.dxbTaskDeleteTask(id);
            }
        });
        return adapter;
    }

    @Override
    public void dxbSendRecordSendEmail(BaseModel body) {
        // The server message is shown whatever the outcome, so both success and failure text reach
        // the user unchanged.
        ToastUtils.show(body.getMessage());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
