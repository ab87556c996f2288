/*
 * Search screen with ten result tabs sharing one query box. The "typeonly" extra picks the start
 * tab and hint, and page changes update index and the hint. Each text change is posted over
 * EventBus as a code 3 event and saved under "centen"; when a user id is known it is also sent to
 * the presenter as a label with the cached location. The keyboard search key posts a code 4 event
 * holding the text and index. Events 5, 24 and 32 let other code fill the box or change its hint.
 */
package com.lanmezo.quanchacha.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.gen.bean.SearchHistoryBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.search.fragment.CompanyFragment;
import com.lanmezo.quanchacha.ui.search.fragment.ComprehensiveFragment;
import com.lanmezo.quanchacha.ui.search.fragment.CustomerFragment;
import com.lanmezo.quanchacha.ui.search.fragment.Customer_SupplierOnylFragment;
import com.lanmezo.quanchacha.ui.search.fragment.FinancingFragment;
import com.lanmezo.quanchacha.ui.search.fragment.GongNengFragment;
import com.lanmezo.quanchacha.ui.search.fragment.IntellectualPropertyFragment;
import com.lanmezo.quanchacha.ui.search.fragment.NewsFragment;
import com.lanmezo.quanchacha.ui.search.fragment.PersonnelFragment;
import com.lanmezo.quanchacha.ui.search.fragment.RiskFragment;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SearchActivity extends BaseMVPActivity {

    private EditText ed_content;
    private ViewPager viewPager;
    /**
     * Last text received by code 24, or last non-empty hint from code 32; code 32 shows it as the
     * hint.
     */
    private String keyword = "";
    /**
     * Type stored with each search: the page position, except that the last page (9) becomes 12.
     */
    private int index;
    /**
     * Stays null while the user bean has no id, which keeps label requests from being sent.
     */
    private String userId;  //用户id
    private String ketconten; //关键字
    private UserBean userBean;
    /**
     * One request body reused for every label call; it is cleared before each fill.
     */
    private Map<String,Object> map = new HashMap<>();
    private MapLocationBean locationBean = new MapLocationBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Both are read once here; later text changes use these same objects.
        userBean = ConantPalmer.getUserBean();
        locationBean = AliMapLocation.getMapLocationBean();
        Log.e("devx","缓存数据: "+locationBean);
        ed_content = findViewById(R.id.ed_content);
        getIntent().getStringExtra(ConantPalmer.TYPE);
        // "0" to "3" choose the start tab; any other value leaves page 0 and the hint from the
        // layout.
        String typeOnly = getIntent().getStringExtra("typeonly");
        Log.e(TAG, "devx--initView: "+typeOnly);
        SlidingTabLayout slidingTabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);

        List<Fragment> fragmentList = new ArrayList<>();
        // Page order follows fragmentList: 0 comprehensive, 1 customer, 2 supplier, 3 company, 4
        // personnel, 5 risk, 6 news, 7 intellectual property, 8 financing, 9 GongNeng.
        ComprehensiveFragment comprehensiveFragment = ComprehensiveFragment.newInstance(new Bundle());
        CustomerFragment customerFragment = CustomerFragment.newInstance(new Bundle());
        Customer_SupplierOnylFragment customerSupplierFragment = Customer_SupplierOnylFragment.newInstance(new Bundle());
        CompanyFragment companyFragment = CompanyFragment.newInstance(new Bundle());
        PersonnelFragment personnelFragment =PersonnelFragment.newInstance(new Bundle());
        RiskFragment riskFragment = RiskFragment.newInstance(new Bundle());
        NewsFragment newsFragment = NewsFragment.newInstance(new Bundle());
        IntellectualPropertyFragment intellectualPropertyFragment = IntellectualPropertyFragment.newInstance(new Bundle());
        FinancingFragment financingFragment = FinancingFragment.newInstance(new Bundle());
        GongNengFragment gongNengFragment = GongNengFragment.newInstance(new Bundle());

        fragmentList.add(comprehensiveFragment);
        fragmentList.add(customerFragment);
        fragmentList.add(customerSupplierFragment);
        fragmentList.add(companyFragment);
        fragmentList.add(personnelFragment);
        fragmentList.add(riskFragment);
        fragmentList.add(newsFragment);
        fragmentList.add(intellectualPropertyFragment);
        fragmentList.add(financingFragment);
        fragmentList.add(gongNengFragment);
        List<CommonType> commonTypes = DataUtils.getSearchTypeList();
        HomePagerAdapter homeAdapter = new HomePagerAdapter(getSupportFragmentManager(), commonTypes, fragmentList);

        viewPager.setAdapter(homeAdapter);
        viewPager.setOffscreenPageLimit(commonTypes.size());
        slidingTabLayout.setViewPager(viewPager);
        //对应选择搜索
        if (typeOnly.equals("0")) {
            viewPager.setCurrentItem(0);
            ed_content.setHint("请输入我公司名称，即可自动找到我公司潜在客户");
        } else if (typeOnly.equals("1")) {
            viewPager.setCurrentItem(3);
            ed_content.setHint("请输入企业名、人名、案号、案件名称等");
        } else if (typeOnly.equals("2")) {
            viewPager.setCurrentItem(4);
            ed_content.setHint("输入公司名称和关键词、查公司相关信息");
        } else if (typeOnly.equals("3")) {
            viewPager.setCurrentItem(2);
            ed_content.setHint("请输入公司的标签、业务、产品，即可找到供应商");
        }
        // 监听在下面才注册，起始栏目不会经过 onPageSelected，这里记下它作为历史类型
        index = viewPager.getCurrentItem();

        ImageView iv_empty = findViewById(R.id.iv_empty);
        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search key is handled. The keyboard closes before the empty check, and
                // false is returned in every case, so the default editor action still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    ToolUtils.closeSoft(activity);
                    String content = textView.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        return false;
                    }
                    SearchHistoryBean model = new SearchHistoryBean();
                    model.setContent(content);
                    // Example: on the GongNeng page index is 12, so the history entry is stored
                    // with type 12, not 9.
                    model.setType(index);
                    EventBusUtils.sendEvent(new Event(4, model));
                }
                return false;
            }
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = "" + editable.toString();
                // Requires userBean to be non-null; a null id keeps any id set earlier rather than
                // clearing it.
                if(userBean.getUserId() != null){
                    userId = userBean.getUserId();
                    Log.e("devx","缓存数据 userbean: "+userId);
                }
                ketconten = content;
                // 没有用户id时不提交标签
                if (userId != null) {
                    map.clear();
                    // userId must be a decimal integer string. The type is fixed at 4, and the
                    // location is a 1KM area around the cached longitude and latitude.
                    map.put("user_id",Integer.parseInt(userId));
                    map.put("label",ketconten);
                    map.put("type",4);
                    map.put("location",new SearchLocation(locationBean.getLon(),locationBean.getLat(),"1KM"));
                    mPresenter.getuserlabel(map);
                }
                // The clear button is visible only while the box holds text.
                if (TextUtils.isEmpty(content)) {
                    iv_empty.setVisibility(View.GONE);
                } else {
                    iv_empty.setVisibility(View.VISIBLE);
                }
                // Posted on every change, including the empty text left by the clear button, and
                // saved under "centen" each time.
                EventBusUtils.sendEvent(new Event<>(3, content));
                StorageUtil.saveSetting(activity, "centen", content);

            }
        });

        iv_empty.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 9 is remapped before the switch, so its hint comes from case 12, and
                // searches from it carry type 12.
                index = i;
                Log.e(TAG, "onPageSelected: ----------"+index );
                if (index == 9) {
                    index = 12;

                }
                switch (index) {
                    case 0:
                        ed_content.setHint("综合搜索");
                        break;
                    case 12:
                        ed_content.setHint("请输入模块、服务名称、如“附近企业");
                        break;
                    case 1:
                        ed_content.setHint("请输入我公司名称，即可自动找到我公司潜在客户");
                        break;
                    case 2:
                        ed_content.setHint("请输入公司的标签、业务、产品，即可找到供应商");
                        break;
                    case 3:
                        ed_content.setHint("输入公司名称和关键词、查公司相关信息");
                        break;
                    case 4:
                        ed_content.setHint("查法人股东或高管");
                        break;
                    case 5:
                        ed_content.setHint("请输入企业名、人名、案号、案件名称等");
                        break;
                    case 6:
                        ed_content.setHint("请输入企业名、新闻标题、新闻内容等");
                        break;
                    case 7:
                        ed_content.setHint("请输入企业名、商标名、著作权等");
                        break;
                    case 8:
                        ed_content.setHint("请输入项目名、投资机构、企业名等");
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Setting empty text runs afterTextChanged, which hides this button and posts an empty
            // code 3 event.
            case R.id.iv_empty:
                ed_content.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void getData() {

    }

    /**
     * pos 1 to 7 select pages 1, 3, 4, 5, 6, 7 and 8 in turn, each with that page's hint; other
     * values change nothing. The listener is registered, so onPageSelected also updates index.
     */
    public void goPhone(int pos) {
        if (pos == 1) {
            viewPager.setCurrentItem(1);
            ed_content.setHint("请输入我公司名称，即可自动找到我公司潜在客户");
        }
        else if (pos == 2) {
            viewPager.setCurrentItem(3);
            ed_content.setHint("输入公司名称和关键词、查公司相关信息");
        } else if (pos == 3) {
            viewPager.setCurrentItem(4);
            ed_content.setHint("查法人股东或高管");
        } else if (pos == 4) {
            viewPager.setCurrentItem(5);
            ed_content.setHint("请输入企业名、人名、案号、案件名称等");
        } else if (pos == 3) {
            viewPager.setCurrentItem(2);
            ed_content.setHint("请输入公司的标签、业务、产品，即可找到供应商");
        } else if (pos == 5) {
            viewPager.setCurrentItem(6);
            ed_content.setHint("请输入企业名、新闻标题、新闻内容等");
        } else if (pos == 6) {
            viewPager.setCurrentItem(7);
            ed_content.setHint("请输入企业名、商标名、著作权等");
        } else if (pos == 7) {
            viewPager.setCurrentItem(8);
            ed_content.setHint("请输入项目名、投资机构、企业名等");
        }

    }

    /**
     * keyword must be non-null. setText runs afterTextChanged, so the text is posted, saved and
     * sent as a label like typed input; the cursor then moves to the end.
     */
    public void setKeyword(String keyword) {
        //为搜索赋值
        ed_content.setText(keyword);
        ed_content.setSelection(keyword.length());
    }

    @Override
    public void getReceive(BaseModel baseModel) {
        // Only retCode "000000" shows the toast; any other code is ignored silently.
        if(baseModel.getRetCode().equals("000000")){
            ToastUtils.showToast("领取成功、请到数据包下拉刷新查看");
        }
    }

    @Override
    public void getuserlabel(BaseModel body) {
        // The result is only logged; a failed label submission has no effect on the screen.
        if (body.getRetCode().equals("000000")){
            Log.e(TAG, "getuserlabel: 提交成功");
        }
    }

    @Override
    public void onReceiveEvent(Event event) {
        // A picked history entry is copied into a new bean and written into the box (which itself
        // posts code 3), then posted as code 4 with the entry's own type rather than the current
        // index.
        if (event.getCode() == 5) {
            SearchHistoryBean searchHistoryBean = (SearchHistoryBean) event.getData();
            SearchHistoryBean model = new SearchHistoryBean();
            model.setType(searchHistoryBean.getType());
            model.setContent(searchHistoryBean.getContent());
            ed_content.setText(searchHistoryBean.getContent());
            ed_content.setSelection(searchHistoryBean.getContent().length());
            EventBusUtils.sendEvent(new Event<>(4, model));
        }
    }

    /**
     * Receives String events on the main thread; codes other than 24 and 32 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        switch (event.getCode()) {
            case 24:
                // keyword is replaced even by empty data, but the box is only changed when the
                // data is non-empty, and setText then runs the afterTextChanged flow.
                keyword = event.getData();
                Log.e(TAG, "devx---handleEvents: "+keyword );
                if (!TextUtils.isEmpty(keyword)) {
                    ed_content.setText(keyword);
                }
                break;

            case 32: //修改搜索占位提示
                String hint = event.getData();
                // Empty data keeps the previous keyword. Example: code 24 with "abc" and then code
                // 32 with "" leaves the hint showing "abc".
                if (!android.text.TextUtils.isEmpty(hint)) {
                    keyword = hint;
                }
                Log.e(TAG, "devx---qiye-kehu-renyuan---handleEvents: "+ event.getData());
                ed_content.setHint(keyword);
                break;
        }

    }

}
