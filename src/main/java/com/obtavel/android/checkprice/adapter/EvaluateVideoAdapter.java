/*
 * Backs a RecyclerView list of review videos, binding title, publish date, an optional label, an
 * optional duration badge, a play-count line and a cover image for each entry. setVideos supplies
 * the list and forces a full rebind; onCreateViewHolder inflates the video row and stores the
 * parent context that Glide later uses in onBindViewHolder. Each holder builds its rounded
 * translucent duration background once at creation, so binding only toggles visibility and text.
 * Row clicks pass the view and layout position to the ItemClickListener2 set last.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.obtavel.android.checkprice.model.EvaluateVideo;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;

import java.util.List;

/**
 *
 * 评测—视频
 *
 */

public class EvaluateVideoAdapter extends RecyclerView.Adapter<EvaluateVideoAdapter.VideoViewHolder> {
    /**
     * Null until setVideos is called; getItemCount treats that as zero rows.
     */
    private List<EvaluateVideo> videos;
    private Context context;
    private ItemClickListener2 itemClickListener;

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        EvaluateVideo item = videos.get(position);
        // 视频标题
        if (StringUtils.isNotBlank(item.getTitle())) {
            holder.title.setText(item.getTitle());
        } else {
            holder.title.setText("");
        }
        // 时间
        if (StringUtils.isNotBlank(item.getPubdate())) {
            holder.date.setText(item.getPubdate());
        } else {
            holder.date.setText("");
        }
        // 视频类型名称
        if (TextUtils.isEmpty(item.getVideoLabelName())) {
            // Hidden rather than blanked so a row without a label takes no space for it; the
            // VISIBLE branch undoes this on reused rows, and the duration badge below follows the
            // same pattern.
            holder.labelName.setVisibility(View.GONE);
        } else {
            holder.labelName.setVisibility(View.VISIBLE);
            holder.labelName.setText(item.getVideoLabelName());
        }
        // 视频时长
        if (TextUtils.isEmpty(item.getVideoLen())) {
            holder.duration.setVisibility(View.GONE);
        } else {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(item.getVideoLen());
        }

        // Stays 0 when the hits string is not a number, which routes the text to the resource
        // string below.
        int hitNum = 0;
        // Blank hits clear the comment view.
        if (StringUtils.isNotBlank(item.getHits())) {
            try {
                hitNum = Integer.parseInt(item.getHits());
            } catch (Exception e) {

            }

            String temp = "";
            // Ten thousand and up are shown in 万 units with one decimal, e.g. 12345 → 1.2345 →
            // "1.2万次播放"; smaller counts keep the raw string, e.g. "850" → "850次播放".
            if(hitNum >= 10000) {
                temp = String.format("%.1f", hitNum/10000F);
                temp +="万次播放";
            }else {
                temp = item.getHits();
                temp +="次播放";
            }
            // 播放量
            if (hitNum == 0) {
                // Reached for "0" and for strings that failed to parse, e.g. "abc"; the raw hits
                // string is passed into the video hits resource format.
                holder.comment.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_video_hits), item.getHits()));
            }else {
                holder.comment.setText(String.format(temp));
            }
        } else {
            holder.comment.setText("");
        }


        // 图片
        if (StringUtils.isNotBlank(item.getPic())) {
            // Glide exceptions are swallowed; placeholder and error both use bplaceholder at
            // 200×155.
            try {
                Glide.with(context)
                        .load(item.getPic())
                        .placeholder(R.drawable.bplaceholder)
                        .error(R.drawable.bplaceholder)
                        .override(200, 155)
                        .dontAnimate()
                        .into(holder.image);
            } catch (Exception e) {
            }
        } else {
            // With no picture URL any earlier load and image are cleared and a fixed empty-state background is set.
            Glide.with(context).clear(holder.image);
            holder.image.setBackgroundResource(R.drawable.price_evaluate_home_list_item_empty);
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.price_evaluate_video_list_item, parent, false);
        return new VideoViewHolder(v);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        TextView comment;
        ImageView image;
        TextView labelName;
        TextView duration;   // 视频时长

        public VideoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.price_evaluate_video_list_item_title);
            date = itemView.findViewById(R.id.price_evaluate_video_list_item_date);
            comment = itemView.findViewById(R.id.price_evaluate_video_list_item_comment);
            image = itemView.findViewById(R.id.price_evaluate_video_list_item_image);
            labelName = itemView.findViewById(R.id.price_evaluate_video_lab_name);
            duration = itemView.findViewById(R.id.video_time);

            // 设置圆角背景
            GradientDrawable shape = new GradientDrawable();
            // A translucent black fill with corners of 8 dp converted to pixels, built once per
            // holder and not per bind.
            shape.setColor(Color.parseColor("#99000000"));
            shape.setCornerRadius(DensityUtils.dpToPx(8.0F));
            duration.setBackgroundDrawable(shape);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setVideos(List<EvaluateVideo> items) {
        this.videos = items;
        // Replaces the reference and rebinds all rows.
        notifyDataSetChanged();
    }

}
