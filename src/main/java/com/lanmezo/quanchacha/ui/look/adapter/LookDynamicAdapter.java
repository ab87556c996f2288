/*
 * Binds boss dynamic items for the horizontal strip: name, photo and count, plus a dynamic text
 * split into a plain part and a part shown in red. The text is cut around two fixed phrases, and
 * the pieces are held in the shared fields legal and only while a row is bound.
 */
package com.lanmezo.quanchacha.ui.look.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.boss.BossBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.view.PhotoImageView;

public class LookDynamicAdapter extends BaseRecyclerAdapter<BossBean, LookDynamicAdapter.ViewHolder> {
    /**
     * Scratch values for bindHolder; each bind overwrites both, so they carry nothing meaningful
     * from one row to the next.
     */
    String legal, only;

    public LookDynamicAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_look_dynamic, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        BossBean bean = mList.get(position);
        holder.tv_name.setText(bean.getName());
        setPersonImages(bean.getImage(), bean.getName(), holder.iv_photo);
        holder.tv_count.setText(String.valueOf(bean.getCount()));
        // Only the last item gets an end margin of 15; every other position is set back to 0
        // because holders are reused, and a holder that once showed the last item would otherwise
        // keep that margin.
        if (position == mList.size() - 1) {
            ScreenUtil.setMarginEnd(context, holder, 15);
        } else {
            ScreenUtil.setMarginEnd(context, holder, 0);
        }
        // Every listed type and the default share one body, so all types render the same way;
        // getType() must be non-null, because switching on a null String throws.
        switch (bean.getType()) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
            case "8":
            case "9":
            case "10":
            case "11":
            default:
                // getDynamic_value() must be non-null, since split is called on it directly.
                String dynamicValue = bean.getDynamic_value();
                // legal ends up as the last piece after splitting on "近期不再担任"; for "X近期不再担任法人" the
                // pieces are "X" and "法人", so legal is "法人".
                String[] legalSplit =dynamicValue.split("近期不再担任");
                for (String s : legalSplit) {
                    legal=s;
                }
                // only ends up as the last piece after splitting on "法人"; for the same text
                // String.split drops the trailing empty piece, leaving "X近期不再担任". Text without the
                // phrase leaves the whole string.
                String[] onlySplit =dynamicValue.split("法人");
                for (String s : onlySplit) {
                    only=s;
                    Log.e("TAG", "lisiming1: "+only );
                }
                Log.e("TAG", "lisiming: "+legal );
                // For the example, tv_type shows "X近期不再担任法人" and tv_type1 shows "法人" in red.
                holder.tv_type.setText(only+legal);
                holder.tv_type1.setTextColor(Color.RED);
                holder.tv_type1.setText(legal);
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final PhotoImageView iv_photo;
        private final TextView tv_name;
        private final TextView tv_type1;
        private final TextView tv_count;
        private final TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_type1 = itemView.findViewById(R.id.tv_type1);
        }
    }
}
