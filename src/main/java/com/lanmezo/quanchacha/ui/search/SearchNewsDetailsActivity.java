/*
 * Shows one news item's detail page, which holds the article, like and collect controls, comments,
 * and lists of related companies and news. initView reads the news id from the intent and sets up
 * both lists. getData then requests the detail, related news and interaction counts, and asks for
 * the user's interaction flags only when a token exists. The detail callback renders the HTML and
 * starts the related-company lookup. When logged in, that lookup chains into a follow-status query
 * before the company list is filled. Taps on like, collect and follow send presenter calls, and
 * the callbacks update icons and stored ids. One shared map and the followPos field link requests
 * to their callbacks.
 */
package com.lanmezo.quanchacha.ui.search;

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
import com.lanmezo.quanchacha.ui.home.activity.FlashDetailsActivity;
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
 * 新闻舆情详情
 */
public class SearchNewsDetailsActivity extends BaseMVPActivity {
    /**
     * These mirror the server flags from qwdNewsCountFlag and are flipped by setFabulous and
     * setCollect on each tap.
     */
    private boolean isFabulous, isCollect;
    /**
     * Comes from the intent extra. It is sent as a string in request maps and converted to an int
     * for the detail request.
     */
    private String id;
    private TextView tv_fabulousCount, tv_title, tv_source, tv_time, tv_collect, tv_correlation;
    private ImageView iv_fabulous, iv_collect;
    private WebView web_view;
    private NestedScrollView scrollView;
    /**
     * followPos records the last company row whose follow button was tapped, and
     * qwdFollowSaveFollow reads it.
     */
    private int fabulousCount, followPos;
    private LinearLayout lin_company, lin_news;
    /**
     * This stays null until qwdNewsCountFlag answers, which is requested only with a token.
     * setCollect and setFabulous do nothing while it is null.
     */
    private NewsCountBean newsCountBean;
    /**
     * This stays null until the detail response arrives, and like and collect taps are ignored
     * until then.
     */
    private HomeNewsBean bean;
    /**
     * This one map is reused for most requests. Each builder clears it first.
     */
    private Map<String, Object> map;
    private RecyclerView recycle_company;
    private CorrelationCompanyAdapter companyAdapter;
    private CorrelationNewsAdapter newsAdapter;
    /**
     * Kept between getRelationCompanyList and qwdFollowSearchFollow so that follow states are
     * written onto the same row objects that the adapter then shows.
     */
    private List<RelationCompanyBean> companyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_details;
    }

    @Override
    protected void initView() {
        findTopBar(); //查找topBar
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
        id = intent.getStringExtra(ConantPalmer.ID);
        map = new HashMap<>();

        recycle_company = findViewById(R.id.recycle_company);
        // Disabling vertical scrolling on the inner list lets the surrounding NestedScrollView
        // scroll the whole page.
        recycle_company.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        companyAdapter = new CorrelationCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onTypeListener(int type, int pos) {
                followPos = pos;
                RelationCompanyBean bean = companyAdapter.getChoseData(pos);
                // Type 1 sends a save with the row's name, id and image. Any other type sends a
                // delete using the row's myId, which comes from an earlier save response or follow
                // lookup.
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

        //相关新闻
        RecyclerView recycle_news = findViewById(R.id.recycle_news);
        recycle_news.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        newsAdapter = new CorrelationNewsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Opens the tapped related news item in FlashDetailsActivity, keyed by its id.
                startActivity(new Intent(activity, FlashDetailsActivity.class).putExtra(ConantPalmer.ID, newsAdapter.getChoseData(position).getId()));
            }
        });
        recycle_news.setAdapter(newsAdapter);


        iv_collect.setOnClickListener(this);
        iv_fabulous.setOnClickListener(this);
        tv_correlation.setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
    }

    //关注
    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // The new follow record's id is stored on the row at followPos, so a later unfollow tap on
        // that row can delete it.
        if (body.getData() != null) {
            RelationCompanyBean item = companyAdapter.getChoseData(followPos);
            item.setMyId(body.getData().getId());
        }
    }

    @Override
    protected void getData() {
        // The detail request uses the int form of id. The same map, now holding id and type "0",
        // is sent for related news, and then it is cleared and rebuilt for the counts request.
        map.clear();
        map.put("id", id);
        mPresenter.getHomepageBusinessNewsDetail(ToolUtils.getIntValue(id));//新闻详情
        map.put("type", "0");
        mPresenter.getRelationBusinessNewsList(map);
        if (isHaveToken()) {
            mPresenter.qwdNewsCountFlag(id, 0);//获取互动标识
        }
        map.clear();
        List<String> idList = new ArrayList<>();
        idList.add(id);
        map.put("dataIds", idList);
        map.put("type", 1);
        mPresenter.qwdNewsCountSearch(map);//获取新闻互动数量
    }

    @Override
    public void getHomepageBusinessNewsDetail(BaseModel<HomeNewsBean> body) {
        showData(body);
    }

    private void showData(BaseModel<HomeNewsBean> body) {
        // The related-subject names drive the company lookup only when the list is non-empty. A
        // local map is used here so the shared field stays untouched.
        bean = body.getResult();
        List<String> ralateds = bean.getRelated_subject_list();
        if (ToolUtils.isList(ralateds)) {
            Map<String, Object> map = new HashMap<>();
            map.put("names", ralateds);
            mPresenter.getRelationCompanyList(map);//获取相关企业
        }
        tv_title.setText(bean.getTitle());
        tv_source.setText("来源：" + ToolUtils.getValueString(bean.getSource()));
        tv_time.setText(TimeUtil.getTime(bean.getPub_time(), "MM-dd"));
        // The article body is wrapped in an HTML page with the CSS from Constant in its header,
        // then loaded with no base URL as UTF-8 text.
        String htmlContent = "<html><header>" + Constant.css + "</header>" + bean.getContent() + "</html>";
        web_view.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    @Override
    public void getRelationCompanyList(BaseModel<BaseListModel<RelationCompanyBean>> body) {
        // A non-empty list with a token leads to the follow lookup, which fills the adapter later.
        // Without a token the list is shown directly, and an empty list hides the company section.
        companyList = body.getResult().getDataList();
        if (ToolUtils.isList(companyList)) {
            if (isHaveToken()) {
                List<String> idList = new ArrayList<>();
                for (RelationCompanyBean bean : companyList) {
                    idList.add(bean.getId() + "");
                }
                map.clear();
                // The ids are sent as the list's string form. For example, companies 12 and 34
                // give "[12, 34]".
                map.put("dataIds", idList.toString());
                map.put("type", 1);
                mPresenter.qwdFollowSearchFollow(map);
            } else {
                companyAdapter.setData(companyList);
                // The label adds both adapters' item counts, and each list callback refreshes it.
                // For example, 3 companies and 5 news items show "相关企业/新闻 8".
                tv_correlation.setText("相关企业/新闻 " + (companyAdapter.getItemCount() + newsAdapter.getItemCount()));
            }
        } else lin_company.setVisibility(View.GONE);
    }

    /**
     * 判断企业关注
     */
    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        List<CollectBean> result = body.getData();
        // Each company id is turned into a string to compare with a follow record's dataId.
        // Matched rows are marked as followed and get that record's id, while unmatched rows keep
        // their current state.
        for (RelationCompanyBean bean : companyList) {
            long dataId = bean.getId();
            for (CollectBean collect : result) {
                if ((dataId + "").equals(collect.getDataId())) {
                    bean.setAttention(true);
                    bean.setMyId(collect.getId());
                }
            }
        }
        companyAdapter.setData(companyList);
        tv_correlation.setText("相关企业/新闻 " + (companyAdapter.getItemCount() + newsAdapter.getItemCount()));
    }

    @Override
    public void getRelationBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {
        List<HomeNewsBean> list = body.getResult().getDataList();
        if (ToolUtils.isList(list))
            newsAdapter.setData(list);
        else
            lin_news.setVisibility(View.GONE);
        tv_correlation.setText("相关企业/新闻 " + (companyAdapter.getItemCount() + newsAdapter.getItemCount()));
    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> body) {
        // The like count is taken from the first returned element only.
        super.qwdNewsCountSearch(body);
        List<NewsCountBean> list = body.getData();
        if (ToolUtils.isList(list)) {
            NewsCountBean countBean = list.get(0);
            fabulousCount = countBean.getFabulousCount();
            tv_fabulousCount.setText(String.valueOf(fabulousCount));
        }
    }

    @Override
    public void qwdNewsCountFlag(BaseModel<NewsCountBean> body) {
        // Only the "on" icons are set here. A false flag leaves whatever icon and text the layout
        // already shows.
        newsCountBean = body.getData();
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
        // Whenever isLogin() returns true, the click stops here and none of the cases below run.
        if (isLogin()) return;
        switch (v.getId()) {
            case R.id.tv_comment:
                PopUtils.newIntence().showCommentDialog(activity, new OnSelectListenerImpl() {
                    @Override
                    public void onContent(String content) {
                        // The comment text from the dialog is posted together with this news
                        // item's id.
                        map.clear();
                        map.put("dataId", id);
                        map.put("comment", content);
                        mPresenter.qwdCommentAdd(map);
                    }
                });
                break;
            case R.id.iv_collect:
                setCollect();
                break;
            case R.id.iv_fabulous:
                setFabulous();
                break;
            case R.id.tv_correlation:
                // Scrolls to the top of the company section, shifted down by 45dp converted to
                // pixels.
                scrollView.smoothScrollTo(0, lin_company.getTop() + ScreenUtil.dip2px(activity, 45));
                break;
            default:
                break;
        }
    }

    /**
     * 收藏
     */
    private void setCollect() {
        if (bean == null || newsCountBean == null) return;
        map.clear();
        // If the item is collected, the collect record is deleted by its stored collectId.
        // Otherwise a save is sent with the title, the source, the first image if there is one,
        // type 2 and imgType 0.
        if (isCollect) {
            map.put("id", newsCountBean.getCollectId());
            mPresenter.qwdCommentNewsDeleteNews(map);
        } else {
            map.put("title", bean.getTitle());
            map.put("source", bean.getSource());
            map.put("newsId", id);
            if (ToolUtils.isList(bean.getImg_url_list())) {
                map.put("img", bean.getImg_url_list().get(0));
            }
            map.put("type", 2);
            map.put("imgType", 0);
            mPresenter.qwdCollectNewsSaveNews(map);
        }
        // The flag flips before any response arrives. The save and delete callbacks then set it
        // explicitly and update the icon.
        isCollect = !isCollect;
    }

    @Override
    public void qwdCollectNewsSaveNews(BaseModel<Integer> body) {
        // The collectId is kept so that a later uncollect tap can delete this record.
        newsCountBean.setCollectId(body.getData());
        iv_collect.setImageResource(R.mipmap.shoucang);
        tv_collect.setText("已收藏");
        isCollect = true;
    }

    @Override
    public void qwdCommentNewsDeleteNews(BaseModel body) {
        iv_collect.setImageResource(R.mipmap.shoucang1);
        tv_collect.setText("收藏");
        isCollect = false;
    }

    /**
     * 点赞
     */
    private void setFabulous() {
        if (bean == null || newsCountBean == null) return;
        map.clear();
        // The like changes on screen at once: the icon, count and flag update before the server
        // answers, with 2 meaning cancel and 1 meaning add. For example, a liked item showing 10
        // drops to 9 after a tap.
        if (isFabulous) {
            iv_fabulous.setImageResource(R.mipmap.zan1);
            fabulousCount--;
            mPresenter.qwdNewsCountFabulous(id, 2);//点赞取消
        } else {
            iv_fabulous.setImageResource(R.mipmap.zan);
            fabulousCount++;
            mPresenter.qwdNewsCountFabulous(id, 1);//点赞添加
        }
        tv_fabulousCount.setText(String.valueOf(fabulousCount));
        isFabulous = !isFabulous;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. A login result reloads everything, so the flags and
        // follow states that need a token are fetched.
        if (data == null) return;
        if (requestCode == ConantPalmer.LOGIN) {
            getData();//重新获取数据
        }
    }
}
