/*
 * Shows credit rating records. getHolder inflates layout_creditrating_item, and bindHolder copies
 * fields of the CreditRatingBean at the position in the inherited mList into five cached text
 * views. The keyword starts as an empty string and is replaced through setKeyword.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CreditRatingBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;

public class CreditRatingAdapter
    extends BaseRecyclerAdapter<CreditRatingBean, CreditRatingAdapter.ViewHolder> {
  private String keyword = "";

  public CreditRatingAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
    super(context, iClickListener);
  }

  @Override protected ViewHolder getHolder(ViewGroup parent, int viewType) {
    View inflate = inflater.inflate(R.layout.layout_creditrating_item, parent, false);
    return new ViewHolder(inflate);
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override protected void bindHolder(ViewHolder holder, int position) {
    CreditRatingBean creditRatingBean = mList.get(position);
    // A null entry skips every setText call, so a recycled row keeps the texts it showed before.
    if (creditRatingBean != null){

      // total_phone shows the bean's id number value.
      holder.total_phone.setText(creditRatingBean.getId_number());
      holder.total_name.setText(creditRatingBean.getName());
      holder.total_year.setText(creditRatingBean.getYear());
      // The grade gets the suffix 级 appended. For example, grade "A" shows "A级".
      holder.total_only.setText(creditRatingBean.getGrade()+"级");
      holder.total_danwei.setText(creditRatingBean.getEval_department());
    }
  }

  /**
   * Looks up the five text views once per inflated row, so rebinding only sets text.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    private final TextView total_phone;
    private final TextView total_name;
    private final TextView total_year;
    private final TextView total_only;
    private final TextView total_danwei;

    public ViewHolder(View itemView) {
      super(itemView);

      total_phone = itemView.findViewById(R.id.total_phone);
      total_name = itemView.findViewById(R.id.total_name);
      total_year = itemView.findViewById(R.id.total_year);
      total_only = itemView.findViewById(R.id.total_only);
      total_danwei = itemView.findViewById(R.id.total_danwei);
    }
  }
}
