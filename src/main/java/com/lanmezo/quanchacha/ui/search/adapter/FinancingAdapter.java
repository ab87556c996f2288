/*
 * Binds financing search results, where each SearchFinancingBean carries a search-type label that
 * picks which of three detail sections the row shows. Only the product type fills its section,
 * using fields from the nested data object; the group and investor sections are just made visible.
 * Every row also gets a logo and a title highlighted with the base adapter's keyword.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchFinancingBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

public class FinancingAdapter extends BaseRecyclerAdapter<SearchFinancingBean, FinancingAdapter.ViewHolder> {


    public FinancingAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_rongzi, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // All three sections are hidden first because holders are recycled; a row whose label
        // matches no case shows none of them.
        holder.ll_one.setVisibility(View.GONE);
        holder.ll_two.setVisibility(View.GONE);
        holder.ll_thr.setVisibility(View.GONE);

        SearchFinancingBean bean = mList.get(position);
        String search_type = ToolUtils.getString(bean.getSearch_type());
        holder.tv_search_type.setText(search_type);
        // Matching is on the exact label text, so any other wording falls through to no section.
        switch (search_type) {
            case "集团/企业族群":
                holder.ll_one.setVisibility(View.VISIBLE);
                break;
            case "产品":
                SearchFinancingBean.DataBean data = bean.getData();

                holder.ll_two.setVisibility(View.VISIBLE);
                holder.type_value.setText(bean.getType_value());
                // The type label is hidden when empty, so no blank label is left in the row.
                holder.type_value.setVisibility(ToolUtils.isEmpty(bean.getType_value()) ? View.GONE : View.VISIBLE);
                holder.tv_pub_time_2.setText(TimeUtil.getTime(data.getSetup_date(), "yyyy-MM-dd"));
                holder.tv_location.setText(ToolUtils.getValueString(data.getLocation()));
                holder.last_rongzi.setText(ToolUtils.getValueString(data.getLast_rongzi()));
                holder.intro.setText(ToolUtils.getValueString(data.getIntro()));

                break;
            case "投资机构":
                holder.ll_thr.setVisibility(View.VISIBLE);
                break;
        }
        // Runs for every search type, after the switch has chosen the section.
        setCompanyImage(bean.getImg(), bean.getTitle(), holder.iv_photo);

        holder.tv_title.setText(MyTextUtils.searchText(context, bean.getTitle(), keyWord));

    }

    /**
     * Static, so it cannot reach the adapter's fields; it only caches the views of item_rongzi.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_one;
        private final LinearLayout ll_two;
        private final LinearLayout ll_thr;
        private final PhotoImageView iv_photo;
        private final TextView tv_title;
        private final TextView tv_search_type;
        //产品
        private final TextView type_value;
        private final TextView tv_pub_time_2;
        private final TextView tv_location;
        private final TextView last_rongzi;
        private final TextView intro;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_one = itemView.findViewById(R.id.ll_one);
            ll_two = itemView.findViewById(R.id.ll_two);
            ll_thr = itemView.findViewById(R.id.ll_thr);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_search_type = itemView.findViewById(R.id.tv_search_type);
            type_value = itemView.findViewById(R.id.type_value);
            tv_pub_time_2 = itemView.findViewById(R.id.tv_pub_time_2);
            tv_location = itemView.findViewById(R.id.tv_location);
            last_rongzi = itemView.findViewById(R.id.last_rongzi);
            intro = itemView.findViewById(R.id.intro);

        }
    }
}
