/*
 * Binds NewsBean items to item_news rows, reading every field from the bean's _source. The title
 * is highlighted with the inherited keyWord, the tag and related-subject lists are flattened to
 * text by MyTextUtils, and the sentiment label picks its background and text colour from its own
 * value. No click handling is wired here; the listener is only handed to the base class.
 */
package com.lanmezo.quanchacha.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.NewsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class NewsAdapter extends BaseRecyclerAdapter<NewsBean,NewsAdapter.ViewHolder> {

    public NewsAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }

    @Override
    protected ViewHolder getHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_news, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void bindHolder(ViewHolder holder, int position) {
        NewsBean newsBean = mList.get(position);
        NewsBean.SourceBean source = newsBean.get_source();
        // keyWord is inherited from BaseRecyclerAdapter; unlike the other adapters in this
        // package, this one declares no copy of its own.
        holder.title.setText(MyTextUtils.searchText(context, source.getTitle(), keyWord));
        holder.tag.setText(MyTextUtils.getListToStringSub(source.getTag()));
        holder.source.setText("来源："+source.getSource());
        holder.pub_time.setText("发布时间："+source.getPub_time());
        // The list is first turned into its toString form, and that string is what getListToString
        // receives.
        holder.related_subject.setText("关联主体："+MyTextUtils.getListToString(source.getRelated_subject().toString()));
        // The raw sentiment value is shown as the label text; the switch below only sets its
        // styling, with separate drawables and colours for 积极 and 消极.
        holder.new_emotional.setText(source.getNew_emotional());
        // A switch on a String throws if getNew_emotional() is null. Any value other than these
        // three gets the neutral background and colour.
        switch (source.getNew_emotional()){
            default:
            case "中立":
                holder.new_emotional.setBackgroundResource(R.drawable.round_hui_3);
                holder.new_emotional.setTextColor(ToolUtils.showColor(context,R.color.color666666));
                break;
            case "积极":
                holder.new_emotional.setBackgroundResource(R.drawable.round_qianlv_3);
                holder.new_emotional.setTextColor(ToolUtils.showColor(context,R.color.color_00BA71));
                break;
            case "消极":
                holder.new_emotional.setBackgroundResource(R.drawable.round_qianhong_3);
                holder.new_emotional.setTextColor(ToolUtils.showColor(context,R.color.color_FD485E));
                break;
        }

    }
    /**
     * Views are looked up once in the constructor and reused on every rebind of a recycled row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView title,new_emotional,tag;
        private TextView source,pub_time,related_subject;


        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            new_emotional = itemView.findViewById(R.id.new_emotional);
            tag = itemView.findViewById(R.id.tag);
            source = itemView.findViewById(R.id.source);
            pub_time = itemView.findViewById(R.id.pub_time);
            related_subject = itemView.findViewById(R.id.related_subject);
        }
    }
}
