/*
 * Shows court notice search results, each with a case reason, title, plaintiff, defendant and
 * publish time. bindHolder takes the source object of the result at the position in the inherited
 * mList. Each field except the publish time goes through MyTextUtils.searchText with the keyword
 * from setKeyword. The plaintiff and defendant lists are first turned into display strings by
 * MyTextUtils.getListToString.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class CourtNoticesAdapter extends BaseRecyclerAdapter<CourtAnnouncementBean, CourtNoticesAdapter.ViewHolder> {
    private String keyword;
    public CourtNoticesAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_court_notices, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Stores the keyword only. Rows already bound keep their text until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CourtAnnouncementBean.SourceBean bean = mList.get(position).get_source();
        holder.casereason.setText(MyTextUtils.searchText(context,bean.getCasereason(),keyword));
        holder.title.setText(MyTextUtils.searchText(context,bean.getTitle(),keyword));

        // The list's toString form is passed to getListToString before the keyword step.
        // getPlaintiff must not return null, since toString is called on it directly.
        String plaintiff = MyTextUtils.getListToString(bean.getPlaintiff().toString());
        holder.plaintiff.setText(MyTextUtils.searchText(context,plaintiff,keyword));

        // Built the same way as the plaintiff text, and getDefendant must not return null either.
        String defendant = MyTextUtils.getListToString(bean.getDefendant().toString());
        holder.defendant.setText(MyTextUtils.searchText(context, defendant, keyword));
        // The publish time gets no keyword processing.
        holder.pub_time.setText(ToolUtils.getValueString(bean.getPub_time()));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView casereason;
        private final TextView title;
        private final TextView plaintiff;
        private final TextView defendant;
        private final TextView pub_time;

        public ViewHolder(View itemView) {
            super(itemView);
            casereason = itemView.findViewById(R.id.casereason);
            title = itemView.findViewById(R.id.title);
            plaintiff = itemView.findViewById(R.id.plaintiff);
            defendant = itemView.findViewById(R.id.defendant);
            pub_time = itemView.findViewById(R.id.pub_time);
        }
    }
}
