/*
 * Maps the review pages onto CartItemBean fields: name, review score, bought flag and review text.
 */
package com.obtavel.android.equip.goscore;

import android.content.Context;
import android.view.View;

import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartItemBean;

import java.util.List;

/** The review pages of a grouped cart (DiyGropyGoScoreView). */
public class GoScorePagerAdapter extends BaseScorePagerAdapter<CartItemBean> {

    public GoScorePagerAdapter(List<View> pageViews, List<CartItemBean> items, Context context) {
        super(pageViews, items, context);
    }

    @Override
    protected String nameOf(CartItemBean item) {
        return item.getSkuName();
    }

    @Override
    protected String scoreOf(CartItemBean item) {
        return item.getReviewScore();
    }

    @Override
    protected void setScore(CartItemBean item, String score) {
        item.setReviewScore(score);
    }

    @Override
    protected boolean isBought(CartItemBean item) {
        // bought is a plain int, so only 1 counts as bought; 0 or any other value shows unchecked.
        return item.getBought() == 1;
    }

    @Override
    protected void setBought(CartItemBean item, boolean bought) {
        // Writes 1 or 0, which the check above reads back the same way.
        item.setBought(bought ? 1 : 0);
    }

    @Override
    protected String reviewOf(CartItemBean item) {
        return item.getReviewContent();
    }

    @Override
    protected void setReview(CartItemBean item, String review) {
        item.setReviewContent(review);
    }
}
