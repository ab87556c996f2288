/*
 * Shows a user's orders in a RecyclerView list, where each row shows one of two layouts depending
 * on the order type: a membership purchase or a paid report. bindHolder turns the string status
 * codes into ints with parseOrderStatus or parseReportStatus and picks the label, colour and icon
 * from them. Report rows also get view and resend buttons, shown only for a finished report, that
 * call back through the adapter's click listener. Tapping a report's subject name opens the person
 * or company details screen.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.OrderBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class OrderAdapter extends BaseRecyclerAdapter<OrderBean, OrderAdapter.ViewHolder> {


    public OrderAdapter(Context context, OnAdapterClickListenerImpl IClickListener) {
        super(context, IClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.itemorder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        OrderBean orderBean = mList.get(position);
        // Order type "0" selects the membership layout and any other value the report layout;
        // getOrderType must not return null, or the equals call throws.
        boolean isVip = orderBean.getOrderType().equals("0");
        //VIP会员
        if (isVip) {
            holder.lin_vip.setVisibility(View.VISIBLE);
            holder.lin_report.setVisibility(View.GONE);
            holder.vip_title.setText(orderBean.getTitle());

            // A status outside 0 to 2 parses to -1 and matches no case, so the status text and
            // colour are left unchanged.
            int state = parseOrderStatus(orderBean.getStatus());
            switch (state) {
                case 0:
                    //未支付
                    holder.vip_state.setText("待支付");
                    holder.vip_state.setTextColor(ToolUtils.showColor(context, R.color.color_FD485E));
                    break;
                case 1:
                    holder.vip_state.setText("已支付");
                    holder.vip_state.setTextColor(ToolUtils.showColor(context, R.color.color_00BA71));
                    break;
                case 2:
                    holder.vip_state.setText("已过期");
                    holder.vip_state.setTextColor(ToolUtils.showColor(context, R.color.color_999999));
                    break;
            }

            holder.vip_orderCode.setText("订单号：" + orderBean.getOrderNo());
            holder.vip_time.setText("购买时间：" + orderBean.getPayDate());

            String payType = orderBean.getPayType();
            // Pay type "0" gets the WeChat Pay label and any other value, including null, gets the
            // Alipay label.
            String payTypeName = "0".equals(payType) ? "微信支付" : "支付宝";
            holder.vip_payType.setText("付款方式：" + payTypeName);
            holder.vip_price.setText(orderBean.getPayAmount() + "元");

            //报告订单
        } else {
            holder.lin_report.setVisibility(View.VISIBLE);
            holder.lin_vip.setVisibility(View.GONE);
            holder.report_title.setText(orderBean.getTitle());
            // Both action buttons are reset to invisible on each bind because holders are
            // recycled, and only the finished-report case below makes them visible again.
            holder.report_look.setVisibility(View.INVISIBLE);
            holder.report_send.setVisibility(View.INVISIBLE);
            // Report status 0 is not generated, 1 in progress, 2 finished and 3 email sending
            // failed; any other value gives -1 and no case runs.
            int state = parseReportStatus(orderBean.getReportHandleStatus());
            switch (state) {
                case 0:
                    holder.report_state.setText("报告未生成");
                    holder.report_state.setTextColor(ToolUtils.showColor(context, R.color.color_FD485E));
                    holder.report_iv_state.setImageResource(R.mipmap.youcheng);
                    break;
                case 1:
                    holder.report_state.setText("报告制作中");
                    holder.report_state.setTextColor(ToolUtils.showColor(context, R.color.color_F9552A));
                    holder.report_iv_state.setImageResource(R.mipmap.youcheng);
                    break;
                case 2:
                    holder.report_state.setText("报告完成");
                    holder.report_state.setTextColor(ToolUtils.showColor(context, R.color.color_00BA71));
                    holder.report_iv_state.setImageResource(R.mipmap.youlv);
                    // View and resend become usable only once the report is finished.
                    holder.report_look.setVisibility(View.VISIBLE);
                    holder.report_send.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.report_state.setText("报告发送失败");
                    holder.report_state.setTextColor(ToolUtils.showColor(context, R.color.color_FD485E));
                    holder.report_iv_state.setImageResource(R.mipmap.youcheng);

                    break;
            }


            //报告状态:0-未生成，1-制作中，2--制作完成，3--发送邮件失败

            holder.report_orderNo.setText("订单号：" + orderBean.getOrderNo());
            holder.report_payDate.setText("购买时间：" + orderBean.getPayDate());
            holder.report_email.setText("发送邮箱：" + orderBean.getEmail());
            holder.report_dataName.setText(orderBean.getDataName());
            // The report price goes through ToolUtils.getDouble before the 元 suffix, whereas the
            // membership price is printed as it comes.
            holder.report_price.setText(ToolUtils.getDouble(orderBean.getPayAmount()) + "元");

            // View goes to onChoseListener and resend to onDelItemListener, both keyed by the row
            // position.
            holder.report_look.setOnClickListener(view -> iClickListener.onChoseListener(position));
            holder.report_send.setOnClickListener(view -> iClickListener.onDelItemListener(position));
            //点击公司名称
            holder.report_dataName.setOnClickListener(view -> {
                // Data type "1" opens the person details screen with the raw id; any other type
                // opens company details with the id converted to a long.
                String type = ToolUtils.getString(orderBean.getDataType());
                if (type.equals("1")) {
                    //个人
                    PersonnelDetailsActivity.startDetailsActivity(context, orderBean.getDataId());
                } else {
                    //公司
                    CompanyDetailsActivity.startDetailsActivity(context, ToolUtils.getLongValue(orderBean.getDataId()));
                }
            });


        }

        // Runs after either branch, so the status icon is hidden on every row, including report
        // rows where the switch just set its image.
        holder.report_iv_state.setVisibility(View.GONE);
    }

    /**
     * Static because it needs nothing from the adapter; it only caches the views of both layouts
     * so either can be shown.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView report_payDate;
        private final TextView report_email;
        private final TextView report_dataName;
        private final TextView report_price;
        private final TextView report_look;
        private final TextView report_send;
        private final LinearLayout lin_report;
        private final LinearLayout lin_vip;
        private final TextView vip_title;
        private final TextView vip_state;
        private final TextView vip_orderCode;
        private final TextView vip_time;
        private final TextView vip_payType;
        private final TextView vip_price;
        private final TextView report_title;
        private final TextView report_state;
        private final ImageView report_iv_state;
        private final TextView report_orderNo;

        public ViewHolder(View itemView) {
            super(itemView);

            lin_report = itemView.findViewById(R.id.lin_report);
            lin_vip = itemView.findViewById(R.id.lin_vip);

            //VIP会员
            vip_title = itemView.findViewById(R.id.vip_title);
            vip_state = itemView.findViewById(R.id.vip_state);
            vip_orderCode = itemView.findViewById(R.id.vip_orderCode);
            vip_time = itemView.findViewById(R.id.vip_time);
            vip_payType = itemView.findViewById(R.id.vip_payType);
            vip_price = itemView.findViewById(R.id.vip_price);

            //报告订单
            report_title = itemView.findViewById(R.id.report_title);
            report_state = itemView.findViewById(R.id.report_state);
            report_iv_state = itemView.findViewById(R.id.report_iv_state);
            report_orderNo = itemView.findViewById(R.id.report_orderNo);
            report_payDate = itemView.findViewById(R.id.report_payDate);
            report_email = itemView.findViewById(R.id.report_email);
            report_dataName = itemView.findViewById(R.id.report_dataName);
            report_price = itemView.findViewById(R.id.report_price);
            report_look = itemView.findViewById(R.id.report_look);
            report_send = itemView.findViewById(R.id.report_send);


        }
    }

    //订单状态:0-未支付，1-已支付，2-已过期
    private int parseOrderStatus(String status) {
        // status must not be null, since a switch on a null String throws NullPointerException;
        // any other unlisted value, such as an empty string, returns -1.
        switch (status) {
            case "0":
                return 0;
            case "1":
                return 1;
            case "2":
                return 2;
        }
        return -1;
    }

    /**
     * Same mapping as parseOrderStatus with the extra code "3"; a null status throws and any other
     * unlisted value returns -1.
     */
    private int parseReportStatus(String status) {
        switch (status) {
            case "0":
                return 0;
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 3;
        }
        return -1;
    }

}
