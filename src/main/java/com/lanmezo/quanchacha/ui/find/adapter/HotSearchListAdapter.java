/*
 * Shows a ranked hot-search list of BossBean items in one of two modes chosen by the constructor's
 * type: type 0 shows one linked person name per row, and any other value shows up to three linked
 * company names. bindHolder first hides the name views and then shows the ones the current bean
 * fills. It then sets the rank number, its colour, a tag for the first two ranks and a distinct
 * background for the first row. Name taps open PersonnelDetailsActivity or CompanyDetailsActivity
 * with the id of the matching list entry.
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
import com.lanmezo.quanchacha.bean.personne.PersonnelNameIdBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.details.CompanyDetailsActivity;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

public class HotSearchListAdapter extends BaseRecyclerAdapter<BossBean, HotSearchListAdapter.ViewHolder> {
    /**
     * Fixed for the adapter's life: 0 selects people, and any other value selects companies.
     */
    private final int type;

    public HotSearchListAdapter(Context context,int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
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
        // The name views are reset before filling because rows are recycled; in type 0, tv_name2
        // and tv_name3 stay hidden whatever the bean holds.
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_name2.setVisibility(View.GONE);
        holder.tv_name3.setVisibility(View.GONE);
        holder.tv_hot.setText(MyTextUtils.getZeroToString(bean.getSearch_index()));
        if (type == 0) {
            List<PersonnelNameIdBean> human_list = bean.getHuman_list();

            // Only the first person in human_list is shown, even when the list holds more.
            if (ToolUtils.isList(human_list)){
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(human_list.get(0).getName());
            }
        }else {
            List<CompanyNameIdBean> company_list = bean.getCompany_list();

            if (ToolUtils.isList(company_list)){
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText(company_list.get(0).getName());

                // Each size check shows one more name, so a list of three fills all three views
                // and a list of one fills only tv_name.
                if (company_list.size()>1){
                    holder.tv_name2.setVisibility(View.VISIBLE);
                    holder.tv_name2.setText(company_list.get(1).getName());
                }
                if (company_list.size()>2){
                    holder.tv_name3.setVisibility(View.VISIBLE);
                    holder.tv_name3.setText(company_list.get(2).getName());
                }
            }

        }
        holder.tv_num.setText(String.valueOf(position + 1));
        // A colour is set in every branch, so position 3 and later are grey and a recycled row
        // never keeps a top-three colour; the number shown is position plus one.
        if (position == 0) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_F94E4C));
        }else  if (position == 1) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_FE910F));
        }else  if (position == 2) {
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color_FFBE00));
        }else{
            holder.tv_num.setTextColor(ToolUtils.showColor(context,R.color.color666666));
        }

        if (position == 0) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("顶");
        }else  if (position == 1) {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText("热");
        }else {
            holder.tv_type.setVisibility(View.GONE);
        }

        // The first row gets the round_withe10 drawable and every other row plain white, which
        // also replaces the drawable on a row recycled from position 0.
        if (position == 0){
            holder.ll_lin.setBackgroundResource(R.drawable.round_withe10);
        }else {
            holder.ll_lin.setBackgroundColor(ToolUtils.showColor(context,R.color.white));
        }

        // The listeners read the lists from bean again at tap time. bean is captured on each bind,
        // so it is always the row's current item, and the branch on type matches what bindHolder
        // put in tv_name.
        holder.tv_name.setOnClickListener(v -> {
            if (type == 0) {
                PersonnelDetailsActivity.startDetailsActivity(context,bean.getHuman_list().get(0).getId());
            }else {
                CompanyDetailsActivity.startDetailsActivity(context,bean.getCompany_list().get(0).getId());
            }
        });
        // This listener is set in both modes, but in type 0 tv_name2 stays hidden, so in practice
        // it only responds on company rows.
        holder.tv_name2.setOnClickListener(v -> {
            CompanyDetailsActivity.startDetailsActivity(context,bean.getCompany_list().get(1).getId());
        });
        holder.tv_name3.setOnClickListener(v -> {
            CompanyDetailsActivity.startDetailsActivity(context,bean.getCompany_list().get(2).getId());
        });

    }

    /**
     * Caches the view lookups done once per inflated row, using ll_lin from the
     * item_hot_search_company layout rather than ll_all.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_num;
        private final TextView tv_type;
        private final LinearLayout ll_lin;
        private final TextView tv_name;
        private final TextView tv_name2;
        private final TextView tv_name3;
        private final TextView tv_hot;
        private final TextView tv_topic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_lin = itemView.findViewById(R.id.ll_lin);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_name3 = itemView.findViewById(R.id.tv_name3);
        }
    }


}
