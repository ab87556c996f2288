/*
 * Shows a company's contact phone list. The company id from the intent extras goes into a request
 * map sent through the presenter, and getcompanyphone receives the result and hands the list to
 * the RecyclerView adapter. initView and getData both put the same id into the shared map and send
 * the request.
 */
package com.lanmezo.quanchacha.ui;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.CustPhoneAdapter;
import com.lanmezo.quanchacha.ui.search.CompanyPhoneBean;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Company_Phone_Activity extends BaseMVPActivity {

    private List<CompanyPhoneBean> companyPhoneBeans;
    /**
     * Reused between requests, so putting company_id again overwrites the earlier value.
     */
    private Map<String,Object> map =new HashMap<>();
    private CustPhoneAdapter custPhoneAdapter;
    private RecyclerView recycler_phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_phone;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("联系人");
        // A missing extra yields 0, which is still sent as the company id.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0L);
        Log.e(TAG, "dev--initView: "+id );
        recycler_phone = findViewById(R.id.recycler_phone);
        map.put("company_id",id);
        // The request goes out before the adapter is attached; its result is applied in
        // getcompanyphone.
        mPresenter.getcompanyphone(map);
        recycler_phone.setLayoutManager(new LinearLayoutManager(activity));
        // The listener is an anonymous subclass with no overrides, so item clicks get the base
        // implementation's behaviour.
        custPhoneAdapter = new CustPhoneAdapter(activity, new OnAdapterClickListenerImpl() {
        });

        recycler_phone.setAdapter(custPhoneAdapter);
    }

    @Override
    protected void getData() {
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0L);
        map.put("company_id",id);
        mPresenter.getcompanyphone(map);
    }

    @Override
    public void getcompanyphone(BaseModel<BaseListModel<CompanyPhoneBean>> model) {
        // The field is reset first; if the result has no data list the method returns and the
        // adapter keeps what it showed before, while an empty but present list is passed on and
        // clears it.
        companyPhoneBeans = new ArrayList<>();
        if (model.getResult().getDataList() == null) {
            return;
        }
        companyPhoneBeans = model.getResult().getDataList();
        Log.e(TAG, "dev---getdataphone: "+model.getResult().getDataList());
        if(companyPhoneBeans!=null){
            custPhoneAdapter.setData(companyPhoneBeans);
        }
        Log.e(TAG, "dev---getdataphone: "+companyPhoneBeans);

    }
}
