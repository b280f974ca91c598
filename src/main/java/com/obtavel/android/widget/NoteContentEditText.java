/*
 * An AppCompatEditText that gives the input method one BackSpaceInputConnection, retargeted on
 * every connection, so a listener passed to setBackSpaceLisetener goes to the wrapper that every
 * connection returns. It can also keep the selection start at index 2 or later.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class NoteContentEditText extends AppCompatEditText {
    private BackSpaceInputConnection inputConnectionWrapper;
    private boolean limitSelection;

    public NoteContentEditText(Context context) {
        super(context);
        initWrapper();
    }

    public NoteContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWrapper();
    }

    public NoteContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWrapper();
    }

    private void initWrapper() {
        inputConnectionWrapper = new BackSpaceInputConnection(null, true);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The same wrapper is reused: each new connection from the superclass becomes its target,
        // and no new wrapper is built.
        inputConnectionWrapper.setTarget(super.onCreateInputConnection(outAttrs));
        return inputConnectionWrapper;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //开启后选区起点不能落在前两个字符之前
        if (limitSelection && selStart < 2 && getText() != null && getText().length() >= 2) {
            // With text "abcdef", a tap at 0 becomes a selection of 2 to 2, and selecting 1 to 4
            // becomes 2 to 4. The nested callback reports a start of 2, so it does not clamp
            // again; text shorter than 2 characters is left alone.
            setSelection(2, Math.max(2, selEnd));
        }
    }

    public void setBackSpaceLisetener(BackSpaceInputConnection.BackSpaceListener listener) {
        inputConnectionWrapper.setBackSpaceListener(listener);
    }


    public void setSelectionStart(boolean b) {
        limitSelection = b;
    }

}
