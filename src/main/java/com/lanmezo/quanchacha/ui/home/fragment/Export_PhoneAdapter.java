/*
 * Binds ContactPhoneBean items to rows of item_export_phone, showing each entry's company name and
 * first phone number. getHolder inflates a row and caches its two TextViews in ViewHolder;
 * bindHolder fills them from the base adapter's mList.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class Export_PhoneAdapter extends BaseRecyclerAdapter<ContactPhoneBean, Export_PhoneAdapter.ViewHolder> {

    protected Export_PhoneAdapter(Context context, OnAdapterClickListenerImpl listener) {
        super(context, listener);
    }

    @Override
    protected Export_PhoneAdapter.ViewHolder getHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Export_PhoneAdapter.ViewHolder(inflater.inflate(R.layout.item_export_phone, parent, false));
    }

    @Override
    protected void bindHolder(Export_PhoneAdapter.ViewHolder holder, int position) {
        ContactPhoneBean bean = mList.get(position);
        // A null bean skips binding, so a recycled holder keeps the text of whatever row it showed
        // before.
        if (bean != null) {
            // Reads element 0, so the phone list must be non-empty.
            holder.tv_phone.setText(bean.getPhone().get(0));
            holder.tv_title.setText(bean.getCompany_name());
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_title;
        private final TextView tv_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_phone = itemView.findViewById(R.id.tv_phone);
        }
    }

}
