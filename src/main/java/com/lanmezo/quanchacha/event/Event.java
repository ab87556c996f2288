/*
 * Event posted through EventBusUtils; its code and data are set once in the constructor and read
 * by subscribers.
 */
package com.lanmezo.quanchacha.event;

/**
 * EventBus 事件：code 区分事件类型，data 为携带的数据
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
