/*
 * Renders groups of AdvancedBean options: each row shows the group name and lays out the group's
 * child list as tags in a FlowTagLayout. Tag taps are handled by a per-row
 * AdvancedSearchSingleLabelAdapter, and the row then reports that adapter's chosen items through
 * OnclickItemOne. setOnclickItemOne must be called before any tag is tapped, since the callback
 * field is used directly.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.List;

public class PripertyRightAdapter extends BaseRecyclerAdapter<AdvancedBean,PripertyRightAdapter.ViewHolder> {
    private String keyWord="";
    private int type;
    /**
     * Receives the chosen items of whichever row was tapped; selections in other rows are not
     * included in that call.
     */
    public OnclickItemOne onclickItem;
    public PripertyRightAdapter(Context context,OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.right_item, parent, false);
        return new ViewHolder(inflate);
    }
    @Override
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        AdvancedBean advancedBean = mList.get(position);
        holder.tv_name.setText(advancedBean.getName());

        List<AdvancedBean> list = advancedBean.getList();

        // Each bind feeds the current group's children to the holder's own tag adapter, so one tag
        // adapter serves whatever group the recycled row now shows.
        holder.labelAdapter.setData(list);
    }

    public void setOnclickItemOne(OnclickItemOne onclickItem){
         this.onclickItem=onclickItem;
    }
    public interface OnclickItemOne{
        void onItem(List<AdvancedBean> mList);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final FlowTagLayout flow_layout;
        private final TextView tv_name;
        private AdvancedSearchSingleLabelAdapter labelAdapter;
        public ViewHolder(View itemView) {
            super(itemView);
            flow_layout = itemView.findViewById(R.id.right_flow);
            // The argument 3 is passed to the tag adapter as is. On any tag click, the row
            // collects that adapter's current choice and hands it up through onclickItem.
            labelAdapter = new AdvancedSearchSingleLabelAdapter(context, 3, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    List<AdvancedBean> chosen = labelAdapter.getChoseData();
                    onclickItem.onItem(chosen);

                }
            });
            flow_layout.setAdapter(labelAdapter);
            tv_name = itemView.findViewById(R.id.right_text);
        }
    }
}
