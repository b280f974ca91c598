/*
 * Shows recommendation names in an AdapterView and opens ProductMainListActivity for the tapped
 * entry, passing that entry under EXTRA_RECOMMEND. Cells are reused through the holder in the view
 * tag. The list given to the constructor is the one read on every call.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductRecomment;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;

import java.util.ArrayList;

public class ProductRecommendAdapter extends BaseAdapter {

    private ArrayList<ProductRecomment> recommends;
    private Context context;

    public ProductRecommendAdapter(ArrayList<ProductRecomment> recommends) {
        this.recommends = recommends;
    }

    @Override
    public int getCount() {
        if (recommends == null) {
            return 0;
        }
        return recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return recommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is taken from the parent on each call and is the one used later to start the
        // activity.
        context = parent.getContext();
        RecommendHolder holder;
        if (convertView == null) {
            holder = new RecommendHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.product_main_list_recomment_item, parent, false);
            holder.label = convertView.findViewById(R.id.lable_item);
            convertView.setTag(holder);
        } else {
            holder = (RecommendHolder) convertView.getTag();
        }
        holder.label.setText(recommends.get(position).getName());
        // A new listener is set on every bind, so a reused cell opens the entry for its current
        // position, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null list or a null entry at tap time makes the tap do nothing.
                if (recommends != null) {
                    ProductRecomment recommend = recommends.get(position);
                    if (recommend != null) {
                        // Any exception while building or starting the intent is caught and
                        // ignored, so the tap then has no effect.
                        try {
                            Intent intent = new Intent(context, ProductMainListActivity.class);
                            intent.putExtra(ProductMainListActivity.EXTRA_RECOMMEND, recommend);
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        return convertView;
    }

    static class RecommendHolder {
        TextView label;
    }

}
