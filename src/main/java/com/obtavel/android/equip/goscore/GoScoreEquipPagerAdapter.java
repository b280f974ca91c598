/*
 * Maps the review pages onto EquipProductInfo fields: name, review score, bought flag and review
 * text.
 */
package com.obtavel.android.equip.goscore;

import android.content.Context;
import android.view.View;

import com.obtavel.android.business.product.equip.EquipProductInfo;

import java.util.List;

/** The review pages of a flat product list (GoScoreView). */
public class GoScoreEquipPagerAdapter extends BaseScorePagerAdapter<EquipProductInfo> {

    public GoScoreEquipPagerAdapter(List<View> pageViews, List<EquipProductInfo> items, Context context) {
        super(pageViews, items, context);
    }

    @Override
    protected String nameOf(EquipProductInfo item) {
        return item.getSkuName();
    }

    @Override
    protected String scoreOf(EquipProductInfo item) {
        return item.getReviewScore();
    }

    @Override
    protected void setScore(EquipProductInfo item, String score) {
        item.setReviewScore(score);
    }

    @Override
    protected boolean isBought(EquipProductInfo item) {
        // The value goes through GoScoreUtil.boughtValue, so only a value of 1 shows as bought,
        // and null or anything else shows unchecked.
        return GoScoreUtil.boughtValue(item.isBought()) == 1;
    }

    @Override
    protected void setBought(EquipProductInfo item, boolean bought) {
        // Writes back only 1 or 0, which boughtValue reads as bought or not bought.
        item.setBought(bought ? 1 : 0);
    }

    @Override
    protected String reviewOf(EquipProductInfo item) {
        return item.getReviewContent();
    }

    @Override
    protected void setReview(EquipProductInfo item, String review) {
        item.setReviewContent(review);
    }
}
