/*
 * Shows one company row per indirectly held company. getHolder inflates item_indirect_holding into
 * a ViewHolder that looks up its views once. bindHolder then copies fields from the item in mList,
 * and from that item's nested company-detail object, into those views. Tapping the tv_go view
 * reports the row position through the click listener given to the constructor.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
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
 * 间接控股适配器
 */
public class IndirectHoldingAdapter extends BaseRecyclerAdapter<ComControlBean.ControlComBean, IndirectHoldingAdapter.ViewHolder> {
    /**
     * The base class stores this listener and reads it as iClickListener when tv_go is tapped, so
     * it must be non-null for taps to work.
     */
    public IndirectHoldingAdapter(Context context, OnAdapterClickListenerImpl clickListener) {
        super(context, clickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row detached: the parent supplies only layout
        // parameters, and RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_indirect_holding, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ComControlBean.ControlComBean controlComBean = mList.get(position);
        // All the detail fields below come from this nested object, so each item needs a
        // getCompany_detail() value for binding to succeed.
        ComControlBean.ControlComBean.CompanyDetailBean companyDetailBean = controlComBean.getCompany_detail();
        setCompanyImage(companyDetailBean.getImg_url(), controlComBean.getName(), holder.iv_logo);
        holder.control_nom.setText(ToolUtils.getPercent(controlComBean.getHand()));
        holder.tv_name.setText(controlComBean.getName());
        // Unlike the neighbouring text fields, the registration status is set exactly as returned,
        // without ToolUtils.getValueString.
        holder.reg_status.setText(companyDetailBean.getReg_status());
        holder.tv_legalPersonName.setText(ToolUtils.getValueString(companyDetailBean.getLegal_person_name()));
        holder.tv_regCapital.setText(ToolUtils.getValueString(companyDetailBean.getReg_capital()));
        holder.tv_estiblishTime.setText(TimeUtil.getTime(companyDetailBean.getEstiblish_time(), "yyyy-MM-dd"));
        // The listener receives the position captured when this row was bound.
        holder.tv_go.setOnClickListener(v -> iClickListener.onChoseListener(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_go;
        private PhotoImageView iv_logo;
        private TextView tv_name;
        private TextView reg_status;
        private TextView tv_legalPersonName;
        private TextView tv_regCapital;
        private TextView tv_estiblishTime;
        private TextView control_nom;

        public ViewHolder(View view) {
            super(view);
            tv_go = view.findViewById(R.id.tv_go);
            iv_logo = view.findViewById(R.id.iv_logo);
            tv_name = view.findViewById(R.id.tv_name);
            tv_legalPersonName = view.findViewById(R.id.tv_legalPersonName);
            tv_regCapital = view.findViewById(R.id.tv_regCapital);
            tv_estiblishTime = view.findViewById(R.id.tv_estiblishTime);
            control_nom = view.findViewById(R.id.control_nom);
            reg_status = view.findViewById(R.id.reg_status);
        }
    }
}
