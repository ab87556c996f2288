/*
 * Binds a list of CommonType entries to item_info rows, each showing the entry's name and icon
 * with a fixed title colour, while the count view is coloured but then hidden.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class InfoAdapter extends BaseRecyclerAdapter<CommonType, InfoAdapter.ViewHolder> {
    public InfoAdapter(Context context, OnAdapterClickListenerImpl clickListener) {
        super(context, clickListener);
    }

    /**
     * Passes a null listener; bindHolder never reads iClickListener, so rows bind the same way
     * with either constructor.
     */
    public InfoAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.tv_title.setText(bean.getName());
        holder.iv_icon.setImageResource(bean.getResId());
        // Colours are reapplied on every bind so a recycled row does not keep settings from
        // another item.
        holder.tv_num.setTextColor(ToolUtils.showColor(context, R.color.appColor));
        // INVISIBLE rather than GONE keeps the count's space in the row layout while hiding it.
        holder.tv_num.setVisibility(View.INVISIBLE);
        holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_num;
        private ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_num = view.findViewById(R.id.tv_num);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }
}
