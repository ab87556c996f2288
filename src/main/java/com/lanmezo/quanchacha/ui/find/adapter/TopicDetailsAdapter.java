/*
 * Adds nothing to HomeHeadlineAdapter: news under a topic uses the same rows, binding and clicks
 * as the headline list.
 */
package com.lanmezo.quanchacha.ui.find.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.home.adapter.HomeHeadlineAdapter;

/**
 * 话题详情下的新闻列表，行与头条列表相同（HomeHeadlineAdapter）
 */
public class TopicDetailsAdapter extends HomeHeadlineAdapter {

    public TopicDetailsAdapter(Context context, OnAdapterClickListenerImpl iClickListener) {
        super(context, iClickListener);
    }
}
