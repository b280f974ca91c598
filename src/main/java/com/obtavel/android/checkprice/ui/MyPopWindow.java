/*
 * Drop-down popup that shows a grid of ProductDetailsItem entries and highlights the entry at the
 * selected position. The list constructor inflates the layout and binds the inner adapter. show
 * then records the selected index, installs a MyOnitemClick listener and anchors the popup below a
 * view. The adapter reads mSelect and mLine from the enclosing window, so the index passed to show
 * decides which cell is highlighted. Clicking any other cell calls onHeadItemClick and dismisses
 * the popup; clicking the selected cell does nothing.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductDetailsItem;

import java.util.List;

/**
 * 弹出popwindow
 * 
 */
public class MyPopWindow extends PopupWindow {

	private Context mContext;
	private View mView;
	private GridView mGridView;
	private List<ProductDetailsItem> mList;
	/**
	 * When true, each cell shows only the name; when false, a second line shows the value in
	 * parentheses.
	 */
	private boolean mLine;
	/**
	 * Position that the adapter highlights and that click handling ignores; it is set in show.
	 */
	private int mSelect;

	public MyPopWindow(Context context,List<ProductDetailsItem> list,boolean line) {
		super(context);
		this.mContext=context;
		this.mList=list;
		this.mLine=line;
		mView=LayoutInflater.from(context).inflate(R.layout.price_photo_brower_pop, null);
		mGridView=mView.findViewById(R.id.price_photo_browser_pop_gridview);
		mGridView.setAdapter(new MyAdapter());

	}
	
	/**
	 * Leaves mView and mGridView unset, so show depends on an instance built with the list
	 * constructor.
	 */
	public MyPopWindow(Context context){
		super(context);
	}
	
	public void show(MyOnitemClick listener,View parent,int select){
	    this.mSelect=select;
	    mGridView.setOnItemClickListener(listener);
     setWidth(WindowManager.LayoutParams.MATCH_PARENT);
     setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
     setTouchable(true);
     setFocusable(true);
     // A background drawable is set because PopupWindow on older platform versions closes on an
     // outside touch only when it has one.
     setBackgroundDrawable(new BitmapDrawable());
     setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
     // 设置PopupWindow视图内容
     setContentView(mView);
    
     showAsDropDown(parent);
	}
	
	public void close(){
		dismiss();
	}
	
	
	class MyAdapter extends BaseAdapter{

		
		
		@Override
		public int getCount() {
			// A null list gives an empty grid.
			return (mList!=null)?mList.size():0;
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
			ViewHolder holder;
			if(convertView!=null){
				// Recycled views carry the ViewHolder that was stored as their tag when first
				// inflated.
				holder=(ViewHolder) convertView.getTag();
			}else{
				convertView=LayoutInflater.from(mContext).inflate(R.layout.price_photo_brower_pop_item, parent, false);
				holder=new ViewHolder();
				holder.up=convertView.findViewById(R.id.price_photo_browser_pop_up);
				holder.down=convertView.findViewById(R.id.price_photo_browser_pop_down);
				// The original background and text colors are saved once per inflated view, so a
				// recycled cell that was highlighted can be put back to its normal look.
				holder.background=convertView.getBackground();
				holder.upColor=holder.up.getTextColors();
				holder.downColor=holder.down.getTextColors();
				convertView.setTag(holder);
			}
			
			// Example: with mSelect 2, only cell 2 gets the highlight drawable and color. Every
			// other cell gets the saved look back, including a recycled view that last showed cell
			// 2.
			if(mSelect==position){
				convertView.setBackgroundResource(R.drawable.price_photo_browser_pop_down);
				holder.up.setTextColor(mContext.getResources().getColor(R.color.product_sift_textcolor));
				holder.down.setTextColor(mContext.getResources().getColor(R.color.product_sift_textcolor));
			}else{
				convertView.setBackgroundDrawable(holder.background);
				holder.up.setTextColor(holder.upColor);
				holder.down.setTextColor(holder.downColor);
			}
			
			if(mLine){
				holder.up.setText(mList.get(position).getName());
				holder.down.setVisibility(View.GONE);
			}else{
				holder.up.setText(mList.get(position).getName());
				// Example: a value of 12 is shown as (12).
				holder.down.setText("("+mList.get(position).getValue()+")");
				holder.down.setVisibility(View.VISIBLE);
			}
			
			return convertView;
		}
		

	}
	public abstract class MyOnitemClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A click on the already selected position neither calls back nor closes the popup.
			if(mSelect!=position){
				onHeadItemClick(parent, view, position, id);
				close();
			}
		}
		
		public abstract void onHeadItemClick(AdapterView<?> parent, View view, int position,
				  long id);
	
	}
	
	
	/**
	 * Caches a cell's two text views and its original look, so getView neither looks them up again
	 * nor loses the unselected styling.
	 */
	static class ViewHolder {
		TextView up;
		TextView down;
		Drawable background;
		ColorStateList upColor;
		ColorStateList downColor;
	}
}
