/*
 * Holds one selectable search option: a name, an optional numeric id and type, two upload strings,
 * a selected flag, and an optional child list of the same type, so options can nest into a tree.
 * Each constructor fills only its own subset of fields and leaves the rest at Java defaults: 0 for
 * id and type, null for strings and list, and false for select. Instances are Serializable, and
 * toString prints every field, including the nested list.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 高级的搜索查询 查询维度
 */

public class AdvancedBean implements Serializable {
    /**
     * Fixed so that a serialized instance still reads back after compatible class changes, instead
     * of failing on a version number recomputed from the new class shape.
     */
    private static final long serialVersionUID = 7004466197150753473L;
    private String name;

    /**
     * 查询的对应的ID
     */
    private int id;

    /**
     * 类型
     */
    private int type;

    /**
     * Child options, null unless a list-taking constructor or setList supplies them. toString
     * walks this list, so a list must not contain an ancestor of its own node.
     */
    private List<AdvancedBean> list;
    private String uploadName;
    private String uploadNameId;
    /**
     * No constructor sets this, so every new instance starts unselected until setSelect is called.
     */
    private boolean select;

    public AdvancedBean() {

    }

    public AdvancedBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public AdvancedBean(String name, String uploadName, int id) {
        this.name = name;
        this.uploadName = uploadName;
        this.id = id;
    }

    /**
     * The only constructor that sets uploadNameId; id stays 0 here.
     */
    public AdvancedBean(String name, String uploadName, String uploadNameId) {
        this.name = name;
        this.uploadName = uploadName;
        this.uploadNameId = uploadNameId;
    }

    public AdvancedBean(String name, int id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public AdvancedBean(String name, int id, int type, List<AdvancedBean> list) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.list = list;
    }

    public AdvancedBean(String name, List<AdvancedBean> list) {
        this.name = name;
        this.list = list;
    }

    public String getUploadNameId() {
        return uploadNameId;
    }

    public void setUploadNameId(String uploadNameId) {
        this.uploadNameId = uploadNameId;
    }

    public String getUploadName() {
        return uploadName;
    }

    public void setUploadName(String uploadName) {
        this.uploadName = uploadName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AdvancedBean> getList() {
        return list;
    }

    public void setList(List<AdvancedBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AdvancedBean{" +
                "name='" + name + '\'' +
                ", id=" + id +
                ", type=" + type +
                ", list=" + list +
                ", uploadName='" + uploadName + '\'' +
                ", uploadNameId='" + uploadNameId + '\'' +
                ", select=" + select +
                '}';
    }
}
