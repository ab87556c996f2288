/*
 * Shows collected articles as swipeable rows, each with a title, a line of source, read count and
 * date, an optional rounded image and a play icon. getHolder inflates item_collect, and ViewHolder
 * caches its views. bindHolder fills them from the CollectBean at the position in the inherited
 * mList and wires two clicks. A tap on the row reports its position through
 * iClickListener.onItemClickListener. A tap on the delete area goes through del, which tells the
 * listener, closes the swipe menu and removes the bean from mList, so the list and the
 * RecyclerView stay in step.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.CollectBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class CollectAdapter  extends BaseRecyclerAdapter<CollectBean, CollectAdapter.ViewHolder> {
    public CollectAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_collect, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        final CollectBean bean = mList.get(position);

        holder.title.setText(ToolUtils.getString(bean.getTitle()));
        // Joins the source, the read count and the creation date (formatted yyyy-MM-dd) with two
        // spaces between parts. For example, source "X" with 120 reads gives "X  120阅读  " followed
        // by the formatted date.
        holder.content.setText(ToolUtils.getString(bean.getSource())+"  "+bean.getScanCount()+"阅读  "+
                TimeUtil.getTime(bean.getCreateDate(),"yyyy-MM-dd"));
        // A row with no image URL sets the whole image container to GONE, so it takes no space.
        // Otherwise the image is loaded with a rounding value of 3.
        if (TextUtils.isEmpty(bean.getImg())){
            holder.rel_image.setVisibility(View.GONE);
        }else {
            holder.rel_image.setVisibility(View.VISIBLE);
            GlideUtils.loadImageRound(context,bean.getImg(),holder.iv_image,3);
        }
        // Only the exact type string "1" shows the play icon. Every other value hides it, which
        // also resets a recycled row.
        if (bean.getImgType().equals("1")){
            holder.iv_play.setVisibility(View.VISIBLE);
        }else {
            holder.iv_play.setVisibility(View.GONE);
        }
        // The lambda captures the position passed to this bind, so del acts on that index.
        holder.ll_del.setOnClickListener(view -> {
            del(holder,position);

        });
        holder.item.setOnClickListener(view ->
                iClickListener.onItemClickListener(view,position)
        );
    }

    /**
     * The listener is told the index while the bean is still at that position in mList. The swipe
     * menu is closed before the row is removed and animates out.
     */
    private void del(ViewHolder holder, int position) {
        iClickListener.onDelItemListener(position);
        holder.swipeMenuLayout.quickClose();
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row after the removed one, so their click lambdas capture their new,
        // shifted positions. For example, removing index 2 of 6 leaves 5 items and refreshes the 3
        // rows from index 2 to 4.
        notifyItemRangeChanged(position,mList.size()-position);
    }

    /**
     * Looks up the row views once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView content;
        private ImageView iv_image;
        private ImageView iv_play;
        private LinearLayout ll_del;
        private LinearLayout item;
        private SwipeMenuLayout swipeMenuLayout;
        private RelativeLayout rel_image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_play = itemView.findViewById(R.id.iv_play);
            item = itemView.findViewById(R.id.item);
            ll_del = itemView.findViewById(R.id.ll_del);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
            rel_image = itemView.findViewById(R.id.rel_image);
        }
    }
}
