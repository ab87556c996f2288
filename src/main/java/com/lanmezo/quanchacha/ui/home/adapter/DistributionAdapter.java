/*
 * Lists crowd-sourced task entries. Each row shows a rounded image, the title, the description,
 * the commission with its unit, and the creation date formatted as yyyy-MM-dd. Taps on the row's
 * call view are forwarded through onChoseListener on the base adapter's iClickListener, together
 * with the bound position. The screen that owns the adapter decides what happens next.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CrowdSourcedBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class DistributionAdapter extends BaseRecyclerAdapter<CrowdSourcedBean, DistributionAdapter.ViewHolder> {

    public DistributionAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_distribution, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The first row gets a top margin of 10 and every other row is reset to 0. The reset is
        // needed because a recycled holder that last showed position 0 would otherwise keep the
        // extra margin.
        if (position == 0) {
            ScreenUtil.setMarginTop(context, holder, 10);
        } else {
            ScreenUtil.setMarginTop(context, holder, 0);
        }
        CrowdSourcedBean datasBean = mList.get(position);
        GlideUtils.loadImageRound(context, datasBean.getImgUrl(),
                holder.image, 3);

        holder.companyName.setText(ToolUtils.getString(datasBean.getTitle()));//标题
        holder.description.setText(ToolUtils.getString(datasBean.getDescription()));//描述
        // Appending an empty string turns the commission into text. The unit line has 元/ put in
        // front, so a unit of 件 reads 元/件.
        holder.commission.setText(datasBean.getCommission() + "");//佣金
        holder.unit.setText("元/" + datasBean.getUnit());//单位
        holder.time.setText(TimeUtil.getTime(datasBean.getCreateDate(),"yyyy-MM-dd"));

        // A fresh lambda is set on each bind and captures that bind's position, so a recycled view
        // reports the row it currently shows.
        holder.call.setOnClickListener(v -> {
            iClickListener.onChoseListener(position);
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView companyName, description, commission, unit, time, call;


        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            companyName = itemView.findViewById(R.id.companyName);
            description = itemView.findViewById(R.id.description);
            commission = itemView.findViewById(R.id.commission);
            unit = itemView.findViewById(R.id.unit);
            time = itemView.findViewById(R.id.time);
            call = itemView.findViewById(R.id.call);
        }
    }
}
