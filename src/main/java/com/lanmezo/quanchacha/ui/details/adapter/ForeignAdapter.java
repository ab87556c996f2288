/*
 * Binds the outbound-investment entries of an annual report to item_foreign rows, each showing the
 * invested company's name and its credit code.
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
 * 年报--对外投资信息
 */
public class ForeignAdapter extends BaseRecyclerAdapter<CompanyYearBean.InvestinfoListBean, ForeignAdapter.ViewHolder> {

    public ForeignAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_foreign, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyYearBean.InvestinfoListBean bean = mList.get(position);
        holder.name.setText(ToolUtils.getValueString(bean.getOut_companyname()));
        // The label for unified social credit code or registration number is always prefixed.
        // Whatever getValueString returns for the code, even an empty value, follows that label.
        holder.credit_code.setText("统一社会信用代码/注册号：" + ToolUtils.getValueString(bean.getCredit_code()));
    }

    /**
     * Caches the two text views when a row is created, so binding each position only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView credit_code;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            credit_code = itemView.findViewById(R.id.credit_code);
        }
    }
}
