/*
 * Shows one article or post: title, source, time, HTML body, read and like counts, comments, and
 * the user's collect and like state. The int extras id and type drive everything. Type 0, 1 or 2
 * picks which presenter detail call runs, and all three responses go to showData. getData also
 * records a view, loads comments and counts, and loads the user's flags only when a token exists.
 * Collect and like toggles check that both the detail (bean) and the flags (newsCountBean) have
 * arrived. Collect changes the UI when the server replies, while like changes it at once. Every
 * request's parameters go through the one shared map, which is cleared before each use.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.news.HomeNewsBean;
import com.lanmezo.quanchacha.bean.user.CommentBean;
import com.lanmezo.quanchacha.bean.user.NewsCountBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.NewsCommentAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.Constant;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetailsActivity extends BaseMVPActivity {

    private NewsCommentAdapter commentAdapter;

    private RecyclerView recycle_comment;
    private TextView tv_title,tv_source,tv_time,tv_commentCount,tv_fabulousCount,tv_collect,tv_count;
    private WebView  web_view;
    private TextView tv_empty;
    private ImageView iv_collect,iv_fabulous;

    /**
     * id and type come from the intent extras; fabulousCount holds the like count shown on screen,
     * first from the count search, then adjusted locally by each like tap.
     */
    private int                     id,type,fabulousCount;
    /**
     * These mirror the user's collect and like state from qwdNewsCountFlag and are flipped by the
     * toggle paths; they decide whether a tap adds or removes.
     */
    private boolean                 isCollect,isFabulous;
    /**
     * One map is reused for the count search, comment add and collect requests, so each user
     * clears it before filling it.
     */
    private Map<String, Object> map;
    /**
     * Stays null until a detail response arrives; setCollect and setFabulous do nothing while it
     * is null.
     */
    private HomeNewsBean bean;
    /**
     * Stays null until qwdNewsCountFlag returns, which only happens with a token, so without one
     * the collect and like taps do nothing.
     */
    private NewsCountBean           newsCountBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        Intent intent = getIntent();
        // Missing extras default to 0, so an intent without a type is treated as type 0 and an
        // intent without an id requests id 0.
        id = intent.getIntExtra(ConantPalmer.ID, 0);
        type = intent.getIntExtra(ConantPalmer.TYPE, 0);

        tv_count = findViewById(R.id.tv_count);
        tv_title = findViewById(R.id.tv_title);
        iv_fabulous = findViewById(R.id.iv_fabulous);
        tv_fabulousCount = findViewById(R.id.tv_fabulousCount);
        tv_source = findViewById(R.id.tv_source);
        tv_time = findViewById(R.id.tv_time);
        tv_commentCount = findViewById(R.id.tv_commentCount);
        tv_empty = findViewById(R.id.tv_empty);
        web_view = findViewById(R.id.web_view);
        iv_collect = findViewById(R.id.iv_collect);
        tv_collect = findViewById(R.id.tv_collect);

        // For type 2 the like and collect rows are hidden, so those toggles cannot be reached.
        if (type==2){  //动态
            findViewById(R.id.lin_fabulous).setVisibility(View.GONE);
            findViewById(R.id.lin_collect).setVisibility(View.GONE);
            setTopTitle("动态详情");
        }else{
            setTopTitle("文章详情");
        }

        recycle_comment = findViewById(R.id.recycle_comment);
        // Vertical scrolling is turned off in this layout manager, so the comment list does not
        // scroll on its own.
        recycle_comment.setLayoutManager(new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The listener is the plain implementation with nothing overridden, so comment rows get no
        // tap handling here.
        commentAdapter = new NewsCommentAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_comment.setAdapter(commentAdapter);

        map = new HashMap<>();
        // These three views pass this activity as their listener; onViewClick below switches on
        // exactly these ids.
        iv_collect.setOnClickListener(this);
        iv_fabulous.setOnClickListener(this);
        findViewById(R.id.tv_comment).setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // A type other than 0, 1 or 2 requests no detail, so showData never runs and bean stays
        // null.
        if (type==0){   //首页推荐
            mPresenter.getHomepageRecommendDetails(id);
        }else if (type==1){ //营销推荐
            mPresenter.getHomepageSaleDetail(id);
        } else if (type == 2) { //动态
            mPresenter.getHomepageTrendingDetail(id);
        }
        mPresenter.qwdNewsCountAdd(id,0);// 加入浏览记录

        // Only the first page (PAGE, SIZE) is requested, and it is requested again after a comment
        // is added.
        mPresenter.qwdCommentSearch(id,PAGE,SIZE);// 评论

        if (isHaveToken()){
            mPresenter.qwdNewsCountFlag(id,0); // 获取我的关系信息
        }
        // Example: for id 42 the map sent is {"dataIds":["42"], "type":0}, so the reply list
        // describes just this one article.
        map.clear();
        List<String> dataIds = new ArrayList<>();
        dataIds.add(String.valueOf(id));
        map.put("dataIds",dataIds);  // 文章id集合
        map.put("type",0);
        mPresenter.qwdNewsCountSearch(map); // 获取文章点赞数、阅读数
    }

    @Override
    public void getHomepageRecommendDetails(BaseModel<HomeNewsBean> data) {
        showData(data);
    }

    @Override
    public void getHomepageSaleDetail(BaseModel<HomeNewsBean> data) {
        showData(data);
    }

    @Override
    public void getHomepageTrendingDetail(BaseModel<HomeNewsBean> data) {
        showData(data);
    }

    private void showData(BaseModel<HomeNewsBean> data){
        // The detail comes from getResult(), while the comment and count responses read getData().
        bean = data.getResult();
        tv_title.setText(bean.getTitle());
        tv_source.setText("来源："+bean.getSource());
        tv_time.setText(bean.getPub_time());
        // The stylesheet from Constant.css is placed before the body, and the pieces are joined as
        // plain strings; a null base URL gives the page no origin to resolve relative links
        // against.
        String cssText = "<html><header>"+Constant.css+"</header>"+bean.getContent()+"</html>";
        web_view.loadDataWithBaseURL(null,cssText, "text/html", "utf-8",null);
    }

    @Override
    public void qwdCommentSearch(BaseModel<BasePageModel<CommentBean>> data) {
        BasePageModel<CommentBean> model = data.getData();
        if (model != null) {
            List<CommentBean> list = model.getRecords();
            // The count shown is the size of the returned page, not a total: three records show
            // "3条评论" even if more exist beyond SIZE.
            if (ToolUtils.isList(list)) {
                tv_commentCount.setText(list.size() + "条评论");
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_commentCount.setText("0条评论");
                tv_empty.setVisibility(View.VISIBLE);
            }
            // The list goes to the adapter even when it is empty, so old comments are replaced
            // after a reload.
            commentAdapter.setData(list);
        }else {
            tv_commentCount.setText("0条评论");
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void qwdNewsCountSearch(BaseModel<List<NewsCountBean>> data) {   // 获取文章点赞数、阅读数
        super.qwdNewsCountSearch(data);
        List<NewsCountBean> countList = data.getData();
        // Only the first entry is read, matching the single id sent in the request.
        if (ToolUtils.isList(countList)){
            // This local variable shadows the field, so the field keeps whatever qwdNewsCountFlag
            // set.
            NewsCountBean newsCountBean = countList.get(0);
            tv_count.setText(newsCountBean.getCount()+"阅读");
            fabulousCount = newsCountBean.getFabulousCount();
            tv_fabulousCount.setText(String.valueOf(fabulousCount));
        }
    }

    @Override
    public void qwdNewsCountFlag(BaseModel<NewsCountBean> data) {
        // The response object is kept because setCollect later reads its collect id.
        newsCountBean = data.getData();
        isCollect = newsCountBean.isCollect();
        // Only the "on" images and text are set here; when a flag is false the views keep the
        // state they already show.
        if (isCollect){
            iv_collect.setImageResource(R.mipmap.shoucang);
            tv_collect.setText("已收藏");
        }

        isFabulous = newsCountBean.isFabulous();
        if (isFabulous){
            iv_fabulous.setImageResource(R.mipmap.zan);
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Each action below runs only when isLogin() returns false; a true result ends the click
        // here.
        if (isLogin()){
            return;
        }
        switch (view.getId()){
            case R.id.iv_collect:
                setCollect();
                break;
            case R.id.tv_comment:
                PopUtils.newIntence().showCommentDialog(activity, new OnSelectListenerImpl(){
                    @Override
                    public void onContent(String result) {
                        // The map is cleared because the count search or a collect request may
                        // have left other keys in it.
                        map.clear();
                        map.put("dataId",id);
                        map.put("comment",result);
                        mPresenter.qwdCommentAdd(map);
                    }
                });
                break;
            case R.id.iv_fabulous:
                setFabulous();
                break;
        }
    }

    private void setCollect(){  // 收藏
        // Both objects must have loaded: bean supplies title, source and image, and newsCountBean
        // holds the collect id.
        if (bean == null||newsCountBean == null){
            return;
        }
        map.clear();
        // Removal sends the collect id from the flag response or from the last save response.
        if (isCollect){     // 已收藏
            map.put("id",newsCountBean.getCollectId());
            mPresenter.qwdCommentNewsDeleteNews(map);
        }else{
            map.put("title",bean.getTitle());
            map.put("source",bean.getSource());
            map.put("newsId",id);
            // The first image URL is sent only when the list has entries, so articles without
            // images are collected without an "img" key.
            if (ToolUtils.isList(bean.getImg_url_list())){
                map.put("img",bean.getImg_url_list().get(0));
            }
            map.put("type",type);
            map.put("imgType",0);
            mPresenter.qwdCollectNewsSaveNews(map);
        }
    }

    @Override
    public void qwdCollectNewsSaveNews(BaseModel<Integer> base) {
        // Storing the returned id lets a later tap delete this new collection; newsCountBean is
        // not null here because setCollect checked it before sending.
        newsCountBean.setCollectId(base.getData());
        iv_collect.setImageResource(R.mipmap.shoucang);
        tv_collect.setText("已收藏");
        isCollect = true;
    }

    @Override
    public void qwdCommentNewsDeleteNews(BaseModel base) {
        // RESULT_OK goes back to the calling screen after an uncollect, so it can react to the
        // change.
        setResult(RESULT_OK,new Intent());
        iv_collect.setImageResource(R.mipmap.shoucang1);
        tv_collect.setText("收藏");
        isCollect = false;
    }

    private void setFabulous(){  // 点赞
        if (bean == null||newsCountBean == null){
            return;
        }
        map.clear();
        // The UI and count change before the request is sent. Example: with 5 likes and not yet
        // liked, a tap shows 6 and sends 1; a second tap shows 5 and sends 2.
        if (isFabulous){    // 已点赞,取消
            iv_fabulous.setImageResource(R.mipmap.zan1);
            fabulousCount-=1;
            mPresenter.qwdNewsCountFabulous(id,2);
        }else{
            iv_fabulous.setImageResource(R.mipmap.zan);
            fabulousCount+=1;
            mPresenter.qwdNewsCountFabulous(id,1);
        }
        tv_fabulousCount.setText(String.valueOf(fabulousCount));
        isFabulous=!isFabulous;
    }

    @Override
    public void qwdCommentAdd(BaseModel base) {
        ToastUtils.showToastOne(activity, base.getMessage());
        // Only code 200 reloads the comment list; any other code just shows the server message.
        if (base.getCode()==200){
            mPresenter.qwdCommentSearch(id,PAGE,SIZE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, even when the request code is LOGIN.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case ConantPalmer.LOGIN:  // 登录
                // After login all of getData runs again, which now also loads the user's flags
                // because a token exists.
                getData();
                break;
        }
    }

}
