package com.lanmezo.quanchacha.ui.details.activity;

import com.lanmezo.quanchacha.bean.other.CommonType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Static source of grouped filter options. Each option is a label plus a string code.
 */
public class ExpandableListDataPump {


    /**
     * The map is a LinkedHashMap typed as HashMap, so iteration follows insertion order: 常用筛选,
     * 企业相关, 经营状态, 知识产权, 风险信息. A new map is built on each call.
     */
    public static HashMap<String, List<CommonType>> getData() {
        HashMap<String, List<CommonType>> expandableListDetail = new LinkedHashMap<String, List<CommonType>>();

        List<CommonType> list1 = new ArrayList<>();
        // Codes are not unique across groups: "2" appears here and again for 成立年限, so a code alone
        // does not identify one option.
        list1.add(new CommonType("关键词", "0", true));
        list1.add(new CommonType("行业分类", "1"));
        // Many labels end in a space. They are kept as written, so any comparison on a label must
        // include it.
        list1.add(new CommonType("省份地区 ", "2"));
        list1.add(new CommonType("新兴行业 ", "3"));
        list1.add(new CommonType("查找范围", "5"));

        List<CommonType> list2 = new ArrayList<>();
        list2.add(new CommonType("成立年限", "2"));
        list2.add(new CommonType("登记状态 ", "6"));
        list2.add(new CommonType("注册资本 ", "7"));
        list2.add(new CommonType("资本类型 ", "8"));
        list2.add(new CommonType("企业类型 ", "9"));
        list2.add(new CommonType("组织机构 ", "10"));

        List<CommonType> list3 = new ArrayList<>();
        list3.add(new CommonType("参保人数 ", "11"));
        list3.add(new CommonType("科技型企业 ", "12"));
        list3.add(new CommonType("融资信息", "13"));
        list3.add(new CommonType("上市状态 ", "14"));
        list3.add(new CommonType("专利类型 ", "15"));
        list3.add(new CommonType("分支机构 ", "16"));
        list3.add(new CommonType("网址检测 ", "22"));
        list3.add(new CommonType("纳税信用 ", "23"));
        list3.add(new CommonType("一般纳税人 ", "30"));
        list3.add(new CommonType("APP应用 ", "31"));
        list3.add(new CommonType("小程序 ", "32"));
        list3.add(new CommonType("建筑资质 ", "33"));
        list3.add(new CommonType("变更信息 ", "34"));
        list3.add(new CommonType("经营异常 ", "35"));
        list3.add(new CommonType("环保处罚 ", "36"));
        list3.add(new CommonType("行政处罚 ", "37"));
        // Display order follows list order, not code order: 17 to 20 come after 37 in this group.
        list3.add(new CommonType("联系电话 ", "17"));
        list3.add(new CommonType("手机号码 ", "18"));
        list3.add(new CommonType("联系邮箱 ", "19"));
        list3.add(new CommonType("实缴资本 ", "20"));

        List<CommonType> list4 = new ArrayList<>();
        list4.add(new CommonType("官网信息 ", "21"));
        list4.add(new CommonType("商标信息 ", "24"));
        list4.add(new CommonType("专利信息 ", "25"));
        list4.add(new CommonType("作品著作权 ", "26"));
        list4.add(new CommonType("软件著作权 ", "27"));
        list4.add(new CommonType("高新技术企业 ", "28"));

        List<CommonType> list5 = new ArrayList<>();
        list5.add(new CommonType("进出口信用 ", "29"));
        list5.add(new CommonType("动产抵押 ", "38"));
        list5.add(new CommonType("失信信息 ", "39"));
        list5.add(new CommonType("清算信息 ", "40"));

        expandableListDetail.put("常用筛选", list1);
        expandableListDetail.put("企业相关", list2);
        expandableListDetail.put("经营状态", list3);
        expandableListDetail.put("知识产权", list4);
        expandableListDetail.put("风险信息", list5);

        return expandableListDetail;
    }


}
