/*
 * Lists browse-history entries, putting a day header above the first entry of each day, and
 * supports a multi-select mode. The shared list and click listener come from the base adapter.
 * bindHolder formats each entry's date as yyyy-MM-dd and compares it with the previous entry's
 * date to decide whether a header is shown. It also tags the row view with its header kind.
 * setShowSelect turns selection mode on or off, and setSelect checks or unchecks every entry.
 * getSelect collects the ids of the checked entries. Checked state is kept on the BrowseBean
 * objects, so it survives rebinding and scrolling.
 */
package com.lanmezo.quanchacha.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.user.BrowseBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史的列表
 */
public class MyHistoryAdapter  extends BaseRecyclerAdapter<BrowseBean, MyHistoryAdapter.ViewHolder> {
    /**
     * 没粘性布局 0，有粘性布局 1,第一个粘性布局 2.
     */
    public static final int NONE_STICKY_VIEW = 0;
    public static final int HAS_STICKY_VIEW = 1;
    public static final int FIRST_STICKY_VIEW = 2;
    /**
     * 0 draws a company-style image with text size 11; any other value draws a person-style image
     * with text size 16.
     */
    private final int type;
    /**
     * When true, row clicks toggle the entry's checked state instead of opening it.
     */
    private boolean select;

    public MyHistoryAdapter(Context context, int type,OnAdapterClickListenerImpl iClickListener) {
        super(context,iClickListener);
        this.type = type;
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_history_list, parent, false);
        return new ViewHolder(inflate);
    }
    /**
     * Returns ids in list order for the beans whose select flag is set, or an empty list when none
     * are checked.
     */
    public List<Integer> getSelect(){
        List<Integer> listId=new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()){
                listId.add(mList.get(i).getId());
            }
        }
        return listId;
    }
    /**
     * Writes the same flag to every bean, then redraws all rows so their check icons match.
     */
    public void setSelect(boolean select){
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(select);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindHolder(MyHistoryAdapter.ViewHolder holder, final int position) {
        final BrowseBean bean = mList.get(position);
        Log.e("TAG","HISTORY: "+bean);
        String createDate = TimeUtil.getTime(bean.getCreate_date(), "yyyy-MM-dd");
        // Same-day entries must be adjacent for this to work. For example, if entries 0 and 1
        // share a day, entry 0 gets FIRST_STICKY_VIEW and entry 1 hides its header. Entry 2 from
        // another day shows a header and gets HAS_STICKY_VIEW.
        if (position == 0) {
            holder.stickyText.setVisibility(View.VISIBLE);
            holder.stickyText.setText(createDate);
            holder.itemView.setTag(FIRST_STICKY_VIEW);
        }else if(!TextUtils.equals(createDate, TimeUtil.getTime(mList.get(position - 1).getCreate_date(), "yyyy-MM-dd"))) {
            holder.stickyText.setVisibility(View.VISIBLE);
            holder.stickyText.setText(createDate);
            holder.itemView.setTag(HAS_STICKY_VIEW);
        }else {
            holder.stickyText.setVisibility(View.GONE);
            holder.itemView.setTag(NONE_STICKY_VIEW);
        }

        holder.textView.setText(bean.getName());
        holder.itemView.setContentDescription(createDate);
        if (type==0){
            holder.image.setTextSize(11);
            setCompanyImage(bean.getImg(), bean.getName(), holder.image);
        }else {
            holder.image.setTextSize(16);
            setPersonImages(bean.getImg(), bean.getName(), holder.image);
        }
        // Outside selection mode the click is reported through onItemClickListener. Inside it, the
        // bean is toggled, the row is redrawn, and onChoseListener is told the position.
        holder.ll_item.setOnClickListener(v -> {
            if (!select)
                iClickListener.onItemClickListener(v,position);
            else {
                bean.setSelect(!bean.isSelect());
                notifyItemChanged(position, holder.iv_select);
                iClickListener.onChoseListener(position);
            }

        });
        // The check area is visible only in selection mode. The icon follows the bean's own flag,
        // so recycled rows show the right state.
        holder.ll_select.setVisibility(select?View.VISIBLE:View.GONE);
        holder.iv_select.setImageResource(bean.isSelect()? R.mipmap.xuan1: R.mipmap.xuan2);
        holder.iv_select.setOnClickListener(v -> {
            bean.setSelect(!bean.isSelect());
            notifyItemChanged(position, holder.iv_select);
            iClickListener.onChoseListener(position);
        });
    }

    /**
     * Rebinds every row so each one shows or hides its check area under the new mode.
     */
    public void setShowSelect(boolean select) {
        this.select=select;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one item_history_list row, looked up once when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView stickyText;
        public PhotoImageView image;
        private LinearLayout ll_select;
        private ImageView iv_select;
        private LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item =  itemView.findViewById(R.id.ll_item);
            textView =  itemView.findViewById(R.id.tv_text);
            stickyText =  itemView.findViewById(R.id.sticky_text);
            image =  itemView.findViewById(R.id.image);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select=itemView.findViewById(R.id.iv_select);
        }
    }
}
