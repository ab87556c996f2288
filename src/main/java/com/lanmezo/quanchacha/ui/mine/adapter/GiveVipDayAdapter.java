/*
 * Renders VipBean plans as selectable cards: a selected card shows an icon, a highlighted
 * background and orange price text. Selection lives on the beans themselves. setSelect marks only
 * the given index, setClear clears every flag, and getSelectList reads the flags back. The
 * constructor's type decides the layout: type 1 shows prices, with a rounded share of the amount
 * on the first two cards, while any other type hides the price row and appends "套餐" to the title.
 * Rows also get start and end margins by position.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class GiveVipDayAdapter extends BaseRecyclerAdapter<VipBean, GiveVipDayAdapter.ViewHolder> {

    /**
     * Display mode fixed at construction. Only the value 1 is tested, so every other value takes
     * the same path.
     */
    private int type;

    public GiveVipDayAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_give_vip, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Single selection by index. Every bean is rewritten, so an index outside 0..size-1, such as
     * -1, leaves nothing selected. The whole list is rebound because both the old and the new card
     * change.
     */
    public void setSelect(int pos) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(pos == i);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of the flagged beans in list order. It is empty when nothing is flagged,
     * and holds at most one bean if only setSelect has changed the flags.
     */
    public List<VipBean> getSelectList() {
        List<VipBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                list.add(mList.get(i));
            }
        }
        return list;
    }

    /**
     * Clears every flag and rebinds all rows, so each card returns to the unselected style.
     */
    public void setClear() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        final VipBean bean = mList.get(position);
        // Both branches set the same four properties, so a recycled holder never keeps the look of
        // the bean it showed before.
        if (bean.isSelect()) {
            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.rl_layout.setBackgroundResource(R.drawable.round_give_vip);
            holder.tv_unit.setTextColor(ToolUtils.showColor(context, R.color.color_F9552A));
            holder.tv_price.setTextColor(ToolUtils.showColor(context, R.color.color_F9552A));
        } else {
            holder.iv_icon.setVisibility(View.GONE);
            holder.rl_layout.setBackgroundResource(R.drawable.round_hui_3);
            holder.tv_unit.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
            holder.tv_price.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
        }
        // For type 1 the remark is shown as is; for any other type "套餐" is appended.
        holder.tv_title.setText(bean.getRemark() + (type == 1 ? "" : "套餐"));
        if (type == 1) {
            // The first two cards show a rounded share of the real amount in tv_dayPrice. At
            // position 0, realAmount 100 gives 100 / 3 = 33.33, shown as ¥33. At position 1 it
            // gives 100 / 2 = 50, shown as ¥50.
            if (position == 0) {
                holder.tv_dayPrice.setText("¥" + Math.round(bean.getRealAmount() / 3d) );
                holder.ll_text.setVisibility(View.VISIBLE);
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_unit.setVisibility(View.VISIBLE);
                holder.tv_price.setText(""+ ToolUtils.getFormatter(bean.getRealAmount()));
                holder.tv_dayPriceOnly.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.tv_dayPrice.setText("¥" + Math.round(bean.getRealAmount() / 2d) );
                holder.ll_text.setVisibility(View.VISIBLE);
                holder.tv_price.setVisibility(View.VISIBLE);
                holder.tv_unit.setVisibility(View.VISIBLE);
                holder.tv_price.setText(""+ ToolUtils.getFormatter(bean.getRealAmount()));
                holder.tv_dayPriceOnly.setVisibility(View.GONE);
            } else {
                holder.ll_text.setVisibility(View.GONE);
                holder.tv_dayPriceOnly.setText(ToolUtils.getFormatter(bean.getRealAmount()) + "元");
                holder.tv_dayPriceOnly.setVisibility(View.VISIBLE);
                holder.tv_price.setVisibility(View.GONE);
                holder.tv_unit.setVisibility(View.GONE);
            }
        } else {
            holder.ll_text.setVisibility(View.GONE);
        }
        // The first card gets a start margin of 15, the second 8 on both sides, and the last card
        // 15 at the end. In a two-item list the second card first gets an end margin of 8 and then
        // 15, because the last-item check runs after.
        if (position == 0) {
            ScreenUtil.setMarginStart(context, holder, 15);
        }
        if (position == 1) {
            ScreenUtil.setMarginStart(context, holder, 8);
            ScreenUtil.setMarginEnd(context, holder, 8);
        }
        if (position == mList.size() - 1) {
            ScreenUtil.setMarginEnd(context, holder, 15);
        }
    }

    /**
     * Looks up the card's views once per inflated item, so bindHolder does no lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_layout;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_unit;
        private TextView tv_dayPrice;
        private ImageView iv_icon;
        LinearLayout ll_text;
        private TextView tv_dayPriceOnly;

        public ViewHolder(View itemView) {
            super(itemView);

            rl_layout = itemView.findViewById(R.id.rl_layout);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            tv_dayPrice = itemView.findViewById(R.id.tv_dayPrice);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            ll_text = itemView.findViewById(R.id.ll_text);
            tv_dayPriceOnly = itemView.findViewById(R.id.tv_dayPriceOnly);
        }
    }
}
