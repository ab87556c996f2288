/*
 * Gives every OnAdapterClickListener callback an empty body, so a caller can pass an anonymous
 * subclass that overrides only the events it handles while the rest do nothing; LabelAdapter takes
 * this type in its constructor.
 */
package com.lanmezo.quanchacha.intef;

import android.view.View;

/**
 * OnAdapterClickListener 的空实现，按需重写其中的回调
 */
public class OnAdapterClickListenerImpl implements OnAdapterClickListener {
    @Override
    public void onItemClickListener(View v, int position) {

    }

    @Override
    public void onItemLongClickListener(View v, int position) {

    }

    @Override
    public void onAddItemListener(int position) {

    }

    @Override
    public void onDelItemListener(int position) {

    }

    @Override
    public void onChoseListener(int position) {

    }

    @Override
    public void onConfigListener(int position) {

    }

    @Override
    public void onTypeListener(int position) {

    }

    /**
     * Two onTypeListener overloads exist; overriding the one-argument form does not catch calls
     * made with a type.
     */
    @Override
    public void onTypeListener(int position, int type) {

    }

    @Override
    public void onChildListener(int groupPosition, int childPosition) {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onPersonnelDetails(long companyId, String personName) {

    }
}
