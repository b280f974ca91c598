/*
 * Shows search hot words in a RecyclerView, drawing each item as an image banner or a text word
 * according to its sign value. getItemViewType and onCreateViewHolder both map sign 1 to the image
 * layout, and onBindViewHolder uses the same test to pick the bind method. Both holder types share
 * the divider handled through BaseHolder. setList swaps in the list and records the time, which
 * click handlers later send as the start time of statistics events. Tapping a text word either
 * opens an ad page or posts a SearchItem on the EventBus to start a search, then reports a from/to
 * event.
 */
package com.obtavel.android.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.model.SearchHotItem;
import com.obtavel.android.search.model.SearchItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.search.SearchEvents;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HotWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list given to setList, kept by reference rather than copied; a null list counts as empty
     * in getItemCount.
     */
    private List<SearchHotItem> items;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind or click handler
     * reads it for colors and navigation.
     */
    private Context context;
    /**
     * Wall-clock milliseconds of the last setList call, sent as the start time of the search_ad
     * and hot_word statistics events.
     */
    private long lastUpdateTime;

    public HotWordAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Uses the color_FF1A1A resource only when isHot is exactly "1" and color_2f2f2f otherwise; a
     * null item gets empty text and the second color.
     */
    private void bindTextItem(int position, TextHolder holder) {
        SearchHotItem item = items.get(position);
        holder.titleText.setText(item != null ? item.getName() : "");
        String isHot = item != null ? item.getIsHot() : null;
        if (StringUtils.isNotEmpty(isHot) && isHot.equals("1")){
            holder.titleText.setTextColor(context.getResources().getColor(R.color.color_FF1A1A));
        }else {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.color_2f2f2f));
        }
    }

    /**
     * Loads the item's image URL with Glide and makes a tap open the item's URL through
     * WebViewUtils; exceptions thrown here are caught and ignored.
     */
    private void bindImageItem(int position, HotWordAdapter.ImageHolder holder) {
        final SearchHotItem item = items.get(position);
        try {
            Glide.with(context).load(item.getImageUrl()).into(((HotWordAdapter.ImageHolder) holder).imageView);
            ((HotWordAdapter.ImageHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewUtils.openUrl(context, item.getUrl());
                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0)
            return 0;
        return items.size();
    }

    // The item's sign decides the layout: 1 is an image item, anything else a text item
    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to the base type 0, which onCreateViewHolder maps to the text
        // layout.
        if (items.get(position) != null)
            return items.get(position).getSign();
        else
            return super.getItemViewType(position);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28 px.
     */
    protected int dpToPx(float dp) {
        final float scale = MAppliction.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same sign test as getItemViewType, so each cast matches the holder built for this
        // position; a null item goes to bindTextItem, which handles null.
        if (position < items.size()) {
            if (items.get(position) != null && items.get(position).getSign() == 1)
                bindImageItem(position, (ImageHolder) holder);
            else
                bindTextItem(position, (TextHolder) holder);

            BaseHolder baseHolder = (BaseHolder) holder;
            // INVISIBLE rather than GONE keeps the divider's space on the first two positions, so
            // every row keeps the same height.
            if (position == 0 || position == 1)
                baseHolder.line.setVisibility(View.INVISIBLE);
            else
                baseHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        context = parent.getContext();
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hot_image_item, parent, false);
            holder = new HotWordAdapter.ImageHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hot_item, parent, false);
            holder = new HotWordAdapter.TextHolder(v);
        }
        return holder;
    }

    /**
     * Redraws all rows at once; the timestamp taken here is what later click events report as
     * their start time.
     */
    public void setList(List<SearchHotItem> items) {
        this.items = items;
        notifyDataSetChanged();
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Common base so onBindViewHolder can toggle the divider without knowing the concrete holder;
     * each subclass looks up line itself.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        ImageView line;

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }


    class ImageHolder extends BaseHolder {
        ImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.search_hot_image);
            line = itemView.findViewById(R.id.line);
        }
    }

    class TextHolder extends BaseHolder {
        TextView titleText;

        public TextHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.search_title);
            line = itemView.findViewById(R.id.line);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is rechecked against the current list because setList may have
                    // replaced it since the row was bound.
                    if (getPosition() < items.size() && items.get(getPosition()) != null) {
                        SearchHotItem item = items.get(getPosition());
                        ZOLFromEvent fromEvent;
                        ZOLToEvent toEvent = null;
                        // A non-empty image URL marks the word as an ad: it opens MyWebActivity
                        // with url and AdsID extras, logs umeng events only at positions 2 and 5,
                        // and has no to-event.
                        if (!TextUtils.isEmpty(item.getImageUrl())) {
                            if (getPosition() == 2) {
                                MobclickAgent.onEvent(MAppliction.getInstance(), "app_search_hot_search_word_three");
                            } else if (getPosition() == 5) {
                                MobclickAgent.onEvent(MAppliction.getInstance(), "app_search_hot_search_word_six");
                            }
                            Intent intent = new Intent(context, MyWebActivity.class);
                            intent.putExtra("url",
                                    item.getUrl());
                            intent.putExtra("AdsID", item.getAdId());
                            context.startActivity(intent);
                            //搜索广告跳转落地页统计数据
                            fromEvent=SearchEvents.searchMainBuilder("search_ad")
                                    .setStartTime(lastUpdateTime)
                                    .build();
                        } else {
                            // Otherwise the word becomes a search: a SearchItem carrying the word
                            // as keywords and the current channel name as attribute is posted to
                            // EventBus subscribers.
                            SearchItem searchItem = new SearchItem();
                            searchItem.setKeywords(items.get(getPosition()).getName());
                            searchItem.setAttribute(SearchUtils.getCurrentChannelName());
                            EventBus.getDefault().post(searchItem);
                            //搜索热词统计数据
                            fromEvent=SearchEvents.searchMainBuilder("hot_word")
                                    .setStartTime(lastUpdateTime)
                                    .build();
                            toEvent=SearchEvents.searchResultToEvent();
                        }
                        // Sent for both branches; toEvent stays null in the ad branch.
                        ZolEventReporter.sendFromToEvent(fromEvent, toEvent);

                    }

                }
            });
        }
    }
}
