package com.obtavel.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field with an icon; its screens hand it an EditIconClickLis for a tap on the icon.
 */
public class CustomEditText extends EditText {

	/** A tap on the field's icon. */
	public interface EditIconClickLis {
		void iconClick();
	}

	public CustomEditText(Context context) {
		super(context);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
