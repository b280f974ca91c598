/*
 * A ViewPager that imitates endless looping over a list of focus news items and switches pages on
 * a timer. setDatas copies the list, stops the timer, attaches or refreshes the adapter, jumps to
 * the middle of a page range 500 times the list size, and restarts the timer. The adapter maps
 * each page position back to an item with a modulo and keeps inflated page views in viewCache
 * keyed by page position; instantiateItem fills this cache and destroyItem empties it. Timer
 * messages go through switchHandler with what code 1, and paused records whether switching was
 * stopped.
 */
package com.obtavel.android.renew.news.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.FocusNewsItem;

import java.util.ArrayList;
import java.util.HashMap;

public class AutoSwitchViewPager extends ViewPager {
    private final int initialPage = 1;
    private final int switchIntervalMs = 4000;    // 4s
    int pageIndex = 0;
    boolean paused = false;
    PageChangeListener pageChangeListener;
    ItemClickListener itemClickListener;
    ArrayList<FocusNewsItem> datas = new ArrayList<>();

    private HashMap<Integer,View> viewCache = new HashMap<>();
    private BannerPagerAdapter mAdapter;

    public AutoSwitchViewPager(Context context) {
        super(context);
        init();
    }

    public void setDatas(ArrayList<FocusNewsItem> datas) {
        // A null or empty list is ignored, leaving the current pages and timer untouched.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // 替换数据源
        this.datas.clear();
        this.datas.addAll(datas);
        // Any pending switch message is dropped before the pages change; startAutoSwitch queues a
        // fresh one below.
        stopAutoSwitch();

        if (getAdapter() == null) {
            setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Starts in the middle of the range so the user can swipe both ways: with 3 items getCount
        // is 1500, the start page is 750, and 750 % 3 = 0 shows the first item.
        setCurrentItem(this.datas.size() * 250);
        startAutoSwitch();
    }

    public void setIItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setIPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    private Handler switchHandler = new SwitchHandler(this);

    // 启动自动切换，既可在停止后重新启动
    private void startAutoSwitch() {
        // A list of one item is never auto-switched. Removing message 1 first keeps repeated
        // starts from queuing more than one pending switch.
        if(datas !=null && datas.size() <= 1) return;
        switchHandler.removeMessages(1);
        // 标记未暂停
        paused = false;
        // 发消息
        switchHandler.sendEmptyMessageDelayed(1, switchIntervalMs);
    }

    // 停止自动切换
    private void stopAutoSwitch() {
        paused = true;
        switchHandler.removeMessages(1);
    }

    private void init() {
        mAdapter = new BannerPagerAdapter();
        setOnPageChangeListener(new PageListener(this));
    }

    public AutoSwitchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    class BannerPagerAdapter extends PagerAdapter {

        private BannerPagerAdapter() {
        }

        @Override public int getCount() {
            return datas.size() * 500;    // 500是为了左右能滑动
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, so new data
            // also appears on pages already on screen.
            return POSITION_NONE;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            View view = viewCache.remove(position);
            if (view != null) {
                Glide.with(getContext()).clear(view.findViewById(R.id.focusImage));
            }
            container.removeView(view);
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            if (datas.isEmpty()) {
                return container;
            }

            // For example, page 7 with 3 items maps to item 1.
            final int realPosition = position % datas.size();
            final FocusNewsItem item = datas.get(realPosition);
            View view;
            // Views are reused per page position, not per item, so the same item on pages 0 and 3
            // gets separate views.
            if ( viewCache.containsKey(position) ) {
                view = viewCache.get(position);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_autoswitch_layout, container, false);
                viewCache.put(position, view);
            }

            TextView title = view.findViewById(R.id.focusTitle);
            ImageView image = view.findViewById(R.id.focusImage);
            title.setText(item.getTitle());
            RequestBuilder<Drawable> builder = Glide.with(getContext())
                                                       .load(item.getImage())
                                                       .placeholder(R.drawable.bplaceholder_head_news)
                                                       .error(R.drawable.bplaceholder_head_news);
            builder.into(image);
            view.setOnClickListener(new BannerItemClick(this, item, realPosition));

            // Removing the cached view before adding it keeps a reused view from being added to
            // the container twice.
            if (viewCache != null) {
                if (viewCache.containsKey(position)) {
                    container.removeView(viewCache.get(position));
                }
            }
            container.addView(viewCache.get(position));
            return viewCache.get(position);
        }
    }

    public interface ItemClickListener {
        void onItemClick(FocusNewsItem data, int position);
    }

    public interface PageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }
}
