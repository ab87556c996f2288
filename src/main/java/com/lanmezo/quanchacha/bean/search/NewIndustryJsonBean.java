/*
 * Models an industry tree whose nodes each carry a name, two flags and their child lists. Only the
 * flags have setters, so a picker can mark nodes in place while names, codes and lists stay as
 * loaded. Every level implements Serializable, so the whole tree can be serialized as one object
 * as long as the runtime List implementations are serializable too.
 */
package com.lanmezo.quanchacha.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * 新行业目录 (res/raw/newindustry) 的三级树: 门类 -> list_first -> list_secode
 */
public class NewIndustryJsonBean implements Serializable {

    /**
     * select and itemSelect are stored separately, and no method here keeps them in step: each
     * setter changes only its own flag.
     */
    private boolean select;
    private boolean itemSelect;
    private String name;
    /**
     * Holds nodes of this same type, so the tree can also nest through children besides
     * list_first; a null list means nothing was set.
     */
    private List<NewIndustryJsonBean> children;
    private List<ListFirst> list_first;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isItemSelect() {
        return itemSelect;
    }

    public void setItemSelect(boolean itemSelect) {
        this.itemSelect = itemSelect;
    }

    public String getName() {
        return name;
    }

    public List<NewIndustryJsonBean> getChildren() {
        return children;
    }

    public List<ListFirst> getList_first() {
        return list_first;
    }

    public static class ListFirst implements Serializable {

        /**
         * Same flag pair as the top level, set independently of the parent's flags, so setting a
         * child leaves the parent and its siblings unchanged.
         */
        private boolean select;
        private boolean itemSelect;
        private String name;
        private String code;
        private List<ListSecode> list_secode;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isItemSelect() {
            return itemSelect;
        }

        public void setItemSelect(boolean itemSelect) {
            this.itemSelect = itemSelect;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<ListSecode> getList_secode() {
            return list_secode;
        }

        /**
         * Leaf level: it has a code but no child list, so the tree ends here.
         */
        public static class ListSecode implements Serializable {

            private boolean select;
            private boolean itemSelect;
            private String name;
            private String code;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isItemSelect() {
                return itemSelect;
            }

            public void setItemSelect(boolean itemSelect) {
                this.itemSelect = itemSelect;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
