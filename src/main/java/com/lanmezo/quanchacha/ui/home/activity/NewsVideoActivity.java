/*
 * Shows a vertically paged list of recommended news videos, autoplays the one near the screen
 * centre, and offers comment, collect and like actions on each item. getData starts a chain: the
 * page request returns to getRecommendVideoList, which asks for counts for those ids, and
 * qwdNewsCountSearch merges them and appends the page. On the first page only, it also fetches
 * comments and flags for the launch item. When scrolling comes to rest, the next page loads near
 * the end, and comments, view count and flags are fetched once per newly settled item. Comment,
 * flag and collect responses are written into the item at the shared position index, and map-based
 * requests share the single map field.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.user.CommentBean;
import com.lanmezo.quanchacha.bean.user.NewsCountBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.NewsCommentAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.NewsVideoAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.videos.ScrollCalculatorHelper;
import com.lanmezo.quanchacha.utils.videos.StartSnapHelper;
import com.lanmezo.quanchacha.view.TopSmoothScroller;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsVideoActivity extends BaseMVPActivity {

    /**
     * Item id sent as the list request's id. It starts as the launching item's id and is replaced
     * by the last loaded item's id when showError restarts the list.
     */
    private int id;
    private int type;
    /**
     * Id of the item whose comments were last requested or that a new comment is sent for.
     * qwdCommentAdd reloads comments for this id after a successful post.
     */
    int selectId;
    /**
     * Adapter index of the current item, set by scrolling to rest or by the comment button.
     * Comment, flag and collect responses write into whichever item it names when they arrive.
     */
    private int position;
    /**
     * Set when showError restarts the list. It blocks further paging until qwdNewsCountSearch
     * appends a page and clears it.
     */
    private boolean isEnd;

    private Dialog commentDialog;
    private          TextView              comment_title, tv_empty;
    private          NewsCommentAdapter    commentAdapter;
    private          NewsVideoAdapter      adapter;
    private          LinearLayoutManager   linearLayoutManager;
    private          ScrollCalculatorHelper scrollCalculatorHelper;
    private          List<HomeNewsBean>    dataList;
    /**
     * Shared parameters for every map-based presenter call. It is created in getData, so no such
     * request can run before that.
     */
    Map<String, Object> map;
    /**
     * Ids whose comments, view count and flags have already been requested, so each settled item
     * triggers those requests only once. It is cleared when showError restarts the list.
     */
    private          List<Integer>         listId;
    /**
     * Set by onConfigurationChanged in landscape. While it is true, scrolling does not recalculate
     * which video autoplays.
     */
    private boolean mFull         = false;
    private boolean firstLoad     = true;
    /**
     * Marks the next comment response as following a successful post, so qwdCommentSearch opens
     * the comment dialog instead of refreshing the inline comments.
     */
    private boolean addCommentLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_video;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("视频详情");

        // Missing extras fall back to 0.
        id = getIntent().getIntExtra(ConantPalmer.ID, 0);
        type = getIntent().getIntExtra(ConantPalmer.TYPE, 0);

        RecyclerView recycle = findViewById(R.id.recycle);

        linearLayoutManager = new LinearLayoutManager(this);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new NewsVideoAdapter(activity,
                new OnAdapterClickListenerImpl() {
                    @Override
                    public void onChoseListener(int pos) {
                        // Records the tapped item so the comment reload and other responses target
                        // it. The submitted text is sent for the item at pos.
                        position = pos;
                        PopUtils.newIntence().showCommentDialog(activity, new OnSelectListenerImpl<String>() {
                            @Override
                            public void onContent(String content) {
                                HomeNewsBean choseData = adapter.getChoseData(pos);
                                selectId = choseData.getId();
                                map.clear();
                                map.put("dataId", selectId);
                                map.put("comment", content);
                                mPresenter.qwdCommentAdd(map);
                            }
                        });
                    }

                    @Override
                    public void onConfigListener(int pos) {
                        showCommentList();
                    }

                    @Override
                    public void onTypeListener(int pos) {
                        // Smooth-scrolls so the next item, pos + 1, comes into place.
                        LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(activity);
                        linearSmoothScroller.setTargetPosition(pos + 1);
                        linearLayoutManager.startSmoothScroll(linearSmoothScroller);
                    }

                    @Override
                    public void onTypeListener(int iType, int pos) {
                        HomeNewsBean choseData = adapter.getChoseData(pos);
                        // iType 1 collects the item with its title, source and image. iType 2
                        // removes the collection using the collectId stored by
                        // qwdCollectNewsSaveNews or qwdNewsCountFlag. iTypes 3 and 4 call the like
                        // endpoint with 1 and 2.
                        switch (iType) {
                            case 1:
                                map.clear();
                                map.put("title", ToolUtils.getString(choseData.getTitle()));
                                map.put("source", ToolUtils.getString(choseData.getSource()));
                                map.put("img", ToolUtils.getString(choseData.getImg_url()));
                                map.put("newsId", choseData.getId());
                                map.put("type", type);
                                map.put("imgType", 1);
                                mPresenter.qwdCollectNewsSaveNews(map);
                                break;
                            case 2:
                                map.clear();
                                map.put("id", choseData.getCollectId());
                                mPresenter.qwdCommentNewsDeleteNews(map);
                                break;
                            case 3:
                                mPresenter.qwdNewsCountFabulous(choseData.getId(), 1);
                                break;
                            case 4:
                                mPresenter.qwdNewsCountFabulous(choseData.getId(), 2);
                                break;
                        }
                    }

                    @Override
                    public void onLogin() {
                        isLogin();
                    }

                });
        recycle.setAdapter(adapter);
        // Snapping makes every fling settle on an item start, so firstVisibleItem at rest is the
        // item in view.
        StartSnapHelper snapHelper = new StartSnapHelper();
        snapHelper.attachToRecyclerView(recycle);

        // The autoplay band is the screen centre plus or minus 280dp. For example, on a
        // 1920px-tall screen at density 3, 280dp is 840px, giving a band from 120 to 1800.
        int playTop = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 280);
        int playBottom = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 280);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBottom);

        recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated by onScrolled and read when scrolling stops.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // 当页面静止时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads the next page when the settled item is the second-to-last; with 10
                    // items, that means resting on index 8. The >= 0 check rejects the -1 returned
                    // when nothing is visible.
                    if (adapter.getItemCount() - 2 == firstVisibleItem &&
                            firstVisibleItem >= 0 && !isEnd) {
                        PAGE += 1;
                        getListData();
                    }
                    // The steps below still run after a page load has just been started, and they
                    // use the settled item.
                    position = firstVisibleItem;
                    HomeNewsBean choseData = adapter.getChoseData(firstVisibleItem);
                    if (choseData == null) {
                        return;
                    }
                    selectId = adapter.getChoseData(firstVisibleItem).getId();
                    // An id already in listId returns early, so revisiting an item sends no new
                    // requests.
                    for (int i = 0; i < listId.size(); i++) {
                        if (listId.get(i) == selectId) return;
                    }
                    listId.add(selectId);
                    mPresenter.qwdCommentSearch(selectId, 1, SIZE);
                    mPresenter.qwdNewsCountAdd(selectId, 0);
                    // Collect and like flags are per user, so they are requested only when a token
                    // is present.
                    if (isHaveToken())
                        mPresenter.qwdNewsCountFlag(selectId, 0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Autoplay recalculation is skipped while mFull is set.
                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
    }

    @Override
    public void qwdCollectNewsSaveNews(BaseModel<Integer> body) {
        // Keeps the new collect id on the item so a later uncollect (iType 2) can send it.
        adapter.getChoseData(position).setCollectId(body.getData());
    }

    @Override
    protected void getData() {
        // map and listId must exist before the first request, because every later step uses them.
        showProgress(true);
        map = new HashMap<>();
        listId = new ArrayList<>();
        getListData();
    }

    private void getListData() {
        map.clear();
        map.put("id", id);
        map.put("page_index", PAGE);
        // Fixed page size of 10, separate from the SIZE used for comment pages.
        map.put("page_size", 10);
        map.put("type", String.valueOf(type));
        mPresenter.getRecommendVideoList(map);
    }

    @Override
    public void showError(String type, String message) {
        // On a failed request after at least one page has loaded, paging restarts once from page
        // 1, seeded with the last loaded item's id. isEnd stops this from repeating and blocks
        // paging until a page arrives; with no data loaded, the error is ignored.
        if (ToolUtils.isList(dataList) && !isEnd) {
            isEnd = true;
            PAGE = 1;
            listId.clear();
            id = dataList.get(dataList.size() - 1).getId();
            getListData();
        }
    }

    @Override
    public void getRecommendVideoList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        // dataList holds only the latest page, while the adapter accumulates pages through
        // setMoreData.
        dataList = body.getResult().getDataList();
        List<String> idList = new ArrayList<>();
        for (HomeNewsBean bean : dataList) {
            idList.add(String.valueOf(bean.getId()));
        }
        // The map is not cleared here, so id, page_index and page_size from getListData are sent
        // along, and type is overwritten with the integer 0.
        map.put("dataIds", idList);
        map.put("type", 0);
        mPresenter.qwdNewsCountSearch(map);
    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> body) {
        List<NewsCountBean> data = body.getData();
        String id;

        // Matches counts to items by comparing the string dataId with the item id; items without a
        // match keep their current values.
        for (HomeNewsBean bean : dataList) {
            id = String.valueOf(bean.getId());
            for (NewsCountBean countBean : data) {
                if (countBean.getDataId().equals(id)) {
                    bean.setCount(countBean.getCount());
                    bean.setFabulousCount(countBean.getFabulousCount());
                }
            }
        }
        adapter.setMoreData(dataList);
        // A successfully appended page clears isEnd, so paging resumes after a showError restart.
        isEnd = false;
        // After the first page only, fetches comments, view count and flags for the launch id and
        // records it in listId, so resting on that item later sends nothing again.
        if (firstLoad) {
            firstLoad = false;
            mPresenter.qwdCommentSearch(this.id, PAGE, SIZE);
            mPresenter.qwdNewsCountAdd(this.id, 0);
            if (isHaveToken())
                mPresenter.qwdNewsCountFlag(this.id, 0);
            listId.add(this.id);
        }
    }

    @Override
    public void qwdCommentAdd(BaseModel body) {
        // Only code 200 reloads comments, but the server message is shown either way.
        if (body.getCode() == 200) {
            addCommentLoad = true;
            mPresenter.qwdCommentSearch(selectId, 1, SIZE);
        }
        ToastUtils.showToastOne(activity, body.getMessage());
    }

    @Override
    public void qwdCommentSearch(BaseModel<BasePageModel<CommentBean>> body) {
        List<CommentBean> commentList;
        // A null data payload is treated as an empty comment list.
        if (body.getData() == null) {
            commentList = new ArrayList<>();
        } else {
            commentList = body.getData().getRecords();
        }
        // Stored on the item at position, which both the inline list and showCommentList read.
        adapter.getChoseData(position).setCommentBeanList(commentList);
        if (commentDialog != null && commentDialog.isShowing()) {
            commentAdapter.setData(commentList);
        }
        // Normal loads refresh the inline comments. A load that follows a post opens the dialog if
        // it is not already showing.
        if (!addCommentLoad) {
            adapter.setComment(position);
        } else {
            if (commentDialog == null) {
                showCommentList();
            } else if (!commentDialog.isShowing()) {
                showCommentList();
            }
        }
        // Reset so that only the load right after a post opens the dialog.
        addCommentLoad = false;
    }

    @Override
    public void qwdNewsCountFlag(BaseModel<NewsCountBean> body) {
        NewsCountBean data = body.getData();
        // Copies collect state, like state and collectId onto the current item, then redraws its
        // buttons.
        HomeNewsBean choseData = adapter.getChoseData(position);
        choseData.setCollect(data.isCollect());
        choseData.setFabulous(data.isFabulous());
        choseData.setCollectId(data.getCollectId());
        adapter.setCollectOrFabulous(position);
    }

    /**
     * 全屏
     *
     * @param newConfig config
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            // backFromWindowFull returning true means the back press was used to leave fullscreen,
            // so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared player pauses and resumes with the activity, and onDestroy releases every
        // video.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }


    private void showCommentList() {
        // Builds the dialog once and reuses it; later calls only refresh its content.
        if (commentDialog == null) {
            commentDialog = new Dialog(activity, R.style.DialogFragment);
            View v = LayoutInflater.from(activity).inflate(R.layout.dialog_comment_list, null);
            comment_title = v.findViewById(R.id.tv_title);
            tv_empty = v.findViewById(R.id.tv_empty);
            RecyclerView comment_recycle = v.findViewById(R.id.recycle);
            comment_recycle.setLayoutManager(new LinearLayoutManager(activity));
            comment_recycle.setAdapter(commentAdapter =
                    new NewsCommentAdapter(activity, new OnAdapterClickListenerImpl()));
            v.findViewById(R.id.iv_back).setOnClickListener(v1 -> commentDialog.dismiss());
            v.findViewById(R.id.rl_comment).setOnClickListener(v1 -> {
                // When isLogin() returns true, the click ends here.
                if (isLogin()) return;
                PopUtils.newIntence().showCommentDialog(activity, new OnSelectListenerImpl<String>() {
                    @Override
                    public void onContent(String content) {
                        // position is read at submit time, so the comment targets whichever item
                        // is current at that moment.
                        selectId = adapter.getChoseData(position).getId();
                        map.clear();
                        // Comments go to selectId, the current item.
                        map.put("dataId", selectId);
                        map.put("comment", content);
                        mPresenter.qwdCommentAdd(map);
                    }
                });
            });
            commentDialog.setCanceledOnTouchOutside(true);
            commentDialog.setContentView(v);
            Window window = commentDialog.getWindow();
            window.setWindowAnimations(R.style.dialogAnim);   //添加动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The dialog docks at the bottom at full width, leaving 254dp of screen above it. At
            // 1920px height and density 3, that is 1920 - 762 = 1158px tall.
            lp.height = ScreenUtil.getScreenHeight(activity) - ScreenUtil.dip2px(activity, 254);
            window.setAttributes(lp);
        }
        // Shows the comments stored on the current item. A list that was never loaded shows a
        // count of zero with the empty view.
        List<CommentBean> commentList = adapter.getChoseData(position).getCommentBeanList();
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        comment_title.setText("全部 " + commentList.size() + " 条评论");
        tv_empty.setVisibility(ToolUtils.isList(commentList) ? View.GONE : View.VISIBLE);
        commentAdapter.setData(commentList);
        commentDialog.show();
    }
}
