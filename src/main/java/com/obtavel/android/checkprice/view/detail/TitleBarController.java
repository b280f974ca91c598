/*
 * Fades a product-detail title bar from transparent to solid as content scrolls, over a scroll
 * distance fixed at construction. onScroll turns the scroll offset into a 0 to 255 alpha for the
 * bar background and title text, and swaps the back and share icons between translucent and solid
 * variants, using the solid ones only at full opacity.
 */
package com.obtavel.android.checkprice.view.detail;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * 产品详情页标题栏
 */
public class TitleBarController {

    /**
     * Scroll distance at which the bar becomes fully opaque.
     */
    private int maxScroll;
    private ImageView backButton;
    private TextView titleView;
    private ImageView shareButton;
    private RelativeLayout titleBar;

    public TitleBarController(RelativeLayout titleBar, int maxScroll, View.OnClickListener clicks) {
        this.titleBar = titleBar;
        backButton = titleBar.findViewById(R.id.back);
        titleView = titleBar.findViewById(R.id.name);
        shareButton = titleBar.findViewById(R.id.share);
        this.maxScroll = maxScroll;
        backButton.setOnClickListener(clicks);
        shareButton.setOnClickListener(clicks);
        // Starts fully transparent with the translucent icon variants.
        this.setTitleAlpha(0);
        this.updateIcons(true);
    }

    /**
     * 设置标题栏透明度
     */
    private void setTitleAlpha(int alpha) {
        // mutate() gives this bar its own drawable state, so changing its alpha does not alter
        // other views sharing that background.
        titleBar.getBackground().mutate().setAlpha(alpha);
        // The title colour stays grey (51, 51, 51); only its alpha changes.
        titleView.setTextColor(Color.argb(alpha, 51, 51, 51));
    }

    private void setBackIcon(boolean transparent) {
        if (transparent) {
            backButton.setBackgroundResource(R.drawable.product_detail_back_alpha);
        } else {
            backButton.setBackgroundResource(R.drawable.product_detail_back);
        }
    }

    private void setShareIcon(boolean transparent) {
        if (transparent) {
            shareButton.setBackgroundResource(R.drawable.product_detail_share_alpha);
        } else {
            shareButton.setBackgroundResource(R.drawable.product_detail_share);
        }
    }

    private void updateIcons(boolean alpha) {
        setShareIcon(alpha);
        setBackIcon(alpha);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void onScroll(double scrollY, double oldScrollY) {
        // Example: maxScroll 400 and scrollY 200 give 127.5, cast to 127; scrollY 400 or more caps
        // at 255 and switches to the solid icons.
        double alpha = (scrollY / maxScroll) * 255;

        if (alpha >= 255) {
            updateIcons(false);
            alpha = 255.0d;
        } else {
            updateIcons(true);
        }
        setTitleAlpha((int) alpha);
    }

}
