/*
 * Adapts Retrofit's Callback into three hooks: every HTTP response, whatever its status, goes to
 * onSuccess, and each failure becomes a message chosen by its exception type. A
 * StatusCodeException calls onReStatus and then onFail with its code. An unmatched exception type
 * also writes an error log.
 */
package com.lanmezo.quanchacha.http;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<T> {
    /**
     * 网络请求成功
     */
    public abstract void onSuccess(Response<T> response);

    /**
     * 状态码错误
     */
    public abstract void onReStatus(int code);

    /**
     * 网络连接失败
     */
    public abstract void onFail(String message);



    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit calls onResponse for non-2xx replies too, so onSuccess must check
        // response.isSuccessful() itself.
        onSuccess(response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        //下面可以根据自己的项目需求进行修改
        if (t instanceof ConnectException) {
            onFail("连接服务器异常！");
        } else if (t instanceof SocketTimeoutException) {
            onFail("服务器响应超时！");
        } else if (t instanceof NoConnectivityException) {
            onFail("请检查网络！");
        } else if (t instanceof StatusCodeException) {
            StatusCodeException statusCodeException = (StatusCodeException) t;
            // The code is reported twice, in this order: code 401 calls onReStatus(401), then
            // onFail("401").
            onReStatus(statusCodeException.getCode());
            onFail(statusCodeException.getCode() + "");
        } else if (t instanceof JsonSyntaxException) {
            onFail("解析数据出现错误");
        }else if (t instanceof HttpIntefException){
            onFail("请求出现错误");
        }else {
            onFail("服务器链接错误！");
            Log.e("服务器链接错误", String.valueOf(t.getMessage()));
        }
        Log.d("onFailMessage", "onFailure: " + t);
    }



}
