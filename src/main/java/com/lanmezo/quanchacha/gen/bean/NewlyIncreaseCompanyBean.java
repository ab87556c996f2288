/*
 * Read-only pair of a region name and its code, both fixed at construction with no setters.
 */
package com.lanmezo.quanchacha.gen.bean;

/**
 * 新增企业地区项：name 为地区名，code 为地区编码。
 */
public class NewlyIncreaseCompanyBean {
    private String name;
    private String code;

    public NewlyIncreaseCompanyBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
