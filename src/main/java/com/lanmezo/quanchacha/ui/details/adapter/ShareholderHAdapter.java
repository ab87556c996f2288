/*
 * Feeds CompanyDetailsBean.InvestorListBean items into item_gudong cells for a horizontal
 * shareholder strip. getHolder inflates a cell and caches its views. bindHolder sets the photo and
 * name, shows up to two tags, the shareholding ratio and a count, and adds an end margin to the
 * last cell only. Every view is set in each branch because cells are recycled across positions.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.List;

/**
 * 横向股东列表
 */
public class ShareholderHAdapter extends BaseRecyclerAdapter<CompanyDetailsBean.InvestorListBean, ShareholderHAdapter.ViewHolder> {

    public ShareholderHAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_gudong, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyDetailsBean.InvestorListBean investorListBean = mList.get(position);
        // Uses the person-style image helper for every investor, whatever its kind.
        setPersonImages(investorListBean.getImage(), investorListBean.getName(), holder.image);
        holder.name.setText(investorListBean.getName());

        List<CompanyDetailsBean.InvestorListBean.TagBean> tag = investorListBean.getTag();
        // Shows at most the first two tags. With no tags both slots are hidden, with one tag only
        // tag1 is shown, and with tags A, B, C it shows A and B. INVISIBLE rather than GONE keeps
        // the space of an empty slot.
        if (ToolUtils.isList(tag)) {
            CompanyDetailsBean.InvestorListBean.TagBean tagBean = tag.get(0);
            holder.tag1.setVisibility(View.VISIBLE);
            holder.tag1.setText(tagBean.getTag_name());
            if (tag.size() > 1) {
                CompanyDetailsBean.InvestorListBean.TagBean secondTagBean = tag.get(1);
                holder.tag2.setVisibility(View.VISIBLE);
                holder.tag2.setText(secondTagBean.getTag_name());
            } else {
                holder.tag2.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tag1.setVisibility(View.INVISIBLE);
            holder.tag2.setVisibility(View.INVISIBLE);
        }

        CompanyDetailsBean.InvestorListBean.CompanyShareholderBean company_shareholder = investorListBean.getCompany_shareholder();
        // When company_shareholder is null, the ratio text is cleared so the value from a
        // previously bound cell does not remain.
        if (company_shareholder != null) {
            holder.stock_percent.setText(ToolUtils.getPercent(company_shareholder.getRatio()));
        } else {
            holder.stock_percent.setText("");
        }
        // Appends "家" to the count, so 12 shows as "12家".
        holder.count.setText(investorListBean.getCount() + "家");
        // Only the last position gets an end margin of 10; with 5 items that is position 4. Every
        // other cell is reset to 0 in case it was last used as the final one.
        if (position == mList.size() - 1) {
            ScreenUtil.setMarginEnd(context, holder, 10);
        } else {
            ScreenUtil.setMarginEnd(context, holder, 0);
        }

    }

    /**
     * A non-static inner holder that caches the six cell views once per inflated cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView image;
        private final TextView name;
        private final TextView tag1;
        private final TextView tag2;
        private final TextView stock_percent;
        private final TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            tag1 = itemView.findViewById(R.id.tag1);
            tag2 = itemView.findViewById(R.id.tag2);
            stock_percent = itemView.findViewById(R.id.stock_percent);
            count = itemView.findViewById(R.id.count);
        }
    }
}
