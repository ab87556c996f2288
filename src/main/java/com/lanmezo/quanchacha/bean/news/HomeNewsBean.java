/*
 * One feed item shared by news, flash, video and hot-topic lists, with an int type telling them
 * apart. Content fields are read-only. Counts, like and collect state, collectId and the comment
 * list have setters, so an item can be updated in place.
 */
package com.lanmezo.quanchacha.bean.news;

import com.lanmezo.quanchacha.bean.user.CommentBean;

import java.util.List;

/**
 * 新闻/快讯/视频/热点条目。
 */
public class HomeNewsBean {
    private int id;
    private int type;
    private String title;
    private String content;
    private String source;
    private String source_img;
    private String pub_time;
    private String tag;
    private String new_emotional;
    /**
     * img_url and img_url_list both exist, so an item may carry a single image, a list, both or
     * neither.
     */
    private String img_url;
    private List<String> img_url_list;
    private String video_url;
    /**
     * related_subject and related_subject_list are independent fields, and neither is derived from
     * the other.
     */
    private String related_subject;
    private List<String> related_subject_list;
    /**
     * An int, so it reads 0 when absent.
     */
    private int relation_news_id;
    private int count;
    /**
     * fabulousCount and fabulous are set independently, so setting fabulous to true leaves the
     * count unchanged and a caller going from 5 to 6 must also call setFabulousCount(6).
     */
    private int fabulousCount;
    private boolean fabulous;
    private boolean collect;
    /**
     * A boxed Integer, so it can hold null, unlike the int id, and unboxing a null collectId
     * throws NullPointerException.
     */
    private Integer collectId;
    /**
     * Starts null and has a setter, so comments can be attached after the item exists.
     */
    private List<CommentBean> commentBeanList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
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

    public String getSource_img() {
        return source_img;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getTag() {
        return tag;
    }

    public String getNew_emotional() {
        return new_emotional;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<String> getImg_url_list() {
        return img_url_list;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getRelated_subject() {
        return related_subject;
    }

    public List<String> getRelated_subject_list() {
        return related_subject_list;
    }

    public int getRelation_news_id() {
        return relation_news_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFabulousCount() {
        return fabulousCount;
    }

    public void setFabulousCount(int fabulousCount) {
        this.fabulousCount = fabulousCount;
    }

    public boolean isFabulous() {
        return fabulous;
    }

    public void setFabulous(boolean fabulous) {
        this.fabulous = fabulous;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public Integer getCollectId() {
        return collectId;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }

    public List<CommentBean> getCommentBeanList() {
        return commentBeanList;
    }

    public void setCommentBeanList(List<CommentBean> commentBeanList) {
        this.commentBeanList = commentBeanList;
    }
}
