/*
 * Drives a sales-lead search panel. It binds the filter widgets in an inflated layout: source
 * chips, distance range, industry, label, contact and similar-customer pickers, and a phone-number
 * range. It turns the current choices into a SalesFiltrateBean and hands it to the listener.
 * initView must run before every other method, because they all read the views and adapters it
 * creates; setSalesTag or setData then builds the picker dialogs. Every selection callback goes
 * through selectNumber, which rebuilds and publishes the filter only while gathering is active.
 * onClick also runs the start, pause and stop cycle that drives isGather, and saveData and setData
 * round-trip the panel state through SalesSaveBean.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.sales.SalesFilter;
import com.lanmezo.quanchacha.bean.sales.SalesFiltrateBean;
import com.lanmezo.quanchacha.bean.sales.SalesLocation;
import com.lanmezo.quanchacha.bean.sales.SalesSaveBean;
import com.lanmezo.quanchacha.bean.sales.SalesTagBean;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.market.adapter.SelectAdapter;
import com.lanmezo.quanchacha.ui.market.adapter.SelectVAdapter;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.ui.pop.SalesSelectDialog;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PhoneUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no usable view references until initView runs. The activity hosts the login launch and the
 * dialogs. The listener receives each rebuilt filter plus the clear, pause and close events.
 */
public class SeekPhoneUi implements View.OnClickListener {

    private final Activity activity;
    /**
     * Called with onConfig for each published filter, and with onClear, onPause and onClose from
     * the matching buttons.
     */
    private final OnSelectListenerImpl<SalesFiltrateBean> clickListener;

    public SeekPhoneUi(Activity activity, OnSelectListenerImpl<SalesFiltrateBean> clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    /**
     * True from a logged-in start until stop, and flipped by pause; selectNumber publishes nothing
     * while it is false.
     */
    public boolean isGather() {
        return isGather;
    }

    private SelectAdapter webAdapter, rangeAdapter;
    private SelectVAdapter personAdapter;
    private EditText ed_keyword, ed_start, ed_end;
    private TextView tv_web, tv_industry, tv_label, tv_person, tv_client, tv_phone, tv_advancedSearch, tv_start, tv_pause, tv_stop, tv_clear, tv_range;
    private LinearLayout ll_stop, lin_phone;
    private RecyclerView recycle_web, recycle_range;
    private MaxHeightRecyclerView recycle_person;
    private ImageView iv_web, iv_range, iv_industry, iv_label, iv_person, iv_client, iv_phone;
    /**
     * Reused buffer for the two phone bounds, emptied at the start of each selectNumber.
     */
    private List<String> phoneList;
    private SalesSelectDialog labelDialog, industryDialog, clientDialog, personDialog;
    /**
     * Confirmed selections from the picker dialogs; each stays null until its dialog first
     * confirms.
     */
    private List<CommonType> clientList, labelList, industryList, personList;
    /**
     * Last built or restored filter, replaced by a new instance on each publishing selectNumber
     * and null before the first build or restore.
     */
    private SalesFiltrateBean filter;
    /**
     * Reused across rebuilds, but attached to the new filter only when a location fix and a range
     * choice both exist, so a stale distance is never sent without them.
     */
    private SalesLocation location;
    /**
     * Reused across rebuilds; source, category, tag and phone are all reassigned on each rebuild,
     * so no field carries over from the previous filter.
     */
    private SalesFilter salesFilter;
    /**
     * Selectors for setShowLayout; only their distinctness matters, TYPE_PAUSE included.
     */
    private final int TYPE_WEB = 1;
    private final int TYPE_RANGE = 2;
    private final int TYPE_INDUSTRY = 3;
    private final int TYPE_LABEL = 4;
    private final int TYPE_PERSON = 5;
    private final int TYPE_CLIENT = 6;
    private final int TYPE_PHONE = 7;
    private final int TYPE_START = 8;
    private final int TYPE_END = 9;
    private final int TYPE_PAUSE = 16;
    private boolean isGather;

    /**
     * Must receive the inflated panel before any other method is called. It creates fresh buffers
     * and wires each of the three chip adapters to selectNumber, so any chip tap republishes the
     * filter while gathering.
     */
    public void initView(View contView) {

        salesFilter = new SalesFilter();
        phoneList = new ArrayList<>();
        location = new SalesLocation();

        ed_keyword = contView.findViewById(R.id.ed_keyword);
        tv_web = contView.findViewById(R.id.tv_web);
        iv_web = contView.findViewById(R.id.iv_web);
        recycle_web = contView.findViewById(R.id.recycle_web);
        recycle_web.setLayoutManager(new GridLayoutManager(activity, 3));
        webAdapter = new SelectAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                selectNumber();
            }
        });
        recycle_web.setAdapter(webAdapter);

        iv_range = contView.findViewById(R.id.iv_range);
        recycle_range = contView.findViewById(R.id.recycle_range);
        recycle_range.setLayoutManager(new GridLayoutManager(activity, 3));
        rangeAdapter = new SelectAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                selectNumber();
            }
        });
        recycle_range.setAdapter(rangeAdapter);

        tv_industry = contView.findViewById(R.id.tv_industry);
        iv_industry = contView.findViewById(R.id.iv_industry);
        tv_label = contView.findViewById(R.id.tv_label);
        iv_label = contView.findViewById(R.id.iv_label);

        tv_person = contView.findViewById(R.id.tv_person);
        iv_person = contView.findViewById(R.id.iv_person);
        recycle_person = contView.findViewById(R.id.recycle_person);
        recycle_person.setLayoutManager(new LinearLayoutManager(activity));
        personAdapter = new SelectVAdapter(activity, 2, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                selectNumber();
            }
        });
        recycle_person.setAdapter(personAdapter);

        tv_client = contView.findViewById(R.id.tv_client);
        iv_client = contView.findViewById(R.id.iv_client);
        tv_phone = contView.findViewById(R.id.tv_phone);
        iv_phone = contView.findViewById(R.id.iv_phone);
        lin_phone = contView.findViewById(R.id.lin_phone);
        ed_start = contView.findViewById(R.id.ed_start);
        ed_end = contView.findViewById(R.id.ed_end);

        tv_advancedSearch = contView.findViewById(R.id.tv_advancedSearch);
        ll_stop = contView.findViewById(R.id.ll_stop);
        tv_start = contView.findViewById(R.id.tv_start);
        tv_pause = contView.findViewById(R.id.tv_pause);
        tv_stop = contView.findViewById(R.id.tv_stop);
        tv_clear = contView.findViewById(R.id.tv_clear);

        tv_clear.setOnClickListener(this);
        tv_web.setOnClickListener(this);
        tv_industry.setOnClickListener(this);
        tv_label.setOnClickListener(this);
        tv_person.setOnClickListener(this);
        tv_client.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_pause.setOnClickListener(this);
        tv_stop.setOnClickListener(this);

        // Each whole row and its label share one handler, so tapping either toggles the same
        // section; lin_phone_ is the tappable row, while lin_phone is the collapsible input area
        // that setShowLayout shows or hides.
        contView.findViewById(R.id.lin_web).setOnClickListener(this);
        contView.findViewById(R.id.lin_industry).setOnClickListener(this);
        contView.findViewById(R.id.lin_label).setOnClickListener(this);
        contView.findViewById(R.id.lin_person).setOnClickListener(this);
        contView.findViewById(R.id.lin_client).setOnClickListener(this);
        contView.findViewById(R.id.lin_phone_).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // The listener is told first, then stored search history is deleted, and only then
                // are the widgets reset.
                ToastUtils.showToast("搜索条件重置成功!");
                clickListener.onClear();
                DbController.getInstance().deleteSearchHistory();
                clear();
                break;
            case R.id.lin_web:
            case R.id.tv_web:
                setShowLayout(TYPE_WEB);
                break;
            case R.id.tv_start:
                // Starting requires a login token; without one the login screen opens for a result
                // with ConantPalmer.LOGIN, and nothing else changes.
                if (TextUtils.isEmpty(ConantPalmer.getToken())) {
                    activity.startActivityForResult(new Intent(activity, LoginActivity.class), ConantPalmer.LOGIN);
                    return;
                }
                // Clear is greyed and made unclickable for the whole run so the filters cannot be
                // wiped mid-gather; the stop branch restores both.
                tv_clear.setTextColor(ToolUtils.showColor(activity, R.color.color999999));
                tv_clear.setClickable(false);
                // Must be set before selectNumber, whose early return would otherwise skip
                // publishing the initial filter.
                isGather = true;
                setShowLayout(TYPE_START);
                selectNumber();
                break;
            case R.id.tv_pause:
                // toggles between paused and resumed gathering
                isGather = !isGather;
                // Resuming re-sends the filter built before the pause instead of rebuilding it.
                // Edits made while paused hit selectNumber's early return, so they are not
                // included until the next selection change.
                if (isGather) {
                    clickListener.onConfig(filter);
                    setShowLayout(TYPE_START);
                } else {
                    clickListener.onPause();
                    setShowLayout(TYPE_PAUSE);
                }
                break;
            case R.id.tv_stop:
                // Re-enables clear and leaves gathering before notifying the listener, so any
                // selection made after stop is no longer published.
                tv_clear.setTextColor(ToolUtils.showColor(activity, R.color.color_333333));
                tv_clear.setClickable(true);
                isGather = false;
                setShowLayout(TYPE_END);
                clickListener.onClose();
                break;
            case R.id.lin_industry:
            case R.id.tv_industry:
                setShowLayout(TYPE_INDUSTRY);
                // Dialogs exist only after setSalesTag or setData; before that, tapping only
                // toggles the header highlight.
                if (industryDialog != null) {
                    industryDialog.show();
                }
                break;
            case R.id.lin_label:
            case R.id.tv_label:
                setShowLayout(TYPE_LABEL);
                if (labelDialog != null) {
                    labelDialog.show();
                }
                break;
            case R.id.lin_person:
            case R.id.tv_person:
                setShowLayout(TYPE_PERSON);
                // The contact picker is built lazily. The first tap asks for the contacts
                // permission with request code 1, and its callback reads all phone contacts into a
                // new dialog and shows it. Later taps just reopen that dialog.
                if (personDialog != null) {
                    personDialog.show();
                } else {
                    PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.CONTACTS, 1, code -> {
                        List<CommonType> phoneInfo = PhoneUtil.getPhoneAll(activity);
                        personDialog = new SalesSelectDialog(activity, phoneInfo, new OnSelectListenerImpl<List<CommonType>>() {
                            @Override
                            public void onConfig(List<CommonType> typeList) {
                                personList = typeList;
                                selectNumber();
                            }

                            @Override
                            public void onClose() {
                                // Closing flips the highlight a second time, undoing the flip made
                                // when the section was tapped: selected becomes true on open and
                                // false again on close.
                                tv_person.setSelected(!tv_person.isSelected());
                                iv_person.setSelected(!iv_person.isSelected());
                            }
                        });
                        personDialog.show();
                    });
                }
                break;
            case R.id.lin_client:
            case R.id.tv_client:
                setShowLayout(TYPE_CLIENT);
                if (clientDialog != null) {
                    clientDialog.show();
                }
                break;
            case R.id.lin_phone_:
            case R.id.tv_phone:
                setShowLayout(TYPE_PHONE);
                break;
        }
    }

    /**
     * Resets chip selections, dialog data and confirmed lists, which are emptied in place rather
     * than nulled, then the three text fields. It ends with selectNumber, which publishes only if
     * gathering.
     */
    private void clear() {
        webAdapter.setClear();
        rangeAdapter.setClear();
        personAdapter.setClear();
        if (industryDialog != null) industryDialog.clearData();
        if (industryList != null) industryList.clear();
        if (labelDialog != null) labelDialog.clearData();
        if (labelList != null) labelList.clear();
        if (clientDialog != null) clientDialog.clearData();
        if (personDialog != null) personDialog.clearData();
        if (personList != null) personList.clear();
        if (clientList != null) clientList.clear();
        ed_start.setText("");
        ed_end.setText("");
        ed_keyword.setText("");
        selectNumber();
    }

    /**
     * Rebuilds the full filter from the live widgets and sends it through onConfig, but only while
     * gathering. A new SalesFiltrateBean is created each time, while salesFilter and location are
     * reused and overwritten.
     */
    final void selectNumber() {
        if (!isGather) return;
        filter = new SalesFiltrateBean();
        filter.setSearch_key(ed_keyword.getText().toString());
        salesFilter.setSource(ToolUtils.getCommonTypeToStringList(webAdapter.getSelectList()));
        salesFilter.setCate(ToolUtils.getCommonTypeToStringList(industryList));
        salesFilter.setTag(ToolUtils.getCommonTypeToStringList(labelList));
        phoneList.clear();
        String startNum = ed_start.getText().toString();
        String endNum = ed_end.getText().toString();
        // Empty fields are skipped, so phoneList holds zero, one or two entries.
        if (!startNum.isEmpty()) {
            phoneList.add(startNum);
        }
        if (!endNum.isEmpty()) {
            phoneList.add(endNum);
        }
        // The phone range is sent only with both bounds: start "130" and an empty end give one
        // entry, so phone becomes null.
        if (phoneList.size() == 2) {
            salesFilter.setPhone(phoneList);
        } else {
            salesFilter.setPhone(null);
        }
        filter.setFilter(salesFilter);
        // Location is attached only with a map fix and at least one range chosen. The distance is
        // the id of the first selected range, for example "3km" from initData.
        MapLocationBean mapLocationBean = AliMapLocation.getMapLocationBean();
        if (mapLocationBean != null) {
            location.setLat(mapLocationBean.getLat());
            location.setLon(mapLocationBean.getLon());
            List<CommonType> rangeList = rangeAdapter.getSelectList();
            if (ToolUtils.isList(rangeList)) {
                location.setDistance(rangeList.get(0).getId());
                filter.setLocation(location);
            }
        }
        // Contacts confirmed in the picker dialog take priority; the person adapter's selection is
        // the fallback when that list is null or empty.
        filter.setContacts(ToolUtils.getCommonTypeToStringList(ToolUtils.isList(personList) ? personList : personAdapter.getSelectList()));
        filter.setSimilar_customer(ToolUtils.getCommonTypeToStringList(clientList));
        clickListener.onConfig(filter);
    }

    public void setAdvancedSearch(boolean isSelect) {
        tv_advancedSearch.setSelected(isSelect);
    }

    /**
     * For the section types, the header label and arrow flip their selected state, and the web and
     * phone sections also flip the visibility of their panel. START, END and PAUSE instead swap
     * the start button against the stop group and relabel the pause button.
     */
    private void setShowLayout(int type) {
        switch (type) {
            case TYPE_WEB:
                tv_web.setSelected(!tv_web.isSelected());
                iv_web.setSelected(!iv_web.isSelected());
                recycle_web.setVisibility(recycle_web.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case TYPE_RANGE:
                iv_range.setSelected(!iv_range.isSelected());
                break;
            case TYPE_INDUSTRY:
                tv_industry.setSelected(!tv_industry.isSelected());
                iv_industry.setSelected(!iv_industry.isSelected());
                break;
            case TYPE_LABEL:
                tv_label.setSelected(!tv_label.isSelected());
                iv_label.setSelected(!iv_label.isSelected());
                break;
            case TYPE_PERSON:
                tv_person.setSelected(!tv_person.isSelected());
                iv_person.setSelected(!iv_person.isSelected());
                break;
            case TYPE_CLIENT:
                tv_client.setSelected(!tv_client.isSelected());
                iv_client.setSelected(!iv_client.isSelected());
                break;
            case TYPE_PHONE:
                tv_phone.setSelected(!tv_phone.isSelected());
                iv_phone.setSelected(!iv_phone.isSelected());
                lin_phone.setVisibility(lin_phone.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case TYPE_START:
                tv_start.setVisibility(View.GONE);
                ll_stop.setVisibility(View.VISIBLE);
                // Restores the pause label on each start or resume, undoing the relabel made by
                // TYPE_PAUSE.
                tv_pause.setText("暂停");
                break;
            case TYPE_END:
                tv_start.setVisibility(View.VISIBLE);
                ll_stop.setVisibility(View.GONE);
                break;
            case TYPE_PAUSE:
                tv_pause.setText("继续");
                break;
        }
    }

    /**
     * Builds the industry, label and client pickers from server tags and fills the source chips,
     * replacing any earlier dialogs. The confirmed lists already held in industryList, labelList
     * and clientList are left untouched here.
     */
    public void setSalesTag(SalesTagBean tagBean) {
        // Categories arrive as a map and go through a map conversion, while sources, tags and
        // similar customers arrive as string lists.
        List<CommonType> industry = ToolUtils.getMapToCommonTypeList(tagBean.getCate_list());
        industryDialog = new SalesSelectDialog(activity, industry, new OnSelectListenerImpl<List<CommonType>>() {
            @Override
            public void onConfig(List<CommonType> typeList) {
                industryList = typeList;
                selectNumber();
            }

            @Override
            public void onClose() {
                // Each dialog's close flips its header back, pairing with the flip made by
                // setShowLayout when it was opened.
                tv_industry.setSelected(!tv_industry.isSelected());
                iv_industry.setSelected(!iv_industry.isSelected());
            }
        });
        webAdapter.setData(ToolUtils.getStringToCommonTypeList(tagBean.getSource_list()));
        List<CommonType> label = ToolUtils.getStringToCommonTypeList(tagBean.getTag_list());
        labelDialog = new SalesSelectDialog(activity, label, new OnSelectListenerImpl<List<CommonType>>() {
            @Override
            public void onConfig(List<CommonType> typeList) {
                labelList = typeList;
                selectNumber();
            }

            @Override
            public void onClose() {
                tv_label.setSelected(!tv_label.isSelected());
                iv_label.setSelected(!iv_label.isSelected());
            }
        });
        List<CommonType> client = ToolUtils.getStringToCommonTypeList(tagBean.getSimilar_customers());
        clientDialog = new SalesSelectDialog(activity, client, new OnSelectListenerImpl<List<CommonType>>() {
            @Override
            public void onConfig(List<CommonType> typeList) {
                clientList = typeList;
                selectNumber();
            }

            @Override
            public void onClose() {
                tv_client.setSelected(!tv_client.isSelected());
                iv_client.setSelected(!iv_client.isSelected());
            }
        });
    }

    /**
     * Fills the distance choices; the second value of each entry is the id that selectNumber
     * passes to setDistance. Must run after initView, which creates rangeAdapter.
     */
    public void initData() {
        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("1公里以内", "1km"));
        list.add(new CommonType("3公里以内", "3km"));
        list.add(new CommonType("5公里以内", "5km"));
        list.add(new CommonType("10公里以内", "10km"));
        rangeAdapter.setData(list);
    }

    /**
     * Snapshots the panel, including the last built filter, which may be null, and inserts it as a
     * history record. The industry, label and client dialogs are read without null checks, so
     * setSalesTag or setData must have run first; the person list is saved only once the contact
     * picker exists.
     */
    public void saveData(DbController mDbController) {
        SalesSaveBean saveBean = new SalesSaveBean();
        saveBean.setKeyword(ed_keyword.getText().toString());
        saveBean.setWebList(webAdapter.getData());
        saveBean.setRangeList(rangeAdapter.getData());
        saveBean.setIndustryList(industryDialog.getData());
        saveBean.setLabelList(labelDialog.getData());
        if (personDialog != null) {
            saveBean.setPersonList(personDialog.getData());
        }
        saveBean.setClientList(clientDialog.getData());
        saveBean.setStartNum(ed_start.getText().toString());
        saveBean.setEndNum(ed_end.getText().toString());
        saveBean.setSalesFiltrateBean(filter);
        mDbController.insertSalesHistory(saveBean);
    }

    /**
     * Restores a saved snapshot. The filter is taken straight from the bean rather than rebuilt,
     * and nothing is published here.
     */
    public void setData(SalesSaveBean bean) {
        filter = bean.getSalesFiltrateBean();
        ed_keyword.setText(bean.getKeyword());
        ed_start.setText(bean.getStartNum());
        ed_end.setText(bean.getEndNum());
        webAdapter.setData(bean.getWebList());
        rangeAdapter.setData(bean.getRangeList());
        // Each picker is rebuilt from the saved list with the same callbacks as setSalesTag.
        // industryList, labelList, personList and clientList are not set here, so they keep
        // whatever they held before.
        industryDialog = new SalesSelectDialog(activity, bean.getIndustryList(), new OnSelectListenerImpl<List<CommonType>>() {
            @Override
            public void onConfig(List<CommonType> typeList) {
                industryList = typeList;
                selectNumber();
            }

            @Override
            public void onClose() {
                tv_industry.setSelected(!tv_industry.isSelected());
                iv_industry.setSelected(!iv_industry.isSelected());
            }
        });
        labelDialog = new SalesSelectDialog(activity, bean.getLabelList(), new OnSelectListenerImpl<List<CommonType>>() {
            @Override
            public void onConfig(List<CommonType> typeList) {
                labelList = typeList;
                selectNumber();
            }

            @Override
            public void onClose() {
                tv_label.setSelected(!tv_label.isSelected());
                iv_label.setSelected(!iv_label.isSelected());
            }
        });
        // Building the person dialog from the saved list means the next tap on that section
        // reopens it directly, without asking for the contacts permission or reading contacts.
        personDialog = new SalesSelectDialog(activity, bean.getPersonList(), new OnSelectListenerImpl<List<CommonType>>() {
            @Override
            public void onConfig(List<CommonType> typeList) {
                personList = typeList;
                selectNumber();
            }

            @Override
            public void onClose() {
                tv_person.setSelected(!tv_person.isSelected());
                iv_person.setSelected(!iv_person.isSelected());
            }
        });
        clientDialog = new SalesSelectDialog(activity, bean.getClientList(), new OnSelectListenerImpl<List<CommonType>>() {
            @Override
            public void onConfig(List<CommonType> typeList) {
                clientList = typeList;
                selectNumber();
            }

            @Override
            public void onClose() {
                tv_client.setSelected(!tv_client.isSelected());
                iv_client.setSelected(!iv_client.isSelected());
            }
        });
    }
}
