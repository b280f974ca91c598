package com.obtavel.android.price.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.price.SecondHand;

/**
 * 标题：PriceSecHandListItemView.java 
 * 描述：二手货市场详情 
 */
public class PriceSecHandListItemView extends BaseItemView {
	private TextView address;// 来自于
	private TextView isNew;// 【全新】
	private TextView date;// 时间
	private TextView title;// 标题
	private TextView price;// 价格

	public PriceSecHandListItemView(Context context) {
		super(context);
	}

	public PriceSecHandListItemView(Context context, AttributeSet attrs) {
		super(context);
	}

	@Override
	protected void inflateLayout() {
		// This replaces the inherited inflater with the system one before inflating.
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView(mInflater.inflate(
				R.layout.price_secondhand_fragment_listitem, null));
	}

	@Override
	protected void initializeWidget() {
		title = findViewById(R.id.secondhand_title);
		address = findViewById(R.id.secondhand_address);
		isNew = findViewById(R.id.secondhand_isnew);
		date = findViewById(R.id.secondhand_date);
		price = findViewById(R.id.secondhand_price_text);
	}

	@Override
	public void setData(Object object) {
		if (object != null) {
			SecondHand mSecondHand = (SecondHand) object;
			setShowString(title, mSecondHand.getTitle(), false);
			setShowString(address, mSecondHand.getLocation(), false);
			setShowString(isNew, mSecondHand.getXinjiu(), false);
			// Only the text before the first space is shown; a date without a space is shown whole.
			int position = mSecondHand.getPubdate().indexOf(" ");
			setShowString(date, position < 0 ? mSecondHand.getPubdate()
					: mSecondHand.getPubdate().substring(0, position), false);
			// A price whose text starts with "0", such as 0 or 0.5, is not shown, and the price
			// view is cleared.
			if (!String.valueOf(mSecondHand.getPrice()).startsWith("0")) {
				setShowString(price,
						mSecondHand.getPrice() + "", true);
			} else {
				price.setText("");
			}

		}
	}

}
