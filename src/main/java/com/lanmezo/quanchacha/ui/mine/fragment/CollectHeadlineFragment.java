/*
 * Lists the user's collected headlines and sends each tap to a video, article or news detail
 * screen. getList requests PAGE with a fixed size of 100, and the reply goes to showListDataMy
 * before the header shows the server total, or 0 when the reply has no data. Article and news
 * screens are started for a result with ConantPalmer.UPDATE, and onActivityResult reloads from
 * page 1 when a result intent comes back. A row delete lowers the shown total before sending the
 * delete request.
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
import com.lanmezo.quanchacha.ui.home.activity.ArticleDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.NewsDetailsActivity;
import com.lanmezo.quanchacha.ui.home.activity.NewsVideoActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CollectAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 收藏头条
 */

public class CollectHeadlineFragment extends BaseSmartListFragment {
    private CollectAdapter adapter;
    private TextView tv_collect_num;
    /**
     * Holds the last server total and is lowered by one for each local delete.
     */
    private int total;

    public static CollectHeadlineFragment newInstance(Bundle bundle) {
        final CollectHeadlineFragment fragment = new CollectHeadlineFragment();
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
        // The page size is fixed at 100 rather than SIZE, so with 150 collected items page 1 holds
        // 100 of them.
        mPresenter.qwdCollectNewsSelectNews(PAGE, 100);
    }

    @Override
    public void qwdCollectNewsSelectNews(BaseModel<BasePageModel<CollectBean>> body) {
        showListDataMy(body);
        BasePageModel<CollectBean> data = body.getData();

        // A reply without data shows 0 but leaves total at its previous value, which the next
        // delete lowers.
        if (data != null) {
            total = body.getData().getTotal();
            tv_collect_num.setText("收藏列表 " + total);
        } else {
            tv_collect_num.setText("收藏列表 " + 0);

        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return (adapter = new CollectAdapter(activity, new OnAdapterClickListenerImpl() {

            @Override
            public void onDelItemListener(int pos) {
                // The count drops by one from the server total before the delete request is sent.
                // For example, a total of 5 shows 4.
                tv_collect_num.setText("收藏列表 " + (--total));
                CollectBean choseData = adapter.getChoseData(pos);
                mPresenter.qwdCollectNewsDeleteNews(String.valueOf(choseData.getId()));
            }

            @Override
            public void onItemClickListener(View v, int pos) {
                CollectBean dataBean = adapter.getChoseData(pos);
                // Video rows are started with startActivity, not for a result, so coming back from
                // a video does not trigger the reload in onActivityResult.
                if (dataBean.getImgType().equals("1")) { //视频
                    startActivity(new Intent(activity, NewsVideoActivity.class).putExtra(ConantPalmer.ID, ToolUtils.getIntValue(dataBean.getNewsId()))
                            .putExtra(ConantPalmer.TYPE, ToolUtils.getIntValue(dataBean.getType())));

                } else {
                    String type = dataBean.getType();
                    // Types "0" and "1" both open the article screen and pass the parsed type, "2"
                    // opens the news screen, and any other type opens nothing. Integer.parseInt is
                    // only reached for "0" or "1".
                    switch (type) {
                        case "0":
                        case "1":
                            startActivityForResult(new Intent(activity, ArticleDetailsActivity.class)
                                    .putExtra(ConantPalmer.ID, ToolUtils.getIntValue(dataBean.getNewsId()))
                                    .putExtra(ConantPalmer.TYPE, Integer.parseInt(dataBean.getType())), ConantPalmer.UPDATE);
                            break;
                        case "2":
                            startActivityForResult(new Intent(activity, NewsDetailsActivity.class).putExtra(ConantPalmer.ID,
                                    ToolUtils.getIntValue(dataBean.getNewsId())), ConantPalmer.UPDATE);

                            break;
                    }
                }
            }

        }));

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned intent matters here: requestCode and resultCode aren't checked, so any
        // non-null result intent resets to page 1 and reloads.
        if (data == null) {
            return;
        }
        PAGE = 1;
        getList();
    }


}
