/*
 * Write-only condition: setters store pr and an Integer code list, and the class offers no
 * getters.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区条件: pr 省, cc 市区编码
 */
public class SearchAreaBean implements Serializable {

    private String pr;
    private List<Integer> cc;

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setCc(List<Integer> cc) {
        this.cc = cc;
    }
}
