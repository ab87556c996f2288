/*
 * Holds the download URL and request headers; addHeader puts into the map that getRequestProperty
 * returns, so adding an existing key replaces its earlier value.
 */
package com.lanmezo.quanchacha.downloadapp;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载更新的配置：安装包地址与请求头
 */
public class UpdateConfig {

    private String url;
    private final Map<String, String> requestProperty = new HashMap<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String key, String value) {
        requestProperty.put(key, value);
    }

    public Map<String, String> getRequestProperty() {
        return requestProperty;
    }
}
