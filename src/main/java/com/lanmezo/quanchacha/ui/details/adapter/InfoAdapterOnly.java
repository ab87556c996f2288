/*
 * Renders the company-detail menu: each BaseinfoC item becomes an item_info row whose title is the
 * item's key, whose number is its doc_count and whose icon is picked by matching the key against a
 * fixed set of labels. Every known label has two icons, one used when doc_count is above zero and
 * one otherwise. The row layout and ViewHolder match InfoAdapter's, but the data type and binding
 * differ, and neither constructor's listener is read during binding.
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
 * The item type is CompanyDetailsBean.BaseinfoC; only its getKey and getDoc_count values are read.
 */
public class InfoAdapterOnly extends BaseRecyclerAdapter<CompanyDetailsBean.BaseinfoC, InfoAdapterOnly.ViewHolder> {
    public InfoAdapterOnly(Context context, OnAdapterClickListenerImpl clickListener) {
        super(context, clickListener);
    }

    public InfoAdapterOnly(Context context) {
        super(context, null);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        // Shares item_info with InfoAdapter, so the ids tv_title, tv_num and iv_icon must exist in
        // that layout for both adapters.
        View view = inflater.inflate(R.layout.item_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyDetailsBean.BaseinfoC bean = mList.get(position);
        // Keys are matched exactly against these Chinese labels; any other key hits the empty
        // default, leaving the row's title and icon as they were last bound. The count is cleared
        // first.
        holder.tv_num.setText("");
        // A null key makes this String switch throw NullPointerException, so every item needs a
        // key.
        switch (bean.getKey()) {
            case "工商信息":
                // Example: key 工商信息 with doc_count 5 shows title 工商信息, number 5 and icon gsxx.
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.gsxx);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.gsxxh);
                }
                break;
            // From here on, a count of zero or less sets only the title and icon and leaves tv_num
            // blank.
            case "主要股东":
                // Example: 主要股东 with doc_count 2 shows 2 and icon zygd; with doc_count 0 the
                // number stays blank from the clear above and icon zygdh is used.
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zygd);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zygdh);
                }
                break;
            // The icon pair for each label is fixed here in code; only the count comes from the
            // data.
            case "法定代表人":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.faren);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.farenh);
                }
                break;
            case "主要人员":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zyry);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zyryh);
                }
                break;
            // Negative counts also take the else branch because the test is strictly greater than
            // zero, so -1 shows a blank number and icon dwtzh.
            case "对外投资":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.dwtz);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.dwtzh);
                }
                break;
            case "历史变更":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lsbg);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lsbgh);
                }
                break;
            // Case labels are compared with String.equals, so a key with extra spaces or different
            // characters does not reach this branch and falls to default.
            case "最终受益人":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zzsyr);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zzsyrh);
                }
                break;
            case "实际控制人":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.sjkzr);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.sjkzrh);
                }
                break;
            // String.valueOf turns the count into its decimal text, so a count of 12 is shown as
            // 12.
            case "企业年报":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.qynb);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.qynbh);
                }
                break;
            case "企业控制":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.qykz);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.qykzh);
                }
                break;
            case "间接控股":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.jjkg);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.jjkgh);
                }
                break;
            // The title is set in both branches from the key itself, so the row shows exactly the
            // matched label.
            case "招聘分析":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zpfx);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zpfxh);
                }
                break;
            case "同行分析":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.thfx);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.thfxh);
                }
                break;
            // Both paths set the title and icon, so a recycled row always has them replaced when
            // the key matches.
            case "新闻舆情":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.xwyq);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.xwyqh);
                }
                break;
            case "疑似关系":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.ysgx);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.ysgxh);
                }
                break;
            // This is the last known label; a new menu entry needs another case here with its pair
            // of icons, or its row falls to default.
            case "分支机构":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.fzjg);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.fzjgh);
                }
                break;
            // On a freshly inflated row, an unmatched key leaves whatever title and icon item_info
            // itself defines.
            default:
        }
    }

    /**
     * Looks up the three views once per inflated row, so bindHolder only sets their content
     * without repeating the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_num;
        private ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_num = view.findViewById(R.id.tv_num);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }
}
