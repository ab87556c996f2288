/*
 * Lists the outward guarantees from a company's yearly record. Each row shows the creditor, the
 * obligor, the credit type and amount, the credit term, the guarantee term, the guarantee way, and
 * the guarantee scope. getHolder inflates item_guarantee, and bindHolder copies the fields of the
 * item at that position into the matching TextViews. The rows are display only: no click listeners
 * are attached, and the listener passed to the constructor is simply handed to the base class.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyYearBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 对外担保
 */
public class GuaranteeAdapter extends BaseRecyclerAdapter<CompanyYearBean.ProvideassuranceListBean, GuaranteeAdapter.ViewHolder> {


    public GuaranteeAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_guarantee, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyYearBean.ProvideassuranceListBean provideassuranceListBean = mList.get(position);

        // Seven of the fields are set directly from the bean's getters.
        holder.creditor.setText(provideassuranceListBean.getCreditor());
        holder.obligor.setText(provideassuranceListBean.getObligor());
        holder.credito_type.setText(provideassuranceListBean.getCredito_type());
        holder.credito_amoun.setText(provideassuranceListBean.getCredito_amount());
        holder.credito_term.setText(provideassuranceListBean.getCredito_term());
        holder.guarantee_term.setText(provideassuranceListBean.getGuarantee_term());
        holder.guarantee_way.setText(provideassuranceListBean.getGuarantee_way());
        // Only the scope goes through ToolUtils.getValueString before display.
        holder.guarantee_scope.setText(ToolUtils.getValueString(provideassuranceListBean.getGuarantee_scope()));
    }

    /**
     * The holder looks up the eight TextViews once per inflated row, so later binds only set text.
     * Each field is named after its view id.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView creditor;
        private final TextView obligor;
        private final TextView credito_type;
        private final TextView credito_amoun;
        private final TextView credito_term;
        private final TextView guarantee_term;
        private final TextView guarantee_way;
        private final TextView guarantee_scope;

        public ViewHolder(View itemView) {
            super(itemView);
            creditor = itemView.findViewById(R.id.creditor);
            obligor = itemView.findViewById(R.id.obligor);
            credito_type = itemView.findViewById(R.id.credito_type);
            credito_amoun = itemView.findViewById(R.id.credito_amoun);
            credito_term = itemView.findViewById(R.id.credito_term);
            guarantee_term = itemView.findViewById(R.id.guarantee_term);
            guarantee_way = itemView.findViewById(R.id.guarantee_way);
            guarantee_scope = itemView.findViewById(R.id.guarantee_scope);
        }
    }
}
