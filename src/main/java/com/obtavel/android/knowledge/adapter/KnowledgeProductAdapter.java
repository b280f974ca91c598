/*
 * Lists NewsItem rows inside KnowledgeProductActivity, each with an image, a title, an optional
 * comment count and divider lines. Rows are inflated in onCreateViewHolder and filled by the
 * holder's bind, which reads the shared mItems list by position. setData replaces that list and
 * redraws all rows. A row click passes the item bound to that row to OnProductClickListener.
 */
package com.obtavel.android.knowledge.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.knowledge.ui.KnowledgeProductActivity;
import com.obtavel.android.renew.news.model.NewsItem;

import java.util.List;

public class KnowledgeProductAdapter extends RecyclerView.Adapter {

    private List<NewsItem> mItems;
    private KnowledgeProductActivity mActivity;
    /**
     * Read at click time rather than bind time, so setting it after rows are bound still takes
     * effect.
     */
    private OnProductClickListener mListener;

    public KnowledgeProductAdapter(KnowledgeProductActivity activity) {
        this.mActivity = activity;

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return mItems != null && mItems.size() > 0? mItems.size() : 0;
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ProductViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_knowledge_product_list_view, parent, false);
        return new ProductViewHolder(itemView);
    }

    public void setData(List<NewsItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView commentView;
        private View lineView;
        private View lineView2;

        public ProductViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_news_img);
            titleView = itemView.findViewById(R.id.tv_news_title);
            commentView = itemView.findViewById(R.id.tv_news_comment);
            lineView = itemView.findViewById(R.id.view_line);
            lineView2 = itemView.findViewById(R.id.view_line2);
        }

        public void bind(int position) {
            // The top line (lineView2) shows only on the first row; both branches are needed
            // because holders are recycled.
            if (position == 0) {
                lineView2.setVisibility(View.VISIBLE);
            } else {
                lineView2.setVisibility(View.GONE);
            }
            // On the last row the bottom divider is made INVISIBLE, keeping its space; with 4
            // items this is position 3.
            if (position == mItems.size() - 1) {
                lineView.setVisibility(View.INVISIBLE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            final NewsItem newsItem = mItems.get(position);
            try {
                // Loads the image from the item's getTime() value, showing bplaceholder while
                // loading and on error; any exception from the call is ignored so the title and
                // comment still bind.
                Glide.with(mActivity).load(newsItem.getTime()).placeholder(R.drawable.bplaceholder)
                        .error(R.drawable.bplaceholder).into(imageView);
            } catch (Exception e) {
            }
            titleView.setText(newsItem.getNewsId());

            int sortOrder = newsItem.getSortOrder();
            // A zero count hides the label with INVISIBLE, so row height stays the same; otherwise
            // the count is passed as a string format argument, e.g. 12 becomes "12".
            if (sortOrder == 0) {
                commentView.setVisibility(View.INVISIBLE);
            } else {
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(mActivity.getString(R.string.price_evaluate_home_list_item_comment, String.valueOf(sortOrder)));
            }

            // A new listener is set on every bind and captures this row's item, so a recycled view
            // reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onProductClick(newsItem);
                    }
                }
            });
        }
    }

    public interface OnProductClickListener{
        void onProductClick(NewsItem newsItem);
    }
}
