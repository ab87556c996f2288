/*
 * Builds the rows of a product list. Each row is a whole `CompanyDetailsBean`, showing the product
 * name and business from its company introduction and the company's tags. The tags go into a
 * `FlowTagLayout` driven by a `CompanyDetailsLabelAdapter` that each holder creates once and
 * refills on every bind. A tap on a tag reads that tag's name and type back out of the label
 * adapter's data.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品适配器
 */
public class ProductAdapter extends BaseRecyclerAdapter<CompanyDetailsBean, ProductAdapter.ViewHolder> {

    public ProductAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ProductAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_product, parent, false);
        return new ProductAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ProductAdapter.ViewHolder holder, int position) {
        CompanyDetailsBean companyDetailsBean = mList.get(position);

        // Product and business come from the nested introduction bean and are shown behind fixed
        // prefixes, so a product of "X" reads "产品名称X".
        CompanyDetailsBean.CompanyIntroductionBean bean = companyDetailsBean.getCompany_introduction();
        holder.name.setText("产品名称" + bean.getProduct());
        holder.staff_type_name.setText("公司业务" + bean.getBuslness());
        List<CompanyDetailsBean.TaglistBean> list = new ArrayList<>();
        list = companyDetailsBean.getTaglist();
        // The tag layout is shown and refilled only when `ToolUtils.isList` accepts the tag list;
        // otherwise it is hidden. Setting visibility on both paths keeps a recycled row from
        // showing the previous company's tags.
        if (ToolUtils.isList(list)) {
            holder.flowTag_label.setVisibility(View.VISIBLE);
            holder.labelAdapter.setData(list);
        } else {
            holder.flowTag_label.setVisibility(View.GONE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final PhotoImageView human_image;
        private final TextView name;
        private final TextView staff_type_name;
        private final FlowTagLayout flowTag_label;
        private CompanyDetailsLabelAdapter labelAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            human_image = itemView.findViewById(R.id.human_image);
            name = itemView.findViewById(R.id.name);
            staff_type_name = itemView.findViewById(R.id.staff_type_name);
            flowTag_label = itemView.findViewById(R.id.flowTag_label);

            // The label adapter is built before `flowTag_label.setAdapter`, and its click handler
            // reads `labelAdapter` at click time, so it always sees the data from the latest bind.
            labelAdapter = new CompanyDetailsLabelAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    // `pos` indexes the label adapter's current data, not the outer product list.
                    String tag_name = labelAdapter.getData().get(pos).getTag_name();
                    String type = labelAdapter.getData().get(pos).getType();
                    Log.e("TAG", "userx----------onItemClickListener: " + type + tag_name);
                }
            });

            flowTag_label.setAdapter(labelAdapter);
        }
    }
}
