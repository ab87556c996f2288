/*
 * Builds the rows of a ranking list. Each row shows a list name, type, number, the listed person,
 * the publish date and the source. `bindHolder` copies the fields of the `RankingListBean` at the
 * position into the holder's text views. Tapping the listed person's name opens
 * `PersonnelDetailsActivity` for that person's pid.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.personne.RankingListBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.details.PersonnelDetailsActivity;
import com.lanmezo.quanchacha.utils.TimeUtil;

/**
 * 榜单适配器
 */
public class OnTheListAdapter extends BaseRecyclerAdapter<RankingListBean, OnTheListAdapter.ViewHolder> {

    public OnTheListAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected OnTheListAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_on_the_list, parent, false);
        return new OnTheListAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(OnTheListAdapter.ViewHolder holder, int position) {
        RankingListBean bean = mList.get(position);
        holder.name.setText(bean.getName());
        holder.type.setText(bean.getType());
        // `String.valueOf` turns the list number into text first. If an int reached `setText`
        // directly, it would be read as a string resource id.
        holder.list_number.setText(String.valueOf(bean.getList_number()));
        holder.list_human_name.setText(bean.getList_human_name());
        // The publish date is formatted by `TimeUtil.getTime` with the pattern `yyyy-MM-dd`.
        holder.pub_date.setText(TimeUtil.getTime(bean.getPub_date(),"yyyy-MM-dd"));
        holder.source.setText(bean.getSource());
        // The listener is replaced on every bind, and the lambda captures this bind's bean. A
        // recycled row therefore opens the person it currently shows.
        holder.list_human_name.setOnClickListener(v -> PersonnelDetailsActivity.startDetailsActivity(context, bean.getHuman_pid()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final TextView type;
        private final TextView list_number;
        private final TextView list_human_name;
        private final TextView pub_date;
        private final TextView source;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
            list_number = itemView.findViewById(R.id.list_number);
            list_human_name = itemView.findViewById(R.id.list_human_name);
            pub_date = itemView.findViewById(R.id.pub_date);
            source = itemView.findViewById(R.id.source);
        }
    }
}
