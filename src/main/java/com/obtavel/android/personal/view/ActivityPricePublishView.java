/*
 * Wraps a full-size ViewPager whose adapter builds each page from the current beans list when the
 * page is instantiated and removes it when the page is destroyed. setData swaps the list, notifies
 * the adapter and jumps to page 0 without animation. Because getItemPosition always answers
 * POSITION_NONE, every page is rebuilt on each data change. Page selection goes out through the
 * single stored listener, if one is set.
 */
package com.obtavel.android.personal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obtavel.android.personal.adapter.ActivityPublishListAdapter;
import com.obtavel.android.personal.bean.ActivityPricePublishBean;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the activities' winner lists: each page shows one activity's image above the
 * list of its winners. The page listener hears each page that becomes selected.
 */
public class ActivityPricePublishView extends FrameLayout {
    private final ViewPager viewPager;
    /**
     * Never null: the list starts empty and setData replaces null with a new empty list, so
     * getCount can call size directly.
     */
    private List<ActivityPricePublishBean> beans = new ArrayList<>();
    private OnPageSelectedListener pageSelectedListener;

    public ActivityPricePublishView(Context context) {
        this(context, null);
    }

    public ActivityPricePublishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PublishPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null) {
                    pageSelectedListener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Shows one page a bean, starting again from the first page; null shows none.
     */
    public void setData(List<ActivityPricePublishBean> beans) {
        // The caller's list is stored by reference, not copied.
        this.beans = beans == null ? new ArrayList<ActivityPricePublishBean>() : beans;
        // notifyDataSetChanged runs before setCurrentItem so the pager knows the new page count
        // before it moves to page 0.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    public void setOnPageChangeListener(OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int pos);
    }

    private class PublishPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object that instantiateItem returns, so an identity
            // comparison matches it.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every existing page as gone on notifyDataSetChanged, so pages
            // that show old beans are destroyed and built again from the new list.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            ActivityPricePublishBean bean = beans.get(position);
            // A null bean still gets an empty page, which keeps page positions aligned with list
            // indices.
            if (bean != null) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The image height is fixed at 160 dp converted to pixels; the list below takes
                // all the remaining height through a height of 0 and a weight of 1.
                page.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(160.0F)));
                Glide.with(context).load(bean.getImgsrc()).into(imageView);

                RecyclerView listView = new RecyclerView(context);
                listView.setLayoutManager(new LinearLayoutManager(context));
                ActivityPublishListAdapter adapter = new ActivityPublishListAdapter(context);
                listView.setAdapter(adapter);
                adapter.setData(bean.getList());
                page.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
