/*
 * Binds closed-case search results. Each row shows the record's title, passed through
 * MyTextUtils.searchText with the search keyword. Below it are labelled lines for the party card
 * number, the executing court and the date, formatted as yyyy-MM-dd. All values are read from the
 * bean's get_source() object, which must not be null.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.quick.EndCaseBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 结案列表
 */
public class EndCaseSearchListAdapter extends BaseRecyclerAdapter<EndCaseBean, EndCaseSearchListAdapter.ViewHolder> {
    public EndCaseSearchListAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_end_case_search_list, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("NewApi")
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        EndCaseBean.SourceBean sourceBean = mList.get(position).get_source();
        // keyWord is not declared in this class, so it is the inherited value; whatever it holds
        // at bind time is what searchText receives for the title.
        holder.title.setText(MyTextUtils.searchText(context,sourceBean.getTitle(), keyWord));
        // The fixed Chinese label is concatenated in front of each value, so the label appears
        // whatever ToolUtils.getValueString returns.
        holder.party_card_num.setText("证件号码：" + ToolUtils.getValueString(sourceBean.getParty_card_num()));
        holder.court.setText("执行法院：" + ToolUtils.getValueString(sourceBean.getCourt()));
        // pub_time is converted by TimeUtil.getTime with the pattern yyyy-MM-dd before the label
        // is put in front of it.
        holder.pub_time.setText("终本日期：" + TimeUtil.getTime(sourceBean.getPub_time(), "yyyy-MM-dd"));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView party_card_num;
        private final TextView court;
        private final TextView pub_time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            party_card_num = itemView.findViewById(R.id.party_card_num);
            court = itemView.findViewById(R.id.court);
            pub_time = itemView.findViewById(R.id.pub_time);
        }
    }
}
