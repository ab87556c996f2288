/*
 * Read-only saved item with many optional fields: any String or the labels list may be null when
 * unset, and none has a setter.
 */
package com.lanmezo.quanchacha.bean.user;

import java.util.List;

public class CollectBean {

    /**
     * A long id, separate from the String dataId, newsId and flashId keys held below.
     */
    private long id;
    private String dataId;
    private String title;
    private String content;
    private String source;
    private String img;
    private String imgType;
    private String type;
    private String newsId;
    private String flashId;
    private String newsTitle;
    private String newsSource;
    /**
     * Primitive int, so an unset count reads as 0 rather than null.
     */
    private int scanCount;
    /**
     * Date kept as a raw String, and nothing here parses it.
     */
    private String createDate;
    /**
     * May be null rather than empty, so guard before iterating.
     */
    private List<String> labels;

    public long getId() {
        return id;
    }

    public String getDataId() {
        return dataId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getImg() {
        return img;
    }

    public String getImgType() {
        return imgType;
    }

    public String getType() {
        return type;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getFlashId() {
        return flashId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public int getScanCount() {
        return scanCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<String> getLabels() {
        return labels;
    }
}
