/*
 * Builds the rows of a company's change history. Each row shows the changed item, the change date
 * and the content before and after. `bindHolder` reads the row from `mList` and switches two
 * marker views depending on whether the row is the first in the list. The date goes through
 * `TimeUtil.getTime` with the pattern `yyyy-MM-dd`, and the before and after contents go through
 * `ToolUtils.getValueString`.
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
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 变更信息适配器
 */
public class ModificationAdapter extends BaseRecyclerAdapter<CompanyYearBean.ChangelistBean, ModificationAdapter.ViewHolder> {
    public ModificationAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ModificationAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_change_equity, parent, false);
        return new ModificationAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ModificationAdapter.ViewHolder holder, int position) {


        // The first row shows `view1` and makes `view2` `INVISIBLE`, which keeps its space. Every
        // later row removes `view1` with `GONE` and shows `view2`. Both branches set both views
        // because holders are recycled between positions.
        if (position==0){
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.INVISIBLE);
        }else {
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        }

        CompanyYearBean.ChangelistBean bean = mList.get(position);
        // The changed item's name is written into the view called `investor_name`.
        holder.investor_name.setText(bean.getChange_item());
        holder.change_time.setText(TimeUtil.getTime(bean.getChange_time(),"yyyy-MM-dd"));
        holder.ratio_before.setText(ToolUtils.getValueString(bean.getContent_before()));
        holder.ratio_after.setText(ToolUtils.getValueString(bean.getContent_after()));

    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private View view1;
        private View view2;
        private TextView investor_name;
        private TextView change_time;
        private TextView ratio_before;
        private TextView ratio_after;


        /**
         * Views are looked up once per holder, so binding only sets text and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
            investor_name = itemView.findViewById(R.id.investor_name);
            change_time = itemView.findViewById(R.id.change_time);
            ratio_before = itemView.findViewById(R.id.ratio_before);
            ratio_after = itemView.findViewById(R.id.ratio_after);

        }
    }
}
