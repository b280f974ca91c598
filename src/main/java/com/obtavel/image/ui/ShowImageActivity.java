package com.obtavel.image.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.luck.picture.lib.photoview.PhotoView;
import com.obtavel.image.model.SelectpicItem;

import com.obtavel.android.R;

import java.util.List;

public class ShowImageActivity extends Activity {
    private ViewPager viewPager;
    private List<SelectpicItem> images;
    private int position;
    private TextView pageNumberView;
    private TextView countView;
    /**
     * 显示当前是第几页
     *
     * @param position
     */
    private void showPageNumber(int position) {
        pageNumberView.setText(position + "");
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        pageNumberView = findViewById(R.id.tv_current_page);
        countView = findViewById(R.id.tv_total_count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);

        // The list from the intent is changed in place. A trailing "add" placeholder is removed so
        // that only real images are paged.
        images = getIntent().getParcelableArrayListExtra("list");
        if (images != null) {
            int size = images.size();
            size = size - 1;
            if (size >= 0) {
                SelectpicItem selectpicItem = images.get(size);
                if (selectpicItem != null && selectpicItem.isAdd()) {
                    images.remove(size);
                }
            }
        }
        // The position defaults to 0. It indexes the list after the placeholder has been removed.
        position = getIntent().getIntExtra("position", 0);
        initViews();

        // Keeps three pages on each side of the current page alive, so nearby images are not
        // reloaded while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ImageAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * This method will be invoked when a new page becomes selected. Animation is not
             * necessarily complete.
             *
             * @param position Position index of the new selected page.
             */
            @Override
            public void onPageSelected(int position) {
                // Every attached PhotoView goes back to CENTER scale when a new page is selected,
                // so zoom on neighbouring pages does not carry over. Any error is printed and
                // ignored so the page number still updates.
                int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View viewAtIndex = viewPager.getChildAt(i);
                    if (viewAtIndex != null) {
                        try {
                            if (viewAtIndex instanceof PhotoView) {
                                PhotoView photoView = (PhotoView) viewAtIndex;
                                photoView.setScaleType(ImageView.ScaleType.CENTER);
                                photoView.setScale(1f);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Pages are 0-based, but the label is 1-based: page 0 shows "1".
                showPageNumber(position + 1);
            }

            /**
             * Called when the scroll state changes. Useful for discovering when the user
             * begins dragging, when the pager is automatically settling to the current page,
             * or when it is fully stopped/idle.
             *
             * @param state The new scroll state.
             * @see ViewPager#SCROLL_STATE_IDLE
             * @see ViewPager#SCROLL_STATE_DRAGGING
             * @see ViewPager#SCROLL_STATE_SETTLING
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(position);
        // The total is written only for a non-empty list, so an empty or missing list leaves the
        // layout's own text in place.
        if (images != null && images.size() > 0) {
            int size = images.size();
            countView.setText(size + "");
        }
        showPageNumber(position + 1);
    }



    public class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A missing list gives an empty pager instead of a crash.
            if (images == null) return 0;
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The image is loaded through the activity, so the load is tied to the activity's
            // lifecycle.
            Glide.with(ShowImageActivity.this).load(images.get(position).getFilePath()).into(photoView);
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            return photoView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // Any error while removing the page is swallowed.
                container.removeView((View) object);
            } catch (Exception e) {
            }
        }
    }

}
