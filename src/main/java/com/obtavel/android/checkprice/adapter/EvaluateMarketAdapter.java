/*
 * Backs a RecyclerView list of market review entries: setMarkets hands over the list and triggers
 * a full rebind, onCreateViewHolder inflates one row layout and records the parent's context, and
 * onBindViewHolder fills title, date, a formatted comment count and a Glide-loaded picture for one
 * entry. Row clicks go through the holder to whichever ItemClickListener2 was set last, along with
 * the row's layout position. The context saved at creation is the one Glide uses while binding,
 * and RecyclerView always creates a holder before it binds one.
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
import com.obtavel.android.checkprice.model.EvaluateMarket;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.util.StringUtils;

import java.util.List;

/**
 *
 * 评测—行情
 *
 */

public class EvaluateMarketAdapter extends RecyclerView.Adapter<EvaluateMarketAdapter.MarketViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list appear only on the next bind
     * or setMarkets call.
     */
    private List<EvaluateMarket> items;
    private Context context;
    private ItemClickListener2 itemClickListener;

    @Override
    public int getItemCount() {
        // A null list, as before the first setMarkets call, counts as empty, so onBindViewHolder
        // never reaches items.get on null.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, final int position) {
        EvaluateMarket item = items.get(position);

        // 标题
        if (StringUtils.isNotBlank(item.getTitle())) {
            holder.title.setText(item.getTitle());
        } else {
            // Blank values still set text explicitly so a recycled row never keeps the previous
            // entry's title.
            holder.title.setText("");
        }

        // 时间
        if (StringUtils.isNotBlank(item.getDate())) {
            holder.date.setText(item.getDate());
        } else {
            holder.date.setText("");
        }

        // 评论数
        if (TextUtils.isEmpty(item.getCommNum())) {
            // A missing count goes through the same format string with 0, so null and "" give the
            // same text as "0".
            holder.comment.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_market_item_comment), "0" ));
        }else {
            holder.comment.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_market_item_comment),item.getCommNum()));
        }

        // 图片
        if (StringUtils.isNotBlank(item.getPic())) {
            // Glide exceptions are swallowed so one bad image cannot break binding; both
            // placeholder and error fall back to bplaceholder at 200×155.
            try {
                Glide
                        .with(context)
                        .load(item.getPic())
                        .placeholder(R.drawable.bplaceholder)
                        .error(R.drawable.bplaceholder)
                        .override(200, 155)
                        .dontAnimate()
                        .into(holder.image);
            } catch (Exception e) {

            }
        } else {
            // Clears the recycled image before showing the empty-state background for rows without
            // a picture.
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundResource(R.drawable.price_evaluate_home_list_item_empty);
        }
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.price_evaluate_market_list_item, parent, false);
        return new MarketViewHolder(v);
    }

    public class MarketViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        TextView comment;
        ImageView image;

        public MarketViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.price_evaluate_market_list_item_title);
            date = itemView.findViewById(R.id.price_evaluate_market_list_item_date);
            comment = itemView.findViewById(R.id.price_evaluate_market_list_item_comment);
            image = itemView.findViewById(R.id.price_evaluate_market_list_item_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition is the position as of the last layout pass, which
                        // matches an index in items while the list is unchanged.
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setMarkets(List<EvaluateMarket> items) {
        this.items = items;
        // Replaces the list and redraws every row; passing null empties the list.
        notifyDataSetChanged();
    }
}
