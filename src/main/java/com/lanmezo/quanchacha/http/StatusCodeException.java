/*
 * Carries the HTTP status both as the exception message and as a field, so handlers can branch on
 * getCode.
 */
package com.lanmezo.quanchacha.http;

import java.io.IOException;

/**
 * 服务器返回需要重新登录的状态码(401/403)时由请求拦截器抛出，BaseCallBack 交给 onReStatus
 */
public class StatusCodeException extends IOException {
    private final int code;

    public StatusCodeException(int code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
