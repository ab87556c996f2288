/*
 * Base RecyclerView holder that keeps its owning adapter and binds child views once through
 * initView; subclasses fill them per item in setData.
 */
package com.lanmezo.quanchacha.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：
 * 最基础的BaseViewHolder
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    BaseRecyclerAdapter adapter;

    public BaseViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        // Called during the superclass constructor, so subclass field initializers have not yet
        // run inside initView.
        initView(itemView);
    }

    protected abstract void setData(T t, int position);

    protected abstract void initView(View mCvItem);

}
