/*
 * A full-width drop-down popup that lists text items in a grid and highlights the selected index.
 * The three-argument constructor inflates the grid and sets its adapter; showPopup stores the
 * selected index, refreshes the grid, attaches the listener and shows the popup under the anchor
 * view. The listener type is an inner class that reads the same selectedIndex and closes the popup
 * after a new item is chosen.
 */
package com.obtavel.android.bbs.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtavel.android.R;

public class BbsActPopWindow extends PopupWindow{

	private Context context;
	private View contentView;
	private boolean showDefaultText;
	private String[] items;
	private GridView gridView; 

	/**
	 * Shared by the adapter, for highlighting, and by ItemClickListener2, for ignoring repeat
	 * taps; it is set only in showPopup.
	 */
	private int selectedIndex;

	/**
	 * This constructor leaves contentView and gridView null, so showPopup works only on instances
	 * built with the items constructor.
	 */
	public BbsActPopWindow(Context context) {
		super(context);
	}

	public BbsActPopWindow(Context context,String[] items,boolean showDefaultText) {
		super(context);
		this.context = context;
		this.items=items;
		this.showDefaultText = showDefaultText;
		contentView = LayoutInflater.from(context).inflate(R.layout.price_photo_brower_pop, null);
		gridView = contentView.findViewById(R.id.price_photo_browser_pop_gridview);
		gridView.setAdapter(new PopAdapter());
	}

	/**隐藏pop*/
	public void dismissPopup(){
		this.dismiss();
	}

	/**显示pop*/
	public void showPopup(ItemClickListener2 listener,View parent,int selectIndex){
		// The index is stored before notifyDataSetChanged so the redrawn cells highlight the new
		// selection.
		this.selectedIndex=selectIndex;
		((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
		gridView.setOnItemClickListener(listener);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setTouchable(true);
		this.setFocusable(true);
		// A non-null background with focusable and outside-touchable set lets a tap outside the
		// popup, or the back key, dismiss it.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setContentView(contentView);
		this.showAsDropDown(parent);
	}


	/**
	 * Being a non-static inner class, it must be created through a popup instance and reads that
	 * popup's selectedIndex.
	 */
	public abstract class ItemClickListener2 implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Tapping the current selection neither calls back nor closes the popup.
			if (selectedIndex!=position) {
				onItemSelected(parent, view, position, id);
				dismissPopup();
			}
		}

		/**item被点击的回调*/
		public abstract void onItemSelected(AdapterView<?> parent, View view,
				int position, long id);
	}

	/**
	 * Keeps the cell's original text colors and background from its first inflation so a recycled,
	 * highlighted cell can be restored.
	 */
	static class ItemHolder{
		TextView upText;
		TextView downText;
		ColorStateList defaultColors;
		Drawable defaultBackground;
	}

	class PopAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// A null items array gives an empty grid.
			if (items!=null) {
				return items.length;
			}
			return 0;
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
			ItemHolder holder;
			if (convertView!=null) {
				holder=(ItemHolder) convertView.getTag();
			}else{
				convertView=LayoutInflater.from(context).inflate(R.layout.price_photo_brower_pop_item, parent,false);
				holder=new ItemHolder();
				holder.upText=convertView.findViewById(R.id.price_photo_browser_pop_up);
				holder.downText=convertView.findViewById(R.id.price_photo_browser_pop_down);
				holder.defaultColors=holder.upText.getTextColors();
				holder.defaultBackground=convertView.getBackground();
				convertView.setTag(holder);
			}
			// Recycled cells may still carry the highlight, so unselected cells are reset to their
			// saved defaults every time.
			if (selectedIndex==position) {
				convertView.setBackgroundResource(R.drawable.price_photo_browser_pop_down);
				holder.upText.setTextColor(context.getResources().getColor(R.color.product_sift_textcolor));
			}else{
				convertView.setBackgroundDrawable(holder.defaultBackground);
				holder.upText.setTextColor(holder.defaultColors);
			}

				// The lower text line is always hidden, so only the upper label shows.
				holder.downText.setVisibility(View.GONE);
				holder.upText.setText(items[position]);
				if (!showDefaultText) {
					holder.upText.setText(items[position]);
				}

			return convertView;
		}

	}
}
