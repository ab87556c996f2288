/*
 * Single-choice filter list like the CommonType version, but fed TypeBean items and titled by
 * their key name. Binding colors the title and shows the check icon from each bean's select flag.
 * A row tap notifies the listener, then moves the selection to that row and refreshes every row.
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
import com.lanmezo.quanchacha.bean.other.TypeBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

/**
 *
 * @ClassName: AListPopAdapters
 * @Description: 筛选公用adapter（单选，TypeBean）
 */
public class AListPopAdapters extends BaseRecyclerAdapter<TypeBean, AListPopAdapters.ViewHolder> {

	public AListPopAdapters(Context context, OnAdapterClickListenerImpl iClickListener) {
		super(context, iClickListener);
	}

	@Override
	protected ViewHolder getHolder(ViewGroup parent, int viewType) {
		View inflate = inflater.inflate(R.layout.item_pop_statistics, parent, false);
		return new ViewHolder(inflate);
	}

	/**
	 * Only index pos ends up true. For example, 3 items with pos 2 give false, false, true. Any
	 * pos not in the list clears every flag. notifyDataSetChanged is required so the old selected
	 * row is rebound as unselected.
	 */
	private void setSelect(int pos) {
		for (int i = 0; i < mList.size(); i++) {
			mList.get(i).setSelect(pos == i);
		}
		notifyDataSetChanged();
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position) {
		TypeBean bean = mList.get(position);
		if (bean.isSelect()) {
			holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.appColor));
			holder.iv_icon.setVisibility(View.VISIBLE);
		} else {
			holder.tv_title.setTextColor(ToolUtils.showColor(context, R.color.color_333333));
			// INVISIBLE keeps the icon's width reserved, so unselected titles line up with the
			// selected one.
			holder.iv_icon.setVisibility(View.INVISIBLE);
		}
		holder.tv_title.setText(bean.getKey_name());
		holder.ll_lin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Callback first, selection second, so the callback still sees the previous
				// selection flags.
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
