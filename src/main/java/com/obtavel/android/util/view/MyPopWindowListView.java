/*
 * Shows a string array as a drop-down list popup beneath an anchor view. It closes on Back, on a
 * second Menu key event, or after a row click handled through its own HeadNavigationOnitemClick.
 * The constructor prepares the list; show attaches the listener, sizes the window and displays it.
 */
package com.obtavel.android.util.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obtavel.android.R;
import com.obtavel.android.util.CommonUtils;

public class MyPopWindowListView extends PopupWindow {
	private Context mContext;
	private ListView list;
	private View parent;
	private boolean isShowing = false;
	/**
	 * Leaves list and parent null, so show cannot be used on such an instance.
	 */
	public MyPopWindowListView(Context context) {
		super(context);
	}

	public MyPopWindowListView(Context context, String[] adapterStr1,
			View parent) {
		super(context);
		mContext = context;
		this.list = (ListView) LayoutInflater.from(context).inflate(
				R.layout.my_popwindow_list, null);
		this.parent = parent;
		initView(list, adapterStr1);
	}

	private void initView(ListView lv, String[] arr) {
		// Each label goes into the head_text view of the item layout.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
				R.layout.my_popwindow_list_item, R.id.head_text, arr);
		lv.setAdapter(adapter);
		lv.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					MyPopWindowListView.this.close();
				}
				if (keyCode == KeyEvent.KEYCODE_MENU && isShowing) {
					MyPopWindowListView.this.close();
					isShowing = false;
				} else {
					isShowing = true;
				}
				// Every key is consumed, including keys this listener otherwise ignores.
				return true;
			}
		});
	}

	public void show(HeadNavigationOnitemClick it, int width) {
		list.setOnItemClickListener(it);
		// A width of 0 means the default of 90; any other value is passed to CommonUtils.dip2px as
		// given.
		if (width == 0) {
			setWidth(CommonUtils.dip2px(mContext, 90));
		} else {
			setWidth(CommonUtils.dip2px(mContext, width));
		}
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setTouchable(true);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setContentView(list);
		// With no offsets, the window drops from the anchor's lower-left corner.
		showAsDropDown(parent);

	}
	
	/**
	 * 关闭弹出窗
	 */
	public void close() {
		dismiss();
	}

	/**
	 * 内部类点击事件
	 */
	public abstract class HeadNavigationOnitemClick implements
			AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The callback runs before closing. This class is a separate type from the one of the
			// same name in HeadNavigationListView.
			onHeadItemClick(parent, view, position, id);
			close();
		}

		public abstract void onHeadItemClick(AdapterView<?> parent, View view,
				int position, long id);
	}

}
