/*
 * Removes every character above 0xFF from an EditText as the user types, so only single-byte
 * characters remain. The watcher reads and rewrites the EditText given to its constructor, not the
 * CharSequence passed to it.
 */
package com.obtavel.android.personal.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 过滤中文及其他非单字节字符的输入
 */
class NonAsciiTextWatcher implements TextWatcher {
    private EditText mEditText;

    public NonAsciiTextWatcher(EditText mEditText) {
        super();
        this.mEditText = mEditText;
    }

    /**
     * 过滤中文及其他非单字节字符
     */
    private static String stripNonAscii(String text) throws PatternSyntaxException {
        // The second class removes anything above 0xFF, so "ab中c" becomes "abc"; the first class
        // already lies inside it.
        String pattern = "[\u4e00-\u9fa5]|[^\\x00-\\xff]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);
        return m.replaceAll("");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = mEditText.getText().toString();
        String stripped = stripNonAscii(text);
        // setText calls this watcher again, and this check stops the repeat because the text is
        // already stripped.
        if (!text.equals(stripped)) {
            mEditText.setText(stripped);
            // 设置新的光标所在位置
            mEditText.setSelection(stripped.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
