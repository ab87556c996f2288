/*
 * Shows company-name suggestions as one text row each, using the remo_label_item layout. Each
 * bound row takes the company name from the bean's source and passes it, with the adapter's
 * inherited keyWord, to MyTextUtils.searchText. The result of that call becomes the row text, so
 * the matching part of the name can be styled differently from the rest.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.SearchCompanyNameBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 * 发票抬头--企业名称联想下拉，关键字高亮
 */
public class CompanyNameDialogAdapter extends BaseRecyclerAdapter<SearchCompanyNameBean, CompanyNameDialogAdapter.ViewHolder> {

    public CompanyNameDialogAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.remo_label_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        SearchCompanyNameBean.SourceBean source = mList.get(position).get_source();
        // A missing source gives an empty row instead of a null dereference. Otherwise the name
        // goes through ToolUtils.getString before it is styled.
        String name = source == null ? "" : ToolUtils.getString(source.getCompany_name());
        holder.title_label.setText(MyTextUtils.searchText(context, name, keyWord));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title_label;

        public ViewHolder(View itemView) {
            super(itemView);
            title_label = itemView.findViewById(R.id.title_label);
        }
    }
}
