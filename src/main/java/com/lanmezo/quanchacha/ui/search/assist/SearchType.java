/*
 * Holds string keys that tell AListPopWindow which option set to show.
 */
package com.lanmezo.quanchacha.ui.search.assist;

public class SearchType {

    // ------------- 高级筛选 -------------------------------------
    public static final String SEARCH_COPYRIGHT = "searchCopyright";   // 软件著作权
    /**
     * Keys in this group belong to the advanced filter screens.
     */
    public static final String SHAREHOLDER_TYPE = "shareholderType";    // 股东类型
    public static final String SHAREHOLDER_SHARE = "shareholderShare";
    public static final String ON_THE_LIST_TYPE = "onTheListType";
    public static final String ON_THE_LIST_YEAR = "onTheListYear";
    public static final String NEARBY_COMPANY_DISTANCE = "nearbyCompanyDistance";
    public static final String DISTRIBUTION_PRODUCTS = "distributionProducts";

    // ------------- 快速查看 -------------------------------------
    public static final String SEARCH_HELP_FINANCING_YEAR = "searchHelpFinancingYear";
    public static final String SEARCH_HELP_FINANCING_TYPE = "searchHelpFinancingType";   // 融资轮次
    public static final String SEARCH_HELP_INTELLECTUAL_PROPERTY_TYPE = "searchHelpIntellectualPropertyType";
    public static final String SEARCH_HELP_INTELLECTUAL_PROPERTY_YEAR = "searchHelpIntellectualPropertyYear";
    /**
     * SearchHelpRisk passes the three RISK keys to its popups, in the order type, province, year.
     */
    public static final String SEARCH_HELP_RISK_TYPE = "searchHelpRiskType";
    public static final String SEARCH_HELP_RISK_PROVINCE = "searchHelpRiskProvince";
    public static final String SEARCH_HELP_RISK_YEAR = "searchHelpRiskYear";
    /**
     * SearchHelpNews passes both NEWS keys, type and emotion.
     */
    public static final String SEARCH_HELP_NEWS_TYPE = "searchHelpNewsType";
    public static final String SEARCH_HELP_NEWS_EMOTION = "searchHelpNewsEmotion";
}
