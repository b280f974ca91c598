/*
 * Base activity that hosts a ViewPager of ViewPagerFragment pages and receives their update
 * callbacks. It keeps one shared progress dialog, which it shows or dismisses only for reports
 * from the fragment on the current page, or when the current page is idle. It shows a toast when
 * the current page reports a failure. Subclasses supply the adapter and the id of the pager view.
 */
package com.obtavel.android.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

public abstract class ViewPagerFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, ViewPagerFragment.OnUpdateListener{
	
	protected ViewPagerFragmentPagerAdapter mPagerAdapter;
	protected ViewPager mViewPager;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPagerAdapter = getMyFragmentPagerAdapter();
		// The id from getViewPagerId must match a ViewPager in the content view at this point, or
		// setAdapter below is called on null.
		mViewPager = findViewById(getViewPagerId());
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(this);
		// Keeps pages within two positions of the current one alive instead of destroying their
		// views.
		mViewPager.setOffscreenPageLimit(2);
	}

	protected abstract ViewPagerFragmentPagerAdapter getMyFragmentPagerAdapter();
	
	protected abstract int getViewPagerId();	
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageSelected(int position) {
	}
	
	@Override
	public void onUpdateStart(String tag) {
		// Tags are compared by reference, so the caller must pass the same String instance as the
		// fragment's tag.
		if(mPagerAdapter.getItem(mViewPager.getCurrentItem()).getTag() == tag)
		{
			// The check avoids stacking a second dialog. Creation is posted to the UI thread
			// whichever thread the callback runs on.
			if (progressDialog ==null || !progressDialog.isShowing()) {
				runOnUiThread(new Runnable() {
					public void run() {
						progressDialog = new ProgressDialog(
								ViewPagerFragmentActivity.this);
						progressDialog.setMessage("正在加载...");
						progressDialog.show();
					}
				});
			}
		}
	}

	@Override
	public void onUpdateStop(String tag) {
		if(mPagerAdapter.getItem(mViewPager.getCurrentItem()).getTag() == tag)
		{
			if (progressDialog !=null && progressDialog.isShowing()) {
				runOnUiThread(new Runnable() {
					public void run() {
						try {
							progressDialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}else if(!mPagerAdapter.getItem(mViewPager.getCurrentItem()).isLoading()){
			if (progressDialog !=null && progressDialog.isShowing()) {
				runOnUiThread(new Runnable() {
					public void run() {
						progressDialog.dismiss();
					}
				});
			}
		}
	}

	@Override
	public void onUpdateFailed(String tag) {
		// Failures from pages other than the current one show nothing.
		if(mPagerAdapter.getItem(mViewPager.getCurrentItem()).getTag() == tag)
		{
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(ViewPagerFragmentActivity.this, "暂无数据,请返回!",
								Toast.LENGTH_SHORT).show();
					}
				});
		}
	}

}
