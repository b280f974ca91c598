/*
 * Feeds a ViewPager with banner pages built from news items. It makes them loop by reporting 100
 * times the item count and mapping each page position back with a modulo. Pages are inflated once
 * per pager position and kept in viewCache: instantiateItem reuses them, destroyItem only detaches
 * them, and setData clears the cache. notifyDataSetChanged reads the photo setting before
 * refreshing, and because getItemPosition returns POSITION_NONE, every page is rebuilt on each
 * refresh. A tap opens the article and reports from/to analytics events.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyDetailEvents;
import com.obtavel.android.statistics.diy.DiySquareEvents;
import com.obtavel.android.statistics.diy.DiyValueMapper;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.util.DisplayUtil;

import java.util.HashMap;
import java.util.List;

public class ProductAssembleFoucsAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    /**
     * Keyed by pager position, not by item index; a cached view keeps its first image and layout
     * until setData clears the cache.
     */
    HashMap<Integer, View> viewCache;
    private List<NewsItem> data;
    /**
     * Read from the photo setting on each notifyDataSetChanged, and it only affects views inflated
     * afterward.
     */
    private boolean loadImages;
    private Context context;
    private int screenWidth;
    private long sourceId;

    public ProductAssembleFoucsAdapter(Context context) {
        this.context = context;
        viewCache = new HashMap<>();
        inflater = LayoutInflater.from(context);
        screenWidth = DisplayUtil.getScreenSize()[0];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view from the pager but leaves it in viewCache, so coming back to this
        // position reuses it.
        container.removeView(viewCache.get(Integer.valueOf(position)));
    }

    @Override
    public int getCount() {
        // A single item gives one page, so it cannot be swiped in a loop; with 3 items the pager
        // sees 300 pages.
        if (data == null) {
            return 0;
        } else if (data.size() == 1) {
            return 1;
        } else {
            return data.size() * 100;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        if (data == null || data.size() == 0 || context == null) {
            // With no data or no context, the container itself is returned as the page object.
            return container;
        }
        // Maps the virtual position to an item: with 3 items, position 7 shows item 1.
        final int lastPosition = position % data.size();
        final NewsItem newsItem = data.get(lastPosition);
        View view;
        if (viewCache.containsKey(position)) {
            view = viewCache.get(position);
        } else {
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }
            // Inflated without a parent so it can be added to the container later; the image
            // height is set to half the screen width, giving a 2:1 banner.
            view = inflater.inflate(R.layout.product_assemble_foucs_item, null);
            ImageView imageView = view.findViewById(R.id.focusImage);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            params.height = screenWidth / 2;
            imageView.setLayoutParams(params);
            if (context != null) {
                try {
                    if (loadImages) {
                        // Loads the value returned by getTime as the image source, sized to the
                        // screen width by half of it.
                        Glide.with(context).load(newsItem.getTime()).placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder).override(screenWidth, screenWidth / 2).dontAnimate().into(imageView);
                    } else {
                        imageView.setImageBitmap(null);
                        // With images turned off, the image is cleared and a blank source is
                        // requested, so only the placeholder drawables are shown.
                        Glide.with(context).load(" ").placeholder(R.drawable.bplaceholder)
                                .error(R.drawable.bplaceholder).override(screenWidth, screenWidth / 2).dontAnimate().into(imageView);
                    }
                } catch (Exception w) {

                }
            }
            viewCache.put(position, view);
        }

        // The listener is replaced on every instantiation and captures the item for this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position % data.size() >= data.size()) return;
                if (newsItem == null || context == null) return;

                NewsNavigator.openArticle(context, newsItem);

                ZOLFromEvent fromEvent = DiySquareEvents.diySquareFromEvent("focus").setStartTime(sourceId).build();
                ZOLToEvent toEvent = null;
                // The item's comment count picks the event variant: 30 adds a publish target
                // event, 10 tags the source event, and 0 uses the information target. Any other
                // value sends no target event.
                if (newsItem.getCommentCount() == 30) {
                    toEvent = DiyDetailEvents.diyPublishToEvent();
                } else if (newsItem.getCommentCount() == 10) {
                    fromEvent.setFromProductName("pagefunction");
                } else if (newsItem.getCommentCount() == 0) {
                    toEvent = ProductTabEvents.getInformationToEvent();
                }
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, DiyValueMapper.toDiyExtraJson(newsItem));
            }
        });
        if (viewCache != null && viewCache.containsKey(Integer.valueOf(position))) {
            // A cached view may still be attached from an earlier instantiation; removing it first
            // avoids adding a view that already has a parent.
            container.removeView(viewCache.get(Integer.valueOf(position)));
        }
        container.addView(viewCache.get(Integer.valueOf(position)));

        return viewCache.get(position);

    }

    @Override
    public void notifyDataSetChanged() {
        // Refreshes loadImages before the pager rebuilds its pages, so the current setting applies
        // to the views inflated next.
        loadImages = PhotoShowSettings.getInstance().isPhotoShowEnabled();
        super.notifyDataSetChanged();
    }

    public void setData(List<NewsItem> data) {
        this.data = data;
        viewCache.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so each refresh destroys and
        // re-creates them.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are identified by the view itself, matching what instantiateItem returns.
        return view == o;
    }
}
