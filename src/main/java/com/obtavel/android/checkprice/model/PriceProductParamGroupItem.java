/*
 * Group header row. It inflates the group layout, finds its single title view, and shows a
 * QuotationItem name through setShowString in non-price mode.
 */
package com.obtavel.android.checkprice.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

public class PriceProductParamGroupItem extends BaseItemView {

    public PriceProductParamGroupItem(Context context) {
        super(context);
    }

    public PriceProductParamGroupItem(Context context, AttributeSet attrs) {
        super(context);
    }

    private TextView title;

    @Override
    protected void inflateLayout() {
        View view = mInflater.inflate(R.layout.price_product_param_list_group_item, null);
        addView(view);
    }

    @Override
    protected void initializeWidget() {
        title = findViewById(R.id.group_title);

    }

    @Override
    public void setData(Object data) {
        // Null leaves the header unchanged. Other types throw a ClassCastException, and an empty
        // name shows the no-value string.
        if (data != null) {
            QuotationItem item = (QuotationItem) data;
            setShowString(title, item.getName(), false);
        }
    }
}
