/*
 * Binds plain string names into item_customer cells. Each bind puts the string into the name view
 * and passes that same string as both arguments to the inherited setCompanyImage for iv_photo. The
 * last item gets an end margin of 20 through ScreenUtil and all others get 0.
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

public class CoustmoerOnlyAdapter extends BaseRecyclerAdapter<String,CoustmoerOnlyAdapter.ViewHolder>{

    public CoustmoerOnlyAdapter(Context context,OnAdapterClickListenerImpl iClickListener) {
        super(context,iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_customer, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        // Other positions are reset to 0 because a recycled holder may have been the last item
        // earlier.
        if (position==mList.size()-1){
            ScreenUtil.setMarginEnd(context,holder,20);
        }else {
            ScreenUtil.setMarginEnd(context,holder,0);
        }

        // Exceptions from the text or image setup are logged and swallowed, so one bad item does
        // not break binding.
        try {
            holder.name.setText(mList.get(position));
            String name=mList.get(position);
            setCompanyImage(mList.get(position),name,holder.iv_photo);
        } catch (Exception e) {
            Log.e("TAG", "捕获异常: "+e.getMessage());
        }
    }

    /**
     * Static because it needs nothing from the adapter; it only caches view references found once
     * per inflated cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private final PhotoImageView iv_photo;
        private final TextView name,relationInfoNumber,province1, count1, companyName1, province2, count2, companyName2;
        private final LinearLayout lin_area1,lin_area2;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);

            name=itemView.findViewById(R.id.name);

            relationInfoNumber=itemView.findViewById(R.id.relationInfoNumber);

            lin_area1=itemView.findViewById(R.id.lin_area1);
            province1=itemView.findViewById(R.id.province1);
            count1=itemView.findViewById(R.id.count1);
            companyName1=itemView.findViewById(R.id.companyName1);

            lin_area2=itemView.findViewById(R.id.lin_area2);
            province2=itemView.findViewById(R.id.province2);
            count2=itemView.findViewById(R.id.count2);
            companyName2=itemView.findViewById(R.id.companyName2);

        }
    }
}
