/*
 * Implements every OnSelectListener method with an empty body, so a subclass can override only the
 * callbacks it needs; any callback it leaves alone does nothing when called.
 */
package com.lanmezo.quanchacha.intef;

/**
 * Keeps the same type parameter T as the interface, so the onConfig overloads that take T stay
 * type-checked in subclasses.
 */
public class OnSelectListenerImpl<T> implements OnSelectListener<T> {
    @Override
    public void onChose(String options, String options1, String options2, String options3) {

    }

    @Override
    public void onIndex(int b) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onClear() {

    }

    @Override
    public void onConfig() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onChoseData(String bankName,String id) {

    }

    @Override
    public void onChoseData(String name, String provinceId, int cityId, int areaId) {

    }

    @Override
    public void onTimeSelect(String time) {

    }

    @Override
    public void onConfig(T t) {

    }

    @Override
    public void onConfig(T t, T t1) {

    }

    @Override
    public void onConfig(T t, int b1) {

    }

    @Override
    public void onContent(String content) {

    }
}
