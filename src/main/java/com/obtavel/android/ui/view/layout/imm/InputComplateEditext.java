/*
 * An EditText that reports when the input method finishes composing text. It tags itself with a
 * fixed class-derived string so that containers can find it through findViewWithTag. It wraps each
 * InputConnection the framework requests, and the wrapper calls the registered listener when
 * finishComposingText arrives while the field has focus.
 */
package com.obtavel.android.ui.view.layout.imm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * 能够监听输入法完成事件的输入框
 */
public class InputComplateEditext extends EditText {

    /**
     * Every constructor sets this tag, and EditTextDetector searches a view tree for it. Replacing
     * the tag through setTag makes the field invisible to that search.
     */
    public static final String doNotModifyTag = InputComplateEditext.class.getName() + "_do_not_modify";

    private OnInputFinishListener inputFinishListener;

    public interface OnInputFinishListener {
        void onInputFinish();
    }

    public InputComplateEditext(Context context) {
        super(context);
        applyTag();
    }

    private void applyTag() {
        this.setTag(doNotModifyTag);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps whatever connection EditText itself creates, with mutable set to false. The
        // wrapper forwards every call to that target.
        return new FinishAwareConnection(super.onCreateInputConnection(outAttrs), this, false);
    }

    /**
     * 输入法输入完成监听类
     */
    private static class FinishAwareConnection extends InputConnectionWrapper {

        /**
         * Held weakly so that a connection living longer than the view does not keep the view
         * reachable. Once the reference is cleared, notifyInputFinished does nothing.
         */
        private WeakReference<InputComplateEditext> editTextRef;

        public FinishAwareConnection(InputConnection target, InputComplateEditext editext, boolean mutable) {
            super(target, mutable);
            editTextRef = new WeakReference<>(editext);
        }

        private void notifyInputFinished() {
            if (editTextRef != null && editTextRef.get() != null) {
                InputComplateEditext editText = editTextRef.get();
                if (editText.hasFocus()) {
                    OnInputFinishListener listener = editText.inputFinishListener;
                    if (listener != null) {
                        listener.onInputFinish();
                    }
                }
            }
        }

        @Override
        public boolean finishComposingText() {
            // Notifies the listener before delegating, so it runs even if the target's
            // finishComposingText returns false or throws.
            notifyInputFinished();
            return super.finishComposingText();
        }

        @Override
        public void closeConnection() {
            super.closeConnection();
        }
    }

    public void setInputFinishListener(OnInputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    public InputComplateEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTag();
    }

    public InputComplateEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTag();
    }
}
