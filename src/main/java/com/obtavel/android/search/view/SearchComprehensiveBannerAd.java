/*
 * Shows one search banner image that opens a web page when tapped. bindAd clears any earlier
 * content and inflates the banner layout. Only when the ad list holds exactly one item does it
 * load that item's image with Glide and make the whole inflated view clickable. A tap starts
 * MyWebActivity with the item's URL and image, then reports the item to the optional
 * SearchItemCallback. With two or more items the layout is still added, but no image is loaded and
 * no click handler is set.
 */
package com.obtavel.android.search.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.search.callback.SearchItemCallback;
import com.obtavel.android.search.model.SearchBannerAd;
import com.obtavel.android.search.model.SearchBannerAdItem;
import com.obtavel.android.util.StringUtils;

/**
 * 综合搜索Banner图
 */
public class SearchComprehensiveBannerAd extends LinearLayout {
    /**
     * Kept for Glide loads and for starting the web activity from the click handler.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * All four constructors do the same setup: they store the context and fetch the inflater from
     * the system service, so any of them leaves bindAd ready to use.
     */
    public SearchComprehensiveBannerAd(Context context) {
        super(context);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SearchComprehensiveBannerAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only called on API 21 and up, where the four-argument LinearLayout constructor exists.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchComprehensiveBannerAd(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * @param searchBannerAd 数据对象
     * @param keyword        关键字
     * @param itemCallback   点击回调
     */
    public void bindAd(SearchBannerAd searchBannerAd, String keyword, SearchItemCallback itemCallback) {
        // Cleared first so a repeated bind replaces the old banner. With a null or empty list the
        // method returns here and the view stays empty.
        this.removeAllViews();
        if (searchBannerAd == null || searchBannerAd.getArrayList() == null || searchBannerAd.getArrayList().size() == 0) {
            return;
        }
        // Inflated with attachToRoot false so its layout params come from this view; it is added
        // once, at the end of the method.
        View v = inflater.inflate(R.layout.search_comprehensive_banner_ad, this, false);

        if (searchBannerAd != null && searchBannerAd.getArrayList() != null && searchBannerAd.getArrayList().size() > 0) {
            for (int i = 0; i < searchBannerAd.getArrayList().size(); i++) {
                // The size test sits inside the loop, so the body runs only for a one-item list;
                // with two items both passes skip it.
                if (searchBannerAd.getArrayList().size() == 1) {//如果只有一个 展示大图
                    final SearchBannerAdItem item = searchBannerAd.getArrayList().get(i);
                    ImageView ivAdImage = v.findViewById(R.id.search_comprehensive_banner);
                    // An empty image URL skips the load and leaves whatever the layout already
                    // shows.
                    if (context != null && StringUtils.isNotEmpty(item.getImgsrc())) {
                        Glide.with(context).load(item.getImgsrc()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).into(ivAdImage);
                    }
                    if (item != null) {
                        v.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (context == null) {
                                    return;
                                }
                                // Starts the web page first, then notifies the callback; a null
                                // callback just skips the notice.
                                Intent i = new Intent(context, MyWebActivity.class);
                                i.putExtra("url", item.getUrl());
                                i.putExtra("textLength", 20);
                                i.putExtra("pic_url", item.getImgsrc());
                                context.startActivity(i);
                                if (itemCallback != null) {
                                    itemCallback.onBannerAdClick(item);
                                }
                            }
                        });
                    }
                }
            }
        }
        this.addView(v);
    }
}
