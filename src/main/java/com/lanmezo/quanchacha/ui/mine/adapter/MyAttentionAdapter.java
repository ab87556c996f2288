/*
 * Lists followed items with an image and a name, and supports a selection mode switched by
 * setShowSelect. Outside that mode, tapping a row reports it to the click listener. In selection
 * mode, tapping the row or its check icon flips the bean's flag, rebinds that row and calls
 * onChoseListener. setSelect(boolean) sets or clears every flag, and getSelect and getSelectOnly
 * read back the ids of flagged beans in list order.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.RecevienBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionAdapter extends BaseRecyclerAdapter<RecevienBean, MyAttentionAdapter.ViewHolder> {

    public MyAttentionAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_myattention, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Returns a new list with the ids of the flagged beans, which is empty when none are flagged.
     */
    public List<Long> getSelect() {
        final List<Long> listId = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                listId.add(mList.get(i).getId());
            }
        }
        return listId;
    }

    /**
     * Walks the list the same way as getSelect and returns the ids of the flagged beans in list
     * order.
     */
    public List<Long> getSelectOnly() {
        final List<Long> listId = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                listId.add(mList.get(i).getId());
            }
        }
        return listId;
    }

    /**
     * Select all or none: every flag is set to the given value, and all rows are rebound so each
     * check icon updates.
     */
    public void setSelect(boolean select) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(select);
        }
        notifyDataSetChanged();
    }


    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        final RecevienBean bean = mList.get(position);
        setCompanyImage(bean.getImg(), bean.getName(), holder.iv_image);
        holder.tv_name.setText(ToolUtils.getString(bean.getName()));
        // The mode is read when the tap happens. In normal mode the tap reports the position; in
        // selection mode it toggles the flag, the same as the check icon.
        holder.ll_item.setOnClickListener(v -> {
            if (!select) {
                iClickListener.onItemClickListener(v, position);
            } else {
                bean.setSelect(!bean.isSelect());
                // Only this row is rebound, with the check view as payload. The listener is called
                // after the flag changes, so it sees the new selection.
                notifyItemChanged(position, holder.iv_select);
                iClickListener.onChoseListener(position);
            }
        });
        // The check area shows only in selection mode, and its icon follows the bean's flag.
        holder.ll_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.iv_select.setImageResource(bean.isSelect() ? R.mipmap.xuan1 : R.mipmap.xuan2);
        holder.iv_select.setOnClickListener(v -> {
            bean.setSelect(!bean.isSelect());
            notifyItemChanged(position, holder.iv_select);
            iClickListener.onChoseListener(position);
        });
    }

    /**
     * Selection-mode flag. It is false by default, so the list starts in normal mode.
     */
    private boolean select;

    private void del(ViewHolder holder, int position) {
        iClickListener.onDelItemListener(position);
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    /**
     * Switches mode and rebinds all rows, so every check area appears or hides. Existing flags are
     * kept.
     */
    public void setShowSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoImageView iv_image;
        public TextView tv_name;
        private LinearLayout ll_item;
        private LinearLayout ll_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
