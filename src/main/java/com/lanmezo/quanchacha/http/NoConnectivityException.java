package com.lanmezo.quanchacha.http;

import java.io.IOException;

/**
 * 设备没有可用网络时由请求拦截器抛出，BaseCallBack 提示"请检查网络！"
 */
public class NoConnectivityException extends IOException {
}
