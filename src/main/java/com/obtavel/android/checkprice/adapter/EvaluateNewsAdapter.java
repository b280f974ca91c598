/*
 * Backs a RecyclerView list of review news entries in the same way as the market list: setNewsList
 * supplies the data and rebinds everything, onCreateViewHolder inflates the market row layout and
 * keeps the parent context, and onBindViewHolder fills title, date, comment count and a picture.
 * Clicks report the clicked row view and its layout position to the ItemClickListener2 set last.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.EvaluateNews;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.util.StringUtils;

import java.util.List;

/**
 *
 * 评测—新闻
 *
 */

public class EvaluateNewsAdapter extends RecyclerView.Adapter<EvaluateNewsAdapter.NewsViewHolder> {
    private List<EvaluateNews> news;
    private Context context;
    private ItemClickListener2 itemClickListener;

    @Override
    public int getItemCount() {
        // Null before setNewsList means zero rows.
        return news == null ? 0 : news.size();
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        EvaluateNews item = news.get(position);
        // 新闻标题
        if (StringUtils.isNotBlank(item.getTitle())) {
            holder.title.setText(item.getTitle());
        } else {
            // Cleared rather than skipped so reused rows drop old text.
            holder.title.setText("");
        }
        // 时间
        if (StringUtils.isNotBlank(item.getDate())) {
            holder.date.setText(item.getDate());
        } else {
            holder.date.setText("");
        }
        // 评论数
        if ("0".equals(item.getCommNum()) || TextUtils.isEmpty(item.getCommNum())) {
            // A count of "0", "" or null all show 0 through the market comment string.
            holder.comment.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_market_item_comment), "0"));
        } else {
            holder.comment.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_market_item_comment), item.getCommNum()));
        }
        // 图片
        try {
            // There is no blank check on the picture, so every bind starts a Glide request; the
            // 216×155 override differs from the market list's 200×155, and any thrown exception is
            // ignored.
            Glide
                    .with(context)
                    .load(item.getPic())
                    .placeholder(R.drawable.bplaceholder)
                    .error(R.drawable.bplaceholder)
                    .override(216, 155)
                    .dontAnimate()
                    .into(holder.image);
        } catch (Exception e) {

        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Reuses the market row layout, which is why the holder looks up the market row IDs.
        View v = LayoutInflater.from(context).inflate(R.layout.price_evaluate_market_list_item, parent, false);
        return new NewsViewHolder(v);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        TextView comment;
        ImageView image;

        public NewsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.price_evaluate_market_list_item_title);
            date = itemView.findViewById(R.id.price_evaluate_market_list_item_date);
            comment = itemView.findViewById(R.id.price_evaluate_market_list_item_comment);
            image = itemView.findViewById(R.id.price_evaluate_market_list_item_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // itemView and v are the same view here, since the listener is attached to
                        // itemView.
                        itemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setNewsList(List<EvaluateNews> items) {
        this.news = items;
        // Full rebind with no diffing; null empties the list.
        notifyDataSetChanged();
    }
}
