/*
 * Shows one company's profile inside CompanyDetailsActivity. initViews wires the views and
 * adapters, initData sends the profile, follow-state and monitoring requests for the id taken from
 * the arguments, and the presenter's callbacks then fill the page. getCompanyDescription is the
 * main render: it stores company_info, coordinate_info and baseinfo_c, which the click handlers,
 * the bottom action bar and the section listeners read afterwards, so most taps assume that reply
 * has already arrived. The follow and monitor callbacks toggle the bottom bar's items at fixed
 * positions 1 and 3. A separate flow builds a VIP purchase dialog, sends an order through the
 * presenter and hands the returned order to the Alipay SDK's PayTask or to WXUtils; the Alipay
 * result comes back to the main thread through mHandler.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.other.MonitorBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowAddBean;
import com.lanmezo.quanchacha.bean.user.FollowInputBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.Company_Phone_Activity;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.activity.BusinessInfoActivity;
import com.lanmezo.quanchacha.ui.details.activity.CompanyInfoErrorActivity;
import com.lanmezo.quanchacha.ui.details.activity.PicWebActivity;
import com.lanmezo.quanchacha.ui.details.activity.ReportActivity;
import com.lanmezo.quanchacha.ui.details.adapter.AdapterFvrisk;
import com.lanmezo.quanchacha.ui.details.adapter.AdapterIpC;
import com.lanmezo.quanchacha.ui.details.adapter.AdapterManage;
import com.lanmezo.quanchacha.ui.details.adapter.AdapterManrisk;
import com.lanmezo.quanchacha.ui.details.adapter.AdapterOldinfo;
import com.lanmezo.quanchacha.ui.details.adapter.BottomAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.CompanyDetailsLabelAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.CompetitiveAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.FengXianHAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.FuWuHAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.GaoGuanHAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.InfoAdapterOnly;
import com.lanmezo.quanchacha.ui.details.adapter.PicAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.PotentialHAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ProductAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.ShareholderHAdapter;
import com.lanmezo.quanchacha.ui.details.clickl.AdapterListenerFvrisk;
import com.lanmezo.quanchacha.ui.details.clickl.AdapterListenerIpc;
import com.lanmezo.quanchacha.ui.details.clickl.AdapterListenerManage;
import com.lanmezo.quanchacha.ui.details.clickl.AdapterListenerManrisk;
import com.lanmezo.quanchacha.ui.details.clickl.AdapterListenerOldinfo;
import com.lanmezo.quanchacha.ui.details.clickl.BaseInfoOnAdapterListenerOnly;
import com.lanmezo.quanchacha.ui.home.activity.AutomaticFragmentActivity;
import com.lanmezo.quanchacha.ui.home.activity.CompetitiveProductsActivity;
import com.lanmezo.quanchacha.ui.home.activity.PublicNavigationActivity;
import com.lanmezo.quanchacha.ui.mine.InvoiceDisplayActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.other.BitmapData;
import com.lanmezo.quanchacha.ui.other.LongPicPreviewActivity;
import com.lanmezo.quanchacha.ui.search.LabelActivity;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.BitmapUtils;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen logic lives here, and network requests go through mPresenter from BaseMVPFragment. Most
 * overridden callbacks below share the name of the presenter request they answer, so a request and
 * its reply can be traced by name.
 */
public class EnterpriseDetailsFragment extends BaseMVPFragment {

    private PhotoImageView iv_companyImg;
    private TextView tv_name,tv_product;//产品标识
    private String userId;
    private UserBean userBean;
    /**
     * Set only by getCompanyDescription and null until that reply arrives. This is why the follow
     * branch and the legal-person tap check it first.
     */
    private CompanyBean company_info;
    /**
     * Map coordinates from the same reply, held as strings. The address tap parses them, and
     * manageInfoListener receives them at the end of getCompanyDescription.
     */
    private CompanyDetailsBean.CoordinateInfo coordinate_info;
    private TextView tv_legal_person_name;
    private TextView reg_capital;
    private TextView estiblish_time;
    private TextView telephone;
    private TextView telephone_more;
    private TextView reg_location;
    private TextView shareholder_count;
    private TextView personnel_count;
    private TextView shareholderpotentia_count;
    private LinearLayout linear_kehu;
    private LinearLayout linear_gudong;
    private LinearLayout linear_gaoguan;

    private BottomAdapter bottomAdapter;
    /**
     * Routes taps on the bottom action grid by the id of the tapped CommonType, not by its
     * position. The ids are home, attention, report, monitoring and error. For attention and
     * monitoring the item's select flag is the current state: an unselected item sends an add
     * request and a selected one a remove request. The bar flips only when the matching callback
     * below runs, so a failed request leaves the item unchanged.
     */
    private final OnAdapterClickListenerImpl bottomListener = new OnAdapterClickListenerImpl() {

        @Override
        public void onItemClickListener(View v, int pos) {
            CommonType choseData = bottomAdapter.getChoseData(pos);
            String id = choseData.getId();
            if(id.equals("home")){
                startActivity(new Intent(activity, MainActivity.class));
            }
            if(id.equals("attention")){
                // The add request sends itype "1", flag "0", the company name and image, and the
                // company id as a string. Removal sends only followId in a one-element list, so it
                // depends on a follow callback having stored that id. Integer.parseInt throws if
                // the cached user id is not a decimal number.
                if(company_info!=null) {
                    if (!choseData.isSelect()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("user_id", Integer.parseInt(userBean.getUserId()));
                        map.put("itype", "1");
                        map.put("name", company_info.getName());
                        map.put("focuson_id", String.valueOf(companyId));
                        map.put("flag", "0");
                        map.put("img", company_info.getCompany_image());
                        mPresenter.getFocusAdd(map);
                    } else {
                        List<Long> listId = new ArrayList<>();
                        listId.add(followId);
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", listId);
                        map.put("user_id", Integer.parseInt(userBean.getUserId()));
                        mPresenter.getFocusDel(map);
                    }
                }
            }
            if(id.equals("report")){
                startActivity(new Intent(activity, ReportActivity.class).putExtra(ConantPalmer.DATA, company_info) );
            }
            // Adding wraps a single MonitorBean of type "0", carrying this company's name and id
            // string, in a list under the key "list". Removal is keyed by companyId alone.
            if(id.equals("monitoring")){
                boolean select = choseData.isSelect();
                if(!select){
                    Map<String, Object> map = new HashMap<>();
                    List<MonitorBean> list = new ArrayList<>();
                    MonitorBean bean = new MonitorBean();
                    bean.setType("0");
                    bean.setName(company_info.getName());
                    bean.setDataId(String.valueOf(companyId));
                    list.add(bean);
                    map.put("list",list);
                    mPresenter.addMonitor(map);
                }else {
                    mPresenter.qwdMonitorRemove(companyId);
                }
            }
            // The error page receives the whole company bean plus TYPE 1 as extras.
            if(id.equals("error")){
                startActivity(new Intent(activity, CompanyInfoErrorActivity.class)
                        .putExtra(ConantPalmer.DATA, company_info)
                        .putExtra(ConantPalmer.TYPE,1));
            }
        }
    };
    /**
     * Id of this user's follow record for the company. Any of the four follow-success callbacks
     * sets it, and the unfollow request sends it back. It stays 0 until one of them runs, and the
     * unfollow callbacks do not reset it.
     */
    private long followId;
    private NestedScrollView scrollView;
    private CompetitiveAdapter competitiveAdapter;
    private LinearLayout ll_jingpin;
    private TextView tv_jingpin;

    /**
     * The bundle is expected to carry the company id as a long under ConantPalmer.ID; initViews
     * reads it back.
     */
    public static EnterpriseDetailsFragment newInstance(Bundle bundle) {
        EnterpriseDetailsFragment fragment = new EnterpriseDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_details;
    }

    /**
     * Company shown on this page. Without arguments it keeps its default of 0, and Bundle.getLong
     * also returns 0 when the key is missing, so every later request would then use id 0.
     */
    private long companyId;
    private CompanyDetailsLabelAdapter labelAdapter;
    private PotentialHAdapter potentialHAdapter;
    private ShareholderHAdapter shareholderHAdapter;
    private GaoGuanHAdapter gaoGuanHAdapter;
    private FuWuHAdapter fuWuHAdapter;
    private LinearLayout ll_product;
    private LinearLayout ll_product_name;
    private TextView tv_product_name;
    private AdapterListenerOldinfo historyInfoListener;
    private AdapterListenerManage manageInfoListener;
    private AdapterListenerIpc knowledgeListener;
    private AdapterListenerManrisk manageRiskListener;
    private AdapterListenerFvrisk lawListener;
    private BaseInfoOnAdapterListenerOnly infoListener;
    private TextView tv_brief;
    private TextView tv_desc;
    /**
     * Position of the last tapped potential-customer card, overwritten on each tap.
     */
    private int potentialCustomerPos;
    private LinearLayout ll_desc;
    private TextView tv_phone;
    private LinearLayout ll_phone_only;
    private TextView tv_briefMore;

    /**
     * Must run before initData and the presenter callbacks, because it creates the adapters they
     * fill and loads the cached user and location that later requests send. Every list in the page
     * is wired here except the competitor and section grids, which depend on the reply and are
     * built in getCompanyDescription.
     */
    @Override
    public void initViews() {
        Bundle arguments = getArguments();
        if(arguments!=null) {
            companyId = getArguments().getLong(ConantPalmer.ID);
        }
        tv_product = findView(R.id.tv_product);
        iv_companyImg = findView(R.id.iv_companyImg);
        tv_name = findView(R.id.tv_name);
        tv_legal_person_name = findView(R.id.tv_legal_person_name);
        reg_capital = findView(R.id.reg_capital);
        estiblish_time = findView(R.id.estiblish_time);//"成立时间："
        telephone = findView(R.id.telephone);
        telephone_more = findView(R.id.telephone_more);
        reg_location = findView(R.id.reg_location);//"注册地址："
        shareholder_count = findView(R.id.shareholder_count);
        personnel_count = findView(R.id.personnel_count);
        shareholderpotentia_count = findView(R.id.shareholderpotentia_count);
        linear_kehu = findView(R.id.linear_kehu);
        linear_gudong = findView(R.id.linear_gudong);
        linear_gaoguan = findView(R.id.linear_gaoguan);
        ll_product = findView(R.id.ll_product);
        ll_jingpin = findView(R.id.ll_jingpin);
        tv_jingpin = findView(R.id.tv_jingpin);
        tv_jingpin.setOnClickListener(this);
        tv_product_name = findView(R.id.tv_product_name);
        ll_product_name = findView(R.id.ll_product_name);

        tv_phone = findView(R.id.tv_phone);
        ll_phone_only = findView(R.id.ll_phone_only);
        findView(R.id.ll_phone).setOnClickListener(this);

        userBean = ConantPalmer.getUserBean();
        locationBean = AliMapLocation.getMapLocationBean();
        // When the cached user has no id, the cache is read once more; userId then holds whatever
        // that second read returns.
        if(userBean.getUserId()==null){
            userBean = ConantPalmer.getUserBean();
        }
        userId = userBean.getUserId();
        Log.e("dbg","缓存数据 userbean: "+ userId);
        FlowTagLayout flowTag_label = findView(R.id.flowTag_label);
        // A tag opens a page only when its type is "1". The tag named 发票抬头 opens
        // InvoiceDisplayActivity for this company. Any other type "1" tag opens LabelActivity with
        // its name as title and type "1". Taps on tags of any other type do nothing.
        flowTag_label.setAdapter(labelAdapter = new CompanyDetailsLabelAdapter(activity,new OnAdapterClickListenerImpl(){
            @Override
            public void onItemClickListener(View v, int pos) {
                String tag_name = labelAdapter.getData().get(pos).getTag_name();
                String type = labelAdapter.getData().get(pos).getType();
                Log.e(TAG, "dbg----------onItemClickListener: "+type+tag_name );
                if(type.equals("1")) {
                    if(type.equals("1")&&tag_name.equals("发票抬头")){
                        startActivity(new Intent(activity, InvoiceDisplayActivity.class)
                                .putExtra(ConantPalmer.ID,companyId));

                    }else{
                        startActivity(new Intent(activity, LabelActivity.class)
                                .putExtra(ConantPalmer.ID, companyId).putExtra("titleonly", tag_name).putExtra("type", "1"));

                    }
                }
            }
        }));
        // One blank tag fills the layout until getCompanyDescription replaces the list with the
        // real tags.
        List<CompanyDetailsBean.TaglistBean> list = new ArrayList<>();
        list.add(new CompanyDetailsBean.TaglistBean());
        labelAdapter.setData(list);
        tv_brief = findView(R.id.tv_brief);
        tv_briefMore = findView(R.id.tv_briefMore);
        tv_desc = findView(R.id.tv_desc);
        ll_desc = findView(R.id.ll_desc);
        RecyclerView recycle_potential = findView(R.id.recycle_potental);
        recycle_potential.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        // Each tap records its position in potentialCustomerPos and starts
        // AutomaticFragmentActivity with no extras.
        recycle_potential.setAdapter(potentialHAdapter = new PotentialHAdapter(activity,new OnAdapterClickListenerImpl(){
            @Override
            public void onItemClickListener(View v, int pos) {
                potentialCustomerPos = pos;
                CompanyDetailsBean.PotentialCustomer choseData = potentialHAdapter.getChoseData(pos);
                choseData.getCompany_id();
                startActivity(new Intent(activity, AutomaticFragmentActivity.class));
                Log.e(TAG, "dbg---潜客idonItemClickListener: "+companyId );
                super.onItemClickListener(v, pos);
            }
        }));
        RecyclerView recycle_guDong = findView(R.id.recycle_guDong);
        recycle_guDong.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        // Investor type 1 opens the personnel page, using this company's id and the shareholder's
        // name. Any other type opens a new CompanyDetailsActivity for the investor's own id, which
        // is converted through ToolUtils.getLongValue.
        recycle_guDong.setAdapter(shareholderHAdapter = new ShareholderHAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                CompanyDetailsBean.InvestorListBean choseData = shareholderHAdapter.getChoseData(pos);
                CompanyDetailsBean.InvestorListBean.CompanyShareholderBean company_investor = choseData.getCompany_shareholder();
                int type = company_investor.getInvestor_type();
                if(type==1){
                    startPersonnelDetails(companyId,choseData.getName());
                }else {
                    CompanyDetailsActivity.startDetailsActivity(activity, ToolUtils.getLongValue(company_investor.getInvestor_id()));
                }
            }
        }));
        RecyclerView recycle_gaoGuan = findView(R.id.recycle_gaoGuan);
        recycle_gaoGuan.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        recycle_gaoGuan.setAdapter(gaoGuanHAdapter = new GaoGuanHAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                CompanyDetailsBean.HumanInfoBean choseData = gaoGuanHAdapter.getChoseData(pos);
                startPersonnelDetails(companyId,choseData.getName());
            }
        }));
        RecyclerView recycle_fengXian = findView(R.id.recycle_fengXian);
        recycle_fengXian.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        // Every risk card, whatever its position, starts the same UniAppConfig.RISK_SCANNING
        // entry.
        FengXianHAdapter fengXianHAdapter = new FengXianHAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                UniAppConfig.startApp(activity,UniAppConfig.RISK_SCANNING);
            }
        });
        recycle_fengXian.setAdapter(fengXianHAdapter);
        RecyclerView recycle_fuWu = findView(R.id.recycle_fuWu);
        recycle_fuWu.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        // Only the card at position 0 starts anything; taps on other positions match no case and
        // are ignored.
        recycle_fuWu.setAdapter(fuWuHAdapter =new FuWuHAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                switch (pos){
                    case 0:
                        UniAppConfig.startApp(activity,UniAppConfig.NETWORKING_RADAR);
                        break;
                }
            }
        }));
        RecyclerView recycle_pic = findView(R.id.recycle_pic);
        recycle_pic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
        // Pictures come from the fixed DataUtils.getDetailsPic() list, and every tap opens
        // PicWebActivity without extras.
        PicAdapter picAdapter = new PicAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                startActivity(new Intent(activity, PicWebActivity.class));
            }
        });
        recycle_pic.setAdapter(picAdapter);
        picAdapter.setData(DataUtils.getDetailsPic());

        RecyclerView recycle_bottom = findView(R.id.recycle_bottom);
        // The bottom bar uses five columns. The follow and monitor callbacks later address its
        // items by fixed positions 1 and 3, so the list from DataUtils.getDetailsBottomList() must
        // keep those items at those positions.
        recycle_bottom.setLayoutManager(new GridLayoutManager(activity, 5));
        recycle_bottom.setAdapter(bottomAdapter = new BottomAdapter(activity, bottomListener));
        bottomAdapter.setData(DataUtils.getDetailsBottomList());
        scrollView = findView(R.id.scrollView);
        // The host must be CompanyDetailsActivity, or the cast throws. The bar title is hidden
        // only at the very top and shown only past 300 pixels. Between 1 and 300 it keeps its last
        // state: scrolling from 400 back to 150 still shows the title until 0 is reached.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if(scrollY == 0){
                ((CompanyDetailsActivity)activity).setBarTitle(false);
            }
            else if(scrollY>300){
                ((CompanyDetailsActivity)activity).setBarTitle(true);
            }
        });
        tv_legal_person_name.setOnClickListener(this);
        telephone_more.setOnClickListener(this);//联系方式
        reg_location.setOnClickListener(this);//位置信息
        tv_briefMore.setOnClickListener(this);
        findView(R.id.tv_more).setOnClickListener(this);
    }

    /**
     * Sends three requests: the profile, the follow lookup and the monitor status. The same map is
     * cleared and refilled for the follow lookup after the profile request is issued. focuson_id
     * goes as a one-element list holding the company id string, with itype "1".
     */
    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", companyId);
        mPresenter.getCompanyDescription(map);
        List<String> idList = new ArrayList<>();
        idList.add(String.valueOf(companyId));
        map.clear();
        // Reads the cached user again into a local variable that hides the field of the same name.
        UserBean userBean = ConantPalmer.getUserBean();
        map.put("user_id",Integer.parseInt(userBean.getUserId()));//登录标识
        map.put("itype","1");
        map.put("focuson_id",idList);
        mPresenter.getFocusQue(map);
        mPresenter.qwdMonitor(companyId);
    }

    public CompanyBean getCompany_info() {
        return company_info;
    }

    /**
     * Main render of the profile reply. Each optional section (competitors, baseinfo_c, and the
     * Fvrisk_c, Manrisk_c, Ip_c, Manage_c and Oldinfo_c lists) builds its RecyclerView, adapter
     * and listener only when its list is non-null. A section the server leaves out therefore keeps
     * its layout defaults. company_info is read later without a null check, so the reply must
     * carry it.
     */
    @Override
    public void getCompanyDescription(BaseModel<CompanyDetailsBean> body) {
        CompanyDetailsBean result = body.getResult();
        Log.e(TAG, "dbg--企业信息getCompanyDescription: "+result);
        company_info = result.getCompany_info();
        baseinfo_c = result.getBaseinfo_c();
        Log.e(TAG, "getCompanyDescription1111: "+result.getCompeting());
        if(result.getCompeting()!=null&& result.getCompeting().size()>0){
            Log.e(TAG, "getCompanyDescription1111: "+result.getCompeting());
            // Builds a vertical label of one character per line followed by the count; three
            // competitors give 竞, 品 and 3 on three lines.
            tv_jingpin.setText("竞\n品\n"+result.getCompeting().size());
            ll_jingpin.setVisibility(View.VISIBLE);
            RecyclerView recycle_jingpin = findView(R.id.recycle_jingpin);
            recycle_jingpin.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,false));
            // A competitor tap opens another CompanyDetailsActivity for that competitor's company
            // id.
            recycle_jingpin.setAdapter(competitiveAdapter = new CompetitiveAdapter(activity, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    CompanyDetailsBean.Competing choseData = competitiveAdapter.getChoseData(pos);
                    long company_id = choseData.getCompetitor_company_id();
                    CompanyDetailsActivity.startDetailsActivity(activity,company_id);
                }
            }));
            competitiveAdapter.setData(result.getCompeting());
        }
        if (baseinfo_c != null) {
            RecyclerView recycle_baseInfo = findView(R.id.recycle_baseInfo);
            recycle_baseInfo.setLayoutManager(new GridLayoutManager(activity, 4));
            // The listener and adapter reference each other. Each listener receives its adapter
            // here and company_info near the end of this method; the other four sections below
            // follow the same pattern.
            infoListener = new BaseInfoOnAdapterListenerOnly(activity);
            InfoAdapterOnly infoAdapterOnly = new InfoAdapterOnly(activity, infoListener);
            infoListener.setAdapter(infoAdapterOnly);
            infoAdapterOnly.setData(baseinfo_c);
            recycle_baseInfo.setAdapter(infoAdapterOnly);
        }
        if (result.getFvrisk_c() != null) {
            RecyclerView recycle_faLv = findView(R.id.recycle_faLv);
            recycle_faLv.setLayoutManager(new GridLayoutManager(activity, 4));
            lawListener = new AdapterListenerFvrisk(activity);
            AdapterFvrisk faLvAdapter = new AdapterFvrisk(activity, lawListener);
            lawListener.setAdapter(faLvAdapter);
            recycle_faLv.setAdapter(faLvAdapter);
            faLvAdapter.setData(result.getFvrisk_c());
        }
        if (result.getManrisk_c() != null) {
            RecyclerView recycle_jingYing = findView(R.id.recycle_jingYing);
            recycle_jingYing.setLayoutManager(new GridLayoutManager(activity, 4));
            manageRiskListener = new AdapterListenerManrisk(activity);
            AdapterManrisk jingYingAdapter = new AdapterManrisk(activity, manageRiskListener);
            manageRiskListener.setAdapter(jingYingAdapter);
            recycle_jingYing.setAdapter(jingYingAdapter);
            jingYingAdapter.setData(result.getManrisk_c());
        }
        if(result.getIp_c()!=null) {
            RecyclerView recycle_zhiShi = findView(R.id.recycle_zhiShi);
            recycle_zhiShi.setLayoutManager(new GridLayoutManager(activity, 4));
            knowledgeListener = new AdapterListenerIpc(activity);
            AdapterIpC zhiShiAdapter = new AdapterIpC(activity, knowledgeListener);
            recycle_zhiShi.setAdapter(zhiShiAdapter);
            knowledgeListener.setAdapter(zhiShiAdapter);
            zhiShiAdapter.setData(result.getIp_c());
        }
        if(result.getManage_c()!=null) {
            RecyclerView recycle_jingYingXinXi = findView(R.id.recycle_jingYingXinXi);
            recycle_jingYingXinXi.setLayoutManager(new GridLayoutManager(activity, 4));
            manageInfoListener = new AdapterListenerManage(activity);
            AdapterManage jingYingInfoAdapter = new AdapterManage(activity, manageInfoListener);
            recycle_jingYingXinXi.setAdapter(jingYingInfoAdapter);
            manageInfoListener.setAdapter(jingYingInfoAdapter);
            jingYingInfoAdapter.setData(result.getManage_c());
        }
        if(result.getOldinfo_c()!=null) {
            RecyclerView recycle_history_info = findView(R.id.recycle_history_info);
            recycle_history_info.setLayoutManager(new GridLayoutManager(activity, 4));
            historyInfoListener = new AdapterListenerOldinfo(activity);
            AdapterOldinfo historyInfoAdapter = new AdapterOldinfo(activity, historyInfoListener);
            recycle_history_info.setAdapter(historyInfoAdapter);
            historyInfoListener.setAdapter(historyInfoAdapter);
            historyInfoAdapter.setData(result.getOldinfo_c());
        }
        // Any introduction object, even one with empty fields, runs this block. It hides
        // ll_product and passes the whole result as the single row of ProductAdapter.
        if(result.getCompany_introduction()!=null) {
            ll_product.setVisibility(View.GONE);
            RecyclerView recycle_product = findView(R.id.recycle_product);
            recycle_product.setLayoutManager(new LinearLayoutManager(activity));
            ProductAdapter productAdapter = new ProductAdapter(activity, new OnAdapterClickListenerImpl() {
            });
            recycle_product.setAdapter(productAdapter);
            List<CompanyDetailsBean> companyDetailsBeanList = new ArrayList<>();
            companyDetailsBeanList.add(result);
            Log.e(TAG, "dbghahahhah: "+ companyDetailsBeanList);
            productAdapter.setData(companyDetailsBeanList);
        }
        Log.e(TAG, "baseinfo_c: "+ baseinfo_c);
        //详情—标题
        String companyName = company_info.getName();
        ((CompanyDetailsActivity)activity).setTitle(companyName);
        setCompanyImage(activity,company_info.getCompany_image(),companyName, iv_companyImg);
        tv_name.setText(companyName);
        // Sends the company name through getuserlabel as type 3, together with the cached user
        // location and a 1KM radius. The reply is only logged in getuserlabel below.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id",Integer.parseInt(userId));//登录标识
        map.put("label",companyName);
        map.put("location",new SearchLocation(locationBean.getLon(),locationBean.getLat(),"1KM") );
        map.put("type",3);
        mPresenter.getuserlabel(map);
        //标签
        List<CompanyDetailsBean.TaglistBean> taglist = result.getTaglist();
        //企业信息标签
        labelAdapter.setData(taglist);
        // Each introduction field is read only when the introduction object exists. A null or
        // empty intro hides both the brief line and its More link. Otherwise
        // MyTextUtils.isEllipsis decides about the More link based on tv_brief.
        String intro = result.getCompany_introduction() != null ? result.getCompany_introduction().getIntro() : null;
        if(!TextUtils.isEmpty(intro)) {
            tv_brief.setText("简介：" + intro);
            MyTextUtils.isEllipsis(tv_brief, tv_briefMore);
        }else {
            tv_brief.setVisibility(View.GONE);
            tv_briefMore.setVisibility(View.GONE);
        }

        String buslness = result.getCompany_introduction() != null ? result.getCompany_introduction().getBuslness() : null;
        String product = result.getCompany_introduction() != null ? result.getCompany_introduction().getProduct() : null;
        // The product row is hidden by default and appears only when the introduction names a
        // product.
        if(!TextUtils.isEmpty(product)) {
            ll_product_name.setVisibility(View.VISIBLE);
            tv_product_name.setText("产品名称："+result.getCompany_introduction().getProduct());
        }
        String id = result.getCompany_introduction() != null ? result.getCompany_introduction().getId() : null;
        // The business line becomes a blue, tappable row. Each tap first sends the business text
        // to getuserlabel as type 2, then opens LabelActivity with the introduction's id and type
        // "0". Tag taps in initViews differ: they pass the company id and type "1".
        if(!TextUtils.isEmpty(buslness)) {
            ll_desc.setVisibility(View.VISIBLE);
            tv_desc.setTextColor(Color.rgb(53,152,254));
            tv_desc.setText("业务：" + buslness);
            tv_desc.setOnClickListener(v -> {

                Map<String, Object> labelMap = new HashMap<>();
                labelMap.clear();
                labelMap.put("user_id", Integer.parseInt(userId));//登录标识
                labelMap.put("label", buslness);
                labelMap.put("type",2);
                labelMap.put("location",new SearchLocation(locationBean.getLon(),locationBean.getLat(),"1KM") );
                mPresenter.getuserlabel(labelMap);
                startActivity(new Intent(activity, LabelActivity.class)
                        .putExtra(ConantPalmer.ID, id).putExtra("titleonly", buslness).putExtra("type", "0"));
            });
        }
        tv_legal_person_name.setText(company_info.getLegal_person_name());
        reg_capital.setText(company_info.getReg_capital());
        // The establishment time goes through TimeUtil.getTime with the pattern yyyy-MM-dd, so
        // only the date part is shown.
        estiblish_time.setText(TimeUtil.getTime(company_info.getEstiblish_time(),"yyyy-MM-dd"));//成立时间
        result.getContact_info();
        CompanyDetailsBean.Contact_count contact_count = result.getContact_count();

        Log.e(TAG, "-----------------------: "+result );
        // When contact counts are present, the page shows the masked first phone and the three
        // counts; counts of 2, 1 and 0 render as 其他联系方式:电话 2 邮箱 1 地址 0. Without counts, the plain
        // telephone rows are made visible instead.
        if(contact_count!=null){
            ll_phone_only.setVisibility(View.VISIBLE);
            long address_count = contact_count.getAddress_count();
            long email_count = contact_count.getEmail_count();
            long phone_count = contact_count.getPhone_count();
            tv_phone.setText(mobileEncrypt(contact_count.getF_phone()));
            telephone.setText("其他联系方式:电话 " + phone_count + " 邮箱 " + email_count + " 地址 " + address_count);
        }else {
            telephone.setVisibility(View.VISIBLE);
            telephone_more.setVisibility(View.VISIBLE);
        }
        // Must be assigned before the listener updates at the end of this method, because
        // manageInfoListener receives it there.
        coordinate_info = result.getCoordinate_info();
        Log.e(TAG, "getCompanyDescription: "+(coordinate_info == null ? null : coordinate_info.getLat()+"getLon"+coordinate_info.getLon()));
        reg_location.setText(MyTextUtils.getNamePhotoTwo(company_info.getReg_location()));//注册地址
        // The address row is hidden when MyTextUtils.getNamePhotoTwo yields empty text, so an
        // empty row never takes taps.
        if(TextUtils.isEmpty(reg_location.getText().toString())){
            reg_location.setVisibility(View.GONE);
        }
        List<CompanyDetailsBean.PotentialCustomer> potentiallist = result.getPotential_customer();
        // This list and the two below are shown only when ToolUtils.isList accepts them, and each
        // count label uses the same one-character-per-line layout as the competitor label.
        if (ToolUtils.isList(potentiallist)) {
            linear_kehu.setVisibility(View.VISIBLE);
            potentialHAdapter.setData(potentiallist);
            shareholderpotentia_count.setText("自\n动\n客\n户\n" + potentiallist.size());
        }
        List<CompanyDetailsBean.InvestorListBean> investor_list = result.getInvestor_list();
        if (ToolUtils.isList(investor_list)) {
            linear_gudong.setVisibility(View.VISIBLE);
            shareholderHAdapter.setData(investor_list);
            shareholder_count.setText("股\n东\n" + investor_list.size());
        }
        List<CompanyDetailsBean.HumanInfoBean> human_info = result.getHuman_info();
        if (ToolUtils.isList(human_info)) {
            linear_gaoguan.setVisibility(View.VISIBLE);
            personnel_count.setText("高\n管\n" + human_info.size());
            gaoGuanHAdapter.setData(human_info);
        }
        // Records the visit twice. qwdScanRecordSave gets camelCase keys and a numeric type.
        // getBrowselist gets the user id and string itype and flag. The map is cleared between the
        // two, so no key from the first request reaches the second.
        Map<String, Object> historyMap = new HashMap<>();
        historyMap.clear();
        historyMap.put("scanId",companyId);
        historyMap.put("name",company_info.getName());
        historyMap.put("img",company_info.getCompany_image());
        historyMap.put("type",1);
        mPresenter.qwdScanRecordSave(historyMap);
        historyMap.clear();
        historyMap.put("user_id",Integer.parseInt(userBean.getUserId()));//登录标识
        historyMap.put("scan_id",String.valueOf(companyId));
        historyMap.put("name",company_info.getName());
        historyMap.put("img",company_info.getCompany_image());
        historyMap.put("itype","1");
        historyMap.put("flag",String.valueOf(0));
        mPresenter.getBrowselist(historyMap);
        // Only listeners created above are non-null, so these checks skip sections the reply left
        // out.
        if (infoListener != null) infoListener.setCompanyInfo(company_info);
        if (lawListener != null) lawListener.setCompanyInfo(company_info);
        if (manageRiskListener != null) manageRiskListener.setCompanyInfo(company_info);
        if (knowledgeListener != null) knowledgeListener.setCompanyInfo(company_info);
        if (manageInfoListener != null) manageInfoListener.setCompanyInfo(company_info,coordinate_info);
        if (historyInfoListener != null) historyInfoListener.setCompanyInfo(company_info);
        // The scroll view becomes visible only after a full render, so a reply that fails part-way
        // leaves the page hidden.
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Masks the middle four digits of an 11-character all-digit string: 12345678901 becomes
     * 123****8901. Null, empty, other lengths, and 11-character strings containing a non-digit
     * come back unchanged, because the pattern needs exactly 3+4+4 digits.
     */
    public static String mobileEncrypt(String mobile){
        if(TextUtils.isEmpty(mobile)|| (mobile.length() !=11)){
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
    }


    /**
     * Routes taps by view id. The return statements inside the switch leave the method early when
     * the needed reply data is not yet loaded.
     */
    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_phone:
                startActivity(new Intent(activity, Company_Phone_Activity.class).putExtra(ConantPalmer.ID, companyId));
                Log.e(TAG, "dbg--phone--onViewClick: " +companyId );
                break;
        // Without coordinate info the tap does nothing, and empty coordinates show a toast.
        // Otherwise both values are parsed with Double.parseDouble, which throws on non-numeric
        // text, and passed to PublicNavigationActivity with the company name and registered
        // address.
        case R.id.reg_location:
                if(coordinate_info==null){
                    return;
                }
                if ((!TextUtils.isEmpty(coordinate_info.getLat())) && (!TextUtils.isEmpty(coordinate_info.getLon()))){
                    NavigationBean navigationBean = new NavigationBean();
                    navigationBean.setLon(Double.parseDouble(coordinate_info.getLon()));
                    navigationBean.setLat(Double.parseDouble(coordinate_info.getLat()));
                    navigationBean.setCompany_name(company_info.getName());
                    navigationBean.setAddress(company_info.getReg_location());
                    PublicNavigationActivity.startActivity(activity,navigationBean);
                }else {
                    ToastUtils.show("当前企业没有位置信息");
                }
                break;
        case R.id.tv_jingpin:
                // The competitor page reads the company id from a nested Bundle stored under the
                // extra "company", not from a top-level extra.
                Bundle bundle = new Bundle();
                bundle.putLong("company_id",companyId);
                startActivity(new Intent(activity, CompetitiveProductsActivity.class).putExtra("company",bundle));
                break;
        case R.id.tv_legal_person_name:
                if(company_info==null){
                    return;
                }
                startPersonnelDetails(companyId,company_info.getLegal_person_name());
                break;
        case R.id.tv_briefMore:
                // The dialog receives tv_brief's text as displayed, including the 简介： prefix added
                // in getCompanyDescription.
                PopUtils.newIntence().showPersonInfoDialog(activity,company_info.getCompany_image(),company_info.getName(),tv_brief.getText().toString(),1);
                break;
            case R.id.tv_more:
                startActivity(new Intent(activity, BusinessInfoActivity.class).putExtra(ConantPalmer.ID,companyId));
                break;
            default:
        }
    }

    Dialog normalDialog;
    private TextView tv_config;
    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    private RecyclerView recycle_vip;
    private RecyclerView recycle_pay;
    private TextView vip_intent;
    /**
     * Builds the VIP purchase dialog from pop_open_vip: full width, centred, with a 0.55 dim
     * behind it. Plans start from VipUtil.getVipList() and payment options from
     * VipUtil.getPayList(). Until a plan is tapped, the pay button has no listener here; once
     * qwdVipParamSelectList has run, it only dismisses the dialog.
     */
    public void showVipDialog(Activity activity) {
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        // Each plan tap stores selectPos and realAmount, relabels the pay button with that plan's
        // price and rebinds the button to SpendMoney, replacing any earlier listener.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = giveVipDayAdapter.getChoseData(pos);
                realAmount = choseData.getRealAmount();
                tv_config.setText("立即支付 ￥"+choseData.getRealAmount());
                tv_config.setOnClickListener(vone -> {
                    Log.e(TAG, "vipindex-zhifu: " );
                    SpendMoney();
                });
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);

        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity,2));
        // Choosing a payment method only marks it in payAdapter. SpendMoney reads the choice later
        // through getSelectList.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                Log.e(TAG, "vipindex: "+pos );
                payAdapter.setSelect(pos);
                CommonType choseData = payAdapter.getChoseData(pos);
                Log.e(TAG, "dbg----vip---onItemClickListener: "+choseData.getContent()+ choseData.getName());
            }
        });
        vip_intent.setOnClickListener(v->{
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        payAdapter.setData(VipUtil.getPayList());
        recycle_pay.setAdapter(payAdapter);
        // The close icon and a tap outside both dismiss the dialog without sending any request.
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> normalDialog.dismiss());
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Bound to the main looper, so the Alipay result posted from the worker thread in payZFB is
     * handled on the UI thread. Only messages with what equal to 1 are acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The result map is wrapped in PayResult. Status 9000 shows a success toast,
                    // broadcasts an Event with code 19 and finishes the host activity. Status 6001
                    // shows a cancel toast. Any other status shows a failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");

                        EventBusUtils.sendEvent(new Event<>(19, ""));
                        activity.finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        ToastUtils.show("支付失败");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Price of the plan last tapped in the dialog. SpendMoney reads the price from data instead.
     */
    private double realAmount;
    /**
     * Index into data chosen in the dialog. It starts at 0, so paying without a tap uses the first
     * plan.
     */
    private int selectPos;

    /**
     * Server plan list set by qwdVipParamSelectList. SpendMoney indexes it with selectPos, so that
     * callback must have delivered the list before any payment.
     */
    private List<VipBean> data;
    List<CompanyDetailsBean.BaseinfoC> baseinfo_c;
    /**
     * Builds the order from the plan at selectPos. The title wraps the plan's remark, both order
     * and pay amounts equal its real amount, the order type is "0", and the VipOrderBean holds one
     * person, VIP type 0 and the plan's day count. A payment option whose content is "0" goes to
     * aliPay; any other goes to wxPay.
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price);
        map.put("orderType", "0");
        VipOrderBean bean = new VipOrderBean();
        bean.setOldAmount(price);
        bean.setDayCount(data.get(selectPos).getTimeLimit());
        bean.setVipType(0);
        bean.setPersonCount(1);
        bean.setVipParam(data.get(selectPos).getRemark());
        bean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", bean);
        CommonType selectList = payAdapter.getSelectList();
        Log.e(TAG, "vipindex-content: "+selectList.getContent());
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }
    /**
     * Passes the order string from the reply straight to payZFB.
     */
    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        payZFB(body.getData().getParam());
    }

    /**
     * Copies the signed order fields into a ThrPay and hands it to WXUtils. A reply without data
     * starts nothing and shows no message.
     */
    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        if (data != null) {
            ThrPay thrPay = new ThrPay();
            thrPay.setNonceStr(data.getNoncestr());
            thrPay.setPartnerId(data.getPartnerid());
            thrPay.setPrepayId(data.getPrepayid());
            thrPay.setSign(data.getSign());
            thrPay.setTimeStamp(data.getTimestamp());
            WXUtils.getInstance().pay(activity, thrPay);
        }
    }

    /**
     * PayTask.payV2 blocks until the payment flow ends, so each call runs it on a new thread. The
     * result map is posted to mHandler as message 1 instead of touching views from that thread.
     */
    public void payZFB(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Replaces the dialog's plans with the server list, marks the first as selected and shows its
     * price formatted by ToolUtils.getFormatter. The pay button then only dismisses the dialog
     * until a plan is tapped. This depends on showVipDialog having created tv_config and
     * giveVipDayAdapter. selectPos is left unchanged.
     */
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        if(ToolUtils.isList(data)){
            VipBean bean = data.get(0);
            bean.setSelect(true);
            bean.getRealAmount();
            tv_config.setOnClickListener(vone -> {
                normalDialog.dismiss();
            });
            tv_config.setText("立即支付 ￥"+ ToolUtils.getFormatter(bean.getRealAmount()));
        }
        giveVipDayAdapter.setData(data);
    }
    /**
     * Captures the whole scroll content as one bitmap, stores it in the BitmapData singleton and
     * then opens LongPicPreviewActivity.
     */
    public void screenShot() {
        Bitmap bitmap = BitmapUtils.getBitmapByView(scrollView);
        BitmapData.getInstance().setEditBitmap(bitmap);
        startActivity(new Intent(activity, LongPicPreviewActivity.class));
    }
    /**
     * Builds the share image from the same scroll view through BitmapUtils.getBitmapShortView.
     */
    public Bitmap getShareBitmap() {
        return BitmapUtils.getBitmapShortView(scrollView);

    }
    /**
     * Empty location used until initViews replaces it with AliMapLocation's cached bean. The label
     * requests in getCompanyDescription read lon and lat from whichever bean is present.
     */
    private MapLocationBean locationBean = new MapLocationBean();
    @Override
    public void getuserlabel(BaseModel body) {
        // Only retCode 000000 is logged as a success; any other code is ignored without a message.
        if (body.getRetCode().equals("000000")) {
            Log.e(TAG, "getuserlabel: 提交成功");
        }
    }

    /**
     * Like getFocusQue below, this takes the id of the first returned record as followId and marks
     * bottom item 1 as followed. An empty list leaves the item as it was.
     */
    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        List<CollectBean> data = body.getData();
        if(ToolUtils.isList(data)) {
            followId = data.get(0).getId();
            CommonType choseData = bottomAdapter.getChoseData(1);
            choseData.setSelect(true);
            bottomAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFocusQue(BaseModel<BaseListModel<FollowAddBean>> body) {
        // A reply without a result is ignored, leaving the follow item unselected.
        if(body.getResult()==null){
            return;
        }
        List<FollowAddBean> data = body.getResult().getDataList();
        if(ToolUtils.isList(data)) {
            followId =data.get(0).getId().intValue();
            CommonType choseData = bottomAdapter.getChoseData(1);
            choseData.setSelect(true);
            bottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A reply without a result returns before the toast, so nothing indicates the follow failed
     * and the item stays unselected.
     */
    @Override
    public void getFocusAdd(BaseModel<FollowInputBean> body) {
        if(body.getResult()==null){
            return;
        }
        FollowInputBean result = body.getResult();
        ToastUtils.show("关注成功");

        followId = result.getId().intValue();
        CommonType choseData = bottomAdapter.getChoseData(1);
        choseData.setSelect(true);
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Same effect as getFocusAdd, but the record id comes from getData() rather than getResult().
     */
    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> body) {
        ToastUtils.show("关注成功");
        followId = body.getData().getId();
        CommonType choseData = bottomAdapter.getChoseData(1);
        choseData.setSelect(true);
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Both unfollow callbacks clear item 1 without reading the reply and keep the old followId.
     */
    @Override
    public void qwdFollowDeleteFollow(BaseModel body) {
        ToastUtils.show("取消关注成功");
        CommonType choseData = bottomAdapter.getChoseData(1);
        choseData.setSelect(false);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFocusDel(BaseModel body) {
        ToastUtils.show("取消关注成功");
        CommonType choseData = bottomAdapter.getChoseData(1);
        choseData.setSelect(false);
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the monitor item, position 3, straight from the server's boolean.
     */
    @Override
    public void qwdMonitor(BaseModel<Boolean> body) {
        CommonType choseData = bottomAdapter.getChoseData(3);
        choseData.setSelect(body.getData());
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Adding and removing monitoring set item 3 on and off without reading the reply body.
     */
    @Override
    public void addMonitor(BaseModel body) {
        CommonType choseData = bottomAdapter.getChoseData(3);
        choseData.setSelect(true);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void qwdMonitorRemove(BaseModel body) {
        CommonType choseData = bottomAdapter.getChoseData(3);
        choseData.setSelect(false);
        bottomAdapter.notifyDataSetChanged();
    }
}
