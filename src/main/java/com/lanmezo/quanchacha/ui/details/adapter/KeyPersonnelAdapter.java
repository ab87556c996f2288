/*
 * Builds one row per person in a company's key personnel list. Each row shows the name, an avatar,
 * the staff type, the share percentage and an optional strip of labels. Rows are bound from
 * `mList`, which `BaseRecyclerAdapter` holds. Every holder owns a nested horizontal `RecyclerView`
 * with its own `LabelAdapter`, and binding only swaps that adapter's data. Visibility of the
 * avatar views and the label strip is set on every bind, so a recycled row never keeps the
 * previous person's state.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.personne.PersonnelBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.adapter.LabelAdapter;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 主要人员适配器
 */
public class KeyPersonnelAdapter extends BaseRecyclerAdapter<PersonnelBean, KeyPersonnelAdapter.ViewHolder> {

    public KeyPersonnelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected KeyPersonnelAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Inflating against `parent` without attaching gives the row layout params from the parent
        // list; `RecyclerView` attaches the view itself.
        View inflate = inflater.inflate(R.layout.item_key_personnel, parent, false);
        return new KeyPersonnelAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(KeyPersonnelAdapter.ViewHolder holder, int position) {
        PersonnelBean bean = mList.get(position);
        holder.Name.setText(ToolUtils.getString(bean.getName()));

        // Both avatar views are hidden first, and exactly one is shown again below. A recycled
        // holder may still have the other view visible from an earlier row.
        holder.tv_photo.setVisibility(View.GONE);
        holder.iv_photo.setVisibility(View.GONE);
        // With no image URL, the first character of the name stands in as the avatar; a name
        // starting with 张 shows 张. A missing or empty name leaves the initial blank.
        if (TextUtils.isEmpty(bean.getHuman_image())){
            String name = bean.getName();
            holder.tv_photo.setText(TextUtils.isEmpty(name) ? "" : name.substring(0,1));
            holder.tv_photo.setVisibility(View.VISIBLE);
        }else {
            // An image URL is present, so `GlideUtils` loads it into the image view and the text
            // initial stays hidden.
            GlideUtils.loadImageK(context,bean.getHuman_image(),holder.iv_photo);
            holder.iv_photo.setVisibility(View.VISIBLE);
        }

        // The count view always shows the same fixed link text rather than a number.
        holder.Count.setText("查看关联企业");
        String tag = bean.getTag();
        // The label strip is shown only for a non-empty tag string. `MyTextUtils.getStringToList`
        // turns that string into the label list, and an empty tag hides the strip.
        if (!TextUtils.isEmpty(tag)) {
            holder.recycle_label.setVisibility(View.VISIBLE);
            holder.labelAdapter.setData(MyTextUtils.getStringToList(tag));
        } else {
            holder.recycle_label.setVisibility(View.GONE);
        }
        // Staff type and stake come from the nested `CompanyStaffBean`; the staff type text goes
        // through `ToolUtils.getString` like the name.
        PersonnelBean.CompanyStaffBean companyStaff = bean.getCompanyStaff();
        holder.staff_type_name.setText(ToolUtils.getString(companyStaff.getStaff_type_name()));
        // A stake that `ToolUtils.isEmpty` reports as empty shows "-". Otherwise the value gets a
        // percent sign, so a stake of 30 reads "30%".
        if (ToolUtils.isEmpty(companyStaff.getStaff_stake_num())){
            holder.staff_stake_num.setText("-");
        }else {
            holder.staff_stake_num.setText(ToolUtils.getString(companyStaff.getStaff_stake_num()+"%"));
        }
    }

    /**
     * The holder is an inner class so it can use the adapter's `context` when building the nested
     * label list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_photo;
        private ImageView iv_photo;
        private TextView Name;
        private TextView staff_type_name;
        private TextView Count;
        private TextView staff_stake_num;
        private RecyclerView recycle_label;
        private LabelAdapter labelAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_photo = itemView.findViewById(R.id.tv_photo);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            Name = itemView.findViewById(R.id.Name);
            staff_type_name = itemView.findViewById(R.id.staff_type_name);
            Count = itemView.findViewById(R.id.Count);
            staff_stake_num = itemView.findViewById(R.id.staff_stake_num);
            recycle_label = itemView.findViewById(R.id.recycle_label);

            // Labels are laid out in a single horizontal row. The adapter is created once per
            // holder and reused for every person bound to it.
            recycle_label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            labelAdapter = new LabelAdapter(context, new OnAdapterClickListenerImpl());
            recycle_label.setAdapter(labelAdapter);
        }
    }
}
