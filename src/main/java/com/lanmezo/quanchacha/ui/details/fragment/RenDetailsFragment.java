/*
 * Shows one person's detail page: a header with photo, name, a folding brief and tags, horizontal
 * lists of risk items and related people, a three-column bottom action grid, and a two-page tab
 * pager whose child fragments get the same person id. initData sends presenter requests for base
 * info, related people, follow status and monitor status. The presenter callbacks overridden here
 * fill the views and flip the selected flag of bottom-grid items. The map field is reused across
 * several requests and cleared before each reuse. A report dialog leads to saveOrder, then
 * downloadReport, then the order screen, and screenShot stitches the header onto the visible tab's
 * bitmap.
 */
package com.lanmezo.quanchacha.ui.details.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.other.MonitorBean;
import com.lanmezo.quanchacha.bean.personne.GetRelationHumanBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.bean.user.FollowAddBean;
import com.lanmezo.quanchacha.bean.user.FollowInputBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.adapter.PublicLabelObjectAdapter;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.ui.details.activity.PDFActivity;
import com.lanmezo.quanchacha.ui.details.activity.PersonEncyclopediaActivity;
import com.lanmezo.quanchacha.ui.details.adapter.BottomAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.FengXianHAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.RenDetailsHAdapter;
import com.lanmezo.quanchacha.ui.home.adapter.HomePagerAdapter;
import com.lanmezo.quanchacha.ui.mine.OrderActivity;
import com.lanmezo.quanchacha.ui.mine.VipPopActivity;
import com.lanmezo.quanchacha.ui.other.BitmapData;
import com.lanmezo.quanchacha.ui.other.LongPicPreviewActivity;
import com.lanmezo.quanchacha.utils.BitmapUtils;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.AppBarStateChangeListener;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.QFolderTextView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosted by PersonnelDetailsActivity, because several callbacks cast activity to that type to set
 * its title, bar title and pager scrolling; any other host would fail with a ClassCastException.
 */
public class RenDetailsFragment extends BaseMVPFragment {
    /**
     * Shared request parameters, created only in initData. getHumanBase and addFollowSave clear
     * and refill it, so both depend on initData having run first. bottomLevel and download build
     * local maps instead.
     */
    private Map<String, Object> map;
    private PhotoImageView iv_photo;
    private TextView tv_name;
    private PublicLabelObjectAdapter tagAdapter;
    private BottomAdapter bottomAdapter;
    private RenDetailsHAdapter renDetailsHAdapter;
    private PersonnelBaseInfoBean baseInfoBean;
    /**
     * Read from the arguments under ConantPalmer.ID; it stays null when no bundle was given. It is
     * passed to both child fragments and to every request.
     */
    private String personnelId;
    private QFolderTextView tv_brief;
    private RenEnterpriseFragment renEnterpriseFragment;
    private RenMoreInfoFragment renMoreInfoFragment;
    private Dialog reportDialog;
    private AppBarLayout appBarLayout;
    private TextView tv_pdf, tv_word;
    private boolean isPdf;
    /**
     * Page last selected in the pager; it starts at 0, matching the first page. screenShot uses it
     * to choose which child fragment to capture.
     */
    private int tabIndex;
    /**
     * Id of the follow record, set by getFocusQue, getFocusAdd or qwdFollowSaveFollow, and sent in
     * a single-element list by bottomLevel to delete the follow; it stays 0 until one of those
     * callbacks runs.
     */
    private long followId;
    /**
     * The caller's bundle becomes the fragment arguments, so the id stored under ConantPalmer.ID
     * is read back in initViews.
     */
    public static RenDetailsFragment newInstance(Bundle bundle) {
        RenDetailsFragment fragment = new RenDetailsFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ren_details;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            personnelId = bundle.getString(ConantPalmer.ID);
        }
        appBarLayout = findView(R.id.appBar);

        tv_brief = findView(R.id.tv_brief);
        // Folds the brief to two lines with an unfold label. The tap listener set in getHumanBase
        // opens a dialog with the full brief.
        tv_brief.setFoldLine(2);
        tv_brief.setUnfoldText("更多");
        tv_brief.setForbidFold(true);
        iv_photo = findView(R.id.iv_photo);
        tv_name = findView(R.id.tv_name);
        findView(R.id.tv_person_encyclopedia).setOnClickListener(this);
        FlowTagLayout flow_tag = findView(R.id.flow_tag);
        // The tag adapter starts empty and is filled with the person's tags in getHumanBase.
        flow_tag.setAdapter(tagAdapter = new PublicLabelObjectAdapter(activity, new OnAdapterClickListenerImpl()));

        RecyclerView recycle_risk = findView(R.id.recycle_fengXian);
        recycle_risk.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FengXianHAdapter fengXianHAdapter=new FengXianHAdapter(activity, new OnAdapterClickListenerImpl());
        recycle_risk.setAdapter(fengXianHAdapter);

        RecyclerView recycle_partner = findView(R.id.recycle_huoBan);
        recycle_partner.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycle_partner.setAdapter(renDetailsHAdapter = new RenDetailsHAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                // Looks up the related person at the tapped position and opens another details
                // screen for that person's id.
                String id = renDetailsHAdapter.getChoseData(position).getRelationHumanPid();
                PersonnelDetailsActivity.startDetailsActivity(activity, id);
            }
        }));

        RecyclerView recycle_bottom = findView(R.id.recycle_bottom);
        recycle_bottom.setLayoutManager(new GridLayoutManager(activity, 3));
        recycle_bottom.setAdapter(bottomAdapter = new BottomAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                bottomLevel(position);
            }
        }));
        // Items come from DataUtils. bottomLevel matches them by the id strings "home",
        // "attention" and "monitoring", while the callbacks below address them by positions 1 and
        // 2.
        bottomAdapter.setData(DataUtils.getPersonnelDetailsBottomList());

        SlidingTabLayout tabLayout = findView(R.id.tab);
        ViewPager viewPager = findView(R.id.vp);
        List<Fragment> fragments = new ArrayList<>();
        Bundle enterpriseBundle = new Bundle();
        // Each child fragment gets its own bundle carrying the same person id.
        enterpriseBundle.putString(ConantPalmer.ID, personnelId);
        renEnterpriseFragment = RenEnterpriseFragment.newInstance(enterpriseBundle);
        Bundle moreInfoBundle = new Bundle();
        moreInfoBundle.putString(ConantPalmer.ID, personnelId);
        renMoreInfoFragment = RenMoreInfoFragment.newInstance(moreInfoBundle);
        fragments.add(renEnterpriseFragment);
        fragments.add(renMoreInfoFragment);
        // Titles are added in the same order as fragments, so title 0 labels the enterprise page
        // and title 1 the more-info page.
        List<CommonType> titleList = new ArrayList<>();  //存放标题
        titleList.add(new CommonType("关联企业", "0"));
        titleList.add(new CommonType("更多信息", "1"));
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), titleList, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (2) keeps both child pages alive, so screenShot can ask
        // either one for a bitmap whichever page is showing.
        viewPager.setOffscreenPageLimit(titleList.size());
        tabLayout.setViewPager(viewPager);
        appBar();

        findView(R.id.tv_getReport).setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected position is tracked; scroll events are ignored.
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initData() {
        // One map is reused for four requests, cleared between them, so each request carries only
        // its own keys.
        map = new HashMap<>();
        map.put("id", personnelId);
        mPresenter.getHumanBase(map);
        map.clear();
        map.put("human_pid", personnelId);
        mPresenter.getRelationHumanList(map);
        List<String> list = new ArrayList<>();
        list.add(personnelId);
        map.clear();
        UserBean user = ConantPalmer.getUserBean();
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
        map.put("user_id", Integer.parseInt(user.getUserId()));
        map.put("itype", "2");
        // Follow status is queried with the id wrapped in a one-element list, whereas
        // addFollowSave sends focuson_id as a plain string.
        map.put("focuson_id", list);
        mPresenter.getFocusQue(map);

        // The monitor state comes back in qwdMonitor, which sets the selected flag of bottom item
        // 1.
        mPresenter.qwdMonitor(personnelId);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_person_encyclopedia:
                startActivity(new Intent(activity, PersonEncyclopediaActivity.class).putExtra(ConantPalmer.ID,personnelId));
                break;
            case R.id.tv_getReport:
                UserBean user = ConantPalmer.getUserBean();
                // Users for whom isShow is true get the report dialog; all others are sent to the
                // VIP screen instead.
                if (user.isShow()) {
                    showPersonnelReportDialog();
                } else {
                    startActivity(new Intent(activity, VipPopActivity.class));
                }
                break;
        }
    }

    /**
     * Returns null until getHumanBase receives a non-null result.
     */
    public PersonnelBaseInfoBean getBaseInfoBean() {
        return baseInfoBean;
    }

    @Override
    public void getHumanBase(BaseModel<PersonnelBaseInfoBean> data) {
        // A null result leaves every header view unset and baseInfoBean null, and bottomLevel then
        // ignores all taps.
        baseInfoBean = data.getResult();
        if (baseInfoBean == null) {
            return;
        }
        setPersonImages(activity, baseInfoBean.getImage(), baseInfoBean.getName(), iv_photo);
        tv_name.setText(ToolUtils.getValueString(baseInfoBean.getName()));
        ((PersonnelDetailsActivity) activity).setTitle(baseInfoBean.getName());

        String brief = baseInfoBean.getDescription();
        // A null or empty description hides the brief view entirely.
        if (TextUtils.isEmpty(brief)) {
            tv_brief.setVisibility(View.GONE);
        } else {
            tv_brief.setText("简介：" + ToolUtils.getValueString(brief), TextView.BufferType.SPANNABLE);
            // A tap on the fold label opens a dialog showing the photo, the name and the full
            // brief, with 2 passed as the last argument.
            tv_brief.setFolderSpanClickListener(isFolding -> {
                PopUtils.newIntence().showPersonInfoDialog(activity, baseInfoBean.getImage(), baseInfoBean.getName(),
                        brief, 2);
            });
        }

        tagAdapter.setData(baseInfoBean.getTag());
        // Once base info arrives, two more requests follow: a scan record with type 2, then a
        // browse-list entry with itype "2" and flag "0".
        map.clear();
        map.put("scanId", personnelId);
        map.put("name", baseInfoBean.getName());
        map.put("img", baseInfoBean.getImage());
        map.put("type", 2);
        mPresenter.qwdScanRecordSave(map);
        map.clear();
        UserBean user = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(user.getUserId()));
        // String.valueOf on a null personnelId yields the text "null" rather than throwing.
        map.put("scan_id", String.valueOf(personnelId));
        map.put("name", baseInfoBean.getName());
        map.put("img", baseInfoBean.getImage());
        map.put("itype", "2");
        map.put("flag", "0");
        mPresenter.getBrowselist(map);
        // The more-info child gets the same bean, so it needs no base-info request of its own.
        renMoreInfoFragment.setPersonInfo(baseInfoBean);
    }

    @Override
    public void getRelationHumanList(BaseModel<BaseListModel<GetRelationHumanBean>> data) {
        // Replaces the related-people list with the result's data list.
        List<GetRelationHumanBean> list = data.getResult().getDataList();
        renDetailsHAdapter.setData(list);
    }

    /**
     * Does nothing until base info has loaded, because the follow and monitor requests need its
     * name and image.
     */
    private void bottomLevel(int position) {
        if (baseInfoBean == null) {
            return;
        }
        CommonType type = bottomAdapter.getChoseData(position);

        String id = type.getId();
        // The id checks are separate ifs, but each item id matches at most one of them.
        if (id.equals("home")) {
            startActivity(new Intent(activity, MainActivity.class));
        }
        if (id.equals("attention")) {
            // The item's selected flag stands for the current state: unselected sends an add
            // request, and selected sends a delete for followId.
            boolean isSel = type.isSelect();
            if (!isSel) {
                addFollowSave();
            } else {
                List<Long> list = new ArrayList<>();
                list.add(followId);
                Map<String, Object> map = new HashMap<>();
                UserBean user = ConantPalmer.getUserBean();
                map.put("id", list);
                map.put("user_id", Integer.parseInt(user.getUserId()));
                mPresenter.getFocusDel(map);
            }
        }

        if (id.equals("monitoring")) {
            boolean isSel = type.isSelect();
            if (!isSel) {
                Map<String, Object> map = new HashMap<>();
                // Monitoring is added as a list with one MonitorBean of type "1" carrying the name
                // and id, under the key "list".
                List<MonitorBean> list = new ArrayList<>();
                MonitorBean monitorBean = new MonitorBean();
                monitorBean.setType("1");
                monitorBean.setName(baseInfoBean.getName());
                monitorBean.setDataId(personnelId);
                list.add(monitorBean);
                map.put("list", list);
                mPresenter.addMonitor(map);
            } else {
                // Removal needs only the person id; qwdMonitorRemove then clears the selected flag
                // of item 1.
                mPresenter.qwdMonitorRemove(personnelId);
            }
        }


    }

    @Override
    public void getFocusQue(BaseModel<BaseListModel<FollowAddBean>> data) {
        // A null result leaves the follow item unselected.
        if (data.getResult() == null) {
            return;
        }
        List<FollowAddBean> list = data.getResult().getDataList();
        // Acts only when ToolUtils.isList accepts the list, and then uses the first record.
        if (ToolUtils.isList(list)) {
            Log.e(TAG, "getFocusQue: ");
            // intValue keeps the low 32 bits before widening back to long; for example, a record
            // id of 42 is stored as 42.
            followId = list.get(0).getId().intValue();
            CommonType type = bottomAdapter.getChoseData(2);
            type.setSelect(true);
            Log.e(TAG, "getFocusQue: ");
            bottomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached only through bottomLevel, whose null check makes baseInfoBean safe to read here.
     */
    private void addFollowSave() {
        map.clear();
        UserBean user = ConantPalmer.getUserBean();
        map.put("user_id", Integer.parseInt(user.getUserId()));
        map.put("itype", "2");
        map.put("name", baseInfoBean.getName());
        map.put("focuson_id", personnelId);
        map.put("img", baseInfoBean.getImage());
        map.put("flag", "0");
        mPresenter.getFocusAdd(map);
    }

    @Override
    public void qwdFollowSaveFollow(BaseModel<CollectBean> data) {
        ToastUtils.show("关注成功");
        // This path reads getData and marks item 1, while getFocusAdd reads getResult and marks
        // item 2.
        followId = data.getData().getId();
        CommonType type = bottomAdapter.getChoseData(1);
        type.setSelect(true);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFocusAdd(BaseModel<FollowInputBean> data) {
        ToastUtils.show("关注成功");
        // The new record id is stored so a later tap on the selected item can delete it.
        followId = data.getResult().getId().intValue();
        CommonType type = bottomAdapter.getChoseData(2);
        type.setSelect(true);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void qwdFollowDeleteFollow(BaseModel data) {
        ToastUtils.show("取消关注成功");
        CommonType type = bottomAdapter.getChoseData(1);
        type.setSelect(false);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFocusDel(BaseModel data) {
        ToastUtils.show("取消关注成功");
        CommonType type = bottomAdapter.getChoseData(2);
        type.setSelect(false);
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void qwdMonitor(BaseModel<Boolean> data) {
        CommonType type = bottomAdapter.getChoseData(1);
        // Mirrors the server's boolean answer into the selected flag of item 1.
        type.setSelect(data.getData());
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void addMonitor(BaseModel data) {
        // A successful add marks item 1 selected so the next tap sends a removal.
        CommonType type = bottomAdapter.getChoseData(1);
        type.setSelect(true);
        bottomAdapter.notifyDataSetChanged();
    }
    @Override
    public void qwdMonitorRemove(BaseModel data) {
        // A successful removal clears the selected flag of item 1 so the next tap sends an add.
        CommonType type = bottomAdapter.getChoseData(1);
        type.setSelect(false);
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the app bar again into a local variable; it is the same view stored in the field by
     * initViews.
     */
    private void appBar() {
        AppBarLayout appBarLayout = findView(R.id.appBar);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED and IDLE both pass false to the host's setViewPagerNoScroll, and
                // COLLAPSED passes true.
                if (state == State.EXPANDED || state == State.IDLE) {
                    ((PersonnelDetailsActivity) activity).setViewPagerNoScroll(false);
                }
                if (state == State.COLLAPSED) {
                    ((PersonnelDetailsActivity) activity).setViewPagerNoScroll(true);
                }
            }

            @Override
            public void onOffsetChangedListener(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and negative while collapsing. The bar title
                // is turned off at 0 and on below -300, and offsets in between (for example -150)
                // keep the previous setting.
                if (verticalOffset == 0) {
                    ((PersonnelDetailsActivity) activity).setBarTitle(false);
                } else if (verticalOffset < -300) {
                    ((PersonnelDetailsActivity) activity).setBarTitle(true);
                }
            }
        });
    }

    /************************** 个人报告dialog ******************************/
    public void showPersonnelReportDialog() {
        // The dialog is built once and then reused, so the email prefill and the pdf/word
        // highlight carry over between shows.
        if (reportDialog == null) {
            reportDialog = new Dialog(activity, R.style.infoDialog);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View contentView = inflater.inflate(R.layout.pop_personnel_report_view, null);
            EditText ed_email = contentView.findViewById(R.id.ed_email);
            UserBean user = ConantPalmer.getUserBean();
            if (user != null) {
                // Without a user bean the email field starts empty.
                ed_email.setText(user.getEmail());
            }
            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            TextView tv_download = contentView.findViewById(R.id.tv_download);
            TextView tv_look_basics = contentView.findViewById(R.id.tv_look_basics);
            tv_pdf = contentView.findViewById(R.id.tv_pdf);
            tv_word = contentView.findViewById(R.id.tv_word);
            tv_cancel.setOnClickListener(v -> reportDialog.dismiss());
            tv_download.setOnClickListener(v -> {
                // The email is read when download is tapped, not when the dialog is built.
                download(ed_email.getText().toString());
                reportDialog.dismiss();
            });
            tv_pdf.setOnClickListener(v -> {
                // The two format buttons act as a pair: choosing one highlights it and greys the
                // other through setStyle.
                setStyle(true);
            });
            tv_word.setOnClickListener(v -> {
                setStyle(false);
            });

            tv_look_basics.setOnClickListener(v -> {
                // Opens a fixed sample report address in PDFActivity under ConantPalmer.DATA,
                // without placing an order.
                startActivity(new Intent(activity, PDFActivity.class).putExtra(ConantPalmer.DATA,
                        "https://storage.example/report/202106/%E4%BA%BA%E5%91%98%E6%A0%B7%E6%9C%AC%E4%BB%BB%E8%81%8C%E5%8F%8A%E9%A3%8E%E9%99%A9%E6%8A%A5%E5%91%8A.pdf"));
            });

            ToolUtils.setDialogSetting(reportDialog, contentView);
        }
        reportDialog.show();
    }

    /**
     * true gives the pdf button the app color and the highlighted background and greys the word
     * button; false swaps them. The choice is also kept in isPdf.
     */
    private void setStyle(boolean isp) {
        isPdf = isp;
        tv_pdf.setTextColor(isp ? ToolUtils.showColor(activity, R.color.appColor) :
                ToolUtils.showColor(activity, R.color.color_333333));
        tv_pdf.setBackgroundResource(isp ? R.drawable.round_k_appcolor_3 :
                R.drawable.round_hui_3);
        tv_word.setTextColor(isp ? ToolUtils.showColor(activity, R.color.color_333333) :
                ToolUtils.showColor(activity, R.color.appColor));
        tv_word.setBackgroundResource(isp ? R.drawable.round_hui_3 :
                R.drawable.round_k_appcolor_3);
    }

    /**
     * Places an order with zero amounts, order type 1, data type "1" and report type "R5". The
     * saveOrder callback continues the flow with the returned order id.
     */
    private void download(String email) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", "董监高投资任职及风险报告");
        map.put("orderAmount", 0);
        map.put("payAmount", 0);
        map.put("orderType", 1);
        map.put("dataId", personnelId);
        map.put("dataType", "1");
        // The name is taken from the displayed text view, not from baseInfoBean.
        map.put("dataName", tv_name.getText().toString());
        map.put("reportType", "R5");
        map.put("email", email);

        mPresenter.saveOrder(map);
    }

    @Override
    public void saveOrder(BaseModel<String> data) {
        // The order id returned by the server is passed straight to downloadReport.
        String orderId = data.getData();
        mPresenter.downloadReport(orderId);
    }

    @Override
    public void downloadReport(BaseModel data) {
        // Passes false to showProgress, then opens the order list screen.
        showProgress(false);
        startActivity(new Intent(activity, OrderActivity.class));
    }

    /**
     * Captures the app bar and the child page selected by tabIndex, stacks them vertically with
     * the header first, stores the result in the BitmapData singleton, and then opens
     * LongPicPreviewActivity.
     */
    public void screenShot() {
        Bitmap headerBitmap = BitmapUtils.loadBitmapFromView(appBarLayout);
        Bitmap tabBitmap;
        if (tabIndex == 0) {
            tabBitmap = renEnterpriseFragment.screenShot();
        } else {
            tabBitmap = renMoreInfoFragment.screenShot();
        }
        List<Bitmap> list = new ArrayList<>();
        list.add(headerBitmap);
        list.add(tabBitmap);
        Bitmap bitmap = BitmapUtils.drawMultiV(list);
        BitmapData.getInstance().setEditBitmap(bitmap);
        startActivity(new Intent(activity, LongPicPreviewActivity.class));
    }

    /**
     * Unlike screenShot, this returns only the header area, without any tab content.
     */
    public Bitmap getShareBitmap() {
        return BitmapUtils.loadBitmapFromView(appBarLayout);
    }
}
