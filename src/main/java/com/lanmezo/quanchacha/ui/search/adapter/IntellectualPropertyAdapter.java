package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.IntellectualBean;
import com.lanmezo.quanchacha.bean.search.RiskItemBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识
 */
public class IntellectualPropertyAdapter extends BaseRecyclerAdapter<IntellectualBean, IntellectualPropertyAdapter.ViewHolder> {


    public IntellectualPropertyAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_zhishi, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {

        IntellectualBean bean = mList.get(position);
        IntellectualBean.SourceBean source = bean.get_source();

        int tag = source.getTag();

        // The image appears only for trademarks (tag 0), and the status only for tags 0 and 1.
        // tv_state still receives the status text for other tags while hidden.
        holder.iv_photo.setVisibility(tag == 0 ? View.VISIBLE : View.GONE);
        holder.tv_state.setVisibility(tag == 0 || tag == 1 ? View.VISIBLE : View.GONE);
        // These rows replace the nested adapter's data after the switch. A tag outside 0 to 3
        // gives an empty list and leaves the title and kind text from the holder's previous bind.
        List<RiskItemBean> list = new ArrayList<>();

        switch (tag) {
            case 0:
                holder.tv_title.setText(ToolUtils.getValueString(source.getTm_name()));
                holder.tv_type.setText("商标");

                GlideUtils.loadImageK(context, source.getTm_image(), holder.iv_photo);

                list.add(new RiskItemBean("申请/注册号：", source.getReg_num(), 1));
                list.add(new RiskItemBean("申请日期：", source.getApp_date(), 1));
                // The international class row always shows an empty value.
                list.add(new RiskItemBean("国际分类：", "", 1));
                // A trademark must carry an applicant object, whose name becomes the value.
                list.add(new RiskItemBean("申请人名称：", source.getTm_applicant().getName(), 1));

                break;
            case 1:
                holder.tv_title.setText(ToolUtils.getValueString(source.getTitle()));
                holder.tv_type.setText("发明公布");
                list.add(new RiskItemBean("申请号：", source.getAppnumber(), 1));
                list.add(new RiskItemBean("申请日：", source.getApp_date(), 1));
                list.add(new RiskItemBean("公开（公告）号：", source.getPubnumber(), 1));
                list.add(new RiskItemBean("公开（公告）日：", source.getPub_date(), 1));
                // Type 2 makes the nested adapter treat the applicant value as a list of
                // NameOrIdBean and join their names.
                list.add(new RiskItemBean("申请人：", source.getApplicantname(), 2));
                list.add(new RiskItemBean("发明人：", MyTextUtils.getListToString(source.getInventro_name().toString()), 1));

                break;
            case 2:
                holder.tv_title.setText(ToolUtils.getValueString(source.getFull_name()));
                holder.tv_type.setText("软件著作权");
                list.add(new RiskItemBean("软件简称：", ToolUtils.getValueString(source.getSimple_name()), 1));
                list.add(new RiskItemBean("登记号：", source.getReg_num(), 1));
                list.add(new RiskItemBean("登记批准日期：", source.getApp_date(), 1));
                // Type 3 makes the nested adapter cast the author value to a single NameOrIdBean
                // and show its name.
                list.add(new RiskItemBean("著作权人：", source.getAuthor(), 3));

                break;
            case 3:
                holder.tv_title.setText(ToolUtils.getValueString(source.getTitle()));
                holder.tv_type.setText("作品著作权");
                list.add(new RiskItemBean("类型：", ToolUtils.getValueString(source.getType()), 1));
                list.add(new RiskItemBean("登记号：", source.getReg_num(), 1));
                list.add(new RiskItemBean("登记日期：", source.getApp_date(), 1));
                list.add(new RiskItemBean("完成日期：", source.getFinish_time(), 1));
                list.add(new RiskItemBean("首次发表日期：", source.getFirst_publish_time(), 1));
                list.add(new RiskItemBean("著作权人：", source.getAuthor(), 3));

                break;
        }

        holder.adapter.setData(list);
        holder.tv_state.setText(source.getStatus());

    }

    /**
     * Not static, so it can use the adapter's context and listener when it creates the nested
     * list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_photo;
        private final TextView tv_title;
        private final TextView tv_state;
        private final TextView tv_type;
        private final IntellectualItemAdapter adapter;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_type = itemView.findViewById(R.id.tv_type);

            RecyclerView recycle = itemView.findViewById(R.id.recycle);

            recycle.setLayoutManager(new LinearLayoutManager(context));
            // The forwarded position is the row inside this card's nested list, not the card's
            // position in the outer list.
            adapter = new IntellectualItemAdapter(context, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    iClickListener.onItemClickListener(v,pos);
                }
            });
            recycle.setAdapter(adapter);
        }


    }
}
