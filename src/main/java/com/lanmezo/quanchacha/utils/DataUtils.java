/*
 * Builds the fixed option tables behind the app's home grid, tab bars, service sections,
 * detail-page sections, bottom bars and search filters, returning each one as a newly built list
 * of CommonType, AdvancedBean, NewlyIncreaseCompanyBean or String rows. The class holds no fields,
 * so calls share no state and a caller can sort, trim or extend its copy without touching anyone
 * else's. A few builders call others: getServiceList flattens getAllServiceList, getAdvancedData
 * nests getList_1 to getList_28, and getpirightList nests nine of the _high tables. Row order
 * matters throughout, because many tables carry codes tied to position and several pairs of tables
 * line up index by index.
 */
package com.lanmezo.quanchacha.utils;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.gen.bean.NewlyIncreaseCompanyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static builders with no caching, so every call creates new list objects and new
 * row objects through the constructors. Two calls never hand back the same instances, and changing
 * a row returned by one call leaves later calls unchanged. The constructors of CommonType and
 * AdvancedBean are overloaded, and the number and kind of arguments differ from table to table.
 */
public class DataUtils {

    /**
     * 首页顶部类型
     */
    public static List<CommonType> getHomeTopList() {
        // Fifteen rows, each a label and a mipmap id built with the two-argument constructor.
        // Callers receive them in the order they are added, and 全部 is added last, after every
        // feature row. A new feature that should appear before 全部 has to be inserted above that
        // final add, not appended after it.
        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("客户包", R.mipmap.customer));
        list.add(new CommonType("附近客户", R.mipmap.nearby));
        list.add(new CommonType("新增客户", R.mipmap.newly));
        list.add(new CommonType("地图客户", R.mipmap.map));
        list.add(new CommonType("自动客户", R.mipmap.voluntarily));
        list.add(new CommonType("产业链搜索", R.mipmap.industry));
        list.add(new CommonType("供应商搜索", R.mipmap.supplier));
        list.add(new CommonType("接口搜索", R.mipmap.prot));
        list.add(new CommonType("商标搜索", R.mipmap.brand));
        list.add(new CommonType("专利搜索", R.mipmap.patent));
        list.add(new CommonType("电销宝", R.mipmap.dianxiaobao));
        list.add(new CommonType("分销产品", R.mipmap.distribution));
        // This is the only row in the table that passes a third int argument. Its value, 13, is
        // also the number that 查著作权 carries in the fourth group of getAllServiceList, so if one of
        // the two changes, the other has to change with it for the two tables to agree.
        list.add(new CommonType("查著作权", R.mipmap.copyright, 13));
        list.add(new CommonType("发票抬头", R.mipmap.invoice));
        list.add(new CommonType("全部", R.mipmap.qb));

        return list;
    }

    /**
     * 服务--全部
     */
    public static List<List<CommonType>> getAllServiceList() {
        // Builds seven groups in a fixed outer order. Each inner list is one section of rows
        // holding a label, a mipmap id and an int code. getServiceList concatenates these groups
        // in exactly this outer order, so reordering the lists.add calls below also reorders the
        // flattened service list.
        List<List<CommonType>> lists = new ArrayList<>();
        List<CommonType> listone = new ArrayList<>();
        // In this first group the codes run from 0 to 9 in step with the rows' positions. Because
        // it is the first group, these ten rows also sit at indices 0 to 9 of the flattened list
        // that getServiceList returns, so position and code agree there for this group only.
        listone.add(new CommonType("自动客户", R.mipmap.voluntarily, 0));//自动
        listone.add(new CommonType("附近客户", R.mipmap.nearby, 1));//附近客户
        listone.add(new CommonType("新增客户", R.mipmap.newly, 2));//新增客户
        listone.add(new CommonType("地图客户", R.mipmap.map, 3));//地图
        listone.add(new CommonType("客户包", R.mipmap.customer, 4));//客户包
        listone.add(new CommonType("产业链搜索", R.mipmap.industry, 5));//产业链
        listone.add(new CommonType("供应商搜索", R.mipmap.supplier, 6));//供应商搜索
        listone.add(new CommonType("接口搜索", R.mipmap.prot, 7));//接口搜索
        // 数据包搜索 reuses the customer mipmap that 客户包 uses four rows above. The two rows therefore
        // share an image while keeping the different codes 4 and 8, so they can be told apart only
        // by label or code, not by image.
        listone.add(new CommonType("数据包搜索", R.mipmap.customer, 8));//数据包搜索
        listone.add(new CommonType("高级搜索", R.mipmap.search_aw, 9));
        lists.add(listone);

        // Second group, at outer index 1. Five of its labels (产业链搜索, 供应商搜索, 接口搜索, 数据包搜索, 高级搜索)
        // already appear in the first group with other codes. Once getServiceList merges the
        // groups, a label no longer points to a single row, so anything that looks rows up by
        // label gets the first match.
        List<CommonType> listthiree = new ArrayList<>();
        listthiree.add(new CommonType("电销宝", R.mipmap.dianxiaobao, 0));
        listthiree.add(new CommonType("分销产品", R.mipmap.distribution, 1));
        listthiree.add(new CommonType("数据包管理", R.mipmap.shuju, 3));
        listthiree.add(new CommonType("产业链搜索", R.mipmap.industry, 0));
        listthiree.add(new CommonType("供应商搜索", R.mipmap.supplier, 1));
        listthiree.add(new CommonType("接口搜索", R.mipmap.prot, 2));
        listthiree.add(new CommonType("数据包搜索", R.mipmap.customer, 3));
        listthiree.add(new CommonType("高级搜索", R.mipmap.search_aw, 4));
        lists.add(listthiree);

        // Third group, at outer index 2. Its codes rise from 0 to 11 with gaps (0, 3, 4, 5, then 7
        // to 11), so in this group a row's code cannot be worked out from its position. For
        // example, 人脉雷达 is at position 3 and carries code 5.
        List<CommonType> list1 = new ArrayList<>();
        list1.add(new CommonType("附近企业", R.mipmap.nearby, 0));
        list1.add(new CommonType("新增企业", R.mipmap.newly, 3));
        list1.add(new CommonType("高级搜索", R.mipmap.search_aw, 4));
        list1.add(new CommonType("人脉雷达", R.mipmap.renmai, 5));
        list1.add(new CommonType("抢客户", R.mipmap.distribution, 7));
        // 行政处罚 and 裁判文书 carry codes 8 and 11 here. They appear again in the fifth group with codes
        // 15 and 16, so in the merged list each of these labels maps to two different codes
        // depending on which group the row came from.
        list1.add(new CommonType("行政处罚", R.mipmap.xingzheng, 8));//行政处罚
        list1.add(new CommonType("查商标", R.mipmap.brand, 9));//商标
        list1.add(new CommonType("招标查查", R.mipmap.bidding, 10));//招标查查
        list1.add(new CommonType("裁判文书", R.mipmap.caijue, 11));//裁判文书
        lists.add(list1);


        // Fourth group, at outer index 3. Its codes 12 and 13 continue right after 11, the highest
        // code in the third group. 查著作权 keeps 13 here, the same value the home grid passes for
        // that label.
        List<CommonType> list2 = new ArrayList<>();
        list2.add(new CommonType("查专利", R.mipmap.patent, 12));//专利
        list2.add(new CommonType("查著作权", R.mipmap.copyright, 13));//著作权
        lists.add(list2);

        // Fifth group, at outer index 4. It uses codes 15, 16 and 19 to 22. No row anywhere in
        // this method uses 14, 17, 18 or 23, so a new entry could take one of those numbers
        // without clashing with an existing code.
        List<CommonType> list3 = new ArrayList<>();
        list3.add(new CommonType("行政处罚", R.mipmap.xingzheng, 15));//行政处罚
        list3.add(new CommonType("裁判文书", R.mipmap.caijue, 16));//裁判文书
        list3.add(new CommonType("法院公告", R.mipmap.court, 19));//法院公告
        list3.add(new CommonType("进出口信用", R.mipmap.jinchu, 20));//进出口信用
        list3.add(new CommonType("司法拍卖", R.mipmap.judicial, 21));//司法拍卖
        list3.add(new CommonType("开庭公告", R.mipmap.fayuan, 22));//开庭公告
        lists.add(list3);

        // Sixth group, at outer index 5, holding a single row: 发票抬头 with code 24. The home grid
        // lists the same label and mipmap with no code.
        List<CommonType> list4 = new ArrayList<>();
        list4.add(new CommonType("发票抬头", R.mipmap.invoice, 24));//发票抬头
        lists.add(list4);


        // Last group, at outer index 6, again holding a single row. Only the order of the
        // lists.add calls sets a group's outer index; the local names do not, so listthiree ends
        // up at index 1 and list6 at index 6. 接口API reuses the prot mipmap that 接口搜索 uses in the
        // first two groups.
        List<CommonType> list6 = new ArrayList<>();
        list6.add(new CommonType("接口API", R.mipmap.prot, 30));//接口版块
        lists.add(list6);
        return lists;
    }

    /**
     * 服务--最新层级
     */
    public static List<CommonType> getServiceList() {
        // Concatenates every group of getAllServiceList in outer order, keeping each group's inner
        // order, into one list of 37 rows (10 + 8 + 9 + 2 + 6 + 1 + 1). For example, index 10 is
        // 电销宝, the first row of the second group, and index 36 is 接口API. Group boundaries are lost
        // in the result, so a caller that needs the sections must call getAllServiceList itself.
        List<CommonType> list = new ArrayList<>();
        // The grouped table is rebuilt on every call, so the flattened rows are new objects each
        // time too, and nothing links them back to an earlier call.
        List<List<CommonType>> allServiceList = getAllServiceList();
        // An empty group would add no rows, and the loop has no early exit, so the result size
        // always equals the sum of the group sizes, currently 37.
        for (int i = 0; i < allServiceList.size(); i++) {
            list.addAll(allServiceList.get(i));
        }
        return list;
    }

    /**
     * 首页顶部对应列表
     */
    public static List<CommonType> getHomeTabList() {
        // Four tab rows, each with a string code that is its own position written as text, "0" to
        // "3". getAutomatTabList repeats the same codes, and the same labels except the last, so a
        // change to one of these tab sets may need matching care in the other.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("推荐客户", "0"));
        tabList.add(new CommonType("企业资讯", "1"));
        tabList.add(new CommonType("商业资讯", "2"));
        tabList.add(new CommonType("销售技巧", "3"));
        return tabList;
    }

    /**
     * 发现上的分类
     */
    public static List<CommonType> getFindTabList() {
        // Two tabs coded "0" and "1", each equal to the row position, so a tab index can be turned
        // into its code by converting it to text.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("企业热搜榜", "0"));
        tabLis.add(new CommonType("人物热搜榜", "1"));
        return tabLis;
    }

    /**
     * 动态界面顶部的分类
     */
    public static List<CommonType> getDynamicTabList() {
        // Three tabs coded "0" to "2" in position order, so, as in the other tab tables, the code
        // is the index written as text.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("全部", "0"));
        tabLis.add(new CommonType("关注", "1"));
        tabLis.add(new CommonType("好友", "2"));
        return tabLis;
    }

    /**
     * 个人动态的类型
     */
    public static List<CommonType> getDynamicTypeList() {
        // Four rows with string codes "0" to "3". Only 重大事件 uses the three-argument constructor,
        // with true as its boolean; the others use the two-argument form. That makes it the only
        // row in this table built with the flag given explicitly.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("重大事件", "0", true));
        tabLis.add(new CommonType("风险信息", "1"));
        tabLis.add(new CommonType("工商变更", "2"));
        tabLis.add(new CommonType("更多类型", "3"));
        return tabLis;
    }

    /**
     * 搜索的类型
     */
    public static List<CommonType> getSearchTypeList() {
        // Ten search categories. Codes "0" to "8" match positions 0 to 8, but the tenth row, 功能,
        // carries "12". The code therefore cannot be derived from the tab index: position 9 maps
        // to "12", and any row inserted before 功能 shifts its position without changing that code.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("综合", "0"));
        tabLis.add(new CommonType("客户", "1"));
        tabLis.add(new CommonType("供应商", "2"));
        tabLis.add(new CommonType("企业", "3"));
        tabLis.add(new CommonType("人员", "4"));
        tabLis.add(new CommonType("风险", "5"));
        tabLis.add(new CommonType("新闻", "6"));
        tabLis.add(new CommonType("知识产权", "7"));
        tabLis.add(new CommonType("投融资", "8"));
        tabLis.add(new CommonType("功能", "12"));
        return tabLis;
    }

    /**
     * 高级筛选的设置
     */
    public static List<CommonType> getAdvancedList() {
        // Four filter-section tabs coded "0" to "3" as text, in the same order in which they are
        // added.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("常用筛选", "0"));
        tabLis.add(new CommonType("经营相关", "1"));
        tabLis.add(new CommonType("知识产权", "2"));
        tabLis.add(new CommonType("风险信息", "3"));
        return tabLis;
    }

    /**
     * 主标签顶部列表
     */
    public static List<CommonType> getMainLabelTopList() {
        // Four tabs with codes "0" to "3" matching their positions. 数据包 and 客户 also appear in
        // getReceiveList, but with codes "1" and "0" there, so the same label maps to different
        // codes in the two tables.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("推荐", "0"));
        tabLis.add(new CommonType("数据包", "1"));
        tabLis.add(new CommonType("客户", "2"));
        tabLis.add(new CommonType("全国", "3"));
        return tabLis;
    }

    /**
     * 选择下发客户
     */
    public static List<CommonType> getReceiveList() {
        // Two rows, 客户 as "0" and 数据包 as "1". The order is the reverse of getMainLabelTopList,
        // where 数据包 comes before 客户.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("客户", "0"));
        tabLis.add(new CommonType("数据包", "1"));
        return tabLis;
    }

    /**
     * 详情顶部类型
     */
    public static List<CommonType> getDetailsTopList() {
        // Two detail tabs, 企业 as "0" and 动态 as "1", each code being its position written as text.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("企业", "0"));
        tabLis.add(new CommonType("动态", "1"));
        return tabLis;
    }

    /**
     * 详情--动态顶部类型
     */
    public static List<CommonType> getDetailsDynamicTopList() {
        // Two sub-tabs coded "0" and "1" by position, used in the same way as the two-row table
        // above.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("自身动态", "0"));
        tabLis.add(new CommonType("关联动态", "1"));
        return tabLis;
    }

    /**
     * 详情---企业的类型--基本信息
     */
    public static List<CommonType> getDetailsBaseInfoList() {
        // Sixteen company-detail sections. Each row holds a label, an int code equal to its
        // position (0 to 15) and two mipmap ids. The codes continue into getDetailsFaInfoList,
        // which starts at 16, so within these two tables no code is used twice.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("工商信息", 0, R.mipmap.gsxx, R.mipmap.gsxxh));
        tabLis.add(new CommonType("主要股东", 1, R.mipmap.zygd, R.mipmap.zygdh));
        tabLis.add(new CommonType("法定代表人", 2, R.mipmap.faren, R.mipmap.farenh));
        tabLis.add(new CommonType("主要人员", 3, R.mipmap.zyry, R.mipmap.zyryh));
        tabLis.add(new CommonType("对外投资", 4, R.mipmap.dwtz, R.mipmap.dwtzh));
        tabLis.add(new CommonType("历史变更", 5, R.mipmap.lsbg, R.mipmap.lsbgh));
        // 最终受益人 and 实际控制人 pass one mipmap id twice, as do the rows from 间接控股 to 疑似关系. The other
        // rows in this table pass two different ids.
        tabLis.add(new CommonType("最终受益人", 6, R.mipmap.zzsyrh, R.mipmap.zzsyrh));
        tabLis.add(new CommonType("实际控制人", 7, R.mipmap.sjkzrh, R.mipmap.sjkzrh));
        tabLis.add(new CommonType("企业年报", 8, R.mipmap.qynb, R.mipmap.qynbh));
        tabLis.add(new CommonType("企业控制", 9, R.mipmap.qykz, R.mipmap.qykzh));
        tabLis.add(new CommonType("间接控股", 10, R.mipmap.jjkgh, R.mipmap.jjkgh));
        tabLis.add(new CommonType("招聘分析", 11, R.mipmap.zpfxh, R.mipmap.zpfxh));
        tabLis.add(new CommonType("同行分析", 12, R.mipmap.thfxh, R.mipmap.thfxh));
        tabLis.add(new CommonType("新闻舆情", 13, R.mipmap.xwyqh, R.mipmap.xwyqh));
        tabLis.add(new CommonType("疑似关系", 14, R.mipmap.ysgxh, R.mipmap.ysgxh));
        tabLis.add(new CommonType("分支机构", 15, R.mipmap.fzjg, R.mipmap.fzjgh));
        return tabLis;
    }

    /**
     * 详情---企业的类型--法律信息
     */
    public static List<CommonType> getDetailsFaInfoList() {
        // Fourteen legal rows numbered from 16, one past the last base-info code. The sequence
        // runs from 16 to 21 and then from 23 to 30, so 22 is never used, and from 破产重整 onward a
        // row's code is its position plus 17. For example, 股权冻结 is at position 13 and carries 30.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("司法案件", 16, R.mipmap.sifaanjianl, R.mipmap.sifaanjian));
        tabLis.add(new CommonType("失信信息", 17, R.mipmap.shixinxinxil, R.mipmap.shixinxinxi));
        tabLis.add(new CommonType("被执行人", 18, R.mipmap.beizhixingrenl, R.mipmap.beizhixingren));
        tabLis.add(new CommonType("终本案件", 19, R.mipmap.zhongbenanjianl, R.mipmap.zhongbenanjian));
        tabLis.add(new CommonType("裁决文书", 20, R.mipmap.caijuewenshul, R.mipmap.caijuewenshu));
        tabLis.add(new CommonType("限制高消费", 21, R.mipmap.xianzhigxfl, R.mipmap.xianzhigxf));
        tabLis.add(new CommonType("破产重整", 23, R.mipmap.pochanchongzhengl, R.mipmap.pochanchongzheng));
        tabLis.add(new CommonType("开庭公告", 24, R.mipmap.kaitinggonggaol, R.mipmap.kaitinggonggao));
        tabLis.add(new CommonType("立案信息", 25, R.mipmap.lianxinxil, R.mipmap.lianxinxi));
        tabLis.add(new CommonType("法院公告", 26, R.mipmap.fayuangonggaol, R.mipmap.fayuangonggao));
        tabLis.add(new CommonType("送达公告", 27, R.mipmap.songdagonggaol, R.mipmap.songdagonggao));
        tabLis.add(new CommonType("询价评估", 28, R.mipmap.xunjiapinggul, R.mipmap.xunjiapinggu));
        tabLis.add(new CommonType("司法拍卖", 29, R.mipmap.sifapaimail, R.mipmap.sifapaimai));
        tabLis.add(new CommonType("股权冻结", 30, R.mipmap.guquandongjiel, R.mipmap.guquandongjie));
        return tabLis;
    }

    /**
     * 详情---企业的类型--经营风险
     * 合作风险、行政处罚、经营异常、严重违法、环保处罚、欠税公告、税收违法、黑名单、
     * 动产抵押、土地抵押、股权出质、清算信息、简易注销、注销备案、公示催告、产品召回、知识产权出质
     */
    public static List<CommonType> getDetailsJYFXInfoList() {
        // Seventeen risk rows coded 0 to 16 by position. Numbering restarts at 0 here instead of
        // continuing from the legal table, so a code identifies a row only together with the table
        // it came from: 1 means 主要股东 in base info but 行政处罚 here.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("合作风险", 0, R.mipmap.hezuofengxian, R.mipmap.hezuofengxian));
        tabLis.add(new CommonType("行政处罚", 1, R.mipmap.xingzhengchufal, R.mipmap.xingzhengchufa));
        tabLis.add(new CommonType("经营异常", 2, R.mipmap.jingyingyichangl, R.mipmap.jingyingyichang));
        tabLis.add(new CommonType("严重违法", 3, R.mipmap.yanzhongweifal, R.mipmap.yanzhongweifa));
        tabLis.add(new CommonType("环保处罚", 4, R.mipmap.huanbaochufa, R.mipmap.huanbaochufa));
        tabLis.add(new CommonType("欠税公告", 5, R.mipmap.qianshuigonggaol, R.mipmap.qianshuigonggao));
        tabLis.add(new CommonType("税收违法", 6, R.mipmap.shuishouweifal, R.mipmap.shuishouweifa));
        tabLis.add(new CommonType("黑名单", 7, R.mipmap.heimingdan, R.mipmap.heimingdan));
        tabLis.add(new CommonType("动产抵押", 8, R.mipmap.dongchandiyal, R.mipmap.dongchandiya));
        tabLis.add(new CommonType("土地抵押", 9, R.mipmap.tudidiyal, R.mipmap.tudidiya));
        tabLis.add(new CommonType("股权出质", 10, R.mipmap.guquanchuzhil, R.mipmap.guquanchuzhi));
        tabLis.add(new CommonType("清算信息", 11, R.mipmap.qingsuanl, R.mipmap.qingsuan));
        tabLis.add(new CommonType("简易注销", 12, R.mipmap.jianyizhuxiao, R.mipmap.jianyizhuxiao));
        tabLis.add(new CommonType("注销备案", 13, R.mipmap.zhuxiaobeian, R.mipmap.zhuxiaobeian));
        tabLis.add(new CommonType("公示催告", 14, R.mipmap.gongshicuigao, R.mipmap.gongshicuigao));
        tabLis.add(new CommonType("产品召回", 15, R.mipmap.chanpinzhaohui, R.mipmap.chanpinzhaohui));
        tabLis.add(new CommonType("知识产权出质", 16, R.mipmap.zhishichanquanczl, R.mipmap.zhishichanquancz));
        return tabLis;
    }

    /**
     * 详情---企业的类型--商标专利
     * 专利、商标、著作权、资质证书、注册网站、微信/微博、APP/小程序
     */
    public static List<CommonType> getDetailsZSCQInfoList() {
        // Seven rows coded 0 to 6 by position. As in the risk table, numbering restarts at 0, so
        // these codes overlap those of every other company table.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("专利", 0, R.mipmap.zhuanlil, R.mipmap.zhuanli));
        tabLis.add(new CommonType("商标", 1, R.mipmap.shangbiaol, R.mipmap.shangbiao));
        tabLis.add(new CommonType("著作权", 2, R.mipmap.zhuzuoquanl, R.mipmap.zhuzuoquan));
        tabLis.add(new CommonType("资质证书", 3, R.mipmap.zizhizhengshu, R.mipmap.zizhizhengshu));
        tabLis.add(new CommonType("注册网站", 4, R.mipmap.zhucewangzhanl, R.mipmap.zhucewangzhan));
        tabLis.add(new CommonType("微信/微博", 5, R.mipmap.weixinweibol, R.mipmap.weixinweibo));
        tabLis.add(new CommonType("APP/小程序", 6, R.mipmap.appxiaochengxu, R.mipmap.appxiaochengxu));
        return tabLis;
    }

    /**
     * 详情---企业的类型--经营信息
     * 企业公告、招投标、业务竞争、进出口信用、行政许可、税务信用、土地信息、债券信息、
     * 抽查检查、电信许可、供应商、客户、信用评级、双随机抽查、一般纳税人、产权交易、资产拍卖、
     * 附近企业、政府公告、企业评分、食品安全、企业公示
     */
    public static List<CommonType> getDetailsJYXXInfoList() {
        // Twenty-two rows coded 0 to 21 by position, again starting from 0. Several rows pass one
        // id twice, and some ids are shared with other rows. 企业公告 and 企业公示 both use
        // qianshuigonggao, which is also the second image of 欠税公告 in the risk table. 资产拍卖 uses
        // sifapaimai, the second image of 司法拍卖 in the legal table.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("企业公告", 0, R.mipmap.qianshuigonggao, R.mipmap.qianshuigonggao));
        tabLis.add(new CommonType("招投标", 1, R.mipmap.zhaotoubiao, R.mipmap.zhaotoubiao));
        tabLis.add(new CommonType("业务竞争", 2, R.mipmap.yewujingzheng, R.mipmap.yewujingzheng));
        tabLis.add(new CommonType("进出口信用", 3, R.mipmap.jinchukouxinyongl, R.mipmap.jinchukouxinyong));
        tabLis.add(new CommonType("行政许可", 4, R.mipmap.xingzhengxukel, R.mipmap.xingzhengxuke));
        tabLis.add(new CommonType("税务信用", 5, R.mipmap.shuiwuxinyongl, R.mipmap.shuiwuxinyong));
        tabLis.add(new CommonType("土地信息", 6, R.mipmap.tudixinxi, R.mipmap.tudixinxi));
        tabLis.add(new CommonType("债券信息", 7, R.mipmap.zhaiquanxinxil, R.mipmap.zhaiquanxinxi));
        tabLis.add(new CommonType("抽查检查", 8, R.mipmap.chouchajianchal, R.mipmap.chouchajiancha));
        tabLis.add(new CommonType("电信许可", 9, R.mipmap.diaqnxinxuke, R.mipmap.diaqnxinxuke));
        tabLis.add(new CommonType("供应商", 10, R.mipmap.gongyingshang, R.mipmap.gongyingshang));
        tabLis.add(new CommonType("客户", 11, R.mipmap.kefu, R.mipmap.kefu));
        tabLis.add(new CommonType("信用评级", 12, R.mipmap.xinyongpingji, R.mipmap.xinyongpingji));
        tabLis.add(new CommonType("双随机抽查", 13, R.mipmap.shuangsuijichoucha, R.mipmap.shuangsuijichoucha));
        tabLis.add(new CommonType("一般纳税人", 14, R.mipmap.yibannashuiren, R.mipmap.yibannashuiren));
        tabLis.add(new CommonType("产权交易", 15, R.mipmap.chanquanjiaoyi, R.mipmap.chanquanjiaoyi));
        tabLis.add(new CommonType("资产拍卖", 16, R.mipmap.sifapaimai, R.mipmap.sifapaimai));
        tabLis.add(new CommonType("附近企业", 17, R.mipmap.fujinqiyel, R.mipmap.fujinqiye));
        tabLis.add(new CommonType("政府公告", 18, R.mipmap.zhengfugonggao, R.mipmap.zhengfugonggao));
        tabLis.add(new CommonType("企业评分", 19, R.mipmap.qiyepingfen, R.mipmap.qiyepingfen));
        tabLis.add(new CommonType("食品安全", 20, R.mipmap.shipinanquan, R.mipmap.shipinanquan));
        tabLis.add(new CommonType("企业公示", 21, R.mipmap.qianshuigonggao, R.mipmap.qianshuigonggao));
        return tabLis;
    }
    /**
     * 详情---企业的类型--历史工商信息
     */
    public static List<CommonType> getDetailsLSGSXXInfoList() {
        // Nineteen history rows. The codes start at 0 and 1, then jump to 6 and run on to 22, so
        // from 经营异常 onward a row's code is its position plus four. For example, 行政处罚 is at
        // position 11 and carries 15, and the last row, at position 18, carries 22.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("工商信息", 0, R.mipmap.lsgsxxl, R.mipmap.lsgsxx));
        tabLis.add(new CommonType("法定代表人", 1, R.mipmap.lsfarenl, R.mipmap.lsfaren));
        tabLis.add(new CommonType("经营异常", 6, R.mipmap.lsjingyingyichangl, R.mipmap.lsjingyingyichang));
        tabLis.add(new CommonType("失信信息", 7, R.mipmap.lsshixinxinxil, R.mipmap.lsshixinxinxi));
        tabLis.add(new CommonType("被执行人", 8, R.mipmap.lsbeizhixingrenl, R.mipmap.lsbeizhixingren));
        tabLis.add(new CommonType("终本案件", 9, R.mipmap.lszhongbenanjianl, R.mipmap.lszhongbenanjian));
        tabLis.add(new CommonType("限制高消费", 10, R.mipmap.lsxianzhigxfl, R.mipmap.lsxianzhigxf));
        tabLis.add(new CommonType("破产重整", 11, R.mipmap.lspochanchongzhengl, R.mipmap.lspochanchongzheng));
        tabLis.add(new CommonType("法院公告", 12, R.mipmap.lsfayuangonggaol, R.mipmap.lsfayuangonggao));
        tabLis.add(new CommonType("送达公告", 13, R.mipmap.lssongdagonggaol, R.mipmap.lssongdagonggao));
        tabLis.add(new CommonType("裁决文书", 14, R.mipmap.lscaijuewenshul, R.mipmap.lscaijuewenshu));
        tabLis.add(new CommonType("行政处罚", 15, R.mipmap.lsxingzhengchufal, R.mipmap.lsxingzhengchufa));
        tabLis.add(new CommonType("动产抵押", 16, R.mipmap.lsdongchandiyal, R.mipmap.lsdongchandiya));
        tabLis.add(new CommonType("土地抵押", 17, R.mipmap.lstudidiyal, R.mipmap.lstudidiya));
        tabLis.add(new CommonType("开庭公告", 18, R.mipmap.lskaitinggonggaol, R.mipmap.lskaitinggonggao));
        tabLis.add(new CommonType("行政许可", 19, R.mipmap.lsxingzhengxukel, R.mipmap.lsxingzhengxuke));
        tabLis.add(new CommonType("股权出质", 20, R.mipmap.lsguquanchuzhil, R.mipmap.lsguquanchuzhi));
        tabLis.add(new CommonType("股权冻结", 21, R.mipmap.lsguquandongjiel, R.mipmap.lsguquandongjie));
        tabLis.add(new CommonType("历史知产出质", 22, R.mipmap.lszhishichanquanczl, R.mipmap.lszhishichanquancz));
        return tabLis;
    }

    /**
     * 详情---人物的类型--基本信息
     * 法定代表人、对外投资、在外任职、企业控制、间接持股、所属集团、合作伙伴、教育经历、任职履历、
     * 数据分析、人物百科、新闻舆情、上榜榜单、财产线索
     */
    public static List<CommonType> getRenDetailsBaseInfoList() {
        // Fourteen person-detail rows coded 0 to 13. The next two person tables continue the
        // count: legal rows run from 14 to 31 and history rows from 32 to 45. Across the three
        // person tables every code is therefore distinct, unlike the company tables, which restart
        // at 0.
        List<CommonType> tabLis = new ArrayList<>();
        // This row, 对外投资 and 企业控制 pass the same mipmap pairs as the matching company base-info
        // rows, so those images appear on both detail pages, and changing the pair in one table
        // without the other makes the pages differ.
        tabLis.add(new CommonType("法定代表人", 0, R.mipmap.faren, R.mipmap.farenh));
        tabLis.add(new CommonType("对外投资", 1, R.mipmap.dwtz, R.mipmap.dwtzh));
        tabLis.add(new CommonType("在外任职", 2, R.mipmap.zaiwairenzhil, R.mipmap.zaiwairenzhi));
        tabLis.add(new CommonType("企业控制", 3, R.mipmap.qykz, R.mipmap.qykzh));
        tabLis.add(new CommonType("间接持股", 4, R.mipmap.jjkg, R.mipmap.jjkgh));
        tabLis.add(new CommonType("所属集团", 5, R.mipmap.suoshujituanl, R.mipmap.suoshujituan));
        tabLis.add(new CommonType("合作伙伴", 6, R.mipmap.hezuohuobanl, R.mipmap.hezuohuoban));
        tabLis.add(new CommonType("教育经历", 7, R.mipmap.jiaoyujinglil, R.mipmap.jiaoyujingli));
        tabLis.add(new CommonType("任职履历", 8, R.mipmap.renzhilvlil, R.mipmap.renzhilvli));
        tabLis.add(new CommonType("数据分析", 9, R.mipmap.shujufenxil, R.mipmap.shujufenxi));
        tabLis.add(new CommonType("人物百科", 10, R.mipmap.renwubaikel, R.mipmap.renwubaike));
        tabLis.add(new CommonType("新闻舆情", 11, R.mipmap.xwyq, R.mipmap.xwyqh));
        tabLis.add(new CommonType("上榜榜单", 12, R.mipmap.shangbangbangdanl, R.mipmap.shangbangbangdan));
        tabLis.add(new CommonType("财产线索", 13, R.mipmap.caichanxiansuol, R.mipmap.caichanxiansuo));
        return tabLis;
    }

    /**
     * 详情---人物的类型--法律信息
     * 司法案件、失信信息、被执行人、终本案件、限制高消费、裁决文书、立案信息、诉前调解、开庭公告、
     * 法院公告、送达公告、股权出质、股权质押、股权冻结、询价评估、行政处罚、税收违法、违规处理
     */
    public static List<CommonType> getRenDetailsFaInfoList() {
        // Eighteen rows whose code is their position plus 14, running from 14 to 31 with no gaps.
        // For example, 行政处罚 is at position 15 and gets 29, and the last row, 违规处理 at position 17,
        // gets 31.
        List<CommonType> tabLis = new ArrayList<>();
        // Every label here that also appears in the company legal or risk tables uses the same
        // mipmap pair there. The person and company pages therefore show the same image for a
        // shared section.
        tabLis.add(new CommonType("司法案件", 14, R.mipmap.sifaanjianl, R.mipmap.sifaanjian));
        tabLis.add(new CommonType("失信信息", 15, R.mipmap.shixinxinxil, R.mipmap.shixinxinxi));
        tabLis.add(new CommonType("被执行人", 16, R.mipmap.beizhixingrenl, R.mipmap.beizhixingren));
        tabLis.add(new CommonType("终本案件", 17, R.mipmap.zhongbenanjianl, R.mipmap.zhongbenanjian));
        tabLis.add(new CommonType("限制高消费", 18, R.mipmap.xianzhigxfl, R.mipmap.xianzhigxf));
        tabLis.add(new CommonType("裁决文书", 19, R.mipmap.caijuewenshul, R.mipmap.caijuewenshu));
        tabLis.add(new CommonType("立案信息", 20, R.mipmap.lianxinxil, R.mipmap.lianxinxi));
        tabLis.add(new CommonType("诉前调解", 21, R.mipmap.suqiantiaojiel, R.mipmap.suqiantiaojie));
        tabLis.add(new CommonType("开庭公告", 22, R.mipmap.kaitinggonggaol, R.mipmap.kaitinggonggao));
        tabLis.add(new CommonType("法院公告", 23, R.mipmap.fayuangonggaol, R.mipmap.fayuangonggao));
        tabLis.add(new CommonType("送达公告", 24, R.mipmap.songdagonggaol, R.mipmap.songdagonggao));
        tabLis.add(new CommonType("股权出质", 25, R.mipmap.guquanchuzhil, R.mipmap.guquanchuzhi));
        tabLis.add(new CommonType("股权质押", 26, R.mipmap.guquanzhiyal, R.mipmap.guquanzhiya));
        tabLis.add(new CommonType("股权冻结", 27, R.mipmap.guquandongjiel, R.mipmap.guquandongjie));
        tabLis.add(new CommonType("询价评估", 28, R.mipmap.xunjiapinggul, R.mipmap.xunjiapinggu));
        tabLis.add(new CommonType("行政处罚", 29, R.mipmap.xingzhengchufal, R.mipmap.xingzhengchufa));
        tabLis.add(new CommonType("税收违法", 30, R.mipmap.shuishouweifal, R.mipmap.shuishouweifa));
        tabLis.add(new CommonType("违规处理", 31, R.mipmap.weiguichulil, R.mipmap.weiguichuli));
        return tabLis;
    }

    /**
     * 详情---人物的类型--历史工商信息
     * 法定代表人、对外投资、在外任职、限制高消费、失信信息、被执行人、终本案件、股权出质、股权冻结、
     * 裁决文书、立案信息、法院公告、送达公告、开庭公告
     */
    public static List<CommonType> getRenDetailsLSGSXXInfoList() {
        // Fourteen rows coded 32 to 45, continuing directly from the person legal table's 31. A
        // row's code is its position plus 32; for example, 立案信息 at position 10 carries 42.
        List<CommonType> tabLis = new ArrayList<>();
        // Images come from the ls-prefixed set that the company history table also uses, and
        // labels shared with that table (法定代表人, 限制高消费, 失信信息 and others) keep the same id pairs.
        tabLis.add(new CommonType("法定代表人", 32, R.mipmap.lsfarenl, R.mipmap.lsfaren));
        tabLis.add(new CommonType("对外投资", 33, R.mipmap.lsdwtzl, R.mipmap.lsdwtz));
        tabLis.add(new CommonType("在外任职", 34, R.mipmap.lszaiwairenzhil, R.mipmap.lszaiwairenzhi));
        tabLis.add(new CommonType("限制高消费", 35, R.mipmap.lsxianzhigxfl, R.mipmap.lsxianzhigxf));
        tabLis.add(new CommonType("失信信息", 36, R.mipmap.lsshixinxinxil, R.mipmap.lsshixinxinxi));
        tabLis.add(new CommonType("被执行人", 37, R.mipmap.lsbeizhixingrenl, R.mipmap.lsbeizhixingren));
        tabLis.add(new CommonType("终本案件", 38, R.mipmap.lszhongbenanjianl, R.mipmap.lszhongbenanjian));
        tabLis.add(new CommonType("股权出质", 39, R.mipmap.lsguquanchuzhil, R.mipmap.lsguquanchuzhi));
        tabLis.add(new CommonType("股权冻结", 40, R.mipmap.lsguquandongjiel, R.mipmap.lsguquandongjie));
        tabLis.add(new CommonType("裁决文书", 41, R.mipmap.lscaijuewenshul, R.mipmap.lscaijuewenshu));
        tabLis.add(new CommonType("立案信息", 42, R.mipmap.lslianxinxil, R.mipmap.lslianxinxi));
        tabLis.add(new CommonType("法院公告", 43, R.mipmap.lsfayuangonggaol, R.mipmap.lsfayuangonggao));
        tabLis.add(new CommonType("送达公告", 44, R.mipmap.lssongdagonggaol, R.mipmap.lssongdagonggao));
        tabLis.add(new CommonType("开庭公告", 45, R.mipmap.lskaitinggonggaol, R.mipmap.lskaitinggonggao));
        return tabLis;
    }

    /**
     * 详情---pic
     */
    public static List<CommonType> getDetailsPic() {
        // Six chart entries, each built from only a label and a mipmap id, with no code. Callers
        // can tell the entries apart only by label or position, so reordering the rows changes
        // what each index refers to.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("企业图谱", R.mipmap.picqytp));
        tabLis.add(new CommonType("股权结构", R.mipmap.picgqjg));
        tabLis.add(new CommonType("股权穿透图", R.mipmap.picgqctt));
        tabLis.add(new CommonType("关系图谱", R.mipmap.picgxtp));
        tabLis.add(new CommonType("实际控制人", R.mipmap.picsjkzr));
        tabLis.add(new CommonType("企业受益股东", R.mipmap.picqysygd));
        return tabLis;
    }

    /**
     * 详情底部栏
     */
    public static List<CommonType> getDetailsBottomList() {
        // Five actions, each with a label, a string key and two mipmap ids. 关注 and 监控 pass two
        // different ids (guanzhu and guanzhu1, jainkong and jainkong1), while 首页, 报告 and 信息纠错 pass
        // the same id twice.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("首页", "home", R.mipmap.shouye, R.mipmap.shouye));
        tabLis.add(new CommonType("关注", "attention", R.mipmap.guanzhu, R.mipmap.guanzhu1));
        tabLis.add(new CommonType("报告", "report", R.mipmap.baogao, R.mipmap.baogao));
        tabLis.add(new CommonType("监控", "monitoring", R.mipmap.jainkong, R.mipmap.jainkong1));
        tabLis.add(new CommonType("信息纠错", "error", R.mipmap.xinxijc, R.mipmap.xinxijc));
        return tabLis;
    }

    /**
     * 人物详情底部栏
     */
    public static List<CommonType> getPersonnelDetailsBottomList() {
        // Three of the company bar's actions, with the same keys and ids but in a different order:
        // 关注 is at index 1 in the company bar and index 2 here, and 监控 moves from index 3 to index
        // 1. Only the string key stays the same for each action across both bars; the index does
        // not.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("首页", "home", R.mipmap.shouye, R.mipmap.shouye));
        tabLis.add(new CommonType("监控", "monitoring", R.mipmap.jainkong, R.mipmap.jainkong1));
        tabLis.add(new CommonType("关注", "attention", R.mipmap.guanzhu, R.mipmap.guanzhu1));
        return tabLis;
    }

    /**
     * 企业动态类型
     */
    public static List<CommonType> getDynamicDetailsTypeList() {
        // Four rows built with the four-argument constructor: a label, two strings and null as the
        // last argument. For every row except 重大事件, the first string is not the label itself (for
        // example, 负面舆论 carries 新闻). The second string is empty for the first two rows and set for
        // the other two.
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("重大事件", "重大事件", "", null));
        tabLis.add(new CommonType("风险信息", "风险", "", null));
        tabLis.add(new CommonType("工商变更", "工商", "工商变更", null));
        tabLis.add(new CommonType("负面舆论", "新闻", "消极", null));
        return tabLis;
    }


    /**
     * 我的收藏顶部列表
     */
    public static List<CommonType> getMyFavoriteTabList() {
        // Three tabs with codes "0" to "2" matching their positions, in the same shape as the
        // other text-coded tab tables.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("新闻", "0"));
        tabList.add(new CommonType("快讯", "1"));
        tabList.add(new CommonType("动态", "2"));
        return tabList;
    }

    /**
     * 我的订单顶部列表
     */
    public static List<CommonType> getMyOrderTabList() {
        // Three order-status tabs coded "0" to "2" by position. 全部 comes first, as in
        // getDynamicTabList.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("全部", "0"));
        tabList.add(new CommonType("处理中", "1"));
        tabList.add(new CommonType("已完成", "2"));
        return tabList;
    }

    /**
     * 电销宝顶部列表
     */
    public static List<CommonType> getMarketTabList() {
        // Three tabs coded "0" to "2" by position, in the same string-code form as the other tab
        // tables.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("找电话", "0"));
        tabList.add(new CommonType("打电话", "1"));
        tabList.add(new CommonType("统计", "2"));
        return tabList;
    }
    /**
     * 高级筛选--查询范围
     */
    public static List<AdvancedBean> getScopeList(){
        // Seven search-scope rows, each with a label, a field-style code and 0. The first row, 不限,
        // passes an empty code; the others carry codes such as company_name or reg_location.
        // Because the int is 0 in every row, only position or code tells the rows apart.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限","", 0));
        tabLis.add(new AdvancedBean("按名称查询","company_name", 0));
        tabLis.add(new AdvancedBean("按地址查询","reg_location", 0));
        tabLis.add(new AdvancedBean("按经营范围查询","business_scope", 0));
        tabLis.add(new AdvancedBean("按品牌/产品查询","brand", 0));
        tabLis.add(new AdvancedBean("按法定代表人查询","legal_person", 0));
        tabLis.add(new AdvancedBean("按股东/高管查询","executivex", 0));
        return tabLis;
    }
    /**
     * 高级筛选--查询范围--高级搜索
     */
    public static List<AdvancedBean> getScopeList_high(){
        // Six scope rows, with no 不限 row and in a different order: 地址 comes first here, while
        // 按名称查询 directly follows 不限 in getScopeList. Positions in the two tables do not
        // correspond, so a choice has to be matched between them by code, not by index.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("地址","reg_location", 0));
        tabLis.add(new AdvancedBean("企业名","company_name", 0));
        tabLis.add(new AdvancedBean("经营范围","business_scope", 0));
        tabLis.add(new AdvancedBean("品牌产品","brand", 0));
        tabLis.add(new AdvancedBean("法定代表人","legal_person", 0));
        tabLis.add(new AdvancedBean("股东/高管","executives", 0));
        return tabLis;
    }
    /**
     * 高级筛选--成立年限
     */
    public static List<AdvancedBean> getAgeLimitList(){
        // Seven rows whose int equals their position, from 0 for 不限 to 6 for 10年以上, so the
        // selected index and the code are the same number.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,0));
        tabLis.add(new AdvancedBean("1年内" ,1));
        tabLis.add(new AdvancedBean("1-2年",2));
        tabLis.add(new AdvancedBean("2-3年",3));
        tabLis.add(new AdvancedBean("3-5年",4));
        tabLis.add(new AdvancedBean("5-10年",5));
        tabLis.add(new AdvancedBean("10年以上",6));
        return tabLis;
    }
    /**
     * 高级筛选--成立年限--高级搜索
     */
    public static List<AdvancedBean> getAgeLimitList_high(){
        // The same six ranges without 不限, keeping their codes 1 to 6. Here the code is the
        // position plus one; for example, 3-5年 is at index 3 with code 4. Mixing up the indexes of
        // this table and getAgeLimitList moves a selection by one bucket.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("1年内" ,1));
        tabLis.add(new AdvancedBean("1-2年",2));
        tabLis.add(new AdvancedBean("2-3年",3));
        tabLis.add(new AdvancedBean("3-5年",4));
        tabLis.add(new AdvancedBean("5-10年",5));
        tabLis.add(new AdvancedBean("10年以上",6));
        return tabLis;
    }
    /**
     * 高级筛选--注册资本
     */
    public static List<AdvancedBean> getRegisteredCapitalList(){
        // Seven capital bands whose int equals their position, from 0 for 不限 to 6 for 5000万以上.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,0));
        tabLis.add(new AdvancedBean("100万以内" ,1));
        tabLis.add(new AdvancedBean("100万到200万",2));
        tabLis.add(new AdvancedBean("200万到500万",3));
        tabLis.add(new AdvancedBean("500万到1000万",4));
        tabLis.add(new AdvancedBean("1000万到5000万",5));
        tabLis.add(new AdvancedBean("5000万以上",6));
        return tabLis;
    }
    /**
     * 高级筛选--注册资本--高级搜索
     */
    public static List<AdvancedBean> getRegisteredCapitalList_high(){
        // The same six bands without 不限, keeping codes 1 to 6, so the code is the index plus one;
        // for example, 500万到1000万 is at index 3 with code 4.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("100万以内" ,1));
        tabLis.add(new AdvancedBean("100万到200万",2));
        tabLis.add(new AdvancedBean("200万到500万",3));
        tabLis.add(new AdvancedBean("500万到1000万",4));
        tabLis.add(new AdvancedBean("1000万到5000万",5));
        tabLis.add(new AdvancedBean("5000万以上",6));
        return tabLis;
    }
    /**
     * 高级筛选--数据筛选
     */
    public static List<AdvancedBean> getFiltrationList(){
        // A three-row shape that many filter tables below share: a label, a condition code and a
        // group key. The 不限 row passes an empty code, the second row passes the group key itself,
        // and the third passes the key with an n_ prefix. All three rows carry the same key, here
        // emptyphone_boolean, as their third argument.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,"" ,"emptyphone_boolean"));
        tabLis.add(new AdvancedBean("正常号码" ,"emptyphone_boolean" ,"emptyphone_boolean"));
        tabLis.add(new AdvancedBean("不可用或无号码" ,"n_emptyphone_boolean" ,"emptyphone_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--数据筛选---高级搜索
     */
    public static List<AdvancedBean> getFiltrationList_high(){
        // The high variant keeps the two coded rows and drops 不限, so index 0 holds the plain code
        // and index 1 its n_ form.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("正常号码" ,"emptyphone_boolean" ,"emptyphone_boolean"));
        tabLis.add(new AdvancedBean("不可用或无号码" ,"n_emptyphone_boolean" ,"emptyphone_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--联系电话
     */
    public static List<AdvancedBean> getPhoneList() {
        // Tri-state phone filter in the shared shape: an empty code for 不限, then telephone_boolean
        // and n_telephone_boolean, all under the key telephone_boolean.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "", "telephone_boolean"));
        tabLis.add(new AdvancedBean("有联系电话", "telephone_boolean", "telephone_boolean"));
        tabLis.add(new AdvancedBean("无联系电话", "n_telephone_boolean", "telephone_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--联系电话--高级搜索
     */
    public static List<AdvancedBean> getPhoneList_high() {
        // The labels shorten to 有 and 无, while the codes and key match the two coded rows of
        // getPhoneList, so the same condition strings result.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "telephone_boolean", "telephone_boolean"));
        tabLis.add(new AdvancedBean("无", "n_telephone_boolean", "telephone_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--手机号码
     */
    public static List<AdvancedBean> getCellPhoneList(){
        // Tri-state mobile-number filter in the same shape, with phone_boolean as both the
        // positive code and the shared group key.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,"" ,"phone_boolean"));
        tabLis.add(new AdvancedBean("有手机号码" ,"phone_boolean" ,"phone_boolean"));
        tabLis.add(new AdvancedBean("无手机号码" ,"n_phone_boolean" ,"phone_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--手机号码--高级搜索
     */
    public static List<AdvancedBean> getCellPhoneList_high(){
        // The 有 and 无 rows reuse phone_boolean and n_phone_boolean unchanged, with no 不限 row.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有" ,"phone_boolean" ,"phone_boolean"));
        tabLis.add(new AdvancedBean("无" ,"n_phone_boolean" ,"phone_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--失信信息
     */
    public static List<AdvancedBean> getInformationList(){
        // Tri-state filter in the shared shape, with credibility_info as both the positive code
        // and the group key, and n_credibility_info as the negated code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,"" ,"credibility_info"));
        tabLis.add(new AdvancedBean("有失信" ,"credibility_info" ,"credibility_info"));
        tabLis.add(new AdvancedBean("无失信" ,"n_credibility_info" ,"credibility_info"));
        return tabLis;
    }
    /**
     * 高级筛选--失信信息--高级搜索
     */
    public static List<AdvancedBean> getInformationList_high(){
        // Two-row form without 不限; its codes and key are identical to those of the second and
        // third rows of getInformationList.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有" ,"credibility_info" ,"credibility_info"));
        tabLis.add(new AdvancedBean("无" ,"n_credibility_info" ,"credibility_info"));
        return tabLis;
    }
    /**
     * 高级筛选--注册资本币种
     */
    public static List<AdvancedBean> getCapitalList(){
        // Three currency options, all passing 0, so the int does not tell them apart; only label
        // and position do.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("人民币" ,0));
        tabLis.add(new AdvancedBean("美元" ,0));
        tabLis.add(new AdvancedBean("其他",0));
        return tabLis;
    }
    /**
     * 高级筛选--股东数量
     */
    public static List<AdvancedBean> getContributorsList(){
        // Nine shareholder-count buckets coded by position, from 0 for 不限 to 8 for 10000以上. The
        // bucket "0" has code 1, so the label text and the code are different numbers.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,0));
        tabLis.add(new AdvancedBean("0",1));
        tabLis.add(new AdvancedBean("1-49",2));
        tabLis.add(new AdvancedBean("50-99",3));
        tabLis.add(new AdvancedBean("100-499",4));
        tabLis.add(new AdvancedBean("500-999",5));
        tabLis.add(new AdvancedBean("1000-4999",6));
        tabLis.add(new AdvancedBean("5000-9999",7));
        tabLis.add(new AdvancedBean("10000以上",8));
        return tabLis;
    }
    /**
     * 高级筛选--股东数量--高级搜索
     */
    public static List<AdvancedBean> getContributorsList_high(){
        // Drops 不限 and keeps codes 1 to 8, so each code is the index plus one; for example,
        // 100-499 is at index 3 and has code 4.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("0",1));
        tabLis.add(new AdvancedBean("1-49",2));
        tabLis.add(new AdvancedBean("50-99",3));
        tabLis.add(new AdvancedBean("100-499",4));
        tabLis.add(new AdvancedBean("500-999",5));
        tabLis.add(new AdvancedBean("1000-4999",6));
        tabLis.add(new AdvancedBean("5000-9999",7));
        tabLis.add(new AdvancedBean("10000以上",8));
        return tabLis;
    }
    /**
     * 高级筛选--合作主体
     */
    public static List<AdvancedBean> getOrganizationList(){
        // Eight entity types, all coded 0, so rows differ only by label and position.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,0));
        tabLis.add(new AdvancedBean("大陆企业" ,0));
        tabLis.add(new AdvancedBean("社会组织" ,0));
        tabLis.add(new AdvancedBean("香港企业" ,0));
        tabLis.add(new AdvancedBean("台湾企业" ,0));
        tabLis.add(new AdvancedBean("基金会" ,0));
        tabLis.add(new AdvancedBean("事业单位" ,0));
        tabLis.add(new AdvancedBean("律师事务所" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--合作主体--高级搜索
     */
    public static List<AdvancedBean> getOrganizationList_high(){
        // Six of the eight labels, in another order and without 不限 or 台湾企业. An index from one
        // table does not name the same label in the other: index 5 is 基金会 in getOrganizationList
        // but 律师事务所 here.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("基金会" ,0));
        tabLis.add(new AdvancedBean("大陆企业" ,0));
        tabLis.add(new AdvancedBean("社会组织" ,0));
        tabLis.add(new AdvancedBean("香港企业" ,0));
        tabLis.add(new AdvancedBean("事业单位" ,0));
        tabLis.add(new AdvancedBean("律师事务所" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--企业类型
     */
    public static List<AdvancedBean> getTypeEnterpriseList(){
        // Fourteen company types led by 不限, all coded 0, so a selection is identified only by its
        // label or position.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,0));
        tabLis.add(new AdvancedBean("有限责任公司" ,0));
        tabLis.add(new AdvancedBean("股份有限公司" ,0));
        tabLis.add(new AdvancedBean("股份合作公司" ,0));
        tabLis.add(new AdvancedBean("国有企业" ,0));
        tabLis.add(new AdvancedBean("集体所有制" ,0));
        tabLis.add(new AdvancedBean("个体工商户" ,0));
        tabLis.add(new AdvancedBean("独资企业" ,0));
        tabLis.add(new AdvancedBean("有限合伙" ,0));
        tabLis.add(new AdvancedBean("普通合伙" ,0));
        tabLis.add(new AdvancedBean("外商投资企业" ,0));
        tabLis.add(new AdvancedBean("港、澳、台商资投资企业" ,0));
        tabLis.add(new AdvancedBean("联营企业" ,0));
        tabLis.add(new AdvancedBean("私营企业" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--企业类型--高级搜索
     */
    public static List<AdvancedBean> getTypeEnterpriseList_high(){
        // Thirteen types in a different order, with no 不限 row. Positions do not line up with
        // getTypeEnterpriseList; for example, 国有企业 is at index 4 there and at index 0 here.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("国有企业" ,0));
        tabLis.add(new AdvancedBean("独资企业" ,0));
        tabLis.add(new AdvancedBean("有限合伙" ,0));
        tabLis.add(new AdvancedBean("普通合伙" ,0));
        tabLis.add(new AdvancedBean("联营企业" ,0));
        tabLis.add(new AdvancedBean("私营企业" ,0));
        tabLis.add(new AdvancedBean("集体所有制" ,0));
        tabLis.add(new AdvancedBean("个体工商户" ,0));
        tabLis.add(new AdvancedBean("有限责任公司" ,0));
        tabLis.add(new AdvancedBean("股份有限公司" ,0));
        tabLis.add(new AdvancedBean("股份合作公司" ,0));
        tabLis.add(new AdvancedBean("外商投资企业" ,0));
        tabLis.add(new AdvancedBean("港、澳、台商资投资企业" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--是否分支
     */
    public static List<AdvancedBean> getBranchList(){
        // Tri-state branch filter in the shared shape, with branching_structure and
        // n_branching_structure under the key branching_structure.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限","","branching_structure"));
        tabLis.add(new AdvancedBean("是分支机构","branching_structure","branching_structure"));
        tabLis.add(new AdvancedBean("非分支机构","n_branching_structure","branching_structure"));
        return tabLis;
    }
    /**
     * 高级筛选--是否分支--高级搜索
     */
    public static List<AdvancedBean> getBranchList_high(){
        // Two-row form without 不限, reusing both codes and the key of getBranchList unchanged.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("是分支机构","branching_structure","branching_structure"));
        tabLis.add(new AdvancedBean("非分支机构","n_branching_structure","branching_structure"));
        return tabLis;
    }
    /**
     * 高级筛选
     */
    public static List<AdvancedBean> getAdvancedData(){
        // Twenty-eight filter groups. Each is built from a title, its position (0 to 27), the
        // constant 3, and the option rows from getList_N, where N is the position plus one. For
        // example, 纳税信用等级 sits at position 6 and nests getList_7, which has only two rows.
        // Inserting a group in the middle shifts every later position, so the second argument and
        // the getList number of each later row must move with it to keep the pairing.
        List<AdvancedBean> tabLis = new ArrayList<>();
        // Every nested table is built afresh inside this call, so each of the 28 groups holds its
        // own rows, and changing one group's options leaves other calls unaffected.
        tabLis.add(new AdvancedBean("登记状态" ,0 ,3 ,getList_1()));
        tabLis.add(new AdvancedBean("联系邮箱" ,1 ,3 ,getList_2()));
        tabLis.add(new AdvancedBean("实缴资本" ,2 ,3 ,getList_3()));
        tabLis.add(new AdvancedBean("网址信息" ,3 ,3 ,getList_4()));
        tabLis.add(new AdvancedBean("网址检测" ,4 ,3 ,getList_5()));
        tabLis.add(new AdvancedBean("备案网站检测" ,5 ,3 ,getList_6()));
        tabLis.add(new AdvancedBean("纳税信用等级" ,6 ,3 ,getList_7()));
        tabLis.add(new AdvancedBean("商标信息" ,7 ,3 ,getList_8()));
        tabLis.add(new AdvancedBean("专利信息" ,8 ,3 ,getList_9()));
        tabLis.add(new AdvancedBean("软件著作权信息" ,9 ,3 ,getList_10()));
        tabLis.add(new AdvancedBean("作品著作权信息" ,10 ,3 ,getList_11()));
        tabLis.add(new AdvancedBean("科技型企业" ,11 ,3 ,getList_12()));
        tabLis.add(new AdvancedBean("融资信息" ,12 ,3 ,getList_13()));
        tabLis.add(new AdvancedBean("上市状态" ,13 ,3 ,getList_14()));
        tabLis.add(new AdvancedBean("高新技术企业" ,14 ,3 ,getList_15()));
        tabLis.add(new AdvancedBean("进出口信用" ,15 ,3 ,getList_16()));
        tabLis.add(new AdvancedBean("投招标" ,16 ,3 ,getList_17()));
        tabLis.add(new AdvancedBean("环保处罚" ,17 ,3 ,getList_18()));
        tabLis.add(new AdvancedBean("行政处罚" ,18 ,3 ,getList_19()));
        tabLis.add(new AdvancedBean("动产抵押" ,19 ,3 ,getList_20()));
        tabLis.add(new AdvancedBean("清算信息" ,20 ,3 ,getList_21()));
        tabLis.add(new AdvancedBean("一般纳税人" ,21 ,3 ,getList_22()));
        tabLis.add(new AdvancedBean("APP应用" ,22 ,3 ,getList_23()));
        tabLis.add(new AdvancedBean("小程序" ,23 ,3 ,getList_24()));
        tabLis.add(new AdvancedBean("专利类型" ,24 ,3 ,getList_25()));
        tabLis.add(new AdvancedBean("建筑资质" ,25 ,3 ,getList_26()));
        tabLis.add(new AdvancedBean("变更信息" ,26 ,3 ,getList_27()));
        tabLis.add(new AdvancedBean("经营异常" ,27 ,3 ,getList_28()));
        return tabLis;
    }
    /**
     * 高级筛选--高级搜索
     */
    public static List<AdvancedBean> getAdvancedData_high(){
        return new ArrayList<>();
    }
    /**
     * 高级筛选-高级搜索-选择单项目
     */
    public static List<AdvancedBean> getAdvancedDataSingle_high(){
        return new ArrayList<>();
    }
    /**
     * 高级筛选--登记状态
     */
    public static List<AdvancedBean> getList_1(){
        // Seven registration statuses, with no 不限 row and every code 0, so a status is chosen by
        // label or position alone.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("迁入" ,0));
        tabLis.add(new AdvancedBean("迁出" ,0));
        tabLis.add(new AdvancedBean("停业" ,0));
        tabLis.add(new AdvancedBean("撤销" ,0));
        tabLis.add(new AdvancedBean("吊销" ,0));
        tabLis.add(new AdvancedBean("注销" ,0));
        tabLis.add(new AdvancedBean("在业/存续" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--联系邮箱
     */
    public static List<AdvancedBean> getList_2(){
        // Tri-state email filter in the shared shape: an empty code for 不限, then email_boolean and
        // n_email_boolean, all under the key email_boolean.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","email_boolean"));
        tabLis.add(new AdvancedBean("有联系邮箱", "email_boolean","email_boolean"));
        tabLis.add(new AdvancedBean("无联系邮箱", "n_email_boolean","email_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--联系邮箱---高级搜索
     */
    public static List<AdvancedBean> getEmailList_high(){
        // 有 and 无 reuse the two coded rows of getList_2, with the same codes and key.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "email_boolean","email_boolean"));
        tabLis.add(new AdvancedBean("无", "n_email_boolean","email_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--实缴资本
     */
    public static List<AdvancedBean> getList_3(){
        // Tri-state paid-in capital filter, using actual_capital_boolean as the positive code and
        // shared key, and its n_ form for the negated row.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","actual_capital_boolean"));
        tabLis.add(new AdvancedBean("有实缴资本", "actual_capital_boolean","actual_capital_boolean"));
        tabLis.add(new AdvancedBean("无实缴资本", "n_actual_capital_boolean","actual_capital_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--实缴资本--高级搜索
     */
    public static List<AdvancedBean> getCapitalList_high(){
        // Two-row form whose codes and key match getList_3, with the labels shortened to 有 and 无.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "actual_capital_boolean","actual_capital_boolean"));
        tabLis.add(new AdvancedBean("无", "n_actual_capital_boolean","actual_capital_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--网址信息
     */
    public static List<AdvancedBean> getList_4(){
        // Tri-state website filter in the shared shape, keyed by website_boolean.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","website_boolean"));
        tabLis.add(new AdvancedBean("有网址信息", "website_boolean","website_boolean"));
        tabLis.add(new AdvancedBean("无网址信息", "n_website_boolean","website_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--网址信息--高级搜索
     */
    public static List<AdvancedBean> getWebsiteList_high(){
        // 有 and 无 carry website_boolean and n_website_boolean. getpirightList nests this table
        // under the title 官网信息.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "website_boolean","website_boolean"));
        tabLis.add(new AdvancedBean("无", "n_website_boolean","website_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--网址检测
     */
    public static List<AdvancedBean> getList_5(){
        // Tri-state ICP filter with website_icp_boolean as the positive code and the group key.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","website_icp_boolean"));
        tabLis.add(new AdvancedBean("有ICP备案", "website_icp_boolean","website_icp_boolean"));
        tabLis.add(new AdvancedBean("无ICP备案", "n_website_icp_boolean","website_icp_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--网址检测--高级搜索
     */
    public static List<AdvancedBean> getWebsiteIcp_high(){
        // Keeps the full 有ICP备案 and 无ICP备案 labels rather than 有 and 无, with codes and key as in
        // getList_5.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有ICP备案", "website_icp_boolean","website_icp_boolean"));
        tabLis.add(new AdvancedBean("无ICP备案", "n_website_icp_boolean","website_icp_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--备案网站检测
     */
    public static List<AdvancedBean> getList_6(){
        // Tri-state filter in the shared shape, keyed by regwebsite_icp_boolean, with
        // n_regwebsite_icp_boolean as the negated code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","regwebsite_icp_boolean"));
        tabLis.add(new AdvancedBean("有ICP备案", "regwebsite_icp_boolean","regwebsite_icp_boolean"));
        tabLis.add(new AdvancedBean("无ICP备案", "n_regwebsite_icp_boolean","regwebsite_icp_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--备案网站检测---高级搜索
     */
    public static List<AdvancedBean> getRegWebsiteIcp_high(){
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有ICP备案", "website_icp_boolean","website_icp_boolean"));
        tabLis.add(new AdvancedBean("无ICP备案", "n_website_icp_boolean","website_icp_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--纳税信用等级
     */
    public static List<AdvancedBean> getList_7(){
        // Only two rows, 不限 and A级. Unlike the shared shape there is no n_ row, so the table
        // cannot express a negated condition.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","tax_credit_boolean"));
        tabLis.add(new AdvancedBean("A级", "tax_credit_boolean","tax_credit_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--纳税信用等级--高级搜索
     */
    public static List<AdvancedBean> getCreditList_high(){
        // Adds 非A级 as a second row, built with an empty code and the tax_credit_boolean key, next
        // to the A级 row, which keeps its positive code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("A级", "tax_credit_boolean","tax_credit_boolean"));
        tabLis.add(new AdvancedBean("非A级", "", "tax_credit_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--商标信息
     */
    public static List<AdvancedBean> getList_8(){
        // Tri-state trademark filter in the shared shape, with tminfo_boolean as the positive code
        // and the group key.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","tminfo_boolean"));
        tabLis.add(new AdvancedBean("有商标信息", "tminfo_boolean","tminfo_boolean"));
        tabLis.add(new AdvancedBean("无商标信息", "n_tminfo_boolean","tminfo_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--商标信息--高级搜索
     */
    public static List<AdvancedBean> getTmInfoList_high(){
        // The codes here are tminfo_count and n_tminfo_count, while the group key stays
        // tminfo_boolean. Code and key therefore differ, unlike getList_8, where the positive code
        // equals the key.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "tminfo_count","tminfo_boolean"));
        tabLis.add(new AdvancedBean("无", "n_tminfo_count","tminfo_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--专利信息
     */
    public static List<AdvancedBean> getList_9(){
        // Tri-state patent filter in the shared shape, keyed by patent_boolean.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","patent_boolean"));
        tabLis.add(new AdvancedBean("有专利信息", "patent_boolean","patent_boolean"));
        tabLis.add(new AdvancedBean("无专利信息", "n_patent_boolean","patent_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--专利信息--高级搜索
     */
    public static List<AdvancedBean> getPatentList_high(){
        // 有 and 无 reuse patent_boolean and its n_ form from getList_9 unchanged.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "patent_boolean","patent_boolean"));
        tabLis.add(new AdvancedBean("无", "n_patent_boolean","patent_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--软件著作权信息
     */
    public static List<AdvancedBean> getList_10(){
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","software_copyright"));
        tabLis.add(new AdvancedBean("有软件著作权", "software_copyright","software_copyright"));
        tabLis.add(new AdvancedBean("无软件著作权", "n_software_copyright","software_copyright"));
        return tabLis;
    }
    /**
     * 高级筛选--软件著作权信息--高级搜索
     */
    public static List<AdvancedBean> getSoftwareList_high(){
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "copyright_reg_count","software_copyright"));
        tabLis.add(new AdvancedBean("无", "n_copyright_reg_count","software_copyright"));
        return tabLis;
    }
    /**
     * 高级筛选--作品著作权信息
     */
    public static List<AdvancedBean> getList_11(){
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","copyright_works_boolean"));
        tabLis.add(new AdvancedBean("有作品著作权", "copyright_works_boolean","copyright_works_boolean"));
        tabLis.add(new AdvancedBean("无作品著作权", "n_copyright_works_boolean","copyright_works_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--作品著作权信息---高级搜索
     */
    public static List<AdvancedBean> getCopyrightList_high(){
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "copyright_works_count","copyright_works_boolean"));
        tabLis.add(new AdvancedBean("无", "n_copyright_works_count","copyright_works_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--科技型企业
     */
    public static List<AdvancedBean> getList_12(){
        // Seventeen technology designations, each coded 0, with no 不限 row.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("瞪羚企业" ,0));
        tabLis.add(new AdvancedBean("专精特新小巨人企业" ,0));
        tabLis.add(new AdvancedBean("雏鹰企业" ,0));
        tabLis.add(new AdvancedBean("技术先进型服务企业" ,0));
        tabLis.add(new AdvancedBean("众创空间" ,0));
        tabLis.add(new AdvancedBean("技术创新示范企业" ,0));
        tabLis.add(new AdvancedBean("牛羚企业" ,0));
        tabLis.add(new AdvancedBean("科技小巨人企业" ,0));
        tabLis.add(new AdvancedBean("独角兽企业" ,0));
        tabLis.add(new AdvancedBean("科技型中小企业" ,0));
        tabLis.add(new AdvancedBean("创新型企业" ,0));
        tabLis.add(new AdvancedBean("科技企业孵化器" ,0));
        tabLis.add(new AdvancedBean("高新技术企业" ,0));
        tabLis.add(new AdvancedBean("民营科技企业" ,0));
        tabLis.add(new AdvancedBean("专精特新企业" ,0));
        tabLis.add(new AdvancedBean("企业技术中心" ,0));
        tabLis.add(new AdvancedBean("隐形冠军企业" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--融资信息
     */
    public static List<AdvancedBean> getList_13(){
        // 不限 followed by eight financing rounds, all coded 0, so only label and position
        // distinguish them.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", 0));
        tabLis.add(new AdvancedBean("天使/种子轮" ,0));
        tabLis.add(new AdvancedBean("Pre-A至A+轮" ,0));
        tabLis.add(new AdvancedBean("Pre-B至B+轮" ,0));
        tabLis.add(new AdvancedBean("C轮及以上" ,0));
        tabLis.add(new AdvancedBean("新三板/上市" ,0));
        tabLis.add(new AdvancedBean("收购/并购/被并购" ,0));
        tabLis.add(new AdvancedBean("战略投资" ,0));
        tabLis.add(new AdvancedBean("其他" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--融资信息--高级搜索
     */
    public static List<AdvancedBean> getFinancingList_high(){
        // Nine labels whose wording and set differ from getList_13; for example, IPO上市 and 定向增发
        // appear only here. Every code is 0, so the two tables cannot be matched by code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("IPO上市" ,0));
        tabLis.add(new AdvancedBean("定向增发" ,0));
        tabLis.add(new AdvancedBean("C轮及以上" ,0));
        tabLis.add(new AdvancedBean("并购-合并" ,0));
        tabLis.add(new AdvancedBean("天使-种子轮" ,0));
        tabLis.add(new AdvancedBean("PreA至A+轮" ,0));
        tabLis.add(new AdvancedBean("PreB至B+轮" ,0));
        tabLis.add(new AdvancedBean("战略融资-投资" ,0));
        tabLis.add(new AdvancedBean("股权融资-转让" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--上市状态
     */
    public static List<AdvancedBean> getList_14(){
        // 不限 followed by five market labels, all coded 0.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", 0));
        tabLis.add(new AdvancedBean("A股" ,0));
        tabLis.add(new AdvancedBean("中概股" ,0));
        tabLis.add(new AdvancedBean("港股" ,0));
        tabLis.add(new AdvancedBean("科技股" ,0));
        tabLis.add(new AdvancedBean("新三板" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--上市状态---高级搜索
     */
    public static List<AdvancedBean> getAppearList_high(){
        // Six market labels without 不限. 科创板 and 新四板 appear only here, and 科技股 appears only in
        // getList_14.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("A股" ,0));
        tabLis.add(new AdvancedBean("港股" ,0));
        tabLis.add(new AdvancedBean("中概股" ,0));
        tabLis.add(new AdvancedBean("科创板" ,0));
        tabLis.add(new AdvancedBean("新三板" ,0));
        tabLis.add(new AdvancedBean("新四板" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--高新技术企业
     */
    public static List<AdvancedBean> getList_15(){
        // Tri-state filter keyed by new_technology_boolean, with n_new_technology_boolean as the
        // negated code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","new_technology_boolean"));
        tabLis.add(new AdvancedBean("是高新技术企业", "new_technology_boolean","new_technology_boolean"));
        tabLis.add(new AdvancedBean("非高新技术企业", "n_new_technology_boolean","new_technology_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--高新技术企业---高级搜索
     */
    public static List<AdvancedBean> getTechnologyList_high(){
        // 有 and 无 reuse the coded rows of getList_15 unchanged.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "new_technology_boolean","new_technology_boolean"));
        tabLis.add(new AdvancedBean("无", "n_new_technology_boolean","new_technology_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--进出口信用
     */
    public static List<AdvancedBean> getList_16(){
        // Tri-state import and export credit filter in the shared shape, keyed by
        // ieport_credit_boolean.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","ieport_credit_boolean"));
        tabLis.add(new AdvancedBean("有进出口信用", "ieport_credit_boolean","ieport_credit_boolean"));
        tabLis.add(new AdvancedBean("无进出口信用", "n_ieport_credit_boolean","ieport_credit_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--进出口信用---高级搜索
     */
    public static List<AdvancedBean> getImportList_high(){
        // Two-row form with the same codes and key as getList_16.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "ieport_credit_boolean","ieport_credit_boolean"));
        tabLis.add(new AdvancedBean("无", "n_ieport_credit_boolean","ieport_credit_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--联系电话--高级搜索
     */
    public static List<AdvancedBean> getPhone_high(){
        // Three contact-type rows, each with its own code: telephone_boolean, phone_boolean and
        // all_contact. The first two reuse the codes and keys of the phone and mobile tables
        // above.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("联系电话" ,"telephone_boolean" ,"telephone_boolean"));
        tabLis.add(new AdvancedBean("手机号码" ,"phone_boolean" ,"phone_boolean"));
        tabLis.add(new AdvancedBean("全部" ,"all_contact" ,"ieport_credit_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--投招标
     */
    public static List<AdvancedBean> getList_17(){
        // Tri-state bidding filter keyed by bid_boolean, in the shared shape.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","bid_boolean"));
        tabLis.add(new AdvancedBean("有投招标", "bid_boolean","bid_boolean"));
        tabLis.add(new AdvancedBean("无投招标", "n_bid_boolean","bid_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--投招标--高级搜索
     */
    public static List<AdvancedBean> getBidList_high(){
        // 有 and 无 carry bid_boolean and n_bid_boolean with no 不限 row.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "bid_boolean","bid_boolean"));
        tabLis.add(new AdvancedBean("无", "n_bid_boolean","bid_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--环保处罚
     */
    public static List<AdvancedBean> getList_18(){
        // Tri-state filter keyed by environmental_penalties. It does not end in _boolean, but it
        // follows the same empty, positive and n_ pattern.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","environmental_penalties"));
        tabLis.add(new AdvancedBean("有环保处罚", "environmental_penalties","environmental_penalties"));
        tabLis.add(new AdvancedBean("无环保处罚", "n_environmental_penalties","environmental_penalties"));
        return tabLis;
    }
    /**
     * 高级筛选--环保处罚--高级搜索
     */
    public static List<AdvancedBean> getEnvironmentalList_high(){
        // This high variant keeps the full labels 有环保处罚 and 无环保处罚 instead of shortening them to 有
        // and 无.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有环保处罚", "environmental_penalties","environmental_penalties"));
        tabLis.add(new AdvancedBean("无环保处罚", "n_environmental_penalties","environmental_penalties"));
        return tabLis;
    }
    /**
     * 高级筛选--行政处罚
     */
    public static List<AdvancedBean> getList_19(){
        // Tri-state filter keyed by administrative_punishment, in the shared shape.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","administrative_punishment"));
        tabLis.add(new AdvancedBean("有行政处罚", "administrative_punishment","administrative_punishment"));
        tabLis.add(new AdvancedBean("无行政处罚", "n_administrative_punishment","administrative_punishment"));
        return tabLis;
    }
    /**
     * 高级筛选--行政处罚--高级搜索
     */
    public static List<AdvancedBean> getAdministrativeList_high(){
        // Keeps the full positive and negative labels, with codes and key as in getList_19.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有行政处罚", "administrative_punishment","administrative_punishment"));
        tabLis.add(new AdvancedBean("无行政处罚", "n_administrative_punishment","administrative_punishment"));
        return tabLis;
    }
    /**
     * 高级筛选--动产抵押
     */
    public static List<AdvancedBean> getList_20(){
        // Tri-state filter keyed by chattel_mortgage, with n_chattel_mortgage as the negated code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","chattel_mortgage"));
        tabLis.add(new AdvancedBean("有动产抵押", "chattel_mortgage","chattel_mortgage"));
        tabLis.add(new AdvancedBean("无动产抵押", "n_chattel_mortgage","chattel_mortgage"));
        return tabLis;
    }
    /**
     * 高级筛选--动产抵押--高级搜索
     */
    public static List<AdvancedBean> getChattelList_high(){
        // 有 and 无 with the codes and key of getList_20.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "chattel_mortgage","chattel_mortgage"));
        tabLis.add(new AdvancedBean("无", "n_chattel_mortgage","chattel_mortgage"));
        return tabLis;
    }
    /**
     * 高级筛选--清算信息
     */
    public static List<AdvancedBean> getList_21(){
        // Tri-state filter keyed by accounting_info, in the shared shape.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","accounting_info"));
        tabLis.add(new AdvancedBean("有清算信息", "accounting_info","accounting_info"));
        tabLis.add(new AdvancedBean("无清算信息", "n_accounting_info","accounting_info"));
        return tabLis;
    }
    /**
     * 高级筛选--清算信息--高级搜索
     */
    public static List<AdvancedBean> getAccountingList_high(){
        // Two-row form reusing the accounting_info codes and key.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有", "accounting_info","accounting_info"));
        tabLis.add(new AdvancedBean("无", "n_accounting_info","accounting_info"));
        return tabLis;
    }
    /**
     * 高级筛选--一般纳税人
     */
    public static List<AdvancedBean> getList_22(){
        // Tri-state filter keyed by general_taxpayer_boolean, with n_general_taxpayer_boolean as
        // the negated code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","general_taxpayer_boolean"));
        tabLis.add(new AdvancedBean("是一般纳税人", "general_taxpayer_boolean","general_taxpayer_boolean"));
        tabLis.add(new AdvancedBean("非一般纳税人", "n_general_taxpayer_boolean","general_taxpayer_boolean"));
        return tabLis;
    }

    /**
     * 高级筛选--一般纳税人---高级搜索
     */
    public static List<AdvancedBean> getGeneralList_high(){
        // Keeps the labels 是一般纳税人 and 非一般纳税人 and the codes of getList_22, with no 不限 row.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("是一般纳税人", "general_taxpayer_boolean","general_taxpayer_boolean"));
        tabLis.add(new AdvancedBean("非一般纳税人", "n_general_taxpayer_boolean","general_taxpayer_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--APP应用
     */
    public static List<AdvancedBean> getList_23(){
        // Tri-state app filter keyed by app_boolean.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","app_boolean"));
        tabLis.add(new AdvancedBean("有APP应用", "app_boolean","app_boolean"));
        tabLis.add(new AdvancedBean("无APP应用", "n_app_boolean","app_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--APP应用--高级搜索
     */
    public static List<AdvancedBean> getAppList_high(){
        // Two-row form with full labels; getpirightList nests it under APP应用.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有APP应用", "app_boolean","app_boolean"));
        tabLis.add(new AdvancedBean("无APP应用", "n_app_boolean","app_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--小程序
     */
    public static List<AdvancedBean> getList_24(){
        // Tri-state mini-program filter keyed by small_program_boolean.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","small_program_boolean"));
        tabLis.add(new AdvancedBean("有小程序", "small_program_boolean","small_program_boolean"));
        tabLis.add(new AdvancedBean("无小程序", "n_small_program_boolean","small_program_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--小程序--高级搜索
     */
    public static List<AdvancedBean> getSmallList_high(){
        // Two-row form with full labels; getpirightList nests it under 小程序.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有小程序", "small_program_boolean","small_program_boolean"));
        tabLis.add(new AdvancedBean("无小程序", "n_small_program_boolean","small_program_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选--专利类型
     */
    public static List<AdvancedBean> getList_25(){
        // 不限 followed by four patent types, all coded 0.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,0));
        tabLis.add(new AdvancedBean("发明公布" ,0));
        tabLis.add(new AdvancedBean("发明授权" ,0));
        tabLis.add(new AdvancedBean("实用新型" ,0));
        tabLis.add(new AdvancedBean("外观设计" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--专利类型--高级搜索
     */
    public static List<AdvancedBean> getPatentTypeList_high(){
        // Five types in another order: 发明授权 is dropped, and pct发明 and pct实用新型 are added, all coded
        // 0, so positions do not line up with getList_25.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("实用新型" ,0));
        tabLis.add(new AdvancedBean("发明公布" ,0));
        tabLis.add(new AdvancedBean("外观设计" ,0));
        tabLis.add(new AdvancedBean("pct发明" ,0));
        tabLis.add(new AdvancedBean("pct实用新型" ,0));
        return tabLis;
    }
    /**
     * 搜索--知识产权模块
     */
    public static List<String> getproList(){
        // Nine plain titles in the same order as the groups of getpirightList, so title i names
        // group i there. Adding, removing or moving a title here needs the same change there to
        // keep the two in step.
        List<String> tabLis = new ArrayList<>();
        tabLis.add("专利类型");
        tabLis.add("商标信息");
        tabLis.add("专利信息");
        tabLis.add("作品著作权");
        tabLis.add("软件著作权");
        tabLis.add("官网信息");
        tabLis.add("网址检测");
        tabLis.add("APP应用");
        tabLis.add("小程序");
        return tabLis;
    }
    /**
     * 搜索--知识产权--高级搜索
     */
    public static List<AdvancedBean> getpirightList(){
        // Nests nine _high tables under titles that match getproList position by position. Each
        // nested table is built anew on every call. All but the first are two-row positive and
        // negative pairs; 专利类型 holds five rows coded 0.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("专利类型" ,getPatentTypeList_high()));
        tabLis.add(new AdvancedBean("商标信息" ,getTmInfoList_high()));
        tabLis.add(new AdvancedBean("专利信息" ,getPatentList_high()));
        tabLis.add(new AdvancedBean("作品著作权" ,getCopyrightList_high()));
        tabLis.add(new AdvancedBean("软件著作权" ,getSoftwareList_high()));
        tabLis.add(new AdvancedBean("官网信息" ,getWebsiteList_high()));
        tabLis.add(new AdvancedBean("网址检测" ,getWebsiteIcp_high()));
        tabLis.add(new AdvancedBean("APP应用" ,getAppList_high()));
        tabLis.add(new AdvancedBean("小程序" ,getSmallList_high()));
        return tabLis;
    }
    /**
     * 高级筛选--建筑资质
     */
    public static List<AdvancedBean> getList_26(){
        // Tri-state filter keyed by construction_qualification, with n_construction_qualification
        // as the negated code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","construction_qualification"));
        tabLis.add(new AdvancedBean("有建筑资质", "construction_qualification","construction_qualification"));
        tabLis.add(new AdvancedBean("无建筑资质", "n_construction_qualification","construction_qualification"));
        return tabLis;
    }
    /**
     * 高级筛选-建筑资质---高级搜索
     */
    public static List<AdvancedBean> getConstructionList_high(){
        // Keeps the full 有建筑资质 and 无建筑资质 labels, with codes and key as in getList_26.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有建筑资质", "construction_qualification","construction_qualification"));
        tabLis.add(new AdvancedBean("无建筑资质", "n_construction_qualification","construction_qualification"));
        return tabLis;
    }
    /**
     * 高级筛选-变更信息
     */
    public static List<AdvancedBean> getList_27(){
        // Tri-state filter keyed by changeinfo_boolean, in the shared shape.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","changeinfo_boolean"));
        tabLis.add(new AdvancedBean("有变更信息", "changeinfo_boolean","changeinfo_boolean"));
        tabLis.add(new AdvancedBean("无变更信息", "n_changeinfo_boolean","changeinfo_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选-变更信息---高级搜索
     */
    public static List<AdvancedBean> getChangeInfoList_high(){
        // Two-row form with full labels and the changeinfo_boolean codes.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("有变更信息", "changeinfo_boolean","changeinfo_boolean"));
        tabLis.add(new AdvancedBean("无变更信息", "n_changeinfo_boolean","changeinfo_boolean"));
        return tabLis;
    }
    /**
     * 高级筛选-经营异常
     */
    public static List<AdvancedBean> getList_28(){
        // Tri-state filter keyed by abnormal_operation, with n_abnormal_operation as the negated
        // code.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限", "","abnormal_operation"));
        tabLis.add(new AdvancedBean("是经营异常", "abnormal_operation","abnormal_operation"));
        tabLis.add(new AdvancedBean("非经营异常", "n_abnormal_operation","abnormal_operation"));
        return tabLis;
    }
    /**
     * 高级筛选---经营异常--高级搜索
     */
    public static List<AdvancedBean> getAbnormalList_high(){
        // Two-row form reusing the codes and key of getList_28.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("是经营异常", "abnormal_operation","abnormal_operation"));
        tabLis.add(new AdvancedBean("非经营异常", "n_abnormal_operation","abnormal_operation"));
        return tabLis;
    }
    /**
     * 高级筛选--行政许可
     */
    public static List<AdvancedBean> getList_29(){
        // 不限 followed by eight permit types, all coded 0, in the (String, int) form that the other
        // single-choice lists use.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("不限" ,0));
        tabLis.add(new AdvancedBean("进网许可证" ,0));
        tabLis.add(new AdvancedBean("排污许可证" ,0));
        tabLis.add(new AdvancedBean("采矿许可证" ,0));
        tabLis.add(new AdvancedBean("高新技术企业" ,0));
        tabLis.add(new AdvancedBean("金融许可证" ,0));
        tabLis.add(new AdvancedBean("食品经营许可证" ,0));
        tabLis.add(new AdvancedBean("商业特许经营备案" ,0));
        tabLis.add(new AdvancedBean("办学许可证" ,0));
        return tabLis;
    }
    /**
     * 高级筛选--行政许可--高级搜索
     */
    public static List<AdvancedBean> getCertificationList_high(){
        // The same eight permit types in the same order without 不限, so index i here matches index
        // i plus one in getList_29.
        List<AdvancedBean> tabLis = new ArrayList<>();
        tabLis.add(new AdvancedBean("进网许可证" ,0));
        tabLis.add(new AdvancedBean("排污许可证" ,0));
        tabLis.add(new AdvancedBean("采矿许可证" ,0));
        tabLis.add(new AdvancedBean("高新技术企业" ,0));
        tabLis.add(new AdvancedBean("金融许可证" ,0));
        tabLis.add(new AdvancedBean("食品经营许可证" ,0));
        tabLis.add(new AdvancedBean("商业特许经营备案" ,0));
        tabLis.add(new AdvancedBean("办学许可证" ,0));
        return tabLis;
    }
    /**
     * 新增企业--左侧的地区
     */
    public static List<String> getNewlyIncreaseNameData() {
        // Seven left-column headings, where heading i names group i of
        // getNewlyIncreaseCompanyData. After 热门城市, each heading is made of the pinyin initials of
        // the region names in its group; for example, ABCF covers 安徽, 北京, 重庆 and 福建.
        List<String> list = new ArrayList<>();
        list.add("热门城市");
        list.add("ABCF");
        list.add("G");
        list.add("H");
        list.add("JLN");
        list.add("QS");
        list.add("TXYZ");
        return list;
    }

    /**
     * 新增企业--右侧搜索的城市
     */
    public static List<List<NewlyIncreaseCompanyBean>> getNewlyIncreaseCompanyData() {
        // Seven groups that match the headings above by index; each row pairs a region name with a
        // short code. Group 0 is a list of eleven hot cities, and the other six are ordered by
        // initial letter.
        List<List<NewlyIncreaseCompanyBean>> lists = new ArrayList<>();
        List<NewlyIncreaseCompanyBean> list2 = new ArrayList<>();
        // 上海, 北京, 天津 and 重庆 appear again in the letter groups with the same codes, so the same
        // code can be chosen from two different groups.
        list2.add(new NewlyIncreaseCompanyBean("上海", "sh"));
        list2.add(new NewlyIncreaseCompanyBean("北京", "bj"));
        list2.add(new NewlyIncreaseCompanyBean("广州", "guangzhou"));
        list2.add(new NewlyIncreaseCompanyBean("深圳", "shenzhen"));
        list2.add(new NewlyIncreaseCompanyBean("武汉", "wuhan"));
        list2.add(new NewlyIncreaseCompanyBean("天津", "tj"));
        list2.add(new NewlyIncreaseCompanyBean("西安", "xian"));
        list2.add(new NewlyIncreaseCompanyBean("南京", "nanjing"));
        list2.add(new NewlyIncreaseCompanyBean("杭州", "hangzhou"));
        list2.add(new NewlyIncreaseCompanyBean("成都", "chengdu"));
        list2.add(new NewlyIncreaseCompanyBean("重庆", "cq"));
        lists.add(list2);
        List<NewlyIncreaseCompanyBean> list3 = new ArrayList<>();
        list3.add(new NewlyIncreaseCompanyBean("安徽", "ah"));
        list3.add(new NewlyIncreaseCompanyBean("北京", "bj"));
        list3.add(new NewlyIncreaseCompanyBean("重庆", "cq"));
        list3.add(new NewlyIncreaseCompanyBean("福建", "fj"));
        lists.add(list3);
        List<NewlyIncreaseCompanyBean> list4 = new ArrayList<>();
        list4.add(new NewlyIncreaseCompanyBean("甘肃", "gs"));
        list4.add(new NewlyIncreaseCompanyBean("广东", "gd"));
        list4.add(new NewlyIncreaseCompanyBean("广西", "gx"));
        list4.add(new NewlyIncreaseCompanyBean("贵州", "gz"));
        lists.add(list4);
        List<NewlyIncreaseCompanyBean> list5 = new ArrayList<>();
        list5.add(new NewlyIncreaseCompanyBean("海南", "han"));
        list5.add(new NewlyIncreaseCompanyBean("河北", "heb"));
        list5.add(new NewlyIncreaseCompanyBean("河南", "hen"));
        list5.add(new NewlyIncreaseCompanyBean("黑龙江", "hlj"));
        list5.add(new NewlyIncreaseCompanyBean("湖北", "hub"));
        list5.add(new NewlyIncreaseCompanyBean("湖南", "hun"));
        lists.add(list5);
        List<NewlyIncreaseCompanyBean> list6 = new ArrayList<>();
        list6.add(new NewlyIncreaseCompanyBean("吉林", "jl"));
        list6.add(new NewlyIncreaseCompanyBean("江苏", "js"));
        list6.add(new NewlyIncreaseCompanyBean("江西", "jx"));
        list6.add(new NewlyIncreaseCompanyBean("辽宁", "ln"));
        list6.add(new NewlyIncreaseCompanyBean("内蒙古", "nmg"));
        list6.add(new NewlyIncreaseCompanyBean("宁夏", "nx"));
        lists.add(list6);
        List<NewlyIncreaseCompanyBean> list7 = new ArrayList<>();
        list7.add(new NewlyIncreaseCompanyBean("青海", "qh"));
        list7.add(new NewlyIncreaseCompanyBean("山东", "sd"));
        list7.add(new NewlyIncreaseCompanyBean("山西", "sx"));
        list7.add(new NewlyIncreaseCompanyBean("陕西", "snx"));
        list7.add(new NewlyIncreaseCompanyBean("上海", "sh"));
        list7.add(new NewlyIncreaseCompanyBean("四川", "sc"));
        lists.add(list7);
        List<NewlyIncreaseCompanyBean> list8 = new ArrayList<>();
        list8.add(new NewlyIncreaseCompanyBean("天津", "tj"));
        list8.add(new NewlyIncreaseCompanyBean("西藏", "xz"));
        list8.add(new NewlyIncreaseCompanyBean("新疆", "xj"));
        list8.add(new NewlyIncreaseCompanyBean("云南", "yn"));
        list8.add(new NewlyIncreaseCompanyBean("浙江", "zj"));
        lists.add(list8);

        return lists;
    }

    /**
     * 自动客户顶部列表
     */
    public static List<CommonType> getAutomatTabList() {
        // The same four codes as getHomeTabList; only the last label differs, 销售之家 instead of
        // 销售技巧.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("推荐客户", "0"));
        tabList.add(new CommonType("企业资讯", "1"));
        tabList.add(new CommonType("商业资讯", "2"));
        tabList.add(new CommonType("销售之家", "3"));
        return tabList;
    }
    /**
     * zg排行行业
     */
    public static List<CommonType> getmaroneList() {
        // Three fixed rows, each pairing a display name with a numeric string id. The ids are
        // passed on as they are, with no parsing or validation here.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("百度", "431"));
        tabList.add(new CommonType("华为", "504109"));
        tabList.add(new CommonType("小米", "484167"));
        return tabList;
    }

    /**
     * zg排行人物
     */
    public static List<CommonType> getmartwoList() {
        // Three fixed rows, each pairing a display name with a fixed identifier string. The
        // strings are passed on unchanged, so any format the receiver expects has to hold for
        // these literals.
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("李彦宏", "6BEBAC792C479D2E72438E33D7535BE4"));
        tabList.add(new CommonType("任正非", "79C7F7511F2C425472F2DF0C26B9EC4A"));
        tabList.add(new CommonType("雷军", "40B9F63EEA520CA40EE1A1BD0A50A2C5"));
        return tabList;
    }
}
