/*
 * Shows a list of phone numbers as plain strings taken from the base adapter's mList. Tapping
 * either the number text or its surrounding row asks PermissionUtils for the call permission, and
 * the callback dials the number bound to that row through ToolUtils.callPhone.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 电话弹框
 */
public class MovePhoneAdapter extends BaseRecyclerAdapter<String, MovePhoneAdapter.ViewHolder> {


    public MovePhoneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_pop_move_phone, parent, false));
    }

    @Override
    protected void bindHolder(final ViewHolder holder, int position) {
        // The number is read once per bind, and both click lambdas capture this value, so a tap
        // dials the number that was shown when the row was last bound.
        final String data = mList.get(position);
        holder.phone.setText(data);

        // The callback casts context to Activity, so this adapter must be built with an Activity
        // context or a tap ends in a ClassCastException.
        holder.phone.setOnClickListener(v -> {
            //申请权限拨打电话
            PermissionUtils.newInstance().requestPermission(context, ConantPalmer.CALL_PHONE, 1
                    , aInt -> ToolUtils.callPhone((Activity) context, data));
        });
        // The outer row repeats the text's handler, so a tap anywhere in the row starts the same
        // permission-then-dial flow.
        holder.lin_phone.setOnClickListener(v -> {
            //申请权限拨打电话
            PermissionUtils.newInstance().requestPermission(context, ConantPalmer.CALL_PHONE, 1
                    , aInt -> ToolUtils.callPhone((Activity) context, data));
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout lin_phone;
        private final TextView phone;

        public ViewHolder(View itemView) {
            super(itemView);
            lin_phone = itemView.findViewById(R.id.lin_phone);
            phone = itemView.findViewById(R.id.phone);
        }
    }
}
