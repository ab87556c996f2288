/*
 * Write-only condition: setters store pr and a list of String codes, and nothing here reads them
 * back.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 新行业条件: pr 门类名称, cc 行业编码
 */
public class NewSearchAreaBean implements Serializable {

    private String pr;
    private List<String> cc;

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }
}
