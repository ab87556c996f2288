/*
 * A generic envelope whose fields have getters only, so whichever pair a response lacks keeps Java
 * defaults.
 */
package com.lanmezo.quanchacha.bean;

/**
 * 接口统一返回体。新接口用 code/message/data，旧接口用 retCode/retMsg/result。
 */
public class BaseModel<T> {
    /**
     * A primitive int, so an absent code reads as 0, while the String retCode reads as null.
     */
    private int code;
    private String message;
    private T data;
    private String retCode;
    private String retMsg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public T getResult() {
        return result;
    }
}
