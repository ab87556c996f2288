/*
 * Shows search results as company rows with name, first contact number and address, and dials from
 * a call button in each row. A row with more than one contact opens a picker dialog first;
 * otherwise the number shown in the row is dialled. Either way, the dial runs inside the callback
 * of a CALL_PHONE permission request made through PermissionUtils.
 */
package com.lanmezo.quanchacha.ui.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.sales.SalesPhoneNumBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

/**
 * 搜索出来的电记本
 */

public class SeekPhoneAdapter extends BaseRecyclerAdapter<SalesPhoneNumBean, SeekPhoneAdapter.ViewHolder> {

    public SeekPhoneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_seek_phone, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        // The position is wrapped by the list size, so with three items position 4 binds item 1.
        SalesPhoneNumBean bean = mList.get(position % mList.size());
        SalesPhoneNumBean.SourceBean source = bean.get_source();
        holder.tv_company_name.setText(source.getCompany_name());
        List<String> telephone = source.getContact();
        // Only the first contact is displayed. The text is cleared when ToolUtils.isList rejects
        // the list, so a recycled row does not show an old number.
        if (ToolUtils.isList(telephone)) {
            holder.tv_phone.setText(source.getContact().get(0));
        } else {
            holder.tv_phone.setText("");
        }
        holder.tv_address.setText(source.getAddress());
        holder.tv_call.setOnClickListener(v -> {
            // With two or more numbers, the user picks one in the dialog and that choice is
            // dialled. A single number, or none at all, falls to the else branch.
            if (telephone != null && telephone.size() > 1) {
                PopUtils.newIntence().showSetDialogs((Activity) context, telephone, new OnSelectListenerImpl<String>() {
                    @Override
                    public void onConfig(String s) {
                        PermissionUtils.newInstance().requestPermission(context, ConantPalmer.CALL_PHONE, 1, code -> {
                            ToolUtils.callPhone((Activity) context,s);
                        });
                    }
                });
            } else {
                PermissionUtils.newInstance().requestPermission(context, ConantPalmer.CALL_PHONE, 1, code -> {
                    // Reads the number back from the row's text, which holds the first contact or
                    // is empty.
                    ToolUtils.callPhone((Activity) context, holder.tv_phone.getText().toString());
                });
            }
        });
    }


    /**
     * Holds the four views of item_seek_phone, looked up once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_company_name;
        private TextView tv_phone;
        private TextView tv_address;
        private TextView tv_call;

        public ViewHolder(View itemView) {
            super(itemView);
            //id初始化
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_call = itemView.findViewById(R.id.tv_call);
        }
    }
}
