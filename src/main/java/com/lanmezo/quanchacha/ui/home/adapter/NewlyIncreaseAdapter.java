/*
 * Shows a list of titled groups, each holding a three-column grid of newly added companies drawn
 * by a nested NewlyIncreaseTwoAdapter. Each element of mList is one group's company list, and its
 * title comes from the same index of nameData. setNameData must therefore be called, with at least
 * as many names as groups, before rows are bound.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.gen.bean.NewlyIncreaseCompanyBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * 这是最新增加
 */
public class NewlyIncreaseAdapter extends BaseRecyclerAdapter<List<NewlyIncreaseCompanyBean>, NewlyIncreaseAdapter.ViewHolder> {

    public NewlyIncreaseAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected NewlyIncreaseAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item__new_enterprise, parent, false);
        return new ViewHolder(inflate);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final NewlyIncreaseTwoAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            RecyclerView recycle = itemView.findViewById(R.id.recycle);
            // Each row builds its own grid adapter once; bindHolder only swaps its data.
            recycle.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new NewlyIncreaseTwoAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    // Reports the tapped cell's index within the grid together with the outer
                    // row's layout position.
                    iClickListener.onChildListener(pos, getLayoutPosition());
                }
            });
            recycle.setAdapter(adapter);
        }
    }

    private List<String> nameData;

    public void setNameData(List<String> nameData) {
        this.nameData = nameData;
    }

    @Override
    protected void bindHolder(final NewlyIncreaseAdapter.ViewHolder holder, int position) {
        // Throws if nameData is unset or shorter than mList at this position.
        holder.tv_title.setText(nameData.get(position));
        holder.adapter.setData(mList.get(position));
    }
}
