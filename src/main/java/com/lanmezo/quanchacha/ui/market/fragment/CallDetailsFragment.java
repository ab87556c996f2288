/*
 * Shows the call tasks for one id and type as a list in which each row can open a remark screen or
 * place a phone call. Dialing asks for call permission and lets the user pick a number when there
 * are several. It then stores the number and row id in fields and, one second later, raises the
 * shared Constant.isCallLog flag. When the fragment resumes while visible with that flag set, it
 * clears the flag and opens AddRemarkActivity for the stored row and number. Any result with data
 * from a remark screen makes the host CallPhoneActivity refresh, and this fragment assumes it is
 * hosted by that activity because it casts to it.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.market.activity.AddRemarkActivity;
import com.lanmezo.quanchacha.ui.market.activity.CallPhoneActivity;
import com.lanmezo.quanchacha.ui.market.adapter.CallDetailsPhoneAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.Constant;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

public class CallDetailsFragment extends BaseSmartListFragment {

    /**
     * Holds the number from the last call placed; onResume passes it to the remark screen.
     */
    String phone;
    /**
     * Read from the arguments in initViews and stays 0 if absent; it goes with the list request,
     * the title count and every remark screen.
     */
    int   type;
    private String id;

    CallDetailsPhoneAdapter adapter;
    /**
     * Id of the row whose number was last dialed; paired with phone and read in onResume.
     */
    String itemId;

    /**
     * The bundle should carry ConantPalmer.TYPE and ConantPalmer.ID, which initViews reads back.
     */
    public static CallDetailsFragment newInstance(Bundle bundle) {
        CallDetailsFragment fragment = new CallDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_phone;
    }


    @Override
    public void initViews() {
        findRefresh();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(ConantPalmer.TYPE);
            id = arguments.getString(ConantPalmer.ID);
        }
        // Type 1 refreshes here as well as in initData, so it asks for the list twice.
        if (type == 1) {
            onrefresh();
        }

    }

    @Override
    public void initData() {
        onrefresh();

    }

    @Override
    protected void getList() {
        // The base class supplies PAGE and SIZE, and id and type come from the arguments.
        mPresenter.dxbTaskFormList(id, PAGE, SIZE, type);
    }

    @Override
    public void dxbTaskFormList(BaseModel<BasePageModel<DxbTaskBean>> body) {
        BasePageModel<DxbTaskBean> pageModel = body.getData();
        // With no page data the list is not shown and the title count is not updated.
        if (pageModel != null) {
            // The total goes to the host together with this fragment's type, so the host knows
            // which count it belongs to.
            int    total      = pageModel.getTotal();

            ((CallPhoneActivity) activity).setTitleNum(total, type);
            showListDataMy(body);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry an Intent trigger a refresh, and the result code is not checked.
        if (data == null) {
            return;
        }
        ((CallPhoneActivity) activity).refreshData();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        adapter = new CallDetailsPhoneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {

                // This path sends only the row id and type; unlike the after-call path it sends no
                // phone number under DATA.
                String id = adapter.getChoseData(pos).getId();
                startActivityForResult(new Intent(activity, AddRemarkActivity.class)
                        .putExtra(ConantPalmer.ID, id)
                        .putExtra(ConantPalmer.TYPE, type), ConantPalmer.UPDATE);

            }

            @Override
            public void onTypeListener(int pos) {
                PermissionUtils permission = PermissionUtils.newInstance();
                // The callback ignores the code it gets back and goes straight to dialing.
                permission.requestPermission(activity, ConantPalmer.CALL_PHONE, 1, code -> {

                    List<String> phoneList = adapter.getChoseData(pos).getPhoneList();
                    // Several numbers show a chooser, one number dials at once, and an empty list
                    // does nothing.
                    if (phoneList.size() > 1) {
                        PopUtils.newIntence().showSetDialogs(activity, phoneList, new OnSelectListenerImpl<String>() {
                            @Override
                            public void onConfig(String s) {
                                phone = s;
                                ToolUtils.callPhone(activity, s);

                                itemId = adapter.getChoseData(pos).getId();
                                // The flag is raised 1000 ms after dialing instead of at once, so
                                // an onResume within that second does not see it.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> Constant.isCallLog = true, 1000);
                            }
                        });
                    } else if (phoneList.size() == 1) {
                        String s = phoneList.get(0);

                        phone = s;
                        ToolUtils.callPhone(activity, s);

                        itemId = adapter.getChoseData(pos).getId();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> Constant.isCallLog = true, 1000);
                    }

                });
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a started call: open the remark screen for the called task
        if (isVisible && Constant.isCallLog) {
            // The flag is cleared before posting so that a later resume does not open the remark
            // screen again.
            Constant.isCallLog = false;


            // Opens the remark screen 500 ms later; the result returns through onActivityResult
            // above, which refreshes the host.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivityForResult(new Intent(activity, AddRemarkActivity.class)
                            .putExtra(ConantPalmer.ID, itemId)
                            .putExtra(ConantPalmer.DATA, phone)
                            .putExtra(ConantPalmer.TYPE, type), ConantPalmer.UPDATE);

                }
            }, 500);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}
