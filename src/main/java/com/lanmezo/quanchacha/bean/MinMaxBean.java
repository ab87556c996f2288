/*
 * Range bounds stored as Object, so one type carries either Integer bounds, because the int
 * constructor autoboxes, or String bounds.
 */
package com.lanmezo.quanchacha.bean;

import java.io.Serializable;

/**
 * 区间筛选条件：数值区间（注册资本、人数）或日期区间（成立时间）。index 为所选预设项的序号。
 */
public class MinMaxBean implements Serializable {
    private Object min;
    private Object max;
    /**
     * Stays 0 unless the three-argument constructor sets it, so index 0 cannot be told apart from
     * unset.
     */
    private int index;

    public MinMaxBean(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public MinMaxBean(String min, String max) {
        this.min = min;
        this.max = max;
    }

    public MinMaxBean(String min, String max, int index) {
        this.min = min;
        this.max = max;
        this.index = index;
    }
}
