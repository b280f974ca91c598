/*
 * Text block that shows a few lines collapsed and can be expanded in place by tapping a state
 * label under the text.
 */
package com.obtavel.android.personal.personalmain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.AppResources;
import com.obtavel.android.R;

public class ExpandTextView extends LinearLayout {
	public static final int DEFAULT_MAX_LINES = 3;

	private TextView contentView;
	private TextView stateView;

	/**
	 * Stays 0 when built from code without attributes; then no line limit applies and the state
	 * label stays hidden.
	 */
	private int maxLines;
	private boolean expanded;

	private ExpandStatusListener statusListener;

	public ExpandTextView(Context context) {
		super(context);
		initView();
	}

	public ExpandTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
		initView();
	}

	public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs);
		initView();
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppResources.StyleableAttrs.expandTextViewAttrs, 0, 0);
		try {
			// Reads index 0 of the styleable array and falls back to 3 lines when the attribute is
			// absent.
			maxLines = typedArray.getInt(0, 3);
		} finally {
			typedArray.recycle();
		}
	}

	private void initView() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.layout_expand_text, this);
		contentView = findViewById(R.id.contentText);
		if (maxLines > 0) {
			contentView.setMaxLines(maxLines);
		}
		stateView = findViewById(R.id.textState);
		stateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the state and then resets the current text, which reruns the line
				// measurement in setText. setMaxLines does not truncate the stored text, so
				// getText still returns the full content.
				expanded = !expanded;
				setText(contentView.getText());
				if (statusListener != null) {
					statusListener.onExpandStateChanged(expanded);
				}
			}
		});

	}

	public boolean isExpand() {
		return expanded;
	}

	/**
	 * Only stores the state; the view changes on the next setText call.
	 */
	public void setExpand(boolean expand) {
		expanded = expand;
	}

	public void setExpandStatusListener(ExpandStatusListener listener) {
		statusListener = listener;
	}

	public void setText(CharSequence text) {
		// The line count is only valid after the new text has been laid out, so the check waits
		// for the next pre-draw pass.
		contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed first so the check runs once per setText, not on every frame.
				contentView.getViewTreeObserver().removeOnPreDrawListener(this);
				int lineCount = contentView.getLineCount();
				// Example: with maxLines 3 and five lines of text, the collapsed view shows 3
				// lines with the detail label, and the expanded view shows all 5 with the collapse
				// label. Text of 3 lines or fewer hides the label.
				if (maxLines > 0 && lineCount > maxLines) {
					if (expanded) {
						contentView.setMaxLines(Integer.MAX_VALUE);
						stateView.setText("收起");

					} else {
						contentView.setMaxLines(maxLines);
						stateView.setText("详情 >");
					}
					stateView.setVisibility(VISIBLE);
				} else {
					stateView.setVisibility(GONE);
				}
				// Returning true lets the current frame draw.
				return true;
			}
		});
		contentView.setText(text);
	}

	public interface ExpandStatusListener {
		void onExpandStateChanged(boolean expand);
	}
}
