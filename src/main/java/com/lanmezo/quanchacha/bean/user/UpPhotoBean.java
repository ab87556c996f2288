/*
 * Write-only Serializable holder: setters store url, sId and name, and the class provides no
 * getter for any of them.
 */
package com.lanmezo.quanchacha.bean.user;

import java.io.Serializable;

/**
 * 上传到 OSS 的图片 (名片识别)
 */
public class UpPhotoBean implements Serializable {

    private String url;
    private String sId;
    private String name;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
