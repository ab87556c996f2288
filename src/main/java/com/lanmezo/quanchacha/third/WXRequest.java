/*
 * Builds a Retrofit client with a body-level, token-masking HTTP logger and exposes one interface
 * of GET endpoints for three providers' token and profile calls. create keeps a single shared
 * instance tied to one base URL and rebuilds it whenever a different base URL is asked for, so
 * callers get IWX through create(url).getRetrofitAPI() with the base URL that matches the endpoint
 * they call. Every endpoint returns a raw ResponseBody, leaving parsing to the caller.
 */
package com.lanmezo.quanchacha.third;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class WXRequest {

    private Retrofit retrofit;
    private IWX iwx;
    private static WXRequest mInstance;
    /**
     * Each base URL ends in a slash, which Retrofit requires for a base URL with a path; the
     * relative endpoint paths are appended after it.
     */
    public static String WBurl ="https://api.weibo.com/2/";
    public static String QQurl ="https://graph.qq.com/user/";
    public static String WXurl ="https://api.weixin.qq.com/sns/";

    private WXRequest(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each give up after 10 seconds.
        builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS);

        // BODY logs request and response lines, headers and bodies, which is why the logger below
        // masks tokens.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;

        HttpLoggingInterceptor loggingIntercepter = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // mask secrets and tokens in query strings and JSON bodies
                String masked = message
                        .replaceAll("(secret|access_token|refresh_token)=[^&\\s]*", "$1=***")
                        .replaceAll("(\"(?:access_token|refresh_token)\"\\s*:\\s*\")[^\"]*", "$1***");
                // For example "code=x&secret=abc" is logged as "code=x&secret=***", and a JSON
                // field "access_token":"xyz" as "access_token":"***".
                Log.d("net", "OkHttp====Messages:" + masked);
            }
        });
        loggingIntercepter.setLevel(logLevel);
        builder.addInterceptor(loggingIntercepter);
        OkHttpClient client = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        iwx = retrofit.create(WXRequest.IWX.class);
    }
    /**
     * Returns the cached instance when it was built for baseUrl; otherwise a new instance for
     * baseUrl replaces it.
     */
    public static WXRequest create(String baseUrl) {
        synchronized (WXRequest.class) {
            // Alternating create(WXurl) and create(QQurl) builds a new client on every switch
            // instead of keeping one per URL.
            if (mInstance == null || !mInstance.retrofit.baseUrl().toString().equals(baseUrl)) {
                mInstance = new WXRequest(baseUrl);
            }
            return mInstance;
        }
    }
    public IWX getRetrofitAPI() {
        return iwx;
    }
    /**
     * The paths are relative, so they resolve against the instance's base URL; accessToken on the
     * instance built for WXurl requests oauth2/access_token under its sns path.
     */
    public interface IWX {
        @GET("oauth2/access_token")
        Call<ResponseBody> accessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

        @GET("users/show.json")
        Call<ResponseBody> getWBinfo(@Query("access_token") String access_token, @Query("uid") String uid);
        @GET("get_simple_userinfo")
        Call<ResponseBody> getQQinfo(@Query("access_token") String access_token, @Query("openid") String openid, @Query("oauth_consumer_key") String oauth_consumer_key, @Query("format") String format);
        @GET("userinfo")
        Call<ResponseBody> userInfo(@Query("access_token") String access_token, @Query("openid") String openid);
    }
}
