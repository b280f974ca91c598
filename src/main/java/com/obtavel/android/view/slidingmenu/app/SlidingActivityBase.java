/*
 * Contract for an activity hosting a SlidingMenu: callers supply the view behind the content by
 * layout id or by View, then switch among content, menu and secondary menu.
 */
package com.obtavel.android.view.slidingmenu.app;

import android.view.View;
import android.view.ViewGroup;

import com.obtavel.android.view.slidingmenu.SlidingMenu;

public interface SlidingActivityBase {
	public void setBehindContentView(int id);
	public void setBehindContentView(View v, ViewGroup.LayoutParams params);
	public void setBehindContentView(View v);

	public SlidingMenu getSlidingMenu();
	public void toggle();
	public void showContent();
	public void showMenu();
	public void showSecondaryMenu();

	public void setSlidingActionBarEnabled(boolean enabled);
}
