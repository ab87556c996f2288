/*
 * Static wrappers around the default EventBus instance; unregister must receive the same object
 * that was registered.
 */
package com.lanmezo.quanchacha.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册、注销与发送事件
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
