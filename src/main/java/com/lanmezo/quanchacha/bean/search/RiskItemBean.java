/*
 * Immutable row pairing a name with untyped content; the int type tells a reader how to cast
 * content, since the field itself is just Object.
 */
package com.lanmezo.quanchacha.bean.search;

/**
 * 一行 标题/内容. type: 1 文本, 2 NameOrIdBean 集合, 3 单个 NameOrIdBean
 */
public class RiskItemBean {

    private String name;
    private Object content;
    private int type;

    public RiskItemBean(String name, Object content, int type) {
        this.name = name;
        this.content = content;
        this.type = type;
    }

    /**
     * 只有文本的一行 (type 1)
     */
    public RiskItemBean(String name, Object content) {
        // Delegates with type 1, so new RiskItemBean("a", "b") has getType() 1.
        this(name, content, 1);
    }

    public String getName() {
        return name;
    }

    public Object getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
