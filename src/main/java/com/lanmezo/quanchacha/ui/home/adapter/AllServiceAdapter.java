/*
 * Binds a vertical list of service sections. Each row's data item is a whole list of CommonType
 * entries, shown as a four-column grid by a nested AllServiceTwoAdapter. The row's heading comes
 * from its position, not from the data, so the outer list must be ordered to match the eight fixed
 * headings. Taps inside any grid reach the shared click listener as a pair of row position and
 * child position, so one callback can identify any entry across all sections.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;

import java.util.List;

public class AllServiceAdapter extends BaseRecyclerAdapter<List<CommonType>, AllServiceAdapter.ViewHolder> {
    public AllServiceAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_all_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // Each element of mList is one complete section, and the nested adapter receives that list
        // as its data.
        List<CommonType> allTypes = mList.get(position);
        holder.adapter.setData(allTypes);
        // Positions 0 to 7 each map to one fixed heading. A higher position sets no heading, so
        // the text view keeps whatever it showed before.
        switch (position) {
            case 0:
                holder.tv_name.setText("全维度客户资源");
                break;
            case 1:
                holder.tv_name.setText("全维度客户工具");
                break;
            case 2:
                holder.tv_name.setText("热门服务");
                break;
            case 3:
                holder.tv_name.setText("知识产权");
                break;
            case 4:
                holder.tv_name.setText("风险信息");
                break;
            case 5:
                holder.tv_name.setText("便民服务");
                break;
            case 6:
                holder.tv_name.setText("企业库");
                break;
            case 7:
                holder.tv_name.setText("商务合作");
                // Only the last section, at position 7, gets a bottom margin of 30 through
                // ScreenUtil.
                ScreenUtil.setMarginBot(context, holder, 30);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private RecyclerView recycle;
        private AllServiceTwoAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            recycle = itemView.findViewById(R.id.recycle);
            // The grid layout and nested adapter are created once per holder and reused.
            // bindHolder only swaps their data.
            recycle.setLayoutManager(new GridLayoutManager(context, 4));
            adapter = new AllServiceTwoAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View view, int position) {
                   // getLayoutPosition is read when the tap happens, so the reported row matches
                   // where this holder currently sits, even after recycling.
                   iClickListener.onChildListener(getLayoutPosition(),position);
                }
            });
            recycle.setAdapter(adapter);
        }
    }
}
