/*
 * Shows NewsItem entries as activity cards: a status badge, a title, an image loaded with Glide,
 * and a click that passes the item to an optional listener. The title text comes from getNewsId
 * and the image source from getTime. setData replaces the list and redraws every card. The
 * activity serves both for inflating rows and as the owner of Glide requests.
 */
package com.obtavel.android.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

public class AllActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewsItem> items;

    /**
     * Also passed to Glide.with, which ties image loads to this activity's lifecycle.
     */
    private FragmentActivity activity;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnItemClickListener2 listener;

    public AllActivityAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    /**
     * The click handler reads this field when the click happens, so setting it after rows are
     * bound still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ActivityViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_all_activity_layout,parent,false);
        return new ActivityViewHolder(view);
    }

    public void setData(List<NewsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private ImageView tipsView;
        private TextView titleView;
        private ImageView contentView;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_activity_item_root);
            tipsView = itemView.findViewById(R.id.iv_activity_tips);
            titleView = itemView.findViewById(R.id.tv_activity_title);
            contentView = itemView.findViewById(R.id.iv_activity_content);
        }

        public void bind(int position) {
            // Only the first card gets 15dp of top padding. Other positions are reset to zero
            // because recycled views keep their old padding.
            if (position == 0) {
                rootLayout.setPadding(0,DensityUtils.dpToPx(15.0F),0,0);
            } else {
                rootLayout.setPadding(0,0,0,0);
            }
            final NewsItem newsItem = items.get(position);
            // Only the string "1" shows the in-progress badge. Any other value, null included,
            // shows the ended badge; "1".equals avoids a NullPointerException on null.
            if ("1".equals(newsItem.getExtraThirtyFour())) {
                tipsView.setImageResource(R.drawable.tips_huodong_ing);
            } else {
                tipsView.setImageResource(R.drawable.tips_huodong_over);
            }
            titleView.setText(newsItem.getNewsId());
            // The placeholder shows while loading and again on failure. Loading into the same
            // ImageView replaces any request left over from a recycled row.
            Glide.with(activity)
                    .load(newsItem.getTime())
                    .placeholder(R.drawable.bplaceholder)
                    .error(R.drawable.bplaceholder)
                    .into(contentView);
            // A new listener on each bind captures this row's final newsItem, so a recycled view
            // reports the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(newsItem);
                    }
                }
            });
        }
    }
    /**
     * Callback that receives the NewsItem of the tapped card.
     */
    public interface OnItemClickListener2 {
        void onItemClick(NewsItem item);
    }
}
