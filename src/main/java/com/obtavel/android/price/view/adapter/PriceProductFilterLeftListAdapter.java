/*
 * Left-hand filter list adapter for FilterMoreLeft items, each shown in a
 * PricePorductFilterLeftListItemView. The row whose position equals myleftselectID gets the
 * pressed background on its title, and every other row gets the normal one.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterMoreLeft;
import com.obtavel.android.price.view.PricePorductFilterLeftListItemView;

import java.util.List;

public class PriceProductFilterLeftListAdapter extends MainAdapter<FilterMoreLeft> {

	private Context mContext;

	public PriceProductFilterLeftListAdapter(Context context, List<FilterMoreLeft> objects) {
		super(context, objects);
		mContext = context;
	}

	/**
	 * Starts at 0, so the first row begins selected; setMyleftselectID does not refresh, so call
	 * notifyDataSetChanged to redraw.
	 */
	private int myleftselectID = 0;//用来控制左边被选条件项目的背景图片变化，数值是列表的下角标
	@Override
	public void bindView(View view, Context context, int position,
			FilterMoreLeft item, boolean isHighlight) {
		PricePorductFilterLeftListItemView v = (PricePorductFilterLeftListItemView) view;
		v.setData(item);
		// Both branches set a background because a recycled row may still carry the selected one
		// from an earlier position.
		if(position == myleftselectID){//若用来找出对应的项目选择改变背景图片
			TextView tv = v.findViewById(R.id.filter_left_listitem_title);
			tv.setBackgroundResource(R.drawable.price_product_main_activity_button_guolv_down);
		}else{
			TextView tv = v.findViewById(R.id.filter_left_listitem_title);
			tv.setBackgroundResource(R.drawable.price_product_main_activity_button_guolv);
		}
	}

	@Override
	public View newView(View convertView, FilterMoreLeft item) {
		return new PricePorductFilterLeftListItemView(mContext);
	}
	public int getMyleftselectID() {
		return myleftselectID;
	}
	public void setMyleftselectID(int myleftselectID) {
		this.myleftselectID = myleftselectID;
	}

}
