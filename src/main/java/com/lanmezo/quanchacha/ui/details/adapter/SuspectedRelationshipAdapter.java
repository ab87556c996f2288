/*
 * Adds nothing to BranchListAdapter: suspected related companies bind and respond to clicks
 * exactly like branch rows.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;

import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;

/**
 * 疑似关联企业列表，行与分支机构相同（BranchListAdapter）
 */
public class SuspectedRelationshipAdapter extends BranchListAdapter {

    public SuspectedRelationshipAdapter(Context context, OnAdapterClickListenerImpl iAdapterListener) {
        super(context, iAdapterListener);
    }
}
