/*
 * Shows forum search results in a RecyclerView. Each row's title is prefixed with an essence icon,
 * a picture icon, or both, drawn as ImageSpans over placeholder spaces. The search keyword is
 * highlighted in the title, and the creation time, reply count and view count fill in the rest of
 * the row. setItems replaces the whole list and redraws it. Until setItems is called, the adapter
 * reports zero rows.
 */
package com.obtavel.android.search.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.search.model.SearchBBSItem;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.SearchHighlighter;

import java.util.ArrayList;

public class SearchBBSAdapter extends RecyclerView.Adapter<SearchBBSAdapter.BBSViewHolder> {

    private Context context;
    private String keyword;
    /**
     * Null until setItems is called. getItemCount turns null into zero rows, so binding is never
     * asked for before a list exists.
     */
    private ArrayList<SearchBBSItem> items;

    public SearchBBSAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(BBSViewHolder holder, int position) {
        if (position < items.size()) {
            SearchBBSItem item = items.get(position);
            if (item == null)
                return;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // An empty raw list, passed to the highlighter in place of searched keys when the
            // title is empty, so nothing is highlighted.
            ArrayList pairs = new ArrayList<>();
            // leading spaces are placeholders replaced by the essence / picture icons
            if (item.getIsGood() == 1 && item.getIspic() == 1) {
                if (TextUtils.isEmpty(item.getTitle())) {
                    builder.append("    ");
                } else {
                    builder.append("    " + item.getTitle());
                }
                Drawable essenceIcon = context.getResources().getDrawable(R.drawable.search_essence_bbs);
                // An ImageSpan draws its drawable within the drawable's bounds, so the bounds are
                // set to the intrinsic size here. Without them the icon would have zero size.
                essenceIcon.setBounds(0, 0, essenceIcon.getIntrinsicWidth(), essenceIcon.getIntrinsicHeight());
                ImageSpan essenceSpan = new ImageSpan(essenceIcon, ImageSpan.ALIGN_BASELINE);
                builder.setSpan(essenceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                Drawable imageIcon = context.getResources().getDrawable(R.drawable.search_essence_image);
                imageIcon.setBounds(0, 0, imageIcon.getIntrinsicWidth(), imageIcon.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(imageIcon, ImageSpan.ALIGN_BASELINE);
                builder.setSpan(imageSpan, 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getIsGood() == 1) {
                if (TextUtils.isEmpty(item.getTitle())) {
                    builder.append("  ");
                } else {
                    builder.append("  " + item.getTitle());
                }
                Drawable essenceIcon = context.getResources().getDrawable(R.drawable.search_essence_bbs);
                essenceIcon.setBounds(0, 0, essenceIcon.getIntrinsicWidth(), essenceIcon.getIntrinsicHeight());
                ImageSpan essenceSpan = new ImageSpan(essenceIcon, ImageSpan.ALIGN_BASELINE);
                builder.setSpan(essenceSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getIspic() == 1) {
                if (TextUtils.isEmpty(item.getTitle())) {
                    builder.append("  ");
                } else {
                    builder.append("  " + item.getTitle());
                }
                Drawable imageIcon = context.getResources().getDrawable(R.drawable.search_essence_image);
                imageIcon.setBounds(0, 0, imageIcon.getIntrinsicWidth(), imageIcon.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(imageIcon, ImageSpan.ALIGN_BASELINE);
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // With neither flag set, the title is shown as-is, and a null or empty title
                // becomes an empty string.
                if (TextUtils.isEmpty(item.getTitle()))
                    builder.append("");
                else
                    builder.append(item.getTitle());
            }

            // The highlighter searches builder's full text, placeholder spaces included, rather
            // than the bare title, and then styles builder itself into the title view.
            SearchUtils.highlightKeywords(!TextUtils.isEmpty(item.getTitle())
                    ? SearchHighlighter.create().searchKeys(keyword, builder.toString(), holder.titleView) : pairs,
                    builder, holder.titleView);

            holder.lineView.setVisibility(View.VISIBLE);

            holder.createTimeView.setText(item.getCreateTime());

            // Counts are passed through formatCompactCount, and a view is hidden when the
            // formatted text comes back empty.
            String replyCount = SearchUtils.formatCompactCount(item.getReply_count());
            if (TextUtils.isEmpty(replyCount))
                holder.replyCountView.setVisibility(View.GONE);
            else {
                holder.replyCountView.setVisibility(View.VISIBLE);
                holder.replyCountView.setText(replyCount);
            }

            String hits = SearchUtils.formatCompactCount(item.getWatch());
            if (TextUtils.isEmpty(hits))
                holder.hitsView.setVisibility(View.GONE);
            else {
                holder.hitsView.setVisibility(View.VISIBLE);
                holder.hitsView.setText(hits);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public BBSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_essence_bbs_item, parent, false);
        return new BBSViewHolder(view);
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    public void setItems(ArrayList<SearchBBSItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class BBSViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView lineView;
        TextView createTimeView;
        TextView replyCountView;
        TextView hitsView;

        /**
         * Each view is looked up once per inflated row and reused on every bind.
         */
        public BBSViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.search_essence_bbs_title);
            lineView = itemView.findViewById(R.id.search_hot_product_line);
            createTimeView = itemView.findViewById(R.id.search_essence_bbs_data);
            replyCountView = itemView.findViewById(R.id.search_essence_bbs_reply);
            hitsView = itemView.findViewById(R.id.search_bbs_watch);
        }
    }
}
