/*
 * Supplies the option lists for the filter pop-ups and maps risk keys to display labels. getList
 * dispatches on a type key to one private builder, and each builder creates a new ArrayList of
 * CommonType entries. In every list the first entry is the catch-all or default option and is the
 * only one constructed with true as its third argument. The two year keys share getYear, which
 * derives its entries from TimeUtil's current year rather than from a fixed table. getRisk does
 * not depend on the lists: it turns a single risk key into a label and falls back to "-" for keys
 * it does not match.
 */
package com.lanmezo.quanchacha.ui.pop;

import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PopDataUtils {
    /**
     * Each call builds a new list, so a caller may change entries or flags without affecting later
     * calls. An unrecognised key returns null, so callers must check the result before use. A null
     * key throws NullPointerException, because switching on a null String does. Risk and
     * intellectual-property years span 20 years, while the listing year spans only 4.
     */
    public static List<CommonType> getList(String type) {
        switch (type) {
            case "searchHelpRiskType":
                return riskType();
            case "searchHelpRiskYear":
            case "searchHelpIntellectualPropertyYear":
                return getYear(20);
            case "searchHelpIntellectualPropertyType":
                return intellectualPropertyType();
            case "searchHelpNewsType":
                return newsType();
            case "searchHelpNewsEmotion":
                return newsEmotion();
            case "nearbyCompanyDistance":
                return nearbyCompanyDistance();
            case "distributionProducts":
                return distributionProducts();
            case "onTheListType":
                return onTheListType();
            case "onTheListYear":
                return getYear(4);
            case "shareholderType":
                return shareholderType();
            case "shareholderShare":
                return shareholderShare();
            case "searchCopyright":
                return searchCopyright();
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive on the whole key, so a key that differs in case or
     * separator from a case below gets the default. A null key throws NullPointerException from
     * the switch.
     */
    public static String getRisk(String riskKey){
        String label;
        switch (riskKey) {
            case "lawsuit":
                label = "裁判文书";
                break;
            case "zhixing":
                label = "被执行人";
                break;
            case "court-announcement":
                label = "法院公告";
                break;
            case "court_notices":
                label = "开庭公告";
                break;
            case "own_tax":
                label = "欠税公告";
                break;
            case "punishment_info":
                label = "行政处罚";
                break;
            case "abnormal":
                label = "经营异常";
                break;
            case "liquidating":
                label = "清算信息";
                break;
            case "illegal":
                label = "严重违法";
                break;
            case "check":
                label = "抽查检查";
                break;
            case "dishonestinfo":
                label = "失信信息";
                break;
            case "judicial_sale":
                label = "司法拍卖";
                break;
            case "limit_consumption":
                label = "限高消费";
                break;
            case "court-register":
                label = "立案信息";
                break;
            case "send-announcement":
                label = "送达公告";
                break;
            case "brief-cancel":
                label = "简易注销";
                break;
            case "public-notice":
                label = "公示催告";
                break;
            case "end-case":
                label = "终本案件";
                break;
            case "inquiry-evaluation":
                label = "询价评估";
                break;
            case "bank-ruptcy":
                label = "破产重整";
                break;
            case "illegal-deal":
                label = "违规处理";
                break;
            case "black-list":
                label = "黑名单";
                break;
            case "":
                label = "黑名单";
                break;
            // Unknown keys get a placeholder rather than null, so the result can be shown directly
            // without a null check.
            default:
                label = "-";
                break;

        }
        return label;

    }

    /**
     * The catch-all entry carries an empty value and every other entry carries a risk key as its
     * value. Entries are added in the order the list will hold them.
     */
    private static List<CommonType> riskType() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("全部类型", "", true));
        tabLis.add(new CommonType("裁判文书", "lawsuit", false));
        tabLis.add(new CommonType("被执行人", "zhixing", false));
        tabLis.add(new CommonType("失信信息", "dishonestinfo", false));
        tabLis.add(new CommonType("法院公告", "court-announcement", false));
        tabLis.add(new CommonType("司法拍卖", "judicial-sale", false));
        tabLis.add(new CommonType("开庭公告", "court-notices", false));
        tabLis.add(new CommonType("欠税公告", "own-tax", false));
        tabLis.add(new CommonType("限制高消费", "limit-consumption", false));
        tabLis.add(new CommonType("行政处罚", "punishment-info", false));
        tabLis.add(new CommonType("股权冻结", "equity-freeze", false));
        tabLis.add(new CommonType("立案信息", "court-register", false));
        tabLis.add(new CommonType("送达公告", "send-announcement", false));
        tabLis.add(new CommonType("经营异常", "abnormal", false));
        tabLis.add(new CommonType("清算信息", "liquidating", false));
        tabLis.add(new CommonType("简易注销", "brief-cancel", false));
        tabLis.add(new CommonType("动产抵押", "chattel-mortgage", false));
        tabLis.add(new CommonType("土地抵押", "land-mortgage", false));
        tabLis.add(new CommonType("股权出质", "equity", false));
        tabLis.add(new CommonType("股权质押", "equity-pledge", false));
        tabLis.add(new CommonType("公示催告", "public-notice", false));
        tabLis.add(new CommonType("环保处罚", "environmental-penalties", false));
        tabLis.add(new CommonType("税收违法", "tax-illegal", false));
        tabLis.add(new CommonType("严重违法", "illegal", false));
        tabLis.add(new CommonType("终本案件", "end-case", false));
        tabLis.add(new CommonType("询价评估", "inquiry-evaluation", false));
        tabLis.add(new CommonType("注销备案", "cancellation-registration", false));
        tabLis.add(new CommonType("破产重整", "bank-ruptcy", false));
        tabLis.add(new CommonType("限制出境", "restricted-outbound", false));
        tabLis.add(new CommonType("违规处理", "illegal-deal", false));
        tabLis.add(new CommonType("抽查检查", "check", false));
        tabLis.add(new CommonType("黑名单", "black-list", false));
        tabLis.add(new CommonType("产品召回", "product-recall", false));
        tabLis.add(new CommonType("食品安全", "food-safety", false));
        tabLis.add(new CommonType("诉前调解", "before-litigation", false));
        return tabLis;
    }

    /**
     * Values are numeric codes held as strings and do not follow list order: going down the list
     * they read 0, 2, 3, 1. A selection must therefore be read by its value, not by its position.
     */
    private static List<CommonType> intellectualPropertyType() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("全部类型", "", true));
        tabLis.add(new CommonType("商标", "0", false));
        tabLis.add(new CommonType("软件著作权", "2", false));
        tabLis.add(new CommonType("作品著作权", "3", false));
        tabLis.add(new CommonType("专利", "1", false));
        return tabLis;
    }

    /**
     * Builds the catch-all entry plus `year` consecutive years counting down from
     * TimeUtil.getCurrentYear(), and each year's label and value are the same digits. For
     * getYear(4) with current year N, the loop runs i = N, N-1, N-2, N-3 and stops once i reaches
     * N-4, giving five entries in all. A zero or negative count leaves only the catch-all entry.
     */
    private static List<CommonType> getYear(int year) {
        int currentYear = TimeUtil.getCurrentYear();
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("全部年份", "", true));
        for (int i = currentYear; i > currentYear - year; i--) {
            tabLis.add(new CommonType(String.valueOf(i), String.valueOf(i), false));
        }
        return tabLis;
    }

    /**
     * Each option's value equals its label, so the label text itself is the filter value a caller
     * receives. Only the catch-all entry has an empty value.
     */
    private static List<CommonType> newsType() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("不限", "", true));
        tabLis.add(new CommonType("投资融资", "投资融资", false));
        tabLis.add(new CommonType("产品相关", "产品相关", false));
        tabLis.add(new CommonType("亏损盈利", "亏损盈利", false));
        tabLis.add(new CommonType("成果信誉", "成果信誉", false));
        tabLis.add(new CommonType("收购重组", "收购重组", false));
        tabLis.add(new CommonType("上市退市", "上市退市", false));
        tabLis.add(new CommonType("股权变动", "股权变动", false));
        tabLis.add(new CommonType("高管变动", "高管变动", false));
        tabLis.add(new CommonType("造假欺诈", "造假欺诈", false));
        tabLis.add(new CommonType("其他", "其他", false));
        return tabLis;
    }

    /**
     * Follows the same pattern as newsType: value equals label, except for the empty-valued
     * catch-all entry.
     */
    private static List<CommonType> newsEmotion() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("不限", "", true));
        tabLis.add(new CommonType("积极", "积极", false));
        tabLis.add(new CommonType("中立", "中立", false));
        tabLis.add(new CommonType("消极", "消极", false));
        return tabLis;
    }

    /**
     * Unlike the other lists, the default entry here has a real value, 0.5km, rather than an empty
     * one. Every entry therefore carries a distance string with a km suffix.
     */
    private static List<CommonType> nearbyCompanyDistance() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("默认距离（0.5km以内）", "0.5km", true));
        tabLis.add(new CommonType("1公里以内", "1km", false));
        tabLis.add(new CommonType("3公里以内", "3km", false));
        tabLis.add(new CommonType("5公里以内", "5km", false));
        tabLis.add(new CommonType("10公里以内", "10km", false));
        return tabLis;
    }

    /**
     * Holds just two options: an empty value for the default and "1" for the other.
     */
    private static List<CommonType> distributionProducts() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("默认筛选", "", true));
        tabLis.add(new CommonType("按点击量", "1", false));
        return tabLis;
    }

    /**
     * The second option's value differs from its label, so callers must use the value rather than
     * the label.
     */
    private static List<CommonType> onTheListType() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("全部", "", true));
        tabLis.add(new CommonType("人物", "人物榜", false));
        return tabLis;
    }

    /**
     * The catch-all entry here has the value "0", not the empty string that the other lists use.
     * Callers cannot treat an empty value as "all" for this list.
     */
    private static List<CommonType> shareholderType() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("全部类型", "0", true));
        tabLis.add(new CommonType("自然人股东", "1", false));
        tabLis.add(new CommonType("企业法人", "2", false));
        return tabLis;
    }

    /**
     * Values are bare percentage thresholds with no % sign; for example, the 25% option carries
     * "25". The empty value means no threshold.
     */
    private static List<CommonType> shareholderShare() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("持股比例不限", "", true));
        tabLis.add(new CommonType("5%以上", "5", false));
        tabLis.add(new CommonType("25%以上", "25", false));
        tabLis.add(new CommonType("50%以上", "50", false));
        tabLis.add(new CommonType("90%以上", "90", false));
        return tabLis;
    }



    private static List<CommonType> searchCopyright() {
        List<CommonType> tabLis = new ArrayList<>();
        tabLis.add(new CommonType("类型不限", "", true));
        tabLis.add(new CommonType("作品著作权", "work", false));
        tabLis.add(new CommonType("软件著作权", "reg", false));
        return tabLis;
    }

}
