/*
 * Generic list adapter that keeps its items in mList and leaves the building and filling of views
 * to subclasses through newView and bindView. getView creates a view only when the list offers no
 * recycled one. It stores a ViewHolder as that view's tag, then binds the item and passes whether
 * the position equals the one last given to toggle. Holders are recorded by position in
 * mVisibleView, for positions a view is currently bound to, and in mAllView. Check states exist
 * only after setChoiceMode picks a mode other than CHOICE_MODE_NONE.
 */
package com.obtavel.android.price.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MainAdapter<T> extends BaseAdapter {
	public final static int CHOICE_MODE_NONE = 0;
	public final static int CHOICE_MODE_SINGLE = 1;
	public final static int CHOICE_MODE_MULTIPLE = 2;

	protected List<T> mList;

	private LayoutInflater mInflater;

	protected Context mContext;

	/**
	 * -1 means no row is highlighted, since positions start at 0; toggle sets it, and getView
	 * passes true to bindView only for the equal position.
	 */
	protected int currentClickedPosition = -1;

	/**
	 * Maps a position to the holder whose view is currently bound to it; getView removes a
	 * recycled holder's old key before adding the new one, so each holder appears under one key at
	 * most.
	 */
	protected HashMap<Integer, ViewHolder> mVisibleView;

	/**
	 * Indexed by position, but a holder here may since have been reused for another row; its
	 * viewId tells which position its view shows now.
	 */
	public List<ViewHolder> mAllView;

	public HashMap<Integer, Integer> itemIdPositionMaps;

	/**
	 * Null until setChoiceMode picks a mode other than CHOICE_MODE_NONE; keys are positions.
	 */
	public SparseBooleanArray mCheckStates;

	private int mChoiceMode = CHOICE_MODE_NONE;

	private String highLightText = "";

	private boolean showExpendTextView = false;

	public int groupPosition = -1;

	/**
	 * Starts with an empty, modifiable ArrayList, so addSource and removeAllData work at once.
	 */
	public MainAdapter(Context context) {

		this.init(context, new ArrayList<T>());
	}

	public MainAdapter(Context context, List<T> objects) {

		this.init(context, objects);

		mContext = context;

		if (context != null) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

	}

	@SuppressLint("UseSparseArrays")
	private void init(Context context, List<T> objects) {
		mContext = context;
		if (context != null) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		itemIdPositionMaps = new HashMap<Integer, Integer>();
		mList = objects;
		mVisibleView = new HashMap<Integer, ViewHolder>();
		mAllView = new ArrayList<ViewHolder>();
	}

	public Context getAdapterContext() {
		return mContext;
	}

	public boolean isSortMode;

	public void setSortMode(boolean isSortMode) {
		this.isSortMode = isSortMode;
	}

	public LayoutInflater getAdapterLayoutInflater() {
		return mInflater;
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	public int getScreenOrientation(Context context) {
		return context.getResources().getConfiguration().orientation;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only for a null list; an out-of-range position still throws from List.get.
		return mList != null ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Only Integer items give an id: for the list [5, 9], position 1 gives 9, while String
		// items, other types, nulls and positions at or past the end give -1.
		long itemId = -1;
		if (mList != null && position < mList.size()) {
			T item = mList.get(position);
			if (item != null) {
				if (item instanceof String) {

				} else if (item instanceof Integer) {
					itemId = (Integer) item;
				}
			}
		}
		return itemId;
	}

	public void setItem(int position, T item) {
		// Out-of-range positions are ignored, and nothing is refreshed, so call
		// notifyDataSetChanged afterwards to redraw.
		if (position < mList.size() && position >= 0) {
			mList.set(position, item);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// With no recycled view, newView builds one (it receives null here), and a fresh holder
		// with viewId -1 is tagged onto it.
		if (convertView == null) {
			convertView = this.newView(convertView, mList.get(position));
			holder = new ViewHolder();
			holder.view = convertView;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A reused view still carries the position it last showed; removing that key stops
			// getPositionIsVisible from reporting the old position.
			if (holder.viewId != -1) {
				this.mVisibleView.remove(holder.viewId);
			}
		}

		// The last argument is true only for the position last passed to toggle.
		bindView(holder.view, mContext, position, mList.get(position),
				currentClickedPosition == position);

		holder.viewId = position;
		this.mVisibleView.put(position, holder);

		try {
			// A position already in mAllView has its holder replaced. Otherwise add inserts at the
			// index, so a position beyond mAllView's size throws. The exception is swallowed and
			// that holder is not recorded.
			if (position < mAllView.size()) {
				mAllView.set(position, holder);
			} else {
				mAllView.add(position, holder);
			}
		} catch (Exception e) {
		}

		return convertView;
	}

	public abstract void bindView(View view, Context context, int position,
			T item, boolean isHighlight);

	public abstract View newView(View convertView, T item);

	/**
	 * True when some view's latest binding was for that position, as recorded by getView.
	 */
	public boolean getPositionIsVisible(int item) {
		return mVisibleView.containsKey(item);
	}

	public void toggle(int position) {
		this.currentClickedPosition = position;
	}

	public int getCurrentIndexOfDetail() {
		return currentClickedPosition;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	public void setSource(List<T> source) {
		// Visibility records are cleared because old positions no longer match the new list;
		// mAllView and the check states are kept.
		this.mList = source;
		mVisibleView.clear();
		this.notifyDataSetChanged();
	}

	public List<Integer> getCheckedItemPositions() {
		List<Integer> result = new ArrayList<Integer>(0);
		if (this.mChoiceMode == CHOICE_MODE_NONE || mCheckStates == null) {

		} else {
			// SparseBooleanArray keeps its keys sorted, so positions come out ascending: states
			// {2:true, 5:false, 7:true} give [2, 7].
			for (int i = 0; i < mCheckStates.size(); i++) {
				int key = mCheckStates.keyAt(i);
				if (mCheckStates.get(key) == true) {
					result.add(key);
				}
			}
		}
		return result;
	}

	public List<T> getCheckedItems() {
		List<T> result = new ArrayList<T>(0);
		if (this.mChoiceMode == CHOICE_MODE_NONE || mCheckStates == null) {

		} else {
			for (int i = 0; i < mCheckStates.size(); i++) {
				int key = mCheckStates.keyAt(i);
				if (mCheckStates.get(key) == true) {
					// Each checked position is read from mList, so a checked position at or past
					// the list's end throws.
					result.add(getSourceByIndex(key));
				}
			}
		}
		return result;
	}

	public ViewHolder getViewHolder(int position) {
		// Falls back to mAllView when no view is bound to the position; that throws if the
		// position is at or past mAllView's size, and the holder found may now show another row:
		// one stored for 0 and reused for 10 has viewId 10.
		if (mVisibleView.get(position) == null) {
			return mAllView.get(position);
		}
		return mVisibleView.get(position);
	}
	
	public void refrushAdapter(){
		this.notifyDataSetChanged();
	}

	public List<T> getSource() {
		return mList;
	}

	public T getSourceByIndex(int index) {
		return mList.get(index);
	}

	public void deleteSourceByIndex(int index) {
		// Check states keyed by position are not shifted after the removal.
		mList.remove(index);
		notifyDataSetChanged();
	}

	public void removeAllData() {
		this.mList.clear();
		notifyDataSetChanged();
	}

	public void addSource(List<T> source) {
		// A null list is ignored and nothing is refreshed.
		if (source != null) {
			this.mList.addAll(source);
			notifyDataSetChanged();
		}
	}

	public void setCheckedStateByIndex(int index, boolean checked) {
		// Does nothing until a choice mode other than none has created mCheckStates.
		if (this.mCheckStates != null) {
			this.mCheckStates.put(index, checked);
		}
	}

	public SparseBooleanArray getCheckedStates() {
		return this.mCheckStates;
	}

	public int getChoiceMode() {
		return this.mChoiceMode;
	}

	public void setChoiceMode(int choiceMode) {
		this.mChoiceMode = choiceMode;
		// The array is created once and kept; switching back to CHOICE_MODE_NONE keeps the states,
		// but the checked getters then return empty lists.
		if (mChoiceMode != CHOICE_MODE_NONE && mCheckStates == null) {
			mCheckStates = new SparseBooleanArray();
		}
	}

	public String getHighLightText() {
		return highLightText;
	}

	public void setHighLightText(String highLightText) {
		this.highLightText = highLightText;
	}

	public boolean isShowExpendTextView() {
		return showExpendTextView;
	}

	public void setShowExpendTextView(boolean showExpendTextView) {
		this.showExpendTextView = showExpendTextView;
	}
	
	
	/**
	 * Holder kept as each item view's tag: viewId is the position it was last bound to (-1 before
	 * the first bind), and data is a separate slot reached through getTag and setTag, not the
	 * View's own tag.
	 */
	public class ViewHolder{
		public int viewId = -1;
		public View view;
		Object data;
		

		public Object getTag() {
			return data;
		}


		public void setTag(Object data) {
			this.data = data;
		}
		
	}

}
