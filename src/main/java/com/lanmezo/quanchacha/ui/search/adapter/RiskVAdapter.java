/*
 * Shows risk-record search results as a vertical list. Each row has a title marked up with the
 * search keyword, a type label, an optional bottom text block and a nested list of label/value
 * rows. bindHolder reads the record's _source part, sets the title and hides the bottom block,
 * then calls getRiskList. getRiskList fills the type label and bottom block and returns the rows
 * for the row's own RiskItemAdapter. The record's type string picks which labels and source fields
 * are used. Taps on a nested row reach the outer click listener with the outer row's position, and
 * startDetails maps the same type strings to a UniAppConfig detail page.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.RiskItemBean;
import com.lanmezo.quanchacha.bean.search.SearchRiskBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds SearchRiskBean items from the inherited mList into ViewHolder rows. The context, inflater,
 * keyWord and iClickListener used below are not declared here, so they come from
 * BaseRecyclerAdapter.
 */
public class RiskVAdapter extends BaseRecyclerAdapter<SearchRiskBean, RiskVAdapter.ViewHolder> {

    /**
     * The listener passed to the base class is the one that every nested-row tap is forwarded to,
     * with the outer row's position; see ViewHolder.
     */
    public RiskVAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself. The
        // layout must contain every id that ViewHolder looks up with findViewById.
        View v = inflater.inflate(R.layout.item_fengxian_v, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int pos) {
        // Every field shown comes from the record's _source part. get_source() must not return
        // null, because its getters are called here and in getRiskList without a check.
        SearchRiskBean bean = mList.get(pos);
        SearchRiskBean.SourceBean sourceBean = bean.get_source();
        // String.valueOf turns a null title into the text "null" instead of throwing. The title
        // then shows whatever MyTextUtils.searchText returns for that text and the current
        // keyWord.
        holder.title.setText(MyTextUtils.searchText(context, String.valueOf(sourceBean.getTitle()),keyWord));
        // Holders are reused for different records, so the bottom block is hidden first on every
        // bind. getRiskList makes it visible again only for court-notices. Without this reset, a
        // recycled row could keep showing the announcement content of a record bound earlier.
        holder.ll_bottom.setVisibility(View.GONE);

        // The nested adapter gets the same keyWord as the title, set before its data is replaced.
        holder.adapter.setKeyWord(keyWord);
        // getRiskList also writes tv_type, titleType, content and ll_bottom on this holder as a
        // side effect. That is why it takes the holder as well as the record.
        holder.adapter.setData(getRiskList(holder, sourceBean));
    }



    /**
     * A non-static inner class, so its constructor can use the outer adapter's context and
     * iClickListener directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        /**
         * Shows the record's type label; getRiskList sets it for each listed type.
         */
        private final TextView tv_type;
        /**
         * The bottom block is shown or hidden as a whole. titleType and content are the heading
         * and text written for it.
         */
        private final LinearLayout ll_bottom;
        private final TextView titleType;
        private final TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            titleType = itemView.findViewById(R.id.titleType);
            content = itemView.findViewById(R.id.content);
            // The nested list and its LinearLayoutManager are built once per holder and reused for
            // every record this holder later shows; only the data changes in bindHolder.
            RecyclerView recycle = itemView.findViewById(R.id.recycle);
            recycle.setLayoutManager(new LinearLayoutManager(context));
            // Each holder owns its own RiskItemAdapter. The nested position given to
            // onItemClickListener is dropped and replaced by this outer row's getLayoutPosition().
            // The outer listener therefore learns which search result was tapped, not which detail
            // row inside it.
            adapter = new RiskItemAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View view, int position) {
                    iClickListener.onItemClickListener(view,getLayoutPosition());
                }
            });
            recycle.setAdapter(adapter);
        }
        /**
         * Declared after the constructor but final, so it must be assigned exactly once in the
         * constructor. The constructor does this before setAdapter uses it.
         */
        private final RiskItemAdapter adapter;
    }

    /**
     * Opens the detail page matching the record's type string. Each branch passes UniAppConfig a
     * page constant plus the record's id, or for equity-pledge its name. The type is switched on
     * directly, so a null getType() throws NullPointerException; getRiskList passes it through
     * ToolUtils.getString first. Types whose case holds only a break open nothing, and so do types
     * not listed.
     */
    public void startDetails(SearchRiskBean.SourceBean sourceBean){
        switch (sourceBean.getType()) {
            case "lawsuit":
                // From lawsuit through product-recall, the id goes through Integer.parseInt. That
                // throws NumberFormatException when the id is not a plain decimal integer: "1024"
                // becomes 1024, while "12a" fails before any page opens.
                UniAppConfig.startAppId(context, UniAppConfig.RULING_CLERICAL_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "zhixing":
                UniAppConfig.startAppId(context, UniAppConfig.EXECUTOR_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "court-announcement":
                UniAppConfig.startAppId(context, UniAppConfig.COURT_ANNOUNCEMENT_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "court-notices":
                UniAppConfig.startAppId(context, UniAppConfig.HEARING_ANNOUNCEMENT_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "own-tax":
                UniAppConfig.startAppId(context, UniAppConfig.OWING_TAXES_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "punishment-info":
                UniAppConfig.startAppId(context, UniAppConfig.ADMINISTRATIVE_PENALTY_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "dishonestinfo":
                UniAppConfig.startAppId(context, UniAppConfig.BREAK_PROMISE_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "judicial-sale":
                UniAppConfig.startAppId(context, UniAppConfig.PAIPAI_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "limit-consumption":
                UniAppConfig.startAppId(context, UniAppConfig.LIMITED_CONSUMPTION_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "court-register":
                UniAppConfig.startAppId(context, UniAppConfig.FILE_INFORMATION_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "send-announcement":
                UniAppConfig.startAppId(context, UniAppConfig.delivery_notice_detail, Integer.parseInt(sourceBean.getId()));
                break;
            case "brief-cancel":
                UniAppConfig.startAppId(context, UniAppConfig.SIMPLE_CANCELLATION_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "public-notice":
                UniAppConfig.startAppId(context, UniAppConfig.AFFICHE_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "inquiry-evaluation":
                UniAppConfig.startAppId(context, UniAppConfig.INQUIRY_ASSESS_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "bank-ruptcy":
                UniAppConfig.startAppId(context, UniAppConfig.RALLY_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "illegal-deal":
                UniAppConfig.startAppId(context, UniAppConfig.VIOLATION_HAND_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "black-list":
                UniAppConfig.startAppId(context, UniAppConfig.BACKLIST_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            case "product-recall":
                UniAppConfig.startAppId(context, UniAppConfig.PRODUCT_RECALL_DETAIL, Integer.parseInt(sourceBean.getId()));
                break;
            // food-safety has no call before its break, so tapping such a record opens nothing.
            case "food-safety":

                break;
            case "before-litigation":
                // From before-litigation on, the id string is handed to startAppId as it is, with
                // no Integer.parseInt in this method.
                UniAppConfig.startAppId(context, UniAppConfig.PRE_MED_PAGE, sourceBean.getId());
                break;
            case "cancellation-registration":
                UniAppConfig.startAppId(context, UniAppConfig.CANCELRECORD_DETAIL, sourceBean.getId());
                break;
            case "tax-illegal":
                UniAppConfig.startAppId(context, UniAppConfig.TAXILLEGAL_DETAIL, sourceBean.getId());
                break;
            case "environmental-penalties":
                UniAppConfig.startAppId(context, UniAppConfig.ENVIRONMENTAL_DETAIL, sourceBean.getId());
                break;
            case "equity-pledge":
                // The only branch that calls startAppName, keying the page by the record's name
                // instead of its id.
                UniAppConfig.startAppName(context, UniAppConfig.EQUITY_PLEDGE_TWO, sourceBean.getName());
                break;
            case "chattel-mortgage":
                UniAppConfig.startAppId(context, UniAppConfig.CHATTEL_MORTGAGE_PAGE_DETAIL, sourceBean.getId());
                break;
            case "equity-freeze":
                UniAppConfig.startAppId(context, UniAppConfig.EQUITY_FREEZE_DETAIL, sourceBean.getId());
                break;
            // restricted-outbound, abnormal, liquidating, illegal, end-case and check open nothing
            // here, although getRiskList still builds rows for them.
            case "restricted-outbound":
                break;
            case "land-mortgage":
                UniAppConfig.startAppId(context, UniAppConfig.LAND_MORTGAGE_DETAIL, sourceBean.getId());
                break;
            case "equity":
                UniAppConfig.startAppId(context, UniAppConfig.EQUITY_PLEDGE_DETAIL, sourceBean.getId());
                break;
            case "abnormal":
                break;
            case "liquidating":
                break;
            case "illegal":
                break;
            case "end-case":
                break;
            case "check":
                break;
        }
    }


    /**
     * Fills the holder's header views and builds the nested rows for one record, chosen by its
     * type. Each listed case sets tv_type to a fixed label and adds RiskItemBean rows in display
     * order. Each value goes through ToolUtils.getValueString or, for list fields, through
     * toString and MyTextUtils.getListToString. Every row is built with the same third argument,
     * 1. A type with no case returns an empty list and leaves tv_type, titleType and content as
     * they were.
     */
    public List<RiskItemBean> getRiskList(ViewHolder holder, SearchRiskBean.SourceBean sourceBean){
        // A new list is made on each call, so rows built for one record are never shared with
        // another.
        List<RiskItemBean> listBean =new ArrayList<>();
        String type = ToolUtils.getString(sourceBean.getType());
        switch (type){
            case "lawsuit":
                holder.tv_type.setText("裁判文书");
                // For lawsuit, titleType and content are filled with the trial-procedure text, but
                // the bottom block stays hidden, so that text is not visible.
                holder.ll_bottom.setVisibility(View.GONE);
                //审理经过、案号、案件类型、案由、执行法院、发布日期
                holder.titleType.setText("审理经过：");
                holder.content.setText(ToolUtils.getValueString(sourceBean.getTrialprocedure()));

                // A lawsuit record yields five rows in this order: case number, case type, cause,
                // court, publish date. The add order is the display order.
                listBean.add(new RiskItemBean("案号：",ToolUtils.getValueString(sourceBean.getCaseno()),1));
                listBean.add(new RiskItemBean("案件类型：",ToolUtils.getValueString(sourceBean.getCase_type()),1));
                listBean.add(new RiskItemBean("案由：",ToolUtils.getValueString(sourceBean.getCase_reason()),1));
                listBean.add(new RiskItemBean("执行法院：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "zhixing":
                holder.tv_type.setText("被执行人");
                //案号、执行标的、执行法院、立案日期
                listBean.add(new RiskItemBean("案号：",ToolUtils.getValueString(sourceBean.getCaseno()),1));
                listBean.add(new RiskItemBean("执行标的（元）：",ToolUtils.getValueString(sourceBean.getExec_money()),1));
                listBean.add(new RiskItemBean("执行法院：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("立案日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "court-announcement":
                // The party row below is a single value spread over two lines. It is the plaintiff
                // prefix plus getListToString of getPlaintiff().toString(), then "\n", then the
                // defendant prefix plus the same treatment of getDefendant(). Both getters must
                // return non-null here, since toString is called on them directly.
                holder.tv_type.setText("法院公告");
                //当事人、公告类型、案由、公告人、刊登日期
                listBean.add(new RiskItemBean("当事人：","上诉人/原告-"+ MyTextUtils.getListToString(sourceBean.getPlaintiff().toString())+"\n"+
                        "被上诉人/被告-"+ MyTextUtils.getListToString(sourceBean.getDefendant().toString())
                        ,1));
                listBean.add(new RiskItemBean("公告类型：",ToolUtils.getValueString(sourceBean.getBltn_type()),1));
                listBean.add(new RiskItemBean("案由：",ToolUtils.getValueString(sourceBean.getCasereason()),1));
                listBean.add(new RiskItemBean("公告人：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("刊登日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "court-notices":
                // The only type that makes ll_bottom visible. Hearing time, cause and parties
                // become rows, and the announcement content goes in the bottom block under
                // titleType.
                holder.tv_type.setText("开庭公告");
                //开庭时间、案由、当事人
                listBean.add(new RiskItemBean("开庭时间：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                listBean.add(new RiskItemBean("案由：",ToolUtils.getValueString(sourceBean.getCasereason()),1));
                // Same two-line party value as court-announcement, with the same non-null
                // requirement on getPlaintiff() and getDefendant().
                listBean.add(new RiskItemBean("当事人：","上诉人/原告-"+ MyTextUtils.getListToString(sourceBean.getPlaintiff().toString())+"\n"+
                        "被上诉人/被告-"+ MyTextUtils.getListToString(sourceBean.getDefendant().toString())
                        ,1));
                //公告内容
                holder.ll_bottom.setVisibility(View.VISIBLE);
                holder.titleType.setText("公告内容:");
                holder.content.setText(ToolUtils.getValueString(sourceBean.getAnnouncement_content()));
                break;
            case "own-tax":
                // Both the total owed-tax balance and the newly arisen balance are listed, read
                // from separate fields.
                holder.tv_type.setText("欠税公告");
                //欠税类型、欠税余额、当前新发生的欠税余额、发布单位、发布日期
                listBean.add(new RiskItemBean("欠税类型：",ToolUtils.getValueString(sourceBean.getTax_category()),1));
                listBean.add(new RiskItemBean("欠税余额：",ToolUtils.getValueString(sourceBean.getOwn_tax_balance()),1));
                listBean.add(new RiskItemBean("当前新发生的欠税余额：",ToolUtils.getValueString(sourceBean.getNew_own_tax_balance()),1));
                listBean.add(new RiskItemBean("发布单位：",ToolUtils.getValueString(sourceBean.getDepartment()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "punishment-info":
                holder.tv_type.setText("行政处罚");
                //处罚单位、处罚事由、行政相对人、决定日期
                //来源
                listBean.add(new RiskItemBean("来源：",ToolUtils.getValueString(sourceBean.getSource()),1));
                listBean.add(new RiskItemBean("处罚单位：",ToolUtils.getValueString(sourceBean.getDepartment_name()),1));
                listBean.add(new RiskItemBean("处罚事由：",ToolUtils.getValueString(sourceBean.getReason()),1));
                listBean.add(new RiskItemBean("行政相对人：",ToolUtils.getValueString(sourceBean.getName()),1));
                listBean.add(new RiskItemBean("决定日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "abnormal":
                holder.tv_type.setText("经营异常");
                //做出决定机关、列入原因、列入日期
                listBean.add(new RiskItemBean("做出决定机关：",ToolUtils.getValueString(sourceBean.getPut_department()),1));
                listBean.add(new RiskItemBean("列入原因：",ToolUtils.getValueString(sourceBean.getPut_reason()),1));
                listBean.add(new RiskItemBean("列入日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "liquidating":
                holder.tv_type.setText("清算信息");
                //清算组负责人、清算组成员
                listBean.add(new RiskItemBean("清算组负责人：",ToolUtils.getValueString(sourceBean.getManager()),1));
                // The member list goes through getMember().toString() and
                // MyTextUtils.getListToString, so getMember() must be non-null. The manager is a
                // single value.
                listBean.add(new RiskItemBean("清算组成员：", MyTextUtils.getListToString(sourceBean.getMember().toString()),1));
                break;
            case "illegal":
                holder.tv_type.setText("严重违法");
                //列入原因、列入决定机关、列入日期
                listBean.add(new RiskItemBean("列入原因：",ToolUtils.getValueString(sourceBean.getPut_reason()),1));
                listBean.add(new RiskItemBean("列入决定机关：",ToolUtils.getValueString(sourceBean.getPut_department()),1));
                listBean.add(new RiskItemBean("列入日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "check":
                holder.tv_type.setText("抽查检查");
                //企业名称、类型、日期、结果
                listBean.add(new RiskItemBean("企业名称：",ToolUtils.getValueString(sourceBean.getTitle()),1));
                listBean.add(new RiskItemBean("类型：",ToolUtils.getValueString(sourceBean.getCheck_type()),1));
                listBean.add(new RiskItemBean("日期：",ToolUtils.getValueString(sourceBean.getCheck_date()),1));
                listBean.add(new RiskItemBean("结果：",ToolUtils.getValueString(sourceBean.getCheck_result()),1));
                break;
            case "dishonestinfo":
                holder.tv_type.setText("失信信息");
                //案号、执行法院、履行情况、执行依据文号、立案日期、发布日期
                listBean.add(new RiskItemBean("案号：",ToolUtils.getValueString(sourceBean.getCaseno()),1));
                listBean.add(new RiskItemBean("执行法院：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("履行情况：",ToolUtils.getValueString(sourceBean.getPerformance()),1));
                listBean.add(new RiskItemBean("执行依据文号：",ToolUtils.getValueString(sourceBean.getGist_id()),1));
                // The register date and the publish date come from separate fields, rag_date and
                // pub_time; limit-consumption does the same.
                listBean.add(new RiskItemBean("立案日期：",ToolUtils.getValueString(sourceBean.getRag_date()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "judicial-sale":
                holder.tv_type.setText("司法拍卖");
                //起拍价（元）、处置单位、关联主体、拍卖时间
                listBean.add(new RiskItemBean("起拍价（元）：",ToolUtils.getValueString(sourceBean.getOpening_bid()),1));
                listBean.add(new RiskItemBean("处置单位：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                // getParty() is rendered the same way here and in limit-consumption,
                // send-announcement, inquiry-evaluation, bank-ruptcy, black-list, product-recall
                // and environmental-penalties. Each of these needs getParty() to be non-null.
                listBean.add(new RiskItemBean("关联主体：", MyTextUtils.getListToString(sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("拍卖时间：",ToolUtils.getValueString(sourceBean.getScope_date()),1));
                break;
            case "limit-consumption":
                holder.tv_type.setText("限高消费");
                //限消令对象、关联主体、申请人、立案日期、发布日期
                listBean.add(new RiskItemBean("限消令对象：",ToolUtils.getValueString(sourceBean.getLimit_object()),1));
                listBean.add(new RiskItemBean("关联主体：", MyTextUtils.getListToString(sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("申请人：",ToolUtils.getValueString(sourceBean.getApplicant()),1));
                listBean.add(new RiskItemBean("立案日期：",ToolUtils.getValueString(sourceBean.getRag_date()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "court-register":
                // court-register and before-litigation both build the two-line party value with
                // longer prefixes than the announcement types, and both put the register date
                // first.
                holder.tv_type.setText("立案信息");
                listBean.add(new RiskItemBean("立案日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                listBean.add(new RiskItemBean("当事人：","公诉人/原告/上诉人/申请人-"+ MyTextUtils.getListToString(sourceBean.getPlaintiff().toString())+"\n"+
                        "被告人/被告/被上诉人/被申请人-"+ MyTextUtils.getListToString(sourceBean.getDefendant().toString())
                        ,1));
                break;
            case "send-announcement":
                holder.tv_type.setText("送达公告");
                //法院名称、案由、公告摘要、当事人、发布日期
                listBean.add(new RiskItemBean("法院名称：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("案由：",ToolUtils.getValueString(sourceBean.getCasereason()),1));
                // The summary is read through getAbstractStr.
                listBean.add(new RiskItemBean("公告摘要：",ToolUtils.getValueString(sourceBean.getAbstractStr()),1));
                listBean.add(new RiskItemBean("当事人：", MyTextUtils.getListToString( sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "brief-cancel":
                holder.tv_type.setText("简易注销");
                //简易注销结果、登记机关、公告期、公告申请日期
                listBean.add(new RiskItemBean("简易注销结果：",ToolUtils.getValueString(sourceBean.getResult()),1));
                listBean.add(new RiskItemBean("登记机关：",ToolUtils.getValueString(sourceBean.getReg_institute()),1));
                listBean.add(new RiskItemBean("公告期：",ToolUtils.getValueString(sourceBean.getAnnouncement_period()),1));
                listBean.add(new RiskItemBean("公告申请日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "public-notice":
                holder.tv_type.setText("公示催告");
                //申请人、持票人、票面金额、票据类型、发布机构、公告日期
                listBean.add(new RiskItemBean("申请人：",ToolUtils.getValueString(sourceBean.getApply_companyname()),1));
                listBean.add(new RiskItemBean("持票人：",ToolUtils.getValueString(sourceBean.getOwner_companyname()),1));
                listBean.add(new RiskItemBean("票面金额：",ToolUtils.getValueString(sourceBean.getBillamt()),1));
                listBean.add(new RiskItemBean("票据类型：",ToolUtils.getValueString(sourceBean.getBilltype()),1));
                listBean.add(new RiskItemBean("发布机构：",ToolUtils.getValueString(sourceBean.getPut_department()),1));
                listBean.add(new RiskItemBean("公告日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "end-case":
                // Lists both the execution amount and the unfulfilled amount, from exec_money and
                // noexec_money, as separate rows.
                holder.tv_type.setText("终本案件");
                //案号、执行法院、执行标的（元）、未履行金额（元）、立案日期、终本日期
                listBean.add(new RiskItemBean("案号：",ToolUtils.getValueString(sourceBean.getCaseno()),1));
                listBean.add(new RiskItemBean("执行法院：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("执行标的（元）：",ToolUtils.getValueString(sourceBean.getExec_money()),1));
                listBean.add(new RiskItemBean("未履行金额（元）：",ToolUtils.getValueString(sourceBean.getNoexec_money()),1));
                listBean.add(new RiskItemBean("立案日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                listBean.add(new RiskItemBean("终本日期：",ToolUtils.getValueString(sourceBean.getCasefinal_time()),1));
                break;
            case "inquiry-evaluation":
                holder.tv_type.setText("询价评估");
                //标的物、标的物所有人、关联主体、询价结果（元）、法院名称、发布日期
                listBean.add(new RiskItemBean("标的物：",ToolUtils.getValueString(sourceBean.getSubjectname()),1));
                listBean.add(new RiskItemBean("标的物所有人：",ToolUtils.getValueString(sourceBean.getEname()),1));
                listBean.add(new RiskItemBean("关联主体：", MyTextUtils.getListToString(sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("询价结果（元）：",ToolUtils.getValueString(sourceBean.getResult()),1));
                listBean.add(new RiskItemBean("法院名称：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "bank-ruptcy":
                holder.tv_type.setText("破产重整");
                //申请人、被申请人、破产类型、经办法院、公开日期
                listBean.add(new RiskItemBean("申请人：", MyTextUtils.getListToString(sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("被申请人：",ToolUtils.getValueString(sourceBean.getRespondent()),1));
                listBean.add(new RiskItemBean("破产类型：",ToolUtils.getValueString(sourceBean.getCase_type()),1));
                listBean.add(new RiskItemBean("经办法院：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("公开日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "illegal-deal":
                holder.tv_type.setText("违规处理");
                //处罚对象、处分类型、处理人、处罚金额（万元）、公告日期
                listBean.add(new RiskItemBean("处罚对象：",ToolUtils.getValueString(sourceBean.getPunish_object()),1));
                listBean.add(new RiskItemBean("处分类型：",ToolUtils.getValueString(sourceBean.getPunish_type()),1));
                // The handler row reads the court field, as do several other types under different
                // labels.
                listBean.add(new RiskItemBean("处理人：",ToolUtils.getValueString(sourceBean.getCourt()),1));

                listBean.add(new RiskItemBean("处罚金额（万元）：",ToolUtils.getValueString(sourceBean.getPunish_amt()),1));
                listBean.add(new RiskItemBean("公告日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "black-list":
                holder.tv_type.setText("黑名单");
                //企业名称、惩戒类型、列入机关、列入日期、移除日期
                listBean.add(new RiskItemBean("企业名称：", MyTextUtils.getListToString(sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("惩戒类型：",ToolUtils.getValueString(sourceBean.getDisciplinary_type()),1));
                listBean.add(new RiskItemBean("列入机关：",ToolUtils.getValueString(sourceBean.getPut_department()),1));
                listBean.add(new RiskItemBean("列入日期：",ToolUtils.getValueString(sourceBean.getPut_time()),1));
                // The listing and removal dates come from put_time and remove_time; pub_time is
                // not used for this type.
                listBean.add(new RiskItemBean("移除日期：",ToolUtils.getValueString(sourceBean.getRemove_time()),1));
                break;
            case "product-recall":
                holder.tv_type.setText("产品召回");
                //召回企业、发布日期
                listBean.add(new RiskItemBean("召回企业：", MyTextUtils.getListToString(sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "food-safety":
                holder.tv_type.setText("食品安全");
                //被抽检企业名称、标称生产企业、标称生产企业地址、抽检结果、生产日期/批号
                listBean.add(new RiskItemBean("被抽检企业名称：",ToolUtils.getValueString(sourceBean.getCompany_name()),1));
                listBean.add(new RiskItemBean("标称生产企业：",ToolUtils.getValueString(sourceBean.getNominal_company()),1));
                listBean.add(new RiskItemBean("标称生产企业地址：",ToolUtils.getValueString(sourceBean.getNominal_company_address()),1));
                listBean.add(new RiskItemBean("抽检结果：",ToolUtils.getValueString(sourceBean.getResult()),1));
                // The production date or batch row is read from pub_time.
                listBean.add(new RiskItemBean("生产日期/批号：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "before-litigation":
                holder.tv_type.setText("诉前调解");
                //立案日期、当事人
                listBean.add(new RiskItemBean("立案日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                listBean.add(new RiskItemBean("当事人：","公诉人/原告/上诉人/申请人-"+ MyTextUtils.getListToString(sourceBean.getPlaintiff().toString())+"\n"+
                        "被告人/被告/被上诉人/被申请人-"+ MyTextUtils.getListToString(sourceBean.getDefendant().toString())
                        ,1));
                break;
            case "cancellation-registration":
                holder.tv_type.setText("注销备案");
                //注销原因、登记机关、债权申报联系人、债权申报联系电话、债权申报地址、清算组成立日期、公告期、公告状态
                listBean.add(new RiskItemBean("注销原因：",ToolUtils.getValueString(sourceBean.getCancellation_reason()),1));
                listBean.add(new RiskItemBean("登记机关：",ToolUtils.getValueString(sourceBean.getRegistration_authority()),1));
                listBean.add(new RiskItemBean("债权申报联系人：",ToolUtils.getValueString(sourceBean.getBond_contact()),1));
                listBean.add(new RiskItemBean("债权申报联系电话：",ToolUtils.getValueString(sourceBean.getBond_number()),1));
                listBean.add(new RiskItemBean("债权申报地址：",ToolUtils.getValueString(sourceBean.getBond_address()),1));
                listBean.add(new RiskItemBean("清算组成立日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                listBean.add(new RiskItemBean("公告期：",ToolUtils.getValueString(sourceBean.getAnnouncement_period()),1));
                listBean.add(new RiskItemBean("公告状态：",ToolUtils.getValueString(sourceBean.getAnnouncement_status()),1));
                break;
            case "tax-illegal":
                holder.tv_type.setText("税收违法");
                // No field comment precedes this case. The rows are case nature, illegal facts,
                // punishments, tax authority taken from the court field, and publish date.
                listBean.add(new RiskItemBean("案件性质：",ToolUtils.getValueString(sourceBean.getCase_nature()),1));
                listBean.add(new RiskItemBean("违法事实：",ToolUtils.getValueString(sourceBean.getIllegal_facts()),1));
                listBean.add(new RiskItemBean("处罚情况：",ToolUtils.getValueString(sourceBean.getPunishments()),1));
                listBean.add(new RiskItemBean("所属税务机关：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "environmental-penalties":
                holder.tv_type.setText("环保处罚");
                //违法类型、处罚单位、处罚结果、执行情况、行政相对人、发布日期
                listBean.add(new RiskItemBean("违法类型：",ToolUtils.getValueString(sourceBean.getIllegal_type()),1));
                listBean.add(new RiskItemBean("处罚单位：",ToolUtils.getValueString(sourceBean.getIllegal_unit()),1));
                listBean.add(new RiskItemBean("处罚结果：",ToolUtils.getValueString(sourceBean.getIllegal_result()),1));
                listBean.add(new RiskItemBean("执行情况：",ToolUtils.getValueString(sourceBean.getImplementation()),1));
                listBean.add(new RiskItemBean("行政相对人：", MyTextUtils.getListToString(sourceBean.getParty().toString()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "equity-pledge":
                holder.tv_type.setText("股权质押");
                //质押人参股企业、质押机构、质押股份总数（股）、质押股份市值（元）、占所持股份比例、质押起止日期、质押目的、质押原因、状态、公告日期
                listBean.add(new RiskItemBean("质押人参股企业：",ToolUtils.getValueString(sourceBean.getStock_company()),1));
                listBean.add(new RiskItemBean("质押机构：",ToolUtils.getValueString(sourceBean.getMortgagee()),1));
                listBean.add(new RiskItemBean("质押股份总数（股）：",ToolUtils.getValueString(sourceBean.getPledge_stock()),1));
                listBean.add(new RiskItemBean("质押股份市值（元）：",ToolUtils.getValueString(sourceBean.getPledge_money()),1));
                listBean.add(new RiskItemBean("占所持股份比例：",ToolUtils.getValueString(sourceBean.getPledge_proportion()),1));
                listBean.add(new RiskItemBean("质押起止日期：",ToolUtils.getValueString(sourceBean.getPledge_limit()),1));
                listBean.add(new RiskItemBean("质押目的：",ToolUtils.getValueString(sourceBean.getPledge_purpose()),1));
                listBean.add(new RiskItemBean("质押原因：",ToolUtils.getValueString(sourceBean.getPledge_reason()),1));
                listBean.add(new RiskItemBean("状态：",ToolUtils.getValueString(sourceBean.getStatus()),1));
                listBean.add(new RiskItemBean("公告日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "chattel-mortgage":
                holder.tv_type.setText("动产抵押");
                //状态、抵押人、抵押权人、所有权或使用权归属、债务人履行债务的期限、被担保主债权种类、被担保债权数额、登记日期
                listBean.add(new RiskItemBean("状态：",ToolUtils.getValueString(sourceBean.getStatus()),1));
                listBean.add(new RiskItemBean("抵押人：",ToolUtils.getValueString(sourceBean.getMortgagor()),1));
                listBean.add(new RiskItemBean("抵押权人：",ToolUtils.getValueString(sourceBean.getMortgagee()),1));
                listBean.add(new RiskItemBean("所有权或使用权归属：",ToolUtils.getValueString(sourceBean.getRight_use()),1));
                listBean.add(new RiskItemBean("债务人履行债务的期限：",ToolUtils.getValueString(sourceBean.getDebt_limit()),1));
                listBean.add(new RiskItemBean("被担保主债权种类：",ToolUtils.getValueString(sourceBean.getDebt_type()),1));
                listBean.add(new RiskItemBean("被担保债权数额：",ToolUtils.getValueString(sourceBean.getDebt_money()),1));
                listBean.add(new RiskItemBean("登记日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "equity-freeze":
                holder.tv_type.setText("股权冻结");
                //被执行人、冻结股权标的企业、被执行人持有股权、其他投资权益数额、状态、执行法院、冻结开始至结束日期、公示日期
                listBean.add(new RiskItemBean("被执行人：",ToolUtils.getValueString(sourceBean.getZhixingren()),1));
                listBean.add(new RiskItemBean("冻结股权标的企业：",ToolUtils.getValueString(sourceBean.getFreeze_company()),1));
                listBean.add(new RiskItemBean("被执行人持有股权、其他投资权益数额：",ToolUtils.getValueString(sourceBean.getExec_money()),1));
                listBean.add(new RiskItemBean("状态：",ToolUtils.getValueString(sourceBean.getStatus()),1));
                listBean.add(new RiskItemBean("执行法院：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("冻结开始至结束日期：",ToolUtils.getValueString(sourceBean.getFreeze_limit()),1));
                listBean.add(new RiskItemBean("公示日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "restricted-outbound":
                holder.tv_type.setText("限制出境");
                //限制出境对象、被执行人、被执行人地址、申请执行人、执行标的金额（元）、承办法院及联系电话、发布日期
                listBean.add(new RiskItemBean("限制出境对象：",ToolUtils.getValueString(sourceBean.getRestricted_object()),1));
                listBean.add(new RiskItemBean("被执行人：",ToolUtils.getValueString(sourceBean.getZhixingren()),1));
                listBean.add(new RiskItemBean("被执行人地址：",ToolUtils.getValueString(sourceBean.getZhixingren_address()),1));
                listBean.add(new RiskItemBean("申请执行人：",ToolUtils.getValueString(sourceBean.getApplicant()),1));
                listBean.add(new RiskItemBean("执行标的金额（元）：",ToolUtils.getValueString(sourceBean.getExec_money()),1));
                listBean.add(new RiskItemBean("承办法院及联系电话：",ToolUtils.getValueString(sourceBean.getCourt()),1));
                listBean.add(new RiskItemBean("发布日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "land-mortgage":
                holder.tv_type.setText("土地抵押");
                //抵押权人、土地坐落、抵押面积（公顷）、抵押金额（万元）、抵押土地用途、起止日期
                listBean.add(new RiskItemBean("抵押权人：",ToolUtils.getValueString(sourceBean.getMortgagee()),1));
                listBean.add(new RiskItemBean("土地坐落：",ToolUtils.getValueString(sourceBean.getLand_address()),1));
                // Area, amount and use come from the morrage_* fields, and the period row reads
                // pub_time.
                listBean.add(new RiskItemBean("抵押面积（公顷）：",ToolUtils.getValueString(sourceBean.getMorrage_area()),1));
                listBean.add(new RiskItemBean("抵押金额（万元）：",ToolUtils.getValueString(sourceBean.getMorrage_money()),1));
                listBean.add(new RiskItemBean("抵押土地用途：",ToolUtils.getValueString(sourceBean.getMorrage_use()),1));
                listBean.add(new RiskItemBean("起止日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            case "equity":
                // Separate from equity-pledge, with its own field set and its own detail constant
                // in startDetails.
                holder.tv_type.setText("股权出质");
                //出质人、出质股权标的企业、质权人、出质股权数额、状态、登记日期
                listBean.add(new RiskItemBean("出质人：",ToolUtils.getValueString(sourceBean.getPledgor()),1));
                listBean.add(new RiskItemBean("出质股权标的企业：",ToolUtils.getValueString(sourceBean.getPledgor_name()),1));
                listBean.add(new RiskItemBean("质权人：",ToolUtils.getValueString(sourceBean.getPledgee()),1));
                listBean.add(new RiskItemBean("出质股权数额：",ToolUtils.getValueString(sourceBean.getEquity_amount()),1));
                listBean.add(new RiskItemBean("状态：",ToolUtils.getValueString(sourceBean.getStatus()),1));
                listBean.add(new RiskItemBean("登记日期：",ToolUtils.getValueString(sourceBean.getPub_time()),1));
                break;
            // An unlisted type adds nothing, so bindHolder gives the nested adapter an empty list
            // while tv_type keeps the holder's previous label.
            default:
        }
        // bindHolder passes this list straight to the holder's RiskItemAdapter through setData.
        return listBean;
    }

}
