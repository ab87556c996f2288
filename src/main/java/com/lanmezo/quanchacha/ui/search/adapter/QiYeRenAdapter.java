/*
 * Binds person search results to item_qiye_ren cards, each showing an avatar, a name, a total of
 * related companies and up to two region summaries. The total is the sum of counts over the
 * person's relationinfo entries. When there are entries, the first summary line shows the first
 * entry. The second line shows the second entry, or, with more than two entries, a 其他 bucket
 * holding everything but the first. The last card gets an extra end margin.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchRenBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.List;

public class QiYeRenAdapter extends BaseRecyclerAdapter<SearchRenBean,QiYeRenAdapter.ViewHolder> {

    public QiYeRenAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_qiye_ren, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Margins are set on every bind, not only for the last row, because holders are recycled
        // and a former last row would otherwise keep its extra margin.
        if (position==mList.size()-1){
            ScreenUtil.setMarginEnd(context,holder,20);
        }else {
            ScreenUtil.setMarginEnd(context,holder,0);
        }

        SearchRenBean.SourceBean source = mList.get(position).get_source();

        setPersonImages(source.getAvatar(),source.getName(),holder.iv_photo);
        holder.name.setText(source.getName());
        List<SearchRenBean.SourceBean.RelationinfoBean> relationInfo = source.getRelationinfo();
        if (ToolUtils.isList(relationInfo)){
            // For counts 5, 3 and 2, k is 10; the first line shows 5, and the second shows 其他 with
            // 10 - 5 = 5 next to the second entry's company name.
            int k=0;
            for (int i = 0; i < relationInfo.size(); i++) {
               k+=relationInfo.get(i).getCount();
            }
            holder.relationInfoNumber.setText(String.valueOf(k));
            SearchRenBean.SourceBean.RelationinfoBean relationinfoBean1 = relationInfo.get(0);
            holder.lin_area1.setVisibility(View.VISIBLE);
            holder.province1.setText(ToolUtils.getValueString(relationinfoBean1.getProvince()));
            holder.count1.setText(String.valueOf(relationinfoBean1.getCount()));
            holder.companyName1.setText(ToolUtils.getValueString(relationinfoBean1.getCompany_name()));

            // INVISIBLE rather than GONE keeps the second line's space, so single-entry cards keep
            // the same height as the others.
            if (relationInfo.size()==1){
                holder.lin_area2.setVisibility(View.INVISIBLE);
            }
            if (relationInfo.size()==2){
                SearchRenBean.SourceBean.RelationinfoBean relationinfoBean2 = relationInfo.get(1);
                holder.lin_area2.setVisibility(View.VISIBLE);
                holder.province2.setText(ToolUtils.getValueString(relationinfoBean2.getProvince()));
                holder.count2.setText(String.valueOf(relationinfoBean2.getCount()));
                holder.companyName2.setText(ToolUtils.getValueString(relationinfoBean2.getCompany_name()));
            }
            if (relationInfo.size()>2){
                SearchRenBean.SourceBean.RelationinfoBean relationinfoBean2 = relationInfo.get(1);
                holder.lin_area2.setVisibility(View.VISIBLE);
                holder.province2.setText("其他");
                holder.count2.setText(String.valueOf(k-relationinfoBean1.getCount()));
                holder.companyName2.setText(ToolUtils.getValueString(relationinfoBean2.getCompany_name()));
            }
        }else {
            // When isList rejects the list, the total reads 0 and both lines are hidden while
            // still taking up their space.
            holder.relationInfoNumber.setText("0");
            holder.lin_area1.setVisibility(View.INVISIBLE);
            holder.lin_area2.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Static, since it needs nothing from the adapter; each view is looked up once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;

        private final TextView name, relationInfoNumber;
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
