/*
 * Turns a list of CompanyDetailsBean.ManageC entries into rows of the item_info layout, each with
 * a title, a count and an icon. getHolder inflates one row and wraps it in a ViewHolder that finds
 * the three views once. bindHolder then takes the entry at the given position from the inherited
 * mList, clears the count and matches the entry's key against a fixed set of labels. For a matched
 * label the key becomes the title, and the doc count picks one of two icons for that label: above
 * zero it also shows the count, otherwise the count stays blank.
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
 * The generic arguments tie mList to ManageC items and make the base class hand bindHolder this
 * class's own ViewHolder, so the holder's fields are reachable without a cast.
 */
public class AdapterManage extends BaseRecyclerAdapter<CompanyDetailsBean.ManageC, AdapterManage.ViewHolder> {

    /**
     * Hands the context and click listener to the base class, which also supplies the inflater and
     * mList used below.
     */
    public AdapterManage(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    /**
     * Use when rows need no click handling: the listener argument is fixed to null, so whatever
     * the base class does with its listener it does with null.
     */
    public AdapterManage(Context context) {
        super(context, null);
    }

    /**
     * The view type is ignored, so every row gets the same layout and holder. attachToRoot is
     * false because the RecyclerView adds the row to its parent itself; the parent here only
     * supplies layout parameters, and with true inflate would attach the row now and return the
     * parent instead of the row.
     */
    @Override
    protected ViewHolder getHolder(ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_info, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Fills one recycled holder from mList, and the position must lie within mList's bounds. Each
     * case below sets the title to the key itself, so the label shown is exactly the key text.
     */
    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        // The entry is not null-checked, so a null element in mList throws at the first getter
        // call on bean.
        CompanyDetailsBean.ManageC bean = mList.get(position);
        // Switching on a String calls hashCode on the key, so a null key throws
        // NullPointerException. A key that matches no case leaves the title and icon of the holder
        // as they were, so a reused holder keeps the title and icon it showed before.
        holder.tv_num.setText("");
        // Labels are compared with String.equals, so a key must match a label character for
        // character; a key such as a label plus a trailing space matches no case, and only the
        // cleared count is written.
        switch (bean.getKey()){
            case "企业公告":
                // tv_num is written only on this branch. It is cleared before the switch, so the
                // else branch leaves it empty.
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    // The count is turned into text first because TextView.setText with an int
                    // argument treats the number as a string resource id, not as text to display.
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    // The icon is set on both branches, so a recycled row always replaces the icon
                    // it showed for its previous entry whenever the key matches.
                    holder.iv_icon.setImageResource(R.mipmap.qianshuigonggaol);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.qianshuigonggao);
                }
                break;
            case "招投标":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhaotoubiaol);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhaotoubiao);
                }
                break;
            case "业务竞争":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.yewujingzhengl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.yewujingzheng);
                }
                break;
            case "进出口信用":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.jinchukouxinyongl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.jinchukouxinyong);
                }
                break;
            case "行政许可":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.xingzhengxukel);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.xingzhengxuke);
                }
                break;
            case "税务信用":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.shuiwuxinyongl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.shuiwuxinyong);
                }
                break;
            case "土地信息":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.tudixinxil);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.tudixinxi);
                }
                break;
            case "债券信息":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhaiquanxinxil);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhaiquanxinxi);
                }
                break;
            case "抽查检查":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.chouchajianchal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.chouchajiancha);
                }
                break;
            case "电信许可":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.diaqnxinxukel);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.diaqnxinxuke);
                }
                break;
            case "供应商":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.gongyingshangl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.gongyingshang);
                }
                break;
            case "客户":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.kefu);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.jianyizhuxiao);
                }
                break;
            case "信用评级":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.xinyongpingjil);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.xinyongpingji);
                }
                break;
            case "双随机抽查":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.shuangsuijichouchal);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.shuangsuijichoucha);
                }
                break;
            case "一般纳税人":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.yibannashuirenl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.yibannashuiren);
                }
                break;
            case "产权交易":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.chanquanjiaoyil);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.chanquanjiaoyi);
                }
                break;
            case "资产拍卖":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.sifapaimail);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.sifapaimai);
                }
                break;
            case "附近企业":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.fujinqiyel);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.fujinqiye);
                }
                break;
            case "政府公告":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.zhengfugonggaol);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.zhengfugonggao);
                }
                break;
            case "企业评分":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.qiyepingfenl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.qiyepingfen);
                }
                break;
            case "食品安全":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.shipinanquanl);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.shipinanquan);
                }
                break;
            // 企业公示 reuses the qianshuigonggao pair from the 企业公告 case, so the two rows differ only
            // in their titles and counts, and changing either image changes both rows.
            case "企业公示":
                if (bean.getDoc_count()>0){
                    holder.tv_title.setText(bean.getKey());
                    holder.tv_num.setText(String.valueOf(bean.getDoc_count()));
                    holder.iv_icon.setImageResource(R.mipmap.qianshuigonggaol);
                }else {
                    holder.tv_title.setText(bean.getKey());
                    holder.iv_icon.setImageResource(R.mipmap.qianshuigonggao);
                }
                // Last case. Nothing follows the switch, so the cleared count and the matched
                // case's writes are everything this bind changes.
                break;
        }
    }

    /**
     * Caches the title, count and icon views found when the row is created, so each bind writes to
     * them without searching the view tree again. If item_info lacked one of these ids,
     * findViewById would return null, and the first write to that view in bindHolder would throw
     * NullPointerException.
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
