package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client (a location device and server, not rebuilt). The position
 * comes from the Java system property amap.location, "lat,lng" optionally followed by
 * ",province,city,district" (default: Tian'anmen, Beijing). startLocation reports it to the
 * listener on the main looper at once and then every interval, unless the option asks for one fix;
 * stopLocation ends the reports.
 */
public class AMapLocationClient {

    private static final String DEFAULT_LOCATION = "39.908722,116.397499,北京市,北京市,东城区";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        String[] parts = System.getProperty("amap.location", DEFAULT_LOCATION).split(",");
        boolean address = option.isNeedAddress() && parts.length >= 5;
        return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                address ? parts[2].trim() : "", address ? parts[3].trim() : "", address ? parts[4].trim() : "");
    }
}
