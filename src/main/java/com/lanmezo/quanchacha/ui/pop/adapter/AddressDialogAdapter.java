/*
 * Selectable AreList rows for an address filter. One adapter instance draws one level of the
 * picker, and the type given at construction picks that level's pair of background colors.
 * setChose keeps at most one row selected. isSelect lets the host query a row, and setNorData
 * swaps in a fresh list with every flag cleared. A tap selects first and notifies second, so the
 * callback can already read the new state through isSelect.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.List;

/**
 *
 * @ClassName: AddressDialogAdapter
 * @Description: 地址筛选
 */
public class AddressDialogAdapter extends BaseRecyclerAdapter<AreList, AddressDialogAdapter.ViewHolder> {

	/**
	 * Fixed for the adapter's life; it only picks colors in bindHolder.
	 */
	private int type;//1为一级筛选样式，2为二级样式，3为三级样式

	public AddressDialogAdapter(Context context, int type, OnAdapterClickListenerImpl iClickListener) {
		super(context, iClickListener);
		this.type = type;
	}

	@Override
	protected ViewHolder getHolder(ViewGroup parent, int viewType) {
		View inflate = inflater.inflate(R.layout.item_pop_left_address, parent, false);
		return new ViewHolder(inflate);
	}

	/**
	 * With 3 items, index 2 gives false, false, true. An index of 3 or more fails the size check,
	 * and then nothing changes and no refresh happens.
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
	 * Returns false instead of throwing when the list is rejected by ToolUtils.isList or index is
	 * not below its size.
	 */
	public boolean isSelect(int index) {
		if (ToolUtils.isList(mList) && index < mList.size()) {
			return mList.get(index).isSelect();
		} else {
			return false;
		}
	}

	/**
	 * The flags are cleared on the passed beans themselves, because addAll puts the same objects
	 * in mList. Input rejected by ToolUtils.isList leaves the adapter empty, but it still
	 * refreshes so old rows disappear.
	 */
	public void setNorData(List<AreList> areLists) {
		mList.clear();
		if (ToolUtils.isList(areLists)) {
			mList.addAll(areLists);
			for (int i = 0; i < mList.size(); i++) {
				mList.get(i).setSelect(false);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position) {
		AreList bean = mList.get(position);
		holder.tv_tow_pop_text.setText(bean.getName());
		// A type other than 1, 2 or 3 sets no background, so the row keeps whatever color it had
		// before.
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
