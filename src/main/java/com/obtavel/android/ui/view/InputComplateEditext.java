/*
 * An EditText that tells one registered listener whenever the input method finishes composing
 * text. onCreateInputConnection wraps the platform connection in ComposingInputConnection. That
 * wrapper's finishComposingText calls the listener held in the outer field after the wrapped
 * connection has handled the call. Passing null to the setter turns the notification off.
 */
package com.obtavel.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class InputComplateEditext extends EditText {

	private OnFinishComposingListener finishListener;

	public InputComplateEditext(Context context) {
		super(context);
	}

	public InputComplateEditext(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputComplateEditext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new ComposingInputConnection(super.onCreateInputConnection(outAttrs), false);
	}

	class ComposingInputConnection extends InputConnectionWrapper {
		public ComposingInputConnection(InputConnection target, boolean mutable) {
			super(target, mutable);
		}

		@Override
		public boolean finishComposingText() {
			// The wrapped connection runs first, so the listener fires after composition has
			// ended, and its result is returned unchanged whether or not a listener is set.
			boolean ret = super.finishComposingText();
			if (finishListener != null) {
				finishListener.onFinishComposing();
			}
			return ret;
		}
	}

	public interface OnFinishComposingListener {
		public void onFinishComposing();
	}

	public void setOnFinishComposingListener(OnFinishComposingListener finishListener) {
		this.finishListener = finishListener;
	}
}
