/*
 * Computes fixed pixel sizes for two-column cards once, at class load, so the application instance
 * must already exist; with a 1080px screen and 20dp as 60px, cards are 510px, images 382px, items
 * 680px.
 */
package com.obtavel.android.renew.news.ui.v750.bindingadapter;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.Utils;

public class CardSizes {

    /**
     * 卡片宽度，基于屏幕宽度，根据间距计算而来
     */
    public static final int CARD_WIDTH =
            (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(20)) / 2f);

    /**
     * 图片高度
     */
    public static final int IMAGE_HEIGHT = CARD_WIDTH * 3 / 4;

    /**
     * Item项的宽度
     */
    public static final int ITEM_WIDTH = CARD_WIDTH;

    /**
     * Item项的高度
     */
    public static final int ITEM_HEIGHT = ITEM_WIDTH * 4 / 3;

}
