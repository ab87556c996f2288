/*
 * Builds the fixed filter catalogue for an expandable list: five named groups, each a list of
 * CommonType entries that pair a label with a string code. A LinkedHashMap is used so iteration
 * returns the groups in insertion order, even though the declared return type is plain HashMap.
 * Every call builds new lists, so a caller may change the result without affecting later calls.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import com.lanmezo.quanchacha.bean.other.CommonType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {


    /**
     * Returning a LinkedHashMap fits the HashMap return type because it is a subclass. Callers
     * that iterate the keys get the groups in put order: common, company, operation, intellectual
     * property, then risk.
     */
    public static HashMap<String, List<CommonType>> getData() {
        HashMap<String, List<CommonType>> expandableListDetail = new LinkedHashMap<String, List<CommonType>>();

        List<CommonType> commonFilters = new ArrayList<>();
        // Only this first entry is built with the extra true argument.
        commonFilters.add(new CommonType("关键词", "0", true));
        commonFilters.add(new CommonType("行业分类", "1"));
        commonFilters.add(new CommonType("省份地区 ", "2"));
        commonFilters.add(new CommonType("新兴行业 ", "3"));
        // Codes are neither contiguous nor grouped in order. Code 4 appears in no group, code 2 is
        // used in both the common and company groups, and the operation group runs 11–16, 22–23,
        // 30–37 and then 17–20. Because of this, look entries up by code and group, not by
        // position.
        commonFilters.add(new CommonType("查找范围", "5"));

        List<CommonType> companyFilters = new ArrayList<>();
        companyFilters.add(new CommonType("成立年限", "2"));
        companyFilters.add(new CommonType("登记状态 ", "6"));
        companyFilters.add(new CommonType("注册资本 ", "7"));
        companyFilters.add(new CommonType("资本类型 ", "8"));
        companyFilters.add(new CommonType("企业类型 ", "9"));
        companyFilters.add(new CommonType("组织机构 ", "10"));

        List<CommonType> operationFilters = new ArrayList<>();
        // Many labels end with a trailing space, so any comparison on label text must include it.
        operationFilters.add(new CommonType("参保人数 ", "11"));
        operationFilters.add(new CommonType("科技型企业 ", "12"));
        operationFilters.add(new CommonType("融资信息", "13"));
        operationFilters.add(new CommonType("上市状态 ", "14"));
        operationFilters.add(new CommonType("专利类型 ", "15"));
        operationFilters.add(new CommonType("分支机构 ", "16"));
        operationFilters.add(new CommonType("网址检测 ", "22"));
        operationFilters.add(new CommonType("纳税信用 ", "23"));
        operationFilters.add(new CommonType("一般纳税人 ", "30"));
        operationFilters.add(new CommonType("APP应用 ", "31"));
        operationFilters.add(new CommonType("小程序 ", "32"));
        operationFilters.add(new CommonType("建筑资质 ", "33"));
        operationFilters.add(new CommonType("变更信息 ", "34"));
        operationFilters.add(new CommonType("经营异常 ", "35"));
        operationFilters.add(new CommonType("环保处罚 ", "36"));
        operationFilters.add(new CommonType("行政处罚 ", "37"));
        operationFilters.add(new CommonType("联系电话 ", "17"));
        operationFilters.add(new CommonType("手机号码 ", "18"));
        operationFilters.add(new CommonType("联系邮箱 ", "19"));
        operationFilters.add(new CommonType("实缴资本 ", "20"));

        List<CommonType> intellectualPropertyFilters = new ArrayList<>();
        intellectualPropertyFilters.add(new CommonType("官网信息 ", "21"));
        intellectualPropertyFilters.add(new CommonType("商标信息 ", "24"));
        intellectualPropertyFilters.add(new CommonType("专利信息 ", "25"));
        intellectualPropertyFilters.add(new CommonType("作品著作权 ", "26"));
        intellectualPropertyFilters.add(new CommonType("软件著作权 ", "27"));
        intellectualPropertyFilters.add(new CommonType("高新技术企业 ", "28"));

        List<CommonType> riskFilters = new ArrayList<>();
        riskFilters.add(new CommonType("进出口信用 ", "29"));
        riskFilters.add(new CommonType("动产抵押 ", "38"));
        riskFilters.add(new CommonType("失信信息 ", "39"));
        riskFilters.add(new CommonType("清算信息 ", "40"));

        // The order of these puts fixes the order in which the groups are displayed.
        expandableListDetail.put("常用筛选", commonFilters);
        expandableListDetail.put("企业相关", companyFilters);
        expandableListDetail.put("经营状态", operationFilters);
        expandableListDetail.put("知识产权", intellectualPropertyFilters);
        expandableListDetail.put("风险信息", riskFilters);

        return expandableListDetail;
    }


}
