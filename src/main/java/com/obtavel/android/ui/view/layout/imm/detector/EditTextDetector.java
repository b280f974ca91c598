/*
 * Treats the soft keyboard as hidden when a bound InputComplateEditext reports that composing
 * finished, and ignores the heights passed to detect. It binds once, in the constructor, to the
 * first view at or under the given view that carries doNotModifyTag.
 */
package com.obtavel.android.ui.view.layout.imm.detector;

import android.view.View;

import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;

/**
 * 文本输入框监测器
 */
public class EditTextDetector implements SoftInputDetector {

    private InputComplateEditext editText;
    /**
     * Set by the edit text's listener and cleared by detect, so each finish yields exactly one
     * HIDE on the next resize.
     */
    private boolean inputFinished;
    private final String logTag = "===" + getClass().getSimpleName();

    public EditTextDetector(View view) {
        if (editText == null && view != null) {
            bindEditText(view);
        }
    }

    private void bindEditText(View view) {
        if (editText == null) {
            View target = view.findViewWithTag(InputComplateEditext.doNotModifyTag);
            if (target != null && target instanceof InputComplateEditext) {
                editText = (InputComplateEditext) target;
                if (editText != null) {
                    editText.setInputFinishListener(new InputComplateEditext.OnInputFinishListener() {
                        @Override
                        public void onInputFinish() {
                            inputFinished = true;
                        }
                    });
                }
            }
        }
    }

    @Override
    public DetectResult detect(int h, int oldh) {
        DetectResult result = DetectResult.NONE;
        if (null != editText && inputFinished) {
            result = DetectResult.HIDE;
            inputFinished = false;
        }
        return result;
    }

    @Override
    public void release() {
        if (editText != null) {
            // Removes the listener, so the field no longer holds a reference to this detector.
            editText.setInputFinishListener(null);
            editText = null;
        }
    }
}
