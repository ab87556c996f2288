/*
 * Lays out PersonnelBean rows with item_shareholder_f, each holding a title and a nested
 * horizontal RecyclerView of labels. bindHolder only adjusts spacing by position. Each ViewHolder
 * builds its own LabelAdapter once, when it is created.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.personne.PersonnelBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.adapter.LabelAdapter;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;

public class ShareholderFragmentAdapter extends BaseRecyclerAdapter<PersonnelBean, ShareholderFragmentAdapter.ViewHolder> {


    public ShareholderFragmentAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ShareholderFragmentAdapter.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_shareholder_f, parent, false);
        return new ShareholderFragmentAdapter.ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ShareholderFragmentAdapter.ViewHolder holder, int position) {
        // The first row gets a top margin of 10 through ScreenUtil and every other row gets 0. The
        // else branch is needed because a holder first used for row 0 may later be rebound to
        // another position.
        if (position == 0) {
            ScreenUtil.setMarginTop(context, holder, 10);
        } else {
            ScreenUtil.setMarginTop(context, holder, 0);
        }
    }

    /**
     * Non-static so it can reach the adapter's context, which it needs to build the layout manager
     * and the LabelAdapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;

        private RecyclerView recycle_label;
        private LabelAdapter labelAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recycle_label = itemView.findViewById(R.id.recycle_label);

            //横向标签列表
            recycle_label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The nested label list gets a fresh OnAdapterClickListenerImpl rather than this
            // adapter's listener.
            labelAdapter = new LabelAdapter(context, new OnAdapterClickListenerImpl());
            recycle_label.setAdapter(labelAdapter);


        }
    }
}
