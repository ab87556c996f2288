/*
 * Shows a paged list of browse-history records, either people or companies depending on the
 * integer TYPE argument, and keeps a sticky section header pinned above the list. initViews reads
 * the type and wires the views, and initData calls getList, which fills the shared request map and
 * hands it to the presenter. The result comes back through getBrowselist, which either replaces or
 * appends to the adapter's rows depending on PAGE. A bottom bar lets the user select all rows or
 * delete the chosen ones. Tapping a row opens the person or company detail screen for that row's
 * scan id.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.MyHistoryAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryFragment extends BaseSmartListFragment {
    private LinearLayout ll_bot;

    private TextView tv_select, tv_del;


    /**
     * The bundle should carry ConantPalmer.TYPE; if the key is missing, getInt yields 0, which
     * falls into the company branch.
     */
    public static HistoryFragment newInstance(Bundle args) {
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1 selects person history; any other value selects company history, both in getList and in
     * the row click handler.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }


    @Override
    public void initViews() {
        // getArguments must be non-null here, so the fragment has to be built through newInstance
        // with a bundle.
        type = getArguments().getInt(ConantPalmer.TYPE);
        findRefresh();
        ll_bot = findView(R.id.ll_bot);
        tv_select = findView(R.id.tv_select);
        tv_del = findView(R.id.tv_del);
        stickyText = findView(R.id.sticky_text);
        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                String tag;
                //头布局固定的View的内容获取
                View stickyView = rv.findChildViewUnder(stickyText.getMeasuredWidth() / 2, 5);
                if (stickyView != null && stickyView.getContentDescription() != null) {
                    tag = String.valueOf(stickyView.getContentDescription());
                    stickyText.setText(tag);
                }
                //头部固定的View的动画操作
                View transInfoView = rv.findChildViewUnder(stickyText.getMeasuredWidth() / 2, stickyText.getMeasuredHeight() + 1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    // For example, a row top of 30 and a sticky height of 40 give -10, which
                    // shifts the pinned header up 10 px so the incoming header appears to push it
                    // out.
                    int dealtY = transInfoView.getTop() - stickyText.getMeasuredHeight();
                    if (transViewStatus == MyHistoryAdapter.HAS_STICKY_VIEW) {
                        //当前第一个可见的Item的TextView文字已经和顶部固定的TextView重叠
                        if (transInfoView.getTop() > 0) {
                            //当前第一个可见的Item的头部仍处于可视区域，则将固定的TextView从屏幕顶部向上平移
                            stickyText.setTranslationY(dealtY);
                        } else {//当前第一个可见的Item的头部已经不在可视区域，固定的TextView重置位置为初始位置
                            stickyText.setTranslationY(0);
                        }
                    } else if (transViewStatus == MyHistoryAdapter.NONE_STICKY_VIEW) {
                        //当前第一个可见的Item的TextView文字没有和头部固定的TextView，则将固定的TextView重置初始位置
                        stickyText.setTranslationY(0);
                    }
                }
            }
        });
        tv_select.setOnClickListener(this);
        tv_del.setOnClickListener(this);
    }


    @Override
    public void initData() {
        getList();
    }

    @Override
    protected void getList() {
        if (type == 1) {
            getInIt("2", "2");//获取人物浏览记录
        } else {
            getInIt("1", "2");//获取企业浏览记录
        }
    }

    /**
     * The list and delete requests share this map, and each request clears it first so keys like
     * id do not carry over into a list request.
     */
    Map<String, Object> map = new HashMap<>();

    public void getInIt(String itype, String flag) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        // parseInt throws if the stored user id is not numeric, and getUserBean must return a
        // logged-in user.
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("itype", itype);
        map.put("flag", flag);
        map.put("page_size", SIZE);
        map.put("page_index", PAGE);
        mPresenter.getBrowselist(map);
    }

    public void getDel(List<Integer> list) {
        map.clear();
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(userBean.getUserId()));
        map.put("id", list);
        mPresenter.getBroDel(map);
    }

    @Override
    public void getBrowselist(BaseModel<BaseListModel<BrowseBean>> body) {
        // A null list leaves the adapter and the refresh state untouched.
        if (body.getResult().getDataList() == null) {
            return;
        }
        List<BrowseBean> dataList = body.getResult().getDataList();
        // Page 1 replaces the rows; later pages are appended.
        if (PAGE == 1) {
            adapter.setData(dataList);
        } else {
            adapter.setMoreData(dataList);
        }
        if (!ToolUtils.isList(dataList)) {
            stickyText.setText("");
        }
        setGone(!ToolUtils.isList(dataList));
        // A page with fewer than 20 rows passes 3 to setNoRefresh; a full page passes 1.
        if (dataList.size()<20){
            setNoRefresh(3);

        }else {
            setNoRefresh(1);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // Deleting leaves select mode and reloads right after sending the request, without
                // waiting for the delete result.
                List<Integer> select = adapter.getSelect();
                if(ToolUtils.isList(select)){
                    getDel(select);
                    setShowSelect(false);
                    ll_bot.setVisibility(View.GONE);
                    onrefresh();
                }else {
                    ToastUtils.showShort(activity,"请选选择");
                }
                break;
            case R.id.tv_select:
                // The toggle is keyed on the button's current label, so the label text must stay
                // in step with the adapter's selection state.
                if(tv_select.getText().toString().equals("全选")){
                    adapter.setSelect(true);
                    tv_select.setText("取消全选");
                }else {
                    adapter.setSelect(false);
                    tv_select.setText("全选");
                }
                break;
        }
    }

    MyHistoryAdapter adapter;
    private TextView stickyText;

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Besides returning the adapter, this stores it in the field that getBrowselist, onClick
        // and setShowSelect use.
        return adapter = new MyHistoryAdapter(activity, type, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                BrowseBean bean = adapter.getChoseData(pos);
                if (type == 1) {
                    // The person screen takes the scan id as it is, while the company screen needs
                    // it converted to a long.
                    PersonnelDetailsActivity.startDetailsActivity(activity, bean.getScan_id());
                } else {
                    CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(bean.getScan_id()));

                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * Shows or hides the bottom bar and the adapter's selection mode together, so the two stay
     * consistent.
     */
    public void setShowSelect(boolean select){
        ll_bot.setVisibility(select?View.VISIBLE:View.GONE);
        adapter.setShowSelect(select);
    }
}
