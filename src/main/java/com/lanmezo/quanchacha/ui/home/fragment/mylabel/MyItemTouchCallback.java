/*
 * Lets a long press drag rows up or down. Each move that ItemTouchHelper reports swaps the two
 * entries in the shared list and tells the adapter, and swiping stays off. The list passed in must
 * be the same list the adapter reads, or the rows shown and the data drift apart.
 */
package com.lanmezo.quanchacha.ui.home.fragment.mylabel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 列表长按拖动排序：交换数据并通知 adapter，不支持侧滑
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter<?> adapter;
    private final List<?> dataList;

    public MyItemTouchCallback(RecyclerView.Adapter<?> adapter, List<?> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so no swipe gesture starts and onSwiped has nothing to handle.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A position of -1 (for example while a layout change is pending) or one past the list end
        // refuses the move, so the drag does not advance.
        if (from < 0 || to < 0 || from >= dataList.size() || to >= dataList.size()) {
            return false;
        }
        // Data and view move as the same pair. Example: dragging row 2 onto row 3 swaps items 2
        // and 3, then animates 2 to 3, so positions stay aligned.
        Collections.swap(dataList, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
