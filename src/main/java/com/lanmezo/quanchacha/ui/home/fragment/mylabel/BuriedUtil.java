/*
 * Sends one label record for the current user to the server through the presenter's getuserlabel
 * call, pairing the label with the cached map location and a fixed search radius. initViews must
 * run before initData, because it loads the cached location and user id that initData reads, and
 * setBuried must supply the label before the request is built. The reply comes back in
 * getuserlabel, which only logs when the return code is the success value.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import android.util.Log;

import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.MapLocationBean;
import com.lanmezo.quanchacha.bean.search.SearchLocation;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.utils.AliMapLocation;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class BuriedUtil extends BaseMVPFragment {

    /**
     * Request body; initData clears and refills it on every call, so no keys carry over between
     * requests.
     */
    private Map<String, Object> map = new HashMap<>();
    private MapLocationBean locationBean = new MapLocationBean();
    private UserBean userBean;
    /**
     * Search radius sent with every location in the request.
     */
    private String distance = "1KM";
    private String userId,label;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

        locationBean = AliMapLocation.getMapLocationBean();
        Log.e("devlog", "缓存数据: " + locationBean);
        userBean = ConantPalmer.getUserBean();
        // When the cached user has no id, userId keeps its previous value, which is null on first
        // use.
        if (userBean.getUserId() != null) {
            userId = userBean.getUserId();
            Log.e("devlog", "缓存数据 userbean: " + userId);
        }
    }

    public void setBuried(String buried) {
        this.label = buried;
    }

    @Override
    public void initData() {
        map.clear();
        // The cached id string is sent as a number, for example "42" becomes 42.
        map.put("user_id", Integer.parseInt(userId));
        map.put("label", label);
        // Longitude, latitude and the fixed radius go together into one SearchLocation value under
        // the "location" key.
        map.put("location", new SearchLocation(locationBean.getLon(), locationBean.getLat(), distance));
        mPresenter.getuserlabel(map);
    }

    @Override
    public void getuserlabel(BaseModel body) {
        // Only the exact code "000000" is logged; any other return code is dropped without a
        // message.
        if (body.getRetCode().equals("000000")) {
            Log.e(TAG, "getuserlabel: 提交成功");
        }
    }
}
