/*
 * Spinner adapter over a list of DeveloperItem that shows each entry's name, with the item id
 * simply equal to its position. getView inflates a fresh row on every call without using
 * convertView, and the row is inflated with no parent. The list is kept by reference, so what the
 * spinner shows follows the caller's list.
 */
package com.obtavel.android.developer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavel.android.R;

import java.util.ArrayList;

public class DeveloperTypeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DeveloperItem> items;

    public DeveloperTypeAdapter(Context context, ArrayList<DeveloperItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return  items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.developer_news_type, null);
        if (convertView != null) {
            TextView newsTypeName = convertView.findViewById(R.id.news_type_name);

            newsTypeName.setText(items.get(position).getName());
        }

        return convertView;
    }
}
