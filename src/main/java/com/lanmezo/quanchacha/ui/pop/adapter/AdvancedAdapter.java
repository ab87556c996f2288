/*
 * Lists AdvancedBean groups, each row a name above a flow tag layout driven by its own
 * SearchAdvancedLabelAdapter. Each holder builds that label adapter once and records it in
 * adapterList, so setClear can reset every label list together. A tag tap is passed to the outer
 * listener's onChildListener as the group row and the tag index.
 */
package com.lanmezo.quanchacha.ui.pop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.search.AdvancedBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseRecyclerAdapter;
import com.lanmezo.quanchacha.view.taglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class AdvancedAdapter extends BaseRecyclerAdapter<AdvancedBean, AdvancedAdapter.ViewHolder> {

	/**
	 * Grows by one entry per ViewHolder created, not per row bound, since recycled holders keep
	 * their existing label adapter.
	 */
	private List<SearchAdvancedLabelAdapter> adapterList = new ArrayList<>();

	public AdvancedAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
		super(context, iClickListener);
	}

	@Override
	protected ViewHolder getHolder(ViewGroup parent, int viewType) {
		View inflate = inflater.inflate(R.layout.item_advanced, parent, false);
		return new ViewHolder(inflate);
	}

	@Override
	protected void bindHolder(ViewHolder holder, int position) {
		AdvancedBean bean = mList.get(position);
		holder.name.setText(bean.getName());
		// A recycled holder still holds its previous group's labels, so both the type and the data
		// are replaced on every bind.
		holder.adapter.setType(bean.getType());
		holder.adapter.setData(bean.getList());
	}

	/**
	 * Calls clearData on every label adapter this adapter has created, including those on holders
	 * that are currently off screen.
	 */
	public void setClear() {
		for (int i = 0; i < adapterList.size(); i++) {
			adapterList.get(i).clearData();
		}
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private TextView name;
		private FlowTagLayout flow;
		private SearchAdvancedLabelAdapter adapter;

		public ViewHolder(View itemView) {
			super(itemView);
			name = itemView.findViewById(R.id.name);
			flow = itemView.findViewById(R.id.flow);
			adapter = new SearchAdvancedLabelAdapter(context, new OnAdapterClickListenerImpl() {
				@Override
				public void onItemClickListener(View v, int position) {
					// getLayoutPosition is read at tap time, so the group index matches the
					// holder's current row even after recycling.
					iClickListener.onChildListener(getLayoutPosition(), position);
				}
			});
			flow.setAdapter(adapter);
			adapterList.add(adapter);
		}
	}

}
