/*
 * Enforces a maximum character count on one EditText as its TextWatcher. When the text grows past
 * maxLength, onTextChanged truncates it, puts the cursor back and shows a toast. afterTextChanged
 * then reports the length to an optional listener, capped at maxLength while limiting is on.
 * setLimitEnabled(false) turns off both the truncation and the cap.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 输入框的长度限制
 */

public class LengthLimitWatcher implements TextWatcher {

    private Context context;
    private EditText editText;
    private int maxLength;
    private String overLimitMessage;

    /**
     * Both constructors leave this on.
     */
    private boolean limitEnabled = true;
    private OnLengthChangedListener listener;

    public LengthLimitWatcher(Context context, final EditText mEditText, int maxLength) {
        this.context = context;
        editText = mEditText;
        this.maxLength = maxLength;
    }

    public LengthLimitWatcher(Context context, final EditText mEditText, int maxLength, String overLimitMessage) {
        this.context = context;
        editText = mEditText;
        this.maxLength = maxLength;
        this.overLimitMessage = overLimitMessage;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText's own buffer rather than s, so the truncation works on the view's
        // full current text.
        Editable editable = editText.getText();
        int len = editable.length();

        if (limitEnabled && len > maxLength) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, maxLength);
            // setText re-enters this watcher, but the nested call sees a length equal to maxLength
            // and does nothing, so the recursion stops after one level.
            editText.setText(newStr);
            // setText replaces the Editable, so the new one must be fetched before the selection
            // is set on it.
            editable = editText.getText();
            int newLen = editable.length();
            // Clamps the cursor: with maxLength 10 and the cursor at 12 after a paste, it lands at
            // 10, while a cursor at 4 stays at 4.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);

            // Without a context the text is still truncated but no toast is shown; a null
            // overLimitMessage falls back to the built-in text.
            if (context != null) {
                if (overLimitMessage != null) {
                    Toast.makeText(context, overLimitMessage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "字数已超过上限", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyLength(s.length());
    }

    private void notifyLength(int length) {
        if (listener != null) {
            // Caps the reported value, so a listener never sees more than maxLength while limiting
            // is enabled.
            if (limitEnabled && length > maxLength) {
                length = maxLength;
            }
            listener.onLengthChanged(length);
        }
    }

    /**
     * 若不需要效验长度，setLimitEnabled(false)
     */
    public void setLimitEnabled(boolean enabled) {
        limitEnabled = enabled;
    }

    public void setOnLengthChangedListener(OnLengthChangedListener listener) {
        this.listener = listener;
    }

    public interface OnLengthChangedListener {
        /**
         * 相关文本的长度发生变化时的回调
         *
         * @param currentLength 当前文本的长度
         */
        public void onLengthChanged(int currentLength);
    }

}
