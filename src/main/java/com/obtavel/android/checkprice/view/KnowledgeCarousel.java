/*
 * Drives an auto-scrolling, looping ViewPager of ColumnInfo cards with a page indicator.
 * setupViewPager must run first, because it creates the handler, adapter and page listener that
 * setItems and the scroll methods use. setItems passes the list to the adapter and sizes the
 * indicator. It then starts auto-scroll for two or more items or stops it for one. The adapter
 * reports a hundred pages per item and maps each page to an item by remainder, so the pager can
 * keep moving forward. The handler, the page listener and the scroll methods share currentPosition
 * and autoScrollPaused.
 */
package com.obtavel.android.checkprice.view;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.listener.ItemClickListener2;
import com.obtavel.android.knowledge.bean.ColumnInfo;
import com.obtavel.android.widget.PagerIndicator;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class KnowledgeCarousel {
    private ViewPager viewPager;
    private PagerIndicator indicator;
    public List<ColumnInfo> items;
    public AppCompatActivity activity;
    private LinearLayout container;
    private KnowledgeAdapter adapter;
    /**
     * Holds a pager page index, not an item index. Both the auto-scroll handler and onPageSelected
     * write it, so each continues from the page the other left.
     */
    private int currentPosition = 0;
    /**
     * Set while the user drags and by stopAutoScroll. The handler keeps re-posting but skips
     * advancing while this is true.
     */
    public  boolean   autoScrollPaused = false;
    public  static final int MSG_AUTO_SCROLL = 0x0;

    public void setItems(List<ColumnInfo> items){
        this.items = items;
        // A null or empty list only hides the carousel; the adapter and indicator keep their
        // previous state.
        if(items == null || items.size() == 0){
            if(container != null){
                container.setVisibility(View.GONE);
            }
            return;
        }

        if(container.getVisibility() == View.GONE){
            container.setVisibility(View.VISIBLE);
        }

        adapter.updateItems(this.items);
        indicator.setCount(items.size());
        // A single item gives a one-page adapter, so there is nothing to scroll to.
        if(items.size() == 1)
            this.stopAutoScroll();
        else
            this.startAutoScroll();
    }

    private AutoScrollHandler autoScrollHandler;

    /**
     * Holds the carousel only weakly, so a queued message does not keep it alive. Once it is
     * collected, the null check ends the message chain.
     */
    static class AutoScrollHandler extends Handler {
        WeakReference<KnowledgeCarousel> carouselRef;
        public AutoScrollHandler(KnowledgeCarousel c) {
            carouselRef = new WeakReference<KnowledgeCarousel>(c);
        }
        @Override
        public void handleMessage(Message msg) {
            KnowledgeCarousel p = this.carouselRef.get();
            if(p == null) return;

            switch (msg.what) {
                case MSG_AUTO_SCROLL: {
                    if(!p.autoScrollPaused && p.items != null){
                        try{
                            // Advances one page until the last page (items × 100 − 1), then jumps
                            // to items × 50, which maps to item 0 just as the page after the last
                            // would. With 4 items, page 399 is followed by page 200.
                            if(p.currentPosition < p.items.size() * 100 - 1){
                                p.currentPosition++;
                            }else {
                                p.currentPosition = p.items.size() * 50;
                            }
                            if(p.viewPager != null){
                                p.viewPager.setCurrentItem(p.currentPosition);
                            }
                        }catch(Exception e){}
                    }
                    // Re-posts on every tick, paused or not, so scrolling resumes within three
                    // seconds of the pause clearing. Only stopAutoScroll or removeMessages ends
                    // the chain.
                    this.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 3000);
                }
            }
        }
    }


    public static class KnowledgeAdapter extends PagerAdapter {
        public List<ColumnInfo> items;
        private LayoutInflater inflater;
        private ItemClickListener2 itemClickListener;
        /**
         * Keyed by item index; a cached View is reused only while it is not attached to another page.
         */
        private HashMap<Integer, View> viewCache ;

        public KnowledgeAdapter(List<ColumnInfo> items, ItemClickListener2 itemClickListener2) {
            this.items = items;
            this.itemClickListener = itemClickListener2;
            viewCache = new HashMap<>();
        }
        public void updateItems(List<ColumnInfo> items){
            this.items = items;

            // Cached views were built for the old list and must not be reused under new indices.
            viewCache.clear();

            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            if(items == null)
                return 0;
            // One item yields a single fixed page. More items yield 100 pages each, so 3 items
            // give 300 pages.
            return items.size() == 1 ? items.size() : items.size() * 100;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        public int getItemPosition(Object object){
            // Marks every existing page as stale, so notifyDataSetChanged destroys and
            // re-instantiates all pages instead of keeping old views.
            return POSITION_NONE;
        }


        /**
         * Removes the page's View from the container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            if(items == null || items.size() == 0){
                return container;
            }
            // Maps the page position to an item by remainder: with 3 items, page 7 shows item 1.
            final int index = position % items.size();
            final ColumnInfo info = items.get(index);
            View root;

            // A cached view that is still attached elsewhere cannot be added twice. In that case a
            // fresh view is inflated and replaces the cache entry, and the lines below use the new
            // view.
            if(viewCache.containsKey(index) && viewCache.get(index).getParent() == null){
                root = viewCache.get(index);
            }else {
                if(inflater == null){
                    inflater = LayoutInflater.from(container.getContext());
                }
                root = inflater.inflate(R.layout.product_main_list_knowledge_item, null);
                ImageView imageView = root.findViewById(R.id.image_view);
                TextView title = root.findViewById(R.id.knowledge_title);
                TextView desc = root.findViewById(R.id.knowledge_desc);
                title.setText(info.getName());
                desc.setText(info.getDescription());
                try{
                    Glide.with(container.getContext()).load(info.getIconUrl()).
                            placeholder(R.drawable.bplaceholder).
                            error(R.drawable.bplaceholder).
                            dontAnimate().
                            into(imageView);
                }catch(Exception e){}

                viewCache.put(index, root);
            }

            // The listener reports the item index, not the page position. It is set again on every
            // instantiation, including for reused cached views.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null)
                        itemClickListener.onItemClick(v, index);
                }
            });

            // Removing it first avoids adding a view that already has a parent.
            if(viewCache != null && viewCache.containsKey(index)){
                container.removeView(viewCache.get(index));
            }
            container.addView(viewCache.get(index));

            return viewCache.get(index);
        }
    }

    public KnowledgeCarousel(AppCompatActivity ctx){
        this.activity = ctx;
    }
    public void setupViewPager(LinearLayout container, ItemClickListener2 itemClickListener){
        this.container = container;
        autoScrollHandler = new AutoScrollHandler(this);
        // The container layout must hold both ids. setItems later calls into the indicator found
        // here and the adapter created below.
        viewPager = this.container.findViewById(R.id.view_pager);
        indicator = this.container.findViewById(R.id.viewpage_indicator);
        adapter = new KnowledgeAdapter(items, itemClickListener);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag pauses auto-scroll and returning to idle resumes it. The settling state
                // leaves the flag unchanged.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    autoScrollPaused = false;
                }
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    autoScrollPaused = true;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the auto-scroll counter in step with manual swipes, so the next tick moves
                // one page on from where the user stopped.
                currentPosition = position;

                if(items == null || items.size() == 0)
                    return;

                int index = position % items.size();
                indicator.setCurrentPosition(index, 0.0F);
            }
        });
    }


    public void startAutoScroll(){
        // A null list passes this check, so auto-scroll starts and the handler skips advancing
        // until items arrive.
        if(items != null && items.size() <= 1) return;

        autoScrollPaused = false;
        // Clearing pending ticks first keeps a single message chain running, even when this is
        // called repeatedly.
        autoScrollHandler.removeMessages(MSG_AUTO_SCROLL);
        autoScrollHandler.sendEmptyMessageDelayed(MSG_AUTO_SCROLL, 3000);
    }
    public void stopAutoScroll(){
        autoScrollPaused = true;
        autoScrollHandler.removeMessages(MSG_AUTO_SCROLL);
    }
}
