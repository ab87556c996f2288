/*
 * Serves as a generic RecyclerView adapter that owns one item list and leaves holder creation and
 * binding to subclasses through getHolder and bindHolder. setData replaces the contents and
 * redraws everything, while setMoreData appends and notifies only the inserted range. Every bound
 * row reports clicks with its position to iClickListener. The image helpers either load a URL
 * through Glide or clear the view and show text initials built from a name.
 */
package com.lanmezo.quanchacha.ui.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    public Context context;
    protected LayoutInflater inflater;
    /**
     * Never reassigned and never null. setData and setMoreData mutate this same instance, so the
     * list returned by getData reflects later changes.
     */
    public List<T> mList = new ArrayList<>();
    public OnAdapterClickListenerImpl iClickListener;

    /**
     * Starts empty rather than null. It is only stored here, and subclasses read it during
     * binding.
     */
    protected String keyWord = "";

    protected BaseRecyclerAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        this.context = context;
        this.iClickListener = iClickListener;
        inflater = LayoutInflater.from(context);
    }

    protected boolean isHaveToken() {
        // Both a null token and an empty token count as no token.
        return !TextUtils.isEmpty(ConantPalmer.getToken());
    }

    /**
     * 设置列表数据
     */
    public void setData(List<T> list) {
        // Clearing first means a null or empty argument leaves the adapter empty.
        // notifyDataSetChanged then redraws every visible row.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 增加更多列表数据
     */
    public void setMoreData(List<T> list) {
        // Records the size before appending. For example, with 20 rows and 10 new items, rows 20
        // through 29 are reported as inserted. A null or empty list changes nothing and sends no
        // notification.
        int positionStart = mList.size();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyItemRangeInserted(positionStart, list.size());
        }
    }

    /**
     * 获取列表数据
     */
    public List<T> getData() {
        return this.mList;
    }

    /**
     * Returns null when ToolUtils.isList rejects mList or when the index is at or beyond the size.
     * A negative index passes the size check and reaches mList.get, which throws.
     */
    public T getChoseData(int choseIndex) {
        T t = null;
        if (ToolUtils.isList(mList)) {
            if (choseIndex < mList.size()) {
                t = mList.get(choseIndex);
            }
        }
        return t;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setIClickListener(OnAdapterClickListenerImpl iClickListener) {
        this.iClickListener = iClickListener;
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // getItemCount is mList.size(), so this only skips bindHolder when the list is empty. The
        // click listener is attached either way.
        if (getItemCount() > 0 && mList != null) {
            bindHolder(holder, position);
        }
        // A new listener replaces the old one on each bind. It reports the position captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iClickListener != null) {
                    iClickListener.onItemClickListener(view, position);
                }
            }
        });
    }

    /**
     * Any non-empty URL is loaded. Holders are recycled, so the text is cleared first to keep
     * initials from a previous row from showing over the image. Without a URL, a previous row's
     * load is cleared and initials built from the name are shown instead.
     */
    protected void setPersonImages(String imageUrl, String name, PhotoImageView phImg) {
        if (!TextUtils.isEmpty(imageUrl)) {
            phImg.setText(null);
            GlideUtils.loadImageRound(context, imageUrl, phImg, 3);
        } else {
            Glide.with(context).clear(phImg);
            phImg.setText(MyTextUtils.getNamePhoto(name));
        }
    }

    /**
     * Unlike setPersonImages, this requires an "http" prefix. Any other non-empty value, such as a
     * bare path, falls back to initials from getCompanyNamePhoto.
     */
    protected void setCompanyImage(String imageUrl, String name, PhotoImageView phImg) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            phImg.setText(null);
            GlideUtils.loadImageRound(context, imageUrl, phImg, 3);
        } else {
            Glide.with(context).clear(phImg);
            phImg.setText(MyTextUtils.getCompanyNamePhoto(name));
        }
    }

    /**
     * Uses the same URL rule as setCompanyImage, but the fallback initials come from getNamePhoto,
     * as they do for people.
     */
    protected void setCompanyImageonly(String imageUrl, String name, PhotoImageView phImg) {
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            phImg.setText(null);
            GlideUtils.loadImageRound(context, imageUrl, phImg, 3);
        } else {
            Glide.with(context).clear(phImg);
            phImg.setText(MyTextUtils.getNamePhoto(name));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract V getHolder(ViewGroup parent, int viewType);

    protected abstract void bindHolder(V holder, int position);

}
