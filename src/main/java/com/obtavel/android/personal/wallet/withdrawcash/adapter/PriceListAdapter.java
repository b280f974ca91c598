/*
 * Supplies an AdapterView with withdrawal amounts, drawing each as its text plus a yuan suffix.
 * The amount at selectedIndex gets white text and one background drawable, and every other amount
 * gets blue text and another. addPrices appends to the list and setPrices replaces it, and both
 * refresh the widget. setSelectedIndex only stores the index, so the caller must refresh the
 * widget for the highlight to move.
 */
package com.obtavel.android.personal.wallet.withdrawcash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.model.text.TextHolder;

import java.util.ArrayList;

public class PriceListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TextHolder> prices = new ArrayList<TextHolder>();
    /**
     * -1 means no amount is highlighted.
     */
    private int selectedIndex = -1;

    public PriceListAdapter(Context contex, ArrayList<TextHolder> categories) {
        this.context = contex;
        this.prices = categories;
    }

    /**
     * 追加数据
     */
    public void addPrices(ArrayList<TextHolder> prices) {
        if (this.prices == null) {
            this.prices = new ArrayList<TextHolder>();
        }
        // The list is created first so appending works after a null constructor argument; a null
        // argument here throws NullPointerException.
        this.prices.addAll(prices);
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setPrices(ArrayList<TextHolder> categories) {
        if (this.prices == null) {
            this.prices = new ArrayList<TextHolder>();
        }
        // Replaces the reference without copying, so later changes to the caller's list show up
        // here.
        this.prices = categories;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; a null list throws NullPointerException.
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PriceViewHolder holder = null;
        // Reuses the holder stored as the tag of a recycled row, so findViewById runs only when a
        // row is first inflated.
        if (convertView != null)
            holder = (PriceViewHolder) convertView.getTag();
        else {
            convertView = LayoutInflater.from(MAppliction.getInstance())
                    .inflate(R.layout.personal_wallet_withdrawal_cash_price_item, parent, false);
            holder = new PriceViewHolder();
            holder.priceView = convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        }
        final TextHolder priceItem = prices.get(position);
        if (priceItem != null) {
            holder.priceView.setText(priceItem.getText() + "元");
            // Both branches set the color and the background, so a recycled row never keeps
            // another position's highlight; e.g. selectedIndex 0 highlights only the first amount.
            if (selectedIndex == position) {
                holder.priceView.setTextColor(Color.parseColor("#ffffff"));
                holder.priceView.setBackgroundResource(R.drawable.personal_blue_corner_shape);
            } else {
                holder.priceView.setTextColor(Color.parseColor("#0888f5"));
                holder.priceView.setBackgroundResource(R.drawable.personal_price_blue_corner_bg);
            }
        }
        return convertView;
    }

    class PriceViewHolder {
        public TextView priceView;
    }
}
