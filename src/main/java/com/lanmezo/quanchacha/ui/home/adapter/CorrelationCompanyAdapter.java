/*
 * Lists related companies, each with an image, a name that opens the company detail screen, and a
 * follow toggle. bindHolder fills each row from the RelationCompanyBean at the position in the
 * inherited mList. With no token, the toggle asks the listener to log in. Otherwise it reports a
 * follow or unfollow with the position, flips the bean's flag and asks for a partial rebind of
 * that row.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.news.RelationCompanyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * @Description 相关企业
 */
public class CorrelationCompanyAdapter extends BaseRecyclerAdapter<RelationCompanyBean, CorrelationCompanyAdapter.ViewHolder> {

    public CorrelationCompanyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_correlation_company, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        final RelationCompanyBean bean = mList.get(position);

        setPersonImages(bean.getCompany_image(), bean.getName(), holder.iv_icon);


        holder.tv_name.setText(bean.getName());

        // Casts the adapter's context to Activity, so the adapter must be built with an Activity
        // context or this click throws a ClassCastException.
        holder.tv_name.setOnClickListener(v ->
                CompanyDetailsActivity.startDetailsActivity((Activity) context, bean.getId()));

        // Text, color and background are all set in both branches, so a recycled row never mixes
        // the followed and unfollowed styles.
        if (bean.isAttention()) {
            holder.tv_attention.setText("已关注");
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.color666666));
            holder.tv_attention.setBackgroundResource(R.drawable.round_hui_3);
        } else {
            holder.tv_attention.setTextColor(ToolUtils.showColor(context, R.color.appColor));
            holder.tv_attention.setBackgroundResource(R.drawable.round_k_appcolor_3);
            holder.tv_attention.setText("关注");
        }

        // The type code is chosen from the flag before it is flipped: 0 when the company is
        // currently followed, 1 when it is not.
        holder.tv_attention.setOnClickListener(v -> {
                    if (!isHaveToken()) {
                        iClickListener.onLogin();
                        return;
                    }
                    if (bean.isAttention()) {
                        iClickListener.onTypeListener(0, position);//取消关注
                    } else {
                        iClickListener.onTypeListener(1, position);//添加关注
                    }
                    // The flag flips as soon as the action is reported, without waiting for a
                    // result. notifyItemChanged with the tv_attention id as payload rebinds this
                    // row, so it shows the new style.
                    bean.setAttention(!bean.isAttention());
                    notifyItemChanged(position, R.id.tv_attention);
                }
        );


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_icon;
        private final TextView tv_name;
        private final TextView tv_attention;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_attention = itemView.findViewById(R.id.tv_attention);
        }
    }
}
