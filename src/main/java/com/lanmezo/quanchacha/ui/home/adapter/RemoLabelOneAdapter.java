/*
 * Lists PopReomcBean groups, each drawn as its name above a three-column grid of its string
 * values. Every row holder owns a nested RemoLabelAdapter, and bindHolder swaps in the group's
 * values. A tap on a value wraps it in CommonType, hands it to the OnclickItemOne set through
 * setOnclickItemOne, then shows the 添加成功 toast.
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
import com.lanmezo.quanchacha.ui.home.fragment.mylabel.PopReomcBean;
import com.lanmezo.quanchacha.utils.ToastUtils;

public class RemoLabelOneAdapter extends BaseRecyclerAdapter<PopReomcBean, RemoLabelOneAdapter.ViewHolder> {


    private String keyword = "";
    /**
     * Must be set through setOnclickItemOne before any value is tapped, because the nested click
     * handler calls it directly.
     */
    public OnclickItemOne onclickItem;

    public RemoLabelOneAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);

    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.remo_label_recycler, parent, false);
        return new ViewHolder(inflate);
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        PopReomcBean popReomcBean = mList.get(position);
        holder.title.setText(popReomcBean.getName());
        // The nested adapter stays with this holder when it is recycled, so its data is replaced
        // on every bind.
        holder.remoLabelAdapter.setData(popReomcBean.getValues());

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private RemoLabelAdapter remoLabelAdapter;
        private final RecyclerView rect_item;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            rect_item = itemView.findViewById(R.id.rect_item);
            // Three columns per grid row, so seven values fill two full rows and one cell of a
            // third.
            rect_item.setLayoutManager(new GridLayoutManager(context, 3));
            remoLabelAdapter = new RemoLabelAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View view, int pos) {
                    // pos indexes the nested adapter's current data, which is the values of the
                    // group last bound to this holder.
                    String s = remoLabelAdapter.getData().get(pos);
                    onclickItem.onItem(new CommonType(s));
                    ToastUtils.showShort(context,"添加成功");
                }
            });
            rect_item.setAdapter(remoLabelAdapter);
        }
    }

    public void setOnclickItemOne(OnclickItemOne onclickItem) {
        this.onclickItem = onclickItem;
    }

    public interface OnclickItemOne {
        void onItem(CommonType item);
    }
}
