/*
 * Feeds CartItemBean items to the shared tab adapter with the same rules as the flat list: SKU
 * name as label, choose equal to 1 for the chosen tab, isEvaluate for the reviewed mark.
 */
package com.obtavel.android.danmu.socrt;

import android.content.Context;

import com.obtavel.android.equip.currency.cartlayoutlist.bean.CartItemBean;

import java.util.List;

/** The review panel's tabs over the products of a grouped cart (DiyGropyGoScoreView). */
public class ScoreTabAdapter extends BaseScoreTabAdapter<CartItemBean> {

    /**
     * The list is kept by reference, not copied.
     */
    public ScoreTabAdapter(List<CartItemBean> items, Context context, TabClickListener listener) {
        super(items, context, listener);
    }

    @Override
    protected String nameOf(CartItemBean item) {
        return item.getSkuName();
    }

    @Override
    protected boolean isChosen(CartItemBean item) {
        return item.getChoose() == 1;
    }

    @Override
    protected boolean isReviewed(CartItemBean item) {
        return item.isEvaluate();
    }
}
