/*
 * Shows followed people as swipeable rows with the follow date, and these rows can also be ticked
 * for batch selection. Each FollowBean holds its own selected flag; getSelect and getSelectOnly
 * gather the ticked ids, and setSelect sets or clears all of them. The select field decides what a
 * row tap does: outside batch mode it reports an item click, inside it flips the tick and reports
 * onChoseListener. Swipe-delete tells iClickListener first, then removes the item from mList and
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
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

public class AttentionPersonnelAdapter extends BaseRecyclerAdapter<FollowBean, AttentionPersonnelAdapter.ViewHolder> {
    /**
     * Batch-selection mode flag; bindHolder uses it for checkbox visibility and for routing row
     * taps.
     */
    private boolean select;

    public AttentionPersonnelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_attention_personnel, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Returns, in list order, the id of each ticked item converted with Long.valueOf; the list is
     * empty when nothing is ticked.
     */
    public List<Long> getSelect() {

        List<Long> listId = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) listId.add(Long.valueOf(mList.get(i).getId()));
        }

        return listId;
    }

    /**
     * Builds the same result as getSelect.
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
     * Applies one flag to every item, then refreshes all rows so each icon follows.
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
        //个人图标
        setPersonImages(bean.getImg(), bean.getName(), holder.iv_image);
        holder.tv_name.setText(ToolUtils.getString(bean.getName()));
        // Formats create_date as year-month-day and puts the fixed label in front of it.
        holder.tv_time.setText("关注日期：" + TimeUtil.getTime(bean.getCreate_date(), "yyyy-MM-dd"));

        holder.ll_item.setOnClickListener(v -> {
            // The row tap depends on mode: it opens the item normally and toggles the tick in
            // batch mode.
            if (!select) iClickListener.onItemClickListener(v, position);
            else {
                bean.setSelect(!bean.isSelect());
                // Rebinds only this row, with the icon as payload, so the icon matches the new
                // flag.
                notifyItemChanged(position, holder.iv_select);
                iClickListener.onChoseListener(position);
            }
        });
        holder.ll_del.setOnClickListener(v -> del(holder, position));
        // GONE, not INVISIBLE, so the checkbox column takes no room outside batch mode.
        holder.ll_select.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.iv_select.setImageResource(bean.isSelect() ? R.mipmap.xuan1 : R.mipmap.xuan2);
        // Tapping the icon itself toggles the tick in either mode.
        holder.iv_select.setOnClickListener(v -> {
            bean.setSelect(!bean.isSelect());
            notifyItemChanged(position, holder.iv_select);
            iClickListener.onChoseListener(position);
        });
    }

    private void del(ViewHolder holder, int position) {
        // Notified before removal so the position still names the deleted item.
        iClickListener.onDelItemListener(position);
        // Closes the swipe menu immediately so the recycled holder is not left open.
        holder.swipeMenuLayout.quickClose();
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one, whose lambdas captured old positions. Example:
        // with six items, deleting position 2 leaves five, so positions 2 to 4 rebind.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    /**
     * @Desc: 是否显示批量选择
     */
    public void setShowSelect(boolean select) {
        // Every visible row must redraw its checkbox, hence the full refresh.
        this.select = select;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoImageView iv_image;
        public TextView tv_name;
        public TextView tv_time;
        private LinearLayout ll_item;
        private LinearLayout ll_del;
        private SwipeMenuLayout swipeMenuLayout;
        private LinearLayout ll_select;
        private ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_del = itemView.findViewById(R.id.ll_del);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
