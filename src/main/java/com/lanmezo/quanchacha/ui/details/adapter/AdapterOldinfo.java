/*
 * Fills a RecyclerView with labelled rows, one per CompanyDetailsBean.OldinfoC item, and each row
 * shows a title, a count and an icon. bindHolder reads the item at the bound position from the
 * inherited mList and switches on its key text. For each key it picks one of two icons, depending
 * on whether the item's document count is above zero. Rows are built from the item_info layout,
 * and the nested ViewHolder caches the three views so that binding does no view lookups.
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
 * Items are CompanyDetailsBean.OldinfoC values. The rows and their order are whatever list the
 * base adapter holds, because this class never adds, removes or reorders items.
 */
public class AdapterOldinfo extends BaseRecyclerAdapter<CompanyDetailsBean.OldinfoC, AdapterOldinfo.ViewHolder> {

    /**
     * Passes the click listener on to BaseRecyclerAdapter. bindHolder in this class attaches no
     * click handlers of its own.
     */
    public AdapterOldinfo(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    /**
     * Form for screens that need no callbacks: it hands null to the base constructor as the
     * listener.
     */
    public AdapterOldinfo(Context context) {
        super(context, null);
    }

    /**
     * Inflates item_info with the parent but without attaching it. Passing false keeps the
     * parent's layout params and leaves attaching the row to RecyclerView.
     */
    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_info, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * Runs for every row that is shown, including rows in reused holders. Any view the row depends
     * on must therefore be set here, not assumed from what the holder showed before.
     */
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // position indexes mList directly, with no offset.
        CompanyDetailsBean.OldinfoC bean = mList.get(position);
        // Clears the count before the switch because holders are recycled. Without this, a
        // zero-count item bound into a holder that last showed, say, 7 would still display 7.
        holder.tv_num.setText("");
        // A switch on a String compares with equals, so a key must match a case label character
        // for character. A null key throws NullPointerException here, before any case runs.
        switch (bean.getKey()) {
            // 工商信息
            case "工商信息":
                // Every case follows this pattern. A positive count writes the count and the first
                // icon. A zero or negative count writes only the title and the second icon,
                // leaving tv_num blank.
                if (bean.getDoc_count() > 0) {
                    // Both branches use the key itself as the title, so the label on screen is
                    // exactly the text that selected the case.
                    holder.tv_title.setText(bean.getKey());
                    // String.valueOf gives the count as decimal text, for example 12 becomes "12".
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.gsxx);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.gsxxh);
                }
                break;
            // 法人代表
            case "法定代表人":
                // This case matches the key 法定代表人 exactly. The label comment above it reads
                // differently, and an item whose key is that label's text falls through to
                // default.
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.faren);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.farenh);
                }
                break;
            // 经营异常
            case "经营异常":
                // From this case on, the icon pairs are named the other way round from the first
                // two cases. Here the positive branch uses the name ending in l and the zero
                // branch uses the plain name. In the first two cases the plain name is the
                // positive icon and the name ending in h is the zero icon. Keep the right pairing
                // when adding a key.
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.jingyingyichangl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.jingyingyichang);
                }
                break;
            // 失信信息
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
            // 被执行人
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
            // 终本案件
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
            // 限制高消费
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
            // 破产重整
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
            // 法院公告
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
            // 送达公告
            case "送达公告":
                // Example: a 送达公告 item with doc_count 5 shows the title 送达公告, the count 5 and
                // lssongdagonggaol. With doc_count 0 it shows the same title, an empty count and
                // lssongdagonggao.
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lssongdagonggaol);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lssongdagonggao);
                }
                break;
            // 裁决文书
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
            // 行政处罚
            case "行政处罚":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lsxingzhengchufal);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lsxingzhengchufa);
                }
                break;
            // 动产抵押
            case "动产抵押":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lsdongchandiyal);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lsdongchandiya);
                }
                break;
            // 土地抵押
            case "土地抵押":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lstudidiyal);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lstudidiya);
                }
                break;
            // 开庭公告
            case "开庭公告":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lskaitinggonggaol);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lskaitinggonggao);
                }
                break;
            // 行政许可
            case "行政许可":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lsxingzhengxukel);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lsxingzhengxuke);
                }
                break;
            // 股权出质
            case "股权出质":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lsguquanchuzhil);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lsguquanchuzhi);
                }
                break;
            // 股权冻结
            case "股权冻结":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lsguquandongjiel);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lsguquandongjie);
                }
                break;
            // 历史知产出质
            case "历史知产出质":
                if (bean.getDoc_count() > 0) {
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.lszhishichanquanczl);
                } else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.lszhishichanquancz);
                }
                break;
            // Keys not listed above set no title or icon on the row, and the count is left blank.
            default:
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It finds its three
     * views once, at creation, so bindHolder only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_num;
        private ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            //获取控件
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

}
