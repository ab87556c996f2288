/*
 * Filter list of ItemStatisticsBean rows showing each item's text, with type choosing between two
 * styles. At level 1, selection is shown by the row background. At level 2, the background stays
 * fixed and a check image marks the chosen row. setChose, isSelect and setNorData keep a single
 * selection and reload data. A tap calls the listener before setChose, so the callback still sees
 * the previous selection.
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
import com.lanmezo.quanchacha.bean.company.ItemStatisticsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

/**
 * @ClassName: DynamicDialogAdapter
 * @Description: 动态筛选
 */
public class DynamicDialogAdapter extends BaseRecyclerAdapter<ItemStatisticsBean, DynamicDialogAdapter.ViewHolder> {

	/**
	 * Fixed at construction; bindHolder reads it to decide between background highlighting and the
	 * check image.
	 */
	private int type;//1为一级筛选样式，2为二级样式

	public DynamicDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
		super(context, iClickListener);
		this.type = type;
	}

	@Override
	protected ViewHolder getHolder(ViewGroup parent, int viewType) {
		View inflate = inflater.inflate(R.layout.item_pop_dynamic, parent, false);
		return new ViewHolder(inflate);
	}

	/**
	 * With 5 items and index 3, only item 3 ends up selected. An index of 5 or more fails the
	 * check, leaving the flags and the display unchanged.
	 */
	public void setChose(int index) {
		if (ToolUtils.isList(mList) && index < mList.size()) {
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).setSelect(i == (index));
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Out-of-range indexes, or a list rejected by ToolUtils.isList, give false rather than an
	 * exception.
	 */
	public boolean isSelect(int index) {
		if (ToolUtils.isList(mList) && index < mList.size()) {
			return mList.get(index).isSelect();
		} else {
			return false;
		}
	}

	/**
	 * Clears the flags on the given beans themselves, as mList now holds the same objects. A
	 * rejected input list leaves the adapter empty but still refreshes.
	 */
	public void setNorData(List<ItemStatisticsBean> statisticsBeans) {
		mList.clear();
		if (ToolUtils.isList(statisticsBeans)) {
			mList.addAll(statisticsBeans);
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).setSelect(false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position) {
		ItemStatisticsBean bean = mList.get(position);
		holder.tv_tow_pop_text.setText(bean.getItem());
		// Any other type changes neither background nor icon, so recycled rows keep their earlier
		// look.
		switch (type) {
			case 1://一级列表
				holder.layout.setBackgroundColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.color_EDEDED : R.color.white));
				// GONE removes the icon's space, so level 1 text uses the full row width.
				holder.iv_select.setVisibility(View.GONE);
				break;
			case 2://二级选择器
				// The background is the same for every level 2 row; only the check image tells
				// rows apart.
				holder.layout.setBackgroundColor(ToolUtils.showColor(context, R.color.color_EDEDED));
				if (bean.isSelect()) {
					holder.iv_select.setVisibility(View.VISIBLE);
				} else {
					holder.iv_select.setVisibility(View.GONE);
				}
				break;
		}

		holder.tv_tow_pop_text.setOnClickListener(view -> {
			iClickListener.onChoseListener(position);
			setChose(position);
		});
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private final LinearLayout layout;
		private final TextView tv_tow_pop_text;
		private final ImageView iv_select;

		public ViewHolder(View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.layout);
			tv_tow_pop_text = itemView.findViewById(R.id.tv_tow_pop_text);
			iv_select = itemView.findViewById(R.id.iv_select);
		}
	}

}
