/*
 * Single-choice filter list of CommonType items. Each row shows the item's name, with the app
 * color and a check icon when its select flag is true. A tap on a row first reports the position
 * to the shared click listener. It then rewrites every flag so that only the tapped row stays
 * selected, and refreshes the whole list.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 *
 * @ClassName: AListPopAdapter
 * @Description: 筛选公用adapter（单选）
 */
public class AListPopAdapter extends BaseRecyclerAdapter<CommonType, AListPopAdapter.ViewHolder> {

	public AListPopAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
		super(context, iClickListener);
	}

	@Override
	protected ViewHolder getHolder(ViewGroup parent, int viewType) {
		View inflate = inflater.inflate(R.layout.item_pop_statistics, parent, false);
		return new ViewHolder(inflate);
	}

	/**
	 * Sets the flag on every item so that only pos stays selected. For example, with 4 items and
	 * pos 1 the flags become false, true, false, false. A pos outside 0..size-1 leaves no item
	 * selected. The full refresh is needed because the previously selected row changes too.
	 */
	private void setSelect(int pos) {
		for (int i = 0; i < mList.size(); i++) {
			mList.get(i).setSelect(pos == i);
		}
		notifyDataSetChanged();
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position) {
		CommonType bean = mList.get(position);
		if (bean.isSelect()) {
			holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.appColor));
			holder.iv_icon.setVisibility(View.VISIBLE);
		} else {
			holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
			// INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
			// not a row is selected.
			holder.iv_icon.setVisibility(View.INVISIBLE);
		}
		holder.tv_title.setText(bean.getName());
		holder.ll_lin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener runs before the flags change, so during the callback the old choice
				// is still the one marked.
				iClickListener.onChoseListener(position);
				setSelect(position);
			}
		});
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		private TextView tv_title;
		private ImageView iv_icon;
		private LinearLayout ll_lin;

		public ViewHolder(View itemView) {
			super(itemView);
			tv_title = itemView.findViewById(R.id.tv_title);
			iv_icon = itemView.findViewById(R.id.iv_icon);
			ll_lin = itemView.findViewById(R.id.ll_lin);
		}
	}

}
