/*
 * Shows preset groups of new-company categories and the user's province, taken from a location
 * fix. initView shows the GPS state, builds the list, asks for location permission and starts
 * locating. The province arrives as event code 9 in handleEvent, which looks up its id in the
 * bundled city JSON. Tapping a category or the province opens NewlyCompanyListActivity with a name
 * and a code.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.gen.bean.NewlyIncreaseCompanyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.NewlyIncreaseAdapter;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.DataUtils;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//新增企业
@BindEventBus
public class NewlyIncreaseCompanyActivity extends BaseMVPActivity {
    private TextView tv_city;
    private MapLocationBean locationBean = new MapLocationBean();
    /**
     * Set only in handleEvent, and stays null until a province name matches an entry in the city
     * JSON.
     */
    private String provinceId;
    private NewlyIncreaseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newly_increase_company;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("新增企业");
        tv_city = findViewById(R.id.tv_city);
        // GPS is read once here; later changes update neither the text nor the tap check.
        boolean gpsStatus = getGpsStatus(activity);
        if(!gpsStatus){
            tv_city.setText("定位失败");
        }else {
            // Show the in-progress text until the real province arrives with event 9.
            tv_city.setText("正在定位...");
        }
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NewlyIncreaseAdapter(activity, new OnAdapterClickListenerImpl(){
            @Override
            public void onChildListener(int parentPos, int pos) {
                // The group comes from pos and the item within it from parentPos, and that item's
                // name and code are passed on.
                List<NewlyIncreaseCompanyBean> newlyIncreaseCompanyBeans = adapter.getChoseData(pos);
                NewlyIncreaseCompanyBean newlyIncreaseCompanyBean = newlyIncreaseCompanyBeans.get(parentPos);
                startActivity(new Intent(activity, NewlyCompanyListActivity.class).putExtra(ConantPalmer.DATA,newlyIncreaseCompanyBean.getName())
                        .putExtra(ConantPalmer.ID,newlyIncreaseCompanyBean.getCode()));
            }
        });
        recycle.setAdapter(adapter);
        // Once the permission request with code 1 succeeds, locating starts; the result arrives
        // later as event 9.
        PermissionUtils.newInstance().requestPermission(activity,ConantPalmer.LOCATION,1,code -> AliMapLocation.getSingleton().startLocationTenTime());

        tv_city.setOnClickListener(v -> {
            // Taps do nothing while locating. With GPS on, the shown province and its id are
            // passed on; otherwise a toast tells the user location is off.
            if(!tv_city.getText().toString().equals("正在定位...")){
                if(gpsStatus){
                    startActivity(new Intent(activity,NewlyCompanyListActivity.class)
                            .putExtra(ConantPalmer.DATA,tv_city.getText().toString())
                            .putExtra(ConantPalmer.ID,provinceId));
                }else {
                    ToastUtils.showToast("定位未开启");
                }
            }
        });
    }

    /**
     * Checks only the GPS provider, so network location being on does not count.
     */
    public static boolean getGpsStatus(Context ctx) {
        LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void getData() {
        // Names and groups both come from DataUtils, and the names are set before the groups.
        List<String> nameData = DataUtils.getNewlyIncreaseNameData();
        adapter.setNameData(nameData);
        List<List<NewlyIncreaseCompanyBean>> lists = DataUtils.getNewlyIncreaseCompanyData();
        adapter.setData(lists);
    }

    /**
     * Only code 9 is handled. The province name is compared with every entry in R.raw.city; the
     * last match wins, and with no match provinceId keeps its old value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<MapLocationBean> event){
        int code = event.getCode();
        if(code == 9){
            locationBean = event.getData();
            tv_city.setText(locationBean.getProvince());
            List<CityJsonBean> cityList = JsonUtils.readCityJsonBean(activity, R.raw.city);
            for (CityJsonBean cityJsonBean : cityList){
                String name = cityJsonBean.getName();
                if(name.equals(locationBean.getProvince())){
                    provinceId = cityJsonBean.getBase();
                    Log.e(TAG, "dev--handleEvent: "+provinceId);
                }
            }
        }
    }
}
