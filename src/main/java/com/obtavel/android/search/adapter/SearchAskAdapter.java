/*
 * Lists question-and-answer search results and highlights the keyword in the question and, when
 * present, in the answer. setItems replaces the list and refreshes every row, and all rows share
 * one AskViewHolder layout. When there is no answer, the answer block is hidden and a prompt
 * string takes the place of the reply count.
 */
package com.obtavel.android.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.search.model.SearchAskItem;
import com.obtavel.android.util.SearchHighlighter;

import java.util.ArrayList;

public class SearchAskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<SearchAskItem> items;
    /**
     * Fixed at construction and used for every highlight in question and answer text.
     */
    private String keyword;

    public SearchAskAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    public void setItems(ArrayList<SearchAskItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the current list; a null item returns before any of the holder's
        // views are touched.
        if (position < items.size()) {
            SearchAskItem item = items.get(position);
            if (item == null)
                return;

            AskViewHolder vh = (AskViewHolder) holder;
            final SearchAskItem askItem = items.get(position);
            SearchHighlighter.create().highlightMatches(keyword, askItem.getTitle(), vh.askTitle);
            // The server may send the literal text "null" when there is no answer yet
            if (TextUtils.isEmpty(askItem.getReplyContent()) || askItem.getReplyContent().equals("null")) {
                vh.answerImgLayout.setVisibility(View.GONE);
                // With no answer, the count view shows the search_ask_me string instead of a
                // number.
                vh.answerNumber.setText(MAppliction.getInstance().getResources().getString(R.string.search_ask_me));
            } else {
                vh.answerImgLayout.setVisibility(View.VISIBLE);
                SearchHighlighter.create().highlightMatches(keyword, item.getReplyContent(), vh.answerTitle);
                // search_ask_number is a format string filled with the compact form of the reply
                // count.
                vh.answerNumber.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.search_ask_number),
                        SearchUtils.formatCompactCount(item.getReplyCount())));
            }
            vh.answerData.setText(askItem.getWdate());
            vh.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflated with no root, so the view is created detached and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_interlocution_item, null);
        viewHolder = new AskViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the question, answer block, date, count and divider views, looked up once per created
     * row.
     */
    class AskViewHolder extends RecyclerView.ViewHolder {
        TextView askTitle;
        LinearLayout answerImgLayout;
        TextView answerTitle;
        TextView answerData;
        TextView answerNumber;
        ImageView line;

        public AskViewHolder(View itemView) {
            super(itemView);
            askTitle = itemView.findViewById(R.id.search_interlocution_ask_tite);
            answerImgLayout = itemView.findViewById(R.id.search_interlocution_answer_img_layout);
            answerTitle = itemView.findViewById(R.id.search_interlocution_answer_tite);
            answerData = itemView.findViewById(R.id.search_interlocution_answer_data);
            answerNumber = itemView.findViewById(R.id.search_interlocution_answer_number);
            line = itemView.findViewById(R.id.search_hot_product_line);
        }
    }

}
