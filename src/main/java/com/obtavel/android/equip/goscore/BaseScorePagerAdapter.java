/*
 * Drives a ViewPager of prebuilt page views. The item at the same index is bound to each page's
 * name, rating bar, bought check box and review field through the abstract getters and setters
 * that subclasses supply for their item type. Each user edit is written into the item at once and
 * reported through changed with the page position. pageViews and items must line up by index, and
 * the page count comes from pageViews alone.
 */
package com.obtavel.android.equip.goscore;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obtavel.android.R;

import java.util.List;

/**
 * The pages of a review panel, one per product (R.layout.go_score_content_layout): its name, a
 * score of up to five stars, whether it was bought, and the review text. Every edit is written
 * back to the product and told to the page listener with the page's position.
 */
public abstract class BaseScorePagerAdapter<T> extends PagerAdapter {

    /**
     * Pages are made by the caller and reused: instantiateItem binds and attaches them, and
     * destroyItem only detaches them.
     */
    private final List<View> pageViews;
    private final List<T> items;
    private GoScorePageListener pageListener;

    protected BaseScorePagerAdapter(List<View> pageViews, List<T> items, Context context) {
        this.pageViews = pageViews;
        this.items = items;
    }

    /**
     * Can be set after pages are bound, since changed reads the field at each edit.
     */
    public void setPageListener(GoScorePageListener pageListener) {
        this.pageListener = pageListener;
    }

    protected abstract String nameOf(T item);

    protected abstract String scoreOf(T item);

    protected abstract void setScore(T item, String score);

    protected abstract boolean isBought(T item);

    protected abstract void setBought(T item, boolean bought);

    protected abstract String reviewOf(T item);

    protected abstract void setReview(T item, String review);

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pageViews.get(position);
        T item = items.get(position);
        ((TextView) page.findViewById(R.id.tvName)).setText(nameOf(item));
        RatingBar score = page.findViewById(R.id.ratingScore);
        // A blank or non-numeric score shows as zero stars.
        score.setRating(GoScoreUtil.parseScore(scoreOf(item)));
        // Only moves by the user are written back, so setRating above stores nothing. The rating
        // is cut to a whole number, so 3.5 stars saves "3".
        score.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) {
                setScore(item, String.valueOf((int) rating));
                changed(position);
            }
        });
        CheckBox bought = page.findViewById(R.id.cbBought);
        bought.setChecked(isBought(item));
        // Each toggle writes 1 or 0 through setBought and reports the position.
        bought.setOnCheckedChangeListener((button, checked) -> {
            setBought(item, checked);
            changed(position);
        });
        EditText review = page.findViewById(R.id.etReview);
        // The watcher from a previous bind is kept in the view's tag under the etReview id and
        // removed first. Otherwise setText below would fire it, and watchers would pile up on a
        // page that is bound again.
        Object previousWatcher = review.getTag(R.id.etReview);
        if (previousWatcher instanceof TextWatcher) {
            review.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        // The text is filled in before the new watcher is added, so loading it is not reported as
        // an edit.
        review.setText(reviewOf(item));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change writes the whole text back and reports the position.
                setReview(item, s.toString());
                changed(position);
            }
        };
        review.addTextChangedListener(watcher);
        review.setTag(R.id.etReview, watcher);
        // A page that still has a parent is not added again, because addView throws for a child
        // that already has one.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page is only detached; it stays in pageViews for the next instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Does nothing until a listener is set.
     */
    private void changed(int position) {
        if (pageListener != null) {
            pageListener.onItemClick(position);
        }
    }
}
