/*
 * Shows a ranked list of hot-search topics from BossBean items, each row giving the topic, its
 * search index, up to three linked company names and a rank number. bindHolder resets every view
 * it may change on each call, because rows are recycled, then fills them from mList at that
 * position. Tapping a company name opens CompanyDetailsActivity for that company's id. Tapping the
 * ll_all section, shown only on the fourth row, sends the position to the constructor's listener
 * through onConfigListener.
 */
package com.lanmezo.quanchacha.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.bean.company.CompanyNameIdBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

public class HotSearchCompanyAdapter extends BaseRecyclerAdapter<BossBean, HotSearchCompanyAdapter.ViewHolder> {


    public HotSearchCompanyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_hot_search_company, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        BossBean bean = mList.get(position);
        holder.tv_topic.setText(bean.getTopic());
        holder.tv_hot.setText(MyTextUtils.getZeroToString(bean.getSearch_index()));
        // All three name views are hidden first, so a recycled row that showed three names keeps
        // no stale ones when the new bean has fewer.
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_name2.setVisibility(View.GONE);
        holder.tv_name3.setVisibility(View.GONE);
        List<CompanyNameIdBean> company_list = bean.getCompany_list();
        // ToolUtils.isList guards the first read, and each further name is shown only when the
        // size proves its index exists. For example, a list of two shows tv_name and tv_name2 and
        // leaves tv_name3 hidden.
        if (ToolUtils.isList(company_list)){
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(company_list.get(0).getName());
            if (company_list.size()>1){
                holder.tv_name2.setVisibility(View.VISIBLE);
                holder.tv_name2.setText(company_list.get(1).getName());
            }
            if (company_list.size()>2){
                holder.tv_name3.setVisibility(View.VISIBLE);
                holder.tv_name3.setText(company_list.get(2).getName());
            }
        }

        // The rank text is one-based, so position 0 shows 1 and position 3 shows 4.
        holder.tv_num.setText(String.valueOf(position + 1));
        // Ranks 1 to 3 get their own colours and rank 4 and later get grey, so a recycled row never
        // keeps an earlier rank colour.
        if (position == 0) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_F94E4C));
        }else  if (position == 1) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_FE910F));
        }else  if (position == 2) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_FFBE00));
        }else {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color666666));
        }

        // Only the first two rows get a tag text; every other row hides tv_type so a recycled row
        // loses its old tag.
        if (position == 0) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("顶");
        }else  if (position == 1) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("热");
        }else {
            holder.tv_type.setVisibility(View.GONE);
        }

        // Only the fourth row, position 3, shows ll_all; every other row hides it for the same
        // recycling reason.
        if (position == 3){
            holder.ll_all.setVisibility(View.VISIBLE);
        }else {
            holder.ll_all.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so each lambda captures this bind's company_list.
        // A recycled row therefore opens the current bean's companies, not those of its previous
        // item.
        holder.tv_name.setOnClickListener(v -> {
            CompanyDetailsActivity.startDetailsActivity(context,company_list.get(0).getId());
        });
        holder.tv_name2.setOnClickListener(v -> {
            CompanyDetailsActivity.startDetailsActivity(context,company_list.get(1).getId());
        });
        holder.tv_name3.setOnClickListener(v -> {
            CompanyDetailsActivity.startDetailsActivity(context,company_list.get(2).getId());
        });

        // The position captured here is the one from bind time and is passed to onConfigListener
        // unchanged.
        holder.ll_all.setOnClickListener(v -> {
            iClickListener.onConfigListener(position);
         });

    }

    /**
     * Static, so it holds no reference to the adapter; it only caches the view lookups done once
     * for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_num;
        private final TextView tv_type;
        private final LinearLayout ll_all;
        private final TextView tv_name;
        private final TextView tv_name2;
        private final TextView tv_name3;
        private final TextView tv_hot;
        private final TextView tv_topic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_all = itemView.findViewById(R.id.ll_all);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_name3 = itemView.findViewById(R.id.tv_name3);
        }
    }


}
