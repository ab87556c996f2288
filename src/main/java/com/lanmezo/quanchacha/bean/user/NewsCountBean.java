/*
 * Per-item counters and flags, where only collectId can be changed, so a caller can record or
 * clear it in place.
 */
package com.lanmezo.quanchacha.bean.user;

public class NewsCountBean {

    private String dataId;
    private int count;
    private int fabulousCount;
    private boolean collect;
    private boolean fabulous;
    /**
     * Boxed Integer, so it can be null, unlike the int counts, which read 0 when unset.
     */
    private Integer collectId;

    public String getDataId() {
        return dataId;
    }

    public int getCount() {
        return count;
    }

    public int getFabulousCount() {
        return fabulousCount;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isFabulous() {
        return fabulous;
    }

    public Integer getCollectId() {
        return collectId;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }
}
