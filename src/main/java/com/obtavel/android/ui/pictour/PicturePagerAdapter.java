/*
 * Supplies ViewPager pages: one LodingTouchImageView per picture, plus one trailing page of
 * related albums while setRelatives holds a non-empty list. instantiateItem builds each page, tags
 * it with its position and returns the view itself as the page key; destroyItem removes it. The
 * click handlers read the listener fields at click time, so setters called later still reach pages
 * that already exist.
 */
package com.obtavel.android.ui.pictour;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obtavel.android.model.pictour.PicRelative;
import com.obtavel.android.ui.pictour.bean.ImageInfo;
import com.obtavel.android.util.view.tou.LodingTouchImageView;

import java.util.List;

/**
 * The pages of the big-picture screens: one zoomable picture a page, each tagged with its
 * position, then, when relatives are set, a page of the recommended albums. A tap on a picture
 * goes to the back listener, a tap on the recommendation page outside an album to the close
 * listener.
 */
public class PicturePagerAdapter extends PagerAdapter {
    public static final int MODE_DEFAULT = 0;

    private final Context context;
    private final List<ImageInfo> images;
    private final int width;
    /**
     * Null or empty means there is no recommendation page. proType is passed to each album opened
     * from that page.
     */
    private List<PicRelative> relatives;
    private String proType;
    private OnBackClickListener backClickListener;
    private OnCloseClickListener closeClickListener;

    public PicturePagerAdapter(Context context, List<ImageInfo> images, int width, String sourceName, int mode) {
        this.context = context;
        this.images = images;
        this.width = width;
    }

    public void setRelatives(List<PicRelative> relatives, String proType) {
        this.relatives = relatives;
        this.proType = proType;
        // Makes the pager re-read getCount, which adds or drops the last page.
        notifyDataSetChanged();
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeClickListener = listener;
    }

    private boolean hasRelatives() {
        return relatives != null && !relatives.isEmpty();
    }

    @Override
    public int getCount() {
        // With 5 images and relatives set, the count is 6 and position 5 is the recommendation
        // page. With no images and relatives set, the count is 1.
        return (images == null ? 0 : images.size()) + (hasRelatives() ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Any position at or beyond the image count is the recommendation page, because getCount
        // adds at most one page after the images.
        View page = position < (images == null ? 0 : images.size())
                ? createPicturePage(images.get(position)) : createRelativesPage();
        // The tag lets a caller find the page of a given position with findViewWithTag.
        page.setTag(position);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private View createPicturePage(ImageInfo info) {
        LodingTouchImageView page = new LodingTouchImageView(context);
        page.getImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset; a tap then does nothing.
                if (backClickListener != null) {
                    backClickListener.onClick(v);
                }
            }
        });
        // A picture whose original has been loaded shows the original again.
        page.setUrl(info.isOriginalLoaded() ? info.getOriginalUrl() : info.getUrl());
        return page;
    }

    private View createRelativesPage() {
        ScrollView page = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        page.addView(list);
        // Rows handle their own taps, so only taps outside a row reach the close listener.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
            }
        });
        // This page is counted only when hasRelatives held, so the list is non-empty here.
        for (final PicRelative relative : relatives) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover height is 9/16 of the width: a width of 1080 gives 607 px after integer
            // division. Without a positive width it falls back to 400 px.
            row.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width > 0 ? width * 9 / 16 : 400));
            Glide.with(context).load(relative.getPic()).into(cover);
            TextView title = new TextView(context);
            title.setTextColor(0xffffffff);
            title.setText(relative.getsTitle());
            row.addView(title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the album's graphic article page, carrying the proType given to
                    // setRelatives.
                    PicTourLauncher.launch(relative.getDocId(), relative.getsTitle(), relative.getPic(), proType, context);
                }
            });
            list.addView(row);
        }
        return page;
    }

    public interface OnBackClickListener {
        void onClick(View view);
    }

    public interface OnCloseClickListener {
        void onClick(View view);
    }
}
