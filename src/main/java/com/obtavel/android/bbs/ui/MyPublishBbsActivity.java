/*
 * Shows the user's own forum activity as swipeable pages under a row of radio-button tabs, with
 * one tab and one page per entry of the string array loaded in onCreate. onCreate loads that array
 * first because both the pager adapter and the tab widths depend on it, then builds views and
 * tabs, and checks login last. Pages are attached only once a usable session id exists, either at
 * once or after the login screen returns result code 21. Tab checks and page selections drive each
 * other through each button's tag, which holds its page index. selectPagerId remembers the last
 * selected page.
 */
package com.obtavel.android.bbs.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.ui.Login;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.nettools.BaseFragmentActivity;

/**
 * 论坛 我的发帖
 */
public class MyPublishBbsActivity extends BaseFragmentActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
	// fragment功能选项容器
	private RadioGroup classContent;
	// 功能选项容器的ScrollView滚动视图
	private HorizontalScrollView classScrollView;
	private ViewPager mViewPager;
	private String[] mClassList;
	private MyPublishBbsAdapter mAdapter;
	/**
	 * Index of the last selected page; it starts at 0, so the first tab opens when pages are first
	 * attached.
	 */
	private int selectPagerId;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticMethod.changeStyle(this);
		setContentView(R.layout.bbs_mypublish);
		MAppliction zolApp = ((MAppliction) getApplication());
		zolApp.setSlidingFinish(this);
		overridePendingTransition(R.anim.renew_in_from_right,
				R.anim.renew_out_to_left);
		mClassList = getResources().getStringArray(R.array.mypublishbbs_classcount);
		initViews();
		initTitle();
		initData();
	}

	private void initViews() {
		classContent = findViewById(R.id.mypublish_bbs_classContent);
		classScrollView = findViewById(R.id.mypublish_bbs_classScrollView);
		mViewPager = findViewById(R.id.mypublish_bbs_viewpager);
		mViewPager.setOnPageChangeListener(this);
		// The adapter is built here but attached to the pager only in initData or
		// onActivityResult, after login is confirmed.
		mAdapter = new MyPublishBbsAdapter(getSupportFragmentManager(), mClassList);
		findViewById(R.id.head).setOnClickListener(this);
	}

	private void initTitle() {
		LayoutInflater inflater = LayoutInflater.from(this);
		RadioButton rb = null;
		// 初始化ScrollView中功能选项的布局参数
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(Constants.screenWidth
				/ mClassList.length, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Existing buttons are removed first so that calling this again does not add duplicate
		// tabs.
		classContent.removeAllViews();
		for (int i = 0; i < mClassList.length; i++) {
			rb = (RadioButton) inflater.inflate(
					R.layout.renew_news_main_class_item, classContent, false);
			// Every button shares one LayoutParams whose width is the screen width divided by the
			// tab count, e.g. 1080 px with 3 tabs gives 360 px per tab.
			rb.setLayoutParams(lp);
			rb.setText(mClassList[i]);
			// The tag is the page index; onCheckedChanged and onPageSelected use it to find
			// buttons and move the pager.
			rb.setTag(i);
			rb.setOnCheckedChangeListener(this);
			rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			classContent.addView(rb);
		}
	}

	private void initData() {
		String mmSsid = ((MAppliction) getApplication()).getSsid();
		// A null, empty or "0" session id counts as not logged in. The login screen is then opened
		// with origin code 21 and request code 1, and onActivityResult continues from there.
		if (mmSsid == null || mmSsid.equals("") || mmSsid.equals("0")) {
			Intent t = new Intent(this, Login.class);
			Bundle b = new Bundle();
			b.putInt(Login.COMEFROM, 21);
			t.putExtras(b);
			startActivityForResult(t, 1);
		} else {
			mViewPager.setAdapter(mAdapter);
			mViewPager.setCurrentItem(selectPagerId);
			// Checking the button also runs onCheckedChanged, which scrolls the tab row to it.
			RadioButton rb = (RadioButton) classContent
					.findViewWithTag(selectPagerId);
			if (rb != null){
				rb.setChecked(true);
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.head: {
			finish();
			overridePendingTransition(R.anim.renew_in_from_left,
			R.anim.renew_out_to_right);
			break;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 21 from the login screen attaches the pages; any other result closes
		// this screen, so no pages are shown without a session.
		if (resultCode == 21) {
			mViewPager.setAdapter(mAdapter);
			mViewPager.setCurrentItem(selectPagerId);
			RadioButton rb = (RadioButton) classContent
					.findViewWithTag(selectPagerId);
			if (rb != null)
				rb.setChecked(true);
		} else {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 采用动画销毁当前activity
			finish();
			overridePendingTransition(R.anim.renew_in_from_left, R.anim.renew_out_to_right);
			return true;
		}
		// Only back is consumed here; other keys go to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// 功能选项被选中之后,HorScrollView(横向滚动条)跟随移动,保证点中的选项处于窗口中间位置
			DisplayMetrics metric = new DisplayMetrics();

			// 获取当前窗口尺寸
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			// Builds a rectangle in the button's own coordinates that is one screen wide and
			// centred on the button, so asking the scroll view to show it scrolls the button to
			// mid-screen. E.g. a 1080 px screen and a 360 px button give left -360 and right 720.
			Rect rect = new Rect(-metric.widthPixels / 2
					+ buttonView.getWidth() / 2, 0, metric.widthPixels / 2
					+ buttonView.getWidth() / 2, 0);
			classScrollView.requestChildRectangleOnScreen(buttonView, rect,
					false);
			// Jumps to the tab's page without animation; the tag holds the Integer index set in
			// initTitle.
			mViewPager.setCurrentItem((Integer) buttonView.getTag(), false);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Stored so that initData and onActivityResult reopen this page.
		selectPagerId = position;
		// 选中对应position选项卡
		RadioButton rb = (RadioButton) classContent.findViewWithTag(position);
		// Checking the matching button keeps the tabs in step with swipes; its change listener
		// then sets the same page again and scrolls the tab row.
		rb.setChecked(true);
	}
}
