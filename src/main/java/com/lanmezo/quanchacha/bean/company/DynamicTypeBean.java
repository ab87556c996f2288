/*
 * Holds a summary of counts in four groups: business, manage, news and risk. Each group is a
 * separate nested class with a TotalCount and a list of ItemStatisticsBean, and the outer class
 * adds its own totalCount. Every member is a plain getter or setter, so values come back exactly
 * as set. The outer totalCount is an independent int: no code sums the four nested TotalCount
 * values or checks it against them.
 */
package com.lanmezo.quanchacha.bean.company;

import java.util.List;

/**
 * In a fresh instance the group fields start null and totalCount starts at 0. A zero count alone
 * therefore does not show that counts were ever set.
 */
public class DynamicTypeBean {

    /**
     * businessStatistics : {"TotalCount":0,"ItemStatistics":[]}
     * manageStatistics : {"TotalCount":0,"ItemStatistics":[]}
     * newsStatistics : {"TotalCount":0,"ItemStatistics":[]}
     * riskStatistics : {"TotalCount":0,"ItemStatistics":[]}
     * totalCount : 0
     */

    private BusinessStatisticsBean businessStatistics;
    private ManageStatisticsBean manageStatistics;
    private NewsStatisticsBean newsStatistics;
    private RiskStatisticsBean riskStatistics;
    /**
     * The lower-case totalCount here and the capitalised TotalCount in the nested classes mirror
     * the different key spellings in the sample. Both are read through getTotalCount, so only the
     * receiver's type tells which level is read.
     */
    private int totalCount;

    public BusinessStatisticsBean getBusinessStatistics() {
        return businessStatistics;
    }

    public void setBusinessStatistics(BusinessStatisticsBean businessStatistics) {
        this.businessStatistics = businessStatistics;
    }

    public ManageStatisticsBean getManageStatistics() {
        return manageStatistics;
    }

    public void setManageStatistics(ManageStatisticsBean manageStatistics) {
        this.manageStatistics = manageStatistics;
    }

    public NewsStatisticsBean getNewsStatistics() {
        return newsStatistics;
    }

    public void setNewsStatistics(NewsStatisticsBean newsStatistics) {
        this.newsStatistics = newsStatistics;
    }

    public RiskStatisticsBean getRiskStatistics() {
        return riskStatistics;
    }

    public void setRiskStatistics(RiskStatisticsBean riskStatistics) {
        this.riskStatistics = riskStatistics;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The four nested classes have identical members but are unrelated types. Code that treats
     * them alike must handle each type separately.
     */
    public static class BusinessStatisticsBean {
        /**
         * TotalCount : 0
         * ItemStatistics : []
         */

        private int TotalCount;
        /**
         * Stored by reference and null until set, whereas the sample shows an empty array. Callers
         * should null-check before iterating.
         */
        private List<ItemStatisticsBean> ItemStatistics;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ItemStatisticsBean> getItemStatistics() {
            return ItemStatistics;
        }

        public void setItemStatistics(List<ItemStatisticsBean> ItemStatistics) {
            this.ItemStatistics = ItemStatistics;
        }
    }

    public static class ManageStatisticsBean {
        /**
         * TotalCount : 0
         * ItemStatistics : []
         */

        private int TotalCount;
        private List<ItemStatisticsBean> ItemStatistics;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ItemStatisticsBean> getItemStatistics() {
            return ItemStatistics;
        }

        public void setItemStatistics(List<ItemStatisticsBean> ItemStatistics) {
            this.ItemStatistics = ItemStatistics;
        }
    }

    public static class NewsStatisticsBean {
        /**
         * TotalCount : 0
         * ItemStatistics : []
         */

        private int TotalCount;
        private List<ItemStatisticsBean> ItemStatistics;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ItemStatisticsBean> getItemStatistics() {
            return ItemStatistics;
        }

        public void setItemStatistics(List<ItemStatisticsBean> ItemStatistics) {
            this.ItemStatistics = ItemStatistics;
        }
    }

    public static class RiskStatisticsBean {
        /**
         * TotalCount : 0
         * ItemStatistics : []
         */

        private int TotalCount;
        private List<ItemStatisticsBean> ItemStatistics;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<ItemStatisticsBean> getItemStatistics() {
            return ItemStatistics;
        }

        public void setItemStatistics(List<ItemStatisticsBean> ItemStatistics) {
            this.ItemStatistics = ItemStatistics;
        }
    }
}
