/*
 * Shows followed companies as swipeable rows that can also be ticked for batch selection. Each
 * FollowBean keeps its own selected flag, so ticks survive rebinding, and getSelect or
 * getSelectOnly read them back as ids. The select field decides what a row tap does: outside batch
 * mode it reports an item click to iClickListener, inside it toggles the flag and reports
 * onChoseListener. Deleting tells the listener first, then removes the item from mList and
 * notifies RecyclerView.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.FollowBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

public class AttentionEnterpriseAdapter extends BaseRecyclerAdapter<FollowBean, AttentionEnterpriseAdapter.ViewHolder> {

    /**
     * Batch-selection mode flag, set through setShowSelect; bindHolder reads it for checkbox
     * visibility and for how a row tap is handled.
     */
    private boolean select;

    public AttentionEnterpriseAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_attention_enterprise, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Walks mList in order and collects the id of every item whose flag is set, converted with
     * Long.valueOf; returns an empty list when nothing is ticked.
     */
    public List<Long> getSelect() {

        List<Long> listId = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) listId.add(Long.valueOf(mList.get(i).getId()));
        }

        return listId;
    }

    /**
     * Gives the same ids, in the same order, as getSelect.
     */
    public List<Long> getSelectOnly() {

        List<Long> listId = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                listId.add(Long.valueOf(mList.get(i).getId()));
            }
        }

        return listId;
    }

    /**
     * Sets every item's flag, for select-all or clear-all, then refreshes all rows so each icon
     * matches.
     */
    public void setSelect(boolean isSelect) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(isSelect);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        FollowBean bean = mList.get(position);
        //公司图片
        setCompanyImage(bean.getImg(), bean.getName(), holder.iv_image);
        holder.tv_name.setText(ToolUtils.getString(bean.getName()));

        holder.ll_item.setOnClickListener(v -> {
            // When batch mode is off the tap opens the item; when it is on, the same tap toggles
            // the tick.
            if (!select) iClickListener.onItemClickListener(v, position);
            else {
                bean.setSelect(!bean.isSelect());
                // Asks for a rebind of just this row, with the icon view as payload, so the icon
                // matches the flag that was just flipped.
                notifyItemChanged(position, holder.iv_select);
                iClickListener.onChoseListener(position);
            }
        });
        holder.ll_del.setOnClickListener(v -> del(holder, position));
        // Hidden with GONE rather than INVISIBLE so the checkbox column takes no space outside
        // batch mode.
        holder.ll_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.iv_select.setImageResource(bean.isSelect() ? R.mipmap.xuan1 : R.mipmap.xuan2);
        holder.iv_select.setOnClickListener(v -> {
            bean.setSelect(!bean.isSelect());
            notifyItemChanged(position, holder.iv_select);
            iClickListener.onChoseListener(position);
        });
    }

    /**
     * Called from the swipe menu's delete button for the row at position.
     */
    private void del(ViewHolder holder, int position) {
        // Runs before the removal so the listener's position still points at the item being
        // deleted.
        iClickListener.onDelItemListener(position);
        // Closes the swipe menu at once, because this holder will be reused for another item.
        holder.swipeMenuLayout.quickClose();
        mList.remove(position);
        notifyItemRemoved(position);
        // Later rows shift up by one, and their click lambdas hold old positions; rebinding them
        // refreshes those. Example: five items, delete position 1, size becomes 4, so rows 1 to 3
        // rebind.
        notifyItemRangeChanged(position, mList.size() - position);
    }


    /**
     * @Desc: 是否显示批量选择
     */
    public void setShowSelect(boolean select) {
        this.select = select;
        // A full refresh is needed because every visible row shows or hides its checkbox.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoImageView iv_image;
        public TextView tv_name;
        private LinearLayout ll_item;
        private LinearLayout ll_del;
        private SwipeMenuLayout swipeMenuLayout;
        private LinearLayout ll_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_del = itemView.findViewById(R.id.ll_del);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
