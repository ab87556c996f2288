/*
 * Does for the company-data endpoints what HttpUtil does for the user endpoints: a lazily created
 * singleton whose Retrofit service comes from HttpUtil.build and is rebuilt only when the address
 * from HttpUtil.baseUrl changes, so it shares the same connectivity check, token header and
 * 401/403 handling.
 */
package com.lanmezo.quanchacha.http;

/**
 * 企业数据接口(base/ search/ appuserinfo/ ...)的请求客户端，与 ActivityCallBackIc / FragmentCallBackIc 搭配使用。
 * 基础地址为 Api.BASE_URL_COMPANY_TEST；设置了系统属性 api.base 时改用它。
 */
public class HttpUtils {

    private static HttpUtils httpUtils;
    private RetrofitApi retrofitApi;
    private String baseUrl;

    public static HttpUtils getIntence() {
        if (httpUtils == null) {
            synchronized (HttpUtils.class) {
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                }
            }
        }
        return httpUtils;
    }

    public RetrofitApi create() {
        String url = HttpUtil.baseUrl(Api.BASE_URL_COMPANY_TEST);
        if (retrofitApi == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofitApi = HttpUtil.build(url);
        }
        return retrofitApi;
    }
}
