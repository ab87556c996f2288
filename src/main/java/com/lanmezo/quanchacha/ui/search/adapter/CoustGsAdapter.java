/*
 * Shows a horizontal-style list of customer company names, each in an item_customer row with its
 * name and a company image. The data is a plain list of strings: bindHolder uses each string both
 * as the text and as the first two arguments of setCompanyImage. Only the last row gets a trailing
 * margin, and any exception while filling a row is logged instead of being thrown.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;

/*** 客户公司适配器 */
public class CoustGsAdapter extends BaseRecyclerAdapter<String, CoustGsAdapter.ViewHolder> {
    public CoustGsAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_customer, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The last position gets an end margin of 20 through ScreenUtil and every other position
        // gets 0, which also resets a recycled holder that was once last; with five items only
        // index 4 gets the margin.
        if (position == mList.size() - 1) {
            ScreenUtil.setMarginEnd(this.context, holder, 20);
        } else {
            ScreenUtil.setMarginEnd(this.context, holder, 0);
        }
        // A failure here is caught and logged with its message under the "TAG" tag, leaving the
        // row with whatever it showed before.
        try {
            holder.name.setText(mList.get(position));
            String name = mList.get(position);
            // The same string is passed as the image argument and as the name used for the image.
            setCompanyImage(mList.get(position), name, holder.iv_photo);
        } catch (Exception e) {
            Log.e("TAG", "捕获异常: " + e.getMessage());
        }
    }

    /**
     * Static, so it holds only view references found once in item_customer and has no access to
     * the adapter's fields.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView name;
        private final TextView relationInfoNumber;
        private final LinearLayout lin_area1;
        private final TextView province1;
        private final TextView count1;
        private final TextView companyName1;
        private final LinearLayout lin_area2;
        private final TextView province2;
        private final TextView count2;
        private final TextView companyName2;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            name = itemView.findViewById(R.id.name);
            relationInfoNumber = itemView.findViewById(R.id.relationInfoNumber);
            lin_area1 = itemView.findViewById(R.id.lin_area1);
            province1 = itemView.findViewById(R.id.province1);
            count1 = itemView.findViewById(R.id.count1);
            companyName1 = itemView.findViewById(R.id.companyName1);
            lin_area2 = itemView.findViewById(R.id.lin_area2);
            province2 = itemView.findViewById(R.id.province2);
            count2 = itemView.findViewById(R.id.count2);
            companyName2 = itemView.findViewById(R.id.companyName2);
        }
    }
}
