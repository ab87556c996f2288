package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for DCloud UniMP's splash-view contract: the host shows getSplashView while a
 * mini-program loads and calls onCloseSplash with its container when done.
 */
public interface IDCUniMPAppSplashView {

    View getSplashView(Context context, String appid);

    void onCloseSplash(ViewGroup viewGroup);
}
