/*
 * Shows one news item's detail page. The id extra drives getData, which requests the article, its
 * related news and, with a token, the user's collect and like flags. Each presenter callback fills
 * one part of the screen. The article callback may start a related-company request, and that
 * result triggers a follow-status query when logged in. The shared map field carries parameters
 * for most requests. isCollect, isFabulous, fabulousCount and newsCountBean keep the collect and
 * like state, so the buttons toggle without refetching, and tapping related news opens another
 * instance of this activity.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.lanmezo.quanchacha.third.ShareUtil;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CorrelationCompanyAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.CorrelationNewsAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.FlashLabelAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.Constant;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 要闻速递详情
 */
public class FlashDetailsActivity extends BaseMVPActivity {
    private ImageView iv_fabulous;//点赞图
    private TextView tv_fabulousCount;//点赞数
    private ImageView iv_collect;//收藏
    private LinearLayout lin_company;//相关企业是否显示
    private LinearLayout lin_news;//相关新闻是否显示
    private TextView tv_collect;//收藏
    private TextView tv_title;//标题
    private TextView tv_source;//来源
    private TextView tv_time;//时间
    private WebView web_view;//内容
    private RecyclerView recycle_company;//相关
    private FlashLabelAdapter labelAdapter;//标签
    private FlowTagLayout flow_tag;//标签
    private TextView tv_correlation;//相关数
    private NestedScrollView scrollView;

    private CorrelationCompanyAdapter companyAdapter;//相关企业
    private CorrelationNewsAdapter newsAdapter;//相关新闻
    /**
     * Reused request parameters: getData puts id and type into it, while follow, collect and like
     * actions clear it first, so its contents only hold for the call that just filled it.
     */
    private Map<String, Object> map;
    /**
     * News id from the intent extra; it is 0 when the extra is missing.
     */
    private int id;
    /**
     * Kept locally so a like or unlike can change the shown count by one without asking the server
     * again.
     */
    private int fabulousCount;//点赞数量
    private boolean isFabulous;//是否点赞
    private boolean isCollect;//是否收藏
    private HomeNewsBean bean;//新闻详情
    /**
     * Related companies as last received; qwdFollowSearchFollow marks entries in this list, so it
     * must be set before that callback runs.
     */
    private List<RelationCompanyBean> companyList;
    private NewsCountBean newsCountBean;//收藏和点赞bean
    /**
     * Position of the company whose follow was last requested; qwdFollowSaveFollow uses it to
     * store the new follow id on that row.
     */
    private int followPos;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("新闻详情");
        scrollView=findViewById(R.id.scrollView);
        tv_title=findViewById(R.id.tv_title);
        iv_fabulous=findViewById(R.id.iv_fabulous);
        tv_fabulousCount=findViewById(R.id.tv_fabulousCount);
        tv_source=findViewById(R.id.tv_source);
        tv_time=findViewById(R.id.tv_time);
        web_view=findViewById(R.id.web_view);
        iv_collect=findViewById(R.id.iv_collect);
        tv_collect=findViewById(R.id.tv_collect);
        lin_company=findViewById(R.id.lin_company);
        lin_news=findViewById(R.id.lin_news);
        tv_correlation=findViewById(R.id.tv_correlation);
        flow_tag =findViewById(R.id.flow_tag);
        labelAdapter=new FlashLabelAdapter(activity, new OnAdapterClickListenerImpl());
        flow_tag.setAdapter(labelAdapter);
        id=getIntent().getIntExtra(ConantPalmer.ID,0);
        map=new HashMap<>();
        recycle_company =findViewById(R.id.recycle_company);
        // Vertical scrolling is turned off so the list sits inside the NestedScrollView and moves
        // with the page.
        recycle_company.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        companyAdapter=new CorrelationCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onTypeListener(int type, int pos) {
                // Saved before the request so the save callback knows which row to update.
                followPos = pos;
                RelationCompanyBean choseData= companyAdapter.getChoseData(pos);
                // Type 1 requests a follow; any other type removes one using the row's myId, which
                // comes from an earlier save or from the follow search.
                if(type==1){//关注
                    map.clear();
                    map.put("type",1);
                    map.put("name",choseData.getName());
                    map.put("dataId",choseData.getId());
                    map.put("img",choseData.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(map);
                }else{//取消
                    List<Long> listId=new ArrayList<>();
                    // The delete call takes a list of ids, here holding just this row's one.
                    listId.add(Long.valueOf(choseData.getMyId()));
                    mPresenter.qwdFollowDeleteFollow(listId);
                }
            }

            @Override
            public void onLogin() {
                isLogin();
            }
        });
        recycle_company.setAdapter(companyAdapter);
        RecyclerView recycle_news=findViewById(R.id.recycle_news);
        recycle_news.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        newsAdapter=new CorrelationNewsAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                HomeNewsBean news= newsAdapter.getChoseData(pos);
                // Opens a new detail screen for the tapped news id rather than reloading this one.
                startActivity(new Intent(activity,FlashDetailsActivity.class)
                        .putExtra(ConantPalmer.ID,news.getId()));
            }
        });
        recycle_news.setAdapter(newsAdapter);
        iv_collect.setOnClickListener(this);
        iv_fabulous.setOnClickListener(this);
        tv_correlation.setOnClickListener(this);
        findViewById(R.id.lin_share).setOnClickListener(v-> ShareUtil.shareApp(activity));//分享
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        // The returned follow id is stored on the row so a later unfollow tap has an id to send.
        if(body.getData()!=null){
            RelationCompanyBean choseData= companyAdapter.getChoseData(followPos);
            choseData.setMyId(body.getData().getId());
        }
    }

    @Override
    protected void getData() {
        //新闻详情
        map.put("id",id);
        // The article request takes only the id; the map filled around it is for the related-news
        // request.
        mPresenter.getHomepageBusinessNewsDetail(id);
        //相关企业和新闻
        map.put("type","1");
        // The same map, now holding id and type "1", is the parameter set for related news.
        mPresenter.getRelationBusinessNewsList(map);
        // Collect and like flags are only fetched with a token; without them newsCountBean stays
        // null and setCollect and setFabulous return early.
        if (isHaveToken()){//登录获取是否收藏和点赞
            mPresenter.qwdNewsCountFlag(id,1);
        }
    }

    @Override
    public void getHomepageBusinessNewsDetail(BaseModel<HomeNewsBean> body) {
        bean=body.getResult();
        List<String> relatedSubjectList = bean.getRelated_subject_list();
        // With no related subject names the company request is never sent, and lin_company is
        // hidden.
        if(ToolUtils.isList(relatedSubjectList)){
            // A local map is used here so the shared field, already handed to the related-news
            // request, is left as it was.
            Map<String,Object> map=new HashMap<>();
            map.put("names",relatedSubjectList);
            mPresenter.getRelationCompanyList(map);
        }else{
            lin_company.setVisibility(View.GONE);
        }
        tv_title.setText(bean.getTitle());//标题
        tv_source.setText("来源："+ToolUtils.getValueString(bean.getSource()));//来源
        tv_time.setText(bean.getPub_time());//时间
        // The article body is wrapped in an html document whose header holds Constant.css, then
        // loaded as UTF-8 HTML.
        String html="<html><header>"+ Constant.css+"</header>"+bean.getContent()+"</html>";
        web_view.loadDataWithBaseURL(null, html, "text/html" , "utf-8", null);
        //显示标签
        List<String> labelList=new ArrayList<>();
        // Emotion and tag labels are added only when non-empty, so the tag row can hold zero, one
        // or two labels.
        if (!TextUtils.isEmpty(bean.getNew_emotional())){
            labelList.add(bean.getNew_emotional());
        }
        if (!TextUtils.isEmpty(bean.getTag())){
            labelList.add(bean.getTag());
        }
        labelAdapter.setData(labelList);
    }

    @Override
    public void getRelationCompanyList(BaseModel<BaseListModel<RelationCompanyBean>> body) {//相关企业
        companyList = body.getResult().getDataList();
        // When ToolUtils.isList rejects the list the whole company section is hidden.
        if(ToolUtils.isList(companyList)) {
            // Logged in, the list is shown only after its follow states come back; logged out it
            // is shown at once.
            if(isHaveToken()){
                List<String> idList=new ArrayList<>();
                for (RelationCompanyBean entity : companyList) {
                    idList.add(String.valueOf(entity.getId()));
                }
                map.clear();
                // The ids go as one string in List.toString form, e.g. ids 12 and 34 become "[12,
                // 34]".
                map.put("dataIds",idList.toString());
                map.put("type",1);
                mPresenter.qwdFollowSearchFollow(map);//查询关注状态
            }else{
                companyAdapter.setData(companyList);
                // The total counts both adapters, e.g. 3 companies and 5 news give "相关企业/新闻 8";
                // whichever response arrives later shows the full sum.
                tv_correlation.setText("相关企业/新闻 "+(companyAdapter.getItemCount()+newsAdapter.getItemCount()));
            }
        }else{
            lin_company.setVisibility(View.GONE);
        }
    }

    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {//关注
        List<CollectBean> data = body.getData();
        // Each company is matched to follow records by comparing its numeric id as text with
        // dataId, e.g. id 42 matches dataId "42"; a match marks it followed and keeps the record
        // id for unfollowing.
        for (RelationCompanyBean entity : companyList) {
          long company_id=  entity.getId();
            for (CollectBean collectBean : data) {//存在收藏 加过关注
                if(String.valueOf(company_id).equals(collectBean.getDataId())){
                    entity.setAttention(true);
                    entity.setMyId(collectBean.getId());
                }
            }
        }
        companyAdapter.setData(companyList);
        tv_correlation.setText("相关企业/新闻 "+(companyAdapter.getItemCount()+newsAdapter.getItemCount()));
    }

    @Override
    public void getRelationBusinessNewsList(BaseModel<BaseListModel<HomeNewsBean>> body) {//相关新闻
        List<HomeNewsBean> dataList = body.getResult().getDataList();
        if(ToolUtils.isList(dataList)) {
            newsAdapter.setData(dataList);
        }else{
            lin_news.setVisibility(View.GONE);
        }
        // Runs even when the news list is empty, so the count still reflects companies already
        // loaded.
        tv_correlation.setText("相关企业/新闻 "+(companyAdapter.getItemCount()+newsAdapter.getItemCount()));
    }

    @Override
    public void qwdNewsCountFlag(BaseModel<NewsCountBean> body) {//判断当前用户是否收藏、点赞该新闻
        // Only true flags change the icons and text; a false flag leaves those views as they are.
        newsCountBean=body.getData();
        //收藏
        isCollect = newsCountBean.isCollect();
        if(isCollect){
            iv_collect.setImageResource(R.mipmap.shoucang);
            tv_collect.setText("已收藏");
        }
        //点赞
        isFabulous=newsCountBean.isFabulous();
        if(isFabulous){
            iv_fabulous.setImageResource(R.mipmap.zan);
        }
        fabulousCount = newsCountBean.getFabulousCount();
        tv_fabulousCount.setText(String.valueOf(fabulousCount));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Returns when isLogin() is true, before any click handling, including the scroll button.
        if (isLogin()){//未登录不能操作
            return;
        }
        switch (v.getId()){
            case R.id.iv_collect://收藏
                setCollect();
                break;
            case R.id.iv_fabulous://点赞
                setFabulous();
                break;
            case R.id.tv_correlation://相关企业
                // Scrolls to the related-company list's top plus 45dp converted to pixels by
                // ScreenUtil.dip2px.
                scrollView.smoothScrollTo(0,recycle_company.getTop()+ScreenUtil.dip2px(activity,45));
                break;
        }
    }

    private void setCollect() {
        // Does nothing until both the article and the user's flags have loaded.
        if(bean==null||newsCountBean==null){
            return;
        }
        map.clear();
        if (isCollect){//取消收藏
            // Cancelling sends the collect id from the flags call or from the last saveFlash.
            map.put("id",newsCountBean.getCollectId());
            mPresenter.qwdCollectFlashDeleteFlash(map);
        }else{
            // Saving sends the article's title, source and content, with this screen's id as
            // flashId.
            map.put("title",bean.getTitle());
            map.put("source",bean.getSource());
            map.put("flashId",id);
            map.put("content",bean.getContent());
            mPresenter.saveFlash(map);
        }
    }

    @Override
    public void saveFlash(BaseModel<Integer> body) {//收藏新闻
        // Keeps the new collect id so a cancel right after can delete it.
        newsCountBean.setCollectId(body.getData());
        iv_collect.setImageResource(R.mipmap.shoucang);
        tv_collect.setText("已收藏");
        isCollect = true;
    }

    @Override
    public void deleteFlash(BaseModel body) {//取消收藏
        // The collect state changes only in these response callbacks, so isCollect matches the
        // last reply received.
        iv_collect.setImageResource(R.mipmap.shoucang1);
        tv_collect.setText("收藏");
        isCollect=false;
    }

    private void setFabulous() {
        if(bean==null||newsCountBean==null){
            return;
        }
        map.clear();
        // Like and unlike send the same dataId and type; only the presenter method differs.
        if (isFabulous){//取消点赞
            map.put("dataId",id);
            map.put("type",1);
            mPresenter.qwdFabulousUserDel(map);
        }else{
            map.put("dataId",id);
            map.put("type",1);
            mPresenter.qwdFabulousUser(map);
        }
    }

    @Override
    public void qwdFabulousUser(BaseModel<Integer> body) {//点赞
        iv_fabulous.setImageResource(R.mipmap.zan);
        // Pre-increment updates the field before display, e.g. 7 likes show as 8.
        tv_fabulousCount.setText(String.valueOf(++fabulousCount));
        isFabulous=true;
    }

    @Override
    public void qwdFabulousUserDel(BaseModel body) {//取消点赞
        iv_fabulous.setImageResource(R.mipmap.zan1);
        // Pre-decrement updates the field before display, e.g. 8 likes show as 7.
        tv_fabulousCount.setText(String.valueOf(--fabulousCount));
        isFabulous=false;
    }
}
