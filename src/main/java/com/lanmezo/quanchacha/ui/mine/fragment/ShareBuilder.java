/*
 * Fluent builder that gathers share options (type, a list of file Uris and a chooser title) and
 * hands itself to the Share constructor. Each setter returns this so calls chain, for example new
 * ShareBuilder().setShareType(3).setShareFiles(uris).build().
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.net.Uri;

import java.io.File;
import java.util.List;

/**
 * Share 的参数构建：shareType 1 文本，2 列表中的第一个文件，3 多个文件，4 单个本地文件
 */
public class ShareBuilder {

    private int shareType;
    private String text;
    private List<Uri> shareFiles;
    private File shareonlyFiles;
    private String chooserTitle;

    public ShareBuilder setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public ShareBuilder setShareFiles(List<Uri> shareFiles) {
        this.shareFiles = shareFiles;
        return this;
    }

    public ShareBuilder setChooserTitle(String chooserTitle) {
        this.chooserTitle = chooserTitle;
        return this;
    }

    public int getShareType() {
        return shareType;
    }

    public String getText() {
        return text;
    }

    public List<Uri> getShareFiles() {
        return shareFiles;
    }

    public File getShareonlyFiles() {
        return shareonlyFiles;
    }

    public String getChooserTitle() {
        return chooserTitle;
    }

    /**
     * The builder is passed whole, so Share gets whatever values were set before this call.
     */
    public Share build() {
        return new Share(this);
    }
}
