/*
 * Binds a list of CompanyDetailsBean.IpC entries to item_info rows. bindHolder clears the count,
 * then matches the entry's key against seven fixed labels and sets the title to the key and an
 * active or plain icon chosen by doc_count. The base adapter owns mList and inflater and calls
 * getHolder to build rows and bindHolder to fill recycled ones.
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
 * 知识产权
 *
 */
public class AdapterIpC extends BaseRecyclerAdapter<CompanyDetailsBean.IpC, AdapterIpC.ViewHolder> {

    /**
     * Hands the click listener to the base adapter; this class does not read it.
     */
    public AdapterIpC(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    /**
     * Builds the adapter with a null listener.
     */
    public AdapterIpC(Context context) {
        super(context, null);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row gets its layout params.
        View inflate = inflater.inflate(R.layout.item_info, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // position indexes mList directly, so the list must hold an entry there when the
        // RecyclerView asks for it.
        CompanyDetailsBean.IpC bean = mList.get(position);
        // Cleared before the switch because a recycled holder may still show a previous row's
        // count, and only a positive count writes a new one.
        holder.tv_num.setText("");
        // Switching on a String calls equals on the key, so a null key throws
        // NullPointerException. A key that matches no label leaves the title and icon from the row
        // last bound to this holder.
        switch (bean.getKey()) {
            case "商标":
                if (bean.getDoc_count() > 0) {
                    // For 商标 with doc_count 12 the row shows 商标, 12 and the shangbiaol icon; with
                    // doc_count 0 it shows 商标, a blank count and the shangbiao icon.
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.shangbiaol);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.shangbiao);
                }
                break;
            case "专利":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhuanlil);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhuanli);
                }
                break;
            case "著作权":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhuzuoquanl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhuzuoquan);
                }
                break;
            case "注册网站":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhucewangzhanl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhucewangzhan);
                }
                break;
            // The slash is part of the label, so the key must be exactly APP/小程序, with the same
            // characters and case.
            case "APP/小程序":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.appxiaochengxul);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.appxiaochengxu);
                }
                break;
            case "资质证书":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zizhizhengshul);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zizhizhengshu);
                }
                break;
            // Matched exactly, slash included, as with APP/小程序.
            case "微信/微博":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.weixinweibol);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.weixinweibo);
                }
                break;
        }
    }

    /**
     * Caches the three views of item_info once per created row, so each rebind only sets text and
     * images.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_num;
        private ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
