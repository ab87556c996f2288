/*
 * Shows nearby companies from a map search as RecyclerView rows with a company image, name and
 * registered address. Name and address are highlighted through MyTextUtils.searchText with the
 * keyWord inherited from BaseRecyclerAdapter. The image is set by the inherited setCompanyImage
 * from the company's image and name.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

public class NearMapCompanyAdapter extends BaseRecyclerAdapter<SearchBean, NearMapCompanyAdapter.ViewHolder> {
    public NearMapCompanyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_near_map_company, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        SearchBean bean = mList.get(position);
        SearchBean.SourceBean source = bean.get_source();
        setCompanyImage(source.getCompany_image(), source.getCompany_name(), holder.iv_photo);
        // keyWord is not set in this class. It holds whatever the caller last passed to the
        // inherited setter and is read only when a row binds.
        holder.tv_name.setText(MyTextUtils.searchText(context, source.getCompany_name(), keyWord));
        holder.tv_address.setText(MyTextUtils.searchText(context, source.getReg_location(), keyWord));
    }

    /**
     * The holder looks up the three views once per inflated row, so binding needs no repeated
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }
}
