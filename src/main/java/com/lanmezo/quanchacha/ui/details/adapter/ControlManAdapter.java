/*
 * Reuses ControlComAdapter's row binding, then replaces the row click so that it opens person
 * details.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.bean.company.RealControlHolderBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;

/**
 * 实际控制人（人物）列表：行同 ControlComAdapter，点击查看人物详情
 */
public class ControlManAdapter extends ControlComAdapter {

    public ControlManAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RealControlHolderBean.ControlComBean bean = mList.get(position);
        // Set after super, so this listener replaces any that super put on itemView. The bean's
        // company_id goes to onPersonnelDetails as the person id, together with the name.
        holder.itemView.setOnClickListener(v -> {
            if (iClickListener != null) {
                iClickListener.onPersonnelDetails(bean.getCompany_id(), bean.getName());
            }
        });
    }
}
