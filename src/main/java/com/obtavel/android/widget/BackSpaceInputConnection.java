package com.obtavel.android.widget;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * Input connection of NoteContentEditText: a backspace, whether it comes as a DEL key press or as
 * a deletion of the one character before the caret, is first offered to the listener; when the
 * listener answers true the backspace is consumed, else it goes on to the editor.
 */
public class BackSpaceInputConnection extends InputConnectionWrapper {

    /** Told of each backspace; answers true to consume it. */
    public interface BackSpaceListener {
        boolean onBackSpace();
    }

    private BackSpaceListener backSpaceListener;

    public BackSpaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    public void setBackSpaceListener(BackSpaceListener listener) {
        this.backSpaceListener = listener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && backSpaceListener != null && backSpaceListener.onBackSpace()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0 && backSpaceListener != null
                && backSpaceListener.onBackSpace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
