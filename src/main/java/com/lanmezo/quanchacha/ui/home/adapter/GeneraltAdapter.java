/*
 * Lists taxpayer registration records (GeneraltBean) in layout_generalt_item rows, one record per
 * row, copying five bean fields into five text views.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.GeneraltBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class GeneraltAdapter extends BaseRecyclerAdapter<GeneraltBean, GeneraltAdapter.ViewHolder> {

    private String keyword = "";


    public GeneraltAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.layout_generalt_item, parent, false);
        return new ViewHolder(inflate);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // A null entry leaves the holder unbound, so a recycled row keeps the previous record's
        // text.
        GeneraltBean generaltBean = mList.get(position);
        if (generaltBean != null) {
            // View ids and bean fields do not line up by name: total_phone shows the taxpayer
            // number, total_name the taxpayer type, total_year the organisation, total_only the
            // start date and total_danwei the end date.
            holder.total_phone.setText(generaltBean.getTaxpayer_num());
            holder.total_name.setText(generaltBean.getTaxpayer_type());
            holder.total_year.setText(generaltBean.getBelong_org());
            holder.total_only.setText(generaltBean.getDate_from());
            // An end date starting with 0, such as 0000-00-00, is shown as -. Any other value is
            // shown as given.
            if (!generaltBean.getDate_to().startsWith("0")) {
                holder.total_danwei.setText(generaltBean.getDate_to());
            } else {
                holder.total_danwei.setText("-");

            }
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView total_phone;
        private final TextView total_name;
        private final TextView total_year;
        private final TextView total_only;
        private final TextView total_danwei;

        public ViewHolder(View itemView) {
            super(itemView);
            total_phone = itemView.findViewById(R.id.total_phone);
            total_name = itemView.findViewById(R.id.total_name);
            total_year = itemView.findViewById(R.id.total_year);
            total_only = itemView.findViewById(R.id.total_only);
            total_danwei = itemView.findViewById(R.id.total_danwei);
        }
    }
}
