/*
 * Searches companies by label and shows the results in a list. A text watcher on the keyword box
 * and the filter helper's callback both reset paging and call initData. initData rebuilds the
 * request map from the current keyword, the title/desc pair, the stored search flags and the
 * filter bean, then sends it to the presenter. The presenter's answer arrives in getSearchLabel,
 * which replaces the adapter's rows. search_key and filtrateBean are shared between these paths,
 * so whichever request runs last sends their latest contents.
 */
package com.lanmezo.quanchacha.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLabelBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartRefreshActivity;
import com.lanmezo.quanchacha.ui.search.adapter.LabelCoustmoerAdapter;
import com.lanmezo.quanchacha.ui.search.assist.LabelSearchHelp;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签搜索
 */
public class SearchLabelActivity extends BaseSmartRefreshActivity {
    /**
     * This is passed to LabelSearchHelp when initView builds it. Nothing in this class reassigns
     * it, so the helper is always given 0.
     */
    private int type = 0;
    private LabelSearchHelp labelSearchHelp;
    private RecyclerView recycle;
    private String title = "";
    private TextView tv_empty, tv_enterprise_num;
    /**
     * Holds the search criteria sent as "search_key". The helper's position-1 callback replaces
     * it, and initData overwrites several of its fields on every request.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Sent as "filter" on each request. It is replaced whenever the helper reports any position
     * other than 1.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    private LabelCoustmoerAdapter labelCoustmoerAdapter;
    private EditText ed_keyword;
    private LinearLayout ll_type;
    private String keyword;
    /**
     * Rebuilt as a new map at the start of every initData call.
     */
    private Map<String, Object> map;
    private String desc;
    /**
     * These are copied from the helper's position-1 bean and compared with "1" in initData to
     * decide which fields carry the keyword.
     */
    private String regFlag, scopeFlag, brandFlag, personFlag, execFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_label;
    }

    @Override
    protected void initView() {
        ll_type = findViewById(R.id.ll_type);
        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(labelCoustmoerAdapter = new LabelCoustmoerAdapter(activity, 1, new OnAdapterClickListenerImpl()));
        initListener();
        // Position 1 delivers the keyword search fields, and any other position delivers the
        // filter. Either way PAGE goes back to 1 before initData, so results restart from the
        // first page.
        labelSearchHelp = new LabelSearchHelp(activity, type, new OnSelectListenerImpl<SearchFiltrateBean>() {
            @Override
            public void onConfig(SearchFiltrateBean bean, int pos) {
                Log.e(TAG, "devlog---------onConfig: " + pos);
                if (pos == 1) {
                    search_key = bean;
                    // The flags must be read now, before initData overwrites these bean fields.
                    // For example, with keyword "abc" the bean's reg_location "1" becomes "abc"
                    // after the first request, while regFlag still reads "1".
                    regFlag = bean.getReg_location();
                    scopeFlag = bean.getBusiness_scope();
                    brandFlag = bean.getBrand();
                    personFlag = bean.getLegal_person();
                    execFlag = bean.getExecutivex();

                } else {
                    filtrateBean = bean;

                }
                PAGE = 1;
                initData();
                Log.e(TAG, "devlog---: " + filtrateBean.toString());

            }
        });
        labelSearchHelp.initView(inflate);


    }

    @Override
    protected void getData() {

    }

    private void initListener() {
        findViewById(R.id.lin_search).setOnClickListener(this);
        ed_keyword = findViewById(R.id.ed_keyword);
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String keyStr) {
            }
        });
        // beforeTextChanged runs before the edit is applied, so its initData still uses the
        // previous keyword. afterTextChanged then sends a second request with the new text, which
        // means each edit issues two requests.
        ed_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                initData();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                PAGE = 1;
                keyword = "" + s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    getData();
                }
                search_key.setCompany_name(s.toString().trim());
                // The keyword is stored trimmed. For example, typing " abc " sends "abc" as
                // company name and as any flagged field.
                keyword = s.toString().trim();
                if (keyword == null) {
                    search_key.setPortray(title);
                    map.put("page_index", PAGE);
                    map.put("page_size", SIZE);
                    map.put("search_key", search_key);
                    mPresenter.getSearchLabel(map);
                }
                // The page is reset so that results for the new text start from page 1.
                PAGE = 1;
                initData();
                Log.e(TAG, "devlog-----输入内容: " + keyword);
            }
        });
        ImageView iv_empty = findViewById(R.id.iv_empty);
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    public void initData() {
        // A fresh map per call means that a map given to the presenter earlier is not changed by
        // this method later.
        map = new HashMap<>();
        setNoRefresh(1);
        ll_type.setVisibility(View.VISIBLE);
        map.clear();
        map.put("page_index", PAGE);
        map.put("page_size", SIZE);
        Log.e(TAG, "devlog---业务传参: " + desc);
        search_key.setCompany_name(keyword);//企业名称
        // If desc is "1", title goes into portray. If it is "0", portray is cleared and title goes
        // into business instead. Any other desc, including null, leaves both fields as they were.
        if ("1".equals(desc)) {
            search_key.setPortray(title);
            Log.e(TAG, "devlog-------desc:111 " + search_key);
        } else if ("0".equals(desc)) {
            search_key.setPortray(null);
            search_key.setBusiness(title);
            Log.e(TAG, "devlog-------desc:0000 " + search_key);

        }
        // Each of these fields is sent as the keyword when the flag chosen in the helper is "1",
        // and as null otherwise. The flags are kept apart, so they survive every request.
        search_key.setReg_location(ToolUtils.getString(regFlag).equals("1") ? keyword : null);
        search_key.setBusiness_scope(ToolUtils.getString(scopeFlag).equals("1") ? keyword : null);//经营范围
        search_key.setBrand(ToolUtils.getString(brandFlag).equals("1") ? keyword : null);//品牌  (搜素字段)
        search_key.setLegal_person(ToolUtils.getString(personFlag).equals("1") ? keyword : null);//法人
        search_key.setExecutivex(ToolUtils.getString(execFlag).equals("1") ? keyword : null);//高管人员
        map.put("search_key", search_key);
        Log.e(TAG, "devlog-------map:222111 " + map);
        map.put("filter", filtrateBean);
        mPresenter.getSearchLabel(map);
    }

    @Override
    public void getSearchLabel(BaseModel<SearchLabelBean> body) {
        if (body == null) {
            return;
        }
        SearchLabelBean data = body.getResult();
        labelCoustmoerAdapter.setData(data.getDatalist());
        //搜素结果个数
        if (data.getDatalist() != null) {
            int counts = data.getDatalist().size();

        }
        Log.e(TAG, "devlog---getSearchLabel: " + data.getDatalist());
    }


}
