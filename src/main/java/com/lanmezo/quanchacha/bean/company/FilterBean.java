/*
 * Filter options grouped into base, category and ratio lists, where each entry pairs a tag with a
 * value.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

public class FilterBean {
    private List<BaseFilterBean> base_filter;
    private List<CategoryFilterBean> category_filter;
    private List<RatioFilterBean> ratio_filter;

    public List<BaseFilterBean> getBase_filter() {
        return base_filter;
    }

    public List<CategoryFilterBean> getCategory_filter() {
        return category_filter;
    }

    public List<RatioFilterBean> getRatio_filter() {
        return ratio_filter;
    }

    public static class BaseFilterBean {
        private String tag;
        private String value;

        public String getTag() {
            return tag;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CategoryFilterBean {
        // 字符串，或含 cate1 的对象
        private Object tag;
        private String value;

        /**
         * Callers branch on the runtime type with instanceof, because casting straight to String
         * throws ClassCastException for the object form.
         */
        public Object getTag() {
            return tag;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Same tag/value shape as BaseFilterBean, kept separate for the ratio list.
     */
    public static class RatioFilterBean {
        private String tag;
        private String value;

        public String getTag() {
            return tag;
        }

        public String getValue() {
            return value;
        }
    }
}
