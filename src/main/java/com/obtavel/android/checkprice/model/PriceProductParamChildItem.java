/*
 * Row view for one parameter. It inflates the child layout into itself, finds its title and
 * content text views, and on setData fills them from a ProductDetailsItem.
 */
package com.obtavel.android.checkprice.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;

public class PriceProductParamChildItem extends BaseItemView {

    public PriceProductParamChildItem(Context context) {
        super(context);
    }

    public PriceProductParamChildItem(Context context, AttributeSet attrs) {
        super(context);
    }

    private TextView title;
    private TextView content;

    @Override
    protected void inflateLayout() {
        View view = mInflater.inflate(R.layout.price_product_param_list_child_item, null);
        addView(view);

        initializeWidget();
    }

    @Override
    protected void initializeWidget() {
        title = findViewById(R.id.child_title);
        content = findViewById(R.id.child_content);
    }

    @Override
    public void setData(Object data) {
        // Null data leaves the earlier text in place. Data of any other type fails the cast with a
        // ClassCastException.
        if (data != null) {
            ProductDetailsItem item = (ProductDetailsItem) data;
            title.setText(item.getName());
            // In non-price mode, an empty value shows the no-value string and any other value is
            // rendered as HTML.
            setShowString(content, item.getValue(), false);
        }
    }
}
