/*
 * Shows a list of companies near the device's location, with keyword search and filters. It also
 * exports results by email or into the phone's contacts, and sells VIP packages paid through
 * Alipay or WeChat Pay. initView asks for location and starts locating. A code-9 location event
 * calls getData when no rows are loaded yet. getData and getList build a request map from the
 * location, PAGE, the user's company name, the keyword fields in search_key and the filter in
 * filtrateBean, then call the presenter. getAutomatCompany fills the adapter and then queries
 * follow status, which qwdFollowSearchFollow applies to the same rows. The map field, keyword,
 * search_key, filtrateBean and PAGE are shared by every request builder in the class.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.NavigationBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AutomaticSearchBean;
import com.lanmezo.quanchacha.bean.search.SearchFiltrateBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.home.adapter.AutomaticCompanyAdapter;
import com.lanmezo.quanchacha.ui.home.fragment.ContactPhoneBean;
import com.lanmezo.quanchacha.ui.home.fragment.ThreadUtils;
import com.lanmezo.quanchacha.ui.market.MyLable_CustActivity;
import com.lanmezo.quanchacha.ui.mine.NiceNameActivity;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.search.assist.LabeAutomaticlSearchHelp;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.EditTextUtil;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;
import com.lanmezo.quanchacha.view.OnEditorActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自动客户
 */
public class AutomaticActivity extends BaseSmartListActivity {
    /**
     * Rows from the latest getAutomatCompany reply, for that page only. handleEvent checks it to
     * decide whether a location fix should start a load, and qwdFollowSearchFollow sets attention
     * flags on its rows.
     */
    private List<AutomaticSearchBean> dataList;
    private AutomaticCompanyAdapter automaticCompanyAdapter;
    private EditText ed_keyword;
    private String keyword;
    private String companyName;
    /**
     * Replaced by AliMapLocation.getMapLocationBean() before each request, or by the payload of a
     * code-9 event.
     */
    private MapLocationBean locationBean = new MapLocationBean();
    private SearchLocation location = new SearchLocation();
    /**
     * Search radius, sent inside every SearchLocation this class builds.
     */
    private String distance = ("0.5km");
    private NavigationBean companyBean = new NavigationBean();
    /**
     * One request map shared by getData, getList, the dialogs, getAutomatCompany and the follow
     * actions. Each of them reassigns or clears it before filling it, so a request must be built
     * right before its presenter call.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Holds which keyword fields are switched on, marked by the value "1". It is replaced when the
     * search helper confirms with pos 1. Its company name is overwritten with the current keyword.
     */
    private SearchFiltrateBean search_key = new SearchFiltrateBean();
    /**
     * Filter chosen in the search helper for any pos other than 1. It is sent unchanged as
     * "filter" in keyword-mode requests.
     */
    private SearchFiltrateBean filtrateBean = new SearchFiltrateBean();
    private LinearLayout ll_type;
    /**
     * Passed to LabeAutomaticlSearchHelp when it is built. Later changes would not reach the
     * helper.
     */
    private int type = 0;
    private TextView tv_enterprise_num;
    private TextView tv_export;
    private TextView tv_export_label;
    private TextView tv_export_phone;
    private LabeAutomaticlSearchHelp labeAutomaticlSearchHelp;
    private RecyclerView recycle_vip;

    private TextView tv_config;
    private TextView vip_intent;
    private GiveVipDayAdapter giveVipDayAdapter;
    private RecyclerView recycle_pay;
    private PayAdapter payAdapter;
    /**
     * VIP packages from qwdVipParamSelectList. SpendMoney indexes it with selectPos, so a payment
     * needs this list to be loaded first.
     */
    private List<VipBean> data;
    private int selectPos;
    /**
     * Price of the package last tapped in the VIP dialog. It starts at 0.0. showEditDialog
     * combines it with the VIP flag to pick the export size.
     */
    private double realAmount;
    /**
     * Row index of the last follow or unfollow tap in the list.
     */
    private int followPos;
    /**
     * Contacts from getPhoneAutomatCompany that writeContactAndriod writes into the device's
     * address book.
     */
    private List<ContactPhoneBean> contactPhoneBeanList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_automatic;
    }


    @Override
    protected void initView() {
        // The top bar and refresh views are looked up before the search listeners are attached,
        // and all of this happens before any request can run.
        findTopBar();
        findRefresh();
        initListener();
        setTopTitle("自动客户");

        // Locating starts only after the location permission is granted. The fix arrives later as
        // a code-9 event, and handleEvent turns that event into the first load.
        PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.LOCATION, 1, code -> {
            Log.e("haowx", "开启定位: ");
            ToastUtils.show("定位中...");
            AliMapLocation.getSingleton().startLocationTenTime();
        });
        ll_type = findViewById(R.id.ll_type);
        tv_enterprise_num = findViewById(R.id.tv_enterprise_num);
        tv_export = findViewById(R.id.tv_export);
        tv_export_label = findViewById(R.id.tv_export_label);
        tv_export_phone = findViewById(R.id.tv_export_phone);
        tv_export_label.setOnClickListener(view -> {
            startActivity(new Intent(activity, MyLable_CustActivity.class));
        });
        // A confirm with pos 1 replaces the keyword-field switches, and any other pos replaces the
        // filter. Both reset PAGE to 1 and reload, so getAutomatCompany replaces the list instead
        // of appending to it.
        labeAutomaticlSearchHelp = new LabeAutomaticlSearchHelp(activity,
                type, new OnSelectListenerImpl<SearchFiltrateBean>() {
                    @Override
                    public void onConfig(SearchFiltrateBean bean, int pos) {
                        Log.e(TAG, "haowx---------onConfig: " + pos);

                        if (pos==1) {
                            search_key = bean;
                        } else {
                            filtrateBean = bean;
                        }
                        PAGE = 1;
                        getData();
                        Log.e(TAG, "haowx---: " + filtrateBean.toString());
                    }
                });
        // Builds the helper's views inside the inflated root provided by the base class.
        labeAutomaticlSearchHelp.initView(inflate);
        // VIP users go straight to the email export dialog. Other users first request the package
        // list and then see the VIP dialog. That reply writes into tv_config and
        // giveVipDayAdapter, which are created by showVipDialog, so it has to arrive after the
        // dialog is built.
        tv_export.setOnClickListener(view -> {
            UserBean userBean = ConantPalmer.getUserBean();
            if (userBean.isVip()) {
                showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
            } else {
                mPresenter.qwdVipParamSelectList(0);
                showVipDialog(activity);
            }
        });
        // Exporting to contacts needs WRITE_CONTACTS. Without it, this tap only asks for the
        // permission with request code 1.
        tv_export_phone.setOnClickListener(view -> {
            //先检查权限
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_CONTACTS) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_CONTACTS},
                        1);
            } else {
                // The dialog opens only once the permission is granted; after granting, the user
                // taps again.
                showPhoneDialog(activity, "导出通讯录", new OnSelectListenerImpl<String>());
            }
        });

    }

    private void initListener() {
        findViewById(R.id.lin_search).setOnClickListener(this);
        // Every text change in this box becomes the search keyword.
        ed_keyword = findViewById(R.id.ed_keyword);
        // The editor-action callback is empty, so pressing the keyboard's action key starts no
        // search of its own; the text watcher drives the search.
        ed_keyword.setOnEditorActionListener(new OnEditorActionListener(activity) {
            @Override
            public void onEditorActionListener(String s) {

            }
        });
        ed_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // The keyword is trimmed. An empty keyword puts getData and getList into
                // location-only mode, and any text puts them into keyword mode.
                keyword = text.toString().trim();
                search_key.setCompany_name(text.toString().trim());
                // Calls onrefresh on every change, so each keystroke issues a new search with the
                // updated keyword.
                onrefresh();
                Log.e(TAG, "haowx-----输入内容: " + keyword);
            }
        });

        ImageView iv_empty = findViewById(R.id.iv_empty);
        // Connects the clear icon to the keyword box.
        EditTextUtil.setEditImage(ed_keyword, iv_empty);
    }

    /**
     * Searching requires a non-blank company name on the user profile; without one, a dialog asks
     * for it instead. With no keyword, the request is sent only when a location fix exists, using
     * page size 100. With a keyword, it is sent with page size SIZE plus the keyword fields and
     * the filter.
     */
    @Override
    protected void getData() {
        // A fresh map keeps keys from an earlier request, such as email_address or dataIds, out of
        // this search.
        map = new HashMap<>();
        UserBean userBean = ConantPalmer.getUserBean();
        // companyName changes only when the profile has a non-null name, so a cached name survives
        // a null profile value.
        if (userBean.getCompanyName() != null)
            companyName = userBean.getCompanyName();
        if (userBean.getCompanyName() != null && !TextUtils.isEmpty(userBean.getCompanyName().trim())) {
            if (TextUtils.isEmpty(keyword)) {
                locationBean = AliMapLocation.getMapLocationBean();
                // A latitude of exactly 0.0 counts as no fix, and nothing is requested. The next
                // code-9 event calls getData again while the list is still empty.
                if (locationBean != null && locationBean.getLat() != 0.0) {
                    map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
                    map.put("page_index", PAGE);
                    map.put("page_size", 100);
                    if (companyName == null && companyName == "" && companyName == " ") {
                        startActivityForResult(new Intent(activity, NiceNameActivity.class)
                                .putExtra(ConantPalmer.TYPE, 4), 1);
                    } else {
                        map.put("company_name", companyName);
                    }
                    Log.e(TAG, "haowx--222--getData: " + map);

                    mPresenter.getAutomatCompany(map);
                }
            } else {
                // Keyword mode shows the filter row.
                ll_type.setVisibility(View.VISIBLE);
                map.clear();
                locationBean = AliMapLocation.getMapLocationBean();
                map.put("page_index", PAGE);
                // Keyword results use the base page size SIZE, which getAutomatCompany also uses
                // to count pages.
                map.put("page_size", SIZE);
                if (companyName != null && companyName != "" && companyName != " ") {
                    map.put("company_name", companyName);
                } else {
                    startActivityForResult(new Intent(activity, NiceNameActivity.class)
                            .putExtra(ConantPalmer.TYPE, 4), 1);
                }
                search_key.setCompany_name(keyword);
                // keyBean starts from the keyword. The lines below switch each optional field on
                // or off from search_key.
                SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                map.put("location", new SearchLocation
                        (locationBean.getLon(), locationBean.getLat(), distance));
                //地区
                keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                //经营范围
                keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                //品牌
                keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                //法定代表人
                keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                //高管
                keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                // Each search_key field that holds "1" is sent as keyword, and any other value,
                // null included, is sent as null. With brand "1" and keyword "tea", brand goes out
                // as "tea" while an unset legal_person stays null.
                map.put("search_key",keyBean);
                Log.e(TAG, "haowx-------map:222111 " + map);
                // The filter bean goes out as it is, next to search_key.
                map.put("filter", filtrateBean);
                mPresenter.getAutomatCompany(map);
            }
        } else {
            // Saving a name here runs editUserInfo, which closes this screen.
            showEditConpanameDialog(activity, "请输入企业名字", new OnSelectListenerImpl<String>());
        }

    }

    /**
     * Builds the same two request shapes as getData but skips the company-name check. It sends the
     * cached companyName as it is in location mode, and only when non-null in keyword mode.
     */
    @Override
    protected void getList() {
        map = new HashMap<>();
        if (TextUtils.isEmpty(keyword)) {
            locationBean = AliMapLocation.getMapLocationBean();
            // As in getData, with no fix (null bean or latitude 0.0) nothing is requested.
            if (locationBean != null && locationBean.getLat() != 0.0) {
                map.put("location", new SearchLocation
                        (locationBean.getLon(), locationBean.getLat(), distance));
                map.put("page_index", PAGE);
                map.put("page_size", 100);
                map.put("company_name", companyName);
                Log.e(TAG, "haowx--222--getData: " + map);
                mPresenter.getAutomatCompany(map);
            }
        } else {
            ll_type.setVisibility(View.VISIBLE);
            map.clear();
            locationBean = AliMapLocation.getMapLocationBean();
            map.put("page_index", PAGE);
            map.put("page_size", SIZE);
            if (companyName != null) {
                map.put("company_name", companyName);
            }
            // Keeps search_key's company name in step with the keyword before the keyword fields
            // are derived from search_key.
            search_key.setCompany_name(keyword);
            SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
            map.put("location", new SearchLocation
                    (locationBean.getLon(), locationBean.getLat(), distance));
            //地区
            keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
            //经营范围
            keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
            //品牌
            keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
            //法定代表人
            keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
            //高管
            keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
            map.put("search_key",keyBean);
            Log.e(TAG, "haowx-------map:222111 " + map);
            map.put("filter", filtrateBean);
            mPresenter.getAutomatCompany(map);
        }
    }

    /**
     * Asks for the user's company name and saves it through editUserInfo. Cancel calls onClose and
     * closes the dialog. Confirm with empty text shows a toast and leaves the dialog open.
     */
    public void showEditConpanameDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        dia_can.setOnClickListener((v) -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener((v) -> {
            String content = ed_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                // setNoRefresh(1) is applied before the save request is sent.
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.VISIBLE);
                map.clear();
                // The profile update uses the key companyName, unlike the company_name key used in
                // searches.
                map.put("companyName", content);
                mPresenter.editUserInfo(map);
            }
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        // Full-width, centered window with the background dimmed to 0.45.
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Tapping outside does not close it, so only the two buttons end the dialog.
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    @Override
    public void editUserInfo(BaseModel body) {
        // The base-class handling runs first. Then the server message is shown, and the screen
        // reports RESULT_OK and closes.
        super.editUserInfo(body);
        com.lanmezo.quanchacha.utils.ToastUtils.showLong(activity, body.getMessage());
        // The caller gets RESULT_OK together with event code 7 before this screen finishes.
        setResult(RESULT_OK, new Intent());
        EventBusUtils.sendEvent(new Event<String>(7, ""));
        finish();
    }

    /**
     * 写通讯录
     */
    private void writeContactAndriod() {
        // Runs on a worker thread so the content-provider inserts stay off the main thread.
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                // Each entry becomes one new raw contact with a name row, a phone row and an email
                // row, all linked through the same rawContactId.
                for (ContactPhoneBean contactPhoneBean : contactPhoneBeanList) {
                    ContentValues contentValues = new ContentValues();
                    //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
                    Uri rawContactUri = activity.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
                    // The id taken from the returned URI links the later data rows to this raw
                    // contact.
                    long rawContactId = ContentUris.parseId(rawContactUri);
                    //往data表插入#姓名#数据
                    contentValues.clear();
                    contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(CommonDataKinds.StructuredName.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                    // The company name is stored as the given name, so each contact appears under
                    // its company.
                    contentValues.put(CommonDataKinds.StructuredName.GIVEN_NAME, contactPhoneBean.getCompany_name());
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                    //往data表插入#手机号#数据
                    contentValues.clear();
                    contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    // Only the first number of each entry is written, so every entry needs at
                    // least one phone number.
                    contentValues.put(CommonDataKinds.Phone.NUMBER, contactPhoneBean.getPhone().get(0));
                    contentValues.put(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                    //往data表插入#邮箱#数据
                    contentValues.clear();
                    contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                    // The email row is typed as work.
                    contentValues.put(CommonDataKinds.Email.TYPE, CommonDataKinds.Email.TYPE_WORK);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);


                    count++;
                }

            }
        });
    }

    /**
     * Asks how many contacts to export and requests that many rows through getPhoneAutomatCompany.
     * The reply is written into the device's contacts.
     */
    public void showPhoneDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_phone, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        dia_can.setOnClickListener((v) -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener((v) -> {
            String content = ed_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            int page_size;
            // The count must parse as an int. For example, "50" becomes page_size 50, while "abc"
            // shows a toast and keeps the dialog open.
            try {
                page_size = Integer.parseInt(content);
            } catch (NumberFormatException e) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.VISIBLE);
                map.clear();
                if (keyword == "" && keyword == null) {
                    locationBean = AliMapLocation.getMapLocationBean();
                    if (locationBean != null && locationBean.getLat() != 0.0) {
                        map.put("location", new SearchLocation
                                (locationBean.getLon(), locationBean.getLat(), distance));
                        map.put("page_index", PAGE);
                        map.put("page_size",page_size);
                        map.put("company_name", companyName);
                        Log.e(TAG, "haowx--222--getPhoneAutomatCompany: " + map);
                        mPresenter.getPhoneAutomatCompany(map);
                    }
                } else {
                    // The request carries the typed count as page_size, the current PAGE, the
                    // company name, the keyword fields from search_key and the filter.
                    locationBean = AliMapLocation.getMapLocationBean();
                    map.put("page_index", PAGE);
                    map.put("page_size", page_size);
                    map.put("company_name", companyName);
                    search_key.setCompany_name(keyword);
                    SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);
                    map.put("location", new SearchLocation
                            (locationBean.getLon(), locationBean.getLat(), distance));
                    //地区
                    keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                    //经营范围
                    keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                    //品牌
                    keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                    //法定代表人
                    keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                    //高管
                    keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                    map.put("search_key",keyBean);
                    Log.e(TAG, "haowx-------getPhoneAutomatCompany:222111 " + map);
                    map.put("filter", filtrateBean);
                    mPresenter.getPhoneAutomatCompany(map);
                }


            }
            // The raw text is passed on after the request goes out. Callers here pass a plain
            // OnSelectListenerImpl.
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Asks for an email address and requests an export of matching companies to that address
     * through getLabelDataExport. The web link opens a page in the browser. Cancel calls onClose
     * and closes the dialog.
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        dia_web.setOnClickListener(view -> {
            ToolUtils.startWeb(activity, "https://www.company.example/#/");
        });
        dia_can.setOnClickListener((v) -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener((v) -> {
            String content = ed_content.getText().toString();
            // Only the non-empty check guards the address; its format is not checked.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                setNoRefresh(1);
                map = new HashMap<>();
                ll_type.setVisibility(View.VISIBLE);
                map.clear();
                if (keyword == "" && keyword == null) {
                    locationBean = AliMapLocation.getMapLocationBean();
                    if (locationBean != null && locationBean.getLat() != 0.0) {
                        map.put("location", new SearchLocation
                                (locationBean.getLon(), locationBean.getLat(), distance));
                        map.put("page_index", PAGE);
                        map.put("page_size", 100);
                        map.put("company_name", companyName);
                        map.put("email_address", content);
                        Log.e(TAG, "haowx--222--getData: " + map);
                        mPresenter.getLabelDataExport(map);
                    }
                } else {
                    locationBean = AliMapLocation.getMapLocationBean();
                    // Export starts from page 1, whatever page the list is showing.
                    map.put("page_index", 1);
                    UserBean userBean = ConantPalmer.getUserBean();
                    // Sends 10 rows when the chosen package is free (realAmount 0.0) and the user
                    // is not VIP, and 6000 otherwise. For example, a non-VIP who tapped a 0.00
                    // package exports 10 rows, and a VIP exports up to 6000.
                    if (realAmount == 0.0 && !userBean.isVip()) {
                        map.put("page_size", 10);
                    } else {
                        map.put("page_size", 6000);
                    }
                    // The target address travels with the search fields, so the export matches the
                    // current keyword and filter.
                    map.put("email_address", content);
                    map.put("company_name", companyName);
                    search_key.setCompany_name(keyword);
                    SearchFiltrateBean keyBean = new SearchFiltrateBean(keyword);

                    map.put("location", new SearchLocation
                            (locationBean.getLon(), locationBean.getLat(), distance));
                    //地区
                    keyBean.setReg_location(ToolUtils.getString(search_key.getReg_location()).equals("1") ? keyword : null);
                    //经营范围
                    keyBean.setBusiness_scope(ToolUtils.getString(search_key.getBusiness_scope()).equals("1") ? keyword : null);
                    //品牌
                    keyBean.setBrand(ToolUtils.getString(search_key.getBrand()).equals("1") ? keyword : null);
                    //法定代表人
                    keyBean.setLegal_person(ToolUtils.getString(search_key.getLegal_person()).equals("1") ? keyword : null);
                    //高管
                    keyBean.setExecutivex(ToolUtils.getString(search_key.getExecutivex()).equals("1") ? keyword : null);
                    map.put("search_key",keyBean);
                    Log.e(TAG, "haowx-------map:222111 " + map);
                    map.put("filter", filtrateBean);
                    mPresenter.getLabelDataExport(map);
                }
            }
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * Builds the VIP purchase dialog: a horizontal package strip and a two-column grid of payment
     * methods. tv_config acts as either the export button or the pay button, depending on the
     * chosen package.
     */
    public void showVipDialog(Activity activity) {
        Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);

        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // These views are kept in fields so qwdVipParamSelectList can update the button and the
        // package list once its reply arrives.
        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // SpendMoney uses selectPos to index data. The index matches only after
                // qwdVipParamSelectList has put data into this adapter; before that, the adapter
                // shows VipUtil's list.
                selectPos = pos;
                giveVipDayAdapter.setSelect(pos);
                VipBean choseData = (VipBean) giveVipDayAdapter.getChoseData(pos);
                realAmount = choseData.getRealAmount();
                // An exact 0.00 price marks a free package, which exports instead of paying.
                if (choseData.getRealAmount() == 0.00) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    // Paid packages get a pay listener and free ones an export listener, so
                    // tv_config always acts as its label says.
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();

                    });
                }

            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // A local package list fills the strip until the server list replaces it.
        giveVipDayAdapter.setData(VipUtil.getVipList());

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int pos) {
                // The highlighted entry is the one SpendMoney reads through getSelectList.
                payAdapter.setSelect(pos);
                CommonType choseData = (CommonType) payAdapter.getChoseData(pos);
                Log.e(TAG, "haowx----vip---onItemClickListener: " + choseData.getContent() + choseData.getName());

            }
        });
        vip_intent.setOnClickListener(view -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        payAdapter.setData(VipUtil.getPayList());
        // Unlike the input dialogs, this one also closes on an outside tap or the close icon.
        inflate.findViewById(R.id.iv_close).setOnClickListener((v) -> normalDialog.dismiss());
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * 开通vip
     */
    public void SpendMoney() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        double price = data.get(selectPos).getRealAmount();
        map.put("orderAmount", price);
        map.put("payAmount", price);
        map.put("orderType", "0");
        VipOrderBean bean = new VipOrderBean();
        // The price is passed through ToolUtils.getFormatter and then getIntValue to get the
        // integer oldAmount.
        bean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        bean.setDayCount(data.get(selectPos).getTimeLimit());
        bean.setVipType(0);
        bean.setPersonCount(1);
        bean.setVipParam(data.get(selectPos).getRemark());
        bean.setUserId(ConantPalmer.getUserBean().getUserId());
        map.put("qwdVipOrder", bean);
        CommonType selectList = payAdapter.getSelectList();
        // A payment method whose content is "0" goes to Alipay. Any other content goes to WeChat
        // Pay.
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(map);
        } else {
            mPresenter.wxPay(map);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // The order string from the reply goes straight to the Alipay SDK.
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        // A reply without data starts no payment. Otherwise the prepay fields are copied into
        // ThrPay for the WeChat SDK.
        OrderFormBean data = body.getData();
        if (data != null) {
            ThrPay wxPay = new ThrPay();
            wxPay.setNonceStr(data.getNoncestr());
            wxPay.setPartnerId(data.getPartnerid());
            wxPay.setPrepayId(data.getPrepayid());
            wxPay.setSign(data.getSign());
            wxPay.setTimeStamp(data.getTimestamp());
            WXUtils.getInstance().pay(activity, wxPay);
        }

    }


    /**
     * payV2 blocks until the payment ends, so it runs on its own thread. The result comes back to
     * the main thread as message 1 for the UI.
     */
    public void payZFB(String s) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(s, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Bound to the main looper so toasts and finish run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            // Only message 1, the Alipay result posted by payZFB, is handled.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("payMess", "payCode :" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show("支付成功");
                        // After success, event 19 is broadcast and the screen closes.
                        EventBusUtils.sendEvent(new Event<String>(19, ""));

                        activity.finish();
                    } else {// 判断resultStatus 为非“9000”则代表可能支付失败 "6001"代表用户中途取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.show("支付取消");
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Preselects the first package. A free first package turns tv_config into the export button; a
     * paid one shows its formatted price, sets selectPos to 0 and starts payment on tap. The
     * adapter then shows the server list, including when ToolUtils.isList rejects it.
     */
    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        if (ToolUtils.isList(data)) {
            VipBean bean = data.get(0);
            bean.setSelect(true);
            if (bean.getRealAmount() == 0.00) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            } else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(bean.getRealAmount()));
                selectPos = 0;
                tv_config.setOnClickListener(vone -> SpendMoney());
            }
        }
        giveVipDayAdapter.setData(data);
    }


    /**
     * Handles payment results sent as event 18. "0" means success (event 19 is broadcast and the
     * screen closes), "-1" means failure, and any other value means cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        if (event.getCode() == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<String>(19, ""));
                activity.finish();
            } else if (event.getData().equals("-1")) {
                ToastUtils.show("支付失败");
            } else {
                ToastUtils.show("支付取消");
            }
        }
    }

    /**
     * Shows a toast only when result is null and retCode is "000000". Any other reply is ignored.
     */
    @Override
    public void getLabelDataExport(BaseModel body) {
        if (body.getResult() == null && body.getRetCode().equals("000000")) {
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }

    /**
     * Location fix from AliMapLocation. It starts a load only while no rows are loaded, so later
     * fixes do not reset a filled list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<MapLocationBean> event) {
        if (event.getCode() == 9) {
            locationBean = event.getData();
            Log.e(TAG, "handleEvent: " + locationBean);
            if (!ToolUtils.isList(dataList)) {
                getData();
            }
        }
    }

    @Override
    public void getPhoneAutomatCompany(BaseModel<BaseListModel<ContactPhoneBean>> body) {
        // A reply with no list leaves the previous contact list and writes nothing.
        if (body.getResult().getDataList() == null) return;
        contactPhoneBeanList = body.getResult().getDataList();
        Log.e(TAG, "haowx---getPhoneAutomatCompany: " + contactPhoneBeanList.toString());
        if (contactPhoneBeanList != null) {
            writeContactAndriod();
        }
    }

    /**
     * Shows the total count. Page 1 replaces the adapter contents and later pages append. It then
     * sends the page's company ids to the follow-status query and sets pages by rounding up: 45
     * records with SIZE 20 give (45+19)/20 = 3 pages.
     */
    @Override
    public void getAutomatCompany(BaseModel<BaseListModel<AutomaticSearchBean>> body) {
        Log.e(TAG, "haowx--getAutomatCompany: " + body.getResult().getDataList());
        BaseListModel<AutomaticSearchBean> result = body.getResult();
        // dataList ends up holding only this page's rows, which is all qwdFollowSearchFollow
        // marks.
        dataList = new ArrayList<>();
        List<AutomaticSearchBean> results = result.getDataList();
        int totalRecords = result.getPaging().getTotalRecords();
        tv_enterprise_num.setText(String.valueOf(totalRecords));
        dataList = result.getDataList();
        Log.e(TAG, "haowx--111--getAutomatCompany: " + dataList);
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(result.getDataList());
        } else {
            automaticCompanyAdapter.setMoreData(result.getDataList());
        }
        List<String> idList = new ArrayList<>();
        if (results != null && results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                AutomaticSearchBean bean = results.get(i);
                // Each row's id comes from its source object, so every row must have a source.
                AutomaticSearchBean.SourceBean source = bean.get_source();
                idList.add(String.valueOf(source.getCompany_id()));
            }
        }
        // The shared map is reused for the follow query, which drops the search request it held.
        // dataIds is the list's toString text, for example "[12, 34]".
        map.clear();
        map.put("dataIds", idList.toString());
        map.put("type", 1);
        mPresenter.qwdFollowSearchFollow(map);
        pages = (result.getPaging().getTotalRecords() + SIZE - 1) / SIZE;
    }

    /**
     * Marks a row as followed when its company_id, as a string, equals a returned dataId. It only
     * ever sets attention to true.
     */
    @Override
    public void qwdFollowSearchFollow(BaseModel<List<CollectBean>> body) {
        List<CollectBean> data = body.getData();
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            AutomaticSearchBean automaticSearchBean = dataList.get(i);
            AutomaticSearchBean.SourceBean source = automaticSearchBean.get_source();
            long company_id = source.getCompany_id();
            for (int j = 0; j < data.size(); j++) {
                CollectBean collectBean = data.get(j);
                if (String.valueOf(company_id).equals(collectBean.getDataId())) {
                    source.setAttention(true);
                }
            }
        }
        // Page 1 is reset from dataList. Later pages only notify the adapter, so the new flags
        // show only if the adapter holds these same row objects.
        if (PAGE == 1) {
            automaticCompanyAdapter.setData(dataList);
        } else {
            automaticCompanyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Row callbacks: tap opens company details, long press shows a toast, the chose action
        // opens navigation with the whole row, and the type action follows or unfollows.
        automaticCompanyAdapter = new AutomaticCompanyAdapter(activity, new OnAdapterClickListenerImpl() {
            /*item点击*/
            @Override
            public void onItemClickListener(View v, int pos) {
                AutomaticSearchBean.SourceBean source = automaticCompanyAdapter.getChoseData(pos).get_source();
                CompanyDetailsActivity.startDetailsActivity(activity,
                        source.getCompany_id());
            }

            /*长按*/
            @Override
            public void onItemLongClickListener(View v, int pos) {
                Log.e(TAG, "haowx--长按--onItemLongClickListener: " + pos);
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "长按");
            }

            /*导航*/
            @Override
            public void onChoseListener(int pos) {
               AutomaticSearchBean choseData = automaticCompanyAdapter.getChoseData(pos);
                startActivity(new Intent(activity, NavigationActivity.class).
                        putExtra(ConantPalmer.DATA, choseData));
            }

            /*关注*/
            @Override
            public void onTypeListener(int type, int pos) {
                // Remembers which row was tapped. Type 1 saves a follow with name, company id and
                // image; any other type deletes it.
                followPos = pos;
                AutomaticSearchBean bean = automaticCompanyAdapter.getChoseData(pos);
                AutomaticSearchBean.SourceBean source = bean.get_source();
                if (type == 1) {
                    // The shared map is cleared and reused for the follow-save request.
                    map.clear();
                    map.put("type", 1);
                    map.put("name", source.getCompany_name());
                    map.put("dataId", source.getCompany_id());
                    map.put("img", source.getCompany_image());
                    mPresenter.qwdFollowSaveFollow(map);
                } else {
                    List<Long> listId = new ArrayList<>();
                    // Unfollow removes by the source's id, while follow saves by company_id.
                    listId.add(Long.valueOf(source.getId()));
                    mPresenter.qwdFollowDeleteFollow(listId);
                }
            }

            @Override
            public void onPersonnelDetails(long id, String name) {
                startPersonnelDetails(id, name);
            }
        });
        return automaticCompanyAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Rows are shown in a vertical list.
        return new LinearLayoutManager(activity);
    }


}
