/*
 * Base listener for the search key on a text field. On IME_ACTION_SEARCH it passes the activity to
 * ToolUtils.closeSoft, reads the field's text and, when the text is non-empty, hands it to the
 * subclass's onEditorActionListener.
 */
package com.lanmezo.quanchacha.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanmezo.quanchacha.utils.ToolUtils;

public abstract class OnEditorActionListener implements TextView.OnEditorActionListener {
    
    private Activity activity;
    
    public OnEditorActionListener(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ToolUtils.closeSoft(activity);
                String search = v.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    // Empty text skips the callback, but the closeSoft call above has already run.
                    return false;
                }
                onEditorActionListener(search);
        }
        // Returns false on every path, so the editor action is never reported as consumed.
        return false;
    }
    
    public abstract void onEditorActionListener(String word);
}
