/*
 * Address picker rows built from CityJsonBean items. The type chosen at construction sets which
 * level's selected and unselected background colors are used. A tap marks that row as the only
 * selected one through setChose before passing the position to the listener, so the host can read
 * the new state with isSelect. setNorData replaces the contents and clears every selection flag;
 * isSelect answers false for any index it cannot read.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.CityJsonBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

/**
 *
 * @ClassName: AddressDialogClientAdapter
 * @Description: 地址筛选
 */
public class AddressDialogClientAdapter extends BaseRecyclerAdapter<CityJsonBean, AddressDialogClientAdapter.ViewHolder> {

	/**
	 * Only consulted in bindHolder's switch to choose the color pair.
	 */
	private int type;//1为一级筛选样式，2为二级样式，3为三级样式

	public AddressDialogClientAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
		super(context, iClickListener);
		this.type = type;
	}

	@Override
	protected ViewHolder getHolder(ViewGroup parent, int viewType) {
		View inflate = inflater.inflate(R.layout.item_pop_left_address, parent, false);
		return new ViewHolder(inflate);
	}

	/**
	 * Makes index the single true flag. For example, with 4 cities and index 0, item 0 is selected
	 * and items 1 to 3 are cleared. An index equal to or above the size skips both the loop and
	 * the refresh.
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
	 * Gives false for an index the size check rejects, or a list ToolUtils.isList refuses, so
	 * callers need no bounds check of their own.
	 */
	public boolean isSelect(int index) {
		if (ToolUtils.isList(mList) && index < mList.size()) {
			return mList.get(index).isSelect();
		} else {
			return false;
		}
	}

	/**
	 * Resets the flags on the caller's own bean objects, since the same references are added.
	 * Empty or rejected input still triggers a refresh so the previous rows vanish.
	 */
	public void setNorData(List<CityJsonBean> cityJsonBeans) {
		mList.clear();
		if (ToolUtils.isList(cityJsonBeans)) {
			mList.addAll(cityJsonBeans);
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).setSelect(false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position) {
		CityJsonBean bean = mList.get(position);
		holder.tv_tow_pop_text.setText(bean.getName());
		// Types outside 1–3 leave the background untouched, so a recycled row shows its earlier
		// color.
		switch (type) {
			case 1://一级列表
				holder.layout.setBackgroundColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.color_EAF0F9 : R.color.white));
				break;
			case 2://二级选择器
				holder.layout.setBackgroundColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.color_EDEDED : R.color.colorf6f6f6));
				break;
			case 3://三级选择器
				holder.layout.setBackgroundColor(ToolUtils.showColor(context, bean.isSelect() ? R.color.color_C6C6C6 : R.color.color_EDEDED));
				break;
		}

		holder.tv_tow_pop_text.setOnClickListener(view -> {
			setChose(position);
			iClickListener.onChoseListener(position);
		});
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private final LinearLayout layout;
		private final TextView tv_tow_pop_text;

		public ViewHolder(View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.layout);
			tv_tow_pop_text = itemView.findViewById(R.id.tv_tow_pop_text);
		}
	}

}
