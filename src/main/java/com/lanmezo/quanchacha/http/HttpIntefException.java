package com.lanmezo.quanchacha.http;

import java.io.IOException;

/**
 * 请求出现错误，BaseCallBack 提示"请求出现错误"
 */
public class HttpIntefException extends IOException {
}
