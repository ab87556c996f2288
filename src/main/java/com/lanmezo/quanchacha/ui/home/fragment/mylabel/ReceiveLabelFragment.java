/*
 * Lists the data packets the user has received, loaded page by page through
 * mPresenter.getDataPacket and shown by a ReceivedAdapter. An edit toggle turns on selection marks
 * and a bottom bar. The bar's select-all button and cancel button drive the adapter's selection,
 * and the cancel button sends the chosen ids to getPacketDele. A successful delete leaves edit
 * mode and reloads from page 1. List and delete requests share one map, and the adapter's
 * select-listener callbacks keep the bar's labels in step with the current selection.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.search.DataPacketBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.home.fragment.util.ReceivedAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.util.ReceivedDeilActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:我的--我的图标--接收图表
 */
public class ReceiveLabelFragment extends BaseSmartListFragment {


    /**
     * Shared request body: the list requests overwrite the same three keys each time, and the
     * delete path clears it after handing it to the presenter.
     */
    private Map<String, Object> map = new HashMap<>();
    private TextView tv_collect_num;
    private List<VipBean> data;
    private TextView tv_empty;
    private TextView tv_edit;
    private ReceivedAdapter receivedAdapter;
    /**
     * Set when a delete is sent; getPacketDele acts only while it is true, so a success reply with
     * no pending delete changes nothing.
     */
    private boolean deletePending;
    private UserBean userBean;
    private String api, contains;
    private double realAmount;
    private int selectPos;
    private String userId;
    /**
     * list holds the last page received from the server; listonly changes only through
     * setDatePacket.
     */
    private List<DataPacketBean> list = new ArrayList<>(), listonly = new ArrayList<>();
    private LinearLayout ll_bot;
    private TextView tv_select;
    private ImageView iv_select;
    private TextView tv_cancel;


    public static ReceiveLabelFragment newInstance(Bundle bundle) {
        ReceiveLabelFragment fragment = new ReceiveLabelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_label;
    }


    @Override
    public void initViews() {
        findRefresh();
        setNoRefresh(2);
        tv_empty = findView(R.id.tv_empty);
        tv_collect_num = findView(R.id.tv_collect_num);
        tv_edit = findView(R.id.tv_edit);
        ll_bot = findView(R.id.ll_bot);
        tv_select = findView(R.id.tv_select);
        iv_select = findView(R.id.iv_select);
        tv_cancel = findView(R.id.tv_cancel);
        tv_empty.setText("暂未更多数据，请到客户市场领取!");
        // Runs the first-page request once the views are bound, so tv_empty exists when
        // getDataPacket uses it.
        initData();
        tv_edit.setOnClickListener(v -> {
            // The mode is read from the button text: "编辑" turns on selection and the bottom bar,
            // and "完成" turns both off.
            if (tv_edit.getText().toString().equals("编辑")) {
                tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                tv_edit.setText("完成");
                receivedAdapter.setShowSelect(true);
                ll_bot.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                tv_edit.setText("编辑");
                receivedAdapter.setShowSelect(false);
                ll_bot.setVisibility(View.GONE);
            }
        });
        //全选
        tv_select.setOnClickListener(v -> {
            // The select-all state is also read from the button text; afterwards the cancel label
            // shows the adapter's count, for example 5 selected gives "取消领取（5）".
            if (tv_select.getText().toString().equals("全选")) {
                receivedAdapter.setSelect(true);
                tv_select.setText("取消全选");
                iv_select.setImageResource(R.mipmap.xuan1);
            } else {
                receivedAdapter.setSelect(false);
                tv_select.setText("全选");
                iv_select.setImageResource(R.mipmap.xuan2);
            }
            tv_cancel.setText("取消领取（" + receivedAdapter.getSelect().size() + "）");
        });
        //确认选中
        tv_cancel.setOnClickListener(v -> {
            List<Integer> selectOnly = receivedAdapter.getSelectOnly();
            // The chosen ids are sent only when ToolUtils.isList accepts the selection; otherwise
            // a "请选择" toast is shown.
            if (ToolUtils.isList(selectOnly)) {
                deletePending=true;
                userBean = ConantPalmer.getUserBean();
                // The user id is read again from the cache at click time and sent as a number
                // alongside the id list.
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                map.put("id", selectOnly);
                mPresenter.getPacketDele(map);
                map.clear();
            } else {
                ToastUtils.showToast("请选择");
            }

        });

    }


    @Override
    public void initData() {
        // Sends a request only on page 1, and returns early when no user id is cached.
        if (PAGE == 1) {
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.getUserId() == null) return;
            userId = userBean.getUserId();
            map.put("user_id", Integer.parseInt(userId));
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            mPresenter.getDataPacket(map);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the superclass handling.
        setUserVisibleHint(false);
    }

    @Override
    protected void getList() {
        UserBean userBean = ConantPalmer.getUserBean();
        if (userBean.getUserId() != null) {
            userId = userBean.getUserId();
            map.put("user_id", Integer.parseInt(userId));
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            mPresenter.getDataPacket(map);
        }
    }

    public void setDatePacket(List<DataPacketBean> datePacket) {
        this.listonly = datePacket;
    }


    @Override
    public void getPacketDele(BaseModel body) {
        // On a pending success, the screen leaves edit mode as the "完成" branch does, resets the
        // count label to 0, and reloads from page 1.
        if (body.getRetCode().equals("000000")&&deletePending){
            ToastUtils.showToast("删除成功");
            deletePending=false;
            tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
            tv_edit.setText("编辑");
            receivedAdapter.setShowSelect(false);
            tv_cancel.setText("取消领取（0）");
            ll_bot.setVisibility(View.GONE);
            PAGE=1;
            getList();
        }

    }

    @Override
    public void getDataPacket(BaseModel<BaseListModel<DataPacketBean>> body) {
        // A null data list leaves the list and the display as they were, while an empty list shows
        // the empty text and clears the adapter.
        if (body.getResult().getDataList() == null)return;
        list = body.getResult().getDataList();
        if (!ToolUtils.isList(list)) {
            tv_empty.setVisibility(View.VISIBLE);
            receivedAdapter.setData(null);
            return;
        }
        // The count covers only this response's list, for example 10 items gives "领取列表：10".
        tv_collect_num.setText("领取列表：" + list.size());
        tv_empty.setVisibility(View.GONE);
        receivedAdapter.setData(list);
        receivedAdapter.notifyDataSetChanged();

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        receivedAdapter = new ReceivedAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                DataPacketBean choseData = receivedAdapter.getChoseData(position);
                String api = choseData.getApi();
                String contains1 = choseData.getContains1();
                // A packet with a count of 0 cannot be opened; otherwise its api and contains1
                // values go to ReceivedDeilActivity as extras.
                if (choseData.getCount()!=0) {
                    startActivity(new Intent(activity, ReceivedDeilActivity.class).putExtra("api", api).putExtra("contains1", contains1));
                } else {
                    ToastUtils.showToast("数据包数量为0,不可进入");
                }

            }


            @Override
            public void onChoseListener(int checkPos) {
                // Records the chosen packet's api and contains1 values in the fields; no request
                // is sent here.
                DataPacketBean choseData = receivedAdapter.getChoseData(checkPos);
                userBean = ConantPalmer.getUserBean();
                api = choseData.getApi();
                contains = choseData.getContains1();
            }

            @Override
            public void onTypeListener(int type, int checkPos) {

            }


            @Override
            public void onTypeListener(int type) {
                int selectedCount = receivedAdapter.getSelect().size();
                // Keeps the select-all button in step with the adapter: when every item is
                // selected, for example 3 of 3, it offers "取消全选", otherwise "全选".
                if (selectedCount==receivedAdapter.getItemCount()){
                    tv_select.setText("取消全选");
                    iv_select.setImageResource(R.mipmap.xuan1);
                }else {
                    tv_select.setText("全选");
                    iv_select.setImageResource(R.mipmap.xuan2);
                }
                tv_cancel.setText("取消领取（"+selectedCount+"）");
                Log.e(TAG, "onTypeListener哈哈: " );
                super.onTypeListener(type);
            }
        });
        return receivedAdapter;

    }
}
