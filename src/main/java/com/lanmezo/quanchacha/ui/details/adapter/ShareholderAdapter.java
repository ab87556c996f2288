/*
 * Renders ShareholderBean items as item_shareholder rows, the same layout ShareholdersAdapter
 * uses. getHolder inflates the row into a ViewHolder. bindHolder picks a person or company style
 * by investor type, then fills the name, share ratio, type label and first capital contribution.
 * No click listener is attached.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.personne.ShareholderBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.List;

public class ShareholderAdapter extends BaseRecyclerAdapter<ShareholderBean, ShareholderAdapter.ViewHolder> {

    public ShareholderAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_shareholder, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        ShareholderBean shareholderBean = mList.get(position);
        // investor_type 1 is treated as a natural person: the photo text size is 17,
        // setPersonImages is used, and the related-count line is shown with fixed text. Every
        // other value takes the company branch: size 14, setCompanyImage, and the count hidden
        // with GONE so it takes no space. Both branches set the text size and visibility because a
        // recycled holder may still carry the other branch's settings.
        if (shareholderBean.getInvestor_type() == 1) {
            holder.iv_photo.setTextSize(17);
            setPersonImages(shareholderBean.getImage(), shareholderBean.getInvestor_name(), holder.iv_photo);
            holder.count.setText("他关联0家企业");
            holder.count.setVisibility(View.VISIBLE);
        } else {
            holder.iv_photo.setTextSize(14);
            setCompanyImage(shareholderBean.getImage(), shareholderBean.getInvestor_name(), holder.iv_photo);
            holder.count.setVisibility(View.GONE);
        }
        holder.name.setText(shareholderBean.getInvestor_name());
        holder.ratio.setText(ToolUtils.getPercent(shareholderBean.getRatio()));
        // Uses the same test as above, so type 1 reads "自然人股东" and any other type, for example 2,
        // reads "企业法人".
        holder.investor_type.setText(shareholderBean.getInvestor_type() == 1 ? "自然人股东" : "企业法人");

        //出资额
        List<ShareholderBean.CapitalsBean> capitals = shareholderBean.getCapitals();
        // Only the first capitals entry is shown. An amount of "100" becomes "100万元人民币", and that
        // entry's t value goes to the time view. When ToolUtils.isList rejects the list, both
        // fields show "-" so no stale values remain.
        if (ToolUtils.isList(capitals)) {
            holder.capital.setText(capitals.get(0).getA() + "万元人民币");
            holder.time.setText(capitals.get(0).getT());
        } else {
            holder.capital.setText("-");
            holder.time.setText("-");
        }
    }

    /**
     * A static nested holder that caches the seven row views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView name;
        private final TextView count;

        private final TextView ratio;
        private final TextView investor_type;
        private final TextView capital;
        private final TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            ratio = itemView.findViewById(R.id.ratio);
            investor_type = itemView.findViewById(R.id.investor_type);
            capital = itemView.findViewById(R.id.capital);
            time = itemView.findViewById(R.id.time);
        }
    }
}
