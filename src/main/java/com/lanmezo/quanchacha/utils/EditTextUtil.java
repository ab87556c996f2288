package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

public class EditTextUtil {
    /**
     * These are static and shared by every field, and each keepTwoDecimals call overwrites them.
     */
    private static int curSelection;
    private static String number;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;

    /**
     * Clears the field whenever its whole text is "0". Typing "0" first leaves it empty, while a
     * pasted "05" stays.
     */
    public static void oneNoNumber(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) {
            }
            @Override
            public void afterTextChanged(Editable arg0) {
                if (arg0.toString().length() == 1 && "0".equals(arg0.toString())) {
                    arg0.clear();
                }
            }
        });
    }


    /**
     * 限制输入两位小数
     */
    public static void keepTwoDecimals(EditText editText, int length) {
        number = editText.getText().toString();
        // A lone "." is cleared.
        if (number.length() == 1 && TextUtils.equals(number.substring(0,1),".")) {
            editText.setText("");
            Log.e("111","000");
            return;
        }else {
            Log.e("111","111");

        }
        // A leading 0 not followed by "." is cut back to "0", e.g. "05" becomes "0".
        if (number.length() > 1 && TextUtils.equals(number.substring(0,1),"0")&&!TextUtils.equals(number.substring(1,2), ".")) {
            editText.setText(number.substring(0, 1));
            editText.setSelection(editText.length());
            Log.e("111","222");

            return;
        }
        String[] numbers = number.split("\\.");
        if (numbers.length == 2) {
            int decimalsLength = numbers[1].length();
            if (decimalsLength > POINTER_LENGTH) {
                curSelection = editText.getSelectionEnd();
                // Keeps the integer part, the point and two digits, e.g. "3.14159" becomes "3.14".
                editText.setText(number.substring(0, numbers[0].length() + POINTER_LENGTH + 1));
                editText.setSelection(curSelection > editText.length() ? editText.length() : curSelection);
                Log.e("111","333");

            }
            if (numbers[0].length() > length) {
                curSelection = editText.getSelectionEnd();
                number = editText.getText().toString();
                // Drops the one character at index length, e.g. with length 3, "1234.5" becomes
                // "123.5".
                editText.setText(number.substring(0, length) + number.substring(length + 1));
                editText.setSelection(curSelection > length ? length : curSelection);
                Log.e("111","444");

            }
        } else {
            Log.e("111","555");

            // Text like "1234." splits into a single part and lands here. Its point makes it
            // return unchanged, while "1234" with length 3 becomes "123".
            if (editText.length() > length) {
                if (number.contains(POINTER)){
                    return;
                }
                curSelection = editText.getSelectionEnd();
                editText.setText(number.substring(0, length));
                editText.setSelection(curSelection > length ? length : curSelection);
                Log.e("111","666");

            }
        }
    }


    /**
        * 打开输入法
        */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The always-visible keyboard mode applies to the whole activity window, not just this
        // field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    /*
    搜索框添加内容以及清空
    * */
    public static void setEditImage(final EditText ed_content, final ImageView iv_empty) {
        ed_content.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The clear icon shows only while there is text. Clicking it empties the field, and
            // this watcher then hides the icon.
            public void afterTextChanged(Editable str) {   // 当修改/或者绑定的时候，该方法一直在监听
                String content = "" + str.toString();
                //判断是否有内容  有--显示 叉。 没有  ----不显示
                if (TextUtils.isEmpty(content)) {
                    iv_empty.setVisibility(View.GONE);
                } else {
                    iv_empty.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_empty.setOnClickListener(new View.OnClickListener() { //清空输入框的内容
            @Override
            public void onClick(View v) {
                ed_content.setText("");
            }
        });

    }

}
