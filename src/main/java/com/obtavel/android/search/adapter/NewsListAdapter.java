/*
 * Lists news search results and highlights the search keyword in each title. Each NewsItem's
 * status picks its row: status 3 uses a layout with three thumbnails and a picture count, while
 * any other status, or a null item, uses the normal row. The normal row shows one image unless the
 * status is 0. Both rows show the share text and a compact hot count, which is hidden when it
 * formats to empty or "0". setNews replaces the whole list and refreshes every row, while the
 * keyword and context are fixed at construction.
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
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.SearchHighlighter;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_THREE_IMAGE = 1;
    /**
     * Used only for Glide loads; when null, no images are requested.
     */
    private Context context;
    private ArrayList<NewsItem> news;
    /**
     * Fixed at construction; every bound title is highlighted against it.
     */
    private String keyword;

    public NewsListAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
    }

    /**
     * Keeps the given list by reference; passing null makes getItemCount return 0.
     */
    public void setNews(ArrayList<NewsItem> news) {
        this.news = news;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (news == null)
            return 0;
        return news.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list and a null item both fall back to TYPE_NORMAL, so null items are screened
        // out in the normal binding branch.
        if (news != null) {
            NewsItem newsItem = news.get(position);
            if (newsItem != null) {
                if (newsItem.getStatus() == 3) {
                    return TYPE_THREE_IMAGE;
                } else {
                    return TYPE_NORMAL;
                }
            } else {
                return TYPE_NORMAL;
            }
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the same data used at creation, so the cast in each case matches the
        // holder type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_NORMAL:
                if (news != null && news.size() > position && news.get(position) != null) {
                    final NewsItem newsItem = news.get(position);
                    NormalHolder normalHolder = (NormalHolder) holder;
                    // Within the normal row, status 0 hides the thumbnail and any other status
                    // shows it.
                    if (newsItem.getStatus() == 0) {
                        normalHolder.image.setVisibility(View.GONE);
                    } else {
                        normalHolder.image.setVisibility(View.VISIBLE);
                        if (context != null) {
                            // The thumbnail URL is read from getTime(); the placeholder shows
                            // while the image loads and also replaces a failed load.
                            Glide.with(context).load(newsItem.getTime())
                                    .placeholder(R.drawable.pdplaceholder)
                                    .error(R.drawable.pdplaceholder)
                                    .into(normalHolder.image);
                        }
                    }
                    // The keyword is highlighted in the text returned by getNewsId(), which is
                    // shown as the title.
                    SearchHighlighter.create().highlightMatches(keyword, newsItem.getNewsId(), normalHolder.title);
                    normalHolder.data.setText(newsItem.getShareText());
                    // The sort order is converted to a string and formatted by formatCompactCount;
                    // an empty result or "0" hides the count view instead of showing zero.
                    String hotNumber = SearchUtils.formatCompactCount(newsItem.getSortOrder() + "");
                    if (TextUtils.isEmpty(hotNumber) || hotNumber.equals("0")) {
                        normalHolder.commentNumber.setVisibility(View.GONE);
                    } else {
                        normalHolder.commentNumber.setVisibility(View.VISIBLE);
                        normalHolder.commentNumber.setText(hotNumber);
                    }
                    normalHolder.spaceLine.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_THREE_IMAGE:
                // getItemViewType returns this type only for a non-null item with status 3, so the
                // item here is non-null.
                final NewsItem newsItem = news.get(position);
                ThreeImageHolder threeImageHolder = (ThreeImageHolder) holder;
                SearchHighlighter.create().highlightMatches(keyword, newsItem.getNewsId(), threeImageHolder.title);
                threeImageHolder.data.setText(newsItem.getShareText());
                String hotNumber = SearchUtils.formatCompactCount(newsItem.getSortOrder() + "");
                if (TextUtils.isEmpty(hotNumber) || hotNumber.equals("0")) {
                    threeImageHolder.commentNumber.setVisibility(View.GONE);
                } else {
                    threeImageHolder.commentNumber.setVisibility(View.VISIBLE);
                    threeImageHolder.commentNumber.setText(hotNumber);
                }
                if (context != null) {
                    ArrayList<NewsImg> imgs = (ArrayList<NewsImg>) newsItem.getImages();
                    // Images are only shown when exactly three are present
                    if (imgs != null && imgs.size() == 3) {
                        Glide.with(context).load(imgs.get(0).getImgAlt())
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .into(threeImageHolder.imgA);
                        Glide.with(context).load(imgs.get(1).getImgAlt())
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .into(threeImageHolder.imgB);
                        Glide.with(context).load(imgs.get(2).getImgAlt())
                                .placeholder(R.drawable.pdplaceholder)
                                .error(R.drawable.pdplaceholder)
                                .into(threeImageHolder.imgC);
                    } else {
                        // Clearing cancels pending loads and empties all three views, so a
                        // recycled holder does not keep a previous item's pictures.
                        Glide.with(context).clear(threeImageHolder.imgA);
                        Glide.with(context).clear(threeImageHolder.imgB);
                        Glide.with(context).clear(threeImageHolder.imgC);
                    }
                }
                threeImageHolder.spaceLine.setVisibility(View.VISIBLE);
                // The picture count is the brief value followed by the literal suffix "图".
                threeImageHolder.imageNumber.setText(newsItem.getBrief()+"图");
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only the two defined types, so the switch always assigns a
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_news_nomal, parent, false);
                viewHolder = new NormalHolder(view);
                break;
            case TYPE_THREE_IMAGE:
                View imageView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_news_three_iamge_item, parent, false);
                viewHolder = new ThreeImageHolder(imageView);
                break;
        }
        return viewHolder;
    }

    /**
     * Row holder for TYPE_NORMAL; its views are looked up once here and reused on every bind.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        TextView data;
        TextView commentNumber;
        ImageView spaceLine;

        public NormalHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.search_news_title);
            image = itemView.findViewById(R.id.search_news_image);
            data = itemView.findViewById(R.id.search_news_data);
            commentNumber = itemView.findViewById(R.id.search_news_comment_number);
            spaceLine = itemView.findViewById(R.id.space_line);
        }
    }

    /**
     * Row holder for TYPE_THREE_IMAGE; imgA, imgB and imgC show images 0, 1 and 2 in that order.
     */
    class ThreeImageHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView data;
        TextView commentNumber;
        TextView imageNumber;
        ImageView imgA;
        ImageView imgB;
        ImageView imgC;
        ImageView spaceLine;

        public ThreeImageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.search_news_title);
            data = itemView.findViewById(R.id.search_news_data);
            commentNumber = itemView.findViewById(R.id.search_news_comment_number);
            imageNumber=itemView.findViewById(R.id.search_news_iamge_number);
            imgA = itemView.findViewById(R.id.imga);
            imgB = itemView.findViewById(R.id.imgb);
            imgC = itemView.findViewById(R.id.imgc);
            spaceLine = itemView.findViewById(R.id.space_line);
        }
    }
}
