/*
 * Feeds EquipProductInfo items to the shared tab adapter. The tab shows the SKU name, is chosen
 * only when choose equals 1, and gets its reviewed mark from isEvaluate.
 */
package com.obtavel.android.danmu.socrt;

import android.content.Context;

import com.obtavel.android.business.product.equip.EquipProductInfo;

import java.util.List;

/** The review panel's tabs over the products of a flat list (GoScoreView). */
public class ScoreAdapter extends BaseScoreTabAdapter<EquipProductInfo> {

    public ScoreAdapter(List<EquipProductInfo> items, Context context, TabClickListener listener) {
        super(items, context, listener);
    }

    @Override
    protected String nameOf(EquipProductInfo item) {
        return item.getSkuName();
    }

    @Override
    protected boolean isChosen(EquipProductInfo item) {
        // Any choose value other than 1, including 0, leaves the tab unselected and in normal
        // weight.
        return item.getChoose() == 1;
    }

    @Override
    protected boolean isReviewed(EquipProductInfo item) {
        return item.isEvaluate();
    }
}
