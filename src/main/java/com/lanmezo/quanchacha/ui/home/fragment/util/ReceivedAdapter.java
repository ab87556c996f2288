/*
 * Binds DataPacketBean rows to labelled title, count, time and source views and adds a selection
 * mode that setShowSelect turns on and off. When the mode is off a row tap reports an item click.
 * When it is on the tap toggles the bean's own select flag, so the choice survives rebinding and
 * scrolling. getSelect gathers the ids of selected beans, and setSelect checks or clears all rows.
 */
package com.lanmezo.quanchacha.ui.home.fragment.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.DataPacketBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReceivedAdapter extends BaseRecyclerAdapter<DataPacketBean, ReceivedAdapter.ViewHolder> {
    private String keyword = "";
    /**
     * Selection mode flag; it controls checkbox visibility and what a row tap does in bindHolder.
     */
    private boolean select;

    public ReceivedAdapter(Context activity, OnAdapterClickListenerImpl itListener) {
        super(activity, itListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_received, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Returns the ids of selected beans in list order, or an empty list when none are selected.
     */
    public List<Integer> getSelect() {
        List<Integer> listId = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                listId.add(mList.get(i).getId());
            }
        }
        return listId;
    }

    /**
     * Gives the same result as getSelect.
     */
    public List<Integer> getSelectOnly() {
        List<Integer> listId = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                listId.add(mList.get(i).getId());
            }
        }
        return listId;
    }

    public void setSelect(boolean select) {
        // Writes the flag onto every bean, then redraws all rows so every checkbox icon matches.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(select);
        }
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        DataPacketBean dataPacketBean = mList.get(position);
        // Each missing field gets empty text so a recycled row does not keep the previous item's
        // values.
        if (dataPacketBean.getKey() != null) {
            holder.tv_rv_title.setText(dataPacketBean.getKey());
        } else {
            holder.tv_rv_title.setText("");
        }

        if (dataPacketBean.getCount() != null) {
            holder.tv_rv_num.setText("数量:" + dataPacketBean.getCount());
        } else {
            holder.tv_rv_num.setText("");
        }

        if (dataPacketBean.getCreat_time() != null) {
            holder.tv_rv_time.setText("时间:" + dataPacketBean.getCreat_time());
        } else {
            holder.tv_rv_time.setText("");
        }

        if (dataPacketBean.getSource() != null) {
            holder.tv_rv_source.setText("来源:" + dataPacketBean.getSource());
        } else {
            holder.tv_rv_source.setText("");
        }

        // The position is captured when the row is bound and is passed to onChoseListener
        // unchanged.
        holder.button_view.setOnClickListener(v -> {
            iClickListener.onChoseListener(position);
        });

        /**
         * 内容点击
         */
        holder.ll_item.setOnClickListener(v -> {
            // With selection off a tap is reported as an item click. With it on, the tap toggles
            // the bean, redraws the row with the checkbox as payload and calls the one-argument
            // onTypeListener.
            if (!select) {
                iClickListener.onItemClickListener(v, position);
            } else {
                dataPacketBean.setSelect(!dataPacketBean.isSelect());
                notifyItemChanged(position, holder.iv_select);
                iClickListener.onTypeListener(position);
            }
        });

        holder.ll_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.iv_select.setImageResource(dataPacketBean.isSelect() ? R.mipmap.xuan1 : R.mipmap.xuan2);
        /**
         * 单选点击
         */
        holder.iv_select.setOnClickListener(v -> {
            dataPacketBean.setSelect(!dataPacketBean.isSelect());
            notifyItemChanged(position, holder.iv_select);
            iClickListener.onTypeListener(1, position);
        });
    }

    /**
     * Redraws all rows so each one's checkbox column is shown or hidden together.
     */
    public void setShowSelect(boolean b) {
        this.select = b;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder so bindHolder only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private final TextView button_view;
        private final TextView tv_rv_title;
        private final TextView tv_rv_source;
        private final TextView tv_rv_time;
        private final TextView tv_rv_num;
        private LinearLayout ll_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select = itemView.findViewById(R.id.iv_select);
            tv_rv_title = itemView.findViewById(R.id.tv_rv_title);
            tv_rv_source = itemView.findViewById(R.id.tv_rv_source);
            tv_rv_time = itemView.findViewById(R.id.tv_rv_time);
            tv_rv_num = itemView.findViewById(R.id.tv_rv_num);
            button_view = itemView.findViewById(R.id.button_view);
        }
    }

}
