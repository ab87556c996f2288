/*
 * One column of the area picker, where type 1, 2 or 3 picks the left, centre or right styling and
 * click routing. Each row's checkbox image follows select, and in types 1 and 2 its background
 * follows itemSelect, which marks the focused row. In types 1 and 2, a row tap moves the focus and
 * reports onItemClickListener; a checkbox tap moves the focus and reports onChoseListener. In type
 * 3 both taps report onChoseListener only. The owning dialog does the ticking and cascading; this
 * adapter only draws, moves the focus and forwards clicks.
 */
package com.lanmezo.quanchacha.ui.pop.advanced;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedAddressDialogAdapter extends BaseRecyclerAdapter<CityJsonBean, AdvancedAddressDialogAdapter.ViewHolder> {

    /**
     * 1 is the province column, 2 the city column and 3 the district column; any other value gets
     * neither a background nor focus handling.
     */
    private final int type;

    public AdvancedAddressDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_pop_advanced_address_only, parent, false));
    }

    public void setChose(int pos) {
        // Positions at or beyond the size are ignored. Otherwise exactly the row at pos ends
        // ticked.
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(i == pos);
            }
            notifyDataSetChanged();
        }
    }

    public void setItemChose(int pos) {
        // Moves the focus so that exactly one row carries itemSelect, then redraws.
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setItemSelect(i == pos);
            }
            notifyDataSetChanged();
        }
    }

    public boolean isSelect(int pos) {
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            return mList.get(pos).isSelect();
        }
        return false;
    }

    /**
     * Returns a new list of the ticked beans in column order.
     */
    public List<CityJsonBean> getChoseData() {
        List<CityJsonBean> choseData = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            CityJsonBean data = mList.get(i);
            if (data.isSelect()) {
                choseData.add(data);
            }
        }
        return choseData;
    }

    public void setNorData(List<CityJsonBean> list) {
        // Copies the bean references, so clearing both flags here also resets those beans in the
        // dialog's tree. The first row is focused again; a rejected list leaves the column empty.
        mList.clear();
        if (ToolUtils.isList(list)) {
            mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
            mList.get(0).setItemSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(final ViewHolder holder, final int position) {
        final CityJsonBean data = mList.get(position);
        holder.content.setText(data.getName());
        // The checkbox image is chosen only from select, in every column type.
        if (data.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.kuang1);
        } else {
            holder.iv_select.setImageResource(R.mipmap.kuangh);
        }
        switch (type){
            case 1:
                holder.layout.setBackgroundColor(data.isItemSelect() ? ToolUtils.showColor(context, R.color.colorf6f6f6) : ToolUtils.showColor(context, R.color.white));
                break;
            case 2:
                holder.layout.setBackgroundColor(data.isItemSelect() ? ToolUtils.showColor(context, R.color.color_EDEDED) : ToolUtils.showColor(context, R.color.colorf6f6f6));
                break;
            case 3:
                // The district column never shows a focus, so its background is fixed.
                holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.color_EDEDED));
                break;
        }

        // iClickListener must be non-null, since both handlers call it without a check.
        holder.layout.setOnClickListener(v -> {
            if (type==3){
                iClickListener.onChoseListener(position);
            }else {
                setItemChose(position);
                iClickListener.onItemClickListener(v, position);
            }
        });

        holder.iv_select.setOnClickListener(v -> {
            //首先点击事件，全选和选择省应该选中条目
            if (type == 1 || type==2){
                // The focus moves before onChoseListener, so the next column the dialog reloads
                // from this row matches the highlighted row.
                setItemChose(position);
            }
            iClickListener.onChoseListener(position);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout layout;
        private final ImageView iv_select;
        private final TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            content = itemView.findViewById(R.id.content);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }
}
