/*
 * Renders a company's feed of dynamics: each DynamicBean becomes one row with a formatted publish
 * time, a horizontal strip of tags and a vertical inner list of label/value pairs. bindHolder
 * fills the fixed parts of the row. It then calls getTabList, which dispatches on the bean's
 * dynamics_type to one of four builders; the management and risk builders branch again on
 * type_value and, for licences, on source. The builders return RiskItemBean lists that are handed
 * to the row's inner DynamicItemAdapter. getNewsList is the only builder that also changes the
 * holder, by showing and filling tv_source. A click on any inner item is reported to the outer
 * listener with the outer row's position.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.DynamicBean;
import com.lanmezo.quanchacha.bean.search.RiskItemBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.adapter.LabelAdapter;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.DynamicItemAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic parameters bind the base adapter's list to DynamicBean and its holders to the inner
 * ViewHolder. The inflater, mList, context and iClickListener used below are inherited from
 * BaseRecyclerAdapter, since none of them is declared in this class.
 */
public class CompanyDynamicAdapter extends BaseRecyclerAdapter<DynamicBean, CompanyDynamicAdapter.ViewHolder> {

    /**
     * The listener goes to the base class, and every ViewHolder's detail-item callback later calls
     * it. If it is null, a click on a detail line throws NullPointerException.
     */
    public CompanyDynamicAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }


    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the row itself.
        View inflate = inflater.inflate(R.layout.item_company_dynamic, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        // Only the first row shows view1 and keeps view2 invisible, so view2 still takes space.
        // Later rows remove view1 from layout with GONE and show view2. Both branches set both
        // views because holders are reused: a holder bound at position 0 and rebound at position 5
        // must hide view1 again.
        if (position == 0) {
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.INVISIBLE);
        } else {
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        }
        // The position must lie within mList's bounds, otherwise get throws
        // IndexOutOfBoundsException.
        DynamicBean dynamicBean = mList.get(position);
        // The header time goes through TimeUtil.showTime, while the detail rows below use
        // TimeUtil.getTime with an explicit yyyy-MM-dd pattern.
        holder.tv_time.setText(TimeUtil.showTime(dynamicBean.getPub_time()));
        // Tags are replaced on every bind, so a recycled row never keeps the previous bean's
        // labels.
        holder.labelAdapter.setData(dynamicBean.getTags());
        // Both optional text views are reset to GONE before the builders run, and getNewsList
        // turns tv_source back on. Doing this first stops a news row's source line from showing up
        // in a non-news row that reuses the same holder. Nothing in this class makes tv_title
        // visible.
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_source.setVisibility(View.GONE);

        // getTabList returns null for an unrecognised dynamics_type, and that null is passed
        // unchanged to the inner adapter. Every recognised type yields a list, which may be empty.
        holder.adapter.setData(getTabList(holder, dynamicBean));
    }

    /**
     * 按 dynamics_type 选择对应的列表构建方法，未知类型返回 null
     */
    public List<RiskItemBean> getTabList(ViewHolder holder, DynamicBean source) {
        // A String switch compares with equals, so the type must match one of the four labels
        // exactly. A null dynamics_type makes the switch itself throw NullPointerException, so it
        // never reaches the null return.
        String dynamics_type = source.getDynamics_type();
        switch (dynamics_type) {
            case "新闻":
                return getNewsList(holder, source);
            case "经营":
                return getManageList(holder, source);
            case "工商":
                return getIndustryList(holder, source);
            case "风险":
                return getRiskList(holder, source);
        }
        return null;
    }

    /**
     * 新闻：显示来源，并用 title 作为内容
     */
    public List<RiskItemBean> getNewsList(ViewHolder holder, DynamicBean source) {
        List<RiskItemBean> list;
        // getData() must be non-null, because its getters are called on it directly.
        DynamicBean.DataBean data = source.getData();

        // News is the only category that shows tv_source; bindHolder hid it just before this call.
        holder.tv_source.setVisibility(View.VISIBLE);
        holder.tv_source.setText("来源：" + ToolUtils.getValueString(data.getSource()));

        list = new ArrayList<>();
        // The single entry has an empty label, so the inner list shows only the title text. Here
        // the title is passed raw, without ToolUtils.getValueString.
        list.add(new RiskItemBean("", data.getTitle()));
        return list;
    }

    /**
     * 工商：显示变更前后的内容
     */
    public List<RiskItemBean> getIndustryList(ViewHolder holder, DynamicBean source) {
        List<RiskItemBean> list;
        DynamicBean.DataBean data = source.getData();

        list = new ArrayList<>();
        // Builds one entry that spans three lines. For example, a before-value "A" and an
        // after-value "B" give 从“A”, then 变更为, then “B”, each on its own line. Both values are
        // concatenated directly, without ToolUtils.getValueString.
        list.add(new RiskItemBean("", "从“" + data.getContent_before() + "”\n变更为\n“" + data.getContent_after() + "”"));

        return list;
    }

    /**
     * 经营
     */
    public List<RiskItemBean> getManageList(ViewHolder holder, DynamicBean source) {
        // Unlike getTabList, this always returns a new list; the list is empty when type_value
        // matches no case.
        List<RiskItemBean> list = new ArrayList<>();
        DynamicBean.DataBean data = source.getData();
        String type_value = source.getType_value();
        // type_value picks the sub-category. Like dynamics_type, it must be non-null, or the
        // switch throws NullPointerException.
        switch (type_value) {
            // Bidding entries show only the title, with an empty label as in news rows.
            case "招投标":
                list.add(new RiskItemBean("", ToolUtils.getValueString(data.getTitle())));
                break;
            case "行政许可":
                // Administrative licences come from two sources whose data uses different getters,
                // for example getLicence_number versus getLicencenumber, so the bean's source
                // string decides which fields are read. getSource() must be non-null because
                // equals is called on it. Any other source leaves the list empty for this case.
                if (source.getSource().equals("行政许可-信用中国")) {
                    list.add(new RiskItemBean("许可证编号：", ToolUtils.getValueString(data.getLicence_number())));
                    // Dates from this source are formatted through TimeUtil.getTime. The other
                    // source's fromdate and todate are shown raw through getValueString.
                    list.add(new RiskItemBean("有效期自：", TimeUtil.getTime(data.getDecision_date(), "yyyy-MM-dd")));
                    list.add(new RiskItemBean("有效期至：", TimeUtil.getTime(data.getEnd_date(), "yyyy-MM-dd")));
                    list.add(new RiskItemBean("许可机关：", ToolUtils.getValueString(data.getDepartment())));
                    list.add(new RiskItemBean("许可内容：", ToolUtils.getValueString(data.getAudit_ype())));
                } else if (source.getSource().equals("行政许可-工商")) {
                    list.add(new RiskItemBean("许可证编号：", ToolUtils.getValueString(data.getLicencenumber())));
                    list.add(new RiskItemBean("有效期自：", ToolUtils.getValueString(data.getFromdate())));
                    list.add(new RiskItemBean("有效期至：", ToolUtils.getValueString(data.getTodate())));
                    list.add(new RiskItemBean("许可机关：", ToolUtils.getValueString(data.getLicencename())));

                }
                break;
            case "对外投资":
                list.add(new RiskItemBean("新增投资企业：", ""));
                list.add(new RiskItemBean("持股比例：", ""));
                break;
            case "企业公告":
                list.add(new RiskItemBean("公告名称：", ToolUtils.getValueString(data.getAnnouncement_title())));
                list.add(new RiskItemBean("公告日期：", TimeUtil.getTime(data.getAnnouncement_time(), "yyyy-MM-dd")));
                break;
            case "抽查检查":
                list.add(new RiskItemBean("结果：", ""));
                list.add(new RiskItemBean("日期：", ""));
                break;
            case "融资动态":
                list.add(new RiskItemBean("产品名称：", ""));
                list.add(new RiskItemBean("投资方：", ""));
                list.add(new RiskItemBean("融资轮次：", ""));
                list.add(new RiskItemBean("融资金额：", ""));
                break;
            case "双随机抽查":
                list.add(new RiskItemBean("任务编号：", ToolUtils.getValueString(data.getTask_no())));
                list.add(new RiskItemBean("任务名称：", ToolUtils.getValueString(data.getTask_name())));
                list.add(new RiskItemBean("抽查机关：", ToolUtils.getValueString(data.getCheck_org())));
                list.add(new RiskItemBean("完成日期：", TimeUtil.getTime(data.getComplete_date(), "yyyy-MM-dd")));
                break;
        }
        return list;
    }

    /**
     * 风险：按 type_value 生成要展示的字段，未列出的类型返回空列表
     */
    public List<RiskItemBean> getRiskList(ViewHolder holder, DynamicBean source) {
        // Works like getManageList: each call fills a fresh list, and the order of the add calls
        // is the order in which lines appear in the inner list.
        List<RiskItemBean> list = new ArrayList<>();
        DynamicBean.DataBean data = source.getData();
        // A null type_value throws NullPointerException at this switch.
        switch (source.getType_value()) {
            case "限制高消费":
                // This case, like several others, reads the case number from getTitle(), while
                // 被执行人, 法院公告 and 终本案件 read it from getCaseno(). Which getter to use depends on the
                // type.
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("限消令对象：", ToolUtils.getValueString(data.getLimit_object())));
                // getParty() must be non-null, since toString is called on it directly.
                // MyTextUtils.getListToString receives that string form, not the list itself.
                list.add(new RiskItemBean("关联对象：", MyTextUtils.getListToString(data.getParty().toString())));
                list.add(new RiskItemBean("申请人：", ToolUtils.getValueString(data.getApplicant())));
                list.add(new RiskItemBean("立案日期：", TimeUtil.getTime(data.getRag_date(), "yyyy-MM-dd")));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "开庭公告":
                list.add(new RiskItemBean("开庭时间：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("案由：", ToolUtils.getValueString(data.getCasereason())));
                // The plaintiff and defendant lists are joined into one value on two lines, each
                // prefixed with its role. Both getters must return non-null.
                list.add(new RiskItemBean("当事人：", "上诉人/原告-" + MyTextUtils.getListToString(data.getPlaintiff().toString()) +
                        "\n被上诉人/被告-" + MyTextUtils.getListToString(data.getDefendant().toString())));
                break;
            case "送达公告":
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("法院名称：", ToolUtils.getValueString(data.getCourt())));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "被执行人":
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getCaseno())));
                list.add(new RiskItemBean("执行标的（元）：", ToolUtils.getValueString(data.getExec_money())));
                // This date goes raw through getValueString instead of TimeUtil.getTime, so it
                // appears in whatever form pub_time holds.
                list.add(new RiskItemBean("立案日期：", ToolUtils.getValueString(data.getPub_time())));
                break;
            case "法院公告":
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getCaseno())));
                // Here the parties come from the scalar party1 and party2 fields instead of the
                // plaintiff and defendant lists. The two-line role layout is the same as in 开庭公告.
                list.add(new RiskItemBean("当事人：", "上诉人/原告-" + ToolUtils.getValueString(data.getParty1()) + "\n被上诉人/被告-" + ToolUtils.getValueString(data.getParty2())));
                list.add(new RiskItemBean("刊登日期：", ToolUtils.getValueString(data.getPublishdate())));
                break;
            case "失信被执行人":
                list.add(new RiskItemBean("案号：", ""));
                list.add(new RiskItemBean("履行情况：", ""));
                list.add(new RiskItemBean("发布日期：", ""));
                break;
            case "裁判文书":
                list.add(new RiskItemBean("案由：", ""));
                list.add(new RiskItemBean("案号：", ""));
                list.add(new RiskItemBean("诉讼身份：", ""));
                list.add(new RiskItemBean("发布日期：", ""));
                break;
            case "立案信息":
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getTitle())));
                // Uses the same two-line party layout as 开庭公告, so getPlaintiff() and
                // getDefendant() must again be non-null.
                list.add(new RiskItemBean("当事人：", "上诉人/原告-" + MyTextUtils.getListToString(data.getPlaintiff().toString()) +
                        "\n被上诉人/被告-" + MyTextUtils.getListToString(data.getDefendant().toString())));
                list.add(new RiskItemBean("案由：", ""));
                list.add(new RiskItemBean("立案日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "诉前调解":
                list.add(new RiskItemBean("立案日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                list.add(new RiskItemBean("当事人：", "上诉人/原告-" + MyTextUtils.getListToString(data.getPlaintiff().toString()) +
                        "\n被上诉人/被告-" + MyTextUtils.getListToString(data.getDefendant().toString())));
                break;

            case "股权出质":
                list.add(new RiskItemBean("出质人：", ToolUtils.getValueString(data.getPledgor())));
                list.add(new RiskItemBean("质权人：", ToolUtils.getValueString(data.getPledgee())));
                list.add(new RiskItemBean("出质股权标的企业：", ToolUtils.getValueString(data.getPledge_stock())));
                list.add(new RiskItemBean("出质股权数额：", ToolUtils.getValueString(data.getCertif_number_r())));
                list.add(new RiskItemBean("状态：", ToolUtils.getValueString(data.getState())));
                list.add(new RiskItemBean("登记日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "终本案件":
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getCaseno())));
                list.add(new RiskItemBean("执行法院：", ToolUtils.getValueString(data.getCourt())));
                // The filing date is read from casefinal_time and the final-ruling date from
                // pub_time, and both are formatted as yyyy-MM-dd.
                list.add(new RiskItemBean("立案日期：", TimeUtil.getTime(data.getCasefinal_time(), "yyyy-MM-dd")));
                list.add(new RiskItemBean("终本日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "经营异常":
                list.add(new RiskItemBean("做出决定机关：", ToolUtils.getValueString(data.getPut_department())));
                list.add(new RiskItemBean("列入原因：", ToolUtils.getValueString(data.getPut_reason())));
                // pub_time is shown raw here, as in 被执行人.
                list.add(new RiskItemBean("列入日期：", ToolUtils.getValueString(data.getPub_time())));
                break;
            case "税收违法":
                list.add(new RiskItemBean("案件性质：", ToolUtils.getValueString(data.getCase_nature())));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "清算信息":
                list.add(new RiskItemBean("清算负责人：", ToolUtils.getValueString(data.getManager())));
                list.add(new RiskItemBean("清算组成员：", ToolUtils.getValueString(data.getMember())));
                break;
            case "行政处罚":
                list.add(new RiskItemBean("决定文书号：", ToolUtils.getValueString(data.getPunish_number())));
                list.add(new RiskItemBean("行政处罚内容：", ToolUtils.getValueString(data.getContent())));
                list.add(new RiskItemBean("处罚金额（万元）：", ""));
                list.add(new RiskItemBean("决定机关：", ""));
                list.add(new RiskItemBean("决定日期：", TimeUtil.getTime(data.getPublish_date(), "yyyy-MM-dd")));
                break;
            // This case is matched but adds nothing, and the same holds for 严重违法 and 担保信息. These
            // types therefore give an empty inner list, never null.
            case "公示催告":
                break;
            case "简易注销":
                list.add(new RiskItemBean("简易注销结果：", ToolUtils.getValueString(data.getJanyi_result())));
                list.add(new RiskItemBean("公告期：", ToolUtils.getValueString(data.getGg_date())));
                break;
            case "产品召回":
                // As in 限制高消费, the party list's string form is flattened by MyTextUtils, so
                // getParty() must be non-null.
                list.add(new RiskItemBean("召回企业：", MyTextUtils.getListToString(data.getParty().toString())));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "动产抵押":
                list.add(new RiskItemBean("抵押人：", ToolUtils.getValueString(data.getMortgagor())));
                list.add(new RiskItemBean("抵押权人：", "-"));
                list.add(new RiskItemBean("被担保债权数额：", ToolUtils.getValueString(data.getAmount())));
                list.add(new RiskItemBean("债务人履行债务期限：", ToolUtils.getValueString(data.getTerm())));
                list.add(new RiskItemBean("登记日期：", TimeUtil.getTime(data.getReg_date(), "yyyy-MM-dd")));
                break;

            case "注销备案":
                list.add(new RiskItemBean("登记机关：", ToolUtils.getValueString(data.getRegistration_authority())));
                list.add(new RiskItemBean("清算组备案日期：", TimeUtil.getTime(data.getLiquidation_record_date(), "yyyy-MM-dd")));
                list.add(new RiskItemBean("清算组成立日期：", TimeUtil.getTime(data.getLiquidation_set_date(), "yyyy-MM-dd")));
                list.add(new RiskItemBean("注销原因：", ToolUtils.getValueString(data.getCancellation_reason())));
                break;

            case "食品安全":
                list.add(new RiskItemBean("被抽检企业名称：", ToolUtils.getValueString(data.getCompany_name())));
                list.add(new RiskItemBean("标称生产企业：", ToolUtils.getValueString(data.getNominal_company())));
                list.add(new RiskItemBean("标称生产企业地址：", ToolUtils.getValueString(data.getNominal_company_address())));
                list.add(new RiskItemBean("抽检结果：", ToolUtils.getValueString(data.getResult())));
                list.add(new RiskItemBean("生产日期/批号：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "严重违法":
                break;
            case "限制出境":
                list.add(new RiskItemBean("限制出境对象：", ToolUtils.getValueString(data.getRestricted_object())));
                list.add(new RiskItemBean("被执行人：", ToolUtils.getValueString(data.getZhixingren())));
                list.add(new RiskItemBean("别执行人地址：", ToolUtils.getValueString(data.getZhixingren_address())));
                list.add(new RiskItemBean("申请执行人：", ToolUtils.getValueString(data.getApplicant())));
                list.add(new RiskItemBean("执行标的金额（元）：", ToolUtils.getValueString(data.getExec_money())));
                list.add(new RiskItemBean("承办法院及联系电话：", ToolUtils.getValueString(data.getCourt())));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));

                break;
            case "环保处罚":
                list.add(new RiskItemBean("决定书文号：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("处罚事由：", "-"));
                list.add(new RiskItemBean("处罚金额（元）：", "-"));
                list.add(new RiskItemBean("处罚结果：", ToolUtils.getValueString(data.getIllegal_result())));
                list.add(new RiskItemBean("处罚机关：", ToolUtils.getValueString(data.getIllegal_unit())));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                break;
            case "土地抵押":
                // The mortgagor is read from getTitle(), and the mortgagee from the same
                // getMortgagee() that 股权质押 uses for its last line.
                list.add(new RiskItemBean("抵押人：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("抵押权人：", ToolUtils.getValueString(data.getMortgagee())));
                list.add(new RiskItemBean("抵押土地评估金额：", ToolUtils.getValueString(data.getAssessment_price())));
                list.add(new RiskItemBean("抵押金额（万元）：", ToolUtils.getValueString(data.getMorrage_money())));
                list.add(new RiskItemBean("抵押时间：", ToolUtils.getValueString(data.getMortgage_limit())));
                break;
            case "欠税公告":
                list.add(new RiskItemBean("欠税类型：", ToolUtils.getValueString(data.getTax_category())));
                list.add(new RiskItemBean("欠税余额：", ToolUtils.getValueString(data.getOwn_tax_balance())));
                list.add(new RiskItemBean("当前新发生的欠税余额：", ToolUtils.getValueString(data.getNew_own_tax_balance())));
                list.add(new RiskItemBean("发布单位：", ToolUtils.getValueString(data.getDepartment())));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getPublish_date(), "yyyy-MM-dd")));
                break;
            case "股权质押":
                // The pledgor comes from getTitle(), and 质押股份数量 reuses getPledge_stock, the same
                // getter that 股权出质 shows as the target company.
                list.add(new RiskItemBean("质押人：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("质押人参股企业：", ToolUtils.getValueString(data.getStock_company())));
                list.add(new RiskItemBean("质押股份数量：", ToolUtils.getValueString(data.getPledge_stock())));
                list.add(new RiskItemBean("占所有股份比例：", ToolUtils.getValueString(data.getPledge_proportion())));
                list.add(new RiskItemBean("公告日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                list.add(new RiskItemBean("质押机关：", ToolUtils.getValueString(data.getMortgagee())));
                break;
            case "股权冻结":
                list.add(new RiskItemBean("被执行人：", ToolUtils.getValueString(data.getZhixingren())));
                list.add(new RiskItemBean("冻结股权标的企业：", ToolUtils.getValueString(data.getFreeze_company())));
                list.add(new RiskItemBean("冻结权益数额：", ToolUtils.getValueString(data.getExec_money())));
                list.add(new RiskItemBean("冻结期限：", ToolUtils.getValueString(data.getFreeze_limit())));
                break;
            case "黑名单":
                // The company name is the flattened party list, so getParty() must be non-null
                // here too.
                list.add(new RiskItemBean("企业名称：", MyTextUtils.getListToString(data.getParty().toString())));
                list.add(new RiskItemBean("惩戒类型：", ToolUtils.getValueString(data.getDisciplinary_type())));
                list.add(new RiskItemBean("列入机关：", ToolUtils.getValueString(data.getPut_department())));
                list.add(new RiskItemBean("列入日期：", TimeUtil.getTime(data.getPub_time(), "yyyy-MM-dd")));
                // The listing and removal dates go through the same yyyy-MM-dd formatting, from
                // pub_time and remove_time respectively.
                list.add(new RiskItemBean("移出日期：", TimeUtil.getTime(data.getRemove_time(), "yyyy-MM-dd")));
                break;
            case "违规处理":
                list.add(new RiskItemBean("处罚对象：", ToolUtils.getValueString(data.getPunish_object())));
                list.add(new RiskItemBean("处分类型：", ToolUtils.getValueString(data.getPunish_type())));
                list.add(new RiskItemBean("处理人：", ToolUtils.getValueString(data.getCourt())));
                list.add(new RiskItemBean("处罚金额（万元）：", ToolUtils.getValueString(data.getPunish_amt())));
                // Here and in 司法拍卖, 破产重整 and 询价评估, the date comes from create_time rather than
                // pub_time.
                list.add(new RiskItemBean("公告日期：", TimeUtil.getTime(data.getCreate_time(), "yyyy-MM-dd")));
                break;
            case "司法拍卖":
                list.add(new RiskItemBean("标题：", ToolUtils.getValueString(data.getTitle())));
                // 起拍价 reads assessment_price, the same field that 土地抵押 shows as 抵押土地评估金额.
                list.add(new RiskItemBean("起拍价：", ToolUtils.getValueString(data.getAssessment_price())));
                list.add(new RiskItemBean("拍卖时间：", TimeUtil.getTime(data.getCreate_time(), "yyyy-MM-dd")));
                break;
            case "破产重整":
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("被申请人：", ToolUtils.getValueString(data.getRespondent())));
                list.add(new RiskItemBean("申请人：", MyTextUtils.getListToString(data.getParty().toString())));
                list.add(new RiskItemBean("公开日期：", TimeUtil.getTime(data.getCreate_time(), "yyyy-MM-dd")));
                break;
            case "询价评估":
                list.add(new RiskItemBean("案号：", ToolUtils.getValueString(data.getTitle())));
                list.add(new RiskItemBean("标的物：", ToolUtils.getValueString(data.getSubjectname())));
                list.add(new RiskItemBean("询价结果（元）：", ToolUtils.getValueString(data.getResult())));
                list.add(new RiskItemBean("标的物所有人：", ToolUtils.getValueString(data.getEname())));
                // The related parties are again the flattened getParty() list, which must be
                // non-null.
                list.add(new RiskItemBean("关联对象：", MyTextUtils.getListToString(data.getParty().toString())));
                list.add(new RiskItemBean("发布日期：", TimeUtil.getTime(data.getCreate_time(), "yyyy-MM-dd")));
                break;
            case "担保信息":
                break;

        }
        // Returns the list even when the matched case added nothing.
        return list;

    }

    /**
     * A non-static inner class, so each holder can reach the outer adapter's context and
     * iClickListener. It builds both nested RecyclerViews and their adapters once per holder, and
     * bindHolder only swaps their data.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final View view1;
        private final View view2;
        private final TextView tv_time;
        private final LabelAdapter labelAdapter;
        private final TextView tv_title;
        /**
         * This adapter belongs to the holder and is reused across binds; bindHolder replaces its
         * data each time through setData.
         */
        private final DynamicItemAdapter adapter;
        private final TextView tv_source;

        public ViewHolder(View itemView) {
            super(itemView);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            tv_time = itemView.findViewById(R.id.tv_time);
            RecyclerView recycle_label = itemView.findViewById(R.id.recycle_label);
            // Tags scroll horizontally in their own RecyclerView.
            recycle_label.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // The tag adapter gets a fresh OnAdapterClickListenerImpl with no overrides, unlike
            // the detail adapter. Nothing in this class forwards tag clicks to iClickListener.
            labelAdapter = new LabelAdapter(context, new OnAdapterClickListenerImpl());
            recycle_label.setAdapter(labelAdapter);

            tv_title = itemView.findViewById(R.id.tv_title);

            RecyclerView recycle = itemView.findViewById(R.id.recycle);
            // The single-argument LinearLayoutManager lays the detail lines out vertically.
            recycle.setLayoutManager(new LinearLayoutManager(context));
            adapter = new DynamicItemAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    // The inner position pos is dropped, and the outer listener gets this holder's
                    // layout position instead. A tap on any detail line therefore reports the
                    // whole row: tapping the third line of row 4 reports 4.
                    iClickListener.onItemClickListener(v, getLayoutPosition());
                }
            });
            recycle.setAdapter(adapter);

            // bindHolder hides this view on every bind, and only getNewsList shows it.
            tv_source = itemView.findViewById(R.id.tv_source);

        }
    }
}
