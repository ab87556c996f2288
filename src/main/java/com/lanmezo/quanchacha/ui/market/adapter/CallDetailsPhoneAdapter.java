/*
 * Binds DxbTaskBean rows into a list of entries showing name, first phone number and address. Taps
 * on the two buttons in each row are forwarded to the listener supplied through
 * BaseRecyclerAdapter. The adapter handles neither action itself; it only passes on the row
 * position.
 */
package com.lanmezo.quanchacha.ui.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.sales.DxbTaskBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

/**
 * 详情的电话适配器
 */

public class CallDetailsPhoneAdapter extends BaseRecyclerAdapter<DxbTaskBean, CallDetailsPhoneAdapter.ViewHolder> {


    public CallDetailsPhoneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_details_phone, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        DxbTaskBean bean = mList.get(position);
        holder.tv_name.setText(ToolUtils.getString(bean.getName()));
        List<String> phones = bean.getPhoneList();
        // Only the first number in the phone list is shown. When ToolUtils.isList rejects the
        // list, the text is set to empty so that a recycled row does not keep an earlier row's
        // number.
        if (ToolUtils.isList(phones)) {
            holder.tv_phone.setText(phones.get(0));
        } else {
            holder.tv_phone.setText("");
        }
        holder.tv_address.setText(ToolUtils.getString(bean.getAddress()));
        // The remark button goes to onChoseListener and the send button to onTypeListener, each
        // with the position captured at bind time.
        holder.tv_addRemark.setOnClickListener(v -> iClickListener.onChoseListener(position));
        holder.tv_send.setOnClickListener(v -> iClickListener.onTypeListener(position));
    }


    /**
     * Holds the five views of item_details_phone, looked up once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_address;
        private TextView tv_addRemark;
        private TextView tv_send;

        public ViewHolder(View itemView) {
            super(itemView);
            //id初始化
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_addRemark = itemView.findViewById(R.id.tv_addRemark);
            tv_send = itemView.findViewById(R.id.tv_send);
        }
    }
}
