/*
 * Shows the current user's followed personnel as a paged list with an edit mode for unfollowing
 * many rows at once. getList builds a request map from the user id and the paging values and
 * passes it to the presenter, and getFocus takes the reply, replaces or extends the adapter's rows
 * and updates the header count and page count. The edit toggle, the select-all toggle and the
 * adapter's choose callback keep the select-all label, its icon and the unfollow count in step
 * with the adapter's selection. The bulk unfollow button and the per-row delete both send the same
 * getFocusDel request, and its reply reloads the list from page 1.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.AttentionPersonnelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionPersonnelFragment extends BaseSmartListFragment {


    private AttentionPersonnelAdapter adapter;
    private TextView tv_collect_num;
    private TextView tv_edit;
    private LinearLayout ll_bot;
    private ImageView iv_select;
    private TextView tv_select;
    private TextView tv_cancel;
    /**
     * Holds the rows of the last reply; whether it is empty decides the setGone call at the end of
     * getFocus.
     */
    private List<FollowBean> list;
    private boolean isRefresh;

    public static AttentionPersonnelFragment newInstance(Bundle args) {
        final AttentionPersonnelFragment fragment = new AttentionPersonnelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention_personnel;
    }

    @Override
    public void initViews() {
        findRefresh();
        tv_collect_num = findView(R.id.tv_collect_num);
        tv_edit = findView(R.id.tv_edit);
        ll_bot = findView(R.id.ll_bot);
        iv_select = findView(R.id.iv_select);
        tv_select = findView(R.id.tv_select);
        tv_cancel = findView(R.id.tv_cancel);

        // The button text is the edit state. "编辑" (edit) means not editing, so a click switches to
        // "完成" (done), turns on the adapter's selection display and shows the bottom bar. The
        // other branch undoes all of this, so the two label strings must stay matched to these
        // comparisons.
        tv_edit.setOnClickListener(v -> {
            if (tv_edit.getText().toString().equals("编辑")) {
                tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.appColor));
                tv_edit.setText("完成");
                adapter.setShowSelect(true);
                ll_bot.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                tv_edit.setText("编辑");
                adapter.setShowSelect(false);
                ll_bot.setVisibility(View.GONE);
            }
        });
        // The label text is also the select-all state. After either branch the unfollow button
        // shows the adapter's selected count, so selecting all of 6 rows shows "取消关注（6）".
        tv_select.setOnClickListener(v -> {
            if (tv_select.getText().toString().equals("全选")) {
                adapter.setSelect(true);
                tv_select.setText("取消全选");
                iv_select.setImageResource(R.mipmap.xuan1);
            } else {
                adapter.setSelect(false);
                tv_select.setText("全选");
                iv_select.setImageResource(R.mipmap.xuan2);
            }
            tv_cancel.setText("取消关注（" + adapter.getSelect().size() + "）");
        });
        tv_cancel.setOnClickListener(v -> {
            // Only the selected ids are sent; an empty selection sends no request and shows a
            // toast asking the user to select.
            List<Long> select = adapter.getSelectOnly();

            if (ToolUtils.isList(select)) {
                isRefresh = true;
                //关注/取消关注
                Map<String, Object> map = new HashMap<>();
                map.clear();
                UserBean userBean = ConantPalmer.getUserBean();
                map.put("id", select);
                // The stored user id is a string and is parsed here, so a non-numeric id throws
                // NumberFormatException before any request is sent.
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                // The reply comes back in getFocusDel, which resets to page 1 and reloads.
                mPresenter.getFocusDel(map);
            } else {
                ToastUtils.showShort(activity, "请选选择");
            }
        });
    }

    @Override
    public void initData() {
        getList();
    }

    @Override
    protected void getList() {
        // page_index and page_size come from PAGE and SIZE, so refresh and load more reuse this
        // same method by changing PAGE before they call it.
        Map<String, Object> map = new HashMap<>();
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", "2");
        map.put("flag", "2");
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        mPresenter.getFocus(map);
    }

    @Override
    public void getFocus(BaseModel<BaseListModel<FollowBean>> body) {
        // A reply with no data list leaves the adapter, the header and pages as they were.
        if (body.getResult().getDataList() == null) {
            return;
        }
        body.getResult().getDataList();
        list = body.getResult().getDataList();

        // Page 1 replaces every row, for example after getFocusDel resets PAGE, while later pages
        // are appended.
        if (PAGE == 1) {
            adapter.setData(list);
        } else {
            adapter.setMoreData(list);
        }
        // The header shows the server's total, and pages lets load more ask for the next page. An
        // empty list shows the label with no number.
        int total = body.getResult().getPaging() != null ? body.getResult().getPaging().getTotalRecords() : adapter.getItemCount();
        // Ceiling division: a total of 23 with SIZE 10 gives (23 + 9) / 10 = 3 pages, and a total
        // of 0 gives 0 pages.
        pages = (total + SIZE - 1) / SIZE;
        if (total == 0) {
            tv_collect_num.setText("关注列表 ");
        } else {
            tv_collect_num.setText("关注列表 " + total);
        }
        setGone(!ToolUtils.isList(list));

    }


    @Override
    public void getFocusDel(BaseModel body) {
        // The list is read again from page 1 only once the server has removed the follows, so the
        // reply can't still hold them.
        PAGE = 1;
        getList();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The field is assigned inside the return so the callbacks below can reach the same
        // adapter instance.
        return (adapter = new AttentionPersonnelAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {

                // A tap opens the detail screen with the row's data id.
                String dataId = adapter.getChoseData(pos).getData_id();
                PersonnelDetailsActivity.startDetailsActivity(activity, dataId);
            }

            @Override
            public void onChoseListener(int pos) {
                // Runs after a row's selection changes. The select-all label flips to "取消全选" only
                // when every row is selected, so 4 of 5 selected shows "全选" and "取消关注（4）".
                int size = adapter.getSelect().size();
                if (size == adapter.getItemCount()) {
                    tv_select.setText("取消全选");
                    iv_select.setImageResource(R.mipmap.xuan1);
                } else {
                    tv_select.setText("全选");
                    iv_select.setImageResource(R.mipmap.xuan2);
                }
                tv_cancel.setText("取消关注（" + size + "）");
            }

            @Override
            public void onDelItemListener(int pos) {
                // A single-row delete wraps its one id in a list, so the request has the same
                // shape as the bulk unfollow.
                List<Long> listId = new ArrayList<>();
                FollowBean followBean = adapter.getChoseData(pos);
                listId.add(Long.valueOf(followBean.getId()));

                //关注/取消关注
                Map<String, Object> map = new HashMap<>();
                map.clear();
                UserBean userBean = ConantPalmer.getUserBean();
                map.put("id", listId);
                map.put("user_id", Integer.parseInt(userBean.getUserId()));
                mPresenter.getFocusDel(map);
            }

        }));

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

}
