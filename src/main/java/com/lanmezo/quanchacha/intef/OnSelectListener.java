/*
 * Declares the callbacks a selector reports through: string choices, an index, cancel, clear,
 * confirm overloads typed by T, reselect, name-and-id picks, a time string and free text.
 * Implementers must supply every method; OnSelectListenerImpl gives empty bodies.
 */
package com.lanmezo.quanchacha.intef;

/**
 * 选择器的 监听类
 * @param <T>
 */
public interface OnSelectListener<T> {

    /**
     * 点击返回：成功
     */
    void onChose(String options, String options1 , String options2, String options3);
    /**
     * 点击返回：成功
     */
    void onIndex(int b);
    /**
     * 点击返回：取消
     */
    void onClose();

    /**
     * 点击返回：清除
     */
    void onClear();
    /**
     * 点击返回：确定
     */
    void onConfig();
    /**
     * 点击返回：确定
     */
    void onConfig(T t);
    /**
     * 点击返回：确定
     */
    void onConfig(T t,T t1);
    /**
     * 点击返回：确定
     */
    void onConfig(T t,int b1);

    /**
     * 点击返回：重选
     */
    void onPause();


    void onChoseData(String bankName,String id);
    void onChoseData(String name,String provinceId,int cityId,int areaId);
    void onTimeSelect(String time);

    void onContent(String content);


}
