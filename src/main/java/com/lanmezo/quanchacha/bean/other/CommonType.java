/*
 * Holds one item identified by name; each overloaded constructor fills a different subset of
 * fields, so which getters return data depends on the constructor used. Unset strings and
 * childList stay null, resId and noResId stay 0, and select stays false. Only name and select can
 * change later. equals and hashCode read name alone, so two items with different ids but the same
 * name count as one in contains, HashSet or HashMap.
 */
package com.lanmezo.quanchacha.bean.other;

import java.util.List;
import java.util.Objects;

/**
 * 通用的名称/取值项：列表标签、筛选条件、图标入口、支付方式等。
 */
public class CommonType {
    private String name;
    private String id;
    private String content;
    private int resId;
    private int noResId;
    private String path;
    private String root_id;
    private List<CommonType> childList;
    private boolean select;

    public CommonType(String name) {
        this.name = name;
    }

    public CommonType(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public CommonType(String name, String id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    // 第三个参数为图标，或（备注页）接通标记 connectFlag
    public CommonType(String name, String id, int resId) {
        this.name = name;
        this.id = id;
        this.resId = resId;
    }

    // 支付方式：content 为支付类型 "0" 支付宝 "1" 微信
    public CommonType(String name, String content, int resId, boolean select) {
        this.name = name;
        this.content = content;
        this.resId = resId;
        this.select = select;
    }

    public CommonType(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    // 服务入口：第三个参数为入口编号
    public CommonType(String name, int resId, int id) {
        this.name = name;
        this.resId = resId;
        // The int entry number is stored as decimal text, so getId returns "3" for 3, and it
        // compares as a string with ids from the String constructors.
        this.id = String.valueOf(id);
    }

    // 选中图标 resId，未选中图标 noResId
    public CommonType(String name, String id, int resId, int noResId) {
        this.name = name;
        this.id = id;
        this.resId = resId;
        this.noResId = noResId;
    }

    public CommonType(String name, int id, int resId, int noResId) {
        // Uses the same conversion as the entry constructor: id 5 becomes "5" before delegating to
        // the String-id constructor.
        this(name, String.valueOf(id), resId, noResId);
    }

    // 动态类型：path 为 dynamics_type，root_id 为 type_value
    public CommonType(String name, String path, String root_id, List<CommonType> childList) {
        this.name = name;
        this.path = path;
        this.root_id = root_id;
        this.childList = childList;
    }

    public String getName() {
        return name;
    }

    /**
     * name drives equals and hashCode, so renaming an item already held in a HashSet or used as a
     * HashMap key leaves it filed under the old hash, and lookups then miss it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getResId() {
        return resId;
    }

    public int getNoResId() {
        return noResId;
    }

    public String getPath() {
        return path;
    }

    public String getRoot_id() {
        return root_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    // 同名即同一项：标签列表用 contains 判重
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, and Objects.equals treats two null names as equal; id,
        // select and every other field are ignored.
        return o instanceof CommonType && Objects.equals(name, ((CommonType) o).name);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null name, which keeps it consistent with equals treating
        // null names as equal.
        return Objects.hashCode(name);
    }
}
