/*
 * Lists sub-accounts with name, phone and an avatar showing the name's first character, each in a
 * swipe row whose menu removes it. Removal is refused when the sub-account's phone equals the
 * logged-in user's phone taken from ConantPalmer. Otherwise the listener is told the position, the
 * bean is dropped and the later rows are rebound. No confirmation is shown before removal.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.AccountManageBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

/**
 * 子账号管理
 */
public class ManageVipAdapter extends BaseRecyclerAdapter<AccountManageBean, ManageVipAdapter.ViewHolder> {

    public ManageVipAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_managevip, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Sets the top margin on every bind, 10 for the first row and 0 for the rest, so a
        // recycled holder does not keep the first row's gap.
        ScreenUtil.setMarginTop(context, holder, position == 0 ? 10 : 0);
        final AccountManageBean bean = mList.get(position);
        holder.name.setText(bean.getSubAccountName());
        holder.phone.setText(bean.getSubAccountPhone());
        // Takes the first character of the name, so the name must be non-empty.
        holder.tv_name.setText(bean.getSubAccountName().substring(0, 1));
        holder.ll_del.setOnClickListener(v -> {
            // Calls equals on the logged-in user's phone, so that phone must be non-null. A match
            // shows a toast and leaves the list unchanged.
            String subAccountPhone = bean.getSubAccountPhone();
            String phone = ConantPalmer.getUserBean().getPhone();
            if (phone.equals(subAccountPhone)) {
                ToastUtils.showToastOne(context, "不能移除主账号");
                return;
            }
            del(holder, position);
        });
    }


    /**
     * Notifies the listener before removing, so the index it receives still refers to the removed
     * account. The range rebind afterwards refreshes the positions captured by the later rows'
     * listeners.
     */
    private void del(ViewHolder holder, int position) {
        iClickListener.onDelItemListener(position);
        holder.swipeMenuLayout.quickClose();
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoImageView tv_name;
        public TextView name;
        public TextView phone;
        public SwipeMenuLayout swipeMenuLayout;
        public LinearLayout ll_item;
        public LinearLayout ll_del;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            name = itemView.findViewById(R.id.name);
            phone = itemView.findViewById(R.id.phone);
            swipeMenuLayout = itemView.findViewById(R.id.swipe);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_del = itemView.findViewById(R.id.ll_del);
        }
    }
}
