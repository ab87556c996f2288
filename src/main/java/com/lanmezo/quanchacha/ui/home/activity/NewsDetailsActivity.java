/*
 * Shows one news article, whose id arrives in the launching Intent, together with its related
 * companies, related news, like count and collect state. initView binds views and builds two
 * non-scrolling lists. getData then fires the presenter requests, and the answers arrive in the
 * overridden callbacks, which fill the views and the fields that the click handlers later read.
 * One shared map is cleared and refilled to build the parameters of most requests. Collect, like,
 * comment and follow actions are available only after the isLogin() check in onViewClick lets the
 * click through, and a login result triggers getData again.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.news.RelationCompanyBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.NewsCountBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CorrelationCompanyAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.CorrelationNewsAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.Constant;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新闻详情
 */
public class NewsDetailsActivity extends BaseMVPActivity {

    private TextView tv_title, tv_source, tv_time;
    private WebView web_view;
    private LinearLayout lin_company, lin_news;


    /**
     * 当前页面id
     */
    private int id;

    /**
     * 点赞数量
     */
    private int fabulousCount;

    /**
     * 点赞数据，收藏状态
     */
    private NewsCountBean newsCountBean;

    /**
     * 新闻body
     */
    private HomeNewsBean bean;

    /**
     * 关联企业列表
     */
    private List<RelationCompanyBean> companyList;

    /**
     * 是否收藏、是否点赞
     */
    private boolean isCollect, isFabulous;


    /**
     * 当前点击关注的下标
     */
    private int followPos;

    /**
     * Scrolled to the related-company list when the correlation label is tapped.
     */
    private NestedScrollView scrollView;
    private RecyclerView recycle_company;
    private CorrelationCompanyAdapter companyAdapter;
    private CorrelationNewsAdapter newsAdapter;
    private ImageView iv_collect, iv_fabulous;
    private TextView tv_collect, tv_fabulousCount;

    /**
     * Shared request-parameter map reused by almost every request; callers clear it before filling
     * it, except where getData deliberately lets keys carry over.
     */
    private Map<String, Object> map;
    private TextView tv_correlation;


    @Override
    protected int getLayoutId() {
        // The article screen reuses the flash-details layout, so both activities share the same
        // view ids.
        return R.layout.activity_flash_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("新闻详情");

        scrollView = findViewById(R.id.scrollView);
        tv_title = findViewById(R.id.tv_title);
        iv_fabulous = findViewById(R.id.iv_fabulous);
        tv_fabulousCount = findViewById(R.id.tv_fabulousCount);
        tv_source = findViewById(R.id.tv_source);
        tv_time = findViewById(R.id.tv_time);
        web_view = findViewById(R.id.web_view);
        iv_collect = findViewById(R.id.iv_collect);
        tv_collect = findViewById(R.id.tv_collect);
        lin_company = findViewById(R.id.lin_company);
        lin_news = findViewById(R.id.lin_news);
        tv_correlation = findViewById(R.id.tv_correlation);

        Intent intent = getIntent();
        // Falls back to 0 when the launching Intent carries no id extra.
        id = intent.getIntExtra(ConantPalmer.ID, 0);

        map = new HashMap<>();

        recycle_company = findViewById(R.id.recycle_company);
        // Vertical scrolling is disabled so the list lays out all its rows inside the
        // NestedScrollView and the outer view does all the scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle_company.setLayoutManager(linearLayoutManager);
        companyAdapter = new CorrelationCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onTypeListener(int type, int pos) {
                // The position is remembered so qwdFollowSaveFollow can later find the same
                // company row when the save response arrives.
                followPos = pos;
                RelationCompanyBean bean = companyAdapter.getChoseData(pos);
                // Type 1 asks to follow and sends name, id and image; any other type unfollows by
                // the follow-record id (myId) stored on the row.
                if (type == 1) {
                    map.clear();
                    map.put("type", 1);
                    map.put("name", bean.getName());
                    map.put("dataId", bean.getId());
                    map.put("img", bean.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    listId.add(bean.getMyId());
                    mPresenter.qwdFollowDeleteFollow(listId);
                }
            }

            @Override
            public void onLogin() {
                isLogin();
            }
        });
        recycle_company.setAdapter(companyAdapter);

        RecyclerView recycle_news = findViewById(R.id.recycle_news);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle_news.setLayoutManager(linearLayoutManager2);
        newsAdapter = new CorrelationNewsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HomeNewsBean bean = newsAdapter.getChoseData(pos);
                // Related news items open FlashDetailsActivity using the related news id, not the
                // item's own id.
                startActivity(new Intent(activity, FlashDetailsActivity.class)
                        .putExtra(ConantPalmer.ID, bean.getRelation_news_id()));
            }
        });
        recycle_news.setAdapter(newsAdapter);

        // All four clicks go through onViewClick, which applies the login check first.
        iv_collect.setOnClickListener(this);
        iv_fabulous.setOnClickListener(this);
        tv_correlation.setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // Stores the new follow record's id on the clicked company so a later unfollow can delete
        // it by that id.
        if (body.getData() != null) {
            RelationCompanyBean bean = companyAdapter.getChoseData(followPos);
            bean.setMyId(body.getData().getId());
        }
    }

    @Override
    protected void getData() {
        // The map is not cleared before this, so it still carries the id; the related-news request
        // below then sends both id and type "0".
        map.put("id", id);
        mPresenter.getNewsDetail(map);

        map.put("type", "0");
        mPresenter.getRelationBusinessNewsList(map);

        // Collect and like flags are requested only with a token; without them newsCountBean stays
        // null and setCollect and setFabulous do nothing.
        if (isHaveToken()) {
            mPresenter.qwdNewsCountFlag(id, 0);
        }

        // The like-count search takes a list of ids and here sends a single one, which is why
        // qwdNewsCountSearch reads only the first result.
        map.clear();
        List<String> idList = new ArrayList<>();
        idList.add(String.valueOf(id));
        map.put("dataIds", idList);
        map.put("type", 1);
        mPresenter.qwdNewsCountSearch(map);


    }

    @Override
    public void getHomepageBusinessNewsDetail(BaseModel<HomeNewsBean> body) {
        showData(body);
    }

    @Override
    public void getNewsDetail(BaseModel<HomeNewsBean> body) {
        showData(body);
    }

    private void showData(BaseModel<HomeNewsBean> body) {
        // Keeps the article so setCollect can copy its title, source and first image into a
        // collect request.
        bean = body.getResult();

        //关联企业
        List<String> related_subject_list = bean.getRelated_subject_list();
        // Related companies are requested only when the news names at least one subject;
        // otherwise the company section is hidden.
        if (ToolUtils.isList(related_subject_list)) {
            Map<String, Object> map = new HashMap<>();
            map.put("names", related_subject_list);
            mPresenter.getRelationCompanyList(map);
        } else {
            lin_company.setVisibility(View.GONE);
        }

        tv_title.setText(bean.getTitle());
        tv_source.setText("来源：" + ToolUtils.getValueString(bean.getSource()));
        tv_time.setText(TimeUtil.getTime(bean.getPub_time(), "MM-dd"));
        // Wraps the article HTML with the shared CSS in a header tag before loading it with no
        // base URL.
        String html = "<html><header>" + Constant.css + "</header>";
        html += bean.getContent() + "</html>";
        web_view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }


    @Override
    public void getRelationCompanyList(BaseModel<BaseListModel<RelationCompanyBean>> body) {
        // With a token, follow states are looked up before the list is shown; without one the list
        // is shown straight away with no follow marks.
        companyList = body.getResult().getDataList();
        if (ToolUtils.isList(companyList)) {
            if (isHaveToken()) {
                List<String> idList = new ArrayList<>();
                for (RelationCompanyBean bean : companyList) {
                    idList.add(String.valueOf(bean.getId()));
                }
                map.clear();
                // Sends the list's string form, so ids 42 and 7 go out as "[42, 7]", unlike
                // getData, which puts the List itself.
                map.put("dataIds", idList.toString());
                map.put("type", 1);
                mPresenter.qwdFollowSearchFollow(map);
            } else {
                companyAdapter.setData(companyList);
                // The label shows the combined count of both lists and is recomputed by each
                // callback that fills a list, since the responses can arrive in any order.
                tv_correlation.setText("相关企业/新闻 " + (companyAdapter.getItemCount() + newsAdapter.getItemCount()));
            }

        } else {
            lin_company.setVisibility(View.GONE);
        }
    }

    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        List<CollectBean> data = body.getData();

        // Marks each company that has a follow record whose dataId equals its id as a string;
        // company 42 matches dataId "42" and takes that record's id as myId.
        for (RelationCompanyBean bean : companyList) {
            long company_id = bean.getId();
            for (CollectBean collectBean : data) {
                if (String.valueOf(company_id).equals(collectBean.getDataId())) {
                    bean.setAttention(true);
                    bean.setMyId(collectBean.getId());
                }
            }
        }
        companyAdapter.setData(companyList);

        tv_correlation.setText("相关企业/新闻 " + (companyAdapter.getItemCount() + newsAdapter.getItemCount()));
    }


    @Override
    public void getRelationBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        List<HomeNewsBean> dataList = body.getResult().getDataList();
        if (ToolUtils.isList(dataList)) {
            newsAdapter.setData(dataList);
        } else {
            lin_news.setVisibility(View.GONE);
        }

        tv_correlation.setText("相关企业/新闻 " + (companyAdapter.getItemCount() + newsAdapter.getItemCount()));
    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> body) {
        // The base class handles the response first; here only the first entry's like count is
        // shown and kept for local increments.
        super.qwdNewsCountSearch(body);
        List<NewsCountBean> data = body.getData();
        if (ToolUtils.isList(data)) {
            NewsCountBean bean = data.get(0);
            fabulousCount = bean.getFabulousCount();
            tv_fabulousCount.setText(String.valueOf(fabulousCount));
        }
    }

    @Override
    public void qwdNewsCountFlag(BaseModel<NewsCountBean> body) {
        newsCountBean = body.getData();
        // Only the active states are set here; inactive icons keep whatever the layout defines.
        isCollect = newsCountBean.isCollect();
        if (isCollect) {
            iv_collect.setImageResource(R.mipmap.shoucang);
            tv_collect.setText("已收藏");
        }

        isFabulous = newsCountBean.isFabulous();
        if (isFabulous) {
            iv_fabulous.setImageResource(R.mipmap.zan);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Any click stops here when isLogin() returns true, so none of the actions below run in
        // that case.
        if (isLogin())
            return;
        switch (v.getId()) {
            case R.id.iv_collect:
                setCollect();
                break;

            case R.id.iv_fabulous:
                setFabulous();
                break;

            case R.id.tv_comment:
                PopUtils.newIntence().showCommentDialog(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onContent(String content) {
                        map.clear();
                        map.put("dataId", id);
                        map.put("comment", content);
                        mPresenter.qwdCommentAdd(map);
                    }
                });
                break;

            case R.id.tv_correlation:
                // Scrolls to the top of the company list plus 45 dp converted to pixels.
                scrollView.smoothScrollTo(0, recycle_company.getTop() + ScreenUtil.dip2px(activity, 45));
                break;
        }
    }

    /**
     * 收藏点击事件
     */
    private void setCollect() {
        // Needs both the article and the collect flags loaded, since the delete uses the stored
        // collect id and the save copies article fields.
        if (bean == null || newsCountBean == null) {
            return;
        }
        map.clear();
        // A collected article is removed by its collect id; otherwise a collect request is built
        // with type 2 and imgType 0.
        if (isCollect) {
            map.put("id", newsCountBean.getCollectId());
            mPresenter.qwdCommentNewsDeleteNews(map);
        } else {
            map.put("title", bean.getTitle());
            map.put("source", bean.getSource());
            map.put("newsId", id);
            // The image is added only when the article has at least one image URL.
            if (ToolUtils.isList(bean.getImg_url_list()))
                map.put("img", bean.getImg_url_list().get(0));
            map.put("type", 2);
            map.put("imgType", 0);

            mPresenter.qwdCollectNewsSaveNews(map);
        }
        // The flag flips at once; the save and delete callbacks set it again to the same value
        // when they succeed.
        isCollect = !isCollect;
    }

    @Override
    public void qwdCollectNewsSaveNews(BaseModel<Integer> body) {
        // Keeps the returned collect id so a later un-collect can delete this record.
        newsCountBean.setCollectId(body.getData());
        iv_collect.setImageResource(R.mipmap.shoucang);
        tv_collect.setText("已收藏");
        isCollect = true;
    }

    @Override
    public void qwdCommentNewsDeleteNews(BaseModel body) {
        // Reports RESULT_OK to the caller after a collect is removed.
        setResult(RESULT_OK, new Intent());
        iv_collect.setImageResource(R.mipmap.shoucang1);
        tv_collect.setText("收藏");
        isCollect = false;
    }

    /**
     * 点赞点击事件
     */
    private void setFabulous() {
        // Same guard as setCollect: without the article and the flags nothing happens.
        if (bean == null || newsCountBean == null) {
            return;
        }

        map.clear();
        // The icon and count change locally before the request is sent; action 2 removes a like
        // and action 1 adds one, so a count of 5 shows 4 or 6.
        if (isFabulous) {
            iv_fabulous.setImageResource(R.mipmap.zan1);
            fabulousCount--;
            mPresenter.qwdNewsCountFabulous(id, 2);
        } else {
            iv_fabulous.setImageResource(R.mipmap.zan);
            fabulousCount++;
            mPresenter.qwdNewsCountFabulous(id, 1);
        }

        tv_fabulousCount.setText(String.valueOf(fabulousCount));
        isFabulous = !isFabulous;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored even for the login request code.
        if (data == null) {
            return;
        }
        // Coming back from login reloads everything so the token-only collect and like flags are
        // fetched.
        if (requestCode == ConantPalmer.LOGIN) {

            getData();
        }
    }
}
