/*
 * Option list for the bottom filter dialog, with the selection stored on each CommonType bean. A
 * row click toggles that row through setSelect, redraws, then reports the position to the
 * listener. In single mode the other rows are cleared; in type 1 they keep their state.
 * getSelectList collects the marked beans in order, and setClear unmarks all of them.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电销筛选底部弹窗的选项列表（行业、标签、相似客户、联系人）
 */
public class SalesSelectDialogAdapter extends BaseRecyclerAdapter<CommonType, SalesSelectDialogAdapter.ViewHolder> {
    /**
     * 1 多选，每项单独切换；其他为单选
     */
    private final int type;

    public SalesSelectDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_sales_select, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * In single mode the clicked row toggles rather than being forced on, so clicking the chosen
     * row again leaves nothing selected. Example with type 2 and A selected: clicking B gives A
     * off and B on, and clicking B again turns both off.
     */
    private void setSelect(int pos) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == pos) {
                mList.get(i).setSelect(!mList.get(i).isSelect());
            } else if (type != 1) {
                mList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的项，按列表顺序；没有选中时为空列表
     */
    public List<CommonType> getSelectList() {
        List<CommonType> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                list.add(mList.get(i));
            }
        }
        return list;
    }

    /**
     * Unlike setSelect, this unmarks every row whatever the type.
     */
    public void setClear() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CommonType bean = mList.get(position);
        holder.tv_title.setText(bean.getName());
        // Both the color and the icon are derived from isSelect on each bind, so recycled holders
        // always show the current state.
        holder.tv_title.setTextColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.appColor : R.color.color_333333));
        holder.iv_icon.setImageResource(bean.isSelect() ? R.mipmap.xuan1 : R.mipmap.xuan2);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // After the base bind, a listener capturing this bind's position is attached. setSelect
        // runs before the callback, so the listener already sees the new state through
        // getSelectList.
        super.onBindViewHolder(holder, position);
        // 点一行切换选中，再通知监听
        holder.itemView.setOnClickListener(v -> {
            setSelect(position);
            if (iClickListener != null) {
                iClickListener.onChoseListener(position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_title;
        private final ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
