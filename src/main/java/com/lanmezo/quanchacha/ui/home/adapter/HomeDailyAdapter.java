/*
 * Shows daily monitoring reports (MonitorDailyBean) in item_home_daily rows: a dated header, five
 * risk-level counts, a company name and a total count, each written as text. There is no click
 * handling. bindHolder only copies bean fields into views that a static ViewHolder looks up once
 * per inflated row.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.MonitorDailyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;

public class HomeDailyAdapter extends BaseRecyclerAdapter<MonitorDailyBean, HomeDailyAdapter.ViewHolder> {

    public HomeDailyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_home_daily, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        MonitorDailyBean bean =mList.get(position);

        // The date is formatted by TimeUtil.getTime as yyyy-MM-dd. The header always ends with |
        // 今天, whatever date the bean carries.
        holder.time.setText("监控日报 "+TimeUtil.getTime(bean.getTime(),"yyyy-MM-dd")+" | 今天");
        // String.valueOf renders each count as text. A number passed straight to TextView.setText
        // would instead be looked up as a string resource id.
        holder.risk_high.setText(String.valueOf(bean.getRisk_high()));
        holder.risk_middle.setText(String.valueOf(bean.getRisk_middle()));
        holder.risk_caution.setText(String.valueOf(bean.getRisk_caution()));
        holder.risk_hint.setText(String.valueOf(bean.getRisk_hint()));
        holder.risk_positive.setText(String.valueOf(bean.getRisk_positive()));
        // String.valueOf turns a null company name into the text null instead of throwing.
        holder.companyName.setText(String.valueOf(bean.getCompanyName()));
        holder.tv_count.setText(String.valueOf(bean.getCount()));
    }


    /**
     * Static because it uses nothing from the adapter instance. Each view is looked up once, when
     * the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout lin_data;
        private final LinearLayout lin_empty;
        private final TextView time;
        private final TextView risk_high;
        private final TextView risk_middle;
        private final TextView risk_caution;
        private final TextView risk_hint;
        private final TextView risk_positive;
        private final TextView companyName;
        private final TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            lin_data = itemView.findViewById(R.id.lin_data);
            lin_empty = itemView.findViewById(R.id.lin_empty);
            time = itemView.findViewById(R.id.time);
            risk_high = itemView.findViewById(R.id.risk_high);
            risk_middle = itemView.findViewById(R.id.risk_middle);
            risk_caution = itemView.findViewById(R.id.risk_caution);
            risk_hint = itemView.findViewById(R.id.risk_hint);
            risk_positive = itemView.findViewById(R.id.risk_positive);
            companyName = itemView.findViewById(R.id.companyName);
            tv_count = itemView.findViewById(R.id.tv_count);
        }
    }

}
