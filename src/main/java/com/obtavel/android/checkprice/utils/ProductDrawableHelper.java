/*
 * Sets the top compound icons and texts of paired TextViews on a product detail screen from one
 * boolean flag. Each method loads drawables from the application's resources, gives them their
 * minimum size as bounds, and places them above the text of both views.
 */
package com.obtavel.android.checkprice.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

public class ProductDrawableHelper {

    /**
     * @Description: 为upTV和downTV设置提醒图标
     * @param isUp true使用product_detail_sale_warn_down; false使用product_detail_sale_warn;
     */
    public static void setSaleWarnIcons(boolean isUp, TextView upTV, TextView downTV) {
        Drawable upDrawable;
        Drawable downDrawable;
        // In each case both views get the same resource, so which of the two drawables goes to
        // which view does not change what they show.
        if (!isUp) {
            upDrawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_detail_sale_warn);
            downDrawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_detail_sale_warn);
        } else {
            upDrawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_detail_sale_warn_down);
            downDrawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_detail_sale_warn_down);
        }
        // setCompoundDrawables draws a drawable only within its bounds, so without these lines the
        // icons would not appear.
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
        upTV.setCompoundDrawables(null, downDrawable, null, null);
        downTV.setCompoundDrawables(null, upDrawable, null, null);
    }

    /**
     * @Description: 设置followUptv以及followDowntv的关注文案和图标
     * @param isFollow true显示关注; false显示已关注
     */
    public static void setFollowButtons(boolean isFollow, TextView followUptv, TextView followDowntv) {
        String status;
        Drawable followDrawable;
        Drawable followSelectDrawable;
        // Both views show one shared status text; only their icons differ, each taken from its own
        // resource in the chosen pair.
        if (isFollow) {
            status =
                    MAppliction.getInstance().getResources().getString(R.string.product_detail_follow);
            followDrawable =
                    MAppliction
                            .getInstance()
                            .getResources()
                            .getDrawable(R.drawable.product_detail_foot_collect);
            followSelectDrawable =
                    MAppliction.getInstance().getResources().getDrawable(R.drawable.product_detail_collect);
        } else {
            status =
                    MAppliction
                            .getInstance()
                            .getResources()
                            .getString(R.string.product_detail_already_follow);
            followDrawable =
                    MAppliction
                            .getInstance()
                            .getResources()
                            .getDrawable(R.drawable.product_detail_foot_collect_select);
            followSelectDrawable =
                    MAppliction
                            .getInstance()
                            .getResources()
                            .getDrawable(R.drawable.price_detail_head_collect_select);
        }
        // Sized before being attached, for the same reason as in setSaleWarnIcons.
        followDrawable.setBounds(
                0, 0, followDrawable.getMinimumWidth(), followDrawable.getMinimumHeight());
        followSelectDrawable.setBounds(
                0,
                0,
                followSelectDrawable.getMinimumWidth(),
                followSelectDrawable.getMinimumHeight());
        followUptv.setCompoundDrawables(null, followDrawable, null, null);
        followDowntv.setCompoundDrawables(null, followSelectDrawable, null, null);
        followUptv.setText(status);
        followDowntv.setText(status);
    }
}
