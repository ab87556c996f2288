/*
 * Turns a list of CompanyDetailsBean.ManriskC entries into item_info rows showing a title, a count
 * and an icon, using a different set of labels and icon pairs from AdapterManage. getHolder
 * inflates one row into a ViewHolder that finds its three views once. bindHolder takes the entry
 * at the position from the inherited mList, clears the count, then matches the key against the
 * labels. A matched key becomes the title, and a doc count above zero shows the count with one
 * icon of the label's pair, while zero or less shows the other icon.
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
 * The generic arguments make mList hold ManriskC items and give bindHolder this class's own
 * ViewHolder, whose private fields the enclosing class can read directly.
 */
public class AdapterManrisk extends BaseRecyclerAdapter<CompanyDetailsBean.ManriskC, AdapterManrisk.ViewHolder> {

    /**
     * Forwards the click listener to the base class, which also provides the inflater and mList.
     */
    public AdapterManrisk(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    /**
     * For rows without click handling; the base class receives null as its listener.
     */
    public AdapterManrisk(Context context) {
        super(context, null);
    }

    /**
     * Every view type gets the same item_info row. attachToRoot is false because the RecyclerView
     * attaches rows itself, and the parent only supplies layout parameters here.
     */
    @Override
    protected ViewHolder getHolder(ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_info, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Reads the entry at position without a null check, so a null element throws at bean.getKey,
     * and the position must lie within mList's bounds.
     */
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        CompanyDetailsBean.ManriskC bean = mList.get(position);
        holder.tv_num.setText("");
        // Key handling matches AdapterManage: exact String.equals against each label, with null
        // and unmatched keys treated the same way.
        switch (bean.getKey()){
            case "合作风险":
                // tv_num is cleared before the switch, so a reused holder drops the number it
                // showed last.
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.hezuofengxianl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.hezuofengxian);
                }
                break;
            case "行政处罚":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.xingzhengchufal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.xingzhengchufa);
                }
                break;
            case "经营异常":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.jingyingyichangl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.jingyingyichang);
                }
                break;
            case "严重违法":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.yanzhongweifal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.yanzhongweifa);
                }
                break;
            case "环保处罚":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.huanbaochufal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.huanbaochufa);
                }
                break;
            // 欠税公告 uses the same qianshuigonggao pair as the 企业公告 and 企业公示 cases in AdapterManage,
            // so replacing one of those images changes rows in both lists.
            case "欠税公告":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.qianshuigonggaol);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.qianshuigonggao);
                }
                break;
            case "税收违法":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.shuishouweifal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.shuishouweifa);
                }
                break;
            case "黑名单":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.heimingdanl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.heimingdan);
                }
                break;
            case "动产抵押":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.dongchandiyal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.dongchandiya);
                }
                break;
            case "土地抵押":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.tudidiyal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.tudidiya);
                }
                break;
            case "股权出质":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.guquanchuzhil);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.guquanchuzhi);
                }
                break;
            case "清算信息":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.qingsuanl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.qingsuan);
                }
                break;
            // The jianyizhuxiao icon used on the zero-count branch here is also the zero-count
            // icon of AdapterManage's 客户 case, so the two rows share that image.
            case "简易注销":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.jianyizhuxiaol);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.jianyizhuxiao);
                }
                break;
            case "注销备案":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhuxiaobeianl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhuxiaobeian);
                }
                break;
            case "公示催告":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.gongshicuigaol);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.gongshicuigao);
                }
                break;
            case "产品召回":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.chanpinzhaohuil);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.chanpinzhaohui);
                }
                break;
            case "知识产权出质":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhishichanquanczl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhishichanquancz);
                }
                // After this break the switch ends with no default branch, so a key outside these
                // labels gets only the cleared count from this bind.
                break;
        }
    }

    /**
     * Holds the same three lookups as AdapterManage's holder in a separate class, so renaming an
     * id in item_info means changing both holders. A missing id gives null from findViewById and a
     * NullPointerException at the first write in bindHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_num;
        private ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);

            this.tv_title = itemView.findViewById(R.id.tv_title);
            this.tv_num = itemView.findViewById(R.id.tv_num);
            this.iv_icon=itemView.findViewById(R.id.iv_icon);
        }
    }
}
