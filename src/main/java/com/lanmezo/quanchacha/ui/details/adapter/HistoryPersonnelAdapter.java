/*
 * Supplies rows of item_personnel_item for history entries. bindHolder fetches the item at each
 * position but writes nothing into the row, and the holder looks up no views. As a result, every
 * row shows the layout exactly as it was inflated.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.HistoryBusinessInformationBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class HistoryPersonnelAdapter extends BaseRecyclerAdapter<HistoryBusinessInformationBean.DataBean, HistoryPersonnelAdapter.ViewHolder> {


    public HistoryPersonnelAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_personnel_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // mList.get throws IndexOutOfBoundsException if the position is outside the list.
        HistoryBusinessInformationBean.DataBean dataBean = mList.get(position);
    }

    /**
     * The holder only wraps the inflated row and keeps no view references.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
