/*
 * Binds industry beans into one column of the three-column picker; type 1, 2 or 3 sets that
 * column's background colours and how taps are routed. Each row shows a name and a tick image
 * drawn from isSelect, while isItemSelect marks the highlighted row whose children the next column
 * shows. Taps go to the OnAdapterClickListenerImpl passed in, after the adapter moves the
 * highlight for types 1 and 2.
 */
package com.lanmezo.quanchacha.ui.pop.advanced;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvancedIndustryDialogAdapter extends BaseRecyclerAdapter<IndustryJsonBean, AdvancedIndustryDialogAdapter.ViewHolder> {

    /**
     * Column index: 1 left, 2 centre, 3 right; any other value leaves the background unset and
     * routes row taps like columns 1 and 2.
     */
    private final int type;

    public AdvancedIndustryDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_pop_advanced_industry, parent, false);
        return new ViewHolder(inflate);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setChose(int pos) {
        if (ToolUtils.isList(mList)) {
            if (pos < mList.size()) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(i == pos);

                }
                notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItemChose(int pos) {
        if (ToolUtils.isList(mList)) {
            if (pos < mList.size()) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setItemSelect(i == pos);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns false rather than throwing for an index past the end or a list failing
     * ToolUtils.isList.
     */
    public boolean isSelect(int pos) {
        if (ToolUtils.isList(mList) && pos < mList.size()) {
            return mList.get(pos).isSelect();
        } else {
            return false;
        }

    }

    /**
     * Collects the ticked items in list order; an empty result means nothing in this column is
     * ticked.
     */
    public List<IndustryJsonBean> getChoseData() {
        List<IndustryJsonBean> choseData = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            IndustryJsonBean industryJsonBean = mList.get(i);
            if (industryJsonBean.isSelect()) {
                choseData.add(industryJsonBean);
            }
        }
        return choseData;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNorData(List<IndustryJsonBean> list) {
        this.mList.clear();
        if (ToolUtils.isList(list)) {
            this.mList.addAll(list);
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelect(false);
                mList.get(i).setItemSelect(false);
            }
            mList.get(0).setItemSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, final int position) {
        IndustryJsonBean industryJsonBean = mList.get(position);
        holder.content.setText(industryJsonBean.getPrimInduName());
        if (industryJsonBean.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.kuang1);
        } else {
            holder.iv_select.setImageResource(R.mipmap.kuangh);
        }
        // A highlighted left row uses the centre column's base colour and a highlighted centre row
        // uses the right column's colour, so the chosen row blends into the next column.
        switch (type) {
            case 1:
                holder.layout.setBackgroundColor(industryJsonBean.isItemSelect()
                        ? ToolUtils.showColor(context, R.color.colorf6f6f6) : ToolUtils.showColor(context, R.color.white));
                break;
            case 2:
                holder.layout.setBackgroundColor(industryJsonBean.isItemSelect()
                        ? ToolUtils.showColor(context, R.color.color_EDEDED) : ToolUtils.showColor(context, R.color.colorf6f6f6));
                break;
            case 3:
                holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.color_EDEDED));
                break;
        }
        // Type 3 toggles through onChoseListener; other types move the highlight first, then
        // onItemClickListener refills the next column.
        holder.layout.setOnClickListener((v) -> {
            if (type == 3) {
                iClickListener.onChoseListener(position);
            } else {
                setItemChose(position);
                iClickListener.onItemClickListener(v, position);
            }
        });
        // In columns 1 and 2 a tick tap also moves the highlight, so the column the dialog refills
        // matches the visible highlight.
        holder.iv_select.setOnClickListener((v) -> {
            if (type == 1 || type == 2) {
                setItemChose(position);
            }
            iClickListener.onChoseListener(position);
        });
    }

    /**
     * Holds the row container, name text and tick image, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView content;
        private final ImageView iv_select;
        private final LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            content = itemView.findViewById(R.id.content);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }

}
