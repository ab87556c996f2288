/*
 * Lazily created singleton that hands out a RetrofitApi built by HttpUtil for the company test
 * base address.
 */
package com.lanmezo.quanchacha.http;

/**
 * 监控日报(home/monitorDaily)的请求客户端，与 FragmentCallBackMack 搭配使用。
 * 与 HttpUtils 一样返回 retCode 格式，基础地址为 Api.BASE_URL_COMPANY_TEST；设置了系统属性 api.base 时改用它。
 */
public class HttpMackUtil {

    private static HttpMackUtil httpMackUtil;
    private RetrofitApi retrofitApi;
    private String baseUrl;

    public static HttpMackUtil getIntence() {
        if (httpMackUtil == null) {
            synchronized (HttpMackUtil.class) {
                if (httpMackUtil == null) {
                    httpMackUtil = new HttpMackUtil();
                }
            }
        }
        return httpMackUtil;
    }

    public RetrofitApi create() {
        String url = HttpUtil.baseUrl(Api.BASE_URL_COMPANY_TEST);
        // The cached client is rebuilt only when the resolved base URL differs from the one it was
        // built for, so a changed override takes effect on the next create call.
        if (retrofitApi == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofitApi = HttpUtil.build(url);
        }
        return retrofitApi;
    }
}
