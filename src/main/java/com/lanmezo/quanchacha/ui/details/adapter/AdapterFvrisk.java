/*
 * Binds a list of CompanyDetailsBean.FvriskC entries to item_info rows, one row per entry, each
 * showing a label, an optional count and an icon. The base adapter supplies mList and inflater and
 * calls getHolder to create rows and bindHolder to fill them. bindHolder matches the entry's key
 * against fourteen fixed labels and picks an active or plain image from its doc_count. Rows are
 * recycled, so anything a bind does not set stays from the entry shown in that row before.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

/**
 * 法律风险
 *
 */
public class AdapterFvrisk extends BaseRecyclerAdapter<CompanyDetailsBean.FvriskC, AdapterFvrisk.ViewHolder> {


    /**
     * Passes the click listener to the base adapter; nothing in this class reads it.
     */
    public AdapterFvrisk(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    /**
     * Builds the adapter with a null listener.
     */
    public AdapterFvrisk(Context context) {
        super(context, null);
    }

    /**
     * Passing parent gives the row its layout params, and false leaves attaching to the
     * RecyclerView, which adds the row itself.
     */
    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_info, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Fills one row from mList at position: tv_num is reset, then the key picks one of fourteen
     * branches, each setting the title to the key and the icon to an active or plain image chosen
     * by doc_count.
     */
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // position is the adapter index supplied by the RecyclerView; mList belongs to the base
        // class and is read directly, so it must hold an entry at that index.
        CompanyDetailsBean.FvriskC bean = mList.get(position);
        // A switch on a String throws NullPointerException if the key is null. A key must equal
        // one of these labels exactly; any other key leaves the holder's title, count and icon as
        // they were, except tv_num, which is cleared first.
        holder.tv_num.setText("");
        switch (bean.getKey()) {
            case "司法案件":
                // A count above zero shows the number and the icon variant ending in l. Zero or
                // less shows only the title with the plain icon and leaves tv_num blank. The same
                // rule holds for every key below unless noted.
                if (bean.getDoc_count() > 0) {
                    // For key 司法案件 with doc_count 3 this shows title 司法案件, count 3 and the
                    // sifaanjianl icon; with doc_count 0 it shows the title, a blank count and the
                    // sifaanjian icon.
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.sifaanjianl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.sifaanjian);
                }
                break;
            // Each remaining case follows the same pattern with its own pair of icons; adding a
            // key means adding a case here with both images.
            case "终本案件":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhongbenanjianl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhongbenanjian);
                }
                break;
            case "失信信息":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.shixinxinxil);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.shixinxinxi);
                }
                break;
            case "被执行人":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.beizhixingrenl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.beizhixingren);
                }
                break;
            case "开庭公告":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.kaitinggonggaol);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.kaitinggonggao);
                }
                break;
            case "法院公告":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.fayuangonggaol);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.fayuangonggao);
                }
                break;
            case "送达公告":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.songdagonggaol);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    // 送达公告 is one of four keys, with 询价评估, 股权冻结 and 司法拍卖, whose zero-or-less
                    // branch also writes the count, so a doc_count of 0 shows "0" instead of a
                    // blank, and a negative count shows as well.
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.songdagonggao);
                }
                break;
            case "立案信息":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lianxinxil);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lianxinxi);
                }
                break;
            case "限制高消费":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.xianzhigxfl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.xianzhigxf);
                }
                break;
            case "询价评估":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.xunjiapinggul);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    // As with 送达公告, a zero-or-less count is still written to tv_num here.
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.xunjiapinggu);
                }
                break;
            case "股权冻结":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.guquandongjiel);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    // As with 送达公告, a zero-or-less count is still written to tv_num here.
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.guquandongjie);
                }
                break;
            case "破产重整":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.pochanchongzhengl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.pochanchongzheng);
                }
                break;
            case "司法拍卖":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.sifapaimail);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    // As with 送达公告, a zero-or-less count is still written to tv_num here.
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.sifapaimai);
                }
                break;
            case "裁决文书":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.caijuewenshul);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.caijuewenshu);
                }
                break;
        }
    }

    /**
     * Holds the three child views of item_info, looked up once when the row is created, so
     * bindHolder can set them on each rebind without searching the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_num;
        private ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_info: findViewById returns null for a missing id, and
            // the first setText in bindHolder would then fail.
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
