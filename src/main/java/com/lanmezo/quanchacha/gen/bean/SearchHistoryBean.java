/*
 * Plain entity that SearchHistoryBeanDao reads and writes; its id stays null until an insert fills
 * it in.
 */
package com.lanmezo.quanchacha.gen.bean;

/**
 * 搜索历史（greenDAO 实体）：content 为关键字，type 为所属搜索类型。
 */
public class SearchHistoryBean {
    private Long id;
    private String content;
    /**
     * Boxed type that SearchHistoryBeanDao unboxes when it binds the NOT NULL TYPE column, so set
     * it before saving.
     */
    private Integer type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
