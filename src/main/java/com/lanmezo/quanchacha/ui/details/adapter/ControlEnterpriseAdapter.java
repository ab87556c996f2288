/*
 * Binds controlled-company records to rows of item_control_enterprise, one company per row.
 * getHolder inflates the row and the ViewHolder looks up its views once; bindHolder then fills
 * those views from the item at that position in the base class's mList. Most fields come from the
 * item's nested company detail, while the name and the share value come from the item itself. Two
 * taps send the row's position back to the listener given to the constructor: the go label calls
 * onChoseListener, and the legal-person name calls onConfigListener.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.ComControlBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;


/**
 * 控制企业
 */
public class ControlEnterpriseAdapter extends BaseRecyclerAdapter<ComControlBean.ControlComBean, ControlEnterpriseAdapter.ViewHolder> {


    public ControlEnterpriseAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_control_enterprise, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ComControlBean.ControlComBean controlComBean = mList.get(position);
        // The logo, registration status, legal person, registered capital and establishment date
        // are all read from this nested object, so each item needs one.
        ComControlBean.ControlComBean.CompanyDetailBean company_detail = controlComBean.getCompany_detail();

        // The logo view receives the image URL together with the company name through the base
        // class's setCompanyImage.
        setCompanyImage(company_detail.getImg_url(), controlComBean.getName(), holder.iv_logo);
        // A missing or empty share value shows "-". Any other value is parsed to a double by
        // ToolUtils.getDoubleValue and formatted by ToolUtils.getPercent.
        if (!TextUtils.isEmpty(controlComBean.getHand())) {
            holder.control_nom.setText(ToolUtils.getPercent(ToolUtils.getDoubleValue(controlComBean.getHand())));
        } else {
            holder.control_nom.setText("-");
        }
        holder.tv_name.setText(controlComBean.getName());
        holder.reg_status.setText(company_detail.getReg_status());
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(company_detail.getLegal_person_name()));
        holder.tv_regCapital.setText(ToolUtils.getValueString(company_detail.getReg_capital()));
        // The raw establishment time is formatted by TimeUtil using the year-month-day pattern,
        // the same pattern the other detail adapters use.
        holder.tv_estiblishTime.setText(TimeUtil.getTime(company_detail.getEstiblish_time(), "yyyy-MM-dd"));
        // Both lambdas are replaced on every bind, so a recycled holder always reports the
        // position it is currently bound to.
        holder.tv_go.setOnClickListener(v -> iClickListener.onChoseListener(position));
        holder.tv_legalPersonName.setOnClickListener(v -> iClickListener.onConfigListener(position));
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_go;
        private final PhotoImageView iv_logo;
        private final TextView tv_name;
        private final TextView reg_status;
        private final TextView tv_legalPersonName;
        private final TextView tv_regCapital;
        private final TextView tv_estiblishTime;
        private final TextView control_nom;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_go = itemView.findViewById(R.id.tv_go);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            tv_name = itemView.findViewById(R.id.tv_name);
            reg_status = itemView.findViewById(R.id.reg_status);
            tv_legalPersonName = itemView.findViewById(R.id.tv_legalPersonName);
            tv_regCapital = itemView.findViewById(R.id.tv_regCapital);
            tv_estiblishTime = itemView.findViewById(R.id.tv_estiblishTime);
            control_nom = itemView.findViewById(R.id.control_nom);

        }
    }
}
