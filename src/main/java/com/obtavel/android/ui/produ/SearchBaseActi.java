/*
 * Base activity for search screens. onCreate caches the application object and an inflater and
 * plays a slide-in transition, and subclasses call getSearchView to build the search bar.
 * searchText is assigned only in getSearchView, so that call must come before anything reads the
 * field. Back finishes the activity with the reverse slide.
 */
package com.obtavel.android.ui.produ;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.view.CustomEditText;
import com.obtavel.statistics.Statistic;

public class SearchBaseActi extends ZHActivity {
	protected LayoutInflater mInflater = null;
	MAppliction app;
	protected EditText searchText;
	CustomEditText.EditIconClickLis click = new CustomEditText.EditIconClickLis() {
		public void iconClick() {
	}};
	
	private View.OnClickListener searchButtonClickLis2 = new View.OnClickListener() {
		public void onClick(View v) {	
		NBSEventTrace.onClickEvent(v);
		// Statistic.insert with "23" runs on every click, before the input is checked, so empty
		// searches reach it too.
		Statistic.insert("23",  SearchBaseActi.this);
			// Spaces, percent signs and angle brackets are stripped out. Input made only of those
			// characters ends up empty, and the click stops there.
			String keyword = searchText.getText().toString()
					.replaceAll(" ", "").replaceAll("%", "").replaceAll("<", "")
					.replaceAll(">", "");
			if (keyword == null || keyword.equals("")) {
				return;
			}
			
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MAppliction) getApplicationContext();
		mInflater = LayoutInflater.from(this);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
					R.anim.renew_out_to_right);
		}
		// The event still goes to super after finish(), so the default back handling runs as well.
		return super.onKeyDown(keyCode, event);
	}
	
	protected View getSearchView() {
		View view = mInflater.inflate(R.layout.search, null);
		Button searchButton = view.findViewById(R.id.search_but);
		searchText = view.findViewById(R.id.search_text);
		searchButton.setOnClickListener(searchButtonClickLis2);
		return view;
	}
	private void showText(String s) {
		searchText.setText(s);
		searchText.requestFocus();
		// Puts the cursor after the last character of the new text.
		searchText.setSelection(s.length());
	}
	
	
}
