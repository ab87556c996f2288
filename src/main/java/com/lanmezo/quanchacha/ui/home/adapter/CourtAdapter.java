/*
 * Shows court announcement search results. bindHolder reads the source object of the result at the
 * position in the inherited mList. Title, bltn_type and court go through MyTextUtils.searchText
 * with the keyword from setKeyword. The publish time goes through ToolUtils.getValueString and
 * gets no keyword processing.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.quick.CourtAnnouncementBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class CourtAdapter extends BaseRecyclerAdapter<CourtAnnouncementBean, CourtAdapter.ViewHolder> {
  /**
   * Stays null until setKeyword is called. Every bind reads it.
   */
  private String keyword;

  public CourtAdapter(Context context, OnAdapterClickListenerImpl onAdapterClickListener) {
    super(context, onAdapterClickListener);

  }

  @Override
  protected ViewHolder getHolder(ViewGroup parent, int viewType) {
    View inflate = inflater.inflate(R.layout.item_court, parent, false);
    return new ViewHolder(inflate);
  }

  /**
   * Does not refresh any rows, so call it before results are bound or refresh the list afterwards.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override
  protected void bindHolder(ViewHolder holder, int position) {
    CourtAnnouncementBean.SourceBean _source = mList.get(position).get_source();
    holder.title.setText(MyTextUtils.searchText(context,_source.getTitle(),keyword));
    holder.bltn_type.setText(MyTextUtils.searchText(context,_source.getBltn_type(),keyword));
    holder.court.setText(MyTextUtils.searchText(context,_source.getCourt(),keyword));
    holder.pub_time.setText(ToolUtils.getValueString(_source.getPub_time()));
  }

  /**
   * Being static, the holder keeps no adapter reference. It caches the four text views once per
   * inflated row.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final TextView bltn_type;
    private final TextView court;
    private final TextView pub_time;

    public ViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      bltn_type = itemView.findViewById(R.id.bltn_type);
      court = itemView.findViewById(R.id.court);
      pub_time = itemView.findViewById(R.id.pub_time);
    }
  }
}
