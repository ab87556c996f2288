/*
 * Adds nothing to BranchListAdapter: branch rows on the business info page bind and respond to
 * clicks exactly as on the branch list page.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;

/**
 * 工商信息页的分支机构列表，与分支机构页同一种行（BranchListAdapter）
 */
public class BranchAdapter extends BranchListAdapter {

    public BranchAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }
}
