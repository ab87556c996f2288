/*
 * Lists competing products as rows with a title, a fixed industry line, an optional company line
 * and a logo. getHolder inflates item_jingpin and builds a ViewHolder that also attaches a new
 * CompanyLabelAdapterOnly to the row's FlowTagLayout. bindHolder then fills the cached views from
 * the Competing entry at the position in the inherited mList. The logo goes through the inherited
 * setCompanyImage.
 */
package com.lanmezo.quanchacha.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.CompetivtiveBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.ui.search.adapter.CompanyLabelAdapterOnly;
import com.lanmezo.quanchacha.view.PhotoImageView;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

public class CompetitiveProductsAdapter extends BaseRecyclerAdapter<CompetivtiveBean.Competing,
    CompetitiveProductsAdapter.ViewHolder> {
  /**
   * Starts as an empty string rather than null and is replaced through setKeyWord.
   */
  private String keyWord = "";

  public CompetitiveProductsAdapter(Context context,
      OnAdapterClickListenerImpl iClickListener) {
    super(context, iClickListener);
  }

  @Override protected ViewHolder getHolder(ViewGroup parent, int viewType) {
    View inflate = inflater.inflate(R.layout.item_jingpin, parent, false);
    return new ViewHolder(inflate);
  }

  /**
   * Overrides the base class setter, so callers that hold this adapter as its base type still
   * reach this field.
   */
  @Override public void setKeyWord(String keyWord) {
    this.keyWord = keyWord;
  }

  @Override protected void bindHolder(final ViewHolder holder, final int position) {
    CompetivtiveBean.Competing competeBean = mList.get(position);

    if (competeBean != null) {
      holder.tv_title.setText(competeBean.getCompetitor_product());
      // The industry line is fixed text for every non-null entry and is not taken from the bean.
      holder.tv_hangye.setText("行业：IT技术服务");
    }
    // The company row is shown only when the company name is non-null and non-empty. Otherwise it
    // is set to GONE, which also clears visibility left over from a recycled row.
    if (competeBean.getCompetitor_company_name() != null
        && !competeBean.getCompetitor_company_name().isEmpty()) {
      holder.ll_qiye.setVisibility(View.VISIBLE);
      holder.tv_company.setText(competeBean.getCompetitor_company_name());
    } else {
      holder.ll_qiye.setVisibility(View.GONE);
    }

    // With a non-empty product name, the logo comes from the company images, with the product name
    // as the second argument. Otherwise the product value is passed as both arguments.
    if (competeBean.getCompetitor_product() != null
        && !competeBean.getCompetitor_product().isEmpty()) {
      setCompanyImage(competeBean.getCompetitor_company_images(),
          competeBean.getCompetitor_product(), holder.iv_logo);
    } else {
      setCompanyImage(competeBean.getCompetitor_product(),
          competeBean.getCompetitor_product(), holder.iv_logo);
    }

  }

  /**
   * Each holder creates its own label adapter with the adapter's context when the row is inflated,
   * so the tag layouts of different rows never share one adapter instance.
   */
  class ViewHolder extends RecyclerView.ViewHolder {
    private final FlowTagLayout flow_layout;
    private final CompanyLabelAdapterOnly labelAdapter;
    private final LinearLayout ll_qiye;
    private final TextView tv_title;
    private final TextView tv_hangye;
    private final TextView tv_touzi;
    private final PhotoImageView iv_logo;
    private final TextView tv_time;
    private final TextView tv_location;
    private final TextView tv_company;

    public ViewHolder(View itemView) {
      super(itemView);
      flow_layout = itemView.findViewById(R.id.flow_layout);
      labelAdapter = new CompanyLabelAdapterOnly(context);
      flow_layout.setAdapter(labelAdapter);
      ll_qiye = itemView.findViewById(R.id.ll_qiye);
      tv_title = itemView.findViewById(R.id.tv_title);
      tv_hangye = itemView.findViewById(R.id.tv_hangye);
      tv_touzi = itemView.findViewById(R.id.tv_touzi);
      iv_logo = itemView.findViewById(R.id.iv_logo);
      tv_time = itemView.findViewById(R.id.tv_time);
      tv_location = itemView.findViewById(R.id.tv_location);
      tv_company = itemView.findViewById(R.id.tv_company);
    }
  }
}
