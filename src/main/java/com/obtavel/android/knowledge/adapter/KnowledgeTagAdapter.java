/*
 * Supplies string tags to AutoCenterHorizontalScrollView. Each created view holder gets its tag
 * text once, and later binds only toggle that text's selected state according to the onBind flag.
 */
package com.obtavel.android.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.widget.AutoCenterHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTagAdapter implements AutoCenterHorizontalScrollView.ItemAdapter {


    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount handles
     * that case.
     */
    List<String> mItems = new ArrayList<>();
    private Context mContext;

    public KnowledgeTagAdapter(Context context, ArrayList<String> items) {
        mItems = items;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(int position) {
        // The text is set only here, at creation, so later item changes need new holders to show.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sild_hot_sub_layout,null,false);
        TagViewHolder tagViewHolder = new TagViewHolder(itemView);
        tagViewHolder.textView.setText(mItems.get(position));
        return tagViewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, boolean onBind) {
        // The text is selected only when onBind is true and deselected otherwise.
        if (onBind) {
            ((TagViewHolder) viewHolder).textView.setSelected(true);
        } else {
            ((TagViewHolder) viewHolder).textView.setSelected(false);
        }
    }

    /**
     * Stores the reference only and triggers no refresh.
     */
    public void setItems(ArrayList<String> items) {
        mItems = items;
    }


    @Override
    public int getCount() {
        // A null list counts as zero tags.
        if (mItems == null) {
            return 0;
        } else {
            return mItems.size();
        }
    }


    /**
     * Static, so it can be created without an adapter instance.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TagViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }
}
