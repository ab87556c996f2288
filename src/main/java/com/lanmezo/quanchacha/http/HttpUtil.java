/*
 * Keeps one lazily created Retrofit service for the user endpoints and rebuilds it only when the
 * resolved base address differs from the one it was built for. The static baseUrl and build
 * helpers are shared with HttpUtils, so both clients resolve their address the same way and get
 * the same interceptor chain. A request first passes the connectivity and token interceptor, then
 * the body logger. Only responses other than 401 and 403 come back to Retrofit as normal
 * responses.
 */
package com.lanmezo.quanchacha.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.lanmezo.quanchacha.App;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用户接口(f/data/...)的请求客户端，与 ActivityCallBackInfo / FragmentCallBackInfo 搭配使用。
 * 基础地址为 Api.BASE_URL_CLIENT_TEST；设置了系统属性 api.base 时改用它(指向本机的替身服务)。
 */
public class HttpUtil {

    /**
     * Created on the first getIntence call; the recheck inside the synchronized block stops two
     * threads that both saw null from each creating an instance.
     */
    private static HttpUtil httpUtil;
    private RetrofitApi retrofitApi;
    /**
     * The address the cached service was built with, compared on every create call.
     */
    private String baseUrl;

    public static HttpUtil getIntence() {
        if (httpUtil == null) {
            synchronized (HttpUtil.class) {
                if (httpUtil == null) {
                    httpUtil = new HttpUtil();
                }
            }
        }
        return httpUtil;
    }

    public RetrofitApi create() {
        // With api.base unset this resolves to BASE_URL_CLIENT_TEST, so repeated calls reuse one
        // service; setting api.base later causes exactly one rebuild on the next call.
        String url = baseUrl(Api.BASE_URL_CLIENT_TEST);
        // api.base 改变后重新创建，保证请求发往当前地址
        if (retrofitApi == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofitApi = build(url);
        }
        return retrofitApi;
    }

    /**
     * 系统属性 api.base 优先，否则用给定的默认地址
     */
    static String baseUrl(String def) {
        // A missing property gives null, which TextUtils.isEmpty also treats as absent, so def is
        // returned.
        String base = System.getProperty("api.base");
        return TextUtils.isEmpty(base) ? def : base;
    }

    /**
     * 三个客户端共用：无网络时抛 NoConnectivityException，带上 token 请求头，
     * 401/403 抛 StatusCodeException(交给 onReStatus)，其余状态照常交给 onResponse。
     */
    static RetrofitApi build(String url) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Throwing before proceed means no network call is made, and because the
                    // exception is an IOException it reaches the Retrofit failure callback.
                    if (!isConnected()) {
                        throw new NoConnectivityException();
                    }
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read on every request, so a login or logout takes effect
                    // without rebuilding the client; while it is empty, no header is sent.
                    String token = ConantPalmer.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header(ConantPalmer.TOKEN, token);
                    }
                    Response response = chain.proceed(builder.build());
                    if (response.code() == 401 || response.code() == 403) {
                        // The response is closed before throwing because the caller never receives
                        // it, which releases its connection.
                        response.close();
                        throw new StatusCodeException(response.code());
                    }
                    return response;
                })
                .addInterceptor(logging)
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitApi.class);
    }

    private static boolean isConnected() {
        // Without an application context connectivity cannot be checked, so requests are let
        // through.
        if (App.mContext == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) App.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No manager or no active network both count as offline.
        return info != null && info.isConnected();
    }
}
