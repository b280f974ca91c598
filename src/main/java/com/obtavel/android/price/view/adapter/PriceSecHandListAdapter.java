/*
 * Adapter for SecondHand items that binds each into a PriceSecHandListItemView and, on binding the
 * last row, sends empty message 0 to the handler while isHaveNextpage is true.
 */
package com.obtavel.android.price.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.obtavel.android.price.SecondHand;
import com.obtavel.android.price.view.PriceSecHandListItemView;

import java.util.List;

public class PriceSecHandListAdapter extends MainAdapter<SecondHand>
{
	
	private Context mContext;
	private Handler mHandler;
	/**
	 * Leaving this true means each bind of the last row sends another message 0.
	 */
	public boolean isHaveNextpage = true;
	

	public PriceSecHandListAdapter(Context context, List<SecondHand> objects ,Handler handler)
	{
		super(context, objects);
		mContext = context;
		this.mHandler = handler;
	}

	@Override
	public void bindView(View view, Context context, int position,
			SecondHand item, boolean isHighlight) {
		PriceSecHandListItemView v = (PriceSecHandListItemView) view;
		v.setData(item);
		
		// Also guards against a null handler, so a null passed to the constructor turns off the
		// request.
		if(position == getCount()-1 && isHaveNextpage && mHandler!=null){
			mHandler.sendEmptyMessage(0);
		}
	}
	@Override
	public View newView(View convertView, SecondHand item) {
		return new PriceSecHandListItemView(mContext);
	}

}
