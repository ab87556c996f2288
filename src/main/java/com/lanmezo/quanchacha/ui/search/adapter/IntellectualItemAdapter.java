/*
 * Renders one label-and-value row per RiskItemBean, where the item's type decides how its untyped
 * content becomes text. IntellectualPropertyAdapter fills it with type 1 for plain values, type 2
 * for a list of named entities and type 3 for a single named entity.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.NameOrIdBean;
import com.lanmezo.quanchacha.bean.search.RiskItemBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;

import java.util.List;

/**
 * 知识 item
 */
public class IntellectualItemAdapter extends BaseRecyclerAdapter<RiskItemBean, IntellectualItemAdapter.ViewHolder> {


    public IntellectualItemAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_fengxian_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        RiskItemBean bean = mList.get(position);
        holder.title.setText(bean.getName());
        int type = bean.getType();
//        1 只有文本
//        2 实体集合
//        3 实体

        if (type == 1) {

            holder.content.setText(String.valueOf(bean.getContent()));

        } else if (type == 2) {

            StringBuilder sb = new StringBuilder();
            // Type 2 requires the content to be a List of NameOrIdBean. Each name is followed by a
            // full-width comma, so names A and B give "A，B，" before removeEnds.
            List<NameOrIdBean> beanList = (List) bean.getContent();

            for (int i = 0; i < beanList.size(); i++) {
                NameOrIdBean nameOrIdBean = beanList.get(i);
                String name = nameOrIdBean.getName();
                sb.append(name).append("，");
            }
            holder.content.setText(MyTextUtils.removeEnds(sb.toString()));

        } else if (type == 3) {
            // Type 3 requires the content to be a single NameOrIdBean; only its name is shown.
            NameOrIdBean content = (NameOrIdBean) bean.getContent();
            holder.content.setText(content.getName());

        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView content;


        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }


    }
}
