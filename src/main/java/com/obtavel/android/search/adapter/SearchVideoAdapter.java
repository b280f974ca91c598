/*
 * Lists video search hits in a RecyclerView, one NewsItem per row. setVideoList stores the list
 * and refreshes it, onCreateViewHolder inflates search_new_video, and onBindViewHolder fills the
 * cover, text fields and play count. The keyword given at construction goes to SearchHighlighter
 * along with each row's title text.
 */
package com.obtavel.android.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.SearchHighlighter;

import java.util.ArrayList;

public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.VideoViewHolder> {
    private Context context;
    /**
     * Null until setVideoList runs; getItemCount reports 0 while it is null.
     */
    private ArrayList<NewsItem> videoList;
    private String keyword;

    public SearchVideoAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Rows are bound only after getItemCount returned a size, so videoList is set here.
        // Positions past its size are skipped.
        if (position < videoList.size()) {
            NewsItem video = videoList.get(position);
            // A null entry leaves the recycled row as it was.
            if (video == null) {
                return;
            }
            if (context != null) {
                // The cover is loaded by Glide from the value of getTime(), with the same
                // placeholder used while loading and on failure. The load is skipped when context
                // is null.
                Glide.with(context).load(video.getTime()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).into(holder.cover);
            }
            // The duration view takes getCommentUrl(), the title takes getNewsId() through the
            // highlighter, and the date takes getShareText().
            holder.duration.setText(video.getCommentUrl());
            SearchHighlighter.create().highlightMatches(keyword, video.getNewsId(), holder.title);
            holder.date.setText(video.getShareText());
            // The count is turned into a string by concatenation and then formatted. A result that
            // is empty or exactly "0" hides the view. Both branches set visibility, so a recycled
            // row never shows a stale count.
            String viewCount = SearchUtils.formatCompactCount("" + video.getViewCount());
            if (!TextUtils.isEmpty(viewCount) && !viewCount.equals("0")) {
                holder.playCount.setVisibility(View.VISIBLE);
                holder.playCount.setText(viewCount);
            } else {
                holder.playCount.setVisibility(View.GONE);
            }
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (videoList == null) {
            return 0;
        }
        return videoList.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_new_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    public void setVideoList(ArrayList<NewsItem> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView duration;
        TextView title;
        TextView date;
        TextView playCount;
        ImageView divider;

        public VideoViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.search_new_video_image);
            duration = itemView.findViewById(R.id.search_new_video_time);
            title = itemView.findViewById(R.id.search_new_video_title);
            // Uses the view id search_hot_product_line, the same id the product row uses for its
            // line.
            divider = itemView.findViewById(R.id.search_hot_product_line);
            date = itemView.findViewById(R.id.search_new_video_data);
            playCount = itemView.findViewById(R.id.search_new_video_number);
        }
    }
}
