/*
 * Binds crowd-sourced task entries to RecyclerView rows. Each row shows a rounded image, title,
 * description, commission with its unit, creation date, and a call button. Taps on the button go
 * to the click listener given at construction, together with the row position. The first row gets
 * extra top margin, so the list starts with a gap.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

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

public class MyDistributionAdapter extends BaseRecyclerAdapter<CrowdSourcedBean, MyDistributionAdapter.ViewHolder> {
    public MyDistributionAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_distribution_my, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        // The margin must be reset to 0 for every other row because holders are recycled. Without
        // the reset, a holder first used at position 0 would keep its margin of 10 wherever it is
        // reused.
        if (position == 0) {
            ScreenUtil.setMarginTop(context, holder, 10);
        } else {
            ScreenUtil.setMarginTop(context, holder, 0);

        }
        CrowdSourcedBean bean = mList.get(position);
        GlideUtils.loadImageRound(context, bean.getImgUrl(), holder.image, 3);//图片
        holder.companyName.setText(ToolUtils.getString(bean.getTitle()));//公司
        holder.description.setText(ToolUtils.getString(bean.getDescription()));//说明
        // Appending "" turns the value into a String, so the CharSequence form of setText is used.
        holder.commission.setText(bean.getCommission() + "");//佣金
        holder.unit.setText("元/" + bean.getUnit());//单位
        // Only the day part of the creation time is shown, using the yyyy-MM-dd pattern.
        holder.time.setText(TimeUtil.getTime(bean.getCreateDate(), "yyyy-MM-dd"));//时间
        // The listener gets the position captured when this row was bound.
        holder.call.setOnClickListener(v -> iClickListener.onChoseListener(position));

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //图片
        private ImageView image;
        //公司
        private TextView companyName;
        //说明
        private TextView description;
        //佣金
        private TextView commission;

        private TextView unit;
        //时间
        private TextView time;
        private TextView call;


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
