/*
 * Renders one advertised product as a clickable tile with an image, shop name and price, and turns
 * a tap into tracking plus navigation. setData fills the child views and builds a page-view key
 * from the model's event and the global ProductTabConstants.currentType. setEventInfo supplies the
 * analytics id and label. On click the tile reports the page view, then the analytics event, then
 * opens the product url in MyWebActivity; each step is skipped when its own inputs are empty.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.AdProductModel;
import com.obtavel.android.checkprice.utils.ProductTabConstants;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.UrlReporter;

/**
 * 封装好的单个广告item
 */

public class AdProductItemView extends RelativeLayout {

    private ImageView productImage;
    private TextView shopNameView;
    private TextView priceView;

    /**
     * Page-view key sent through UrlReporter on click. It stays null until setData builds one, and
     * a null or empty key sends nothing.
     */
    private String statisticsKey;
    /**
     * Analytics event id and label. Both must be non-empty, otherwise reportEvent sends nothing.
     */
    private String eventId;
    private String eventLabel;

    private String url;

    public AdProductItemView(Context context) {
        super(context);
        init();
    }

    public AdProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdProductItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void recordStat() {
        if (!TextUtils.isEmpty(statisticsKey)) {
            UrlReporter.sendPv(statisticsKey);
        }
    }

    private void reportEvent() {
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventLabel)) {
            MobclickAgent.onEvent(this.getContext(), eventId, eventLabel);
        }
    }

    private void init() {
        inflateViews();
        bindClickListener();
    }

    private void inflateViews() {
        inflate(this.getContext(), R.layout.ad_product_item_layout, this);
        productImage = findViewById(R.id.img);
        shopNameView = findViewById(R.id.shop_name);
        priceView = findViewById(R.id.price);
    }

    /**
     * Does nothing until setData has stored a url, so a tile tapped before that only records
     * tracking. The url and a textLength of 20 travel as intent extras for MyWebActivity to read.
     */
    private void openDetailPage() {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getContext(), MyWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("textLength", 20);
            getContext().startActivity(intent);
        }
    }

    private void bindClickListener() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap runs these in this order. Each call checks its own inputs and silently
                // skips when they are missing.
                recordStat();
                reportEvent();
                openDetailPage();
            }
        });
    }

    public void setEventInfo(String eventId, String eventLabel) {
        this.eventId = eventId;
        this.eventLabel = eventLabel;
    }

    /**
     * A null model is ignored and leaves the previous content in place. Any exception while
     * binding is swallowed, so fields assigned before the failure keep their new values and later
     * ones keep their old values.
     */
    public void setData(AdProductModel model) {
        if (model != null) {
            try {
                this.url = model.getUrl();
                // The key is only assigned for the two tab types handled here. With an empty event
                // or another tab type, the key from an earlier setData call stays in place. For
                // example, event "x1" on the WAI_GUAN tab yields
                // app_android_chabaojia_product_pic_detail_x1.
                if (!TextUtils.isEmpty(model.getEvent())) {
                    if (ProductTabConstants.currentType == ProductTabConstants.ProductTabType.WAI_GUAN)
                        statisticsKey = "app_android_chabaojia_product_pic_detail_" + model.getEvent();
                    else if (ProductTabConstants.currentType == ProductTabConstants.ProductTabType.TUI_JIAN)
                        statisticsKey = "app_android_chanpinku_tupian_detail_tuijian_" + model.getEvent();
                }
                this.shopNameView.setText(model.getShopName());
                // A price of 2999 is shown as "¥ 2999"; string concatenation turns a null price
                // into "¥ null".
                this.priceView.setText("¥ " + model.getPrice());
                // Glide loads the image as a bitmap asynchronously and sets it on productImage
                // when it is ready.
                Glide.with(getContext()).asBitmap().load(model.getImgUrl()).into(productImage);
            } catch (Exception e) {
                // Let it go
            }
        }
    }

}
