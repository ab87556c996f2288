package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.quick.CopyrightSearchBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

public class CopyrightSearchAdapter extends
    BaseRecyclerAdapter<CopyrightSearchBean, CopyrightSearchAdapter.ViewHolder> {
  /**
   * Stays null until setKeyword is called and is passed as it is to searchText on every bind.
   */
  private String keyword;

  public CopyrightSearchAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
    super(context, iClickListener);
  }

  @Override protected ViewHolder getHolder(ViewGroup parent, int viewType) {
    View inflate = inflater.inflate(R.layout.item_copyright, parent, false);
    return new ViewHolder(inflate);
  }

  /**
   * Does not rebind any rows, so rows already on screen keep the old keyword's text until they are
   * bound again.
   */
  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override protected void bindHolder(ViewHolder holder, int position) {
    CopyrightSearchBean.SourceBean _source = mList.get(position).get_source();
    // Both groups are hidden first so a recycled row never keeps the group of its previous result.
    // At most one group is then shown.
    holder.lin_tag2.setVisibility(View.GONE);
    holder.lin_tag3.setVisibility(View.GONE);
    // Tag 2 shows the label 软件著作权, the full name and short name with the keyword applied, and
    // fills reg_num2 and app_date2 of the second group.
    if (_source.getTag() == 2) {
      holder.lin_tag2.setVisibility(View.VISIBLE);
      holder.state.setText("软件著作权");
      holder.name.setText(MyTextUtils.searchText(context,_source.getFull_name(),keyword));
      holder.simple_name.setText(MyTextUtils.searchText(context,_source.getSimple_name(),keyword));
      holder.reg_num2.setText(ToolUtils.getValueString(_source.getReg_num()));
      holder.app_date2.setText(ToolUtils.getValueString(_source.getApp_date()));
    } else if (_source.getTag() == 3) {
      holder.state.setText("作品著作权");
      holder.lin_tag3.setVisibility(View.VISIBLE);
      holder.name.setText(MyTextUtils.searchText(context,_source.getTitle(),keyword));
      holder.type.setText(ToolUtils.getValueString(_source.getType()));
      holder.reg_num.setText(ToolUtils.getValueString(_source.getReg_num()));
      holder.app_date.setText(ToolUtils.getValueString(_source.getApp_date()));
      holder.finish_time.setText(ToolUtils.getValueString(_source.getFinish_time()));
      holder.first_publish_time.setText(ToolUtils.getValueString(
          _source.getFirst_publish_time()));
    }
  }

  /**
   * Being static, the holder keeps no reference to the adapter. The views of both groups are
   * looked up once per inflated row.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout lin_tag2;
    private final LinearLayout lin_tag3;
    private final TextView name;
    private final TextView state;
    private final TextView type;
    private final TextView reg_num;
    private final TextView app_date;
    private final TextView finish_time;
    private final TextView first_publish_time;
    private final TextView simple_name;
    private final TextView reg_num2;
    private final TextView app_date2;

    public ViewHolder(View itemView) {
      super(itemView);
      lin_tag2 = itemView.findViewById(R.id.lin_tag2);
      lin_tag3 = itemView.findViewById(R.id.lin_tag3);
      name = itemView.findViewById(R.id.name);
      state = itemView.findViewById(R.id.state);
      type = itemView.findViewById(R.id.type);
      reg_num = itemView.findViewById(R.id.reg_num);
      app_date = itemView.findViewById(R.id.app_date);
      finish_time = itemView.findViewById(R.id.finish_time);
      first_publish_time = itemView.findViewById(R.id.first_publish_time);
      simple_name = itemView.findViewById(R.id.simple_name);
      reg_num2 = itemView.findViewById(R.id.reg_num2);
      app_date2 = itemView.findViewById(R.id.app_date2);
    }
  }
}
