/*
 * Shows browse-history entries as a name beside an image in item_history. The inherited
 * setCompanyImage picks the image from the bean's img and name. getSelect returns the id of every
 * entry in list order, not only of marked ones. HistoryRenAdapter reuses the same holder and
 * changes only the image call.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页的浏览历史（企业）
 */
public class HistoryAdapter extends BaseRecyclerAdapter<BrowseBean, HistoryAdapter.ViewHolder> {

    public HistoryAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_history, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * 列表中全部历史的 id（删除历史时整批删除）
     */
    public List<Integer> getSelect() {
        // Example: entries with ids 7, 3 and 9 give [7, 3, 9]. An empty list gives an empty
        // result, never null.
        List<Integer> listId = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            listId.add(mList.get(i).getId());
        }
        return listId;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        BrowseBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        setCompanyImage(bean.getImg(), bean.getName(), holder.iv_photo);
    }

    /**
     * The fields are package-private rather than private so that HistoryRenAdapter's bindHolder
     * can fill them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final PhotoImageView iv_photo;
        final TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
