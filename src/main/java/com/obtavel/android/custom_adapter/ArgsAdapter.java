/*
 * Supplies a list with three identical rows, each a new LinearLayout holding one TextView whose
 * text is styled by setTextStyle. getView ignores convertView and builds every row from scratch.
 * All rows share one SpannableStringBuilder, which setTextStyle empties and refills on each call.
 */
package com.obtavel.android.custom_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArgsAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Reused by every setTextStyle call instead of being allocated per row, so it must be emptied
	 * before new text is appended.
	 */
	SpannableStringBuilder styled = new SpannableStringBuilder();
	private Context context;

	public ArgsAdapter(Activity activity) {
		mInflater = LayoutInflater.from(activity);
		context = activity;

	}

	@Override
	public int getCount() {
		// The row count is fixed at 3 and doesn't depend on any data; getItem and getItemId return
		// fixed values.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout ll = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView tv = new TextView(context);
		tv.setText(setTextStyle("test:" + "testsetest"));
		ll.addView(tv);
		return ll;
	}

	@Override
	public boolean isEnabled(int position) {

		return true;
	}

	// Colors the text up to and including the first ':' gray.
	private SpannableStringBuilder setTextStyle(String content) {
		if (styled.length() != 0) {
			styled.clear();
		}
		styled.append(content);
		// For "test:testsetest" the colon is at index 4, so index is 5 and the span covers
		// "test:", characters 0 to 4.
		int index = content.indexOf(":") + 1;
		ForegroundColorSpan fcs = new ForegroundColorSpan(Color.GRAY);
		styled.setSpan(fcs, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return styled;
	}
}
